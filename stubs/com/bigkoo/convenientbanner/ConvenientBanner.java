// Stand-in for ConvenientBanner 2.1.x (bigkoo): a ViewPager of pages made by a holder creator, with indicator, turning and page taps.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private CBViewHolderCreator creator;
    private List<T> datas;
    private int[] indicatorIds;
    private OnItemClickListener listener;
    private final long autoTurningTime = 5000;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (turning && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        // Pages run from 0 to size-1 and a swipe stops at either end. The library loops its pages
        // by default, so swiping past the last one comes to the first; here only the automatic
        // turn wraps, through the modulo in turn.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas == null ? 0 : ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), container, false);
                Holder<T> holder = creator.createHolder(view);
                holder.updateUI(ConvenientBanner.this.datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        return this;
    }

    /** Shows the pages again after the data list changed. */
    public void notifyDataSetChanged() {
        if (pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
        buildIndicator();
    }

    /** Two drawables: the dot of a page not shown and of the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorIds = pageIndicatorId;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning() {
        removeCallbacks(turn);
        turning = true;
        postDelayed(turn, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = datas == null ? 0 : datas.size();
        if (indicatorIds == null || count < 2) return;
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            int m = Math.round(3 * getResources().getDisplayMetrics().density);
            dot.setPadding(m, 0, m, 0);
            indicator.addView(dot);
        }
        showIndicator();
    }

    private void showIndicator() {
        for (int i = 0; indicatorIds != null && i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
