/*
 * Backs a ListView-style category menu in which each row shows a category name and an icon, and
 * the row at selectItem gets the highlighted text color, selected icon and background. The caller
 * picks that row with setSelectItem and must refresh the list itself, because the setter only
 * stores the index. Icons come from two parallel arrays indexed by row position. Names of eight or
 * more characters, after whitespace removal, are cut and split over two lines.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.space.zh.bean.CategorysBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuAdapter extends BaseAdapter {
    private List<CategorysBean> dataList;
    private Context context;
    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection is made.
     */
    private int selectItem = 0;//用于记录被选中了的项目
    private String TAG = "MenuAdapter";

    public MenuAdapter(Context context, List<CategorysBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so a null list or an out-of-range position throws.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Icons are indexed by position; rows beyond the end of this array show no icon.
     */
    private int[] iconNormal = {
            R.mipmap.icon_home_daily_furniture_normal,//日用家居
            R.mipmap.icon_home_food_wine_normal,//食品酒水
            R.mipmap.icon_home_beauty_care_normal,//美妆护理
            R.mipmap.icon_home_digital_office_normal,//数码办公
            R.mipmap.icon_home_clocks_and_leather_shoes_normal,//钟表皮鞋
            R.mipmap.icon_home_household_electric_appliances_normal,//家用电器
            R.mipmap.icon_home_outdoor_sport_normal,//户外运动
            R.mipmap.icon_home_mother_and_baby_toys_normal,//母婴玩具
            R.mipmap.icon_home_mens_wear_and_women_clothes_normal,//男装女装
            R.mipmap.icon_home_nourishing_and_nourishing_normal,//滋阴调补
            R.mipmap.icon_home_book_audio_video_products_normal,//图书影音
            R.mipmap.icon_home_automobile_normal//汽车用品
    };
    /**
     * Kept in the same order as iconNormal, so index i gives the selected form of the same
     * category's icon.
     */
    private int[] iconSelector = {
            R.mipmap.icon_home_daily_furniture_selector,
            R.mipmap.icon_home_food_wine_selector,
            R.mipmap.icon_home_beauty_care_selector,
            R.mipmap.icon_home_digital_office_selector,
            R.mipmap.icon_home_clocks_and_leather_shoes_selector,
            R.mipmap.icon_home_household_electric_appliances_selector,
            R.mipmap.icon_home_outdoor_sport_selector,
            R.mipmap.icon_home_mother_and_baby_toys_selector,
            R.mipmap.icon_home_mens_wear_and_women_clothes_selector,
            R.mipmap.icon_home_nourishing_and_nourishing_selector,
            R.mipmap.icon_home_book_audio_video_products_selector,
            R.mipmap.icon_home_automobile_selector
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Row views are recycled: a new view is inflated and its holder stored in the tag only
        // when none is passed in; otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_menu, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //修改点击效果
        if (position == selectItem) {
            // Both branches set the text color, icon and background, so a recycled view never
            // keeps another row's highlighted or plain look.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.goods_classify_menu_selector_title));
            holder.ivIcon.setImageResource(position < iconSelector.length ? iconSelector[position] : 0);
            convertView.setBackgroundResource(R.mipmap.bg_item_whilte_classify_selector);
        } else {
            holder.ivIcon.setImageResource(position < iconNormal.length ? iconNormal[position] : 0);
            convertView.setBackgroundResource(R.mipmap.bg_item_whilte_classify_normal);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.goods_classify_menu));
        }
        //设置标题
        String childCategoryNameList = dataList.get(position).getShowCategory_Name().trim();
        // Whitespace is removed after trimming, so inner spaces disappear too; a null category
        // name throws on trim().
        childCategoryNameList = StringUtils.deleteWhitespace(childCategoryNameList);
        // A name of eight or more characters is shown as two lines of four, so a ten-character
        // name ABCDEFGHIJ shows ABCD, a line break, then EFGH, and the last two characters are
        // dropped.
        if (childCategoryNameList.length() >= 8) {

            holder.tv_name.setText(childCategoryNameList.substring(0, 4) + "\n" + childCategoryNameList.substring(4, 8));
        } else {
            holder.tv_name.setText(childCategoryNameList);
        }

        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private ImageView ivIcon;
    }
}
