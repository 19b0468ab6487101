/*
 * Shows a store home page that holds one fragment, and reaches three other screens from it:
 * search, cart and purchase. onCreate sets up a transparent toolbar with back and customer-service
 * buttons and a search field, then wires the two bottom buttons. After that, initData fills
 * mFragmentList and shows index 0 through changeFragment. The customer-service button opens a
 * confirm sheet. Its shared confirm button either asks for the call-phone permission or opens the
 * dialer.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import com.seldenix.space.zh.fragment.dot.DotHomePageFragment;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.tools.dot.DotBuyingUserInfoActivity;
import com.seldenix.space.zh.ui.tools.dot.DotSearchInputActivity;
import com.seldenix.space.zh.ui.tools.dot.DotShopCarActivity;
import io.dcloud.H591BDE87.utils.PermissionUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Of the callback overrides in this class, only backFinish does any work. It finishes the
 * activity, and the others have empty bodies.
 */
public class DotHomePageActivity extends NormalActivity implements View.OnClickListener, IFragmentCallBack, IScrollListener {

    @BindView(R.id.fl_dot_content)
    FrameLayout flContent;
    @BindView(R.id.btn_dot_bottom_left)
    Button shopcarBtn;
    @BindView(R.id.btn_dot_bottom_purchase)
    Button dotBottomPurchaseBtn;


    /**
     * Indexes in this list match the checkedId passed to changeFragment. initData adds exactly one
     * fragment, so 0 is the only valid index.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Holds the fragment shown last, which the next changeFragment hides. It is null before the
     * first switch.
     */
    private Fragment mCurrentFrgment;
    private Handler mHandler = new Handler();
    int currentIndex = 0;
    String TAG = getClass().getName();
    private PromptDialog promptDialog;

    int frontPosition = 0;
    int clickItem = 0;


    /**
     * Kept as a field so every showAlertSheet call reuses the same button. Runtime permission
     * checks exist only from API 23 (M). Below that it dials at once; from M up it requests the
     * permission first if it is not yet granted.
     */
    final PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
        @Override
        public void onClick(PromptButton button) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.hasSelfPermissions(DotHomePageActivity.this, Manifest.permission.CALL_PHONE)) {
                    requestPhone();
                } else {
                    useCallPhone("4001234567");
                }
            } else {
                useCallPhone("4001234567");
            }
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout type is a static setting. It is made before super.onCreate so that it is
        // already in place during the base-class setup.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_homepage);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set. Before this call, flContent and both buttons are null.
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.transparent);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));

        //购物车
        shopcarBtn.setOnClickListener(this);

        ///设置工具栏的显示推，返回，搜素，客服
        getSearch().setFocusable(false);
        getSearch().setText("请输入商品名称");
        getSearch().setTextColor(getResources().getColor(R.color.white));
        // Hides the home-menu icons and shows the plain left and right image buttons in their
        // place. The right one is restyled as the customer-service button.
        getIblefthomemenu().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getibLeft().setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.VISIBLE);

        getibRight().setImageResource(R.mipmap.icon_customer_service);
        getibRight().setBackground(getResources().getDrawable(R.drawable.shap_back_bg));
        getibLeft().setImageResource(R.mipmap.bg_back);
        getibLeft().setBackground(getResources().getDrawable(R.drawable.shap_back_bg));

        getSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gotoActivity(DotHomePageActivity.this, DotSearchInputActivity.class, null);
            }
        });
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCallPhone();
            }
        });
        // Built once here and reused by every isCallPhone call.
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        shopcarBtn.setOnClickListener(this);
        // Both bottom buttons route to onClick, which dispatches on the view id.
        dotBottomPurchaseBtn.setOnClickListener(this);
        // Runs last because changeFragment commits into fl_dot_content, which exists only after
        // setContentView.
        initData();
    }

    private void initData() {

        // The fragment gets a "content" argument and this activity as its listener. It becomes
        // index 0 in mFragmentList.
        DotHomePageFragment mFaxianFragment = new DotHomePageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("content", "购物车");
        mFaxianFragment.setArguments(mBundle);
        mFaxianFragment.setListener(this);
        mFragmentList.add(mFaxianFragment);

        changeFragment(0);
    }


    /**
     * 按下 底部栏的按钮
     *
     * @param checkedId
     */
    private void changeFragment(int checkedId) {

        // The toolbar is made visible only for index 0. Other indexes leave its visibility as it
        // was.
        if (checkedId == 0) {
            getToolbar().setVisibility(View.VISIBLE);
        }
        currentIndex = checkedId;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFrgment != null) {
            transaction.hide(mCurrentFrgment);
        }
        // Looks for the fragment by its class-name tag first. This reuses one the fragment manager
        // already holds, for example after the activity is recreated, instead of adding a second
        // copy. If none is found it falls back to the list entry.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mFragmentList.get(currentIndex).getClass().getName());

        if (fragment == null) {
            fragment = mFragmentList.get(checkedId);
        }
        mCurrentFrgment = fragment;

        // Adds the fragment with its class name as tag, which is what the lookup above searches
        // for. A fragment that is already added is only shown again.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_dot_content, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void setTitleText(String titleText) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Any id other than the two bottom buttons is ignored.
            case R.id.btn_dot_bottom_left:
                gotoActivity(this, DotShopCarActivity.class, null);
                break;
            case R.id.btn_dot_bottom_purchase:
                gotoActivity(this, DotBuyingUserInfoActivity.class, null);
                break;
            default:
                break;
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
     * 加个判断，请求权限
     */

    private void isCallPhone() {
        // Cancel only closes the sheet. Confirm runs the shared confirm button above.
        promptDialog.showAlertSheet("是否要拨打客服电话\n[4001234567]？", true, new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
            }
        }), confirm);


    }

    private void requestPhone() {
        // The dialer opens only on grant. A denial or a never-ask result closes without a call.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone("4001234567");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }

        });
    }

    private void useCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in from the tel: URI. The user still
        // presses call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void scrllHeight(int x, int y, int oldx, int oldy) {

    }
}
