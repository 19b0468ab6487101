/*
 * Shows a small merchant's basket lines in a RecyclerView, each with name, spec, price and a
 * plus/minus counter bounded by that line's inventory. A plus or minus click changes the line's
 * showNumber in the list held here. It then finds the same product by ProductSysNo in the
 * ReplenishmentNewTAdapter's data, writes the same count there, hands that list back through
 * addMonitorData and refreshes both adapters, so the two lists stay in step. Minus at a count of 1
 * drops the line here and sets the other adapter's count to 0, and every click ends with checkData
 * on the ButtonInterfaceSmall if one is set. The list starts null and no rows show until addData
 * supplies one.
 */
package io.dcloud.H591BDE87.adapter.newsmallmerchants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jmf.addsubutils.AddSubUtils2;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.bean.newsmallmerchant.SmallMerchantReplenishmentNewTBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReplenishmentBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCartForSmallMerchantRecyclerNewTAdapter extends RecyclerView.Adapter<ShoppingCartForSmallMerchantRecyclerNewTAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Receives checkData after every plus or minus click; when it is null, no callback is made.
     */
    private ButtonInterfaceSmall buttonInterface;
    /**
     * Lines shown by this adapter, held by reference from addData, so set, remove and clear here
     * also change the caller's list.
     */
    private List<SmallMerchantReplenishmentNewTBean> mProdeceAllInfoBeanList;
    /**
     * Position-to-checked flags toggled by getCheckData and read by getCheckData2; keys are
     * adapter positions, kept in the order they were first toggled.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<>();
    IInputChangListener iInputChangListener;
    private Context ctx;

    /**
     * Second adapter whose data is brought in step with the counts here on every plus or minus
     * click.
     */
    ReplenishmentNewTAdapter replenishmentAdapter;

    public ShoppingCartForSmallMerchantRecyclerNewTAdapter(Context ctx, ReplenishmentNewTAdapter replenishmentAdapter) {
        this.ctx = ctx;
        this.replenishmentAdapter = replenishmentAdapter;
    }

    int pos = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取Item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_small_merchant_inner_buying, parent, false);
        //创建ViewHolder
        ViewHolder holder = new ViewHolder(view);
        //将创建的view注册点击事件
        parent.setTag(holder);
        // Registered on the item root, whose tag holds the bound position set in onBindViewHolder;
        // onClick and onLongClick read that tag.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SmallMerchantReplenishmentNewTBean smallMerchantReplenishmentBean = mProdeceAllInfoBeanList.get(position);

        String inventory = smallMerchantReplenishmentBean.getInventory();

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
            holder.tv_beans.setText(price + "元");
        }
        int showNumber = smallMerchantReplenishmentBean.getShowNumber();
        // inventory must be a decimal integer string, since a null or non-numeric value makes
        // parseInt throw NumberFormatException. The counter shows showNumber when it lies in
        // 0..inventory, else the inventory: showNumber 5 with inventory 3 shows 3, and showNumber
        // -1 also shows 3.
        int inventoryInt = Integer.parseInt(inventory);
        if (showNumber >= 0 && showNumber <= inventoryInt) {
            holder.add_sub_number.setCurrentNumber(showNumber);
        } else {
            holder.add_sub_number.setCurrentNumber(inventoryInt);
        }

        holder.add_sub_number.setBuyMin(0);
        holder.add_sub_number.setBuyMax(inventoryInt);
        // The input field is made non-focusable, so the count changes only through the plus and
        // minus buttons handled below.
        holder.add_sub_number.getEtInput().setFocusable(false);
        holder.add_sub_number.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the item tag at click time, not from the captured
                // position, so it reflects the latest bind of this recycled holder.
                int pos = (int) holder.itemView.getTag();
                int number = holder.add_sub_number.getNumber();
                // Plus acts only below inventory: with inventory 3 and a count of 3 nothing
                // changes, but checkData below is still called.
                if (number < inventoryInt) {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number + 1);
                        mProdeceAllInfoBeanList.set(pos, smallMerchantReplenishmentBean);
                    }
                    notifyDataSetChanged();
                    // Finds the same product in the other adapter's list, copies the new count,
                    // stops at the first match, then passes the list back and refreshes that
                    // adapter.
                    List<SmallMerchantReplenishmentNewTBean> allData = replenishmentAdapter.getAllData();
                    if (allData != null && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            SmallMerchantReplenishmentNewTBean smallMerchantReplenishmentNewTBean = allData.get(i);
                            if (smallMerchantReplenishmentNewTBean.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                smallMerchantReplenishmentNewTBean.setShowNumber(number+1);
                                allData.set(i, smallMerchantReplenishmentNewTBean);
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
        holder.add_sub_number.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) holder.itemView.getTag();
                int number = holder.add_sub_number.getNumber();
                // A count of 1 going to 0 removes the line here instead of keeping a zero row,
                // while the other adapter keeps the product with a count of 0.
                if (number == 1) {
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number - 1);
                        // Removing at the tag position shifts later lines down; the
                        // notifyDataSetChanged that follows rebinds them, so each holder's tag
                        // gets its new position.
                        mProdeceAllInfoBeanList.remove(pos);
                    }
                    notifyDataSetChanged();
                    List<SmallMerchantReplenishmentNewTBean> allData = replenishmentAdapter.getAllData();
                    if (allData != null && allData.size() > 0) {
                        // Products are matched by ProductSysNo, as in the other branches.
                        for (int i = 0; i < allData.size(); i++) {
                            SmallMerchantReplenishmentNewTBean smallMerchantReplenishmentNewTBean = allData.get(i);
                            if (smallMerchantReplenishmentNewTBean.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                smallMerchantReplenishmentNewTBean.setShowNumber(0);
                                allData.set(i, smallMerchantReplenishmentNewTBean);
                                break;
                            }
                        }
                    }
                    replenishmentAdapter.addMonitorData(allData);
                    replenishmentAdapter.notifyDataSetChanged();

                } else {
                    // Any other count goes down by one, both here and in the other adapter's
                    // matching product.
                    if (smallMerchantReplenishmentBean != null) {
                        smallMerchantReplenishmentBean.setShowNumber(number - 1);
                        mProdeceAllInfoBeanList.set(pos, smallMerchantReplenishmentBean);
                    }
                    notifyDataSetChanged();

                    List<SmallMerchantReplenishmentNewTBean> allData = replenishmentAdapter.getAllData();
                    if (allData != null && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            SmallMerchantReplenishmentNewTBean smallMerchantReplenishmentNewTBean = allData.get(i);
                            if (smallMerchantReplenishmentNewTBean.getProductSysNo() == smallMerchantReplenishmentBean.getProductSysNo()) {
                                smallMerchantReplenishmentNewTBean.setShowNumber(number-1);
                                allData.set(i, smallMerchantReplenishmentNewTBean);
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

        // Stores this bind's position on the item view; the handlers above and onClick and
        // onLongClick read it back as an Integer.
        holder.itemView.setTag(position);
    }


    @Override
    public void onClick(View v) {
        // Passes the tagged position as both the position and the what argument.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
    }


    /**
     * 长按点击事件
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag(), (Integer) v.getTag());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_description;
        TextView tv_beans;
        AddSubUtils2 add_sub_number;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_beans = itemView.findViewById(R.id.tv_beans);
            add_sub_number = itemView.findViewById(R.id.add_sub_number);
        }
    }

    /**
     * 声明自定义的接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int what);

        void onItemLongClick(View view, int position, int what);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;


    //创建set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void buttonSetOnclick(ButtonInterfaceSmall buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * Of these three methods, this class calls only checkData, after each plus or minus click.
     */
    public interface ButtonInterfaceSmall {
        void onUpdateClick(View view, int position);

        void onDeleteClick(View view, int position);

         void checkData();
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    public void addData(List<SmallMerchantReplenishmentNewTBean> ScarNewTInfoBeanList) {
        // Keeps the given list itself, not a copy, and redraws every row.
        mProdeceAllInfoBeanList = ScarNewTInfoBeanList;
        notifyDataSetChanged();
    }

   public List<SmallMerchantReplenishmentNewTBean> getData() {
        return mProdeceAllInfoBeanList;
    }


    //切换指定位置的选中状态，返回空的集合
    public LinkedHashMap<Integer, SmallMerchantReplenishmentBean> getCheckData(int pos) {
        // Toggles the flag for pos: absent or false becomes true, and true becomes false. The
        // returned map is a new empty one each time; the toggled state is read back through
        // getCheckData2.
        if (Boolean.TRUE.equals(cbStatusMap.get(pos))) {
            // 如果以前是选中的，就变为没选中
            cbStatusMap.put(pos, false);
        } else {
            // 如果以前是没选中的，就变为选中
            cbStatusMap.put(pos, true);
        }

        LinkedHashMap<Integer, SmallMerchantReplenishmentBean> map = new LinkedHashMap();


        return map;
    }


    /**
     * 获取Checkbox的选中状态
     */
    //真正选中的数据
    public LinkedHashMap<Integer, SmallMerchantReplenishmentNewTBean> getCheckData2() {
        LinkedHashMap<Integer, SmallMerchantReplenishmentNewTBean> map = new LinkedHashMap();
        //循环判断所有的结果集
        for (int i : cbStatusMap.keySet()) {

            if (cbStatusMap.get(i)) {
                if (i >= 0 && i < mProdeceAllInfoBeanList.size()) {
                    SmallMerchantReplenishmentNewTBean idcard_info = mProdeceAllInfoBeanList.get(i);
                    map.put(i, idcard_info);
                }

               } else {

                if (map.size() > 0) {
                    for (int j : map.keySet()) {

                        if (i == j) {
                            map.remove(j);

                        }

                    }
                }

            }
        }

        return map;

    }


    //获取当前系统时间，格式为 yyyyMMddHHmmss
   public  String getSysTimeyymmddhhmmss()

    {

        //获取系统当前时间
        Date today = new Date();
        //定义日期时间格式
        String DateFormat = "yyyyMMddHHmmss";
        //通过格式化输出日期    必须是英文的格式也就是 yyyy MM dd HH mm ss
        SimpleDateFormat f = new SimpleDateFormat(DateFormat);
        // Formats the current time in the device's default time zone as a 14-digit string, running
        // from year down to seconds.
        return f.format(today);

    }


    public void clearAllData() {
        // Empties the held list in place, which also empties the list passed to addData; a null
        // list is left alone.
        if (mProdeceAllInfoBeanList != null) {
            mProdeceAllInfoBeanList.clear();
            notifyDataSetChanged();
        }
    }

}
