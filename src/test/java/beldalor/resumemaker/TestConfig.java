package beldalor.resumemaker;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import app.ads.skyline.SplashAdsResponse;
import beldalor.resumemaker.skyline.AdManager;
import beldalor.resumemaker.skyline.ConnectionUtils;
import configserver.ConfigServer;

/** The config that the stand-in server serves, and AdManager's static state reset for each test. */
public final class TestConfig {
    /**
     * A relative path, resolved against the working directory of the test run.
     */
    public static final Path DATA = Paths.get("stubs/server/data");

    public static ConfigServer startServer() throws IOException {
        // The base comes from the app's own server_path string, so the app and the server agree on
        // it.
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_path);
        return ConfigServer.start(URI.create(base), DATA);
    }

    public static SplashAdsResponse readConfig() throws IOException {
        String json = new String(Files.readAllBytes(DATA.resolve(ConnectionUtils.skylineKey + ".json")), "UTF-8");
        return new Gson().fromJson(json, SplashAdsResponse.class);
    }

    /** Empties the id lists, zeroes the counters and forgets the config and the loaded ad. */
    public static void resetAds() throws IllegalAccessException {
        for (Field field : AdManager.class.getDeclaredFields()) {
            // Only static fields that are not final are reset, because final ones cannot be set.
            if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
            field.setAccessible(true);
            // Lists are cleared in place and keep the same objects. Ints become 0, Strings become
            // "", and everything else becomes null.
            if (List.class.isAssignableFrom(field.getType())) ((List<?>) field.get(null)).clear();
            else if (field.getType() == int.class) field.setInt(null, 0);
            else if (field.getType() == String.class) field.set(null, "");
            else field.set(null, null);
        }
    }

    /** What the launcher leaves behind: the served config, with the id lists filled from it. */
    public static void loadAds() throws Exception {
        // Resetting first stops ids from an earlier test from staying in the lists.
        resetAds();
        AdManager.adResponse = readConfig();
        AdManager.loadAdsDetails();
    }
}
