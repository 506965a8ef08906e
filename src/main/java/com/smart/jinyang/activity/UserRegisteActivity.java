/*
 * Registration screen that collects a username, a password typed twice, an 11-character phone
 * number and an SMS code, and submits them only once the agreement checkbox is ticked. initViews
 * places the five input fields into mListET in a fixed order: 0 name, 1 password, 2 repeat, 3
 * phone, 4 code. getMaxLength, the text watchers, the focus check and startToRegiste all use that
 * index to find a field. Both network calls go through RetrofitHelper.LoginAPI and are signed with
 * an MD5 of a timestamp plus the application's apitoken. They run on the io scheduler, report on
 * the main thread and are bound to the activity lifecycle.
 */
package com.smart.jinyang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.smart.core.base.RxBaseActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.Register;
import com.smart.core.cmsdata.model.v1_1.User;
import com.smart.core.tools.DateUtil;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.core.widget.CountDownTimerUtils;
import com.smart.core.widget.ProtocolDialog;
import com.smart.jinyang.R;
import com.smart.jinyang.app.MyApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户注册
 */
public class UserRegisteActivity extends RxBaseActivity implements View.OnClickListener {

    /**
     * 当前活动的用户
     */
    private User curUser;
    /**
     * 验证码倒计时
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.registe_username)
    EditText mUserName;
    @BindView(R.id.registe_password)
    EditText mPassword;
    @BindView(R.id.registe_password_again)
    EditText mPassword_again;
    @BindView(R.id.registe_phone)
    EditText registe_phone;
    @BindView(R.id.verification_code)
    EditText verification_code;
    @BindView(R.id.registe_now)
    Button registe_now;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.get_verification_code)
    TextView get_verification_code;
    @BindView(R.id.ck_login)
    CheckBox ckLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    //填写的EditText列表
    private List<EditText> mListET = new ArrayList<EditText>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_registe;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The order of the add calls below defines the indices used everywhere else; reordering
        // them changes which length limit and which check applies to which field.
        title.setText("注册");
        //添加到EditText数组
        mListET.add(mUserName);
        mListET.add(mPassword);
        mListET.add(mPassword_again);
        mListET.add(registe_phone);
        mListET.add(verification_code);
        registe_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToRegiste();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 创建计时器 设置60秒
        mCountDownTimerUtils = new CountDownTimerUtils(get_verification_code, 60000L, 1000L);
        //添加 EditText的监听事件
        addEditTextEvent();
        // Requests a code only when the phone field (index 3) holds exactly 11 characters. A
        // 10-character or empty entry shows the "incorrect number" toast and sends nothing. The
        // characters are not checked for digits here.
        get_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(mListET.get(3).getText().toString()) && mListET.get(3).getText().toString().length() == 11)
                    get_verification_code(mListET.get(3).getText().toString());
                else
                    ToastHelper.showToastShort("手机号码不正确");


            }
        });

        // 设置协议
        inittv();

    }

    /**
     * Starts with the checkbox unticked and turns the agreement sentence into two tappable links.
     */
    private void inittv() {
        ckLogin.setChecked(false);
        String s = "我已阅读并同意《用户服务协议》、《隐私政策》";

        SpannableString spannableString = new SpannableString(s);
        // Offsets count characters of s: the lead-in before the first bracket is seven characters
        // long, so colouring starts at index 7 and runs to the end. The agreement link spans
        // [7,14) and the privacy link spans [15, end).
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), 7,
                spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementClickableSpan(), 7,
                14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyClickableSpan(), 15,
                spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        tvRead.setText(spannableString);
    }

    /**
     * Opens ProtocolDialog with 1 under the "data" argument; the privacy span below does the same
     * with 0, and that value is the only difference between the two dialogs.
     */
    class AgreementClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            ProtocolDialog protocolDialog = new ProtocolDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", 1);
            protocolDialog.setArguments(bundle);
            protocolDialog.show(getSupportFragmentManager(), "ProtocolDialog");

        }

        /**
         * Not calling super skips ClickableSpan's default link colour and underline, so the text
         * keeps the ForegroundColorSpan colour and shows no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    class PrivacyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {

            ProtocolDialog protocolDialog = new ProtocolDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", 0);
            protocolDialog.setArguments(bundle);
            protocolDialog.show(getSupportFragmentManager(), "ProtocolDialog");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void finishLoadMoreData() {

    }

    @Override
    public void finishLoadData() {

    }


    /**
     * 最大的输入长度
     */
    private int getMaxLength(int position) {
        // Indexed by mListET position: name 32, both passwords 16, phone 11, code 8, and any other
        // index 30.
        switch (position) {
            case 0:
                return 32;
            case 1:
            case 2:
                return 16;
            case 3:
                return 11;
            case 4:
                return 8;
            default:
                return 30;
        }
    }

    /*输入监听事件 */
    private void addEditTextEvent() {
        for (int i = 0; i < mListET.size(); i++) {
            // Copied into a final local so that each anonymous watcher keeps its own field index.
            final int index = i;
            mListET.get(index).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The phone field is not trimmed here; its length is checked only when a code
                    // is requested or the form is submitted.
                    if (index == 3) {
                        return;///手机号
                    }
                    int selectionStart, selectionEnd;
                    selectionStart = mListET.get(index).getSelectionStart();
                    selectionEnd = mListET.get(index).getSelectionEnd();
                    // When the text is over the limit, the character just before the cursor is
                    // removed. For example, typing a 17th character at the end of a password
                    // leaves the cursor at 17, so delete(16, 17) brings the length back to 16.
                    boolean isOutOfLength = s.length() > getMaxLength(index);
                    if (isOutOfLength) {
                        s.delete(selectionStart - 1, selectionEnd);
                        // setTextKeepState writes the trimmed text back while keeping the cursor
                        // position and other view state.
                        mListET.get(index).setTextKeepState(s);
                    }
                }
            });

            // Only the repeat-password field (index 2) gets this listener. When it loses focus,
            // its text is compared with index 1 and a toast warns of a mismatch. Nothing is
            // blocked here; startToRegiste repeats the comparison.
            if (i == 2) {
                mListET.get(index).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (!mListET.get(2).getText().toString().equals(mListET.get(1).getText().toString())) {
                                ToastHelper.showToastShort("两次密码输入不相同");
                            }
                        }
                    }
                });
            }
        }

    }


    /**
     * 执行注册操作
     */
    private void executeRegiste() {
        // The progress bar shown here is hidden by the error listener or by a non-success status;
        // on success the activity finishes instead.
        showProgressBar();
        // The same time string is sent as "time" and also mixed into the apitoken hash, so both
        // values must come from this one call.
        String time = DateUtil.getTempDate();
        //传递参数
        Map map = new HashMap();
        map.put("name", mUserName.getText().toString().trim());
        //密码
        map.put("pwd", StringUtil.md5(mPassword.getText().toString().trim()));
        map.put("apitoken", StringUtil.md5(time + MyApplication.getInstance().getApitoken()));
        map.put("time", time);
        map.put("phone", mListET.get(3).getText().toString());
        map.put("code", mListET.get(4).getText().toString());
        // bindToLifecycle disposes the subscription as the activity's lifecycle ends. The request
        // runs on io and the three listeners run on the main thread.
        RetrofitHelper.LoginAPI().phoneregister(map)
                .compose(this.<Register>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerListener, registerErrorListener, registerCompleteListener);
    }

    private Consumer<Register> registerListener = new Consumer<Register>() {
        @Override
        public void accept(Register action) throws Exception {
            // Status 1 is the only success value. Any other status shows the server's message and
            // leaves the form open for another try.
            if (action.getStatus() == 1) {
                registeOk(action);
            } else {
                hideProgressBar();
                ToastHelper.showToastShort(action.getMessage());
            }
        }
    };

    /**
     * 注册失败
     */
    private Consumer<Throwable> registerErrorListener = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Handles failures where no status arrives at all; the progress bar is hidden and the
            // form stays open.
            hideProgressBar();
            ToastHelper.showToastShort("注册失败，请重试");
        }
    };


    /**
     * 注册完成
     */
    private Action registerCompleteListener = new Action() {
        // Nothing happens on completion; all handling is done in the success and error consumers.
        @Override
        public void run() throws Exception {

        }
    };


    /**
     * 注册成功
     */
    private void registeOk(Register action) {
        // Appends a "please log in later" note to the server message and closes the screen.
        ToastHelper.showToastShort(action.getMessage() + "，请稍后登录");
        finish();
    }

    /**
     * Checks run in order and the first failure stops the submission: agreement ticked, username
     * and both passwords valid per StringUtil, passwords equal, phone of 11 characters, non-empty
     * code. The username and password failures return without a toast from this method.
     */
    private void startToRegiste() {
        if (!ckLogin.isChecked()) {
            ToastHelper.showToastShort("请先阅读并同意用户服务协议、隐私政策");
        } else if (!StringUtil.isUsernameOk(mListET.get(0).getText().toString())) {
            return;
        } else if (!StringUtil.isPaswordOk(mListET.get(1).getText().toString())) {
            return;
        } else if (!StringUtil.isPaswordOk(mListET.get(2).getText().toString())) {
            return;
        } else if (!mListET.get(1).getText().toString().equals(mListET.get(2).getText().toString())) {
            ToastHelper.showToastShort("两次密码输入不一致");
            return;
        } else if (StringUtil.isEmpty(mListET.get(3).getText().toString()) || mListET.get(3).getText().toString().length() != 11) {
            ToastHelper.showToastShort("手机号码不正确");
        } else if (StringUtil.isEmpty(mListET.get(4).getText().toString())) {
            ToastHelper.showToastShort("验证码不能为空");
        } else {
            executeRegiste();
        }
    }

    /**
     * Sends only the phone number and the signing fields. The countdown on the code button starts
     * only when the reply has status 1, so a failed request does not start it.
     */
    private void get_verification_code(String phone) {
        String time = DateUtil.getTempDate();
        HashMap map = new HashMap();
        map.put("apitoken", StringUtil.md5(time + MyApplication.getInstance().getApitoken()));
        map.put("time", time);
        map.put("phone", phone);
        RetrofitHelper.LoginAPI().getphonechecknum(map)
                .compose(this.<BaseInfo>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(codeListener, codeErrorListener, codeCompleteListener);
    }

    /**
     * 获取验证码成功
     */
    private Consumer<BaseInfo> codeListener = new Consumer<BaseInfo>() {
        @Override
        public void accept(BaseInfo action) throws Exception {
            if (action.getStatus() == 1) {
                ToastHelper.showToastShort("发送成功，请注意查收短信");
                // 开始计时
                mCountDownTimerUtils.start();
            } else {

                ToastHelper.showToastShort(action.getMessage());
            }
        }
    };


    /**
     * 获取验证码失败
     */
    private Consumer<Throwable> codeErrorListener = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Request errors only show a toast; the countdown is not started.
            ToastHelper.showToastShort("获取失败，请重试");
        }
    };


    /**
     * 获取验证码完成
     */
    private Action codeCompleteListener = new Action() {
        @Override
        public void run() throws Exception {

        }
    };

}
