/*
 * Read-only section made of a title plus an ArrayList of StatusQuoItemModel rows.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.util.ArrayList;

/**
 * 现状
 */
public class StatusQuoModel {
    private String title;
    private ArrayList<StatusQuoItemModel> data;

    public String getTitle() {
        return title;
    }

    /**
     * Returns the field itself, not a copy, and null if nothing filled it.
     */
    public ArrayList<StatusQuoItemModel> getData() {
        return data;
    }
}
