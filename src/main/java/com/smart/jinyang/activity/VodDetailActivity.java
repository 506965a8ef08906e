/*
 * Shows a video's detail through BaseDetailActivity, supplying only the activity_vod_detail
 * layout.
 */
package com.smart.jinyang.activity;

import com.smart.core.base.BaseDetailActivity;
import com.smart.jinyang.R;

/**
 * 视频详情，在 video_player 播放视频
 */
public class VodDetailActivity extends BaseDetailActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_vod_detail;
    }
}
