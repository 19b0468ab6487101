/*
 * Hosts the small-merchant home screen: a pager that cannot be swiped, a bottom tab bar and a
 * shared title bar. initData builds the fragment list and picks the tab set from the logged-in
 * merchant's store type: three tabs when the type is 1, otherwise four. Selecting the first tab
 * adjusts the header through changeFragment. Every other tab opens a separate activity with a
 * numeric code, and onActivityResult and onNewIntent return the screen to the first tab. Header
 * buttons handle logout (remove the push alias, then go to merchant login), closing the screen,
 * and a confirmed customer-service call with a runtime permission check.
 */
package com.seldenix.space.zh.ui.main.smallmerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.SelectDialog;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import com.seldenix.space.zh.fragment.Test1Fragment;
import com.seldenix.space.zh.fragment.Test2Fragment;
import io.dcloud.H591BDE87.fragment.UpFragment;
import com.seldenix.space.zh.fragment.smallmerchant.HomeSmallMerchantFragment;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantMoneyReplenishmentActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantReplenishmentActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantReturnGoodsActivity;
import com.seldenix.space.zh.ui.tools.smallmerchant.SmallMerchantStockActivity;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Implements the fragment callback so the home fragment can set this screen's title through
 * setTitleText.
 */
public class MainSmallMerchantActivity extends NormalActivity implements IFragmentCallBack {

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    /**
     * Holds the pages in tab order. initData fills it, and the pager adapter is built over this
     * same list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Updated by changeFragment with the last index it was given. Starts at 0 for the home tab.
     */
    int currentIndex = 0;
    String TAG = this.getClass().getName();
    private PromptDialog promptDialog;
    /**
     * Four-tab labels used when the store type is not 1. They index-match mIconSelectIds and
     * mIconUnselectIds.
     */
    private String[] mTitles = {"首页", "补货", "库存", "退货"};
    /**
     * Three-tab labels used when the store type is 1. They index-match the arrays ending in 1.
     */
    private String[] mTitles1 = {"首页", "商户采购", "商户库存"};
    /**
     * 未选择时的ICON
     */
    private int[] mIconUnselectIds = {
            R.mipmap.shouye, R.mipmap.buhuo_small,
            R.mipmap.kucun_small, R.mipmap.tuihuo_small};
    /**
     * Must have the same length as mTitles1, since the loop in initData reads both with the same
     * index.
     */
    private int[] mIconUnselectIds1 = {
            R.mipmap.shouye, R.mipmap.buhuo_small,
            R.mipmap.kucun_small};
    /**
     * 选择时的ICON
     */
    private int[] mIconSelectIds = {
            R.mipmap.shouyeh, R.mipmap.buhuo_small,
            R.mipmap.kucun_small, R.mipmap.tuihuo_small};
    /**
     * Selected icons for the three-tab layout. Only the first entry differs from its unselected
     * counterpart.
     */
    private int[] mIconSelectIds1 = {
            R.mipmap.shouyeh, R.mipmap.buhuo_small,
            R.mipmap.kucun_small
    };
    /**
     * Copied from the login bean in initData. Decides both the tab set and which purchase screen
     * tab 1 opens.
     */
    private int newSmallStoreType = 0;
    /**
     * Tab集合
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_smallmerchant);
        // Must follow setContentView, or the bound vpHome and tl1 would not be found.
        ButterKnife.bind(this);
        setToolbarColor(R.color.merchant_main_color);
        promptDialog = new PromptDialog(this);
        // Configures the shared prompt dialog: touch allowed, corner radius 3, loading duration
        // 3000.
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        //退出系统
        getIblefthomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "no" button's listener is empty, so that choice only closes the dialog.
                SelectDialog.show(MainSmallMerchantActivity.this, "用户退出提示", "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }, "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SwapSpaceApplication app = (SwapSpaceApplication) getApplication();
                        //退出账号
                        deleteAlias("s" + app.getLoginReturnMerchantBean().getStoreSysno());
                        app.setMerchantIsNoLogin(false);
                        app.setMerchantIsNoLogin(false);
                        // Opens the merchant login screen and then finishes this one, so pressing
                        // back from login does not return here.
                        gotoActivity(MainSmallMerchantActivity.this, LoginMerchantActivity.class);
                        MainSmallMerchantActivity.this.finish();
                    }
                });
            }
        });
        //头部返回
        getibLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //客服电话
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCallPhone();
            }
        });
        // Runs last in onCreate because it needs the bound views and the title-bar getters used
        // above.
        initData();
    }

    private void initData(){
        // Passes this activity as the callback, so the fragment can call setTitleText.
        HomeSmallMerchantFragment homeSmallMerchantFragment = HomeSmallMerchantFragment.newInstance("", this);
        Bundle bundle = new Bundle();

        bundle.putString("content", "首页");

        homeSmallMerchantFragment.setArguments(bundle);
        mFragmentList.add(homeSmallMerchantFragment);
        UpFragment upFragment = new UpFragment();
        mFragmentList.add(upFragment);
        Test1Fragment test1Fragment = new Test1Fragment();
        mFragmentList.add(test1Fragment);
        Test2Fragment test2Fragment = new Test2Fragment();
        mFragmentList.add(test2Fragment);
        //判断是否是商户的采购店，1为采购店
       newSmallStoreType = ((SwapSpaceApplication)getApplication()).getLoginReturnMerchantBean().getNewSmallStoreType();
       //不可滑动
        vpHome.setNoScroll(true);
        //判断展示底部条目，头部标题
        if(newSmallStoreType == 1){
            for (int i = 0; i < mTitles1.length; i++) {
                mTabEntities.add(new TabEntity(mTitles1[i], mIconSelectIds1[i], mIconUnselectIds1[i]));

                // The adapter pairs mFragmentList with the chosen title list. The pager holds the
                // pages, while most tab taps open activities instead of paging.
                vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles1)));
            }
        }else {
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));

                vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles)));
            }
        }
        // Must run after mTabEntities is filled, because the tab bar builds its items from this
        // list.
        tl1.setTabData(mTabEntities);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Only position 0 changes content in place. Positions 1 to 3 start activities with
                // codes 10029, 10030 and 10031, the same numbers onActivityResult checks.
                if(position==0){
                    changeFragment(position);
                }else if(position==1){
                    //商户采购
                    if(newSmallStoreType == 1){
                        // For type 1, tab 1 opens the money-replenishment screen; otherwise it
                        // opens the regular replenishment screen. Both use code 10029.
                        gotoActivity(MainSmallMerchantActivity.this,SmallMerchantMoneyReplenishmentActivity.class,null,true,10029);
                    }else {
                        gotoActivity(MainSmallMerchantActivity.this,SmallMerchantReplenishmentActivity.class,null,true,10029);
                    }

                }else if(position == 2){
                    //商户库存
                    gotoActivity(MainSmallMerchantActivity.this,SmallMerchantStockActivity.class,null,true,10030);
                }else if(position == 3){
                    //商户退货
                    gotoActivity(MainSmallMerchantActivity.this,SmallMerchantReturnGoodsActivity.class,null,true,10031);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Applies the home-tab header once at start, because the tab bar does not report the tab
        // it first shows as a selection.
        changeFragment(0);//默认加载
    }

    /**
     * Builds a request with action 3, the given alias and isAliasAction set to true. It then
     * passes the request to the shared helper with its shared sequence number.
     */
    public void deleteAlias(String result) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = result;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reopening this activity with a new intent resets both the tab bar and the pager to the
        // first position.
        tl1.setCurrentTab(0);
        vpHome.setCurrentItem(0);
    }

    /**
     * Only index 0 changes the header: the second title bar is hidden, the toolbar turns
     * transparent, and the back, customer-service and close icons are shown. The right menu is set
     * invisible. Any other index changes only currentIndex.
     */
    private void changeFragment(int index) {
        if (index == 0) {   //首页头部
            getLl_basetitle_second().setVisibility(View.GONE);
            getToolbar().setVisibility(View.VISIBLE);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
            getibLeft().setVisibility(View.VISIBLE);
            getibLeft().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back));
            // Clearing the backgrounds leaves just the icon images drawn on the transparent
            // toolbar. The same is done for the left menu button below.
            getibLeft().setBackground(null);    //去掉背景
            getibRight().setVisibility(View.VISIBLE);//右侧icon
            getibRight().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_customer_service));
            getIblefthomemenu().setVisibility(View.VISIBLE);
            getIblefthomemenu().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.colse_white_small));
            getIblefthomemenu().setBackground(null);//去掉背景
            getIbRightomemenu().setVisibility(View.INVISIBLE);
            getIbRightomemenu().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.colse_white_small));
        }
        currentIndex = index;

    }

    @Override
    public void setTitleText(String titleText) {
        getTvTitle().setText(titleText);
        getTvTitle().setVisibility(View.VISIBLE);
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

    }
    private void isCallPhone(){
        // The call starts only after the user confirms. The "cancel" listener is empty, so that
        // choice just closes the dialog.
        SelectDialog.show(this, "温馨提示", "是否要拨打客服电话\n[4000000000]？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // From API 23 the call permission is checked at runtime. Older versions grant it
                // at install, so the dialer opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean hasPermission = PermissionUtils.hasSelfPermissions(MainSmallMerchantActivity.this,  Manifest.permission.CALL_PHONE);
                    if(!hasPermission){
                        requestPhone();
                    }else {
                        useCallPhone("4000000000");
                    }
                }else {//6.0才用动态权限
                    useCallPhone("4000000000");
                }

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }
    private void requestPhone() {
        // Opens the dialer only when permission is granted. A denial or a "never ask again" choice
        // ends without any action.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {

            @Override
            public void onGranted() {
                useCallPhone("4000000000");
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {
            }

        });
    }
    private void useCallPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in. The user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches on the result code sent back by the launched screen. Any of the three tab codes
        // sends the tab bar and pager back to the first position before the base class handles the
        // result.
        if(resultCode == 10029 || resultCode == 10030 || resultCode == 10031){
            tl1.setCurrentTab(0);
            vpHome.setCurrentItem(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
