/*
 * Converts dp values to pixels and reads the screen width from the context's display metrics.
 */
package com.smart.core.tools;

import android.content.Context;

/**
 * 尺寸工具
 */
public class DisplayUtil {
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
