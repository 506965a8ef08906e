/*
 * Provides sharing for news releases with the same behaviour as ShareTools, built from a context.
 */
package com.smart.core.xwmcenter;

import android.content.Context;

import com.smart.core.share.ShareTools;

/**
 * 新闻稿分享，与 ShareTools 相同
 */
public class XWMShareTools extends ShareTools {
    public XWMShareTools(Context context) {
        super(context);
    }
}
