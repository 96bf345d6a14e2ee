package app.ads.skyline;

import a4.c_2;

/**
 * One promoted app entry from the data list of a splash response.
 */
public class AppAdItem {
    /**
     * Each annotation binds a field to its JSON key; change the key string only if the server key
     * changes.
     */
    @c_2("application_name")
    private String application_name;

    @c_2("application_link")
    private String application_link;

    @c_2("banner")
    private String banner;

    @c_2("banner_link")
    private String banner_link;

    @c_2("shortdescription")
    private String shortdescription;

    /**
     * Icon and banner values are kept as raw strings; nothing here checks them.
     */
    @c_2("icon_link")
    private String icon_link;

    /**
     * Holds the button text for the entry.
     */
    @c_2("actiontext")
    private String actiontext;

    /**
     * Plain accessors; every value may be null when the key is absent from the JSON.
     */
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
