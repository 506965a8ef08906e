/*
 * Stand-in for the statistics SDK, which can't be had: it records each visit to the log.
 */
package com.example.sdk.statisticssdk;

import android.util.Log;

public class StatisticsMainInit {
    public static final String TAG = "StatisticsMainInit";

    /**
     * type "0" opens the item, "1" leaves it.
     */
    public static void newsInfoVisit(String mobile, String id, String title, String tags, String type) {
        Log.i(TAG, ("0".equals(type) ? "open" : "leave") + " id=" + id + " title=" + title + " tags=" + tags + " mobile=" + mobile);
    }
}
