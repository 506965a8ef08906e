/*
 * Response type holding only the base status and message; its nested LmData describes one column
 * by name, style and turnurl, all read-only.
 */
package com.smart.core.cmsdata.model.v1_1;

/**
 * 栏目信息
 */
public class LmInforList extends BaseInfo {

    public static class LmData {
        private String name;
        private int style;
        private String turnurl;

        public String getName() {
            return name;
        }

        public int getStyle() {
            return style;
        }

        public String getTurnurl() {
            return turnurl;
        }
    }
}
