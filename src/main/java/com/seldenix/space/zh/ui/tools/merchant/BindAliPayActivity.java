/*
 * Lets a merchant bind a payment account by holder name and account number. A click on the confirm
 * button checks the two text fields, then bindAliInfo sends a signed GET request with bind type 1
 * and handles the reply. The request callbacks show a wait dialog on start and dismiss it on both
 * success and error. A successful bind leads to ShowPayInfoMerchantActivity with refresh flags,
 * and this screen then closes. A password popup path through the confirm PromptButton and
 * inputFinish is also declared, and the two share the popEnterPassword field.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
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
 * Implementing IOnPasswordInputFinish gives this activity the inputFinish callback; the popup
 * built in confirm gets the activity itself as its first argument.
 */
public class BindAliPayActivity extends NormalActivity implements IOnPasswordInputFinish {

    @BindView(R.id.et_bind_alipay_name)
    TEditText etBindAlipayName;
    @BindView(R.id.et_bind_alipay_number)
    TEditText etBindAlipayNumber;
    @BindView(R.id.btn_send_bean_confirm)
    Button btnSendBeanConfirm;

    /**
     * The tag comes from the runtime class, so a subclass would log under its own name.
     */
    String TAG = getClass().getName();

    /**
     * Stays null until confirm's click builds a popup; inputFinish calls dismiss on whatever this
     * field holds at that moment.
     */
    PopEnterPassword popEnterPassword = null;

    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    /**
     * Each click builds a new PopEnterPassword and replaces the earlier reference. The popup is
     * shown at the bottom centre of layoutContent with zero x and y offsets.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            popEnterPassword = new PopEnterPassword(BindAliPayActivity.this, "", "");
            popEnterPassword.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    });


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks its views up
        // in the window's decor view and throws if a required view is missing.
        setContentView(R.layout.activity_tools_merchant_bind_info);
        ButterKnife.bind(this);
        showIvMenu(true, false, "绑定支付宝");

        setIvLeftMenuIcon();
        setStateBarVisible();
        // The toolbar and the status bar are both given merchant_main_color, so the two bars
        // match.
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);

        btnSendBeanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so input made only of spaces counts as empty.
                String BankNo = etBindAlipayNumber.getText().toString().trim();
                String BankOwnerName = etBindAlipayName.getText().toString().trim();
                // The name is checked before the number, and the first empty field shows a warning
                // and returns, so no request is sent.
                if (StringUtils.isEmpty(BankOwnerName)) {
                    Toasty.warning(BindAliPayActivity.this, "请输入支付宝名称").show();
                    return;
                }
                if (StringUtils.isEmpty(BankNo)) {
                    Toasty.warning(BindAliPayActivity.this, "请输入支付宝账号").show();
                    return;
                }
                // The fixed bind type "1" marks this screen's requests; the bank-card screen sends
                // "0" to its own endpoint.
                bindAliInfo(BankNo, BankOwnerName, "1");

            }
        });


    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();

    }


    @Override
    public void inputFinish(String input) {
        // The popup is dismissed before the member-number check, so it closes whether or not the
        // warning appears.
        popEnterPassword.dismiss();
        if (StringUtils.isEmpty(app.getMenberInfoBean().getSysNo() + "")) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
    }


    /**
     * 绑定支付宝信息
     *
     * @param BankNo       支付宝账号
     * @param BankOwnerName 支付宝姓名
     * @param bindType      绑定类型
     */

    private void bindAliInfo(String BankNo, String BankOwnerName, String bindType) {
        // The map starts with the shared parameters built from the current timestamp. The bind
        // fields put after them replace any entry with the same key, because HashMap.put
        // overwrites.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // BankName is a fixed literal on this screen, while the bank-card screen takes it from a
        // text field.
        params.put("BankName", "支付宝");
        params.put("BankNo", BankNo);
        params.put("BankOwnerName", BankOwnerName);
        params.put("BindType", bindType);
        params.put("SysNo",getStoreNumber());
        // The signature is put last, so getSing gets the map with every other entry in place; any
        // entry added after this line would not be in the map it saw.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_BIND_STOREACCOUNT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog is dismissed before the body is parsed, so it closes
                        // even if the reply turns out to be a failure.
                        WaitDialog.dismiss();
                        String body = response.body();

                        Log.e(TAG, "onSuccess: 绑定支付宝" + body);
                        // The reply is checked on two levels. The envelope code must be 1001, and
                        // then the content string is parsed again as JSON and its Result must be
                        // 1. For example, code 1001 with content {"Result":1} is a success, code
                        // 1001 with Result 0 shows the generic failure, and any other code shows
                        // the server's message.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (jsonObject.getInteger("Result") == 1) {
                                // The short tip dialog and the message dialog both appear, and
                                // navigation waits until the user presses the message dialog's
                                // confirm button.
                                TipDialog.show(BindAliPayActivity.this, "绑定成功", 0, 2);
                                MessageDialog.show(BindAliPayActivity.this, "绑定提示", "绑定成功", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Bundle b = new Bundle();
                                        // update_info 1 and isRefreshPayInfo true are passed to
                                        // the next screen. finish() runs after the new activity is
                                        // started, so this screen leaves the back stack.
                                        b.putInt("update_info", 1);
                                        b.putBoolean("isRefreshPayInfo", true);
                                        gotoActivity(BindAliPayActivity.this, ShowPayInfoMerchantActivity.class, b);
                                        finish();
                                    }
                                });

                            } else {
                                String msg = resultBean.getMsg();
                                // This branch shows a fixed failure text rather than the server
                                // message.
                                MessageDialog.show(BindAliPayActivity.this, "绑定提示", "绑定失败");
                            }

                        } else {
                            String msg = resultBean.getMsg();
                            // Appending an empty string means a null message still shows, as the
                            // text "null".
                            MessageDialog.show(BindAliPayActivity.this, "绑定提示", msg + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every request error, whatever its cause, is reported with the same
                        // connection-timeout text.
                        MessageDialog.show(BindAliPayActivity.this, "绑定提示", "网络连接超时,请重试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // onStart is where the wait dialog opens, and it stays up until onSuccess
                        // or onError dismisses it.
                        WaitDialog.show(BindAliPayActivity.this, "绑定中");
                    }
                });
    }

}
