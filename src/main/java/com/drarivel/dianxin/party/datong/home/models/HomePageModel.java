/*
 * Groups the lists that make up the home screen payload: banners, a radio list, categories and
 * articles, each behind a plain getter and setter. Two of the lists share GovernmentInfoListBean,
 * so code that fills them must route items by field, not by type.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页
 */
public class HomePageModel implements Serializable {


    /**
     * Every list is null until set, and Java serialization of this model succeeds only if each
     * element type is itself serializable.
     */
    private ArrayList<BannerBean> bannerList;
    private ArrayList<GovernmentInfoListBean> radioList;
    private ArrayList<TypesBean> categoryList;
    private ArrayList<GovernmentInfoListBean> articleList;

    public ArrayList<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public ArrayList<GovernmentInfoListBean> getRadioList() {
        return radioList;
    }

    public void setRadioList(ArrayList<GovernmentInfoListBean> radioList) {
        this.radioList = radioList;
    }

    public ArrayList<TypesBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<TypesBean> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<GovernmentInfoListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(ArrayList<GovernmentInfoListBean> articleList) {
        this.articleList = articleList;
    }


}
