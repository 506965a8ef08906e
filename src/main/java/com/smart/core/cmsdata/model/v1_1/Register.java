/*
 * Response whose data is the user; CreditActivity reads the credit from it.
 */
package com.smart.core.cmsdata.model.v1_1;

/**
 * 注册、登录与用户信息的返回，data 为用户
 */
public class Register extends BaseInfo {
    private User data;

    public User getData() {
        return data;
    }
}
