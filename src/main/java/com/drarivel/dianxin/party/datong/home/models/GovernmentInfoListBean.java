/*
 * One information list entry with its layout type, title, date, hit count, images and nested
 * article data. modelType is an int and reads 0 when absent, so a missing type cannot be told
 * apart from an explicit type 0. The nested ArticleDataBean is Serializable as well, which lets
 * the whole entry pass in an intent extra.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表项（modelType 0-3 对应不同的列表样式）
 */
public class GovernmentInfoListBean implements Serializable {
    private int modelType;
    private String title;
    private String createDate;
    private String hits;
    private String image;
    private List<String> photo;
    private ArticleDataBean articleData;

    public int getModelType() {
        return modelType;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHits() {
        return hits;
    }

    public String getImage() {
        return image;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public ArticleDataBean getArticleData() {
        return articleData;
    }

    public static class ArticleDataBean implements Serializable {
        private String copyfrom;
        private String content;

        public String getCopyfrom() {
            return copyfrom;
        }

        public String getContent() {
            return content;
        }
    }
}
