/*
 * Shows replenishment rows, each with a plus/minus quantity control bounded by 0 and the row's
 * inventory. Each tap updates the row in this adapter's list, then copies the new count onto the
 * row with the same productSysNo in the linked ReplenishmentInternalExtractionAdapter, refreshes
 * both adapters and calls checkData on the button callback. Separately, cbStatusMap records which
 * positions are checked; getCheckData toggles a position and getCheckData2 collects the checked
 * rows. Item taps and long presses report the position stored in the item view's tag. addData must
 * supply the list before anything is shown, because getItemCount returns 0 while it is null.
 */
package com.seldenix.space.zh.adapter.smallmerchant;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils2;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReplenishmentBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import io.dcloud.H591BDE87.adapter.smallmerchant.ReplenishmentInternalExtractionAdapter;

/**
 * 小商家-补货
 */
public class ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter extends
        RecyclerView.Adapter<ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    Context ctx;
    private List<SmallMerchantReplenishmentBean> mProdeceAllInfoBeanList;
    /**
     * Static, so one callback is shared by every instance of this adapter; the last
     * buttonSetOnclick call made on any instance wins.
     */
    private static ButtonInterfaceSmall buttonInterface;
    /**
     * Maps a row position to its checked state. Keys are positions at toggle time and are not
     * shifted when rows are removed.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<Integer, Boolean>();
    IInputChangListener iInputChangListener;
    String TAG = getClass().getName();

    /**
     * The list starts as null, so getItemCount returns 0 until addData is called.
     */
    public ShoppingCartForSmallMerchantInternalExtractionRecyclerAdapter(Context ctx, ReplenishmentInternalExtractionAdapter replenishmentAdapter) {
        this.ctx = ctx;
        this.replenishmentAdapter = replenishmentAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // 填充布局
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_for_small_mechant, parent, false);
        ViewHolder holder = new ViewHolder(view);//创建ViewHolder
        // The parent's tag is replaced by each newly created holder, so it ends up holding the
        // most recent one.
        parent.setTag(holder);
        // The adapter itself handles item taps and long presses; both read the position from the
        // tag set at the end of onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SmallMerchantReplenishmentBean smallMerchantReplenishmentBean = mProdeceAllInfoBeanList.get(position);
        //库存
        final String inventory = smallMerchantReplenishmentBean.getInventory();
        //名称
        String productName = smallMerchantReplenishmentBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_name.setText(productName);
        }
        //规格
        String productStandard = smallMerchantReplenishmentBean.getProductStandard();
        if (!StringUtils.isEmpty(productStandard)) {
            holder.tv_description.setText(productStandard);
        }
        //货币
        String price = smallMerchantReplenishmentBean.getPrice();
        if (!StringUtils.isEmpty(price)) {
            holder.tv_beans.setText(price + "元");
        }
        //数量
        int showNumber = smallMerchantReplenishmentBean.getShowNumber();
        // inventory must be a decimal integer string; null or other text throws
        // NumberFormatException here.
        int i1 = Integer.parseInt(inventory);
        // Out-of-range counts fall back to the full inventory. With inventory 3, a count of 5
        // shows 3, and so does a count of -1, since the negative value fails the first test.
        if (showNumber >= 0 && showNumber <= i1) {
            holder.add_sub_number.setCurrentNumber(showNumber);
        } else {
            holder.add_sub_number.setCurrentNumber(i1);
        }
        //5.最小购买量
        holder.add_sub_number.setBuyMin(0);
        //6.最大购买量
        holder.add_sub_number.setBuyMax(i1);
        //7.输入框是否可点击
        holder.add_sub_number.getEtInput().setFocusable(false);

        // Plus: with inventory 3, a count of 2 becomes 3, while a count of 3 changes nothing.
        // checkData is still called in both cases.
        holder.add_sub_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time rather than captured at bind time, so it gives the
                // position from the holder's latest binding.
                final int i = (int) holder.itemView.getTag();
                int number = holder.add_sub_number.getNumber();//得到当前的数量
                if (number < i1) {//数量小于库存才会加
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number + 1);
                        mProdeceAllInfoBeanList.set(i, smallMerchantReplenishmentBean);
                    }
                    notifyDataSetChanged();
                    //更新-内部调拨list
                    List<SmallMerchantReplenishmentBean> data = replenishmentAdapter.getAllData();
                    if (data != null && data.size() > 0) {
                        for (int j = 0; j < data.size(); j++) {
                            SmallMerchantReplenishmentBean bean = data.get(j);
                            // Only the first row with a matching productSysNo is updated; the loop
                            // then stops.
                            if (bean.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                bean.setShowNumber(number + 1);
                                data.set(j, bean);
                                break;
                            }
                        }
                    }
                    // The list is handed back to the linked adapter even when it was null or empty
                    // and no row was updated.
                    replenishmentAdapter.addMonitorData(data);
                    replenishmentAdapter.notifyDataSetChanged();
                }
                if (buttonInterface != null) {
                    buttonInterface.checkData();
                }
            }
        });

        holder.add_sub_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int i = (int) holder.itemView.getTag();
                final int number = holder.add_sub_number.getNumber();
                // Minus: a count of 1 drops to 0 and removes the row from this list, while the
                // matching row in the linked adapter stays with a count of 0. A count above 1 is
                // decremented. A count of 0 changes nothing, but checkData is still called.
                if (number == 1) {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number - 1);
                        // Removing a row shifts every later position down by one; the full refresh
                        // that follows rebinds the views, so their tags match the new positions.
                        mProdeceAllInfoBeanList.remove(i);
                    }
                    notifyDataSetChanged();
                    //更新-内部调拨list
                    List<SmallMerchantReplenishmentBean> data = replenishmentAdapter.getAllData();
                    if (data != null && data.size() > 0) {
                        for (int j = 0; j < data.size(); j++) {
                            SmallMerchantReplenishmentBean bean = data.get(j);
                            if (bean.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                bean.setShowNumber(0);
                                data.set(j, bean);
                                break;
                            }
                        }
                    }
                    replenishmentAdapter.addMonitorData(data);
                    replenishmentAdapter.notifyDataSetChanged();
                } else if (number > 0) {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number - 1);
                        mProdeceAllInfoBeanList.set(i, smallMerchantReplenishmentBean);
                    }
                    notifyDataSetChanged();
                    //更新-内部调拨list
                    List<SmallMerchantReplenishmentBean> data = replenishmentAdapter.getAllData();
                    if (data != null && data.size() > 0) {
                        for (int j = 0; j < data.size(); j++) {
                            SmallMerchantReplenishmentBean bean = data.get(j);
                            if (bean.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                bean.setShowNumber(number - 1);
                                data.set(j, bean);
                                break;
                            }
                        }
                    }
                    replenishmentAdapter.addMonitorData(data);
                    replenishmentAdapter.notifyDataSetChanged();
                }
                if (buttonInterface != null) {
                    buttonInterface.checkData();
                }
            }
        });
        // Set after the listeners are attached; they read it only when clicked, so they always see
        // this latest position.
        holder.itemView.setTag(position);
    }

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
            mOnItemClickListener.onItemLongClick(view, (int) view.getTag(), (int) view.getTag());
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 items.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,
                tv_description/*产品规格*/,
                tv_beans/*货币信息*/;
        AddSubUtils2 add_sub_number;//数量+-号

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            tv_beans = (TextView) itemView.findViewById(R.id.tv_beans);
            add_sub_number = (AddSubUtils2) itemView.findViewById(R.id.add_sub_number);
        }
    }

    /**
     * While this is null, taps and long presses on items are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int id);

        void onItemLongClick(View view, int position, int id);
    }

    /**
     * In this adapter only checkData is called, after every plus or minus tap.
     */
    public interface ButtonInterfaceSmall {
        public void onUpdateClick(View view, int position);

        public void onDeleteClick(View view, int position);

        public void checkData();
    }

    /**
     * Writes the static field, so the callback changes for every instance, not only this one.
     */
    public void buttonSetOnclick(ButtonInterfaceSmall buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    public void setChangeValueListener(IInputChangListener inputChangListener) {
        this.iInputChangListener = inputChangListener;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later plus/minus removals and
     * clearAllData also change the caller's list.
     */
    public void addData(List<SmallMerchantReplenishmentBean> datas) {
        this.mProdeceAllInfoBeanList = datas;
        notifyDataSetChanged();
    }

    public List<SmallMerchantReplenishmentBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * Set by the constructor; it must be non-null before any plus or minus tap reaches getAllData.
     */
    ReplenishmentInternalExtractionAdapter replenishmentAdapter = null;
    int pos = -1;

    /**
     * Flips the checked state of position i; for example, the first call for 2 marks it checked
     * and the second unchecks it. The returned map is always new and empty.
     */
    public LinkedHashMap<Integer, SmallMerchantReplenishmentBean> getCheckData(int i) {
        // A position that is not yet a key counts as unchecked.
        if (Boolean.TRUE.equals(cbStatusMap.get(i))) {//选中了
            cbStatusMap.put(i, false);
        } else {//取消选中
            cbStatusMap.put(i, true);
        }
        return new LinkedHashMap();
    }

    /**
     * 待分配sharedList
     */
    public LinkedHashMap<Integer, SmallMerchantReplenishmentBean> getCheckData2() {
        // Walks positions in the order they were first toggled and keeps each checked one that
        // still indexes into the list. A checked key beyond the current size, for example after
        // removals, is skipped.
        LinkedHashMap<Integer, SmallMerchantReplenishmentBean> map = new LinkedHashMap<>();
        for (int a : cbStatusMap.keySet()) {
            if (cbStatusMap.get(a)) {
                if (a >= 0 && a < mProdeceAllInfoBeanList.size()) {
                    SmallMerchantReplenishmentBean bean = mProdeceAllInfoBeanList.get(a);
                    map.put(a, bean);
                }
            } else {//取消选中
                if (map.size() > 0) {
                    for (int b : map.keySet()) {
                        if (a == b) {
                            map.remove(b);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * 获取系统当前时间，yyyyMMddHHmmss.
     */
    public String getSysTimeyymmddhhmmss() {
        Date currentTime = new Date();
        // Uses the device's default locale and time zone and gives a 14-digit string, running from
        // the year down to the seconds. A new formatter is built on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    // 清空数据
    public void clearAllData() {
        // Empties the list object itself, which is the same list given to addData; a null list is
        // left as it is, with no refresh.
        if (mProdeceAllInfoBeanList != null) {
            mProdeceAllInfoBeanList.clear();
            notifyDataSetChanged();
        }
    }

}
