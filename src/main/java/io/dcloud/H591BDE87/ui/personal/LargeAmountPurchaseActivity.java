/*
 * Shows how much a user must pay to open a permission and leads on to payment or support. onCreate
 * requests the amount with the user's customer code; a successful response is parsed into
 * mAmountPurchaseBean, and the amount text and open button are shown only when the total is
 * non-zero. The open button passes that bean to PayLargePurchaseActivity, while the service button
 * dials a fixed number. A failed status with code 2001 toasts the message, opens
 * LowPriceBuyingMainActivity with type 8 and closes this screen; any other failure shows the
 * message in a dialog.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.AmountPurchaseBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class LargeAmountPurchaseActivity extends NormalActivity {


    /**
     * Null until a successful response is parsed; the open button puts whatever it holds into the
     * bundle under "permissionBean".
     */
    private AmountPurchaseBean mAmountPurchaseBean;
    @BindView(R.id.tv_amount_bean)
    TextView tvAmountBean;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the layout type is set when the base class builds the
        // screen.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_large_purchase);
        ButterKnife.bind(this);
        showIvMenu(true, false, "开通权限");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        getPermissionPayAmount();
        initClick();
    }

    private void initClick() {
        tvOpen.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Sent as a Serializable extra, so the receiving screen must read it with the same
            // key.
            bundle.putSerializable("permissionBean", mAmountPurchaseBean);
            gotoActivity(this, PayLargePurchaseActivity.class, bundle);
        });
        tvContactService.setOnClickListener(view -> {
            String number = "400-1234567";
            isCallPhones(number);

        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 获取开通权限的金额
     */
    private void getPermissionPayAmount() {
        // Customer code of the logged-in user, taken from the data held by the application.
        String customerCode = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean().getCustomerCode();

        Map<String, Object> map = new HashMap<>();
        map.put("customerCode", customerCode);
        map.put("customerType", "1");
        // sign is put last so it is computed from both other parameters.
        map.put("sign", SingUtils.getSing(map,this));
        GetRequest<String> kind = OkGo.<String>get(UrlUtils.API_GETPERMISSIONPAYAMOUNT).params(map);

        kind.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                int code = netJavaApi.getCode();
                // message carries the bean as JSON when status is "OK" and readable text
                // otherwise, so it is parsed in one branch and shown in the other.
                if (status.equals("OK")) {
                    if (!TextUtils.isEmpty(message)) {
                        AmountPurchaseBean purchaseBean = JSON.parseObject(message, AmountPurchaseBean.class);
                        if (purchaseBean != null) {
                            mAmountPurchaseBean = purchaseBean;
                            //显示金额，为0时隐藏
                            double totalAmount = purchaseBean.getTotalAmount();
                            // For example a total of 0 hides both views, while 100 shows
                            // "100.0粒转换豆", because a double is concatenated with its decimal part.
                            if (totalAmount == 0) {
                                tvAmountBean.setVisibility(View.GONE);
                                tvOpen.setVisibility(View.GONE);

                            } else {
                                tvAmountBean.setVisibility(View.VISIBLE);
                                tvOpen.setVisibility(View.VISIBLE);
                                tvAmountBean.setText(totalAmount + "粒转换豆");
                            }
                        }
                    }
                } else {
                    // code is consulted only when status is not "OK".
                    if (code == 2001) {
                        Toasty.normal(LargeAmountPurchaseActivity.this, message).show();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 8);
                        gotoActivity(LargeAmountPurchaseActivity.this, LowPriceBuyingMainActivity.class, bundle);
                        // Finishing after navigating means back from the new screen does not
                        // return here.
                        LargeAmountPurchaseActivity.this.finish();
                    } else {
                        MessageDialog.show(LargeAmountPurchaseActivity.this, "", "\n" + message);
                    }
                }
            }

            // onError, onStart and onFinish only defer to the base callback, so this screen shows
            // no wait dialog and no error message of its own.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


}
