/*
 * Shows a home screen with a transparent toolbar whose search field and right icon act as buttons,
 * a content frame holding one DotHomePageFragment, and two bottom buttons that open
 * DotShopCarActivity and DotBuyingUserInfoActivity. onCreate styles the toolbar, wires the clicks
 * and calls initData, which creates the fragment and displays it through changeFragment.
 * changeFragment keeps one fragment visible at a time in R.id.fl_dot_content. It reuses an
 * instance the fragment manager already holds under the fragment's class name.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.dot.DotHomePageFragment;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotBuyingUserInfoActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotSearchInputActivity;
import io.dcloud.H591BDE87.ui.tools.dot.DotShopCarActivity;

import java.util.ArrayList;
import java.util.List;

public class DotHomePageActivity extends NormalActivity implements View.OnClickListener, IFragmentCallBack, IScrollListener {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private Fragment mCurrentFrgment;
    private Handler mHandler = new Handler();
    int currentIndex = 0;
    String TAG = getClass().getName();
    @BindView(R.id.btn_dot_bottom_left)
    Button shopcarBtn;
    @BindView(R.id.fl_dot_content)
    FrameLayout flContent;
    @BindView(R.id.btn_dot_bottom_purchase)
    Button dotBottomPurchaseBtn;

    int frontPosition =0 ;
    int clickItem =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_homepage);
        ButterKnife.bind(this);
        setStatusBarColor(this,R.color.transparent);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        shopcarBtn.setOnClickListener(this);
        // Made non-focusable so a tap produces a click for the listener below rather than starting
        // text entry in the toolbar.
        getSearch().setFocusable(false);
        getSearch().setText("请输入商品名称");
        getSearch().setTextColor(getResources().getColor(R.color.white));
        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getibLeft().setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.icon_customer_service);
        getibRight().setBackground(getResources().getDrawable(R.drawable.shap_back_bg));
        getibLeft().setImageResource(R.mipmap.bg_back);
        getibLeft().setBackground(getResources().getDrawable(R.drawable.shap_back_bg));

        getSearch().setOnClickListener(view -> {
            gotoActivity(DotHomePageActivity.this, DotSearchInputActivity.class,null);
        });

        getibRight().setOnClickListener(view -> {
            // The right icon passes a fixed service number to isCallPhones.
            isCallPhones("400-1234567");
        });
        shopcarBtn.setOnClickListener(this);
        dotBottomPurchaseBtn.setOnClickListener(this);
        initData();
    }
    private void initData() {
        DotHomePageFragment fragment = new DotHomePageFragment();
        Bundle bundle = new Bundle();
        // The fragment receives this text under the key content in its arguments; setListener
        // registers this activity with it before it is shown.
        bundle.putString("content", "购物车");
        fragment.setArguments(bundle);
        fragment.setListener(this);
        mFragmentList.add(fragment);
        // mFragmentList holds a single entry, so 0 is the only index changeFragment can take here
        // without going out of range.
        changeFragment(0);
    }

    private void changeFragment(int toIndex) {
        if (toIndex == 0) {
            getToolbar().setVisibility(View.VISIBLE);
        }
        // currentIndex is assigned before the lookup, so the tag lookup and the fallback below
        // refer to the same list entry.
        currentIndex = toIndex;
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if (mCurrentFrgment != null) {
            tx.hide(mCurrentFrgment);
        }
        // reuse a fragment already added under its class-name tag
        fragment = getSupportFragmentManager().findFragmentByTag(mFragmentList.get(currentIndex).getClass().getName());
        // If the manager has no fragment under that tag, as on a fresh start, the list's instance
        // is used. After a restore the manager's copy is taken instead, which avoids adding a
        // second fragment to the frame.
        if (null == fragment) {
            fragment = mFragmentList.get(toIndex);
        }
        mCurrentFrgment = fragment;
        // Adding uses the class name as the tag so the next lookup can find it; a fragment that is
        // already added is only shown again, after the previous one was hidden above.
        if (!fragment.isAdded()) {
            tx.add(R.id.fl_dot_content, fragment, fragment.getClass().getName());
        } else {
            tx.show(fragment);
        }
        tx.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_dot_bottom_left://购物车
                gotoActivity(this, DotShopCarActivity.class,null);
                break;

            case R.id.btn_dot_bottom_purchase://购买
                gotoActivity(this, DotBuyingUserInfoActivity.class,null);
                break;
        }
    }

    @Override
    public void setTitleText(String text) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Scroll callback from IScrollListener; it is empty, so scrolling does not change the toolbar
     * here.
     */
    @Override
    public void scrllHeight(int scrollY, int fadingHeight, int height, int lastScrollY) {

    }
}
