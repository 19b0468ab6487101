/*
 * Shows the outcome of a bean recharge from the extras it was started with, and offers the ways
 * onward. Only a result extra equal to "9000" shows the success panel, with the amount prefixed by
 * ¥; any other value, or a missing one, shows the failure panel. The back key, the back menu and
 * the finish button each flag the member info for update with value 2, open MainActivity with
 * show_fragment_number 4 and close this screen. The other buttons open a new recharge, the record
 * list or the main screen without closing this one.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class MoneyRechargeResultActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tv_pay_result_reset)
    TextView tvPayResultReset;
    @BindView(R.id.tv_pay_result_look)
    TextView tvPayResultLook;
    @BindView(R.id.tv_pay_result_recharge_info)
    TextView tvPayResultRechargeInfo;//充值记录
    @BindView(R.id.ll_money_recharge_failed)
    LinearLayout llMoneyRechargeFailed;
    @BindView(R.id.tv_pay_result_recharge_amount)
    TextView tvPayResultRechargeAmount;//充值金额显示
    @BindView(R.id.tv_pay_result_recharge_finish)
    Button tvPayResultRechargeFinish;//完成按钮
    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;

    double merRechargeRate = 1d;//商家充值配置的兑换比例
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base activity's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        // This title is replaced by one of the two titles set below, depending on the result.
        showIvMenu(true, false, "支付成功");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The extras are read without a null check, so the activity must be started with a Bundle.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1.getString("money_recharge_beans_result", "").equals("9000")) {//充值成功
            showIvMenu(true, false, "转换豆充值");
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);
            // The amount is shown exactly as it was passed in the extra; a missing amount shows as
            // "¥null".
            String sRechargeAmount = bundle1.getString("money_recharge_beans_amount");
            tvPayResultRechargeAmount.setText("¥" + sRechargeAmount);
        } else {//充值失败
            showIvMenu(true, false, "支付失败");
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);
        }
        tvPayResultLook.setOnClickListener(this);
        // The amount label is registered too, but onClick has no case for it, so tapping it does
        // nothing.
        tvPayResultRechargeAmount.setOnClickListener(this);
        tvPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultRechargeInfo.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // Flags the member info for update, opens the main screen on fragment 4 and closes this
        // screen, so back does not return to the recharge flow.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        application.setMenberUserInfoIsUpdate(2);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("show_fragment_number", 4);
        gotoActivity(MoneyRechargeResultActivity.this, MainActivity.class, bundle1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back the same way as backFinish, then still passes the event on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
            application.setMenberUserInfoIsUpdate(2);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("show_fragment_number", 4);
            gotoActivity(MoneyRechargeResultActivity.this, MainActivity.class, bundle1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_result_reset:
                // Opens the recharge screen again and leaves this one on the stack.
                gotoActivity(MoneyRechargeResultActivity.this, MoneyRechargeActivity.class, null);
                break;
            case R.id.tv_pay_result_look:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("show_fragment_number", 4);
                // Goes to the main screen's fragment 4 without setting the update flag or
                // finishing this screen.
                gotoActivity(MoneyRechargeResultActivity.this, MainActivity.class, bundle1);
                break;
            case R.id.tv_pay_result_recharge_info:
                gotoActivity(MoneyRechargeResultActivity.this, MoneyRechargeRecordActivity.class, null);
                break;
            case R.id.tv_pay_result_recharge_finish:
                // Same exit as the back key: it sets the update flag to 2, opens fragment 4 and
                // finishes.
                SwapSpaceApplication application1 = (SwapSpaceApplication) getApplicationContext();
                application1.setMenberUserInfoIsUpdate(2);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("show_fragment_number", 4);
                gotoActivity(MoneyRechargeResultActivity.this, MainActivity.class, bundle2);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
