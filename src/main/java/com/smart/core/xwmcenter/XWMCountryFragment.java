/*
 * Lists district news releases by building an XWMFragment column with the given id and banner
 * flag.
 */
package com.smart.core.xwmcenter;

/**
 * 区县新闻稿
 */
public class XWMCountryFragment extends XWMFragment {
    public static XWMCountryFragment newInstance(int id, boolean showTitle, int hasbanner) {
        return withColumn(new XWMCountryFragment(), id, hasbanner, null);
    }
}
