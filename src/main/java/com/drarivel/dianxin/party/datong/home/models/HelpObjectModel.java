/*
 * Bundles one year's poverty totals, a people count and a household count, with a list of
 * HelpObjectItemModel breakdown rows, all behind plain accessors with no validation or derived
 * values. Field names keep the underscore spelling of the sample keys, so renaming them breaks any
 * mapping that matches fields by name.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 帮扶对象
 */

public class HelpObjectModel implements Serializable {
    /**
     * people_num : 103593 贫困人口
     * year : 2017 年份
     * family_num : 64603 贫困户
     */
    private String people_num;
    private String year;
    private String family_num;
    /**
     * poorType : 0
     * poorTypeName : 因病致贫
     * year : 2017
     * familyCount : 40
     * familyMemberCount : 120
     */

    private ArrayList<HelpObjectItemModel> familyObject;

    public String getPeople_num() {
        return people_num;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFamily_num() {
        return family_num;
    }

    public void setFamily_num(String family_num) {
        this.family_num = family_num;
    }

    public ArrayList<HelpObjectItemModel> getFamilyObject() {
        return familyObject;
    }

    /**
     * The list is stored and returned as the same reference, so changes made through it show up in
     * this model.
     */
    public void setFamilyObject(ArrayList<HelpObjectItemModel> familyObject) {
        this.familyObject = familyObject;
    }
}
