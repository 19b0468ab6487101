/*
 * Screen for sending beans to another member. It shows the recipient's phone and avatar from the
 * intent extras and takes an amount and an optional note. It checks the amount against fixed
 * limits and the user's available balance, then asks for a password in a popup at the bottom of
 * the screen. The activity passes itself to that popup and receives the password in inputFinish,
 * which goes through pay to wantToBeans. wantToBeans posts a signed request; on success it flags
 * the member info for update and opens the result screen. The fields amount, phone and explain
 * carry state between the click handler, the note dialog and the password callback.
 */
package com.seldenix.space.zh.ui.tools;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.PhoneIsMenberBean;
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;
import com.seldenix.space.zh.view.PopEnterPassword;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * Title :转豆数额界面
 */
public class BeansNumberActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {
    private String TAG = getClass().getName();


    SwapSpaceApplication app = null;
    private PromptDialog promptDialog;
    @BindView(R.id.civ_i_want_to_beans_head)
    CircleImageView civIWantToBeansHead;
    @BindView(R.id.tv_i_want_to_beans_phone)
    TextView tvIWantToBeansPhone;
    String phone = null;
    /**
     * The user's available bean balance, read once from the cached member info in onCreate;
     * onClick checks the entered amount against it.
     */
    int totalCurrencyScore = 0;
    /**
     * The last amount parsed from the input field in onClick.
     */
    int totalCurrencyScorenum = 0;

    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;
    @BindView(R.id.et_i_want_to_beans_amount)
    EditText etIWantToBeansAmount;
    @BindView(R.id.et_bing_phone_input_code)
    TextView etBingPhoneInputCode;
    @BindView(R.id.tv_i_want_to_beans_explain)
    TextView tvIWantToBeansExplain;
    /**
     * Set only when the note dialog is confirmed and null until then; pay turns null into an empty
     * string before sending.
     */
    String explain = null;
    @BindView(R.id.btn_money_recharge_confirm)
    Button btnMoneyRechargeConfirm;


    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_give_beans_number);
        // Binding has to follow setContentView so the views exist; the bound fields are null
        // before this line.
        ButterKnife.bind(this);
        showIvMenu(true, false, "转豆数额");
        setIvLeftMenuIcon();
        setStateBarVisible();

        promptDialog = new PromptDialog(this);
        //可以对Dialog内的文字、颜色、大小、字体进行修改
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        //应用的实例
        app = (SwapSpaceApplication) getApplicationContext();
        MenberInfoBean mMemberInfoBean = app.getMenberInfoBean();
        String headImg = mMemberInfoBean.getHeadImg(); //获取用户信息
        String mobilePhone = mMemberInfoBean.getMobilePhone();
        // This value is not re-read while the screen stays open, so every balance check uses the
        // figure captured here.
        totalCurrencyScore = mMemberInfoBean.getValidCurrencyScore(); //总的可用豆

        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty string when the extra is absent; pay refuses to send when the phone
        // is empty.
        phone = bundle.getString("i_want_to_beans_phone", "");

        if (!StringUtils.isEmpty(phone)) {
            tvIWantToBeansPhone.setText(phone);
        }

        //设置头像
        if (bundle != null && bundle.containsKey("headUrl")) {
            String headUrl = bundle.getString("headUrl");
            if (!StringUtils.isEmpty(headUrl)) {
                RequestOptions options = new RequestOptions().fitCenter();
                Glide.with(this).load(headUrl).apply(options).into(civIWantToBeansHead);
            }
        }

        btnMoneyRechargeConfirm.setOnClickListener(this);
        tvIWantToBeansExplain.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_i_want_to_beans_explain) {     //添加说明
            shouDialog();
        } else if (v.getId() == R.id.btn_money_recharge_confirm) { //确认转豆

            // The trimmed text is kept in a field because inputFinish needs it after the password
            // popup closes.
            amount = etIWantToBeansAmount.getText().toString().trim();
            if (StringUtils.isEmpty(amount)) {
                Toasty.warning(this, "请输入转豆数量").show();
            } else {

                // The checks run in order: zero, more than 20, then more than the balance, and the
                // first one that fails shows its warning and stops. Example: with a balance of 15,
                // entering 18 passes the first two checks and fails the third; entering 25 stops
                // at the 20 limit even when the balance is 100.
                totalCurrencyScorenum = Integer.parseInt(etIWantToBeansAmount.getText().toString().trim()); //转豆数量
                if (totalCurrencyScorenum == 0) {
                    Toasty.warning(this, "转豆不能为0粒").show();
                    return;
                }

                if (totalCurrencyScorenum > 20) {
                    Toasty.warning(this, "每次最大转豆不能超过20粒").show();
                    return;
                }


                if (totalCurrencyScorenum > totalCurrencyScore) {
                    Toasty.warning(this, "已经超过最大库存").show();
                    return;
                }

                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard before the password popup opens at the bottom of
                // layoutContent.
                imm.hideSoftInputFromWindow(btnMoneyRechargeConfirm.getWindowToken(), 0);

                //输入密码
                popEnterPassword = new PopEnterPassword(this, phone, amount);
                //显示窗口
                popEnterPassword.showAtLocation(this.findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        }
    }

    /**
     * Kept so that inputFinish can dismiss the popup that was shown.
     */
    PopEnterPassword popEnterPassword = null;
    String amount = null;

    /**
     * The sender is identified by the member SysNo turned into a string. Nothing is sent if the
     * recipient phone is empty or that string is empty.
     */
    private void pay(String amount, String password) {
        String customerSysNo = app.getMenberInfoBean().getSysNo() + "";

        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "接收转换豆会员的手机号为空").show();
            return;
        }

        if (explain == null) {
            explain = "";
        }

        if (!StringUtils.isEmpty(customerSysNo)) {
            wantToBeans(customerSysNo, amount, explain, password, phone);
        }

    }


    /**
     * Merges the common parameters for the current timestamp with the transfer fields, signs the
     * map with SingUtils, adds the result as sign and posts it to the transfer API.
     */
    private void wantToBeans(String customerSysNo, String transferAmt, String transferNote, String password, String phone) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerSysNo); //转豆会员系统主键
        params.put("TransferAmt", transferAmt); // 转换的豆数量
        params.put("TransferNote", transferNote); //说明备注
        params.put("Password", password); //输入密码key
        params.put("TransferBeanType", "1"); //转换的豆类型 1 转出对象为会员
        params.put("ReceiverMobilePhone", phone);
        // Every parameter must be in the map before this line; the signature covers the other
        // entries but not itself.
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);

        OkGo.<String>post(UrlUtils.API_I_WANT_TO_BEANS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 送豆给别的会员返回的信息   " + body);

                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Code 1001 is treated as a completed call, and any other code shows the
                        // generic failure. The actual transfer outcome is the Result string inside
                        // content, parsed into PhoneIsMenberBean.
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            promptDialog.dismiss();
                            String string = JSONObject.parseObject(mNetWorkApiBean.getContent()).getString("Result");
                            PhoneIsMenberBean itemBean = JSON.parseObject(string, new TypeReference<PhoneIsMenberBean>() {
                            });
                            // If the parsed result is null, no further message appears, because
                            // the loading dialog was already dismissed above.
                            if (itemBean != null) {
                                if (itemBean.isSuccess()) {
                                    //设置会员信息需要更新了
                                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                                    promptDialog.showSuccess("转豆成功");

                                    // The result screen gets the local time, the amount still in
                                    // the input field, the recipient phone and industry_code 1.
                                    // The field is read here, before it is cleared below.
                                    String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());//当前时间
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("dates", dateTime);
                                    mBundle.putString("beans", etIWantToBeansAmount.getText().toString().trim());
                                    mBundle.putString("i_want_to_beans_phone", phone);
                                    mBundle.putInt("industry_code", 1); //转豆成功;

                                    gotoActivity(BeansNumberActivity.this, IWantBeansResultActivity.class, mBundle);

                                    //然后将输入的换成空
                                    etIWantToBeansAmount.setText("");

                                } else {
                                    promptDialog.showError(itemBean.getMsg());
                                }
                            }
                        } else {
                            promptDialog.showError("转豆失败");
                        }
                    }

                    // A network failure replaces the "转豆中" loading indicator with an error
                    // message.
                    @Override
                    public void onError(Response<String> response) {
                        promptDialog.showError("转豆失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading indicator appears when the request starts, and onSuccess or
                        // onError replaces it.
                        promptDialog.showLoading("转豆中");
                    }
                });
    }

    @Override
    public void inputFinish(String password) {
        // The popup closes first. The amount is checked again because the password callback relies
        // on the field set earlier in onClick.
        popEnterPassword.dismiss();

        if (StringUtils.isEmpty(amount)) {
            Toasty.warning(this, "请输入转豆数量").show();
        } else {
            pay(amount, password);
        }
    }

    /**
     * 添加说明对话框
     **/
    private void shouDialog() {
        // A new dialog is built on each tap. The listener is set after show(), once
        // et_add_shuoming exists. Confirming overwrites any earlier note, while cancelling keeps
        // the previous one.
        final AddShuoMingDialog mAddShuoMingDialog = new AddShuoMingDialog(this);
        mAddShuoMingDialog.show();
        mAddShuoMingDialog.setClicklistener(new AddShuoMingDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                explain = mAddShuoMingDialog.et_add_shuoming.getText().toString();
                mAddShuoMingDialog.dismiss();
            }
            @Override
            public void doCancel() {
                mAddShuoMingDialog.dismiss();
            }
        });

    }

}
