/*
 * Lists the releases the current user joined, sent to the server as my "join".
 */
package com.smart.core.xwmcenter;

/**
 * 我参与的新闻稿
 */
public class XWMMyJoinFragment extends XWMFragment {
    public static XWMMyJoinFragment newInstance(boolean showTitle) {
        return withColumn(new XWMMyJoinFragment(), 0, 1, "join");
    }
}
