/*
 * Retrofit interface with a single GET that returns press-release lists as InfoList, taking every
 * filter from the query map.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.InfoList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface XWMServive {
    /**
     * 新闻稿列表：catid 栏目；或 my 为 apply、service、join 时为用户报名、服务、参与的
     */
    @GET("xwm/list")
    Observable<InfoList> getList(@QueryMap Map<String, String> map);
}
