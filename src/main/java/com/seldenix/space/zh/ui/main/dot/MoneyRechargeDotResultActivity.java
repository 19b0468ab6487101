/*
 * Shows the result of a dot money recharge, using the extras the activity was started with. The
 * string under money_recharge_beans_result selects one of two panels: the success panel, which
 * shows the amount from money_recharge_beans_amount after a ¥ sign, or the failure panel. The
 * finish button closes the screen, and the reset text opens DotPurchaseOrderPayActivity.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeDotResultActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tv_pay_result_reset)
    TextView tvPayResultReset;
    @BindView(R.id.ll_money_recharge_failed)
    LinearLayout llMoneyRechargeFailed;
    @BindView(R.id.tv_pay_result_recharge_amount)
    TextView tvPayResultRechargeAmount;
    @BindView(R.id.tv_pay_result_recharge_finish)
    Button tvPayResultRechargeFinish;
    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_recharge_result);
        ButterKnife.bind(this);
        // Both branches below replace this title, so it is never the one left on screen.
        showIvMenu(true, false, "支付成功");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle bundle = this.getIntent().getExtras();
        // A missing key gives the empty string, which does not equal "9000", so it takes the
        // failure branch.
        String moneyRechargeOrderResult = bundle.getString("money_recharge_beans_result", "");
        if (moneyRechargeOrderResult.equals("9000")){
            showIvMenu(true, false, "订单支付");
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden panel still takes up its space in the
            // layout.
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);
            String moneyRechargeOderAmount = bundle.getString("money_recharge_beans_amount");
            // Example: an amount of "25.00" is shown as ¥25.00.
            tvPayResultRechargeAmount.setText("¥" + moneyRechargeOderAmount);
        }else {
            showIvMenu(true, false, "支付失败");
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);
        }

        tvPayResultRechargeAmount.setOnClickListener(this);
        tvPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pay_result_recharge_finish:
                finish();
                break;
            case R.id.tv_pay_result_reset:
                // The bundle is null, so the payment screen opens with no extras.
                gotoActivity(this, DotPurchaseOrderPayActivity.class, null);
                break;
        }
    }
}
