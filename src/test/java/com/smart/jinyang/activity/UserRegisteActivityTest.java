/*
 * Tests the registration screen against the test server. fill() opens a fresh screen with the
 * agreement box ticked and every field set, and requestCode() taps "get code", waits for the
 * success toast, then reads the code the server stored for that phone. One test registers a new
 * phone and logs in with it. Another breaks one input at a time and checks each refusal. The last
 * opens both agreement links and checks that the dialogs show the server's texts.
 */
package com.smart.jinyang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cms.CmsServer;

import com.smart.jinyang.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserRegisteActivityTest extends AppTestBase {

    private UserRegisteActivity fill(String name, String password, String again, String phone, String code) {
        UserRegisteActivity activity = open(UserRegisteActivity.class);
        activity.ckLogin.setChecked(true);
        activity.mUserName.setText(name);
        activity.mPassword.setText(password);
        activity.mPassword_again.setText(again);
        activity.registe_phone.setText(phone);
        activity.verification_code.setText(code);
        return activity;
    }

    private String requestCode(UserRegisteActivity activity, String phone) {
        activity.get_verification_code.performClick();
        waitForToast("发送成功，请注意查收短信");
        // The server stores the code before it answers, so once the toast has shown this returns
        // the code just sent. It gives null if no code was ever sent to that phone.
        return CmsServer.sentCode(phone);
    }

    @Test
    public void aNewPhoneRegistersWithTheSentCodeAndThatAccountLogsIn() {
        UserRegisteActivity activity = fill("newreader", "secret88", "secret88", "13900000002", "");
        String code = requestCode(activity, "13900000002");
        // After a send, the button is disabled and shows a countdown ending in "秒后重新获取".
        assertFalse(activity.get_verification_code.isEnabled());
        assertTrue(activity.get_verification_code.getText().toString().endsWith("秒后重新获取"));

        activity.verification_code.setText(code);
        activity.registe_now.performClick();
        waitForToast("注册成功，请稍后登录");
        assertTrue(activity.isFinishing());

        UserLoginActivity login = open(UserLoginActivity.class);
        login.mUserName.setText("newreader");
        login.mPassword.setText("secret88");
        login.login.performClick();
        waitFor(() -> app.getCurrentUser() != null);
        // Logging in by name finds the new account, and its mobile is the phone it was registered
        // with.
        assertEquals("13900000002", app.getCurrentUser().getMobile());
    }

    @Test
    public void refusesBadInputBeforeAndAfterTheServer() {
        // Every field starts valid and each one is broken and then restored in turn, so each toast
        // comes from the single field just changed. These toasts are read right after the click
        // without waiting, so they are shown before any server call.
        UserRegisteActivity activity = fill("reader", "secret88", "secret88", "13900000003", "123456");
        activity.ckLogin.setChecked(false);
        activity.registe_now.performClick();
        assertEquals("请先阅读并同意用户服务协议、隐私政策", ShadowToast.getTextOfLatestToast());
        activity.ckLogin.setChecked(true);

        // "a" is one character, below the 2-32 length range.
        activity.mUserName.setText("a");
        activity.registe_now.performClick();
        assertEquals("用户名长度为2-32位", ShadowToast.getTextOfLatestToast());
        activity.mUserName.setText("reader");

        activity.mPassword_again.setText("secret99");
        activity.registe_now.performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        activity.mPassword_again.setText("secret88");

        // Seven digits; the get-code button refuses the same number with the same toast.
        activity.registe_phone.setText("1390000");
        activity.registe_now.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        activity.get_verification_code.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        activity.registe_phone.setText("13900000003");

        activity.verification_code.setText("");
        activity.registe_now.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        String code = requestCode(activity, "13900000003");
        // Picks a code that surely differs from the sent one: "111111" when the sent code happens
        // to be "000000", otherwise "000000".
        activity.verification_code.setText(code.equals("000000") ? "111111" : "000000");
        activity.registe_now.performClick();
        waitForToast("验证码错误");

        // The server checks the code before the name and only deletes the code after a successful
        // registration. The failed attempt above therefore leaves the right code in place, and
        // this request gets as far as the name check, where the existing user "jinyang" is
        // refused.
        activity.mUserName.setText("jinyang");
        activity.verification_code.setText(code);
        activity.registe_now.performClick();
        waitForToast("用户名已存在");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAgreementLinksShowTheServersTexts() {
        UserRegisteActivity activity = open(UserRegisteActivity.class);
        // The test relies on the first clickable span opening the user agreement and the second
        // opening the privacy policy.
        ClickableSpan[] links = ((Spanned) activity.tvRead.getText()).getSpans(0, activity.tvRead.length(), ClickableSpan.class);
        links[0].onClick(activity.tvRead);
        assertAgreement("金阳新闻用户服务协议：请遵守法律法规，文明发言。");
        links[1].onClick(activity.tvRead);
        assertAgreement("金阳新闻隐私政策：我们仅在提供服务所需的范围内使用您的手机号。");
    }

    private void assertAgreement(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && text.equals(message()));
    }

    private static String message() {
        // Only called once the instanceof check has passed, so the latest dialog is not null here.
        // A dialog without a standard message view gives null.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
