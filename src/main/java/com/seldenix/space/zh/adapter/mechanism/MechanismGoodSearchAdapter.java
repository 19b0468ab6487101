/*
 * Binds product search results into rows that show a stock label, unit text, a price label with
 * its point value and an image, each with a plus/minus quantity stepper and a tap-to-type quantity
 * dialog. Every quantity change goes through setShoppingCar. It signs a GET request with the
 * organisation id from the application object, the product id, a step and an operation code. On a
 * successful reply it mirrors the change in the cart adapter given to the constructor by updating,
 * adding or removing that product's row. It then writes the new count into the matching search
 * row, redraws, and hands the search list to the static ButtonInterfaceCallBack. The wait dialog
 * opens when a request starts and closes on success or error.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismSearchDataBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismShopDataBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 搜索如果是库存商品显示
 */
public class MechanismGoodSearchAdapter extends BaseLoadAdapter {
    /**
     * Log tag used when a new cart row is created from a search result.
     */
    String TAG = this.getClass().getName();
    Context ctx;

    /**
     * Receives load-more requests from LoadingMore; when it is null, paging does nothing.
     */
    ILoadMoreListener listener;
    /**
     * Cart adapter shared with the screen; successful cart edits are mirrored into its data. When
     * it is null that mirroring is skipped, but the search rows are still updated.
     */
    ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;
    /**
     * Operation code of the last stepper or dialog action by any row: 1 for plus, 2 for minus, 3
     * for a typed amount. It is sent as the Type parameter, and the minus-at-zero path sends
     * whatever value it holds at that moment.
     */
    int type = 1;

    /**
     * Keeps the search list in the inherited list field. getMiniSearchData later casts it to
     * ArrayList, so the list passed here must be an ArrayList.
     */
    public MechanismGoodSearchAdapter(Context context, ILoadMoreListener listener, List<MechanismSearchDataBean> list, ShoppingCartMechanismForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter) {
        this.ctx = context;
        this.listener = listener;
        this.list = list;
        this.shoppingCartMiniRecyclerAdapter = shoppingCartMiniRecyclerAdapter;
    }

    /**
     * Returns the adapter's own list object through a cast, not a copy, so callers see later count
     * updates. It throws ClassCastException if the list is some other List type.
     */
    public ArrayList<MechanismSearchDataBean> getMiniSearchData() {
        ArrayList<MechanismSearchDataBean> miniSearchDataBeanArrayList = (ArrayList<MechanismSearchDataBean>) list;
        return miniSearchDataBeanArrayList;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        MiniSearchViewHolder viewHolder = new MiniSearchViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_recycler_layout_search_list_for_merchant, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MiniSearchViewHolder viewHolder = (MiniSearchViewHolder) holder;
        // Rows are read by position from the inherited list, which addMonitorData can replace.
        final MechanismSearchDataBean miniSearchDataBean = (MechanismSearchDataBean) list.get(position);

        String name = miniSearchDataBean.getProductName();

        String productType = "正常";
        // isStockProduct 1 shows the "备货中" label; any other value, 0 included, shows "正常".
        int isStockProduct = miniSearchDataBean.getIsStockProduct();
        if (isStockProduct == 1) {
            productType = "备货中";

        } else {

            productType = "正常";
        }

        viewHolder.tv_status.setText(productType);

        String description = miniSearchDataBean.getProduct_UnitDescription();
        String unit = miniSearchDataBean.getProduct_Unit();
        // Unit text is shown as description/unit; for example, a description "500g" and a unit
        // "bag" give "500g/bag".
        String text = description + "/" + unit;

        if (!StringUtils.isEmpty(text)) {
            viewHolder.tv_description.setText(text);

        }
        if (name != null && name.length() > 0) {
            viewHolder.tvAddr.setText(name);
        }

        // Price_PayType picks the label and the point value shown. 1 shows currencyPoint, 2 shows
        // goldenPoint, and any other value shows goldenSpecialPoint. For example, type 3 with
        // goldenSpecialPoint 20 shows "金豆+" and 20.
        int price_PayType = miniSearchDataBean.getPrice_PayType();

        int currencyPoint = miniSearchDataBean.getCurrencyPoint();
        int goldenPoint = miniSearchDataBean.getGoldenPoint();
        int goldenSpecialPoint = miniSearchDataBean.getGoldenSpecialPoint();

        String strcurrencyPoint = "" + currencyPoint;
        String strgoldenPoint = "" + goldenPoint;
        String strgoldenSpecialPoint = "" + goldenSpecialPoint;

        if (price_PayType == 1) {

            viewHolder.tv_name.setText("转换豆");
            if (!StringUtils.isEmpty(strcurrencyPoint)) {
                viewHolder.tvGuardian.setText(strcurrencyPoint);

            }
        } else if (price_PayType == 2) {
            viewHolder.tv_name.setText("金豆");
            if (!StringUtils.isEmpty(strgoldenPoint)) {
                viewHolder.tvGuardian.setText(strgoldenPoint);
            }
        } else {
            viewHolder.tv_name.setText("金豆+");
            if (!StringUtils.isEmpty(strgoldenSpecialPoint)) {
                viewHolder.tvGuardian.setText(strgoldenSpecialPoint);
            }
        }

        // The image is loaded only for a non-empty path, using the shared placeholder and error
        // image from options.
        String head = miniSearchDataBean.getImgPath();
        if (head != null && head.length() > 0) {
            Glide.with(ctx).load(head).apply(options).into(viewHolder.ivMonitorHead);
        }
        // Image taps go to the static callback with the position this row was bound at.
        viewHolder.ivMonitorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonInterface.onProductPicture(position);
            }
        });
        // The count field cannot take focus, so a tap reaches the click listener set below, which
        // opens the quantity dialog instead of editing in place.
        viewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        viewHolder.add_sub_shopping_car.setBuyMin(0);
        // The stepper starts from the count stored on the search row, which setShoppingCar updates
        // after each successful edit.
        viewHolder.add_sub_shopping_car.setCurrentNumber(miniSearchDataBean.getProductNum());
        // Plus asks the server for one more. For example, count 2 sends Number 1 and Type 1, and
        // uses a new total of 3 for the local updates once the reply succeeds.
        viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = viewHolder.add_sub_shopping_car.getNumber();
                if (number >= 0) {//默认从0开始加的
                    int sysNo = miniSearchDataBean.getSysNo();
                    String sysNoStr = "" + sysNo;
                    if (!StringUtils.isEmpty(sysNoStr)) {
                        // The organisation id comes from the logged-in mechanism info held by the
                        // application object. The casts require that object to be a
                        // SwapSpaceApplication whose mechanism info is a MechanismLoginReturnBean.
                        String OrganId = "" + ((MechanismLoginReturnBean) ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getMechanismInfo()).getOrganSysNo();
                        int numberAdd = number + 1;
                        // Stored in the shared field as well, so a later minus at zero on any row
                        // sends it again.
                        type = 1;
                        setShoppingCar(OrganId, sysNoStr, 1, numberAdd, "" + type, miniSearchDataBean);
                    }
                } else {

                    Toasty.warning(ctx, "最小购买数量为1个").show();


                }

            }
        });
        viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = viewHolder.add_sub_shopping_car.getNumber();
                String OrganId = "" + ((MechanismLoginReturnBean) ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getMechanismInfo()).getOrganSysNo();
                int sysNo = miniSearchDataBean.getSysNo();
                String sysNoStr = "" + sysNo;
                // Minus sends step 1 and the new total, for example 2 to 1. At 0 it sends -1 with
                // a total of 0, and the callback then treats that as a removal of the cart row.
                if (number > 0) {

                    if (!StringUtils.isEmpty(sysNoStr)) {
                        // Minus records operation 2, which a following minus at zero would send.
                        type = 2;
                        setShoppingCar(OrganId, sysNoStr, 1, number - 1, "" + type, miniSearchDataBean);
                    }
                } else if (number == 0) {
                    setShoppingCar(OrganId, sysNoStr, -1, 0, "" + type, miniSearchDataBean);
                }

            }
        });
        // Tapping the count opens a dialog whose stepper has a minimum of 1 and starts at the
        // row's current count.
        viewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(1);
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(viewHolder.add_sub_shopping_car.getNumber());
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();

                        }
                    }
                });
                // Confirm sends the typed amount both as Number and as the new total, with Type 3.
                // A count of 0 or less leaves the dialog open and shows the minimum-quantity
                // warning.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();

                        if (number > 0) {

                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();

                            }

                            int sysNo = miniSearchDataBean.getSysNo();
                            String sysNoStr = "" + sysNo;
                            if (!StringUtils.isEmpty(sysNoStr)) {
                                String OrganId = "" + ((MechanismLoginReturnBean) ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).getMechanismInfo()).getOrganSysNo();

                                type = 3;
                                setShoppingCar(OrganId, sysNoStr, number, number, "" + type, miniSearchDataBean);
                            }
                        } else {
                            Toasty.warning(ctx, "最小购买数量为1个").show();

                        }

                    }
                });

            }
        });
        // The bound position is kept as the row view's tag.
        holder.itemView.setTag(position);
    }

    /**
     * Paging hook from BaseLoadAdapter; it forwards to the listener only when one was given.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Replaces the whole list reference rather than appending, then redraws every row. The new
     * list must also be an ArrayList for getMiniSearchData to work.
     */
    public void addMonitorData(List<MechanismSearchDataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Parameter roles differ from their names. type is sent as Number and is -1 for a removal;
     * number1 is the new total applied to local data; number2 is sent as Type. The int parameter
     * type shadows the type field inside this method.
     */
    private void setShoppingCar(final String InstitutionsOwnedBy, final String commodityId, final int type, final int number1, String number2, final MechanismSearchDataBean miniSearchDataBean) {

        Map map = new HashMap();
        // Common request parameters built from the current timestamp go in first, and the four
        // cart fields are added on top of them.
        Map map1 = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(map1);

        map.put("Number", "" + type);
        map.put("OrganId", InstitutionsOwnedBy);
        map.put("Product", commodityId);
        map.put("Type", number2);


        // The signature is computed from the entries already in the map, so it is put in after all
        // the other parameters.
        String sing = SingUtils.getSing(map, ctx.getApplicationContext());
        map.put("sign", sing);
        GetRequest request = OkGo.<String>get(UrlUtils.API_EDITORGANSMALLPRODUCTSHOPCAR)

                .params(map);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // A network error only closes the wait dialog; no message is shown and no local
                // data changes.
                WaitDialog.dismiss();


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Blocks the screen while the cart edit is in flight; onError or onSuccess closes
                // it.
                WaitDialog.show(ctx, "操作中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                WaitDialog.dismiss();
                // Success needs two codes: result code 1001 in the envelope, then code "1" inside
                // the JSON content string. A non-1001 result or an empty content shows the failure
                // toast. A content code other than "1" changes nothing and shows nothing.
                NetWorkApiBean fromJson = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (fromJson.getResult().getCode() == 1001) {
                    String content = fromJson.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsStr = JSONObject.parseObject(content);
                        String success = jsStr.getString("code");
                        if (success.equals("1")) {

                            if (shoppingCartMiniRecyclerAdapter != null) {
                                List<MechanismShopDataBean> list2 = shoppingCartMiniRecyclerAdapter.getData();
                                List<MechanismShopDataBean> list1 = shoppingCartMiniRecyclerAdapter.getData();
                                // isAddNew ends true only when a cart row with this product id is
                                // found, because the loop breaks on that match. False means a new
                                // row may be appended.
                                boolean isAddNew = false;
                                // Index of the matched row when the request is a removal (type
                                // -1); that row is removed after the loop.
                                int tem = -1;
                                if (list1 != null && list1.size() > 0) {

                                    for (int i = 0; i < list1.size(); i++) {
                                        MechanismShopDataBean mechanismShopDataBeanCarData = list1.get(i);
                                        int sysNo = mechanismShopDataBeanCarData.getSysNo();
                                        String sysNoStr = "" + sysNo;
                                        if (!StringUtils.isEmpty(sysNoStr)) {
                                            // Matching compares the cart row's sysNo, as text,
                                            // with the product id string that was sent.
                                            if (sysNoStr.equals(commodityId)) {//如果是同一个商品

                                                if (type == -1) {

                                                    tem = i;

                                                } else {
                                                    // A non-removal with a total of 0 or less drops the
                                                    // row; for example, minus from 1 gives a total of 0.
                                                    // Removing inside the loop does not disturb the
                                                    // iteration because the loop breaks right after.
                                                    if (number1 <= 0) {

                                                        list1.remove(i);
                                                    } else {
                                                        mechanismShopDataBeanCarData.setProductNum(number1);
                                                        list1.set(i, mechanismShopDataBeanCarData);
                                                    }
                                                }
                                                isAddNew = true;
                                                break;
                                            } else {
                                                isAddNew = false;
                                            }
                                        } else {
                                            isAddNew = false;
                                        }
                                    }
                                    // Appends a cart row built from the search result only when no
                                    // row matched and the request was not a removal. For example,
                                    // plus on a product absent from the cart adds it with a count
                                    // of 1.
                                    if (type != -1 && isAddNew == false && list2 != null && list1 != null && list2.size() == list1.size()) {

                                        MechanismShopDataBean miniSearchDataBean1 = new MechanismShopDataBean();
                                        // A removal with no matching row adds nothing here.
                                        miniSearchDataBean1.setProductNum(number1);
                                        miniSearchDataBean1.setCurrencyPoint(miniSearchDataBean.getCurrencyPoint());
                                        miniSearchDataBean1.setProductName(miniSearchDataBean.getProductName());
                                        miniSearchDataBean1.setProduct_Unit(miniSearchDataBean.getProduct_Unit());
                                        miniSearchDataBean1.setProduct_UnitDescription(miniSearchDataBean.getProduct_UnitDescription());
                                        miniSearchDataBean1.setImgPath(miniSearchDataBean.getImgPath());
                                        miniSearchDataBean1.setSysNo(miniSearchDataBean.getSysNo());
                                        Log.e(TAG, "onSuccess:   新建一个  搜索id = " + miniSearchDataBean.getSysNo() + "");
                                        list1.add(miniSearchDataBean1);
                                    }

                                    // A removal matched at any index, the first one included, is
                                    // applied here.
                                    if (list1 != null && list1.size() > 0 && tem >= 0 && tem < list1.size()) {

                                        list1.remove(tem);
                                    }

                                    // The edited list is handed back to the cart adapter and the
                                    // cart is redrawn.
                                    shoppingCartMiniRecyclerAdapter.addData(list1);
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                } else {//列表为0
                                    // With an empty or missing cart list, a non-removal starts a
                                    // one-row list; a removal leaves the cart untouched.
                                    if (type != -1) {
                                        List<MechanismShopDataBean> miniSearchDataBeanList = new ArrayList<>();
                                        MechanismShopDataBean miniSearchDataBean1 = new MechanismShopDataBean();
                                        miniSearchDataBean1.setProductNum(number1);
                                        miniSearchDataBean1.setCurrencyPoint(miniSearchDataBean.getCurrencyPoint());
                                        miniSearchDataBean1.setProductName(miniSearchDataBean.getProductName());
                                        miniSearchDataBean1.setProduct_UnitDescription(miniSearchDataBean.getProduct_UnitDescription());
                                        miniSearchDataBean1.setProduct_Unit(miniSearchDataBean.getProduct_Unit());
                                        miniSearchDataBean1.setImgPath(miniSearchDataBean.getImgPath());
                                        miniSearchDataBean1.setSysNo(miniSearchDataBean.getSysNo());
                                        miniSearchDataBeanList.add(miniSearchDataBean1);
                                        shoppingCartMiniRecyclerAdapter.addData(miniSearchDataBeanList);
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }

                                }


                            }


                            // The first search row with the same product id gets the new total.
                            // The whole search list is then redrawn so that row's stepper shows
                            // it.
                            List<MechanismSearchDataBean> listSearch = (List<MechanismSearchDataBean>) list;
                            if (listSearch != null && listSearch.size() > 0) {

                                for (int i = 0; i < listSearch.size(); i++) {

                                    MechanismSearchDataBean miniSearchDataBeanRefresh = listSearch.get(i);
                                    if (miniSearchDataBeanRefresh != null) {


                                        int sysNo = miniSearchDataBeanRefresh.getSysNo();
                                        String sysNoStr = "" + sysNo;
                                        if (!StringUtils.isEmpty(sysNoStr)) {
                                            if (sysNoStr.equals(commodityId)) {//如果是同一个商品


                                                miniSearchDataBeanRefresh.setProductNum(number1);
                                                listSearch.set(i, miniSearchDataBeanRefresh);

                                                break;
                                            }
                                        }
                                    }
                                }
                                list = listSearch;
                                notifyDataSetChanged();
                            }

                            // After the local updates, the callback receives the search list,
                            // which is the same object returned by getMiniSearchData.
                            if (buttonInterface != null) {

                                buttonInterface.checkDataTotal((ArrayList<MechanismSearchDataBean>) getMiniSearchData());

                            }

                        }
                    } else {

                        Toasty.error(ctx, "操作失败").show();
                    }


                } else {


                    Toasty.error(ctx, "操作失败").show();
                }

            }
        });
    }

    /**
     * Holds the row's views: tvAddr shows the product name, tv_name the price label, tvGuardian
     * the point value and tv_status the stock label.
     */
    public static class MiniSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_description;
        public TextView tv_status;
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tvGuardian;
        public AddSubUtils2 add_sub_shopping_car;

        public MiniSearchViewHolder(View view) {
            super(view);


            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            ivMonitorHead = (ImageView) view.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) view.findViewById(R.id.tv_addr);
            tvGuardian = (TextView) view.findViewById(R.id.tv_guardian);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
        }
    }

    /**
     * Static, so one callback is shared by every instance of this adapter, and the last
     * setButtonInterfaceCallBack call replaces it for all of them.
     */
    private static ButtonInterfaceCallBack buttonInterface;
    /**
     * Shared Glide options: the default image is shown while loading and on failure, and the image
     * is scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();


    /**
     * onProductPicture fires on an image tap with the row position; checkDataTotal fires after
     * each successful cart edit with the search list.
     */
    public interface ButtonInterfaceCallBack {
        public void onProductPicture(int position);

        public void checkDataTotal(ArrayList<MechanismSearchDataBean> miniSearchDataBeanArrayList);

    }

    /**
     * setting interface
     *
     * @param buttonInterface
     */
    public void setButtonInterfaceCallBack(ButtonInterfaceCallBack buttonInterface) {
        // Writes the static field, so the new callback applies to every instance.
        this.buttonInterface = buttonInterface;
    }
}
