/*
 * Holds string helpers for blank checks, MD5 hex digests, and validation of usernames and
 * passwords. The validators use isEmpty first, stop at the first failing rule, and show that
 * rule's reason through ToastHelper, so they must run where a toast can be shown.
 */
package com.smart.core.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        // Trimming first means whitespace-only text such as "  " also counts as empty.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 32位小写 md5
     */
    public static String md5(String s) {
        try {
            // The text is hashed as UTF-8, so Chinese characters give the same digest on every
            // device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits,
            // e.g. a digest starting 0x0f keeps its leading "0".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 用户名：2-32位，字母、数字、下划线或汉字，不合格时提示原因
     */
    public static boolean isUsernameOk(String name) {
        if (isEmpty(name)) {
            ToastHelper.showToastShort("用户名不能为空");
            return false;
        }
        // The length is measured on the raw string, so surrounding spaces count here and are then
        // rejected by the pattern below.
        if (name.length() < 2 || name.length() > 32) {
            ToastHelper.showToastShort("用户名长度为2-32位");
            return false;
        }
        // The whole name must match: ASCII letters, digits, underscore, or characters in the basic
        // CJK ideograph range.
        if (!name.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]+")) {
            ToastHelper.showToastShort("用户名只能包含字母、数字、下划线或汉字");
            return false;
        }
        return true;
    }

    /**
     * 密码：6-16位，不含空白，不合格时提示原因
     */
    public static boolean isPaswordOk(String password) {
        if (isEmpty(password)) {
            ToastHelper.showToastShort("密码不能为空");
            return false;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastHelper.showToastShort("密码长度为6-16位");
            return false;
        }
        // \S+ rejects any whitespace character, including tabs, so "abc def" passes the length
        // rule and fails here.
        if (!password.matches("\\S+")) {
            ToastHelper.showToastShort("密码不能包含空格");
            return false;
        }
        return true;
    }
}
