/*
 * Shows a list of image sources, each a string loaded through Glide, as avatar choices, and
 * highlights the one at the selected index. The index is kept in the adapter rather than in the
 * data, with -1 meaning none is highlighted.
 */
package io.dcloud.H591BDE87.adapter;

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
    private List<String> mDataList;
    private Context context;
    int selection = -1;
    public HeadPicdapter(Context context, List<String> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        if (mDataList !=null){
            return mDataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_head_pic, null);
            viewHold = new ViewHold();
            viewHold.iv =  (ImageView) convertView.findViewById(R.id.iv_item_personal_head);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        RequestOptions options = new RequestOptions()
                .fitCenter();
        // Each call starts a Glide request for the item's string into the cached ImageView, scaled
        // with fitCenter.
        Glide.with(context)
                .load(mDataList.get(position))
                .apply(options)
                .into(viewHold.iv);
        // The background is cleared for every other row, so a reused view does not keep the
        // highlight of an earlier position.
        if (selection == position) {
            convertView.setBackgroundResource(R.drawable.shap_head_selector);
        } else {
            convertView.setBackgroundDrawable(null);
        }
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv;
    }

    /**
     * Only stores the index. The highlight moves once rows are redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }
}
