/*
 * Response for the index modules: data is a list of ColInfo entries. Each entry has an id, a
 * display name, an icon, content and several int flags that come straight from the server. Nothing
 * in this class changes them after deserialization, and no field is converted or checked here.
 */
package com.smart.core.cmsdata.model.v1_1;

import java.util.List;

/**
 * 首页模块
 */
public class ColInfoList extends BaseInfo {
    private List<ColInfo> data;

    public List<ColInfo> getData() {
        return data;
    }

    public static class ColInfo {
        private int id;
        private String name;
        private int type;
        private int style;
        private String content;
        private String icon;
        private int needreg;
        private int hasbanner;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getStyle() {
            return style;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public int getNeedreg() {
            return needreg;
        }

        public int getHasbanner() {
            return hasbanner;
        }
    }
}
