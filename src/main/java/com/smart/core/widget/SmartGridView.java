/*
 * Shows a GridView that measures all its rows, so it takes its full height inside a scrolling
 * parent instead of scrolling itself.
 */
package com.smart.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在列表中完整展开的 GridView
 */
public class SmartGridView extends GridView {
    public SmartGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs keep the mode in the top two bits, so the largest size that fits is
        // MAX_VALUE >> 2; AT_MOST with that bound lets the grid report its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
