/*
 * Fetches one image as a 200 by 200 bitmap on a background thread and keeps it for later reading.
 * The result lands in bmp only in onPostExecute, so getBmp returns null until then, and also when
 * loading fails.
 */
package com.smart.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.smart.GlideApp;

/**
 * 在后台用 Glide 取得图片的 Bitmap，作为分享的缩略图
 */
public class getImageCacheAsyncTask extends AsyncTask<String, Void, Bitmap> {
    private final Context context;
    private Bitmap bmp;

    public getImageCacheAsyncTask(Context context) {
        // Keeps the application context, so a running task holds no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            // A blocking get is allowed here because doInBackground runs off the main thread; only
            // the first URL is loaded.
            return GlideApp.with(context).asBitmap().load(urls[0]).submit(200, 200).get();
        } catch (Exception e) {
            // Any failure, including an interrupted wait, turns into a null bitmap.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        bmp = bitmap;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }
}
