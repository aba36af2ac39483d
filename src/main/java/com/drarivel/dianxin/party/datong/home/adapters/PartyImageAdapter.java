/*
 * Reuses PhotoAdapter unchanged for a list of image URLs; the constructor only forwards the
 * context and list.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;

import com.drarivel.dianxin.party.datong.circle.adapters.PhotoAdapter;

import java.util.ArrayList;

/**
 * 活动资料的图片网格,与圈子的图片适配器相同
 */
public class PartyImageAdapter extends PhotoAdapter {

    public PartyImageAdapter(Context context, ArrayList<String> data) {
        super(context, data);
    }
}
