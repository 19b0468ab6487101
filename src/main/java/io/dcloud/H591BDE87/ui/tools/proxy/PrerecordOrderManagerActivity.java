/*
 * Lists orders in two tabs, order payments at index 0 and recharges at index 1, with a search box
 * that filters the tab being shown. Title-bar buttons open the history screen and the add screen,
 * and the add button passes the current tab so adding starts on the matching tab. Search text is
 * stored per tab in tableName0 or tableName1, chosen by mViewPagerIndex. screenOnRefresh then asks
 * the fragment at the pager's current item to reload with that text and the stored dates.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.fragment.proxy.OrderManagerCheckFragment;
import io.dcloud.H591BDE87.fragment.proxy.OrderManagerRechargeFragment;

import java.util.ArrayList;

/**
 * 预录订单
 */
public class PrerecordOrderManagerActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_input_search)
    EditText etInputSearch;

    /**
     * Filter values for tab 0. The dates are never changed in this class, so they are always sent
     * as empty strings.
     */
    private String tableName0 = "";
    private String StartDate0 = "";
    private String EndDate0 = "";

    /**
     * Filter values for tab 1, kept separate so each tab remembers its own search text.
     */
    private String tableName1 = "";
    private String StartDate1 = "";
    private String EndDate1 = "";

    /**
     * Tab last reported by onPageSelected. It starts at 0 to match the pager's first page before
     * any page change.
     */
    private int mViewPagerIndex = 0;
    /**
     * Kept in the same order as the tab titles. screenOnRefresh indexes it by the pager's current
     * item.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_prerecord_order_manager_list);
        ButterKnife.bind(this);
        showIvMenu(true, false, "订单管理");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv("历史记录");
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getBtnTitleSave2().setText("添加");
        getBtnTitleCacle().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        initView();
        tvSure.setOnClickListener(this);
    }

    private void initView() {
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PrerecordOrderManagerActivity.this, PrerecordOrderManagerHistoryActivity.class);
            }
        });
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The current tab index becomes CHOOSE_TAB_INDEX, so from tab 1 (充值) the add
                // screen opens on 预录充值.
                bundle.putInt(PrerecordOrderAddActivity.CHOOSE_TAB_INDEX, viewPager.getCurrentItem());
                gotoActivity(PrerecordOrderManagerActivity.this, PrerecordOrderAddActivity.class, bundle);
            }
        });
        initFragment();
        etInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action 0 is IME_NULL, sent for the Enter key, and 3 is IME_ACTION_SEARCH. A
                // search runs only when a KeyEvent is attached, and returning false leaves the
                // default editor handling in place.
                if (actionId == 0 || actionId == 3) {
                    if (event != null){
                        String tn = v.getText().toString();
                        if (mViewPagerIndex == 0){
                            tableName0 = tn;
                        }else {
                            tableName1 = tn;
                        }
                        screenOnRefresh();
                    }
                }
                return false;
            }
        });
    }

    private void initFragment() {
        ArrayList<String> titileStr = new ArrayList<>();
        titileStr.add("买单");
        titileStr.add("充值");
        OrderManagerCheckFragment orderManagerCheckFragment = OrderManagerCheckFragment.newInstance();
        OrderManagerRechargeFragment orderManagerRechargeFragment = OrderManagerRechargeFragment.newInstance();

        fragmentList.add(orderManagerCheckFragment);
        fragmentList.add(orderManagerRechargeFragment);
        SimpleFragmentPagerAdapter  simpleFragmentPagerAdapter= new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titileStr);
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // With two pages, a limit of 2 keeps both fragments retained while the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly, and the base class then handles the same
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The confirm button does the same as the keyboard search action: it stores the text for
        // the current tab, then refreshes.
        if (id == R.id.tv_sure) {
            String tn = etInputSearch.getText().toString();
            if (mViewPagerIndex == 0){
                tableName0 = tn;
            }else {
                tableName1 = tn;
            }
            screenOnRefresh();
        }

    }

    /**
     * Picks the fragment by its type. The check fragment gets tableName0, an empty second argument
     * and the tab 0 dates. The recharge fragment gets tableName1 and the tab 1 dates.
     */
    private void screenOnRefresh() {
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = fragmentList.get(currentItem);
        if (fragment instanceof OrderManagerCheckFragment){
            OrderManagerCheckFragment frag = (OrderManagerCheckFragment)fragment;
            frag.refresh(tableName0,"",StartDate0,EndDate0);
        }else if (fragment instanceof OrderManagerRechargeFragment){
            OrderManagerRechargeFragment frag = (OrderManagerRechargeFragment)fragment;
            frag.refresh(tableName1,StartDate1,EndDate1);
        }
    }



}
