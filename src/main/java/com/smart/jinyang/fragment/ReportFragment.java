/*
 * Shows the shared form layout as a report box. The report type given to newInstance is kept in
 * the arguments. A submit click checks the text, sends it with that type and the common API
 * parameters, and closes the hosting activity when the server call's callback fires.
 */
package com.smart.jinyang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.jinyang.R;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 举报：填写原因后提交，成功后关闭页面
 */
public class ReportFragment extends Fragment {

    /**
     * The type travels in the arguments bundle, so it is restored when the fragment is recreated.
     */
    public static ReportFragment newInstance(int type) {
        ReportFragment fragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_form, container, false);
        final EditText content = view.findViewById(R.id.form_content);
        content.setHint("请填写举报原因");
        view.findViewById(R.id.form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(content.getText().toString())) {
                    ToastHelper.showToastShort("请填写举报原因");
                    return;
                }
                HashMap<String, String> map = RetrofitHelper.ApiParams();
                // The int argument is sent as its decimal string, so 3 becomes "3".
                map.put("type", String.valueOf(getArguments().getInt("type")));
                map.put("content", content.getText().toString());
                RetrofitHelper.Send(RetrofitHelper.LoginAPI().user_jubao(map), new Consumer<BaseInfo>() {
                    @Override
                    public void accept(BaseInfo info) throws Exception {
                        // The response can arrive after the fragment has left its activity, when
                        // getActivity returns null.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        });
        return view;
    }
}
