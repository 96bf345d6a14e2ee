/*
 * Builds a Retrofit implementation of a service interface for a given base URL.
 */
package app.ads.skyline;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class ServiceFactory {
    /**
     * Each call creates a new client. Retrofit rejects a base URL in str that does not end with a
     * slash.
     */
    public static <S> S createService(Class<S> cls, String str) {
        // Bypasses any system proxy and gives connect, read and write 30 seconds each.
        OkHttpClient client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();
        // The Gson converter turns JSON into the response types.
        return new Retrofit.Builder().baseUrl(str).addConverterFactory(GsonConverterFactory.create()).client(client).build().create(cls);
    }
}
