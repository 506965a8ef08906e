/*
 * Plays one audio stream: item "index" of the "bean" list extra, with its name as the title. It
 * starts playing as soon as the screen opens.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.model.v1_1.LiveList;
import com.smart.core.widget.VoiceView;

import java.util.List;

/**
 * 音频播放：显示并播放 bean 中第 index 个音频
 */
public class RadioPlayActivity extends RxFrameActivity {

    @Override
    @SuppressWarnings("unchecked")
    public void initViews(Bundle savedInstanceState) {
        List<LiveList.Live> beans = (List<LiveList.Live>) getIntent().getSerializableExtra("bean");
        // A missing index means the first item; the list must hold that position.
        LiveList.Live live = beans.get(getIntent().getIntExtra("index", 0));
        VoiceView voice = setFrame(live.getName(), new VoiceView(this, null));
        voice.setGravity(Gravity.CENTER);
        voice.setTextSize(20);
        voice.setUrl(live.getUrl());
        // A simulated tap flips the button to playing, so the service gets the play action without
        // a user tap.
        voice.performClick();
    }
}
