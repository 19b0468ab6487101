/*
 * Shows the screen reached after an order is paid. onCreate reads the order id, product ids, a
 * role flag and three paid bean totals from the intent extras, builds a one-line payment summary
 * from the nonzero totals, and calls getGoodsInfo. That method sends a signed GET whose JSON reply
 * fills the RecyclerView adapter with the order's products. The adapter reports per-row counts
 * back through addValue into goodNumberMap. The title-bar button, the view-order button and the
 * tv_merchant_go text each start another screen and finish this one, with isMerchanmis choosing
 * where the title-bar button goes.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.WriterException;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.SmallMerchantReplenishmentSuccesAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.merchant.SmallMerchantReplenishmentSuccesBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.DensityUtil;
import com.seldenix.space.zh.utils.EncodingHandler;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.PopEnterPassword;
import com.seldenix.space.zh.view.ShowQrDialog2;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

public class OrderSuccesActivity extends NormalActivity implements IOnPasswordInputFinish, SmallMerchantReplenishmentSuccesAdapter.ButtonInterface ,View.OnClickListener {
    /**
     * Log tag: the runtime class name, used by the response log in getGoodsInfo.
     */
    String TAG = this.getClass().getName();
    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.btn_look_order)
    Button btnLookOrder;
    @BindView(R.id.tv_merchant_go)
    TextView tvMerchantGo;
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    /**
     * Keyed by adapter row position, holding the latest count that row reported; a repeated
     * position overwrites its value but keeps its first insertion order.
     */
    LinkedHashMap<Integer, Integer> goodNumberMap = new LinkedHashMap<>();
    List<SmallMerchantReplenishmentSuccesBean> mMyOrderInfoBeanList = null;
    SmallMerchantReplenishmentSuccesAdapter mAdapter = null;
    /**
     * The three paid totals come from extras with a default of 0, and only values above 0 reach
     * the summary text.
     */
    int totoaCurrentPoint = 0;
    int totoaCurrentgoldenPoint = 0;
    int totoaCurrentGoldenPlusPoint = 0;
    /**
     * Stays -1 unless both order extras are present; only the value 1 sends the title-bar button
     * to MainMechanismActivity, and every other value sends it to MainActivity.
     */
    int isMerchanmis = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menber_confirm_order);
        // Must follow setContentView, because the binding looks the annotated views up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        showIvMenu(false, true, "确认兑换");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The existing comments name the roles: 1 is an institution assignment, and
                // anything else is a merchant assignment.
                if (isMerchanmis == 1) {
                    gotoActivity(OrderSuccesActivity.this, MainMechanismActivity.class, null);
                    //小铺子分配机构身份
                    AppManager.getAppManager().finishAllActivity();

                    finish();
                } else {
                    //小铺子分配商户身份
                    Bundle bundle = new Bundle();
                    // The only extra sent; MainActivity gets 0 here, while the tv_merchant_go
                    // click in onClick sends 3.
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(OrderSuccesActivity.this, MainActivity.class, bundle);
                    finish();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // Mode 1 is passed to the adapter; registering this activity lets the adapter call
        // addValue for each row.
        mAdapter = new SmallMerchantReplenishmentSuccesAdapter(OrderSuccesActivity.this, 1);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonInterface(this);
        Bundle bundle = getIntent().getExtras();
        tvMerchantGo.setOnClickListener(this);
        // If either key is missing, no request is made, the summary text is never set and
        // isMerchanmis keeps -1.
        if (bundle != null && bundle.containsKey("orderId") && bundle.containsKey("product_SysNo")) {
            String orderId = bundle.getString("orderId");
            String product_SysNo = bundle.getString("product_SysNo");
            bundle.getString("totalPellet");
            // getInt without a default returns 0 when the key is absent, which the home button
            // treats as the merchant path.
            isMerchanmis = bundle.getInt("isMerchanmis");//isMerchanmis 1 机构分配 2 商户分配
            totoaCurrentPoint = bundle.getInt("totoaCurrentPoint", 0);
            totoaCurrentgoldenPoint = bundle.getInt("totoaCurrentgoldenPoint", 0);
            totoaCurrentGoldenPlusPoint = bundle.getInt("totoaCurrentGoldenPlusPoint", 0);
            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
            LoginReturnInfoBean loginReturnInfoBean = application.getLoginReturnInfoBean();
            // Without a login bean, neither the product request nor the summary text happens.
            if (loginReturnInfoBean != null) {
                String customerSysNo = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(customerSysNo)) {
                    // An empty order id shows a warning toast instead of the request, but the
                    // summary below is still built.
                    if (!StringUtils.isEmpty(orderId)) {
                        getGoodsInfo(customerSysNo, product_SysNo, orderId);
                    } else {
                        Toasty.warning(this, "订单编号为空").show();
                    }
                }
                // Runs for any logged-in user who reaches here, whether or not the request was
                // sent.
                application.setMenberUserInfoIsUpdate(2);
                // Example: totals 5, 0 and 3 give the prefix followed by the point label with 5
                // and the golden-plus label with 3, and the golden label is skipped because it is
                // 0; all three at 0 leave only the prefix.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("您已成功支付");
                if (totoaCurrentPoint > 0) {
                    stringBuilder.append("转换豆" + totoaCurrentPoint + "粒");
                }
                if (totoaCurrentgoldenPoint > 0) {
                    stringBuilder.append("金豆" + totoaCurrentgoldenPoint + "粒");
                }
                if (totoaCurrentGoldenPlusPoint > 0) {
                    stringBuilder.append("金豆+" + totoaCurrentGoldenPlusPoint + "粒");
                }
                tvMerchantTotalPellet.setText(stringBuilder.toString());
            }
        }
        btnLookOrder.setOnClickListener(this);
    }

    @Override
    public void rightMenu() {
    }

    PopEnterPassword popEnterPassword = null;

    /**
     * Opens PopEnterPassword at the bottom centre of the layoutContent view each time it is
     * pressed, replacing the previous popup reference.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(OrderSuccesActivity.this, "", "");
            popEnterPassword.showAtLocation(findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;
    ShowQrDialog2 showQrDialog2 = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key as unhandled and does not call super.
        return false;
    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void inputFinish(String inputPsd) {
        // After dismissing the popup, an empty user number shows a warning and returns; otherwise
        // the method ends with no further action.
        popEnterPassword.dismiss();
        String userId = app.getMenberInfoBean().getSysNo() + "";
        if (StringUtils.isEmpty(userId)) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }

    /**
     * 获取订单商品信息
     */
    private void getGoodsInfo(String customerSysNo, String product_SysNo, String orderId) {
        // Common parameters built from the current timestamp are merged with the three ids.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("customerSysNo", customerSysNo);
        params.put("product_SysNo", product_SysNo);
        params.put("orderId", orderId);
        // The sign is computed over all parameters before it is added itself, so any parameter put
        // after this line would not be covered by it.
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_Product_Name_And_Price_By_IDS).params(params);
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                Log.e(TAG, "onSuccess: 获取订单信息" + body);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean data = netWorkApiBean.getResult();
                int code = data.getCode();
                // Code 1001 is success. Any other code shows the server message, and a null
                // message is printed as the text null because it is concatenated with an empty
                // string.
                if (code == 1001) {//成功
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // ProductOtherInfo is a JSON array string that is parsed a second time into
                    // beans; when it is missing or empty, a no-data error toast is shown.
                    String productOtherInfo = jsonObject.getString("ProductOtherInfo");
                    if (!StringUtils.isEmpty(productOtherInfo)) {
                        mMyOrderInfoBeanList = JSONObject.parseObject(productOtherInfo, new TypeReference<List<SmallMerchantReplenishmentSuccesBean>>() {
                        });
                        // A non-empty list is appended through addMonitorData; an empty array adds
                        // nothing and shows no message.
                        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                            mAdapter.addMonitorData(mMyOrderInfoBeanList);
                        }
                    } else {
                        Toasty.error(OrderSuccesActivity.this, "没有数据").show();
                    }
                } else {
                    String msg = data.getMsg();
                    MessageDialog.show(OrderSuccesActivity.this, "数据加载提示", msg + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(OrderSuccesActivity.this, "网络提示", "网络不佳");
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

    //弹出二维码对话框
    private void showTiShiDialog(String company_payInfosign) {
        // Builds the QR dialog in mode 1, and its positive button just dismisses the dialog.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 1);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);
        try {
            // The QR side length is 105 dp converted to pixels for this device; if encoding throws
            // WriterException, the trace is printed and the dialog still shows without the image.
            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(company_payInfosign, DensityUtil.dip2px(this, 105));
            if (qrCodeBitmap != null) {
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(qrCodeBitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        showQrDialog2.show();
    }

    //物品选择具体数值
    @Override
    public void addValue(int counts, int position) {
        // Called by the adapter with a row's chosen count; only the last count per position is
        // kept.
        goodNumberMap.put(position, counts);
    }

    @Override
    public void onClick(View v) {
        // Both clicks finish this screen after starting the next one, and tv_merchant_go asks
        // MainActivity for show_fragment_number 3.
        if (v.getId() == R.id.btn_look_order) {
            gotoActivity(this, OrderActivity.class);
            finish();
        } else if (v.getId() == R.id.tv_merchant_go) {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 3);
            gotoActivity(this, MainActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity before AppManager.finishActivity is called.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
