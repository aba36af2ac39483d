/*
 * Creates a thumbnail Bitmap for a media file by calling android.media.MediaMetadataRetriever
 * through reflection, looking the class and its methods up by name at run time. It chooses the
 * frame call by platform level, prefers embedded artwork that decodes, releases the retriever in a
 * finally block and returns null on any failure.
 */
package com.drarivel.dianxin.party.datong.commom.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Util {


    /**
     * Errors thrown inside setDataSource or the frame calls arrive wrapped in
     * InvocationTargetException and are logged, while unchecked exceptions raised directly are
     * dropped without logging.
     */
    @SuppressLint("NewApi")
    public static Bitmap createVideoThumbnail(String filePath) {
        Bitmap bitmap = null;

        Class<?> clazz = null;
        Object instance = null;
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();

            Method method = clazz.getMethod("setDataSource",
                    String.class);
            method.invoke(instance, filePath);

            // Level 9 and below use captureFrame; newer levels try the embedded artwork first,
            // then getFrameAtTime with no arguments.
            if (Build.VERSION.SDK_INT <= 9) {
                bitmap = (Bitmap) clazz.getMethod("captureFrame").invoke(
                        instance);
            } else {
                byte[] data = (byte[]) clazz.getMethod("getEmbeddedPicture")
                        .invoke(instance);
                if (data != null) {
                    bitmap = BitmapFactory
                            .decodeByteArray(data, 0, data.length);
                    // The finally block still releases the retriever on this early return.
                    if (bitmap != null)
                        return bitmap;
                }
                bitmap = (Bitmap) clazz.getMethod("getFrameAtTime").invoke(
                        instance);

            }
        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } catch (InstantiationException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (InvocationTargetException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (ClassNotFoundException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (NoSuchMethodException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } catch (IllegalAccessException e) {
            Log.e("TAG", "createVideoThumbnail", e);
        } finally {
            // Errors from release are ignored so they cannot replace the result.
            try {
                if (instance != null) {
                    clazz.getMethod("release").invoke(instance);
                }
            } catch (Exception ignored) {
            }
        }

        return bitmap;
    }


}
