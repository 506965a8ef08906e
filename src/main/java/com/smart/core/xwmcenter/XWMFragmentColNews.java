/*
 * Lists a column's news releases with the given id and banner flag.
 */
package com.smart.core.xwmcenter;

/**
 * 栏目新闻稿
 */
public class XWMFragmentColNews extends XWMFragment {
    public static XWMFragmentColNews newInstance(int id, boolean showTitle, int hasbanner) {
        return withColumn(new XWMFragmentColNews(), id, hasbanner, null);
    }
}
