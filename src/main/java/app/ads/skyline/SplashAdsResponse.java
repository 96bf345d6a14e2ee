package app.ads.skyline;

import a4.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for the splash call; every field is nullable, because absent keys leave it unset.
 */
public class SplashAdsResponse {

    /**
     * Boxed Boolean, so a missing key stays null and unboxing it in a condition throws
     * NullPointerException.
     */
    @c_2("adsstatus")
    public Boolean adsstatus;

    /**
     * Also boxed and nullable, separate from adsstatus.
     */
    @c_2("status")
    private Boolean status;

    /**
     * Flags and rates arrive as strings, so callers must parse them and handle null or malformed
     * text.
     */
    @c_2("is_applink")
    private String is_applink;

    @c_2("app_version")
    private String app_version;

    @c_2("ads_priority_text")
    private String ads_priority_text;

    @c_2("adsrates")
    private String adsrates;

    @c_2("redirect_app_link")
    private String redirect_app_link;

    @c_2("showdialog")
    private String showdialog;

    @c_2("actiontext")
    private String actiontext;

    @c_2("shortdescription")
    private String shortdescription;

    @c_2("banner")
    private String banner;

    @c_2("banner_link")
    private String banner_link;

    @c_2("privacy_link")
    private String privacy_link;

    @c_2("ac_link")
    private String ac_link;

    /**
     * Kept as raw text; nothing here orders sources by it.
     */
    @c_2("ads_priority")
    private String ads_priority;

    /**
     * Both lists start empty, so a response without these keys can still be iterated unless a
     * setter assigns null.
     */
    public List<AppAdItem> data;
    public List<AdsSourceGroup> adsdetails;

    /**
     * Initial lists give callers an empty result rather than null when the JSON omits the arrays.
     */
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
