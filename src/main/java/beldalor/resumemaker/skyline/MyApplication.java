package beldalor.resumemaker.skyline;

import android.app.Application;

import beldalor.resumemaker.R;

/**
 * The application; it knows where the ad-config server is.
 */
public class MyApplication extends Application {

    /**
     * Base URL of the ad-config server, from the server_path setting.
     */
    public String getServerPath() {
        // A string resource, so the URL can change without touching code; nothing here checks its
        // form.
        return getString(R.string.server_path);
    }
}
