package com.smart.jinyang.app;

import android.os.Environment;

/**
 * 应用常量
 */
public class SmartContent {
    /**
     * Glide 磁盘缓存目录，在设备存储下
     */
    public static final String IMAGELOADER_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/jinyang/imagecache";
}
