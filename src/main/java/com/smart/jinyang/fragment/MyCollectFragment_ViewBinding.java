/*
 * Binds MyCollectFragment's layout views into its fields with ButterKnife helpers and sends clicks
 * on its two delete buttons to the fragment. The constructor does every lookup once, on the UI
 * thread, and keeps the two clickable views in its own fields. unbind later nulls the fragment's
 * fields and detaches those listeners, and it may run only once per binding.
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

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  /**
   * This is kept apart from fragment.delete_all so that unbind can still remove the listener after
   * the fragment field has been nulled.
   */
  private View deleteAllView;

  private View deleteMoreView;

  @UiThread
  public MyCollectFragment_ViewBinding(final MyCollectFragment fragment, View source) {
    this.target = fragment;

    // Each required lookup fails right away if source has no view with that id or the view has
    // another type. The quoted text names the field in that error.
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'mProgress'", CircleProgressView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    fragment.check_rl = Utils.findRequiredView(source, R.id.check_rl, "field 'check_rl'");
    View view;
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'delete_all' and method 'onViewClicked'");
    fragment.delete_all = Utils.castView(view, R.id.delete_all, "field 'delete_all'", TextView.class);
    deleteAllView = view;
    // Both buttons call the same onViewClicked, so the fragment must tell them apart by the
    // clicked view's id. The debouncing listener drops a click that comes while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_more, "field 'delete_more' and method 'onViewClicked'");
    fragment.delete_more = Utils.castView(view, R.id.delete_more, "field 'delete_more'", TextView.class);
    deleteMoreView = view;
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
    MyCollectFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;
    target.mRefreshLayout = null;
    target.check_rl = null;
    target.delete_all = null;
    target.delete_more = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the fragment.
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
    deleteMoreView.setOnClickListener(null);
    deleteMoreView = null;
  }
}
