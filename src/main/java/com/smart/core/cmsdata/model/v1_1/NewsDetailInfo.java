/*
 * Response for one content item: data is the item itself, and comments reuse the same DetailInfo
 * type. DetailInfo is Serializable so it can travel in an Intent. Only its isdigg and isfav fields
 * have setters, and BaseDetailActivity flips them after a successful like or favourite and redraws
 * the bottom bar from them.
 */
package com.smart.core.cmsdata.model.v1_1;

import java.io.Serializable;
import java.util.List;

/**
 * 内容详情与其评论
 */
public class NewsDetailInfo extends BaseInfo {
    private DetailInfo data;
    /**
     * 评论：title 为评论人，des 为评论内容
     */
    private List<DetailInfo> comments;

    public DetailInfo getData() {
        return data;
    }

    public List<DetailInfo> getComments() {
        return comments;
    }

    /**
     * 内容：kind 为 news 新闻、video 视频、life 生活、xwm 新闻稿；mediaurl 为音频或视频地址
     */
    public static class DetailInfo implements Serializable {
        private int id;
        private String kind;
        private String title;
        private String tags;
        private String img;
        private String des;
        private String copyfrom;
        private int hits;
        private long time;
        private String content;
        /**
         * BaseDetailActivity plays it in the player on video pages and picks the audio header for
         * it on other pages.
         */
        private String mediaurl;
        /**
         * Read as set when 1; BaseDetailActivity shows the _nor icon for 1 and toggles with 1 -
         * isdigg after the server confirms.
         */
        private int isdigg;
        /**
         * Follows the same 0 and 1 rule as isdigg, for favourites.
         */
        private int isfav;

        public int getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public String getTitle() {
            return title;
        }

        public String getTags() {
            return tags;
        }

        public String getImg() {
            return img;
        }

        public String getDes() {
            return des;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public int getHits() {
            return hits;
        }

        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getMediaurl() {
            return mediaurl;
        }

        public int getIsdigg() {
            return isdigg;
        }

        public void setIsdigg(int isdigg) {
            this.isdigg = isdigg;
        }

        public int getIsfav() {
            return isfav;
        }

        public void setIsfav(int isfav) {
            this.isfav = isfav;
        }
    }
}
