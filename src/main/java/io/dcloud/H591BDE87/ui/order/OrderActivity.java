/*
 * Shows the user's order lists as five fragments in a ViewPager under a sliding tab bar, opening
 * on the tab whose index comes from the "order_type" intent extra. The title bar is set up in
 * onCreate: its right text opens MealSuperActivity, and its right image button returns to
 * MainActivity with "show_fragment_number" 0. The back key and backFinish both return to
 * MainActivity with "show_fragment_number" 4 and finish this screen. The remaining interface and
 * base-class callbacks have empty bodies.
 */
package io.dcloud.H591BDE87.ui.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.AllOrderFragment;
import io.dcloud.H591BDE87.fragment.BarterOrderFragment;
import io.dcloud.H591BDE87.fragment.CollectGoodsOrderFragment;
import io.dcloud.H591BDE87.fragment.ConsignmentOrderFragment;
import io.dcloud.H591BDE87.fragment.GenerationEvaluationOrderFragment;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;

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
     * Stays -1 unless the intent carries "order_type"; the value is used as a tab index in
     * onCreate.
     */
    int orderType=-1;
    CodeUtils mCodeUtils = CodeUtils.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, made before the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Must follow setContentView, because binding resolves tl2 and vp from the inflated
        // layout.
        ButterKnife.bind(this);

        showIvMenu(true, true, "我的订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getLeftTv("餐超").setVisibility(View.INVISIBLE);
        getRightTv("餐超").setVisibility(View.VISIBLE);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(OrderActivity.this, MealSuperActivity.class);
            }
        });

        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("show_fragment_number", 0);
                gotoActivity(OrderActivity.this, MainActivity.class, b);
                finish();
            }
        });
        getibRight().setImageResource(R.mipmap.xiaofangzi);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null &&bundle.containsKey("order_type")){
            // The -1 default only applies when the key is present but not an int.
            orderType=bundle.getInt("order_type",-1);
        }

        AllOrderFragment fragment1 = new AllOrderFragment();//全部订单
        ConsignmentOrderFragment fragment2 = new ConsignmentOrderFragment();
        CollectGoodsOrderFragment fragment5 = new CollectGoodsOrderFragment();
        GenerationEvaluationOrderFragment fragment6 = new GenerationEvaluationOrderFragment();
        BarterOrderFragment fragment7= new BarterOrderFragment();


        // List order fixes the tab order and must line up with the title array entries; for
        // example, index 2 is CollectGoodsOrderFragment.
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment5);
        fragmentList.add(fragment6);
        fragmentList.add(fragment7);

        String[] titles = CommonUtils.getStringArray(R.array.expand_titles_user_order);
        // The tab bar is given the same titles and fragment list that the pager adapter below
        // receives, so their counts and orders must match.
        tl2.setViewPager(vp, titles, this, fragmentList);
        tl2.setOnTabSelectListener(this);
        SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));
        vp.setAdapter(mAdapter);
        // Selects the tab at index orderType; for example, order_type 3 opens
        // GenerationEvaluationOrderFragment.
        tl2.setCurrentTab(orderType);
    }

    /**
     * Back-arrow path: returns to MainActivity's page 4 and finishes this screen.
     */
    @Override
    public void backFinish() {
        Bundle b = new Bundle();
        b.putInt("show_fragment_number", 4);
        gotoActivity(OrderActivity.this, MainActivity.class, b);
        finish();
    }


    /**
     * The back key runs the same navigation as backFinish, and the event is still passed on to
     * super, whose result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle b = new Bundle();
            b.putInt("show_fragment_number", 4);
            gotoActivity(OrderActivity.this, MainActivity.class, b);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The only case listed has an empty body, so a click on any view does nothing here.
        switch (v.getId()) {
            case R.id.btn_tools_coupons_corfirm:
                break;

        }
    }


    @Override
    public void intoMain() {
        gotoActivity(OrderActivity.this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void rightMenu() {

    }
}
