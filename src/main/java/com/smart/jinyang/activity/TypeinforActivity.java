/*
 * Reuses XWMTypeActivity's screen setup, then picks a fragment from the send_fragmenttype extra: a
 * FragmentCircle or a ReportFragment goes into the seach_fl container, and any other value leaves
 * the base screen unchanged.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.smart.core.circle.FragmentCircle;
import com.smart.core.xwmcenter.XWMTypeActivity;
import com.smart.jinyang.R;
import com.smart.jinyang.fragment.ReportFragment;

/**
 * 栏目页：与 XWMTypeActivity 相同的框架与参数，另有 CircleFragment（圈子）与 ReportFragment（举报）；
 * 其他类型只显示标题
 */
public class TypeinforActivity extends XWMTypeActivity {

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base setup runs first so the seach_fl container exists before a fragment replaces
        // its content.
        super.initViews(savedInstanceState);
        Fragment fragment = null;
        // A missing extra falls back to the empty string, which matches no case, so fragment stays
        // null.
        switch (getIntent().getExtras().getString("send_fragmenttype", "")) {
            case "CircleFragment":
                fragment = new FragmentCircle();
                break;
            case "ReportFragment":
                fragment = ReportFragment.newInstance(getIntent().getExtras().getInt("send_int", 0));
                break;
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.seach_fl, fragment).commit();
        }
    }
}
