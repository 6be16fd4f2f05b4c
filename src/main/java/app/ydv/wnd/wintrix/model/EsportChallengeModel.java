/*
 * Read-only holder with no constructor or setters, so its values come only from deserializing a
 * server reply; absent keys leave 0 or null.
 */
package app.ydv.wnd.wintrix.model;

import java.util.List;

/**
 * An esports challenge between two players; userId is its creator.
 */
public class EsportChallengeModel {

    private int id;
    /**
     * challengeId is a text identifier kept apart from the numeric id.
     */
    private String challengeId;
    private long userId;
    private String gamename;
    private int entryFee;
    private int prizePool;
    private String createdAt;
    private String playerType;
    /**
     * null when the reply has no players key.
     */
    private List<EsportPlayerModel> players;

    public int getId() {
        return id;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public long getUserId() {
        return userId;
    }

    public String getGamename() {
        return gamename;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public int getPrizePool() {
        return prizePool;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPlayerType() {
        return playerType;
    }

    public List<EsportPlayerModel> getPlayers() {
        return players;
    }
}
