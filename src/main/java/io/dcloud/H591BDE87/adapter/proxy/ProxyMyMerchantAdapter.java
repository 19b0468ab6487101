/*
 * Shows the caller's stores as RecyclerView rows, binding five fields from each
 * ProxyStoreListBean: getStorerName, contact, store ID, creation time and total money. Four of
 * them get a fixed label, and the money also gets a currency suffix. Data enters only through
 * addData, which refreshes every row; getItemCount keeps the list at zero rows before that.
 * childClick passes a picture-click id on to the ButtonInterface set through setButtonSetOnclick,
 * and does nothing if none is set.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.proxy.ProxyStoreListBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProxyMyMerchantAdapter extends RecyclerView.Adapter<ProxyMyMerchantAdapter.ViewHolder> implements IChildClickCallBack {

    Context ctx;
    /**
     * Keeps the list passed to addData by reference, so the adapter and the caller share it. It is
     * null before the first addData call.
     */
    private List<ProxyStoreListBean> mNoticeBeanList;

    /**
     * Set only by setButtonSetOnclick; it may be null, and childClick checks for that.
     */
    private ButtonInterface buttonInterface;

    public static class ViewHolder extends RecyclerView.ViewHolder  {

        // 每个Item中的View控件
        public TextView tv_msg1;
        public TextView tv_msg2;

        public TextView tv_msg3;

        public TextView tv_msg4;

        public TextView tv_msg5;

        public ViewHolder(View itemView) {
            super(itemView);
            // 实例化相关的View控件

            tv_msg1=itemView.findViewById(R.id.tv_msg1);
            tv_msg2=itemView.findViewById(R.id.tv_msg2);
            tv_msg3=itemView.findViewById(R.id.tv_msg3);
            tv_msg4=itemView.findViewById(R.id.tv_msg4);
            tv_msg5=itemView.findViewById(R.id.tv_msg5);


        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int itemViewType);
        void onItemLongClick(View view,int postion, int itemViewType);
    }

    public ProxyMyMerchantAdapter(Context ctx) {
        this.ctx = ctx;
    }


    /**
     * attachToRoot is false because RecyclerView attaches each row itself; the parent is passed
     * only so the layout params resolve.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 将自定义的布局文件转化成View对象，以填充到Item中

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy_my_merchant, parent, false);

        return new ViewHolder(view);
    }


    /**
     * Empty fields are cleared, so a recycled holder does not show text from an earlier row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 绑定ViewHolder中控件的数据


        String msg1= mNoticeBeanList.get(position).getStorerName();
        // Each getter reads the bean at this position. The list cannot be null here, because a
        // null list yields no rows to bind.
        String msg2=  mNoticeBeanList.get(position).getContact();
        String msg3=  mNoticeBeanList.get(position).getStoreID();
        String msg4=mNoticeBeanList.get(position).getCreateTime();
        String msg5= mNoticeBeanList.get(position).getTotalMoney();


        // Empty values clear the field, so a recycled holder does not keep another store's value.
        if (!StringUtils.isEmpty(msg1)){
            // isEmpty is true only for null and "". For example, getStorerName "A" becomes 商户名称：A,
            // and a blank-but-spaced name still gets the label.
            holder.tv_msg1.setText("商户名称："+msg1);
        } else {
            holder.tv_msg1.setText("");
        }
        if (!StringUtils.isEmpty(msg2)){
            // The contact value is shown as it is, with no label prefix.
            holder.tv_msg2.setText(msg2);
        } else {
            holder.tv_msg2.setText("");
        }
        if (!StringUtils.isEmpty(msg3)){
            holder.tv_msg3.setText("商户编号："+msg3);
        } else {
            holder.tv_msg3.setText("");
        }
        if (!StringUtils.isEmpty(msg4)){
            holder.tv_msg4.setText("创建时间："+msg4);
        } else {
            holder.tv_msg4.setText("");
        }
        if (!StringUtils.isEmpty(msg5)){
            // The money gets a label in front and 元 after it, so "30" is shown as 活跃度：30元.
            holder.tv_msg5.setText("活跃度："+msg5+"元");
        } else {
            holder.tv_msg5.setText("");
        }

        // Records this bind's position as the view tag, so a tag reader gets the list index as of
        // the last bind.
        holder.itemView.setTag(position);



    }

    @Override
    public int getItemCount() {
        // Treats a null list like an empty one, which yields zero rows and no bind calls.
        if (mNoticeBeanList != null && mNoticeBeanList.size() > 0) {
            return mNoticeBeanList.size();
        }
        return 0;
    }

    @Override
    public void childClick(String id) {
        if(buttonInterface != null){
            buttonInterface.onPictureClick(id);
        }
    }

    public interface ButtonInterface{
        void onDetailsClick(View view,int position);
        void onDeleteClick(View view,int position);
        void onPictureClick(String id);
    }
    /**
     * A new call overwrites the earlier callback, and null disables forwarding.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }



    /**
     * Both branches notify, so even a null list triggers a refresh, and the view then shows
     * nothing because getItemCount returns 0.
     */
    public void addData(List<ProxyStoreListBean> mNoticeBeanList) {
        this.mNoticeBeanList = mNoticeBeanList;

        if (mNoticeBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the very list held by the adapter, or null before addData.
     */
    public List<ProxyStoreListBean> getData() {
        return mNoticeBeanList;
    }



}
