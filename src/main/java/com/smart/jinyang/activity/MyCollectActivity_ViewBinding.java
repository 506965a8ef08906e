/*
 * Looks up MyCollectActivity's four view fields by id under a root view and assigns them, then
 * nulls them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each required lookup throws if the id is absent or the view has the wrong type.
 */
package com.smart.jinyang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.smart.core.widget.NoScrollViewPager;
import com.smart.jinyang.R;

public class MyCollectActivity_ViewBinding implements Unbinder
{
    private MyCollectActivity target;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source)
    {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
                                                         NoScrollViewPager.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'",
                                                          CommonTabLayout.class);
        // back is assigned as a plain View with no cast, since the activity uses it only for a
        // click listener.
        target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
        target.collect_edit = Utils.findRequiredViewAsType(source, R.id.collect_edit, "field 'collect_edit'",
                                                           TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyCollectActivity target = this.target;
        // unbind works only once. The first call nulls target, so a second call reaches this check
        // and throws.
        if (target == null)
        {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mViewPager = null;
        target.mSlidingTab = null;
        target.back = null;
        target.collect_edit = null;
    }
}
