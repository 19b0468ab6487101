/*
 * Shows one item's detail screen as three swipeable pages under a shared title bar, and the bar's
 * look follows the current page and the scroll reported on the first page. The item number comes
 * from the launching intent and is handed to each page fragment. Tab taps and pager swipes both go
 * through setTabSelectResult, which records currentTabPosition. The back key and backFinish read
 * that field to return to page 0 before leaving. The first page fragment gets this activity as its
 * listener, which answers through scrllHeight and showAlreadyNumber, and the two bottom buttons
 * forward their clicks to that same fragment.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.githang.statusbar.StatusBarCompat;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.GoodDetailPicFragment;
import com.seldenix.space.zh.fragment.GoodDetailsFragment;
import com.seldenix.space.zh.fragment.GoodEvaluationFragment;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.shop.ShoppingCartActivity;
import io.dcloud.H591BDE87.utils.CommonUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends NormalActivity implements IScrollListener, View.OnClickListener, IShowNumberCallBack {

    String TAG = this.getClass().getName();
    /**
     * Stays null when the intent carries no product_SysNo extra, and that null is then passed to
     * all three fragments.
     */
    String product_SysNo = null;

    SlidingTabLayout tlSearchGoodDetails = null;
    int currentTabPosition = 0;//0是商品，1是图文，2是评价
    /**
     * Order is fixed: index 0 is the details fragment, 1 the picture fragment, 2 the evaluation
     * fragment. onClick casts index 0 to GoodDetailsFragment, so reordering breaks both bottom
     * buttons.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This static setting is made before super.onCreate, so it is already in place while the
        // base class runs its own onCreate.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);

        // The starting look matches page 0: a transparent toolbar, light back, home and cart
        // icons, and a hidden tab strip. setTabSelectResult repeats the same styling for position
        // 0.
        setToolbarColor(R.color.transparent);
        settranslucentStatusBar(GoodsDetailActivity.this, false);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        getibLeft().setImageResource(R.mipmap.bns);
        getibLeft().setVisibility(View.VISIBLE);
        getibLeft().setBackground(null);
        getIblefthomemenu().setImageDrawable(null);
        getIblefthomemenu().setBackground(null);

        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.bnu);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.bnt_gouwu);
        getIbRightomemenu().setBackground(null);



        getLl_basetitle_second().setBackground(null);
        getLl_basetitle_second().setVisibility(View.INVISIBLE);

        // Opens MainActivity with show_fragment_number 0 and finishes this screen, so it does not
        // stay under the main screen.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(GoodsDetailActivity.this, MainActivity.class, bundle);
                GoodsDetailActivity.this.finish();
            }
        });
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to LoginActivity tagged with search_type 5, and signed-in users
                // go straight to the cart.
                if (!((SwapSpaceApplication) getApplication()).getIsLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 5);
                    gotoActivity(GoodsDetailActivity.this, LoginActivity.class, bundle);
                } else {
                    gotoActivity(GoodsDetailActivity.this, ShoppingCartActivity.class);
                }


            }
        });


        // The tab strip is inflated on its own and placed in the second title container, replacing
        // anything already there. This puts it in the title bar rather than in the page body.
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view2 = mInflater.inflate(R.layout.item_good_detail_tab, null, false);
        tlSearchGoodDetails = view2.findViewById(R.id.tl_search_good_details);
        view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getLl_basetitle_second().removeAllViews();
        getLl_basetitle_second().addView(view2);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Both checks guard the read, and with either one missing, product_SysNo stays null.
        if (bundle != null) {
            if (bundle.containsKey("product_SysNo")) {
                product_SysNo = intent.getStringExtra("product_SysNo");
            }
        }

        // The fragment gets this activity both as an argument and as its listener, and the
        // activity implements the scroll and count callbacks.
        GoodDetailsFragment goodDetailsFragment = GoodDetailsFragment.newInstance(product_SysNo, GoodsDetailActivity.this);
        goodDetailsFragment.setListener(this);
        GoodDetailPicFragment goodDetailPicFragment = GoodDetailPicFragment.newInstance(product_SysNo, getToolbar().getMeasuredHeight());
        GoodEvaluationFragment goodEvaluationFragment = GoodEvaluationFragment.newInstance(product_SysNo);


        fragmentList.add(goodDetailsFragment);
        fragmentList.add(goodDetailPicFragment);
        fragmentList.add(goodEvaluationFragment);

        // One title array feeds both the pager adapter and the strip, and each label pairs with
        // the fragment at the same index.
        String[] mTitles = CommonUtils.getStringArray(R.array.titles_for_goods);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager()
                , fragmentList
                , Arrays.asList(mTitles));
        vp.setAdapter(adapter);
        tlSearchGoodDetails.setViewPager(vp, mTitles, GoodsDetailActivity.this, fragmentList);

        // Tab taps and pager swipes both end in setTabSelectResult, so currentTabPosition and the
        // title styling stay in step whichever way the page changes.
        tlSearchGoodDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabSelectResult(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabSelectResult(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);

        // Guests see the label without a count, and showAlreadyNumber adds the count for signed-in
        // users.
        if (!((SwapSpaceApplication) getApplication()).getIsLogin()) {
            btnGoodDetailAddShoppingCar.setText("加入兑换箱");
        }
    }

    /**
     * Records the page and restyles the title bar. Page 0 gets the transparent bar with light
     * icons and a hidden strip, while pages 1 and 2 get a white bar with the top-bar background,
     * dark icons and a visible strip. Any other position only updates currentTabPosition and the
     * strip visibility.
     */
    private void setTabSelectResult(int position) {
        currentTabPosition = position;

        if (position == 0) {
            getLl_basetitle_second().setVisibility(View.INVISIBLE);
        } else {
            getLl_basetitle_second().setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            setToolbarColor(R.color.transparent);
            getibLeft().setImageResource(R.mipmap.bns);
            getibLeft().setVisibility(View.VISIBLE);
            getibLeft().setBackground(null);
            getIblefthomemenu().setImageDrawable(null);
            getIblefthomemenu().setBackground(null);
            getibRight().setVisibility(View.VISIBLE);
            getibRight().setImageResource(R.mipmap.bnu);

            getIbRightomemenu().setVisibility(View.VISIBLE);
            getIbRightomemenu().setImageResource(R.mipmap.bnt_gouwu);
            getIbRightomemenu().setBackground(null);

        } else if (position == 1) {
            fragmentList.get(1);
            setToolbarColor(R.color.white);
            getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);//为fragment1的时候背景

            getibLeft().setImageResource(R.mipmap.bg_back_gray);
            getibRight().setImageResource(R.mipmap.xiaofangzi_black);
            getIbRightomemenu().setImageResource(R.mipmap.gouwulan_black);


        } else if (position == 2) {
            setToolbarColor(R.color.white);
            getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);

            getibLeft().setImageResource(R.mipmap.bg_back_gray);
            getibRight().setImageResource(R.mipmap.xiaofangzi_black);
            getIbRightomemenu().setImageResource(R.mipmap.gouwulan_black);

        }
    }


    /**
     * Follows the same rule as the back key: leave from page 0, otherwise return to page 0.
     * Changing the pager item fires onPageSelected, which restyles the title bar for page 0.
     */
    @Override
    public void backFinish() {
        if (currentTabPosition == 0) {
            finish();

        } else if (currentTabPosition == 1) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);

        } else if (currentTabPosition == 2) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);

        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Only the back key goes through this tab reset. On tab 1 or 2 it is consumed and does not
     * reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // On page 0 the screen finishes and the key still reaches super.onKeyDown. On pages 1 and
        // 2, returning true stops the default back handling from also closing the screen.
        if (currentTabPosition == 0) {
            finish();

        } else if (currentTabPosition == 1) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);
            return true;

        } else if (currentTabPosition == 2) {
            currentTabPosition = 0;
            tlSearchGoodDetails.setCurrentTab(currentTabPosition);
            vp.setCurrentItem(currentTabPosition);
            return true;

        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Both bottom buttons act through the page 0 fragment even while another page is showing, so
     * they rely on the order of fragmentList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_good_detail_add_shopping_car:
                ((GoodDetailsFragment) fragmentList.get(0)).addShop();

                break;
            case R.id.btn_good_detail_cxchange:
                ((GoodDetailsFragment) fragmentList.get(0)).exchange();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * height drives a fade from the transparent bar to the white one. From 1 to 255 it is the
     * alpha directly; for example, 128 gives Color.argb(128,255,255,255), a roughly half-opaque
     * white on toolbar and status bar, with light icons and the strip hidden. At 0 the toolbar is
     * transparent over an opaque white status bar. Above 255 the bar is solid white with dark
     * icons and the strip shown, and negative values match no branch.
     */
    @Override
    public void scrllHeight(int scrollX, int height, int oldx, int oldy) {
        if ((height > 0) && (height <= 255)) {
            getLl_basetitle_second().setVisibility(View.INVISIBLE);

            getToolbar().setBackgroundColor(Color.argb(height, 255, 255, 255));
            StatusBarCompat.setStatusBarColor(this, Color.argb(height, 255, 255, 255), true);

            getibLeft().setImageResource(R.mipmap.bns);
            getibLeft().setVisibility(View.VISIBLE);
            getibLeft().setBackground(null);
            getIblefthomemenu().setImageDrawable(null);
            getIblefthomemenu().setBackground(null);
            getibRight().setVisibility(View.VISIBLE);
            getibRight().setImageResource(R.mipmap.bnu);

            getIbRightomemenu().setVisibility(View.VISIBLE);
            getIbRightomemenu().setImageResource(R.mipmap.bnt_gouwu);
            getIbRightomemenu().setBackground(null);

        } else if (height == 0) {
            StatusBarCompat.setStatusBarColor(this, Color.argb(255, 255, 255, 255), true);

            getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (height > 255) {
            getLl_basetitle_second().setVisibility(View.VISIBLE);

            getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            setToolbarColor(R.color.white);
            getibLeft().setImageResource(R.mipmap.bg_back_gray);
            getibRight().setImageResource(R.mipmap.xiaofangzi_black);
            getIbRightomemenu().setImageResource(R.mipmap.gouwulan_black);

        }
    }

    /**
     * Signed-in users see the count in parentheses, so a number of 3 appends (3). Guests get the
     * plain label whatever number is passed.
     */
    @Override
    public void showAlreadyNumber(int number) {
        if (!((SwapSpaceApplication) getApplication()).getIsLogin()) {
            btnGoodDetailAddShoppingCar.setText("加入兑换箱");
        } else {
            btnGoodDetailAddShoppingCar.setText("加入兑换箱" + "(" + number + ")");

        }
    }

}
