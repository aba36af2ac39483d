/*
 * Sets up process-wide services in onCreate, which runs before any activity: the shared image
 * loader, and an OkHttp client whose cookie jar keeps cookies in one static in-memory list. The
 * static getOptions methods build display options for plain and rounded images. clearCookie
 * empties the same list that the jar reads and writes, and every access holds a lock on that list.
 * Cookies last only as long as the process.
 */
package com.drarivel.dianxin.party.datong;

import android.app.Application;

import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class AppApplication extends Application {

    private static AppApplication instance;
    // 内存中的cookie（登录会话）
    private static final List<Cookie> cookies = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Loader threads run at priority 3 (5 − 2) so decoding yields to the UI. Only one decoded
        // size per image URI is kept in memory. Disk files are named by the URI's MD5, in a cache
        // capped at 52,428,800 bytes (50 MB). LIFO loads the newest requests first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        // This must run before any OkHttpUtils request is executed, since every request is sent
        // through this client.
        OkHttpUtils.initClient(new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build());
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static DisplayImageOptions getOptions() {
        return optionsBuilder(R.mipmap.ic_default1v1).build();
    }

    // 圆角图片（头像）
    public static DisplayImageOptions getOptions(int radiusPx) {
        return optionsBuilder(R.mipmap.user).displayer(new RoundedBitmapDisplayer(radiusPx)).build();
    }

    // 加载中、无地址、失败时都显示 imageRes
    private static DisplayImageOptions.Builder optionsBuilder(int imageRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imageRes)
                .showImageForEmptyUri(imageRes)
                .showImageOnFail(imageRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }

    public static void clearCookie() {
        synchronized (cookies) {
            cookies.clear();
        }
    }

    private static class MemoryCookieJar implements CookieJar {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            synchronized (cookies) {
                for (Cookie cookie : list) {
                    // Any stored cookie with the same name, domain and path is dropped before the
                    // new one is added, so a resent cookie replaces its old value; e.g. a second
                    // session cookie for one host and path leaves one entry, not two.
                    Iterator<Cookie> it = cookies.iterator();
                    while (it.hasNext()) {
                        Cookie old = it.next();
                        if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                && old.path().equals(cookie.path())) {
                            it.remove();
                        }
                    }
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (cookies) {
                for (Cookie cookie : cookies) {
                    // Expired cookies stay stored but are skipped here; matches checks the domain,
                    // path and secure flag against the request URL.
                    if (cookie.expiresAt() > now && cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    }
}
