package app.ads.skyline;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit of an ad source: its kind (Interstitial, Native, Rewarded, Open, Banner) as key and
 * the unit id as value.
 */
public class AdsItem {

    /**
     * Gson fills these fields by reflection from the JSON names "key" and "value", so they need no
     * setters.
     */
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
