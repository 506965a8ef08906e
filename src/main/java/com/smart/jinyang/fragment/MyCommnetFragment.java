/*
 * Reuses the shared record list with the type argument set to comment.
 */
package com.smart.jinyang.fragment;

/**
 * 我的评论
 */
public class MyCommnetFragment extends MyCollectFragment {
    public static MyCommnetFragment newInstance() {
        return withType(new MyCommnetFragment(), "comment");
    }
}
