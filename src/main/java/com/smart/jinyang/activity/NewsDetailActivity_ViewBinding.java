/*
 * Looks up NewsDetailActivity's view fields and sends clicks on six views to the single
 * target.onViewClicked. That method must tell them apart by the view it receives. Each click goes
 * through DebouncingOnClickListener, which filters rapid repeated clicks. unbind nulls the fields
 * and removes every listener, and it can run only once.
 */
package com.smart.jinyang.activity;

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

public class NewsDetailActivity_ViewBinding implements Unbinder
{
    private NewsDetailActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners. Four of them have no
     * field on the activity at all, so this is the only reference to them.
     */
    private View newsDiggView;

    private View newsFavView;

    private View flCommentIconView;

    private View tvCommentView;

    private View newsShareView;

    private View jubaoNewsView;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target)
    {
        // The decor view is the root under which every id below is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source)
    {
        this.target = target;

        View view;
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'",
                                                         FrameLayout.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'",
                                                         PowerfulRecyclerView.class);
        target.iv_back = Utils.findRequiredView(source, R.id.back, "field 'iv_back'");
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'",
                                                              TextView.class);
        // One lookup serves both the field and the listener. castView then checks that the view
        // really is an ImageView.
        view = Utils.findRequiredView(source, R.id.news_digg, "field 'news_digg' and method 'onViewClicked'");
        target.news_digg = Utils.castView(view, R.id.news_digg, "field 'news_digg'", ImageView.class);
        newsDiggView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_fav, "field 'news_fav' and method 'onViewClicked'");
        target.news_fav = Utils.castView(view, R.id.news_fav, "field 'news_fav'", ImageView.class);
        newsFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // This view gets only a click handler and no activity field. The lookup still throws if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.fl_comment_icon, "method 'onViewClicked'");
        flCommentIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_share, "method 'onViewClicked'");
        newsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jubao_news, "method 'onViewClicked'");
        jubaoNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NewsDetailActivity target = this.target;
        // A second call reaches this check and throws, because target was nulled on the first
        // call.
        if (target == null)
        {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mFlContent = null;
        target.mRvComment = null;
        target.iv_back = null;
        target.mTvCommentCount = null;
        target.news_digg = null;
        target.news_fav = null;

        // Each anonymous listener holds the final target, so clearing the listeners stops these
        // views from keeping the activity reachable or calling it after unbind.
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
        jubaoNewsView.setOnClickListener(null);
        jubaoNewsView = null;
    }
}
