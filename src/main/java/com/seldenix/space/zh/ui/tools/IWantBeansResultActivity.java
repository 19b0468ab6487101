/*
 * Shows the outcome of a bean transfer and offers ways to continue. onCreate reads the amount and
 * the time from the intent extras, and displays them only when "industry_code" is present and
 * equals 1. Of the three tappable views, two return to MainActivity on a set tab and one starts a
 * new transfer. Each of them closes this screen.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.tools.IWantBeansActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import io.dcloud.H591BDE87.R;

import org.apache.commons.lang3.StringUtils;

public class IWantBeansResultActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tv_pay_result_recharge_amount)
    TextView tv_pay_result_recharge_amount;
    @BindView(R.id.btn_money_recharge_confirm)
    Button btn_money_recharge_confirm;
    @BindView(R.id.btn_money_recharge_confirm1)
    Button btn_money_recharge_confirm1;
    @BindView(R.id.tv_pay_result_recharge_amount2)
    TextView tv_pay_result_recharge_amount2;
    @BindView(R.id.tv_pay_result_recharge_amount3)
    TextView tv_pay_result_recharge_amount3;
    /**
     * The amount and the time string taken from the extras, used only to fill the text views.
     */
    private String beans;
    private String date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_i_want_bean_result);
        ButterKnife.bind(this);
        showIvMenu(true, false, "转豆成功");
        setIvLeftMenuIcon();
        setStateBarVisible();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("industry_code")) {
                // If the key is absent, showType keeps its initial value 1 but the texts stay
                // unfilled, because they are read only inside this branch.
                showType = extras.getInt("industry_code", 0);
                if (showType == 1) {
                    beans = extras.getString("beans");
                    if (!StringUtils.isEmpty(beans)) {
                        // An amount of "50" is displayed as "50粒".
                        tv_pay_result_recharge_amount.setText(beans + "粒");
                    }
                    date = extras.getString("dates");
                    if (!StringUtils.isEmpty(date)) {
                        tv_pay_result_recharge_amount3.setText("转豆时间:" + date);
                    }
                }
            }

        }
        // Listeners are attached whether or not any extras arrived, so the buttons always work.
        initLister();
    }

    private void initLister() {
        btn_money_recharge_confirm.setOnClickListener(this);
        btn_money_recharge_confirm1.setOnClickListener(this);
        tv_pay_result_recharge_amount2.setOnClickListener(this);
    }

    /**
     * Starts at 1 and is overwritten only when the intent carries industry_code.
     */
    int showType = 1;

    @Override
    public void backFinish() {
        this.finish();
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_money_recharge_confirm) {
            //返回主页指定页签
            Bundle bundle = new Bundle();
            // Tab index 4 is passed under appointPostion so MainActivity opens on that tab. The
            // third view does the same.
            bundle.putInt("appointPostion", 4);
            gotoActivity(IWantBeansResultActivity.this, MainActivity.class, bundle);
            finish();
        } else if (id == R.id.btn_money_recharge_confirm1) {
            // Starts a fresh transfer screen. finish removes this result screen, so pressing back
            // does not return to it.
            gotoActivity(IWantBeansResultActivity.this, IWantBeansActivity.class, null);
            finish();
        } else if (id == R.id.tv_pay_result_recharge_amount2) {
            //返回主页指定页签
            Bundle bundle = new Bundle();
            bundle.putInt("appointPostion", 4);
            gotoActivity(IWantBeansResultActivity.this, MainActivity.class, bundle);
            finish();
        }

    }
}
