/*
 * Shows the merchant's mini shopping cart in a RecyclerView and keeps each row's checkbox and
 * quantity in step with the server. Rows are bound from a list of MiniShopDataBean passed to
 * addData. A position-keyed map records which rows are checked, and getCheckData2 turns it into
 * the selected items, which are pushed through the static ButtonInterface callback after selection
 * or quantity changes. A quantity change from the plus, minus or typed-input control first sends a
 * signed request with Number -1 in deleteShoppingCar. Only after a successful reply does
 * addShoppingCar send the new number, update the bean and refresh the list.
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
import io.dcloud.H591BDE87.net.request.GetRequest;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Each row's adapter position is stored as the tag of its quantity widget, and the click handlers
 * and network callbacks read that tag to find the bean they should change.
 */
public class ShoppingCartMiniForActivityRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartMiniForActivityRecyclerAdapter.ViewHolder> {
    String TAG = this.getClass().getName();
    Context ctx;
    /**
     * Stays null until addData is called. Every bind and callback indexes into this list by
     * position, and quantity changes write back into the bean objects it holds.
     */
    private List<MiniShopDataBean> mProdeceAllInfoBeanList;
    /**
     * 每个位置的checkBox选中状态
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap<>();
    /**
     * Static, so the callback is shared by every instance of this adapter; calling
     * buttonSetOnclick on any instance replaces it for all of them.
     */
    private static ButtonInterface buttonInterface;
    int pos = -1;
    IInputChangListener iInputChangListener;

    /**
     * 对外暴露的初始化 方法
     *
     * @param ctx
     */
    public ShoppingCartMiniForActivityRecyclerAdapter(Context ctx) {
        super();
        this.ctx = ctx;
        // The list is still null here, so nothing is put into the checkbox map yet; the entries
        // are created when addData supplies a list.
        initCbstatus();
    }

    /**
     * 初始化全部的checkBox的状态为未选中
     * <p>
     * 思想：将每个商品的位置索引作为key，将商品的选中状态作为Value
     */
    private void initCbstatus() {
        // Puts false for indices 0 to size-1 only; keys already in the map are overwritten but
        // never removed, so a shorter new list leaves old higher keys behind.
        if (this.mProdeceAllInfoBeanList != null && this.mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < this.mProdeceAllInfoBeanList.size(); i++) {
                cbStatusMap.put(i, false);
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 关联item布局
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mini, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The RecyclerView's own tag ends up holding whichever holder was created most recently.
        parent.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //1.设置checkBox的状态
        if (cbStatusMap != null && cbStatusMap.size() > 0) {
            // Restores this row's checked state from the map because recycled holders keep the
            // previous row's checkbox state; the map entry is auto-unboxed, so it must exist for
            // this position.
            holder.cbShoppingCartStatus.setChecked(cbStatusMap.get(position));
        }

        //2.设置商品的名称
        String title = mProdeceAllInfoBeanList.get(position).getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.tvShoppingCartName.setText(title);
        }

        //3.设置商品的图片
        String productPicPath = UrlUtils.goods_pic + mProdeceAllInfoBeanList.get(position).getSysNo() + "/AppPic/1.jpg";
        // The image URL is the goods picture base plus the product's SysNo plus "/AppPic/1.jpg",
        // so it is never empty and the image is always requested.
        if (!StringUtils.isEmpty(productPicPath)) {
            RequestOptions requestOptions = new RequestOptions().fitCenter();
            // fitCenter scales the whole picture to fit inside the ImageView without cropping.
            Glide.with(ctx).load(productPicPath).apply(requestOptions).into(holder.ivShoppingCartPic);
        }

        //4.设置商品的可转换豆数
        String changeBeans = mProdeceAllInfoBeanList.get(position).getCb() + "";
        // The value is built by string concatenation, so the label reads "转换豆:" followed by the
        // text form of getCb().
        if (changeBeans != null && changeBeans.length() > 0) {
            holder.tvShoppingCartBlance.setText("转换豆:" + changeBeans);
        } else {
            holder.tvShoppingCartBlance.setText("未知");
        }

        //5.设置商品的可以预约数量
        String canOrderQty = "" + mProdeceAllInfoBeanList.get(position).getAllNumber();
        if (!StringUtils.isEmpty(canOrderQty)) {
            holder.tv_shopping_order_available_qty.setText("" + canOrderQty);
        }
        //6.设置商品的可以购买最大数量以及默认值
        int currentShopQty = mProdeceAllInfoBeanList.get(position).getCount();
        int presentShopQty = mProdeceAllInfoBeanList.get(position).getAllNumber();
        //如果当前购物数量 >= 商品可预约数量，则把购物数量限制为可预约数量
        if (currentShopQty >= presentShopQty) {
            if (presentShopQty >= 1) {
                holder.add_sub_shopping_car.setCurrentNumber(presentShopQty);
                MiniShopDataBean shopDataBean = mProdeceAllInfoBeanList.get(position);
                shopDataBean.setCount(presentShopQty);
                mProdeceAllInfoBeanList.set(position, shopDataBean);
                // The selection is recomputed so the callback sees the clamped count of this bean
                // if its row is checked.
                if (buttonInterface != null) {
                    LinkedHashMap<Integer, MiniShopDataBean> map = getCheckData2();
                    buttonInterface.checkData(map);
                }
            } else {
                //可预约数量为0时，购物数量置为0
                holder.add_sub_shopping_car.setCurrentNumber(0);
                MiniShopDataBean shopDataBean = mProdeceAllInfoBeanList.get(position);
                shopDataBean.setCount(0);
                mProdeceAllInfoBeanList.set(position, shopDataBean);
                if (buttonInterface != null) {
                    LinkedHashMap<Integer, MiniShopDataBean> map = getCheckData2();
                    buttonInterface.checkData(map);
                }
            }
        } else {
            holder.add_sub_shopping_car.setCurrentNumber(currentShopQty);
            holder.add_sub_shopping_car.setBuyMax(presentShopQty);
        }
        // The widget's maximum is only raised when at least one unit is bookable; with zero the
        // widget keeps whatever maximum it had before.
        if (presentShopQty >= 1) {
            holder.add_sub_shopping_car.setBuyMax(presentShopQty);
        }
        // The handlers below read this tag rather than the captured position, so they act on
        // whatever row the holder currently shows.
        holder.add_sub_shopping_car.setTag(position);
        // The input field is not focusable, so a tap runs the click listener that opens the input
        // dialog instead of bringing up the keyboard.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        holder.cbShoppingCartStatus.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Saves the new checked state, copies the widget's displayed number into the bean,
                // then reports the full selection to the callback.
                int viewTagId = (int) holder.add_sub_shopping_car.getTag();
                cbStatusMap.put(viewTagId, holder.cbShoppingCartStatus.isChecked());
                MiniShopDataBean mProduceData = mProdeceAllInfoBeanList.get(viewTagId);
                mProduceData.setCount(holder.add_sub_shopping_car.getNumber());
                mProdeceAllInfoBeanList.set(viewTagId, mProduceData);
                LinkedHashMap<Integer, MiniShopDataBean> map = getCheckData2();
                // 传递点击商品数据
                buttonInterface.checkData(map);
            }
        });
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The dialog is shown before its quantity widget is set up, using the row's
                // current number and its allNumber as the maximum.
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                //（3）给显示的最大购物值和当前显示值设置范围
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub_shopping_car_show != null) {
                    String maxNumber = "" + mProdeceAllInfoBeanList.get(position).getAllNumber();
                    if (!StringUtils.isEmpty(maxNumber)) {
                        // allNumber is turned into a String and parsed back, so the maximum equals
                        // the bean's allNumber.
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(maxNumber));
                    }
                }


                //（4）设置取消和确定按钮的公开实现方法
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                        // A typed value of 0 or less, or one above allNumber, is dropped silently
                        // after the dialog closes, and no request is sent. Example: with allNumber
                        // 4, typing 6 does nothing while typing 3 starts the update.
                        int maxNumber1 = mProdeceAllInfoBeanList.get(position).getAllNumber();
                        int currentNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        if (currentNumber <= 0) {
                            return;
                        }
                        if (currentNumber > maxNumber1) {
                            return;
                        }
                        //获取当前item的id
                        int viewTag = (int) holder.add_sub_shopping_car.getTag();

                        // The product number comes from the tagged index, and concatenation means
                        // it is never empty, so the request branch below is the one taken.
                        final String productSysNo = "" + mProdeceAllInfoBeanList.get(viewTag).getSysNo();
                        //当前商品在购物车中的预约商品数量
                        final int productShopCArNumber = mProdeceAllInfoBeanList.get(position).getCount();
                        if (StringUtils.isEmpty(productSysNo)) {
                        } else {
                            // Choice 3 passes the typed number unchanged, and addShoppingCar later
                            // sends exactly that value as Number.
                            final String storeSysNo = "" + ((SwapSpaceApplication) (ctx.getApplicationContext().getApplicationContext())).getLoginReturnInfoBean().getSysNo();
                            //删除购物车
                            deleteShoppingCar(storeSysNo, productSysNo, holder, currentNumber, viewTag, 3);
                        }

                    }
                });
            }
        });
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The plus button only works while the displayed number is below allNumber;
                // otherwise it shows a warning with the maximum.
                int currentNumber = holder.add_sub_shopping_car.getNumber();
                final int productShopMax = mProdeceAllInfoBeanList.get(position).getAllNumber();
                if (currentNumber < productShopMax) {
                    //获取当前item的id
                    int viewTag = (int) holder.add_sub_shopping_car.getTag();
                    final String productSysNo = "" + mProdeceAllInfoBeanList.get(viewTag).getSysNo();
                    //当前商品在购物车中的预约商品数量
                    final int productShopCArNumber = mProdeceAllInfoBeanList.get(position).getCount();
                    if (StringUtils.isEmpty(productSysNo)) {
                    } else {
                        // Passes the bean's stored count with choice 1, so addShoppingCar sends
                        // count+1. Example: a stored count of 2 sends Number 3.
                        final String storeSysNo = "" + ((SwapSpaceApplication) (ctx.getApplicationContext().getApplicationContext())).getLoginReturnInfoBean().getSysNo();
                        //删除购物车
                        deleteShoppingCar(storeSysNo, productSysNo, holder, productShopCArNumber, viewTag, 1);
                    }

                } else {
                    Toasty.warning(ctx, "最大购买数量为" + productShopMax).show();
                }


            }
        });
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The minus button needs a displayed number of at least 2, so a row can never be
                // lowered below 1 here.
                int currentNumber = holder.add_sub_shopping_car.getNumber();
                final int productShopMax = mProdeceAllInfoBeanList.get(position).getAllNumber();
                if (currentNumber >= 2) {
                    //获取当前item的id
                    int viewTag = (int) holder.add_sub_shopping_car.getTag();
                    final String productSysNo = "" + mProdeceAllInfoBeanList.get(viewTag).getSysNo();
                    //当前商品在购物车中的预约商品数量
                    final int productShopCArNumber = mProdeceAllInfoBeanList.get(position).getCount();
                    // The bean's stored count is checked as well, so a row whose stored count is
                    // below 2 cannot be lowered even when the widget shows 2 or more.
                    if (productShopCArNumber < 2) {
                        Toasty.warning(ctx, "最小数量为1").show();
                        return;
                    }

                    if (StringUtils.isEmpty(productSysNo)) {
                        Toasty.warning(ctx, "商品编号为空").show();
                    } else {
                        // Passes the displayed number with choice 2, so addShoppingCar sends that
                        // number minus 1. Example: the widget shows 3, Number 2 is sent and the
                        // bean count becomes 2.
                        final String storeSysNo = "" + ((SwapSpaceApplication) (ctx.getApplicationContext().getApplicationContext())).getLoginReturnInfoBean().getSysNo();
                        //删除购物车
                        deleteShoppingCar(storeSysNo, productSysNo, holder, holder.add_sub_shopping_car.getNumber(), viewTag, 2);
                    }

                } else {
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }
            }
        });
        // The row view is also tagged with its position.
        holder.itemView.setTag(position);
    }

    /**
     * Only keys already in the map are set to true, so rows without an entry stay out of the
     * selection; the list is redrawn and the callback gets every in-range row.
     */
    public void checkAll() {
        Iterator<Integer> it = cbStatusMap.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();
            cbStatusMap.put(key, true);
        }
        notifyDataSetChanged();
        //回调
        LinkedHashMap<Integer, MiniShopDataBean> map2 = getCheckData2();
        buttonInterface.checkData(map2);
    }

    /**
     * Sets every existing key to false, so after the redraw the callback receives an empty map.
     */
    public void checkNone() {
        Iterator<Integer> it = cbStatusMap.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();
            cbStatusMap.put(key, false);
        }
        notifyDataSetChanged();
        //回调
        LinkedHashMap<Integer, MiniShopDataBean> map2 = getCheckData2();
        buttonInterface.checkData(map2);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        } else
            return 0;

    }

    /**
     * 在activity中定义button1的接口，以完成在activity中对button1的操作
     * 的监听和响应
     *
     * @param buttonInterface
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        // Assigns the shared static field through the instance, so this listener replaces the one
        // used by every instance.
        this.buttonInterface = buttonInterface;
    }


    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }


    /**
     * 激活一个按钮需要成为三个步骤：
     * <p>
     * （1）在接口中声明一个方法
     * （2）在调用这个接口方法的View中的监听事件中，调用相应的接口方法，即定义了一个接口变量，
     * 通过这个变量使用这个接口中的方法。
     * (3)在Activity中“实现”这个接口的方法声明，也就是说我们这步之前的工作，就是为了在这个
     * Activity中实现监听一个View 的点击事件，然后做我们需要的操作。
     */
    public interface ButtonInterface {
        /**
         * v为添加监听事件的组件
         * position表示行号
         *
         * @param view
         * @param position
         */

        void onUpdateClick(android.view.View view, int position);

        void onDeleteClick(android.view.View v, int position);

        /**
         * Receives the checked rows keyed by position after a checkbox click, check all or none, a
         * clamped bind or a successful quantity update.
         */
        void checkData(LinkedHashMap<Integer, MiniShopDataBean> userMap);

    }

    /**
     * 设置新的数据并初始化全部checkBox的状态
     *
     * @param mIndexRequestData
     */
    public void addData(List<MiniShopDataBean> mIndexRequestData) {
        // 根据请求数据
        this.mProdeceAllInfoBeanList = mIndexRequestData;
        // A null list is stored as well, and getItemCount then reports zero rows.
        if (mIndexRequestData != null) {
            initCbstatus();
            // The whole list may have been replaced, so the full data set is refreshed.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }


    public List<MiniShopDataBean> getData() {

        return this.mProdeceAllInfoBeanList;
    }

    /**
     * 思路：显示的商品数据是商品的key对照商品本value值；checkBox中的状态是checkBoxkey值对照checkBokValue值
     * 1.先得到当前所有checkBox状态的key值
     * 2.通过key值，得到当前所有选中的商品的位置索引值
     * 3.遍历key-value值，选中的取出来；否则过滤掉
     *
     * @return 选中的位置和对应的商品
     */
    public LinkedHashMap<Integer, MiniShopDataBean> getCheckData2() {

        //1.新建一个map
        LinkedHashMap<Integer, MiniShopDataBean> getCheckDataMap = new LinkedHashMap<>();
        //2.如果选中了则添加当前key值
        //2.1.先得到的都是key值
        Iterator<Integer> it = cbStatusMap.keySet().iterator();
        // Walks the checkbox map in insertion order, so the result lists positions in the order
        // they were first added. Example: {0:true, 1:false, 2:true} with a list of size 2 gives
        // {0: bean 0}, because key 2 is out of range.
        while (it.hasNext()) {
            //2.2得到key
            int key = it.next();
            //2.3得到Value
            boolean b = cbStatusMap.get(key);
            //2.4如果value = true 选中区,否则做相关操作；注意索引位置不能超过总的位置
            if (b == true && key >= 0 && key < mProdeceAllInfoBeanList.size()) {
                //获取得到当前key的value
                MiniShopDataBean BeanValue = mProdeceAllInfoBeanList.get(key);
                // The bean is the list's own object, so a later setCount on it is seen through
                // this map too.
                getCheckDataMap.put(key, BeanValue);
            } else {//否则将未选中的商品移除

                // For an unchecked or out-of-range key, any entry under the same key is dropped
                // from the result.
                if (getCheckDataMap.size() > 0) {
                    //3 获取当前商品集合的key值
                    Iterator<Integer> it2 = getCheckDataMap.keySet().iterator();
                    while (it2.hasNext()) {
                        int key2 = it2.next();
                        //3.如果当前的商品集合中的已经存在的商品key值 = 查询到的商品key;则移除
                        if (key == key2) {
                            getCheckDataMap.remove(key2);
                        }
                    }

                }
            }
        }
        return getCheckDataMap;
    }

    //自定义ViewHolder，直接持有一个View实例对象，内部直接关联item的控件LinearLayout
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        public AddSubUtils2 add_sub_shopping_car;
        TextView tv_shopping_order_available_qty;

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

    //以当前日期为key
    public String getSysTimeyymmddhhmmss() {
        //1.获取日期
        Date date = new Date();//获取当前的系统时间
        //2.设置显示的格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");//设置时间格式
        //3.格式化输出日期
        String key = simpleDateFormat.format(date);//使用设定好的时间格式来格式化时间字符串
        // Gives a 14-digit local timestamp in yyyyMMddHHmmss form, which is passed to
        // CommanParameter.getParameterData2 for the common request parameters.
        return key;
    }

    /**
     * 先从购物车中删除该商品，成功后再按新数量添加
     *
     * @param storeSysNo
     * @param productSysNo
     * @param holder
     * @param choose       1======>加，2====>减 ，3====》输入
     */
    private void deleteShoppingCar(final String storeSysNo, final String productSysNo, final ViewHolder holder, final int productShopCArNumber, final int viewTag, final int choose) {
        /**
         * 1.获取用户编号也就是storeSysNo
         * 2.获取商品的主键编号productSysNo
         * 3.加上时间参数并签名
         */
        Map<String, String> map = new HashMap<>();
        //必须加的参数
        Map<String, String> mapParament = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        // The common parameters go in first, so a key added below with the same name overrides
        // them.
        map.putAll(mapParament);
        //专属于个人的key-value
        map.put("StoreSysNo", storeSysNo);
        map.put("ProductSysNo", productSysNo);
        // Number -1 is sent to the same endpoint that addShoppingCar uses; only when this call
        // reports success is the new quantity sent.
        map.put("Number", "-1");

        String getUrl = UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT;
        // The signature is computed over every parameter except sign itself, so sign must be added
        // after this call and no parameter may change afterwards.
        String sign = SingUtils.getSing(map, ctx.getApplicationContext());
        map.put("sign", sign);
        //首先是删除原来的商品，然后再添加到购物车中
        ((GetRequest) OkGo.get(getUrl).params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is closed on both success and error.
                WaitDialog.dismiss();
                String jsonBody = response.body();
                NetWorkApiBean membersInfo = JSON.parseObject(jsonBody, NetWorkApiBean.class);
                //获取相关信息
                int code = membersInfo.getResult().getCode();
                if (code == 1001) {//表示请求成功
                    String content = membersInfo.getContent();
                    // A reply counts as success only when the result code is 1001 and the content
                    // is exactly "true"; only then is the follow-up add request sent with the same
                    // quantity, index and choice.
                    if (!StringUtils.isEmpty(content) && content.equals("true")) {
                        //content值为true表示删除成功
                        addShoppingCar(productSysNo, productShopCArNumber, holder, viewTag, choose);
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
                // A network failure shows a dialog and leaves the bean and the widget unchanged.
                MessageDialog.show(ctx, "网络提示", "网络不佳，删除失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown as soon as the request starts, so the user sees progress during both
                // requests of a quantity change.
                WaitDialog.show(ctx, "删除中");
            }
        });
    }


    /**
     * 点击添加商品到购物车
     *
     * @param productSysNo
     * @param productShopCArNumber
     * @param holder
     */
    public void addShoppingCar(String productSysNo, final int productShopCArNumber, final ViewHolder holder, final int viewTag, final int choose) {
        //1.设置当前UI显示商品的数量
        final StoreInfoBean merchantInfo = (StoreInfoBean) ((SwapSpaceApplication) (ctx.getApplicationContext())).getMerchantInfo();
        // The store number for this request comes from the merchant info, whereas
        // deleteShoppingCar takes it from the login info; without merchant info no request is
        // sent.
        if (merchantInfo != null) {
            final String storeSysNo = "" + merchantInfo.getSysNo();
            //再次添加到购物车中
            Map<String, String> map = new HashMap<>();
            //必须加的参数
            Map<String, String> mapParament = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
            map.putAll(mapParament);
            //专属于个人的key-value
            map.put("StoreSysNo", storeSysNo);
            map.put("ProductSysNo", productSysNo);
            // Choice 1 sends the passed count +1, choice 2 sends it -1 and choice 3 sends it as
            // is; any other value sends no Number at all.
            if (choose == 1) {
                map.put("Number", (productShopCArNumber + 1) + "");
            } else if (choose == 2) {
                map.put("Number", (productShopCArNumber - 1) + "");
            } else if (choose == 3) {
                map.put("Number", productShopCArNumber + "");
            }

            String getUrl = UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT;
            // As in deleteShoppingCar, the signature covers every parameter before sign is added.
            String sign = SingUtils.getSing(map, ctx);
            map.put("sign", sign);
            ((GetRequest) OkGo.get(getUrl).params(map)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    WaitDialog.dismiss();
                    String jsonBody = response.body();
                    NetWorkApiBean membersInfo = JSON.parseObject(jsonBody, NetWorkApiBean.class);
                    //获取相关信息
                    NetWorkApiBean.ResultBean result = membersInfo.getResult();
                    int code = result.getCode();
                    if (code == 1001) {//表示请求成功
                        String content = membersInfo.getContent();
                        if (!StringUtils.isEmpty(content) && content.equals("true")) {
                            //content值为true表示添加成功
                            Log.e(TAG, "onSuccess: content  = " + content);
                            //设置预约后的数量
                            int viewTagtemp = (int) holder.add_sub_shopping_car.getTag();
                            // The index is read from the holder's tag when the reply arrives, so
                            // it is the position that holder shows at that moment.
                            if (choose == 1) {
                                //1.设置商品的新数量
                                MiniShopDataBean shopDataBean = mProdeceAllInfoBeanList.get(viewTagtemp);
                                // For plus, the new count is the widget's displayed number plus 1,
                                // not the count that was sent. Example: the widget shows 2, so the
                                // bean count becomes 3.
                                int newProductShopCArNumber = holder.add_sub_shopping_car.getNumber() + 1;
                                shopDataBean.setCount(newProductShopCArNumber);
                                mProdeceAllInfoBeanList.set(viewTagtemp, shopDataBean);
                                //通知界面适配器刷新
                                notifyDataSetChanged();
                                LinkedHashMap<Integer, MiniShopDataBean> map = getCheckData2();
                                buttonInterface.checkData(map);
                            } else if (choose == 2) {
                                //2.设置商品的新数量
                                MiniShopDataBean shopDataBean = mProdeceAllInfoBeanList.get(viewTagtemp);
                                // For minus, the new count is the passed number minus 1, which
                                // matches the Number just sent.
                                int newProductShopCArNumber = productShopCArNumber - 1;
                                shopDataBean.setCount(newProductShopCArNumber);
                                mProdeceAllInfoBeanList.set(viewTagtemp, shopDataBean);
                                //通知界面适配器刷新
                                notifyDataSetChanged();
                                LinkedHashMap<Integer, MiniShopDataBean> map = getCheckData2();
                                buttonInterface.checkData(map);
                            } else if (choose == 3) {
                                //3.设置商品的新数量
                                MiniShopDataBean shopDataBean = mProdeceAllInfoBeanList.get(viewTagtemp);
                                // For typed input, the bean takes the typed number unchanged.
                                int newProductShopCArNumber = productShopCArNumber;
                                shopDataBean.setCount(newProductShopCArNumber);
                                mProdeceAllInfoBeanList.set(viewTagtemp, shopDataBean);
                                //通知界面适配器刷新
                                notifyDataSetChanged();
                                LinkedHashMap<Integer, MiniShopDataBean> map = getCheckData2();
                                buttonInterface.checkData(map);
                            }

                        } else {
                            // Any other reply shows the server's message and leaves the bean and
                            // the widget as they were.
                            Toasty.warning(ctx, result.getMsg() + "").show();
                        }
                    } else {
                        Toasty.warning(ctx, result.getMsg() + "").show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    MessageDialog.show(ctx, "网络提示", "网络不佳,添加失败");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // Shown when the add request starts and closed in onSuccess or onError.
                    WaitDialog.show(ctx, "加载中");
                }
            });

        } else {
            // Missing merchant info ends the update after only the first request has been sent.
            Toasty.warning(ctx, "用户编号为空").show();
            return;
        }
    }
}
