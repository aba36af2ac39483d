/*
 * Shows a paged, pull-to-refresh list of posts for the category id passed in the intent, with
 * praise toggling, audio playback and a submission popup for logged-in users. initView wires the
 * adapter, the refresh and load-more listeners and a "refreshLearning" broadcast receiver, then
 * starts the first load. getInfoList("up") replaces the list, and getInfoList("down") asks for the
 * page after superListModel's page number and appends it. circleBeen and superListModel are shared
 * paging state that a pull refresh resets to null. Audio is cached under external storage by file
 * name, downloaded when missing, and played through a single RecoderPlayer that onPause pauses and
 * onDestroy releases.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.adapters.CircleAdapter;
import com.drarivel.dianxin.party.datong.circle.models.CircleBean;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.FileCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.OnLoadMoreListener;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.drarivel.dianxin.party.datong.commom.weiget.SelectPicPopupWindow;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 学习界面
 *
 */
public class Ac_Learning extends BaseActivity {


    /**
     * 标题栏右边"投稿"图标
     */
    @BindView(R.id.iv_editor)
    ImageView iv_editor;
    /**
     * 整个布局
     */
    @BindView(R.id.root)
    View root;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * 无数据时UI
     */
    @BindView(R.id.nulldata)
    View nulldata;
    /**
     * ListView控件
     */
    @BindView(R.id.listview)
    ListView listview;
    /**
     * 投稿弹窗
     */
    private SelectPicPopupWindow selectPicPopupWindow;
    /**
     * Category id from the "parentid" extra; it is sent as the "id" request parameter and also
     * passed to the popup.
     */
    private String parentid;
    /**
     * 网络请求工具类
     */
    private HttpRequestUtils requestUtils;

    /**
     * 列表适配器
     */
    private CircleAdapter circleAdapter;

    /**
     * 刷新助手
     */
    private SwipeRefreshHelper refreshHelper;

    /**
     * Last successful page response; its page number drives the next "down" request, and it stays
     * null after a pull refresh until a page arrives.
     */
    private SuperListModel superListModel;

    /**
     * 信息列表
     */
    private ArrayList<CircleBean> circleBeen = null;
    /**
     * Set to true whenever a "refreshLearning" broadcast arrives.
     */
    private boolean flag = false;
    /**
     * 音频播放器
     */
    private RecoderPlayer mPlayer;
    /**
     * Holds the broadcast's "state" extra, which is false when the extra is absent.
     */
    private boolean obtain = false;
    private String title;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_learning;
    }

    @Override
    protected void initView() {
        parentid = getIntent().getStringExtra("parentid");
        title = getIntent().getStringExtra("title");
        initTitle(title);
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshLearning");
        // The receiver registered here is unregistered in onDestroy; without that pairing it would
        // stay registered after the screen closes.
        mContext.registerReceiver(refreshLearning, filter);
        // 实例化SelectPicPopupWindow
        selectPicPopupWindow = new SelectPicPopupWindow(this, "learning");
        selectPicPopupWindow.setId(parentid);
        refreshHelper = new SwipeRefreshHelper(refresh);
        requestUtils = new HttpRequestUtils(mContext);
        circleAdapter = new CircleAdapter(mContext, circleBeen, new CustomOnMenuClick() {
            @Override
            public void click(View v, int pos) {
                // The audio view plays the item's audio, and every other view id is handled as a
                // praise tap, which requires a logged-in user and otherwise opens Ac_Login with
                // isOpenMain set to false.
                switch (v.getId()) {
                    case R.id.audio:
                        audioinit(((CircleBean) circleAdapter.getItem(pos)).getAudiourl());
                        break;

                    default:
                        if (getUserInfo() != null) {
                            clickpraise(pos);
                        } else {
                            Intent intent = new Intent(mContext, Ac_Login.class);
                            intent.putExtra("isOpenMain", false);
                            startActivity(intent);
                        }

                        break;

                }
            }
        });
        circleAdapter.setReleasetype("zone");
        listview.setAdapter(circleAdapter);
        //下拉刷新
        refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing both fields makes the next request go out without a pageNo and causes
                // any "down" response still in flight to be dropped by the check in onSuccess.
                circleBeen = null;
                superListModel = null;
                getInfoList("up");
            }
        });
        //setOnLoadMoreListener是上拉加载的方法
        refreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // This reads superListModel for the page number, so it depends on an earlier
                // successful page; load more is enabled only after a successful "up" or, after a
                // failure, when superListModel is non-null.
                getInfoList("down");
            }
        });
        refreshHelper.autoRefresh();
        // 点击顶部图片，弹出投稿
        iv_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getUserInfo() != null) {
                    selectPicPopupWindow.show(root);
                } else {
                    Intent intent = new Intent(mContext, Ac_Login.class);
                    intent.putExtra("isOpenMain", false);
                    startActivity(intent);
                }
            }
        });
    }

    public void getInfoList(final String loadType) {
        Type type = new TypeToken<SuperListModel<CircleBean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // Pages hold 20 items; an "up" request sends no pageNo.
        parmars.put("pageSize", "20");
        parmars.put("id", parentid);
        if (loadType.equals("down")) {
            // Next page after the last one received; for example, after page 2 this sends
            // pageNo=3.
            parmars.put("pageNo", (superListModel.getPageNo() + 1) + "");
        }
        requestUtils.doGetList(NetworkUrlCenter.FINDCATEGORY, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                if (loadType.equals("down") && circleBeen == null) {
                    return;//列表已被下拉刷新清空，这一页属于旧列表
                }
                refreshHelper.refreshComplete();
                superListModel = response;
                if (loadType.equals("down")) {
                    // Appends the new page to the existing list, and the same list object is then
                    // handed to the adapter.
                    circleBeen.addAll(superListModel.getData());
                    refreshHelper.loadMoreComplete(true);
                } else {
                    // A fresh first page replaces the list and turns load more back on.
                    circleBeen = superListModel.getData();
                    refreshHelper.refreshComplete();
                    refreshHelper.setLoadMoreEnable(true);
                }
                // On the last page further load-more calls are stopped.
                if (superListModel.isLastPage()) {
                    refreshHelper.setNoMoreData();
                }
                if (circleBeen == null || circleBeen.size() == 0) {
                    nulldata.setVisibility(View.VISIBLE);
                } else {
                    nulldata.setVisibility(View.GONE);
                }
                circleAdapter.setList(circleBeen);
            }

            @Override
            public void onFailure(String error) {
                refreshHelper.refreshComplete();
                // Load more stays available only when a page has loaded before, since a "down"
                // request needs superListModel.
                refreshHelper.setLoadMoreEnable(superListModel != null);
                if (circleBeen == null || circleBeen.size() == 0) {
                    nulldata.setVisibility(View.VISIBLE);
                } else {
                    nulldata.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    /**
     * Lets other screens trigger a reload by broadcasting "refreshLearning"; it records the flag
     * and the "state" extra, then reloads the first page.
     */
    private BroadcastReceiver refreshLearning = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "refreshLearning":
                    flag = true;
                    obtain = intent.getBooleanExtra("state", false);
                    refreshHelper.autoRefresh();
                    break;
            }
        }
    };

    public void refresh() {
        refreshHelper.autoRefresh();
    }

    /**
     * Sends write=<item id> to the praise or unpraise URL, picked by the item's iszan value; on
     * success it shows the server message and reloads the whole list so the item's state comes
     * back from the server, and on failure nothing changes.
     */
    public void clickpraise(int pos) {
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        CircleBean circleBean = (CircleBean) circleAdapter.getItem(pos);
        parmars.put("write", circleBean.getId());
        String url;
        // An iszan value of "0" selects HUANJINGZAN, and any other value selects HUANJINGUNZAN.
        if (circleBean.getIszan().equals("0")) {
            url = NetworkUrlCenter.HUANJINGZAN;
        } else {
            url = NetworkUrlCenter.HUANJINGUNZAN;
        }
        requestUtils.doPost(url, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                CustomToast.makeText(mContext, response.getMessage()).show();
                refresh();
            }

            @Override
            public void onFailure(String error) {

            }
        }, true);
    }

    /**
     * 播放音频，本地不存在时先从网络下载
     *
     * @param path 音频地址
     */
    public void audioinit(String path) {
        // The local name is the URL's last path segment; for example, ".../a/b/x.mp3" maps to
        // wisdomtown/audio/x.mp3 under external storage, so URLs that share a file name share one
        // cached file.
        String filepath = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/audio/" + path.substring(path.lastIndexOf("/") + 1, path.length());
        final File file = new File(filepath);
        // An existing file plays at once; otherwise the download starts only after the directory
        // check passes, and if mkdirs returns false nothing plays and no message is shown.
        if (!file.exists()) {
            File fileaudios = new File(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/video/");
            if (!fileaudios.exists()) {
                if (fileaudios.mkdirs()) {
                    loadFile(path);
                }
            } else {
                loadFile(path);
            }
        } else {
            play(filepath);
        }
    }

    public void loadFile(String path) {
        // The download is saved under the same directory and name that audioinit checks, so the
        // next tap on that item plays from local storage.
        OkHttpUtils.get().url(MyStringUtils.isHttpUrl(path)).build().execute(new FileCallBack(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/audio/", path.substring(path.lastIndexOf("/") + 1, path.length())) {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.makeText(mContext, "下载失败").show();
            }

            @Override
            public void onResponse(File response, int id) {
                // Plays the file once the download has finished.
                play(response.getAbsolutePath());
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }
        });
    }

    public void play(String file) {
        // Any earlier player is released before a new one is built, so a new tap replaces the
        // current playback.
        if (mPlayer != null) {
            RecoderPlayer.release();
            mPlayer = null;
        }
        mPlayer = new RecoderPlayer(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        mPlayer.playSound(file);
    }

    @Override
    public void onPause() {
        // Pauses playback whenever the screen leaves the foreground.
        RecoderPlayer.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the player and unregisters the receiver registered in initView.
        RecoderPlayer.release();
        unregisterReceiver(refreshLearning);
        super.onDestroy();
    }
}
