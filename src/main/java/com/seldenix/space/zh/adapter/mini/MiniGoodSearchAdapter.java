/*
 * Binds merchant product search results to rows and lets the user change each product's cart
 * quantity with plus, minus or a typed amount. Each row shows a status label, unit text, a price
 * picked by pay type and a product image. Every quantity change goes through setShoppingCar, which
 * sends a signed GET request with the store number, product number and new count. On a success
 * reply it patches the cart adapter's list (update, append or remove), sets the search bean's
 * shown number, redraws both lists and reports totals through the static callback. A count of -1
 * stands for removing the product, and paging is handed to the load-more listener.
 */
package com.seldenix.space.zh.adapter.mini;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mini.MiniSearchDataBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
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

public class MiniGoodSearchAdapter extends BaseLoadAdapter {

    /**
     * Used to inflate rows, load images, show toasts and dialogs, and reach the application object
     * that holds the logged-in merchant's store number.
     */
    Context ctx;
    /**
     * Receives load-more requests from LoadingMore; when null, paging does nothing.
     */
    ILoadMoreListener listener;
    /**
     * Cart list adapter that setShoppingCar patches after a confirmed change; when null, the cart
     * refresh is skipped but the search rows are still updated.
     */
    ShoppingCartMiniForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * Casts the inherited list field, so the list passed in must be an ArrayList or this call
     * throws ClassCastException.
     */
    public ArrayList<MiniSearchDataBean> getMiniSearchData(){
        return (ArrayList<MiniSearchDataBean>) list;
    }

    /**
     * Keeps the caller's list itself as the data, so later count updates write into the beans of
     * that same list.
     */
    public MiniGoodSearchAdapter(final Context ctx, ILoadMoreListener listener, final List<MiniSearchDataBean> list,
                                 ShoppingCartMiniForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter) {
        this.ctx = ctx;
        this.listener = listener;
        this.list = list;
        this.shoppingCartMiniRecyclerAdapter = shoppingCartMiniRecyclerAdapter;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        MiniSearchViewHolder holder = new MiniSearchViewHolder(
                LayoutInflater.from(ctx).inflate(R.layout.item_recycler_layout_search_list_for_merchant, parent, false));
        return holder;
    }

    /**
     * Shared by every bind: the default image shows while loading and on failure, and the picture
     * is fitted inside the view.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200)//图片加载出来前，显示的图片
            .error(R.mipmap.default_200_200)//图片加载失败后，显示的图片
            .priority(Priority.HIGH).fitCenter();

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MiniSearchViewHolder holders = (MiniSearchViewHolder) holder;
        final MiniSearchDataBean miniSearchDataBean = (MiniSearchDataBean) list.get(position);

        String addr = miniSearchDataBean.getTitle();
        // Only getIsR equal to 1 gets the first label; any other value gets the second.
        String isRdesc = miniSearchDataBean.getIsR() == 1 ? "备货中" : "正常";

        holders.tv_status.setText(isRdesc);
        // Unit description and unit are joined into one string; an empty result leaves the text
        // view untouched.
        String desc = miniSearchDataBean.getProduct_UnitDescription() + miniSearchDataBean.getProduct_Unit();
        if (!StringUtils.isEmpty(desc)) {
            holders.tv_description.setText(desc);
        }

        if (addr != null && addr.length() > 0) {
            holders.tvAddr.setText(addr);
        }

        // Any pay type other than 1 or 2 falls to the last branch below.
        final int type = miniSearchDataBean.getPayType();//豆类型 1:转换豆,2:金豆,其他:金豆+

        // For each bean kind the A price wins when it is above zero, otherwise the P price is
        // shown; e.g. ACPrice 0 and PCPrice 12 show the text of PCPrice. The same A-over-P choice
        // is repeated when setShoppingCar builds a cart entry.
        String cbPrice = miniSearchDataBean.getACPrice() > 0 ? miniSearchDataBean.getACPrice() + "" : miniSearchDataBean.getPCPrice() + "";
        String gbPrice = miniSearchDataBean.getAGPrice() > 0 ? miniSearchDataBean.getAGPrice() + "" : miniSearchDataBean.getPGPrice() + "";
        String gpbPrice = miniSearchDataBean.getAGPPrice() > 0 ? miniSearchDataBean.getAGPPrice() + "" : miniSearchDataBean.getPGPPrice() + "";

        if (type == 1) {
            holders.tv_name.setText("转换豆");
            if (!StringUtils.isEmpty(cbPrice)) {
                holders.tvGuardian.setText(cbPrice);
            }
        } else if (type == 2) {
            holders.tv_name.setText("金豆");

            if (!StringUtils.isEmpty(gbPrice)) {
                holders.tvGuardian.setText(gbPrice);
            }
        } else {
            holders.tv_name.setText("金豆+");

            if (!StringUtils.isEmpty(gpbPrice)) {
                holders.tvGuardian.setText(gpbPrice);
            }
        }

        // Image URL is the goods picture base, then the product SysNo, then the first app picture
        // file name.
        String path = UrlUtils.goods_pic + miniSearchDataBean.getSysNo() + "/AppPic/1.jpg";
        if (path != null && path.length() > 0) {
            Glide.with(ctx).load(path).apply(options).into(holders.ivMonitorHead);
        }

        // The static callback is used here without a null check, so setButtonInterfaceCallBack
        // must be called before a picture can be tapped; the position passed is the one captured
        // at bind time.
        holders.ivMonitorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonInterface.onProductPicture(position);
            }
        });

        // The count field cannot take focus, so a typed amount comes only from the dialog opened
        // by tapping it; a minimum of 0 lets a row show no quantity.
        holders.add_sub_shopping_car.getEtInput().setFocusable(false);
        holders.add_sub_shopping_car.setBuyMin(0);
        // The shown number comes from the bean, which setShoppingCar sets after the server
        // confirms, so the widget reflects the confirmed count when the list redraws.
        holders.add_sub_shopping_car.setCurrentNumber(miniSearchDataBean.getShowNumber());

        holders.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current count plus one as the new absolute quantity; e.g. a shown 3
                // sends Number=4.
                int number = ((MiniSearchViewHolder) holder).add_sub_shopping_car.getNumber();
                if (number >= 0) {
                    String productSysNo = "" + miniSearchDataBean.getSysNo();
                    if (!StringUtils.isEmpty(productSysNo)) {
                        //添加数量
                        String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).
                                getLoginReturnMerchantBean().getStoreSysno();
                        setShoppingCar(storeSysNo, productSysNo, number + 1, miniSearchDataBean);
                    }
                } else {
                    // Reached only when the widget reports a negative count.
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }
            }
        });

        holders.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = ((MiniSearchViewHolder) holder).add_sub_shopping_car.getNumber();
                String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).
                        getLoginReturnMerchantBean().getStoreSysno();
                String productNo = "" + miniSearchDataBean.getSysNo();
                // Above 1 sends one less (e.g. 2 sends 1); exactly 1 sends -1, which the reply
                // handling treats as removal; 0 or less sends nothing.
                if (number > 1) {//数量大于1
                    if (!StringUtils.isEmpty(productNo)) {
                        //减少数量
                        setShoppingCar(storeSysNo, productNo, number - 1, miniSearchDataBean);
                    }
                } else if (number == 1) {
                    //清空购物车
                    setShoppingCar(storeSysNo, productNo, -1, miniSearchDataBean);
                }
            }
        });

        holders.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an input dialog seeded with the row's current count and a minimum of 1;
                // cancel only closes it, and confirm sends the entered count as the absolute
                // quantity.
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(1);
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(
                        holders.add_sub_shopping_car.getNumber());

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            try {
                                mShowShoppingCartInputDialog.dismiss();
                            } finally {
                            }
                        }
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        // A count of 0 or less keeps the dialog open and shows a warning instead
                        // of calling the server.
                        if (number > 0) {
                            //关闭弹窗
                            if (mShowShoppingCartInputDialog != null) {
                                try {
                                    mShowShoppingCartInputDialog.dismiss();
                                } finally {
                                }
                            }
                            String productNo = "" + miniSearchDataBean.getSysNo();
                            if (!StringUtils.isEmpty(productNo)) {
                                //设置数量
                                String storeSysNo = "" + ((SwapSpaceApplication) ctx.getApplicationContext().getApplicationContext()).
                                        getLoginReturnMerchantBean().getStoreSysno();
                                setShoppingCar(storeSysNo, productNo, number, miniSearchDataBean);
                            }
                        } else {
                            Toasty.warning(ctx, "最小购买数量为1个").show();
                        }
                    }
                });
            }
        });

        // The tag carries the bind-time position for any code that reads it from the item view.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        //加载更多数据
        if (listener == null)
            return;
        listener.loadMoreData();
    }

    /**
     * Replaces the list reference with the caller's list without copying it and redraws every row;
     * later lookups in setShoppingCar search this new list.
     */
    public void addMonitorData(List<MiniSearchDataBean> miniSearchDataBeans) {
        //刷新数据
        list = miniSearchDataBeans;
        notifyDataSetChanged();
    }

    /**
     * cout is the absolute new quantity, or -1 for removal. The cart and search data change only
     * when the reply has result code 1001 and content exactly "true"; any other reply shows a
     * failure toast and leaves both lists as they were.
     */
    private void setShoppingCar(final String storeSysNo, final String productSysNo, final int cout, final MiniSearchDataBean dataBean) {
        Map<String, String> parameter = new HashMap<>();
        // Common parameters are built for the current timestamp, and the sign is computed last
        // over every other entry, so a parameter put after the sign is not covered by it.
        parameter.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameter.put("StoreSysNo", storeSysNo);
        parameter.put("ProductSysNo", productSysNo);
        parameter.put("Number", cout + "");
        parameter.put("sign", SingUtils.getSing(parameter, ctx.getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT) //
                .params(parameter) //
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is dismissed in both onSuccess and onError.
                        WaitDialog.show(ctx, "操作中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Parses the whole body into the common API wrapper before checking the
                        // result code.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // This flag set on the application object marks the merchant cart as
                        // changed when the server confirms the change.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content) && content.equals("true")) {
                                ((SwapSpaceApplication) ctx.getApplicationContext()).setMerchantShoppingCarIsUpdate(2);
                                //刷新购物车 刷新列表数据中的
                                if (shoppingCartMiniRecyclerAdapter != null) {

                                    // Finds the first cart entry whose SysNo text equals
                                    // productSysNo. For -1 its index is kept for removal;
                                    // otherwise its count is set to cout in place.
                                    List<MiniShopDataBean> newDatas = shoppingCartMiniRecyclerAdapter.getData();
                                    List<MiniShopDataBean> oldDatas = shoppingCartMiniRecyclerAdapter.getData();

                                    boolean isOk = false;
                                    int position = -1;
                                    if (newDatas != null && newDatas.size() > 0) {

                                        for (int i = 0; i < newDatas.size(); i++) {
                                            final MiniShopDataBean miniShopDataBean = newDatas.get(i);
                                            String sysNo = "" + miniShopDataBean.getSysNo();
                                            if (!StringUtils.isEmpty(sysNo)) {
                                                if (sysNo.equals(productSysNo)) {
                                                    if (cout == -1) {//清空
                                                        position = i;//准备删除
                                                    } else {
                                                        miniShopDataBean.setCount(cout);
                                                        newDatas.set(i, miniShopDataBean);
                                                    }
                                                    isOk = true;
                                                    break;
                                                }
                                            }
                                        }

                                        // With no matching entry, a new cart bean is built from
                                        // the search bean, copying pay type, the three chosen
                                        // prices, title, SysNo and unit fields, and appended to
                                        // the list.
                                        if (!isOk) {//当前列表中不存在
                                            if (newDatas != null && oldDatas != null && newDatas.size() == oldDatas.size()) {
                                                final MiniShopDataBean miniShopDataBean = new MiniShopDataBean();
                                                miniShopDataBean.setCount(cout);
                                                miniShopDataBean.setpType(dataBean.getPayType());

                                                if (dataBean.getACPrice() > 0) {
                                                    miniShopDataBean.setCb(dataBean.getACPrice());
                                                } else {
                                                    miniShopDataBean.setCb(dataBean.getPCPrice());
                                                }

                                                if (dataBean.getAGPrice() > 0) {
                                                    miniShopDataBean.setGb(dataBean.getAGPrice());
                                                } else {
                                                    miniShopDataBean.setGb(dataBean.getPGPrice());
                                                }

                                                if (dataBean.getAGPPrice() > 0) {
                                                    miniShopDataBean.setGpb(dataBean.getAGPPrice());
                                                } else {
                                                    miniShopDataBean.setGpb(dataBean.getPGPPrice());
                                                }

                                                miniShopDataBean.setTitle(dataBean.getTitle());
                                                miniShopDataBean.setSysNo(dataBean.getSysNo());
                                                miniShopDataBean.setProduct_UnitDescription(dataBean.getProduct_UnitDescription());
                                                miniShopDataBean.setProduct_Unit(dataBean.getProduct_Unit());
                                                newDatas.add(miniShopDataBean);
                                            }
                                        }
                                        //清空购物车
                                        if (newDatas != null && newDatas.size() > 0 && position > -1 && position < newDatas.size()) {
                                            newDatas.remove(position);
                                        }
                                        // The patched list is handed back to the cart adapter,
                                        // then the whole cart list is redrawn.
                                        shoppingCartMiniRecyclerAdapter.addData(newDatas);
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    } else {
                                        // Empty or null cart list: a new one-entry list built the
                                        // same way from the search bean is passed instead.
                                        List<MiniShopDataBean> miniShopDataBeans = new ArrayList<>();
                                        final MiniShopDataBean miniShopDataBean = new MiniShopDataBean();
                                        miniShopDataBean.setCount(cout);
                                        miniShopDataBean.setpType(dataBean.getPayType());
                                        if (dataBean.getACPrice() > 0) {
                                            miniShopDataBean.setCb(dataBean.getACPrice());
                                        } else {
                                            miniShopDataBean.setCb(dataBean.getPCPrice());
                                        }

                                        if (dataBean.getAGPrice() > 0) {
                                            miniShopDataBean.setGb(dataBean.getAGPrice());
                                        } else {
                                            miniShopDataBean.setGb(dataBean.getPGPrice());
                                        }

                                        if (dataBean.getAGPPrice() > 0) {
                                            miniShopDataBean.setGpb(dataBean.getAGPPrice());
                                        } else {
                                            miniShopDataBean.setGpb(dataBean.getPGPPrice());
                                        }

                                        miniShopDataBean.setTitle(dataBean.getTitle());
                                        miniShopDataBean.setSysNo(dataBean.getSysNo());
                                        miniShopDataBean.setProduct_UnitDescription(dataBean.getProduct_UnitDescription());
                                        miniShopDataBean.setProduct_Unit(dataBean.getProduct_Unit());
                                        miniShopDataBeans.add(miniShopDataBean);
                                        shoppingCartMiniRecyclerAdapter.addData(miniShopDataBeans);
                                        shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                                //刷新搜索列表数据
                                List<MiniSearchDataBean> miniSearchDataBeans = list;
                                // Sets the first matching search bean's shown number to cout, or 0
                                // for a removal, then redraws so the row widget shows the
                                // confirmed count.
                                if (miniSearchDataBeans != null && miniSearchDataBeans.size() > 0) {
                                    for (int i = 0; i < miniSearchDataBeans.size(); i++) {
                                        final MiniSearchDataBean bean = miniSearchDataBeans.get(i);
                                        if (bean != null) {
                                            String sysNo = "" + bean.getSysNo();
                                            if (!StringUtils.isEmpty(sysNo) && sysNo.equals(productSysNo)) {
                                                bean.setShowNumber(cout == -1 ? 0 : cout);
                                                miniSearchDataBeans.set(i, bean);
                                                break;
                                            }
                                        }
                                    }
                                    list = miniSearchDataBeans;
                                    notifyDataSetChanged();
                                }
                                //统计购物车
                                if (buttonInterface != null) {
                                    // Passes the whole search list so the receiver can recount
                                    // totals from the shown numbers.
                                    buttonInterface.checkDataTotal(getMiniSearchData());
                                }
                            } else {
                                // Same toast as the non-1001 branch: the request reached the
                                // server, but the change was not confirmed.
                                Toasty.success(ctx, "操作失败").show();
                            }
                        } else {
                            Toasty.success(ctx, "操作失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Network or HTTP failure: only a message is shown and neither list is
                        // touched.
                        MessageDialog.show(ctx, "", "\n网络不佳，操作失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Static, so one callback is shared by every instance of this adapter, and the last setter
     * call wins.
     */
    private static ButtonInterfaceCallBack buttonInterface;

    public void setButtonInterfaceCallBack(ButtonInterfaceCallBack buttonInterface) {
        MiniGoodSearchAdapter.buttonInterface = buttonInterface;
    }

    // 搜索列表的回调接口
    public interface ButtonInterfaceCallBack {
        /**
         * Receives the row position captured when the row was bound.
         */
        void onProductPicture(int position);

        //刷新购物车数量
        void checkDataTotal(ArrayList<MiniSearchDataBean> datas);

    }

    /**
     * Looks up each row's views once per inflated layout so later binds reuse the same references.
     */
    public static class MiniSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_status;
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tvGuardian;
        public AddSubUtils2 add_sub_shopping_car;
        public TextView tv_description;

        public MiniSearchViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            ivMonitorHead = (ImageView) view.findViewById(R.id.iv_monitor_head);
            tvAddr = (TextView) view.findViewById(R.id.tv_addr);
            tvGuardian = (TextView) view.findViewById(R.id.tv_guardian);
            add_sub_shopping_car = (AddSubUtils2) view.findViewById(R.id.add_sub_shopping_car);
        }
    }
}
