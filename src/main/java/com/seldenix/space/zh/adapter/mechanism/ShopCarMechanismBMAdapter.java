/*
 * Shows a shop cart as rows with a title, a picture, a bean value, the stock and an AddSubUtils2
 * quantity control, and keeps each row's checkbox state in cbStatusMap keyed by list index. A
 * checkbox click, checkAll, checkNone and each successful quantity change all rebuild the checked
 * map with getCheckData2 and pass it to the static buttonInterface, so buttonSetOnclick must be
 * called before any of them run. The plus, minus and dialog confirm actions go through chained
 * signed GET requests: deleteShoppingCar, then addShoppingCar's request with Number -1, then a
 * last request that carries the new count. The local count and the checked map change only after
 * that last request returns code 1001 with content "true".
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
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
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMShopCarBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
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

public class ShopCarMechanismBMAdapter extends RecyclerView.Adapter<ShopCarMechanismBMAdapter.ViewHolder> {
    /**
     * Stored exactly as passed to addData, so setCount calls in this class change the caller's
     * bean objects too.
     */
    private List<MechanismBMShopCarBean> mProdeceAllInfoBeanList;
    /**
     * Holds the checked state for each row index and is filled with false by initCbstatus.
     * Insertion order makes getCheckData2 report rows in index order. Keys left from a longer
     * earlier list stay in the map, but getCheckData2 skips them by its range check.
     */
    private LinkedHashMap<Integer, Boolean> cbStatusMap = new LinkedHashMap();
    int pos = -1;
    Context ctx;
    /**
     * Because this field is static, the listener set through buttonSetOnclick on any instance is
     * the one every instance calls.
     */
    private static ShopCarMechanismBMAdapter.ButtonInterface buttonInterface;
    IInputChangListener iInputChangListener;

    /**
     * The list is still null here, so initCbstatus adds nothing and rows appear only after
     * addData.
     */
    public ShopCarMechanismBMAdapter(Context ctx) {
        this.ctx = ctx;
        initCbstatus();
    }

    /**
     * Puts false for each index from 0 to size minus 1, which overwrites earlier true values, so
     * every new list starts with no row selected. A null or empty list leaves the map as it was.
     */
    private void initCbstatus() {
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                cbStatusMap.put(i, false);
            }
        }
    }

    @Override
    public ShopCarMechanismBMAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shop_car_mechanism_bm, parent, false);
        ShopCarMechanismBMAdapter.ViewHolder holder = new ShopCarMechanismBMAdapter.ViewHolder(view);
        // The parent's tag ends up holding the most recently created holder.
        parent.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ShopCarMechanismBMAdapter.ViewHolder holder, final int position) {
        // The checkbox state is taken from cbStatusMap and not from the recycled view, so a reused
        // holder shows the selection of the row it is now bound to.
        if (cbStatusMap != null && cbStatusMap.size() > 0) {
            holder.cbShoppingCartStatus.setChecked(cbStatusMap.get(position));// set chartStatus
        }
        String title = mProdeceAllInfoBeanList.get(position).getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.tvShoppingCartName.setText(title);
        }

        //set image
        String goodPic = UrlUtils.goods_pic + mProdeceAllInfoBeanList.get(position).getSysNo() + "/AppPic/1.jpg";

        // The URL is goods_pic followed by the row's SysNo and a fixed path. For SysNo 25 it ends
        // in "25/AppPic/1.jpg". fitCenter scales the image to fit inside the view.
        if (!StringUtils.isEmpty(goodPic)) {
            RequestOptions options = new RequestOptions().fitCenter();
            Glide.with(ctx).load(goodPic).apply(options).into(holder.ivShoppingCartPic);
        }
        //转换豆的数值
        String blance = "" + mProdeceAllInfoBeanList.get(position).getCb();
        // The bean value is turned into text by concatenation and shown with the label suffix
        // appended.
        if (blance != null && blance.length() > 0) {
            holder.tvShoppingCartBlance.setText(blance + "转换豆");
        } else {
            holder.tvShoppingCartBlance.setText("未知");
        }

        //set 总库存
        String AvailableQty = ""+mProdeceAllInfoBeanList.get(position).getAllNumber();
        // Shows the row's total stock as text.
        if (!StringUtils.isEmpty(AvailableQty)){

            holder.tv_shopping_order_available_qty.setText("" + AvailableQty);
        }

        //set number
        int num = mProdeceAllInfoBeanList.get(position).getCount();
        // The displayed quantity is capped at the stock. A count of 7 with a stock of 5 shows 5,
        // and a count of 3 shows 3. The bean's own count is not changed here.
        int number = mProdeceAllInfoBeanList.get(position).getAllNumber();
        if (num>=number){
            holder.add_sub_shopping_car.setCurrentNumber(number);
        }else{
            holder.add_sub_shopping_car.setCurrentNumber(num);
        }

        // The max is set to the stock. The tag stores this bind's position, which the click
        // handlers read back to find the row. The input is made non-focusable, so it cannot be
        // typed into directly and a tap opens the dialog handler below.
        holder.add_sub_shopping_car.setBuyMax(number);
        holder.add_sub_shopping_car.setTag(position);
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);

        // Listeners are created again on every bind, so each one captures the holder and position
        // of the current bind.
        holder.cbShoppingCartStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Saves the checkbox state at the tagged index, copies the number shown in the
                // control into the bean's count, and then reports the whole checked map, so the
                // listener sees up-to-date counts.
                int i = (int) holder.add_sub_shopping_car.getTag();
                cbStatusMap.put(i, holder.cbShoppingCartStatus.isChecked());
                MechanismBMShopCarBean mechanismBMShopCarBean = mProdeceAllInfoBeanList.get(i);
                int count = holder.add_sub_shopping_car.getNumber();
                mechanismBMShopCarBean.setCount(count);
                mProdeceAllInfoBeanList.set(i, mechanismBMShopCarBean);
                LinkedHashMap<Integer, MechanismBMShopCarBean> checkMap = getCheckData2();
                buttonInterface.checkData(checkMap);
            }
        });

        //跳出修改购物车
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first. Its own quantity control then starts at the row's
                // displayed number and is capped at the row's stock.
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();

                mShowShoppingCartInputDialog.show();
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());

                AddSubUtils2 mAddSubUtils2 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();// 根据商品库存更新最大购买数
                /**
                 * 数量加减区
                 */
                if (mAddSubUtils2 != null) {// 设置默认最大可以购买量
                    int allNumber = mProdeceAllInfoBeanList.get(position).getAllNumber();
                    // Converting the stock to text and parsing it back gives the same integer.
                    String text = allNumber + "";
                    if (!StringUtils.isEmpty(text)) {
                        mAddSubUtils2.setBuyMax(Integer.parseInt(text));
                    }
                }

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                // The confirm button always closes the dialog. A request is sent only when the
                // entered number is between 1 and the stock. With a stock of 10 and an entry of 4,
                // choose 3 makes the last request send Number 4. Any other entry changes nothing.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                        int max = (int)mProdeceAllInfoBeanList.get(position).getAllNumber();
                        int currentCount =(int) mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();// 设置当前数量
                        if (currentCount > 0 && currentCount <= max) {// 操作购物车数量接口
                            int num = (int) holder.add_sub_shopping_car.getTag();
                            String ids = ""+ mProdeceAllInfoBeanList.get(num).getSysNo();
                            mProdeceAllInfoBeanList.get(position).getCount();
                            if (!StringUtils.isEmpty(ids)) {
                                String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                                deleteShoppingCar(storeSysNo, ids, holder, currentCount, num, 3);
                            }
                        }
                    }
                });
            }
        });

        //进行添加的时候更新购物车数量保持选中状态
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            // The plus button acts only while the displayed number is below the stock. It passes
            // the bean's stored count with choose 1, so the last request sends that count plus
            // one. A count of 2 with a stock of 5 sends 3. At the stock limit it shows a warning
            // with the max instead.
            @Override
            public void onClick(View view) {
                int currentCount = holder.add_sub_shopping_car.getNumber();
                int max = mProdeceAllInfoBeanList.get(position).getAllNumber();

                if (currentCount < max) {// 可以添加，更新数量
                    int num = (int) holder.add_sub_shopping_car.getTag();
                    String ids =""+ mProdeceAllInfoBeanList.get(num).getSysNo();
                    int countNum =  mProdeceAllInfoBeanList.get(position).getCount();
                    if (!StringUtils.isEmpty(ids)) {
                        String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                        deleteShoppingCar(storeSysNo, ids, holder, countNum, num, 1);
                    }
                } else {
                    //提示最大数量
                    Toasty.warning(ctx, "最大购买数量为" + max).show();
                }
            }
        });

        // The minus button needs both the displayed number and the bean count to be at least 2. It
        // passes the displayed number, not the bean count, with choose 2, so a displayed 3 sends
        // 2. The two values differ only when a count above the stock was capped at bind time.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentCount = holder.add_sub_shopping_car.getNumber();
                if (currentCount >= 2) {// 可以减少，更新数量
                    int num = (int) holder.add_sub_shopping_car.getTag();
                    String ids =""+ mProdeceAllInfoBeanList.get(num).getSysNo();
                    int countNum =  mProdeceAllInfoBeanList.get(position).getCount();
                    if(countNum<2){
                        Toasty.warning(ctx, "最小数量为1").show();
                    }else if(!StringUtils.isEmpty(ids)){
                        String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getLoginReturnInfoBean().getSysNo();
                        deleteShoppingCar(storeSysNo, ids, holder, holder.add_sub_shopping_car.getNumber(), num, 2);
                    }else{
                        Toasty.warning(ctx, "商品编号为空").show();
                    }

                } else {
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }
            }
        });


        // The item view also carries the bound position as its tag.
        holder.itemView.setTag(position);

    }

    /**
     * Changes only keys already in cbStatusMap. It refreshes every row so the checkboxes redraw,
     * and then reports the new selection.
     */
    public void checkAll() {
        for (Integer keyvalue : cbStatusMap.keySet()) {
            cbStatusMap.put(keyvalue, true);
        }
        notifyDataSetChanged();
        LinkedHashMap<Integer, MechanismBMShopCarBean> integerMechanismBMShopCarBeanLinkedHashMap = getCheckData2();
        buttonInterface.checkData(integerMechanismBMShopCarBeanLinkedHashMap);
    }

    /**
     * Clears only keys already in the map. After the refresh the listener receives an empty map.
     */
    public void checkNone() {
        for (Integer keyvalue : cbStatusMap.keySet()) {
            cbStatusMap.put(keyvalue, false);
        }
        notifyDataSetChanged();
        LinkedHashMap<Integer, MechanismBMShopCarBean> integerMechanismBMShopCarBeanLinkedHashMap = getCheckData2();
        buttonInterface.checkData(integerMechanismBMShopCarBeanLinkedHashMap);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        }
        return 0;
    }


    /**
     * 按钮点击事件需要的方法
     */
    public void buttonSetOnclick(ShopCarMechanismBMAdapter.ButtonInterface buttonInterface) {
        // Assigning through this still sets the shared static field.
        this.buttonInterface = buttonInterface;
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    /**
     * 按钮接口
     */
    public interface ButtonInterface {
        /**
         * checkData receives a map of checked row index to that row's bean. The map is built fresh
         * by getCheckData2 each time.
         */
        public void onDeleteClick(View view, int position);

        public void checkData(LinkedHashMap<Integer, MechanismBMShopCarBean> integerBeanLinkedHashMap);

        public void onUpdateClick(View view, int position);
    }

    /**
     * 改变显示数值
     *
     * @param data
     */
    public void addData(List<MechanismBMShopCarBean> data) {

        // A null list is allowed and gives zero rows. A non-null list resets all checkbox states
        // to false before the refresh.
        mProdeceAllInfoBeanList = data;
        if (mProdeceAllInfoBeanList != null) {
            initCbstatus();
            // The whole list is replaced, so a full refresh is reported.
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }

    /**
     * 获取更新后的数据
     *
     * @return
     */
    public List<MechanismBMShopCarBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * get check data
     *
     * @return
     */
    public LinkedHashMap<Integer, MechanismBMShopCarBean> getCheckData2() {
        // Walks cbStatusMap in insertion order and keeps the true entries whose index lies inside
        // the current list. The values are the list's own bean objects. For a false entry, any
        // entry with the same key is dropped. With {0:true, 1:false, 2:true} and three rows the
        // result is {0:bean0, 2:bean2}. A key of 5 with three rows is skipped.
        LinkedHashMap<Integer, MechanismBMShopCarBean> checkData = new LinkedHashMap<>();
        for (Integer keyValue : cbStatusMap.keySet()) {

            if (cbStatusMap.get(keyValue)) {
                if (keyValue >= 0 && keyValue < mProdeceAllInfoBeanList.size()) {
                    MechanismBMShopCarBean mechanismGoodInfoBean = mProdeceAllInfoBeanList.get(keyValue);
                    MechanismBMShopCarBean mechanismGoodInfoBean2 = mechanismGoodInfoBean;
                    checkData.put(keyValue, mechanismGoodInfoBean2);
                }

            } else {
                if (checkData.size() > 0) {
                    for (Integer keyValue2 : checkData.keySet()) {
                        if (keyValue.intValue() == keyValue2.intValue()) {
                            checkData.remove(keyValue2);
                        }
                    }
                }
            }

        }

        return checkData;
    }

    /**
     * Each view is looked up once per inflated layout. The casts need the layout's ids to match
     * these widget types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //包含整个item
        public LinearLayout llShoppingCart;
        //check box
        CheckBox cbShoppingCartStatus;
        //pic
        ImageView ivShoppingCartPic;
        //name
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        //blance
        TextView tvShoppingCartBlance;
        //number
        public AddSubUtils2 add_sub_shopping_car;

        //存货（总库存）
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


    /**
     * Builds a 14-digit local time stamp from year to second, which is passed to
     * CommanParameter.getParameterData2 for each request. A new formatter is made on each call.
     */
    public String getSysTimeyymmddhhmmss() {//yyyyMMddHHmmss
        Date date = new Date();
        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMddHHmmss");

        return sim.format(date);
    }

    /**
     * Starts the quantity update chain. It sends the store and product numbers with Number -1 to
     * API_ADD_SHOPPING_CAR_MERCHANT. The number, position and choose arguments are not sent here;
     * they are passed on unchanged to addShoppingCar once this step succeeds.
     */
    private void deleteShoppingCar(String storeSysNo, String productSysNo, final ViewHolder holder, final int number, final int position, final int choose) {
        Map<String, String> params = new HashMap();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", storeSysNo);
        params.put("ProductSysNo", productSysNo);
        params.put("Number", "-1");
        // The sign is computed from the map as it stands at this point, so it must be added last.
        // Any key put in after it would not be covered.
        params.put("sign", SingUtils.getSing(params, ctx.getApplicationContext()));
        // The wait dialog opens in onStart and is closed in both onSuccess and onError. A result
        // code other than 1001, or content other than "true", shows a toast and stops the chain
        // with no local change.
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body2 = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String body = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(body) && body.equals("true")) {
                            addShoppingCar(productSysNo, number, holder, position, choose);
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
                        MessageDialog.show(ctx, "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ctx, "删除中");
                    }
                });


    }

    /**
     *
     * @param productSysNo 商品编号
     * @param qty  数量
     * @param holder
     * @param position  位置
     * @param choose 选择的加减方法（1.添加 2.减少 3.修改）
     */
    public void addShoppingCar(String productSysNo, int qty, final ViewHolder holder, final int position, final int choose) {
        // OrganSysNo stays an empty string when there is no mechanism info or its OrganSysNo is
        // empty. The first request sends Number -1 for the product, and only after code 1001 with
        // content "true" does a second request send the count worked out from choose.
        String OrganSysNo = "";
        final SwapSpaceApplication mSwapSpaceApplication2 = (SwapSpaceApplication) ctx.getApplicationContext();
        MechanismLoginReturnBean mMechanismLoginReturnBean = (MechanismLoginReturnBean) mSwapSpaceApplication2.getMechanismInfo();
        if (mMechanismLoginReturnBean != null) {//登录
            String OrganSysNo2 = mMechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(OrganSysNo2)) {
                OrganSysNo = OrganSysNo2;
            }
        }
        Map<String, String> params = new HashMap();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrganSysNo", OrganSysNo);
        params.put("ProductSysNo", productSysNo);
        params.put("Number", "-1");
        // Signed last for the same reason as in deleteShoppingCar: the sign covers only the keys
        // present when it is computed.
        params.put("sign", SingUtils.getSing(params, ctx));
        ((GetRequest) OkGo.get(UrlUtils.API_SetOrganShopCar)
                .params(params)).execute(new StringCallback() {
            // The wait dialog shown here is closed in onSuccess or onError of this request, and
            // the nested request's onSuccess dismisses it again.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ctx, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultCom = mNetWorkApiBean.getResult();
                // A code other than 1001 shows the server's message. Code 1001 with content other
                // than "true" stops silently.
                if (resultCom.getCode() == 1001) {

                    String body = mNetWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(body) && body.equals("true")) {
                        //更新购物车
                        String sysNoString = ((MechanismLoginReturnBean) mSwapSpaceApplication2.getMechanismInfo()).getOrganSysNo();

                        Map<String, String> shoppingCarData = new HashMap<String, String>();
                        shoppingCarData.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

                        shoppingCarData.put("OrganSysNo", sysNoString);

                        //添加刚刚选中的内容
                        shoppingCarData.put("ProductSysNo", productSysNo);
                        // Works out the count to send: choose 1 sends qty plus one, choose 2 sends
                        // qty minus one, and choose 3 sends qty as given. With qty 4 these are 5,
                        // 3 and 4. Any other choose value leaves Number out.
                        if(choose==1){
                            shoppingCarData.put("Number",""+(qty+1));
                        }else if(choose==2){
                            shoppingCarData.put("Number",""+(qty-1));
                        }else if(choose==3){
                            shoppingCarData.put("Number",""+qty);
                        }

                        // The sign is computed after Number is put in, so the new count is covered
                        // by the signature.
                        shoppingCarData.put("sign", SingUtils.getSing(shoppingCarData, ctx));
                        ((GetRequest) OkGo.get(UrlUtils.API_SetOrganShopCar)
                                .params(shoppingCarData))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        WaitDialog.dismiss();

                                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                                            String body = mNetWorkApiBean.getContent();
                                            if (!StringUtils.isEmpty(body) && body.equals("true")) {
                                                // The row index is the position argument captured
                                                // when the request was made, so it stays on the
                                                // requested row even if the holder is rebound.
                                                int number = position;


                                                // Each branch sets the bean's count to exactly the
                                                // number that was sent, refreshes all rows so the
                                                // capped display and the control are redrawn, and
                                                // then reports the checked map. Its values are the
                                                // same bean objects, so the listener sees the new
                                                // count. A failure code here leaves the local state
                                                // unchanged.
                                                if(choose==1){
                                                  MechanismBMShopCarBean mechanismBMShopCarBean = mProdeceAllInfoBeanList.get(number);

                                                  // For an increase, the new count is qty plus one,
                                                  // the same number that was sent.
                                                  mechanismBMShopCarBean.setCount(qty+1);
                                                  mProdeceAllInfoBeanList.set(number,mechanismBMShopCarBean);
                                                  notifyDataSetChanged();
                                                  LinkedHashMap<Integer,MechanismBMShopCarBean> mechanismBMShopCarBeanMap= getCheckData2();
                                                  buttonInterface.checkData(mechanismBMShopCarBeanMap);

                                                }else if(choose==2){
                                                    MechanismBMShopCarBean mechanismBMShopCarBean = mProdeceAllInfoBeanList.get(number);

                                                    mechanismBMShopCarBean.setCount(qty-1);
                                                    mProdeceAllInfoBeanList.set(number,mechanismBMShopCarBean);
                                                    notifyDataSetChanged();
                                                    LinkedHashMap<Integer,MechanismBMShopCarBean> mechanismBMShopCarBeanMap= getCheckData2();
                                                    buttonInterface.checkData(mechanismBMShopCarBeanMap);

                                                }else if(choose==3){
                                                    MechanismBMShopCarBean mechanismBMShopCarBean = mProdeceAllInfoBeanList.get(number);

                                                    mechanismBMShopCarBean.setCount(qty);
                                                    mProdeceAllInfoBeanList.set(number,mechanismBMShopCarBean);
                                                    notifyDataSetChanged();
                                                    LinkedHashMap<Integer,MechanismBMShopCarBean> mechanismBMShopCarBeanMap= getCheckData2();
                                                    buttonInterface.checkData(mechanismBMShopCarBeanMap);
                                                }
                                            }
                                        }

                                    }
                                });

                    }

                } else {
                    // Shows the server's message for a failed first request; the wait dialog was
                    // already dismissed above.
                    Toasty.warning(ctx, "" + resultCom.getMsg()).show();
                }


            }

            @Override
            public void onError(Response<String> response) {
                // A failed first request only closes the wait dialog, with no message and no local
                // change.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

}
