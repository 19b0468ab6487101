/*
 * Second step of proxy registration: it shows the fee to open the account and checks the phone
 * number before moving on to payment. onCreate reads the phone, cooperation type, temp id and
 * password from the launching intent, then getRate asks the server for the fee and, for type "4"
 * or "5", stores it in amount and shows it. Tapping confirm runs crateInfo, which asks the server
 * whether the phone already exists and, if it does not, opens MoneyRechargeWayProxyActivity with
 * the stored values. Both requests show a wait dialog while running and dismiss it when they
 * succeed or fail.
 */
package com.seldenix.space.zh.ui.register.proxy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.area.AreaChooseActivity;
import com.seldenix.space.zh.ui.industry.IndustryChooseActivity;
import com.seldenix.space.zh.ui.tools.proxy.MoneyRechargeWayProxyActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 代理-注册-账号激活 界面
 */
public class ProxyRegisterTwoActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Fields start empty and are filled from the intent in onCreate; crateInfo later sends them
     * on.
     */
    private String cooperateType = "";
    private String tempId = "";
    private String mobilePhone = "";
    private String pw = "";
    JsonBean jsonBean = null;
    /**
     * Set only when getRate succeeds for type "4" or "5"; otherwise it stays 0 and is forwarded as
     * "0".
     */
    int amount = 0;
    String pellet = "";

    @BindView(R.id.et_proxy_phone)
    EditText etProxyPhone;          // 手机号码

    @BindView(R.id.tv_ammount)
    TextView tvAmmount;             // 金额

    @BindView(R.id.btn_register_confirm_two)
    Button btnRegisterConfirmTwo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A static call on SkiActivity, made before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_proxy_two);
        // Must follow setContentView: the @BindView fields stay null until the layout exists and
        // this binds them.
        ButterKnife.bind(this);
        showIvMenu(true, false, "代理账号激活");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(ProxyRegisterTwoActivity.this, getResources().getColor(R.color.merchant_main_title));
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            // All three keys must be present or nothing is read; pw is not checked, so it is null
            // when absent and is forwarded as null.
            if (bundle.containsKey("mobilePhone") && bundle.containsKey("cooperateType") && bundle.containsKey("tempId")) {
                mobilePhone = bundle.getString("mobilePhone");
                cooperateType = bundle.getString("cooperateType");
                tempId = bundle.getString("tempId");
                pw = bundle.getString("pw");
                // The phone box is filled only for a non-empty number; otherwise the layout's own
                // text remains.
                if (!StringUtils.isEmpty(mobilePhone)) {
                    etProxyPhone.setText(mobilePhone);
                }
            }

        }
        // The confirm button gets its own listener, so a tap goes straight to the phone check in
        // crateInfo.
        btnRegisterConfirmTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                crateInfo();
            }
        });
        // Called last, so tvAmmount is already bound when the callback writes the fee into it.
        getRate();
    }

    /**
     * 获取代理开户金额
     */
    public void getRate() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The sign is computed over the map's contents at this point, so any parameter it must
        // cover has to be added before this line.
        dataMap.put("sign", SingUtils.getSing(dataMap, ProxyRegisterTwoActivity.this));

        OkGo.<String>get(UrlUtils.URL_SERVICE2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        if (!StringUtils.isEmpty(body)) {
                            // The whole body is parsed into a JsonBean; the fee is then read from
                            // its common section.
                            jsonBean = JSONObject.parseObject(body, new TypeReference<JsonBean>() {
                            });
                            if (null != jsonBean) {

                                // Type "4" takes the three-star agent fee and type "5" the
                                // two-star one. For example, a fee of 500 shows "￥500赠500粒转换豆",
                                // and amount becomes 500 and pellet "500". Any other type leaves
                                // the label, amount and pellet unchanged.
                                if (!StringUtils.isEmpty(cooperateType) && cooperateType.equals("4")) {                // 三星代理
                                    String ammount = "" + jsonBean.getCommon().getThreeStarAgent();
                                    if (!StringUtils.isEmpty(ammount)) {
                                        tvAmmount.setText("￥" + ammount + "赠" + ammount + "粒转换豆");
                                        // Integer.parseInt needs the fee to be a whole number
                                        // written as digits.
                                        amount = Integer.parseInt(ammount);
                                        pellet = ammount;
                                    }

                                } else if (!StringUtils.isEmpty(cooperateType) && cooperateType.equals("5")) {             // 二星代理
                                    String ammount = "" + jsonBean.getCommon().getTwoStarAgent();
                                    if (!StringUtils.isEmpty(ammount)) {
                                        amount = Integer.parseInt(ammount);
                                        tvAmmount.setText("￥" + ammount + "赠" + ammount + "粒转换豆");
                                        pellet = ammount;
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On failure the user chooses: retry calls getRate again, and a repeat
                        // failure shows this dialog again; cancel closes the screen.
                        SelectDialog.show(ProxyRegisterTwoActivity.this, "网络提示", "网络不佳,信息获取失败", "重新获取", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getRate();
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
                        // The wait dialog is opened when the request starts; onSuccess and onError
                        // both dismiss it.
                        WaitDialog.show(ProxyRegisterTwoActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Asks the server whether mobilePhone is already registered, and either reports that it is or
     * moves on to payment.
     */
    private void crateInfo() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("mobilePhone", mobilePhone);
        // mobilePhone is added before signing so the sign covers it along with the common
        // parameters.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_CheckOrganUserPhone)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is read as a NetWorkApiBean; its result carries the status
                        // code and message.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int status = resultBean.getCode();
                        WaitDialog.dismiss();
                        // Only code 1001 leads on; its content is itself a JSON string, parsed
                        // again here to read IsExist.
                        if (status == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject temp = JSONObject.parseObject(content);
                            boolean isExit = temp.getBoolean("IsExist");
                            if (isExit) {       // 已存在
                                MessageDialog.show(ProxyRegisterTwoActivity.this, "代理开户提示", "手机号已存在！");
                            } else {
                                // The next screen receives the phone, temp id, the fee amount as a
                                // string and the password.
                                Bundle bundle = new Bundle();
                                bundle.putString("mobilePhone", mobilePhone);
                                bundle.putString("tempId", tempId);
                                bundle.putString("amount", amount + "");
                                bundle.putString("pw", pw);
                                gotoActivity(ProxyRegisterTwoActivity.this, MoneyRechargeWayProxyActivity.class, bundle);
                            }
                        } else {
                            // For any other code the server's message is shown; a null message
                            // shows as "null".
                            String msg = resultBean.getMsg();
                            MessageDialog.show(ProxyRegisterTwoActivity.this, "商户开户提示", "" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only reports the error; the user can tap confirm again
                        // to retry.
                        WaitDialog.dismiss();
                        MessageDialog.show(ProxyRegisterTwoActivity.this, "网络提示", "网络不佳,开户失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ProxyRegisterTwoActivity.this, "手机验证中...");
                    }
                });
    }

    /**
     * The base activity's right-menu, cancel and save hooks do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * The two ids open the industry and area chooser screens, with request codes 803 and 802.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_merchant_industry:
                gotoActivity(ProxyRegisterTwoActivity.this, IndustryChooseActivity.class, null, true, 803);
                break;
            case R.id.et_merchant_area:
                gotoActivity(ProxyRegisterTwoActivity.this, AreaChooseActivity.class, null, true, 802);
                break;
        }
    }

}
