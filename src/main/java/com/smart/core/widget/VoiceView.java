/*
 * Acts as a play/pause toggle for a news audio URL. Each click flips the local playing flag, sends
 * the matching action and the URL to BaseNewsAudioService, and updates the label. setUrl should be
 * called before the first click.
 */
package com.smart.core.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.smart.core.audioservice.BaseNewsAudioService;

/**
 * 新闻音频的播放/暂停按钮，通过 BaseNewsAudioService 播放
 */
public class VoiceView extends TextView implements View.OnClickListener {
    private String mUrl;
    /**
     * This flag is kept only in this view and is not read back from the service.
     */
    private boolean playing;

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("播放");
        setOnClickListener(this);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void onClick(View v) {
        // The flag flips before the intent is built, so the first click sends the play action.
        playing = !playing;
        Intent intent = new Intent(getContext(), BaseNewsAudioService.class);
        intent.setAction(playing ? BaseNewsAudioService.ACTION_PLAY : BaseNewsAudioService.ACTION_PAUSE);
        intent.putExtra(BaseNewsAudioService.EXTRA_URL, mUrl);
        getContext().startService(intent);
        setText(playing ? "暂停" : "播放");
    }
}
