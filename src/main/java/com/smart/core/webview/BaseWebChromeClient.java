/*
 * Forwards the WebView's full-screen video requests to a VideoImpl, which does the actual view
 * swapping. The VideoImpl passed in must be non-null, because both callbacks call it directly.
 */
package com.smart.core.webview;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * 支持网页视频全屏的 WebChromeClient
 */
public class BaseWebChromeClient extends WebChromeClient {
    private VideoImpl mVideo;

    public BaseWebChromeClient(VideoImpl video) {
        mVideo = video;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mVideo.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mVideo.onHideCustomView();
    }
}
