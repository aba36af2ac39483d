/*
 * Home screen that loads party-building content into a paged banner and a news list, refreshes it
 * on pull, and offers QR scanning and settings. Once storage and phone-state permissions are
 * granted, it asks the server for the latest version code and compares it with the installed one.
 * If the server's code is higher, it offers an update, downloads the package with a progress
 * dialog, checks that the package is signed like the installed app, and hands it to the system
 * installer. mVersionBean is set by checkVersion and read by the dialog and the download.
 * governmentInfoListBeen is replaced by each load and read by the list's click handler.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.NetworkImageModelHolderView;
import com.drarivel.dianxin.party.datong.commom.data.AppConfig;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.FileCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.DownDialog;
import com.drarivel.dianxin.party.datong.commom.weiget.SwipeRefresh;
import com.drarivel.dianxin.party.datong.home.adapters.EducationAdapter;
import com.drarivel.dianxin.party.datong.home.adapters.GovernmentInfoAdapter;
import com.drarivel.dianxin.party.datong.home.adapters.LiveAdapter;
import com.drarivel.dianxin.party.datong.home.models.BannerBean;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;
import com.drarivel.dianxin.party.datong.home.models.PartyBuildingModel;
import com.drarivel.dianxin.party.datong.home.models.VersionBean;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Setting;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Ac_PartyBuilding extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.qrcode)
    View qrcode;
    @BindView(R.id.titleview)
    View titleview;

    @BindView(R.id.layRefresh)
    SwipeRefresh layRefresh;

    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * Assigned only when a load returns a non-empty banner list, so an empty list leaves the
     * previous banner pages in place.
     */
    private ArrayList<BannerBean> bannerModels;
    @BindView(R.id.tv_live)
    TextView tv_live;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;

    @BindView(R.id.gv_live)
    GridView gv_live;
    @BindView(R.id.gv_education)
    GridView gv_education;
    @BindView(R.id.lv_dynamic)
    ListView lv_dynamic;
    @BindView(R.id.iv_settings)
    ImageView iv_settings;

    private LiveAdapter liveAdapter;
    private EducationAdapter dynamicAdapter;
    private GovernmentInfoAdapter governmentInfoAdapter;

    private PartyBuildingModel partyBuildingModel;

    /**
     * Replaced on every successful load. The item click handler indexes into it, so positions
     * match the adapter's rows only while both hold the same list.
     */
    private ArrayList<GovernmentInfoListBean> governmentInfoListBeen;
    private HttpRequestUtils requestUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_party_building;
    }

    @Override
    protected void initView() {
        // Created first because onRefresh, called further down, needs it to send the first
        // request.
        requestUtils = new HttpRequestUtils(this);

        initTitle();

        actionBarView.transparent();
        actionBarView.noBack();

        // The action bar is transparent, so the title is pushed down by the status bar height to
        // keep it from sitting under the status icons.
        titleview.setPadding(0, getStatusBarHeight(), 0, 0);

        // Created before any download starts, because loadFile and updateProgress call it without
        // a null check.
        mDownDialog = new DownDialog(this);

        qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR screen opens only after the camera permission is granted. A denial does
                // nothing and leaves the user on this screen.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(mContext, Ac_QrCode.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
            }
        });

        // One asset font is loaded and shared by the three section headings.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "yanliang_font.ttf");
        tv_live.setTypeface(typeface);
        tv_education.setTypeface(typeface);
        tv_dynamic.setTypeface(typeface);

        // The spinner is switched on inside a posted runnable, so the call runs from the view's
        // message queue after the view is attached.
        layRefresh.post(new Runnable() {
            @Override
            public void run() {
                layRefresh.setRefreshing(true);

            }
        });
        layRefresh.setOnRefreshListener(this);
        // The first load is started directly here rather than waiting for a pull gesture.
        onRefresh();

        liveAdapter = new LiveAdapter(this, null);
        gv_live.setAdapter(liveAdapter);

        dynamicAdapter = new EducationAdapter(this, null);
        gv_education.setAdapter(dynamicAdapter);

        governmentInfoAdapter = new GovernmentInfoAdapter(mContext, governmentInfoListBeen);
        lv_dynamic.setAdapter(governmentInfoAdapter);
        lv_dynamic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, Ac_GovernmentDetail.class);
                // The clicked bean is sent to the detail screen as an extra under "detail", so its
                // type must be one that an Intent can carry.
                intent.putExtra("detail", governmentInfoListBeen.get(i));
                startActivity(intent);
            }
        });


        // The embedded lists and grids are made non-focusable so they don't claim focus when the
        // screen opens.
        lv_dynamic.setFocusable(false);
        gv_education.setFocusable(false);
        gv_live.setFocusable(false);

        iv_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Ac_Setting.class);
                startActivity(intent);
            }
        });


        // Storage and phone-state permissions are requested together. Only if both are granted
        // does the version check run; any denial closes this activity.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                        .setDeniedMessage("您拒绝了重要权限申请,本应用将无法正常使用,您可以去设置页面重新授权")
                        .setRationalMessage("本应用需要您的授权,否则将无法正常使用")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        checkVersion();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        finish();
                    }
                });


    }

    /**
     * Does nothing while bannerModels is null. Otherwise it binds the current list with a fresh
     * holder creator each time it is called.
     */
    private void initBanner() {
        if (bannerModels != null) {
            banner.setPages(new CBViewHolderCreator<NetworkImageModelHolderView>() {
                @Override
                public NetworkImageModelHolderView createHolder() {
                    return new NetworkImageModelHolderView();
                }
            }, bannerModels)
                    //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的IndicatorView,不需要圆点指示器可用不设
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // Every banner page opens the same screen; the clicked position is not
                            // used.
                            startActivity(new Intent(mContext, Ac_Djdt.class));
                        }
                    });
        }
    }


    /**
     * 加载党建信息
     */
    public void getVillage() {

        // The anonymous TypeToken subclass keeps the generic type, so the response's data field is
        // parsed as a PartyBuildingModel.
        Type type = new TypeToken<SuperModel<PartyBuildingModel>>() {
        }.getType();

        HashMap<String, String> parmars = new HashMap<>();

        requestUtils.doGet(NetworkUrlCenter.DANGJIANHOME, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {

                // The spinner is cleared on both success and failure, so a failed request never
                // leaves it spinning.
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
                // The cast depends on the TypeToken passed to doGet above; both must name the same
                // model class.
                partyBuildingModel = (PartyBuildingModel) response.getData();
                // The banner is rebuilt only for a non-empty list. The news list, by contrast, is
                // always replaced, even by an empty or null list.
                if (partyBuildingModel.getBannerList() != null && partyBuildingModel.getBannerList().size() > 0) {
                    bannerModels = partyBuildingModel.getBannerList();
                    initBanner();
                }
                governmentInfoListBeen = partyBuildingModel.getDongtaiList();
                governmentInfoAdapter.setDataList(governmentInfoListBeen);

            }

            @Override
            public void onFailure(String error) {
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
            }
        }, false);

    }


    @Override
    public void onResume() {
        // Auto-paging runs every 5000 ms only while the activity is in the foreground; onPause
        // stops it again.
        super.onResume();
        //开始自动翻页
        banner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }

    @Override
    public void onRefresh() {

        // Both the pull gesture and initView come here, so every refresh re-fetches the whole home
        // payload.
        getVillage();
    }


    /**
     * Holds the last version response. showUpdateDialog and loadFile read it, so both must run
     * after checkVersion has set it.
     */
    private VersionBean mVersionBean;
    private AlertDialog.Builder updateDialog;


    /**
     * 检查版本
     */
    public void checkVersion() {

        // The request posts a fixed name parameter, and the reply's data is parsed as a
        // VersionBean.
        Type type = new TypeToken<SuperModel<VersionBean>>() {
        }.getType();

        HashMap<String, String> parmars = new HashMap<>();

        parmars.put("name", "datong");

        requestUtils.doPost("http://updates.example/a/ios/checkVersion", type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                mVersionBean = (VersionBean) response.getData();

                if (mVersionBean != null) {
                    // The dialog appears only when the server's code is strictly higher. For
                    // example, installed 5 and server 6 shows it, while 6 and 6 does not.
                    if ((getVersionCode(mContext) < mVersionBean.getCode())) {
                        showUpdateDialog();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, false);


    }

    /**
     * Reads the installed versionCode from the package manager. If the lookup fails it returns 0,
     * so any positive server code then counts as newer.
     */
    public int getVersionCode(Context context)//获取版本号(内部识别号)
    {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //提示弹窗
    private void showUpdateDialog() {
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        updateDialog = new AlertDialog.Builder(this);
        updateDialog.setTitle(R.string.dialog_updte_title)
                .setMessage(mVersionBean.getContent())
                .setPositiveButton(getString(R.string.goupudate), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        loadFile();
                    }
                })

                .setNegativeButton(mVersionBean.getIsForce().equals("1") ? getString(R.string.updatefalse) : "关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (mVersionBean.getIsForce().equals("1")) {
                            Intent intent = new Intent();
                            intent.setAction(AppConfig.BROAD_ACTION);
                            sendBroadcast(intent);// 它是一个隐含广播
                        }
                    }
                }).setCancelable(false)
                .show();


    }

    /**
     * Starts the progress dialog at 0 and downloads the package into a "xinhua" folder on external
     * storage. The file name is the URL's last path segment, so ".../files/app-2.apk" is saved as
     * "app-2.apk".
     */
    public void loadFile() {

        mDownDialog.showDialog(0);

        OkHttpUtils.get()
                .url(mVersionBean.getUrl())
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/xinhua/", mVersionBean.getUrl().substring(mVersionBean.getUrl().lastIndexOf("/") + 1, mVersionBean.getUrl().length())) {

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // A failed download shows a toast and sends the same broadcast
                                 // that a declined forced update sends.
                                 CustomToast.makeText(mContext, "下载失败").show();

                                 Intent intent = new Intent();
                                 intent.setAction(AppConfig.BROAD_ACTION);
                                 sendBroadcast(intent);// 它是一个隐含广播
                             }

                             @Override
                             public void onResponse(File response, int id) {

                                 Intent intent = new Intent();
                                 intent.setAction(Intent.ACTION_VIEW);
                                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                 //兼容7.0
                                 File apkFile = new File(Environment.getExternalStorageDirectory() + "/xinhua/" + mVersionBean.getUrl().substring(mVersionBean.getUrl().lastIndexOf("/") + 1, mVersionBean.getUrl().length()));
                                 // Before installing, the package must carry this app's package
                                 // name and the same signatures as the installed app. If not, the
                                 // file is deleted and the failure path is taken.
                                 if (!isSignedAsInstalledApp(apkFile)) {
                                     apkFile.delete();
                                     CustomToast.makeText(mContext, "下载失败").show();

                                     Intent finishIntent = new Intent();
                                     finishIntent.setAction(AppConfig.BROAD_ACTION);
                                     sendBroadcast(finishIntent);// 它是一个隐含广播
                                     return;
                                 }
                                 // From Android N on, the installer gets the file through a
                                 // FileProvider content URI with read permission granted, because
                                 // file URIs cannot be shared with other apps there. The authority
                                 // must match the one the provider is declared with.
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                     intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                     Uri contentUri = FileProvider.getUriForFile(
                                             Ac_PartyBuilding.this
                                             , getPackageName() + ".fileProvider"
                                             , apkFile);
                                     intent.setDataAndType(contentUri,
                                             "application/vnd.android.package-archive");
                                 } else {
                                     intent.setDataAndType(Uri.fromFile(apkFile),
                                             "application/vnd.android.package-archive");
                                 }

                                 startActivity(intent);
                             }

                             @Override
                             public void inProgress(float progress, long total, int id) {
                                 super.inProgress(progress, total, id);
                                 //更新下载进度

                                 int p = (int) (progress * 100);

                                 updateProgress(p);
                             }
                         }
                );
    }

    /**
     * Returns false when the archive can't be parsed, carries no signatures, or names another
     * package. Otherwise Arrays.equals compares the installed and archive signature arrays element
     * by element, so count and order must both match.
     */
    private boolean isSignedAsInstalledApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // An empty installed signature array is treated as a mismatch rather than as equal to
            // an empty archive array.
            return installed != null && installed.length > 0 && Arrays.equals(installed, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private DownDialog mDownDialog;
    /**
     * Last percent shown. It starts at 0 to match the showDialog(0) call in loadFile.
     */
    private int oldp = 0;

    public void updateProgress(int progress) {
        // The dialog is redrawn only when the whole percent changes. Many small callbacks, such as
        // 0.371 then 0.374 (both 37), cause one update.
        if (oldp != progress) {
            oldp = progress;
            mDownDialog.showDialog(progress);
        }

    }
}
