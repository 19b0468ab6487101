/*
 * Pages a ViewPager through a list of ready-made Views: each page adds its View to the container
 * and removes it on destroy, matching page objects by identity.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewAdapter extends PagerAdapter {

    private List<View> listBean;

    public BannerViewAdapter(List<View> listBean) {
        this.listBean= listBean==null?  new ArrayList<>() : listBean;
    }


    /**
     * A null or empty list is ignored, so the current pages stay.
     */
    public void setDataList(List<View> listBean) {
        if(listBean!=null && listBean.size() > 0){
            this.listBean = listBean;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = listBean.get(position);
        container.addView(view);
        return view;
    }
    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
