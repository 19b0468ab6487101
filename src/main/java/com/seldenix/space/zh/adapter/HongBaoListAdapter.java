/*
 * RecyclerView adapter for HongBaoBean rows. setData and addData both replace mList and redraw
 * everything, and getItemCount treats a null list as empty. onCreateViewHolder inflates the row
 * layout and the ViewHolder finds its five views once. onBindViewHolder writes every field in both
 * branches: it loads or clears the image and sets or blanks each text, so nothing carries over
 * from a recycled row. The lin_hongbao_shouqi block shows only at position 0.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.HongBaoBean;

import io.dcloud.H591BDE87.R;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HongBaoListAdapter extends RecyclerView.Adapter<HongBaoListAdapter.ViewHolder> {
    /**
     * These options are shared by every row. They give high priority and fall back to icon_default
     * when a load fails.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.icon_default);//请求的url加载失败的时候展示
    /**
     * The list starts empty, so the count is 0 before any data is set.
     */
    private ArrayList<HongBaoBean> mList = new ArrayList<>();
    private Context mContext;

    public HongBaoListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is stored by reference; a null list makes getItemCount return 0.
     */
    public void setData(ArrayList<HongBaoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * The list replaces mList by reference and is not appended to, so the whole list is redrawn.
     * With a null list, getItemCount() returns 0 and a full refresh is done.
     */
    public void addData(ArrayList<HongBaoBean> list) {
        mList = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * This returns the adapter's own list object. Changes made through it are not announced to the
     * RecyclerView until a notify call.
     */
    public List<HongBaoBean> getData() {
        return mList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HongBaoBean bean = mList.get(position);
        // A null entry skips all binding, so the holder keeps whatever it was last bound with.
        if (bean != null) {
            String headPic = bean.getHeadPic();
            // An empty head picture URL starts no load, and any image left on a recycled row is cleared.
            if (!StringUtils.isEmpty(headPic)) {
                Glide.with(mContext).load(bean.getHeadPic()).apply(options).into(holder.hongbao_order_img);
            } else {
                Glide.with(mContext).clear(holder.hongbao_order_img);
            }
            String telPhone = bean.getTelPhone();
            // Each text is blanked when its value is empty, so a recycled row never shows the
            // previous row's phone, time or amount.
            if (!StringUtils.isEmpty(telPhone)) {
                holder.hongbao_phone.setText(telPhone);
            } else {
                holder.hongbao_phone.setText("");
            }
            String getBeanDateTime = bean.getGetBeanDateTime();
            if (!StringUtils.isEmpty(getBeanDateTime)) {
                holder.hongbao_time.setText(getBeanDateTime);
            } else {
                holder.hongbao_time.setText("");
            }
            String getBean = bean.getGetBean();
            if (!StringUtils.isEmpty(getBean)) {
                // The amount gets the 粒豆 suffix, e.g. "12" becomes "12粒豆".
                holder.hongbao_num.setText(getBean + "粒豆");
            } else {
                holder.hongbao_num.setText("");
            }

            Log.e("dddd", "onBindViewHolder:  position = " + position);
            // Only the first row shows this block. GONE removes its space entirely on every other
            // row.
            if (position == 0) {
                holder.lin_hongbao_shouqi.setVisibility(View.VISIBLE);
            } else {
                holder.lin_hongbao_shouqi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row RecyclerView's layout
        // params; RecyclerView attaches the view itself.
        View hongbao_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hongbao_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(hongbao_view);
        return viewHolder;
    }

    private void showView(int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hongbao_order_img;
        TextView hongbao_phone;
        TextView hongbao_time;
        TextView hongbao_num;
        LinearLayout lin_hongbao_shouqi;

        /**
         * The views are looked up once per holder, so binds only read these fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            hongbao_order_img = itemView.findViewById(R.id.hongbao_order_img);
            hongbao_phone = itemView.findViewById(R.id.hongbao_phone);
            hongbao_time = itemView.findViewById(R.id.hongbao_time);
            hongbao_num = itemView.findViewById(R.id.hongbao_num);
            lin_hongbao_shouqi = itemView.findViewById(R.id.lin_hongbao_shouqi);
        }
    }
}
