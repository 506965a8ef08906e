/*
 * Binds the views of XWMVodDetailActivity, including the player, comment list and comment count,
 * to its fields and routes clicks on five views to the activity's onViewClicked method. Each
 * clickable view is also kept in a field here so unbind can detach its listener later; the
 * comment-icon, comment-text and share views are kept only for that, since the activity has no
 * field for them. unbind nulls the activity's fields, removes the listeners and drops the held
 * views, and may be called only once.
 */
package com.smart.core.xwmcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.core.widget.PowerfulRecyclerView;
import com.smart.jinyang.R;

import general.smart.uicompotent.IJKPlayer.IJKPlayerView;

public class XWMVodDetailActivity_ViewBinding implements Unbinder {
  private XWMVodDetailActivity target;

  /**
   * The held views exist so unbind can remove the click listeners set in the constructor.
   */
  private View newsDiggView;

  private View newsFavView;

  private View flCommentIconView;

  private View tvCommentView;

  private View newsShareView;

  @UiThread
  public XWMVodDetailActivity_ViewBinding(XWMVodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XWMVodDetailActivity_ViewBinding(final XWMVodDetailActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayerView'", IJKPlayerView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    View view;
    // The description string goes into the error raised when the view is missing, so it names both
    // the field and the method that this id feeds.
    view = Utils.findRequiredView(source, R.id.news_digg, "field 'news_digg' and method 'onViewClicked'");
    target.news_digg = Utils.castView(view, R.id.news_digg, "field 'news_digg'", ImageView.class);
    newsDiggView = view;
    // DebouncingOnClickListener lets a click reach doClick only when no other debounced click was
    // handled just before, so quick repeated taps reach onViewClicked once; the activity must tell
    // the five views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_fav, "field 'news_fav' and method 'onViewClicked'");
    target.news_fav = Utils.castView(view, R.id.news_fav, "field 'news_fav'", ImageView.class);
    newsFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, since the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.fl_comment_icon, "method 'onViewClicked'");
    flCommentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_share, "method 'onViewClicked'");
    newsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XWMVodDetailActivity target = this.target;
    // Guards against a second unbind, after which target and the held views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRvComment = null;
    target.iv_back = null;
    target.mPlayerView = null;
    target.mTvCommentCount = null;
    target.news_digg = null;
    target.news_fav = null;

    // Each listener is cleared before its view is dropped, so the views stop holding anonymous
    // listeners that reference the activity.
    newsDiggView.setOnClickListener(null);
    newsDiggView = null;
    newsFavView.setOnClickListener(null);
    newsFavView = null;
    flCommentIconView.setOnClickListener(null);
    flCommentIconView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    newsShareView.setOnClickListener(null);
    newsShareView = null;
  }
}
