/*
 * Runs the screen where a small merchant pays a deposit, picked from a grid of fixed amounts or
 * typed in, and sees how many beans it adds at the store's rate. On start it fetches that rate
 * from the server and rebuilds the grid's bean figures with it. The confirm button checks the
 * amount (at least 100) and asks the server for an order number, which it shows in a pay panel
 * together with the amount. The pay button then places the order either with Alipay, whose
 * blocking SDK call runs on a worker thread and reports back through a Handler, or with WeChat,
 * whose app is launched with a signed request. The fields money, amount, payType and chargeRate
 * carry the merchant's choices from one step to the next.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantDepositAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PayResult;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.ShowMerchantDepositDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * 用于显示小商户缴纳押金界面
 */
public class SmallMerchantDepositActivity extends NormalActivity implements IOnPasswordInputFinish, SmallMerchantDepositAdapter.IEditTextListener,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    /**
     * Pay panel: made visible when an order number arrives, and hidden again by the close icon.
     */
    @BindView(R.id.prl_info_show)
    PercentRelativeLayout prlInfoShow;
    @BindView(R.id.iv_order_menu_close)
    ImageView ivOrderMenuClose;
    /**
     * Holds the order number (Pid) that the Alipay pay path sends as OrderNum.
     */
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_deposit_pay)
    Button btnDepositPay;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    LinearLayout layoutContent;
    ShowMerchantDepositDialog showMerchantDepositDialog;
    ShowMerchantDepositDialog.Builder showMerchantDepositDialogBuilder;
    String TAG = getClass().getName();
    @BindView(R.id.gv_deposit_show)
    GridView gvDepositShow;
    /**
     * Label beside the amount input that shows the beans earned by the typed amount.
     */
    @BindView(R.id.tv_percenal_center_right)
    TextView tvPercenalCenterRight;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    /**
     * Built in onCreate over listDatas; textChange, clickEditText and the grid click all reset or
     * set its selection.
     */
    SmallMerchantDepositAdapter smallMerchantDepositAdapter = null;
    private IWXAPI api;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;
    /**
     * Amount the merchant chose, in yuan as a digit string, set from a grid row's code or from
     * typed text and read by the confirm button; null until one of these happens, which the
     * confirm button reports as empty.
     */
    String money = null;
    /**
     * Grid rows as maps with code (deposit in yuan) and bean (beans granted); the adapter and the
     * grid click both index into this same list, so getRate refills it in place and in the same
     * order.
     */
    List<Map<String, String>> listDatas = new ArrayList<>();
    /**
     * Created with the activity and so bound to the main thread's looper; Alipay results posted
     * from the worker thread are handled there.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * Stays 0 until getRate succeeds. Any call to calucateTotalBeansWithMoney made before then
     * returns 0.
     */
    int chargeRate = 0;
    private PromptDialog promptDialog;
    /**
     * Confirm button of the call prompt; from Android 6.0 (API 23) CALL_PHONE is a runtime
     * permission, so it is checked and requested first, while on older versions it is granted at
     * install and the dialer opens at once.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!PermissionUtils.hasSelfPermissions(SmallMerchantDepositActivity.this, Manifest.permission.CALL_PHONE)) {
                    requestPhone();
                } else {
                    useCallPhone("02100000000");
                }
            } else {
                useCallPhone("02100000000");
            }

        }
    });
    /**
     * Defaults to Alipay; onCheckedChanged switches it, and the confirm button forces it back to 1
     * when WeChat pay is switched off.
     */
    int payType = 1; //1 代表支付宝  2 代表微信支付
    /**
     * Deposit of the order shown in the pay panel; empty until InsertStoreConvertItem gets an
     * order number, and the pay button sends this rather than money, so picking another amount
     * afterwards does not change the pending order.
     */
    String amount = "";
    /**
     * Sent to the WeChat order endpoint as paysource and stored on the application object before
     * the WeChat app opens.
     */
    int paysources = 11;
    /**
     * Tags the message that carries an Alipay result from the worker thread to PayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    PopEnterPassword popEnterPassword = null;
    SwapSpaceApplication app = null;

    @Override
    public void rightMenu() {

    }

    /**
     * Called as the merchant types an amount: it drops any grid selection so only the typed amount
     * counts, then shows the beans it earns; for example, 200 at rate 3 gives 2000 / 3 = 666.
     */
    @Override
    public void textChange(String money) {
        smallMerchantDepositAdapter.setSelection(-1);
        this.money = money;
        int targetBean = calucateTotalBeansWithMoney(money);
        tvPercenalCenterRight.setText("加补货额" + targetBean + "豆");

    }

    /**
     * Focusing the input field clears the grid selection; money keeps its last value until text is
     * typed.
     */
    @Override
    public void clickEditText() {
        smallMerchantDepositAdapter.setSelection(-1);

    }

    /**
     * Resets the bean label to 0; money is left as it was.
     */
    @Override
    public void clearData() {
        tvPercenalCenterRight.setText("加补货额" + 0 + "豆");

    }

    /**
     * Shared by textChange and getRate; Integer.parseInt throws NumberFormatException on empty or
     * non-digit text.
     */
    public int calucateTotalBeansWithMoney(String value) {
        int moneyLong = Integer.parseInt(value);
        // Integer arithmetic; money is multiplied by 10 before the divide so the result keeps
        // precision. Example: 150 yuan at chargeRate 3 gives 1500 / 3 = 500 beans, and 100 at rate
        // 3 gives 1000 / 3 = 333 after truncation. While chargeRate is still 0 (before getRate has
        // succeeded) no beans are counted.
        if (chargeRate == 0) {
            return 0;
        }
        long targetBean = (moneyLong * 10) / chargeRate;
        return (int) targetBean;
    }

    /**
     * Keeps payType in step with the radio group; any other id leaves it unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_alipay) {
            payType = 1;

        } else if (checkedId == R.id.rb_wechat) {
            payType = 2;
        }
    }

    /**
     * Wires up the screen, starts the rate request and fills the grid with default rows, which
     * stay until the rate arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_deposit);
        ButterKnife.bind(this);
        showIvMenu(true, false, "缴纳押金");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The same app id creates the API object and registers it, and the later sendReq in
        // getOrderInfoWx goes through this registered object to reach the WeChat app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The header's left text is hidden and its right text becomes the entry to the deposit
        // explanation.
        getLeftTv("押金说明").setVisibility(View.INVISIBLE);
        getRightTv("押金说明").setVisibility(View.VISIBLE);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new explanation dialog is built on each tap; its tvPw view closes it and moves
                // on to the call prompt.
                showMerchantDepositDialogBuilder = new ShowMerchantDepositDialog.Builder(SmallMerchantDepositActivity.this);
                showMerchantDepositDialog = showMerchantDepositDialogBuilder.create();
                showMerchantDepositDialog.show();
                showMerchantDepositDialogBuilder.getTvPw().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMerchantDepositDialog.dismiss();
                        showMerchantDepositDialog = null;

                        isCallPhone();
                    }
                });


            }
        });
        rgPay.setOnCheckedChangeListener(this);
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(3000);
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        btnSendBeanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Empty covers both null (nothing picked yet) and empty text.
                if (StringUtils.isEmpty(money)) {
                    Toasty.warning(SmallMerchantDepositActivity.this, "请选择或输入押金").show();
                    return;
                }
                // The grid's last row has code 0, so picking it stops here with the minimum-amount
                // warning, as does any typed value below 100.
                if (Integer.parseInt(money) < 100) {
                    Toasty.warning(SmallMerchantDepositActivity.this, "单笔单次缴纳押金，最低金额不能少于100元").show();
                    return;
                }
                // WeChat pay is shown or hidden here, at confirm time; when it is off, payType is
                // forced to Alipay so the pay button cannot take the WeChat path.
                if (ConfigureUtils.isOpenWeChatPay) {
                    rbWechat.setVisibility(View.VISIBLE);
                } else {
                    payType = 1;
                    rbWechat.setVisibility(View.INVISIBLE);
                }
                // The logged-in merchant's store number goes in as bStoreID; the request runs
                // asynchronously and fills the pay panel when it returns.
                String storeId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                InsertStoreConvertItem(storeId, money);
            }
        });
        // The rate request starts before the grid is built; its success callback later replaces
        // the default rows below.
        String storeId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        getRate(storeId);

        // Default rows whose bean figures equal what calucateTotalBeansWithMoney gives at rate 3:
        // 100 → 333, 150 → 500, 300 → 1000, 450 → 1500, 600 → 2000.
        Map<String, String> temp = new HashMap<>();
        temp.put("code", "100");
        temp.put("bean", "333");

        Map<String, String> temp1 = new HashMap<>();
        temp1.put("code", "150");
        temp1.put("bean", "500");

        Map<String, String> temp2 = new HashMap<>();
        temp2.put("code", "300");
        temp2.put("bean", "1000");
        Map<String, String> temp3 = new HashMap<>();
        temp3.put("code", "450");
        temp3.put("bean", "1500");

        Map<String, String> temp4 = new HashMap<>();
        temp4.put("code", "600");
        temp4.put("bean", "2000");

        Map<String, String> temp5 = new HashMap<>();
        // Last row, with code and bean 0; choosing it sets money to 0, which the confirm button
        // rejects.
        temp5.put("code", "0");
        temp5.put("bean", "0");
        listDatas.add(temp);
        listDatas.add(temp1);
        listDatas.add(temp2);
        listDatas.add(temp3);
        listDatas.add(temp4);
        listDatas.add(temp5);
        // The activity is passed twice, once as context and once as the text-input listener.
        smallMerchantDepositAdapter = new SmallMerchantDepositAdapter(SmallMerchantDepositActivity.this, listDatas, SmallMerchantDepositActivity.this);
        gvDepositShow.setAdapter(smallMerchantDepositAdapter);
        // A grid tap sets money from the row's code but leaves the bean label alone; only typing
        // updates that label.
        gvDepositShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                smallMerchantDepositAdapter.setSelection(position);
                money = listDatas.get(position).get("code");
                smallMerchantDepositAdapter.cleanInputFocus();
            }
        });
        // Hides the pay panel only; the order number and amount stay, and confirming again asks
        // the server for a new order.
        ivOrderMenuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prlInfoShow.setVisibility(View.INVISIBLE);
            }
        });
        // Reads payType at tap time: Alipay gets the order number shown on screen, while WeChat
        // gets the stored amount, bean type 1 and paysources but no order number.
        btnDepositPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customerSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                if (payType == 1) {//支付宝下单
                    getOrderInfo(customerSysNo, amount, tvOrderNumber.getText().toString().trim().toString());

                } else if (payType == 2) {
                    //微信下单
                    getOrderInfoWx(customerSysNo, amount, "1", paysources + "");
                }

            }
        });
    }

    /**
     * Sheet asking whether to call the service number; cancel does nothing, and confirm runs the
     * permission check in the confirm field.
     */
    private void isCallPhone() {
        promptDialog.showAlertSheet("是否要拨打客服电话\n[" + "02100000000" + "]？", true,
                new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {

                    }
                }), confirm);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the merchant still has to place the
     * call.
     */
    private void useCallPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(callIntent);
    }

    /**
     * Only a grant opens the dialer; on denial or never-ask the screen stays as it is.
     */
    private void requestPhone() {
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("02100000000");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    @Override
    public void backFinish() {
        finish();

    }


    /**
     * Password-popup callback: closes the popup and warns if the member number is empty; nothing
     * is submitted here.
     */
    @Override
    public void inputFinish(String psw) {
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }

    /**
     * 提交缴纳押金送豆记录，并显示返回的订单编号
     */
    private void InsertStoreConvertItem(String storeId, final String money) {
        // Request parameters: the common set from CommanParameter for the current time, then the
        // store, type 1, the amount and a note.
        Map<String, String> data = new HashMap<>();
        Map<String, String> map1 = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        data.putAll(map1);
        data.put("bStoreID", storeId);
        data.put("cType", "1");
        data.put("money", money);
        data.put("Note", "小商户支付宝缴纳押金送豆");
        // The sign is computed over every parameter already in the map and added last, so it does
        // not cover itself; any parameter put in after this line would not be covered by it.
        String sing = SingUtils.getSing(data, getApplicationContext());
        data.put("sign", sing);
        // Tagged with its URL, the tag OkGo uses to find a request again, for example to cancel
        // it.
        OkGo.<String>get(UrlUtils.API_INSERT_STORE_CONVERT_ITEM)
                .tag(UrlUtils.API_INSERT_STORE_CONVERT_ITEM)
                .params(data)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String picBodygStr = response.body();
                        Log.e(TAG, "onSuccess:  picBodygStr =  " + picBodygStr);
                        // The wait dialog from onStart is closed before parsing, so it closes
                        // whatever the response holds.
                        WaitDialog.dismiss();

                        NetWorkApiBean baseEntity = JSONObject.parseObject(picBodygStr, new TypeReference<NetWorkApiBean>() {
                        });
                        NetWorkApiBean.ResultBean resultBean = baseEntity.getResult();
                        // 1001 marks success; any other code shows the error toast and leaves the
                        // pay panel as it was.
                        if (resultBean.getCode() == 1001) {//请求成功
                            String target = baseEntity.getContent();
                            // A missing Pid keeps the previous order number on screen, and the pay
                            // panel is not opened for it.
                            if (!StringUtils.isEmpty(target) && target.contains("Pid")) {
                                // The content is a JSON string whose Pid is the order number shown
                                // in the panel and, on the Alipay path, sent as OrderNum.
                                JSONObject result1 = JSONObject.parseObject(target);
                                String content = result1.getString("Pid");
                                if (!StringUtils.isEmpty(content)) {
                                    tvOrderNumber.setText(content);
                                    prlInfoShow.setVisibility(View.VISIBLE);
                                    tvMoney.setText("¥" + money);
                                    // amount comes from the money captured for this request, not
                                    // from the field, so the pay button later pays exactly what
                                    // this order was created for.
                                    amount = money + "";
                                    // With auto ordering on, the Alipay order is placed right away
                                    // with the new Pid, whatever payType is set to.
                                    if (ConfigureUtils.isAutoPlaceAnOrder) {//自动下单
                                        String customerSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                                        getOrderInfo(customerSysNo, money, content);
                                    }
                                }
                            } else {
                                Toasty.error(SmallMerchantDepositActivity.this, "信息获取失败").show();
                            }
                        } else {
                            Toasty.error(SmallMerchantDepositActivity.this, "信息获取失败").show();
                        }
                    }

                    // On failure only the wait dialog closes; no message is shown and the pay
                    // panel is unchanged.
                    @Override
                    public void onError(Response<String> response) {

                        WaitDialog.dismiss();

                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // The wait dialog opens as the request starts, and both onSuccess and onError
                    // close it.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SmallMerchantDepositActivity.this, "下单中");
                    }
                });
    }


    /**
     * Fetches this store's bean rate and, once it arrives, rebuilds the grid's bean figures from
     * it.
     */
    private void getRate(String storeId) {
        Map<String, String> map = new HashMap<>();
        Map<String, String> map1 = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(map1);
        map.put("StoreID", storeId);
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GET_STORECHARGEAMOUNT)
                .params(map)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();
                        String picBodygStr = response.body();
                        Log.e(TAG, "onSuccess: //获取配置 送豆比例，最少充值数量 " + picBodygStr);
                        NetWorkApiBean baseEntity = JSON.parseObject(picBodygStr, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = baseEntity.getResult();
                        if (resultBean.getCode() == 1001) {//请求成功
                            String target = baseEntity.getContent();
                            // Both ChargeAmount and ChargeRate must appear in the content, though
                            // only ChargeRate is read; otherwise chargeRate stays 0, the grid
                            // keeps its default rows and typed amounts show 0 beans.
                            if (!StringUtils.isEmpty(target) && target.contains("ChargeAmount") && target.contains("ChargeRate")) {
                                JSONObject json = JSONObject.parseObject(target);
                                // Set before the rows are rebuilt, because
                                // calucateTotalBeansWithMoney below reads it; a rate of 0 from the
                                // server gives 0 beans on every row.
                                chargeRate = json.getInteger("ChargeRate");
                                // The list is cleared and refilled in place with the same codes in
                                // the same order, so grid positions still match rows.
                                if (listDatas.size() > 0) {
                                    listDatas.clear();
                                }
                                Map<String, String> temp = new HashMap<>();
                                temp.put("code", "100");
                                temp.put("bean", calucateTotalBeansWithMoney("100") + "");

                                Map<String, String> temp1 = new HashMap<>();
                                temp1.put("code", "150");
                                temp1.put("bean", calucateTotalBeansWithMoney("150") + "");

                                Map<String, String> temp2 = new HashMap<>();
                                temp2.put("code", "300");
                                temp2.put("bean", calucateTotalBeansWithMoney("300") + "");
                                Map<String, String> temp3 = new HashMap<>();
                                temp3.put("code", "450");
                                temp3.put("bean", calucateTotalBeansWithMoney("450") + "");

                                Map<String, String> temp4 = new HashMap<>();
                                temp4.put("code", "600");
                                temp4.put("bean", calucateTotalBeansWithMoney("600") + "");
                                Map<String, String> temp5 = new HashMap<>();
                                temp5.put("code", "0");
                                temp5.put("bean", "0");
                                listDatas.add(temp);
                                listDatas.add(temp1);
                                listDatas.add(temp2);
                                listDatas.add(temp3);
                                listDatas.add(temp4);
                                listDatas.add(temp5);
                                // Hands the refilled list to the adapter to redraw.
                                smallMerchantDepositAdapter.refreshUI(listDatas);

                            }
                        } else {
                            // Any non-success code shows the server's message; chargeRate keeps
                            // its earlier value.
                            String errorReason = resultBean.getMsg();
                            MessageDialog.show(SmallMerchantDepositActivity.this, "数据加载提示", "" + errorReason);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        WaitDialog.dismiss();
                        // Retry calls getRate again with the store number read afresh; cancel
                        // closes the screen.
                        SelectDialog.show(SmallMerchantDepositActivity.this, "数据加载提示", "网络不佳，配置获取失败", "去信获取", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String storeId1 = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                                getRate(storeId1);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });

                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SmallMerchantDepositActivity.this, "数据加载中");
                    }
                });
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 支付宝下单
     */
    private String getOrderInfo(String customerSysNo, String beanAmount, String orderNum) {
        // Alipay order: the server's reply body is the order string that PayTask takes, and
        // onSuccess passes it to payV2.
        Map<String, String> routes = new HashMap<>();
        Map<String, String> map1 = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        routes.putAll(map1);
        routes.put("CustomerSysNo", customerSysNo);
        routes.put("PayType", "1");
        // PayType 1 and BeanType 1 are fixed on this path; OrderNum is the Pid from
        // InsertStoreConvertItem.
        routes.put("BeanType", "1");
        routes.put("BeanAmount", beanAmount);
        routes.put("OrderNum", orderNum);//订单编号
        String sing = SingUtils.getSing(routes, getApplicationContext());
        routes.put("sign", sing);
        OkGo.<String>post(UrlUtils.ALIPAY_URL)
                .tag(UrlUtils.ALIPAY_URL)
                .isMultipart(false)
                .params(routes)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String orderInfo = response.body();
                        WaitDialog.dismiss();
                        // An empty body ends the flow silently once the wait dialog is closed.
                        if (!StringUtils.isEmpty(orderInfo)) {
                            payV2(orderInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        WaitDialog.dismiss();
                        // A network error shows a dialog; the pay panel stays, so the pay button
                        // can be pressed again.
                        MessageDialog.show(SmallMerchantDepositActivity.this, "网络提示", "网络不佳，下单失败");
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SmallMerchantDepositActivity.this, "获取订单信息中");
                    }
                });

        // The order completes in the callback; the return value is always empty.
        return "";
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; true asks the
     * SDK to show its loading indicator, and the result map is posted to mPayHandler.
     */
    public void payV2(final String payStr) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SmallMerchantDepositActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void getOrderInfoWx(String customerSysNo, String beanAmount, String beanType, String paysources) {
        // WeChat order: the server returns the fields of a WeChat PayReq in its content, and these
        // are copied into a request and sent to the WeChat app.
        Map<String, String> routes = new HashMap<>();
        routes.put("storeId", customerSysNo);
        routes.put("money", beanAmount);
        routes.put("pointpype", beanType);
        routes.put("paysource", paysources);
        // Common parameters go in after the order fields; the sign is then computed over both and
        // added last.
        Map<String, String> map1 = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        routes.putAll(map1);
        String sing = SingUtils.getSing(routes, this);
        routes.put("sign", sing);
        // ConfigureUtils.WeChatMethodGet selects GET; otherwise the same parameters go as a form
        // POST, and both callbacks handle the response the same way.
        if (ConfigureUtils.WeChatMethodGet) {
            OkGo.<String>get(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .params(routes)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String orderInfo = response.body();
                            Log.e("==", "onSuccess: 微信下单返回的数据 = " + orderInfo);

                            // The installed-app check comes first, so without WeChat the response
                            // is not parsed at all.
                            if (!WebChatUtils.isWeixinAvilible(SmallMerchantDepositActivity.this)) {
                                MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                                return;
                            }
                            if (StringUtils.isEmpty(orderInfo)) {
                                MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "下单失败，请联系相关人员");
                                return;
                            }
                            NetWorkApiBean baseEntity = JSONObject.parseObject(orderInfo, new TypeReference<NetWorkApiBean>() {
                            });
                            // 1001 is success; otherwise the server's message is shown, or a
                            // generic retry message when it has none.
                            if (baseEntity.Result.getCode() == 1001) {
                                try {
                                    if (StringUtils.isEmpty(baseEntity.getContent())) {
                                        MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "接口返回的支付信息为空，\n请联系相关认用");
                                        return;
                                    }
                                    // The content is parsed with org.json; getString throws
                                    // JSONException for a missing key, which is caught below, so
                                    // no request goes out and no dialog is shown.
                                    org.json.JSONObject result1 = new org.json.JSONObject(baseEntity.getContent());
                                    // The pay source (11) and the pending amount are stored on the
                                    // shared application object before the WeChat app is opened.
                                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                    application.setWechatResultType(SmallMerchantDepositActivity.this.paysources);
                                    application.setWechatAmount(amount + "");
                                    PayReq req = new PayReq();
                                    req.appId = result1.getString("appid");
                                    req.partnerId = result1.getString("partnerid");
                                    req.prepayId = result1.getString("prepayid");
                                    req.packageValue = result1.getString("package");
                                    req.nonceStr = result1.getString("noncestr");
                                    req.timeStamp = result1.getString("timestamp");
                                    req.sign = result1.getString("sign");
                                    // sendReq hands the request to the WeChat app; this method
                                    // gets no payment result back from the call.
                                    api.sendReq(req);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                String errorReason = baseEntity.getResult().getMsg();
                                if (!StringUtils.isEmpty(errorReason)) {
                                    MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "" + errorReason);

                                } else {
                                    MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "下单失败，请重试");
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();

                            MessageDialog.show(SmallMerchantDepositActivity.this, "网络提示", "网络不佳，下单失败");
                        }


                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(SmallMerchantDepositActivity.this, "获取订单信息中");
                        }
                    });
        } else {
            // POST variant: the same parameters, sent as a form, with the same response handling
            // as the GET branch above.
            OkGo.<String>post(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .tag(UrlUtils.MERCHANT_MONEY_RECHARGE_WECHAT)
                    .isMultipart(false)
                    .params(routes)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String orderInfo = response.body();
                            Log.e("==", "onSuccess: 微信下单返回的数据 = " + orderInfo);

                            if (!WebChatUtils.isWeixinAvilible(SmallMerchantDepositActivity.this)) {
                                MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "您未安装微信app，请先安装再进行支付");
                                return;
                            }
                            if (StringUtils.isEmpty(orderInfo)) {
                                MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "下单失败，请联系相关人员");
                                return;
                            }
                            NetWorkApiBean baseEntity = JSONObject.parseObject(orderInfo, new TypeReference<NetWorkApiBean>() {
                            });
                            if (baseEntity.Result.getCode() == 1001) {
                                try {
                                    if (StringUtils.isEmpty(baseEntity.getContent())) {
                                        MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "接口返回的支付信息为空，\n请联系相关认用");
                                        return;
                                    }
                                    org.json.JSONObject result1 = new org.json.JSONObject(baseEntity.getContent());
                                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                    application.setWechatResultType(SmallMerchantDepositActivity.this.paysources);
                                    application.setWechatAmount(amount + "");
                                    PayReq req = new PayReq();
                                    req.appId = result1.getString("appid");
                                    req.partnerId = result1.getString("partnerid");
                                    req.prepayId = result1.getString("prepayid");
                                    req.packageValue = result1.getString("package");
                                    req.nonceStr = result1.getString("noncestr");
                                    req.timeStamp = result1.getString("timestamp");
                                    req.sign = result1.getString("sign");
                                    api.sendReq(req);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                String errorReason = baseEntity.getResult().getMsg();
                                if (!StringUtils.isEmpty(errorReason)) {
                                    MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "" + errorReason);

                                } else {
                                    MessageDialog.show(SmallMerchantDepositActivity.this, "温馨提示", "下单失败，请重试");
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();

                            MessageDialog.show(SmallMerchantDepositActivity.this, "网络提示", "网络不佳，下单失败");
                        }


                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(SmallMerchantDepositActivity.this, "获取订单信息中");
                        }
                    });
        }
    }

    /**
     * Runs on the looper it was created on and turns the Alipay result map into a dialog.
     */
    class PayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by PayTask, and only resultStatus decides
                    // which dialog appears.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // On success, pressing OK returns 10033 as the result code to the calling
                        // screen and closes this one.
                        MessageDialog.show(SmallMerchantDepositActivity.this, "支付提示", "支付成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                setResult(10033);
                                finish();

                            }
                        });
                    } else {
                        // Any other status shows a failure dialog and leaves the screen open, with
                        // the pay panel as it was, so the merchant can pay again.
                        MessageDialog.show(SmallMerchantDepositActivity.this, "支付提示", "支付失败", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

}
