/*
 * Backs the left category menu list: each row shows a category name and an icon, and the row at
 * selectItem gets the highlighted color, icon and background. Unlike the plain menu adapter, the
 * icon arrays carry extra copies of the last icon, and any index past their end is clamped to the
 * final entry, so every row gets an icon. Titles follow two splitting rules: a long name without
 * its spaces is cut into two lines of four characters, and a shorter name that contains a space is
 * broken at that space. The caller sets the highlighted row through setSelectItem and refreshes
 * the list itself.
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

public class MenuLeftAdapter extends BaseAdapter {
    private List<CategorysBean> dataList;
    private Context context;
    /**
     * Highlighted row index, 0 by default; setSelectItem only stores it and does not refresh the
     * list.
     */
    private int selectItem = 0;//用于记录被选中了的项目
    private String TAG = "MenuAdapter";

    public MenuLeftAdapter(Context context, List<CategorysBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public int getSelectItem() {
        return selectItem;
    }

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
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sixteen entries: the last category icon is repeated four extra times, and getView also
     * clamps any larger index to the last entry.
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
            R.mipmap.icon_home_automobile_normal,//汽车用品

            R.mipmap.icon_home_automobile_normal,//汽车用品
            R.mipmap.icon_home_automobile_normal,//汽车用品
            R.mipmap.icon_home_automobile_normal,//汽车用品
            R.mipmap.icon_home_automobile_normal//汽车用品
    };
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
            R.mipmap.icon_home_automobile_selector,

            R.mipmap.icon_home_automobile_selector,
            R.mipmap.icon_home_automobile_selector,
            R.mipmap.icon_home_automobile_selector,
            R.mipmap.icon_home_automobile_selector
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row view and holder are created only when no recycled view is passed in;
        // otherwise the holder comes back from the view tag.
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
            // Positions past the end of the icon arrays reuse the last icon.
            if (position >= 0 && position < dataList.size()) {

                holder.tv_name.setTextColor(context.getResources().getColor(R.color.goods_classify_menu_selector_title));
                // Math.min clamps the index, so position 20 with 16 icons uses index 15.
                holder.ivIcon.setImageResource(iconSelector[Math.min(position, iconSelector.length - 1)]);
                convertView.setBackgroundResource(R.mipmap.bg_item_whilte_classify_selector);
            }
        } else {
            // Uses the same range check as the selected branch, and the icon index is clamped to
            // the last normal icon in the same way.
            if (position >= 0 && position < dataList.size()) {
                holder.ivIcon.setImageResource(iconNormal[Math.min(position, iconNormal.length - 1)]);
                convertView.setBackgroundResource(R.mipmap.bg_item_whilte_classify_normal);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.goods_classify_menu));
            }
        }
        //设置标题
        String trimmedCategoryName = dataList.get(position).getShowCategory_Name().trim();
        // trimmedCategoryName keeps inner spaces while childCategoryNameList has none, and the
        // branches below choose between them; a null name throws on trim().
        String childCategoryNameList = StringUtils.deleteWhitespace(trimmedCategoryName);

        // First rule: a name with eight or more non-space characters shows as two lines of four,
        // and any characters after the eighth are dropped.
        if (!StringUtils.isEmpty(childCategoryNameList) && childCategoryNameList.length() >= 8) {
            holder.tv_name.setText(childCategoryNameList.substring(0, 4) + "\n" + childCategoryNameList.substring(4, 8));
        } else if (!StringUtils.isEmpty(trimmedCategoryName)  && trimmedCategoryName.length() >= 6 && trimmedCategoryName.contains(" ")) {
            // Second rule, reached only when the spaceless name is under eight characters: a
            // trimmed name of six or more characters that contains a space shows its first four
            // characters, a line break, then everything from the first space on, space included.
            // For example, "AB CDEF" shows "AB C", then " CDEF".
            holder.tv_name.setText(trimmedCategoryName.substring(0, 4) + "\n" + trimmedCategoryName.substring( trimmedCategoryName.indexOf(" "),  trimmedCategoryName.length()));
        } else {
            // Otherwise the spaceless name is shown on a single line.
            holder.tv_name.setText(childCategoryNameList);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private ImageView ivIcon;
    }
}
