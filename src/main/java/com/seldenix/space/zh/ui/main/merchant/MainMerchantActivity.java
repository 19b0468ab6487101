/*
 * Runs the merchant main screen: a pager of four fragments that can't be swiped, paired with a
 * bottom tab bar, where every tab selection goes through changeFragment. changeFragment
 * reconfigures the inherited toolbar and then moves the tab bar and the pager to the same index,
 * except tab 1, which launches MiniMarketActivity instead. A result code of 10025 coming back
 * switches to the home tab again. The "show_fragment_number" intent extra, read in onCreate and
 * onNewIntent, forces the home tab. The store name passed in through the setTitleText callback is
 * kept and reused as the menu title whenever the home tab is shown.
 */
package com.seldenix.space.zh.ui.main.merchant;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import io.dcloud.H591BDE87.fragment.UpFragment;
import com.seldenix.space.zh.fragment.merchant.HomeMerchantFragment;
import com.seldenix.space.zh.fragment.merchant.YunyingFragment;
import com.seldenix.space.zh.fragment.merchant.ZengzhiFragment;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.main.mini.MiniMarketActivity;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.view.NoScrollViewPager;
import io.dcloud.H591BDE87.view.TabEntity;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class MainMerchantActivity extends NormalActivity implements View.OnClickListener, IFragmentCallBack {
    private PromptDialog promptDialog;
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;

    //Tab底部
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Holds the last "show_fragment_number" extra. It is 0 when no extra arrived, and onResume
     * acts on the value 5.
     */
    int showFragmentNumber = 0;

    /**
     * Not read or written anywhere in this class.
     */
    private int appointPostion = 0;

    private Context mContext = this;
    //===============================底部菜单================================================
    //底部Tab菜单标题
    private String[] mTitles = {"首页", "mini超市", "增值服务", "运营"};
    //底部Tab菜单未选中图标
    private int[] mIconUnselectIds = {
            R.mipmap.shouye, R.mipmap.shouye1,
            R.mipmap.zengzhi, R.mipmap.yunying};
    //底部Tab菜单选中图标
    private int[] mIconSelectIds = {
            R.mipmap.shouyeh, R.mipmap.shouye2,
            R.mipmap.zengzhih, R.mipmap.yunyingh};
    //底部Tab数据集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Starts empty so the home tab shows a blank menu title until setTitleText supplies a store
     * name.
     */
    String storeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the base class reads during its own creation
        // already sees layout type 1.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_merchant);
        ButterKnife.bind(this);

        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        //需要显示内容
        Bundle b = getIntent().getExtras();
        if (b != null && b.containsKey("show_fragment_number")) {
            // The -1 default only applies if the key holds a non-int value, since the key was just
            // checked to exist.
            showFragmentNumber = b.getInt("show_fragment_number", -1);
            if (showFragmentNumber == 0) {
                tl1.setCurrentTab(0);
                vpHome.setCurrentItem(0);
            }
        }
        //需要显示内容
        if (b != null && b.containsKey("show_fragment_number")) {
            showFragmentNumber = b.getInt("show_fragment_number", -1);
            getToolbar().setVisibility(View.VISIBLE);
            changeFragment(0);
        }
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        // Disables swiping, so pages change only through the tab bar and changeFragment.
        vpHome.setNoScroll(true);
        //初始化数据
        initData();
        //显示首页
        changeFragment(0);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a stored value of 5, the home tab is selected again every time the screen resumes,
        // not just once.
        if (showFragmentNumber == 5) {
            tl1.setCurrentTab(0);
            vpHome.setCurrentItem(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same handling as onCreate, for when an existing instance receives a new intent.
        Bundle b = intent.getExtras();
        if (b != null && b.containsKey("show_fragment_number")) {
            showFragmentNumber = b.getInt("show_fragment_number", -1);
            if (showFragmentNumber == 0) {
                tl1.setCurrentTab(0);
                vpHome.setCurrentItem(0);
            }
        }
        //需要显示内容
        if (b != null && b.containsKey("show_fragment_number")) {
            showFragmentNumber = b.getInt("show_fragment_number", -1);
            getToolbar().setVisibility(View.VISIBLE);
            changeFragment(0);
        }
    }

    //退出登录
    @Override
    public void btnSave() {
        // Choosing "否" does nothing and leaves the dialog to close. Only "是" logs out.
        SelectDialog.show(this, "用户退出提示", "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, "是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwapSpaceApplication app = (SwapSpaceApplication) getApplication();
                //删除推送别名
                deleteAlias("s" + app.getLoginReturnMerchantBean().getStoreSysno());
                // Clears the application's merchant login flag before moving to the login screen,
                // and finish removes this screen from the back stack.
                app.setMerchantIsNoLogin(false);
                gotoActivity(MainMerchantActivity.this, LoginMerchantActivity.class);
                finish();
            }
        });
    }

    /**
     * 删除设备别名
     *
     * @param strAlias 别名内容
     */
    public void deleteAlias(String strAlias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // 3：删除别名
        tagAliasBean.action = 3;
        tagAliasBean.alias = strAlias;
        tagAliasBean.isAliasAction = true;
        // Passes the helper's shared sequence field along with the request.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    //加载默认数据
    private void initData() {
        //初始化Fragment
        HomeMerchantFragment homeFragment = HomeMerchantFragment.newInstance("", this);
        //传值
        Bundle bundleHome = new Bundle();
        bundleHome.putString("content", "首页");
        homeFragment.setArguments(bundleHome);
        mFragmentList.add(homeFragment);
        // Fills index 1 so the pager's pages line up with the four tabs. changeFragment never
        // moves the pager to this page, because tab 1 opens an activity instead.
        UpFragment zengzhiFragment = new UpFragment();
        mFragmentList.add(zengzhiFragment);

        ZengzhiFragment zengzhiFragmentt = new ZengzhiFragment();
        Bundle bundleZengZhi = new Bundle();
        bundleZengZhi.putString("content", "增值服务");
        zengzhiFragmentt.setArguments(bundleZengZhi);
        mFragmentList.add(zengzhiFragmentt);

        YunyingFragment yunyingFragmentt = new YunyingFragment();
        Bundle bundleYunying = new Bundle();
        bundleYunying.putString("content", "运营");
        yunyingFragmentt.setArguments(bundleYunying);
        mFragmentList.add(yunyingFragmentt);

        //生成底部Tab数据
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //设置数据和当前item
        vpHome.setAdapter(new SimpleFragmentPagerAdapter(
                getSupportFragmentManager(), mFragmentList, Arrays.asList(mTitles)));
        tl1.setTabData(mTabEntities);


        // Reselecting the current tab is ignored. Only a change of tab reaches changeFragment.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //相应Fragment切换
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        changeFragment(0);

    }

    /**
     * Applies the same toolbar setup as the home branch of changeFragment, but it leaves the right
     * image button invisible rather than gone. It also skips setIvTitleShow and does not change
     * the selected tab.
     */
    private void showOne() {
        getLl_basetitle_second().setVisibility(View.GONE);
        if (!StringUtils.isEmpty(storeName)) {
            showIvMenu(true, true, storeName);
        } else {
            showIvMenu(true, true, "");
        }
        getToolbar().setVisibility(View.VISIBLE);
        getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
        getibLeft().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back));
        getibLeft().setBackground(null);
        getibRight().setVisibility(View.INVISIBLE);
        getibRight().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back));
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv("退出");
        getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        getLeftTv("退出");
        getLeftTv().setVisibility(View.INVISIBLE);
    }

    /**
     * Positions other than 0 to 3 change nothing. Positions 2 and 3 hide the toolbar and all four
     * side controls, and set their own menu titles.
     */
    private void changeFragment(int position) {
        if (position == 0) {
            getLl_basetitle_second().setVisibility(View.GONE);
            // An empty storeName falls back to an empty menu title.
            if (!StringUtils.isEmpty(storeName)) {
                showIvMenu(true, true, storeName);
            } else {
                showIvMenu(true, true, "");
            }
            setIvTitleShow();
            getToolbar().setVisibility(View.VISIBLE);
            getToolbar().setBackgroundColor(getResources().getColor(com.kongzue.dialog.R.color.transparent));
            getibLeft().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back));
            getibLeft().setBackground(null);
            getibRight().setVisibility(View.GONE);
            getibRight().setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_back));
            getIbRightomemenu().setVisibility(View.GONE);
            getRightTv().setVisibility(View.VISIBLE);
            getRightTv("退出");
            getRightTv().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
            getLeftTv("退出");
            getLeftTv().setVisibility(View.INVISIBLE);
            setTab(0);
        } else if (position == 1) {
            // Leaves the tab bar and pager unchanged. The launched activity can send the screen
            // back to home by returning result code 10025.
            gotoActivity(this, MiniMarketActivity.class, null, true, 10025);
        } else if (position == 2) {
            getToolbar().setVisibility(View.INVISIBLE);
            showIvMenu(true, true, "增值服务");
            getLeftTv().setVisibility(View.GONE);
            getRightTv().setVisibility(View.GONE);
            getibLeft().setVisibility(View.GONE);
            getibRight().setVisibility(View.GONE);
            setTab(2);
        } else if (position == 3) {
            getToolbar().setVisibility(View.INVISIBLE);
            showIvMenu(true, true, "日常运营");
            getLeftTv().setVisibility(View.GONE);
            getRightTv().setVisibility(View.GONE);
            getibLeft().setVisibility(View.GONE);
            getibRight().setVisibility(View.GONE);
            setTab(3);
        }
    }

    /**
     * Keeps the tab bar's highlighted tab and the pager's visible page on the same index.
     */
    private void setTab(int page) {
        tl1.setCurrentTab(page);
        vpHome.setCurrentItem(page);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setTitleText(String text) {
        getTvTitle().setText(text);
        getTvTitle().setVisibility(View.VISIBLE);
        // Saves the name so later switches to the home tab show it as the menu title.
        storeName = text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, so any returning activity that sets 10025
        // brings back the home tab. Other codes leave the current state.
        if (resultCode == 10025) {
            changeFragment(0);
        }
    }
}
