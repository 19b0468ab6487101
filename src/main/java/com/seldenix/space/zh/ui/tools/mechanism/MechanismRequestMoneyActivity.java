/*
 * Screen where an organisation enters a bean amount to cash out. A text watcher turns each valid
 * entry into a money figure. The confirm button checks the entry again and then asks the server
 * for the organisation's payout account. If an account is on record, it opens ShowPayInfoActivity
 * with the account, bean and money texts. If none is on record and the bind type is 0 or 1, it
 * offers to open the binding screen. At creation it also caches the account for the toolbar menu
 * and fetches a charge rate.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismPayBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import com.seldenix.space.zh.ui.merchant.OrgChooseBindingWayActivity;
import com.seldenix.space.zh.ui.merchant.MerchantMoneyRecordActivity;
import com.seldenix.space.zh.ui.tools.merchant.BusinessShowActivity;
import com.seldenix.space.zh.ui.tools.merchant.ShowPayInfoActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.TEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请提现
 */

public class MechanismRequestMoneyActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    private IWXAPI api;
    String TAG = this.getClass().getName();
    @BindView(R.id.et_give_bean_number)
    TEditText etGiveBeanNumber;
    @BindView(R.id.et_give_bean_money)
    TEditText etGiveBeanMoney;
    @BindView(R.id.btn_give_bean_confirm)
    Button btnGiveBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    TextView tvGiveBeanShowTurnType;
    /**
     * Starts at -1 and is set to 2 in onCreate.
     */
    int beanType = -1;

    /**
     * Created each time the confirm prompt button is pressed. inputFinish dismisses it, so this
     * must be set before a password can be finished.
     */
    PopEnterPassword popEnterPassword = null;

    /**
     * Non-null while a menu built by initmPopupWindowView is held. closePopMenu resets it, which
     * lets the right icon act as an open/close toggle.
     */
    private PopupWindow mPopupWindowMemu;
    private PromptDialog promptDialog;
    /**
     * Payout account fields cached by getStoreaccount2 for the menu's receiver-info entry. They
     * stay null, and bindType1 stays 0, until that response arrives.
     */
    private String bankNo1;
    private String bankOwnerName1;
    private String bankName1;
    private int bindType1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_request_money);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, true, "申请提现");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Fetched at once so the receiver-info menu entry has account data to pass on.
        getStoreaccount2();

        getibRight().setImageResource(R.mipmap.icon_more);
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        beanType = 2;

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        promptDialog = new PromptDialog(this);
        //设置自定义属性
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(2000).withAnim(true);

        // Recomputes the money field on every edit of the bean field. Warnings for zero or
        // non-numeric text appear while typing. Empty text leaves the money field at whatever it
        // last showed.
        etGiveBeanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s, and trims it, so leading and trailing
                // spaces are ignored.
                String zh = etGiveBeanNumber.getText().toString().trim();
                if (!StringUtils.isEmpty(zh)) {
                    // Only the exact text 0 is caught here; any other text is left to
                    // CommonUtils.isNumber.
                    if (zh.equals("0")) {
                        Toasty.warning(MechanismRequestMoneyActivity.this, "转换豆额不能为0").show();
                    } else if (!CommonUtils.isNumber(zh)) {
                        Toasty.warning(MechanismRequestMoneyActivity.this, "请输入有效的转换豆额").show();
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(zh);
                        BigDecimal bigDecimal1 = new BigDecimal("3");
                        BigDecimal bigDecimal2 = new BigDecimal("" + 10);
                        // The factor is built from its decimal text, so it is exactly 0.95 and
                        // results that land on a whole number keep that value after truncation.
                        BigDecimal bigDecimal3 = new BigDecimal(String.valueOf(0.95));
                        // The money figure is beans × 3 ÷ 10 × 0.95, and intValue truncates it
                        // toward zero. For example, 100 beans gives 300, then 30, then 28.50,
                        // shown as 28. 7 beans gives 21, then 2.1, then 1.995, shown as 1.
                        // Dividing by 10 always gives a terminating decimal, so divide cannot
                        // throw here.
                        BigDecimal bigDecimal4 = bigDecimal.multiply(bigDecimal1).divide(bigDecimal2).multiply(bigDecimal3);
                        etGiveBeanMoney.setText(bigDecimal4.intValue() + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        btnGiveBeanConfirm.setOnClickListener(this);

        // Toggles the menu: a held menu is closed, otherwise a new one is built and shown.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindowMemu != null) {
                    closePopMenu();
                } else {
                    initmPopupWindowView();
                }
            }
        });
        // Requested once at creation; the result lands in chargeRateDouble whenever the response
        // arrives.
        getRate();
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
    public void rightMenu() {

    }

    /**
     * Checks the bean text in order: empty, then the literal 0, then non-numeric. It stops at the
     * first failure with a warning. Only text that passes all three triggers the account fetch.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_give_bean_confirm) {
            String zh = etGiveBeanNumber.getText().toString().trim();
            if (StringUtils.isEmpty(zh)) {
                Toasty.warning(MechanismRequestMoneyActivity.this, "请输入转换豆额").show();
                return;
            }

            if (!StringUtils.isEmpty(zh) && zh.equals("0")) {
                Toasty.warning(MechanismRequestMoneyActivity.this, "转换豆额不能为0").show();
                return;
            }

            if (!CommonUtils.isNumber(zh)) {
                Toasty.warning(MechanismRequestMoneyActivity.this, "请输入有效的转换豆额").show();
                return;
            }

            // The money text forwarded later is read from the money field, so it is the figure the
            // watcher last computed.
            getStoreaccount();

        }

    }

    /**
     * Shared confirm button for the alert sheet. Pressing it shows the password pop-up at the
     * bottom centre of layoutContent.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {

            //显示密码输入框

            popEnterPassword = new PopEnterPassword(MechanismRequestMoneyActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    });
    SwapSpaceApplication app = null;
    private int mTargetScene = 0;

    /**
     * Shows an action sheet quoting the bean count. Cancel only toasts the button's text, while
     * confirm opens the password pop-up.
     */
    private void showAlert(String data) {

        promptDialog.showAlertSheet("发豆包: " + data + "粒", true, new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                Toast.makeText(MechanismRequestMoneyActivity.this, button.getText(), Toast.LENGTH_SHORT).show();
            }
        }), confirm);

    }

    /**
     * Called when password entry finishes. It closes the pop-up that the confirm button created,
     * then warns if the member number is empty.
     */
    @Override
    public void inputFinish(String password) {
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty("" + app.getMenberInfoBean().getSysNo())) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }


    /**
     * 申请提现
     *
     * @param sysNo
     * @param beanCount
     * @param type
     * @param note
     * @param totalMoney
     */
    private void requestMoney(String sysNo, String beanCount, String type, String note, String totalMoney) {
        // Common parameters are merged first, then the request fields. The signature is computed
        // over the complete map and added last under sign, so any parameter put after it would not
        // be covered.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysNo);
        map.put("BeanCount", beanCount);
        map.put("BeanType", type);
        map.put("Note", note);
        map.put("TotalMoney", totalMoney);
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);

        // Sent as a GET; onStart puts up the loading prompt before any response arrives.
        OkGo.<String>get(UrlUtils.API_GET_STOREACCOUNT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(io.dcloud.H591BDE87.net.model.Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 提现   " + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        netWorkApiBean.getResult().getCode();

                        promptDialog.showSuccess("转豆失败");
                    }

                    @Override
                    public void onError(io.dcloud.H591BDE87.net.model.Response<String> response) {
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        promptDialog.showLoading("转豆中");

                    }
                });
    }

    /**
     * 申请提现
     */
    private void getStoreaccount() {
        // Sends only the common parameters and the organisation number, signed in the same way as
        // the other requests.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("OrganID", getMechanismNumber());
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);

        // Same request as getStoreaccount2, repeated at confirm time so the decision uses the
        // account state as it is now.
        OkGo.<String>get(UrlUtils.API_GetOrganAccount)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(io.dcloud.H591BDE87.net.model.Response<String> response) {
                        // The wait dialog opened in onStart is closed on both success and error.
                        WaitDialog.dismiss();
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + body);
                        // The reply carries a result status plus a content string, and that string
                        // is parsed again as JSON.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Only code 1001 counts as success; any other code shows the server's
                        // message.
                        if (result.getCode() == 1001) {

                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            // If the content parses to null, the success path does nothing more.
                            if (jsonObject != null) {
                                String bankNo = jsonObject.getString("BankNo");
                                String bankOwnerName = jsonObject.getString("BankOwnerName");
                                String bankName = jsonObject.getString("BankName");
                                int bindType = jsonObject.getInteger("BindType");
                                // An empty or absent BankNo means no account is on record. In that
                                // case only bind types 0 and 1 get the binding prompt; other types
                                // get no feedback.
                                if (bankNo == null || bankNo.equals("")) {

                                    if (bindType == 0 || bindType == 1) {
                                        //去绑定
                                        SelectDialog.show(MechanismRequestMoneyActivity.this, "绑定提示", "请完善收款人账号信息。", "去绑定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        gotoActivity(MechanismRequestMoneyActivity.this, OrgChooseBindingWayActivity.class, null);
                                                    }
                                                }, "取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });

                                    }

                                } else {
                                    //已绑定
                                    Bundle bundle = new Bundle();
                                    // Forwards the account together with the current bean and
                                    // money texts. industry_code is 3 on this path, while the menu
                                    // path sends -1.
                                    bundle.putString("bankNo", bankNo);
                                    bundle.putString("bankOwnerName", bankOwnerName);
                                    bundle.putString("bankName", bankName);
                                    bundle.putString("cashBeans", etGiveBeanNumber.getText().toString().trim());
                                    bundle.putString("cashMoney", etGiveBeanMoney.getText().toString().trim());
                                    bundle.putInt("industry_code", 3);
                                    gotoActivity(MechanismRequestMoneyActivity.this, ShowPayInfoActivity.class, bundle);
                                }
                            }
                        } else {
                            promptDialog.showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(io.dcloud.H591BDE87.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        WaitDialog.show(MechanismRequestMoneyActivity.this, "加载中");
                    }
                });

    }

    /**
     * 获取收款账号信息
     */
    private void getStoreaccount2() {
        // Builds and signs the same parameters as getStoreaccount.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("OrganID", getMechanismNumber());
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);

        // Unlike getStoreaccount, success here only caches the four account fields and opens
        // nothing.
        OkGo.<String>get(UrlUtils.API_GetOrganAccount)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(io.dcloud.H591BDE87.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 验证是否绑定了提现信息   " + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        if (result.getCode() == 1001) {

                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (jsonObject != null) {
                                bankNo1 = jsonObject.getString("BankNo");
                                bankOwnerName1 = jsonObject.getString("BankOwnerName");
                                bankName1 = jsonObject.getString("BankName");
                                bindType1 = jsonObject.getInteger("BindType");
                            }
                        } else {
                            promptDialog.showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(io.dcloud.H591BDE87.net.model.Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        WaitDialog.show(MechanismRequestMoneyActivity.this, "加载中");
                    }
                });

    }


    /**
     * Makes an identifier from the current time in milliseconds, prefixed with type when type is
     * not null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // The activity handles back normally only when the prompt dialog's onBackPressed returns
        // true. Otherwise the press is left to the dialog.
        if (promptDialog.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Stays 0 until a successful rate response carries a non-empty ChargeRate.
     */
    double chargeRateDouble = 0d;

    /**
     * 获取利率
     */
    private void getRate() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        // StoreID is sent as an empty string.
        map.put("StoreID", "");
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_GETSTORECHARGEAMOUNT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(io.dcloud.H591BDE87.net.model.Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 商户充值   " + body);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {

                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            jsonObject.getString("ChargeAmount");
                            String chargeRate = jsonObject.getString("ChargeRate");
                            if (!StringUtils.isEmpty(chargeRate)) {
                                // A non-numeric ChargeRate makes parseDouble throw
                                // NumberFormatException. An empty or missing value keeps the
                                // previous rate.
                                chargeRateDouble = Double.parseDouble(chargeRate);
                            }
                        }
                    }

                    @Override
                    public void onError(io.dcloud.H591BDE87.net.model.Response<String> response) {
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * Builds a fresh pop-up on each call and wires each of its three entries to close the menu
     * before navigating. It then shows the menu below the toolbar.
     */
    public void initmPopupWindowView() {

        // 获取自定义布局文件的视图
        final View customView = getLayoutInflater().inflate(R.layout.popview_item_menu_request_money, null, false);
        // The entries are looked up in the newly inflated menu view, not in the activity layout.
        TextView tv_info = (TextView) customView.findViewById(R.id.tv_info);
        TextView tv_receive_info = (TextView) customView.findViewById(R.id.tv_receive_info);
        TextView tv_receving_record = (TextView) customView.findViewById(R.id.tv_receving_record);

        // 创建PopupWindow实例,宽高自适应
        mPopupWindowMemu = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 控制键盘是否可以获得焦点
        mPopupWindowMemu.setFocusable(false);
        // 设置non-focusable模式下点击pop弹出框外部弹出框是否消失
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindowMemu.setOutsideTouchable(true);


        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopMenu();
                Intent myIntent = new Intent(MechanismRequestMoneyActivity.this, BusinessShowActivity.class);
                MechanismRequestMoneyActivity.this.startActivity(myIntent);
            }
        });
        tv_receive_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fields cached by getStoreaccount2. Before that response arrives they
                // are null.
                closePopMenu();
                Bundle bundle = new Bundle();
                bundle.putString("bankNo", bankNo1);
                bundle.putString("bankOwnerName", bankOwnerName1);
                bundle.putString("bankName", bankName1);
                bundle.putInt("industry_code", -1);
                gotoActivity(MechanismRequestMoneyActivity.this, ShowPayInfoActivity.class, bundle);
            }
        });
        tv_receving_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopMenu();
                Intent myIntent = new Intent(MechanismRequestMoneyActivity.this, MerchantMoneyRecordActivity.class);
                MechanismRequestMoneyActivity.this.startActivity(myIntent);
            }
        });

        // Anchored to the toolbar; show picks the placement by API level.
        show(getToolbar());
    }

    /**
     * Nulling the field after dismiss is what makes the next right-icon tap build a new menu
     * instead of closing one.
     */
    private void closePopMenu() {
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }

    /*
     * 在标题栏下方右侧弹出菜单
     */
    public void show(View v) {
        // Below API 24 the menu drops down from the anchor. From 24 on it is placed at the
        // window's top-right, offset down by the anchor's height plus the status bar height, so it
        // sits just below a toolbar at the top.
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindowMemu.showAsDropDown(v, 0, 0);
        } else {
            mPopupWindowMemu.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 0, v.getHeight() + getStatusBarHeight());
        }

    }


    /**
     * 获取机构收款账号信息
     *
     * @param zhifubao
     */
    private void bindAliInfo(String zhifubao) {
        // Unlike the other account fetches, this uses getParameterData2 and sends the store number
        // as OrganID.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganID", getStoreNumber());
        String sign = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_GetOrganAccount)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(io.dcloud.H591BDE87.net.model.Response<String> resp) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(resp.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        if (result.getCode() == 1001) {
                            // Success parses the content into a MechanismPayBean.
                            MechanismPayBean mechanismPayBean = JSONObject.parseObject(netWorkApiBean.getContent(), new TypeReference<MechanismPayBean>() {
                            });


                        } else {
                            String msg = result.getMsg();
                            // Appending an empty string turns a null message into the text "null"
                            // rather than passing null to the dialog.
                            MessageDialog.show(MechanismRequestMoneyActivity.this, "数据加载提示", msg + "");


                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        WaitDialog.show(MechanismRequestMoneyActivity.this, "数据加载中");

                    }

                    @Override
                    public void onError(io.dcloud.H591BDE87.net.model.Response<String> response) {
                    }


                });

    }

}
