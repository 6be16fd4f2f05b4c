package app.ydv.wnd.wintrix.model;

/**
 * A banner: its image URL and the web page a tap opens.
 */
public class SliderModel {

    private String url;
    private String weburl;

    public String getUrl() {
        return url;
    }

    public String getWeburl() {
        return weburl;
    }
}
