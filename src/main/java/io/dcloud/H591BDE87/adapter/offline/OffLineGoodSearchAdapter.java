/*
 * Shows a searchable, pageable list of offline-exchange products, each row with a thumbnail, a
 * price in points and a quantity stepper that edits the shopping cart. The plus button, the minus
 * button and a typed quantity from a dialog all end in setShoppingCar, which posts a signed JSON
 * change-cart request. Only after the server answers with status "OK" does the adapter copy the
 * new amount into the companion cart adapter's list and into the matching row's showNumber. It
 * then refreshes both adapters and hands the whole list to the callback to recompute the total.
 * The row list is the inherited list field, which is shared with the network callback and with
 * addMonitorData.
 */
package io.dcloud.H591BDE87.adapter.offline;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.BaseLoadAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.OffLIneShopBean;
import io.dcloud.H591BDE87.bean.OffLineApiBean;
import io.dcloud.H591BDE87.bean.OffLineExchangeBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.offline.exchange.ProductListActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowShoppingCartInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述：离线商品-搜索
 */
public class OffLineGoodSearchAdapter extends BaseLoadAdapter {
    /**
     * Used only by LoadingMore; when it is null, load-more requests are ignored.
     */
    private ILoadMoreListener listener;
    private Context ctx;
    /**
     * Supplies the store code sent with every cart request, and the window used to measure the
     * screen in the constructor.
     */
    private ProductListActivity activity;
    /**
     * Measured once in the constructor; each row derives its thumbnail size from it, so rotation
     * or resizing is not picked up.
     */
    private int width;// 屏幕宽度
    /**
     * Cart list kept in step with this one after each successful request; when null, only this
     * adapter's rows are updated.
     */
    private ShoppingCartOffLineForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter = null;

    /**
     * The activity must be non-null, because its window manager is read here to measure the
     * display; the list becomes the inherited list field.
     */
    public OffLineGoodSearchAdapter(Context ctx, ILoadMoreListener listener, List<OffLineExchangeBean> list, ShoppingCartOffLineForSearchRecyclerAdapter shoppingCartMiniRecyclerAdapter,
                                    ProductListActivity activity) {
        this.ctx = ctx;
        this.listener = listener;
        this.list = list;
        this.shoppingCartMiniRecyclerAdapter = shoppingCartMiniRecyclerAdapter;
        // 获得屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity = activity;

        // Fills displayMetrics in place; widthPixels is the full display width in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
    }

    /**
     * Casts the current list, so whatever was passed to the constructor or to addMonitorData has
     * to be an ArrayList or this throws ClassCastException.
     */
    public ArrayList<OffLineExchangeBean> getMiniSearchData() {
        return (ArrayList<OffLineExchangeBean>) list;
    }


    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and leaves attachment to the RecyclerView.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_offline_product_list, parent, false);

        return new MiniSearchViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MiniSearchViewHolder monitorViewHolder = (MiniSearchViewHolder) holder;
        final OffLineExchangeBean miniSearchDataBean = (OffLineExchangeBean) list.get(position);
        // The thumbnail is a square one fifth of the screen width; for example, 1080 px gives a
        // 216 x 216 px image.
        int itemWith = width;
        itemWith /= 5;
        ViewGroup.LayoutParams parais = (monitorViewHolder).ivMonitorHead.getLayoutParams();

        parais.width = itemWith;
        parais.height = itemWith;
        (monitorViewHolder).ivMonitorHead.setLayoutParams(parais);
        // The title goes into tvAddr, and a null or empty title clears it, so a recycled row does
        // not show the previous product's title.
        String productCode = miniSearchDataBean.getProductTitle();
        if (productCode != null && productCode.length() > 0) {
            (monitorViewHolder).tvAddr.setText(productCode);
        } else {
            (monitorViewHolder).tvAddr.setText("");
        }

        String description = miniSearchDataBean.getProductDescription();
        // When the description is empty the view is left as it was, so it keeps any earlier text
        // from a recycled row.
        if (!StringUtils.isEmpty(description)) {
            (monitorViewHolder).tv_description.setText(description);
        }
        (monitorViewHolder).tv_name.setText("转换豆");

        (monitorViewHolder).tvGuardian.setText(miniSearchDataBean.getPriceCurrentPoint() + "");

        // The image is loaded only for a non-empty URL; the options field makes Glide show the
        // default icon while loading or on failure.
        String productPicture = miniSearchDataBean.getImgUrl();
        if (productPicture != null && productPicture.length() > 0) {
            Glide.with(ctx).load(productPicture).apply(options).into((monitorViewHolder).ivMonitorHead);
        }

        (monitorViewHolder).ivMonitorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 传递图片位置用于放大
                // Passes the position captured when this row was bound, not a position looked up
                // at click time.
                buttonInterface.onProductPicture(position);

            }
        });
        (monitorViewHolder).add_sub_shopping_car.getEtInput().setFocusable(false);
        (monitorViewHolder).add_sub_shopping_car.setBuyMin(0);// 最小购买

        (monitorViewHolder).add_sub_shopping_car.setCurrentNumber(miniSearchDataBean.getShowNumber());// 设置初始化数量


        (monitorViewHolder).add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button never changes the stepper itself: it asks the server for number
                // + 1, and the row only changes after a successful response and rebind. For
                // example, with stock 5, showing 4 sends 5, while showing 5 only shows the stock
                // warning.
                int number = (monitorViewHolder).add_sub_shopping_car.getNumber();// 当前数字
                if (number >= 0) {
                    // 当前数量小于库存时才能增加
                    int stockNum = miniSearchDataBean.getStockNum();
                    if (number < stockNum) {
                        String productId = miniSearchDataBean.getProductId() + "";
                        if (!StringUtils.isEmpty(productId)) {
                            // The customer code comes from the user info held by the application;
                            // without a logged-in user no request is sent and a warning is shown.
                            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) ctx.getApplicationContext()
                                    .getApplicationContext()).imdata.getUserMessAgeBean();// 获取用户信息
                            if (userMessAgeBean != null) {
                                String customCode = userMessAgeBean.getCustomerCode();
                                setShoppingCar(customCode, productId, number + 1, miniSearchDataBean);

                            } else {
                                Toasty.warning(ctx, "用户编号为空").show();
                            }

                        }
                    } else {
                        Toasty.warning(ctx, "库存数量为" + stockNum + "个").show();
                    }
                } else {
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }

            }
        });
        // 添加购物车 减少
        // 减少商品按钮点击事件
        (monitorViewHolder).add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus sends currentNumber - 1 when above 1 (3 sends 2), and sends -1 when
                // exactly 1, which setShoppingCar treats as removal. At 0 or below nothing
                // happens.
                int currentNumber = (monitorViewHolder).add_sub_shopping_car.getNumber();
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) ctx.getApplicationContext()
                        .getApplicationContext();
                String productId = miniSearchDataBean.getProductId() + "";
                UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();// 获取用户信息
                if (userMessAgeBean != null) {
                    String customCode = userMessAgeBean.getCustomerCode();
                    if (currentNumber > 1) {
                        if (!StringUtils.isEmpty(productId)) {
                            setShoppingCar(customCode, productId, currentNumber - 1, miniSearchDataBean);

                        }

                    } else if (currentNumber == 1) {
                        // -1 is the removal marker that both the request and the success handler
                        // understand, instead of an amount of 0.
                        setShoppingCar(customCode, productId, -1, miniSearchDataBean);
                    }

                } else {
                    Toasty.warning(ctx, "用户编号为空").show();
                }

            }
        });
        // 点击事件
        // 添加购物车 输入数量
        (monitorViewHolder).add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stepper's input field was made non-focusable above, so tapping it opens this
                // dialog instead of the keyboard; the dialog edits a separate stepper seeded with
                // the row's value.
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();

                // Like the row stepper, the dialog's stepper allows 0, so the confirm handler does
                // its own range check.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setBuyMin(0);// 最小购买
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show()
                        .setCurrentNumber((monitorViewHolder).add_sub_shopping_car.getNumber());

                // Cancel only closes the dialog; the row and the cart stay as they were.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }

                    }
                });

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AddSubUtils2 bsd = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                        // A confirmed value must lie in 1..stock. With stock 8, typing 12 shows a
                        // warning, resets the dialog to 8 and keeps it open, while typing 0 only
                        // warns. The dialog closes only for a valid number.
                        int number = bsd.getNumber();
                        int stockNum = miniSearchDataBean.getStockNum();
                        if (number > 0) {

                            if (number <= stockNum) {// 加入购物车时，应小于等于库存
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                                String productId = miniSearchDataBean.getProductId() + "";
                                if (!StringUtils.isEmpty(productId)) {
                                    UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) ctx.getApplicationContext()
                                            .getApplicationContext()).imdata.getUserMessAgeBean();// 获取用户信息
                                    if (userMessAgeBean != null) {
                                        String customCode = userMessAgeBean.getCustomerCode();
                                        // Unlike the buttons, this sends the typed absolute
                                        // amount, not a step from the current value.
                                        setShoppingCar(customCode, productId, number, miniSearchDataBean);

                                    } else {
                                        Toasty.warning(ctx, "用户编号为空").show();
                                    }

                                }
                            } else {
                                Toasty.warning(ctx, "最大购买数量为" + stockNum + "个").show();
                                bsd.setCurrentNumber(stockNum);

                            }
                        } else {
                            Toasty.warning(ctx, "最小购买数量为1个").show();
                        }

                    }
                });
            }
        });

        // Stores the bind-time position on the row's root view so other code can read it back from
        // the view.
        monitorViewHolder.itemView.setTag(position);// 将位置保存在根视图上
    }

    /**
     * Called by BaseLoadAdapter when more rows are needed; paging itself is left to the listener.
     */
    @Override
    protected void LoadingMore() {
        // 加载更多
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Replaces the list reference rather than appending, then redraws every row; callers pass the
     * full accumulated list.
     */
    public void addMonitorData(List<OffLineExchangeBean> datas) {

        this.list = datas;
        this.notifyDataSetChanged();
    }

    /**
     * 添加 减少 购物车的接口
     *
     * @param customCode
     * @param ids
     * @param number 为-1时从购物车中删除该商品
     * @param offLineExchangeInBean
     */

    private void setShoppingCar(String customCode, final String ids, final int number, final OffLineExchangeBean offLineExchangeInBean) {
        // The request carries store code, product id, amount (-1 means remove), customer code and
        // isSelected "1". The signature is computed over these five entries before "sign" is put,
        // so it covers them but not itself.
        Map<String, String> params = new HashMap<>();
        params.put("storeCode", activity.getStoreCode());

        params.put("productId", ids);
        params.put("amount", number + "");
        params.put("customerCode", customCode);
        params.put("isSelected", "1");
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_SECRET"));
        // The map is sent as a JSON body, not as form fields.
        String jsonStrParams = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStrParams);
        // The wait dialog opened in onStart is closed in both onSuccess and onError, so it does
        // not stay on screen after either outcome.
        OkGo.<String>post(UrlUtils.API_VIRORDERCURRENCY_changeCart).upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ctx, "操作中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Only a status of exactly "OK" counts as success; any other status leaves
                        // both lists unchanged.
                        OffLineApiBean offLineApiBean = JSON.parseObject(response.body(), OffLineApiBean.class);
                        if (offLineApiBean.getStatus().equals("OK")) {// 加入购物车成功判断逻辑，如购物车中有无数据。
                            if (shoppingCartMiniRecyclerAdapter != null) {// 购物车
                                // Looks for a cart entry whose sku product id equals ids. isExit
                                // records a match, and addNumber keeps its index only when the
                                // request was a removal.
                                List<OffLIneShopBean> offLIneShopBeans = shoppingCartMiniRecyclerAdapter.getData();
                                List<OffLIneShopBean> compareTime = shoppingCartMiniRecyclerAdapter.getData();// 比较适配器集合和购物车集合的数量
                                boolean isExit = false;
                                int addNumber = -1;
                                if (offLIneShopBeans != null && offLIneShopBeans.size() > 0) {// 购物车中有数据
                                    for (int i = 0; i < offLIneShopBeans.size(); i++) {
                                        OffLIneShopBean offLIneShopBean = offLIneShopBeans.get(i);
                                        String sku_id = offLIneShopBean.getSku().getProductId() + "";
                                        if (!StringUtils.isEmpty(sku_id)) {
                                            if (sku_id.equals(ids)) {
                                                isExit = true;
                                                addNumber = i;
                                                // For a normal change the cart entry's amount is
                                                // overwritten with the absolute value sent, and
                                                // addNumber is reset so the entry is not removed
                                                // below.
                                                if (number != -1) {// 购物车集合中有相同商品信息时，此处进行数量的更换
                                                    offLIneShopBean.setAmount(number);
                                                    offLIneShopBeans.set(i, offLIneShopBean);
                                                    addNumber = -1;

                                                }
                                                break;
                                            }

                                        }

                                    }

                                    // A product not yet in the cart is appended as a new selected
                                    // entry, built from the search row's stock, image, price, id,
                                    // title and unit.
                                    if (!isExit) {// 购物车中商品信息不存在，则添加商品信息到购物车中【对象】
                                        if (offLIneShopBeans != null && offLIneShopBeans.size() > 0
                                                && offLIneShopBeans != null
                                                && compareTime != null && offLIneShopBeans.size() == compareTime.size()) {
                                            OffLIneShopBean offLIneShopBean = new OffLIneShopBean();
                                            offLIneShopBean.setAmount(number);
                                            offLIneShopBean.setIsSelected(1);
                                            offLIneShopBean.setStockNum(offLineExchangeInBean.getStockNum());

                                            OffLIneShopBean.SkuBean skuBean = new OffLIneShopBean.SkuBean();
                                            skuBean.setImageUrl(offLineExchangeInBean.getImgUrl());
                                            skuBean.setPriceCurrentPoint(offLineExchangeInBean.getPriceCurrentPoint());
                                            skuBean.setProductId(offLineExchangeInBean.getProductId());
                                            skuBean.setProductTitle(offLineExchangeInBean.getProductTitle());
                                            skuBean.setProductUnit(offLineExchangeInBean.getProductUnit());
                                            offLIneShopBean.setSku(skuBean);
                                            offLIneShopBeans.add(offLIneShopBean);// 累加
                                        }
                                    }

                                    // Removes the matched entry when the request was a removal
                                    // (number -1); the bounds check keeps remove() from throwing
                                    // on a stale index.
                                    if (offLIneShopBeans != null && offLIneShopBeans.size() > 0) {// 数量为-1时从购物车中删除该商品
                                        if (addNumber > -1 && addNumber < offLIneShopBeans.size()) {
                                            offLIneShopBeans.remove(addNumber);
                                        }
                                    }
                                    // Hands the edited list back to the cart adapter and redraws
                                    // it in full.
                                    shoppingCartMiniRecyclerAdapter.addData(offLIneShopBeans);
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();

                                } else {// 购物车中数据为空
                                    // With an empty or null cart, a fresh one-entry list is built
                                    // from the search row's data instead of editing the adapter's
                                    // list.
                                    List<OffLIneShopBean> offString = new ArrayList<>();

                                    OffLIneShopBean offLIneShopBean = new OffLIneShopBean();// 购物车新增对象，包含相关必须字段
                                    offLIneShopBean.setAmount(number);
                                    offLIneShopBean.setIsSelected(1);
                                    offLIneShopBean.setStockNum(offLineExchangeInBean.getStockNum());

                                    OffLIneShopBean.SkuBean skuBean = new OffLIneShopBean.SkuBean();// 商品信息，包含图片、价格、名称、单位
                                    skuBean.setImageUrl(offLineExchangeInBean.getImgUrl());
                                    skuBean.setPriceCurrentPoint(offLineExchangeInBean.getPriceCurrentPoint());
                                    skuBean.setProductId(offLineExchangeInBean.getProductId());
                                    skuBean.setProductTitle(offLineExchangeInBean.getProductTitle());
                                    skuBean.setProductUnit(offLineExchangeInBean.getProductUnit());
                                    offLIneShopBean.setSku(skuBean);
                                    offString.add(offLIneShopBean);

                                    shoppingCartMiniRecyclerAdapter.addData(offString);
                                    shoppingCartMiniRecyclerAdapter.notifyDataSetChanged();
                                }
                            }

                            // Writes the sent amount into the matching row's showNumber, so that
                            // the rebind triggered below shows it in the stepper; the loop stops
                            // at the first match.
                            List<OffLineExchangeBean> listOffLineExchange = list;// 表单适配器
                            if (listOffLineExchange != null && listOffLineExchange.size() > 0) {// 设置 表单适配器中商品的数量
                                for (int i = 0; i < listOffLineExchange.size(); i++) {
                                    OffLineExchangeBean offLineExchangeBean = listOffLineExchange.get(i);
                                    if (offLineExchangeBean != null) {
                                        String proID = offLineExchangeBean.getProductId() + "";
                                        if (!StringUtils.isEmpty(proID)) {
                                            if (proID.equals(ids)) {
                                                offLineExchangeBean.setShowNumber(number);
                                                listOffLineExchange.set(i, offLineExchangeBean);

                                                break;
                                            }

                                        }

                                    }
                                }
                                list = listOffLineExchange;
                                notifyDataSetChanged();// 刷新适配器
                            }
                            // The total is recomputed from this adapter's whole list after
                            // showNumber has been updated, so it sees the new amount.
                            if (buttonInterface != null) { // 计算总额
                                buttonInterface.checkDataTotal(getMiniSearchData());
                            }

                        } else {
                            // Nothing local changes on failure; the stepper keeps its old value.
                            Toasty.normal(ctx, "操作失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the dialog is closed and a message shown; neither
                        // list is touched, so the row shows the old amount.
                        WaitDialog.dismiss();
                        MessageDialog.show(ctx, "", "\n" + "网络不佳，操作失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });


    }

    /**
     * Receives image taps and total recalculations. Image clicks call it without a null check, so
     * it needs to be set before a thumbnail can be tapped.
     */
    private ButtonInterfaceCallBack buttonInterface = null;

    public void setButtonInterfaceCallBack(ButtonInterfaceCallBack buttonInterface) {

        this.buttonInterface = buttonInterface;
    }

    /**
     * Implemented by the screen hosting the list: one call receives a tapped image position, the
     * other the full list to total after each successful cart change.
     */
    public interface ButtonInterfaceCallBack {

        void onProductPicture(int picturePosition);

        void checkDataTotal(ArrayList<OffLineExchangeBean> mOfflineExchangeList);

    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public static class MiniSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_description, tv_status;

        public ImageView ivMonitorHead;
        public TextView tvAddr, tvGuardian;

        /**
         * Quantity stepper whose plus, minus and input views get new click listeners at every
         * bind.
         */
        public AddSubUtils2 add_sub_shopping_car;


        public MiniSearchViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_status = itemView.findViewById(R.id.tv_status);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tvAddr = itemView.findViewById(R.id.tv_addr);
            tvGuardian = itemView.findViewById(R.id.tv_guardian);

            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);

        }


    }


    // 商品图片加载参数
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH)
            .fitCenter();
}
