/*
 * Holds a ViewPager whose adapter creates an ImageView for each URL in dataList on demand and
 * removes it when the page is dropped. A main-thread Handler reposts turnTask every DELAY_TIME ms,
 * and each run advances one page modulo the list size. setDataList replaces the list in place and
 * notifies the adapter; startBanner jumps to page 0 and restarts the timer; destroy() cancels it.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner of the goods detail: one page per image URL (loaded with Glide), turning to the
 * next page every 3 seconds after startBanner() and wrapping round at the end.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_TIME = 3000;
    private final ViewPager viewPager;
    private final List<String> dataList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the task neither turns nor reposts, so the timer ends and
            // only a later startBanner() revives it; e.g. with 3 images the pages run 0, 1, 2, 0.
            if (dataList.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % dataList.size());
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide gets the application context, so the load is tied to the application's
                // lifecycle, not the page's.
                Glide.with(container.getContext().getApplicationContext()).load(dataList.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // The adapter reads this same list, so the list must only change together with this
        // notify.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void startBanner() {
        // Removing first keeps a restart from running two timers.
        handler.removeCallbacks(turnTask);
        viewPager.setCurrentItem(0, false);
        handler.postDelayed(turnTask, DELAY_TIME);
    }

    public void destroy() {
        handler.removeCallbacks(turnTask);
    }
}
