package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds a short-duration Toast for the message; the caller still has to call show() on it.
 */
public class CustomToast {

    public static Toast makeText(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
