package com.smart.core.audioservice;

import com.smart.jinyang.app.MyApplication;

import general.smart.uicompotent.radioservice.NativeRadioService;

/**
 * 新闻音频播放服务的基类
 */

public class BaseNewsAudioService extends NativeRadioService {

    private static final String serviceName = "com.smart.jinyang.testAudioService.BaseNewsAudioService";

    /**
     * Final, so subclasses cannot skip clearing the application's static service reference.
     */
    @Override
    protected final void clearRadioServiceCache() {
        //清空应用的音乐播放服务缓存
        MyApplication.setAudioService(null);
    }

}
