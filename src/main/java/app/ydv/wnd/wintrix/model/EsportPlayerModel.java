package app.ydv.wnd.wintrix.model;

/**
 * A player in an esports challenge; the first one is its creator.
 */
public class EsportPlayerModel {

    private String username;
    private String profile;

    public String getUsername() {
        return username;
    }

    public String getProfile() {
        return profile;
    }
}
