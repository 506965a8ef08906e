/*
 * Stand-in for the QQ, WeChat and Weibo sign-in SDKs, which are not rebuilt: every sign-in
 * answers that the platform is not available.
 */
package com.example.sdk.socialsdk;

public class SocialLogin {
    public interface Listener {
        void onResult(boolean success, String message);
    }

    public static void authorize(String platform, Listener listener) {
        listener.onResult(false, platform + "登录暂不可用");
    }
}
