package com.smart.core.cmsdata.model.v1_1;

/**
 * UploadService 的返回
 */
public class MyBaoliao extends BaseInfo {
}
