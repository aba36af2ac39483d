/*
 * Plays audio files through one static MediaPlayer shared by every instance. playSound creates it
 * on first use or resets it, attaches this instance's completion listener, then prepares
 * synchronously and starts. The static pause and release act on that shared player, and after
 * release the next playSound creates a new one.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 录音播放器，全局只有一个MediaPlayer
 */
public class RecoderPlayer {
    private static MediaPlayer mMediaPlayer;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public RecoderPlayer(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void playSound(String path) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset returns the player to its idle state so setDataSource can be called again.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            // An IOException from loading or preparing is only printed; nothing plays and no error
            // reaches the caller.
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
