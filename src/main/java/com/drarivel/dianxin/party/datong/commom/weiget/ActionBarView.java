/*
 * Builds a custom action bar from the actionbar layout, inflated straight into this
 * RelativeLayout, and lets each screen turn on optional controls. The back, share, search,
 * positioning and right-text views are looked up once in init. The setters that take a listener
 * also make the matching view visible, so a control shows once a screen wires it. setPading stores
 * the activity that the back button finishes, so it must be called before back is tapped. It also
 * records the status-bar padding that highly adds to the bar's fixed height.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;

public class ActionBarView extends RelativeLayout implements View.OnClickListener {

    private View root;
    private View back, search, share, positioning;
    private View actionBarView;
    private TextView title,tv_right;
    private  BaseActivity mActivity;
    /**
     * Top padding in pixels from setPading, kept for highly even on platform versions where it is
     * not applied to the view.
     */
    private int  pading=0;
    public ActionBarView(Context context) {
        super(context);
        init();
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        actionBarView = LayoutInflater.from(getContext()).inflate(R.layout.actionbar, this);
        back = actionBarView.findViewById(R.id.back);
        root = actionBarView.findViewById(R.id.root);
        share = actionBarView.findViewById(R.id.share);
        search = actionBarView.findViewById(R.id.search);
        tv_right = actionBarView.findViewById(R.id.tv_right);
        positioning = actionBarView.findViewById(R.id.positioning);
        title = actionBarView.findViewById(R.id.title);
        back.setOnClickListener(this);
        // Only back gets a listener here; the other controls receive theirs from the setters
        // below.
        root.setBackgroundResource(R.color.colorPrimary);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                    // Uses the activity stored by setPading, which is its only assignment, so that
                    // call has to come before any tap on back.
                    mActivity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(VISIBLE);
    }

    /**
     * 不要后退按钮
     */
    public void noBack() {
        back.setVisibility(GONE);
    }



    /**
     * 设置actionbar是透明的
     */
    public void transparent() {
        root.setBackgroundColor(getResources().getColor(R.color.transparent));
        back.setBackgroundResource(R.drawable.search_bg);
    }

    /**
     * 设置状态栏的高度，因为是全屏去掉actionbar
     * 4.4上沉浸式所以需要
     */
    public void setPading(BaseActivity mActivity,int pading) {
        this.mActivity=mActivity;
        this.pading=pading;
        // Padding is applied only on API 19 and later; on older versions the value is still kept
        // for highly.
        if (Build.VERSION.SDK_INT >= 19) {
            root.setPadding(0, pading, 0, 0);
        }
    }

    /**
     * 分享按钮的点击监听
     *
     * @param shareOnClick
     */
    public void setShareOnClick(OnClickListener shareOnClick) {
        share.setVisibility(VISIBLE);
        share.setOnClickListener(shareOnClick);

    }

    /**
     * 设置分享的背景图
     * @param id
     */
    public void setShareBg(int id){
        share.setBackgroundResource(id);
    }

    /**
     * 定位
     *
     * @param shareOnClick
     */
    public void setPositioningOnClick(OnClickListener shareOnClick) {
        positioning.setVisibility(VISIBLE);
        positioning.setOnClickListener(shareOnClick);

    }

    /**
     * 搜索按钮的点击监听
     *
     * @param searchOnClick
     */
    public void setSearchOnClick(OnClickListener searchOnClick) {
        search.setVisibility(VISIBLE);
        search.setOnClickListener(searchOnClick);
    }

    public void setRightMenu(String centent, OnClickListener listener){
        tv_right.setText(centent);
        tv_right.setOnClickListener(listener);
        tv_right.setVisibility(VISIBLE);
    }
    public void setLeftMenu(OnClickListener listener){
        // Attaches the listener to the same right-hand text view as setRightMenu, leaving its text
        // and visibility untouched.
        tv_right.setOnClickListener(listener);
    }
    public int highly(){
        // Bar height in pixels is the stored padding plus the dimen_86 resource, summed as a float
        // and then truncated, e.g. 50 px of padding and a 129.5 px dimension give 179.
        return (int) (pading + getResources().getDimension(R.dimen.dimen_86));
    }
}
