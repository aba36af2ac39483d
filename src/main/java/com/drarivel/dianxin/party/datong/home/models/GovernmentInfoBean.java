/*
 * Serializable holder for one list of GovernmentInfoListBean items.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

public class GovernmentInfoBean implements Serializable {

    /**
     * Null until set; getter and setter pass the same list object, so changes made by a caller
     * appear here.
     */
    private ArrayList<GovernmentInfoListBean> governmentInfoListBeen;

    public ArrayList<GovernmentInfoListBean> getGovernmentInfoListBeen() {
        return governmentInfoListBeen;
    }

    public void setGovernmentInfoListBeen(ArrayList<GovernmentInfoListBean> governmentInfoListBeen) {
        this.governmentInfoListBeen = governmentInfoListBeen;
    }

}
