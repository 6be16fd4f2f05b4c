/*
 * Read-only match record filled by deserialization; counts and money amounts arrive as Strings, so
 * callers parse them before comparing.
 */
package app.ydv.wnd.wintrix.model;

/**
 * An upcoming BGMI match. time is "hh:mm a"; matchCode is "joined" when the asking user joined it.
 */
public class Match_Model {

    private int id;
    private String gamename;
    private String match_name;
    private String match_discription;
    /**
     * BgmiMatchesTest sends date as yyyy-MM-dd alongside time.
     */
    private String date;
    private String time;
    private String prizepool;
    private String perkill;
    private String entryfee;
    private String map;
    /**
     * With totalPlayerJoined equal to totalPlayer, as "10" of "10" in BgmiMatchesTest, the card
     * shows Match Full and disables its button.
     */
    private String totalPlayer;
    private String totalPlayerJoined;
    private String images;
    private String matchCode;
    private String matchstatus;
    /**
     * With exit_status "ON", BgmiMatchesTest expects leaving to close exit_before_match_minutes
     * before the start: with 30 and a start 20 minutes away, the card reads Exit Closed now.
     */
    private String exit_status;
    private long exit_before_match_minutes;
    /**
     * In BgmiMatchesTest these appear in a dialog once the match has started, and copying roomid
     * there yields ROOM5.
     */
    private String roomid;
    private String roompass;

    public int getId() {
        return id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getMatch_discription() {
        return match_discription;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPrizepool() {
        return prizepool;
    }

    public String getPerkill() {
        return perkill;
    }

    public String getEntryfee() {
        return entryfee;
    }

    public String getMap() {
        return map;
    }

    public String getTotalPlayer() {
        return totalPlayer;
    }

    public String getTotalPlayerJoined() {
        return totalPlayerJoined;
    }

    public String getImages() {
        return images;
    }

    public String getMatchCode() {
        return matchCode;
    }

    public String getMatchstatus() {
        return matchstatus;
    }

    public String getExit_status() {
        return exit_status;
    }

    public long getExit_before_match_minutes() {
        return exit_before_match_minutes;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRoompass() {
        return roompass;
    }
}
