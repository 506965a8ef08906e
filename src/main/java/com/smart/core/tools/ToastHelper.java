/*
 * Shows a short toast from anywhere without a caller context.
 */
package com.smart.core.tools;

import android.widget.Toast;

import com.smart.jinyang.app.MyApplication;

/**
 * 全局提示
 */
public class ToastHelper {
    public static void showToastShort(String text) {
        // Using the application instance means the toast does not depend on an activity that may
        // already be finishing.
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
