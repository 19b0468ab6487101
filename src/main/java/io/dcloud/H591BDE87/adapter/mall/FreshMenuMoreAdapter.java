/*
 * Fills a grid of HomeTypesBean categories. getView inflates the item_fresh_classi_home cell only
 * when no recycled view is offered, and keeps its name label, round icon and click area in a
 * ViewHold tag. It then binds the name and a Glide-loaded icon for the position. A tap on the
 * cell's ll_go area reports the position to the IGridViewItemLlick callback, which has to look up
 * the category itself.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.HomeTypesBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class FreshMenuMoreAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HomeTypesBean> secondTypeBeanList;
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon_new)
            .placeholder(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
    IGridViewItemLlick iGridViewItemLlick = null;

    public FreshMenuMoreAdapter(Context context, ArrayList<HomeTypesBean> secondTypeBeanList, IGridViewItemLlick iGridViewItemLlick) {
        super();
        this.context = context;
        this.secondTypeBeanList = secondTypeBeanList;
        this.iGridViewItemLlick = iGridViewItemLlick;
    }

    @Override
    public int getCount() {
        // A null list yields no cells.
        return secondTypeBeanList != null ? secondTypeBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the HomeTypesBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_fresh_classi_home, null);
            holder = new ViewHold();
            holder.tv_name = convertView.findViewById(R.id.item_home_name);
            holder.iv_icon = convertView.findViewById(R.id.item_album);
            holder.ll_go = convertView.findViewById(R.id.ll_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        String str1 = secondTypeBeanList.get(position).getName();
        // An empty name blanks the label so a reused cell does not show the old name.
        if (!StringUtils.isEmpty(str1)) {
            holder.tv_name.setText(str1);
        } else {
            holder.tv_name.setText("");
        }

        String imgUrl = secondTypeBeanList.get(position).getImgUrl();
        // An icon is requested only when the URL is non-empty; Glide shows default_icon_new while
        // loading or on error.
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context.getApplicationContext()).load(imgUrl)
                    .apply(options).into(holder.iv_icon);
        }

        // The listener is replaced on every getView, so a reused cell reports its current
        // position. A null callback makes taps do nothing.
        holder.ll_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iGridViewItemLlick!=null)
                {
                    iGridViewItemLlick.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private CircleImageView iv_icon;
        private TextView tv_name;
        private LinearLayout ll_go;
    }

    /**
     * Implemented by the owner of the grid to react to a cell tap; it receives only the position.
     */
    public interface IGridViewItemLlick {
        void onItemClick(int postion);
    }
}
