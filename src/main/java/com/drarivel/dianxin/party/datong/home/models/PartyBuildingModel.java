/*
 * Collects the lists for one screen payload: grid items, banners, a GovernmentInfoListBean list
 * and three MenuBean lists, each kept as given by plain accessors. Each list is null until its
 * setter runs. The three MenuBean lists can only be told apart by field, not by element type.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 党建
 */

public class PartyBuildingModel implements Serializable {


    private ArrayList<HomeGvBean> dataModelList;
    private ArrayList<BannerBean> bannerList;
    private ArrayList<GovernmentInfoListBean> dongtaiList;
    private ArrayList<MenuBean> data;
    private ArrayList<MenuBean> zhibuList;
    private ArrayList<MenuBean> xueliList;


    /**
     * getData and setData read and write the field named data, a MenuBean list like zhibuList and
     * xueliList. Java serialization of this model needs every element type here to be
     * serializable.
     */
    public ArrayList<MenuBean> getData() {
        return data;
    }

    public void setData(ArrayList<MenuBean> data) {
        this.data = data;
    }

    public ArrayList<HomeGvBean> getDataModelList() {
        return dataModelList;
    }

    public void setDataModelList(ArrayList<HomeGvBean> dataModelList) {
        this.dataModelList = dataModelList;
    }

    public ArrayList<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<GovernmentInfoListBean> getDongtaiList() {
        return dongtaiList;
    }

    public void setDongtaiList(ArrayList<GovernmentInfoListBean> dongtaiList) {
        this.dongtaiList = dongtaiList;
    }

    public ArrayList<MenuBean> getZhibuList() {
        return zhibuList;
    }

    public void setZhibuList(ArrayList<MenuBean> zhibuList) {
        this.zhibuList = zhibuList;
    }

    public ArrayList<MenuBean> getXueliList() {
        return xueliList;
    }

    public void setXueliList(ArrayList<MenuBean> xueliList) {
        this.xueliList = xueliList;
    }
}
