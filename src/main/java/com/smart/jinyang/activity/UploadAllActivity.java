/*
 * Lets the user submit a titled contribution. The shared form layout is shown with its title field
 * revealed, and a submit click checks both fields, packs them with the common API parameters into
 * a multipart form and closes the page when the upload callback fires.
 */
package com.smart.jinyang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.smart.core.base.RxFrameActivity;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.jinyang.R;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 发布投稿：标题与内容上传到融媒体
 */
public class UploadAllActivity extends RxFrameActivity implements View.OnClickListener {
    private EditText mTitle;
    private EditText mContent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        View form = setFrame("发布投稿", getLayoutInflater().inflate(R.layout.layout_form, null));
        mTitle = form.findViewById(R.id.form_title);
        // ReportFragment uses the same layout without this call, so the title field is shown only
        // here.
        mTitle.setVisibility(View.VISIBLE);
        mContent = form.findViewById(R.id.form_content);
        mContent.setHint("投稿内容");
        form.findViewById(R.id.form_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isEmpty(mTitle.getText().toString()) || StringUtil.isEmpty(mContent.getText().toString())) {
            ToastHelper.showToastShort("标题和内容不能为空");
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each common request parameter goes in as its own text part, ahead of the title and
        // content parts.
        for (Map.Entry<String, String> param : RetrofitHelper.ApiParams().entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("title", mTitle.getText().toString());
        body.addFormDataPart("content", mContent.getText().toString());
        // bindToLifecycle ties the request to this activity, so finish is reached only while the
        // activity is still alive.
        RetrofitHelper.Send(RetrofitHelper.MMPUploadAPI().upLoadbaoliao(body.build()).compose(this.<BaseInfo>bindToLifecycle()), new Consumer<BaseInfo>() {
            @Override
            public void accept(BaseInfo info) throws Exception {
                finish();
            }
        });
    }
}
