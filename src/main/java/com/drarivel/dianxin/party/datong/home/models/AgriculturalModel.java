/*
 * Read-only holder for one list entry: every field is a String with a getter and no setter. ID and
 * Id are separate fields that differ only in case, and each getter returns just its own field.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 农业资讯/问答列表项
 */
public class AgriculturalModel {
    private String ID;
    private String Id;
    private String Question;
    private String Title;
    private String AddTime;
    private String Synopsis;
    private String Vimg;
    private String Click;

    public String getID() {
        return ID;
    }

    public String getId() {
        return Id;
    }

    public String getQuestion() {
        return Question;
    }

    public String getTitle() {
        return Title;
    }

    public String getAddTime() {
        return AddTime;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public String getVimg() {
        return Vimg;
    }

    public String getClick() {
        return Click;
    }
}
