/*
 * Read-only record of a played match, set by deserialization with no setters; amounts, counts and
 * the match number are Strings.
 */
package app.ydv.wnd.wintrix.model;

/**
 * A finished BGMI match. time is "HH:mm".
 */
public class ResultModel {

    private int id;
    private String gamename;
    private String date;
    private String time;
    private String prizepool;
    private String perkill;
    private String entryfee;
    private String teamtype;
    private String map;
    private String match_name;
    /**
     * matchno is a String, so if compared as text "10" orders before "9".
     */
    private String matchno;
    private String images;
    /**
     * videourl is kept as a plain String; it is null when the reply omits it.
     */
    private String videourl;
    /**
     * totalPlayer is text here as in Match_Model; parse it before any arithmetic.
     */
    private String totalPlayer;

    public int getId() {
        return id;
    }

    public String getGamename() {
        return gamename;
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

    public String getTeamtype() {
        return teamtype;
    }

    public String getMap() {
        return map;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getMatchno() {
        return matchno;
    }

    public String getImages() {
        return images;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getTotalPlayer() {
        return totalPlayer;
    }
}
