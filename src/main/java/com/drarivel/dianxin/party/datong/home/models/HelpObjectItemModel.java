/*
 * Holds one row of poverty statistics: a type code with its display name, a year, and household
 * and member counts. Each value is kept as a String behind plain getters and setters with no
 * checks. The class is serializable and is the element type of HelpObjectModel's familyObject
 * list.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

public class HelpObjectItemModel implements Serializable {

    /**
     * poorType : 0
     * poorTypeName : 因病致贫
     * year : 2017
     * familyCount : 40
     * familyMemberCount : 120
     */

    private String poorType;
    private String poorTypeName;
    private String year;
    /**
     * Counts are text, so arithmetic needs parsing: Integer.parseInt("40") gives 40, while a null
     * or blank value throws NumberFormatException.
     */
    private String familyCount;
    private String familyMemberCount;

    public String getPoorType() {
        return poorType;
    }

    public void setPoorType(String poorType) {
        this.poorType = poorType;
    }

    public String getPoorTypeName() {
        return poorTypeName;
    }

    public void setPoorTypeName(String poorTypeName) {
        this.poorTypeName = poorTypeName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFamilyCount() {
        return familyCount;
    }

    public void setFamilyCount(String familyCount) {
        this.familyCount = familyCount;
    }

    public String getFamilyMemberCount() {
        return familyMemberCount;
    }

    public void setFamilyMemberCount(String familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }
}
