/*
 * Retrofit interface with one GET that returns live entries as LiveList; the filter comes in
 * through the query map.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.LiveList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LiveServive {
    /**
     * 直播列表，type 为 video 或 audio
     */
    @GET("live/list")
    Observable<LiveList> getList(@QueryMap Map<String, String> map);
}
