package app.ydv.wnd.wintrix.model;

import java.util.List;

/**
 * The server's answer to an esports call: its message, a created match or a list of matches.
 */
public class EsportApiResponse {

    private String message;
    private EsportChallengeModel match;
    private List<EsportChallengeModel> matches;

    public String getMessage() {
        return message;
    }

    public EsportChallengeModel getMatch() {
        return match;
    }

    public List<EsportChallengeModel> getMatches() {
        return matches;
    }
}
