/*
 * Shows the text of one life diary entry passed in through the launching intent. onCreate sets up
 * the title bar, binds the single text view and then fills it from the serializable extra. The
 * view has to be bound before the extra is read, because the text is written into it directly. The
 * menu and button callbacks do nothing, except back, which closes the screen, and main, which
 * opens the main activity.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyLifeDiaryBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class LifeDiaryDetailsActivity extends NormalActivity implements View.OnClickListener {

    String TAG = this.getClass().getName();
    @BindView(R.id.tv_notice_details)
    TextView tvNoticeDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static title layout type is set before super.onCreate runs, so base-class creation
        // already sees type 2.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_life_diary_details);
        // Binding happens after setContentView so that tvNoticeDetails exists when getIntenData
        // writes into it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "生活日记详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getIntenData();
    }

    /**
     * Missing extras, a missing key or a null bean each leave the text view with its layout text;
     * only a present bean's diary content is shown.
     */
    private void getIntenData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("proxyLifeDiaryBean")) {
                proxyLifeDiaryBean = (ProxyLifeDiaryBean) extras.getSerializable("proxyLifeDiaryBean");
                if (proxyLifeDiaryBean != null) {
                    tvNoticeDetails.setText(proxyLifeDiaryBean.getDiaryContent());
                }
            }
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Stays null until getIntenData finds the extra.
     */
    ProxyLifeDiaryBean proxyLifeDiaryBean = null;

    @Override
    public void onClick(View view) {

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
}
