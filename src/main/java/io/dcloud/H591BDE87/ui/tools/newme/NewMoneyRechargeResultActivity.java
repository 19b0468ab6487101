/*
 * Shows the outcome of a bean recharge from the launching intent's extras and navigates from
 * there. onCreate compares the result extra with "9000". On a match it shows the success panel
 * with the amount and marks the application's member info for update with 2. Any other value shows
 * the failure panel, including a missing key, which defaults to "". onClick routes the result
 * views to the recharge screen, the main screen with show_fragment_number 4, the recharge record
 * list, or closing.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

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

public class NewMoneyRechargeResultActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tv_pay_result_reset)
    TextView tvPayResultReset;
    @BindView(R.id.tv_pay_result_look)
    TextView tvPayResultLook;
    @BindView(R.id.tv_pay_result_recharge_info)
    TextView tvPayResultRechargeInfo;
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
        // Set before super.onCreate so the value is in place when the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        // The title set here is replaced in both branches below.
        showIvMenu(true, false, "支付成功", true, this);



        // 初始化数据
        Bundle bundle = getIntent().getExtras();
        // A missing key returns "", which takes the failure branch.
        String result = bundle.getString("money_recharge_beans_result", "");
        if (result.equals("9000")) {
            // 支付成功
            showIvMenu(true, false, "转换豆充值", true, this);
            // 申请成功
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            // INVISIBLE hides the failure panel but keeps its space in the layout.
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);
            // 获取到充值金额
            String money_recharge_beans_amount = bundle.getString("money_recharge_beans_amount");
            // If the amount extra is absent, getString returns null and the text reads "¥null".
            tvPayResultRechargeAmount.setText("¥" + money_recharge_beans_amount);
            // 成功修改用户信息
            ((SwapSpaceApplication)getApplicationContext()).setMenberUserInfoIsUpdate(2);
        } else {
            showIvMenu(true, false, "支付失败", true, this);
            // 支付失败哦
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);
        }

        tvPayResultLook.setOnClickListener(this);
        // The amount text gets the listener too, but onClick has no case for its id, so taps on it
        // do nothing.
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
    public void rightMenu() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish the key is still passed to super, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_result_reset:
                // Opens the recharge screen again with no extras.
                gotoActivity(this, NewMoneyRechargeActivity.class, null);
                break;
            case R.id.tv_pay_result_look:
                // 跳转至首页---》我的界面
                Bundle bundle = new Bundle();
                // 表示显示我的界面
                bundle.putInt("show_fragment_number", 4);
                // The key show_fragment_number with value 4 is passed to MainActivity in the
                // bundle.
                gotoActivity(this, MainActivity.class, bundle);
                break;
            case R.id.tv_pay_result_recharge_info:
                // Opens the paged recharge record list.
                gotoActivity(this, NewMoneyRechargeRecordActivity.class, null);
                break;
            case R.id.tv_pay_result_recharge_finish:
                finish();
                break;
        }
    }
}
