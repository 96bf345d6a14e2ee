package app.ads.skyline;

import h5.b_2;
import j5.f_2;
import j5.s_2;
import j5.t_2;

public interface AdsApiService {

    /**
     * The appId path segment is filled from ads_id.
     */
    @f_2("service/app_link/skyline_pearl_splash/{appId}")
    b_2<SplashAdsResponse> getResponseSkyline(@s_2("appId") String ads_id);

    /**
     * The response type is left unbound, so callers must cast the result.
     */
    @f_2("app/skyline_ads_json")
    b_2<?> getMoreApps(@t_2("directory") String directory);
}
