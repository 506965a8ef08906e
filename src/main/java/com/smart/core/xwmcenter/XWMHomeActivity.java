/*
 * Shows the news release center with the home release list fragment placed in the frame.
 */
package com.smart.core.xwmcenter;

import android.os.Bundle;

import com.smart.core.base.RxFrameActivity;
import com.smart.jinyang.R;

/**
 * 新闻稿中心，显示 XWMFragmnetHome
 */
public class XWMHomeActivity extends RxFrameActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {
        setFrame("新闻稿", null);
        // replace puts the home list, with column id 0, in the container, so any fragment already
        // there is swapped out.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.seach_fl, XWMFragmnetHome.newInstance(0, true))
                .commit();
    }
}
