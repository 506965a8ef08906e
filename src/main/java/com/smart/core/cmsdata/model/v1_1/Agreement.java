/*
 * Response whose only added field is the agreement text, read through getContent.
 */
package com.smart.core.cmsdata.model.v1_1;

/**
 * 用户协议或隐私政策
 */
public class Agreement extends BaseInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
