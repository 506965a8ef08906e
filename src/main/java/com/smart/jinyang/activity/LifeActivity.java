package com.smart.jinyang.activity;

import android.os.Bundle;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.InfoList;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.recyclerviewbase.baseadapter.BaseRecyclerViewAdapter;
import com.smart.core.tools.NewsUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.core.widget.PowerfulRecyclerView;
import com.smart.jinyang.adapter.InfoListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生活服务：类型 send_int 的生活信息，点击打开 LifeInfoActivity
 */
public class LifeActivity extends RxFrameActivity {
    private List<NewsDetailInfo.DetailInfo> mList = new ArrayList<>();
    private InfoListAdapter mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        PowerfulRecyclerView recyclerView = setFrame("生活服务", new PowerfulRecyclerView(this, null));
        mAdapter = new InfoListAdapter(recyclerView, mList);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseRecyclerViewAdapter.BaseViewHolder holder) {
                NewsUtil.GoDetailActivity(LifeActivity.this, mAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("type", String.valueOf(getIntent().getIntExtra("send_int", 0)));
        RetrofitHelper.getIndexAPI().getLifeList(map)
                .compose(this.<InfoList>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InfoList>() {
                    @Override
                    public void accept(InfoList list) throws Exception {
                        if (list.getStatus() == 1) {
                            mList.addAll(list.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastHelper.showToastShort(list.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showToastShort("加载失败，请重试");
                    }
                });
    }
}
