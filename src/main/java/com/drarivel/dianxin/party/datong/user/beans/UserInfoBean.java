/*
 * User info as returned by ios/info and parsed in Ac_Login. The outer object carries office and
 * parent office strings and a nested DataBean with the user's id, name, photo, phone, province,
 * city, points and regid. Both levels are Serializable, so the whole tree can be stored or passed
 * on. Only name, photo and phone have setters, so those are the only fields changed after parsing.
 */
package com.drarivel.dianxin.party.datong.user.beans;

import java.io.Serializable;

/**
 * 用户信息（ios/info），存于 SharedPreferences
 */
public class UserInfoBean implements Serializable {
    private String office;
    private String parentOffice;
    private DataBean data;

    public String getOffice() {
        return office;
    }

    public String getParentOffice() {
        return parentOffice;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it exists without an outer instance and PraiseUserModel can hold it directly; it
     * must itself be Serializable or serializing UserInfoBean would fail.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String photo;
        private String phone;
        private String province;
        private String city;
        /**
         * A string here but an int in IntegralBean, so parse it before comparing or adding.
         */
        private String integral;
        private String regid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getIntegral() {
            return integral;
        }

        public String getRegid() {
            return regid;
        }
    }
}
