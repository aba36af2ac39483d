/*
 * Shows a caller-supplied menu view inside a full-screen popup whose backdrop view dismisses it on
 * tap. A constructor loads the optional entry animation and builds layout params that place the
 * menu inside the root layout's RelativeLayout. init then inflates that root, adds the menu, and
 * configures the window as focusable, outside-touchable and full size. Each show method replays
 * the animation and opens the window only while the activity is not finishing. Every dismissal
 * path goes through the overridden dismiss, which tells an optional listener before closing.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.drarivel.dianxin.party.datong.R;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * Package-visible; set through setOnDismissLister and called before each close.
     */
    OnDismissLister onDismissLister;
    private View menuview;
    private View mainview;
    private View transultview;
    /**
     * Stays null when the constructor gets 0 as the animation id, which turns off every animation
     * step below.
     */
    private Animation animation = null;
    private View bg_iv;
    private RelativeLayout mypopuprl;
    private RelativeLayout.LayoutParams prams;

    /**
     * verb is passed to RelativeLayout.LayoutParams.addRule, so it should be a parent-relative
     * rule such as ALIGN_PARENT_TOP or CENTER_IN_PARENT; width and height size the menu view, not
     * the window.
     */
    public CustomPopupWindow(Activity context, View mMenuView, int anmin, int width, int height, int verb) {
        super(context);
        if (anmin != 0) {
            animation = AnimationUtils.loadAnimation(context, anmin);
        }
        menuview = mMenuView;
        mContext = context;
        prams = new RelativeLayout.LayoutParams(width, height);
        prams.addRule(verb);
        init();
    }

    public CustomPopupWindow(Activity context, View mMenuView, int anmin, int width, int height, boolean bottom) {
        super(context);
        if (anmin != 0) {
            animation = AnimationUtils.loadAnimation(context, anmin);
        }
        menuview = mMenuView;
        mContext = context;
        prams = new RelativeLayout.LayoutParams(width, height);
        // true pins the menu to the bottom; false centres it and gives the animation an overshoot
        // with tension 2.0, so it springs slightly past its end before settling.
        if (bottom) {
            prams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (animation != null) {
                animation.setInterpolator(new OvershootInterpolator(2.0f));
            }
            prams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        init();
    }

    private void init() {
        mainview = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindow_root_view, null);
        mypopuprl = mainview.findViewById(R.id.mypopuprl);
        bg_iv = mainview.findViewById(R.id.bg_iv);
        // Tapping the backdrop closes the popup; setClickOutsideDissmiss(false) replaces this
        // listener.
        mainview.findViewById(R.id.bg_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        // The prams built in the constructor decide where the menu sits inside the full-screen
        // root.
        mypopuprl.addView(menuview, prams);
        setContentView(mainview);
        // The window fills its parent, so the backdrop covers everything around the menu.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        if (animation != null) {
            menuview.setAnimation(animation);
        }
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

    }


    public void setClickOutsideDissmiss(boolean candiss) {
        if (!candiss) {
            // The class's own onClick handles no view, so after this call a tap on the backdrop
            // does nothing; passing true keeps the dismissing listener.
            bg_iv.setOnClickListener(this);
        }
    }

    public void setanmintion(int anim) {

        // 0 is ignored, leaving the window's current animation style.
        if (anim != 0) {
            setAnimationStyle(anim);
        }
    }

    public void showAsDown(View parent, Activity context) {
        if (transultview != null) {
            transultview.setVisibility(View.VISIBLE);
        }
        // Restarted on each show, so reopening the popup animates the menu again.
        if (animation != null) {
            menuview.startAnimation(animation);
        }
        // A finishing activity's window may already be going away, so the popup is not shown then.
        if (!context.isFinishing()) {
            try {
                showAsDropDown(parent);
            } catch (Exception e) {

            }
        }
    }

    public void showcenter(View parent, Activity context) {
        if (transultview != null) {
            transultview.setVisibility(View.VISIBLE);
        }
        if (animation != null) {
            menuview.startAnimation(animation);
        }
        if (!context.isFinishing()) {
            try {
                showAtLocation(parent, Gravity.CENTER, 0, 0);
            } catch (Exception e) {

            }
        }

    }

    public void showcenter(View parent, Activity context, int color) {
        // The backdrop colour set here stays for later shows, since only showDown changes the
        // root's colour again.
        mainview.setBackgroundColor(color);
        if (transultview != null) {
            transultview.setVisibility(View.VISIBLE);
        }
        if (animation != null) {
            menuview.startAnimation(animation);
        }
        if (!context.isFinishing()) {
            try {
                showAtLocation(parent, Gravity.CENTER, 0, 0);
            } catch (Exception e) {

            }
        }

    }

    public void showbottom(View parent, Activity context) {
        if (transultview != null) {
            transultview.setVisibility(View.VISIBLE);
        }
        if (animation != null) {
            menuview.startAnimation(animation);
        }
        if (!context.isFinishing()) {
            try {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {

            }
        }
    }

    public void showDown(View parent, Activity context) {
        // Drop-down variant with a see-through backdrop: the root becomes transparent before
        // showing under the anchor.
        mainview.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        if (transultview != null) {
            transultview.setVisibility(View.GONE);
        }
        if (animation != null) {
            menuview.startAnimation(animation);
        }
        if (!context.isFinishing()) {
            try {
                showAsDropDown(parent);
            } catch (Exception e) {

            }
        }
    }


    public void mydismiss() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Runs on every close, including backdrop taps and mydismiss, and before the window goes
        // away.
        if (onDismissLister != null) {
            onDismissLister.onDismiss();
        }
        super.dismiss();
    }

    public interface OnDismissLister {
        public void onDismiss();
    }

    @Override
    public void onClick(View v) {
        // No case is handled, so this listener only absorbs clicks.
        switch (v.getId()) {


        }
    }

    public void setOnDismissLister(OnDismissLister onDismissLister) {
        this.onDismissLister = onDismissLister;
    }


}
