/*
 * Audio playback service that registers itself with MyApplication on each start command. It
 * removes that registration when clearRadioServiceCache is invoked, so the app can reach the
 * running service through MyApplication in between.
 */
package com.smart.core.audioservice;

import android.content.Intent;

import com.smart.jinyang.app.MyApplication;

import general.smart.uicompotent.radioservice.NativeRadioService;

/**
 * 新闻音频播放服务的基类
 */

public class BaseNewsAudioService extends NativeRadioService {

    private static final String serviceName = "com.smart.jinyang.testAudioService.BaseNewsAudioService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //播放期间由应用保存此服务，停止时 clearRadioServiceCache 清空
        MyApplication.setAudioService(this);
        // Registration happens before delegating, so the application already holds the service
        // while the base class handles the command.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected final void clearRadioServiceCache() {
        //清空应用的音乐播放服务缓存
        MyApplication.setAudioService(null);
    }

}
