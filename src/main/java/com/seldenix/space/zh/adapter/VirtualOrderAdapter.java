/*
 * Shows virtual orders as RecyclerView rows with the order number, a product image that Glide
 * loads from an address built from the product number, the activity name, and a count and total
 * line. The list is supplied only through addData, and getItemCount reports zero until then. Row
 * taps reach OnRecyclerViewItemClickListener in two ways: from the root view, using the position
 * stored in its tag during bind, or from the inner item layout. Delete and update taps go to a
 * ButtonInterface held in a static field, so the last one set is shared by every instance.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.VirtualOrderInfoBean;

import io.dcloud.H591BDE87.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderAdapter extends RecyclerView.Adapter<VirtualOrderAdapter.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener{
    String TAG = getClass().getName();
    private List<VirtualOrderInfoBean> mVirtualOrderInfoBeanList;
    /**
     * Static, so setting it through any adapter instance replaces it for all instances of this
     * class.
     */
    private static ButtonInterface buttonInterface;
    Context ctx;


    public VirtualOrderAdapter(Context ctx) {
        this.mVirtualOrderInfoBeanList = mVirtualOrderInfoBeanList;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The root view's click and long click go to this adapter's onClick and onLongClick, which
        // read the position back from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.tvReportTime.setText("订单号："+mVirtualOrderInfoBeanList.get(position).getOrderID());
        // The product number becomes one path segment of the image address; for product 1024, the
        // path ends in PromotionProduct/1024/AppPic/1.jpg.
        String pic = "" + mVirtualOrderInfoBeanList.get(position).getProductSysNo();
        if (pic == null || pic.length() <= 0) {
            Log.e(TAG, "onClick: 头像路径为空经，无法显示头像");
        }else {
            //拼接url路径
            String picUrl = "http://img.vendor.example/UploadFiles/PromotionProduct/" + pic + "/AppPic/1.jpg";
            if (!StringUtils.isEmpty(picUrl)) {
                // fitCenter scales the image to fit inside the view while keeping its aspect
                // ratio.
                RequestOptions myOptions = new RequestOptions()
                        .fitCenter();
                Glide.with(ctx)
                        .load(picUrl)// 此处为图片的url
                        .apply(myOptions)
                        .into(holder.ivReportPic);
            }

        }
        holder.tvReportCarName.setText(mVirtualOrderInfoBeanList.get(position).getActiveName());
        String countStr = mVirtualOrderInfoBeanList.get(position).getTotalAmt()+"";
        // For a total of 2 and a price status of 50, the text reads 共2件商品  合计：50转换豆.
        countStr = "共" + countStr + "件商品  合计：" + mVirtualOrderInfoBeanList.get(position).getPrice_Status() + "转换豆";
        holder.tvReportCarMode.setText(countStr);

        // Passes the bound position as both the id and the position arguments.
        holder.llReportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, position);
                }

            }
        });
        holder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onDeleteClick(view, position);
            }
        });
        holder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onUpdateClick(view, position);
            }
        });


        // Set on every bind because onClick and onLongClick cast this tag back to an int for a
        // recycled view.
        holder.itemView.setTag(position);

    }

    /**
     * Handles root-view taps registered in onCreateViewHolder; the tag supplies both the id and
     * the position.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag() ,(int) view.getTag());
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {
            return mVirtualOrderInfoBeanList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReportTime;
        public ImageView ivReportPic;
        public Button btnReportStatus;
        public TextView tvReportCarName;
        public TextView tvReportCarVin;
        public TextView tvReportCarNumber;
        public TextView tvReportCarMode;
        public TextView tvReportCarDelete;
        public TextView tvReportCarPay;
        public LinearLayout ll_report_bottom;
        private LinearLayout llReportItem;
        public ViewHolder(View view) {
            super(view);
            tvReportTime=(TextView)view.findViewById(R.id.tv_report_time);
            ivReportPic=(ImageView)view.findViewById(R.id.iv_report_pic);
            btnReportStatus=(Button)view.findViewById(R.id.btn_report_status);
            tvReportCarName=(TextView)view.findViewById(R.id.tv_report_car_name);
            tvReportCarVin=(TextView)view.findViewById(R.id.tv_report_car_vin);
            tvReportCarNumber=(TextView)view.findViewById(R.id.tv_report_car_number);
            tvReportCarMode=(TextView)view.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete=(TextView)view.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay=(TextView)view.findViewById(R.id.tv_report_car_pay);
            ll_report_bottom=(LinearLayout)view.findViewById(R.id.ll_report_bottom);
            llReportItem=(LinearLayout)view.findViewById(R.id.ll_report_item);
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int id, int position);//单击回调

        void onItemLongClick(View view, int id, int position);//长按回调
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //define interface
    public static interface ButtonInterface {
        void onDeleteClick(View view, int position);

        void onUpdateClick(View view, int position);

    }
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        VirtualOrderAdapter.buttonInterface = buttonInterface;
    }

    /**
     * The list is replaced rather than appended, and a full refresh is notified whether or not
     * the list is null.
     */
    public void addData(List<VirtualOrderInfoBean> mVirtualOrderInfoBeanList) {
        this.mVirtualOrderInfoBeanList = mVirtualOrderInfoBeanList;

            if (mVirtualOrderInfoBeanList != null) {
                    notifyDataSetChanged();
            } else {
                    notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list object, not a copy.
     */
    public List<VirtualOrderInfoBean> getData() {
        return mVirtualOrderInfoBeanList;
    }

}
