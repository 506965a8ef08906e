package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.MyBaoliao;
import com.smart.core.cmsdata.model.v1_1.UploadImg;
import com.smart.core.cmsdata.model.v1_1.UploadImgs;
import com.smart.core.cmsdata.model.v1_1.UploadRecord;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 爆料与文件上传接口
 */
public interface UploadService {
    /**
     * 我的爆料列表接口
     */
    @GET("FmpApi/Ugc/my_ugc")
    Observable<MyBaoliao> getbaoliao(@QueryMap HashMap<String, Object> map);
    /**
     * 全部爆料列表接口
     */
    @GET("FmpApi/Ugc/all_ugc")
    Observable<MyBaoliao> all_ugc(@QueryMap HashMap<String, Object> map);
    /**
     * 我的爆料上传接口
     */
    @POST("Api/Ugc/manuscript_add_ugc")
    Observable<BaseInfo> upLoadbaoliao(@Body MultipartBody map);



    /**
     * 上传音频文件
     */
    @POST("ApiUps/eracaudio")
    Observable<UploadRecord> upLoaderacaudio(@Body MultipartBody multipartBody);
    /**
     * 上传圈子封面图
     */
    @POST("ApiUps/zone")
    Observable<UploadImgs> upLoadzone(@Body MultipartBody multipartBody);
    /**
     * 上传用户头像
     */
    @POST("ApiUps/userface")
    Observable<UploadImg> uploaduserface(@Body MultipartBody multipartBody);


}
