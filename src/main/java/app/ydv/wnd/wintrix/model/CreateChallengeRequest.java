/*
 * Mutable request body set through setters; matchType, passcode and matchAt have no getters and
 * are only read when the object is serialized.
 */
package app.ydv.wnd.wintrix.model;

/**
 * Body of a new esports challenge. matchAt is "yyyy-MM-dd HH:mm:ss".
 */
public class CreateChallengeRequest {

    /**
     * gameId is a long while userId is an int, so a user id above Integer.MAX_VALUE cannot be
     * carried here.
     */
    private long gameId;
    private int userId;
    /**
     * Fee and pool are whole ints with no fractional part.
     */
    private int entryFee;
    private int prizePool;
    private String matchType;
    private String passcode;
    private String matchAt;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(int entryFee) {
        this.entryFee = entryFee;
    }

    public int getPrizePool() {
        return prizePool;
    }

    public void setPrizePool(int prizePool) {
        this.prizePool = prizePool;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setMatchAt(String matchAt) {
        this.matchAt = matchAt;
    }
}
