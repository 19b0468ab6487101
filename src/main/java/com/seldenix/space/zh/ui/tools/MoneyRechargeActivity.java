/*
 * Collects a cash top-up amount for the signed-in member and passes it, with the member's phone
 * and a recharge rate, to MoneyRechargeWayActivity. onCreate fills the avatar and phone from the
 * member info held by the application, wires the confirm button and the right title icon, then
 * calls getService2Data to fetch the rate. The rate starts at 1.0 and changes only when a service
 * reply parses, so a confirm pressed before the reply arrives forwards 1.0. A failed fetch offers
 * retry, which repeats the request, or cancel, which closes the screen.
 */
package com.seldenix.space.zh.ui.tools;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.JsonBean;
import com.seldenix.space.zh.bean.MenberInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 现金充豆-录入充值金额页面
 */
public class MoneyRechargeActivity extends NormalActivity {

    @BindView(R.id.iv_money_recharge_head)
    CircleImageView ivMoneyRechargeHead;
    @BindView(R.id.et_money_recharge_phone)
    TextView etMoneyRechargePhone;
    @BindView(R.id.et_money_recharge_amount)
    EditText etMoneyRechargeAmount;
    @BindView(R.id.btn_money_recharge_confirm)
    Button btnMoneyRechargeConfirm;
    /**
     * Stays -1 unless the MONEY_RECHARGE_RETURN extra is present.
     */
    int returnType = -1;
    String TAG = getClass().getName();
    /**充值费率*/
    double merRechargeRate = 1.0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_money_recharge);
        ButterKnife.bind(this);

        showIvMenu(true, true, "现金充豆");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setIvRightIcon(R.mipmap.icon_recharge_record);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("MONEY_RECHARGE_RETURN")) {
            returnType = bundle.getInt("MONEY_RECHARGE_RETURN");
        }
        //初始化数据
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        MenberInfoBean menberInfoBean = swapSpaceApplication.getMenberInfoBean();
        // Without member info, or with an empty head image, the avatar keeps the image set in the
        // layout.
        if (null != menberInfoBean) {
            String headImg = menberInfoBean.getHeadImg();
            if (!StringUtils.isEmpty(headImg)) {
                // fitCenter scales the image to fit inside the view while keeping its aspect
                // ratio.
                RequestOptions options = new RequestOptions().fitCenter();
                Glide.with(MoneyRechargeActivity.this)
                        .load(headImg)
                        .apply(options)
                        .into(ivMoneyRechargeHead);
            }
        }
        String mobilePhone = null != menberInfoBean ? menberInfoBean.getMobilePhone() : null;
        if (!StringUtils.isEmpty(mobilePhone)) {
            etMoneyRechargePhone.setText(mobilePhone);
        }

        btnMoneyRechargeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed so that surrounding spaces do not make parseInt fail.
                String etMoneyRechargeAmount1 = etMoneyRechargeAmount.getText().toString().trim();
                if (StringUtils.isEmpty(etMoneyRechargeAmount1)) {
                    Toasty.warning(MoneyRechargeActivity.this, "请输入充值金额").show();
                } else {
                    // Only whole numbers from 1 to 60000 pass: "0" and "-5" fail the positive
                    // check, "60001" fails the limit, and "12.5", "abc" or a value too large for
                    // int fail parseInt and show the format warning.
                    int etMoneyRechargeamt;
                    try {
                        etMoneyRechargeamt = Integer.parseInt(etMoneyRechargeAmount1);
                    } catch (NumberFormatException e) {
                        Toasty.warning(MoneyRechargeActivity.this, "请输入正确的充值金额").show();
                        return;
                    }
                    if (etMoneyRechargeamt <= 0) {
                        Toasty.warning(MoneyRechargeActivity.this, "充值金额必须大于0").show();
                    } else if (etMoneyRechargeamt > 60000) {
                        Toasty.warning(MoneyRechargeActivity.this, "充值金额最大为60000元").show();
                    } else {
                        // The amount is forwarded as the trimmed text rather than the parsed int,
                        // with pay type fixed at 1 and whatever rate is current at the time of the
                        // press.
                        Bundle bundle = new Bundle();
                        bundle.putString("money_recharge_beans_phone", etMoneyRechargePhone.getText().toString().trim());
                        bundle.putInt("money_recharge_beans_pay_type", 1);
                        bundle.putDouble("rate", merRechargeRate);
                        bundle.putString("money_recharge_beans_amount", "" + etMoneyRechargeAmount1);
                        gotoActivity(MoneyRechargeActivity.this, MoneyRechargeWayActivity.class, bundle);
                    }
                }

            }
        });
        // The right title icon opens the recharge record list without extras.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MoneyRechargeActivity.this, MoneyRechargeRecordActivity.class, null);
            }
        });

        // Runs after the listeners are set, so the form is usable while the rate is still loading.
        getService2Data();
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

    /**
     * 从网上获取服务充值与兑换比例
     */
    public void getService2Data() {
        //把互相传递的参数和签名传递
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("sign", SingUtils.getSing(map, MoneyRechargeActivity.this));

        // Fetches the service configuration; only common.merRechargeRate is taken from the reply.
        OkGo.<String>get(UrlUtils.URL_SERVICE3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String json = response.body();
                        // An empty body, or a reply that parses to null, leaves the rate at its
                        // previous value.
                        if (!StringUtils.isEmpty(json)) {
                            JsonBean jsonBean = JSONObject.parseObject(json, new TypeReference<JsonBean>() {
                            });
                            if (null != jsonBean) {
                                merRechargeRate = jsonBean.getCommon().getMerRechargeRate();

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry calls getService2Data again, so the dialog can come back after
                        // each new failure; cancel finishes this activity.
                        SelectDialog.show(MoneyRechargeActivity.this, "温馨提示", "网络连接超时,请重试！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //重新获取充值费率
                                getService2Data();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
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
                    }

                });
    }
}
