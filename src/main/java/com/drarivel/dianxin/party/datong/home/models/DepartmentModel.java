/*
 * Holds one department record as string fields plus three booleans: identity and codes,
 * descriptive data, location, audit values and a parent link. Getters and setters only read and
 * write their field, with no parsing or checks, so every String may be null and every boolean is
 * false until set. CityData reads Fullname and Id from these models to build picker items.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the default version and
 * previously serialized objects fail to load.
 */
public class DepartmentModel implements Serializable {
    /**
     * Id is text, passed unchanged as the item id by CityData.getSampleContactList.
     */
    private String Id;
    private String Hospital_id;
    private String HospitalCode;
    /**
     * Fullname's first character sets the picker key in CityData; a null or empty name gives "A".
     */
    private String Fullname;
    private String Shortname;
    /**
     * PinyinCode is stored as given; CityData does not read it and computes its own key from
     * Fullname.
     */
    private String PinyinCode;
    private String Depratmentcode;
    private String HisCode;

    private String Type;   //类型
    private String Property;  //属性
    private String Area;   //面积
    /**
     * Kept as text, so leading zeros and separators survive exactly as given.
     */
    private String Telphone;  //联系电话
    private String Logourl;   //关联的图片
    /**
     * Sort is text, so comparing values as strings orders "10" before "9"; parse them before
     * sorting numerically.
     */
    private String Sort;
    private String Status;
    private String Description;
    private String DisplayStatus;
    /**
     * Parent_id and ParentFullName are set independently; nothing here checks that they refer to
     * the same parent.
     */
    private String Parent_id;

    /**
     * Creation and update times are strings with no enforced format.
     */
    private String Createtime;
    private String Createuser;
    private String Createip;
    private String Updateuser;
    private String Updatetime;
    /**
     * Primitive boolean, so an unset value reads false and cannot be told apart from an explicit
     * false.
     */
    private boolean IsUnique;
    private String Region;     //区域
    private String Building;  //楼栋
    private String Floor;    //楼层

    private String  Province;
    private String City;
    /**
     * A count held as text; null until set.
     */
    private String appCount;
    private String  ParentFullName;

    private String  AreaDescription;

    /**
     * Same primitive default as IsUnique: both flags read false until their setters run.
     */
    private boolean IsCreateCode;
    private boolean IsFollow;
    public String getId() {
        return Id;
    }

    /**
     * Assigns only; a CityItem already built from this model keeps the old id string.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getHospital_id() {
        return Hospital_id;
    }

    public void setHospital_id(String Hospital_id) {
        this.Hospital_id = Hospital_id;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String HospitalCode) {
        this.HospitalCode = HospitalCode;
    }

    public String getFullname() {
        return Fullname;
    }

    public void setFullname(String Fullname) {
        this.Fullname = Fullname;
    }

    public String getShortname() {
        return Shortname;
    }

    public void setShortname(String Shortname) {
        this.Shortname = Shortname;
    }

    public String getPinyinCode() {
        return PinyinCode;
    }

    public void setPinyinCode(String PinyinCode) {
        this.PinyinCode = PinyinCode;
    }

    public String getDepratmentcode() {
        return Depratmentcode;
    }

    public void setDepratmentcode(String Depratmentcode) {
        this.Depratmentcode = Depratmentcode;
    }

    public String getHisCode() {
        return HisCode;
    }

    public void setHisCode(String HisCode) {
        this.HisCode = HisCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getProperty() {
        return Property;
    }

    public void setProperty(String Property) {
        this.Property = Property;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String Telphone) {
        this.Telphone = Telphone;
    }

    public String getLogourl() {
        return Logourl;
    }

    public void setLogourl(String Logourl) {
        this.Logourl = Logourl;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDisplayStatus() {
        return DisplayStatus;
    }

    public void setDisplayStatus(String DisplayStatus) {
        this.DisplayStatus = DisplayStatus;
    }

    public String getParent_id() {
        return Parent_id;
    }

    public void setParent_id(String Parent_id) {
        this.Parent_id = Parent_id;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String Createtime) {
        this.Createtime = Createtime;
    }

    public String getCreateuser() {
        return Createuser;
    }

    public void setCreateuser(String Createuser) {
        this.Createuser = Createuser;
    }

    public String getCreateip() {
        return Createip;
    }

    public void setCreateip(String Createip) {
        this.Createip = Createip;
    }

    public String getUpdateuser() {
        return Updateuser;
    }

    public void setUpdateuser(String Updateuser) {
        this.Updateuser = Updateuser;
    }

    public String getUpdatetime() {
        return Updatetime;
    }

    public void setUpdatetime(String Updatetime) {
        this.Updatetime = Updatetime;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String Building) {
        this.Building = Building;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String Floor) {
        this.Floor = Floor;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getParentFullName() {
        return ParentFullName;
    }

    public void setParentFullName(String ParentFullName) {
        this.ParentFullName = ParentFullName;
    }

    /**
     * Returns the IsUnique field directly; isIsCreateCode and isIsFollow follow the same
     * is-prefixed pattern.
     */
    public boolean isIsUnique() {
        return IsUnique;
    }

    public void setIsUnique(boolean IsUnique) {
        this.IsUnique = IsUnique;
    }

    public String getAppCount() {
        return appCount;
    }

    public void setAppCount(String appCount) {
        this.appCount = appCount;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public void setAreaDescription(String AreaDescription) {
        this.AreaDescription = AreaDescription;
    }

    public boolean isIsCreateCode() {
        return IsCreateCode;
    }

    public void setIsCreateCode(boolean IsCreateCode) {
        this.IsCreateCode = IsCreateCode;
    }

    public boolean isIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean IsFollow) {
        this.IsFollow = IsFollow;
    }
}
