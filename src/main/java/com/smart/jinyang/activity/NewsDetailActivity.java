/*
 * Shows a news item detail, supplying only the layout to the base detail activity.
 */
package com.smart.jinyang.activity;

import com.smart.core.base.BaseDetailActivity;
import com.smart.jinyang.R;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends BaseDetailActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }
}
