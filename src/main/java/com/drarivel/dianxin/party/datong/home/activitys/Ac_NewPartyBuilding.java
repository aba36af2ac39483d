/*
 * Runs the home screen: on start it loads the home payload, checks for a newer app version and
 * uploads the push registration ID when the user has none. initView wires the title menu and
 * pull-to-refresh, and each refresh goes through getVillage, which fills the banner, the grid
 * adapter and the scrolling notice titles from one PartyBuildingModel response. A newer server
 * version code opens a dialog; accepting it runs loadFile, which downloads the APK with progress
 * shown in mDownDialog. It then checks the file's signatures with isSameAppSignature before
 * handing it to the system installer.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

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
import com.drarivel.dianxin.party.datong.commom.weiget.AutoScrollTextView;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.DownDialog;
import com.drarivel.dianxin.party.datong.commom.weiget.SwipeRefresh;
import com.drarivel.dianxin.party.datong.home.adapters.HomeGvAdapter;
import com.drarivel.dianxin.party.datong.home.models.BannerBean;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;
import com.drarivel.dianxin.party.datong.home.models.HomeGvBean;
import com.drarivel.dianxin.party.datong.home.models.PartyBuildingModel;
import com.drarivel.dianxin.party.datong.home.models.VersionBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */

public class Ac_NewPartyBuilding extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.gv_home)
    GridView gv_home;
    @BindView(R.id.layRefresh)
    SwipeRefresh layRefresh;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.text_switcher)
    AutoScrollTextView text_switcher;
    private HttpRequestUtils requestUtils;
    private HomeGvAdapter homeGvAdapter;
    /**
     * Banner pages from the last response whose banner list was non-empty; an empty list leaves
     * the previous pages in place.
     */
    private ArrayList<BannerBean> bannerModels;
    /**
     * Items behind the notice titles; a notice's click position indexes into this list, so it must
     * stay in the same order as noticesStr.
     */
    private ArrayList<GovernmentInfoListBean> governmentInfoListBeen;
    private ArrayList<HomeGvBean> homeGvBeanArrayList;
    private PartyBuildingModel partyBuildingModel;
    /**
     * Titles fed to text_switcher; cleared and refilled only when a response carries at least one
     * notice.
     */
    private ArrayList<String> noticesStr = new ArrayList<>();
    private AlertDialog.Builder updateDialog;//版本更新弹窗
    private DownDialog mDownDialog;
    /**
     * Latest version info from checkVersion; showUpdateDialog and loadFile read it, so both must
     * run only after a successful check.
     */
    private VersionBean mVersionBean;
    /**
     * Last percent sent to mDownDialog, used by updateProgress to skip repeated values.
     */
    private int oldp = 0;
    private String registrationID;
    private String jpush;
    /**
     * Set in initView, so getInstens returns null until the first instance has run initView, and
     * afterwards the most recently created one.
     */
    private static Ac_NewPartyBuilding instens = null;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_new_party_building;
    }

    public static Ac_NewPartyBuilding getInstens() {
        return instens;
    }

    @Override
    protected void initView() {
        // A push-opened launch can carry a target; "rizhi" opens Ac_Learn_Class on top of the home
        // screen while this screen still finishes setting up.
        jpush = getIntent().getStringExtra("jpush");
        if (!TextUtils.isEmpty(jpush)) {
            switch (jpush) {
                case "rizhi":
                    Intent intent = new Intent(mContext, Ac_Learn_Class.class);
                    intent.putExtra("title", "学习任务");
                    startActivity(intent);
                    break;
            }
        }
        instens = this;
        requestUtils = new HttpRequestUtils(this);
        registrationID = JPushInterface.getRegistrationID(this);
        initTitle();
        actionBarView.transparent();
        actionBarView.noBack();
        mDownDialog = new DownDialog(this);
        actionBarView.setRightMenu("签到", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in scanner needs the camera, so Ac_QrCode is opened only once Acp
                // reports the permission granted; a denial does nothing.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent1 = new Intent(mContext, Ac_QrCode.class);
                                startActivity(intent1);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

            }
        });
        // Posted so the spinner is shown after the view has been laid out, covering the first load
        // started by onRefresh below.
        layRefresh.post(new Runnable() {
            @Override
            public void run() {
                layRefresh.setRefreshing(true);
            }
        });
        layRefresh.setOnRefreshListener(this);

        onRefresh();

        homeGvAdapter = new HomeGvAdapter(mContext, null);
        gv_home.setAdapter(homeGvAdapter);

        // The push registration ID is uploaded only for a logged-in user whose stored regid is
        // null or empty; the progress dialog is closed by addRegid's callbacks.
        if (getUserInfo() != null) {
            if (getUserInfo().getData().getRegid() == null || TextUtils.isEmpty(getUserInfo().getData().getRegid())) {
                showProgressDialog();
                addRegid();
            }
        }

        checkVersion();//检查版本升级

    }

    //广告轮播图
    private void initBanner() {
        // Called only after a response has filled bannerModels; the null check covers any call
        // made before that.
        if (bannerModels != null) {
            banner.setPages(new CBViewHolderCreator<NetworkImageModelHolderView>() {
                @Override
                public NetworkImageModelHolderView createHolder() {
                    return new NetworkImageModelHolderView();
                }
            }, bannerModels)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    });

        }
    }

    public void getVillage() {
        Type type = new TypeToken<SuperModel<PartyBuildingModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // The spinner is stopped on success and on failure alike, so a refresh never leaves it
        // spinning.
        requestUtils.doGet(NetworkUrlCenter.DANGJIANHOME, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                layRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        layRefresh.setRefreshing(false);
                    }
                });
                partyBuildingModel = (PartyBuildingModel) response.getData();
                // A response without data stops here after the spinner is cleared, leaving the
                // grid, banner and notices as they were.
                if (partyBuildingModel == null) {
                    return;
                }
                if (partyBuildingModel.getBannerList() != null && partyBuildingModel.getBannerList().size() > 0) {
                    bannerModels = partyBuildingModel.getBannerList();
                    initBanner();
                }

                governmentInfoListBeen = partyBuildingModel.getDongtaiList();
                homeGvBeanArrayList = partyBuildingModel.getDataModelList();
                // A missing grid list becomes an empty one so the null entry below can still be
                // added.
                if (homeGvBeanArrayList == null) {
                    homeGvBeanArrayList = new ArrayList<>();
                }
                // Each successful load appends one null entry after the server items, so the
                // adapter always receives a list ending in null.
                homeGvBeanArrayList.add(null);
                homeGvAdapter.setList(homeGvBeanArrayList);

                // With no notices the method returns before touching the scroller, so the previous
                // titles and click handler stay.
                if (governmentInfoListBeen == null || governmentInfoListBeen.size() == 0) {
                    return;
                }
                noticesStr.clear();
                for (GovernmentInfoListBean info : governmentInfoListBeen) {
                    noticesStr.add(info.getTitle());
                }
                Log.d("asdasd", "" + noticesStr.size());
                text_switcher.setTextList(noticesStr);
                text_switcher.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(mContext, Ac_GovernmentDetail.class);
                        // The position comes from the scroller and indexes governmentInfoListBeen,
                        // which matches noticesStr one to one because both are filled by the loop
                        // above.
                        intent.putExtra("detail", governmentInfoListBeen.get(position));
                        startActivity(intent);

                    }
                });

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
        super.onResume();
        // The banner advances every 5000 ms only while the screen is in the foreground; onPause
        // stops it and the notice scroller.
        banner.startTurning(5000);
        text_switcher.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
        text_switcher.stopAutoScroll();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the first load in initView both reload the whole home payload
        // through getVillage.
        getVillage();
    }

    //显示是否强制更新,不更新就退出
    public void checkVersion() {
        final Type type = new TypeToken<SuperModel<VersionBean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("name", "datong");
        // The version check posts the fixed name parameter; a failed request is ignored and no
        // dialog appears.
        requestUtils.doPost("http://www.apphost.example/a/ios/checkVersion", type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                mVersionBean = (VersionBean) response.getData();
                // Shows the dialog only when the server code is strictly greater than the
                // installed one, e.g. installed 12 and server 13, but not 12 versus 12.
                if (mVersionBean != null && getVersionCode(mContext) < mVersionBean.getCode()) {
                    showUpdateDialog();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }, false);
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails, in which case any
     * positive server code counts as newer.
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context
                    .getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the user must choose one of its
     * two buttons.
     */
    private void showUpdateDialog() {
        updateDialog = new AlertDialog.Builder(this);
        updateDialog.setTitle(R.string.dialog_updte_title)
                .setMessage(mVersionBean.getContent())
                .setPositiveButton(getString(R.string.goupudate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadFile();
                    }
                })
                .setNegativeButton(mVersionBean.getIsForce().equals("1") ? getString(R.string.updatefalse) : "关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //强制更新1是
                        if (mVersionBean.getIsForce().equals("1")) {
                            Intent intent = new Intent();
                            intent.setAction(AppConfig.BROAD_ACTION);
                            sendBroadcast(intent);
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The file name is the URL's text after its last '/', e.g. ".../files/app-v2.apk" saves as
     * app-v2.apk under /xinhua/ on external storage; a URL without '/' gives lastIndexOf -1, so
     * the whole URL is used as the name.
     */
    public void loadFile() {
        mDownDialog.showDialog(0);
        OkHttpUtils
                .get()
                .url(mVersionBean.getUrl())
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/xinhua/", mVersionBean.getUrl().substring(mVersionBean.getUrl().lastIndexOf("/") + 1, mVersionBean.getUrl().length())) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.makeText(mContext, "下载失败").show();
                        Intent intent = new Intent();
                        intent.setAction(AppConfig.BROAD_ACTION);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The path is rebuilt from the URL with the same rule used for the
                        // download target, so it points at the file just saved.
                        File apkFile = new File(Environment.getExternalStorageDirectory() + "/xinhua/" + mVersionBean.getUrl().substring(mVersionBean.getUrl().lastIndexOf("/") + 1, mVersionBean.getUrl().length()));
                        // A downloaded APK that fails the signature check is deleted and handled
                        // as a failed download, so it is never passed to the installer.
                        if (!isSameAppSignature(apkFile)) {
                            apkFile.delete();
                            CustomToast.makeText(mContext, "下载失败").show();
                            Intent finishIntent = new Intent();
                            finishIntent.setAction(AppConfig.BROAD_ACTION);
                            sendBroadcast(finishIntent);
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //兼容7.0
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri contentUri = FileProvider.getUriForFile(
                                    Ac_NewPartyBuilding.this
                                    , getPackageName() + ".fileProvider"
                                    , apkFile);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // The library reports progress as a fraction, e.g. 0.423 becomes 42
                        // percent.
                        int p = (int) (progress * 100);
                        updateProgress(p);
                    }

                });
    }

    /**
     * Accepts the archive only if it parses, carries at least one signature, declares this app's
     * package name and has exactly the same set of signatures as the installed package; every
     * other case returns false.
     */
    private boolean isSameAppSignature(File apkFile) {
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            // Sets are compared so that signature order does not matter.
            return new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Redraws the dialog only when the whole percent changes, e.g. 0.423 and 0.425 both give 42,
     * so the second call is skipped.
     */
    public void updateProgress(int progress) {
        if (oldp != progress) {
            oldp = progress;
            mDownDialog.showDialog(progress);
        }
    }

    public void addRegid() {
        final Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();

        // String concatenation turns a null registration ID into the text "null" rather than
        // leaving the parameter out.
        parmars.put("regid", "" + registrationID);

        requestUtils.doGet(NetworkUrlCenter.ADDREGID, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                closeProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                closeProgressDialog();
            }
        }, false);
    }

}
