/*
 * Adapter that shows each map in a list as one text cell and highlights one chosen position.
 * getView reuses convert views through a ViewHold kept in the view tag and reads the "name" key of
 * the map at that position. It then picks the pressed or the normal background and text color by
 * comparing the position with selection.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

/**
 * 商户端地址选项卡
 */
public class Areaadapter extends BaseAdapter {

    //上下文
    private Context context;
    private List<Map<String, String>> mDataList;//数据集合

    /**
     * 是否按下{@link #setSelection(int)} 方法之后用来控制点击之后状态
     */
    int selection = 0;//当前点击位置

    public Areaadapter(Context context, List<Map<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mDataList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_merchant_area, null);
            viewHolder = new ViewHold();
            viewHolder.tvName = view.findViewById(R.id.tv_item_personal_city);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHold) view.getTag();
        }
        // Every non-selected cell is explicitly reset to the normal look, which matters because a
        // recycled view may still carry the old highlight.
        if(selection == i){
            view.setBackgroundResource(R.drawable.bg_merchant_gv_press);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.merchant_main_title));
        }else{
            //未选中
            view.setBackgroundResource(R.drawable.bg_merchant_gv_normal);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.fragment_me_order));
        }
        viewHolder.tvName.setText(mDataList.get(i).get("name"));
        return view;
    }

    private static class ViewHold {
        private TextView tvName;
    }

    //在每个Item按下的时候调用，给selection赋当前按下的值，在getView方法中据此切换选中状态
    public void setSelection(int position) {
        // Only stores the index and requests no refresh, so the old and new cells keep their
        // colors until the host redraws the list.
        selection = position;
    }

    public int getSelection(){
        return selection;
    }

}
