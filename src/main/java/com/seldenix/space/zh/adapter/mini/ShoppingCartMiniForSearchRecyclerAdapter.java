/*
 * Lists cart items from a caller-supplied list of MiniShopDataBean, each row showing name, unit
 * text, picture, cb value, stock state and a plus/minus stepper. Plus, minus and the quantity
 * dialog each send a signed GET to the same cart endpoint through setShoppingCarSimple or
 * setShoppingCar. When the response carries code 1001 and content "true", the matching cart
 * entry's count is updated or the entry removed, the linked search adapter's show number is set to
 * match, and the lists are redrawn. addData supplies the list before rows bind, and the stepper
 * paths read the search adapter set by setSearchAdapter.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import io.dcloud.H591BDE87.bean.mini.MiniSearchDataBean;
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

public class ShoppingCartMiniForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartMiniForSearchRecyclerAdapter.ViewHolder> {
    /**
     * Receives the whole cart snapshot after each plus, minus or delete succeeds; the field is
     * static, so it is shared by every instance of this adapter and the latest buttonSetOnclick
     * call wins.
     */
    private static ButtonInterface buttonInterface;
    IInputChangListener iInputChangListener;
    Context ctx;
    /**
     * Backing rows, held by reference from addData, so edits made here and edits made to the
     * caller's list are the same edits; null until addData runs.
     */
    private List<MiniShopDataBean> miniShopDataBeanList;
    int pos = -1;
    /**
     * Search adapter whose items get their show number synced after each cart change; set through
     * setSearchAdapter and null until then.
     */
    private MiniGoodSearchAdapter miniGoodSearchAdapter = null;

    public ShoppingCartMiniForSearchRecyclerAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Empties the list in place rather than dropping it, so the list the caller handed to addData
     * is emptied as well; nothing happens while no list has been set.
     */
    public void clearAllData() {
        if (miniShopDataBeanList != null) {
            miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_recycler_layout_shopping_cart_mini_for_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The parent's tag is overwritten on each inflation, so it holds only the most recently
        // created holder.
        parent.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Builds the unit text, for example description "12" and unit "pcs" giving "12/pcs".
        String description = miniShopDataBeanList.get(position).getProduct_UnitDescription() + "/" + miniShopDataBeanList.get(position).getProduct_Unit();
        if (!StringUtils.isEmpty(description)) {
            holder.tv_description.setText(description);
        }
        String title = miniShopDataBeanList.get(position).getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.tvShoppingCartName.setText(title);
        }
        // The picture path is the base constant, then the item's SysNo, then a fixed file name, so
        // SysNo 42 gives the base plus "42/AppPic/1.jpg"; fitCenter scales it inside the image
        // view without cropping.
        String url = UrlUtils.SHOPPING_CART_PIC + miniShopDataBeanList.get(position).getSysNo() + "/AppPic/1.jpg";
        if (!StringUtils.isEmpty(url)) {
            RequestOptions options2 = new RequestOptions().fitCenter();
            Glide.with(ctx).load(url).apply(options2).into(holder.ivShoppingCartPic);
        }
        // Concatenating with "" turns the value into a string whatever its type.
        String cb = miniShopDataBeanList.get(position).getCb() + "";
        if (cb != null && cb.length() > 0) {
            holder.tvShoppingCartBlance.setText(cb + "");
        }
        //判断可售数量
        int isR = miniShopDataBeanList.get(position).getIsR(); //0 正常 1 备货状态
        String qty = "正常";
        // Only isR equal to 1 shows the stocking label; 0 and every other value fall back to the
        // normal label.
        if (isR == 1) { //备货
            qty = "备货中";
        } else {
            qty = "正常";
        }
        holder.tv_shopping_order_available_qty.setText(qty);
        //点击数量输入框时可以输入具体的数字
        int count = miniShopDataBeanList.get(position).getCount();
        // The stepper shows the stored count, and the row index goes into its tag so the plus and
        // minus handlers can find the item again.
        holder.add_sub_shopping_car.setCurrentNumber(count);
        holder.add_sub_shopping_car.setTag(position);
        // Making the input non-focusable keeps the soft keyboard from opening, so a tap reaches
        // the click listener below and opens the quantity dialog instead.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        // The listener is replaced on every bind, so it always acts on the position captured for
        // this binding.
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数量输入框对话框
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                // This text joins description and unit without a slash, so "12" and "pcs" shows as
                // "12pcs" once the dialog has been opened.
                String description = miniShopDataBeanList.get(position).getProduct_UnitDescription() + miniShopDataBeanList.get(position).getProduct_Unit();
                if (!StringUtils.isEmpty(description)) {
                    holder.tv_description.setText(description);
                }
                // The dialog's stepper starts from the row's current number and is capped at the
                // item's getAllNumber value.
                int currentNumber = holder.add_sub_shopping_car.getNumber();
                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                add_sub_shopping_car_show.setCurrentNumber(currentNumber); //设置输入框的数量
                if (add_sub_shopping_car_show != null) {
                    String allNumber = miniShopDataBeanList.get(position).getAllNumber() + "";
                    if (!StringUtils.isEmpty(allNumber)) {
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(allNumber)); //设置最大数量
                    }
                }
                //对话框取消按钮
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                //对话框确认按钮
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                        // The dialog's number is sent as the new absolute quantity, not as a
                        // difference; 0 or less is refused with a minimum-of-one warning and no
                        // request is made.
                        int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        if (number > 0) {
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                            String sysNo = miniShopDataBeanList.get(position).getSysNo() + "";
                            if (!StringUtils.isEmpty(sysNo)) {
                                // The store number comes from the logged-in merchant held by the
                                // application object; the request goes out only when the product
                                // SysNo string is non-empty.
                                String storeSysno = ((SwapSpaceApplication) ctx.getApplicationContext()
                                        .getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
                                setShoppingCar(storeSysno, sysNo, number, miniShopDataBeanList.get(position));
                            }
                        } else {
                            Toasty.warning(ctx, "最小购买数量为1个").show();
                        }
                    }
                });
            }
        });
        //购物车中当前商品加1
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus sends the shown number plus one as the new absolute quantity, so a shown 3
                // requests 4; the row index is read back from the stepper's tag set during
                // binding, and nothing is sent when the shown number is 0 or less.
                int number = holder.add_sub_shopping_car.getNumber();
                if (number > 0) {
                    int ij = (int) holder.add_sub_shopping_car.getTag();
                    String sysNo = miniShopDataBeanList.get(ij).getSysNo() + "";
                    int count = miniShopDataBeanList.get(position).getCount();
                    if (!StringUtils.isEmpty(sysNo)) {
                        String storeSysno = ((SwapSpaceApplication) ctx.getApplicationContext()
                                .getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
                        setShoppingCarSimple(storeSysno, sysNo, number + 1, ij);
                    }
                }
            }
        });
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //购物车对当前商品-1
                // Minus picks among cases: shown 2 or more with stored count 2 or more sends
                // number minus one (shown 3 requests 2); shown 2 or more with stored count below 2
                // only warns; shown exactly 1 sends -1, which the success handler treats as
                // removal; shown 0 or less does nothing.
                int number = holder.add_sub_shopping_car.getNumber();
                String storeSysno = ((SwapSpaceApplication) ctx.getApplicationContext()
                        .getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno() + "";
                int ij = (int) holder.add_sub_shopping_car.getTag();
                String sysNo = miniShopDataBeanList.get(ij).getSysNo() + "";
                int count = miniShopDataBeanList.get(position).getCount();
                if (number >= 2) {
                    if (count < 2) {
                        Toasty.warning(ctx, "最小数量为1").show();
                    } else {
                        if (!StringUtils.isEmpty(sysNo)) {
                            setShoppingCarSimple(storeSysno, sysNo, number - 1, ij);
                        } else {
                            Toasty.warning(ctx, "商品编号为空").show();
                        }
                    }
                } else {
                    if (number == 1) {
                        //数量为1时再减去则删除该商品
                        setShoppingCarSimple(storeSysno, sysNo, -1, ij);
                    }
                }
            }
        });
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when addData has not run or gave an empty list, so onBindViewHolder is never
        // reached with a null list.
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            return miniShopDataBeanList.size();
        }
        return 0;
    }

    /**
     * Stores into the static field, so this listener is seen by every instance.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    //添加数据
    public void addData(List<MiniShopDataBean> miniShopDataBeanList) {
        // The caller's list is kept by reference, not copied, so later changes the caller makes
        // show up here. The whole list is re-notified.
        this.miniShopDataBeanList = miniShopDataBeanList;
        // Both branches notify, so a null list also redraws and getItemCount then reports zero
        // rows.
        if (miniShopDataBeanList != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list rather than a copy; changes made through it are not shown
     * until the adapter is notified.
     */
    public List<MiniShopDataBean> getData() {
        return miniShopDataBeanList;
    }

    //获取所有数据
    public LinkedHashMap<Integer, MiniShopDataBean> getCheckData2() {
        // Keys are list positions 0 to size minus one in order, so a three-item cart maps 0, 1 and
        // 2 to its items; an unset or empty list gives an empty map.
        LinkedHashMap<Integer, MiniShopDataBean> totaDatas = new LinkedHashMap<>();
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                totaDatas.put(i, miniShopDataBeanList.get(i));
            }
        }
        return totaDatas;
    }

    /**
     * Formats the current moment as 14 digits, year through second, in the device's default time
     * zone; it feeds the common request parameters.
     */
    public String getSysTimeyymmddhhmmss() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(d);
    }

    /**
     * Holds the views looked up once per inflated row so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvShoppingCartName, tvShoppingCartBlance
                , tv_description, tv_shopping_order_available_qty;
        ImageView ivShoppingCartPic;
        ImageView ivShoppingCartEdit;
        public AddSubUtils2 add_sub_shopping_car;
        public LinearLayout llShoppingCart;

        public ViewHolder(@NonNull View itemView) {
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

    /**
     * Used by the quantity dialog: sends the absolute number for one product and on success
     * updates counts in both lists; unlike setShoppingCarSimple it does not call buttonInterface.
     */
    private void setShoppingCar(String storeSysno, String sysNo, int number, MiniShopDataBean
            miniShopDataBean) {
        Map<String, String> maps = new HashMap<>();
        // Common parameters are built from the current timestamp, and the three cart fields are
        // added before signing because the signature is computed over the map as it stands, so any
        // parameter put after the sign line would not be covered.
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("StoreSysNo", storeSysno);
        maps.put("ProductSysNo", sysNo);
        maps.put("Number", number + "");
        //签名
        maps.put("sign", SingUtils.getSing(maps, ctx.getApplicationContext()));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(maps);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // The wait dialog opened in onStart is closed here and in onError.
                WaitDialog.dismiss();
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only result code 1001 together with content exactly "true" counts as success;
                // any other code or content shows the failure toast and leaves both lists
                // unchanged.
                if (networkApiBean.getResult().getCode() == 1001) {//成功
                    String content = networkApiBean.getContent();
                    if (!StringUtils.isEmpty(content) && content.equals("true")) {//操作成功
                        //刷新购物车的数据
                        List<MiniShopDataBean> shopDataBeans = miniShopDataBeanList; //获取所有购物车数据

                        List<MiniShopDataBean> showDataBeansx = miniShopDataBeanList; //要显示的购物车数据
                        // Every cart entry whose SysNo string equals sysNo gets the new count;
                        // addData then receives the same list, so it only re-notifies.
                        if (showDataBeansx != null && showDataBeansx.size() > 0) {
                            for (int i = 0; i < showDataBeansx.size(); i++) {
                                MiniShopDataBean showDataBean = showDataBeansx.get(i);
                                String showSysNo = showDataBean.getSysNo() + "";
                                if (!StringUtils.isEmpty(showSysNo) && showSysNo.equals(sysNo)) {
                                    showDataBean.setCount(number);
                                    showDataBeansx.set(i, showDataBean);
                                }
                            }
                            addData(showDataBeansx);
                            //重新刷新数据
                            notifyDataSetChanged();
                        }
                        //刷新搜索列表的数据
                        if (miniGoodSearchAdapter != null) {
                            List<MiniSearchDataBean> searchDataBeanList = miniGoodSearchAdapter.getMiniSearchData();
                            if (searchDataBeanList != null && searchDataBeanList.size() > 0) {
                                for (int i = 0; i < searchDataBeanList.size(); i++) {
                                    MiniSearchDataBean searchDataBean = searchDataBeanList.get(i);
                                    if (searchDataBean != null) {
                                        String searchSysNo = searchDataBean.getSysNo() + "";
                                        if (!StringUtils.isEmpty(searchSysNo) && searchSysNo.equals(sysNo)) {
                                            // Only the first matching search item changes: -1 sets
                                            // its show number to 0, any other number sets it to
                                            // that number, and the loop stops; the list then goes
                                            // back through addMonitorData.
                                            if (number == -1) { //设置显示数量为0
                                                searchDataBean.setShowNumber(0);
                                                searchDataBeanList.set(i, searchDataBean);
                                                break;
                                            } else {
                                                searchDataBean.setShowNumber(number);
                                                searchDataBeanList.set(i, searchDataBean);
                                                break;
                                            }
                                        }
                                    }
                                }
                                //更新显示数量，刷新数据
                                miniGoodSearchAdapter.addMonitorData(searchDataBeanList);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        Toasty.success(ctx, "操作失败").show();
                    }
                } else {
                    Toasty.success(ctx, "操作失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network or HTTP failure closes the wait dialog and shows a message dialog; no
                // list is changed.
                MessageDialog.show(ctx, "", "\n网络不佳，操作失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog appears before the request goes out, so it covers the whole
                // round trip.
                WaitDialog.show(ctx, "操作中");
            }
        });
    }

    /**
     * setShoppingCarSimple reads this adapter on success, so it needs to be set before the stepper
     * is used.
     */
    public void setSearchAdapter(MiniGoodSearchAdapter miniGoodSearchAdapter) {
        this.miniGoodSearchAdapter = miniGoodSearchAdapter;
    }

    //购物车中加减操作，删除商品操作
    private void setShoppingCarSimple(String storeSysno, String sysNo, int number, int possition) {
        // Builds the same signed parameter set as setShoppingCar; number is the new absolute
        // quantity, or -1 to remove the product.
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("StoreSysNo", storeSysno);
        maps.put("ProductSysNo", sysNo);
        // number 为 -1 时删除该商品
        maps.put("Number", number + "");
        //签名
        maps.put("sign", SingUtils.getSing(maps, ctx.getApplicationContext()));
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(maps);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (networkApiBean.getResult().getCode() == 1001) {//成功
                    String content = networkApiBean.getContent();
                    if (!StringUtils.isEmpty(content) && content.equals("true")) {//操作成功
                        //要删除的对象的位置
                        int delIndex = -1;
                        // For -1 the loop records the last cart index whose SysNo matches, so a
                        // match at index 2 of four gives delIndex 2; the removal waits until the
                        // search list has been updated.
                        if (number == -1) {
                            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                                String datasysno = miniShopDataBeanList.get(i).getSysNo() + "";
                                if (datasysno.equals(sysNo)) {
                                    delIndex = i;
                                }
                            }
                        } else { //修改当前的数量
                            // Otherwise the count is written at the row index passed in rather
                            // than found by SysNo, so it relies on that index still pointing at
                            // the same item.
                            MiniShopDataBean dshowDatass = miniShopDataBeanList.get(possition);
                            dshowDatass.setCount(number);
                            miniShopDataBeanList.set(possition, dshowDatass);
                        }
                        java.util.List<MiniSearchDataBean> miniSearchDataBeans = miniGoodSearchAdapter.getMiniSearchData(); //原始要显示的数据
                        if (miniSearchDataBeans != null) {
                            // Only the first search item with a matching non-empty SysNo changes:
                            // -1 clears its show number to 0, any other value sets it to the new
                            // quantity.
                            for (int i = 0; i < miniSearchDataBeans.size(); i++) {
                                MiniSearchDataBean showDataBean = miniSearchDataBeans.get(i);
                                String showSysNo = showDataBean.getSysNo() + "";
                                if (!StringUtils.isEmpty(sysNo) && !StringUtils.isEmpty(showSysNo) && sysNo.equals(showSysNo)) {
                                    MiniSearchDataBean dShowDataBean = miniSearchDataBeans.get(i);
                                    if (number == -1) { //取消当前选中状态
                                        if (dShowDataBean != null) {
                                            dShowDataBean.setShowNumber(0);
                                            miniSearchDataBeans.set(i, dShowDataBean); //更新列表数据
                                        }
                                    } else { //修改当前的数字
                                        if (dShowDataBean != null) {
                                            dShowDataBean.setShowNumber(number);
                                            miniSearchDataBeans.set(i, dShowDataBean);
                                        }
                                    }
                                    break;
                                }
                            }
                            // The removal happens only when the cart list is non-empty and
                            // delIndex is inside the current list size.
                            if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0 && delIndex >= 0 && delIndex < miniShopDataBeanList.size()) { //删除显示在购物车的数据
                                miniShopDataBeanList.remove(delIndex);  //删除对象
                            }
                            //刷新购物车的数量
                            notifyDataSetChanged();
                            //之后重新刷新list列表
                            miniGoodSearchAdapter.addMonitorData(miniSearchDataBeans); //更新状态数据
                            // The search list is redrawn after addMonitorData; this whole block,
                            // including the cart removal, runs only when the search adapter
                            // returns a non-null list.
                            miniGoodSearchAdapter.notifyDataSetChanged(); //刷新
                            // The snapshot is built after the removal, so a deleted item is
                            // already absent from the map handed to the listener.
                            if (buttonInterface != null) {
                                buttonInterface.checkData(getCheckData2());
                            }
                        }
                    } else {
                        Toasty.success(ctx, "操作失败").show();
                    }
                } else {
                    Toasty.success(ctx, "操作失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ctx, "", "\n网络不佳，操作失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ctx, "操作中");
            }
        });
    }

    /**
     * Callback that receives the cart rows keyed by position after each plus, minus or delete
     * succeeds.
     */
    public interface ButtonInterface {
        void checkData(LinkedHashMap<Integer, MiniShopDataBean> getCheckData2);
    }
}
