/*
 * Gives simple screens a shared title-and-content layout. Subclasses call setFrame from initViews
 * to wire the back button, set the title and insert their view, while the other hooks stay empty.
 */
package com.smart.core.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.jinyang.R;

/**
 * 标题栏加内容区的页面（与 XWMTypeActivity 相同的框架）：返回键关闭页面，内容放入 seach_fl
 */
public abstract class RxFrameActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_xwmtype;
    }

    /**
     * 设置标题，content 不为 null 时放入内容区
     */
    protected <T extends View> T setFrame(String title, T content) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(title);
        // A null content leaves the area as the layout defines it, and null is returned.
        if (content != null) {
            ((FrameLayout) findViewById(R.id.seach_fl)).addView(content);
        }
        // Returned with the caller's own type, so passing a new TextView yields a TextView without
        // a cast.
        return content;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void finishLoadData() {
    }

    @Override
    public void finishLoadMoreData() {
    }
}
