/*
 * Adds an audio play button to the news detail header. The header is filled through setDetail, and
 * the audio button gets the item's media URL after the base header has bound the rest.
 */
package com.smart.core.widget;

import android.content.Context;

import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;

/**
 * 带音频的新闻详情头部：NewsDetailHeaderView 加上音频播放按钮
 */
public class AudioDetailHeaderView extends NewsDetailHeaderView {
    VoiceView audio_voice;

    public AudioDetailHeaderView(Context context) {
        super(context);
    }

    @Override
    public void setDetail(NewsDetailInfo.DetailInfo detail, LoadWebListener webListener) {
        // The base header binds the shared content first; then the button is given the URL and
        // made visible.
        super.setDetail(detail, webListener);
        audio_voice.setUrl(detail.getMediaurl());
        audio_voice.setVisibility(VISIBLE);
    }
}
