/*
 * Renders the home page as a list of modules, each row showing a module title above a nested grid
 * of that module's items. Every bind builds a fresh HomeItemAdapter for the grid and a click
 * listener that turns the tapped item's type string into a search number. The click opens
 * SearchActivity with that number, search_type 2 and, when searchBeanType is 1, 2 or 3, flags
 * marking which kind of search is meant.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenix.space.zh.bean.DataBean;
import com.seldenix.space.zh.ui.search.SearchActivity;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private Context context;
    private List<DataBean> mDataBeanList;
    String TAG = getClass().getName() + "测试 ";
    /**
     * Values 1, 2 and 3 each set exactly one of the three search flags to true; any other value,
     * including the default 0, puts no flags in the bundle.
     */
    int searchBeanType = 0;

    public HomeAdapter(Context context, List<DataBean> mDataBeanList, int searchBeanType) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
        this.searchBeanType = searchBeanType;
    }

    @Override
    public int getCount() {
        // With a null list this reports no rows, since getView reads the list directly.
        if (mDataBeanList != null) {
            return mDataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataBean dataBean = mDataBeanList.get(position);
        final List<DataBean.DataListBean> data = dataBean.getDataList();
        ViewHold hold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            hold = new ViewHold();
            hold.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
            hold.blank = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // Concatenation turns a null title into the text "null" instead of throwing.
        hold.blank.setText("" + dataBean.getModuleTitle());
        // A new grid adapter is made on each bind, since a recycled row may be showing a different
        // module.
        HomeItemAdapter adapter = new HomeItemAdapter(context, data);
        hold.gridView.setAdapter(adapter);
        // Replaces the grid's previous listener; the captured data list is this row's module, and
        // the inner position is the index of the tapped grid item.
        hold.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the fifth field split on '|', then the second part of it split on ',': a
                // type "a|b|c|d|k,42" gives "42". Fewer fields or no comma throws
                // ArrayIndexOutOfBoundsException.
                String cs = data.get(position).getType().split("\\|")[4].split("\\,")[1];
                Bundle bundle = new Bundle();
                if (searchBeanType == 1) {
                    bundle.putBoolean("SEARCH_isExchange", true);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", false);
                } else if (searchBeanType == 2) {
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", true);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", false);
                } else if (searchBeanType == 3) {
                    bundle.putBoolean("SEARCH_isExchange", false);
                    bundle.putBoolean("SEARCH_isGolden", false);
                    bundle.putBoolean("SEARCH_isGoldenSpecial", true);
                }
                bundle.putString("search_no", cs);
                bundle.putInt("search_type", 2);//从首页进入，点击模块获取搜索数据
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView blank;
        private GridViewForScrollView gridView;
    }
}
