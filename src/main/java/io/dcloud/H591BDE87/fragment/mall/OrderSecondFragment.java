/*
 * Wraps one MallOrderUnderTheLineFragment in a ViewPager with its tab strip hidden, so the screen
 * shows only the offline order list under the same pager setup as the multi-tab order screen.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderSecondFragment extends BaseLazyFragment {
    SlidingTabLayout tl2;
    ViewPager vp;
    private List<String> mTitles = new ArrayList<String>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        /* 布局处理 */
        mRootView = inflater.inflate(R.layout.item_order_first_fragment, null, false);
        tl2 =(SlidingTabLayout)mRootView.findViewById(R.id.tl_2);
        vp = (ViewPager)mRootView.findViewById(R.id.vp);
        // With a single page the strip would show one lone tab, so it is hidden, while the pager
        // still hosts the page.
        tl2.setVisibility(View.GONE);
        mTitles.add("线下订单");
        // Created without arguments, so its tabNo stays 0. Row clicks without an action label then
        // open the order-group list rather than order detail.
        MallOrderUnderTheLineFragment allOrderFragmentTheLineManager =  new  MallOrderUnderTheLineFragment();

        fragmentList.add(allOrderFragmentTheLineManager);

        if(mTitles!=null&&mTitles.size()>0){
            if(fragmentList!=null&&fragmentList.size()>0){
                String[] s = new String[mTitles.size()];
                final String[] strings = mTitles.toArray(s);
                // The strip is still bound to the pager even though hidden, matching the setup in
                // OrderFirstFragment.
                tl2.setViewPager(vp,  strings, getActivity(), fragmentList);
                //设置 适配器

                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(),fragmentList,mTitles);
                vp.setAdapter(adapter);
                // Index 0 is the only page, so the pager and the hidden strip are both fixed to
                // it.
                tl2.setCurrentTab(0);
                vp.setCurrentItem(0);
            }
        }
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {// 当导航选项改变后

            }

            @Override
            public void onTabReselect(int position) {// 选项重新选定后

            }
        });
        return  mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }
}
