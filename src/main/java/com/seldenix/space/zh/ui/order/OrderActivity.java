/*
 * Shows the user's orders as five tabs, each a fragment in a ViewPager, and opens on the tab given
 * by the order_type extra. The title bar's right text opens MealSuperActivity. Its right image
 * button returns to MainActivity with show_fragment_number 0, while backFinish and the back key
 * return to it with 4; this screen finishes in each of those three cases.
 */
package com.seldenix.space.zh.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.AllOrderFragment;
import com.seldenix.space.zh.fragment.BarterOrderFragment;
import com.seldenix.space.zh.fragment.CollectGoodsOrderFragment;
import com.seldenix.space.zh.fragment.ConsignmentOrderFragment;
import com.seldenix.space.zh.fragment.GenerationEvaluationOrderFragment;
import com.seldenix.space.zh.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderActivity extends NormalActivity implements View.OnClickListener, OnTabSelectListener {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    ViewPager viewPager = null;
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab to open on. It stays -1 when the launching intent carries no order_type extra.
     */
    int orderType = -1;

    CodeUtils mCodeUtils = CodeUtils.getInstance();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        showIvMenu(true,true,"我的订单");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // The left title text is hidden, and the right one, labelled 餐超, becomes the entry to
        // MealSuperActivity.
        getLeftTv("餐超").setVisibility(View.INVISIBLE);
        getRightTv("餐超").setVisibility(View.VISIBLE);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(OrderActivity.this,MealSuperActivity.class);
            }
        });

        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(OrderActivity.this, MainActivity.class, bundle);
                finish();
            }
        });
        // Only the icon is set here; the listener above sends MainActivity to fragment 0 and
        // closes this screen.
        getibRight().setImageResource(R.mipmap.xiaofangzi);


        Bundle bundle = getIntent().getExtras();
         if (bundle != null) {//获取订单类型
            if(bundle.containsKey("order_type")){
                orderType = bundle.getInt("order_type",-1);
            }
        }
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        ConsignmentOrderFragment consignmentOrderFragment = new ConsignmentOrderFragment();
        CollectGoodsOrderFragment collectGoodsOrderFragment = new CollectGoodsOrderFragment();
        GenerationEvaluationOrderFragment generationEvaluationOrderFragment = new GenerationEvaluationOrderFragment();
        BarterOrderFragment barterOrderFragment = new BarterOrderFragment();
        // Fragment order fixes tab order. The titles from expand_titles_user_order are matched to
        // the fragments by index, so both lists must keep the same order and length.
        fragmentList.add(allOrderFragment);
        fragmentList.add(consignmentOrderFragment);
        fragmentList.add(collectGoodsOrderFragment);
        fragmentList.add(generationEvaluationOrderFragment);
        fragmentList.add(barterOrderFragment);
        String[] types = CommonUtils.getStringArray(R.array.expand_titles_user_order);
        // The tab strip is tied to the pager first, and the pager's adapter is then set from the
        // same fragments and titles.
        tl2.setViewPager(vp, types, this, fragmentList);
        tl2.setOnTabSelectListener(this);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList, Arrays.asList(types));
        vp.setAdapter(adapter);

        // Selects the starting tab only after both the tab strip and the adapter are in place.
        tl2.setCurrentTab(orderType);

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // Leaving goes through MainActivity with show_fragment_number 4 instead of just closing,
        // so the main screen opens on that fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("show_fragment_number", 4);
        gotoActivity(OrderActivity.this, MainActivity.class, bundle);
        finish();
    }





    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does what backFinish does, and every key, back included, still reaches the
        // default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 4);
            gotoActivity(OrderActivity.this, MainActivity.class, bundle);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btn_tools_coupons_corfirm:

                break;
            default:
                break;
        }
    }
}
