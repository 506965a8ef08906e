/*
 * Displays a spinner with no progress value, for loading states.
 */
package com.smart.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的圆形进度
 */
public class CircleProgressView extends ProgressBar {
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indeterminate mode animates without progress values, so callers only show or hide it.
        setIndeterminate(true);
    }
}
