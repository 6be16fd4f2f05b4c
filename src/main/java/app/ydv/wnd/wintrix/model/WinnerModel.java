package app.ydv.wnd.wintrix.model;

/**
 * A winner of a finished match: kills and the amount won.
 */
public class WinnerModel {

    private String username;
    private int kills;
    private String winning;

    public String getUsername() {
        return username;
    }

    public int getKills() {
        return kills;
    }

    public String getWinning() {
        return winning;
    }
}
