/*
 * Shows the outcome of a money recharge from the "money_recharge_beans_result" extra: the success
 * panel with the paid amount, or the failure panel. Leaving through the back key, the title-bar
 * back action or the finish button sets the application's member-info update flag to 2 and opens
 * MainActivity with show_fragment_number 4 before closing this screen. Other buttons open the
 * recharge-record screen, the recharge screen again, or MainActivity without closing this one.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.MainActivity;

import io.dcloud.H591BDE87.R;

public class MoneyRechargeResultActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;
    @BindView(R.id.ll_money_recharge_failed)
    LinearLayout llMoneyRechargeFailed;
    @BindView(R.id.tv_pay_result_recharge_amount)
    TextView tvPayResultRechargeAmount;
    @BindView(R.id.tv_pay_result_recharge_info)
    TextView tvPayResultRechargeInfo;
    @BindView(R.id.tv_pay_result_look)
    TextView tvPayResultLook;
    @BindView(R.id.tv_pay_result_recharge_finish)
    Button tvPayResultRechargeFinish;
    @BindView(R.id.tv_pay_result_reset)
    TextView tvPayResultReset;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        // This title is a placeholder; each branch below sets the title again for its result.
        showIvMenu(true, false, "支付成功");
        setIvLeftMenuIcon();
        setStateBarVisible();

        Bundle bundle = this.getIntent().getExtras();
        // A missing extra defaults to "", so anything other than the exact string "9000" takes the
        // failure branch.
        String rechargeResult = bundle.getString("money_recharge_beans_result", "");
        if (rechargeResult.equals("9000")) {
            //支付成功
            showIvMenu(true, false, "转换豆充值");
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            // INVISIBLE hides the other panel but keeps its layout space.
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);
            String rechargeAmount = bundle.getString("money_recharge_beans_amount");
            // The amount extra is shown as given, prefixed with a yuan sign, for example "50"
            // becomes "¥50".
            tvPayResultRechargeAmount.setText("¥" + rechargeAmount);
        } else {
            //支付失败
            showIvMenu(true, false, "支付失败");
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);
        }
        tvPayResultLook.setOnClickListener(this);
        // The amount and the look text are registered too; clicks on the amount match no case in
        // onClick and do nothing.
        tvPayResultRechargeAmount.setOnClickListener(this);
        tvPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultRechargeInfo.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);
    }


    /**
     * Title-bar back does the same as the back key and the finish button: it marks member info for
     * update, opens MainActivity on fragment number 4 and closes this screen.
     */
    @Override
    public void backFinish() {
        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
        Bundle bl=new Bundle();
        bl.putInt("show_fragment_number",4);
        gotoActivity(this, MainActivity.class, bl);
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The navigation runs first, then the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
            Bundle bl=new Bundle();
            bl.putInt("show_fragment_number",4);
            gotoActivity(this, MainActivity.class, bl);
            this.finish();

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.tv_pay_result_recharge_finish:
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle bl=new Bundle();
                bl.putInt("show_fragment_number",4);
                gotoActivity(this, MainActivity.class, bl);
                this.finish();
                break;
            //充值记录
            case R.id.tv_pay_result_recharge_info:
                // Opening the record or recharge screen leaves this one on the back stack, so
                // returning lands here again.
                gotoActivity(this, MoneyRechargeRecordActivity.class, null);
                break;
            // 继续充值
            case R.id.tv_pay_result_reset:
                gotoActivity(this, MoneyRechargeActivity.class, null);
                break;
            // Opens MainActivity on fragment number 4 like the finish button, but neither sets the
            // update flag nor closes this screen.
            case R.id.tv_pay_result_look:
                Bundle bl2=new Bundle();
                bl2.putInt("show_fragment_number",4);
                gotoActivity(this, MainActivity.class, bl2);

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
