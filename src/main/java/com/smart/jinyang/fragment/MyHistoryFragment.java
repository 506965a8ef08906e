/*
 * Reuses the shared record list with the type argument set to history.
 */
package com.smart.jinyang.fragment;

/**
 * 浏览历史（打开过的详情）
 */
public class MyHistoryFragment extends MyCollectFragment {
    public static MyHistoryFragment newInstance() {
        return withType(new MyHistoryFragment(), "history");
    }
}
