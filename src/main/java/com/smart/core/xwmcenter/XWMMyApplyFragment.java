/*
 * Lists the releases the current user applied to, sent to the server as my "apply".
 */
package com.smart.core.xwmcenter;

/**
 * 我报名的新闻稿
 */
public class XWMMyApplyFragment extends XWMFragment {
    public static XWMMyApplyFragment newInstance(boolean showTitle) {
        return withColumn(new XWMMyApplyFragment(), 0, 1, "apply");
    }
}
