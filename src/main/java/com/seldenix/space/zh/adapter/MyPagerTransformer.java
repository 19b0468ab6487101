package com.seldenix.space.zh.adapter;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * Creates an effect scaling and rotating the pages in a ViewPager in order to mimic the Cover Flow effect.
 */
public class MyPagerTransformer implements ViewPager.PageTransformer {

    /**
     * Neighbour pages never shrink below 90 percent height, however far they are from the centre.
     */
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        // Rotation grows 5 degrees per page of offset, for example position -0.5 gives 2.5
        // degrees.
        final float rotation = Math.abs(position * 5f);  //旋转角度

        final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));  //缩放比例

        // Pages beyond one page on the left keep whatever scale, rotation and alpha they had last.
        if (position < -1) {     // [-Infinity,-1)
            // This page is way off-screen to the left.

        } else if (position < 0) {    //[-1,0)
            // Scrolling from center page (position=0.0) to the left page (position=-1.0).

            view.setScaleY(scaleFactor);
            view.setRotationY(rotation);  //页面旋转相应角度

            //在页面被滑动之前，渐变
            // setAlpha at 0.4 instead of 0.0 to preserve at least a little hint of the card underneath of the small cards
            view.setAlpha(0.4f + 0.6f * (position + 1));

        } else if (position >= 0 && position < 1) {   //[0,1)
            // Scrolling from center (position=0.0) to the right page (position=1.0).

            view.setScaleY(scaleFactor);
            view.setRotationY(-rotation);  //页面旋转相应角度

            //在页面被滑动之后，渐变
            // setAlpha at 0.4 instead of 0.0 to preserve at least a little hint of the card underneath of the small cards
            view.setAlpha(0.4f + 0.6f * (1 - position));


        } else if (position >= 1) {   //[1,+Infinity)
            // This page is way off-screen to the right.

            view.setScaleY(scaleFactor);
            view.setRotationY(-rotation);

            // Here position is at least 1, so alpha is at least 0.4 + 0.6 * 2 = 1.6; the view
            // stores this value as set.
            view.setAlpha(0.4f + 0.6f * (position + 1));


        }
    }

}
