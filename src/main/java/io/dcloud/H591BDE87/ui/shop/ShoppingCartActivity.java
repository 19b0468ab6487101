/*
 * Shows a cart screen holding a single fragment inside a pager, and passes along whether the order
 * is placed on behalf of a customer. onCreate sets the title layout type before the base onCreate,
 * fills the toolbar, reads the optional IsWaiter flag from the intent extras and builds the
 * fragment's arguments from it. The toolbar callbacks open the main screen, close the activity or
 * do nothing.
 */
package io.dcloud.H591BDE87.ui.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.ShopNewFragment;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShoppingCartActivity extends NormalActivity {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页"};
    /**
     * Stays false when the intent has no extras or lacks the IsWaiter key.
     */
    Boolean isWaiter= false;//判断是否是代客下单
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shpping_cart);
        // Binding must follow setContentView, since vpHome is looked up in the layout just set.
        ButterKnife.bind(this);
        showIvMenu(true, false, "购物车", true, this);
        setToolbarGone();
        getRightTv("编辑").setVisibility(View.VISIBLE);
        setIvTitleShow();
        getibRight().setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("IsWaiter")) {
                isWaiter = bundle.getBoolean("IsWaiter");
            }
        }
        vpHome.setNoScroll(true);
        ShopNewFragment shopFragment = new ShopNewFragment();
        Bundle bundle1 = new Bundle();
        // The fragment receives noRefresh as 1, the waiter flag read above and a request to show
        // its back button.
        bundle1.putInt("noRefresh", 1);
        bundle1.putBoolean("IsWaiter", isWaiter);
        bundle1.putBoolean("isShowBackButton", true);
        shopFragment.setArguments(bundle1);
        mFragments.add(shopFragment);
        // mFragments and mTitles each hold one entry, so the adapter gets exactly one page, titled
        // from mTitles.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments,
                Arrays.asList(mTitles)));
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class's gotoActivity helper.
        gotoActivity(ShoppingCartActivity.this, MainActivity.class);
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
}
