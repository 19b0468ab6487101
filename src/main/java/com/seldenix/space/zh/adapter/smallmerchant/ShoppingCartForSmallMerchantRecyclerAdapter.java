/*
 * Shows cart entries for a replenishment order as rows with name, spec, a price ending in 豆 and a
 * plus/minus quantity control capped at the entry's stock. A plus or minus press writes the new
 * count into the entry's showNumber and removes the row when the count falls from 1 to 0. It then
 * writes the same count onto the entry with equal productSysNo in ReplenishmentAdapter, redraws
 * both adapters and calls checkData. Position tags set on each row at the end of binding let the
 * button and row click handlers find their entry. getCheckData flips per-position checked flags,
 * and getCheckData2 turns the true ones into a map of entries.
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
import io.dcloud.H591BDE87.adapter.smallmerchant.ReplenishmentAdapter;

/**
 * Description : 补货的时候购物车的适配器
 */
public class ShoppingCartForSmallMerchantRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartForSmallMerchantRecyclerAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    String TAG = this.getClass().getName();

    /**
     * Set by addData to the caller's list itself, so this adapter's removals and clearing show up
     * in that list too.
     */
    private List<SmallMerchantReplenishmentBean> mProdeceAllInfoBeanList;

    Context ctx;
    /**
     * Position to checked flag, in first-toggle order; values are only ever true or false.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<>();

    /**
     * Its entries must mirror this cart's counts; each button press here updates the matching one
     * there.
     */
    ReplenishmentAdapter replenishmentAdapter = null;

    int pos = -1;

    public ShoppingCartForSmallMerchantRecyclerAdapter(Context mContext, ReplenishmentAdapter replenishmentAdapter) {

        this.ctx = mContext;
        this.replenishmentAdapter = replenishmentAdapter;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent yet, since RecyclerView attaches rows itself; the row's
        // clicks go to this adapter's onClick and onLongClick.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_for_small_mechant, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each new holder replaces the previous one stored as the parent's tag.
        parent.setTag(viewHolder);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Runs only after addData, since getItemCount reports 0 while the list is null.
        SmallMerchantReplenishmentBean smallMerchantReplenishmentBean = mProdeceAllInfoBeanList.get(position);

        final String inventory = smallMerchantReplenishmentBean.getInventory();
        String productName = smallMerchantReplenishmentBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_name.setText(productName);
        }
        String productStandard = smallMerchantReplenishmentBean.getProductStandard();
        if (!StringUtils.isEmpty(productStandard)) {
            holder.tv_description.setText(productStandard);
        }
        String price = smallMerchantReplenishmentBean.getPrice();
        if (!StringUtils.isEmpty(price)) {
            holder.tv_beans.setText(price + "豆");

        }

        int showNumber = smallMerchantReplenishmentBean.getShowNumber();
        // Throws NumberFormatException when inventory is null or not a whole number, so every
        // entry needs a numeric inventory.
        final int inventoryInt = Integer.parseInt(inventory);

        // Shows counts within 0..stock as they are and anything else as the full stock. With stock
        // 4, a showNumber of 1 shows 1, but 9 or -2 show 4.
        if (showNumber >= 0 && showNumber <= inventoryInt) {
            holder.add_sub_number.setCurrentNumber(showNumber);
        } else {
            holder.add_sub_number.setCurrentNumber(inventoryInt);
        }

        // With the field unfocusable, the two buttons are the only way to change the count, and
        // the control is limited to 0..stock.
        holder.add_sub_number.setBuyMin(0);
        holder.add_sub_number.setBuyMax(inventoryInt);
        holder.add_sub_number.getEtInput().setFocusable(false);

        // Plus button handler. It uses the bean captured at bind time and the position read from
        // the row tag when clicked.
        holder.add_sub_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) holder.itemView.getTag();
                int number = holder.add_sub_number.getNumber();
                // At the stock limit the press changes nothing; with stock 4 and the control at 4,
                // only checkData below runs.
                if (number < inventoryInt) {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number + 1);
                        mProdeceAllInfoBeanList.set(position, smallMerchantReplenishmentBean);
                    }
                    // Redraws every row, so every row's position tag is refreshed.
                    notifyDataSetChanged();


                    // Stops at the first paired entry with an equal productSysNo and gives it the
                    // same count; with no match the paired list is handed back as it was.
                    List<SmallMerchantReplenishmentBean> allData = replenishmentAdapter.getAllData();
                    if (allData != null && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            SmallMerchantReplenishmentBean smallMerchantReplenishmentBeanTmp = allData.get(i);

                            if (smallMerchantReplenishmentBeanTmp.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                int productCount = number + 1;
                                smallMerchantReplenishmentBeanTmp.setShowNumber(productCount);
                                allData.set(i, smallMerchantReplenishmentBeanTmp);
                                break;
                            }

                        }
                    }
                    replenishmentAdapter.addMonitorData(allData);
                    replenishmentAdapter.notifyDataSetChanged();

                }

                // Called on every plus press, whether or not the count moved.
                if (buttonInterface != null) {
                    buttonInterface.checkData();
                }
            }
        });

        // Minus button handler: 1 drops the row, any other value is lowered by one.
        holder.add_sub_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) holder.itemView.getTag();
                int number = holder.add_sub_number.getNumber();
                // From 1, the entry leaves this list rather than staying at 0, and its paired
                // entry is set to 0.
                if (number == 1) {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number - 1);
                        // Later entries move down one index; the full redraw that follows gives
                        // their rows new position tags.
                        mProdeceAllInfoBeanList.remove(position);
                    }
                    notifyDataSetChanged();


                    List<SmallMerchantReplenishmentBean> allData = replenishmentAdapter.getAllData();
                    if (allData != null && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            SmallMerchantReplenishmentBean smallMerchantReplenishmentBeanTmp = allData.get(i);

                            if (smallMerchantReplenishmentBeanTmp.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                smallMerchantReplenishmentBeanTmp.setShowNumber(0);
                                allData.set(i, smallMerchantReplenishmentBeanTmp);
                                break;
                            }

                        }
                    }
                    replenishmentAdapter.addMonitorData(allData);
                    replenishmentAdapter.notifyDataSetChanged();
                } else {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number - 1);
                        mProdeceAllInfoBeanList.set(position, smallMerchantReplenishmentBean);
                    }
                    notifyDataSetChanged();
                    List<SmallMerchantReplenishmentBean> allData = replenishmentAdapter.getAllData();
                    if (allData != null && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            SmallMerchantReplenishmentBean smallMerchantReplenishmentBeanTmp = allData.get(i);

                            if (smallMerchantReplenishmentBeanTmp.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                int productCount = number - 1;
                                smallMerchantReplenishmentBeanTmp.setShowNumber(productCount);
                                allData.set(i, smallMerchantReplenishmentBeanTmp);
                                break;
                            }

                        }
                    }
                    replenishmentAdapter.addMonitorData(allData);
                    replenishmentAdapter.notifyDataSetChanged();
                }
                if (buttonInterface != null) {
                    buttonInterface.checkData();
                }
            }
        });


        // Tagged after the listeners are attached, so clicks always read the position from the
        // latest bind.
        holder.itemView.setTag(position);

    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType, int data);

        void onItemLongClick(View view, int viewType, int data);
    }

    @Override
    public void onClick(View v) {
        // Reads the position from the row tag and passes it as both viewType and data; an unbound
        // row has no tag to unbox.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
        // Returning true marks the long press as handled, so it is not also delivered as a click.
        return true;
    }

    @Override
    public int getItemCount() {
        // No list, or an empty one, means no rows.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Resolves the row's text views and quantity control once, when the holder is created, so each
     * bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_description;
        TextView tv_beans;
        AddSubUtils2 add_sub_number;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
            tv_beans = (TextView) itemView.findViewById(R.id.tv_beans);
            add_sub_number = (AddSubUtils2) itemView.findViewById(R.id.add_sub_number);

        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface ButtonInterfaceSmall {
        public void onUpdateClick(View v, int pos);

        public void onDeleteClick(View v, int pos);

        public void checkData();
    }

    /**
     * Being static, it is shared by all instances of this class; the most recent buttonSetOnclick
     * wins.
     */
    private static ButtonInterfaceSmall buttonInterface;

    /**
     * 设置数量变化后的回调
     *
     * @param buttonInterface
     */
    public void buttonSetOnclick(ButtonInterfaceSmall buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    IInputChangListener iInputChangListener;

    /**
     * 外部方法调用赋值
     *
     * @param InputChangListener
     */
    public void setChangeValueListener(IInputChangListener InputChangListener) {
        this.iInputChangListener = InputChangListener;
    }

    /**
     * Swaps in a new list and redraws all rows.
     */
    public void addData(List<SmallMerchantReplenishmentBean> mDatas) {
        this.mProdeceAllInfoBeanList = mDatas;
        notifyDataSetChanged();
    }

    public List<SmallMerchantReplenishmentBean> getData() {
        return this.mProdeceAllInfoBeanList;
    }


    /**
     * 获取选中的数据
     */
    public LinkedHashMap<Integer, SmallMerchantReplenishmentBean> getCheckData(int pos) {
        LinkedHashMap<Integer, SmallMerchantReplenishmentBean> producerChildrenBeanList = new LinkedHashMap<>();
        // A pos not yet in the map is treated as unchecked. The returned map is always
        // empty.
        if (Boolean.TRUE.equals(cbStatusMap.get(pos))) {
            // Example: toggling pos 0 twice leaves it false after having been true.
            cbStatusMap.put(pos, false);
        } else {
            cbStatusMap.put(pos, true);
        }

        return producerChildrenBeanList;
    }

    /**
     * 获取选中的数据
     */
    public LinkedHashMap<Integer, SmallMerchantReplenishmentBean> getCheckData2() {
        LinkedHashMap<Integer, SmallMerchantReplenishmentBean> producerChildrenBeanList = new LinkedHashMap<>();
        // Visits positions in first-toggle order, which is the order of the returned map.
        for (int index : cbStatusMap.keySet()) {//我们可以用keySet()进行遍历

            if (cbStatusMap.get(index)) {
                // A flag whose position lies past the end of the current list, as after a row
                // removal, is ignored.
                if (index >= 0 && index < mProdeceAllInfoBeanList.size()) {
                    SmallMerchantReplenishmentBean produceBean = mProdeceAllInfoBeanList.get(index);
                    producerChildrenBeanList.put(index, produceBean);
                }
            } else {
                //该postion已经被选过
                // 删除该选项
                if (producerChildrenBeanList.size() > 0) {
                    for (int indexa : producerChildrenBeanList.keySet()) {
                        if (index == indexa) {
                            producerChildrenBeanList.remove(indexa);
                        }
                    }
                }
            }
        }
        return producerChildrenBeanList;
    }

    /**
     * 获取程序当前时间
     *
     * @return 形式：yyyyMMddHHmmss
     */
    public String getSysTimeyymmddhhmmss() {
        Date now = new Date();
        // Built fresh on each call with the default time zone and locale; yyyyMMddHHmmss yields 14
        // digits with a 24-hour hour.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(now);
    }

    /**
     * 清空所有ItemView
     */
    public void clearAllData() {
        // Empties the list in place, so the list given to addData is emptied as well; when no list
        // was set, this does nothing.
        if (mProdeceAllInfoBeanList != null) {
            mProdeceAllInfoBeanList.clear();
            notifyDataSetChanged();
        }
    }



}
