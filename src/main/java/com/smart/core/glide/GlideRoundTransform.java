/*
 * Glide bitmap transformation that rounds corners with a radius fixed in pixels at construction.
 * equals, hashCode and updateDiskCacheKey all depend on the class name and radius. Glide therefore
 * treats two instances with the same radius as the same transformation in its caches, and
 * different radii as distinct.
 */
package com.smart.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.smart.core.tools.DisplayUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角图片，radius 以 dp 计
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converted to pixels once, so the radius depends on the density of the context passed in.
        radius = DisplayUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap keeps its size; only the corners are rounded, by radius pixels.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Encodes the class name followed by the radius as UTF-8; for example, a radius of 12 px
        // appends "12", so cached results for another radius never match.
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
