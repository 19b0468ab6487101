/*
 * Lets a proxy user create a prerecorded recharge order, or edit an existing one when an order
 * code is passed in, and shows the brand-goods bonus the amount earns. On resume it looks up the
 * store code, caches it in the application, and loads page data holding the charge rate. It then
 * re-sets the amount text so the amount watcher recomputes the bonus through calculateBean.
 * Submitting validates the form and posts a signed create or edit request chosen by mOrderCode. A
 * successful create shows a payment QR dialog whose dismissal closes the host activity; a
 * successful edit closes it at once.
 */
package io.dcloud.H591BDE87.fragment.proxy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.OffLineApiBean;
import io.dcloud.H591BDE87.bean.proxy.PrerecordRechargeBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.RechargePayBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.order.proxy.SearchWaiterActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowPaymentCodeDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The host activity is cast to NormalActivity throughout, so this fragment only works inside that
 * activity type.
 */
public class PrerecordRechargeAddFragment extends BaseLazyFragment {
    /**
     * Set in bindLayout and released in onDestroy; unbinding sets the bound views to null, which
     * the network callbacks check before touching the pay button.
     */
    private Unbinder unbinder;
    @BindView(R.id.rb_prerecord_recharge_add_alipay_bind_phone)
    RadioButton mRbtAliPayBindPhone;
    @BindView(R.id.rb_prerecord_recharge_add_vip_phone)
    RadioButton mRbtVipPhone;
    @BindView(R.id.ll_prerecord_recharge_add_recharge_phone)
    LinearLayout mLlPhoneShow;
    @BindView(R.id.et_prerecord_recharge_add_recharge_phone)
    EditText mEdtPhone
            ;
    @BindView(R.id.et_prerecord_recharge_add_recharge_value)
    EditText mEdtRechargeValue;
    @BindView(R.id.btn_prerecord_recharge_add_pay)
    Button mBtnAddPay;
    @BindView(R.id.tv_prerecord_recharge_add_waiter_code)
    TextView mTxtWaiterCode;
    @BindView(R.id.rl_prerecord_recharge_add_waiter_code)
    RelativeLayout mRlWaiterCode;
    @BindView(R.id.tv_prerecord_recharge_add_charge_beanNum)
    TextView mTxtBeaNum;
    /**
     * Last computed bonus value; it is sent as the "beans" parameter, so it must match what the
     * label shows when the user submits.
     */
    private double mChargeBeanValue;
    /**
     * Defaults to the logged-in proxy user's sysNo and is replaced by the order's waiter id when
     * editing; it is only sent when non-empty.
     */
    private String mWaiterId;
    ShowPaymentCodeDialog.Builder mShowQrDialogBuilder;
    /**
     * The argument key "orderCode" must match the one initView reads; a null or empty code makes
     * the fragment create a new order instead of editing one.
     */
    public static PrerecordRechargeAddFragment newInstance(String index) {
        Bundle args = new Bundle();
        PrerecordRechargeAddFragment fragment = new PrerecordRechargeAddFragment();
        args.putString("orderCode", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * Stays null until getRechargePage succeeds; until then calculateBean does nothing and the
     * waiter search refuses to open.
     */
    private RechargePayBean mRechargePayBean = null;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, and bound with ButterKnife here, so every @BindView field is
        // usable from initView onward.
        mRootView = inflater.inflate(R.layout.fragment_prerecord_recharge_add, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }
      /**
       * Empty means create mode; payCommint reads it to choose between the create and edit
       * requests.
       */
      private   String mOrderCode = "";
    @Override
    public void initView() {
        mRbtAliPayBindPhone.setOnCheckedChangeListener(mCheckedChangeListener);
        mRbtVipPhone.setOnCheckedChangeListener(mCheckedChangeListener);
        mEdtRechargeValue.addTextChangedListener(mTextWatcher);
        mBtnAddPay.setOnClickListener(view -> {
            payCommint();
        });
        // With an order code present, the saved order is fetched and its values fill the form
        // through initUpdateData.
        Bundle bundle = getArguments();
        if(bundle!=null){
         mOrderCode = bundle.getString("orderCode");
         if(!TextUtils.isEmpty(mOrderCode)){
             orderDetails(mOrderCode);
         }
        }
        // When no proxy user is stored, the waiter label keeps its layout default and mWaiterId
        // stays null, so no waiterId is sent.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getProxyUserInfoBean();
        if(proxyUserInfoBean!=null){
            //默认当前登录人的
              mWaiterId =""+proxyUserInfoBean.getSysNo();
            mTxtWaiterCode.setTextColor(getResources().getColor(R.color.black));
            String waiterCode = proxyUserInfoBean.getWaiterName() + "(" + mWaiterId + ")";
            mTxtWaiterCode.setText(waiterCode);
        }
    }


    /**
     * Requires page data, because the whole RechargePayBean is passed on as the waiter list; the
     * result comes back under request code 10098.
     */
    private void gotoSearchWaiterActivity(){
        if(mRechargePayBean==null){
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), SearchWaiterActivity.class);
        bundle.putSerializable("rechargeWaiterBeanList", mRechargePayBean);
        // 传参
        intent.putExtras(bundle);
        startActivityForResult(intent, 10098);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume; when the store code is missing, getRechargePage is
        // sent without it and then repeated once reqeustStoreCde has cached one.
        getRechargePage();
        reqeustStoreCde();
    }

    /**
     * Does nothing until page data has loaded, and leaves the label and mChargeBeanValue unchanged
     * when the charge rate is empty.
     */
    private void calculateBean(String value) {

        if (mRechargePayBean != null) {
            String chargeRate = mRechargePayBean.getChargeRate();
            BigDecimal rateBigDecial = null;
            if (!TextUtils.isEmpty(chargeRate)) {
                rateBigDecial = new BigDecimal(chargeRate);
            }
            // An empty amount is treated as zero, so the bonus shows 0 instead of failing to
            // parse.
            if (TextUtils.isEmpty(value)) {
                value = "0";
            }
            BigDecimal valueBigDecimal = null;
            if (!TextUtils.isEmpty(value)) {
                valueBigDecimal = new BigDecimal(value);
            }

            if(rateBigDecial!=null){
                //（充值X-费率X） *10/3 保留两位小数
                BigDecimal beanValue = valueBigDecimal.subtract(valueBigDecimal.multiply(rateBigDecial).setScale(2, BigDecimal.ROUND_HALF_UP));
                // The net amount is scaled up by 10 before dividing by 3, so dividing last keeps
                // only one rounding step; 99.40 becomes 994.0.
                BigDecimal beanResult = beanValue.multiply(new BigDecimal(10));
                // 994.0 / 3 rounds half-up to 331.33, which becomes the bonus value shown and
                // later sent as beans.
                BigDecimal beanValueBigDecimal = beanResult.divide(new BigDecimal(3), 2, BigDecimal.ROUND_HALF_UP);
                mChargeBeanValue = beanValueBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String beanValueStr = "送"+MoneyUtils.formatDouble(mChargeBeanValue)+"元品牌商品";
                mTxtBeaNum.setText(beanValueStr);
            }

        }
    }

    /**
     * 小店编号
     */
    public String getStoreCode(){
      // Reads the code cached by reqeustStoreCde; it may still be empty on the first call.
      String storeCode =   ((SwapSpaceApplication) getActivity().getApplicationContext()).imdata.getBigStoreBgUserCode();
      // A missing code starts an asynchronous lookup but the current empty value is still
      // returned, so the caller's request goes out without a store code this time.
      if(TextUtils.isEmpty(storeCode)){
          reqeustStoreCde();
      }
        return storeCode;
    }

    /**
     * Looks up the store code from the proxy user's store number and caches it; on success it
     * reloads the page data so that request now carries the code.
     */
    private void reqeustStoreCde() {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        String url = UrlUtils.API_VIRORDERCURRENCY_getStoreBySysNo;
        Map<String, String> params = new HashMap<>();

        // The signature is computed over every parameter placed before "sign", so any new
        // parameter must be added before the sign is computed.
        params.put("client", "Android商城App");
        // With no proxy user info there is no store to look up, so nothing is requested.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean == null) {
            return;
        }
        params.put("codeValue", "" + proxyUserInfoBean.getStoreSysNo());
        params.put("type", "1");
        // The signature is added last so it covers client, codeValue and type.
        String md5Value = ApiSign.getSign(params,"YOUR_SIGN_KEY");
        params.put("sign",md5Value);

        OkGo.<String>get(url).tag(url).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response's message field is itself a JSON string holding storeName and
                // storeCode, so it is parsed a second time below.
                OffLineApiBean offLineApiBean = JSON.parseObject(response.body(),OffLineApiBean.class);
                if(offLineApiBean.getStatus().equals("OK")){
                    String message= offLineApiBean.getMessage();
                    // A status of OK with an empty message is still reported as an interface
                    // error.
                    if(StringUtils.isEmpty(message)){
                        MessageDialog.show(normalActivity, "", "\n"+"接口错误！");
                    }else {
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        if(jsonObject.containsKey("storeName")&&jsonObject.containsKey("storeCode")){
                            String storeName = jsonObject.getString("storeName");
                            String storeCode = jsonObject.getString("storeCode");
                            // The code is cached only when both name and code are present;
                            // otherwise nothing is stored and the page is not reloaded.
                            if(!StringUtils.isEmpty(storeName)&&!StringUtils.isEmpty(storeCode)){
                                ((SwapSpaceApplication) normalActivity.getApplicationContext()).imdata.saveBigStoreBgUserCode(storeCode);
                                // Reloads page data now that getStoreCode can return the cached
                                // value.
                                getRechargePage();
                            }
                        }

                    }

                }
                else {
                    MessageDialog.show(normalActivity, "", "\n"+offLineApiBean.getMessage());
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(normalActivity, "", "\n"+"网络不佳");

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "加载中");
            }
        });
    }

    /**
     * 获取预录充值页面相关数据
     */
    private void getRechargePage() {
        // Quits when the fragment is detached, since the callbacks below need an activity.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("openMode", "2");
        // May be empty on the first call; reqeustStoreCde calls this method again once the code is
        // known.
        params.put("storeCode", getStoreCode());

        String url = UrlUtils.API_RECHARGE_PAGE;
        OkGo.<String>get(url).tag(url).paramsObject(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body is shown as a backend error and leaves the previous page data in
                // place.
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                // A non-OK status or an empty message is ignored without any message to the user,
                // and the old data stays.
                if (!"OK".equals(netJavaApi3.getStatus()) || StringUtils.isEmpty(message)) {

                } else {
                    // The message field carries the page data as nested JSON, including the charge
                    // rate used by calculateBean.
                    RechargePayBean chargePayBean = JSON.parseObject(message, RechargePayBean.class);
                    if (chargePayBean != null) {
                        mRechargePayBean = chargePayBean;
                        // Clearing and restoring the amount fires the text watcher, which
                        // recomputes the bonus with the newly loaded rate without changing what
                        // the user typed.
                        String value = mEdtRechargeValue.getText().toString();
                        mEdtRechargeValue.setText("");
                        mEdtRechargeValue.setText(value);
                    }
                }
            }

            // A failed load shows nothing to the user, so the bonus label can stay unset until a
            // later resume succeeds.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });

    }

    /**
     * Validates the form, then sends a create or an edit depending on whether an order code came
     * in the arguments.
     */
    private void payCommint() {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        String phone = mEdtPhone.getText().toString().trim();
        // The phone is checked only while the phone row is visible, which happens only when the
        // member-phone option is selected.
        if (mLlPhoneShow.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(phone)) {
                Toasty.error(getActivity(), "请输入用户充值手机号").show();
                return;

            }
            if (!CommonUtils.isMobileNO(phone)) {
                Toasty.error(getActivity(), "请输入正确的手机号格式").show();
                return;
            }

        }

        // The text watcher limits input to at most five integer digits and two decimals, so
        // parsing it here is expected to succeed.
        String value = mEdtRechargeValue.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            Toasty.error(getActivity(), "请输入充值金额").show();
            return;
        }
        BigDecimal valueBigDecimal = new BigDecimal(value);
        // Zero and negative amounts are rejected, e.g. "0" or "0.00" both compare equal to zero.
        int compareResult = valueBigDecimal.compareTo(BigDecimal.ZERO);
        if (compareResult <= 0) {
            Toasty.error(getActivity(), "充值金额必须大于0").show();
            return;
        }

        if(TextUtils.isEmpty(mOrderCode)){
            //立即预录创建
            oderRechager(normalActivity, phone, value);
        }else {
            //再次录编辑订单
            oderedit(normalActivity, phone, value);
        }

    }

    /**
     * The button is disabled until either callback runs, so a second tap cannot send a duplicate
     * order while the request is in flight.
     */
    private void oderRechager(NormalActivity normalActivity, String phone, String value) {
        mBtnAddPay.setEnabled(false);
        String url = UrlUtils.API_ORDER_RECHARGE;
        Map<String, Object> params = new HashMap<>();
        params.put("storeCode", getStoreCode());
        params.put("orderAmount", value);
        if(!TextUtils.isEmpty(mWaiterId)){
            params.put("waiterId", mWaiterId);
        }
        // Sends whatever calculateBean last computed, which is 0 if the page data never loaded.
        params.put("beans", "" + mChargeBeanValue);
        String rechargeCustomerType ="";
        // The Alipay-bound-phone choice maps to type "0"; any other state, including neither
        // button checked, maps to "1".
        if(mRbtAliPayBindPhone.isChecked()){
            rechargeCustomerType ="0";
        }else {
            rechargeCustomerType ="1";
        }
        params.put("rechargeCustomerType", rechargeCustomerType);
        // The phone is only sent for type "1"; for type "0" it is left out even if the field has
        // text.
        if ("1".equals(rechargeCustomerType)) {
            //充值手机号
            params.put("rechargePhone", phone);
        }
        params.put("sysId", "2009");
        // Signed over every parameter above, then "sign" is added, so the signature never covers
        // itself.
        String md5Value = ApiSign.getSignObject(params,"YOUR_SIGN_KEY");
        params.put("sign",md5Value);

        // The parameters go both as query parameters and as a request body built by the host
        // activity.
        OkGo.<String>post(url).tag(url).paramsObject(params).upRequestBody(normalActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // After onDestroy the bound views are null, so a late response stops here instead
                // of touching a destroyed view.
                if (mBtnAddPay == null) {
                    return;
                }
                mBtnAddPay.setEnabled(true);
                // Page data is reloaded on every answer, OK or not, so the rate stays current for
                // another attempt.
                getRechargePage();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                // For a successful create the message is treated as the URL of a payment QR image;
                // an empty message shows no dialog.
                if (netJavaApi3.getStatus().equals("OK")) {

                    if(!StringUtils.isEmpty(message)){
                        showQrTiShiDialog(message);
                    }
                } else {
                    // An error without a message gets a fallback text so the dialog is never
                    // blank.
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Same destroyed-view guard as onSuccess; the button is re-enabled so the user can
                // retry after a network failure.
                if (mBtnAddPay == null) {
                    return;
                }
                mBtnAddPay.setEnabled(true);
                MessageDialog.show(getActivity(), "", "\n" + "网络不佳");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "加载中....");

            }
        });
    }


    /**
     * Keeps the amount to a plain decimal with at most five integer digits and two decimals, then
     * recomputes the bonus; edits made here fire the watcher again.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String string = s.toString();
            // "0." is kept as typed with the cursor moved to the end so the user can go on typing
            // decimals.
            if (string.equals("0.")) {

                Selection.setSelection(s, s.length());
            }

            // A lone point becomes "0" when the field has focus; that setText fires this watcher
            // again with "0".
            if (string.equals(".")) {
                if(mEdtRechargeValue.isFocused()){
                    mEdtRechargeValue.setText("0");
                }
                return;
            }
            // Leading zeros are stripped only when the text has no "0." in it, so "007" becomes
            // "7" while "0.5" is left alone.
            if (!string.contains("0.") && string.length() > 1) {
                String first = string.split("")[0];
                if (first.equals("0")) {
                    String newString = string.replaceAll("^(0+)", "");
                    mEdtRechargeValue.setText(newString);
                    // The cursor is moved to the end of the new text so typing continues after the
                    // stripped digits.
                    Selection.setSelection(s, s.length());
                    string = newString;
                }
            }

            int index = string.indexOf(".");
            if(mEdtRechargeValue.isFocused()){
                // Runs only while the field has focus, so values set from code such as an order's
                // saved amount are not trimmed.
                if (index > 0) {
                    // More than two digits after the point removes the third; e.g. "12.345" has
                    // point index 2 and three decimals, so the character at 5 is deleted, giving
                    // "12.34".
                    if (string.length() - index - 1 > 2) {
                        // Returning here is enough because the deletion fires the watcher again
                        // with the shortened text.
                        s.delete(index + 3, index + 4);
                        return;
                    }
                }
            }


            String[] split = string.split("\\.");
            String intPart = split[0];
            // An integer part longer than five digits loses its last digit, e.g. "123456" becomes
            // "12345", capping the amount at 99999.
            if (intPart.length() > 5) {
                s.delete(intPart.length() - 1, intPart.length());
                return;
            }
            // Clearing the field returns before recalculating, so the label and mChargeBeanValue
            // keep their previous values.
            if(TextUtils.isEmpty(string)){
               return;
            }
            // Uses the editable's current content, which already includes any edits made above.
            calculateBean(s.toString());


        }
    };


    /**
     * Only the newly checked button acts, so unchecking the other one does not undo the visibility
     * change.
     */
    private final CompoundButton.OnCheckedChangeListener mCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            // Only the member-phone option shows the phone input; the other option hides it so
            // payCommint skips phone checks.
            if (buttonView.getId() == R.id.rb_prerecord_recharge_add_vip_phone) {
                mLlPhoneShow.setVisibility(View.VISIBLE);
            } else {
                mLlPhoneShow.setVisibility(View.GONE);
            }
        }

    };

    ShowPaymentCodeDialog showQrDialog = null;

    /**
     * The dialog cannot be dismissed by touching outside or with back, and closing it finishes the
     * host activity.
     */
    public void showQrTiShiDialog(String url) {
        mShowQrDialogBuilder = new ShowPaymentCodeDialog.Builder(getActivity());


        // The builder is kept in a field because the image callback needs its image view after the
        // dialog is created.
        showQrDialog = mShowQrDialogBuilder.create();
        showQrDialog.setCanceledOnTouchOutside(false);
        showQrDialog.setCancelable(false);

        // The default icon is shown while loading and when the image fails.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new)
                .placeholder(R.mipmap.default_icon_new);

        // The bitmap arrives asynchronously, so the dialog may appear before the QR image is set.
        Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mShowQrDialogBuilder.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure only a toast appears; the dialog stays open showing the error
                        // icon.
                        Toasty.normal(getActivity(), "二维码加载失败").show();
                    }
                });
        // Any dismissal finishes the host activity, so a created order leaves the screen once its
        // code has been shown.
        showQrDialog.setOnDismissListener(dialog -> {
            NormalActivity normalActivity = (NormalActivity) getActivity();
            if (normalActivity == null) {
                return;
            }
            normalActivity.finish();

        });
        showQrDialog.show();
    }

    /**
     * 获取订单详情
     */

    private void orderDetails(String orderCode){
        // Loads the saved order for edit mode; only a successful OK answer fills the form, and
        // errors only close the waiting dialog.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if(normalActivity==null){
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        // The signature covers only the order code, because it is computed before "sign" is
        // inserted.
        params.put("sign", ApiSign.getSignObject(params, "YOUR_SIGN_KEY"));
        String url = UrlUtils.API_ORDER_DETAIL;
        OkGo.<String>get(url).tag(url).paramsObject(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                WaitDialog.dismiss();
                String message = netJavaApi3.getMessage();
                    // The message is a nested JSON string that is parsed as the saved order.
                    if (netJavaApi3.getStatus().equals("OK")) {
                        //返回结果
                        PrerecordRechargeBean prerecordRechargeBean = JSONObject.parseObject(message, PrerecordRechargeBean.class);
                        // A message that parses to nothing leaves the form empty without telling
                        // the user.
                        if (prerecordRechargeBean == null) {
                            return;
                        }
                        initUpdateData(prerecordRechargeBean);

                        }  else {
                        String str = "\n" + netJavaApi3.getMessage();
                        MessageDialog.show(normalActivity, "", str);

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
                WaitDialog.show(normalActivity, "加载中");
            }
        });

    }

    /**
     * 获取订单详情 重新编辑订单
     * @param data
     */
    private void initUpdateData(PrerecordRechargeBean data) {
        // Type 0 selects the Alipay option and any other value selects the phone option; setting a
        // button checked also fires the checked listener.
        if(data.getRechargeCustomerType()==0){
            //支付宝
            mRbtAliPayBindPhone.setChecked(true);
            mLlPhoneShow.setVisibility(View.GONE);

        }else {
            //充值手机号
            mRbtVipPhone.setChecked(true);
            mLlPhoneShow.setVisibility(View.VISIBLE);
            mEdtPhone.setText(data.getRechargePhone());
        }
        // Setting the amount fires the text watcher, which may recompute the bonus from the
        // current rate before the saved value is applied below.
        mEdtRechargeValue.setText(String.valueOf(data.getOrderAmount()));

        String value = "送"+MoneyUtils.formatDouble(data.getBeans())+"元品牌商品";
        // The order's saved bonus is assigned after the amount so it replaces any value the
        // watcher just computed.
        mChargeBeanValue = data.getBeans();
        mTxtBeaNum.setText(value);
        // Without a saved waiter id the default from initView, the logged-in user, stays in place.
        if (!TextUtils.isEmpty(data.getWaiterId())) {
            //已指定营销员 做标识
            mWaiterId = data.getWaiterId();
            ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getProxyUserInfoBean();

            mTxtWaiterCode.setTextColor(getResources().getColor(R.color.black));
            // The label shows the order's waiter id, with the logged-in user's name only when that
            // id belongs to the logged-in user.
            String waiterName = proxyUserInfoBean != null && mWaiterId.equals("" + proxyUserInfoBean.getSysNo()) ? proxyUserInfoBean.getWaiterName() : "";
            String waiterCode = waiterName + "(" + mWaiterId + ")";
            mTxtWaiterCode.setText(waiterCode);
        }

    }
    /**
     * 调用修改接口
    */
    private void oderedit(NormalActivity normalActivity, String phone, String value) {

        // Same request as a create plus the order code; the button stays disabled until a callback
        // runs.
        mBtnAddPay.setEnabled(false);
        String url = UrlUtils.API_ORDER_EDIT;
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode",mOrderCode);
        params.put("storeCode", getStoreCode());
        params.put("orderAmount", value);
        if(!TextUtils.isEmpty(mWaiterId)){
            params.put("waiterId", mWaiterId);
        }
        // Sends the current bonus, which may be the order's saved one or a value recomputed after
        // the amount was changed.
        params.put("beans", "" + mChargeBeanValue);
        String rechargeCustomerType ="";
        if(mRbtAliPayBindPhone.isChecked()){
            rechargeCustomerType ="0";
        }else {
            rechargeCustomerType ="1";
        }
        params.put("rechargeCustomerType", rechargeCustomerType);
        if ("1".equals(rechargeCustomerType)) {
            //充值手机号
            params.put("rechargePhone", phone);
        }
        params.put("sysId", "2009");
        // Signed over every parameter including orderCode before "sign" is added.
        String md5Value = ApiSign.getSignObject(params,"YOUR_SIGN_KEY");
        params.put("sign",md5Value);

        OkGo.<String>post(url).tag(url).paramsObject(params).upRequestBody(normalActivity.mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (mBtnAddPay == null) {
                    return;
                }
                mBtnAddPay.setEnabled(true);

                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();
                // A successful edit closes the screen at once; unlike a create, no QR dialog is
                // shown.
                if (netJavaApi3.getStatus().equals("OK")) {
                    Toasty.success(normalActivity, "预录充值修改成功").show();
                    normalActivity.finish();
                } else {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                if (mBtnAddPay == null) {
                    return;
                }
                mBtnAddPay.setEnabled(true);
                MessageDialog.show(getActivity(), "", "\n" + "网络不佳");

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "加载中....");

            }
        });

    }



    /**
     * Views are unbound before the fragment finishes destroying, after which pending callbacks
     * find the button null and return early.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
