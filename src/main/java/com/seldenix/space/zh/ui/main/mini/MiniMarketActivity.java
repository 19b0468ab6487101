/*
 * Hosts the mini market screen: a bottom tab bar over a pager that cannot be swiped, with a home
 * page, an exchange box, an optional stock page and an orders entry. onCreate binds views, wires
 * the title bar buttons and search box, fills the fragment list and then builds the tabs and
 * pager, in that order because the adapter is built from the filled list. Whether the stock tab
 * appears depends on the logged-in merchant held by the application object; without stock only
 * three tabs are built. scrllHeight receives a vertical offset, stores it in height and uses it to
 * fade the toolbar and status bar from transparent to white. Each way out (back icon, backFinish,
 * back key) sets result 10025.
 */
package com.seldenix.space.zh.ui.main.mini;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.SelectDialog;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.fragment.TestFrame1;
import com.seldenix.space.zh.fragment.supermarket.HomeMiniFragment;
import com.seldenix.space.zh.fragment.supermarket.ShopMiniFragment;
import com.seldenix.space.zh.fragment.supermarket.StockForMiniFragment;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.order.mini.OrderMiniActivity;
import com.seldenix.space.zh.ui.search.mini.SearchMiniActivity;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MiniMarketActivity extends NormalActivity implements IFragmentCallBack, IScrollListener  {
    /**
     * Defaults to true, so when no merchant bean is available the four-tab layout with the stock
     * page is used; initListener overwrites it from the bean when there is one.
     */
    private boolean isShowStock=true;
    String TAG = getClass().getName();


    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.iv_up_gold_bean)
    ImageView ivUpGoldBean;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.iv_up_gold_bean_plus)
    ImageView ivUpGoldBeanPlus;
    @BindView(R.id.iv_up_conversion_bean)
    ImageView ivUpConversionBean;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.prl_up)
    PercentRelativeLayout prlUp;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles for the four-tab layout; this array and the two icon arrays ending in 1 are read at
     * the same index in initListener, so all three must stay the same length.
     */
    private String[] mTitles1 = { "首页", "兑换箱", "库存", "订单"};
    /**
     * Titles for the three-tab layout without stock, kept in step by index with mIconUnselectIds
     * and mIconSelectIds.
     */
    private String[] mTitles = { "首页", "兑换箱", "订单"};

    private int[] mIconUnselectIds1 = {
            R.mipmap.shouye1, R.mipmap.duihuanxiang, R.mipmap.duihuanxiang,
            R.mipmap.dingdan1};
    private int[] mIconUnselectIds = {
            R.mipmap.shouye1, R.mipmap.duihuanxiang,
            R.mipmap.dingdan1};
    private int[] mIconSelectIds1 = {
            R.mipmap.shouye2, R.mipmap.duihuanxiang2, R.mipmap.duihuanxiang2,
            R.mipmap.dingdan1};
    private int[] mIconSelectIds = {
            R.mipmap.shouye2, R.mipmap.duihuanxiang2,
            R.mipmap.dingdan1};
    /**
     * Filled once in initListener from whichever title and icon set applies, then handed to the
     * tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_supermarket);
        // Binding must happen before vpHome or tl1 is touched below; until then those fields are
        // null.
        ButterKnife.bind(this);
        vpHome.setNoScroll(true);//设置ViewPager能否左右滑动来切换页面（true:不能 ，false:可以）
        getIblefthomemenu().setImageResource(R.mipmap.bg_back);
        getIblefthomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 10025 is the result every exit of this screen sets: this button, backFinish and
                // the back key.
                setResult(10025);
                finish();
            }
        });
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCallPhone();
            }
        });

        getViewBaseTitle().setVisibility(View.INVISIBLE);
        initView();
        initData();

        initListener();

    }

    /** 询问是否拨打客服电话 */
    private void isCallPhone() {

        // The confirm button checks CALL_PHONE at runtime only from API 23 on, where such
        // permissions are requested while running; on older versions the dialer opens straight
        // away. The cancel button does nothing.
        SelectDialog.show (MiniMarketActivity.this, "温馨提示", "是否要拨打客服电话\n[4001230000]？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //判断是否有权限
                        if (Build.VERSION.SDK_INT >= 23) {
                            //判断是否有拨打电话权限
                            if (!PermissionUtils.hasSelfPermissions(MiniMarketActivity.this, Manifest.permission.CALL_PHONE)) {
                                //还没有授权，申请权限
                                requestPhone();
                            } else {
                                //已有权限，直接打开拨号界面
                                useCallPhone("4001230000");
                            }
                        } else {
                            useCallPhone("4001230000");
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }
        );
    }

    /**
     * 打开拨号界面并填入电话号码
     *
     * @param phoneNumber 要拨打的号码
     */
    private void useCallPhone(final String phoneNumber) {
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(intent);
    }
    /**
     * 申请拨打电话权限，授权后打开拨号界面
     */
    private void requestPhone() {

        // Only a grant leads on to the dialer; a denial and a never-ask answer both end without
        // any feedback.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {

            @Override
            public void onGranted() {
                useCallPhone("4001230000");
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {
            }

        });
    }
    @Override
    public void backFinish() {
        setResult(10025);
        this.finish();
    }


    private void initView() {
        // Made non-focusable so a tap runs the click listener below and opens the search screen
        // instead of taking input focus.
        getSearch().setFocusable(false);
        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MiniMarketActivity.this, SearchMiniActivity.class, null);//跳转到搜索页

            }
        });



    }


    /**
     * Adds the pages in pager order: home at 0, exchange box at 1, stock at 2 and the order frame
     * at 3. Only the home fragment receives its arguments bundle and this activity as listener.
     */
    private void initData() {
        //主页
        HomeMiniFragment mainFragment = new HomeMiniFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("content", "首页");
        mainFragment.setArguments(bundle2);
        mainFragment.setListener(this);

        mFragments.add(mainFragment);
        //兑换箱
        ShopMiniFragment findFragment = new ShopMiniFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("content", "兑换箱");
        mFragments.add(findFragment);

        //  库存
        StockForMiniFragment stockFragment = new StockForMiniFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("content", "库存");
        mFragments.add(stockFragment);

        //订单
        TestFrame1 orderFragment = new TestFrame1();
        mFragments.add(orderFragment);
    }

    private void initListener() {
        // Reads the logged-in merchant from the application; a null bean leaves isShowStock at its
        // default of true.
        LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();
        if (loginReturnMerchantBean != null)
        isShowStock = loginReturnMerchantBean.isShowInventory();
        // The two branches differ in tab count and in which tab opens orders: tab 3 with stock,
        // tab 2 without.
        if(isShowStock) {
            for (int i = 0; i < mTitles1.length; i++) {
                // Each TabEntity pairs the title with its selected and unselected icon from the
                // same index.
                mTabEntities.add(new TabEntity(mTitles1[i], mIconSelectIds1[i], mIconUnselectIds1[i]));
            }
            // The adapter receives all four fragments together with the four titles.
            vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles1)));
            tl1.setTabData(mTabEntities);

            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {


                    // Home tab: with no usable stored offset (-1 before any scroll report, or 0 at
                    // the top) the toolbar goes transparent over a translucent status bar;
                    // otherwise titleColor reapplies the tint for the stored offset.
                    if (position == 0) {
                        tabCurrentPostion = 0;

                        if(height ==-1 || height ==0){
                            getToolbar().setVisibility(View.VISIBLE);
                            settranslucentStatusBar(MiniMarketActivity.this, true);
                            setToolbarColor(com.kongzue.dialog.R.color.transparent);
                        }else{
                            // Restores the toolbar tint from the last scroll offset saved by
                            // scrllHeight. Offsets of -1 and 0 are handled by the branch above.
                            getToolbar().setVisibility(View.VISIBLE);
                            titleColor(height);
                        }
                        vpHome.setCurrentItem(position);
                    }
                    if (position == 1) {
                        tabCurrentPostion = 1;
                        // Exchange box: immersive status bar turned off, toolbar hidden and a
                        // solid merchant-colored status bar.
                        StatusBarUtil.setImmersiveStatusBar(MiniMarketActivity.this, false);
                        getToolbar().setVisibility(View.INVISIBLE);
                        setStatusBarColor(MiniMarketActivity.this, R.color.merchant_main_color);
                        vpHome.setCurrentItem(position);
                    } else if (position == 2) {
                        getToolbar().setVisibility(View.INVISIBLE);
                        // Stock page: hides the toolbar and sets the merchant color, but leaves
                        // the immersive setting as the previously selected tab left it.
                        setStatusBarColor(MiniMarketActivity.this, R.color.merchant_main_color);

                        tabCurrentPostion = 2;
                        vpHome.setCurrentItem(position);
                    } else if (position == 3) {

                        getToolbar().setVisibility(View.INVISIBLE);
                        // The orders tab opens OrderMiniActivity without moving the pager and
                        // without updating tabCurrentPostion, so scroll tinting stays tied to the
                        // last page shown. 10022 goes with the launch, and onActivityResult
                        // compares the result code against the same value.
                        gotoActivity(MiniMarketActivity.this, OrderMiniActivity.class, null, true, 10022);
                    }


                }


                @Override
                public void onTabReselect(int position) {

                }
            });
        }else{
            for (int i = 0; i < mTitles.length; i++) {
        mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }
        // The adapter still receives all four fragments, here with the three titles.
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments, Arrays.asList(mTitles)));
                tl1.setTabData(mTabEntities);

                tl1.setOnTabSelectListener(new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {


                // Same home-tab handling as in the four-tab branch.
                if (position == 0) {
                tabCurrentPostion = 0;
                if(height ==-1 || height ==0){
                getToolbar().setVisibility(View.VISIBLE);
                settranslucentStatusBar(MiniMarketActivity.this, true);
                setToolbarColor(com.kongzue.dialog.R.color.transparent);
                }else{
                getToolbar().setVisibility(View.VISIBLE);
                titleColor(height);
                }
                vpHome.setCurrentItem(position);
                }
                if (position == 1) {
                tabCurrentPostion = 1;
                StatusBarUtil.setImmersiveStatusBar(MiniMarketActivity.this, false);
                getToolbar().setVisibility(View.INVISIBLE);
                setStatusBarColor(MiniMarketActivity.this, R.color.merchant_main_color);
                vpHome.setCurrentItem(position);
                } else if (position == 2) {
                getToolbar().setVisibility(View.INVISIBLE);
                // Here tab 2 is the orders entry, so in this layout the tabs never move the pager
                // to page 2 or 3.
                gotoActivity(MiniMarketActivity.this, OrderMiniActivity.class, null, true, 10022);
                }


                }


                @Override
                public void onTabReselect(int position) {

                }
                });
        }

    }

    /**
     * Index of the last tab that switched the pager; scrllHeight paints the fully opaque white
     * toolbar only while it is 0.
     */
    int tabCurrentPostion = 0;

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void setTitleText(String content) {
        getTvTitle().setText(content);
        getTvTitle().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code, not the request code: whenever a launched screen finishes with
        // 10022, the pager and the tab bar both move to the exchange box at index 1, which keeps
        // the two in step.
        if (resultCode == 10022) {
            vpHome.setCurrentItem(1);
            tl1.setCurrentTab(1);
        }
    }

    /**
     * The back key returns result 10025 and finishes the activity before the default key handling
     * runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10025);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last offset passed to scrllHeight; -1 means none has arrived yet. Read when the home tab is
     * selected, to restore the toolbar tint.
     */
    int height = -1;

    @Override
    public void scrllHeight(int l, int t, int oldl, int oldt) {
        // Stored before the range checks, so a negative offset, which matches no branch and
        // changes nothing on screen, is still remembered.
        height = t;
        // The offset is used directly as alpha: t = 128 gives Color.argb(128,255,255,255), a
        // half-opaque white toolbar and status bar, and t = 255 is fully opaque.
        if (t > 0 && t <= 255) {
            getToolbar().setBackgroundColor(Color.argb(t,255,255,255));
            setStatusBarColorValue(this,Color.argb(t,255,255,255));
            StatusBarUtil.setImmersiveStatusBar(this, true);

        } else if (t == 0) {
            settranslucentStatusBar(this, true);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        } else if (t > 255 && tabCurrentPostion == 0) {
            getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            setStatusBarColorValue(this,Color.argb(255,255,255,255));
            StatusBarUtil.setImmersiveStatusBar(this, true);

        }

    }
    /**
     * Same mapping as scrllHeight without the home-tab check, since its callers are the home-tab
     * selections themselves; a stored offset of 400, for example, gives solid white bars.
     */
    private void titleColor(int t){
        if (t > 0 && t <= 255) {
            getToolbar().setBackgroundColor(Color.argb(t,255,255,255));
            setStatusBarColorValue(this,Color.argb(t,255,255,255));
            StatusBarUtil.setImmersiveStatusBar(this, true);

        } else if (t == 0) {
            settranslucentStatusBar(this, true);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        } else if (t > 255) {
            getToolbar().setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            setStatusBarColorValue(this,Color.argb(255,255,255,255));
            StatusBarUtil.setImmersiveStatusBar(this, true);

        }
    }
}
