/*
 * Stand-in for the native ijkplayer view, which can't be had: it plays a URL through
 * android.widget.VideoView (setVideoPath, start, stopPlayback).
 */
package general.smart.uicompotent.IJKPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IJKPlayerView extends VideoView {
    public IJKPlayerView(Context context) {
        super(context);
    }

    public IJKPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
