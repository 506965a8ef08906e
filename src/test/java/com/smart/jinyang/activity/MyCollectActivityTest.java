/*
 * Robolectric tests for the screen that lists the logged-in user's collections, comments, history
 * and likes, one fragment per tab. The first test checks the tab set-up and that an activity drops
 * out of the app's activity list once destroyed. The other two seed server state through the app
 * or the API, then open the screen. Each tab is read through fragment(), which finds that tab's
 * fragment and waits for its adapter to reach an expected size. row() then reaches an item's view
 * so it can be clicked.
 */
package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;
import com.smart.jinyang.fragment.MyCollectFragment;
import com.smart.jinyang.fragment.MyCommnetFragment;
import com.smart.jinyang.fragment.MyHistoryFragment;
import com.smart.jinyang.fragment.MyZanFragment;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyCollectActivityTest extends AppTestBase {

    @Test
    public void opensBoundRegisteredAndUnregistersWhenDestroyed() {
        ActivityController<MyCollectActivity> first = Robolectric.buildActivity(MyCollectActivity.class).setup();
        assertEquals("收藏", first.get().mSlidingTab.getTitleView(0).getText().toString());
        assertEquals(4, first.get().mViewPager.getAdapter().getCount());
        first.destroy();

        // The first activity is destroyed before the second opens, so only the second should still
        // be in the app's list when removeALLActivity runs.
        MyCollectActivity second = open(MyCollectActivity.class);
        app.removeALLActivity();
        assertTrue(second.isFinishing());
        // The first activity is expected not to be finishing, which shows that destroying it
        // removed it from the list rather than leaving it to be finished again.
        assertFalse(first.get().isFinishing());
    }

    /**
     * Matches the exact class with == rather than isInstance, because the other tab fragments are
     * subclasses of MyCollectFragment. An instance test for MyCollectFragment.class would also
     * match them. Throws an AssertionError naming the type when no attached fragment has that
     * class.
     */
    private static <T extends MyCollectFragment> T fragment(MyCollectActivity activity, Class<T> type, int count) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                T list = type.cast(fragment);
                waitFor(() -> list.mAdapter.getItemCount() == count);
                return list;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static View row(MyCollectFragment list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen or this throws a NullPointerException.
        return ((RecyclerView) list.getView().findViewById(R.id.recycle)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * "digg" goes to the like call and any other action to the comment call. blockingFirst waits
     * for the reply, so the server already holds the change when the screen is opened.
     */
    private static void post(String action, int id, String content) {
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("id", String.valueOf(id));
        map.put("content", content);
        ("digg".equals(action) ? RetrofitHelper.getIndexAPI().digg(map) : RetrofitHelper.getIndexAPI().comment(map)).blockingFirst();
    }

    @Test
    public void listsTheUsersCollectionsCommentsAndHistoryAndOpensTheirDetails() {
        login("jinyang", "123456");
        NewsDetailActivity detail = open(NewsDetailActivity.class, new Intent(app, NewsDetailActivity.class).putExtra("send_int", 101));
        // Waits for the comment count to be filled in, which this test uses as the sign that the
        // detail has loaded, before tapping favourite.
        waitFor(() -> detail.mTvCommentCount.length() > 0);
        detail.onViewClicked(detail.news_fav);
        waitForToast("收藏成功");
        post("comment", 102, "好听");

        MyCollectActivity activity = open(MyCollectActivity.class);
        MyCollectFragment collect = fragment(activity, MyCollectFragment.class, 1);
        assertEquals("金阳县召开春耕生产动员会", collect.mAdapter.getItem(0).getTitle());
        // Tapping the one collected row should start the detail screen for item 101, the item
        // favourited above.
        click(row(collect, 0));
        Intent opened = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("send_int", 0));
        assertEquals("好听", fragment(activity, MyCommnetFragment.class, 2).mAdapter.getItem(1).getDes());
        // The only detail opened in this test is item 101, so it is the single history entry.
        assertEquals(101, fragment(activity, MyHistoryFragment.class, 1).mAdapter.getItem(0).getId());
    }

    @Test
    public void editModeDeletesCheckedThenAllAndPagingLeavesIt() {
        login("jinyang", "123456");
        post("digg", 101, "");
        post("digg", 102, "");
        // send_int 2 picks the starting page; the zan fragment is found among all attached
        // fragments either way.
        MyCollectActivity activity = open(MyCollectActivity.class, new Intent(app, MyCollectActivity.class).putExtra("send_int", 2));
        MyZanFragment zan = fragment(activity, MyZanFragment.class, 2);

        click(activity.collect_edit);
        assertEquals("取消", activity.collect_edit.getText().toString());
        assertEquals(View.VISIBLE, zan.getView().findViewById(R.id.check_rl).getVisibility());
        // In edit mode, tapping a row checks it rather than opening it.
        View row = row(zan, 0);
        click(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_check).getVisibility());
        click(zan.getView().findViewById(R.id.delete_more));
        waitFor(() -> zan.mAdapter.getItemCount() == 1);
        // The server lists likes newest first, walking its insertion-ordered set backwards. 102
        // was liked after 101, so row 0 was 102, and deleting the checked row leaves 101.
        assertEquals(101, zan.mAdapter.getItem(0).getId());
        // delete_all empties the list without any row being checked.
        click(zan.getView().findViewById(R.id.delete_all));
        waitFor(() -> zan.mAdapter.getItemCount() == 0);

        click(activity.collect_edit);
        assertEquals("编辑", activity.collect_edit.getText().toString());
        // Edit mode is entered again so the page change can be checked to leave it. The label
        // should return to "编辑" and the check bar should be hidden without the button being
        // tapped.
        click(activity.collect_edit);
        activity.mViewPager.setCurrentItem(0);
        assertEquals("编辑", activity.collect_edit.getText().toString());
        assertEquals(View.GONE, zan.getView().findViewById(R.id.check_rl).getVisibility());
    }
}
