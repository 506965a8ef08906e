/*
 * Opens several screens straight from their intents and checks what each one shows or starts next.
 * The intents are built the way callers would build them: a fragment type and title, a WapOpinion
 * object, an id, or a serialized list of lives. Most results are read from the first child of the
 * seach_fl container, from the started activity or service, or from toasts. Tests that send data
 * log in first through AppTestBase.login, because those screens act for the current user.
 */
package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.core.audioservice.BaseNewsAudioService;
import com.smart.core.cmsdata.model.v1_1.LiveList;
import com.smart.core.cmsdata.model.v1_1.WapOpinion;
import com.smart.core.creditshop.CreditActivity;
import com.smart.core.xwmcenter.XWMHomeActivity;
import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;

import general.smart.uicompotent.IJKPlayer.IJKPlayerView;

import java.io.Serializable;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DestinationsTest extends AppTestBase {

    /**
     * Returns the first child of the content container, cast to the expected type, so a screen
     * that put a different view there fails with a ClassCastException.
     */
    private static <T> T content(Activity activity, Class<T> type) {
        return type.cast(((ViewGroup) activity.findViewById(R.id.seach_fl)).getChildAt(0));
    }

    /**
     * Gson's fromJson reads strings leniently, so the single-quoted, unquoted-key JSON used below
     * parses. The ArrayList it returns is Serializable, so it can go straight into an intent
     * extra.
     */
    private static Serializable lives(String json) {
        return new Gson().<ArrayList<LiveList.Live>>fromJson(json, new TypeToken<ArrayList<LiveList.Live>>() {
        }.getType());
    }

    @Test
    public void anUnknownTypeShowsItsTitleOnly() {
        TypeinforActivity activity = open(TypeinforActivity.class, new Intent(app, TypeinforActivity.class)
                .putExtra("send_fragmenttype", "SubjectListFragment").putExtra("send_title", "专题"));
        // Only the back text and the title remain on screen when the fragment type is not
        // recognised.
        assertEquals("[返回, 专题]", texts(activity.getWindow().getDecorView()).toString());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.seach_fl)).getChildCount());
    }

    @Test
    public void aWapPageLoadsItsAddressUnlessItNeedsALogin() {
        // The two WapOpinion objects differ in the second constructor flag and in address, title
        // and last number. Only the one with that flag set is refused.
        Intent open = new Intent(app, ShowWapActivity.class).putExtra("send_object", new WapOpinion(true, false, "http://a.example/", "", "", "官网", 1));
        ShowWapActivity page = open(ShowWapActivity.class, open);
        // The WebView's shadow records the last address loaded, so this shows the page loaded the
        // object's address unchanged.
        assertEquals("http://a.example/", shadowOf(content(page, WebView.class)).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains("官网"));

        Intent gated = new Intent(app, ShowWapActivity.class).putExtra("send_object", new WapOpinion(true, true, "http://b.example/", "", "", "问政", 2));
        // Right after setup, the refused page is already finishing, has toasted and has started
        // the login screen.
        assertTrue(open(ShowWapActivity.class, gated).isFinishing());
        assertEquals("请登录后查看", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lifeListsItsTypeAndOpensTheDetail() {
        LifeActivity activity = open(LifeActivity.class, new Intent(app, LifeActivity.class).putExtra("send_int", 1));
        RecyclerView list = content(activity, RecyclerView.class);
        // Type 1 has exactly one item in the sample data, so the wait ends once that single row is
        // laid out.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("县医院门诊时间调整"));
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(LifeInfoActivity.class.getName(), detail.getComponent().getClassName());
        // 301 is the sample id of that item, passed on under the same extra key.
        assertEquals(301, detail.getIntExtra("send_int", 0));
    }

    @Test
    public void creditShowsTheUsersCredit() {
        login("jinyang", "123456");
        CreditActivity activity = open(CreditActivity.class);
        // The credit line reflects the logged-in user's balance from the server, so it can only
        // match after login.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("我的积分：120"));
    }

    @Test
    public void xwmHomeListsTheItems() {
        XWMHomeActivity activity = open(XWMHomeActivity.class);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("文明实践宣讲活动"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("志愿服务进乡村"));
    }

    @Test
    public void aContributionIsSentAndTheServersMessageShown() {
        login("jinyang", "123456");
        UploadAllActivity activity = open(UploadAllActivity.class);
        // An empty form is refused locally with a toast before any request is made, so no wait is
        // needed here.
        activity.findViewById(R.id.form_submit).performClick();
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.form_title)).setText("村道修好了");
        ((EditText) activity.findViewById(R.id.form_content)).setText("新修的村道通车了");
        // With both fields filled, the submit goes to the server. The server's reply is toasted
        // and the screen closes.
        activity.findViewById(R.id.form_submit).performClick();
        waitForToast("投稿成功，等待审核");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReportIsSentAndTheScreenCloses() {
        login("jinyang", "123456");
        TypeinforActivity activity = open(TypeinforActivity.class, new Intent(app, TypeinforActivity.class)
                .putExtra("send_fragmenttype", "ReportFragment").putExtra("send_title", "举报").putExtra("send_int", 3));
        ((EditText) activity.findViewById(R.id.form_content)).setText("广告内容");
        // Only the content is filled, and that is enough for the report to be sent and
        // acknowledged.
        activity.findViewById(R.id.form_submit).performClick();
        waitForToast("举报成功，我们会尽快处理");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void radioShowsAndPlaysTheChosenAudio() {
        // index 1 selects the second of the two entries, so the second entry's name is shown and
        // its address is played.
        Intent intent = new Intent(app, RadioPlayActivity.class).putExtra("index", 1)
                .putExtra("bean", lives("[{name:'一台',url:'http://r.example/1.mp3'},{name:'二台',url:'http://r.example/2.mp3'}]"));
        RadioPlayActivity activity = open(RadioPlayActivity.class, intent);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("二台"));
        // Playback goes through a started service whose intent carries the play action and the
        // address.
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(BaseNewsAudioService.ACTION_PLAY, play.getAction());
        assertEquals("http://r.example/2.mp3", play.getStringExtra(BaseNewsAudioService.EXTRA_URL));
    }

    @Test
    public void liveListsTheLivesAndPlaysATappedOne() {
        Intent intent = new Intent(app, LiveActivity.class).putExtra("send_object", lives("[{name:'新闻直播',url:'http://l.example/tv.m3u8'}]"));
        LiveActivity activity = open(LiveActivity.class, intent);
        ViewGroup content = content(activity, ViewGroup.class);
        // In the live screen's container, child 0 is the player and child 1 is the list, whose
        // adapter items are the live names.
        ListView list = (ListView) content.getChildAt(1);
        assertEquals("新闻直播", list.getAdapter().getItem(0));
        // Tapping position 0 hands that live's address to the player view.
        list.performItemClick(null, 0, 0);
        assertEquals("http://l.example/tv.m3u8", shadowOf((IJKPlayerView) content.getChildAt(0)).getVideoPath());
    }
}
