/*
 * Shows the outcome of a merchant recharge from the "money_recharge_beans_result" extra. "9000"
 * shows the success panel with the amount, and any other value shows the failure panel. isSuccess,
 * set in onCreate, decides where leaving the screen goes. On success, backFinish, the back key and
 * the finish button set the application's refresh flag to 2 and open MainMerchantActivity before
 * closing; on failure, back just closes and the finish button does nothing. The record and reset
 * links open the recharge record list or a new recharge and close this screen.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.Recharge.MechantRechargeRecordActivity;

import io.dcloud.H591BDE87.R;

/**
 * 商家 - 充值余额结果页面
 */
public class MoneyRechargeResultMerchantActivity extends NormalActivity implements View.OnClickListener {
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
    /**
     * Read by backFinish, onKeyDown and the finish button; it stays false until onCreate has
     * checked the result.
     */
    boolean isSuccess = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        // This title is replaced in both branches below.
        showIvMenu(true, false, "支付成功");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchant_main_color);
        setToolbarColor(R.color.merchant_main_color);

        Bundle bundle = getIntent().getExtras();
        // The "" default makes a missing key fall into the failure branch.
        String resultStatus = bundle.getString("money_recharge_beans_result", "");
        if(resultStatus.equals("9000")){
            //支付成功
            isSuccess = true;

            showIvMenu(true, false, "转换豆充值");
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            // INVISIBLE still reserves the hidden failure panel's space in the layout.
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);

            setStatusBarColor(this, R.color.merchant_main_color);
            setToolbarColor(R.color.merchant_main_color);

            String amount = bundle.getString("money_recharge_beans_amount");
            // Used for display only; nothing parses this text back.
            tvPayResultRechargeAmount.setText("¥"+amount);

        }else {
            //支付失败
            isSuccess = false;

            showIvMenu(true, false, "支付失败");
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);
            setStatusBarColor(this, R.color.merchant_main_color);
            setToolbarColor(R.color.merchant_main_color);

        }

        // All five views share onClick, which switches on the view id.
        tvPayResultLook.setOnClickListener(this);
        tvPayResultRechargeAmount.setOnClickListener(this);
        tvPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultRechargeInfo.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // On success the refresh flag is set to 2 before the main merchant screen opens; on
        // failure the screen simply closes.
        if(isSuccess){
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            app.setMerchantIsRefreshUserInfo(2);

            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 0);
            gotoActivity(this, MainMerchantActivity.class);
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            // Goes to the main merchant screen whether or not the payment succeeded.
            case R.id.tv_pay_result_look: {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                app.setMerchantIsRefreshUserInfo(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(this, MainMerchantActivity.class);
                finish();
                break;
            }
            case R.id.tv_pay_result_recharge_finish:
                // On failure the finish button does nothing.
                if(isSuccess) {
                    SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                    app.setMerchantIsRefreshUserInfo(2);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(this, MainMerchantActivity.class);
                    finish();
                }
                break;
            // Opens the recharge record list and closes this result screen.
            case R.id.tv_pay_result_recharge_info://充值记录
                gotoActivity(this,MechantRechargeRecordActivity.class);
                finish();
                break;
            // Starts a fresh recharge and closes this result screen.
            case R.id.tv_pay_result_reset://重新充值
                gotoActivity(this,MerchantRechargeActivity.class);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the navigation runs here, and super.onKeyDown is still called
        // afterwards for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isSuccess){
                SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                app.setMerchantIsRefreshUserInfo(2);
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(this,MainMerchantActivity.class);
                finish();
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
