/*
 * Offers two buttons and sends each one either to its own screen or to DotLoginActivity, depending
 * on whether the application reports a dot login. When the user is not logged in, the login screen
 * gets an int "dot_go_to_type": 1 for the buying button and 2 for the dump button. onCreate sets a
 * static title layout type before super.onCreate, binds the views, and then styles a transparent
 * toolbar under an immersive status bar. A spacer view is sized to the status bar height. The left
 * text label, the back key and backFinish all close the screen.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.login.dot.DotLoginActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;

public class DotSelectWaysActivity extends NormalActivity implements View.OnClickListener{

    @BindView(R.id.btn_dot_buying)
    Button btnDotBuying;
    @BindView(R.id.btn_dot_dump)
    Button btnDotDump;

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    SwapSpaceApplication app  = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is static state on SkiActivity. It is set before super.onCreate,
        // so any base setup done in that call already sees type 1.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_select_ways);
        ButterKnife.bind(this);

        // The cast requires SwapSpaceApplication to be the app's application class. The reference
        // is kept so onClick can check the dot login flag on every tap.
        app = (SwapSpaceApplication) getApplicationContext();

        btnDotBuying.setOnClickListener(this);
        btnDotDump.setOnClickListener(this);

        showIvMenu(false,false," ");//标题
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.find_top_color);
        setToolbarColor(R.color.transparent);
        StatusBarUtil.setImmersiveStatusBar(  this, true );
        // The spacer's height equals the status bar height, so content begins below the immersive
        // status bar instead of under it.
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,getStatusBarHeight());
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLp.setMargins(0,getStatusBarHeight(),0,0);
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.find_top_color));
        tvAllTopView.setLayoutParams(l);

        // Both side labels get the same text, but only the left one is shown and only the left one
        // gets a click listener.
        getLeftTv().setText("返回");
        getRightTv().setText("返回");
        getLeftTv().setVisibility(View.VISIBLE);
        getLeftTv().setTextColor(getResources().getColor(R.color.jd_search_btn_press_text));
        getRightTv().setVisibility(View.INVISIBLE);

        // setCompoundDrawables draws a drawable only within explicit bounds, so setBounds is
        // needed for the arrow to appear beside the label.
        Drawable drawable = getResources().getDrawable(R.mipmap.bg_back_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getLeftTv().setCompoundDrawables(drawable, null, null, null);

        // The image back button is hidden, and the left text label with its drawable takes its
        // place.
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
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void onClick(View v) {

        // For example, tapping btn_dot_dump while logged out opens DotLoginActivity with
        // dot_go_to_type 2. Tapping the same button while logged in opens
        // DotDumpGoodsUserInfoActivity directly.
        switch (v.getId()){

            case R.id.btn_dot_buying:
                // The login flag is read at tap time, not cached in onCreate, so a login finished
                // elsewhere takes effect on the next tap.
                if (app.getDotIsLogin()){

                    gotoActivity(this,DotHomePageActivity.class);

                }else {
                    Bundle d1 = new Bundle();
                    d1.putInt("dot_go_to_type",1);
                    gotoActivity(this,DotLoginActivity.class,d1);
                }

                break;
            case R.id.btn_dot_dump:
                if (app.getDotIsLogin()){

                    gotoActivity(this,DotDumpGoodsUserInfoActivity.class);
                }else {
                    Bundle d1 = new Bundle();
                    d1.putInt("dot_go_to_type",2);
                    gotoActivity(this,DotLoginActivity.class,d1);
                }

                break;
                default: break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
