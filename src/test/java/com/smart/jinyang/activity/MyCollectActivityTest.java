package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.smart.jinyang.AppTestBase;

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

        MyCollectActivity second = open(MyCollectActivity.class);
        app.removeALLActivity();
        assertTrue(second.isFinishing());
        assertFalse(first.get().isFinishing());
    }
}
