/*
 * Retrofit interface for the user's own records. The list is read with a GET query map, and
 * deletion is a form-encoded POST whose reply is only the base status and message.
 */
package com.smart.core.cmsdata.api.v1_1.service;

import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.InfoList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MemberInfoService {
    /**
     * 我的收藏、评论、点赞、历史，type 为 collect、comment、zan、history
     */
    @GET("member/mylist")
    Observable<InfoList> getMyList(@QueryMap Map<String, String> map);

    /**
     * 删除我的记录，ids 为逗号分隔的内容id
     */
    @FormUrlEncoded
    @POST("member/delete")
    Observable<BaseInfo> delete(@FieldMap Map<String, String> map);
}
