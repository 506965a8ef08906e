/*
 * Shows the home screen as a list of modules from the server, with a fixed header row opening the
 * user's collections, comments, likes and history. Loading runs only through
 * MyApplication.whenApitokenReady. Each load replaces both the module list and the adapter's
 * names, and a row tap passes the matching module to ModulerUtil.GoModuler.
 */
package com.smart.jinyang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.ColInfoList;
import com.smart.core.tools.ModulerUtil;
import com.smart.jinyang.app.MyApplication;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：服务器的首页模块，点击交给 ModulerUtil.GoModuler；“我的”打开收藏、评论、点赞、历史
 */
public class MainActivity extends RxFrameActivity {
    /**
     * Kept in the same order as the adapter's names, so a row position maps to a module.
     */
    private List<ColInfoList.ColInfo> mModules = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        final ListView list = setFrame("金阳新闻", new ListView(this));
        // Inflating with the list as parent, without attaching, gives the row list layout params.
        TextView my = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
        my.setText("我的收藏、评论、点赞、历史");
        my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyCollectActivity.class));
            }
        });
        // The header has its own click listener, so taps on it open the collections screen.
        list.addHeaderView(my);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes a list position, so with one header position 3 maps to module
                // index 2.
                ModulerUtil.GoModuler(mModules.get(position - list.getHeaderViewsCount()), MainActivity.this);
            }
        });
        // The first load is handed to whenApitokenReady instead of being run directly.
        MyApplication.getInstance().whenApitokenReady(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        RetrofitHelper.Load(RetrofitHelper.getIndexAPI().getColInfo(RetrofitHelper.ApiParams()).compose(this.<ColInfoList>bindToLifecycle()), new Consumer<ColInfoList>() {
            @Override
            public void accept(ColInfoList colInfoList) throws Exception {
                // Clearing both lists before filling them keeps repeated loads from duplicating
                // rows.
                mModules.clear();
                mModules.addAll(colInfoList.getData());
                mAdapter.clear();
                for (ColInfoList.ColInfo module : mModules) {
                    mAdapter.add(module.getName());
                }
            }
        });
    }
}
