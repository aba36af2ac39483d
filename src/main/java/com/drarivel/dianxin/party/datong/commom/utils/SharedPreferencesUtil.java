/*
 * Stores any Serializable object as a Base64 string of its Java serialization in a private
 * preferences file, and reads it back by decoding and deserializing.
 */
package com.drarivel.dianxin.party.datong.commom.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化的对象以Base64字符串存入SharedPreferences
 */
public class SharedPreferencesUtil {

    // value为null时删除该key
    public static void putPreferences(Context context, String spName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // This throws NotSerializableException if the value or any field it holds is not
            // Serializable. The catch below only prints the error, so nothing is stored.
            oos.writeObject(value);
            oos.close();
            // apply writes to disk in the background; the in-memory value is readable at once.
            editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getPreferences(Context context, String spName, String key) {
        String value = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
