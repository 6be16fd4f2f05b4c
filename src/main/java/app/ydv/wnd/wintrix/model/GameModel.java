/*
 * Immutable after construction: all six values are passed in and there are no setters.
 */
package app.ydv.wnd.wintrix.model;

/**
 * A game on the home grid. type is "Esports", "EsportChallenge", "LudoChallenge" or
 * "EsportChallengeGame", compared ignoring case.
 */
public class GameModel {

    private long id;
    private String gamename;
    private String image;
    /**
     * packagename is stored but has no getter, so nothing outside the class reads it.
     */
    private String packagename;
    /**
     * played is held as a String, so callers treat it as text.
     */
    private String played;
    private String type;

    public GameModel(long id, String gamename, String image, String packagename, String played, String type) {
        this.id = id;
        this.gamename = gamename;
        this.image = image;
        this.packagename = packagename;
        this.played = played;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getImage() {
        return image;
    }

    public String getPlayed() {
        return played;
    }

    public String getType() {
        return type;
    }
}
