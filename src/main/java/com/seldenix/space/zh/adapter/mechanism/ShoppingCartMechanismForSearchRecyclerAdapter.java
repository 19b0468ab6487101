/*
 * Shows the items of a mechanism's shopping cart as RecyclerView rows, each with a picture, a
 * name, a unit, a point price, a stock label and a plus/minus quantity control. A tap on the
 * quantity field opens an input dialog, and the plus and minus buttons work directly. Each of
 * these paths sends a signed GET request through setShoppingCarSimple. On a successful reply the
 * local list is updated, with a row removed when its count drops to 0, and the same product's
 * count is copied into the linked search adapter's data. Both adapters then refresh, and the whole
 * list is passed to the registered callback. Call addData and setSearchAdapter before any quantity
 * change, because the success path reads both the list and the search adapter.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismSearchDataBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismShopDataBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCartMechanismForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder> {

    int type = 1;
    Context ctx;
    String TAG = this.getClass().getName();
    /**
     * Static, so one callback is shared by every instance of this adapter, and the most recent
     * registration replaces any earlier one. It is invoked after every server reply that carries
     * result code 1001.
     */
    private static ButtonInterfaceCallbackMechanismSmallMerchantBuying buttonInterfaceCallbackMechanismSmallMerchantBuying;
    /**
     * Holds the list given to addData itself, not a copy, so removals, count updates and
     * clearAllData also change the caller's list.
     */
    private List<MechanismShopDataBean> miniShopDataBeanList;
    IInputChangListener iInputChangListener;

    /**
     * Its search results are kept in step with this cart's quantities after each successful edit,
     * and that happens without a second request.
     */
    private MechanismGoodSearchAdapter miniGoodSearchAdapter=null;

    public ShoppingCartMechanismForSearchRecyclerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * 創建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // as well would add the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shopping_cart_mini_for_search, parent, false);
        ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder viewHolder = new ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder(view);
        // Each new holder overwrites the parent's tag, so the tag always points at the holder
        // created last.
        parent.setTag(viewHolder);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder holder, int position) {
        MechanismShopDataBean getMiniShopDataBeanByPositon = miniShopDataBeanList.get(position);
        // Joins description and unit with a slash, e.g. "500g" and "bag" give "500g/bag". The
        // result always contains "/", so the emptiness check below never skips the set.
        String unit = getMiniShopDataBeanByPositon.getProduct_UnitDescription()+"/"+getMiniShopDataBeanByPositon.getProduct_Unit();
        if (!StringUtils.isEmpty(unit)) {
            holder.tv_description.setText(unit);
        }
        String productName = getMiniShopDataBeanByPositon.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tvShoppingCartName.setText(productName + "");
        }
        String pic = getMiniShopDataBeanByPositon.getImgPath();
        if (!StringUtils.isEmpty(pic)) {
            // The default image is shown while loading and again if loading fails.
            RequestOptions options = new RequestOptions().error(R.mipmap.default_200_200)
                    .placeholder(R.mipmap.default_200_200).fitCenter();

            Glide.with(ctx).load(pic).apply(options).into(holder.ivShoppingCartPic);
        }


        // Prefixing the point value with an empty string turns it into text; the fallback label is
        // used only when that text is empty.
        String tempSj = "" + miniShopDataBeanList.get(position).getCurrencyPoint();
        if (tempSj != null && tempSj.length() > 0) {
            holder.tvShoppingCartBlance.setText("" + tempSj);
        } else {
            holder.tvShoppingCartBlance.setText("未知");
        }
        // A flag of 1 gives the "备货中" label; any other value gives "正常".
        String is_stock_product = miniShopDataBeanList.get(position).getIsStockProduct()==1?"备货中":"正常";
        holder.tv_shopping_order_available_qty.setText(is_stock_product);
        int number = miniShopDataBeanList.get(position).getProductNum();

            holder.add_sub_shopping_car.setCurrentNumber(number);
            // The bound position is stored on the control, and the button and dialog handlers read
            // it back so they act on the row as last bound.
            holder.add_sub_shopping_car.setTag(position);
            // Because the field cannot take focus, the keyboard cannot edit it; a tap opens the
            // quantity dialog instead.
            holder.add_sub_shopping_car.getEtInput().setFocusable(false);
            holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(ctx);
                    final ShowShoppingCartInputDialog dialog = builder.create();
                    dialog.show();
                    // Unlike the bind step, this joins description and unit with no separator,
                    // e.g. "500gbag", and writes it over the row's description.
                    String unit = miniShopDataBeanList.get(position).getProduct_UnitDescription()+miniShopDataBeanList.get(position).getProduct_Unit();
                    if (!StringUtils.isEmpty(unit)) {
                        holder.tv_description.setText(unit);
                    }

                    // The dialog's stepper starts from the number the row currently shows.
                    builder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                    final AddSubUtils2 add_sub_shopping_car_show = builder.getAdd_sub_shopping_car_show();
                    if (add_sub_shopping_car_show != null) {
                        String available_qty = miniShopDataBeanList.get(position).getProductNum() + "";
                        if (!StringUtils.isEmpty(available_qty)) {
                            // Passes the item's stored ProductNum to setBuyMax. The string built
                            // from an int always parses, so the emptiness check never blocks it.
                            add_sub_shopping_car_show.setBuyMax(Integer.parseInt(available_qty));
                        }

                    }


                    builder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The dialog is dismissed before the number is checked, so a value of
                            // 0 closes it without sending anything.
                            int number = builder.getAdd_sub_shopping_car_show().getNumber();
                            if (number > 0) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                String ids = miniShopDataBeanList.get(position).getSysNo() + "";

                                if (!StringUtils.isEmpty(ids)) {
                                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) ctx.getApplicationContext();
                                    // The cast requires the application to hold a
                                    // MechanismLoginReturnBean as its mechanism info; any other
                                    // object makes the cast fail.
                                    String sysno = ((MechanismLoginReturnBean) applicationContext.getMechanismInfo()).getOrganSysNo() + "";
                                    type=3;
                                    // Reads the position from the control's tag rather than the
                                    // captured bind position.
                                    int Temp_positoin = (int) holder.add_sub_shopping_car.getTag();
                                    // Type "3" sends the absolute number chosen in the dialog.
                                    setShoppingCarSimple(sysno, ids, number, Temp_positoin, "3");
                                }

                            }
                        }
                    });
                }
            });


            // The plus button sends the shown number plus one with Type "1". For example, a row
            // showing 2 sends Number 3. Nothing is sent when the shown number is 0 or less. The
            // row does not change here: the list takes the new count only after a successful
            // reply, and then notifyDataSetChanged rebinds it.
            holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = holder.add_sub_shopping_car.getNumber();

                    if (number > 0) {

                        int positon = (int) holder.add_sub_shopping_car.getTag();
                        String ids = miniShopDataBeanList.get(positon).getSysNo() + "";
                        int originShoppingCarSum =miniShopDataBeanList.get(position).getProductNum();
                        if (!StringUtils.isEmpty(ids)) {
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication) ctx.getApplicationContext();
                            String sysno = ((MechanismLoginReturnBean) applicationContext.getMechanismInfo()).getOrganSysNo() + "";
                            number++;
                            setShoppingCarSimple(sysno, ids, number, positon, "1");

                        }

                    }

                }
            });


            holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the number the control shows now, not the stored ProductNum.
                    int number = holder.add_sub_shopping_car.getNumber();
                    // The minus button takes the organ number from the mechanism login info, as do
                    // the plus button and the dialog.
                    MechanismLoginReturnBean loginReturnBean = (MechanismLoginReturnBean) (((SwapSpaceApplication) ctx.getApplicationContext()).getMechanismInfo());
                    String sysno = loginReturnBean.getOrganSysNo() + "";


                    int positon = (int) holder.add_sub_shopping_car.getTag();
                    String ids = miniShopDataBeanList.get(positon).getSysNo() + "";
                    int originShoppingCarSum =miniShopDataBeanList.get(position).getProductNum();
                    // Above 1, one less is sent with Type "3". For example, 3 sends Number 2. An
                    // empty product id shows a warning instead.
                    if (number > 1) {
                        if (!StringUtils.isEmpty(ids)) {

                            number--;
                            setShoppingCarSimple(sysno, ids, number, positon, "3");

                        } else {
                            Toasty.warning(ctx, "商品编号为空").show();
                        }
                    } else if (number == 1) {
                        number--;
                        setShoppingCarSimple(sysno, ids, number, positon, "3");

                    }

                }
            });




        holder.itemView.setTag(position);

    }


    /**
     * 获得数据条数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows, so the list may still be unset when the
        // RecyclerView first asks.
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            return miniShopDataBeanList.size();
        } else {
            return 0;
        }
    }


    /**
     * Finds each row's views once, when the row is inflated, so rebinding can reuse them without
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llShoppingCart;
        ImageView ivShoppingCartPic;
        TextView tv_description;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        public AddSubUtils2 add_sub_shopping_car;
        TextView tv_shopping_order_available_qty;

        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = itemView.findViewById(R.id.ll_shopping_cart);
            ivShoppingCartPic = itemView.findViewById(R.id.iv_shopping_cart_pic);
            tv_description = itemView.findViewById(R.id.tv_description);
            tvShoppingCartName = itemView.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = itemView.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = itemView.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = itemView.findViewById(R.id.tv_shopping_order_available_qty);
        }



    }


    public void buttonSetOnclickMerchantSmallMerchant(ButtonInterfaceCallbackMechanismSmallMerchantBuying buttonInterfaceCallbackMechanismSmallMerchantBuying) {
        // Because the target field is static, this call also replaces the callback for every other
        // instance.
        this.buttonInterfaceCallbackMechanismSmallMerchantBuying = buttonInterfaceCallbackMechanismSmallMerchantBuying;
    }

    public interface ButtonInterfaceCallbackMechanismSmallMerchantBuying {

        /**
         * Receives each cart item keyed by its index in the list, in list order, as built by
         * getCheckData2.
         */
        public void checkData(LinkedHashMap<Integer, MechanismShopDataBean> miniCCheckData);

    }

    //view中有控件的数值改变时的监听器
    public void setChangeValueListener(IInputChangListener listener) {
        this.iInputChangListener = listener;
    }


    /**
     * 设置数据
     *
     * @param beans
     */
    public void addData(List<MechanismShopDataBean> beans) {
        // Stores the reference and redraws every row. Passing null makes getItemCount return 0.
        this.miniShopDataBeanList = beans;
        notifyDataSetChanged();
    }



    /**
     * Returns the same list the adapter edits, so changes made through it show after the next
     * refresh.
     */
    public List<MechanismShopDataBean> getData(){
       return miniShopDataBeanList;
    }

    public LinkedHashMap<Integer, MechanismShopDataBean> getCheckData2() {
        MechanismShopDataBean miniShopDataBean = null;
        // A LinkedHashMap keeps insertion order, so the keys run 0, 1, 2 … in list order. A null
        // or empty list gives an empty map.
        LinkedHashMap<Integer, MechanismShopDataBean> checkData = new LinkedHashMap<>();
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                miniShopDataBean = miniShopDataBeanList.get(i);
                checkData.put(i, miniShopDataBean);
            }

        }

        return checkData;
    }


    public String getSysTimeyymmddhhmmss() {
        Date dt = new Date();
        // Produces 14 digits, year through second, in the device's time zone, for the common
        // request parameters.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleFormat.format(dt);
    }

    public void setSearchAdapter(MechanismGoodSearchAdapter miniGoodSearchAdapter){
        this.miniGoodSearchAdapter = miniGoodSearchAdapter;
    }

    /**
     * 清空所有数据
     */
    public void clearAllData() {
        // Clears the list in place. That also empties the caller's list, since both share one
        // reference, and nothing happens while no list is set.
        if (miniShopDataBeanList != null) {
            this.miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }

    }
    /**
     * numberTemp is the new absolute count, where 0 means remove the item, and Temp_positoin is
     * the row to update. Type "1" is used by the plus button; "3" is used by the minus button and
     * the dialog.
     */
    private void setShoppingCarSimple(String sysno, String ids, final int numberTemp, final int Temp_positoin, final String type) {
        String url = UrlUtils.API_EDITORGANSMALLPRODUCTSHOPCAR;
        Map<String, String> texts = new HashMap<>();


        Map param = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        // The common parameters are added first, so the four keys put next replace any of the same
        // name.
        texts.putAll(param);


        texts.put("Number", numberTemp + "");
        texts.put("OrganId", sysno);
        texts.put("Product", ids);
        texts.put("Type", type);

        // The signature is computed over every parameter before "sign" is added, so it is not part
        // of its own input.
        String sign = SingUtils.getSing(texts, ctx.getApplicationContext());
        texts.put("sign", sign);

        OkGo.<String>get(url)//
                .params(texts)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();
                        String data = response.body();
                        NetWorkApiBean apiBean = JSON.parseObject(data, NetWorkApiBean.class);
                        // Two codes must both match for the change to apply: the outer result code
                        // must be 1001, and the JSON text in content must carry a "code" of "1".
                        if (apiBean.getResult().getCode() == 1001) {
                            String content = apiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String code = jsonObject.getString("code");


                            if (!StringUtils.isEmpty(code) && code.equals("1")) {
                                int deletePositon=-1;
                                // For a removal, the loop has no break, so the last row whose
                                // SysNo matches the id wins. The actual removal waits until the
                                // search data has been synced.
                                if(numberTemp==0){
                                    for(int i=0;i<miniShopDataBeanList.size();i++){
                                        String  sysNo= miniShopDataBeanList.get(i).getSysNo()+"";
                                        if(sysNo.equals(ids)){
                                            deletePositon=i;
                                        }
                                    }

                                }else {
                                    //数据刷新
                                    MechanismShopDataBean miniShopDataBean = miniShopDataBeanList.get(Temp_positoin);
                                    miniShopDataBean.setProductNum(numberTemp);
                                    // For any other number, only the count at the tagged position
                                    // changes; the row stays in place.
                                    miniShopDataBeanList.set(Temp_positoin, miniShopDataBean);
                                }

                                //搜索框搜索数据 不用网络请求进行改动 状态
                                ArrayList<MechanismSearchDataBean> mechanismSearchData=miniGoodSearchAdapter.getMiniSearchData();

                                // When both lists have items, the first search item with the same
                                // SysNo takes the new count, which is 0 on removal.
                                if(miniShopDataBeanList!=null && miniShopDataBeanList.size()>0 && mechanismSearchData!=null && mechanismSearchData.size()>0) {

                                    for(int i=0;i<mechanismSearchData.size();i++){
                                        String searchSysNo = mechanismSearchData.get(i).getSysNo()+"";
                                        boolean bl2= !StringUtils.isEmpty(ids);
                                        boolean bl3= !StringUtils.isEmpty(searchSysNo);
                                        if(bl2 && bl3&& ids.equals(searchSysNo)){
                                            MechanismSearchDataBean temp = mechanismSearchData.get(i);
                                            if(temp!=null) {
                                                if(numberTemp==0) {
                                                    temp.setProductNum(0);
                                                    mechanismSearchData.set(i, temp);
                                                }else {
                                                    temp.setProductNum(numberTemp);
                                                    mechanismSearchData.set(i, temp);
                                                }
                                                break;
                                            }
                                        }
                                    }


                                    // The row is removed only after the search sync, and only when
                                    // the found index is within bounds.
                                    if(miniShopDataBeanList!=null && miniShopDataBeanList.size()>0 ) {
                                        //删除本购物车数据
                                        if(deletePositon>=0 && deletePositon<miniShopDataBeanList.size()){
                                            miniShopDataBeanList.remove(deletePositon);
                                        }
                                    }
                                    //数据源刷新
                                    notifyDataSetChanged();

                                    //刷新查询购物车数据
                                    miniGoodSearchAdapter.addMonitorData(mechanismSearchData);
                                   miniGoodSearchAdapter.notifyDataSetChanged();
                                }else {
                                    //查询购物车数量数据刷新
                                    for(int i=0;i<mechanismSearchData.size();i++){
                                        String searchSysNo = mechanismSearchData.get(i).getSysNo()+"";

                                        boolean bl2= !StringUtils.isEmpty(ids);
                                        boolean bl3= !StringUtils.isEmpty(searchSysNo);

                                        if(bl2 && bl3&& ids.equals(searchSysNo)){
                                            MechanismSearchDataBean temp = mechanismSearchData.get(i);
                                            if(temp!=null) {
                                                if(numberTemp==0){
                                                    temp.setProductNum(0);
                                                    mechanismSearchData.set(i, temp);
                                                }


                                                break;
                                            }

                                        }

                                    }
                                    if(deletePositon>=0 && deletePositon<miniShopDataBeanList.size()){
                                        miniShopDataBeanList.remove(deletePositon);
                                    }
                                    notifyDataSetChanged();
                                    // 查询购物车 数据刷新
                                    miniGoodSearchAdapter.addMonitorData(mechanismSearchData);
                                    miniGoodSearchAdapter.notifyDataSetChanged();
                                }



                            } else {
                                // A reply with outer code 1001 but an inner code other than "1"
                                // shows "操作失败" and leaves both lists unchanged.
                                Toasty.success(ctx, "操作失败").show();
                            }


                            //数据刷新
                            if (buttonInterfaceCallbackMechanismSmallMerchantBuying != null) {
                                buttonInterfaceCallbackMechanismSmallMerchantBuying.checkData(getCheckData2());
                            }
                        } else {
                            Toasty.success(ctx, "操作失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On a network error only the wait dialog closes. The lists are untouched,
                        // so the rows keep their previous counts.
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed in onSuccess or onError, so the
                        // user cannot tap again mid-request.
                        WaitDialog.show(ctx, "操作中");
                    }
                });


    }

}
