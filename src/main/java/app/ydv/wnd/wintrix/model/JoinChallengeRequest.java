/*
 * Request body whose values come from the constructor and may be replaced by setters; with no
 * getters it is read only when serialized.
 */
package app.ydv.wnd.wintrix.model;

/**
 * Body of a join of an esports challenge.
 */
public class JoinChallengeRequest {

    /**
     * A long here, unlike the int userId of CreateChallengeRequest.
     */
    private long userId;
    private String username;
    private String gameUid;

    public JoinChallengeRequest(long userId, String username, String gameUid) {
        this.userId = userId;
        this.username = username;
        this.gameUid = gameUid;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }
}
