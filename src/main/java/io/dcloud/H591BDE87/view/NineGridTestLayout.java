/*
 * setUrlList throws away the previous grid and rebuilds it. It groups images into horizontal rows
 * of three inside this vertical layout, loads each one with Glide, and records them in imageViews
 * in display order. isShowAll is read only there, so it must be set before setUrlList to matter.
 * The click listener is looked up at tap time, so it may be set before or after.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a post or comment: three square images to a row, at most nine unless
 * setIsShowAll(true). A tap on picture i calls ButtonInterfaces.onPlayPreviewClick(i).
 */
public class NineGridTestLayout extends LinearLayout {

    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;
    private boolean isShowAll = false;
    private final List<ImageView> imageViews = new ArrayList<>();
    private ButtonInterfaces buttonInterfaces;

    public interface ButtonInterfaces {
        void onPlayPreviewClick(int positions);
    }

    public NineGridTestLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setButtonSetOnclick(ButtonInterfaces buttonInterfaces) {
        this.buttonInterfaces = buttonInterfaces;
    }

    /**
     * Returns the live list, which is refilled on each setUrlList call; an empty or null URL list
     * leaves it empty.
     */
    public List<ImageView> getAllImageView() {
        return imageViews;
    }

    public void setUrlList(List<String> urlList) {
        removeAllViews();
        imageViews.clear();
        if (urlList == null) {
            return;
        }
        int count = isShowAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // Based on the screen width, not this view's width. With 1080 px and density 3, gap is 12
        // and size is (1080 - 96) / 3 = 328, so a row takes 3 × (328 + 24) = 1056 px.
        int size = (getResources().getDisplayMetrics().widthPixels - 8 * gap) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(imageView, lp);
            // The application context ties each load to the app's lifecycle rather than to a
            // screen's.
            Glide.with(getContext().getApplicationContext()).load(urlList.get(i)).into(imageView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterfaces != null) {
                        buttonInterfaces.onPlayPreviewClick(position);
                    }
                }
            });
            imageViews.add(imageView);
        }
    }
}
