/*
 * Signs the user in with a name and password or through a third-party platform, and remembers the
 * credentials on request. Saved values come from the private "login" preferences when the page
 * opens. The remember toggle flips an in-memory flag shown by the checkbox icon, and only a
 * successful password login writes that flag and the credentials back. A successful login also
 * stores the returned user in MyApplication as the current user and closes the page.
 */
package com.smart.jinyang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.sdk.socialsdk.SocialLogin;
import com.smart.core.base.RxBaseActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.Register;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.jinyang.R;
import com.smart.jinyang.app.MyApplication;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 用户登录
 */
public class UserLoginActivity extends RxBaseActivity implements View.OnClickListener, SocialLogin.Listener {
    @BindView(R.id.login_username)
    EditText mUserName;
    @BindView(R.id.login_password)
    EditText mPassword;
    @BindView(R.id.remember_password)
    ImageView remember_password;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.login)
    View login;
    @BindView(R.id.registe)
    View registe;
    @BindView(R.id.menu_qq)
    ImageView menu_qq;
    @BindView(R.id.menu_weixin)
    ImageView menu_weixin;
    @BindView(R.id.menu_xinlang)
    ImageView menu_xinlang;
    @BindView(R.id.find_password)
    TextView find_password;
    /**
     * 记住的用户名和密码
     */
    private SharedPreferences mPreferences;
    /**
     * Held in memory only; it is persisted after a successful password login, so toggling it and
     * then leaving does not change what is stored.
     */
    private boolean remember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPreferences = getSharedPreferences("login", MODE_PRIVATE);
        remember = mPreferences.getBoolean("remember", false);
        // Name and password are filled in only when the last successful login had remember turned
        // on.
        if (remember) {
            mUserName.setText(mPreferences.getString("name", ""));
            mPassword.setText(mPreferences.getString("password", ""));
        }
        showRemember();
        for (View view : new View[]{back, login, registe, remember_password, menu_qq, menu_weixin, menu_xinlang}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login:
                startToLogin();
                break;
            case R.id.registe:
                startActivity(new Intent(this, UserRegisteActivity.class));
                break;
            case R.id.remember_password:
                remember = !remember;
                showRemember();
                break;
            case R.id.menu_qq:
                // Each social button passes its platform label and this activity as the listener,
                // so the outcome arrives in onResult.
                SocialLogin.authorize("QQ", this);
                break;
            case R.id.menu_weixin:
                SocialLogin.authorize("微信", this);
                break;
            case R.id.menu_xinlang:
                SocialLogin.authorize("微博", this);
                break;
        }
    }

    /**
     * 第三方登录的结果
     */
    @Override
    public void onResult(boolean success, String message) {
        // Only the message is shown; success and failure are handled the same way.
        ToastHelper.showToastShort(message);
    }

    private void showRemember() {
        // The _nor image marks the remembered state.
        remember_password.setImageResource(remember ? R.drawable.remember_image_nor : R.drawable.remember_image);
    }

    private void startToLogin() {
        // Both fields are trimmed, so input made only of whitespace counts as empty, and the
        // trimmed password is what gets hashed and saved.
        final String name = mUserName.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(password)) {
            ToastHelper.showToastShort("请输入用户名和密码");
            return;
        }
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("name", name);
        // The password is sent only as the StringUtil.md5 value of the trimmed text.
        map.put("pwd", StringUtil.md5(password));
        RetrofitHelper.Send(RetrofitHelper.LoginAPI().login(map).compose(this.<Register>bindToLifecycle()), new Consumer<Register>() {
            @Override
            public void accept(Register register) throws Exception {
                MyApplication.getInstance().setCurrentUser(register.getData());
                // With remember off, empty strings overwrite the name and password, which clears
                // any credentials saved earlier.
                mPreferences.edit()
                        .putBoolean("remember", remember)
                        .putString("name", remember ? name : "")
                        .putString("password", remember ? password : "")
                        .apply();
                finish();
            }
        });
    }

    /**
     * These base-class hooks have no work on this screen.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void finishLoadData() {
    }

    @Override
    public void finishLoadMoreData() {
    }
}
