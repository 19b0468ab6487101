/*
 * Collects an account and two rebate values, each typed twice, checks on the device that all six
 * fields are filled and each pair matches, then asks the server whether the three values are
 * acceptable before opening InfoUpdateRequestActivity. onClick runs the local checks and passes
 * the trimmed first-entry values to getStoreaccount. getStoreaccount builds a signed parameter
 * map, sends a GET, and branches on the code inside the nested Result and on the top-level Content
 * value. The wait dialog opens in onStart and closes in onSuccess or onError; refusals are shown
 * through showFailed, except an empty Result, which uses SelectDialog. The password popup created
 * by confirm is dismissed in inputFinish through the shared popEnterPassword field.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import io.dcloud.H591BDE87.interfaces.IOnPasswordInputFinish;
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
 * Acts as its own click listener for the confirm button and as the IOnPasswordInputFinish
 * receiver; NormalActivity supplies the title bar helpers, gotoActivity, getStoreNumber and
 * getSysTimeyymmddhhmmss used below.
 */
public class InfoUpdateActivity extends NormalActivity implements View.OnClickListener, IOnPasswordInputFinish {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * InfoUpdateActivity_ViewBinding, so they are null before that call and again after unbind.
     */
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.et_merchant_alipay_number)
    TEditText etMerchantAlipayNumber;
    @BindView(R.id.et_merchant_old_recharge_rebate)
    TEditText etMerchantOldRechargeRebate;
    @BindView(R.id.et_merchant_old_consume_rebate)
    TEditText etMerchantOldConsumeRebate;
    @BindView(R.id.tr_merchant_opening_bank)
    TableRow trMerchantOpeningBank;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;
    /**
     * Besides being bound here, this container is looked up again by id in confirm as the anchor
     * for the password popup.
     */
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    /**
     * The fields ending in 2 hold the second entries that onClick compares with the first ones.
     */
    @BindView(R.id.et_merchant_alipay_number2)
    TEditText etMerchantAlipayNumber2;
    @BindView(R.id.et_merchant_old_recharge_rebate2)
    TEditText etMerchantOldRechargeRebate2;
    @BindView(R.id.et_merchant_old_consume_rebate2)
    TEditText etMerchantOldConsumeRebate2;
    @BindView(R.id.tr_merchant_opening_bank2)
    TableRow trMerchantOpeningBank2;

    String TAG = getClass().getName();

    /**
     * Only the confirm button's listener creates this popup, and inputFinish dismisses it, so the
     * popup has to exist before inputFinish runs.
     */
    PopEnterPassword popEnterPassword = null;

    /**
     * Each press builds a new PopEnterPassword and shows it at the bottom centre of layoutContent
     * with zero offsets.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton promptButton) {
            popEnterPassword = new PopEnterPassword(InfoUpdateActivity.this, "","");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_update);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and fails on any id the layout lacks.
        ButterKnife.bind(this);
        showIvMenu(true, false, "信息修改");
        // The button reads as a next step here because a successful check moves on to the request
        // screen instead of saving anything.
        btnSendBeanConfirm.setText("下一步");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(InfoUpdateActivity.this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        btnSendBeanConfirm.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        InfoUpdateActivity.this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button id is handled; a click from any other view matches no case and
        // does nothing.
        switch (v.getId()){
            case R.id.btn_send_bean_confirm:
                // Values are trimmed before every check, so "abc " and "abc" count as the same
                // entry and a field holding only spaces counts as empty.
                String aliName = etMerchantAlipayNumber.getText().toString().trim();
                String chaRATE = etMerchantOldRechargeRebate.getText().toString().trim();
                String disRate = etMerchantOldConsumeRebate.getText().toString().trim();

                String aliName2 = etMerchantAlipayNumber2.getText().toString().trim();
                String chaRate2 = etMerchantOldRechargeRebate2.getText().toString().trim();
                String disRate2 = etMerchantOldConsumeRebate2.getText().toString().trim();

                // The checks run in a fixed order: the three first entries, the three second
                // entries, then the three pairs; the first failure shows one warning and stops, so
                // only one problem is reported per press.
                if(StringUtils.isEmpty(aliName)){
                    Toasty.warning(InfoUpdateActivity.this, "请输入支付宝账号").show();
                    return;
                }
                if(StringUtils.isEmpty(chaRATE)){
                    Toasty.warning(InfoUpdateActivity.this, "请输入原充值折扣").show();
                    return;
                }
                if(StringUtils.isEmpty(disRate)){
                    Toasty.warning(InfoUpdateActivity.this, "请输入原消费送折扣").show();
                    return;
                }
                if(StringUtils.isEmpty(aliName2)){
                    Toasty.warning(InfoUpdateActivity.this, "请确认支付宝账号").show();
                    return;
                }
                if(StringUtils.isEmpty(chaRate2)){
                    Toasty.warning(InfoUpdateActivity.this, "请确认原充值折扣").show();
                    return;
                }
                if(StringUtils.isEmpty(disRate2)){
                    Toasty.warning(InfoUpdateActivity.this, "请确认原消费送折扣").show();
                    return;
                }
                // The pairs are compared as text, so "8.5" and "8.50" are rejected as different
                // even though they are numerically equal.
                if(!aliName.equals(aliName2)){
                    Toasty.warning(InfoUpdateActivity.this, "两次输入的支付账号不一致").show();
                    return;
                }
                if(!chaRATE.equals(chaRate2)){
                    Toasty.warning(InfoUpdateActivity.this, "两次输入的原充值折扣不一致").show();
                    return;
                }
                if(!disRate.equals(disRate2)){
                    Toasty.warning(InfoUpdateActivity.this, "两次输入的原消费送折扣不一致").show();
                    return;
                }

                // Only the first entries are sent, since the checks above have made them equal to
                // the second entries.
                getStoreaccount(aliName, chaRATE, disRate);

                break;


        }
    }

    @Override
    public void inputFinish(String password) {
        // Closes the popup first so it is gone even when the member-number check below warns and
        // returns.
        popEnterPassword.dismiss();
        if(StringUtils.isEmpty("" + app.getMenberInfoBean().getSysNo())){
            Toasty.warning(InfoUpdateActivity.this,"用户编号为空").show();
            return;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    SwapSpaceApplication app = null;

    /**
     * 检测支付宝账号、充值折扣、消费折扣是否可用
     */
    private void getStoreaccount(String aliName, String chaRATE, String disRate){
        Map<String, String> params = new HashMap<>();
        // The shared parameters are built from the current time stamp and copied in first; the
        // field values and store number are added on top.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("AliAccount", aliName);
        params.put("ChaRate", chaRATE);
        params.put("DisRate", disRate);
        params.put("StoreSysNo", getStoreNumber());
        // The sign is computed from the map as filled so far, so any new parameter must be put
        // before this line for getSing to see it.
        params.put("sign", SingUtils.getSing(params, InfoUpdateActivity.this.getApplicationContext()));

        // The map is sent as query parameters of a GET; the callbacks below run in the order
        // onStart, then onSuccess or onError, then onFinish.
        OkGo.<String>get(UrlUtils.API_CHECK_ALIACCOUNTRATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The contains test is a plain substring check on the raw body, so a reply
                        // without the text Result is reported as a failure without being parsed.
                        String result = response.body().toString();
                        if(StringUtils.isEmpty(result) || !result.contains("Result"))
                        {
                            showFailed("修改信息", "修改失败");
                            return;
                        }

                        // Result holds a second JSON document as a string, which is parsed again
                        // to read its code and msg.
                        JSONObject object = JSONObject.parseObject(result);
                        String res = object.getString("Result");
                        if(!StringUtils.isEmpty(res))
                        {
                            JSONObject objects = JSONObject.parseObject(res);
                            String resCode = objects.getString("code");
                            String resMsg = objects.getString("msg");
                            // Only the code "1001" leads on to the Content check; any other code,
                            // or none, shows the generic failure.
                            if(!StringUtils.isEmpty(resCode) && resCode.equals("1001"))
                            {
                                // Content: 1 可用，-1 支付宝账号错误，-2 消费送折扣错误，-3 充值送折扣错误
                                int resConetent = object.getInteger("Content");
                                // Content is read from the outer object, not from Result; a value
                                // other than 1, -1, -2 or -3 shows nothing and leaves the user on
                                // this screen.
                                if(resConetent == 1){
                                    // The call passes only the target class, so the values checked
                                    // here are typed again on the request screen.
                                    gotoActivity(InfoUpdateActivity.this, InfoUpdateRequestActivity.class);
                                }else if(resConetent == -1){
                                    showFailed("修改信息", "支付宝账号输入错误");
                                }else if(resConetent == -2){
                                    showFailed("修改信息", "消费送折扣输入错误");
                                }else if(resConetent == -3){
                                    showFailed("修改信息", "充值送折扣输入错误");
                                }
                            }else{
                                showFailed("修改信息", "修改失败");
                            }
                        }else
                            SelectDialog.show(InfoUpdateActivity.this, "修改密码提示", "修改失败", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    }

                    @Override
                    public void onError(Response<String> response) {

                        // A failed request only closes the wait dialog; no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the dialog that onSuccess and onError each dismiss as their first
                        // step.
                        WaitDialog.show(InfoUpdateActivity.this,"加载中");
                    }
                });
    }


    /**
     * 显示提示对话框
     */
    private void showFailed(String title, String msg){
        // The title gets the same suffix each time, so "修改信息" becomes "修改信息提示"; the button
        // listener is empty, so the dialog only closes.
        MessageDialog.show(InfoUpdateActivity.this, title + "提示", "" + msg, "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }



}
