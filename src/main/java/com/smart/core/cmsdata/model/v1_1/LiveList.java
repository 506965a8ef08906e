/*
 * Response for live lists: data holds Live entries, each with an id, a name and a stream URL.
 */
package com.smart.core.cmsdata.model.v1_1;

import java.io.Serializable;
import java.util.List;

/**
 * 直播与音频列表
 */
public class LiveList extends BaseInfo {
    private List<Live> data;

    public List<Live> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be put into an Intent or Bundle as is.
     */
    public static class Live implements Serializable {
        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
