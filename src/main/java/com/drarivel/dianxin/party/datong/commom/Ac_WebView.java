/*
 * Shows a web page. The title and url extras set the header and the page, JavaScript is enabled,
 * and a WebChromeClient moves the progress bar and hides it once loading reaches 100.
 */
package com.drarivel.dianxin.party.datong.commom;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;

/**
 * 网页界面,extras: title, url
 */
public class Ac_WebView extends BaseActivity {
    // public: 子类Ac_ExpressQueryDetail的ViewBinding在另一个包中赋值
    @BindView(R.id.wv_content)
    public WebView wv_content;
    /**
     * This field is public for the same reason as wv_content.
     */
    @BindView(R.id.myProgressBar)
    public ProgressBar myProgressBar;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_webview;
    }

    @Override
    protected void initView() {
        initTitle(getIntent().getStringExtra("title"));
        wv_content.getSettings().setJavaScriptEnabled(true);
        // 链接在本页面内打开
        wv_content.setWebViewClient(new WebViewClient());
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myProgressBar.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new navigation brings it back,
                // e.g. 35 shows it at 35%.
                myProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        wv_content.loadUrl(getIntent().getStringExtra("url"));
    }
}
