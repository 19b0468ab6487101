/*
 * Uses the same row layout and fields as PrerecordOrderManagerAdapter, but for a history list: the
 * bottom bar and divider are hidden on every row. tv_update's visibility and click listener are
 * never set here, so it keeps whatever the layout defines. BaseLoadAdapter drives view creation,
 * binding and load-more, and LoadingMore forwards to the ILoadMoreListener when one is set. The
 * constructor and setList keep mList and the inherited list pointing at the same list, because
 * binding reads mList and getmList returns list.
 */
package io.dcloud.H591BDE87.adapter.proxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.bean.proxy.PrerecordOrderBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PrerecordOrderManagerHosityAdapter extends BaseLoadAdapter<PrerecordOrderBean>{

    protected LayoutInflater inflater;
    private Context mContext;
    /**
     * Target of LoadingMore. It may be null, and then load-more does nothing.
     */
    ILoadMoreListener listener;
    private List<PrerecordOrderBean> mList;
    private ButtonInterface buttonInterface;;

    public PrerecordOrderManagerHosityAdapter(Context mContext, List<PrerecordOrderBean> mList, ILoadMoreListener listener){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        // Both the inherited list and mList are set here, because binding reads mList.
        this.mList=mList;
        this.list=mList;
        this.listener = listener;
    }

    /**
     * Replaces both list references with the new list. It does not notify the RecyclerView, so the
     * caller has to refresh it.
     */
    public void setList(List<PrerecordOrderBean> layoutlist) {
        this.mList=layoutlist;
        this.list = layoutlist;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout whatever viewType is.
        return new ViewHolders(LayoutInflater.from(mContext).inflate(R.layout.item_proxy_prerecord_order_manager_list,parent,false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolders viewHolder = (ViewHolders) holder;
        //绑定数据
        PrerecordOrderBean bean = mList.get(position);

        // A null or empty table name becomes blank text, so a reused view does not keep the
        // previous row's name.
        String tableName = bean.getTableName();
        if (!StringUtils.isEmpty(tableName)) {
            viewHolder.tv_order_name.setText(tableName);
        }else {
            viewHolder.tv_order_name.setText("");
        }
        //历史列表中底部操作栏一律隐藏
        viewHolder.lin_bootom.setVisibility(View.GONE);
        viewHolder.view_line.setVisibility(View.GONE);
        // With the bar already hidden above, the status branches only pick the label and colour.
        // Statuses -1, 0 and 3 use bg_green, and 1, 2 and 4 use myset_nessage_text_bg. Any other
        // status leaves the label the reused view last showed.
        int orderStatus = bean.getOrderStatus();
        if (orderStatus ==-1) {
            viewHolder.tv_order_tatus.setText("待审核");
            viewHolder.tv_order_tatus.setTextColor(CommonUtils.getResources().getColor(R.color.bg_green));
        }else if (orderStatus ==0) {
            viewHolder.tv_order_tatus.setText("未支付");
            viewHolder.tv_order_tatus.setTextColor(CommonUtils.getResources().getColor(R.color.bg_green));
        }else if (orderStatus ==1) {
            viewHolder.tv_order_tatus.setText("已支付");
            viewHolder.tv_order_tatus.setTextColor(CommonUtils.getResources().getColor(R.color.myset_nessage_text_bg));
            viewHolder.lin_bootom.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.GONE);
        }else if (orderStatus ==2) {
            viewHolder.tv_order_tatus.setText("删除");
            viewHolder.tv_order_tatus.setTextColor(CommonUtils.getResources().getColor(R.color.myset_nessage_text_bg));
            viewHolder.lin_bootom.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.GONE);
        }else if (orderStatus ==3) {
            viewHolder.tv_order_tatus.setText("部分退款");
            viewHolder.tv_order_tatus.setTextColor(CommonUtils.getResources().getColor(R.color.bg_green));
            viewHolder.lin_bootom.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.GONE);
        }else if (orderStatus ==4) {
            viewHolder.tv_order_tatus.setText("已退款");
            viewHolder.tv_order_tatus.setTextColor(CommonUtils.getResources().getColor(R.color.myset_nessage_text_bg));
            viewHolder.lin_bootom.setVisibility(View.GONE);
            viewHolder.view_line.setVisibility(View.GONE);
        }

        // The total passes through MoneyUtils.saveOneBitTwoRound and is shown with a ¥ prefix.
        double totalAmount = bean.getTotalAmount();
        if (!StringUtils.isEmpty("" + bean.getTotalAmount())) {
            viewHolder.tv_order_amount.setText("¥" + MoneyUtils.saveOneBitTwoRound(totalAmount));
        }else {
            viewHolder.tv_order_name.setText("¥" + 0);
        }
        // The amount from getNoActivityAmount goes into tv_drop_out_amount with the same
        // formatting.
        double noActivityAmount = bean.getNoActivityAmount();
        if (!StringUtils.isEmpty("" + bean.getNoActivityAmount())) {
            viewHolder.tv_drop_out_amount.setText("¥" + MoneyUtils.saveOneBitTwoRound(noActivityAmount));
        }else {
            viewHolder.tv_drop_out_amount.setText("¥" + 0);
        }
        // The creation time is shown as stored, and null or empty clears the text.
        String createTime = bean.getCreateTime();
        if (!StringUtils.isEmpty(createTime)) {
            viewHolder.tv_time.setText(createTime);
        }else {
            viewHolder.tv_time.setText("");
        }

        // Tags the item view with its bound position so that code holding only the view can find
        // the row.
        holder.itemView.setTag(position);
    }

    //重写加载更多方法
    @Override
    protected void LoadingMore() {
        // Skips load-more when no listener was given.
        if (listener==null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * 计算集合大小
     */
    private int getListSize(List<PrerecordOrderBean> list) {
        // Gives 0 for a null or empty list and the size otherwise.
        return (list == null || list.size() == 0) ? 0 : list.size();
    }

    public List<PrerecordOrderBean> getmList() {
        return list;
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }
    public interface  ButtonInterface{
        public void onButtonOnClick(int position);
    }
    /**
     * Holds the row views found by id once per view. lin_bootom and view_line are hidden on every
     * bind in this adapter.
     */
    public class ViewHolders extends RecyclerView.ViewHolder {
        public LinearLayout lin_bootom;
        public View view_line;
        public TextView tv_order_name,tv_order_tatus,tv_order_amount,tv_drop_out_amount,tv_update,tv_time;
        public ViewHolders(View view) {
            super(view);
            this.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            this.tv_order_tatus =view.findViewById(R.id.tv_order_tatus);
            this.tv_order_amount = (TextView) view.findViewById(R.id.tv_order_amount);
            this.tv_drop_out_amount = (TextView) view.findViewById(R.id.tv_drop_out_amount);
            this.tv_update = (TextView) view.findViewById(R.id.tv_update);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.view_line = (View) view.findViewById(R.id.view_line);
            this.lin_bootom = (LinearLayout) view.findViewById(R.id.lin_bootom);
        }
    }
}
