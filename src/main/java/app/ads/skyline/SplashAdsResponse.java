/*
 * Holds the splash settings returned by AdsApiService.getResponseSkyline, filled by Gson from the
 * JSON keys named in each SerializedName annotation. Besides two Boolean flags and several text
 * settings and links, it carries two lists: promoted app items in data and ad source groups in
 * adsdetails. Settings such as showdialog, is_applink, ads_priority and adsrates arrive as
 * Strings, so callers must parse or compare them as text. A missing scalar key leaves its field
 * null, while the lists start out empty.
 */
package app.ads.skyline;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SplashAdsResponse {

    /**
     * Unlike the other scalars this field is public as well as reachable through getAdsstatus and
     * setAdsstatus. As a Boolean it is null when the key is absent, and unboxing it in a boolean
     * condition then throws NullPointerException.
     */
    @SerializedName("adsstatus")
    public Boolean adsstatus;

    /**
     * Also a nullable Boolean, so Boolean.TRUE.equals(getStatus()) tests it without risking an
     * unboxing exception when the key is missing.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("is_applink")
    private String is_applink;

    @SerializedName("app_version")
    private String app_version;

    @SerializedName("ads_priority_text")
    private String ads_priority_text;

    @SerializedName("adsrates")
    private String adsrates;

    @SerializedName("redirect_app_link")
    private String redirect_app_link;

    @SerializedName("showdialog")
    private String showdialog;

    @SerializedName("actiontext")
    private String actiontext;

    @SerializedName("shortdescription")
    private String shortdescription;

    @SerializedName("banner")
    private String banner;

    @SerializedName("banner_link")
    private String banner_link;

    @SerializedName("privacy_link")
    private String privacy_link;

    @SerializedName("ac_link")
    private String ac_link;

    @SerializedName("ads_priority")
    private String ads_priority;

    /**
     * Both lists are public and replaceable through setters. The constructor gives them empty
     * ArrayLists, so a response lacking either key still yields a list that can be iterated.
     */
    public List<AppAdItem> data;
    public List<AdsSourceGroup> adsdetails;

    public SplashAdsResponse() {
        this.data = new ArrayList<AppAdItem>();
        this.adsdetails = new ArrayList<AdsSourceGroup>();
    }

    public String getAc_link() {
        return ac_link;
    }

    public String getActiontext() {
        return actiontext;
    }

    public String getAds_priority() {
        return ads_priority;
    }

    public String getAds_priority_text() {
        return ads_priority_text;
    }

    public List<AdsSourceGroup> getAdsdetails() {
        return adsdetails;
    }

    public String getAdsrates() {
        return adsrates;
    }

    /**
     * Returns the same value as the public adsstatus field, null included.
     */
    public Boolean getAdsstatus() {
        return adsstatus;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public List<AppAdItem> getData() {
        return data;
    }

    public String getIs_applink() {
        return is_applink;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }

    public String getRedirect_app_link() {
        return redirect_app_link;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public String getShowdialog() {
        return showdialog;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setAc_link(String ac_link) {
        this.ac_link = ac_link;
    }

    public void setActiontext(String actiontext) {
        this.actiontext = actiontext;
    }

    public void setAds_priority(String ads_priority) {
        this.ads_priority = ads_priority;
    }

    public void setAds_priority_text(String ads_priority_text) {
        this.ads_priority_text = ads_priority_text;
    }

    /**
     * The given list is stored as is, so passing null replaces the empty default with null.
     */
    public void setAdsdetails(List<AdsSourceGroup> adsdetails) {
        this.adsdetails = adsdetails;
    }

    public void setAdsrates(String adsrates) {
        this.adsrates = adsrates;
    }

    public void setAdsstatus(Boolean adsstatus) {
        this.adsstatus = adsstatus;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setData(List<AppAdItem> data) {
        this.data = data;
    }

    public void setIs_applink(String is_applink) {
        this.is_applink = is_applink;
    }

    public void setPrivacy_link(String privacy_link) {
        this.privacy_link = privacy_link;
    }

    public void setRedirect_app_link(String redirect_app_link) {
        this.redirect_app_link = redirect_app_link;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public void setShowdialog(String showdialog) {
        this.showdialog = showdialog;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
