/*
 * Retrofit interface with one GET for the API token; its query map takes Object values, unlike the
 * String maps of the other services here.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.Apitoken;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApitokenService {
    /**
     * 获取接口令牌
     */
    @GET("apitoken/get")
    Observable<Apitoken> getApitoken(@QueryMap HashMap<String, Object> map);
}
