package beldalor.resumemaker.skyline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import beldalor.resumemaker.Activity.MainActivity;
import beldalor.resumemaker.R;

/**
 * The launcher: AdManager.onCreate fetches the ad config; the splash shows until it has arrived,
 * or for at most WAIT_MILLIS, then the profile list opens.
 */
public class SplashActivity extends AdManager {

    private static final long STEP_MILLIS = 100;
    /**
     * With 100 ms steps, at most 30 checks before the profile list opens anyway.
     */
    private static final long WAIT_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long waited = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The first check comes one step after onCreate, not at once.
        handler.postDelayed(this::openWhenReady, STEP_MILLIS);
    }

    private void openWhenReady() {
        // Counts scheduled steps, not clock time, so a busy main thread makes the real wait longer
        // than WAIT_MILLIS.
        waited += STEP_MILLIS;
        // Keeps polling while adResponse from AdManager is still null and time remains.
        if (adResponse == null && waited < WAIT_MILLIS) {
            handler.postDelayed(this::openWhenReady, STEP_MILLIS);
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finished so Back from the profile list does not return to the splash.
        finish();
    }
}
