/*
 * Binds a list of account-detail beans to RecyclerView rows that all use one layout. Each row
 * shows a store name, a time, an amount, a sign chosen by the adapter-wide type, and a coloured
 * label chosen by the bean's point type. The list passed in is held as-is: getItemCount,
 * onBindViewHolder and getData all read that same reference. Changes made to it elsewhere
 * therefore need a notify call before rows match. The view holder finds the row's five TextViews
 * once when it is inflated.
 */
package io.dcloud.H591BDE87.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newmerchanism.AccountDetailedInfoBean;
import io.dcloud.H591BDE87.interfaces.IChildClickCallBack;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountDetaildMerchanismAdapter extends RecyclerView.Adapter implements IChildClickCallBack {
    /**
     * Used only to get a LayoutInflater when new rows are created.
     */
    Context ctx;
    /**
     * getItemCount calls size() on this without a null check, so the constructor must receive a
     * non-null list.
     */
    List<AccountDetailedInfoBean> mMonitorBeanList = null;
    /**
     * Fixed for the adapter's lifetime, so every row gets the same sign.
     */
    int type;

    public AccountDetaildMerchanismAdapter(Context ctx, List<AccountDetailedInfoBean> mMonitorBeanList, int type) {
        this.ctx = ctx;
        this.mMonitorBeanList = mMonitorBeanList;
        this.type = type;
    }

    /**
     * Callback shape for tap and long-press on a row, carrying the row view, its adapter position
     * and a caller-defined type.
     */
    public interface OnRecyclerViewItemClickListener {
        //点击事件
        void onItemClick(View v, int position, int type);

        //长按事件
        void onItemLongClick(View v, int position  , int type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        return new ReportViewHolder(LayoutInflater.from(ctx)
                .inflate(R.layout.item_fragment_merchanisim_new_t, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        // position indexes the held list directly, so the list must not shrink without a notify
        // call or get throws IndexOutOfBoundsException.
        final AccountDetailedInfoBean bean = mMonitorBeanList.get(position);
        String storerName = bean.getStorerName();
        // commons-lang3 isEmpty is true for null or "", so a missing name writes "" instead of
        // leaving a reused holder's previous text.
        if (!StringUtils.isEmpty(storerName)) {
            viewHolder.tv_title.setText(storerName);
        } else {
            viewHolder.tv_title.setText("");
        }
        // Prefixing with "" turns a null value into the text "null", so the empty branch is
        // reached only when the value itself prints as an empty string.
        String createTime = "" + bean.getCreateTime();
        if (!StringUtils.isEmpty(createTime)) {
            viewHolder.tv_time.setText(createTime);
        } else {
            viewHolder.tv_time.setText("");
        }
        int pointType = bean.getPointType();
        // Same conversion as the time: a null amount is shown as "null", not blanked.
        String convertCurrency = "" + bean.getConvertCurrency();
        if (!StringUtils.isEmpty(convertCurrency)) {
            viewHolder.tv_number2.setText(convertCurrency);
        } else {
            viewHolder.tv_number2.setText("");
        }
        // Any type other than 0 or 1 leaves tv_number1's current text unchanged.
        if(type == 0){//收入
            viewHolder.tv_number1.setText("+");
        }else if(type == 1){//支出
            viewHolder.tv_number1.setText("-");
        }
        // Codes 1 to 10 each set a label and a rounded background: 1 is blue, 2 is yellow, and 3
        // to 10 are red. Several codes share a label (4 and 5, 6 to 8, 9 and 10). For example,
        // pointType 7 shows "机构提现" on bg_round_red_t, while a value outside 1 to 10 sets neither
        // text nor background.
        if (pointType == 1) {
            viewHolder.iv_goods_pic.setText("机构充值");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_blue_t);
        } else if (pointType == 2) {
            viewHolder.iv_goods_pic.setText("商户采购");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_yellow_t);
        }  else if (pointType == 3) {
            viewHolder.iv_goods_pic.setText("机构采购");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 4) {
            viewHolder.iv_goods_pic.setText("取消订单");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 5) {
            viewHolder.iv_goods_pic.setText("取消订单");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 6) {
            viewHolder.iv_goods_pic.setText("机构提现");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 7) {
            viewHolder.iv_goods_pic.setText("机构提现");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType ==8) {
            viewHolder.iv_goods_pic.setText("机构提现");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        } else if (pointType == 9) {
            viewHolder.iv_goods_pic.setText("调整豆额");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        }  else if (pointType == 10) {
            viewHolder.iv_goods_pic.setText("调整豆额");
            viewHolder.iv_goods_pic.setBackgroundResource(R.drawable.bg_round_red_t);
        }

        // The tag is rewritten on every bind because holders are reused, so it always holds the
        // position of the item currently shown.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMonitorBeanList.size();
    }


    public class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time,tv_number1 ;
        TextView tv_number2 ;
        TextView iv_goods_pic;

        public ReportViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_goods_pic = (TextView) view.findViewById(R.id.iv_goods_pic);
            tv_number1 = (TextView) view.findViewById(R.id.tv_number1);
            tv_number2 = (TextView) view.findViewById(R.id.tv_number2);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }


    /**
     * Returns the held list instance itself, so edits through it change what the adapter shows
     * after the next notify.
     */
    public List<AccountDetailedInfoBean> getData() {
        return mMonitorBeanList;
    }

    @Override
    public void childClick(String url_id) {

    }
}
