/*
 * Runs a withdrawal request screen for a shared small merchant, paying out to an Alipay account.
 * onCreate reads the stored shop info and, when a shop id is present, getAliPayInfo posts a signed
 * JSON body and prefills the account, real name and withdrawable amount. The confirm button
 * validates the form, gathers the shop id and login phone from the application object, and putWard
 * posts the signed withdrawal and answers the returned status with a dialog. The toolbar's right
 * button toggles a popup menu leading to business info, payee info and payout records.
 * getStoreCashMoneyRate chains into getService2Data to load the rate fields that
 * caculateCashWithBean reads.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.ShoprInfoBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.ChooseBindingWayActivity;
import com.seldenix.space.zh.ui.merchant.MerchantMoneyRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.BusinessShowActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPayInfoMerchantActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.EditMoneyInputFilter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 分享商户申请提现页面
 */
public class RequestMoneySmallMerchantSharedActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {




    /**
     * Log tag built from the runtime class name; the success callbacks below log raw response
     * bodies under it.
     */
    String TAG = getClass().getName();

    /**
     * Alipay account input, prefilled by getAliPayInfo and read first when the user confirms.
     */
    @BindView(R.id.et_request_alipay_number)
    TEditText etRequestAlipayNumber;
    /**
     * Real-name input, prefilled by getAliPayInfo and checked second on confirm.
     */
    @BindView(R.id.et_request_alipay_name)
    TEditText etRequestAlipayName;
    /**
     * Amount input; onCreate restricts it with EditMoneyInputFilter, and its trimmed text is sent
     * to the server as typed.
     */
    @BindView(R.id.et_request_alipay_money)
    TEditText etRequestAlipayMoney;
    @BindView(R.id.btn_request_money_confirm)
    Button btnRequestMoneyConfirm;
    /**
     * Shows the withdrawable balance only once getAliPayInfo receives a non-empty canWithAmount;
     * otherwise it keeps its layout text.
     */
    @BindView(R.id.tv_canWithAmount)
    TextView tvCanWithAmount;
    /**
     * Popup menu currently held, or null when none is held; initmPopupWindowView uses its
     * null-ness to choose between opening and closing, and closePopMenu resets it.
     */
    private PopupWindow mPopupWindowMemu;

    /**
     * Checks whether payout details are bound with a GET carrying the common parameters plus SysNo
     * from getStoreNumber. On result code 1001 it parses the content JSON: an empty-string BankNo
     * with BindType 0 or 1 prompts the user to bind through ChooseBindingWayActivity, while any
     * other BankNo, including a null one, opens ShowPayInfoMerchantActivity with the bank details.
     * An empty BankNo with any other BindType shows nothing.
     */
    private void getStoreaccount() {
        String storeaccount_url = UrlUtils.API_GET_STOREACCOUNT;
        String sysTime = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(sysTime));

        String SysNo = getStoreNumber();
        map.put("SysNo", SysNo);

        // The signature is computed before sign is put into the map, so it covers only the common
        // parameters and SysNo and not itself.
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);
        GetRequest request = OkGo.get(storeaccount_url);
        request.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses the wait dialog raised in onStart before parsing, so it closes on
                // every successful response whatever the result code.
                WaitDialog.dismiss();
                String s = response.body();
                Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + s);

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                // 1001 is the success code for this API; the NetJavaApi-based calls further down
                // use 0 instead.
                if (result.getCode() == 1001) {
                    String data = netWorkApiBean.getContent();

                    JSONObject jsonObjectData = JSONObject.parseObject(data);
                    if (jsonObjectData != null) {
                        String BankNo = jsonObjectData.getString("BankNo");
                        String BankOwnerName = jsonObjectData.getString("BankOwnerName");
                        String BankName = jsonObjectData.getString("BankName");
                        int bindType = jsonObjectData.getInteger("BindType");
                        // An empty-string BankNo means nothing is bound; a null BankNo fails the
                        // first test and falls through to the else branch.
                        if (BankNo != null && BankNo.equals("")) {
                            // Only BindType 0 or 1 gets the bind prompt.
                            if (bindType == 0 || bindType == 1) {
                                SelectDialog.show(RequestMoneySmallMerchantSharedActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        gotoActivity(RequestMoneySmallMerchantSharedActivity.this, ChooseBindingWayActivity.class, null);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    // Cancel only closes the dialog and leaves the user on this
                                    // screen.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                            }
                        } else {
                            // Hands the bound bank number, owner and bank name to the display
                            // screen together with industry_code 3.
                            Bundle bundle = new Bundle();
                            bundle.putString("bankNo", BankNo);
                            bundle.putString("bankOwnerName", BankOwnerName);
                            bundle.putString("bankName", BankName);
                            bundle.putInt("industry_code", 3);
                            gotoActivity(RequestMoneySmallMerchantSharedActivity.this, ShowPayInfoMerchantActivity.class, bundle);
                        }
                    }
                } else {
                    // Any non-success code surfaces the server's own message.
                    MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", result.getMsg());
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
                // The wait dialog shown here is closed in onSuccess or onError.
                WaitDialog.show(RequestMoneySmallMerchantSharedActivity.this, "加载中");
            }
        });
    }


    /**
     * Builds a time-based identifier: the current epoch milliseconds, prefixed with type when it
     * is non-null. For example, type "img" gives "img" followed by the millisecond digits, and
     * null gives the digits alone. Two calls in the same millisecond with the same type return the
     * same string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    LinearLayout layoutContent;
    SwapSpaceApplication app = null;

    /**
     * Left empty: this screen does nothing for the base activity's save hook.
     */
    @Override
    public void btnSave() {
    }

    /**
     * Left empty: this screen does nothing for the base activity's cancel hook.
     */
    @Override
    public void btnCancle() {
    }

    /**
     * The base activity's back action closes the screen without setting a result.
     */
    @Override
    public void backFinish() {
        finish();
    }


    TextView tvGiveBeanShowTurnType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout type is already set when the base
        // activity's own onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_request_money);
        // Must follow setContentView, because ButterKnife looks the bound views up in the layout
        // that has just been inflated.
        ButterKnife.bind(this);

        showIvMenu(true, false, "申请提现");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The right toolbar button shows the more icon and, through the listener below, toggles
        // the popup menu.
        getibRight().setImageResource(R.mipmap.more_whilte);
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // setFilters replaces the whole filter array, so any filters declared on the amount field
        // in the layout are dropped in favour of EditMoneyInputFilter.
        InputFilter[] filters = {new EditMoneyInputFilter()};
        etRequestAlipayMoney.setFilters(filters);

        btnRequestMoneyConfirm.setOnClickListener(this);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initmPopupWindowView();
            }
        });

        // Shop info lives in the application object; without it, or with an empty shop id, no
        // prefill request is sent and the form stays blank.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        ShoprInfoBean shoprInfoBean = application.imdata.getShopIsInfo();

        String shopId = "";
        if (shoprInfoBean != null) {
            shopId = "" + shoprInfoBean.getShopId();
            if (!StringUtils.isEmpty(shopId)){
                getAliPayInfo(shopId);
            }
        }

    }

    /**
     * Left empty: the right button is handled by the listener set in onCreate instead.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Defaults used by caculateCashWithBean until getService2Data replaces them: 3 is multiplied
     * into the coin count before dividing by 10, and 0.05 is the fee share taken off.
     */
    Integer organWithdrawRMBRate = 3;
    double organWithdrawChargeRate = 0.05;

    /**
     * Per-store cash rate from getStoreCashMoneyRate; it stays 0.0 until that call succeeds, and
     * -1 tells caculateCashWithBean to use organWithdrawChargeRate instead.
     */
    double cashMoneyRate;

    /**
     * Confirm handler: checks account, name, amount, shop id and phone in that order, stops at the
     * first failure with a toast, then passes the trimmed strings to putWard.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_request_money_confirm:

                String aliAccount = etRequestAlipayNumber.getText().toString().trim();
                if (StringUtils.isEmpty(aliAccount)) {
                    Toasty.warning(RequestMoneySmallMerchantSharedActivity.this, "请输入支付宝账号").show();
                    return;
                }

                String aliUserName = etRequestAlipayName.getText().toString().trim();
                if (StringUtils.isEmpty(aliUserName)){
                    Toasty.warning(RequestMoneySmallMerchantSharedActivity.this, "请输入真实姓名").show();
                    return;
                }

                String withdrawAmount = etRequestAlipayMoney.getText().toString().trim();
                if (StringUtils.isEmpty(withdrawAmount)){
                    Toasty.warning(RequestMoneySmallMerchantSharedActivity.this, "请输入提现金额").show();
                    return;
                }
                // The amount is parsed only for the zero check, so inputs such as 0 or 0.00 are
                // rejected; putWard still receives the original trimmed text, not the parsed
                // value.
                double withdrawAmountValue = Double.parseDouble(withdrawAmount);
                if (withdrawAmountValue==0){
                    Toasty.warning(RequestMoneySmallMerchantSharedActivity.this, "提现金额不能为0").show();
                    return;
                }

                // The shop id is read again from the application at submit time rather than reused
                // from onCreate.
                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                ShoprInfoBean shoprInfoBean = application.imdata.getShopIsInfo();
                String shopId = "";
                if (shoprInfoBean != null) {
                    shopId = "" + shoprInfoBean.getShopId();
                    if (StringUtils.isEmpty(shopId)){
                        Toasty.info(RequestMoneySmallMerchantSharedActivity.this, "直购用户id为空").show();
                        return;
                    }
                }

                // The phone comes from the merchant login bean; with no login bean it stays empty
                // and the request is refused.
                String cellPhone = "";
                LoginReturnMerchantBean loginReturnMerchantBean = application.getLoginReturnMerchantBean();
                if (loginReturnMerchantBean != null){
                    cellPhone = loginReturnMerchantBean.getPhone();
                }
                if (StringUtils.isEmpty(cellPhone)){
                    Toasty.info(RequestMoneySmallMerchantSharedActivity.this, "手机号码为空").show();
                    return;
                }

                // Every field goes to putWard as a string; it signs and posts them.
                putWard(shopId,aliUserName,aliAccount,withdrawAmount,cellPhone);

                break;
        }
    }




    /**
     * Password popup reported through inputFinish, which dismisses it before doing anything else.
     */
    PopEnterPassword popEnterPassword = null;

    /**
     * Callback from the password popup: closes it, then builds the member number and warns when it
     * comes out empty.
     */
    @Override
    public void inputFinish(String strPassword) {
        popEnterPassword.dismiss();

        String userNoString = "" + app.getMenberInfoBean().getSysNo();
        if (StringUtils.isEmpty(userNoString)) {
            Toasty.warning(RequestMoneySmallMerchantSharedActivity.this, "用户编号为空").show();
            return;
        }

    }

    /**
     * 获取提现比例
     */
    private void getStoreCashMoneyRate() {
        // Fetches the store's cash rate with a signed GET keyed by the login bean's store number.
        // On code 1001 it stores CashMoneyRate and only then calls getService2Data, so the two
        // requests run in that order. Its onSuccess does not dismiss the wait dialog shown in
        // onStart; that is left to getService2Data's callbacks.
        String storeNumber = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        //request api
        String storeaccount_url = UrlUtils.API_GET_STORE_CASH_RATE;
        String sysTime = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(sysTime));

        String SysNo = storeNumber;
        map.put("SysNo", SysNo);

        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);
        GetRequest request = OkGo.get(storeaccount_url);
        request.params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String s = response.body();
                Log.e(TAG, "onSuccess: 商户充值   " + s);

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                if (result.getCode() == 1001) {
                    String data = netWorkApiBean.getContent();
                    JSONObject jo = JSONObject.parseObject(data);

                    // getIntValue reads the rate as a whole number, giving 0 when the key is
                    // absent, and caculateCashWithBean compares the truncated value with -1.
                    cashMoneyRate = jo.getIntValue("CashMoneyRate");
                    getService2Data();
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
                WaitDialog.show(RequestMoneySmallMerchantSharedActivity.this, "加载中");
            }
        });
    }


    /**
     * Loads shared configuration: on a non-empty body it parses a JsonBean and copies
     * OrganWithdrawRMBRate, as an int, and OrganWithdrawChargeRate, as a double, from its common
     * section into the fields caculateCashWithBean reads. Both callbacks dismiss the wait dialog
     * left open by getStoreCashMoneyRate, since this request's onStart shows none of its own.
     */
    public void getService2Data() {
        String url = UrlUtils.URL_SERVICE2;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sign = SingUtils.getSing(stringStringMap, getApplicationContext());
        stringStringMap.put("sign", sign);

        GetRequest request = OkGo.get(url);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                WaitDialog.dismiss();
                if (!StringUtils.isEmpty(data)) {
                    JsonBean jsonBean = JSONObject.parseObject(data, new TypeReference<JsonBean>() {
                    });
                    if (jsonBean != null) {
                        JsonBean.CommonBean commonBean = jsonBean.getCommon();
                        String withdraw_rmb_rate = commonBean.getOrganWithdrawRMBRate();
                        // If parseInt throws, neither field changes; if only parseDouble throws,
                        // the RMB rate has already been updated while the charge rate keeps its
                        // old value.
                        organWithdrawRMBRate = Integer.parseInt(withdraw_rmb_rate);

                        String organWithdrawChargeRate0 = commonBean.getOrganWithdrawChargeRate();
                        organWithdrawChargeRate = Double.parseDouble(organWithdrawChargeRate0);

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

    /**
     * Toggles the toolbar menu: a call while a popup is held dismisses and forgets it instead of
     * opening another. Otherwise it inflates the menu layout, wires its three entries, each of
     * which closes the popup before navigating, and shows it under the toolbar through show.
     */
    public void initmPopupWindowView() {

        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
            return;
        }

        // 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item_menu_request_money, null,
                false);

        TextView tvInfo = (TextView) customView.findViewById(R.id.tv_info);
        TextView tvReceiveInfo = (TextView) customView.findViewById(R.id.tv_receive_info);
        TextView tvReceivingRecord = (TextView) customView.findViewById(R.id.tv_receving_record);

        mPopupWindowMemu = new PopupWindow(customView, ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        // Left non-focusable, so the popup does not take input focus away from the activity.
        mPopupWindowMemu.setFocusable(false);

        // A background drawable is set so that setOutsideTouchable below can dismiss the popup on
        // an outside tap; older platform versions ignore outside touches on a popup without a
        // background.
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());

        // 设置点击窗口外边窗口消失
        mPopupWindowMemu.setOutsideTouchable(true);

        // Business info entry: closes and clears the menu, then starts BusinessShowActivity.
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Intent intent = new Intent(RequestMoneySmallMerchantSharedActivity.this, BusinessShowActivity.class);
                startActivity(intent);
            }
        });
        // Payee info entry passes industry_code -1 to ShowPayInfoMerchantActivity, where
        // getStoreaccount passes 3.
        tvReceiveInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("industry_code", -1);
                gotoActivity(RequestMoneySmallMerchantSharedActivity.this, ShowPayInfoMerchantActivity.class, bundle);
            }
        });
        // Records entry: closes and clears the menu, then opens the merchant payout record list.
        tvReceivingRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Intent intent = new Intent(RequestMoneySmallMerchantSharedActivity.this, MerchantMoneyRecordActivity.class);
                startActivity(intent);
            }
        });
        // Anchored to the toolbar; show needs mPopupWindowMemu to be set, and it has just been
        // created above.
        show(getToolbar());


    }

    /**
     * Does nothing when no popup is held, so each menu entry can call it unconditionally before
     * navigating.
     */
    private void closePopMenu() {
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }

    }

    /**
     * Places the popup relative to v: below API 24 it drops down from v's bottom-left corner; from
     * 24 on it sits against the window's top-right with a y offset of v's height plus the status
     * bar height. For example, a 168 px toolbar and a 72 px status bar put it 240 px from the top.
     * mPopupWindowMemu must be non-null when this is called.
     */
    public void show(View v) {

        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindowMemu.showAsDropDown(v, 0, 0);

        } else {
            mPopupWindowMemu.showAtLocation(
                    v,
                    Gravity.TOP | Gravity.RIGHT, 0,
                    v.getHeight() + getStatusBarHeight());
        }

    }

    /**
     * Converts a coin count into whole cash units: coinCount times organWithdrawRMBRate, divided
     * by 10 in int arithmetic, then multiplied by one minus the fee rate and truncated. With
     * cashMoneyRate at -1 the fee is organWithdrawChargeRate; otherwise cashMoneyRate itself is
     * used. Example with the defaults and cashMoneyRate -1: "100" gives 100*3/10 = 30, times 0.95
     * = 28.5, returned as 28. coinCount must parse as an int or NumberFormatException is thrown.
     */
    public int caculateCashWithBean(String coinCount) {
        int cashMoney = 0;
        if ((int) cashMoneyRate == -1) {
            // The division is done on ints before widening to double, so "5" at rate 3 gives 15/10
            // = 1, not 1.5.
            double share_coin_withdraw_rmb_rate = Integer.parseInt(coinCount) * organWithdrawRMBRate / 10;
            double retain_withdraw_fee_rate = 1 - organWithdrawChargeRate;
            cashMoney = (int) (share_coin_withdraw_rmb_rate * retain_withdraw_fee_rate);
        } else {
            double share_coin_withdraw_rmb_rate = Integer.parseInt(coinCount) * organWithdrawRMBRate / 10;
            // With cashMoneyRate still at its default 0.0 the factor is 1, so the whole converted
            // amount is returned, e.g. "100" gives 30.
            double retain_withdraw_fee_rate = 1 - cashMoneyRate;
            cashMoney = (int) (share_coin_withdraw_rmb_rate * retain_withdraw_fee_rate);
        }

        return cashMoney;
    }


    /**
     * Submits the withdrawal as a JSON POST. The parameters go into a TreeMap so ApiSign receives
     * them in key order (aliAccount, aliUserName, cellPhone, shopId, withdrawAmount), and sign is
     * added only after signing, so it is not part of its own input. A code-0 reply whose data
     * carries status ERROR or OK gets a choice dialog; any other code shows the server message or
     * a fallback text.
     */
    private void putWard(String shopId,String aliUserName,String aliAccount, String withdrawAmount, String cellPhone) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopId",shopId);
        treeMap.put("aliUserName", aliUserName);
        treeMap.put("aliAccount", aliAccount);
        treeMap.put("withdrawAmount", withdrawAmount);
        treeMap.put("cellPhone", cellPhone);
        String sign = ApiSign.getSign(treeMap, "YOUR_API_SIGN_KEY");
        treeMap.put("sign", sign);


        String url = UrlUtils.API_WITHDRAWCASH;
        String json = JSON.toJSONString(treeMap);
        // The body is one JSON object holding the six string fields, sent as raw JSON rather than
        // as form parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = OkGo.post(url).upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 获取用户信息  -- 账户中心店铺信息  = " + response.body().toString());
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                int code = netJavaApi.getCode();
                // Unlike getStoreaccount's 1001, this API signals success with code 0.
                if (code == 0) {
                    String data = netJavaApi.getData();
                    if (StringUtils.isEmpty(data)) {
                        MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }

                    JSONObject jo = JSONObject.parseObject(data);
                    // Only an explicit status is acted on: a missing or empty status shows the
                    // generic backend-error dialog, and a status other than ERROR or OK shows
                    // nothing at all.
                    if (jo.containsKey("status")) {
                        String status = jo.getString("status");
                        if (!StringUtils.isEmpty(status)) {
                            if (status.equals("ERROR")) {
                                // ERROR: shows the API message joined with the data's message;
                                // 继续提现 keeps the form open for another attempt, and 返回 closes the
                                // screen without a result.
                                SelectDialog.show(RequestMoneySmallMerchantSharedActivity.this, "提现提示", netJavaApi.getMsg() + "," + jo.getString("message"), "继续提现", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, "返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });


                            } else if (status.equals("OK")) {
                                // OK: 返回 sets result code 10038 before finishing, so the launching
                                // screen can tell a completed withdrawal from a plain close; 继续提现
                                // leaves the user here.
                                SelectDialog.show(RequestMoneySmallMerchantSharedActivity.this, "提现提示", netJavaApi.getMsg() + "", "继续提现", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, "返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setResult(10038);
                                        finish();
                                    }
                                });
                            }
                        } else {
                            MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        }
                    } else {
                        MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                } else {

                    // A non-zero code shows the server's msg, or the generic backend-error text
                    // when msg is empty.
                    String msg = netJavaApi.getMsg();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures dismiss the wait dialog and show a generic poor-network
                // message.
                WaitDialog.dismiss();
                MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Raised before the request is sent; the success and error callbacks above each
                // dismiss it.
                WaitDialog.show(RequestMoneySmallMerchantSharedActivity.this, "加载中");
            }
        });
    }


    /**
     * 获取支付宝信息
     */
    private void getAliPayInfo(String shopId) {
        // Prefills the form: posts a signed JSON body holding only shopId, built the same way as
        // in putWard, and on code 0 reads aliAccount, canWithAmount and aliUserName from the data
        // object.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("shopId",shopId);
        String sign = ApiSign.getSign(treeMap, "YOUR_API_SIGN_KEY");
        treeMap.put("sign", sign);


        String url = UrlUtils.API_WITHDRAWVIEW;
        String json = JSON.toJSONString(treeMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest postRequest = OkGo.post(url).upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onSuccess: 获取用户信息  -- 账户中心店铺信息  = " + response.body().toString());
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                NetJavaApi netJavaApi = JSON.parseObject(response.body(), NetJavaApi.class);
                int code = netJavaApi.getCode();
                if (code == 0) {
                    String data = netJavaApi.getData();
                    if (StringUtils.isEmpty(data)) {
                        MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }

                    JSONObject jo = JSONObject.parseObject(data);
                    // All three keys must be present or nothing is filled in; each value is
                    // applied only when non-empty, so a blank one leaves its field as it was
                    // instead of clearing it.
                    if (jo.containsKey("aliAccount")&&jo.containsKey("canWithAmount")&&jo.containsKey("aliUserName")){
                        String aliAccount = jo.getString("aliAccount");
                        String canWithAmount = jo.getString("canWithAmount");
                        String aliUserName = jo.getString("aliUserName");

                        if (!StringUtils.isEmpty(aliAccount)){
                            etRequestAlipayNumber.setText(aliAccount);
                        }

                        if (!StringUtils.isEmpty(canWithAmount)){
                            // The amount is shown as returned text; it is neither parsed nor
                            // compared with the amount the user enters.
                            tvCanWithAmount.setText("可提现金额"+canWithAmount+"元");
                        }

                        if (!StringUtils.isEmpty(aliUserName)){
                            etRequestAlipayName.setText(aliUserName);
                        }

                    }
                } else {

                    // A non-zero code shows the server's msg, or the generic backend-error text
                    // when msg is empty.
                    String msg = netJavaApi.getMsg();
                    if (StringUtils.isEmpty(msg)) {
                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "温馨提示", msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network failure the form stays unfilled and a generic poor-network message
                // is shown.
                MessageDialog.show(RequestMoneySmallMerchantSharedActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(RequestMoneySmallMerchantSharedActivity.this, "加载中");
            }
        });
    }

}
