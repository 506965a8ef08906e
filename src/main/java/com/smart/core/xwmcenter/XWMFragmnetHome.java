/*
 * Lists news releases for the home page, with the banner flag always 1.
 */
package com.smart.core.xwmcenter;

/**
 * 新闻稿首页
 */
public class XWMFragmnetHome extends XWMFragment {
    public static XWMFragmnetHome newInstance(int id, boolean showTitle) {
        return withColumn(new XWMFragmnetHome(), id, 1, null);
    }
}
