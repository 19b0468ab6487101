/*
 * Hosts an order-editing screen: it sets up a green title bar, reads an order code from the
 * launching intent's extras and places a PrerecordRechargeAddFragment built from that code into
 * the layout's container.
 */
package io.dcloud.H591BDE87.ui.order.proxy;

import android.os.Bundle;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.proxy.PrerecordRechargeAddFragment;

public class PrerecordRechargeUpdateActivity extends NormalActivity {

    public static final String ORDER_CODE_TAG = "ORDER_CODE_TAG";

    @Override
    protected void onCreate(Bundle state) {
        // Called ahead of super.onCreate so the title layout type is already set when the base
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(state);
        setContentView(R.layout.activity_prere_cord_rechage_update);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        showIvMenu(true, false, "修改订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.bg_green);
        setToolbarColor(R.color.bg_green);

        Bundle bundle = this.getIntent().getExtras();
        // With no extras the fragment is given an empty string rather than null.
        String orderCode = bundle != null ? bundle.getString(ORDER_CODE_TAG) : "";
        PrerecordRechargeAddFragment fragment = PrerecordRechargeAddFragment.newInstance(orderCode);
        // replace removes any fragment already in the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fram_prer_cord_rechage_update,fragment).commit();
    }


    @Override
    public void intoMain() {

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

    /**
     * Of the base-class callbacks, only this one acts here: it closes the screen.
     */
    @Override
    public void backFinish() {
        finish();
    }
}
