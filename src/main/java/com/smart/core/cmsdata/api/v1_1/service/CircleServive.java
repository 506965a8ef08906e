/*
 * Retrofit interface for the circle feed: the list is a GET with a query map and a like is a
 * form-encoded POST. The like reply holds only status and message, so FragmentCircle updates the
 * item's count and flag itself.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.CircleItem;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CircleServive {
    /**
     * 圈子动态列表
     */
    @GET("circle/list")
    Observable<CircleItem> getList(@QueryMap Map<String, String> map);

    /**
     * 点赞或取消点赞
     */
    @FormUrlEncoded
    @POST("circle/digg")
    Observable<BaseInfo> digg(@FieldMap Map<String, String> map);
}
