/*
 * Shows the circle feed in a RecyclerView and handles the adapter's callbacks for likes, pictures
 * and videos. The list is fetched each time the view is created and appended to mList, which the
 * adapter shares. Every request is added to mDisposables, which is cleared in onDestroyView so
 * late responses stop reaching the adapter. A like changes the item's count and flag in memory
 * after the server replies, and only that row is redrawn.
 */
package com.smart.core.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.CircleItem;
import com.smart.core.recyclerviewbase.baseadapter.BaseRecyclerViewAdapter;
import com.smart.core.tools.NewsUtil;
import com.smart.jinyang.R;
import com.smart.jinyang.activity.ScanPictureActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 圈子：动态列表，点赞、看图、播放视频
 */
public class FragmentCircle extends Fragment implements CircleAdapter.MyZanClickListener {
    /**
     * Shared with mAdapter, so every change must be followed by a notify call.
     */
    private List<CircleItem.Circle> mList = new ArrayList<>();
    private CircleAdapter mAdapter;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is the RecyclerView itself, so the layout's root must be a
        // RecyclerView or the cast fails.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_circle, container, false);
        mAdapter = new CircleAdapter(recyclerView, mList, this);
        recyclerView.setAdapter(mAdapter);
        mDisposables.add(RetrofitHelper.Load(RetrofitHelper.getCircleAPI().getList(RetrofitHelper.ApiParams()), new Consumer<CircleItem>() {
            @Override
            public void accept(CircleItem item) throws Exception {
                mList.addAll(item.getData());
                mAdapter.notifyDataSetChanged();
            }
        }));
        return recyclerView;
    }

    @Override
    public void onItemZanClick(final BaseRecyclerViewAdapter.BaseViewHolder holder, final CircleItem.Circle circle) {
        // When the user is not logged in, the login gate handles it and nothing is sent.
        if (NewsUtil.GoLoginIfNeeded(getActivity(), "登录后才能点赞")) {
            return;
        }
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("id", String.valueOf(circle.getId()));
        // On success, the count moves by one against the old flag before the flag flips. For
        // example, diggs 7 with isdigg 0 becomes 8 and 1, and diggs 8 with isdigg 1 becomes 7 and
        // 0.
        mDisposables.add(RetrofitHelper.Send(RetrofitHelper.getCircleAPI().digg(map), new Consumer<BaseInfo>() {
            @Override
            public void accept(BaseInfo info) throws Exception {
                // 再点一次取消点赞
                circle.setDiggs(circle.getDiggs() + (circle.getIsdigg() == 1 ? -1 : 1));
                circle.setIsdigg(1 - circle.getIsdigg());
                // The position is read when the reply arrives, so the correct row is redrawn even
                // if items moved in the meantime.
                mAdapter.notifyItemChanged(holder.getAdapterPosition());
            }
        }));
    }

    /**
     * flag 为 -1 时播放视频，否则为九宫格中图片的序号
     */
    @Override
    public void onItemImgClick(BaseRecyclerViewAdapter.BaseViewHolder holder, CircleItem.Circle circle, int flag) {
        if (flag == -1) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(circle.getMediaurl()), "video/*");
            startActivity(intent);
        } else {
            // The picture list becomes an array, and flag is the index to open first.
            ScanPictureActivity.startActivity(getActivity(), circle.getImgs().toArray(new String[0]), flag);
        }
    }

    @Override
    public void onItemClick(CircleItem.Circle circle) {
        // 没有单条动态的页面
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending requests but, unlike dispose, leaves the container usable for the
        // next onCreateView.
        mDisposables.clear();
    }
}
