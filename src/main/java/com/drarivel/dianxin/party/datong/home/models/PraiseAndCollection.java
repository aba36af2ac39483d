/*
 * Holds isZan and isCollect as the text values 1 or 0 shown in the sample. Compare them with
 * "1".equals(getIsZan()), since == on strings and null values are not handled here.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 是否点赞和收藏
 */
public class PraiseAndCollection implements Serializable {
    /**
     * isZan : 1
     * isCollect : 0
     */
    private String isZan;
    private String isCollect;

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}
