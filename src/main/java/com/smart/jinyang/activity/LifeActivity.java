/*
 * Lists life-service items of the type given in the "send_int" extra. The list is created in
 * initViews and then loaded once. Results are appended to mList and the adapter is refreshed, and
 * a tap hands the item to NewsUtil.GoDetailActivity, which picks the detail screen by the item's
 * kind.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.InfoList;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.recyclerviewbase.baseadapter.BaseRecyclerViewAdapter;
import com.smart.core.tools.NewsUtil;
import com.smart.core.widget.PowerfulRecyclerView;
import com.smart.jinyang.adapter.InfoListAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生活服务：类型 send_int 的生活信息，点击打开 LifeInfoActivity
 */
public class LifeActivity extends RxFrameActivity {
    /**
     * Shared with the adapter, so changes here show after notifyDataSetChanged.
     */
    private List<NewsDetailInfo.DetailInfo> mList = new ArrayList<>();
    private InfoListAdapter mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        PowerfulRecyclerView recyclerView = setFrame("生活服务", new PowerfulRecyclerView(this, null));
        mAdapter = new InfoListAdapter(recyclerView, mList);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseRecyclerViewAdapter.BaseViewHolder holder) {
                // The adapter's item is used directly, so the clicked position must match mList.
                NewsUtil.GoDetailActivity(LifeActivity.this, mAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        // A missing extra sends type "0".
        map.put("type", String.valueOf(getIntent().getIntExtra("send_int", 0)));
        // bindToLifecycle ties the request to this activity's lifecycle.
        RetrofitHelper.Load(RetrofitHelper.getIndexAPI().getLifeList(map).compose(this.<InfoList>bindToLifecycle()), new Consumer<InfoList>() {
            @Override
            public void accept(InfoList list) throws Exception {
                // Results are appended without clearing, so every load adds to what is already
                // listed.
                mList.addAll(list.getData());
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
