/*
 * Hosts a merchant's top-up screen as two swipeable tabs, online recharge and coupon buying, each
 * backed by its own fragment. The fragments and their titles go in matching order to both the
 * pager adapter and the tab strip, so tab position N shows fragment N. The toolbar's right button
 * builds a fresh popup menu on each tap, and its two entries open the coupon-purchase record and
 * recharge record screens. The menu is dismissed and its field cleared before any navigation or
 * exit.
 */
package com.seldenix.space.zh.ui.tools.merchant;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import io.dcloud.H591BDE87.adapter.MainPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.merchant.MerchantBuyingFragment;
import com.seldenix.space.zh.fragment.merchant.MerchantRechargeFragment;
import com.seldenix.space.zh.ui.merchant.Recharge.MechantRechargeRecordActivity;
import com.seldenix.space.zh.ui.merchant.Recharge.MechantTicketRecordActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;

/**
 * 商户充值主界面
 */
public class MerchantRechargeActivity extends NormalActivity implements OnTabSelectListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null whenever no menu exists: closePopMenu clears it, and initmPopupWindowView sets it
     * before showing.
     */
    private PopupWindow mPopupWindowMemu;
    CodeUtils mCodeUtils = CodeUtils.getInstance();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置布局
        SkiActivity.setTitleLayoutType(2);
        // The static title-layout setting applied just above must come before super.onCreate, as
        // on the other merchant screens.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        //设置app主页面的标题栏
        this.showIvMenu(true, false, "我要采豆");
        //设置左面标题栏menu菜单图标
        this.setIvLeftMenuIcon();
        //设置底部状态栏显示状态
        this.setStateBarVisible();
        //设置toolbar颜色
        this.setToolbarColor(R.color.merchant_main_color);
        // 设置商户主页面颜色
        this.setStatusBarColor(this, R.color.merchant_main_color);
        //初始化碎片
        MerchantRechargeFragment fragment1 = new MerchantRechargeFragment();
        MerchantBuyingFragment fragment2 = new MerchantBuyingFragment();
        //添加更多菜单
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.more_whilte);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initmPopupWindowView();
            }
        });
        //添加碎片集合
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        //添加标题集合
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("在线充值");
        titleList.add("我要购券");
        String[] titles = {"在线充值", "我要购券"};
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(fragmentList, getSupportFragmentManager(), titleList);
        viewPager.setAdapter(mainPagerAdapter);
        // The tab strip receives the titles as an array, while the adapter received them as a
        // list; both hold the same two strings.
        tl2.setViewPager(viewPager, titles, this, fragmentList);
        tl2.setOnTabSelectListener(this);
    }
    @Override
    public void backFinish() {
        // The menu is dismissed before finishing so the popup does not outlive the activity's
        // window.
        closePopMenu();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closePopMenu();
        finish();
    }
    @Override
    public void btnSave() {
    }
    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {

    }
    /**
     * 更多菜单
     */
    public void show(View view) {
        // Expects mPopupWindowMemu to be set, which initmPopupWindowView does just before calling
        // this. Below API 24 the menu drops down directly under the anchor. From API 24 on it is
        // placed at the window's top right, pushed down by the anchor's height plus the status
        // bar; e.g. a 168 px toolbar and a 72 px status bar put it 240 px from the top.
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindowMemu.showAsDropDown(view, 0, 0);
        } else {
            mPopupWindowMemu.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, view.getHeight() + this.getStatusBarHeight());
        }

    }

    /**
     * 移除更多菜单
     */
    private void closePopMenu() {
        // Does nothing when no menu exists, so the back key, the toolbar back action and both menu
        // entries can all call it.
        if (mPopupWindowMemu != null) {
            mPopupWindowMemu.dismiss();
            mPopupWindowMemu = null;
        }
    }
    /**
     * 实例化popupwindow
     */
    public void initmPopupWindowView() {
        // 获取自定义布局文件popview_item.xml的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        LinearLayout llMembershipRules = customView.findViewById(R.id.ll_membership_rules);
        LinearLayout llIntegralRules = customView.findViewById(R.id.ll_integral_rule);
        // 创建PopupWindow实例,宽高自适应
        mPopupWindowMemu = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 不获取焦点
        mPopupWindowMemu.setFocusable(false);
        // 设置背景
        mPopupWindowMemu.setBackgroundDrawable(new BitmapDrawable());
        // 设置允许在外点击消失
        mPopupWindowMemu.setOutsideTouchable(true);

        //购券记录
        llMembershipRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭菜单
                closePopMenu();
                // The menu is closed before the next screen starts, so no popup is still showing
                // on return.
                Intent intent = new Intent(MerchantRechargeActivity.this, MechantTicketRecordActivity.class);
                startActivity(intent);
            }
        });

        //充值记录
        llIntegralRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopMenu();
                Intent intent = new Intent(MerchantRechargeActivity.this, MechantRechargeRecordActivity.class);
                startActivity(intent);
            }
        });
        // The menu is anchored to the toolbar, whose height sets the vertical offset on API 24 and
        // above.
        this.show(this.getToolbar());
    }

    /**
     * Tab changes need no handling here, because setViewPager keeps the pager and the tab strip in
     * step.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
