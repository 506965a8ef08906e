/*
 * Bundles the settings for a web module, set once through the constructor and read through
 * getters. It is Serializable so it can be handed to another screen in an Intent.
 */
package com.smart.core.cmsdata.model.v1_1;

import java.io.Serializable;

/**
 * 网页模块的参数
 */
public class WapOpinion implements Serializable {
    private boolean showTitle;
    private boolean needreg;
    private String url;
    private String shareUrl;
    private String icon;
    private String name;
    private int id;

    /**
     * Arguments are positional and several share a type: url, shareUrl, icon and name are all
     * strings, so swapping two of them still compiles.
     */
    public WapOpinion(boolean showTitle, boolean needreg, String url, String shareUrl, String icon, String name, int id) {
        this.showTitle = showTitle;
        this.needreg = needreg;
        this.url = url;
        this.shareUrl = shareUrl;
        this.icon = icon;
        this.name = name;
        this.id = id;
    }

    public boolean isNeedreg() {
        return needreg;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
