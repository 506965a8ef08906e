/*
 * Retrofit interface for content endpoints. Reads are GETs with a query map, while liking,
 * favouriting and commenting are form-encoded POSTs whose replies carry only the base status and
 * message. BaseDetailActivity builds each map from RetrofitHelper.ApiParams plus an id, and a
 * comment also adds content. Each call returns an Observable that does nothing until subscribed.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.ColInfoList;
import com.smart.core.cmsdata.model.v1_1.InfoList;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IndexService {
    /**
     * 首页模块
     */
    @GET("index/colinfo")
    Observable<ColInfoList> getColInfo(@QueryMap Map<String, String> map);

    /**
     * 内容详情与评论
     */
    @GET("info/detail")
    Observable<NewsDetailInfo> getDetail(@QueryMap Map<String, String> map);

    /**
     * 点赞或取消点赞
     */
    @FormUrlEncoded
    @POST("info/digg")
    Observable<BaseInfo> digg(@FieldMap Map<String, String> map);

    /**
     * 收藏或取消收藏
     */
    @FormUrlEncoded
    @POST("info/fav")
    Observable<BaseInfo> fav(@FieldMap Map<String, String> map);

    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("info/comment")
    Observable<BaseInfo> comment(@FieldMap Map<String, String> map);

    /**
     * 生活服务列表，type 为类型id
     */
    @GET("info/lifelist")
    Observable<InfoList> getLifeList(@QueryMap Map<String, String> map);
}
