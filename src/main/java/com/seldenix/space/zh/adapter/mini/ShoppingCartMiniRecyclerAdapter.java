/*
 * Shows shopping-cart rows in a RecyclerView, each with a selection checkbox, product picture,
 * name, value, available stock and a plus/minus quantity counter. The adapter holds the row list
 * passed to addData and a position-to-checked map. Every selection change, and every quantity
 * change the server accepts, rebuilds the checked rows through getCheckData2 and passes them to
 * the ButtonInterface listener. A quantity change goes to the server as two signed GET requests to
 * the same add endpoint. deleteShoppingCar first sends Number -1, and only after it succeeds does
 * addShoppingCar send the new quantity and update the row's count locally.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 购物车-适配器
 */
public class ShoppingCartMiniRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartMiniRecyclerAdapter.ViewHolder> {
    String TAG = getClass().getName();
    /**
     * Static, so one listener is shared by every instance of this adapter, and the last
     * buttonSetOnclick call replaces it. Most paths call checkData on it without a null check, so
     * it must be set before rows can be clicked or checkAll and checkNone are called.
     */
    private static ButtonInterface buttonInterface;
    /**
     * Row data in adapter order. List indexes double as the keys of cbStatusMap and as the tag
     * stored on each counter.
     */
    private List<MiniShopDataBean> mProdeceAllInfoBeanList;
    /**
     * Maps a row index to whether its checkbox is ticked. It is insertion-ordered, so
     * getCheckData2 returns rows in index order. Only indexes put here by initCbstatus or a
     * checkbox click take part in checkAll, checkNone and getCheckData2.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<Integer, Boolean>();//存放当前选中的数量的map
    int pos = -1;
    Context ctx;

    IInputChangListener iInputChangListener;


    /**
     * The list is still null when the constructor runs, so initCbstatus adds nothing here. The map
     * is filled when addData is called.
     */
    public ShoppingCartMiniRecyclerAdapter(Context ctx) {

        this.ctx = ctx;
        initCbstatus();
    }

    /**
     * Puts false for every index from 0 to size-1, so a new list clears any earlier ticks at those
     * indexes. Entries for higher indexes from an older, longer list are kept. getCheckData2 skips
     * them through its bounds check.
     */
    private void initCbstatus() {
        //初始化全部的选择按钮为false
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                cbStatusMap.put(i, false);
            }
        }
    }

    //创建viewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //引入布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mini, parent, false);
        //创建一个viewHolder
        ViewHolder holder = new ViewHolder(view);
        // The parent's tag holds only the most recently created holder, because each new holder
        // overwrites it.
        parent.setTag(holder);
        return holder;
    }

    //绑定viewHolder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //根据位置得到对应的数据
        if (cbStatusMap != null && cbStatusMap.size() > 0) {
            // Unboxes the stored Boolean for this position. Each index below the list size gets an
            // entry from initCbstatus, so a bound row has one.
            holder.cbShoppingCartStatus.setChecked(cbStatusMap.get(position));
        }

        //填充数据
        String tv_shopping_cart_name = mProdeceAllInfoBeanList.get(position).getTitle();
        if (!StringUtils.isEmpty(tv_shopping_cart_name)) {
            holder.tvShoppingCartName.setText(tv_shopping_cart_name);
        }
        // The image URL is built from UrlUtils.goods_pic plus the product SysNo. A concatenated
        // string is never empty, so the check below always passes and Glide always gets a load
        // request.
        String iv_shopping_cart_pic = UrlUtils.goods_pic + mProdeceAllInfoBeanList.get(position).getSysNo() + "/AppPic/1.jpg";
        if (!StringUtils.isEmpty(iv_shopping_cart_pic)) {
            RequestOptions fitCenter = new RequestOptions().fitCenter();
            Glide.with(ctx).load(iv_shopping_cart_pic).apply(fitCenter).into(holder.ivShoppingCartPic);
        }
        // The value is cast to int before display, so any fractional part is dropped.
        String tv_shopping_cart_blance = "" + (int) mProdeceAllInfoBeanList.get(position).getCb();
        if (tv_shopping_cart_blance != null && tv_shopping_cart_blance.length() > 0) {
            holder.tvShoppingCartBlance.setText("转换豆" + ":" + tv_shopping_cart_blance);
        } else {
            holder.tvShoppingCartBlance.setText("未知");
        }

        String tv_shopping_order_available_qty = "" + (mProdeceAllInfoBeanList.get(position).getAllNumber());

        if (!StringUtils.isEmpty(tv_shopping_order_available_qty)) {
            holder.tv_shopping_order_available_qty.setText(tv_shopping_order_available_qty + "");
        }
        //最大库存
        int tempMaxNumber = mProdeceAllInfoBeanList.get(position).getAllNumber();
        int tempNumber = mProdeceAllInfoBeanList.get(position).getCount();
        if (tempNumber >= tempMaxNumber) {
            if (tempMaxNumber >= 1) {
                holder.add_sub_shopping_car.setCurrentNumber(tempMaxNumber);
                MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(position);
                mnb.setCount(tempMaxNumber);
                mProdeceAllInfoBeanList.set(position, mnb);
                if (buttonInterface != null) {
                    LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
                    buttonInterface.checkData(checkData);
                }
            } else {
                holder.add_sub_shopping_car.setCurrentNumber(0);
                MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(position);
                mnb.setCount(0);
                mProdeceAllInfoBeanList.set(position, mnb);
                if (buttonInterface != null) {
                    LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
                    buttonInterface.checkData(checkData);
                }
            }
        } else {
            // Count below stock: the counter shows the stored count and its maximum is the stock.
            holder.add_sub_shopping_car.setCurrentNumber(tempNumber);
            holder.add_sub_shopping_car.setBuyMax(tempMaxNumber);
        }

        // Repeats the stock cap for the clamped branch above, but only when stock is at least 1. A
        // row with no stock gets no maximum from this bind.
        if (tempMaxNumber >= 1) {
            //添加特判
            holder.add_sub_shopping_car.setBuyMax(tempMaxNumber);
        }

        //设置Tag
        holder.add_sub_shopping_car.setTag(position);
        // Keeps the number field from opening the keyboard, so a tap reaches the click listener
        // below, which opens the input dialog.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);//先设置为不可编辑,点击后在弹窗中输入数字

        // Listeners are recreated on every bind, so each closure captures this bind's holder and
        // position.
        holder.cbShoppingCartStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the checkbox state for this row and copies the counter's current number
                // into the bean. Then it reports the full checked set, so a parent can redo its
                // totals.
                int tag = (int) holder.add_sub_shopping_car.getTag();
                cbStatusMap.put(tag, holder.cbShoppingCartStatus.isChecked());//将状态存进map中
                MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(tag);
                //直接获取数据
                int allNumber = holder.add_sub_shopping_car.getNumber();
                mnb.setCount(allNumber);
                mProdeceAllInfoBeanList.set(tag, mnb);
                LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
                buttonInterface.checkData(checkData);
            }
        });

        //输入数字事件---->输入数字
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows a dialog with its own counter. The counter starts at the row's
                // current number and is capped at the row's stock.
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder=new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog          mShowShoppingCartInputDialog=mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                int  holderNumber=holder.add_sub_shopping_car.getNumber();

                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holderNumber);
                AddSubUtils2 add_sub = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub != null) {
                    String tv_shopping_order_available_qty = "" + (mProdeceAllInfoBeanList.get(position).getAllNumber());

                    if (!StringUtils.isEmpty(tv_shopping_order_available_qty)) {
                        // The stock is turned into a string and then parsed back. The effect is
                        // simply to set the dialog counter's maximum to getAllNumber.
                        add_sub.setBuyMax(Integer.parseInt(tv_shopping_order_available_qty));
                    }
                }
                //取消
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 取消功能点
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                //确认输入输入的数量
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    // The dialog is dismissed first. The entered number is sent only when it is
                    // between 1 and the stock, inclusive. Any other value closes the dialog with
                    // no request and no message.
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                        //最大值

                        int tempBuyMaxNumbber = mProdeceAllInfoBeanList.get(position).getAllNumber();

                        //实时获取用户的输入数量
                        int holderNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        if (holderNumber > 0) {
                            if (holderNumber <= tempBuyMaxNumbber) {
                                //调用购物车接口,购物车添加商品数量信息
                                //获取购物车商品的编号和采购的数量
                                int temp = (int) holder.add_sub_shopping_car.getTag();
                                String ids = "" + mProdeceAllInfoBeanList.get(temp).getSysNo();//商品编号
                                mProdeceAllInfoBeanList.get(position).getCount();
                                if (!StringUtils.isEmpty(ids)) {
                                    String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                    // choose 3 makes addShoppingCar send the entered number
                                    // unchanged after the delete succeeds. Example: entering 4
                                    // with stock 10 sends Number -1, then Number 4.
                                    deleteShoppingCar(storeSysNo, ids, holder, holderNumber, temp, 3);

                                }
                            }
                        }

                    }
                });

            }
        });

        //添加数量:++
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            // Plus button. It only sends a request while the counter is below stock, otherwise a
            // toast shows the maximum.
            @Override
            public void onClick(View v) {

                //实时获取用户的输入数量
                int number = holder.add_sub_shopping_car.getNumber();
                //获取库存
                int tempBuyMaxNumbber = mProdeceAllInfoBeanList.get(position).getAllNumber();
                if (number < tempBuyMaxNumbber) {
                    int temp = (int) holder.add_sub_shopping_car.getTag();
                    String ids = "" + mProdeceAllInfoBeanList.get(temp).getSysNo();//商品编号
                    int no = mProdeceAllInfoBeanList.get(position).getCount();
                    if (!StringUtils.isEmpty(ids)) {
                        String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                        // Passes the bean's stored count, not the counter value. With choose 1,
                        // addShoppingCar sends count+1, for example stored 2 sends 3.
                        deleteShoppingCar(storeSysNo, ids, holder, no, temp, 1);
                    }
                } else {
                    Toasty.warning(ctx, "最大购买数量为" + tempBuyMaxNumbber).show();
                }
            }
        });
        //减少数量:--
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            // Minus button. Both the counter value and the stored count must be at least 2, so the
            // quantity cannot go below 1.
            @Override
            public void onClick(View v) {

                //设置最小值
                int number = holder.add_sub_shopping_car.getNumber();

                mProdeceAllInfoBeanList.get(position).getAllNumber();
                if (number >= 2) {
                    //调用购物车接口,购物车添加商品数量信息
                    //获取购物车商品的编号和采购的数量
                    int temp = (int) holder.add_sub_shopping_car.getTag();
                    String ids = "" + mProdeceAllInfoBeanList.get(temp).getSysNo();//商品编号

                    if (mProdeceAllInfoBeanList.get(position).getCount() < 2) {
                        Toasty.warning(ctx, "最小数量为1").show();
                    } else {
                        if (!StringUtils.isEmpty(ids)) {
                            String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                            // Passes the counter value with choose 2, so addShoppingCar sends one
                            // less. For example, counter 3 sends 2 and then stores 2.
                            deleteShoppingCar(storeSysNo, ids, holder, holder.add_sub_shopping_car.getNumber(), temp, 2);
                        } else {
                            Toasty.warning(ctx, "商品编号为空").show();
                        }
                    }
                } else {
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }
            }
        });

        // The item view's tag is also set to the bind position.
        holder.itemView.setTag(position);
    }



    //全选
    public void checkAll() {
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, true);
        }
        notifyDataSetChanged();

        LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();

        buttonInterface.checkData(checkData);

    }

    //全不选
    public void checkNone() {
        for (int i : cbStatusMap.keySet()) {
            cbStatusMap.put(i, false);
        }
        notifyDataSetChanged();
        LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
        buttonInterface.checkData(checkData);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so binding is never reached before addData supplies
        // data.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Callback to the screen hosting the list. checkData receives the selected rows keyed by index
     * after selection or quantity changes.
     */
    public interface ButtonInterface {
        void onUpdateClick(View view, int position);

        void onDeleteClick(View view, int position);

        void checkData(LinkedHashMap<Integer, MiniShopDataBean> mProdeceAllInfoBeanList2);
    }

    /**
     * Assigns the shared static listener described on the field.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }


    /**
     * Looks up the row's views once by id so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        public AddSubUtils2 add_sub_shopping_car;
        TextView tv_shopping_order_available_qty;  //可用库存

        public ViewHolder(View view) {
            super(view);

            llShoppingCart = (LinearLayout) view.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = (CheckBox) view.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = (ImageView) view.findViewById(R.id.iv_shopping_cart_pic);

            tvShoppingCartName = (TextView) view.findViewById(R.id.tv_shopping_cart_name);


            ivShoppingCartEdit = (ImageView) view.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = (TextView) view.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = (AddSubUtils2) view.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = (TextView) view.findViewById(R.id.tv_shopping_order_available_qty);

        }
    }


    /**
     * Keeps a reference to the caller's list rather than copying it, so count changes made here
     * are visible through getData. A null list only triggers a redraw, and getItemCount then
     * reports 0.
     */
    public void addData(List<MiniShopDataBean> mProdeceAllInfoBeanList) {
        this.mProdeceAllInfoBeanList = mProdeceAllInfoBeanList;

        if (mProdeceAllInfoBeanList != null) {
            initCbstatus();

            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public List<MiniShopDataBean> getData() {
        return mProdeceAllInfoBeanList;
    }


    /**
     * Builds a new ordered map of row index to bean for each ticked index within the list bounds.
     * For example, the map {0=true, 1=false, 2=true} over three rows gives {0=row0, 2=row2}. For
     * an unticked index, any entry already stored under that index in the result is removed.
     */
    public LinkedHashMap<Integer, MiniShopDataBean> getCheckData2() {
        LinkedHashMap<Integer, MiniShopDataBean> map = new LinkedHashMap<>();
        for (int i : cbStatusMap.keySet()) {
            if (cbStatusMap.get(i)) {
                if (i >= 0 && i < mProdeceAllInfoBeanList.size()) {
                    MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(i);
                    map.put(i, mnb);
                }
            } else {
                //清除map中对应的原来的值
                if (map.size() > 0) {
                    for (int i2 : map.keySet()) {
                        if (i == i2) {
                            map.remove(i2);
                        }
                    }
                }
            }

        }

        return map;
    }


    /**
     * 返回当前的系统时间，格式为yyyyMMddHHmmss
     */
    public String getSysTimeyymmddhhmmss() {
        // Formats the current time in the device's default time zone as 14 digits. The same value
        // goes into the common parameters and so into the signature.
        Date d=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(d);
    }

    //先删除购物车中的商品,成功后再按choose重新添加(1:加,2:减,3:输入数量)
    private void deleteShoppingCar(String storeSysNo, String ids, ViewHolder holder, int number, int temp, int choose) {
        // The request uses the common parameters for the timestamp plus store, product and Number
        // -1. The store number comes from the login info here, while addShoppingCar takes it from
        // the merchant info.
        Map<String, String> mMap = new HashMap<>();
        String timestamp=getSysTimeyymmddhhmmss();
        mMap.putAll(CommanParameter.getParameterData2(timestamp));
        mMap.put("StoreSysNo", storeSysNo);
        mMap.put("ProductSysNo", ids);
        mMap.put("Number", "-1");
        //添加签名


        String sign = SingUtils.getSing(mMap, ctx.getApplicationContext());

        mMap.put("sign", sign);

        //网络请求
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Hides the wait dialog shown in onStart before the reply is read.
                        WaitDialog.dismiss();

                        // Success means result code 1001 and content equal to the text true. Only
                        // then is the follow-up add request sent. Every other reply shows the
                        // failure toast, and the row is left as it was.
                        NetWorkApiBean mNB = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = mNB.getResult();

                        if (result.getCode() == 1001) {
                            String content = mNB.getContent();

                            if (!StringUtils.isEmpty(content)) {
                                if (content.equals("true")) {
                                    addShoppingCar(ids, number, holder, temp, choose);
                                } else {
                                    Toasty.success(ctx, "删除失败").show();
                                }
                            } else {

                                Toasty.success(ctx, "删除失败").show();
                            }

                        } else {
                            Toasty.success(ctx, "删除失败").show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure shows a message dialog and stops the two-step update.
                        // The local count is unchanged.
                        MessageDialog.show(ctx, "网络提示", "网络不佳，删除失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);
                        // The wait dialog stays up from request start until onSuccess or onError
                        // dismisses it.
                        WaitDialog.show(ctx, "删除中");
                    }
                });

        //网络请求结束
    }


    //调用添加方法--》购物车添加商品数量
    public void addShoppingCar(String ProductSysNo, int number, ViewHolder holder, int temp, int choose) {//1:加,2:减,3:输入数量
        // The store number for the add request comes from the merchant info held by the
        // application. If it is null, nothing is sent and a toast is shown.
        StoreInfoBean sibNew = (StoreInfoBean) ((SwapSpaceApplication) ctx.getApplicationContext()).getMerchantInfo();
        if (sibNew != null) {
            String storeSysNo = "" + sibNew.getSysNo();
            //网络请求开始

            Map<String, String> mMap = new HashMap<>();
            String timestamp=getSysTimeyymmddhhmmss();
            mMap.putAll(CommanParameter.getParameterData2(timestamp));
            mMap.put("StoreSysNo", storeSysNo);
            mMap.put("ProductSysNo", ProductSysNo);
            // Number is derived from choose: 1 sends number+1, 2 sends number-1, and 3 sends
            // number as is. Any other choose value leaves Number out of the map.
            if (choose == 1) {
                mMap.put("Number", "" + (number + 1));

            } else if (choose == 2) {
                mMap.put("Number", "" + (number - 1));
            } else if (choose == 3) {
                mMap.put("Number", "" + number);
            }
            //添加签名


            String sign = SingUtils.getSing(mMap, ctx);

            mMap.put("sign", sign);

            //网络请求
            OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                    .params(mMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            WaitDialog.dismiss();

                            NetWorkApiBean mNB = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            NetWorkApiBean.ResultBean result = mNB.getResult();

                            // Only code 1001 with content true changes local state. Code 1001 with
                            // other content does nothing. Any other code shows the server's
                            // message.
                            if (result.getCode() == 1001) {
                                String content = mNB.getContent();

                                if (!StringUtils.isEmpty(content)) {
                                    if (content.equals("true")) {


                                        Log.e(TAG, "onSuccess: content  = " + content);


                                        // The row index is read again from the counter's tag when
                                        // the reply arrives. If the holder has since been rebound,
                                        // the tag points at its current row.
                                        int tag = (int) holder.add_sub_shopping_car.getTag();

                                        if (choose == 1) {
                                            MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(tag);
                                            //直接获取数据
                                            mnb.setCount(holder.add_sub_shopping_car.getNumber() + 1);

                                            mProdeceAllInfoBeanList.set(tag, mnb);

                                            //更新UI
                                            notifyDataSetChanged();
                                            LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
                                            buttonInterface.checkData(checkData);
                                        } else if (choose == 2) {
                                            MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(tag);
                                            // For a minus press, the stored count is the number
                                            // passed in minus one, the same value that was sent.
                                            mnb.setCount(number - 1);
                                            mProdeceAllInfoBeanList.set(tag, mnb);
                                            //更新UI
                                            notifyDataSetChanged();
                                            LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
                                            buttonInterface.checkData(checkData);
                                        } else if (choose == 3) {

                                            MiniShopDataBean mnb = mProdeceAllInfoBeanList.get(tag);
                                            // For dialog input, the entered number is stored as
                                            // is. notifyDataSetChanged then rebinds the counter
                                            // from the bean.
                                            mnb.setCount(number);
                                            mProdeceAllInfoBeanList.set(tag, mnb);
                                            //更新UI
                                            notifyDataSetChanged();
                                            LinkedHashMap<Integer, MiniShopDataBean> checkData = getCheckData2();
                                            buttonInterface.checkData(checkData);

                                        }
                                    }

                                }

                            } else {
                                Toasty.warning(ctx, "" + result.getMsg()).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            // As with the delete step, a failed request leaves the local count
                            // unchanged. By this point the server has already received the Number
                            // -1 request.
                            MessageDialog.show((ctx), "网络提示", "网络不佳,添加失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                            super.onStart(request);
                            // Shows a loading wait dialog that onSuccess or onError closes.
                            WaitDialog.show(ctx, "加载中");

                        }
                    });

            //网络请求结束
        } else {
            // Reached when the application holds no merchant info, so the add request is skipped.
            Toasty.warning(ctx, "用户编号为空").show();

        }

    }
}
