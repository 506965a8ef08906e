/*
 * Collects the fixed addresses the app talks to: base URLs that RetrofitHelper hands to Retrofit,
 * page prefixes that end in an id parameter so a news or live id is appended directly, and the
 * User-Agent string that every request on the shared client carries. XWM_BASE_URL holds the same
 * string as CMS_BASE_URL, but they are separate constants.
 */
package com.smart.core.cmsdata.api.v1_1;

public class BaseUrls {
    /**
     * 平台URL地址
     */
    public static final String CMS_BASE_URL = "https://api.media-portal.example:8201/v1_1/";
    /**
     * 文件上传URL
     */
    public static final String CMS_UPLOAD_URL = "https://upload.media-portal.example:8209/";

    /**
     * 融媒体URL地址
     */
    /**
     * 我的爆料URL
     */
    public static final String MMP_BAOLIAOLIST_URL = "https://rmt.media-portal.example:9090/";
    /**
     * Base address for MMPUploadAPI; like every base URL given to Retrofit it must end with a
     * slash, or Retrofit refuses it.
     */
    public static final String MMP_UPLOAD_URL = "https://rmt.media-portal.example:9091/";

    /**
     * APP下载URL地址
     */
    public static final String CMS_APP_URL = "http://www.media-portal.example/Show/downloadapp";
    /**
     * 新闻分享URL地址
     */
    public static final String CMS_SHARE_URL = "http://www.media-portal.example/Show/news?infoid=";
    /**
     * 直播新闻分享URL地址
     */
    public static final String CMS_LIVE_SHARE_URL = "http://www.media-portal.example/Show/live?id=";

    /**
     * 自定义User-Agent
     */
    public static final String COMMON_UA_STR="SMT Android Client/1.0";

    /**
     * 新闻稿URL地址
     */
    public static final String XWM_BASE_URL="https://api.media-portal.example:8201/v1_1/";
    /**
     * 新闻稿分享URL地址
     */
    public static final String XWM_SHARE_URL="http://www.media-portal.example/EraShow/news?infoid=";
    /**
     * 新闻稿分享WAPURL地址
     */
    public static final String XWM_WAPSHARE_URL="http://www.media-portal.example/EraShow/get_link?infoid=";




}
