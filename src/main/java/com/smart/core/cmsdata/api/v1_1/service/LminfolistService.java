package com.smart.core.cmsdata.api.v1_1.service;

/**
 * 暂无调用的接口
 */
public interface LminfolistService {
}
