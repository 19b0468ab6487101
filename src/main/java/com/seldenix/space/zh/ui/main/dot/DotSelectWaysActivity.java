/*
 * Shows a screen with two buttons, buying and dump, that lead into the dot flows. Each tap checks
 * the login flag held by the SwapSpaceApplication object. If it is set, the tap opens the matching
 * dot screen directly; if not, it opens DotLoginActivity with a dot_go_to_type extra that says
 * which flow was chosen. onCreate must run first: it binds the views, fetches the application
 * object that onClick reads, wires the listeners and styles the status bar, the top view and the
 * back text. Every back action just finishes this activity.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.ui.login.dot.DotLoginActivity;

import io.dcloud.H591BDE87.R;

//驿站选择登录模式
public class DotSelectWaysActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.btn_dot_buying)
    Button btnDotBuying;
    @BindView(R.id.btn_dot_dump)
    Button btnDotDump;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    /**
     * Null until onCreate casts the application context, so onClick works only after onCreate has
     * run.
     */
    SwapSpaceApplication app = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the value is already set when the base class's onCreate
        // runs; the result screen in this package passes 2 here.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_select_ways);
        ButterKnife.bind(this);
        app = (SwapSpaceApplication) getApplicationContext();
        btnDotBuying.setOnClickListener(this);
        btnDotDump.setOnClickListener(this);

        showIvMenu(false, false, " ");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.find_top_color);
        setToolbarColor(com.kongzue.dialog.R.color.transparent);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // The top view gets exactly the status bar's height, so it fills a strip as tall as the
        // bar in the top colour.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams1.setMargins(0,getStatusBarHeight(),0,0);

        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.find_top_color));
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.find_top_color));
        tvAllTopView.setLayoutParams(linearParams);


        getLeftTv().setText("返回");
        getRightTv().setText("返回");
        getLeftTv().setVisibility(View.VISIBLE);
        getLeftTv().setTextColor(getResources().getColor(R.color.jd_search_btn_press_text));
        getRightTv().setVisibility(View.INVISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.bg_back_gray);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon has zero size and does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getLeftTv().setCompoundDrawables(drawable, null, null, null);
        getibLeft().setVisibility(View.GONE);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void backFinish() {
       finish();
    }

    @Override
    public void onClick(View v) {
        // Example: with getDotIsLogin() false, tapping the dump button puts dot_go_to_type = 2 in
        // the bundle and opens DotLoginActivity. With the flag true, DotDumpGoodsUserInfoActivity
        // opens with no extras. Buying works the same way with 1 and DotHomePageActivity.
        switch (v.getId()) {
            case R.id.btn_dot_buying:
                if (app.getDotIsLogin()) {
                    gotoActivity(this, DotHomePageActivity.class);
                } else {
                    Bundle bd = new Bundle();
                    bd.putInt("dot_go_to_type", 1);
                    gotoActivity(this, DotLoginActivity.class, bd);
                }
                break;
            case R.id.btn_dot_dump:
                if (app.getDotIsLogin()) {
                    gotoActivity(this, DotDumpGoodsUserInfoActivity.class);
                } else {
                    Bundle bd = new Bundle();
                    bd.putInt("dot_go_to_type", 2);
                    gotoActivity(this, DotLoginActivity.class, bd);
                }
                break;
        }
    }

    /**
     * Left empty because this screen has no cancel, save or right-menu action.
     */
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
