/*
 * Turns relative paths into absolute URLs on a base host, and leaves full http(s) URLs and null
 * unchanged.
 */
package com.drarivel.dianxin.party.datong.commom.utils;

import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;

public class MyStringUtils {

    // 服务器文件地址的主机部分，如 https://203.0.113.10:8088
    private static final String FILE_HOST = NetworkUrlCenter.FILE.substring(0,
            NetworkUrlCenter.FILE.indexOf('/', NetworkUrlCenter.FILE.indexOf("//") + 2));

    /**
     * 完整的http(s)地址原样返回，相对路径拼上文件服务器地址
     */
    public static String isHttpUrl(String url) {
        // The base is the scheme, host and port of NetworkUrlCenter.FILE, cut at its first slash
        // after "//".
        return isHttpUrl(url, FILE_HOST);
    }

    public static String isHttpUrl(String url, String baseUrl) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return base + (url.startsWith("/") ? url : "/" + url);
    }
}
