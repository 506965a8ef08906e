/*
 * Opens XWMTypeActivity with a type name, a title and an id in its intent, then checks what it
 * lists and where a tapped row leads. The helpers are used in order: open builds the intent,
 * listed waits until an expected text appears anywhere in the window, then reads only the list's
 * texts. The tests cover a column by id, three user-specific types that first need a login, and an
 * unknown type.
 */
package com.smart.core.xwmcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;

import java.util.List;

import org.junit.Test;

public class XWMTypeActivityTest extends AppTestBase {

    private XWMTypeActivity open(String type, int id) {
        // The title extra is always the same here, which lets each test check that the title bar
        // shows it whatever the type.
        return open(XWMTypeActivity.class, new Intent(app, XWMTypeActivity.class)
                .putExtra("send_fragmenttype", type).putExtra("send_title", "新闻稿").putExtra("send_int", id));
    }

    private List<String> listed(XWMTypeActivity activity, String expected) {
        // The wait searches the whole window, but only the recycler's texts are returned, so
        // absence checks apply to the list alone.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(expected));
        return texts(activity.findViewById(R.id.recycle));
    }

    @Test
    public void aColumnListsItsItemsAndOpensTheDetail() {
        XWMTypeActivity activity = open("XWMFragmentColNews", 2);
        assertEquals("新闻稿", activity.titleview.getText().toString());
        assertTrue(listed(activity, "志愿服务进乡村").size() > 0);
        // This item exists in the sample data but not in column 2, so its absence shows the list
        // is filtered by the id extra.
        assertFalse(texts(activity.findViewById(R.id.recycle)).contains("文明实践宣讲活动"));
        RecyclerView list = activity.findViewById(R.id.recycle);
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(XWMVodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 401 is the id of the first row in column 2, handed on to the detail screen under the
        // same extra key.
        assertEquals(401, detail.getIntExtra("send_int", 0));
    }

    @Test
    public void myTypesNeedALoginThenListTheUsersItems() {
        open("XWMMyApplyFragment", 0);
        // Without a current user, the activity only toasts and lists nothing.
        waitForToast("请先登录");

        login("jinyang", "123456");
        // Each of the user types lists a different item, and each absence check shows that the
        // type decides which of the user's items appear.
        List<String> applied = listed(open("XWMMyApplyFragment", 0), "志愿服务进乡村");
        assertFalse(applied.contains("文明实践宣讲活动"));
        List<String> served = listed(open("XWMMyServiceFragment", 0), "文明实践宣讲活动");
        assertFalse(served.contains("志愿服务进乡村"));
        listed(open("XWMMyJoinFragment", 0), "文明实践宣讲活动");
    }

    @Test
    public void anUnknownTypeShowsItsTitleOnly() {
        XWMTypeActivity activity = open("XWMUnknown", 0);
        assertEquals("新闻稿", activity.titleview.getText().toString());
        // An unknown type leaves the content container without any child view.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.seach_fl)).getChildCount());
    }
}
