/*
 * Declares Retrofit endpoints for splash ad settings and a directory listing, resolved against the
 * base URL given when the service is created.
 */
package app.ads.skyline;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdsApiService {

    @GET("service/app_link/skyline_pearl_splash/{appId}")
    Call<SplashAdsResponse> getResponseSkyline(@Path("appId") String ads_id);

    @GET("app/skyline_ads_json")
    Call<?> getMoreApps(@Query("directory") String directory);
}
