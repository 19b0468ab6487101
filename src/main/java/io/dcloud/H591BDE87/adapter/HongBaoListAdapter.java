/*
 * RecyclerView adapter for a red-packet list that binds each HongBaoBean to an avatar, phone
 * number, time and bean count. Data comes in through setData or addData; both replace the list
 * reference and refresh every row, and getData returns that same list. The first row also shows
 * lin_hongbao_shouqi, which is hidden on all other rows.
 */
package io.dcloud.H591BDE87.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.HongBaoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HongBaoListAdapter extends RecyclerView.Adapter<HongBaoListAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before any data arrives; setData and addData
     * may set it to null, which getItemCount treats as zero rows.
     */
    private ArrayList<HongBaoBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * A failed avatar load shows default_icon_new_round.
     */
    RequestOptions options = new RequestOptions()
            .priority(Priority.HIGH)
            .error(R.mipmap.default_icon_new_round);
    public HongBaoListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given list by reference and rebinds every visible row; no per-item change
     * notifications are sent.
     */
    public void setData(ArrayList<HongBaoBean> datas) {
        this.mList = datas;

        // 通知刷新
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) { //不只一次被调用,不要写太多代码--》holder.view是被复用的
        // A null bean skips binding, leaving the holder's views as they were last bound.
        final HongBaoBean bean = mList.get(position);
        if(bean != null) {
            String headPic = bean.getHeadPic();
            // Empty fields are cleared, so recycled holders do not show the previous item's image
            // or text.
            if(!StringUtils.isEmpty(headPic)) {
                Glide.with(mContext.getApplicationContext())
                        .load(headPic)
                        .apply(options)
                        .into(holder.hongbao_order_img);
            } else {
                Glide.with(mContext.getApplicationContext()).clear(holder.hongbao_order_img);
            }
            String telPhone = bean.getTelPhone();
            if(!StringUtils.isEmpty(telPhone)) {
                holder.hongbao_phone.setText(telPhone);
            } else {
                holder.hongbao_phone.setText("");
            }
            String getBeanDateTime = bean.getGetBeanDateTime();
            if(!StringUtils.isEmpty(getBeanDateTime)) {
                holder.hongbao_time.setText(getBeanDateTime);
            } else {
                holder.hongbao_time.setText("");
            }
            String getBean = bean.getGetBean();
            if(!StringUtils.isEmpty(getBean)) {
                // The count is shown with a suffix, so getBean "12" displays "12粒豆".
                holder.hongbao_num.setText(getBean+"粒豆");
            } else {
                holder.hongbao_num.setText("");
            }
            Log.e("dddd", "onBindViewHolder:  position = " + position);

            // Visibility is set in both branches because holders are reused; GONE removes the
            // header's space on every row after the first.
            if(position == 0) {
                holder.lin_hongbao_shouqi.setVisibility(View.VISIBLE);
            } else {
                holder.lin_hongbao_shouqi.setVisibility(View.GONE);
            }
        }
    }

    private void showView(int position) {

    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int parentType) {
        // Inflating with the parent and false applies the XML layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hongbao_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the whole list and refreshes every row.
     */
    public void addData(ArrayList<HongBaoBean> datas) {
        this.mList = datas;
        // Both branches notify, so null and non-null lists refresh the same way; after a null
        // list, getItemCount reports zero rows.
        if(null != datas) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, and it may be null after setData or addData was
     * given null.
     */
    public List<HongBaoBean> getData() {
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView hongbao_order_img;
        TextView hongbao_phone;
        TextView hongbao_time;
        TextView hongbao_num;
        LinearLayout lin_hongbao_shouqi;
        public ViewHolder(View view) {
            super(view);
            hongbao_order_img = view.findViewById(R.id.hongbao_order_img);
            hongbao_phone = view.findViewById(R.id.hongbao_phone);
            hongbao_time = view.findViewById(R.id.hongbao_time);
            hongbao_num = view.findViewById(R.id.hongbao_num);
            lin_hongbao_shouqi = view.findViewById(R.id.lin_hongbao_shouqi);
        }
    }
}
