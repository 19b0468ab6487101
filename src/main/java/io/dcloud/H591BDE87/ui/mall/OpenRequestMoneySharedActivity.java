/*
 * Lets a shop user ask for a withdrawal to an Alipay account. On creation it reads the current
 * shop from the application's shared data. When the shop id is present, it posts a signed request
 * whose reply fills in the saved account, the real name and the withdrawable amount. The confirm
 * button checks the form and passes the values to putWard, which posts a second signed request.
 * After a successful request the user can stay, or go back to OpenShopActivity with the
 * fragment_type the screen was opened with. Both requests show a wait dialog when they start and
 * dismiss it on success or error, and the right toolbar button toggles a small menu popup.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.mall.OpenAliPayInfo;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the confirm button, and receives the password popup's result
 * through IOnPasswordInputFinish.
 */
public class OpenRequestMoneySharedActivity extends NormalActivity implements View.OnClickListener,
        IOnPasswordInputFinish {


    @BindView(R.id.et_request_alipay_number)
    TEditText etRequestAlipayNumber;
    @BindView(R.id.et_request_alipay_name)
    TEditText etRequestAlipayName;
    @BindView(R.id.et_request_alipay_money)
    TEditText etRequestAlipayMoney;
    @BindView(R.id.btn_request_money_confirm)
    Button btnRequestMoneyConfirm;

    @BindView(R.id.tv_canWithAmount)
    TextView tvCanWithAmount;

    /**
     * Default withdrawal rates. getService2Data replaces both when its reply parses.
     */
    Integer organWithdrawRMBRate = 3;
    double organWithdrawChargeRate = 0.05;
    //  直购用户id
    private String shopId = "";
    /**
     * Read from the fragment_type extra, or 2 when the extra is absent. It is handed back
     * unchanged to OpenShopActivity when the user returns after a successful withdrawal.
     */
    private int fragmentType = 2;

    PopEnterPassword popEnterPassword = null;
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the title layout type is in place before the base class
        // setup runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money);
        ButterKnife.bind(this);
        showIvMenu(true, false, "申请提现");
        getibRight().setImageResource(R.mipmap.more_whilte);
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            if (arguments.containsKey("fragment_type")) {
                fragmentType = arguments.getInt("fragment_type");
            }
        }


        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getibLeft().setImageResource(R.mipmap.bg_back);
        getibLeft().setBackground(null);

        InputFilter[] inputFilters = {new EditMoneyInputFilter()};
        etRequestAlipayMoney.setFilters(inputFilters);
        btnRequestMoneyConfirm.setOnClickListener(this);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initmPopupWindowView();
            }
        });

        // The shop comes from the application-wide data. With no shop bean, shopId stays empty and
        // no account lookup is sent.
        SwapSpaceApplication app2 = (SwapSpaceApplication) getApplicationContext();
        IsCellShopBean shopBean = app2.imdata.getShopBean();
        if (null != shopBean) {
            shopId = "" + shopBean.getShopId();
            if (!StringUtils.isEmpty(shopId)) {
                getAliPayInfo(shopId);
            }
        }
        //edittext监听删除键
        etRequestAlipayNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This runs for every delete key event, both press and release. It empties the
                // whole account field instead of removing one character, and returning false lets
                // normal key handling run as well.
                if(keyCode == KeyEvent.KEYCODE_DEL){ //判断退格键
                    etRequestAlipayNumber.setText("");
                }
                return false;
            }
        });
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in the order account, name, amount, shop id, phone. The first one that fails
        // shows a toast, and nothing is sent.
        if (id == R.id.btn_request_money_confirm) {
            String number = etRequestAlipayNumber.getText().toString().trim();
            if (StringUtils.isEmpty(number)) {
                Toasty.warning(this, "请输入支付宝账号").show();
                return;
            }

            String aliPayName = etRequestAlipayName.getText().toString().trim();
            if (StringUtils.isEmpty(aliPayName)) {
                Toasty.warning(this, "请输入真实姓名").show();
                return;
            }

            String money = etRequestAlipayMoney.getText().toString().trim();
            if (StringUtils.isEmpty(money)) {
                Toasty.warning(this, "请输入提现金额").show();
                return;
            }
            // Zero in any form is refused: "0.00" parses to 0.0 and triggers the warning. The
            // trimmed text, not this double, is what putWard sends, so "12.50" goes out as
            // "12.50".
            double payMoney = Double.parseDouble(money);
            if (payMoney == 0) {
                Toasty.warning(this, "提现金额不能为0").show();
                return;
            }
            SwapSpaceApplication app2 = (SwapSpaceApplication) getApplicationContext();
            IsCellShopBean shopBean = app2.imdata.getShopBean();

            UserMessAgeBean userMessAgeBean = app2.imdata.getUserMessAgeBean();
            // Reads the shop id again at submit time. If there is no shop bean, the value from
            // onCreate is kept and sent.
            if (null != shopBean) {
                shopId = "" + shopBean.getShopId();
                if (StringUtils.isEmpty(shopId)) {
                    String str = "直购用户id为空";
                    Toasty.info(this, str).show();
                    return;
                }
            }
            String cellPhone = userMessAgeBean.getCellPhone();
            String customersId = "" + userMessAgeBean.getCustomerCode();
            if (StringUtils.isEmpty(cellPhone)) {
                String str = "手机号码为空";
                Toasty.info(this, str).show();
                return;
            }
            putWard(shopId, aliPayName, number, money, cellPhone, customersId);
        }
    }


    @Override
    public void inputFinish(String psw) {
        // Closes the password popup before checking the customer text. A warning toast shows only
        // when that text is empty.
        popEnterPassword.dismiss();
        String customersId = "" + app.imdata.getUserMessAgeBean();

        if (StringUtils.isEmpty(customersId)) {
            String str = "用户编号为空";
            Toasty.warning(this, str).show();
        }
    }

    public void getService2Data() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sing = SingUtils.getSing(map, this.getApplicationContext());
        map.put("sign", sing);
        // GET to the service endpoint. On success it closes any wait dialog and reads the rate
        // settings.
        OkGo.<String>get(UrlUtils.URL_SERVICE2).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultData = response.body();
                WaitDialog.dismiss();
                if (!StringUtils.isEmpty(resultData)) {
                    JsonBean jsonBean = JSONObject.parseObject(resultData, new TypeReference<JsonBean>() {
                    });
                    if (null != jsonBean) {
                        // Both rates arrive as text in the common section: "3" becomes 3 and
                        // "0.05" becomes 0.05. An empty body or a null bean leaves the earlier
                        // values in place.
                        String withdrawRmb = jsonBean.getCommon().getOrganWithdrawRMBRate();
                        organWithdrawRMBRate = Integer.parseInt(withdrawRmb);
                        String withdrawChargeRate = jsonBean.getCommon().getOrganWithdrawChargeRate();
                        organWithdrawChargeRate = Double.parseDouble(withdrawChargeRate);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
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

    private PopupWindow mPopupWindowMemu;

    //初始化菜单弹框
    public void initmPopupWindowView() {
        // Works as a toggle. A second tap on the right button closes the open menu and clears the
        // field, so the next tap builds a new popup.
        if (null != mPopupWindowMemu) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        } else {
            View customView = getLayoutInflater().inflate(R.layout.popview_item_menu_request_money, null, false);
            TextView tv_info = customView.findViewById(R.id.tv_info);
            TextView tv_receive_info = customView.findViewById(R.id.tv_receive_info);
            TextView tv_receving_record = customView.findViewById(R.id.tv_receving_record);
            mPopupWindowMemu = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindowMemu.setFocusable(false);
            // Setting a background drawable together with outside-touchable lets a tap outside the
            // popup close it, while the popup itself takes no focus.
            mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindowMemu.setOutsideTouchable(true);

            tv_receving_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Built fresh each time it opens, and anchored to the toolbar.
            show(getToolbar());
        }
    }


    /**
     * Same cleanup as the toggle's close branch. The field is cleared so initmPopupWindowView
     * builds the menu again next time.
     */
    private void closePopMenu() {
        if (null != mPopupWindowMemu) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    public void show(View view) {
        // Below API 24 the popup drops down from the anchor's lower-left corner. From 24 on it is
        // placed at the window's top right, pushed down by the anchor height plus the status bar
        // height; for example, a 56 px toolbar and a 24 px status bar put it at y 80.
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindowMemu.showAsDropDown(view, 0, 0);
        } else {
            mPopupWindowMemu.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, view.getHeight() + getStatusBarHeight());
        }
    }

    private void putWard(String shopId, String aliUserName,
                         String account, String withdrawAmount,
                         String cellPhone, String customersId) {

        // TreeMap keeps the keys sorted, so the signature is always computed over the same order:
        // aliAccount, aliUserName, cellPhone, customerCode, shopId, withdrawAmount.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("aliUserName", aliUserName);
        paramMap.put("aliAccount", account);
        paramMap.put("cellPhone", cellPhone);
        paramMap.put("customerCode", customersId);
        paramMap.put("shopId", shopId);
        paramMap.put("withdrawAmount", withdrawAmount);

        String paramsKey = "YOUR_API_SIGN_KEY";
        String sign = ApiSign.getSign(paramMap, paramsKey);
        // sign is added only after it is computed, so it is not part of its own input. The whole
        // map is then sent as a UTF-8 JSON body.
        paramMap.put("sign", sign);
        String json = JSON.toJSONString(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);

        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_SHOP_WITHDRAWCASH).upRequestBody(body);
        request.execute(new StringCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String resultStr = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body counts as a server failure and shows the generic message.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(OpenRequestMoneySharedActivity.this, "", resultStr);
                    return;
                }
                NetJavaApi3 mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = mNetJavaApi3.getStatus();
                String message = mNetJavaApi3.getMessage();

                // Only OK and ERROR are handled. Any other status closes the wait dialog and shows
                // nothing.
                if (status.equals("OK") ) {
                    // The first button keeps the filled form for another withdrawal. The second
                    // opens OpenShopActivity with the same fragment_type and closes this screen.
                    SelectDialog.show(OpenRequestMoneySharedActivity.this, "提现提示", "" + message, "继续提现",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            }, "返回",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("fragment_type", fragmentType);
                                    gotoActivity(OpenRequestMoneySharedActivity.this, OpenShopActivity.class, bundle);
                                    finish();
                                }
                            });
                } else if (status.equals("ERROR")) {
                    resultStr = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        resultStr = message;
                    }
                    // Shows the server's message when there is one, otherwise the generic text.
                    MessageDialog.show(OpenRequestMoneySharedActivity.this, "", "\n" + resultStr);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures close the wait dialog and show a short notice. The form
                // stays as typed.
                WaitDialog.dismiss();
                String msg = "\n网络不佳";
                MessageDialog.show(OpenRequestMoneySharedActivity.this, "", msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens here and is closed in onSuccess or onError.
                WaitDialog.show(OpenRequestMoneySharedActivity.this, "加载中");
            }
        });
    }

    /**
     * Follows the same signing and JSON posting pattern as putWard, with shopId as the only signed
     * field. On success it fills the form from the reply.
     */
    private void getAliPayInfo(String shopId) {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("shopId", shopId);

        String paramsKey = "YOUR_API_SIGN_KEY";
        String sign = ApiSign.getSign(paramMap, paramsKey);
        paramMap.put("sign", sign);
        String json = JSON.toJSONString(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);

        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_SHOP_WITHDRAWVIEW).upRequestBody(body);
        request.execute(new StringCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String resultStr = "后台异常，未返回任何数据，\n请联系相关人员！";
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(OpenRequestMoneySharedActivity.this, "", resultStr);
                    return;
                }
                NetJavaApi3 mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = mNetJavaApi3.getStatus();
                String message = mNetJavaApi3.getMessage();

                if (status.equals("OK") ) {
                    // On OK, the message field is itself JSON and is parsed into the account info.
                    // Each value fills its view only when it is non-empty, so an amount of 120.5
                    // shows as 可提现金额120.5元.
                    OpenAliPayInfo mOpenAliPayInfo = JSONObject.parseObject(message, OpenAliPayInfo.class);
                    if (null != mOpenAliPayInfo) {
                        String aliAccount = mOpenAliPayInfo.getAliAccount();
                        String canWithAmountText = String.valueOf(mOpenAliPayInfo.getCanWithAmount());
                        String aliUserName = mOpenAliPayInfo.getAliUserName();
                        if (!StringUtils.isEmpty(aliAccount)) {
                            etRequestAlipayNumber.setText(aliAccount);
                        }
                        if (!StringUtils.isEmpty(canWithAmountText)) {
                            tvCanWithAmount.setText("可提现金额" + canWithAmountText + "元");
                        }
                        if (!StringUtils.isEmpty(aliUserName)) {
                            etRequestAlipayName.setText(aliUserName);
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // The server's message replaces the generic text when it is present.
                    resultStr = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        resultStr = message;
                    }
                    MessageDialog.show(OpenRequestMoneySharedActivity.this, "", "" + resultStr);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure closes the wait dialog and leaves the fields empty for the user to type
                // in.
                WaitDialog.dismiss();
                String msg = "\n网络不佳";
                MessageDialog.show(OpenRequestMoneySharedActivity.this, "", msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OpenRequestMoneySharedActivity.this, "加载中");
            }
        });
    }
}
