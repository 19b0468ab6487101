/*
 * Shows the bean-packet explanation screen: it reads four limit strings from the launching
 * intent's extras and builds two sentences from them for two TextViews. Only the back callback
 * acts, and it closes the screen.
 */
package io.dcloud.H591BDE87.ui.sendbeans;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

/**
 * 豆包说明
 */
public class BeanExplainActivity extends NormalActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, after the layout is set.
     */
    @BindView(R.id.tv_bean_set_num)
    TextView tvBeanSetNum;
    @BindView(R.id.tv_three_explain)
    TextView tvThreeExplain;
    private String envelopeBeanNumLimit;
    private String envelopeNumLimit;
    private String sumNumLimit;
    /**
     * The "20" default survives only when the intent carries no extras; if extras exist without
     * this key, it becomes null.
     */
    private String remainBeanNumLimit="20";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set on the class before super.onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beans_explain);
        ButterKnife.bind(this);
        showIvMenu(true, true, "豆包说明", true, this);

        Bundle bundle = getIntent().getExtras();
        // Without extras the three other limits stay null, and concatenation prints them as
        // "null".
        if (bundle!=null){
            envelopeBeanNumLimit = bundle.getString("envelopeBeanNumLimit");
            sumNumLimit = bundle.getString("sumNumLimit");
            remainBeanNumLimit = bundle.getString("remainBeanNumLimit");
            envelopeNumLimit = bundle.getString("envelopeNumLimit");
        }

        // For example, limits 200, 10 and 1000 give "单笔限额200粒豆，单次最多可发10个豆包。每天限额1000粒豆。…".
        String str = "单笔限额"+envelopeBeanNumLimit+"粒豆，单次最多可发"+envelopeNumLimit+"个豆包。每天限额"+sumNumLimit+"粒豆。若超过限额，请您次日再进行操作。";
        tvBeanSetNum.setText(str);
        String strThree = "余额高于"+remainBeanNumLimit+"粒部分,为豆包可用额度。";
        tvThreeExplain.setText(strThree);
    }

    /**
     * The menu, cancel, save and main callbacks do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Closes the screen without setting a result.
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
}
