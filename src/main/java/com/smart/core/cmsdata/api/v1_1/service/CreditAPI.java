/*
 * Retrofit interface with one GET for the user's credit, which CreditActivity reads from the
 * returned user.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.Register;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CreditAPI {
    /**
     * 我的积分，data 为带积分的用户
     */
    @GET("credit/get")
    Observable<Register> getCredit(@QueryMap Map<String, String> map);
}
