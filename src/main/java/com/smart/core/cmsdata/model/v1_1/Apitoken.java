/*
 * Response carrying the token as a plain string in data.
 */
package com.smart.core.cmsdata.model.v1_1;

/**
 * 接口令牌，data 为 apitoken
 */
public class Apitoken extends BaseInfo {
    private String data;

    public String getData() {
        return data;
    }
}
