/*
 * Lets an organization account turn a typed bean amount into a cash withdrawal. As digits are
 * typed, a TextWatcher cleans the input and fills the cash field through caculateCashWithBean,
 * which uses a fixed exchange ratio and the fee ratio organWithdrawChargeRate. onCreate calls
 * getRate to load that fee ratio from the organization account endpoint. The confirm button stores
 * cashBeans and cashMoney and calls getStoreaccount, which queries the same endpoint and either
 * asks the user to bind a payee account or opens ShowPayInfoActivity with the bank details and
 * amounts. The toolbar's right button opens a popup menu linking to business info, payee info and
 * withdrawal records.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.seldenix.space.zh.ui.merchant.OrgChooseBindingWayActivity;
import com.seldenix.space.zh.ui.merchant.MerchantMoneyRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.BusinessShowActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPayInfoActivity;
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
 * 机构申请提现界面
 */
public class RequestMoneyMechanismActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_give_bean_number)
    TEditText etGiveBeanNumber;
    @BindView(R.id.et_give_bean_money)
    TEditText etGiveBeanMoney;
    @BindView(R.id.btn_give_bean_confirm)
    Button btnGiveBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    String TAG = getClass().getName();
    /**
     * Used only by caculateCashWithBean, and not reassigned anywhere in this class, so every
     * calculation uses 3.0.
     */
    Double organWithdrawRMBRate = 3.0;  //机构货币兑换人民币的比例
    /**
     * Replaced by the server's withdrawalRate in getRate and getStoreaccount. Amounts typed before
     * the first response are computed with the 5% default. An amount already shown is not
     * recomputed when the rate changes, only on the next edit.
     */
    double organWithdrawChargeRate = 0.05;   //机构提现收取的手续费比例，默认 5%

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_request_money);
        ButterKnife.bind(this);
        showIvMenu(true, true, "申请提现");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.more_whilte);
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // Every edit of the bean field reruns the cleanup and recomputes the cash field. The
        // setText calls inside the watcher fire it again with the replaced text, so each rewrite
        // is handled by a nested pass.
        etGiveBeanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String giveBeanNum = etGiveBeanNumber.getText().toString().trim();
                // Clearing the bean field also clears the cash field, so no stale amount is left
                // behind.
                if (giveBeanNum.length() <= 0) {
                    etGiveBeanMoney.setText("");
                    return;
                }
                // Any decimal point cuts the text back to its whole part, e.g. "12.5" becomes "12"
                // with the cursor at the end. The length check holds whenever a "." is present, so
                // beans stay whole numbers.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") >= 0) {
                        etGiveBeanNumber.setText(s.toString().subSequence(0,
                                s.toString().indexOf(".")));
                        etGiveBeanNumber.setSelection(s.toString().subSequence(0,
                                s.toString().indexOf(".")).length());
                    }
                }
                // A text that is only "." becomes "0" with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    etGiveBeanNumber.setText("0");
                    etGiveBeanNumber.setSelection(1);
                }

                // A leading zero followed by anything but "." is reduced to "0", e.g. "05" becomes
                // "0". Returning here leaves the cash update to the nested pass fired by setText.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etGiveBeanNumber.setText(s.subSequence(0, 1));
                        etGiveBeanNumber.setSelection(1);
                        return;
                    }
                }
                // Reads the trimmed text again, since the branches above that do not return may
                // have replaced it.
                giveBeanNum = etGiveBeanNumber.getText().toString().trim();
                if (!StringUtils.isEmpty(giveBeanNum)) {
                    // Shows the cash as a whole-number string; see caculateCashWithBean for how
                    // fractions are dropped.
                    int cashNum = caculateCashWithBean(giveBeanNum);
                    etGiveBeanMoney.setText("" + cashNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnGiveBeanConfirm.setOnClickListener(this);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh popup menu.
                initmPopupWindowView();
            }
        });

        // The fee ratio is fetched only when the application holds organization info with a
        // non-empty organ id; otherwise the default ratio stays in use.
        MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        if (mechanismInfo != null) {
            String organid = mechanismInfo.getOrganid();
            if (!StringUtils.isEmpty(organid))
                getRate(organid);
        }
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_give_bean_confirm) {
            String giveBeanNum = etGiveBeanNumber.getText().toString().trim();
            // Empty input is rejected before parsing, so parseInt only sees text that the watcher
            // has already cleaned.
            if (StringUtils.isEmpty(giveBeanNum)) {
                Toasty.warning(this, "请输入转换豆额").show();
                return;
            }

            // Integer.parseInt throws NumberFormatException for values beyond the int range, e.g.
            // eleven digits. A value of zero is rejected with a warning.
            int beanNum = Integer.parseInt(giveBeanNum);
            if (beanNum == 0) {
                Toasty.warning(RequestMoneyMechanismActivity.this, "转换豆额不能为0").show();
                return;
            }
            // getStoreaccount's callback reads these fields when it builds the bundle, so they
            // must be set before the request is sent. cashMoney is the figure already shown,
            // computed with whatever fee ratio was current when it was typed.
            cashBeans = giveBeanNum;
            cashMoney = etGiveBeanMoney.getText().toString().trim();

            MechanismLoginReturnBean mechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
            if (mechanismInfo != null) {
                String organid = mechanismInfo.getOrganid();
                if (!StringUtils.isEmpty(organid))
                    getStoreaccount(organid);
            }
        }
    }

    /**
     * Sends a signed GET to the organization account endpoint: the common parameters for the
     * current time plus OrganID. The sign is computed over that map and then added, so the sign is
     * not part of the signed data.
     */
    private void getStoreaccount(String organid) {
        Map<String, String> all = new HashMap<>();
        all.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        all.put("OrganID", organid);
        String sign = SingUtils.getSing(all, getApplicationContext());
        all.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetOrganAccount)
                .params(all)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in both onSuccess and onError.
                        WaitDialog.show(RequestMoneyMechanismActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + result);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Code 1001 is treated as success; any other code shows the server message
                        // and opens nothing.
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (jsonObject != null) {
                                String rate = jsonObject.getString("withdrawalRate");
                                if (rate != null && rate.length() > 0) {
                                    // Refreshes the fee ratio as getRate does. cashMoney was
                                    // already captured in onClick, so this change does not alter
                                    // the amount passed on.
                                    organWithdrawChargeRate = Double.parseDouble(rate);
                                }
                                String bankNo = jsonObject.getString("BankNo");
                                String bankOwnerName = jsonObject.getString("BankOwnerName");
                                String bankName = jsonObject.getString("BankName");
                                int bindType = jsonObject.getInteger("BindType");
                                // An empty BankNo means no payee account is on file. The bind
                                // prompt appears only for BindType 0 or 1; other types show
                                // nothing. A null BankNo falls to the else branch.
                                if (bankNo != null && bankNo.equals("")) {
                                    if (bindType == 0 || bindType == 1) {
                                        SelectDialog.show(RequestMoneyMechanismActivity.this,
                                                "绑定提示",
                                                "请完善收款人账号信息。",
                                                "去绑定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // "Go bind" opens OrgChooseBindingWayActivity;
                                                        // cancel only closes the dialog.
                                                        gotoActivity(RequestMoneyMechanismActivity.this, OrgChooseBindingWayActivity.class, null);
                                                    }
                                                },
                                                "取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                    }
                                                });
                                    }
                                } else {
                                    // Sends the bank details, plus the amounts captured in
                                    // onClick, to ShowPayInfoActivity. industry_code 3 here
                                    // differs from the -1 sent by the popup menu's payee info
                                    // entry.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bankNo", bankNo);
                                    bundle.putString("bankOwnerName", bankOwnerName);
                                    bundle.putString("bankName", bankName);
                                    bundle.putString("cashMoney", cashMoney);
                                    bundle.putString("cashBeans", cashBeans);
                                    bundle.putInt("industry_code", 3);
                                    gotoActivity(RequestMoneyMechanismActivity.this, ShowPayInfoActivity.class, bundle);
                                }
                            }
                        } else {
                            MessageDialog.show(RequestMoneyMechanismActivity.this, "温馨提示", resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure is only reported; the screen stays open so the user
                        // can confirm again.
                        MessageDialog.show(RequestMoneyMechanismActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * Makes the same request as getStoreaccount but only reads withdrawalRate to update
     * organWithdrawChargeRate; any bank data in the reply is ignored.
     */
    private void getRate(String organid) {
        Map<String, String> all = new HashMap<>();
        all.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        all.put("OrganID", organid);
        String sign = SingUtils.getSing(all, getApplicationContext());
        all.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetOrganAccount)
                .params(all)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RequestMoneyMechanismActivity.this, "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 获取机构提现比例 = " + response.body().toString());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (jsonObject != null) {
                                String rate = jsonObject.getString("withdrawalRate");
                                if (rate != null && rate.length() > 0) {
                                    organWithdrawChargeRate = Double.parseDouble(rate);
                                }
                            }
                        } else {
                            MessageDialog.show(RequestMoneyMechanismActivity.this, "温馨提示", resultBean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Without the fee ratio, the screen closes once the user confirms the
                        // dialog.
                        MessageDialog.show(
                                RequestMoneyMechanismActivity.this,
                                "温馨提示",
                                "网络不佳",
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    /**
     * Both fields hold the strings captured on confirm and stay null until the first confirm.
     */
    String cashMoney = null;
    String cashBeans = null;

    /**
     * 生成交易号
     */
    private String buildTransaction(String user_id) {
        // Returns the user id followed by the current milliseconds, or the milliseconds alone when
        // the id is null; e.g. "u7" gives "u7" followed by the digit string of currentTimeMillis.
        return user_id == null ? String.valueOf(System.currentTimeMillis()) : user_id + System
                .currentTimeMillis();
    }

    /**
     * The menu currently shown. closePopMenu dismisses it and sets the field back to null.
     */
    private PopupWindow mPopupWindowMemu;

    /**
     * popupwindow界面内容
     */
    public void initmPopupWindowView() {
        View customView = getLayoutInflater().inflate(R.layout
                .popview_item_menu_request_money, null, false);
        TextView tv_info = customView.findViewById(R.id.tv_info);
        TextView tv_receive_info = customView.findViewById(R.id.tv_receive_info);
        TextView tv_receving_record = customView.findViewById(R.id.tv_receving_record);
        mPopupWindowMemu = new PopupWindow(customView, LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup is neither focusable nor outside-touchable, so touches outside it do not
        // dismiss it. It stays open until one of its entries is tapped.
        mPopupWindowMemu.setFocusable(false);
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowMemu.setOutsideTouchable(false);
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Bundle bundle = new Bundle();
                // UserType 2 is passed to both the business info screen and the record screen.
                bundle.putInt("UserType", 2);
                Intent intent = new Intent(RequestMoneyMechanismActivity.this, BusinessShowActivity
                        .class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_receive_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("industry_code", -1);
                gotoActivity(RequestMoneyMechanismActivity.this, ShowPayInfoActivity.class, bundle);
            }
        });
        tv_receving_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Bundle bundle = new Bundle();
                bundle.putInt("UserType", 2);
                Intent intent = new Intent(RequestMoneyMechanismActivity.this, MerchantMoneyRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Anchored to the toolbar; show picks the placement by API level.
        show(getToolbar());
    }


    private void closePopMenu() {
        // Does nothing when no menu is open.
        if (null != mPopupWindowMemu) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    /**
     * Needs mPopupWindowMemu to be set, as initmPopupWindowView does just before calling it.
     */
    public void show(View view) {
        // Below API 24 the popup drops down from the anchor. From API 24 on, it is placed at the
        // window's top right, shifted down by the anchor height plus the status bar height, so it
        // sits just under the toolbar.
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindowMemu.showAsDropDown(view, 0, 0);
        } else {
            mPopupWindowMemu.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, view.getHeight() + getStatusBarHeight());
        }
    }

    PopEnterPassword popEnterPassword = null;
    /**
     * Built when the activity object is constructed, but findViewById runs only on click, after
     * the layout is set. Pressing it opens a password popup at the bottom center of layoutContent.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(RequestMoneyMechanismActivity.this, "", "");
            //显示窗口
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });

    double chargeRateDouble = 0;

    /**
     * 根据转换的豆额计算现金
     */
    public int caculateCashWithBean(String beanNum) {
        //RMB = 货币数 * 货币兑换RMB 的比例 * 0.1 * (1 - 提现费率)
        double money = Double.parseDouble(beanNum) * organWithdrawRMBRate * 0.1 * (1 - organWithdrawChargeRate);
        // The cast truncates toward zero: 100 beans give 100 × 3.0 × 0.1 × 0.95 = 28.5, returned
        // as 28. Double.parseDouble throws on text that is not a number.
        return (int) money;
    }
}
