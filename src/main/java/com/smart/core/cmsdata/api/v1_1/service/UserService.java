/*
 * Declares the account endpoints as a Retrofit interface; RetrofitHelper.LoginAPI binds it to
 * CMS_BASE_URL, so each path here is relative to that base. @FormUrlEncoded POST methods send
 * their map as form fields in the body, while GET methods send theirs as query parameters;
 * Retrofit rejects a null value in either kind of map. Each method returns a cold Observable, so
 * nothing is sent until it is subscribed, for example through RetrofitHelper.Load.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.Agreement;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.Register;
import com.smart.core.cmsdata.model.v1_1.User;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The FieldMap methods accept the map from RetrofitHelper.ApiParams directly; the QueryMap methods
 * declare HashMap<String, Object>, so its entries must first be copied into such a map.
 */
public interface UserService {
    /**
     * 用户注册接口
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Register> register(@FieldMap Map<String, String> map);
    /**
     * 用戶登錄接口
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Register> login(@FieldMap Map<String, String> map);
    /**
     * 获取用户基本信息接口
     */
    @GET("user/userinfo")
    Observable<User> getInfo(@QueryMap HashMap<String, Object> map);
    /**
     * 登录验证码接口
     */
    @GET("user/getphonechecknum")
    Observable<BaseInfo> getphonechecknum(@QueryMap HashMap<String, Object> map);
    /**
     * 手机号码注册接口
     */
    @FormUrlEncoded
    @POST("user/phoneregister")
    Observable<Register> phoneregister(@FieldMap Map<String, String> map);
    /**
     * 手机验证码接口
     */
    @FormUrlEncoded
    @POST("user/validphone")
    Observable<BaseInfo> validphone(@FieldMap Map<String, String> map);
    /**
     * 获取用戶协议
     */
    @GET("user/getuseragreement")
    Observable<Agreement> getuseragreement(@QueryMap HashMap<String, Object> map);
    /**
     * 获取用戶隐私
     */
    @GET("user/getuserprivacy")
    Observable<Agreement> getuserprivacy(@QueryMap HashMap<String, Object> map);
    /**
     * 微博登录接口
     */
    @FormUrlEncoded
    @POST("user/sinalogin")
    Observable<Register> sinalogin(@FieldMap Map<String, String> map);
    /**
     * QQ登录接口
     */
    @FormUrlEncoded
    @POST("user/qqlogin")
    Observable<Register> qqlogin(@FieldMap Map<String, String> map);
    /**
     * 微信登录接口
     */
    @FormUrlEncoded
    @POST("user/wxlogin")
    Observable<Register> wxlogin(@FieldMap Map<String, String> map);
    /**
     * 用户代理接口
     */
    @GET("subsys/agent/useragent")
    Observable<BaseInfo> useragent(@QueryMap HashMap<String, Object> map);
    /**
     * 举报接口
     */
    @FormUrlEncoded
    @POST("User_new/user_jubao")
    Observable<BaseInfo> user_jubao(@FieldMap Map<String, String> map);


}
