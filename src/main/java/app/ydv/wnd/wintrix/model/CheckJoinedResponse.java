package app.ydv.wnd.wintrix.model;

/**
 * Whether the asking user joined a match.
 */
public class CheckJoinedResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
