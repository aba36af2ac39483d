/*
 * Read-only doctor card data: image, name, title and specialty strings, each with a getter and no
 * setter. Values come only from whatever fills the fields.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 医生
 */
public class DoctorModel {
    private String doctorImage;
    private String doctorName;
    private String doctorTitle;
    private String doctorSpecial;

    public String getDoctorImage() {
        return doctorImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorSpecial() {
        return doctorSpecial;
    }
}
