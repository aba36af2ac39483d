/*
 * Describes one audio message by its remote url, a length value and a local file path, all kept as
 * plain Strings. localPath has no key in the sample and stays null until setLocalPath runs.
 * voiceLength is text, so numeric use needs parsing.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 音频消息
 */
public class VoiceModel implements Serializable {

    /**
     * voiceLength : 4565433
     * url : http://files.example/voice/sample.amr
     */
    private String url;
    private String voiceLength;
    private String localPath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
