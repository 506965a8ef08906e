/*
 * Lists the releases the current user served, sent to the server as my "service".
 */
package com.smart.core.xwmcenter;

/**
 * 我服务的新闻稿
 */
public class XWMMyServiceFragment extends XWMFragment {
    public static XWMMyServiceFragment newInstance(boolean showTitle) {
        return withColumn(new XWMMyServiceFragment(), 0, 1, "service");
    }
}
