/*
 * Describes one course, the items under it, and a nested task end date. Every class here
 * implements Serializable and the list is an ArrayList, so a whole model, nested beans included,
 * can go into a Bundle or intent extra. A nested type without Serializable would make that fail
 * with NotSerializableException. All values, counts and percent included, are Strings read through
 * getters.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 学习教育课程（tbPartyTeachDataList 为课程目录）
 */
public class EducationModel implements Serializable {
    private String id;
    private String image;
    private String fileTitle;
    private String desc;
    private String playCount;
    private String lector;
    private String createDate;
    private String percent;
    private String completeDate;
    private PartyTaskBean partyTask;
    private ArrayList<TbPartyTeachDataListBean> tbPartyTeachDataList;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getLector() {
        return lector;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPercent() {
        return percent;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public PartyTaskBean getPartyTask() {
        return partyTask;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this model.
     */
    public ArrayList<TbPartyTeachDataListBean> getTbPartyTeachDataList() {
        return tbPartyTeachDataList;
    }

    public static class PartyTaskBean implements Serializable {
        private String endDate;

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * One catalogue entry. Its playCount is separate from the course-level playCount above, and
     * isTeach is held as a String.
     */
    public static class TbPartyTeachDataListBean implements Serializable {
        private String id;
        private String fileUrl;
        private String fileName;
        private String time;
        private String isTeach;
        private String playCount;
        private String laudCount;

        public String getId() {
            return id;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getTime() {
            return time;
        }

        public String getIsTeach() {
            return isTeach;
        }

        public String getPlayCount() {
            return playCount;
        }

        public String getLaudCount() {
            return laudCount;
        }
    }
}
