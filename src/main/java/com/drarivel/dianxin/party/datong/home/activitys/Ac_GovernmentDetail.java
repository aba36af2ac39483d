/*
 * Detail screen for one GovernmentInfoListBean passed as the serializable detail extra: its title
 * and date go into text views and its article HTML into a WebView.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.webkit.WebView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

/**
 * 资讯详情,extra: detail
 */
public class Ac_GovernmentDetail extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.ac_government_detail;
    }

    @Override
    protected void initView() {
        initTitle("详情");
        // The extra must be present; the lines below read it without a null check.
        GovernmentInfoListBean detail = (GovernmentInfoListBean) getIntent().getSerializableExtra("detail");
        ((TextView) findViewById(R.id.tv_title)).setText(detail.getTitle());
        ((TextView) findViewById(R.id.tv_date)).setText(detail.getCreateDate());
        // The body is loaded only when article data exists, as utf-8 HTML with no base URL.
        if (detail.getArticleData() != null) {
            ((WebView) findViewById(R.id.wv_content)).loadDataWithBaseURL(null,
                    detail.getArticleData().getContent(), "text/html", "utf-8", null);
        }
    }
}
