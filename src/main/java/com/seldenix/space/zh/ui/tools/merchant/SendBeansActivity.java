/*
 * Lets a merchant give beans either directly to a phone number or through a generated QR code.
 * Both buttons go to one click handler. Confirm validates the amount and phone, then starts an
 * asynchronous store lookup. That lookup compares the stored amount in numbers with the store's
 * convertible balance. Confirm then sends the signed grant request. Generate sends a signed QR
 * request and draws the returned code_url as a QR image in a dialog. Every request builds a
 * parameter map, signs it with SingUtils, sends it with OkGo GET and treats result code 1001 as
 * success, parsing the content string with fastjson.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.WriterException;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.DensityUtil;
import com.seldenix.space.zh.utils.EncodingHandler;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.PopEnterPassword;
import io.dcloud.H591BDE87.view.ShowQrDialog2;
import io.dcloud.H591BDE87.view.TEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户赠豆
 */

public class SendBeansActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {

    @BindView(R.id.et_give_bean_number)
    TEditText etGiveBeanNumber;
    @BindView(R.id.btn_merchant_send_beans_generate)
    Button btnMerchantSendBeansGenerate;
    @BindView(R.id.et_give_bean_phone_number)
    TEditText etGiveBeanPhoneNumber;
    @BindView(R.id.et_give_bean_server_number)
    TEditText etGiveBeanServerNumber;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    String TAG = this.getClass().getName();
    private IWXAPI api;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    ShowQrDialog2.Builder mShowQrDialogBuilder2;
    /**
     * Holds the store's convertible bean balance from the latest loadStoreInfo response; it stays
     * 0 until such a response with a StoreInfo entry arrives.
     */
    int convertCurrency = 0;
    int beanType = -1;
    /**
     * Holds the amount parsed in the confirm branch of onClick. It is written before loadStoreInfo
     * starts, so the asynchronous callback compares the balance against the amount entered at that
     * click.
     */
    int numbers = 0;
    /**
     * Created by the confirm prompt button and dismissed in inputFinish, so inputFinish expects
     * that button to have been tapped first and this field to be non-null.
     */
    PopEnterPassword popEnterPassword = null;
    /**
     * Tapping this prompt button builds a new password popup with this activity as the finish
     * listener. It shows the popup anchored to the bottom centre of layoutContent.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            //弹出支付密码输入框
            popEnterPassword = new PopEnterPassword(SendBeansActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });
    /**
     * Cast from getApplication in onCreate; shared by the network callbacks to set the merchant
     * refresh flag and by inputFinish to read member info.
     */
    SwapSpaceApplication app = null;
    ShowQrDialog2 showQrDialog2 = null;
    private int mTargetScene = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_merchant_send_beans);
        // Must follow setContentView, because the generated binding looks up every annotated view
        // by id in the window's decor view and throws when one is missing.
        ButterKnife.bind(this);
        showIvMenu(true, false, "商户赠豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        beanType = 2;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        app = (SwapSpaceApplication) getApplication();
        // The left text gets a label but is hidden; the visible "赠送记录" entry point is the right
        // text set up below.
        getLeftTv().setText("赠送记录");
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getRightTv().setText("赠送记录");
        // Opening the record screen also clears all three inputs. Through the TextWatcher, this
        // also returns the generate button to its pressed colour.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SendBeansActivity.this, SendBeansRecordActivity.class, null);
                etGiveBeanNumber.setText("");
                etGiveBeanPhoneNumber.setText("");
                etGiveBeanServerNumber.setText("");//进行输入框的清空
            }
        });


        btnMerchantSendBeansGenerate.setOnClickListener(this);

        btnSendBeanConfirm.setOnClickListener(this);

        etGiveBeanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field rather than the changed span. For example, "" and "0" give
                // the pressed colour, while "5" or "00" give the merchant colour, since only the
                // exact string "0" counts as zero.
                String getAmount = etGiveBeanNumber.getText().toString().trim();
                if (!StringUtils.isEmpty(getAmount)) {
                    if (getAmount.equals("0")) {
                        btnMerchantSendBeansGenerate.setBackgroundColor(getResources().getColor(R.color.jd_search_btn_press));
                    } else {
                        btnMerchantSendBeansGenerate.setBackgroundColor(getResources().getColor(R.color.merchant_main_color));
                    }
                } else {
                    btnMerchantSendBeansGenerate.setBackgroundColor(getResources().getColor(R.color.jd_search_btn_press));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void rightMenu() {
    }


    @Override
    public void backFinish() {
        // Same result code as the back-key path in onKeyDown, so both ways of leaving report
        // identically to the caller.
        setResult(10014);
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
        // Confirm branch: checks the store id, amount, then phone, stops at the first failure with
        // a warning toast and otherwise sends the grant.
        if (v.getId() == R.id.btn_send_bean_confirm) {
            //赠豆
            String storeId = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(storeId)) {
                Toasty.warning(SendBeansActivity.this, "商户编号为空!").show();
                return;
            }
            String giveBeanNumber = etGiveBeanNumber.getText().toString().trim();
            String giveBeanPhone = etGiveBeanPhoneNumber.getText().toString().trim();
            String giveBeanServerNumber = etGiveBeanServerNumber.getText().toString().trim();
            if (StringUtils.isEmpty(giveBeanNumber)) {
                Toasty.warning(SendBeansActivity.this, "请输入豆额").show();
                return;
            }
            // parseInt accepts only whole numbers within the int range, so an amount above
            // 2147483647 or one with a decimal point is rejected here.
            int parsedBeanNumber;
            try {
                parsedBeanNumber = Integer.parseInt(giveBeanNumber);
            } catch (NumberFormatException e) {
                Toasty.warning(SendBeansActivity.this, "请输入正确的豆额").show();
                return;
            }
            if (parsedBeanNumber <= 0) {
                Toasty.warning(SendBeansActivity.this, "豆额不能小于0").show();
                return;
            }
            if (!StringUtils.isEmpty(storeId)) {
                // loadStoreInfo runs asynchronously, so its balance warning arrives as a toast on
                // its own. The phone checks and sendBeans below continue without waiting for it.
                numbers = Integer.parseInt(giveBeanNumber);
                loadStoreInfo(storeId);
            }
            if (StringUtils.isEmpty(giveBeanPhone)) {
                Toasty.warning(SendBeansActivity.this, "请输入赠豆号码").show();

                return;
            }
            // A cheap length test runs before the full format check. For example, a 10-digit entry
            // stops here with the length warning and never reaches validatePhoneNumber.
            if (giveBeanPhone.length() < 11) {
                Toasty.warning(SendBeansActivity.this, "赠豆号码长度不够").show();

                return;
            }
            //判断赠豆手机的合法性
            boolean isPhone = CommonUtils.validatePhoneNumber(giveBeanPhone);
            if (isPhone == false) {
                Toasty.warning(SendBeansActivity.this, "请输入正确的手机号码").show();
                return;
            }
            // Passes the trimmed strings, not the parsed int, so the amount goes to the server
            // exactly as typed after trimming.
            sendBeans(storeId, giveBeanNumber, giveBeanPhone, giveBeanServerNumber);

        } else if (v.getId() == R.id.btn_merchant_send_beans_generate) {
            //生成赠豆码
            String storeId = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(storeId)) {
                Toasty.warning(SendBeansActivity.this, "商户编号为空!").show();
                return;
            }
            String giveBeanNumber = etGiveBeanNumber.getText().toString().trim();
            // The generate branch only checks that the amount is non-empty. It does not parse or
            // range-check it, and the server number is optional.
            if (StringUtils.isEmpty(giveBeanNumber)) {
                Toasty.warning(SendBeansActivity.this, "请输入豆额!").show();
                return;
            }

            String giveBeanServerNumber = etGiveBeanServerNumber.getText().toString().trim();
            generateQrCode(giveBeanNumber, storeId, giveBeanServerNumber);
        }
    }


    /**
     * Called by the password popup once entry completes. It dismisses the popup, then reads the
     * member sysno as a String and returns early with a warning when it is empty.
     */
    @Override
    public void inputFinish(final String password) {
//用户支付密码
        popEnterPassword.dismiss();
        String sysno = "" + app.getMenberInfoBean().getSysNo();
        if (StringUtils.isEmpty(sysno)) {
            Toasty.warning(SendBeansActivity.this, "用户编号为空").show();
            return;
        }

    }


    //赠豆
    private void sendBeans(String storeId, String grantMoney, String phone, String waiterCode) {

        Map<String, String> paramsMap = new HashMap<>();
        // Starts from the common timestamped parameters from getParameterData2, then adds the
        // grant-specific fields; ConsumptionMoney, dtype, email, identityID and mark are sent as
        // fixed values.
        paramsMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        paramsMap.put("bStoreID", storeId);
        paramsMap.put("ConsumptionMoney", "0");
        paramsMap.put("dtype", "1");
        paramsMap.put("email", "aa");
        paramsMap.put("GrantMoney", grantMoney);
        paramsMap.put("identityID", "aa");
        paramsMap.put("mark", "aa");
        String nameStr = "未填写";
        String name = URLEncoder.encode(nameStr);
        paramsMap.put("name", nameStr);
        paramsMap.put("phone", phone);
        // Both branches put the qwaitercode key, so it is always part of the signed map, with an
        // empty value when no server number was entered.
        if (!StringUtils.isEmpty(waiterCode)) {
            paramsMap.put("qwaitercode", waiterCode);//服务员编号
        } else {
            paramsMap.put("qwaitercode", "");//服务员编号
        }
        // The signature covers only the entries present at this point. sign is added afterwards,
        // and any parameter put into the map later would be sent but not covered by it.
        String sign = SingUtils.getSing(paramsMap, getApplicationContext());
        paramsMap.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_PRESENTATION)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String neetWorkResult = response.body();
                        Log.e(TAG, "onSuccess: 赠豆返回" + neetWorkResult);
                        NetWorkApiBean apiBean = JSON.parseObject(neetWorkResult, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        // Only result code 1001 reads the content; every other code shows the
                        // server's message in a dialog.
                        switch (resultBean.getCode()) {
                            case 1001:
                                //请求成功
                                String contentStr = apiBean.getContent();
                                JSONObject contentJs = JSONObject.parseObject(contentStr);
                                String presentationResualt = contentJs.getString("PresentationResualt");
                                // PresentationResualt is a nested JSON string that is parsed again
                                // into SetPayPwdBean; an absent or empty value shows the generic
                                // "赠豆失败" dialog.
                                if (!StringUtils.isEmpty(presentationResualt)) {
                                    //存在
                                    SetPayPwdBean beanModels = JSONObject.parseObject(presentationResualt
                                            , new TypeReference<SetPayPwdBean>() {
                                            });
                                    if (beanModels != null) {
                                        // On success it opens the record screen, sets the
                                        // application's merchant refresh flag to 2 and clears the
                                        // inputs, so a return to this screen starts empty.
                                        if (beanModels.isSuccess()) {
                                            // 通过
                                            gotoActivity(SendBeansActivity.this, SendBeansRecordActivity.class, null);
                                            app.setMerchantIsRefreshUserInfo(2);
                                            etGiveBeanNumber.setText("");
                                            etGiveBeanPhoneNumber.setText("");
                                            etGiveBeanServerNumber.setText("");//进行输入框的清空
                                            btnMerchantSendBeansGenerate.setBackgroundColor(getResources().getColor(R.color.jd_search_btn_press));
                                        } else {
                                            String eror = beanModels.getMsg();
                                            MessageDialog.show(SendBeansActivity.this, "赠豆提示", "" + eror);
                                        }
                                    }
                                } else {
                                    MessageDialog.show(SendBeansActivity.this, "赠豆提示", "赠豆失败");
                                }

                                break;
                            default:
                                String error = resultBean.getMsg();
                                MessageDialog.show(SendBeansActivity.this, "赠豆提示", "" + error);
                                break;
                        }

                    }

                    // A transport failure only closes the wait dialog; no message is shown.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // The wait dialog opened here is closed in onSuccess or onError, whichever
                    // ends the request.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SendBeansActivity.this, "豆码生成中");
                    }
                });
    }


    //生成赠豆码
    private void generateQrCode(String beansCount, String storeSysNo, String waitercode) {

        Map<String, String> paramsMap = new HashMap<>();
        // Uses getParameterData rather than getParameterData2, so the common field set differs
        // from the one in sendBeans.
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        paramsMap.put("beanscount", beansCount);
        paramsMap.put("storesysNo", storeSysNo); //这里是storeId  ( 商户编号)
        // view=Create asks the QR endpoint to create a new code; waitercode is always present, as
        // in sendBeans.
        paramsMap.put("view", "Create");
        if (!StringUtils.isEmpty(waitercode)) {
            paramsMap.put("waitercode", "" + waitercode);//服务员编号
        } else {
            paramsMap.put("waitercode", "");//服务员编号
        }

        String sign = SingUtils.getSing(paramsMap, getApplicationContext());
        paramsMap.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_GET_BEANS_QRCODE)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String neetWorkResult = response.body();
                        Log.e(TAG, "onSuccess:   生成豆码 " + neetWorkResult);
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        switch (resultBean.getCode()) {
                            case 1001:
                                //请求成功
                                String contentStr = apiBean.getContent();
                                JSONObject contentJs = JSONObject.parseObject(contentStr);
                                // Within a 1001 response, the content's own success flag decides
                                // between showing the code and showing msg.
                                boolean success = contentJs.getBoolean("success");
                                if (success) {
                                    //通过
                                    String code_url = contentJs.getString("code_url");
                                    // The dialog opens only when code_url is non-empty; a
                                    // successful response without it closes the wait dialog and
                                    // shows nothing.
                                    if (!StringUtils.isEmpty(code_url)) {
                                        app.setMerchantIsRefreshUserInfo(2);
                                        Log.e(TAG, "onSuccess: 生成成  codeUrl = " + code_url);
                                        showTiShiDialog(code_url);
                                    }
                                } else {
                                    // Falls back to "生成失败" when the server gives no message.
                                    String msg = contentJs.getString("msg");
                                    if (!StringUtils.isEmpty(msg)) {
                                        MessageDialog.show(SendBeansActivity.this, "生成赠豆码提示", "" + msg);
                                    } else {
                                        MessageDialog.show(SendBeansActivity.this, "生成赠豆码提示", "生成失败");
                                    }
                                }

                                break;
                            // Codes other than 1001 end with the wait dialog closed and no
                            // message.
                            default:
                                break;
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
                        WaitDialog.show(SendBeansActivity.this, "加载中");
                    }
                });
    }

    private void showTiShiDialog(String codeUrl) {
        // Builds the QR dialog; the positive button only dismisses it.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 1);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // create() runs before the image and amount are filled in, so the builder's views are
        // updated after creation but before show().
        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions options2 = new RequestOptions()
                .fitCenter().error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default);
        Bitmap qrBitmap;
        try {
            // The QR side is 105dp converted to pixels for the current screen density.
            qrBitmap = EncodingHandler.createQRCode(codeUrl, DensityUtil.dip2px(this, 105));
            if (qrBitmap != null) {
                //绘制码
                mShowQrDialogBuilder2.getIvPic().setImageBitmap(qrBitmap);
                // The amount label is read from the input field when the dialog opens, not from
                // the value sent in the request.
                mShowQrDialogBuilder2.getTvAmount().setText(etGiveBeanNumber.getText().toString().trim());
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        showQrDialog2.show();

    }


    /**
     * Returns the type followed by the current millisecond time, or the time alone when type is
     * null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key leaves with the same result code as backFinish and consumes the event
        // itself, finishing here instead of passing it on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10014);

            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Fetches the store record and checks that numbers does not exceed the store's convertible
     * balance. It writes convertCurrency as a side effect.
     */
    private void loadStoreInfo(String storeId) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        paramsMap.put("bStoreID", storeId);
        //添加签名

        String sign = SingUtils.getSing(paramsMap, SendBeansActivity.this);
        paramsMap.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_MERCHANT_LOADSTORE)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String neetWorkResult = response.body();
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        switch (resultBean.getCode()) {
                            case 1001:
                                //请求成功
                                String contentStr = apiBean.getContent();
                                if (!StringUtils.isEmpty(contentStr)) {
                                    JSONObject contentJs = JSONObject.parseObject(contentStr);
                                    String storeInfoStr = contentJs
                                            .getString("StoreInfo");
                                    if (!StringUtils.isEmpty(storeInfoStr)) {
                                        //存在
                                        ArrayList<StoreInfoBean> storeInfo = JSON.parseObject(storeInfoStr
                                                , new TypeReference<ArrayList<StoreInfoBean>>() {
                                                });
                                        // Only the first entry of the StoreInfo array is used,
                                        // even when the server returns several.
                                        if (storeInfo != null && storeInfo.size() > 0) {
                                            //可能只有一个，也可能有多个
                                            StoreInfoBean infoBeans = storeInfo.get(0);
                                            if (infoBeans != null) {
                                                convertCurrency = infoBeans.getConvertCurrency();//最大转换货币数量

                                                // Example: if the amount entered is 500 and
                                                // convertCurrency is 300, the warning toast appears.
                                                // With 300 or less, nothing is shown.
                                                if (numbers > convertCurrency) {
                                                    Toasty.warning(SendBeansActivity.this, "赠豆转换失败，商户剩余转换豆不足").show();
                                                    // This return only leaves the callback; it has no
                                                    // effect on the grant request started from onClick.
                                                    return;
                                                }


                                            }
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    // Errors here are ignored; this request has no wait dialog to close.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }
}
