/*
 * Shows a result screen whose layout depends on an "industry_code" extra: type 1 fills an amount,
 * a type and an info line from intent strings, and type 2 hides the amount and shows a message
 * with an image. The two record links both open HongBaoRecoderListActivity with industry_code 3,
 * passing code, activityid and msg when it is set. The third link and both back paths set the
 * application's member-info update flag to 2. The third link then opens MainActivity at position 0
 * and finishes.
 */
package io.dcloud.H591BDE87.ui.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HomeAdapter;
import io.dcloud.H591BDE87.adapter.MenuLeftAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class HongBaoRecoderActivity extends NormalActivity implements View.OnClickListener {
    String TAG = this.getClass().getName();
    @BindView(R.id.tv_see_shouqi)
    TextView tv_see_shouqi;

    @BindView(R.id.tv_hongbao_name)
    TextView tv_hongbao_name;

    @BindView(R.id.tv_hongbao_name1)
    TextView tv_hongbao_name1;

    @BindView(R.id.tv_hongbao_num)
    TextView tv_hongbao_num;

    @BindView(R.id.tv_hongbao_recode)
    TextView tv_hongbao_recode;

    @BindView(R.id.into_change_city)
    TextView into_change_city;
    @BindView(R.id.img_hongbao_name2)
    ImageView img_hongbao_name2;
    @BindView(R.id.lin_hongbao_num)
    LinearLayout lin_hongbao_num;

    /**
     * Intent values kept for onClick: code, activityid and msg are forwarded to the list screen,
     * and in type 1 msg is never set, so it stays null.
     */
    String bean, activitytype, activityinfo, activityid, msg, code;
    private TextView tv_title;

    private MenuLeftAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    private TreeMap<Integer, Integer> indexMap = new TreeMap<>();
    private int currentItem;
    /**
     * Default display mode, used when the extras lack "industry_code".
     */
    int showType = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static setting is applied before super.onCreate runs the base activity's setup.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_recode);
        // Binding must come before initLinster(), which calls setOnClickListener on the bound
        // fields and would hit null fields otherwise.
        ButterKnife.bind(this);
        setToolbarGone();
        setToolbarColor(R.color.knock_bean_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.knock_bean_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.knock_bean_color));

        initLinster();

        Bundle bundle = getIntent().getExtras();
        // With the key present, getInt returns 0 if the stored value is not an int, so neither
        // branch below runs and the layout stays as inflated.
        if (bundle != null) {
            if (bundle.containsKey("industry_code")) {
                showType = bundle.getInt("industry_code", 0);
            }
        }

        if (showType == 1) {
            bean = getIntent().getStringExtra("bean");
            activitytype = getIntent().getStringExtra("activitytype");
            activityinfo = getIntent().getStringExtra("activityinfo");
            activityid = getIntent().getStringExtra("activityid");
            code = getIntent().getStringExtra("code");
            img_hongbao_name2.setVisibility(View.GONE);
            lin_hongbao_num.setVisibility(View.VISIBLE);
            // Each field is set only when its extra is non-empty, so a missing extra leaves the
            // layout's own text in place.
            if (!StringUtils.isEmpty(bean)) {
                tv_hongbao_num.setText(bean);
            }
            if (!StringUtils.isEmpty(activitytype)) {
                tv_hongbao_name.setText(activitytype);
            }
            if (!StringUtils.isEmpty(activityinfo)) {
                tv_hongbao_name1.setText(activityinfo);
            }
        } else if (showType == 2) {
            activityid = getIntent().getStringExtra("activityid");
            msg = getIntent().getStringExtra("msg");
            code = getIntent().getStringExtra("code");
            lin_hongbao_num.setVisibility(View.GONE);
            tv_hongbao_name.setVisibility(View.GONE);
            img_hongbao_name2.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(msg)) {
                tv_hongbao_name1.setText(msg);
            }
        }
    }

    /**
     * Registers this activity for the two record links and the main-screen link; onClick tells
     * them apart by view id.
     */
    private void initLinster() {
        tv_see_shouqi.setOnClickListener(this);
        tv_hongbao_recode.setOnClickListener(this);
        into_change_city.setOnClickListener(this);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_shouqi:
                Bundle sbundle = new Bundle();
                // Both record links build the same bundle, so they lead to the same screen with
                // the same data.
                sbundle.putString("code", code);
                // msg is added only when non-empty; the list screen then reads it as null and
                // shows its normal header.
                if (!StringUtils.isEmpty(msg)) {
                    sbundle.putString("msg", msg);
                }
                sbundle.putString("activityid", activityid);
                // Value 3 is the mode HongBaoRecoderListActivity checks before it reads these
                // extras.
                sbundle.putInt("industry_code", 3);
                this.gotoActivity(this, HongBaoRecoderListActivity.class, sbundle);
                break;
            case R.id.tv_hongbao_recode:
                Bundle tbundle = new Bundle();
                tbundle.putString("code", code);
                if (!StringUtils.isEmpty(msg)) {
                    tbundle.putString("msg", msg);
                }
                tbundle.putString("activityid", activityid);
                tbundle.putInt("industry_code", 3);
                this.gotoActivity(this, HongBaoRecoderListActivity.class, tbundle);
                break;
            case R.id.into_change_city:
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle bundle = new Bundle();
                // Position 0 is passed to MainActivity, and this screen finishes so it does not
                // stay in the back stack.
                bundle.putInt("appointPostion", 0);
                this.gotoActivity(this, MainActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
        finish();

    }

    @Override
    public void intoMain() {
        // Opens MainActivity with no bundle, unlike the into_change_city link, which passes
        // position 0.
        this.gotoActivity(this, MainActivity.class);
    }
}
