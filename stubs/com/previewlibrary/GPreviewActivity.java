// Stand-in for ZoomPreviewPicture's GPreviewActivity: pages through the images (drawn by the app's loader) with a dot or number indicator.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {
    private List<IThumbViewInfo> images;
    private TextView indicator;
    private boolean dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        images = data == null ? new ArrayList<>() : data;
        dots = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) != GPreviewBuilder.IndicatorType.Number;
        boolean tapToClose = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView with no zoom, and the thumbnail bounds and video
                // url are never read, unlike ZoomPreviewPicture, whose pages zoom and open and
                // close with an animation from the thumbnail's place.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (ZoomMediaLoader.getInstance().getLoader() != null) {
                    ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, images.get(position).getUrl(), imageView);
                }
                if (tapToClose) {
                    imageView.setOnClickListener(v -> finish());
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        root.addView(indicator, params);
        setContentView(root);
        int index = getIntent().getIntExtra(GPreviewBuilder.KEY_INDEX, 0);
        pager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        if (images.size() < 2) {
            indicator.setText("");
        } else if (dots) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < images.size(); i++) {
                sb.append(i == position ? "●" : "○");
            }
            indicator.setText(sb);
        } else {
            indicator.setText((position + 1) + "/" + images.size());
        }
    }
}
