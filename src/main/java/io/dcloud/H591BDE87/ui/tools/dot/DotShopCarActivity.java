/*
 * Shows a service point's shopping cart and lets the user select rows, change quantities, delete
 * rows and go to checkout. onCreate builds the toolbar and binds the views, then sets up the swipe
 * list and the adapter before it requests the cart. The response is parsed into products, each
 * count is raised to that row's minimum, and the list is passed to the adapter. Adapter callbacks
 * change the beans in products by position and then recompute the bottom-bar total through
 * statistics or statisticss. Checkout copies the chosen rows into productss and sends them as one
 * string to the pay screen. A right swipe-menu delete calls the server and reloads the whole cart
 * when it succeeds.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hitomi.cslibrary.CrazyShadow;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotShopCarAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.DotShopCarProductBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotDumpGoodsUserInfoActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 购物车页
 */
public class DotShopCarActivity extends NormalActivity implements View.OnClickListener,
        DotShopCarAdapter.CheckInterface, DotShopCarAdapter.ModifyCountInterface, SwipeItemClickListener,DotShopCarAdapter.NumberChangeListener {

    String TAG=getClass().getName();

    @BindView(R.id.rcv_dot_shop_car)
    SwipeMenuRecyclerView rcvDotShopCar;

    @BindView(R.id.cb_bottom_dsc)
    CheckBox cbBottomDsc;
    @BindView(R.id.tv_all_select_bottom_dsc)
    TextView tvAllSelectBottomDsc;
    @BindView(R.id.btn_pay_bottom_dsc)
    Button btnPayBottomDsc;
    @BindView(R.id.tv_total_bottom_dsc)
    TextView tvTotalBottomDsc;
    /**
     * Header and bottom area made visible only after a non-empty cart has loaded.
     */
    @BindView(R.id.rl_top_bottom_view_dsc)
    RelativeLayout rlTopBottomViewDsc;


    @BindView(R.id.show1)
    LinearLayout show1;
    @BindView(R.id.dot_sell_good)
    Button dotSellGood;
    @BindView(R.id.dot_purchase)
    Button dotPurchase;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_bottom2)
    RelativeLayout rlBottom2;
    private DotShopCarAdapter shopCarAdapter;

    /**
     * Rows as loaded from the server; replaced by a new list on each non-empty load. The adapter
     * callbacks and the swipe menu index into it with adapter positions.
     */
    List<DotShopCarProductBean> products = new ArrayList<>();

    /**
     * Running totals shared by statistics and statisticss; each of them resets both to zero before
     * it sums.
     */
    private double totalPrice = 0.00;
   private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        initToolBar();

        setContentView(R.layout.activity_dot_shop_car);

        // Binding must follow setContentView, because the lookups need the inflated layout;
        // initView and configRecyclerView use the bound fields, so they come after it.
        ButterKnife.bind(this);
        initView();
        configRecyclerView();
        // Started only after configRecyclerView, because the response callbacks use
        // shopCarAdapter.
        getDotShopCarProducts();

        // Draws a shadow around rlBottom2 with a 3dp radius converted to pixels and square
        // corners.
        new CrazyShadow.Builder()
                .setContext(this)
                .setDirection(2)
                .setShadowRadius(DensityUtil.dip2px(this, 3))
                .setCorner(DensityUtil.dip2px(this, 0))
                .setBackground(Color.parseColor("#f0f0f0"))
                .setImpl("wrapper")
                .action(rlBottom2);

    }

    public void initToolBar() {

        showIvMenu(true, false, "购物车");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {
    }

    /**
     * The checkbox and count interfaces are registered on the adapter before setAdapter, so no row
     * is bound without its callbacks.
     */
    private void configRecyclerView() {
        //第一步.设置布局管理器
        rcvDotShopCar.setLayoutManager(new LinearLayoutManager(this));
        //第二步.设置适配器
        shopCarAdapter = new DotShopCarAdapter(this);
        shopCarAdapter.setNumberChangeListener(this);

        //第三步.设置分割线
        rcvDotShopCar.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        //第四步.设置侧滑菜单
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        rcvDotShopCar.setSwipeMenuCreator(swipeMenuCreator);
        rcvDotShopCar.dispatchSetSelected(true);
        rcvDotShopCar.setItemViewSwipeEnabled(false);//不支持滑动
        // Right-menu delete clicks go to deleteShoppingCartData through this listener.
        rcvDotShopCar.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        rcvDotShopCar.setSwipeItemClickListener(this);
        shopCarAdapter.setCheckInterface(this);         //关键步骤1,设置复选框接口
        shopCarAdapter.setModifyCountInterface(this);   //关键步骤2,设置数量增减接口
        rcvDotShopCar.setAdapter(shopCarAdapter);
        //第五步.设置底部按钮点击
        dotSellGood.setOnClickListener(this);
        dotPurchase.setOnClickListener(this);
    }
    @Override
    public void backFinish() {
        finish();
    }
    /**
     * Adapter-driven refresh that uses statistics, so the pay button shows units rather than rows.
     */
    @Override
    public void cheData() {
        statistics();
    }
//============================= 其他代码 ====================================

    private void initView() {
        btnPayBottomDsc.setOnClickListener(this);
        cbBottomDsc.setOnClickListener(this);
    }



    /**
     * Asks the server for this service point's cart. The common timestamped parameters, Key and
     * SysNo are put into the map first, and then the signature is computed over that map.
     */
    public void getDotShopCarProducts(){
        Map<String,String> sortStr=new HashMap<String,String>();
        sortStr.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        sortStr.put("Key","Buy_Store_");
        String dotNumber = getDotNumber();
        sortStr.put("SysNo",dotNumber);
        // The signature is computed before "sign" is added, so it covers only the other
        // parameters.
        String shopCarStr = SingUtils.getSing(sortStr,this);
        sortStr.put("sign",shopCarStr);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_DOT_QUERY_SHOP_CAR)
                .params(sortStr);
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only code 1001 is handled; any other code leaves the list and the bar as they
                // are.
                if(netWorkApiBean.getResult().getCode()==1001){

                    String data = netWorkApiBean.getContent();
                    // An empty cart comes back as the literal "[]". Rows already on screen are
                    // cleared and the totals recomputed, but rlTopBottomViewDsc is left unchanged.
                    if(data!=null&&data.equals("[]")){
                        if(products!=null&&products.size()>0){
                            products.clear();
                            shopCarAdapter.notifyDataSetChanged();
                        }
                        statistics();
                        return;
                    }
                    // Replaces products with a new list object; the same reference is then given
                    // to the adapter.
                    products = JSONObject.parseObject(data, new TypeReference<ArrayList<DotShopCarProductBean>>() { });
                    DotShopCarProductBean product;
                    for(int i=0;i<products.size();i++){
                        product = products.get(i);
                        if(product!=null){
                            int minNumber = product.getMinNumber();
                            int counts = product.getCount();
                            // Raises a row below its minimum, e.g. minNumber 5 and count 2 becomes
                            // count 5, so doDecrease's stop at minNumber is reached from above.
                            if(minNumber>counts){
                                product.setCount(minNumber);
                                products.set(i, product);
                            }
                        }
                    }
                    shopCarAdapter.addMonitorData(products);
                    rlTopBottomViewDsc.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotShopCarActivity.this,"加载中");
            }
        });
    }

    //============================= 点击事件 》start ====================================
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Select-all copies the bottom checkbox state onto every row. On an empty list only
            // the totals are recomputed.
            case R.id.cb_bottom_dsc:
                if (products.size() != 0) {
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
                // Checkout does nothing on an empty cart; with rows but none chosen, lementOnder
                // shows a hint instead.
                if (products.size()>0){
                    lementOnder();
                }
                break;
            case R.id.dot_sell_good:
                gotoActivity(this,DotDumpGoodsUserInfoActivity.class,null);
                break;
            case R.id.dot_purchase:
                //采购
                gotoActivity(this,DotBuyingUserInfoActivity.class,null);
                break;
            default:
                break;
        }
    }

    /**
     * Overwritten for each chosen row in lementOnder, so after a pass they hold the last chosen
     * row's count and SysNo.
     */
    int count;
    int id;
    /**
     * Rebuilds productss from the rows that are chosen now, then encodes them as "sysNo,count"
     * pairs joined by "|". For example, rows 12 with count 3 and 40 with count 1 give "12,3|40,1",
     * which is passed to the pay screen under "dotsyno".
     */
    private void lementOnder() {
        // Cleared first so repeated presses don't pile up rows from earlier checkouts.
        if(productss!=null&&productss.size()>0){
            productss.clear();
        }

        for (DotShopCarProductBean o:products){
            if (o.isChoosed()){
                //购物车已选中的
                productss.add(o);
                count = o.getCount();
                id = o.getSysNo();
            }
        }
        if(productss!=null&&productss.size()>0){
            //创建结算订单  跳转结算Activity
            StringBuilder builder = new StringBuilder();
            for(int i=0;i<productss.size();i++){
                DotShopCarProductBean bean = productss.get(i);
                // The first pair has no leading separator; every later pair is prefixed with "|".
                if (i==0){
                    builder.append(bean.getSysNo()+","+bean.getCount());
                }else{
                    builder.append("|"+bean.getSysNo()+","+bean.getCount());
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("dotsyno", builder.toString());
            gotoActivity(this,DotPurchaseOrderPayActivity.class,bundle);

        }else{
            Toasty.info(this,"请选择商品").show();
        }

    }

    @Override
    public void btnCancle() {}
    @Override
    public void btnSave() {}
    //============================= 其他代码  end====================================
    //============================= 商品多选处理 ====================================
    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Sets the row's flag, then keeps the bottom checkbox in step: it is checked only when
        // every row is chosen.
        products.get(position).setChoosed(isChecked);
        if (isAllCheck()) {
            cbBottomDsc.setChecked(true);
        } else {
            cbBottomDsc.setChecked(false);
        }
        shopCarAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Returns true for an empty list, since no row fails the check.
     */
    private boolean isAllCheck() {
        for (DotShopCarProductBean product : products) {
            if (!product.isChoosed()) {
                return false;
            }
        }
        return true;
    }
    /**
     * 统计操作
     * <ul>
     * <li>1.先清空全局计数器</li>
     * <li>2.遍历所有商品列表，对勾选的商品累加数量和价格</li>
     * <li>3.绑定数据至视图</li>
     * </ul>
     */
    public void statistics() {
        //总价
        totalCount = 0;
        totalPrice = 0.00;
        List<DotShopCarProductBean> products = shopCarAdapter.getProductsList();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                DotShopCarProductBean product = products.get(i);
                if (product.isChoosed()) {
                    totalCount = totalCount + product.getCount();
                    // Price and count go through their string forms into BigDecimal. Each row's
                    // product is rounded half-up to two places before it is added to the double
                    // total, e.g. price 0.125 × count 3 = 0.375 → 0.38.
                    BigDecimal bigDecimal1 = new BigDecimal(product.getProducePrice() + "");
                    BigDecimal bigDecimal2 = new BigDecimal(product.getCount() + "");
                    totalPrice += bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        }
        String s = doubleToString(totalPrice);
        tvTotalBottomDsc.setText("合计:" + s);
        // Counts units: chosen rows with counts 3 and 2 show "结算(5)".
        btnPayBottomDsc.setText("结算(" + totalCount + ")");
    }

    /**
     * Always two decimals, padded with zeros, e.g. 7.5 → "7.50" and 3 → "3.00".
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * This is what runs after a quantity change, and it differs from statistics: the count here is
     * the number of selected rows, not units; and the button label is different. Which one ran
     * last decides what the bottom bar shows.
     */
    public void statisticss() {
        //总价
        totalCount = 0;
        totalPrice = 0.00;
        List<DotShopCarProductBean> products = shopCarAdapter.getProductsList();
        // The views are updated only when the adapter list is non-empty; otherwise the previous
        // labels stay on screen.
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                DotShopCarProductBean product = products.get(i);
                if (product.isChoosed()) {
                    //对勾选的商品的数量  每次累加一
                    totalCount++;
                    // Same per-row rounding as statistics, so both methods give the same price for
                    // the same selection.
                    totalPrice += new BigDecimal(product.getProducePrice() + "").multiply(new BigDecimal(product.getCount() + "")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
            // With chosen rows of counts 3 and 2, this shows "去结算(2)" together with their summed
            // price.
            tvTotalBottomDsc.setText("合计:" + doubleToString(totalPrice));
            btnPayBottomDsc.setText("去结算(" + totalCount + ")");
        }
    }

    //============================= 商品增减 》start ====================================
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // No upper limit is applied. The count view is set directly and the whole list is
        // refreshed afterwards.
        DotShopCarProductBean product = products.get(position);
        int count = product.getCount() + 1;
        product.setCount(count);
        //绑定View
        TextView textView = (TextView) showCountView;
        textView.setText(count + "");
        shopCarAdapter.notifyDataSetChanged();
        //总价
        statisticss();
    }
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
            DotShopCarProductBean product = products.get(position);
            int count = product.getCount();
            // Stops only on an exact match with minNumber, e.g. min 5: count 6 → 5, and count 5
            // stays 5. Rows below the minimum were raised on load.
            if (count == product.getMinNumber()) { //已到最小购买数量时不再减小
            } else {
                count--;
                product.setCount(count);
                TextView textView = (TextView) showCountView;
                textView.setText(count + "");
                shopCarAdapter.notifyDataSetChanged();
                statisticss();
            }
    }
    //============================= 商品增减 》end ====================================
    /**
     * 删除购物车商品
     */
    public void deleteShoppingCartData(String productSysNo){
        // Same signed-parameter scheme as the cart query, plus ProductSysNo and a Number of "-1",
        // sent to the common set-cart endpoint.
        Map<String,String> sortStr=new HashMap<String,String>();
        sortStr.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        sortStr.put("Key","Buy_Store_");
        String dotNumber = getDotNumber();
        sortStr.put("SysNo",dotNumber);
        sortStr.put("ProductSysNo",productSysNo);
        sortStr.put("Number","-1");
        String shopCarStr = SingUtils.getSing(sortStr,this);
        sortStr.put("sign",shopCarStr);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_DOT_CommonSetShopCar)
                .params(sortStr);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                if(code==1001){
                    String data = netWorkApiBean.getContent();
                    // Success is the literal content "true"; the cart is then reloaded, and the
                    // reload shows its own wait dialog.
                    if(!StringUtils.isEmpty(data)&&data.equals("true")){
                        getDotShopCarProducts();
                        return;
                    }else{
                        Toasty.success(DotShopCarActivity.this,"删除失败").show();
                    }
                }else{
                    // A non-1001 code shows the server's message in a dialog.
                    MessageDialog.show(DotShopCarActivity.this,"删除提示",result.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(DotShopCarActivity.this,"删除中");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // Network failure: the dialog is dismissed and a generic failure message is shown;
                // the list is unchanged.
                MessageDialog.show(DotShopCarActivity.this,"","网络不佳，删除失败");
            }
        });

    }
    @Override
    public void onItemClick(View view, int i) {
    }
    @Override
    public void childDelete(int i) {

    }

    //============================= 删除按钮 》start ====================================
    // 创建菜单：
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            //「右侧」
            {
                //获取dimen 值
                int width_px_70 = getResources().getDimensionPixelSize(R.dimen.dp_70);
                SwipeMenuItem deleteItem = new SwipeMenuItem(DotShopCarActivity.this)
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width_px_70)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        }
    };

    /**
     * 菜单的点击
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        /**
         * item的菜单被点击的时候调用。
         * @param swipeMenuBridge 被点击菜单的信息，可用来关闭菜单并获取方向和位置。
         */
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            swipeMenuBridge.closeMenu();
            //左侧还是右侧菜单：
            int direction = swipeMenuBridge.getDirection();
            //点击商品Item的索引position：
            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            //第几个菜单
            int menuPosition = swipeMenuBridge.getPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {  // 右侧菜单。
                //删除该商品
                if (products != null && products.size() > 0) {
                    // Looks the row up in products by adapter position and sends its SysNo as a
                    // string to deleteShoppingCartData.
                    DotShopCarProductBean productBean = products.get(adapterPosition);
                    int sysNo = productBean.getSysNo();
                    String productSysNo =
                            sysNo + "";
                    if (!StringUtils.isEmpty(productSysNo)) {
                        deleteShoppingCartData(productSysNo);
                    }
                }
            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) { // 左侧菜单。

                Toast.makeText(DotShopCarActivity.this,
                        "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Chosen rows collected for checkout; lementOnder clears and refills it on each press.
     */
    List<DotShopCarProductBean> productss = new ArrayList<>();
}
