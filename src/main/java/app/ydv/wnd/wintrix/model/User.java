package app.ydv.wnd.wintrix.model;

/**
 * A player as the earnings ranking lists them.
 */
public class User {

    private String name;
    private String profile;
    private double totalEarning;

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public double getTotalEarning() {
        return totalEarning;
    }
}
