/*
 * Loads a ready-made HTML page for one menu entry and shows it in a JavaScript-enabled WebView.
 * The MenuModel passed as the "menu" extra gives the screen title, plus the id and type sent with
 * fixed count and location values in a GET to the list endpoint. The response data is taken as one
 * raw HTML string. Once the page finishes loading, injected script makes every img element call
 * the Java bridge registered as "imagelistner". That bridge opens Ac_Priview with the tapped image
 * URL. Loading runs once on start and again on each pull to refresh.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.home.models.MenuModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class Ac_AgriculturalDetail2 extends BaseActivity {

    @BindView(R.id.layRefresh)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.contentPanel)
    WebView contentPanel;

    private HttpRequestUtils requestUtils;
    private SwipeRefreshHelper swipeRefreshHelper;
    private MenuModel menuModel;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_agricultural_detail2;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        // A missing "menu" extra gives null here and the next line then throws, so callers must
        // always pass a MenuModel.
        menuModel = (MenuModel) getIntent().getSerializableExtra("menu");
        initTitle(menuModel.getName());
        requestUtils = new HttpRequestUtils(this);
        swipeRefreshHelper = new SwipeRefreshHelper(layRefresh);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getInfoList();
            }
        });

        // JavaScript must stay enabled for both the injected click script and the bridge;
        // SINGLE_COLUMN asks the WebView to fit content into the view width.
        WebSettings webSettings = contentPanel.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        contentPanel.setVerticalScrollBarEnabled(false);
        // The name given here must match window.imagelistner in the injected script; changing only
        // one side silently breaks image taps.
        contentPanel.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        // Consume move events so the WebView itself does not scroll
        contentPanel.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

        // Runs last so the first page is loaded into a WebView whose settings, bridge and touch
        // handling are already in place.
        swipeRefreshHelper.autoRefresh();
    }

    public void getInfoList() {
        // Data is declared as String, so the server's data field is used directly as the HTML
        // document rather than parsed into a model.
        Type type = new TypeToken<SuperModel<String>>(){}.getType();
        HashMap<String,String> parmars=new HashMap<>();
        parmars.put("id",""+menuModel.getID());
        parmars.put("type",menuModel.getType());
        // Count and the location fields are constants and no page value is sent, so every refresh
        // issues the same request for the same menu entry.
        parmars.put("count","20");
        parmars.put("city","渭南市");
        parmars.put("county","富平县");
        parmars.put("town","村");
        requestUtils.doGet(NetworkUrlCenter.NONGJIINFOLIST, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                swipeRefreshHelper.refreshComplete();
                String result= (String) response.getData();

                contentPanel.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                // A new client is attached on each successful load; its onPageFinished walks all
                // img tags and sets onclick to pass this.src to openImage, so tapping an image
                // calls back into Java.
                contentPanel.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        // Route image taps to the native image preview
                        contentPanel.loadUrl("javascript:(function(){" +
                                "var objs = document.getElementsByTagName(\"img\"); " +
                                "for(var i=0;i<objs.length;i++) " +
                                " {" +
                                "    objs[i].onclick=function()  " +
                                "    { " +
                                "         window.imagelistner.openImage(this.src);" +
                                "      }  " +
                                "}" +
                                "})()");
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                swipeRefreshHelper.refreshComplete();
            }
        }, false);
    }

    /**
     * Only methods carrying the webkit JavascriptInterface annotation are callable from page
     * script; openImage is the single such entry point.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            if (TextUtils.isEmpty(img)) {
                Toast.makeText(mContext, "图片地址异常", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("imageUrl", img);
                intent.setClass(context, Ac_Priview.class);
                context.startActivity(intent);
            }
        }
    }
}
