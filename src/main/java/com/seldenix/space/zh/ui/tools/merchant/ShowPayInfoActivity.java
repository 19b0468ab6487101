/*
 * Shows an organization's bound payout account, either a bank card (BindType 0) or an account of
 * BindType 1, and in one mode confirms a cash withdrawal against it. The "industry_code" extra
 * sets showType in onCreate, which picks the title, the button text and which fields are visible
 * or locked. onClick branches on the same showType. Every server call follows one pattern: common
 * timestamp parameters, OrganID, a "sign" added after the rest, an HTTP GET, and a reply whose
 * result code 1001 means success with JSON in its content. In withdrawal mode
 * getOrganConvertCurrency stores the available balance in convertCurrency, and the confirm click
 * checks that balance before getPayInfo submits the request.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.OrgChooseBindingWayActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismRequestMoneyActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the click listener for its confirm button and as the IOnPasswordInputFinish callback
 * handed to the password popup.
 */
public class ShowPayInfoActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {

    @BindView(R.id.et_merchant_name)
    TEditText etMerchantName;
    @BindView(R.id.et_merchant_number)
    TEditText etMerchantNumber;
    @BindView(R.id.et_merchant_opening_bank)
    TEditText etMerchantOpeningBank;
    @BindView(R.id.tr_merchant_opening_bank)
    TableRow trMerchantOpeningBank;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.tl_show_info)
    TableLayout tlShowInfo;
    @BindView(R.id.tv_show_name2)
    TextView tvShowName2;

    /**
     * Log tag holding the runtime class name.
     */
    String TAG = this.getClass().getName();
    /**
     * -1 means no "industry_code" extra arrived, and onCreate then loads the bound account from
     * the server. Values 1, 2 and 3 are set up in onCreate, and onClick also handles 4.
     */
    int showType = -1;
    /**
     * Bean amount and money amount of the withdrawal, read from extras in mode 3 and sent as
     * CashBeans and CashMoney.
     */
    private String mcashBeans;
    private String mcashMoney;
    /**
     * Withdrawable balance. It stays 0 until the reply of getOrganConvertCurrency replaces it, and
     * onClick compares it with mcashBeans.
     */
    Integer convertCurrency = 0;
    /**
     * Last value of the "isRefreshPayInfo" extra; true triggers a reload of the bound account.
     */
    boolean isRefreshPayInfo = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pay_info);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("industry_code")) {
                showType = bundle.getInt("industry_code", 0);
            }
        }

        btnSendBeanConfirm.setOnClickListener(this);
        // Example: opened without extras, showType stays -1, so the screen shows the
        // binding-details title and a change-binding button, and showMerchantPayInfo fills the
        // fields from the server.
        if (showType == -1) {
            showIvMenu(true, false, "绑定信息详情");
            btnSendBeanConfirm.setText("更改绑定");
            showMerchantPayInfo();
        } else if (showType == 1) {
            tlShowInfo.setVisibility(View.VISIBLE);
            showIvMenu(true, false, "支付宝信息");
            trMerchantOpeningBank.setVisibility(View.GONE);
            btnSendBeanConfirm.setText("更改绑定");
            // Mode 1 shows the fields read-only: they can take neither focus nor input.
            etMerchantName.setFocusable(false);
            etMerchantNumber.setFocusable(false);
            etMerchantOpeningBank.setFocusable(false);
            etMerchantName.setEnabled(false);
            etMerchantNumber.setEnabled(false);
            etMerchantOpeningBank.setEnabled(false);
        } else if (showType == 2) {
            // Unlike mode 1, the bank-card mode leaves the three fields editable.
            tlShowInfo.setVisibility(View.VISIBLE);
            showIvMenu(true, false, "银行卡信息");
            trMerchantOpeningBank.setVisibility(View.VISIBLE);
            btnSendBeanConfirm.setText("更改绑定");
        } else if (showType == 3) {  //提现显示
            tlShowInfo.setVisibility(View.VISIBLE);
            showIvMenu(true, false, "提现确认");
            trMerchantOpeningBank.setVisibility(View.VISIBLE);
            btnSendBeanConfirm.setText("确认提现");
            // bundle cannot be null here, because showType only becomes 3 after a value was read
            // from it.
            int BindType = bundle.getInt("BindType", 0); //绑定方式0：银行卡1:支付宝
            String BankNo = bundle.getString("bankNo");  //开户卡号
            String BankOwnerName = bundle.getString("bankOwnerName");  //持卡人名字
            String BankName = bundle.getString("bankName");   //开户行
            // BindType 0 labels the number as a card number and shows the opening-bank row;
            // BindType 1 labels it as an account and hides that row.
            if (BindType == 0) {
                tvShowName.setText(BankName);
                etMerchantOpeningBank.setText(BankOwnerName);
                etMerchantNumber.setText(BankNo);
                tvShowName2.setText("卡号");
                trMerchantOpeningBank.setVisibility(View.VISIBLE);
                etMerchantName.setText(BankOwnerName);
            } else if (BindType == 1) {
                tvShowName.setText(BankName);
                tvShowName2.setText("账号");
                etMerchantName.setText(BankOwnerName);
                etMerchantNumber.setText(BankNo);
                trMerchantOpeningBank.setVisibility(View.GONE);
            }

            mcashBeans = bundle.getString("cashBeans");
            mcashMoney = bundle.getString("cashMoney");
            // A non-empty bank name hides the opening-bank row, overriding the visibility the
            // BindType branch set.
            if (!StringUtils.isEmpty(BankName)) {
                trMerchantOpeningBank.setVisibility(View.GONE);
            }
            // These writes come after the BindType branch, so they win over it: the bank field
            // ends up holding BankName rather than the owner name. They also fill the fields when
            // BindType is neither 0 nor 1.
            etMerchantOpeningBank.setText(BankName);
            etMerchantName.setText(BankOwnerName);
            etMerchantNumber.setText(BankNo);
            etMerchantName.setFocusable(false);
            etMerchantNumber.setFocusable(false);
            etMerchantOpeningBank.setFocusable(false);
            etMerchantName.setEnabled(false);
            etMerchantNumber.setEnabled(false);
            etMerchantOpeningBank.setEnabled(false);

            // Starts the balance request. Until its reply arrives convertCurrency is still 0, so a
            // confirm click with any positive amount is refused.
            getOrganConvertCurrency();
        }
        setIvLeftMenuIcon();
        setStateBarVisible();
        //设置状态栏颜色
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        //需要时刷新绑定信息
        if (bundle != null) {
            if (bundle.containsKey("isRefreshPayInfo")) {
                isRefreshPayInfo = bundle.getBoolean("isRefreshPayInfo");
                if (isRefreshPayInfo) {
                    showMerchantPayInfo();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Called when this activity is brought back with a new intent. "update_info" equal to 1,
        // or "isRefreshPayInfo" set to true, reloads the bound account.
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //更新信息
                int update_info = bundle.getInt("update_info", 0);
                if (update_info == 1) {
                    showMerchantPayInfo();
                }
            }
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isRefreshPayInfo")) {
                isRefreshPayInfo = bundle.getBoolean("isRefreshPayInfo");
                if (isRefreshPayInfo) {
                    showMerchantPayInfo();
                }
            }
        }
    }

    @Override
    public void backFinish() {
        // In withdrawal mode, back only closes this screen; in every other mode it opens
        // MechanismRequestMoneyActivity first.
        if (showType == 3) {
            finish();
        } else {
            gotoActivity(this, MechanismRequestMoneyActivity.class);
            finish();
        }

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

    @Override
    public void onClick(View view) {
        // The confirm button is the only view registered with this listener in onCreate.
        switch (view.getId()) {
            //更改绑定/确认提现
            case R.id.btn_send_bean_confirm:
                // showType is 4 only when "industry_code" was 4. That mode checks the binding on
                // the server before moving on.
                if (showType == 4) {
                    getStoreaccount();
                } else if (showType == -1 || showType == 1 || showType == 2) {
                    // Modes -1, 1 and 2 go straight to choosing a new binding method.
                    gotoActivity(ShowPayInfoActivity.this, OrgChooseBindingWayActivity.class);
                } else if (showType == 3) {
                    // Example: a balance of 500 and mcashBeans "800" gives 500 < 800, so the
                    // warning shows and nothing is sent; "300" passes and getPayInfo submits.
                    // mcashBeans must parse as a decimal int.
                    if (convertCurrency.intValue() < Integer.parseInt(mcashBeans)) {
                        Toasty.warning(this, "提现申请失败，余额不足！").show();
                        return;
                    }
                    getPayInfo(mcashBeans, mcashMoney);
                }
                break;
        }
    }

    /**
     * Password popup, created by the confirm button handler and dismissed in inputFinish.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * Opens the password popup at the bottom centre of layoutContent, passing this activity as its
     * owner.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(ShowPayInfoActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    SwapSpaceApplication app = null;

    @Override
    public void inputFinish(String pwds) {
        // Closes the popup first, then warns when the member's SysNo, turned into a string, is
        // empty.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty("" + app.getMenberInfoBean().getSysNo())) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }

    /**
     * 获取已经绑定的支付信息（获取机构的绑定账号信息）
     */
    private void showMerchantPayInfo() {
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) this.getApplicationContext()).getMechanismInfo();
        Map<String, String> mapData = new HashMap<>();
        // Common parameters come first, then OrganID; the signature is computed only after both
        // are in the map, so it covers them.
        mapData.putAll(CommanParameter.getParameterData2(this.getSysTimeyymmddhhmmss()));
        mapData.put("OrganID", getMechanismNumber());
        mapData.put("sign", SingUtils.getSing(mapData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganAccount).params(mapData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String returnStr = response.body();
                Log.e(TAG, "onSuccess:  获取绑定的支付信息===========  " + returnStr);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // 1001 is the success code. Any other code shows a load-failure toast. onError
                // does nothing, so a failed request leaves the fields as they were.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    //获取成功
                    JSONObject jsonBind = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonBind != null) {
                        String BankNo = jsonBind.getString("BankNo");  //开户卡号
                        String BankOwnerName = jsonBind.getString("BankOwnerName");  //持卡人名字
                        String BankName = jsonBind.getString("BankName");   //开户行
                        int BindType = jsonBind.getInteger("BindType");   //绑定方式 0：银行卡 1：支付宝
                        Log.e(TAG, "onSuccess:  获取绑定的支付信息BindType===========  " + BindType);
                        // A null BankNo means nothing is bound yet. BindType 0 or 1 offers a
                        // dialog leading to OrgChooseBindingWayActivity; any other type goes
                        // straight to OrgBindAliPayActivity.
                        if (BankNo == null) {
                            if (BindType == 0) {
                                SelectDialog.show(ShowPayInfoActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        gotoActivity(ShowPayInfoActivity.this, OrgChooseBindingWayActivity.class, null);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            } else if (BindType == 1) {
                                SelectDialog.show(ShowPayInfoActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        gotoActivity(ShowPayInfoActivity.this, OrgChooseBindingWayActivity.class, null);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            } else {
                                gotoActivity(ShowPayInfoActivity.this, OrgBindAliPayActivity.class, null);
                            }
                        } else {
                            //显示支付信息
                            if (BindType == 0) {
                                tvShowName.setText("持卡人：");
                                etMerchantOpeningBank.setText(BankName);
                                etMerchantNumber.setText(BankNo);
                                tvShowName2.setText("卡号：");
                                trMerchantOpeningBank.setVisibility(View.VISIBLE);
                                etMerchantName.setText(BankOwnerName);
                            } else if (BindType == 1) {
                                tvShowName.setText(BankName);
                                tvShowName2.setText("账号：");
                                etMerchantName.setText(BankOwnerName);
                                etMerchantNumber.setText(BankNo);
                                trMerchantOpeningBank.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    Toasty.warning(ShowPayInfoActivity.this, "信息加载失败").show();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //验证是否绑定了提现信息
    private void getStoreaccount() {
        Map<String, String> mapData = new HashMap<>();
        // This request takes its common parameters from getParameterData, while the other requests
        // use getParameterData2.
        mapData.putAll(CommanParameter.getParameterData(this.getSysTimeyymmddhhmmss()));
        mapData.put("OrganID", getMechanismNumber());
        mapData.put("sign", SingUtils.getSing(mapData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetOrganAccount).params(mapData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String str = response.body();
                Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + str);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    //获取成功
                    JSONObject jsonBind = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonBind != null) {
                        String BankNo = jsonBind.getString("BankNo");  //开户卡号
                        String BankOwnerName = jsonBind.getString("BankOwnerName");  //持卡人名字
                        String BankName = jsonBind.getString("BankName");   //开户行
                        int BindType = jsonBind.getInteger("BindType");
                        // Only an empty-string BankNo with BindType 0 or 1 shows the prompt. A
                        // null BankNo, or any non-empty one, goes straight to
                        // OrgChooseBindingWayActivity.
                        if (BankNo != null && BankNo.equals("")) {
                            if (BindType == 0 || BindType == 1) {
                                SelectDialog.show(ShowPayInfoActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        gotoActivity(ShowPayInfoActivity.this, OrgChooseBindingWayActivity.class, null);
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                            }
                        } else {
                            gotoActivity(ShowPayInfoActivity.this, OrgChooseBindingWayActivity.class, null);
                        }
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is closed in onSuccess or onError.
                WaitDialog.show(ShowPayInfoActivity.this, "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 申请提现
     *
     * @param cashBeans
     * @param cashMoney
     */
    private void getPayInfo(String cashBeans, String cashMoney) {
        //初始化数据，获取SysNO  userid
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) this.getApplicationContext()).getMechanismInfo();
        Map<String, String> mapData = new HashMap<>();
        mapData.putAll(CommanParameter.getParameterData2(this.getSysTimeyymmddhhmmss()));
        // SysNo comes from getOrganuserid and OrganSysNo from getUserid of the stored login bean.
        // The sign is computed last, over these, both amounts, OrganID and the common parameters.
        String SysNo = mechanismLoginReturnBean.getOrganuserid();
        String OrganSysNo = mechanismLoginReturnBean.getUserid();
        mapData.put("SysNo", SysNo);
        mapData.put("OrganSysNo", OrganSysNo);
        mapData.put("CashBeans", cashBeans);
        mapData.put("CashMoney", cashMoney);
        mapData.put("OrganID", getMechanismNumber());
        mapData.put("sign", SingUtils.getSing(mapData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_AddOrganCashApply).params(mapData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                //获取成功
                String str = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jsonResult = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonResult != null) {

                        String Result = jsonResult.getString("Result");
                        // Result "2" opens ShowPaySuccessActivity with the amounts, industry_code
                        // 1 and showResultType 2. "3" reports a failed amount check. Any other
                        // value opens ShowPaySuccessActivity with only industry_code 2.
                        if (Result.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cashBeans", mcashBeans);
                            bundle.putString("cashMoney", mcashMoney);
                            bundle.putInt("industry_code", 1);
                            bundle.putInt("showResultType", 2);
                            gotoActivity(ShowPayInfoActivity.this, ShowPaySuccessActivity.class, bundle);
                        } else if (Result.equals("3")) {
                            //未审核通过
                            MessageDialog.show(ShowPayInfoActivity.this, "提现提示", "提现申请失败，金额验证不通过！");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("industry_code", 2);
                            gotoActivity(ShowPayInfoActivity.this, ShowPaySuccessActivity.class, bundle);
                        }
                    }
                } else {
                    // A code other than 1001 shows the server's own message in a dialog.
                    MessageDialog.show(ShowPayInfoActivity.this, "提现提示", "" + netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShowPayInfoActivity.this, "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取机构的提现额度
     */
    private void getOrganConvertCurrency() {
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) ((SwapSpaceApplication) this.getApplicationContext()).getMechanismInfo();
        Map<String, String> mapData = new HashMap<>();
        mapData.putAll(CommanParameter.getParameterData2(this.getSysTimeyymmddhhmmss()));
        // This request identifies the organization by getOrganid from the login bean, while the
        // other requests use getMechanismNumber.
        mapData.put("OrganID", mechanismLoginReturnBean.getOrganid());
        mapData.put("sign", SingUtils.getSing(mapData, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_ORGAN_CONVERT_CURRENCY).params(mapData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String str = response.body();
                Log.e(TAG, "onSuccess: 确认提现信息   " + str);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    //获取成功
                    JSONObject jsonBind = JSONObject.parseObject(netWorkApiBean.getContent());
                    if (jsonBind != null) {
                        // Replaces the 0 default. The confirm click reads this field, so a click
                        // before the reply still sees 0.
                        convertCurrency = jsonBind.getInteger("ConvertCurrency");
                    }
                } else {
                    MessageDialog.show(ShowPayInfoActivity.this, "提现提示", "" + netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShowPayInfoActivity.this, "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
