/*
 * Generic content list whose entries reuse the detail model, so list and detail screens share one
 * item type.
 */
package com.smart.core.cmsdata.model.v1_1;

import java.util.List;

/**
 * 内容列表
 */
public class InfoList extends BaseInfo {
    private List<NewsDetailInfo.DetailInfo> data;

    public List<NewsDetailInfo.DetailInfo> getData() {
        return data;
    }
}
