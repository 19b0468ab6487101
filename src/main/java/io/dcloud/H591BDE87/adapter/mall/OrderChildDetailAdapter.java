/*
 * Shows the product lines of an order detail in a RecyclerView. Each row shows the product name,
 * an "x"-prefixed quantity and a thumbnail loaded through Glide with a shared placeholder and
 * fitCenter scaling. The adapter keeps the list reference it is given, so the caller changes rows
 * by changing that list and notifying the adapter.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.mall.BillDetailsBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderChildDetailAdapter extends RecyclerView.Adapter<OrderChildDetailAdapter.ViewHold> {
    private List<BillDetailsBean.ProductItemsBean> mDataBeanList;
    private Context context;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();

    public OrderChildDetailAdapter(Context context, List<BillDetailsBean.ProductItemsBean> mDataBeanList) {
        this.context = context;
        this.mDataBeanList = mDataBeanList;
    }

    public static class ViewHold extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_number;

        public ViewHold(View view) {
            super(view);
            iv_order_pic = view.findViewById(R.id.iv_order_pic);
            tv_order_name =  view.findViewById(R.id.tv_order_name);
            tv_order_number = view.findViewById(R.id.tv_order_number);
        }
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_child_list, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHold holder, int position) {
        BillDetailsBean.ProductItemsBean beanItem = mDataBeanList.get(position);
        // Concatenating with an empty string turns the name and the count into text whatever types
        // the bean returns.
        holder.tv_order_name.setText("" + beanItem.getProductName());
        holder.tv_order_number.setText("x" + beanItem.getProductNum());
        String imgUrl = beanItem.getImageUrl()+"";
        //url不为空才加载
        if (!StringUtils.isEmpty(imgUrl)) {
            // The application context ties the load to the app rather than to a screen's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(imgUrl).apply(options).into(holder.iv_order_pic);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDataBeanList != null ? mDataBeanList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows are inserted or
        // removed before it.
        return position;
    }


}
