/*
 * Shows the result screen after a bean-paid order succeeds. onCreate reads the order id, the
 * product number and the paid bean totals from the launching Intent extras, writes a one-line
 * payment summary and fetches the ordered products with a signed GET request to fill the
 * RecyclerView. The adapter reports quantities and "go home" taps back through the ButtonInterface
 * callbacks. The buttons lead to the order list, the main screen (fragment index 0 or 4) or login,
 * and the isMerchanmis value read from the extras decides whether the title's right button opens
 * the main screen.
 */
package io.dcloud.H591BDE87.ui.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.merchant.SmallMerchantReplenishmentSuccesAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.SmallMerchantReplenishmentSuccesBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderSuccesActivity extends NormalActivity implements IOnPasswordInputFinish, SmallMerchantReplenishmentSuccesAdapter.ButtonInterface, View.OnClickListener {
    /**
     * Quantity per list position, filled by addValue; a repeated position overwrites its value but
     * keeps its first insertion slot.
     */
    LinkedHashMap<Integer, Integer> goodNumberMap = new LinkedHashMap<>();
    /**
     * Holds the last product list parsed from the server; it stays null until a successful
     * response carries ProductOtherInfo.
     */
    List<SmallMerchantReplenishmentSuccesBean> mMyOrderInfoBeanList = null;
    SmallMerchantReplenishmentSuccesAdapter mAdapter = null;
    /**
     * Paid bean totals from the extras, defaulting to 0; only values above 0 appear in the summary
     * text.
     */
    int totoaCurrentPoint = 0;
    int totoaCurrentgoldenPoint = 0;
    int totoaCurrentGoldenPlusPoint = 0;
    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.btn_look_order)
    Button btnLookOrder;  //查看订单
    @BindView(R.id.tv_merchant_go)
    TextView tvMerchantGo;
    /**
     * Stays -1 unless both required extras are present; only the value 1 stops the right title
     * button from opening the main screen.
     */
    int isMerchanmis = -1;
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menber_confirm_order);
        // Must run after setContentView so the bound fields can be found in the inflated layout;
        // before this call they are null.
        ButterKnife.bind(this);
        app = (SwapSpaceApplication) getApplicationContext();
        showIvMenu(false, true, "确认兑换");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        // Right title button: it always closes this screen, and it also opens MainActivity on
        // fragment 0 unless isMerchanmis is 1.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if(isMerchanmis!=1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(OrderSuccesActivity.this, MainActivity.class, bundle);
                    finish();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        mAdapter = new SmallMerchantReplenishmentSuccesAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        // Registers this activity as the adapter's ButtonInterface, so the adapter's addValue and
        // intoMain calls reach this class.
        mAdapter.setButtonInterface(this);
        tvMerchantGo.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys are required; without either, nothing is loaded and the summary text is
            // left unset.
            if (bundle.containsKey("orderId") && bundle.containsKey("product_SysNo")) {
                String orderId = bundle.getString("orderId");
                String product_SysNo = bundle.getString("product_SysNo");
                String strTotalPellet = bundle.getString("totalPellet");
                // getInt without a default gives 0 when the key is absent, so a missing flag
                // behaves like "not 1".
                isMerchanmis = bundle.getInt("isMerchanmis");
                totoaCurrentPoint = bundle.getInt("totoaCurrentPoint", 0);
                totoaCurrentgoldenPoint = bundle.getInt("totoaCurrentgoldenPoint", 0);
                totoaCurrentGoldenPlusPoint = bundle.getInt("totoaCurrentGoldenPlusPoint", 0);
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                LoginReturnInfoBean loginReturnInfoBean = app.getLoginReturnInfoBean();
                if (loginReturnInfoBean != null) {
                    // Built by string concatenation, so the value is never null.
                    String customerSysNo = loginReturnInfoBean.getSysNo() + "";
                    if (!StringUtils.isEmpty(customerSysNo)) {
                        if (!StringUtils.isEmpty(customerSysNo)) {
                            getGoodsInfo(customerSysNo, product_SysNo, orderId);
                        } else {
                            Toasty.warning(OrderSuccesActivity.this, "订单编号为空").show();
                        }

                    }
                    //记得更新个人信息
                    app.setMenberUserInfoIsUpdate(2);

                    // Example: point 5, golden 0, golden-plus 3 gives "您已成功支付转换豆5粒金豆+3粒"; with all
                    // three at 0 only the prefix is shown.
                    StringBuilder sbTotalPellet = new StringBuilder();
                    sbTotalPellet.append("您已成功支付");
                    if(totoaCurrentPoint>0){
                        sbTotalPellet.append("转换豆"+totoaCurrentPoint+"粒");
                    }
                    if(totoaCurrentgoldenPoint>0){
                        sbTotalPellet.append("金豆"+totoaCurrentgoldenPoint+"粒");
                    }
                    if(totoaCurrentGoldenPlusPoint>0){
                        sbTotalPellet.append("金豆+"+totoaCurrentGoldenPlusPoint+"粒");
                    }
                    tvMerchantTotalPellet.setText(sbTotalPellet.toString());
                }

            }

        }
        btnLookOrder.setOnClickListener(this);
        //和一键登录有关系,控制字段
        initOneClick(this, true);
    }

    @Override
    public void inputFinish(String pwd) {
        // The entered password is not used here; the handler only warns when the stored user id is
        // empty.
        if (StringUtils.isEmpty(app.imdata.getUserMessAgeBean().getId())) {
            Toasty.warning(this, "用户编号为空").show();

        }
    }

    @Override
    public void intoMain() {
        // Adapter callback: opens the main screen with no fragment index.
        gotoActivity(OrderSuccesActivity.this, MainActivity.class);
    }

    /**
     * 获取订单商品的名称和价格
     */
    private void getGoodsInfo(String customerSysNo, String product_SysNo, String orderId) {
        // Request parameters are the shared timestamped parameters plus the three ids.
        HashMap<String, String> getGoods = new HashMap<String, String>();
        getGoods.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        getGoods.put("customerSysNo", customerSysNo);
        getGoods.put("product_SysNo", product_SysNo);
        getGoods.put("orderId", orderId);
        // The signature is computed over the map before "sign" is added, so the signature itself
        // is not part of the signed input.
        String sign = SingUtils.getSing(getGoods, getApplicationContext());
        getGoods.put("sign", sign);
        // Callback order: onStart shows the wait dialog, and onSuccess or onError dismisses it.
        OkGo.<String>get(UrlUtils.API_Product_Name_And_Price_By_IDS)
                .params(getGoods)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean registerBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = registerBean.getResult();
                        int code = resultBean.getCode();
                        // Only code 1001 is treated as success; any other code shows the server's
                        // message in a dialog.
                        if (code == 1001) {
                            String contentData = registerBean.getContent();
                            JSONObject jsonContent = JSONObject.parseObject(contentData);
                            // ProductOtherInfo is a JSON array string, parsed again into a typed
                            // list.
                            String ProductOtherInfo = jsonContent.getString("ProductOtherInfo");
                            if (!StringUtils.isEmpty(ProductOtherInfo)) {
                                mMyOrderInfoBeanList = JSONObject.parseObject(ProductOtherInfo, new TypeReference<List<SmallMerchantReplenishmentSuccesBean>>() {
                                });

                                // An empty or null list leaves the adapter untouched, without any
                                // message.
                                if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                    mAdapter.addMonitorData(mMyOrderInfoBeanList);
                                }


                            } else {
                                Toasty.error(OrderSuccesActivity.this, "没有数据").show();
                            }


                        } else {
                            String desc = resultBean.getMsg();
                            // Appending "" makes a null message show as the text "null" rather
                            // than failing.
                            MessageDialog.show(OrderSuccesActivity.this, "数据加载提示", desc + "");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(OrderSuccesActivity.this, "", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(OrderSuccesActivity.this, "数据加载中");
                    }
                });
    }

    @Override
    public void addValue(int numbeValue, int poistion) {
        // Records the quantity reported by the adapter for item position poistion.
        goodNumberMap.put(poistion, numbeValue);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_look_order:
                // Opens the order list and closes this screen, so back does not return here.
                gotoActivity(OrderSuccesActivity.this, OrderInfoNewActivity.class);
                finish();
                break;

            case R.id.tv_merchant_go:
                // A logged-in user goes to main fragment 4; otherwise one-click login is used when
                // enabled, else the login screen.
                if (app != null) {
                    if (app.imdata.getIsLogin()) {
                        Bundle bundle_scan = new Bundle();
                        bundle_scan.putInt("show_fragment_number", 4);
                        gotoActivity(OrderSuccesActivity.this, MainActivity.class, bundle_scan);
                    } else {
                        if (isOneClickLoginEnable()) {
                            oneClickLogin();
                        } else {
                            //去登录
                            gotoActivity(OrderSuccesActivity.this, LoginNewActivity.class);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then AppManager's finishActivity is called as
        // well.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are passed on to the base class, so back is tracked as usual.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The base class's title and dialog callbacks need no action on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
