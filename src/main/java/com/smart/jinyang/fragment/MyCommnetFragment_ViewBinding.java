/*
 * Binds MyCommnetFragment's layout views into its fields and connects its two delete buttons to
 * the fragment's onViewClicked. The binding lives from construction to a single unbind call.
 * Across that span it holds the target and both clickable views, so it can undo exactly what the
 * constructor attached.
 */
package com.smart.jinyang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.core.widget.CircleProgressView;
import com.smart.jinyang.R;

public class MyCommnetFragment_ViewBinding implements Unbinder {
  private MyCommnetFragment target;

  /**
   * This holds the delete_all view so that its listener can be removed even though unbind nulls
   * the matching fragment field first.
   */
  private View deleteAllView;

  private View deleteMoreView;

  @UiThread
  public MyCommnetFragment_ViewBinding(final MyCommnetFragment fragment, View source) {
    this.target = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mProgress'", CircleProgressView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // check_rl is bound as a plain View, with no type check, unlike the typed lookups above it.
    fragment.check_rl = Utils.findRequiredView(source, R.id.check_rl, "field 'check_rl'");
    View view;
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'delete_all' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, so one lookup serves both the
    // field and the click handler.
    fragment.delete_all = Utils.castView(view, R.id.delete_all, "field 'delete_all'", TextView.class);
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_more, "field 'delete_more' and method 'onViewClicked'");
    fragment.delete_more = Utils.castView(view, R.id.delete_more, "field 'delete_more'", TextView.class);
    deleteMoreView = view;
    // Clicks on either button reach the same handler, which receives the clicked view to tell
    // which button was pressed. Rapid repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommnetFragment target = this.target;
    // Calling unbind again after a successful call throws, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;
    target.mRefreshLayout = null;
    target.check_rl = null;
    target.delete_all = null;
    target.delete_more = null;

    // Without this reset, the anonymous listeners would keep the fragment reachable through the
    // views.
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
    deleteMoreView.setOnClickListener(null);
    deleteMoreView = null;
  }
}
