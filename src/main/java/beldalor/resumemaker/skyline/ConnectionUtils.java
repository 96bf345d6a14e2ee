package beldalor.resumemaker.skyline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check and the links that the ad config brings.
 */
public class ConnectionUtils {
    // This app's id on the ad-config server.
    public static String skylineKey = "beldalor.resumemaker";
    // Filled by AdManager.fetchConfig from the config.
    public static String acLink;
    public static String privacyLink;

    /**
     * True only when there is an active network and it is connected; a network still connecting
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
