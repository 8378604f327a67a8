/*
 * Immutable row data for the more-apps list: a title, a description, an icon string and two flags,
 * all fixed at construction and exposed through getters only.
 */
package com.fennoza.hotbikinigirlshd;

/**
 * One row of AdapterMoreApp; moreApp marks an entry that shows the bundled logo.
 */
public class MoreApp {
    private String title;
    private String description;
    private String icon;
    /**
     * When true, the row shows INSTALLED in green in place of the description, as
     * AdapterMoreAppTest expects.
     */
    private boolean installed;
    private boolean moreApp;

    public MoreApp(String title, String description, String icon, boolean installed, boolean moreApp) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.installed = installed;
        this.moreApp = moreApp;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public boolean getInstalled() {
        return installed;
    }

    public boolean getMoreApp() {
        return moreApp;
    }
}
