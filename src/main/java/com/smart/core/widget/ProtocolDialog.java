/*
 * Shows the user agreement or the privacy policy in a dialog whose text is loaded from the server.
 * The dialog is returned right away with a loading message. One of two API calls, chosen by the
 * "data" argument, runs on the io scheduler, and its result or failure replaces the message on the
 * main thread.
 */
package com.smart.core.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.Agreement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 协议对话框：参数 data 为 1 显示用户服务协议，为 0 显示隐私政策，内容取自服务器
 */
public class ProtocolDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only an Integer 1 selects the agreement; any other value, including a missing one,
        // selects the privacy policy.
        boolean agreement = Integer.valueOf(1).equals(getArguments().getSerializable("data"));
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(agreement ? "用户服务协议" : "隐私政策")
                .setMessage("加载中…")
                .setPositiveButton("我知道了", null)
                .create();
        // A new map is built from the shared request parameters before being handed to the API
        // call.
        HashMap<String, Object> map = new HashMap<String, Object>(RetrofitHelper.ApiParams());
        Observable<Agreement> request = agreement ? RetrofitHelper.LoginAPI().getuseragreement(map) : RetrofitHelper.LoginAPI().getuserprivacy(map);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Agreement>() {
                    @Override
                    public void accept(Agreement result) throws Exception {
                        // Status 1 means success and shows the content; any other status shows the
                        // server's message.
                        dialog.setMessage(result.getStatus() == 1 ? result.getContent() : result.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors leave the dialog open with a failure message
                        // instead of the loading text.
                        dialog.setMessage("加载失败，请重试");
                    }
                });
        return dialog;
    }
}
