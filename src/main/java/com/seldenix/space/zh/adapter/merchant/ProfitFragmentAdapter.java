/*
 * Shows merchant profit records in a RecyclerView, one row per ProfitBean. addData swaps in a new
 * list and redraws, and getItemCount reports zero until a non-empty list is set. onBindViewHolder
 * fills each row with the merchant name, partnership profit, top-up amount, trimmed times and a
 * bean count. Each row view is created with this adapter as its click and long-click handler, and
 * those handlers pass on the position stored in the view tag. Taps on two of the row's text views
 * go separately to the ButtonInterface set through setButtonSetOnclick, which sits in a static
 * field shared by every instance.
 */
package com.seldenix.space.zh.adapter.merchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.H591BDE87.bean.merchant.ProfitBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProfitFragmentAdapter extends RecyclerView.Adapter<ProfitFragmentAdapter.ViewHolder> implements View.OnClickListener,View.OnLongClickListener{

    String TAG = this.getClass().getName();
    private List<ProfitBean> mProfitBeanDataList;

    Context ctx;

    /**
     * Stays null until setOnItemClickListener is called; while null, row clicks and long presses
     * are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;  //点击事件监听器的声明

    //更新接口
    private static ButtonInterface buttonInterface;

    //创建构造函数
    public ProfitFragmentAdapter(Context context) //构造函数
    {
        this.mProfitBeanDataList = mProfitBeanDataList;
        this.ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still using the parent's layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_profit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance handles clicks for every row; the row is told apart by the position
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {
//        item_merchant_profit
//        商家名称
        String tv_report_time = "" + mProfitBeanDataList.get(position).getStorerName();
        if (!StringUtils.isEmpty(tv_report_time)) {
            holder.tvReportTime.setText(tv_report_time);
        }
//        合伙收益：
        String btn_report_status = "" + mProfitBeanDataList.get(position).getProfit4();
        if (!StringUtils.isEmpty(btn_report_status)) {
            holder.btnReportStatus.setText("合伙收益：" + btn_report_status + "元");
        }

//        充值金额
        String tv_report_car_mode = "" + mProfitBeanDataList.get(position).getTransferMoney();
        if (!StringUtils.isEmpty(tv_report_car_mode)) {
            holder.tvReportCarMode.setText("充值金额：" + tv_report_car_mode + "元");
        }

//        充值时间
        String tv_report_car_mode2 = mProfitBeanDataList.get(position).getAuditTime();
        if (!StringUtils.isEmpty(tv_report_car_mode2)) {
            if (tv_report_car_mode2.contains("T")) {
                // Splits at the first T and drops the last four characters of the time part, so
                // text of the form "xxxxTabcdefgh" is shown as "xxxx abcd".
                holder.tvReportCarMode2.setText("充值时间：" + tv_report_car_mode2.substring(0,tv_report_car_mode2.indexOf("T")) + " " + tv_report_car_mode2.substring(tv_report_car_mode2.indexOf("T") + 1,tv_report_car_mode2.length() -4 ));
            } else {
                holder.tvReportCarMode2.setText("充值时间：" + tv_report_car_mode2);
            }
        }
//        有转换豆时显示转换豆，否则显示金豆
        int tv_report_car_delete = mProfitBeanDataList.get(position).getConvertCurrency();
        // The converted bean count wins whenever it is above zero; otherwise the golden count is
        // shown even when it is zero, e.g. converted 0 and golden 15 gives "获金豆：15".
        if (tv_report_car_delete > 0) {
            holder.tvReportCarDelete.setText("获转换豆：" + tv_report_car_delete);
        }else{
            int tv_report_luck = mProfitBeanDataList.get(position).getGoldenCurrency();
            holder.tvReportCarDelete.setText("获金豆：" + tv_report_luck);
        }

//        分润时间
        String tv_report_car_pay = mProfitBeanDataList.get(position).getProfitDate();
        if (!StringUtils.isEmpty(tv_report_car_pay)) {
            if (tv_report_car_pay.contains("T")) {
                // Only the part before the T is kept, so the profit time shows the date portion
                // alone.
                holder.tvReportCarPay.setText("分润时间：" + tv_report_car_pay.substring(0,tv_report_car_pay.indexOf("T")));
            } else {
                holder.tvReportCarPay.setText("分润时间：" + tv_report_car_pay);
            }
        }
        // Taps on the bean-count text go to onDeleteClick and taps on the profit-time text go to
        // onUpdateClick, each with the position captured at bind time.
        holder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onDeleteClick(v, position);//点击项对应的删除按钮
            }
        });
        holder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onUpdateClick(v, position);//点击项对应的更新按钮
            }
        });

        // The tag holds the bound position as an Integer, which onClick and onLongClick unbox to
        // find the row.
        holder.itemView.setTag(position);
    }

    //创建ViewHolder并且实例化控件
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        /**
         * The row's child views are looked up once per holder, so binding does no findViewById
         * calls.
         */
        TextView tvReportTime;
        public Button btnReportStatus;
        public TextView tvReportCarMode,tvReportCarMode2,tvReportCarDelete,tvReportCarPay;
        ListView lvItemOrder;
        public LinearLayout ll_report_bottom;
        public ViewHolder(View itemView) {
            super(itemView);
            tvReportTime = (TextView) itemView.findViewById(R.id.tv_report_time);
            btnReportStatus = (Button) itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = (ListView) itemView.findViewById(R.id.lv_item_order);
            tvReportCarMode = (TextView) itemView.findViewById(R.id.tv_report_car_mode);
            tvReportCarMode2 = (TextView) itemView.findViewById(R.id.tv_report_car_mode2);
            tvReportCarDelete = (TextView) itemView.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = (TextView) itemView.findViewById(R.id.tv_report_car_pay);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag(), (int)v.getTag());
        }
    }


    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag(), (int)v.getTag());
        }
        // Returning true consumes the long press, so a normal click is not also delivered for it.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (mProfitBeanDataList!=null && mProfitBeanDataList.size() >0) {
            return mProfitBeanDataList.size();
        }else {
            return 0;
        }
    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position ,int method);
        void onItemLongClick(View view , int position , int method);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //自定义一个回调接口来实现Button的点击，并传递点击的位置给调用者

    public interface ButtonInterface {
        void onUpdateClick(View view, int position);
        void onDeleteClick(View view, int position);
    }

    //        创建暴露给外面调用的函数
    public void setButtonSetOnclick(ButtonInterface relizeInterface) {
        buttonInterface = relizeInterface;
    }

    public void addData(List<ProfitBean> mProfitBeanList) {
        mProfitBeanDataList = mProfitBeanList;
        // Both branches redraw the whole list; with a null list getItemCount returns 0, so the
        // list shows empty.
        if (mProfitBeanDataList != null) {
            notifyDataSetChanged();
        }else{
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the list reference last passed to addData, or null if none was set.
     */
    public List<ProfitBean> getData(){
        return mProfitBeanDataList;
    }
}
