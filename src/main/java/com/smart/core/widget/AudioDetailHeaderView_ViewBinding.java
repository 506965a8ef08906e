/*
 * Connects the views of an AudioDetailHeaderView to its fields and routes taps on five share icons
 * to its onViewClicked method, then undoes both in unbind. The constructor looks each view up by
 * id under the source view, assigns it to the target's field, and keeps the five icon views here
 * so unbind can detach their listeners. unbind may run once after construction; a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.smart.core.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.jinyang.R;

public class AudioDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null is the marker that bindings were already cleared.
   */
  private AudioDetailHeaderView target;

  /**
   * The icon views are kept so unbind can remove their listeners without looking them up again
   * under source.
   */
  private View shareIcon1View;

  private View shareIcon2View;

  private View shareIcon3View;

  private View shareIcon4View;

  private View shareIcon5View;

  /**
   * Uses the target as its own source, for a view whose child views live inside it.
   */
  @UiThread
  public AudioDetailHeaderView_ViewBinding(AudioDetailHeaderView target) {
    this(target, target);
  }

  @UiThread
  public AudioDetailHeaderView_ViewBinding(final AudioDetailHeaderView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given type, so the layout and these fields must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mhits = Utils.findRequiredViewAsType(source, R.id.tv_hits, "field 'mhits'", TextView.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    target.audio_voice = Utils.findRequiredViewAsType(source, R.id.audio_voice, "field 'audio_voice'", VoiceView.class);
    view = Utils.findRequiredView(source, R.id.share_icon1, "method 'onViewClicked'");
    shareIcon1View = view;
    // DebouncingOnClickListener ignores a click that comes before the previous debounced click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five icons call the same method, which must tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon2, "method 'onViewClicked'");
    shareIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon3, "method 'onViewClicked'");
    shareIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon4, "method 'onViewClicked'");
    shareIcon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon5, "method 'onViewClicked'");
    shareIcon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the header object outlives its
    // layout.
    target.mTvTitle = null;
    target.mLlInfo = null;
    target.mTvAuthor = null;
    target.mTvTime = null;
    target.mhits = null;
    target.mWvContent = null;
    target.audio_voice = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped.
    shareIcon1View.setOnClickListener(null);
    shareIcon1View = null;
    shareIcon2View.setOnClickListener(null);
    shareIcon2View = null;
    shareIcon3View.setOnClickListener(null);
    shareIcon3View = null;
    shareIcon4View.setOnClickListener(null);
    shareIcon4View = null;
    shareIcon5View.setOnClickListener(null);
    shareIcon5View = null;
  }
}
