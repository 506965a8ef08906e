/*
 * Tests the login screen against the test server. A correct login with "remember password" ticked
 * sets the app's current user and closes the screen, and a later login screen comes up with the
 * name and password filled in. A wrong password shows the error toast, leaves no user and keeps
 * the screen open. The remaining buttons are then checked: WeChat sign-in, registration and back.
 */
package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smart.jinyang.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserLoginActivityTest extends AppTestBase {

    @Test
    public void logsInRemembersAndCloses() {
        UserLoginActivity activity = open(UserLoginActivity.class);
        activity.mUserName.setText("jinyang");
        activity.mPassword.setText("123456");
        activity.remember_password.performClick();
        activity.login.performClick();
        waitFor(() -> app.getCurrentUser() != null);
        assertEquals("jinyang", app.getCurrentUser().getName());
        assertTrue(activity.isFinishing());

        // A new screen opened after the first has finished must take both fields from what was
        // remembered.
        UserLoginActivity again = open(UserLoginActivity.class);
        assertEquals("jinyang", again.mUserName.getText().toString());
        assertEquals("123456", again.mPassword.getText().toString());
    }

    @Test
    public void refusesAWrongPasswordAndOffersOtherWays() {
        UserLoginActivity activity = open(UserLoginActivity.class);
        activity.mUserName.setText("jinyang");
        activity.mPassword.setText("wrong1");
        activity.login.performClick();
        waitForToast("用户名或密码错误");
        assertNull(app.getCurrentUser());
        assertFalse(activity.isFinishing());

        activity.menu_weixin.performClick();
        // Compared straight after the click without waiting, because the social sign-in stub
        // answers at once with the platform name followed by "登录暂不可用".
        assertEquals("微信登录暂不可用", ShadowToast.getTextOfLatestToast());
        activity.registe.performClick();
        assertEquals(UserRegisteActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
