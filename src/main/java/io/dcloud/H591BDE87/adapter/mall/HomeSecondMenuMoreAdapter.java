/*
 * Feeds a grid of at most ten second-level menu cells from a list of SecondTypeBean, where the
 * tenth cell is a fixed "显示全部" entry with a local icon instead of list data. getCount caps the
 * cell count, and getView inflates or reuses a cell through its ViewHold tag, fills in the name
 * and image, and wires the cell's click area to the IGridViewItemLlick callback with the cell
 * position. The callback is stored at construction and may be null, in which case clicks do
 * nothing.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.SecondTypeBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeSecondMenuMoreAdapter extends BaseAdapter {


    private Context context;
    /**
     * Glide options shared by every cell: the default icon is shown while an image loads and when
     * it fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon_new)
            .placeholder(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();

    private List<SecondTypeBean> secondTypeBeanList;

    public HomeSecondMenuMoreAdapter(Context context, List<SecondTypeBean> secondTypeBeanList, IGridViewItemLlick iGridViewItemLlick) {
        this.context = context;
        this.secondTypeBeanList = secondTypeBeanList;
        this.iGridViewItemLlick = iGridViewItemLlick;
    }

    @Override
    public int getCount() {
        // Caps the grid at ten cells. For example, 15 beans give 10 cells (positions 0 to 9, the
        // last being the show-all cell), 4 beans give 4 cells and no show-all cell, and a null
        // list gives 0.
        if (secondTypeBeanList != null) {
            if (secondTypeBeanList.size() >= 10) {
                return 10;
            } else {
                return secondTypeBeanList.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean; callers reach the data through the position
        // passed to onItemClick.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold = null;
        // A null convertView means a fresh cell, so it is inflated and its child views are cached
        // in a ViewHold tag; reused cells then skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_menu, null);
            viewHold = new ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = convertView.findViewById(R.id.item_album);
            viewHold.ll_go = convertView.findViewById(R.id.ll_go);
            convertView.setTag(viewHold);
        } else {
            //得到viewHolder
            viewHold = (ViewHold) convertView.getTag();
        }
        // Position 9 exists only when the list has at least ten beans (see getCount), so the tenth
        // bean is never drawn and this cell becomes the show-all entry.
        if (position == 9) {
            //更多
            viewHold.tv_name.setText("显示全部");
            viewHold.iv_icon.setImageResource(R.mipmap.icon_menu_more);
        } else if (position > -1 && position < 9) {
            String name = secondTypeBeanList.get(position).getName();
            // An empty or null name is cleared explicitly, because a recycled cell would otherwise
            // keep the previous text.
            if (!StringUtils.isEmpty(name)) {
                viewHold.tv_name.setText(name);
            } else {
                viewHold.tv_name.setText("");
            }
            String imgUrl = secondTypeBeanList.get(position).getImgUrl();
            if (!StringUtils.isEmpty(imgUrl)) {
                Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(viewHold.iv_icon);
            }
        }

        int finalPosition = position;
        // The listener is set again on every bind because cells are recycled. Position 9 reports 9
        // like any other cell, so the callback must recognise the show-all entry by its index.
        viewHold.ll_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iGridViewItemLlick != null) {
                    iGridViewItemLlick.onItemClick(finalPosition);
                }
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
        private LinearLayout ll_go;
    }

    public interface IGridViewItemLlick {
        void onItemClick(int pos);
    }

    IGridViewItemLlick iGridViewItemLlick = null;

}
