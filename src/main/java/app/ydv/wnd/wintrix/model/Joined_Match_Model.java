package app.ydv.wnd.wintrix.model;

/**
 * A player who joined a BGMI match, in slot slot_no.
 */
public class Joined_Match_Model {

    private String username;
    private int slot_no;
    private String game_userId;

    public String getUsername() {
        return username;
    }

    public int getSlot_no() {
        return slot_no;
    }

    public String getGame_userId() {
        return game_userId;
    }
}
