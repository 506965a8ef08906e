/*
 * Lists news releases for a column, or the current user's applied, served or joined releases.
 * Factories store the column id, banner flag and optional "my" value in the fragment arguments,
 * and request reads them back when the base list fragment asks for data.
 */
package com.smart.core.xwmcenter;

import android.os.Bundle;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.InfoList;
import com.smart.jinyang.fragment.MyCollectFragment;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 新闻稿列表：栏目 id 的内容，或参数 my（apply、service、join）为用户报名、服务、参与的；点击打开 XWMVodDetailActivity
 */
public class XWMFragment extends MyCollectFragment {

    public static XWMFragment newInstance(int id, boolean showTitle, int hasbanner) {
        return withColumn(new XWMFragment(), id, hasbanner, null);
    }

    /**
     * Generic so that each subclass factory returns its own type; a null "my" means a column list.
     */
    protected static <T extends XWMFragment> T withColumn(T fragment, int id, int hasbanner, String my) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("hasbanner", hasbanner);
        bundle.putString("my", my);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Observable<InfoList> request(HashMap<String, String> map) {
        String my = getArguments().getString("my");
        // A "my" value replaces the column filter, so user lists send no catid.
        if (my != null) {
            map.put("my", my);
        } else {
            // Column lists send the id as a string, e.g. id 12 becomes catid "12".
            map.put("catid", String.valueOf(getArguments().getInt("id")));
        }
        return RetrofitHelper.getXWMAPI().getList(map);
    }
}
