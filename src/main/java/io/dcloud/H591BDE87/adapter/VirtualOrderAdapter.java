/*
 * Shows virtual orders as rows in a RecyclerView, one item_report layout per row. onBindViewHolder
 * fills each row from the order at that position: the order ID, a product picture loaded through
 * Glide from a path built from the product number, the activity name, and a line with the item
 * count and the total. The caller supplies the list with addData and registers callbacks through
 * setOnItemClickListener and setButtonSetOnclick. Taps on the row's inner layout and on the delete
 * and pay views go to those callbacks with the bound position. The row root stores its position as
 * a tag, which the adapter's own onClick and onLongClick read back.
 */
package io.dcloud.H591BDE87.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.VirtualOrderInfoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 虚拟订单信息的RecyclerView配置器
 */
public class VirtualOrderAdapter extends RecyclerView.Adapter<VirtualOrderAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Used only as the Glide request context when loading each row's picture.
     */
    Context ctx;    //上下文
    /**
     * Holds the runtime class name, so log lines carry the fully qualified adapter name.
     */
    String TAG = getClass().getName();  //日志输出使用
    /**
     * Null until addData is called, and getItemCount returns 0 while it is null. The adapter keeps
     * the caller's list reference itself.
     */
    private List<VirtualOrderInfoBean> mVirtualOrderInfoBeanList; //虚拟订单列表
    /**
     * Optional, and every use checks it for null first.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;    //条目点击事件接口

    /**
     * The delete and pay handlers call this without a null check, so setButtonSetOnclick is
     * expected to run before those views can be tapped.
     */
    private ButtonInterface buttonInterface;    //按钮点击事件接口


    public VirtualOrderAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false leaves the view detached, because RecyclerView adds the row
        // to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        VirtualOrderAdapter.ViewHolder vh = new VirtualOrderAdapter.ViewHolder(view);
        // The adapter listens on the row root. Its onClick and onLongClick rely on the Integer tag
        // that onBindViewHolder sets.
        view.setOnClickListener(this);  //设置点击监听，在下面
        view.setOnLongClickListener(this);  //设置长按事件
        return vh;
    }

    /**
     * The final position is captured by the listeners created here, so a tap reports the position
     * the row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //设置订单号
        holder.tvReportTime.setText("订单号：" + mVirtualOrderInfoBeanList.get(position).getOrderID());


        // If this stays empty, the Glide load below is skipped.
        String sPicPath = "";   //存储商品图片链接

        if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {
            // Appending "" turns the value into its String form, so productSysNo is never null
            // here. A product number of 1024 gives "1024".
            String productSysNo = mVirtualOrderInfoBeanList.get(position).getProductSysNo() + "";
            if (productSysNo != null && productSysNo.length() > 0) {
                // The picture path uses a folder named after the product number and always ends in
                // AppPic/1.jpg. For 1024 the path is .../PromotionProduct/1024/AppPic/1.jpg.
                sPicPath = "http://img.promo-pictures.example/UploadFiles/PromotionProduct/" + productSysNo + "/AppPic/1.jpg";
            } else {
                Log.e(TAG, "onClick: 头像路径为空经，无法显示头像");
            }
        }


        //从网络加载图片并设自动适应大小
        if (!StringUtils.isEmpty(sPicPath)) {
            // fitCenter scales the picture to fit inside the view while keeping its aspect ratio.
            RequestOptions attributes = new RequestOptions().fitCenter();
            Glide.with(ctx).load(sPicPath).apply(attributes).into(holder.ivReportPic);
        }


        //设置活动名称
        holder.tvReportCarName.setText(mVirtualOrderInfoBeanList.get(position).getActiveName());

        //设置商品数量和合计
        holder.tvReportCarMode.setText("共" + mVirtualOrderInfoBeanList.get(position).getTotalAmt() + "件商品  合计：" + mVirtualOrderInfoBeanList.get(position).getPrice_Status() + "转换豆");

        //设置item项点击事件
        holder.llReportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The same position is passed both as the position argument and as the data
                    // argument.
                    mOnItemClickListener.onItemClick(v, position, position);
                }
            }
        });


        //设置删除按钮的点击事件
        holder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the delete view's tap with the position captured at bind time.
                buttonInterface.onDeleteClick(v, position);
            }
        });

        //设置支付按钮的点击事件
        holder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay view reports through onUpdateClick.
                buttonInterface.onUpdateClick(v, position);
            }
        });


        // onClick and onLongClick cast this tag back to an int. A root view with no tag set here
        // would fail at that unboxing.
        holder.itemView.setTag(position);

    }


    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag set in onBindViewHolder is unboxed twice and passed as both position and
            // data.
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int) view.getTag());

        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(), (int) view.getTag());
        }
        // Returning true marks the long press as consumed, even when no listener is registered.
        return true;
    }


    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one. Otherwise it returns the list's size.
        if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {
            return mVirtualOrderInfoBeanList.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReportTime;
        public ImageView ivReportPic;
        public Button btnReportStatus;
        public TextView tvReportCarName, tvReportCarVin, tvReportCarNumber, tvReportCarMode;
        public TextView tvReportCarDelete, tvReportCarPay;
        public LinearLayout ll_report_bottom;
        /**
         * This field is private, but the enclosing adapter can still read it because ViewHolder is
         * nested inside it.
         */
        private LinearLayout llReportItem;


        public ViewHolder(View itemView) {
            super(itemView);

            //订单号
            tvReportTime = itemView.findViewById(R.id.tv_report_time);

            //商品图片
            ivReportPic = itemView.findViewById(R.id.iv_report_pic);

            //报告状态
            btnReportStatus = itemView.findViewById(R.id.btn_report_status);

            //活动名称
            tvReportCarName = itemView.findViewById(R.id.tv_report_car_name);

            //车架号
            tvReportCarVin = itemView.findViewById(R.id.tv_report_car_vin);

            //车牌号
            tvReportCarNumber = itemView.findViewById(R.id.tv_report_car_number);

            //商品数，价格等
            tvReportCarMode = itemView.findViewById(R.id.tv_report_car_mode);

            //删除按钮
            tvReportCarDelete = itemView.findViewById(R.id.tv_report_car_delete);

            //支付按钮
            tvReportCarPay = itemView.findViewById(R.id.tv_report_car_pay);

            //底部布局
            ll_report_bottom = itemView.findViewById(R.id.ll_report_bottom);

            //item布局
            llReportItem = itemView.findViewById(R.id.ll_report_item);


        }
    }


    //自定义接口实现item单击和长按
    public static interface OnRecyclerViewItemClickListener {
        /**
         * In this adapter the data argument always carries the same value as position.
         */
        void onItemClick(View view, int position, int data);

        void onItemLongClick(View view, int position, int data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //创建一个回调接口
    public interface ButtonInterface {
        void onDeleteClick(View view, int position);
        void onUpdateClick(View view, int position);
    }

    //设置按钮点击事件回调
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * Replaces the held list rather than appending to it, then redraws every row. Passing null is
     * accepted and leaves zero rows.
     */
    public void addData(List<VirtualOrderInfoBean> list) {
        this.mVirtualOrderInfoBeanList = list;
        if (list != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the held list itself. Changes made through it only show after the adapter is
     * notified.
     */
    public List<VirtualOrderInfoBean> getData() {
        return mVirtualOrderInfoBeanList;
    }

}
