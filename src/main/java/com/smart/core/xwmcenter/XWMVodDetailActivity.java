/*
 * Shows a news release video detail. It supplies the video layout, hides the report entry, builds
 * an XWMNewsDetailHeaderView header from the loaded detail, and points sharing at the release
 * share URL. The base detail activity calls these hooks.
 */
package com.smart.core.xwmcenter;

import android.os.Bundle;
import android.view.View;

import com.smart.core.base.BaseDetailActivity;
import com.smart.core.cmsdata.api.v1_1.BaseUrls;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.jinyang.R;

/**
 * 新闻稿视频详情（没有举报），头部为 XWMNewsDetailHeaderView
 */
public class XWMVodDetailActivity extends BaseDetailActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_vod_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The report entry is hidden before the base setup runs.
        findViewById(R.id.jubao_news).setVisibility(View.GONE);
        super.initViews(savedInstanceState);
    }

    @Override
    protected View makeHeader(NewsDetailInfo.DetailInfo detail) {
        XWMNewsDetailHeaderView header = new XWMNewsDetailHeaderView(this);
        // No web-load listener is passed, so the header gets null for it.
        header.setDetail(detail, null);
        return header;
    }

    @Override
    protected String getShareUrl() {
        // The share link is the release share base followed by the detail id from the base class.
        return BaseUrls.XWM_SHARE_URL + id;
    }
}
