/*
 * Hosts five order-status tabs: All, pending payment, pending shipment, pending receipt and
 * completed. Each tab is a MallOrderFragment in a ViewPager bound to a sliding tab strip. Each
 * page gets a "tabNo" argument equal to its index. When the view is built, the pager and strip
 * jump to the tab named by this fragment's own "tabNo" argument.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.os.Bundle;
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

public class OrderFirstFragment extends BaseLazyFragment {
    private ViewPager vp;
    private SlidingTabLayout tl2;
    private List<String> mTitles = new ArrayList<String>();
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    int tabNo=0;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.item_order_first_fragment, null, false);
        tl2 =(SlidingTabLayout)mRootView.findViewById(R.id.tl_2);
        vp = (ViewPager)mRootView.findViewById(R.id.vp);

        /* 添加数据   添加 fragment 各种布局新；  然后设置适配器*/
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已完成");
        // The page index doubles as the status code each child reads from its "tabNo" argument, so
        // the titles must stay in this order.
        for (int i=0; i < mTitles.size(); i++){
            MallOrderFragment allOrderFragmentManager =  MallOrderFragment.newInstance(i);
            Bundle bundle = new Bundle();
            bundle.putInt("tabNo", i);
            allOrderFragmentManager.setArguments(bundle);
            fragmentList.add(allOrderFragmentManager);
        }
        if(mTitles!=null&&mTitles.size()>0){
            if(fragmentList!=null&&fragmentList.size()>0){
                String[] s = new String[mTitles.size()];
                final String[] strings = mTitles.toArray(s);
                // The strip takes the titles and fragment list directly, and the pager gets an
                // adapter over the same two lists, so both stay index-aligned.
                tl2.setViewPager(vp,  strings, getActivity(), fragmentList);
                //设置 适配器
                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(),fragmentList,mTitles);
                vp.setAdapter(adapter);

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
        Bundle bundle = getArguments();
        // Arguments must be set before the view is created. tabNo falls back to 0 only when the
        // key is missing.
        tabNo = bundle.getInt("tabNo", 0);
        // The pager and strip are switched separately so that the page and the highlighted title
        // agree.
        vp.setCurrentItem(tabNo);// 切换到对应页面
        tl2.setCurrentTab(tabNo);// 标签文字选中的变换
        return  mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

    }
}
