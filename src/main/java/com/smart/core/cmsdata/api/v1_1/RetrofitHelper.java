/*
 * Builds Retrofit service clients on one shared OkHttp client and wraps their RxJava calls with
 * common request parameters and result handling. A static initializer creates the client once,
 * with logging, cache-control, User-Agent and Stetho interceptors and fixed timeouts. Each getter
 * then makes a fresh Retrofit instance bound to that client and a base URL. A request map can
 * start from ApiParams; the Observable a service returns is passed to Load or Send, which run it
 * on the IO scheduler and deliver results on the main thread. Cancel aborts every in-flight call
 * on the shared client.
 */
package com.smart.core.cmsdata.api.v1_1;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.smart.core.cmsdata.api.v1_1.service.ApitokenService;
import com.smart.core.cmsdata.api.v1_1.service.CircleServive;
import com.smart.core.cmsdata.api.v1_1.service.CommmonService;
import com.smart.core.cmsdata.api.v1_1.service.CreditAPI;
import com.smart.core.cmsdata.api.v1_1.service.IndexService;
import com.smart.core.cmsdata.api.v1_1.service.LiveServive;
import com.smart.core.cmsdata.api.v1_1.service.LminfolistService;
import com.smart.core.cmsdata.api.v1_1.service.MemberInfoService;
import com.smart.core.cmsdata.api.v1_1.service.MyHelpService;
import com.smart.core.cmsdata.api.v1_1.service.SignServive;
import com.smart.core.cmsdata.api.v1_1.service.StartImgService;
import com.smart.core.cmsdata.api.v1_1.service.UploadService;
import com.smart.core.cmsdata.api.v1_1.service.UserService;
import com.smart.core.cmsdata.api.v1_1.service.WeiBoUserService;
import com.smart.core.cmsdata.api.v1_1.service.WeiXinService;
import com.smart.core.cmsdata.api.v1_1.service.WeiXinUserService;
import com.smart.core.cmsdata.api.v1_1.service.XWMServive;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.User;
import com.smart.core.tools.CommonUtil;
import com.smart.core.tools.DateUtil;
import com.smart.core.tools.StringUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.jinyang.app.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * Shared by every service from CreateApi, so its interceptors, timeouts and dispatcher (used
     * by Cancel) apply to all of them; assigned only in InitOkHttpClient.
     */
    private static OkHttpClient mOkHttpClient;
    static {
        // Runs when the class loads, so the client exists before any static method can read it;
        // Cancel relies on it being non-null.
        InitOkHttpClient();
    }
    /**
     * 取消HTTP响应库的所有请求
     */
    public static void Cancel(){
        // Cancels queued and running calls of every service built by CreateApi, whichever screen
        // started them; a cancelled call ends with an IOException, so a Load subscriber that was
        // not disposed shows the network-error toast.
        mOkHttpClient.dispatcher().cancelAll();
    }
    /**
     * 根据传入的baseUrl，和api创建retrofit
     */
    private static <T> T CreateApi(Class<T> t, String baseUrl) {
        // Builds a new Retrofit on each call, so every getter returns a new service instance. The
        // base URL must end with '/', otherwise Retrofit throws IllegalArgumentException; relative
        // paths such as user/login are resolved against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(t);
    }
    /**
     * 用默认配置创建retrofit
     */
    private static <T> T CreateDefaultApi(Class<T> t, String baseUrl) {
        // Without a client set, Retrofit creates its own plain OkHttpClient, so none of the
        // interceptors, timeouts or Cancel apply to services made here.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(t);
    }
    /**
     * 获取token
     */
    public static ApitokenService GetTokenAPI() {
        // Like the other getters except the overload taking a url, this binds one service
        // interface to a fixed base URL on the shared client.
        return CreateApi(ApitokenService.class, BaseUrls.CMS_BASE_URL);
    }
    /**
     * 接口的公共参数：time 与 apitoken = md5(time + apitoken)，登录后还有 userid
     */
    public static HashMap<String, String> ApiParams() {
        // The same time string is hashed into apitoken and sent as time, so both fields come from
        // one call to getTempDate.
        String time = DateUtil.getTempDate();
        HashMap<String, String> map = new HashMap<>();
        map.put("apitoken", StringUtil.md5(time + MyApplication.getInstance().getApitoken()));
        map.put("time", time);
        User user = MyApplication.getInstance().getCurrentUser();
        // Logged-out users get only time and apitoken; userid is the numeric id as text, e.g. id
        // 42 becomes "42".
        if (user != null) {
            map.put("userid", String.valueOf(user.getId()));
        }
        // A new map is returned on each call, so callers can add fields freely; as a
        // HashMap<String, String> it fits FieldMap parameters directly but must be copied into a
        // HashMap<String, Object> for QueryMap ones.
        return map;
    }
    /**
     * 在后台请求，回到主线程：status 为 1 时交给 onSuccess，否则提示服务器的消息；请求失败时提示网络错误
     */
    public static <T extends BaseInfo> Disposable Load(Observable<T> request, final Consumer<T> onSuccess) {
        // subscribeOn moves the network work to the IO pool and observeOn moves both callbacks to
        // the main thread, so onSuccess and the toasts may touch views; disposing the returned
        // Disposable stops the callbacks.
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        // Only status 1 counts as success; any other value, e.g. 0, shows the
                        // server's message and onSuccess is not called.
                        if (result.getStatus() == 1) {
                            // If onSuccess throws, RxJava routes the exception to the error
                            // consumer below, so it appears as the network-error toast.
                            onSuccess.accept(result);
                        } else {
                            ToastHelper.showToastShort(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Covers every failure alike: no connection, timeout, non-2xx HTTP status,
                        // unparseable JSON, cancellation, and an offline request with no cached
                        // response.
                        ToastHelper.showToastShort("网络错误，请重试");
                    }
                });
    }
    /**
     * 发出操作请求：与 Load 相同，成功时也提示服务器的消息
     */
    public static <T extends BaseInfo> Disposable Send(Observable<T> request, final Consumer<T> onSuccess) {
        // Reuses Load's status check, so the server's message is shown on both outcomes: by this
        // wrapper on status 1 and by Load otherwise.
        return Load(request, new Consumer<T>() {
            @Override
            public void accept(T result) throws Exception {
                // The toast comes before onSuccess, so it still shows if onSuccess throws, which
                // then also triggers the network-error toast.
                ToastHelper.showToastShort(result.getMessage());
                onSuccess.accept(result);
            }
        });
    }
    /**
     * 初始化okHttpClient
     */
    private static void InitOkHttpClient() {
        // log拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
            }
        });
        // 只记录请求和响应头
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // The double null check under the class lock keeps a single client; called from the static
        // initializer, it runs once.
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (mOkHttpClient == null) {
                    // Application interceptors run in the order added: logging, cache control,
                    // then User-Agent, so logged request headers do not yet show the replaced
                    // User-Agent; Stetho is a network interceptor and sees the final request.
                    // Connect timeout is 20 s, read and write 10 s each.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(logInterceptor)
                            .addInterceptor(new CacheInterceptor())
                            .addNetworkInterceptor(new StethoInterceptor())
                            .retryOnConnectionFailure(true) // 设置出现错误进行重新连接。
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(new UserAgentInterceptor())
                            .build();
                }
            }
        }
    }
    /**
     * User-Agent拦截器
     */
    private static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Removing before adding leaves exactly one User-Agent header whatever the caller set;
            // OkHttp adds its default only when none is present, so this value is the one sent.
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", BaseUrls.COMMON_UA_STR)
                    .build();
            return chain.proceed(requestWithUserAgent);
        }
    }
    /**
     * 设置OkHttp缓存
     */
    private static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response;
            // Network state is read before the request to decide whether it may be answered only
            // from cache or only from the network.
            if (!CommonUtil.isNetworkAvailable(MyApplication.getInstance())) {
                // 无网络时只从缓存中读取
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            } else {
                // 有网络时只从网络获取
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            }
            // With FORCE_CACHE and nothing cached, OkHttp answers with a 504 response instead of
            // going to the network, which Load reports as the network-error toast.
            response = chain.proceed(request);
            // 响应返回后重新检查网络状态
            if (!CommonUtil.isNetworkAvailable(MyApplication.getInstance())) {
                // The network is checked again after the response; max-stale is 60 * 60 * 24 =
                // 86400 seconds, one day.
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                        .build();
            } else {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + 60 * 60)
                        .build();
            }
            return response;

        }
    }

    /**
     * 登录注册
     * @return
     */
    public static UserService LoginAPI(){
        return CreateApi(UserService.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 个人中心
     * @return
     */
    public static MemberInfoService UpdateuserAPI(){
        return CreateApi(MemberInfoService.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     *  我的信用
     * @return
     */
    public static CreditAPI getCreditAPI(){
        return CreateApi(CreditAPI.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 上传爆料
     * @return
     */
    public static UploadService getUploadAPI(){
        return CreateApi(UploadService.class, BaseUrls.CMS_UPLOAD_URL);
    }

    /**
     * 市县报与新闻网的接口
     * @return
     */
    public static LminfolistService getLminfolistAPI(){
        return CreateApi(LminfolistService.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 首页的接口，包括栏目信息
     * @return
     */
    public static IndexService getIndexAPI(){
        return CreateApi(IndexService.class, BaseUrls.CMS_BASE_URL);
    }
    /**
     * Lets the caller pick the host; url must be a full base URL ending in '/', and IndexService's
     * relative paths resolve against it.
     */
    public static IndexService getIndexAPI(String url){
        return CreateApi(IndexService.class, url);
    }
    /**
     * 图文直播
     * @return
     */
    public static LiveServive getLiveAPI(){
        return CreateApi(LiveServive.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 获取开屏图片
     * @return
     */
    public static StartImgService getImgAPI(){
        return CreateApi(StartImgService.class, BaseUrls.CMS_BASE_URL);
    }
    /**
     * APP初始化
     * @return
     */
    public static CommmonService getCommonAPI(){
        return CreateApi(CommmonService.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 签到
     * @return
     */
    public static SignServive getSignAPI(){
        return CreateApi(SignServive.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 我帮助的等接口
     * @return
     */
    public static MyHelpService getMyHelpAPI(){
        return CreateApi(MyHelpService.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 获取个人中心的接口
     * @return
     */
    public static CircleServive getCircleAPI(){
        return CreateApi(CircleServive.class, BaseUrls.CMS_BASE_URL);
    }

    /**
     * 我的爆料,上传到融媒体
     * @return
     */
    public static UploadService MMPUploadAPI(){
        // Same UploadService interface as getUploadAPI but bound to another host, so its relative
        // paths resolve there instead.
        return CreateApi(UploadService.class, BaseUrls.MMP_UPLOAD_URL);
    }
    /**
     * 我的融媒
     * @return
     */
    public static UploadService MMPMyBaoliaoAPI(){
        // A third binding of UploadService; e.g. getbaoliao's path FmpApi/Ugc/my_ugc resolves
        // against MMP_BAOLIAOLIST_URL here.
        return CreateApi(UploadService.class, BaseUrls.MMP_BAOLIAOLIST_URL);
    }
    /**
     * 取得新闻稿列表
     *
     * @return
     */
    public static XWMServive getXWMAPI() {
        // XWM_BASE_URL holds the same string as CMS_BASE_URL, so these calls reach the same host
        // as the other CMS services.
        return CreateApi(XWMServive.class, BaseUrls.XWM_BASE_URL);
    }
    /**************************第三方平台******************************************/
    /**
     * 获取微博用户信息
     *
     * @return
     */
    public static WeiBoUserService getWeiBoUserAPI(){
        // Third-party endpoints also use the shared client, so they get the custom User-Agent,
        // cache rules and timeouts; ApiParams is never added automatically, here or for any other
        // service.
        return CreateApi(WeiBoUserService.class, "https://api.weibo.com/2/");
    }

    /**
     * 获取微信access_token和refresh_token
     *
     * @return
     */
    public static WeiXinService getWeiXinTokenAPI(){
        // This base path ends in oauth2/ while getWeiXinUserAPI's stops one level higher, so each
        // interface's relative paths must match its own base.
        return CreateApi(WeiXinService.class, "https://api.weixin.qq.com/sns/oauth2/");
    }
    /**
     * 获取微信用户信息
     *
     * @return
     */
    public static WeiXinUserService getWeiXinUserAPI(){
        return CreateApi(WeiXinUserService.class, "https://api.weixin.qq.com/sns/");
    }
}
