/*
 * Opens the web entry from the serialized WapOpinion extra in a JavaScript-enabled WebView, framed
 * under the entry's name, after any login the entry demands.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.model.v1_1.WapOpinion;
import com.smart.core.tools.NewsUtil;

/**
 * 网页模块：send_object 的地址，标题为其名称；需要登录的网页先登录
 */
public class ShowWapActivity extends RxFrameActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        WapOpinion wap = (WapOpinion) getIntent().getSerializableExtra("send_object");
        // When the entry needs login and GoLoginIfNeeded returns true, the page closes before any
        // WebView is created.
        if (wap.isNeedreg() && NewsUtil.GoLoginIfNeeded(this, "请登录后查看")) {
            finish();
            return;
        }
        WebView webView = setFrame(wap.getName(), new WebView(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(wap.getUrl());
    }
}
