/*
 * Shows an agreement page in an embedded browser that fills the llView container, loading the
 * address passed in the launching intent's "userUrl" extra. onCreate sets the title style, runs
 * the base setup, inflates the layout, binds views and only then builds the browser. onDestroy
 * tears that browser down, and back navigation closes the screen. The other title-bar callbacks do
 * nothing.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils;

public class ResidentApplyAgreementActivity extends NormalActivity{

    @BindView(R.id.ll_view)
    LinearLayout llView;
    private AgentWeb mAgentWeb = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_user_agreement);
        // Binding must follow setContentView so that llView exists before the browser is attached
        // to it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "驻店服务协议", true, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("userUrl")) {
            String userUrl = bundle.getString("userUrl");
            // With no extra or an empty URL, mAgentWeb stays null and only the title bar shows;
            // onDestroy checks for that null.
            if (!StringUtils.isEmpty(userUrl))
                mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                        .setAgentWebParent(llView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，
                        .useDefaultIndicator()// 使用默认进度条
                        .createAgentWeb()
                        .ready()
                        .go(userUrl);

        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the embedded browser; nulling the field afterwards keeps the activity from
        // holding the released instance.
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
