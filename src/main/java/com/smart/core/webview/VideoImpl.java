/*
 * Shows web video full screen. The page's custom view is laid over the whole window while the
 * WebView is hidden, and both are put back on exit. mCustomView is the single piece of state that
 * says whether full screen is active, and the two methods are meant to alternate.
 */
package com.smart.core.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 网页视频全屏：把网页给出的视频视图铺满窗口，退出时移除
 */
public class VideoImpl {
    private Activity mActivity;
    private WebView mWebView;
    private View mCustomView;
    /**
     * Kept so that leaving full screen can tell the page the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback mCallback;

    public VideoImpl(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while one view is already shown is refused at once, which tells the
        // page its new view was hidden instead of stacking two.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCallback = callback;
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hiding the WebView keeps its own player from being drawn under the full-screen view.
        mWebView.setVisibility(View.GONE);
    }

    public void onHideCustomView() {
        // Hide calls without a shown view are ignored, so repeated exits do nothing.
        if (mCustomView == null) {
            return;
        }
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mCustomView);
        // Clearing the field before notifying the page allows a new show request to be accepted
        // right away.
        mCustomView = null;
        mWebView.setVisibility(View.VISIBLE);
        mCallback.onCustomViewHidden();
    }
}
