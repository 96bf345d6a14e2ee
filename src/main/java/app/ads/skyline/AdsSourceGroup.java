/*
 * Holds one ad source group from the splash response, bound by Gson: a source name, an approval
 * flag kept as text, and its ad items.
 */
package app.ads.skyline;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdsSourceGroup {
    @SerializedName("ads_source_name")
    private String ads_source_name;

    @SerializedName("is_approve")
    private String is_approve;

    /**
     * This field is public as well as exposed by a getter and setter. Gson uses the constructor's
     * empty list, so a missing key leaves it empty, not null.
     */
    public List<AdsItem> adsdata;

    public AdsSourceGroup() {
        this.adsdata = new ArrayList<AdsItem>();
    }

    public String getAds_source_name() {
        return ads_source_name;
    }

    public List<AdsItem> getAdsdata() {
        return adsdata;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setAds_source_name(String ads_source_name) {
        this.ads_source_name = ads_source_name;
    }

    public void setAdsdata(List<AdsItem> adsdata) {
        this.adsdata = adsdata;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }
}
