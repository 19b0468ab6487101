/*
 * Shows a payment-failed screen. onCreate sets title layout type 3, inflates the layout, binds the
 * two text views with ButterKnife and makes this activity their click listener. intoMain opens
 * MainActivity and backFinish closes the page.
 */
package io.dcloud.H591BDE87.ui.order.newmall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class OrderFailBargainingActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tv_bargaining_go_order) TextView tvGivingGoOrder;
    @BindView(R.id.tv_bargaining_go_paly) TextView tvGivingGoPaly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menber_confirm_order_fail_bargaining);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView reads these fields.
        ButterKnife.bind(this);
        showIvMenu(true, false, "支付失败", true, this);

        initView();


    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }


    private void initView() {
        tvGivingGoOrder.setOnClickListener(this);
        tvGivingGoPaly.setOnClickListener(this);
    }


    @Override public void backFinish() {
        finish();
    }


    @Override public void btnSave() {

    }


    @Override public void btnCancle() {

    }


    @Override public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        // No click actions on this page
        switch (view.getId()) {
            default: break;
        }
    }
}
