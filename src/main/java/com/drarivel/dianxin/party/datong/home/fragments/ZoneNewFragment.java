/*
 * Shows an exhibit-area screen with a call button, a link to a detail screen and an embedded
 * network video player. initView wires the click handlers and attaches the media controller. It
 * then defers sizing and loading of the video until the layout has been measured. The video view
 * reports scale and playback events back to this fragment through its callback interface.
 * cachedHeight is computed once the width is known and is shared between the first sizing and the
 * return from fullscreen. Playback pauses whenever the fragment stops being visible to the user.
 */
package com.drarivel.dianxin.party.datong.home.fragments;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.drarivel.dianxin.party.datong.BaseFragment;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_ZoneDetail;

import java.util.List;

/**
 * description：展区
 */
public class ZoneNewFragment extends BaseFragment implements UniversalVideoView.VideoViewCallback{
    private static final String TAG = "PlayerPlayer";
    @BindView(R.id.callphone)
    TextView callphone;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;

    @BindView(R.id.video_layout)
    View mVideoLayout;
    /**
     * Network source handed to the video view only after its container has been sized.
     */
    private String VIDEO_URL;
    /**
     * Height of the non-fullscreen video area, at a 720:405 ratio to the container width; it stays
     * zero until the posted sizing task runs.
     */
    private int cachedHeight;
    /**
     * Playback offset to resume from; initView seeks to it only when it is greater than zero.
     */
    private int mSeekPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_zone_new;
    }

    @Override
    protected void initView() {
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the call permission at runtime and dials only from onGranted, because
                // ACTION_CALL places the call directly without showing a dialer.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:100000000"));
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Ac_ZoneDetail.class);
                startActivity(intent);
            }
        });

        VIDEO_URL = "http://video.example/zone/intro.mp4";
        mMediaController.setEnabled(false);
        mVideoView.setMediaController(mMediaController);


        // Sizing is posted, so the video path is set after initView returns, not during this call.
        setVideoAreaSize();
        mVideoView.setVideoViewCallback(this);
        if (mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition);
        }
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion" );
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check covers hint calls made before the view is bound. Becoming hidden pauses
        // playback, but becoming visible does not resume it.
        if(!isVisibleToUser && mVideoView != null) {
            mVideoView.pause();
        }
    }
    private void setVideoAreaSize() {
        // Posting defers the work until after layout, so getWidth returns the measured width
        // rather than zero.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                // For example, a width of 1080 gives 1080 × 405 / 720 = 607.5, which is truncated
                // to 607.
                cachedHeight = (int) (width * 405f / 720f);
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.setVideoPath(VIDEO_URL);
                mVideoView.requestFocus();
            }
        });
    }
    /**
     * Fullscreen fills the parent. Leaving fullscreen restores cachedHeight, so it depends on the
     * posted sizing task having already run.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * These player callbacks only log and change neither playback nor layout.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }
}
