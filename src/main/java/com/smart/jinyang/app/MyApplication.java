/*
 * Holds app-wide state: the singleton instance, the logged-in user, the playing audio service, the
 * open activities and the API token fetched once at start-up. Code that needs the token reads
 * getApitoken or registers a callback with whenApitokenReady. Callbacks queued before the token
 * arrives run in order on the main thread once a successful response comes in. A failed or
 * non-success response leaves the token null and the queued callbacks waiting, and nothing in this
 * class retries.
 */
package com.smart.jinyang.app;

import android.app.Activity;
import android.app.Application;

import com.smart.core.audioservice.BaseNewsAudioService;
import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.Apitoken;
import com.smart.core.cmsdata.model.v1_1.User;
import com.smart.core.tools.DateUtil;
import com.smart.core.tools.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * 正在播放的新闻音频服务
     */
    private static BaseNewsAudioService audioService;
    private User currentUser;
    private String apitoken;
    /**
     * Callbacks waiting for the token; the list is emptied after they run, so each one runs once.
     */
    private final List<Runnable> apitokenWaiters = new ArrayList<>();
    private final List<Activity> activities = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 启动时从服务器取得 apitoken
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", DateUtil.getTempDate());
        RetrofitHelper.GetTokenAPI().getApitoken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Apitoken>() {
                    @Override
                    public void accept(Apitoken token) throws Exception {
                        // Any status other than 1 is a refusal: its message is shown and the token
                        // stays unset.
                        if (token.getStatus() != 1) {
                            ToastHelper.showToastShort(token.getMessage());
                            return;
                        }
                        apitoken = token.getData();
                        for (Runnable waiter : apitokenWaiters) {
                            waiter.run();
                        }
                        // Cleared after the loop; callbacks added later take whenApitokenReady's
                        // immediate path because apitoken is now set.
                        apitokenWaiters.clear();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showToastShort("网络连接失败");
                    }
                });
    }

    public String getApitoken() {
        return apitoken;
    }

    /**
     * 取得 apitoken 后运行，已取得时立即运行
     */
    public void whenApitokenReady(Runnable runnable) {
        // Checked on each call, so callbacks are queued only while the first response is pending
        // or has failed.
        if (apitoken != null) {
            runnable.run();
        } else {
            apitokenWaiters.add(runnable);
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }

    public static BaseNewsAudioService getAudioService() {
        return audioService;
    }

    public static void setAudioService(BaseNewsAudioService service) {
        audioService = service;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有打开的页面
     */
    public void removeALLActivity() {
        // Loops over a copy, so the list can change, for example through removeActivity, while the
        // pages finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
