/*
 * Reuses the shared record list, with the type argument set to zan.
 */
package com.smart.jinyang.fragment;

/**
 * 我的点赞
 */
public class MyZanFragment extends MyCollectFragment {
    public static MyZanFragment newInstance() {
        return withType(new MyZanFragment(), "zan");
    }
}
