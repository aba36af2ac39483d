/*
 * Plays one audio or video item from an education resource's list, picked by the index
 * currentSubscript, and shows an introduction page and a praise page beside it in a ViewPager. It
 * reports to the server for the current item: a play count on each start, thumb-ups, the thumb-up
 * state, and a learning-complete state. A one-second timer counts learningCompleteTime down, but
 * only while the player callbacks report playback running. When the countdown reaches zero, the
 * completion request is sent and the user info is reloaded. A "currentSubscriptUpdate" broadcast
 * switches the item and restarts playback, and onDestroy must undo the timer and the receiver
 * registration made in initView.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.FragmentAdapter;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.home.fragments.DirectoryFragment;
import com.drarivel.dianxin.party.datong.home.fragments.IntroductionFragment;
import com.drarivel.dianxin.party.datong.home.fragments.PraiseFragment;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 教育资源详情(音视频播放)
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Ac_NewHistoryEducationDetail extends BaseActivity implements UniversalVideoView.VideoViewCallback, MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener {
    /**
     * Bundle key that carries mSeekPosition across instance-state save and restore.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    private static final String TAG = "EducationDetail";

    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;

    @BindView(R.id.video_layout)
    FrameLayout mVideoLayout;
    /**
     * Player position captured in onPause and reapplied by startVideo only when above zero; an
     * item switch resets it to 0 so the new item plays from the start.
     */
    private int mSeekPosition;
    /**
     * Height for the non-fullscreen video area, computed once in setVideoAreaSize and restored by
     * onScaleChange when fullscreen ends.
     */
    private int cachedHeight;
    /**
     * Mirrors the player's last scale callback; onBackPressed reads it to decide whether back
     * leaves fullscreen or closes the screen.
     */
    private boolean isFullscreen;
    @BindView(R.id.contentPanel)
    ViewPager contentPanel;
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_praise)
    TextView tv_praise;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    private FragmentManager manager;
    private FragmentAdapter fragmentAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PraiseFragment praiseFragment;
    private IntroductionFragment introductionFragment;
    private DirectoryFragment directoryFragment;

    private HttpRequestUtils requestUtils;

    /**
     * Index into getTbPartyTeachDataList(); startVideo and every server request read it, and only
     * the receiver below changes it.
     */
    private int currentSubscript = 0;
    private EducationModel educationModel;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching the item resets the seek position before startVideo, and the dialog is
            // opened here because checkThumbUp's callbacks close it.
            switch (intent.getAction()) {
                case "currentSubscriptUpdate":
                    currentSubscript = intent.getIntExtra("position", 0);
                    mSeekPosition = 0;
                    startVideo();

                    showProgressDialog();
                    checkThumbUp();

                    // The new index is passed on so listeners of "refreshPraiseList" can reload
                    // the praise data for this item.
                    Intent broadcastintent = new Intent();
                    broadcastintent.setAction("refreshPraiseList");
                    broadcastintent.putExtra("position", currentSubscript);
                    mContext.sendBroadcast(broadcastintent);
                    break;
            }
        }
    };

    /**
     * Seconds of playback still needed, parsed from the item's getTime() in startVideo; 0 means no
     * countdown is running. For example, "30" becomes 30 playing ticks and then one zhangeState
     * call.
     */
    private long learningCompleteTime = 0;//剩余的学习完成时间

    /**
     * True between the player's onStart callback and onPause or onError; it gates the countdown so
     * paused or failed playback does not count.
     */
    private boolean playFlage = false;
    private boolean learningComplete = false;//学习是否已完成

    /**
     * Runs on the Timer's own thread, so the work is posted to the UI thread, where the player
     * callbacks also change these fields.
     */
    private TimerTask task = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    /**
                     * UI操作
                     */
                    if (playFlage) {
                        // Skipping 0 keeps the value from going negative and makes zhangeState
                        // fire once per countdown, when the value goes from 1 to 0.
                        if (learningCompleteTime != 0) {
                            learningCompleteTime--;
                            if (learningCompleteTime == 0) {
                                zhangeState();
                            }
                        }
                    }
                }
            });

        }
    };
    private Timer timer = new Timer();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view exists, which is why it comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.ac_neweducation_historydetail;
    }

    @Override
    protected void initView() {
        // Starts the ticks one second after setup and repeats every second; a TimerTask can be
        // scheduled only once, so this must run once per instance.
        timer.schedule(task, 1000, 1000);
        requestUtils = new HttpRequestUtils(mContext);
        // The same model object is handed to both fragments in initViewPager.
        educationModel = (EducationModel) getIntent().getSerializableExtra("detail");
        initVideo();
        initViewPager();

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("currentSubscriptUpdate");
        // Registered on mContext, so it must be matched by the unregisterReceiver call in
        // onDestroy.
        mContext.registerReceiver(receiver, filter);

        // Plays the item at index 0 on first open.
        startVideo();
    }

    //初始化播放器
    public void initVideo() {
        // Wires the player's scale, pause and start callbacks, completion and error callbacks to
        // this activity and attaches the shared controller.
        setVideoAreaSize();
        mVideoView.setVideoViewCallback(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnErrorListener(this);
    }

    //开始播放
    public void startVideo() {
        // The title setup runs even when the list is null or empty, and in that case nothing is
        // played and no count is sent.
        initTitle();
        actionBarView.transparent();

        if (educationModel.getTbPartyTeachDataList() == null || educationModel.getTbPartyTeachDataList().size() == 0) {
            return;
        }
        // A URL that is empty or no longer than four characters only shows a toast; the countdown,
        // the player and the title keep their earlier values. For example, "a.mp3" (5 characters)
        // passes this check.
        if (TextUtils.isEmpty(educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileUrl()) || educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileUrl().length() <= 4) {
            CustomToast.makeText(mContext, "资源链接异常").show();
        } else {
            // Each start reloads the countdown in full, so replaying or switching items restarts
            // the required playback time.
            learningCompleteTime = Long.parseLong(educationModel.getTbPartyTeachDataList().get(currentSubscript).getTime());
            mVideoView.setVideoPath(MyStringUtils.isHttpUrl(educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileUrl()));

            // The seek is applied before start so that playback resumes where onPause left it.
            if (mSeekPosition > 0) {
                mVideoView.seekTo(mSeekPosition);
            }
            mVideoView.start();
            mMediaController.setTitle(educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileName());
            tv_title.setText(educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileName());
            // The last three characters decide the mode. "…/a.mp3" gives "mp3", so the cover image
            // is shown behind the audio, while "MP3" or any other ending hides it.
            if (educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileUrl().substring(educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileUrl().length() - 3, educationModel.getTbPartyTeachDataList().get(currentSubscript).getFileUrl().length()).equals("mp3")) {
                iv_photo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(educationModel.getImage()), iv_photo, AppApplication.getOptions());
            } else {
                iv_photo.setVisibility(View.GONE);
            }

            // Runs on every successful start, item switches included.
            addCount();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ");
        // The position is saved only while playing, so a player already paused keeps the position
        // saved earlier.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    private void setVideoAreaSize() {
        // The size is set in a posted runnable so that getWidth() returns the laid-out width
        // instead of 0.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                // 405/720 is 9/16, a 16:9 area. For example, a width of 1080 gives 607.5, which
                // the int cast truncates to 607.
                cachedHeight = (int) (width * 405f / 720f);
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.requestFocus();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
        // Saves mSeekPosition as taken in onPause, not the live position written to the log above.
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        mSeekPosition = outState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);
    }

    /**
     * Called by the player when it enters or leaves fullscreen. Fullscreen fills the parent, and
     * leaving it restores cachedHeight and shows the action bar again.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);

        }
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        if (show) {
            actionBarView.setVisibility(View.VISIBLE);
        } else {
            actionBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
        Log.d(TAG, "onPause UniversalVideoView callback");

        // Stops the learning countdown until onStart fires again.
        playFlage = false;
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/continue play
        Log.d(TAG, "onStart UniversalVideoView callback");
        playFlage = true;
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// steam start loading
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// steam end loading
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, back only shrinks the player, and the activity stays open.
        if (this.isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onCompletion ");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the UI-thread ticks, so no completion request is sent after
        // the screen is gone.
        timer.cancel();
        mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initViewPager() {
        // Both pages get the same bundle. Page 0 is the introduction and page 1 is praise, which
        // matches the indexes used by check and onClick.
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", educationModel);

        introductionFragment = new IntroductionFragment();
        introductionFragment.setArguments(bundle);
        fragments.add(introductionFragment);

        praiseFragment = new PraiseFragment();
        praiseFragment.setArguments(bundle);
        fragments.add(praiseFragment);

        manager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(manager, fragments);
        //关联
        contentPanel.setAdapter(fragmentAdapter);
        //设置预加载
        contentPanel.setOffscreenPageLimit(fragments.size());
        //设置默认选项
        contentPanel.setCurrentItem(0);

        check(0);

        contentPanel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //选中的方法
            @Override
            public void onPageSelected(int position) {
                check(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Greys both tabs and then highlights the one for pos; a value other than 0 or 1 leaves both
     * tabs grey.
     */
    public void check(int pos) {
        tv_introduction.setTextColor(getResources().getColor(R.color.t8f8f8f));
        tv_praise.setTextColor(getResources().getColor(R.color.t8f8f8f));

        switch (pos) {
            case 0:
                tv_introduction.setTextColor(getResources().getColor(R.color.red_light));

                break;
            case 1:
                tv_praise.setTextColor(getResources().getColor(R.color.red_light));

                break;

        }
    }

    @OnClick({R.id.iv_praise, R.id.tv_introduction, R.id.tv_praise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_praise:
                // The dialog is closed by thumbUp on an empty list or a failure, and otherwise by
                // the checkThumbUp call that follows a success.
                showProgressDialog();
                thumbUp();
                break;
            case R.id.tv_introduction:
                contentPanel.setCurrentItem(0, false);
                check(0);
                break;
            case R.id.tv_praise:
                contentPanel.setCurrentItem(1, false);
                check(1);
                break;
        }
    }

    /**
     * 点赞
     */
    public void thumbUp() {
        // Posts a thumb-up for the current item. On success it shows the server message,
        // broadcasts "thumbup" with the index, and re-reads the state so the icon reflects the
        // server.
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        if (educationModel.getTbPartyTeachDataList() == null || educationModel.getTbPartyTeachDataList().size() == 0) {
            closeProgressDialog();
            return;
        }
        parmars.put("id", educationModel.getTbPartyTeachDataList().get(currentSubscript).getId() + "");
        requestUtils.doPost(NetworkUrlCenter.PARTYLAUD, type, parmars, new RequestCallBack<SuperModel>() {
            @Override
            public void onSuccess(SuperModel response) {
                CustomToast.makeText(mContext, response.getMessage()).show();
                Intent intent = new Intent();
                intent.setAction("thumbup");
                intent.putExtra("position", currentSubscript);
                mContext.sendBroadcast(intent);
                checkThumbUp();
            }

            @Override
            public void onFailure(String error) {
                closeProgressDialog();
            }
        }, false);
    }

    /**
     * 当前用户是否已点赞
     */
    public void checkThumbUp() {
        // Fetches whether the user has liked the current item. "0" sets the empty icon and "1" the
        // selected one, any other value leaves the icon as is, and both outcomes close the
        // progress dialog.
        Type type = new TypeToken<SuperModel<String>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("id", educationModel.getTbPartyTeachDataList().get(currentSubscript).getId() + "");//资源id
        requestUtils.doGet(NetworkUrlCenter.CHECKTHUNBUP, type, parmars, new RequestCallBack<SuperModel>() {
            @Override
            public void onSuccess(SuperModel response) {
                String state = (String) response.getData();
                switch (state) {
//                        0未点赞 1已点赞
                    case "0":
                        iv_praise.setImageResource(R.mipmap.icon_praise_nol);
                        break;
                    case "1":
                        iv_praise.setImageResource(R.mipmap.icon_praise_sel);
                        break;
                }

                closeProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                closeProgressDialog();
            }
        }, false);
    }

    /**
     * 播放次数添加
     */
    public void addCount() {
        // Reports one play of the current item; the response and failures are ignored.
        Type type = new TypeToken<SuperModel<String>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        if (educationModel.getTbPartyTeachDataList() == null || educationModel.getTbPartyTeachDataList().size() == 0) {
            return;
        }
        parmars.put("id", educationModel.getTbPartyTeachDataList().get(currentSubscript).getId() + "");//资源id
        requestUtils.doGet(NetworkUrlCenter.ADDCOUNT, type, parmars, new RequestCallBack<SuperModel>() {
            @Override
            public void onSuccess(SuperModel response) {
            }

            @Override
            public void onFailure(String error) {

            }
        }, false);
    }

    /**
     * 修改学习状态为完成
     */
    public void zhangeState() {
        // Marks the current item as learned using the teachDataId parameter, then reloads the user
        // info on success.
        Type type = new TypeToken<SuperModel<String>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("teachDataId", educationModel.getTbPartyTeachDataList().get(currentSubscript).getId() + "");//资源id
        requestUtils.doGet(NetworkUrlCenter.CHANGEDTATE, type, parmars, new RequestCallBack<SuperModel>() {
            @Override
            public void onSuccess(SuperModel response) {
                Toast.makeText(mContext, "学习已完成", Toast.LENGTH_SHORT).show();
                getUserData();
            }

            @Override
            public void onFailure(String error) {
                // On failure the countdown is set to 1, so the next playing tick brings it to 0
                // and calls zhangeState again. The check for 0 keeps a countdown started since,
                // for example by an item switch, from being overwritten.
                if (learningCompleteTime == 0) {
                    learningCompleteTime = 1;//未记录成功，播放下一秒再试
                }
            }
        }, false);
    }

    /**
     * 获取用户信息
     */
    public void getUserData() {
        // Reloads the user profile after learning completes. Success stores the new info, and
        // failure clears both the stored user info and the login info.
        Type type = new TypeToken<SuperModel<UserInfoBean>>() {
        }.getType();

        requestUtils.doGet(NetworkUrlCenter.INFO, type, null, new RequestCallBack<SuperModel>() {
            @Override
            public void onSuccess(SuperModel response) {
                UserInfoBean info = (UserInfoBean) response.getData();
                setUserInfo(info);
            }

            @Override
            public void onFailure(String error) {
                setUserInfo(null);
                setLoginInfo(null);
            }
        }, false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("asdasd", "error");
        playFlage = false;
        return false;
    }

}
