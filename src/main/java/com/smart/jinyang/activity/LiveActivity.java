/*
 * Plays live streams. A 220 dp player sits above a list of the stream names passed in the
 * "send_object" extra, and tapping a name plays that stream's URL in the player. Playback is
 * stopped when the activity is destroyed.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.model.v1_1.LiveList;
import com.smart.core.tools.DisplayUtil;

import general.smart.uicompotent.IJKPlayer.IJKPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播：send_object 的直播列表，点击在播放器中播放
 */
public class LiveActivity extends RxFrameActivity {
    /**
     * Created in initViews and used again in onDestroy, so initViews must run first.
     */
    private IJKPlayerView mPlayerView;

    @Override
    @SuppressWarnings("unchecked")
    public void initViews(Bundle savedInstanceState) {
        // The extra must hold a non-null list of lives, because the loop below walks it directly.
        final List<LiveList.Live> lives = (List<LiveList.Live>) getIntent().getSerializableExtra("send_object");
        LinearLayout content = setFrame("直播", new LinearLayout(this));
        content.setOrientation(LinearLayout.VERTICAL);
        mPlayerView = new IJKPlayerView(this);
        content.addView(mPlayerView, LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(this, 220));
        ListView list = new ListView(this);
        List<String> names = new ArrayList<>();
        // Names are added in list order, so a tapped position indexes lives directly.
        for (LiveList.Live live : lives) {
            names.add(live.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap sets a new path and starts again, replacing whatever was playing.
                mPlayerView.setVideoPath(lives.get(position).getUrl());
                mPlayerView.start();
            }
        });
        content.addView(list);
    }

    @Override
    public void onDestroy() {
        // Playback stops before the base teardown so the stream does not keep running after the
        // screen closes.
        mPlayerView.stopPlayback();
        super.onDestroy();
    }
}
