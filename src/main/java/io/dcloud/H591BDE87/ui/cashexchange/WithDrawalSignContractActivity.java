/*
 * Loads the given URL into an AgentWeb view inside ll_view. The back key goes back a web page
 * first, and the screen closes only when the page has no history left or nothing was loaded. Each
 * close goes through backFinish, which sets RESULT_OK without data. onDestroy releases the web
 * instance.
 */
package io.dcloud.H591BDE87.ui.cashexchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

/**
 * 提现签约: shows the signing page ("signUrl") that the withdrawal submit answered with. Whatever way
 * it is left, WithdrawalActivity (request 4740) reports the application as made.
 */
public class WithDrawalSignContractActivity extends NormalActivity {

    private AgentWeb mAgentWeb = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_sign_contract);
        showIvMenu(true, false, "提现签约");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or key leaves signUrl null, and then no web view is created at all.
        String signUrl = bundle != null ? bundle.getString("signUrl") : null;
        if (!TextUtils.isEmpty(signUrl)) {
            // -1, -1 are MATCH_PARENT for width and height, so the page fills ll_view.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent((LinearLayout) findViewById(R.id.ll_view), new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(signUrl);
        }
    }

    @Override
    public void backFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // back() returns true when it handled the press by moving back a page; otherwise the
        // screen finishes through backFinish.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            backFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no URL was given; clearing the field afterwards drops the destroyed instance.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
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
}
