/*
 * Entry screen for merchant purchasing. After styling the title bar, it offers two buttons: one
 * opens the big-merchant purchase screen and the other opens the small-merchant search screen, and
 * neither passes any extras. Going back finishes the screen with result code 10032 and no data.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.SearchsMechanismActivity;

import io.dcloud.H591BDE87.R;

public class MechanismPurchaseEntryActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.btn_mechanism_purchase_big)
    Button btnMechanismPurchaseBig;
    @BindView(R.id.btn_mechanism_purchase_small)
    Button btnMechanismPurchaseSmall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_purchase_entry);
        showIvMenu(true, false, "商户采购");
        // The right-hand title text is coloured white from the web library's colour resources, and
        // the right image button shows the time-choose icon.
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.time_choose);
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        // Bound after setContentView and the title setup, because the buttons exist only once the
        // layout is inflated; the listeners below need the bound fields.
        ButterKnife.bind(this);
        btnMechanismPurchaseBig.setOnClickListener(this);
        btnMechanismPurchaseSmall.setOnClickListener(this);
    }

    /**
     * The caller receives result code 10032 with a null data intent whenever this screen is closed
     * through backFinish.
     */
    @Override
    public void backFinish() {
        setResult(10032, null);
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mechanism_purchase_big:
                gotoActivity(MechanismPurchaseEntryActivity.this, MechanismBMPurchaseActivity.class, null);
                break;
            case R.id.btn_mechanism_purchase_small:
                gotoActivity(MechanismPurchaseEntryActivity.this, SearchsMechanismActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void btnSave() {

    }
}
