/*
 * Describes one medical organization: identifiers, names, level, phone, address, image links,
 * doctor and appointment counts and two flags. These are plain fields whose names follow the
 * capitalized keys in the sample comment. Getters and setters copy values in and out with no
 * checks or conversions, and the class is serializable so instances can be passed whole.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 医院：首页大图
 */
public class HospitalModel implements Serializable {

    /**
     * OrganzationLogo : 机构Logo
     * OrganzationId : 机构Id
     * OrganzationCode : 机构编号
     * OrganizationName : 机构简称
     * ShortName : 机构简称
     * Level : 机构等级
     * LevelText : 机构等级
     * TelPhone : 电话
     * DoctorCount : 1
     * AppointmentCount : 2
     * IsInsurance : true
     * IsAppointment : true
     * Address : 机构地址
     * LogoUrl : 图标
     * ThumbimageUrl : 缩略图
     */

    private String OrganzationLogo;
    /**
     * OrganzationId and OrganzationCode keep the spelling of the sample keys, and so do their
     * getters and setters, so callers must use the same spelling.
     */
    private String OrganzationId;
    private String OrganzationCode;
    private String OrganizationName;
    private String ShortName;
    /**
     * Level and LevelText are both text, and nothing here maps one to the other, so each must be
     * set on its own.
     */
    private String Level;
    private String LevelText;
    private String TelPhone;
    /**
     * The counts are primitive ints, so a model never given a value reports 0, and an unset count
     * can't be told apart from a real zero.
     */
    private int DoctorCount;
    private int AppointmentCount;
    /**
     * Primitive flags default to false, so a missing value reads as no; the getters prefix is to
     * the field names, giving isIsInsurance and isIsAppointment.
     */
    private boolean IsInsurance;
    private boolean IsAppointment;
    private String Address;
    /**
     * LogoUrl and ThumbimageUrl are stored as given, with no URL checks, so an empty or malformed
     * link passes through to whatever loads it.
     */
    private String LogoUrl;
    private String ThumbimageUrl;

    public String getOrganzationLogo() {
        return OrganzationLogo;
    }

    public void setOrganzationLogo(String OrganzationLogo) {
        this.OrganzationLogo = OrganzationLogo;
    }

    public String getOrganzationId() {
        return OrganzationId;
    }

    public void setOrganzationId(String OrganzationId) {
        this.OrganzationId = OrganzationId;
    }

    public String getOrganzationCode() {
        return OrganzationCode;
    }

    public void setOrganzationCode(String OrganzationCode) {
        this.OrganzationCode = OrganzationCode;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String OrganizationName) {
        this.OrganizationName = OrganizationName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getLevelText() {
        return LevelText;
    }

    public void setLevelText(String LevelText) {
        this.LevelText = LevelText;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String TelPhone) {
        this.TelPhone = TelPhone;
    }

    public int getDoctorCount() {
        return DoctorCount;
    }

    public void setDoctorCount(int DoctorCount) {
        this.DoctorCount = DoctorCount;
    }

    public int getAppointmentCount() {
        return AppointmentCount;
    }

    public void setAppointmentCount(int AppointmentCount) {
        this.AppointmentCount = AppointmentCount;
    }

    public boolean isIsInsurance() {
        return IsInsurance;
    }

    public void setIsInsurance(boolean IsInsurance) {
        this.IsInsurance = IsInsurance;
    }

    public boolean isIsAppointment() {
        return IsAppointment;
    }

    public void setIsAppointment(boolean IsAppointment) {
        this.IsAppointment = IsAppointment;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public String getThumbimageUrl() {
        return ThumbimageUrl;
    }

    public void setThumbimageUrl(String ThumbimageUrl) {
        this.ThumbimageUrl = ThumbimageUrl;
    }
}
