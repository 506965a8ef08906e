/*
 * Provides a RecyclerView that sets up its own vertical linear layout, so callers only need to set
 * an adapter.
 */
package com.smart.core.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 纵向列表
 */
public class PowerfulRecyclerView extends RecyclerView {
    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The manager is set in the constructor, so a layout manager set later replaces it.
        setLayoutManager(new LinearLayoutManager(context));
    }
}
