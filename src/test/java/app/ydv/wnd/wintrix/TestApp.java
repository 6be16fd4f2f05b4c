package app.ydv.wnd.wintrix;

import android.app.Application;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves out: it creates no content provider from the manifest,
 * so Picasso's is set up here.
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
