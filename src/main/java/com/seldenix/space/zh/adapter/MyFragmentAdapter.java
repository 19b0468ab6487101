/*
 * Supplies a fixed three-tab pager: getItem hands out fragments from the list given at
 * construction, while getPageTitle and getView take tab text and icons from parallel three-entry
 * arrays. The page count comes from the name array, so the fragment list needs at least three
 * entries. Returning POSITION_NONE makes every page rebuild whenever the pager is notified of a
 * data change.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh.base.fragment.BaseLazy2Fragment;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseLazy2Fragment> mFragment;
    private Context mContext;
    private String[] mName = {"首页", "联系人", "动态"};
    private int[] mRes = {R.drawable.def_qq, R.drawable.def_qq, R.drawable.def_qq};

    public MyFragmentAdapter(FragmentManager fragmentManager, List<BaseLazy2Fragment> fragment, Context c)
    {
        super(fragmentManager);
        mFragment = fragment;
        mContext = c;
    }

    /**
     * Builds a custom tab view from a layout for the tab at index, which must be 0 to 2 to match
     * the name and icon arrays.
     */
    public View getView(int index) {
        //自定义的布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.tablayout_layout_item, null);
        TextView textView = (TextView) view.findViewById(R.id.name);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        textView.setText(mName[index]);
        imageView.setImageResource(mRes[index]);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the name array, not the size of the fragment list.
        return mName.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mName[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no page keeps its position after
        // notifyDataSetChanged, so it destroys each page and instantiates it again.
        return POSITION_NONE;
    }


}
