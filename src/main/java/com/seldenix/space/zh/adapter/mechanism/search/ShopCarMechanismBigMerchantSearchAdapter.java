/*
 * Binds the organisation's shopping-cart rows into a RecyclerView shown alongside a product search
 * list, and turns every quantity change into a signed GET request to the cart API. Plus, minus and
 * the quantity dialog each work out a target count, and a count of -1 asks the server to drop the
 * product. When the server answers code 1001 with content "true", setShoppingCarSimple updates or
 * removes the cart row in place and copies the new count into the matching search row's
 * showNumber. It then refreshes both adapters and hands the cart list to the registered
 * ButtonInterface.
 */
package com.seldenix.space.zh.adapter.mechanism.search;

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
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMProductBean;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows come from addData; getItemCount reports zero until it is called with a non-empty list.
 */
public class ShopCarMechanismBigMerchantSearchAdapter extends RecyclerView.Adapter<ShopCarMechanismBigMerchantSearchAdapter.ViewHolder> {

    /**
     * Holds the caller's list reference rather than a copy, so the in-place count updates and
     * removals below are visible to whoever passed it in.
     */
    private List<MechanismBMShopCarBean> mProdeceAllInfoBeanList;
    Context ctx;
    /**
     * Static, so the listener set through buttonSetOnclick is shared by every instance of this
     * adapter.
     */
    private static ButtonInterface buttonInterface;

    IInputChangListener iInputChangListener;

    /**
     * Must be non-null, because each successful cart change reads its list with getData and writes
     * it back with addData.
     */
    MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter=null;

    private String TAG = this.getClass().getName();

    int pos = -1;

    /**
     * The search adapter passed here is the one whose rows get their shown quantity kept in step
     * with the cart.
     */
    public ShopCarMechanismBigMerchantSearchAdapter(Context ctx, MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter) {
        this.ctx = ctx;
        this.mechanismBigMerchantSearchAdapter = mechanismBigMerchantSearchAdapter;
    }

    /**
     * 这里的ViewHolder继承RecyclerView.ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //项目图片
        ImageView ivShoppingCartPic;
        //修改状态
        ImageView ivShoppingCartEdit;
        //项目名字
        TextView tvShoppingCartName;
        //项目说明
        TextView tv_description;
        //价格
        TextView tvShoppingCartBlance;
        //选择按钮
        CheckBox cbShoppingCartStatus;

        TextView tv_shopping_order_available_qty;

        public LinearLayout llShoppingCart;

        public AddSubUtils2 add_sub_shopping_car;


        /**
         * Looks up every child view once so that onBindViewHolder can reuse them without further
         * findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = (LinearLayout) itemView.findViewById(R.id.ll_shopping_cart);

            cbShoppingCartStatus=(CheckBox) itemView.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic=itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName=(TextView) itemView.findViewById(R.id.tv_shopping_cart_name);
            tv_description=(TextView) itemView.findViewById(R.id.tv_description);
            ivShoppingCartEdit=(ImageView) itemView.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance=(TextView) itemView.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car=itemView.findViewById(R.id.add_sub_shopping_car);

            tv_shopping_order_available_qty=(TextView) itemView.findViewById(R.id.tv_shopping_order_available_qty);
        }
    }

    /**
     * Inflates one cart row without attaching it, which leaves attaching to the RecyclerView.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载条目布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shop_car_mechanism_big_merchant_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each new holder overwrites the parent's tag, so the tag only refers to the most recently
        // created holder.
        parent.setTag(viewHolder);
        return viewHolder;
    }

    /**
     * Fills a recycled row and installs fresh click listeners each time, replacing any left over
     * from the row's previous position.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String name = mProdeceAllInfoBeanList.get(position).getTitle();
        if(!StringUtils.isEmpty(name)) {
            holder.tvShoppingCartName.setText(name);
        }

        // The suffix is always appended, so the URL is never empty; for a SysNo of 123 it is
        // goods_pic followed by "123/AppPic/1.jpg".
        String pic="";
        pic = UrlUtils.goods_pic + mProdeceAllInfoBeanList.get(position).getSysNo()
                + "/AppPic" + "/1.jpg";
        if(!StringUtils.isEmpty(pic)) {
            RequestOptions options = new RequestOptions()
                    .fitCenter();
            Glide.with(ctx).load(pic).apply(options).into(holder.ivShoppingCartPic);
        }

        // The cost is shown followed by the 转换豆 unit label.
        String Chengbon = "" + mProdeceAllInfoBeanList.get(position).getCb();
        if(Chengbon!=null && Chengbon.length()>0) {
            holder.tvShoppingCartBlance.setText(Chengbon + "转换豆");
        }else{
            holder.tvShoppingCartBlance.setText("未知");
        }

        // The stored cart count seeds the stepper, which the plus, minus and dialog handlers then
        // read back through getNumber.
        int AddNumber = mProdeceAllInfoBeanList.get(position).getCount();

        holder.add_sub_shopping_car.setCurrentNumber(AddNumber);
        // The bound position is kept on the stepper so that the click handlers read the row index
        // of the current binding.
        holder.add_sub_shopping_car.setTag(position);

        // With focus disabled, a tap on the number field does not open the keyboard and instead
        // fires the click listener below, which opens the quantity dialog.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);

        // Concatenation turns a null description or unit into the text "null", which is why the
        // check below blanks any result containing it.
        String des = mProdeceAllInfoBeanList.get(position).getProduct_UnitDescription()
                +"/"+mProdeceAllInfoBeanList.get(position).getProduct_Unit();

        if(!StringUtils.isEmpty(des)) {
            if(des.contains("null")){
                holder.tv_description.setText("");
            }else {
                holder.tv_description.setText(des);
            }
        }

        // Opens a dialog for typing an absolute quantity; its confirm button sends that number,
        // not a difference from the current count.
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只需要输入文本
                int itemPositon=(int)holder.add_sub_shopping_car.getTag();

                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();

                // The dialog's stepper starts at the row's current number, and its maximum comes
                // from the item's total available quantity.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());

                AddSubUtils2 addSubEdit = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if(addSubEdit!=null) {
                    String number = "" + mProdeceAllInfoBeanList.get(position).getAllNumber();
                    if(!StringUtils.isEmpty(number)) {
                        addSubEdit.setBuyMax(Integer.parseInt(number));
                    }
                }

                // Resets the row's availability label to the normal state each time the dialog is
                // opened.
                holder.tv_shopping_order_available_qty.setText("正常");

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                            }
                        });


                // Confirm closes the dialog and sends a positive number as the new count; zero or
                // less only shows a minimum-of-one warning and sends nothing.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                                int num = 0;
                                num = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show()
                                        .getNumber();
                                if (num > 0) {
                                    //调用接口
                                    if (mShowShoppingCartInputDialog != null) {
                                        mShowShoppingCartInputDialog.dismiss();
                                    }

                                    String organSysNo = "";//机构信息

                                    String ProductSysNo ="";
                                    ProductSysNo = "" + mProdeceAllInfoBeanList.get(position).getSysNo();
                                    if(!StringUtils.isEmpty(ProductSysNo)) {

                                        // The organisation number comes from the login info held
                                        // by the application, and falls back to an empty string
                                        // when that info or its number is missing.
                                        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication)ctx.getApplicationContext()).getMechanismInfo();
                                        if(mechanismLoginReturnBean!=null){
                                            organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                                            if(StringUtils.isEmpty(organSysNo)){
                                                organSysNo="";
                                            }
                                        }

                                        int count = num;
                                        // Uses the index read from the stepper's tag, so the
                                        // success handler updates the row that opened the dialog.
                                        setShoppingCarSimple(organSysNo, ProductSysNo, count, itemPositon);
                                    }

                                } else {
                                    Toasty.warning(ctx, "最小购买数量为1个").show();
                                }

                            }
                        });

            }
        });

        // Plus sends the current count plus one as the new absolute count, so a row showing 3 asks
        // for 4; a count of zero sends nothing.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = holder.add_sub_shopping_car.getNumber();
                if(count>0) {
                    int positon = 0;
                    // The product number comes from the tagged position, which is the same as the
                    // bound one until the row is rebound.
                    positon = (int) holder.add_sub_shopping_car.getTag();

                    String organSysNo = "";//机构信息
                    String ProductSysNo = "";

                    ProductSysNo = "" + mProdeceAllInfoBeanList.get(positon).getSysNo();

                    int AddNumber = mProdeceAllInfoBeanList.get(position).getCount();

                    if (!StringUtils.isEmpty(ProductSysNo)) {

                        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication)ctx.getApplicationContext()).getMechanismInfo();
                        if(mechanismLoginReturnBean!=null){
                            organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                            if(StringUtils.isEmpty(organSysNo)){
                                organSysNo="";
                            }
                        }

                        // The stepper display is not changed here; the new number appears after
                        // the success handler updates the bean and redraws.
                        setShoppingCarSimple(organSysNo, ProductSysNo, count+1, positon);
                    }
                }
            }
        });

        // Minus sends count minus one while both the shown count and the stored count are at least
        // 2, so 3 becomes 2. A count of 1 sends -1 to remove the product.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count= holder.add_sub_shopping_car.getNumber();

                String organSysNo = "";//机构信息

                MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication)ctx.getApplicationContext()).getMechanismInfo();
                if(mechanismLoginReturnBean!=null){
                    organSysNo = mechanismLoginReturnBean.getOrganSysNo();
                    if(StringUtils.isEmpty(organSysNo)){
                        organSysNo="";
                    }
                }

                int positon=0;
                positon=(int) holder.add_sub_shopping_car.getTag();

                String ProductSysNo="";

                ProductSysNo = ""+mProdeceAllInfoBeanList.get(positon).getSysNo();

                // Uses the stored count of the bound position as a second guard next to the
                // stepper's number.
                int AddNumber = mProdeceAllInfoBeanList.get(position).getCount();

                if(count>=2){
                    if (AddNumber >= 2) {
                        if (!StringUtils.isEmpty(ProductSysNo)) {
                            setShoppingCarSimple(organSysNo, ProductSysNo, count-1, positon);
                        } else {
                            Toasty.warning(ctx, "商品编号为空").show();
                        }
                    } else {
                        Toasty.warning(ctx, "最小数量为1").show();
                    }
                }else if(count==1){

                    // Here -1 is a removal request: on success the matching cart row is removed
                    // and the search row's shown number drops to 0.
                    setShoppingCarSimple(organSysNo, ProductSysNo, -1, positon);
                }
            }
        });

        // Tags the whole row view with its position in addition to the stepper tag.
        holder.itemView.setTag(position);
    }

    /**
     * Treats a null list and an empty list the same way, reporting zero rows.
     */
    @Override
    public int getItemCount() {
        if(mProdeceAllInfoBeanList!=null && mProdeceAllInfoBeanList.size()>0){
            return mProdeceAllInfoBeanList.size();
        }
        return 0;
    }

    /**
     * Within this class only checkData is called, once after each successful cart change, with the
     * updated cart list.
     */
    public interface ButtonInterface{
        public void onUpdateClick(View v,int position);//update按钮点击回调此方法
        public void onDeleteClick(View v,int position);//delete按钮点击回调此方法
        public void checkData(List<MechanismBMShopCarBean> mProdeceAllInfoBeanList);//购物车数据变化后回调此方法
    }

    /**
     * Because the field is static, registering here replaces the listener for every instance of
     * this adapter.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    /**
     * Replaces the row list by reference and redraws every row.
     */
    public void addData(List<MechanismBMShopCarBean> mSelectBoxBeanList) {
        this.mProdeceAllInfoBeanList=mSelectBoxBeanList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including the in-place changes made by successful cart operations.
     */
    public List<MechanismBMShopCarBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * @return 获取系统的日期 格式：yyyyMMddHHmmss
     */
    public String getSysTimeyymmddhhmmss() {
        // Produces a 14-digit local timestamp that is passed to the common request parameters.
        Date date = new Date();
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        String nowTime = simpleDateFormat.format(date);
        return nowTime;
    }

    /**
     *机构端口，购物车，删除商品
     */
    private void deleteShoppingCarOne(String organSysNo,String productSysNo, final ViewHolder holder, final int position) {

        // Builds the same request as setShoppingCarSimple with Number fixed at -1. On success it
        // only toasts on failure and leaves the local list and views unchanged.
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapData.put("OrganSysNo", organSysNo);
        mapData.put("ProductSysNo", productSysNo);
        mapData.put("Number", "-1");
        // The signature is computed over the common fields and the three cart fields before "sign"
        // is added, so the sign itself is not part of what it covers.
        String sing = SingUtils.getSing(mapData, ctx.getApplicationContext());
        mapData.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_SetOrganShopCar)//
                .params(mapData)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "onSuccess: 删除购物车数据    "+data);
                        //关闭弹窗
                        WaitDialog.dismiss();
                        //解析网络访问数据，解析为基础数据模型
                        NetWorkApiBean baseMoudleData = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Success requires both result code 1001 and content equal to "true";
                        // anything else shows the failure toast.
                        if (baseMoudleData.getResult().getCode() == 1001) {
                            String Content = baseMoudleData.getContent();
                            if (!StringUtils.isEmpty(Content) && Content.equals("true")) {
                            } else {
                                Toasty.success(ctx, "删除失败").show();
                            }
                        } else {
                            Toasty.success(ctx, "删除失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //关闭弹窗
                        WaitDialog.dismiss();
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
     * Sends the absolute target count num for one product, where -1 means remove it. itemPositon
     * is only used to find the row to update when num is not -1.
     */
    private void setShoppingCarSimple(String organSysNo,String productSysNo, int num,int itemPositon) {

        // Each call starts from a new map holding the common parameters stamped with the current
        // time, so no values carry over between requests.
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapData.put("OrganSysNo", organSysNo);
        mapData.put("ProductSysNo", productSysNo);
        // The count goes on the wire as text, so -1 is sent as "-1".
        mapData.put("Number", ""+num);
        String sing = SingUtils.getSing(mapData, ctx.getApplicationContext());
        mapData.put("sign", sing);

        // The wait dialog opens in onStart and is closed in onSuccess and onError, so it is
        // dismissed whether the request succeeds or fails.
        OkGo.<String>get(UrlUtils.API_SetOrganShopCar)//
                .params(mapData)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 机构 -- 现兑下单 -- 大商户 -- 搜素  -- 购物车操作 "+response.body().toString());
                        //关闭弹窗
                        WaitDialog.dismiss();
                        //解析网络访问数据，解析为基础数据模型
                        NetWorkApiBean baseMoudleData = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Local state only changes after the server confirms with code 1001 and
                        // content "true"; any other answer leaves the lists as they were.
                        if (baseMoudleData.getResult().getCode() == 1001) {
                            String Content = baseMoudleData.getContent();
                            if (!StringUtils.isEmpty(Content) && Content.equals("true")) {

                                //-1 表示不删除购物车中的条目
                                int positionDelete=-1;
                                // For a removal, the cart is searched by product number; the scan
                                // does not stop early, so the last matching row is the one
                                // removed.
                                if(num==-1){
                                    for(int i=0; i<mProdeceAllInfoBeanList.size();i++){
                                        String productSysNo1 =  ""+mProdeceAllInfoBeanList.get(i).getSysNo();
                                        if(productSysNo1.equals(productSysNo)){
                                            positionDelete=i;
                                        }
                                    }
                                }else {//更新购物车数据
                                    // For an update, the bean at the tapped index gets the new
                                    // count, and the same object is set back into the list.
                                    MechanismBMShopCarBean bean = mProdeceAllInfoBeanList.get(itemPositon);
                                    bean.setCount(num);
                                    mProdeceAllInfoBeanList.set(itemPositon,bean);
                                }

                                // This reads the search adapter's live list, which is edited in
                                // place and then handed back through addData.
                                List<MechanismBMProductBean> list = mechanismBigMerchantSearchAdapter.getData();
                                // The cart list must be non-empty for any local change to show. The
                                // search results are only updated when that list has rows.
                                if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {

                                    // The size check above is made before the removal below, so
                                    // removing the only cart row still reaches this loop, which
                                    // updates the search row.
                                    for(int i=0; list != null && i<list.size(); i++){
                                        String sysNo = ""+list.get(i).getSysNo();//放大镜搜索出来的item的sysNo
                                        if(!StringUtils.isEmpty(productSysNo) && !StringUtils.isEmpty(sysNo)){
                                            if(productSysNo.equals(sysNo)){

                                                MechanismBMProductBean bean = list.get(i);
                                                // A removal resets the search row's shown number to
                                                // 0, while an update copies the new count into it.
                                                if(num==-1){//删除购物车
                                                    if(bean!=null){
                                                        bean.setShowNumber(0);
                                                        list.set(i,bean);
                                                    }
                                                }else{//更新购物车数据
                                                    if(bean!=null){
                                                        bean.setShowNumber(num);
                                                        list.set(i,bean);
                                                    }
                                                }
                                                // Only the first search row with a matching product
                                                // number is updated.
                                                break;
                                            }
                                        }
                                    }
                                    // Removal happens after the search row has been updated, and
                                    // positionDelete stays -1 for updates, so nothing is removed
                                    // then.
                                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0 && positionDelete>=0 && positionDelete<mProdeceAllInfoBeanList.size()) {
                                        mProdeceAllInfoBeanList.remove(positionDelete);
                                    }
                                    // Redraws the cart first, then pushes the edited list back
                                    // into the search adapter and redraws it.
                                    notifyDataSetChanged();

                                    //更新数据
                                    mechanismBigMerchantSearchAdapter.addData(list);
                                    mechanismBigMerchantSearchAdapter.notifyDataSetChanged();

                                    // Lets the owner react to the cart after the change, for
                                    // example by recomputing totals from the rows passed in.
                                    if (buttonInterface != null) {
                                        buttonInterface.checkData(ShopCarMechanismBigMerchantSearchAdapter.this.getData());
                                    }

                                }
                            } else {
                                // The failure toast uses the success style, as it does in
                                // deleteShoppingCarOne.
                                Toasty.success(ctx, "操作失败").show();
                            }
                        } else {
                            Toasty.success(ctx, "操作失败").show();
                        }
                    }

                    // On network error only the wait dialog is closed; neither list changes and no
                    // message is shown.
                    @Override
                    public void onError(Response<String> response) {
                        //关闭弹窗
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // The blocking wait dialog appears before the request is sent, so further taps
                    // are covered while the request is in flight.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ctx, "操作中");
                    }
                });
    }
}
