/*
 * Loads one content item by the id passed in the intent and shows it as a list: the item is the
 * header and its comments are the rows. The bottom bar works from the loaded state. The public
 * view fields must be bound before initViews runs, because it uses iv_back and mRvComment at once.
 * Each getDetail response goes through showDetail; only the first one builds the header and may
 * start the video, and later ones just refresh the comments and the like and favourite icons.
 * mDetail doubles as the loaded flag, so every bar action is ignored until it is set.
 */
package com.smart.core.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.core.cmsdata.api.v1_1.BaseUrls;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.share.ShareTools;
import com.smart.core.tools.NewsUtil;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.core.widget.AudioDetailHeaderView;
import com.smart.core.widget.NewsDetailHeaderView;
import com.smart.core.widget.PowerfulRecyclerView;
import com.smart.jinyang.R;
import com.smart.jinyang.adapter.InfoListAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import general.smart.uicompotent.IJKPlayer.IJKPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情页基类（新闻、视频、新闻稿、生活）：按 send_int 的内容id 取详情，列表先显示头部再显示评论，
 * 底栏点赞、收藏、评论、分享、举报。各页的 ViewBinding 绑定这里的字段与 onViewClicked。
 */
public abstract class BaseDetailActivity extends RxBaseActivity {
    public FrameLayout mFlContent;
    public PowerfulRecyclerView mRvComment;
    public View iv_back;
    /**
     * Null on pages without a player; that null is what makes makeHeader pick the audio header and
     * showDetail skip playback.
     */
    public IJKPlayerView mPlayerView;
    public TextView mTvCommentCount;
    public ImageView news_digg;
    public ImageView news_fav;
    public View share_empt;
    public ImageView news_share;

    /**
     * Content id from the intent extra; it is 0 when the extra is missing, and that 0 is still
     * sent as the id parameter.
     */
    protected int id;
    /**
     * Null until the first response arrives; it serves as the first-load flag in showDetail and as
     * the guard in onViewClicked.
     */
    protected NewsDetailInfo.DetailInfo mDetail;
    /**
     * Kept so onDestroy can call exit on whichever header was built.
     */
    private NewsDetailHeaderView mHeader;
    private InfoListAdapter mAdapter;
    /**
     * The same list instance is held by mAdapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<NewsDetailInfo.DetailInfo> mComments = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("send_int", 0);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InfoListAdapter(mRvComment, mComments);
        mRvComment.setAdapter(mAdapter);
        // Starts the first load; the result arrives later through showDetail.
        loadData();
    }

    @Override
    public void loadData() {
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("id", String.valueOf(id));
        // bindToLifecycle ends the request at the matching lifecycle event, so the callback does
        // not reach an activity that has been torn down.
        RetrofitHelper.Load(RetrofitHelper.getIndexAPI().getDetail(map).compose(this.<NewsDetailInfo>bindToLifecycle()),
                new Consumer<NewsDetailInfo>() {
                    @Override
                    public void accept(NewsDetailInfo info) throws Exception {
                        showDetail(info);
                    }
                });
    }

    private void showDetail(NewsDetailInfo info) {
        // The header and playback are set up only on the first response; a reload after posting a
        // comment keeps the existing header and does not restart the video.
        if (mDetail == null) {
            mAdapter.setHeaderView(makeHeader(info.getData()));
            // Video plays only on pages that have a player and whose item has a non-empty
            // mediaurl.
            if (mPlayerView != null && !StringUtil.isEmpty(info.getData().getMediaurl())) {
                mPlayerView.setVideoPath(info.getData().getMediaurl());
                mPlayerView.start();
            }
        }
        // Replaced on every response, so the like and favourite flags shown afterwards come from
        // the server.
        mDetail = info.getData();
        mComments.clear();
        mComments.addAll(info.getComments());
        mAdapter.notifyDataSetChanged();
        // Shows the number of comments in this response; for example, 3 comments give "3".
        mTvCommentCount.setText(String.valueOf(mComments.size()));
        showState();
    }

    /**
     * 详情头部：有音频的用 AudioDetailHeaderView（视频页除外）
     */
    protected View makeHeader(NewsDetailInfo.DetailInfo detail) {
        // Uses the audio header only when there is no player and mediaurl is non-empty. A video
        // page with a mediaurl gets the plain header, and the URL goes to the player instead.
        boolean audio = mPlayerView == null && !StringUtil.isEmpty(detail.getMediaurl());
        mHeader = audio ? new AudioDetailHeaderView(this) : new NewsDetailHeaderView(this);
        mHeader.setDetail(detail, null);
        return mHeader;
    }

    protected String getShareUrl() {
        // Appends the content id to the share base; for example, id 42 gives CMS_SHARE_URL
        // followed by "42". Subclasses may override this.
        return BaseUrls.CMS_SHARE_URL + id;
    }

    private void showState() {
        // A flag of 1 shows the _nor drawable and any other value shows the other drawable;
        // favourite follows the same rule.
        news_digg.setImageResource(mDetail.getIsdigg() == 1 ? R.drawable.bottom_good_image_nor : R.drawable.bottom_good_image);
        news_fav.setImageResource(mDetail.getIsfav() == 1 ? R.drawable.collect_image_nor : R.drawable.collect_image);
    }

    public void onViewClicked(View view) {
        // Before the first detail loads there is nothing to like or share, so every tap is
        // dropped.
        if (mDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.news_digg:
            case R.id.news_fav:
                // Both buttons share toggle; the boolean picks the like or the favourite endpoint.
                toggle(view.getId() == R.id.news_digg);
                break;
            // Scrolls to position 1 when there are at least two items, otherwise to 0: 6 items
            // give min(1, 5) = 1, and a single item gives min(1, 0) = 0. mRvComment must use a
            // LinearLayoutManager for the cast to hold.
            case R.id.fl_comment_icon:
                ((LinearLayoutManager) mRvComment.getLayoutManager()).scrollToPositionWithOffset(Math.min(1, mAdapter.getItemCount() - 1), 0);
                break;
            case R.id.tv_comment:
                writeComment();
                break;
            case R.id.news_share:
                new ShareTools(this).share(mDetail.getTitle(), getShareUrl());
                break;
            case R.id.jubao_news:
                // The report screen opens only when GoLoginIfNeeded returns false; a true result
                // ends the tap there.
                if (!NewsUtil.GoLoginIfNeeded(this, "登录后才能举报")) {
                    NewsUtil.GoTypeinforActivity(this, 3, "ReportFragment", "举报", 1);
                }
                break;
        }
    }

    /**
     * 点赞或收藏，再点一次取消
     */
    private void toggle(final boolean digg) {
        // Same login gate as the other actions: a true result stops the request before anything is
        // sent.
        if (NewsUtil.GoLoginIfNeeded(this, "请先登录")) {
            return;
        }
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("id", String.valueOf(id));
        Observable<BaseInfo> request = digg ? RetrofitHelper.getIndexAPI().digg(map) : RetrofitHelper.getIndexAPI().fav(map);
        RetrofitHelper.Send(request.compose(this.<BaseInfo>bindToLifecycle()), new Consumer<BaseInfo>() {
            @Override
            public void accept(BaseInfo info) throws Exception {
                if (digg) {
                    // Flips between 0 and 1 locally, only after the server call succeeds; for
                    // example, isdigg 0 becomes 1. The list is not reloaded.
                    mDetail.setIsdigg(1 - mDetail.getIsdigg());
                } else {
                    mDetail.setIsfav(1 - mDetail.getIsfav());
                }
                showState();
            }
        });
    }

    private void writeComment() {
        if (NewsUtil.GoLoginIfNeeded(this, "登录后才能评论")) {
            return;
        }
        // Created for each dialog and captured by the positive-button listener, which reads it
        // when the button is pressed.
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("写评论")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发表", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty text only shows a toast and sends nothing.
                        if (StringUtil.isEmpty(input.getText().toString())) {
                            ToastHelper.showToastShort("评论内容不能为空");
                            return;
                        }
                        HashMap<String, String> map = RetrofitHelper.ApiParams();
                        map.put("id", String.valueOf(id));
                        map.put("content", input.getText().toString());
                        RetrofitHelper.Send(RetrofitHelper.getIndexAPI().comment(map).compose(BaseDetailActivity.this.<BaseInfo>bindToLifecycle()), new Consumer<BaseInfo>() {
                            @Override
                            public void accept(BaseInfo info) throws Exception {
                                // Reloads the detail and comments so the new comment and count
                                // appear; mDetail is already set, so the header stays.
                                loadData();
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // The header and player are released before the superclass teardown; either may be null if
        // the page never built one.
        if (mHeader != null) {
            mHeader.exit();
        }
        if (mPlayerView != null) {
            mPlayerView.stopPlayback();
        }
        super.onDestroy();
    }

    /**
     * Empty hooks required by the base class; this page refreshes through loadData and showDetail
     * instead.
     */
    @Override
    public void initToolBar() {
    }

    @Override
    public void finishLoadData() {
    }

    @Override
    public void finishLoadMoreData() {
    }
}
