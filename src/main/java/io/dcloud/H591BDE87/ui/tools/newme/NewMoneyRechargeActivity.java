/*
 * Takes a bean count to recharge and passes it to NewMoneyRechargeWayActivity. onCreate fills in
 * the phone from the user info, wires the confirm and record buttons, and starts getService3Data,
 * which replaces the default rate of 1 with the configured merRechargeRate when the response
 * parses. Confirm checks that the count is between 1 and 60000, then sends the phone, pay type 1,
 * the rate and the count text in a bundle.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 充值豆豆: the user enters how many beans to buy; the pay screen (NewMoneyRechargeWayActivity)
 * gets the amount, the pay type and the recharge rate from the configuration (URL_SERVICE3).
 */
public class NewMoneyRechargeActivity extends NormalActivity {

    private TextView etMoneyRechargePhone;
    private EditText etMoneyRechargeAmount;
    /**
     * Stays 1 if the configuration request fails, if the body is empty or has no common section,
     * or if confirm is pressed before the response arrives.
     */
    double merRechargeRate = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_money_recharge);
        showIvMenu(true, false, "充值豆豆", true, this);
        etMoneyRechargePhone = findViewById(R.id.et_money_recharge_phone);
        etMoneyRechargeAmount = findViewById(R.id.et_money_recharge_amount);
        Button btnMoneyRechargeConfirm = findViewById(R.id.btn_money_recharge_confirm);
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        // The phone field keeps its layout text when there is no user info or no phone.
        if (userMessAgeBean != null && !StringUtils.isEmpty(userMessAgeBean.getCellPhone())) {
            etMoneyRechargePhone.setText(userMessAgeBean.getCellPhone());
        }
        btnMoneyRechargeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String beansAmount = etMoneyRechargeAmount.getText().toString().trim();
                if (StringUtils.isEmpty(beansAmount)) {
                    Toasty.warning(NewMoneyRechargeActivity.this, "请输入充值数量").show();
                    return;
                }
                // The accepted range is 1 to 60000 inclusive: 0 and -5 are stopped by the first
                // check, 60001 by the second, and 60000 passes.
                int i = Integer.parseInt(beansAmount);
                if (i <= 0) {
                    Toasty.warning(NewMoneyRechargeActivity.this, "充值数量必须大于0").show();
                    return;
                }
                if (i > 60000) {
                    Toasty.warning(NewMoneyRechargeActivity.this, "充值数量最大为60000").show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("money_recharge_beans_phone", etMoneyRechargePhone.getText().toString().trim());
                bundle.putInt("money_recharge_beans_pay_type", 1);
                // The rate as it stands at the moment of the click.
                bundle.putDouble("rate", merRechargeRate);
                // The trimmed text is sent and not the parsed int, so an entry of 007 is passed on
                // as 007.
                bundle.putString("money_recharge_beans_amount", beansAmount);
                gotoActivity(NewMoneyRechargeActivity.this, NewMoneyRechargeWayActivity.class, bundle);
            }
        });
        findViewById(R.id.tv_money_recharge_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras for the record screen.
                gotoActivity(NewMoneyRechargeActivity.this, NewMoneyRechargeRecordActivity.class, null);
            }
        });
        getService3Data();
    }

    /**
     * The recharge rate (money per bean).
     */
    private void getService3Data() {
        OkGo.<String>get(UrlUtils.URL_SERVICE3).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (!StringUtils.isEmpty(body)) {
                    JsonBean jsonBean = JSONObject.parseObject(body, new TypeReference<JsonBean>() {
                    });
                    if (jsonBean != null && jsonBean.getCommon() != null) {
                        // Replaced only when the body parses and contains a common section.
                        merRechargeRate = jsonBean.getCommon().getMerRechargeRate();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only a warning is shown; the rate keeps its previous value.
                Toasty.warning(NewMoneyRechargeActivity.this, "网络连接超时").show();
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }
}
