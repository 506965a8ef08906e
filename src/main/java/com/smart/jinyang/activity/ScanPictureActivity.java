/*
 * Shows full-size images in a swipeable black pager that starts at a given position. startActivity
 * packs the URL array and start index as extras, and onCreate reads them to build one ImageView
 * page per URL. The page views are created and removed as the pager needs them.
 */
package com.smart.jinyang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smart.GlideApp;
import com.smart.jinyang.R;

/**
 * 看大图：从 position 开始，左右滑动切换
 */
public class ScanPictureActivity extends AppCompatActivity {

    public static void startActivity(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, ScanPictureActivity.class);
        // The URL array must be non-null, because the adapter reads its length directly.
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] urls = getIntent().getStringArrayExtra("urls");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty array gives no pages and leaves the black pager blank.
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so identity is enough to match a page
                // to its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // Each page shows a placeholder until the image loads, then fits the whole image
                // inside the page.
                GlideApp.with(image).load(urls[position]).placeholder(R.mipmap.defaut640_360).fitCenter().into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that move out of the pager's range are removed and rebuilt when they come
                // back.
                container.removeView((View) object);
            }
        });
        // ViewPager clamps the index to the available pages, so an out-of-range position still
        // lands on a real page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
