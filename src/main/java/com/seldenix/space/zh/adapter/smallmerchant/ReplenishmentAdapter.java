/*
 * Lists products for restocking, each row holding an AddSubUtils2 counter for the quantity to
 * order. The counter value is kept in each bean's showNumber and limited to the range 0 to the
 * bean's inventory. addMonitorData supplies the list, and nothing is shown until it is called. The
 * plus and minus clicks write the new count back into the list, rebind all rows and call
 * ButtonInterface.updateInfo so the host can recompute totals. The host then reads the chosen
 * items with getIsZeroData and clears them with setShowNumberZero. parse and getAge are separate
 * date helpers that nothing else in this file calls.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.smallmerchant.SmallMerchantReplenishmentBean;

import io.dcloud.H591BDE87.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReplenishmentAdapter extends RecyclerView.Adapter<ReplenishmentAdapter.ViewHolder> {

    String TAG = this.getClass().getName();
    Context ctx;
    private List<SmallMerchantReplenishmentBean> mMonitorBeanList;

    /**
     * Glide shows the same default image while loading and on failure, and gives these requests
     * high priority.
     */
    RequestOptions options = new RequestOptions().
            placeholder(R.mipmap.default_200_300).
            error(R.mipmap.default_200_300).
            priority(Priority.HIGH);

    /**
     * The list starts null, so getItemCount reports 0 until addMonitorData is called.
     */
    public ReplenishmentAdapter(Context ctx, int type) {
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_replenishment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SmallMerchantReplenishmentBean tickRecordBean = mMonitorBeanList.get(position);

        String productInventory = tickRecordBean.getInventory();
        if (!StringUtils.isEmpty(productInventory)) {
            holder.tv_receivable_status.setText("库存"+productInventory);
        }

        String productName = tickRecordBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_receivable_title.setText(productName);
        }

        String productStandard =tickRecordBean.getProductStandard()+"";
        if (null != productStandard && productStandard.length() > 0) {
            holder.tv_receivable_price.setText(productStandard);

        }
        String price = tickRecordBean.getPrice() + "豆";
        if (!StringUtils.isEmpty(price)) {
            holder.tv_receivable_time.setText(price);
        }
        String marketPrice = tickRecordBean.getMarketPrice() + "元";
        if (!StringUtils.isEmpty(marketPrice)) {
            holder.tv_receivable_price2.setText(marketPrice);
        }
        String currentPrice = tickRecordBean.getCurrentPrice();
        if (!StringUtils.isEmpty(currentPrice)) {
            holder.tv_receivable_price3.setText("售价:"+currentPrice+"元");
        }
        String name = tickRecordBean.getProductImg();
        if (!StringUtils.isEmpty(name)) {
            Glide.with(ctx)
                    .load(name)
                    .apply(options)
                    .into(holder.iv_goods_pic);
        }

        // The plus button adds one to the counter's displayed value, capped at the parsed
        // inventory. It stores the result in the bean and writes the bean back at the row's tag
        // index, which is set at the end of binding. It then rebinds so the counter shows the
        // stored number.
        holder.asu_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mMonitorBeanList && mMonitorBeanList.size() > 0) {
                    int index = (int) holder.itemView.getTag();
                    int showNumber = holder.asu_number.getNumber();
                    // With inventory "5" and the counter at 5, Math.min(6, 5) keeps it at 5; at 3
                    // it becomes 4.
                    showNumber = Math.min(showNumber + 1, Integer.parseInt(tickRecordBean.getInventory()));
                    tickRecordBean.setShowNumber(showNumber);
                    mMonitorBeanList.set(index, tickRecordBean);
                    notifyDataSetChanged();
                    if (buttonInterface != null) {
                        buttonInterface.updateInfo();
                    }
                }
            }
        });

        // The minus button never goes below 0, and it calls updateInfo even when the count was
        // already 0.
        holder.asu_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mMonitorBeanList && mMonitorBeanList.size() > 0) {
                    int index = (int) holder.itemView.getTag();
                    int showNumber = holder.asu_number.getNumber();
                    if (showNumber != 0) {
                        showNumber = showNumber - 1;
                        tickRecordBean.setShowNumber(showNumber);
                        mMonitorBeanList.set(index, tickRecordBean);
                        notifyDataSetChanged();
                    }
                    if (buttonInterface != null) {
                        buttonInterface.updateInfo();
                    }
                }
            }
        });

        // The input field cannot take focus, so the count changes only through the plus and minus
        // buttons.
        holder.asu_number.getEtInput().setFocusable(false);
        holder.asu_number.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        int currentNumber = tickRecordBean.getShowNumber();
        // The inventory must be an integer string; an empty or non-numeric value makes parseInt
        // throw NumberFormatException during binding.
        int count=Integer.parseInt(productInventory);

        // A stored count within 0 to inventory is shown as is; any other value, such as 8 or -1
        // with inventory 5, is shown as 5, and the bean itself keeps its value.
        if (currentNumber >= 0 && currentNumber <=count) {
            holder.asu_number.setCurrentNumber(currentNumber);
        } else {
            holder.asu_number.setCurrentNumber(count);
        }
        // The counter's own limits match the clamp above, 0 to inventory.
        holder.asu_number.setBuyMin(0);
        holder.asu_number.setBuyMax(count);

        // An image click reports the position captured at bind time to the host.
        holder.iv_goods_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonInterface.onProductPicture(position);
            }
        });
        // The click handlers read this tag to find which list entry to update.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mMonitorBeanList != null)
            return mMonitorBeanList.size();
        return 0;
    }

    //getting a Date from the String
    public Date parse(String strDate) throws ParseException {
        // Parses year-month-day text in the default time zone; text that does not match throws
        // ParseException.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    //getting the age
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * The caller's list is kept by reference, so the counter clicks and setShowNumberZero change
     * the caller's beans directly.
     */
    public void addMonitorData(List<SmallMerchantReplenishmentBean> list) {
        this.mMonitorBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * Because this field is static, the interface set on any instance is the one every instance
     * calls.
     */
    private static ButtonInterface buttonInterface;

    /**
     * Host callbacks: updateInfo runs after each counter click and onProductPicture after an image
     * click.
     */
    public interface ButtonInterface {

        void addValue(int position, int value);

        void onProductPicture(int position);

        void updateInfo();
    }

    public void setButtonInterface(ButtonInterface buttons) {
        buttonInterface = buttons;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_order_number, tv_receivable_title, tv_receivable_price, tv_receivable_time, tv_receivable_status
                , tv_receivable_price2,tv_receivable_price3;
        public Button btn_status;
        public ImageView iv_ward_main, iv_goods_pic;
        /**
         * The add/subtract counter whose number mirrors the bean's showNumber.
         */
        public AddSubUtils2 asu_number;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            tv_receivable_title = (TextView) itemView.findViewById(R.id.tv_receivable_title);
            tv_receivable_price = (TextView) itemView.findViewById(R.id.tv_receivable_price);
            tv_receivable_time = (TextView) itemView.findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) itemView.findViewById(R.id.tv_receivable_status);
            tv_receivable_price2 = (TextView) itemView.findViewById(R.id.tv_receivable_price2);
            tv_receivable_price3 = (TextView) itemView.findViewById(R.id.tv_receivable_price3);
            btn_status = (Button) itemView.findViewById(R.id.btn_status);
            iv_ward_main = (ImageView) itemView.findViewById(R.id.iv_ward_main);
            iv_goods_pic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            asu_number = (AddSubUtils2) itemView.findViewById(R.id.asu_number);

        }
    }

    /**
     * 获取补货数量大于0的数据
     *
     * @return 补货数量大于0的商品
     */

    public List<SmallMerchantReplenishmentBean> getIsZeroData() {

        // The result is a new list holding the same bean objects, so editing them changes the
        // adapter's data.
        List<SmallMerchantReplenishmentBean> list = new ArrayList<>();

        if (null != mMonitorBeanList && mMonitorBeanList.size() > 0) {

            for (int i = 0; i < mMonitorBeanList.size(); i++) {

                SmallMerchantReplenishmentBean bean = mMonitorBeanList.get(i);
                if (null != bean) {

                    int showNumber = bean.getShowNumber();
                    if (showNumber > 0) {
                        list.add(bean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 置零
     */
    public void setShowNumberZero() {

        // Every non-null bean is reset to 0 in place, then all rows are rebound, which also
        // happens when the list is null or empty.
        if (null != mMonitorBeanList && mMonitorBeanList.size() > 0) {

            for (int i = 0; i < mMonitorBeanList.size(); i++) {

                SmallMerchantReplenishmentBean bean = mMonitorBeanList.get(i);
                if (null != bean) {

                    bean.setShowNumber(0);
                    mMonitorBeanList.set(i, bean);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 获取全部数据
     */
    public List<SmallMerchantReplenishmentBean> getAllData() {
        // Returns the live list, which is null before addMonitorData.
        return mMonitorBeanList;
    }
}
