/*
 * The activity shows a name input, a number view and cancel/finish buttons under the title
 * "驻店合作合同". onCreate binds the views and registers this class as the click listener for both
 * buttons. onClick matches no view id, so the screen is left only through backFinish or the Back
 * key.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.view.TEditText;

/**
 * 入住申请绑定支付宝
 */
public class ResidentBindAliPayActivity extends NormalActivity implements View.OnClickListener {


    /**
     * Bound as the custom TEditText; the binding fails if the layout view is of another class.
     */
    @BindView(R.id.et_bind_alipay_name)
    TEditText etBindAlipayName;
    /**
     * The field is typed as a plain TextView, so the binding accepts any TextView subclass for
     * this id.
     */
    @BindView(R.id.et_bind_alipay_number)
    TextView etBindAlipayNumber;

    @BindView(R.id.tv_cannle)
    TextView tvCannle;

    @BindView(R.id.tv_finsh)
    TextView tvFinsh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_bind_alipay);
        // Binding must follow setContentView so the four ids can be found in the window.
        ButterKnife.bind(this);

        showIvMenu(true, false, "驻店合作合同");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initView();
    }


    private void initView() {

        // Both buttons send clicks to onClick below.
        tvCannle.setOnClickListener(this);
        tvFinsh.setOnClickListener(this);
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void onClick(View v) {
        // No case matches, so clicks on either button change nothing.
        switch (v.getId()) {

        }
    }

    @Override
    public void backFinish() {
        // The base activity's back action closes the screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key closes the activity, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
