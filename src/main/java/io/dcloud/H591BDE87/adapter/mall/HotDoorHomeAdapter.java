/*
 * Fills a grid of hot-activity cells from a list of HomeActivityBean, one cell per bean. On every
 * bind, each cell's image and sold-out overlay are forced to the ivWidth by ivHeight size passed
 * at construction. The overlay appears when the bean's stock is zero, and the activity image URL
 * is loaded through Glide. Tapping a cell's ll_goto area reports its position to the
 * IGridViewHotItemLlick callback, which may be null.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.HomeActivityBean;
import io.dcloud.H591BDE87.view.OvalImageFreshView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotDoorHomeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only raises the load priority. No placeholder or error image is set, so a failed load leaves
     * the view unchanged.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH);

    private List<HomeActivityBean> secondTypeBeanList;

    /**
     * Pixel size applied to both the image and the sold-out overlay on every bind.
     */
    private int ivWidth,ivHeight;

    public HotDoorHomeAdapter(Context context, List<HomeActivityBean> secondTypeBeanList, IGridViewHotItemLlick iGridViewItemLlick,int ivWidth,int ivHeight) {
        this.context = context;
        this.secondTypeBeanList = secondTypeBeanList;
        this.iGridViewItemLlick = iGridViewItemLlick;
        this.ivWidth = ivWidth;
        this.ivHeight = ivHeight;
    }

    @Override
    public int getCount() {
        if (secondTypeBeanList != null) {
            return secondTypeBeanList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_menu_hot, null);
            viewHold = new ViewHold();
            viewHold.iv_icon = convertView.findViewById(R.id.item_album);
            viewHold.ll_goto = convertView.findViewById(R.id.ll_goto);
            viewHold.sold_out_rl = convertView.findViewById(R.id.sold_out_rl);
            viewHold.sold_out_tv = convertView.findViewById(R.id.sold_out_tv);
            convertView.setTag(viewHold);
        } else {
            //得到viewHolder
            viewHold = (ViewHold) convertView.getTag();
        }

        // A new LinearLayout.LayoutParams replaces the icon's params, so the icon's parent in
        // item_home_menu_hot must be a LinearLayout for this size to take effect.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ivWidth, ivHeight);
        viewHold.iv_icon.setLayoutParams(layoutParams);

        // The overlay's existing params are cast to FrameLayout.LayoutParams, so its parent must
        // be a FrameLayout or the cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) viewHold.sold_out_rl.getLayoutParams();
        layoutParams2.width = ivWidth;
        layoutParams2.height = ivHeight;
        viewHold.sold_out_rl.setLayoutParams(layoutParams2);

        // Only a stock of exactly 0 shows the overlay and its text; any other value, including a
        // negative one, hides both. Both branches set visibility because a recycled cell keeps its
        // last state.
        if (secondTypeBeanList.get(position).getStockNum() == 0) {
            viewHold.sold_out_rl.setVisibility(View.VISIBLE);
            viewHold.sold_out_tv.setVisibility(View.VISIBLE);
        } else {
            viewHold.sold_out_rl.setVisibility(View.GONE);
            viewHold.sold_out_tv.setVisibility(View.GONE);
        }

        String activeLitimgUrl = secondTypeBeanList.get(position).getActiveLitimgUrl();
        // The image is loaded only for a non-empty URL.
        if (!StringUtils.isEmpty(activeLitimgUrl)) {
            Glide.with(context.getApplicationContext()).load(activeLitimgUrl).apply(options).into(viewHold.iv_icon);
        }

        int finalPosition = position;

        // The listener is set again on each bind so that a recycled cell reports its current
        // position.
        viewHold.ll_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iGridViewItemLlick != null) {
                    iGridViewItemLlick.onItemHotClick(finalPosition);
                }
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private OvalImageFreshView iv_icon,sold_out_rl;
        private LinearLayout ll_goto;
        private TextView sold_out_tv;
    }

    public interface IGridViewHotItemLlick {
        void onItemHotClick(int pos);
    }

    IGridViewHotItemLlick iGridViewItemLlick = null;

}
