/*
 * City entry for the ContactItemInterface list. The constructor sets all three fields and nothing
 * here changes them afterwards. getItemForIndex returns the pinyin index as the item's index key.
 */
package com.drarivel.dianxin.party.datong.home.models;

import com.drarivel.dianxin.party.datong.commom.weiget.CityView.ContactItemInterface;

/**
 * 城市列表项（按拼音索引排序）
 */
public class CityItem implements ContactItemInterface {
    private String displayInfo;
    private String pinyinIndex;
    private String id;

    public CityItem(String displayInfo, String pinyinIndex, String id) {
        this.displayInfo = displayInfo;
        this.pinyinIndex = pinyinIndex;
        this.id = id;
    }

    @Override
    public String getDisplayInfo() {
        return displayInfo;
    }

    @Override
    public String getItemForIndex() {
        return pinyinIndex;
    }

    @Override
    public String getId() {
        return id;
    }
}
