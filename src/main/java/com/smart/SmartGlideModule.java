/*
 * Configures Glide for the whole app. Every request decodes to ARGB_8888 and may not use hardware
 * bitmaps. The memory cache is capped at 20 MiB, and the disk cache is kept under
 * SmartContent.IMAGELOADER_CACHE_PATH with a 256 MiB limit.
 */
package com.smart;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.smart.jinyang.app.SmartContent;

/**
 * Glide's annotation processor generates the GlideApp entry point from this module, and an app may
 * declare only one AppGlideModule.
 */
@GlideModule
public final class SmartGlideModule extends AppGlideModule {

    /**
     * Glide 的配置
     *
     * @param context .
     * @param builder .
     */
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);

        // Bitmap 格式默认使用ARGB 8888，并禁用硬件位图
        builder.setDefaultRequestOptions(new RequestOptions()
                .disallowHardwareConfig()
                .format((DecodeFormat.PREFER_ARGB_8888)));

        // 全局设置  内存20M  磁盘256M
        builder.setMemoryCache(new LruResourceCache(20 * 1024 * 1024));
        /*磁盘的缓存路径*/
        builder.setDiskCache(new DiskLruCacheFactory(SmartContent.IMAGELOADER_CACHE_PATH, 256 * 1024 * 1024));
    }
}
