/*
 * Shows a life-service item detail with the news detail layout and the report entry hidden.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;
import android.view.View;

import com.smart.core.base.BaseDetailActivity;
import com.smart.jinyang.R;

/**
 * 生活服务详情（没有举报）
 */
public class LifeInfoActivity extends BaseDetailActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Hidden before the base setup, the same as for the release video detail.
        findViewById(R.id.jubao_news).setVisibility(View.GONE);
        super.initViews(savedInstanceState);
    }
}
