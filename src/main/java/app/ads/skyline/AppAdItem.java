/*
 * Holds one promoted app entry from the splash response's data list, with each field bound by Gson
 * to the JSON key in its SerializedName annotation. Every field is a String, so links and texts
 * pass through unchanged. Any key missing from the JSON leaves its field null, and each getter
 * returns that null as is.
 */
package app.ads.skyline;

import com.google.gson.annotations.SerializedName;

public class AppAdItem {
    /**
     * The field names already match the JSON keys, but the annotations keep that mapping in place
     * if a field is renamed.
     */
    @SerializedName("application_name")
    private String application_name;

    @SerializedName("application_link")
    private String application_link;

    @SerializedName("banner")
    private String banner;

    @SerializedName("banner_link")
    private String banner_link;

    @SerializedName("shortdescription")
    private String shortdescription;

    @SerializedName("icon_link")
    private String icon_link;

    @SerializedName("actiontext")
    private String actiontext;

    public String getActiontext() {
        return actiontext;
    }

    public String getApplication_link() {
        return application_link;
    }

    public String getApplication_name() {
        return application_name;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    /**
     * Setters let code build or patch an item by hand; none of them validates, trims or rejects
     * null.
     */
    public void setActiontext(String actiontext) {
        this.actiontext = actiontext;
    }

    public void setApplication_link(String application_link) {
        this.application_link = application_link;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }
}
