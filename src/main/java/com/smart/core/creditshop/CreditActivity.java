package com.smart.core.creditshop;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.Register;
import com.smart.core.tools.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的积分
 */
public class CreditActivity extends RxFrameActivity {
    private TextView mCredit;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCredit = setFrame("我的积分", new TextView(this));
        mCredit.setGravity(Gravity.CENTER);
        mCredit.setTextSize(24);
        RetrofitHelper.getCreditAPI().getCredit(RetrofitHelper.ApiParams())
                .compose(this.<Register>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Register>() {
                    @Override
                    public void accept(Register register) throws Exception {
                        if (register.getStatus() == 1) {
                            mCredit.setText("我的积分：" + register.getData().getCredit());
                        } else {
                            ToastHelper.showToastShort(register.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showToastShort("加载失败，请重试");
                    }
                });
    }
}
