/*
 * Serializable, read-only party activity record holding id, title, start and end dates, content
 * and status, all as strings with no setters.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 党建活动（status: 1/2/3）
 */
public class PartyActivityModel implements Serializable {
    private String id;
    private String title;
    private String startDate;
    private String endDate;
    private String content;
    /**
     * Kept as a string, so it is compared with "1", "2" or "3" as text, not as ints.
     */
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }
}
