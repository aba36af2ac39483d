/*
 * Holds the two lists for a village screen, banners and reminder messages, behind plain getters
 * and setters. Both start null until set, and the getters return the stored lists themselves, so
 * edits made through them change the model.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 村
 */
public class VillageModel implements Serializable {

    private ArrayList<BannerBean> tbMainBannerList; //banner图
    private ArrayList<GovernmentInfoListBean> messageList; //温馨提醒

    public ArrayList<BannerBean> getTbMainBannerList() {
        return tbMainBannerList;
    }

    public void setTbMainBannerList(ArrayList<BannerBean> tbMainBannerList) {
        this.tbMainBannerList = tbMainBannerList;
    }

    public ArrayList<GovernmentInfoListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<GovernmentInfoListBean> messageList) {
        this.messageList = messageList;
    }
}
