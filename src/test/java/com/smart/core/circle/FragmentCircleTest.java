/*
 * Robolectric tests for the circle feed. Each test opens TypeinforActivity with circle extras,
 * waits until the feed holds two rows, then drives CircleAdapter's view holders directly. Row 0 is
 * an image post and row 1 a video post. The tests check their bound fields, the login gate on
 * liking and reporting, how the like count and icon toggle, and the intents started from image and
 * video taps.
 */
package com.smart.core.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;
import com.smart.jinyang.activity.ScanPictureActivity;
import com.smart.jinyang.activity.TypeinforActivity;
import com.smart.jinyang.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FragmentCircleTest extends AppTestBase {

    private RecyclerView openFeed() {
        TypeinforActivity activity = open(TypeinforActivity.class, new Intent(app, TypeinforActivity.class)
                .putExtra("send_fragmenttype", "FragmentCircle").putExtra("send_title", "金阳圈子"));
        // The wait needs exactly two children, so both rows are bound before any holder is looked
        // up.
        waitFor(() -> activity.findViewById(R.id.recycle) != null && ((RecyclerView) activity.findViewById(R.id.recycle)).getChildCount() == 2);
        return activity.findViewById(R.id.recycle);
    }

    private static <T> T holder(RecyclerView feed, int position, Class<T> type) {
        // Throws ClassCastException when the row at that position has another holder type, so a
        // wrong row type fails the test.
        return type.cast(feed.findViewHolderForAdapterPosition(position));
    }

    @Test
    public void showsPostsInTheirRowTypes() {
        RecyclerView feed = openFeed();
        CircleAdapter.CircleItemViewHolder images = holder(feed, 0, CircleAdapter.CircleItemViewHolder.class);
        assertEquals("金阳小编", images.nickname.getText().toString());
        // The image post carries three image URLs, so its grid adapter reports three cells.
        assertEquals(3, images.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, images.topLabel.getVisibility());
        assertEquals("3", images.digg.getText().toString());
        CircleAdapter.CircleVodViewHolder video = holder(feed, 1, CircleAdapter.CircleVodViewHolder.class);
        assertEquals("彝乡青年", video.nickname.getText().toString());
        assertEquals(View.GONE, video.topLabel.getVisibility());
    }

    @Test
    public void zanNeedsLoginThenCountsAndTogglesTheIcon() {
        RecyclerView feed = openFeed();
        // While logged out, a like click only shows a toast and starts the login screen.
        holder(feed, 0, CircleAdapter.CircleItemViewHolder.class).dianzan.performClick();
        assertEquals("登录后才能点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("jinyang", "123456");
        // Holders are looked up again after each click, because a change notification can bind the
        // row to a different holder.
        holder(feed, 0, CircleAdapter.CircleItemViewHolder.class).dianzan.performClick();
        waitFor(() -> "4".equals(holder(feed, 0, CircleAdapter.CircleItemViewHolder.class).digg.getText().toString()));
        // The filled icon is identified by the drawable resource its background was created from.
        assertEquals(R.drawable.bottom_good_image_nor, shadowOf(holder(feed, 0, CircleAdapter.CircleItemViewHolder.class).dianzan.getBackground()).getCreatedFromResId());
        // A second click undoes the like, taking the count back from 4 to 3.
        holder(feed, 0, CircleAdapter.CircleItemViewHolder.class).dianzan.performClick();
        waitFor(() -> "3".equals(holder(feed, 0, CircleAdapter.CircleItemViewHolder.class).digg.getText().toString()));
    }

    @Test
    public void imagesOpenTheViewerAtTheirIndexAndTheVideoCoverPlays() {
        RecyclerView feed = openFeed();
        CircleAdapter.CircleItemViewHolder images = holder(feed, 0, CircleAdapter.CircleItemViewHolder.class);
        // getView with a null convertView builds a fresh cell whose click listener reports
        // position 2 with the whole URL list.
        images.gridView.getAdapter().getView(2, null, images.gridView).performClick();
        Intent viewer = nextStarted();
        assertEquals(ScanPictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("position", 0));
        assertEquals("http://www.media-portal.example/img/c3.jpg", viewer.getStringArrayExtra("urls")[2]);

        holder(feed, 1, CircleAdapter.CircleVodViewHolder.class).videoLayout.performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("http://www.media-portal.example/video/c2.mp4", play.getDataString());
    }

    @Test
    public void reportWhenLoggedOutGoesToLogin() {
        RecyclerView feed = openFeed();
        holder(feed, 1, CircleAdapter.CircleVodViewHolder.class).reportButton.performClick();
        assertEquals("登录后才能举报", ShadowToast.getTextOfLatestToast());
        assertTrue(nextStarted().getComponent().getClassName().endsWith("UserLoginActivity"));
    }
}
