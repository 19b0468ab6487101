/*
 * Shows an agreement or policy web page chosen by the launching Intent. The "userServiceAgreement"
 * flag picks one of two built-in titles, a non-empty "userUrl" is loaded into an AgentWeb view
 * filling llView, and a non-empty "title" extra replaces the built-in title. The web view is
 * destroyed in onDestroy.
 */
package io.dcloud.H591BDE87.ui.welcom;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

public class UserAgreementActivity extends NormalActivity {
    @BindView(R.id.ll_view)
    LinearLayout llView;
    private boolean userServiceAgreement;
    private AgentWeb mAgentWeb = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_user_agreement);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("userServiceAgreement")) {
                userServiceAgreement = bundle.getBoolean("userServiceAgreement");
            }
        }
        // With no bundle or no flag, userServiceAgreement stays false and the privacy-policy title
        // is used.
        showIvMenu(true, false, userServiceAgreement?"用户服务协议":"隐私政策", true, this);

        if(bundle != null) {
            if (bundle.containsKey("userUrl")) {
                String userUrl = bundle.getString("userUrl");
                if(!StringUtils.isEmpty(userUrl)){
                    // LayoutParams(-1, -1) is MATCH_PARENT in both directions. Without a URL no
                    // web view is built and mAgentWeb stays null.
                    mAgentWeb = AgentWeb.with(this)
                            .setAgentWebParent( llView, new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator()
                            .createAgentWeb()
                            .ready()
                            .go(userUrl);
                }
            }
        }
        if(bundle != null) {
            if (bundle.containsKey("title")) {
                // Runs after showIvMenu, so a supplied title overrides the one picked from the
                // flag.
                String title = bundle.getString("title");
                if(!StringUtils.isEmpty(title)){
                    getTvTitle().setText(title);
                }
            }
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mAgentWeb is null when no URL was supplied; clearing it drops the
        // reference after destroy.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
