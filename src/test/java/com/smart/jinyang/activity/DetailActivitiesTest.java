/*
 * Opens each detail activity for a sample id and checks the header, comments, player, and
 * bottom-bar actions they share through BaseDetailActivity. The header view is found inside
 * mRvComment, the comment list. openDetail returns only after that list has items and laid-out
 * children. Actions are triggered either with AppTestBase.click, which idles the looper for the
 * debouncing listener, or by calling onViewClicked directly. Effects are then read back from
 * toasts, drawable resource ids, started intents, the audio service registered in MyApplication,
 * and statistics log lines.
 */
package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.smart.core.audioservice.BaseNewsAudioService;
import com.smart.core.base.BaseDetailActivity;
import com.smart.core.widget.AudioDetailHeaderView;
import com.smart.core.widget.NewsDetailHeaderView;
import com.smart.core.xwmcenter.XWMNewsDetailHeaderView;
import com.smart.core.xwmcenter.XWMVodDetailActivity;
import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;
import com.smart.jinyang.app.MyApplication;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

public class DetailActivitiesTest extends AppTestBase {

    private <T extends BaseDetailActivity> ActivityController<T> openDetail(Class<T> type, int id) {
        // setup runs create, start and resume. The controller is returned rather than the
        // activity, so a test can later destroy the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(app, type).putExtra("send_int", id)).setup();
        // The header occupies a list item even when there are no comments, which is why an id with
        // no comments still passes this wait.
        waitFor(() -> controller.get().mRvComment.getAdapter().getItemCount() > 0 && controller.get().mRvComment.getChildCount() > 0);
        return controller;
    }

    private List<String> screenTexts(BaseDetailActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first, pre-order search that returns the first view of the requested type, the given
     * view itself included, or null when none exists.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newsShowsTitleCommentsAndRecordsTheVisit() {
        ActivityController<NewsDetailActivity> controller = openDetail(NewsDetailActivity.class, 101);
        List<String> texts = screenTexts(controller.get());
        assertTrue(texts.contains("金阳县召开春耕生产动员会"));
        assertTrue(texts.contains("春耕不等人，加油！"));
        assertEquals("1", controller.get().mTvCommentCount.getText().toString());
        // Destroying the activity is what writes the leave record, so the log is read only
        // afterwards.
        controller.destroy();
        List<ShadowLog.LogItem> visits = ShadowLog.getLogsForTag(StatisticsMainInit.TAG);
        // The first visit log line marks the open and the last one marks the leave, both tagged
        // with the id.
        assertTrue(visits.get(0).msg.startsWith("open id=101"));
        assertTrue(visits.get(visits.size() - 1).msg.startsWith("leave id=101"));
    }

    @Test
    public void videoPlaysItsVideo() {
        VodDetailActivity activity = openDetail(VodDetailActivity.class, 201).get();
        assertTrue(screenTexts(activity).contains("视频：索玛花开"));
        // The player view's shadow holds the path set on it, which shows the video address came
        // from item 201.
        assertEquals("http://www.media-portal.example/video/201.mp4", shadowOf(activity.mPlayerView).getVideoPath());
    }

    @Test
    public void xwmVideoUsesItsOwnHeader() {
        XWMVodDetailActivity activity = openDetail(XWMVodDetailActivity.class, 401).get();
        assertTrue(screenTexts(activity).contains("志愿服务进乡村"));
        // XWM items show their own header type inside the comment list, and the report button is
        // hidden.
        assertNotNull(find(activity.mRvComment, XWMNewsDetailHeaderView.class));
        assertEquals(View.GONE, activity.findViewById(R.id.jubao_news).getVisibility());
    }

    @Test
    public void lifeInfoShowsItsTitle() {
        LifeInfoActivity activity = openDetail(LifeInfoActivity.class, 301).get();
        assertTrue(screenTexts(activity).contains("县医院门诊时间调整"));
        // Item 301 has no comments, so the count reads "0" while the list still holds the header.
        assertEquals("0", activity.mTvCommentCount.getText().toString());
    }

    @Test
    public void likeCollectAndCommentNeedLoginThenFollowTheServer() {
        NewsDetailActivity activity = openDetail(NewsDetailActivity.class, 101).get();
        // Before login, the like tap toasts and starts the login screen. click idles the looper so
        // the debounce lets the tap through.
        click(activity.news_digg);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Report is also gated, with its own toast.
        click(activity.findViewById(R.id.jubao_news));
        assertEquals("登录后才能举报", ShadowToast.getTextOfLatestToast());

        login("jinyang", "123456");
        // onViewClicked is called directly, which bypasses the debounce, so taps in a row each
        // count.
        activity.onViewClicked(activity.news_digg);
        waitForToast("点赞成功");
        // The icon's resource id shows state: after a like it is the _nor drawable. After
        // collecting it is collect_image_nor, and after a second tap it returns to collect_image.
        assertEquals(R.drawable.bottom_good_image_nor, shadowOf(activity.news_digg.getDrawable()).getCreatedFromResId());
        activity.onViewClicked(activity.news_fav);
        waitForToast("收藏成功");
        assertEquals(R.drawable.collect_image_nor, shadowOf(activity.news_fav.getDrawable()).getCreatedFromResId());
        activity.onViewClicked(activity.news_fav);
        waitForToast("已取消收藏");
        assertEquals(R.drawable.collect_image, shadowOf(activity.news_fav.getDrawable()).getCreatedFromResId());

        // The comment button opens an AlertDialog. Its EditText is found by type and the positive
        // button sends the text.
        activity.onViewClicked(activity.findViewById(R.id.tv_comment));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("写得好");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count goes from the sample's one comment to two once the server accepts the new one,
        // and the new text then appears on screen.
        waitFor(() -> "2".equals(activity.mTvCommentCount.getText().toString()));
        assertTrue(screenTexts(activity).contains("写得好"));

        activity.onViewClicked(activity.findViewById(R.id.jubao_news));
        // After login, report opens a screen with the ReportFragment type instead of a toast.
        Intent report = nextStarted();
        assertEquals("ReportFragment", report.getStringExtra("send_fragmenttype"));
    }

    @Test
    public void sharesTheAddressAndOpensContentImagesAtTheirIndex() {
        NewsDetailActivity activity = openDetail(NewsDetailActivity.class, 101).get();
        activity.onViewClicked(activity.findViewById(R.id.news_share));
        Intent chooser = nextStarted();
        // Sharing starts a chooser whose EXTRA_INTENT holds the send intent. Its text is the
        // title, a space, then the item's address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("金阳县召开春耕生产动员会 http://www.media-portal.example/Show/news?infoid=101", send.getStringExtra(Intent.EXTRA_TEXT));

        NewsDetailHeaderView header = find(activity.mRvComment, NewsDetailHeaderView.class);
        click(header.findViewById(R.id.share_icon2));
        // This share icon in the header toasts instead of sharing when its target app is not
        // installed.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        String[] urls = {"http://www.media-portal.example/img/101.jpg", "http://www.media-portal.example/img/102.jpg"};
        // JSInterface is an inner class, so it is built on the header instance. openImage receives
        // the whole url list plus the tapped index.
        header.new JSInterface().openImage(urls, 1);
        // The viewer start is awaited rather than read right away, since it can arrive after
        // openImage returns.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ScanPictureActivity viewer = open(ScanPictureActivity.class, nextStarted());
        // Index 1 from openImage becomes the pager's current page.
        assertEquals(1, find(viewer.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
    }

    @Test
    public void audioPlaysAndPausesThroughTheAppsService() {
        NewsDetailActivity activity = openDetail(NewsDetailActivity.class, 102).get();
        AudioDetailHeaderView header = find(activity.mRvComment, AudioDetailHeaderView.class);
        View voice = header.findViewById(R.id.audio_voice);
        // Item 102 has audio, so its header shows the voice control.
        assertEquals(View.VISIBLE, voice.getVisibility());

        // Gives the shadow media player 60000 ms of duration and no preparation delay for this
        // address, so the service can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://www.media-portal.example/audio/102.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        voice.performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(BaseNewsAudioService.ACTION_PLAY, play.getAction());
        assertEquals("http://www.media-portal.example/audio/102.mp3", play.getStringExtra(BaseNewsAudioService.EXTRA_URL));
        // Creating the service and running the play command registers that instance as the app's
        // audio service.
        ServiceController<BaseNewsAudioService> service = Robolectric.buildService(BaseNewsAudioService.class, play).create().startCommand(0, 1);
        assertEquals(service.get(), MyApplication.getAudioService());

        voice.performClick();
        // With audio playing, the same control now sends a pause intent, and the service stays
        // registered after handling it.
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals(BaseNewsAudioService.ACTION_PAUSE, pause.getAction());
        service.withIntent(pause).startCommand(0, 2);
        assertEquals(service.get(), MyApplication.getAudioService());
        // Only the stop action clears the registered service.
        service.withIntent(new Intent(BaseNewsAudioService.ACTION_STOP)).startCommand(0, 3);
        assertNull(MyApplication.getAudioService());
    }
}
