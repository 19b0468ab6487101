/*
 * Pages a ViewPager through a fixed list of fragments by putting each fragment's own view into the
 * pager. instantiateItem adds the fragment to the FragmentManager without a container and runs the
 * transaction at once so that its view exists. It then attaches that view and returns it as the
 * page key. destroyItem only detaches the view and leaves the fragment added, so returning to a
 * page reuses the same fragment and view. Titles come from a parallel array indexed like the
 * fragments.
 */
package com.seldenix.space.zh.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyViewpagerAdapter extends PagerAdapter {
    String[] mTabTitles;
    ArrayList<Fragment> fragments = null;
    private FragmentManager fragmentManager;

    public MyViewpagerAdapter(FragmentManager fm, String[] mTabTitlesCallBackDate, ArrayList<Fragment> itemsCallBackDate) {
        this.fragmentManager = fm;
        this.mTabTitles = mTabTitlesCallBackDate;
        this.fragments = itemsCallBackDate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 每次添加的时候判断一下，增加了成员变量fragemnts，无则添加，有则显示
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果fragment还没有added
            // The fragment is added only once; a fragment that is already added skips straight to
            // view handling.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The tag is the fragment's simple class name, so two fragments of the same class get
            // the same tag.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用下面的这个方法。
             */
            fragmentManager.executePendingTransactions();
        }
        // addView fails for a view that already has a parent, so a view still attached is left
        // where it is.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局

        }

        // The returned view is the page key, which matches the identity check in isViewFromObject.
        return fragment.getView();
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must have an entry for every fragment position.
        return mTabTitles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view leaves the pager; the fragment stays added to the manager.
        container.removeView((View) object);
    }
}
