/*
 * Drives a picture grid from a list of maps: getCount decides how many cells exist, capped at
 * maxImages, and getView shows either a stored picture with its delete mark or the add cell after
 * the last picture. Deleting edits the shared list in place and redraws, so the screen holding the
 * same list sees the change.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H591BDE87.R;

import java.util.List;
import java.util.Map;

/**
 * Grid of picked pictures (each a map with "path" - local file or link - and "url" - the uploaded
 * link) followed by an "add" cell while fewer than maxImages are chosen; a picture's delete mark
 * removes it. The screen opens the picker from the grid's item click.
 */
public class GridViewAddImgesAdpter extends BaseAdapter {

    private List<Map<String, Object>> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Upper bound on cells, the add cell included; defaults to 9.
     */
    private int maxImages = 9;

    public GridViewAddImgesAdpter(List<Map<String, Object>> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public List<Map<String, Object>> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // One cell per picture plus the add cell; with no list only the add cell. With maxImages
        // 9, 5 pictures give 6 cells, and 9 pictures give 10 capped to 9, so the add cell
        // disappears once the limit is reached.
        int count = datas == null ? 1 : datas.size() + 1;
        return count > maxImages ? maxImages : count;
    }

    @Override
    public Object getItem(int position) {
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when the grid offers one; both branches below reset all three
        // views, so state left from another position does not linger.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
        }
        ImageView ivPic = convertView.findViewById(R.id.iv_grid_pic);
        TextView tvAdd = convertView.findViewById(R.id.tv_grid_add);
        TextView tvDelete = convertView.findViewById(R.id.tv_grid_delete);
        if (datas != null && position < datas.size()) {
            Glide.with(context).load(datas.get(position).get("path")).into(ivPic);
            ivPic.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datas.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            ivPic.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
