/*
 * Shares a title and URL as plain text. The named platform methods send a targeted ACTION_SEND
 * intent after checking that the matching app is installed, while share opens the system chooser
 * instead. Every path builds its intent in textIntent, so the message format lives in one place.
 */
package com.smart.core.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.smart.core.tools.ModulerUtil;
import com.smart.core.tools.ToastHelper;

/**
 * 分享：把标题和地址发给对应平台的应用，未安装时提示安装
 */
public class ShareTools {
    protected Context mContext;

    public ShareTools(Context context) {
        mContext = context;
    }

    public void Share_weixin(String title, String url, String img, String des, Bitmap bitmap, int id) {
        // Targets the same package as Share_weixinfriend, so both open the same app with the same
        // text.
        send("com.tencent.mm", "微信", title, url);
    }

    public void Share_weixinfriend(String title, String url, String img, String des, Bitmap bitmap, int id) {
        send("com.tencent.mm", "微信", title, url);
    }

    public void Share_qq(String title, String url, String img, String des, Bitmap bitmap, int id) {
        send("com.tencent.mobileqq", "QQ", title, url);
    }

    public void Share_qqzone(String title, String url, String img, String des, Bitmap bitmap, int id) {
        send("com.qzone", "QQ空间", title, url);
    }

    public void Share_sina(String title, String url, String img, String des, Bitmap bitmap, int id) {
        send("com.sina.weibo", "微博", title, url);
    }

    /**
     * 系统分享
     */
    public void share(String title, String url) {
        // The chooser lets the user pick any app that accepts text/plain, so no install check is
        // needed here.
        mContext.startActivity(Intent.createChooser(textIntent(title, url), "分享到"));
    }

    private void send(String packageName, String appName, String title, String url) {
        // If the app is missing, a toast names it and no intent is started.
        if (!ModulerUtil.isAvilible(mContext, packageName)) {
            ToastHelper.showToastShort("请先安装" + appName);
            return;
        }
        Intent intent = textIntent(title, url);
        // Restricting the intent to one package skips the chooser and opens that app directly.
        intent.setPackage(packageName);
        mContext.startActivity(intent);
    }

    private static Intent textIntent(String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body is the title, a space and the URL; for example, title "News" and url "u" give
        // "News u". The title also goes in as the subject.
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        return intent;
    }
}
