/*
 * Shows the user's credit in one centred TextView: setFrame puts the view in the shared frame,
 * then a lifecycle-bound request fills in the number.
 */
package com.smart.core.creditshop;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.Register;

import io.reactivex.functions.Consumer;

/**
 * 我的积分
 */
public class CreditActivity extends RxFrameActivity {
    private TextView mCredit;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // setFrame returns the same TextView it inserted, so the view can be styled after it is in
        // the layout.
        mCredit = setFrame("我的积分", new TextView(this));
        mCredit.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) takes scaled pixels, so 24 follows the user's font scale.
        mCredit.setTextSize(24);
        RetrofitHelper.Load(RetrofitHelper.getCreditAPI().getCredit(RetrofitHelper.ApiParams()).compose(this.<Register>bindToLifecycle()), new Consumer<Register>() {
            @Override
            public void accept(Register register) throws Exception {
                // For example, a credit of 120 shows as 我的积分：120.
                mCredit.setText("我的积分：" + register.getData().getCredit());
            }
        });
    }
}
