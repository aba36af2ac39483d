/*
 * Lays out an arc menu: child 0 is the trigger button pinned to the bottom-left corner, and every
 * later child is placed on a quarter circle around that button's centre, from straight up (90°) to
 * straight right (0°). init reads the item size and arc radius from XML or falls back to 40 dp and
 * 70 dp. onMeasure sizes the items exactly and makes the layout a square just big enough for the
 * arc, and onLayout uses the same numbers to place each item. showItems toggles the items,
 * optionally with staggered scale-and-fade animations, without moving them.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import com.drarivel.dianxin.party.datong.R;

public class EarlArcLayout extends ViewGroup {

    private static final int FROM_ANGLE = 90;
    private static final int TO_ANGLE = 0;

    private int mMenuItemSize;
    private int mRadius;

    /**
     * Starts true, so children are treated as shown at first and showItems(true, …) does nothing
     * until a hide has happened.
     */
    private boolean mItemShow = true;

    public EarlArcLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EarlArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EarlArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            // With no attribute set, as when created in code, 40 dp items and a 70 dp radius are
            // converted to pixels for this screen's density.
            mMenuItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            mRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EarlArcLayout, defStyleAttr, 0);
            try {
                if (a.hasValue(R.styleable.EarlArcLayout_itemSize)) {
                    // A declared value is used in pixels; a missing one falls back to the same dp
                    // defaults as above.
                    mMenuItemSize = a.getDimensionPixelSize(R.styleable.EarlArcLayout_itemSize, 0);
                } else {
                    mMenuItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                }

                if (a.hasValue(R.styleable.EarlArcLayout_arcRadius)) {
                    mRadius = a.getDimensionPixelSize(R.styleable.EarlArcLayout_arcRadius, 0);
                } else {
                    mRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        if (childCount == 0) {
            // Without children the default ViewGroup sizing applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            View layoutButton = getChildAt(0);
            // The button keeps the parent's constraints, while the arc items below are forced to
            // exactly mMenuItemSize in both directions.
            measureChild(layoutButton, widthMeasureSpec, heightMeasureSpec);
            if (childCount == 1) {
                // With only the button, the layout wraps it.
                setMeasuredDimension(layoutButton.getMeasuredWidth(), layoutButton.getMeasuredHeight());
            } else {
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mMenuItemSize, MeasureSpec.EXACTLY);

                for (int i = 1; i < childCount; i++) {
                    View child = getChildAt(i);
                    measureChild(child, childWidthMeasureSpec, childWidthMeasureSpec);
                }

                // The square side covers half the button (to its centre), the radius, and half an
                // item beyond the arc, e.g. a 60 px button, 140 px radius and 80 px items give 30
                // + 140 + 40 = 210 px; only the button's width is used for both sides.
                int totalSize = layoutButton.getMeasuredWidth() / 2 + mRadius + mMenuItemSize / 2;
                setMeasuredDimension(totalSize, totalSize);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        View layoutButton = getChildAt(0);
        // The button goes in the bottom-left corner, so its centre is the arc's centre.
        layoutButton.layout(0, getMeasuredHeight() - layoutButton.getMeasuredHeight(), layoutButton.getMeasuredWidth(), getMeasuredHeight());
        if (childCount == 1) {
            return;
        }

        final int centerX = layoutButton.getMeasuredWidth() / 2;
        final int centerY = getMeasuredHeight() - layoutButton.getMeasuredHeight() / 2;
        // a single item sits at FROM_ANGLE, so no step is needed
        final float angleStep = childCount > 2 ? (TO_ANGLE - FROM_ANGLE) / (float) (childCount - 2) : 0;

        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);
            // Angles run from FROM_ANGLE down by angleStep, e.g. four items use a step of -30 and
            // sit at 90, 60, 30 and 0 degrees.
            double radian = (FROM_ANGLE + angleStep * (i - 1)) * Math.PI / 180;
            int offsetX = (int) (centerX + mRadius * Math.cos(radian));
            // Screen y grows downward, so the sine is subtracted to move items up from the centre;
            // in the 210 px example the top item's centre lands at y = 180 - 140 = 40 and its top
            // edge at 0.
            int offsetY = (int) (centerY - mRadius * Math.sin(radian));
            // Each item is centred on its arc point using its measured size.
            child.layout(offsetX - child.getMeasuredWidth() / 2, offsetY - child.getMeasuredHeight() / 2,
                    offsetX + child.getMeasuredWidth() / 2, offsetY + child.getMeasuredHeight() / 2);
        }
    }

    public void showItems(boolean show, boolean withAnimation) {
        if (mItemShow == show) {
            // Repeating the current state is a no-op, so animations are not restarted.
            return;
        }

        mItemShow = show;

        int childCount = getChildCount();

        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);

            // Staggers items by 50 ms each, e.g. four items start at 0, 50, 100 and 150 ms.
            int startOffset = (i - 1) * 50;

            if (withAnimation) {
                Animation anim = show ? buildShowAnimation(startOffset) : buildHideAnimation(startOffset);
                child.startAnimation(anim);
            } else {
                // Clears any animation still running so the change takes effect at once.
                child.clearAnimation();
            }
            
            // INVISIBLE rather than GONE keeps the items measured and laid out in place.
            child.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isItemShow() {
        return mItemShow;
    }

    private Animation buildHideAnimation(int startOffset) {
        // The set shares its interpolator with both child animations; items shrink to half size
        // around their centre while fading out over 300 ms.
        AnimationSet result = new AnimationSet(true);
        result.setDuration(300);
        result.setStartOffset(startOffset);
        ScaleAnimation scale = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        result.addAnimation(scale);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        result.addAnimation(alpha);
        result.setInterpolator(new OvershootInterpolator(1.5f));
        return result;
    }

    private Animation buildShowAnimation(int startOffset) {
        AnimationSet result = new AnimationSet(true);
        result.setDuration(300);
        result.setStartOffset(startOffset);
        // Items grow from half size and fade in; the higher overshoot tension of 2.5 lets them
        // scale briefly past full size before settling.
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        result.addAnimation(scale);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        result.addAnimation(alpha);
        result.setInterpolator(new OvershootInterpolator(2.5f));
        return result;
    }

}
