/*
 * Checks MainActivity's module list, which sits as a ListView at the first child of seach_fl. The
 * list shows server modules, opens a tapped one, and falls back to a single entry when loading
 * fails. The failure cases are a rejected api token, set through reflection, and no active
 * network. Each failure surfaces as a toast, and the list keeps only its one initial entry.
 */
package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.smart.core.xwmcenter.XWMHomeActivity;
import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;

import java.lang.reflect.Field;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    private ListView modules(MainActivity activity) {
        return (ListView) ((android.view.ViewGroup) activity.findViewById(R.id.seach_fl)).getChildAt(0);
    }

    @Test
    public void showsTheServersModulesAndOpensATappedOne() {
        MainActivity activity = open(MainActivity.class);
        ListView list = modules(activity);
        // Before the server answers, the list holds one entry, so a count above one means the
        // modules have arrived. The sample data gives twelve.
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("金阳官网", list.getAdapter().getItem(1));
        assertEquals("新闻稿中心", list.getAdapter().getItem(6));

        // Position 6 is the "新闻稿中心" module and opens XWMHomeActivity through the list's item
        // click.
        list.performItemClick(null, 6, 6);
        assertEquals(XWMHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Row 0 handles taps with a listener on its own view, so a freshly built row view is
        // clicked instead of using performItemClick.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(MyCollectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRequestSignedWithAWrongTokenShowsTheServersRefusal() throws Exception {
        // apitoken is private on the application, so reflection replaces it with a value the
        // server refuses.
        Field token = app.getClass().getDeclaredField("apitoken");
        token.setAccessible(true);
        token.set(app, "stale-token");
        MainActivity activity = open(MainActivity.class);
        waitForToast("apitoken错误");
        // The refusal message from the server becomes the toast, and the list keeps only its
        // initial entry.
        assertEquals(1, modules(activity).getAdapter().getCount());
    }

    @Test
    public void withTheNetworkDownTheRequestStaysOffTheServer() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app fails before sending the request and shows its own
        // network-error toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = open(MainActivity.class);
        waitForToast("网络错误，请重试");
        assertEquals(1, modules(activity).getAdapter().getCount());
    }
}
