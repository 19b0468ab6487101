/*
 * An order screen with three swipeable pages of order lists, under a tab strip placed in the
 * second row of the base title bar. Two intent extras set it up: "tabNo" goes into the first and
 * third fragments' arguments, and "tabNumber" picks the page shown first. The right title icon
 * opens a confirm dialog that dials a number, checking the CALL_PHONE runtime permission on
 * Android 6.0 and later. The two public payment methods pass their arguments unchanged to
 * inherited payment routines.
 */
package io.dcloud.H591BDE87.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.com.statusbarutil.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.SelectDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.fragment.mall.OrderFirstFragment;
import io.dcloud.H591BDE87.fragment.mall.OrderSecondFragment;
import io.dcloud.H591BDE87.fragment.mall.OrderThreeFragment;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class OrderInfoNewActivity extends NormalActivity implements View.OnClickListener, OnTabSelectListener {

    /**
     * Filled by ButterKnife.bind in onCreate through OrderInfoNewActivity_ViewBinding, which looks
     * up R.id.vp in the window's decor view.
     */
    @BindView(R.id.vp)
    ViewPager vp;

    //fragment
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays 0 when the extra is absent; it is only handed to fragments and never selects a page.
     */
    private int tabNo = 0;

    /**
     * Stays null until onCreate finds it in the inflated header view; any use before that would
     * fail.
     */
    SlidingTabLayout tlSearchGoodDetails = null;
    /**
     * Index of the page shown first; with three fragments, 0 to 2 are the meaningful values.
     */
    private int tabNumber = 0;

    @Override
    public void rightMenu() {

    }

    CodeUtils mCodeUtils = CodeUtils.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A static setting on SkiActivity, applied here before super.onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info_new);

        // Must follow setContentView, since the binding searches the content that call has just
        // set.
        ButterKnife.bind(this);
        showIvMenu(true, true, "我的订单", true, OrderInfoNewActivity.this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getIbRightomemenu().setVisibility(View.GONE);
        getIblefthomemenu().setVisibility(View.GONE);
        getBtnTitleSave2().setVisibility(View.GONE);
        // This right image is the button whose click handler, set at the end of onCreate, opens
        // the dial dialog.
        getibRight().setImageResource(R.mipmap.icon_good_details_service);

        // Extras are null when the activity starts without any, and both fields then keep their
        // default of 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("tabNo")) {
                tabNo = extras.getInt("tabNo", 0);
            }
        }
        if (extras != null) {
            if (extras.containsKey("tabNumber")) {
                tabNumber = extras.getInt("tabNumber", 0);
            }
        }
        // Insertion order into fragmentList fixes the page index: first fragment is 0, second is
        // 1, third is 2.
        OrderFirstFragment orderFirstFragment = new OrderFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabNo", tabNo);
        orderFirstFragment.setArguments(bundle);
        // This fragment is the only one created without arguments.
        OrderSecondFragment mOrderSecondFragment = new OrderSecondFragment();
        OrderThreeFragment orderThreeFragment = new OrderThreeFragment();
        Bundle orderThreeBundle = new Bundle();
        // Only the third fragment receives orderNameType, here with the value 3.
        orderThreeBundle.putInt("orderNameType", 3);
        orderThreeBundle.putInt("tabNo", tabNo);
        orderThreeFragment.setArguments(orderThreeBundle);

        fragmentList.add(orderFirstFragment);
        fragmentList.add(mOrderSecondFragment);
        fragmentList.add(orderThreeFragment);


        // The header is inflated with no parent, so its layout params are set by hand before it is
        // added.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //顶部标题头
        View titleView = inflater.inflate(R.layout.item_order_top_tiltle, null, false);
        tlSearchGoodDetails = (SlidingTabLayout) titleView.findViewById(R.id.tl_search_good_details);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        titleView.setLayoutParams(layoutParams);
        // Clears whatever the base title's second row held, so only this tab header remains in it.
        getLl_basetitle_second().removeAllViews();
        getLl_basetitle_second().addView(titleView);
        getTvTitle().setVisibility(View.GONE);
        getLl_basetitle_second().setVisibility(View.VISIBLE);
        getLl_basetitle_second().setBackgroundColor(getResources().getColor(R.color.white));

        // Titles pair with fragments by index, so this array's order must match fragmentList.
        String titles[] = CommonUtils.getStringArray(R.array.titles_for_order);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));
        vp.setAdapter(adapter);
        tlSearchGoodDetails.setViewPager(vp, titles, this, fragmentList);

        // Sets the pager and the tab strip to the same index so the selected tab matches the
        // visible page from the start.
        vp.setCurrentItem(tabNumber);
        tlSearchGoodDetails.setCurrentTab(tabNumber);

        tlSearchGoodDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {


            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCallPhone("000-0000000");
            }
        });


    }

    /**
     * Confirming the dialog either dials at once or first asks for CALL_PHONE; cancelling does
     * nothing.
     */
    private void isCallPhone(String phoneNumber) {
        SelectDialog.show(OrderInfoNewActivity.this, "", "\n" + phoneNumber, "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Below Android 6.0 permissions are granted at install time, so no runtime check
                // is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(OrderInfoNewActivity.this, Manifest.permission.CALL_PHONE)) {
                        // After a grant, requestPhone dials its own literal number rather than
                        // this method's parameter.
                        requestPhone();
                    } else {
                        useCallPhone(phoneNumber);
                    }
                } else {
                    useCallPhone(phoneNumber);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

    }

    private void useCallPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }


    private void requestPhone() {

        // Only onGranted acts; on denial or "never ask again" no dialer opens.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {

                useCallPhone("000-0000000");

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
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 监听返回键（手机上的）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the activity, and the event is still passed to super.onKeyDown
            // afterwards.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only listed id, and it takes no action.
            case R.id.btn_tools_coupons_corfirm:
                break;
            default:

                break;
        }
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }


    /**
     * Forwards order number, payment method and handler unchanged to the inherited
     * ImmediatePayment.
     */
    public void ImmediatePaymentOrder(String orderNo, int payMethod, Handler handler) {
        ImmediatePayment(orderNo, payMethod, handler);
    }


    /**
     * Same forwarding as ImmediatePaymentOrder, but to the inherited virtual-order payment
     * routine.
     */
    public void immediateVirtualOrderPayment(String orderNo, int payMethod, Handler handler) {
        ImmediateVirtualOrderPaymentParent(orderNo, payMethod, handler);
    }

}
