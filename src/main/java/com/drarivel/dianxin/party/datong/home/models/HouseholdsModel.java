/*
 * Describes one household record: ids, timestamps, a nested village, head-of-household details,
 * poverty attributes, income, housing, source, a year, member count and the assigned helper. All
 * values are plain fields with getters and setters and no checks. VillageBean is a static nested
 * class, so it can be built without an outer instance. Both classes are serializable, and the
 * village reference is written along with the household.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 脱贫户
 */

public class HouseholdsModel implements Serializable {


    /**
     * id :
     * remarks :
     * createDate : 2017-12-05 16:20:54
     * updateDate : 2017-12-05 16:20:54
     * village : {"id":"...","isNewRecord":false,"name":"..."}
     * poorAttr : 1
     * poorStatus : 0
     * incomePerHead : null
     * housing : 2
     * source : 3
     * poorType : 0
     * date : 2010
     * familyMemberCount : 8
     */

    private String id;
    private String remarks;
    /**
     * Timestamps are text in the fixed form 2017-12-05 16:20:54, so plain string comparison orders
     * them correctly, but date arithmetic needs parsing first.
     */
    private String createDate;
    private String updateDate;
    /**
     * The getter returns null when no village was set, so a call like getVillage().getName() must
     * check for null first.
     */
    private VillageBean village;
    private String familyId;
    private String familyMasterName;
    private String address;
    private String familyMasterIdcard;
    /**
     * poorAttr, poorStatus, housing, source and poorType hold codes as text (sample 1, 0, 2, 3,
     * 0); this class gives them no meaning, so callers compare strings.
     */
    private String poorAttr;
    private String poorStatus;
    private String phone;
    /**
     * incomePerHead is null in the sample, so parsing it needs a null check before any numeric
     * use.
     */
    private String incomePerHead;
    private String housing;
    private String source;
    private String poorType;
    /**
     * date holds a bare year in the sample (2010), unlike createDate and updateDate, which carry
     * full timestamps.
     */
    private String date;
    /**
     * familyMemberCount is text: Integer.parseInt("8") gives 8, and a null value throws
     * NumberFormatException.
     */
    private String familyMemberCount;
    private String helpPeople;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public VillageBean getVillage() {
        return village;
    }

    public void setVillage(VillageBean village) {
        this.village = village;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyMasterName() {
        return familyMasterName;
    }

    public void setFamilyMasterName(String familyMasterName) {
        this.familyMasterName = familyMasterName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFamilyMasterIdcard() {
        return familyMasterIdcard;
    }

    public void setFamilyMasterIdcard(String familyMasterIdcard) {
        this.familyMasterIdcard = familyMasterIdcard;
    }

    public String getPoorAttr() {
        return poorAttr;
    }

    public void setPoorAttr(String poorAttr) {
        this.poorAttr = poorAttr;
    }

    public String getPoorStatus() {
        return poorStatus;
    }

    public void setPoorStatus(String poorStatus) {
        this.poorStatus = poorStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIncomePerHead() {
        return incomePerHead;
    }

    public void setIncomePerHead(String incomePerHead) {
        this.incomePerHead = incomePerHead;
    }

    public String getHousing() {
        return housing;
    }

    public void setHousing(String housing) {
        this.housing = housing;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPoorType() {
        return poorType;
    }

    public void setPoorType(String poorType) {
        this.poorType = poorType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFamilyMemberCount() {
        return familyMemberCount;
    }

    public String getHelpPeople() {
        return helpPeople;
    }

    public void setHelpPeople(String helpPeople) {
        this.helpPeople = helpPeople;
    }

    public void setFamilyMemberCount(String familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }

    /**
     * Village reference nested in a household. Its isNewRecord flag is a primitive that defaults
     * to false, and its getter is named isIsNewRecord after the field.
     */
    public static class VillageBean implements Serializable {
        /**
         * isNewRecord : false
         */

        private String id;
        private boolean isNewRecord;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
