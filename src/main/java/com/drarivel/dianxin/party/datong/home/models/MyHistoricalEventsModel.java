/*
 * One activity a user took part in: a nested activity id, address, name, feel text, and lists of
 * photos, videos and audio clips. The outer class and all three nested classes implement
 * Serializable and the lists are ArrayLists, so the whole record can travel in an intent extra.
 * PartyVideoAdapter reads VideoListBean entries for their cover images.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我参与的活动
 */
public class MyHistoricalEventsModel implements Serializable {
    private ActivityBean activity;
    private String address;
    private String name;
    private String feel;
    private ArrayList<String> photoList;
    private ArrayList<VideoListBean> videoList;
    private ArrayList<AudioListBean> audioList;

    public ActivityBean getActivity() {
        return activity;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getFeel() {
        return feel;
    }

    public ArrayList<String> getPhotoList() {
        return photoList;
    }

    public ArrayList<VideoListBean> getVideoList() {
        return videoList;
    }

    public ArrayList<AudioListBean> getAudioList() {
        return audioList;
    }

    public static class ActivityBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Pairs a video address with its cover image; the cover is what list cells display.
     */
    public static class VideoListBean implements Serializable {
        private String video;
        private String videoImg;

        public String getVideo() {
            return video;
        }

        public String getVideoImg() {
            return videoImg;
        }
    }

    /**
     * time is kept as a String, so callers must parse it before any numeric use.
     */
    public static class AudioListBean implements Serializable {
        private String audio;
        private String time;

        public String getAudio() {
            return audio;
        }

        public String getTime() {
            return time;
        }
    }
}
