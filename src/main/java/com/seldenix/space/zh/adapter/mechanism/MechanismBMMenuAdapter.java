/*
 * Supplies menu entries from a list of string maps to a BaseAdapter-backed view, showing each
 * entry's "title" text beside an icon chosen by position. Row views are recycled: the image and
 * text views are found once and cached in a ViewHold stored as the view's tag.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class MechanismBMMenuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only the "title" key of each map is read in this class. The list is the caller's own
     * reference.
     */
    private ArrayList<HashMap<String, String>> mMapData;
    /**
     * Starts at -1 and is written only by setSelection.
     */
    int selection = -1;

    public MechanismBMMenuAdapter(Context context, ArrayList<HashMap<String,String>> mMapData) {
        this.context = context;
        this.mMapData = mMapData;
    }

    @Override
    public int getCount() {
        // A null list gives 0 entries.
        if (mMapData != null) {
            return mMapData.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mMapData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes when the entries before it
        // change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold hold = null;
        // Only a fresh view is inflated and gets its views cached; a recycled view returns its
        // ViewHold from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_mini_menu, null);
            hold = new ViewHold();
            hold.iv = (ImageView) view.findViewById(R.id.iv_pic);
            hold.tv = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(hold);
        } else {
            hold = (ViewHold) view.getTag();
        }
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .centerCrop()
                .placeholder(R.mipmap.defaul)
                .error(R.mipmap.defaul)
                .priority(Priority.HIGH);
        // Icons are fixed to the first five positions; for example, position 2 gets wsc_cla_i03.
        // From position 5 on, the image is not set here.
        switch (i){
            case 0:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i01);
                break;
            case 1:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i02);
                break;
            case 2:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i03);
                break;
            case 3:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i04);
                break;
            case 4:
                hold.iv.setImageResource(R.mipmap.wsc_cla_i05);
                break;
            default:
                break;
        }
        // A missing or empty title leaves the TextView's current text unchanged.
        if (!StringUtils.isEmpty(mMapData.get(i).get("title"))) {
            hold.tv.setText(mMapData.get(i).get("title"));
        }
        return view;
    }

    public void setSelection(int position) {
        selection = position;
    }

    private static class ViewHold {
        private ImageView iv;
        private TextView tv;
    }
}
