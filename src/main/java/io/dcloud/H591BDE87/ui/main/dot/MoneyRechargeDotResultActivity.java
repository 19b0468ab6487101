/*
 * Shows the outcome of a payment from the Intent extras. A "money_recharge_beans_result" of
 * exactly "9000" shows the success panel, with the amount prefixed by ¥. Any other value,
 * including a missing key, shows the failure panel. The reset label opens
 * DotPurchaseOrderPayActivity with a null bundle, and the finish button closes the screen.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class MoneyRechargeDotResultActivity extends NormalActivity implements View.OnClickListener{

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
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the static title layout type is already 2 during base
        // setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_recharge_result);
        ButterKnife.bind(this);

        showIvMenu(true,false,"支付成功");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Both branches below read from these extras, so the launching Intent must carry them.
        Bundle b = getIntent().getExtras();

        // The "" default sends a missing result key to the failure branch instead of comparing
        // against null.
        if (b.getString("money_recharge_beans_result","").equals("9000")) {

            // Each branch replaces the provisional title set just above.
            showIvMenu(true,false,"订单支付");
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden panel's space in the layout, unlike GONE.
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);

            // No default is given, so a missing amount key concatenates as "¥null".
            String amount = b.getString("money_recharge_beans_amount");
            tvPayResultRechargeAmount.setText("¥"+amount);

        }else {

            showIvMenu(true,false,"支付失败");
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);

        }

        tvPayResultRechargeAmount.setOnClickListener(this);
        tvPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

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
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_pay_result_reset: // 重新支付

                gotoActivity(this, DotPurchaseOrderPayActivity.class,null);

                break;
            case R.id.tv_pay_result_recharge_finish:

                // 关闭当前
                finish();

                break;
        }

    }

}
