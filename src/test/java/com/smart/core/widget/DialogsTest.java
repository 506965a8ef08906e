/*
 * Drives two dialogs inside a bare Robolectric activity by clicking their views, then checks the
 * toasts, enabled and showing states, and which callbacks ran. Each callback appends a label to
 * the shared calls list, so the assertions check both what was passed on and in what order.
 */
package com.smart.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cms.CmsServer;

import com.smart.jinyang.AppTestBase;
import com.smart.jinyang.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends AppTestBase {
    /**
     * JUnit builds a fresh test instance per test method, so this list starts empty in each test
     * and its indices count callbacks from that test only.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void bindPhoneChecksSendsTheCodeAndHandsBothOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onOk records phone and code joined by a slash and onCancel records a fixed label, so
        // calls.get(0) and calls.get(1) show which button fired.
        BindPhoneDialog dialog = new BindPhoneDialog(activity, new BindPhoneDialog.BindCallBackListener() {
            @Override
            public void onOk(String phone, String code) {
                calls.add(phone + "/" + code);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        EditText phone = dialog.findViewById(R.id.updatepassword_dialog_edittext);
        EditText code = dialog.findViewById(R.id.updatepassword_dialog_edittext2);
        TextView getCode = dialog.findViewById(R.id.get_verification_code);

        // A seven-digit number is rejected by the dialog itself, so its toast is already the
        // latest one right after the click, with no wait.
        phone.setText("1380000");
        getCode.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // An eleven-digit number passes the check and the code is sent through the server, which
        // answers asynchronously; waitForToast lets that reply reach the main thread.
        phone.setText("13800000009");
        getCode.performClick();
        waitForToast("发送成功，请注意查收短信");
        // After a successful send, the get-code view is disabled.
        assertFalse(getCode.isEnabled());

        // OK with an empty code is refused with a toast and must not call onOk, otherwise
        // calls.get(0) below would hold the wrong entry.
        dialog.findViewById(R.id.updatepassword_dialog_ok).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The code is the one the server recorded for this number, so the dialog passes on exactly
        // what was sent.
        code.setText(CmsServer.sentCode("13800000009"));
        dialog.findViewById(R.id.updatepassword_dialog_ok).performClick();
        assertEquals("13800000009/" + CmsServer.sentCode("13800000009"), calls.get(0));
        dialog.findViewById(R.id.updatepassword_dialog_cancel).performClick();
        assertEquals("cancel", calls.get(1));
        // Cancel both reports through onCancel and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chooseCallsTheTappedChoiceAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each button is tapped on its own dialog, because a tap closes the dialog it was made on.
        int[] buttons = {R.id.choosedialog_one_button, R.id.choosedialog_two_button, R.id.choosedialog_three_button};
        for (int button : buttons) {
            ChooseDialog dialog = new ChooseDialog(activity, new String[]{"选择", "拍照", "相册", "取消"}, new ChooseDialog.OnCallBackListener() {
                @Override
                public void onFirst() {
                    calls.add("first");
                }

                @Override
                public void onTwo() {
                    calls.add("two");
                }

                @Override
                public void onThree() {
                    calls.add("three");
                }
            });
            dialog.show();
            // Array entry 2 appears on the second button, so the buttons show the entries that
            // follow the first one.
            assertEquals("相册", ((TextView) dialog.findViewById(R.id.choosedialog_two_button)).getText().toString());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // The order of entries here follows the order of the buttons array, one callback per tap.
        assertEquals("[first, two, three]", calls.toString());
    }
}
