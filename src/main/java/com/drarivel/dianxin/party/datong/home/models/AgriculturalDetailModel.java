/*
 * Carries one record of string values in two groups: an item with id, type, title, content,
 * Anthor, dates, source, click value, video and picture links and synopsis, and a question entry
 * with user id, question, answer and time. Each getter returns its field as stored and each setter
 * assigns without checks, so any field may be null.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
 * version and older serialized copies no longer load.
 */
public class AgriculturalDetailModel implements Serializable {
    private String InformationId;
    private String TypeId;
    private String Title;
    private String NewsContent;
    private String Anthor;
    /**
     * AddDate here and AddTime below are plain strings; no date format is parsed or enforced.
     */
    private String AddDate;
    private String Source;
    /**
     * Click is text, not a number; a caller needing a count must parse it and handle null or
     * non-numeric values.
     */
    private String Click;
    private String VideoLink;
    private String PictureLink;
    private String Synopsis;

    private String  UserId;
    private String  Question;
    private String  Answer;
    private String  AddTime;

    public String getInformationId() {
        return InformationId;
    }

    public void setInformationId(String informationId) {
        InformationId = informationId;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public void setNewsContent(String newsContent) {
        NewsContent = newsContent;
    }

    public String getAnthor() {
        return Anthor;
    }

    public void setAnthor(String anthor) {
        Anthor = anthor;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getClick() {
        return Click;
    }

    public void setClick(String click) {
        Click = click;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    public String getPictureLink() {
        return PictureLink;
    }

    public void setPictureLink(String pictureLink) {
        PictureLink = pictureLink;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public void setSynopsis(String synopsis) {
        Synopsis = synopsis;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }
}
