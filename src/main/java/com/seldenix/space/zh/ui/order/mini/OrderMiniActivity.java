/*
 * Shows three order-list fragments under a sliding tab bar and view pager, and sends a chosen date
 * range to the fragment that matches the tracked tab. onCreate builds the title bar, reads the
 * starting tab from the launch extras, fills fragmentList, wires the pager and tabs, and registers
 * this activity as the time-choice receiver. The time button opens the chooser dialog, and the
 * picked range comes back through timeChoose, which chooses a fragment by orderType. Leaving
 * through the back key or through backFinish sets result code 10022 before finishing.
 */
package com.seldenix.space.zh.ui.order.mini;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.supermarket.AllOrderMiniFragment;
import com.seldenix.space.zh.fragment.supermarket.CollectGoodsOrderMiniFragment;
import com.seldenix.space.zh.fragment.supermarket.ConsignmentMiniOrderFragment;
import com.seldenix.space.zh.ui.tools.merchant.ReturnBeanRecordMerchantActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderMiniActivity extends NormalActivity implements View.OnClickListener, SkiActivity.ITimeChoose {
    ViewPager viewPager = null;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_choose_time_merchant)
    Button btnChooseTimeMerchant;
    /**
     * Order is fixed: AllOrderMiniFragment at 0, ConsignmentMiniOrderFragment at 1 and
     * CollectGoodsOrderMiniFragment at 2. timeChoose casts by these indices, so reordering the
     * adds in onCreate makes those casts throw ClassCastException.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tracked tab index. It is set first from the order_type extra and then by the tab-select
     * listener. A value outside 0..2 makes timeChoose do nothing.
     */
    int orderType = 0;
    CodeUtils  mCodeUtils = CodeUtils.getInstance() ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static setting on SkiActivity, assigned before super.onCreate so it is already in place
        // when the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_for_merchant);
        ButterKnife.bind(this);
        showIvMenu(true, false, "采购订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        setIvTitleShow();
        getLeftTv().setText("退豆记录");
        getRightTv().setText("退豆记录");
        getRightTv().setTextSize(12);
        getibRight().setVisibility(View.GONE);

        // setCompoundDrawables draws with the drawable's own bounds, and a new drawable's bounds
        // are empty. The bounds are set to its minimum size first so the icon above the right
        // label has a size.
        Drawable drawable = getResources().getDrawable(R.mipmap.record_bm_mini);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getRightTv().setCompoundDrawables(null, drawable, null, null);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(OrderMiniActivity.this, ReturnBeanRecordMerchantActivity.class);

            }
        });

    setTimeSelectListener(this);
    setStatusBarColor(this, R.color.merchant_main_title);
    setToolbarColor(R.color.merchant_main_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        // If the key is absent, orderType keeps 0. The -1 default applies only when the key is
        // present but its value is not an int.
        if (bundle.containsKey("order_type")) {
            orderType = bundle.getInt("order_type", -1);
        }

    }
        getIblefthomemenu().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();

        AllOrderMiniFragment allOrderFragment = new AllOrderMiniFragment();
        ConsignmentMiniOrderFragment consignmentFragment = new ConsignmentMiniOrderFragment();
        CollectGoodsOrderMiniFragment collectGoodsFragment = new CollectGoodsOrderMiniFragment();
        fragmentList.add(allOrderFragment);
        fragmentList.add(consignmentFragment);
        fragmentList.add(collectGoodsFragment);
        String[] titles = CommonUtils.getStringArray(R.array.expand_titles_order_for_merchant);
        tl2.setViewPager(vp, titles, this, fragmentList);

        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));
        vp.setAdapter(pagerAdapter);
        // Example: launched with order_type 2, the third tab shows first and orderType already
        // equals 2, so a time choice refreshes CollectGoodsOrderMiniFragment without any tab
        // click.
        tl2.setCurrentTab(orderType);
        btnChooseTimeMerchant.setOnClickListener(this);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderType = position ;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Hands result code 10022 back to the caller, the same code onKeyDown sends for the
        // hardware back key.
        setResult(10022);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tools_coupons_corfirm:

                break;
            case R.id.tv_tools_coupons_build_code:

                break;
            case R.id.btn_choose_time_merchant:
               showTimeChooseDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result and finishes, but it still falls through to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10022);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // Each cast relies on fragmentList's fixed order. The chosen fragment receives the range
        // through outRefreshData.
        if (orderType == 0){
         ( (AllOrderMiniFragment) fragmentList.get(0)).outRefreshData(startTime, endTime);

        }else if(orderType == 1){
            ((ConsignmentMiniOrderFragment) fragmentList.get(1)).outRefreshData(startTime, endTime);

        }else if(orderType == 2){
            ((CollectGoodsOrderMiniFragment) fragmentList.get(2)).outRefreshData(startTime, endTime);
        }
    }


}
