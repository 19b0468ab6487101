/*
 * Shows head pictures in a grid from a list of image strings handed to Glide, and highlights the
 * cell at a stored selection index. setSelection only stores that index, so the highlight appears
 * on cells drawn afterwards and the caller refreshes the adapter to show it.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.List;

public class HeadPicdapter extends BaseAdapter {
    /**
     * -1 matches no position, so no cell is highlighted until setSelection is called.
     */
    int selection = -1;
    private Context context;
    private List<String> mDataList;

    public HeadPicdapter(Context context, List<String> mDataBeanList) {
        this.context = context;
        this.mDataList = mDataBeanList;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_head_pic, null);
            hold = new ViewHold();
            hold.iv = (ImageView) convertView.findViewById(R.id.iv_item_personal_head);
            // Keeping the holder in the tag lets recycled cells skip findViewById.
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        RequestOptions options = new RequestOptions()
                .fitCenter();
        // Each string is passed to Glide as given, so it must be something Glide can load, such as
        // a URL.
        Glide.with(context).load(mDataList.get(position)).apply(options).into(hold.iv);

        if (selection == position) {
            convertView.setBackgroundResource(R.drawable.shap_head_selector);
        } else {
            // Clearing the background on unselected cells removes any highlight a recycled view
            // still carries.
            convertView.setBackgroundDrawable(null);
        }
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv;
    }

    public void setSelection(int position) {
        // Does not notify; call notifyDataSetChanged afterwards to repaint the cells.
        this.selection = position;
    }
}
