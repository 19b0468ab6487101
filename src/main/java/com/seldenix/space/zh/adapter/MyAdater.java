/*
 * Pages a ViewPager through a list of image paths, creating one ImageView per page and loading the
 * image into it with Glide. ViewPager calls instantiateItem to add a page and destroyItem to
 * remove it, and isViewFromObject matches the two because the key returned for each page is the
 * view itself.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyAdater extends PagerAdapter {
    String TAG = getClass().getName();
    private ArrayList<String> list;
    private Context context;

    public MyAdater(Context context,ArrayList<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (list != null && list.size()>0){
            return list.size();
        }else{
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    // 将view移除
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(context);

        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        String imagePath = list.get(position);
        Glide.with( context ).load( imagePath )
                .into( imageView );

        // 将imageView加入到viewpager
        container.addView(imageView);
        return imageView;
    }


}
