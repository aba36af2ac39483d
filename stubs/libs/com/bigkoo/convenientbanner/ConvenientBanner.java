// Stand-in for com.bigkoo:convenientbanner's ConvenientBanner, written for this project from the app's calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

// 轮播图: ViewPager + 底部圆点指示器, startTurning 后定时翻页
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler();
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicator;
    private OnItemClickListener clickListener;
    private long interval;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
            handler.postDelayed(this, interval);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // The count is just the data size, so the pager cannot be swiped from the last page to
            // the first, unlike the library, which loops by default. Auto-turning still wraps
            // through the modulo in turn.
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(v -> clickListener.onItemClick(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        pager.setAdapter(adapter);
        updateDots();
        return this;
    }

    // ids[0] 普通圆点, ids[1] 当前页圆点
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicator = ids;
        updateDots();
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Turning keeps running while the user touches the banner, unlike the library, which pauses it
     * on touch and resumes it on release.
     */
    public void startTurning(long autoTurningTime) {
        interval = autoTurningTime;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
    }

    public void stopTurning() {
        handler.removeCallbacks(turn);
    }

    private void updateDots() {
        dots.removeAllViews();
        if (indicator == null) return;
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(pad, pad, pad, pad);
            dot.setImageResource(indicator[i == pager.getCurrentItem() ? 1 : 0]);
            dots.addView(dot);
        }
    }
}
