/*
 * A dialog that collects a phone number and an SMS verification code. Tapping the code button
 * checks that the phone field holds 11 characters, asks the server to send a code, and on success
 * starts a 60-second countdown on that button. OK checks the phone the same way and requires a
 * non-empty code, then hands both to BindCallBackListener.onOk without closing the dialog; Cancel
 * dismisses and then calls onCancel. Views and the countdown are created in onCreate, so clicks
 * work only once the dialog has been shown.
 */
package com.smart.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.tools.DateUtil;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.jinyang.R;
import com.smart.jinyang.app.MyApplication;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneDialog extends Dialog implements
        View.OnClickListener {

    private TextView mCancel, mOk;
    private EditText codeText, phoneText;
    private BindCallBackListener onBindCallBackListener;
    private TextView get_verification_code;
    /**
     * Built in onCreate on the code button and started only from the success callback of the send
     * request.
     */
    private CountDownTimerUtils mCountDownTimerUtils;//倒计时

    public BindPhoneDialog(Activity context,
                           BindCallBackListener onBindCallBackListener) {
        super(context, R.style.dialog);
        this.onBindCallBackListener = onBindCallBackListener;
        // Needs an Activity rather than a plain Context, because the screen size comes from its
        // WindowManager.
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams l = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        l.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕的70%
        l.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(l); // 设置生效
        this.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        this.setCanceledOnTouchOutside(true);
    }

    public interface BindCallBackListener {
        void onOk(String phone, String code);

        void onCancel();
    }

    /**
     * 获取验证码
     *
     * @param phone 手机
     */
    private void get_verification_code(String phone) {
        String time = DateUtil.getTempDate();
        String apitoken = MyApplication.getInstance().getApitoken();
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        map.put("target", phone);
        //apitoken等于加密的（加密是通过当前日期加上apitoken进行加密）进行md5来加密
        map.put("apitoken", StringUtil.md5(time + apitoken));
        map.put("time", time);
        // Only a success consumer is passed; nothing here reacts to a failed request, and the
        // countdown then stays idle.
        RetrofitHelper.Load(RetrofitHelper.LoginAPI().validphone(map), new Consumer<BaseInfo>() {
            @Override
            public void accept(BaseInfo info) throws Exception {
                ToastHelper.showToastShort("发送成功，请注意查收短信");
                // 开始计时
                mCountDownTimerUtils.start();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // With no listener set, every button, including the code request, does nothing.
        if (null != onBindCallBackListener) {
            switch (v.getId()) {
                case R.id.get_verification_code://获取验证码

                    // Only the character count is checked: 10 digits are rejected, but any 11
                    // characters, digits or not, pass.
                    if (StringUtil.isEmpty(phoneText.getText().toString()) || phoneText.getText().toString().length() != 11) {
                        ToastHelper.showToastShort("手机号码不正确");
                        return;
                    }

                    get_verification_code(phoneText.getText().toString());
                    break;

                // Cancel dismisses before notifying, so the listener sees a closed dialog.
                case R.id.updatepassword_dialog_cancel:
                    dismiss();
                    onBindCallBackListener.onCancel();
                    break;
                // OK never dismisses; closing the dialog after a successful bind is left to the
                // listener.
                case R.id.updatepassword_dialog_ok:
                    String phone = phoneText.getText().toString();
                    String code = codeText.getText().toString();
                    if (StringUtil.isEmpty(phone) || phone.length() != 11) {
                        ToastHelper.showToastShort("手机号码不正确");
                        return;
                    }
                    // The code is only checked for being non-empty; any length reaches onOk.
                    if (!StringUtil.isEmpty(code)) {
                        onBindCallBackListener.onOk(phone, code);
                    } else {
                        ToastHelper.showToastShort("验证码不能为空");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindphone_layout);


        TextView title = findViewById(R.id.updatepassword_dialog_title);
        title.setText("手机绑定");

        phoneText = findViewById(R.id.updatepassword_dialog_edittext);
        phoneText.setHint("电话");

        codeText = findViewById(R.id.updatepassword_dialog_edittext2);
        codeText.setHint("验证码");

        mCancel = findViewById(R.id.updatepassword_dialog_cancel);
        mCancel.setOnClickListener(this);

        mOk = findViewById(R.id.updatepassword_dialog_ok);
        mOk.setOnClickListener(this);

        get_verification_code = findViewById(R.id.get_verification_code);
        // 60000 ms total with a 1000 ms interval gives 60 ticks before the countdown ends.
        mCountDownTimerUtils = new CountDownTimerUtils(get_verification_code, 60000, 1000);

        get_verification_code.setOnClickListener(this);


    }

}
