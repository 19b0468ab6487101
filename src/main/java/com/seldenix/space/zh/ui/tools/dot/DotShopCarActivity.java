/*
 * Shows a dot's shopping cart. It fetches the cart rows from the server and lets the user tick
 * single rows or all rows, raise or lower quantities, delete a row by swiping, and pay for the
 * ticked rows. The fetch stores the parsed rows in products and hands them to DotShopCarAdapter.
 * The adapter calls back through checkGroup, cheData, doIncrease and doDecrease, which change the
 * row beans and recompute the bottom bar totals. Deleting asks the server to drop a row and, when
 * it answers true, fetches the whole cart again; paying turns the ticked rows into one string for
 * DotPurchaseOrderPayActivity.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hitomi.cslibrary.CrazyShadow;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotShopCarAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.DotShopCarProductBean;
import com.seldenix.space.zh.ui.main.dot.DotDumpGoodsUserInfoActivity;
import com.seldenix.space.zh.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity serves as the adapter's tick, count-change and number-change listener and as the
 * list's item click listener. All row callbacks therefore land in this one object and share the
 * products list and the totals fields.
 */
public class DotShopCarActivity extends NormalActivity implements View.OnClickListener, DotShopCarAdapter.CheckInterface, DotShopCarAdapter.ModifyCountInterface, SwipeItemClickListener, DotShopCarAdapter.NumberChangeListener {
    String TAG = getClass().getName();
    @BindView(R.id.rcv_dot_shop_car)
    SwipeMenuRecyclerView rcvDotShopCar;
    @BindView(R.id.cb_bottom_dsc)
    CheckBox cbBottomDsc;
    @BindView(R.id.btn_pay_bottom_dsc)
    Button btnPayBottomDsc;
    @BindView(R.id.tv_total_bottom_dsc)
    TextView tvTotalBottomDsc;
    @BindView(R.id.rl_top_bottom_view_dsc)
    RelativeLayout rlTopBottomViewDsc;
    @BindView(R.id.show1)
    LinearLayout show1;
    @BindView(R.id.dot_sell_good)
    Button dotSellGood;
    @BindView(R.id.dot_purchase)
    Button dotPurchase;
    @BindView(R.id.rl_bottom2)
    RelativeLayout rlBottom2;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_all_select_bottom_dsc)
    TextView tvAllSelectBottomDsc;
    private DotShopCarAdapter shopCarAdapter;
    /**
     * The cart rows as last parsed. A non-empty fetch replaces this with a new list object, and an
     * empty fetch clears it in place. The callbacks index into it by adapter position, so its
     * order must match the rows shown.
     */
    List<DotShopCarProductBean> products = new ArrayList<>();
    /**
     * Sum of price times count over the ticked rows, with each product rounded to two places
     * before it is added. Every recompute resets it to zero first.
     */
    private double totalPrice = 0.00;
    /**
     * Counts units, not rows: two ticked rows with counts 2 and 3 give 5.
     */
    private int totalCount = 0;
    /**
     * lementOnder sets count and id to the count and SysNo of the last ticked row in list order.
     */
    int count;
    int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_dot_shop_car);
        // Binding must follow setContentView so the @BindView fields find their views. initView
        // and configRecyclerView use those fields. The fetch comes last because its callback fills
        // the adapter that configRecyclerView creates.
        ButterKnife.bind(this);
        initView();
        configRecyclerView();
        getDotShopCarProducts();
        // Draws a 3dp shadow with square corners around the rlBottom2 bar, on a light grey
        // background.
        new CrazyShadow.Builder()
                .setContext(this)
                .setDirection(2)
                .setShadowRadius(DensityUtil.dip2px(this, 3))
                .setCorner(DensityUtil.dip2px(this, 0))
                .setBackground(Color.parseColor("#f0f0f0"))
                .setImpl("wrapper")
                .action(rlBottom2);

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    public void initToolBar() {
        showIvMenu(true, false, "购物车");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    /**
     * Creates the adapter and wires the divider, swipe menu and all listeners. onCreate runs this
     * before getDotShopCarProducts because the fetch callback calls addMonitorData on this
     * adapter.
     */
    private void configRecyclerView() {
        rcvDotShopCar.setLayoutManager(new LinearLayoutManager(this));
        shopCarAdapter = new DotShopCarAdapter(DotShopCarActivity.this);
        shopCarAdapter.setNumberChangeListener(this);
        RecycleViewDivider line = new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp);
        rcvDotShopCar.addItemDecoration(line);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight());

        // swipeMenuCreator builds the swipe menus, and taps on their items go to the delete
        // listener. Swiping the item view itself is turned off on the next lines.
        rcvDotShopCar.setSwipeMenuCreator(swipeMenuCreator);
        rcvDotShopCar.dispatchSetSelected(true);
        rcvDotShopCar.setItemViewSwipeEnabled(false);//滑动开关，本案例是关闭的
        rcvDotShopCar.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        rcvDotShopCar.setSwipeItemClickListener(this);
        shopCarAdapter.setCheckInterface(this);
        shopCarAdapter.setModifyCountInterface(this);
        rcvDotShopCar.setAdapter(shopCarAdapter);
        dotSellGood.setOnClickListener(this);
        dotPurchase.setOnClickListener(this);
    }


    private void initView() {//属性初始化
        btnPayBottomDsc.setOnClickListener(this);
        cbBottomDsc.setOnClickListener(this);
    }

    /**
     * Loads the cart. The common parameters, the store key and this dot's number go into one map.
     * The sign is put last, after every entry it is computed from is already in the map.
     */
    public void getDotShopCarProducts() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Key", "Buy_Store_");
        map.put("SysNo", getDotNumber());
        map.put("sign", SingUtils.getSing(map, DotShopCarActivity.this));
        OkGo.<String>get(UrlUtils.API_DOT_QUERY_SHOP_CAR)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens on start and is closed in both onSuccess and
                        // onError.
                        WaitDialog.show(DotShopCarActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = bean.getResult();
                        int code = result.getCode();

                        // Only result code 1001 is acted on; any other code leaves the rows and
                        // totals as they were.
                        if (code == 1001) {
                            String content = bean.getContent();
                            // An empty JSON array clears the existing rows and recomputes the
                            // totals.
                            if (content != null && content.equals("[]")) {
                                // With no earlier rows nothing is cleared and the adapter is not
                                // notified, but statistics still runs so the labels are reset.
                                if (products != null && products.size() > 0) {
                                    products.clear();
                                    shopCarAdapter.notifyDataSetChanged();
                                }
                                statistics();
                            } else {
                                // Any content other than exactly "[]" is parsed here into a new
                                // list that replaces products.
                                products = JSONObject.parseObject(content, new TypeReference<ArrayList<DotShopCarProductBean>>() {


                                });
                                // Raises any row whose count is below its minimum to that minimum;
                                // for example, minNumber 3 with count 1 becomes 3. Counts at or
                                // above the minimum are kept.
                                for (int i = 0; i < products.size(); i++) {
                                    DotShopCarProductBean bean1 = products.get(i);
                                    if (bean1 != null) {
                                        int minNumber = bean1.getMinNumber();
                                        int count1 = bean1.getCount();
                                        if (minNumber > count1) {
                                            bean1.setCount(minNumber);
                                            products.set(i,bean1);
                                        }
                                    }
                                }
                                // rlTopBottomViewDsc is made visible only on this path. The totals
                                // are not recomputed here, so the labels keep their earlier text
                                // until a tick or count change.
                                shopCarAdapter.addMonitorData(products);
                                rlTopBottomViewDsc.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_bottom_dsc:
                // The totals are recomputed even when the cart is empty. statistics then shows
                // zero totals when there are no rows.
                if (products.size() != 0) {
                    // Copies the bottom box's new state to every row, then redraws the whole list.
                    if (cbBottomDsc.isChecked()) {
                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setChoosed(true);
                        }
                        shopCarAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setChoosed(false);
                        }
                        shopCarAdapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.btn_pay_bottom_dsc:
                // Paying needs at least one row; lementOnder then checks that at least one is
                // ticked.
                if (products.size() > 0) {
                    lementOnder();
                }
                break;
            case R.id.dot_sell_good:
                // Both buttons open another screen with no extras.
                gotoActivity(this, DotDumpGoodsUserInfoActivity.class, null);
                break;
            case R.id.dot_purchase:
                gotoActivity(this, DotBuyingUserInfoActivity.class, null);
                break;
        }
    }

    /**
     * Reused buffer of ticked rows. It is emptied at the start of each lementOnder call so rows
     * from an earlier tap are not repeated.
     */
    List<DotShopCarProductBean> productss = new ArrayList<>();

    /**
     * Builds the order string from the ticked rows as SysNo,count pairs joined by "|". For
     * example, row 5 with count 2 and row 9 with count 1 give "5,2|9,1". It opens the pay screen
     * with that string under "dotsyno"; with nothing ticked it only shows a toast.
     */
    private void lementOnder() {
        if (productss != null && productss.size() > 0) {
            productss.clear();
        }
        for (DotShopCarProductBean bean : products) {
            if (bean.isChoosed()) {
                productss.add(bean);
                count = bean.getCount();
                id = bean.getSysNo();
            }
        }
        if (productss != null && productss.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < productss.size(); i++) {
                DotShopCarProductBean bean1 = productss.get(i);
                // The first pair gets no leading separator, so the string never starts with "|".
                if (i == 0) {
                    sb.append(bean1.getSysNo() + "," + bean1.getCount());
                } else {
                    sb.append("|" + bean1.getSysNo() + "," + bean1.getCount());
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("dotsyno", sb.toString());
            gotoActivity(this, DotPurchaseOrderPayActivity.class, bundle);
        } else {
            Toasty.info(this, "请选择商品").show();
        }
    }


    /**
     * 统计勾选商品的个数以及价格
     */
    public void statistics() {

        // Both totals restart from zero, so repeated calls do not accumulate.
        totalCount = 0;
        totalPrice = 0.00;
        // Reads the adapter's list rather than products, so the totals follow what the adapter
        // holds.
        List<DotShopCarProductBean> productsList = shopCarAdapter.getProductsList();
        if (productsList != null && productsList.size() > 0) {
            for (int i = 0; i < productsList.size(); i++) {
                DotShopCarProductBean bean = productsList.get(i);
                if (bean.isChoosed()) {
                    totalCount += bean.getCount();
                    // Price and count go through BigDecimal from their string forms, and each
                    // product is rounded half-up to two places. For example, 0.335 times 3 is
                    // 1.005, which becomes 1.01. The running sum itself stays a double.
                    BigDecimal priceBig = new BigDecimal("" + bean.getProducePrice());
                    BigDecimal countBig = new BigDecimal("" + bean.getCount());
                    totalPrice += priceBig.multiply(countBig).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        }
        // The labels are written even when the list is empty, showing 0.00 and a count of 0.
        tvTotalBottomDsc.setText("合计:" + doubleToString(totalPrice));
        btnPayBottomDsc.setText("结算(" + totalCount + ")");
    }

    /**
     * Always shows two decimals: 5 gives "5.00" and 1.5 gives "1.50". Beyond two places,
     * DecimalFormat uses its default half-even rounding.
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }


    /**
     * This is the total used after a quantity change. It counts units and rounds like
     * statistics, but its button label differs from the one set by statistics. Whichever of the
     * two ran last decides what the bottom bar shows.
     */
    public void statisticss() {

        totalCount = 0;
        totalPrice = 0.00;
        List<DotShopCarProductBean> productsList = shopCarAdapter.getProductsList();
        if (productsList != null && productsList.size() > 0) {
            for (int i = 0; i < productsList.size(); i++) {
                DotShopCarProductBean bean = productsList.get(i);
                if (bean.isChoosed()) {
                    totalCount += bean.getCount();
                    BigDecimal priceBig = new BigDecimal("" + bean.getProducePrice());
                    BigDecimal countBig = new BigDecimal("" + bean.getCount());
                    totalPrice += priceBig.multiply(countBig).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
            // The labels are rewritten only when the list has rows. With an empty list the totals
            // fields are zeroed, but the bottom bar keeps its old text.
            tvTotalBottomDsc.setText("合计:" + doubleToString(totalPrice));
            btnPayBottomDsc.setText("去结算(" + totalCount + ")");
        }
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Updates the row at the given position, then ticks the bottom box only if every row is
        // ticked. Unticking any one row therefore unticks the bottom box.
        products.get(position).setChoosed(isChecked);
        if (isAllCheck())
            cbBottomDsc.setChecked(true);
        else
            cbBottomDsc.setChecked(false);
        shopCarAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Returns true for an empty list, since no row fails the check.
     */
    private boolean isAllCheck() {
        for (DotShopCarProductBean group : products) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    @Override
    public void cheData() {
        statistics();
    }

    @Override
    public void doIncrease(int position, View v, boolean isChecked) {
        // No upper limit is applied. The new count is written into the bean and into the passed
        // view, which must be a TextView for the cast to succeed.
        DotShopCarProductBean product = products.get(position);
        int currentCount = product.getCount();
        currentCount++;
        product.setCount(currentCount);
        ((TextView) v).setText(currentCount + "");
        shopCarAdapter.notifyDataSetChanged();
        // Recomputes through statisticss, so afterwards the pay button carries that method's
        // label.
        statisticss();
    }

    @Override
    public void doDecrease(int position, View v, boolean isChecked) {
        DotShopCarProductBean product = products.get(position);
        int currentCount = product.getCount();
        // Stops at the row's minimum. With minNumber 2 and count 2 a tap does nothing; with count
        // 3 it becomes 2. Counts loaded below the minimum were already raised to it by the fetch.
        if (currentCount == product.getMinNumber())
            return;
        currentCount--;
        product.setCount(currentCount);
        ((TextView) v).setText(currentCount + "");
        shopCarAdapter.notifyDataSetChanged();
        statisticss();
    }

    @Override
    public void childDelete(int position) {
    }

    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row snaps back whichever item was hit.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();
            // -1: right-side menu, 1: left-side menu
            if (direction == -1) {
                if (products != null && products.size() > 0) {
                    // adapterPosition indexes products directly, so products must be in the
                    // adapter's row order. The SysNo is turned into text for the request.
                    String productSysNo = products.get(adapterPosition).getSysNo() + "";
                    if (!StringUtils.isEmpty(productSysNo)) {
                        deleteShoppingCartData(productSysNo);
                    }
                }
            } else if (direction == 1) {
                // The left-side branch only shows a toast with the row and menu positions.
                Toast.makeText(DotShopCarActivity.this, "list第" + adapterPosition + "; 左侧菜单第" + position, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightSideMenu, int viewType) {
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // One red delete item, 70dp wide and as tall as the row, is added to the right-side
            // menu only; the left menu gets no items.
            SwipeMenuItem deleteItem = new SwipeMenuItem(DotShopCarActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightSideMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    public void onItemClick(View itemView, int position) {

    }


    /**
     * Sends this product with Number -1 to the cart-change endpoint, signed the same way as the
     * fetch. On success it reloads the whole cart rather than removing the row locally, so the
     * rows come from the server.
     */
    public void deleteShoppingCartData(String productSysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("Key", "Buy_Store_");
        map.put("SysNo", getDotNumber());
        map.put("ProductSysNo", productSysNo);
        map.put("Number", "-1");
        map.put("sign", SingUtils.getSing(map, DotShopCarActivity.this));
        OkGo.<String>get(UrlUtils.API_DOT_CommonSetShopCar)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotShopCarActivity.this, "删除中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = bean.getResult();
                        int code = result.getCode();
                        if (code == 1001) {
                            if (code == 1001) {
                                String content = bean.getContent();
                                // Only the exact content "true" counts as deleted; anything else
                                // shows the delete-failed toast.
                                if (!StringUtils.isEmpty(content) && content.equals("true")) {
                                    getDotShopCarProducts();
                                } else {
                                    Toasty.success(DotShopCarActivity.this, "删除失败").show();
                                }
                            } else {
                                MessageDialog.show(DotShopCarActivity.this, "删除提示", result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        // A network failure closes the wait dialog and shows a dialog saying the
                        // delete failed; the rows stay as they were.
                        MessageDialog.show(DotShopCarActivity.this, "网络提示", "网络不佳，删除失败");
                    }
                });

    }
}
