/*
 * Shows the outcome of a bean top-up from the extras it was started with. The result string
 * decides whether the success panel with the paid amount or the failure panel is visible, and
 * which title the toolbar carries. The activity registers itself with AppManager. That lets the
 * look and recharge-detail actions close every registered screen after opening the main or record
 * screen, while finish and recharge-again close only this one.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.mechanism.MainMechanismActivity;
import com.seldenix.space.zh.ui.tools.mechanism.MechanismRechargeRecordActivity;

import io.dcloud.H591BDE87.R;

public class MoneyJiRechargeResultActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tv_pay_result_recharge_amount)
    TextView tvPayResultRechargeAmount;
    @BindView(R.id.tv_pay_result_recharge_info)
    TextView tvPayResultRechargeInfo;
    @BindView(R.id.tv_pay_result_reset)
    TextView tvPayResultReset;
    @BindView(R.id.ll_money_recharge_success)
    LinearLayout llMoneyRechargeSuccess;
    @BindView(R.id.ll_money_recharge_failed)
    LinearLayout llMoneyRechargeFailed;

    @BindView(R.id.tv_pay_result_look)
    TextView tvPayResultLook;
    @BindView(R.id.tv_pay_result_recharge_finish)
    Button tvPayResultRechargeFinish;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置布局
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        //设置app主页面的标题栏
        this.showIvMenu(true, false, "支付成功");
        //设置左面标题栏menu菜单图标
        this.setIvLeftMenuIcon();
        //设置底部状态栏显示状态
        this.setStateBarVisible();
        //添加activity
        AppManager.getAppManager().addActivity(this);
        //判断充值结果
        Bundle bundle = getIntent().getExtras();
        // A missing result extra defaults to an empty string and so takes the failure branch; only
        // the exact text 9000 counts as success.
        String beans_result = bundle.getString("money_recharge_beans_result", "");
        if (beans_result.equals("9000")) {//充值成功
            showIvMenu(true, false, "转换豆充值");
            llMoneyRechargeSuccess.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
            llMoneyRechargeFailed.setVisibility(View.INVISIBLE);
            //充值金额
            String money = bundle.getString("money_recharge_beans_amount");
            // The amount extra is shown as given, after a yuan sign; e.g. 50.00 becomes ￥50.00.
            tvPayResultRechargeAmount.setText("￥" + money);
        } else {//充值失败
            showIvMenu(true, false, "支付失败");
            llMoneyRechargeSuccess.setVisibility(View.INVISIBLE);
            llMoneyRechargeFailed.setVisibility(View.VISIBLE);
        }
        //设置监听事件
        tvPayResultLook.setOnClickListener(this);
        // The amount view gets this listener, but onClick has no case for its id, so tapping it
        // does nothing.
        tvPayResultRechargeAmount.setOnClickListener(this);
        tvPayResultRechargeFinish.setOnClickListener(this);
        tvPayResultRechargeInfo.setOnClickListener(this);
        tvPayResultReset.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_result_look://返回主页
                Bundle bundle = new Bundle();
                // industry_code 1 is passed to the main screen, which starts before AppManager
                // closes its registered activities, this one included.
                bundle.putInt("industry_code", 1);//行业编号
                gotoActivity(this, MainMechanismActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.tv_pay_result_recharge_finish://完成
                this.finish();
                break;
            case R.id.tv_pay_result_recharge_info://充值明细
                // Same pattern as above: the record screen starts first, then the registered stack
                // is cleared.
                gotoActivity(this, MechanismRechargeRecordActivity.class, null);
               AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.tv_pay_result_reset://再次充值
                // Both finish and recharge-again simply close this screen and return to whatever
                // launched it.
                this.finish();
                break;
        }
    }
    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, AppManager's own finishActivity is also asked to close
        // its current activity.
        AppManager.getAppManager().finishActivity();
    }
    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {

    }
    @Override
    public void btnCancle() {

    }
    @Override
    public void backFinish() {
        finish();
    }
}
