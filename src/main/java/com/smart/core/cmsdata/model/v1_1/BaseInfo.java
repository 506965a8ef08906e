/*
 * Parent of the response models here; it has no setters, so its fields get their values only from
 * deserializing a reply.
 */
package com.smart.core.cmsdata.model.v1_1;

/**
 * 接口返回的基本信息：status 为 1 表示成功，message 为服务器的提示
 */
public class BaseInfo {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
