/*
 * Shows a result screen in one of two modes, chosen by the int extra "industry_code" and read once
 * in onCreate. In mode 1, which is also the default when the extra is absent, it shows the amount,
 * type and info strings from the extras. In mode 2 it hides the amount block and the name, shows
 * an image and shows the "msg" extra. Two text links open HongBaoRecoderListActivity with the
 * stored code, activityid and optional msg, while a third link goes to MainActivity and closes
 * this screen. Leaving through that link, backFinish or the back key sets the application's
 * member-update value to 2.
 */
package com.seldenix.space.zh.ui.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.adapter.HomeAdapter;
import com.seldenix.space.zh.adapter.MenuLeftAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.main.MainActivity;

import io.dcloud.H591BDE87.R;

import java.util.TreeMap;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class HongBaoRecoderActivity extends NormalActivity implements View.OnClickListener {
    String TAG = this.getClass().getName();
    private MenuLeftAdapter menuAdapter;
    private TextView tv_title;
    private PromptDialog promptDialog;
    String bean;
    String activitytype;
    String activityinfo;
    String code;
    /**
     * Only set in mode 2, so links tapped in mode 1 never put "msg" into the outgoing bundle.
     */
    String msg;
    String activityid;

    private HomeAdapter homeAdapter;
    private TreeMap<Integer, Integer> indexMap = new TreeMap<>();
    private int currentItem;
    /**
     * Starts at 1 so a missing extra selects mode 1; a present extra replaces it, and getInt
     * returns 0 when the stored value is not an int.
     */
    int showType = 1;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_recode);
        ButterKnife.bind(this);
        setToolbarGone();
        setToolbarColor(R.color.knock_bean_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.knock_bean_color));
        // The status bar gets the same color as the toolbar, even though the toolbar itself is
        // hidden above.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.knock_bean_color));

        // Registered after binding, so the three link fields are already non-null.
        initLinster();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("industry_code")) {
                showType = bundle.getInt("industry_code", 0);
            }
        }
        // Trace: extra 2 selects mode 2, and a missing extra leaves 1. Any other value, such as 3,
        // matches neither branch, so the fields stay null and the views keep their layout
        // defaults.
        if (showType == 1) {
            // getStringExtra returns null for an absent key, which is why each text below is set
            // only when it is non-empty.
            bean = getIntent().getStringExtra("bean");
            activitytype = getIntent().getStringExtra("activitytype");
            activityinfo = getIntent().getStringExtra("activityinfo");
            activityid = getIntent().getStringExtra("activityid");
            code = getIntent().getStringExtra("code");
            //判断数据
            img_hongbao_name2.setVisibility(View.GONE);
            lin_hongbao_num.setVisibility(View.VISIBLE);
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
            // Mode 2 does not read "bean", "activitytype" or "activityinfo", so those fields stay
            // null in this mode.
            activityid = getIntent().getStringExtra("activityid");
            msg = getIntent().getStringExtra("msg");
            code = getIntent().getStringExtra("code");

            // The visibility changes here mirror mode 1: the amount block and name are hidden and
            // the image is shown.
            lin_hongbao_num.setVisibility(View.GONE);
            tv_hongbao_name.setVisibility(View.GONE);
            img_hongbao_name2.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(msg)) {
                tv_hongbao_name1.setText(msg);
            }
        }
    }

    private void initLinster() {
        tv_see_shouqi.setOnClickListener(this);
        tv_hongbao_recode.setOnClickListener(this);
        into_change_city.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
        // The update value is written to the application before finishing, so it is in place
        // before this screen closes.
        this.finish();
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

    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        // The two record links build the same bundle; code and activityid are always added, even
        // when null.
        switch (view.getId()) {
            case R.id.tv_see_shouqi:
                bundle = new Bundle();
                bundle.putString("code", code);
                if (!StringUtils.isEmpty(msg)) {
                    bundle.putString("msg", msg);
                }
                bundle.putString("activityid", activityid);
                // Sends 3 under the same key this screen reads to pick its own mode.
                bundle.putInt("industry_code", 3);
                gotoActivity(this, HongBaoRecoderListActivity.class, bundle);
                break;
            case R.id.tv_hongbao_recode:
                bundle = new Bundle();
                bundle.putString("code", code);
                if (!StringUtils.isEmpty(msg)) {
                    bundle.putString("msg", msg);
                }
                bundle.putString("activityid", activityid);
                bundle.putInt("industry_code", 3);
                gotoActivity(this, HongBaoRecoderListActivity.class, bundle);
                break;
            case R.id.into_change_city:
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle bundle3 = new Bundle();
                // MainActivity receives position 0 under "appointPostion", spelled exactly as
                // written here.
                bundle3.putInt("appointPostion", 0);
                gotoActivity(this, MainActivity.class, bundle3);
                // Finishing after the launch removes this screen from the back stack.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key sets the same update value as backFinish and the main-screen link, so every
        // exit path shown writes 2.
        super.onBackPressed();
        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
        finish();
    }
}
