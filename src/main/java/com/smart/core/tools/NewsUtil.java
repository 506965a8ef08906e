/*
 * Starts screens from list and menu code. It opens a column page, opens the detail screen that
 * matches an item's kind, and checks login before actions that need a user. Each method builds an
 * explicit Intent and passes ids through "send_int" extras that the target activities read.
 */
package com.smart.core.tools;

import android.content.Context;
import android.content.Intent;

import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.xwmcenter.XWMVodDetailActivity;
import com.smart.jinyang.activity.LifeInfoActivity;
import com.smart.jinyang.activity.NewsDetailActivity;
import com.smart.jinyang.activity.TypeinforActivity;
import com.smart.jinyang.activity.UserLoginActivity;
import com.smart.jinyang.activity.VodDetailActivity;
import com.smart.jinyang.app.MyApplication;

public class NewsUtil {
    /**
     * 打开栏目页，参数与 XWMTypeActivity 读取的一致
     */
    public static void GoTypeinforActivity(Context context, int id, String type, String title, int hasbanner) {
        Intent intent = new Intent(context, TypeinforActivity.class);
        intent.putExtra("send_int", id);
        intent.putExtra("send_fragmenttype", type);
        intent.putExtra("send_title", title);
        intent.putExtra("send_int_string", hasbanner);
        context.startActivity(intent);
    }

    /**
     * 按内容类型打开详情页：video 视频、life 生活、xwm 新闻稿，其余为新闻
     */
    public static void GoDetailActivity(Context context, NewsDetailInfo.DetailInfo info) {
        // The news detail screen is the default, so any other or null kind lands here. Comparing
        // the literal first keeps a null kind from throwing.
        Class<?> detail = NewsDetailActivity.class;
        if ("video".equals(info.getKind())) {
            detail = VodDetailActivity.class;
        } else if ("life".equals(info.getKind())) {
            detail = LifeInfoActivity.class;
        } else if ("xwm".equals(info.getKind())) {
            detail = XWMVodDetailActivity.class;
        }
        Intent intent = new Intent(context, detail);
        // Only the id is passed, so the detail screen has to load its own content.
        intent.putExtra("send_int", info.getId());
        context.startActivity(intent);
    }

    /**
     * 未登录时提示并打开登录页，返回 true；已登录返回 false
     */
    public static boolean GoLoginIfNeeded(Context context, String tip) {
        // A non-null current user counts as logged in; the caller then goes on with its action.
        if (MyApplication.getInstance().getCurrentUser() != null) {
            return false;
        }
        // Returning true tells the caller to stop, because the login screen has been opened in its
        // place.
        ToastHelper.showToastShort(tip);
        context.startActivity(new Intent(context, UserLoginActivity.class));
        return true;
    }
}
