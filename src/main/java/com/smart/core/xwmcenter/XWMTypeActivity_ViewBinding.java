/*
 * Wires three views of XWMTypeActivity to its fields and clears them again, as a ButterKnife
 * Unbinder. The one-argument constructor binds against the activity's decor view; the two-argument
 * form looks each view up in source, and a missing view makes the lookup fail instead of leaving
 * the field null. unbind may run once, because a second call finds target already cleared and
 * throws.
 */
package com.smart.core.xwmcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.jinyang.R;

public class XWMTypeActivity_ViewBinding implements Unbinder {
  private XWMTypeActivity target;

  @UiThread
  public XWMTypeActivity_ViewBinding(XWMTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XWMTypeActivity_ViewBinding(XWMTypeActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.titleview = Utils.findRequiredViewAsType(source, com.smart.photo.R.id.title, "field 'titleview'", TextView.class);
    target.live_share = Utils.findRequiredViewAsType(source, R.id.live_share, "field 'live_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XWMTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleview = null;
    target.live_share = null;
  }
}
