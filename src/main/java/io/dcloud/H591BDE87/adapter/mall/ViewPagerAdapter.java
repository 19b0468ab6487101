/*
 * Supplies a fixed set of three guide images to a ViewPager, one page per drawable in RES.
 * instantiateItem inflates a page, sets its image, adds it to the container and returns the view
 * itself as the page key. isViewFromObject depends on that identity, and destroyItem removes that
 * same view.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import io.dcloud.H591BDE87.R;

/**
 * guide 适配器
 */
public class ViewPagerAdapter extends PagerAdapter{
    private final int[] RES = {
            R.mipmap.guide_vp1,
            R.mipmap.guide_vp2,
            R.mipmap.guide_vp3,
    };

    @Override
    public int getCount(){
        return RES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj){
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position){
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent, so the layout's own root params are dropped and the
        // container's defaults apply when it is added below.
        View item = inflater.inflate(R.layout.view_pager_item, null);

        ((ImageView) item.findViewById(R.id.item_image)).setImageResource(RES[position]);

        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object){
        container.removeView((View) object);
    }
}
