/*
 * Shows a merchant's purchase orders in three swipeable tabs and fetches organization info from
 * the server when the screen opens. onCreate builds the title bar, reads an optional starting tab
 * from the launching intent, and pairs one fragment list with both the tab strip and the pager
 * adapter so tab and page positions match. After setup, a GET request runs and stores the
 * StorePurchase_Customer value in a field that getStorePurchaseCustomer exposes. Leaving by the
 * back arrow or the back key sets the same result code before finishing.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.HttpParams;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.AllOrderMechanismSMFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.CollectGoodsOrderMechanismSMFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseSM.ConsignmentMechanismSMOrderFragment;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.ReturnBeanRecordMechanismBMActivity;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MechanismSMOrdersActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    /**
     * Position in this list is the tab index: 0 is all orders, 1 is consignment orders, 2 is
     * collect-goods orders, in the order they are added in onCreate.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the tab to open first, then of the tab the user last selected; for example an
     * "order_type" extra of 2 opens the collect-goods tab.
     */
    int orderType = 0;


    String TAG = MechanismBMOrdersActivity.class.getName();
    /**
     * Stays empty until the organization request succeeds with a parsable "common" object.
     */
    String storePurchaseCustomer ="";
    CodeUtils mCodeUtils = CodeUtils.getInstance();

    /**
     * Returns "" if called before the organization request has filled the field or if that request
     * failed.
     */
    public String getStorePurchaseCustomer() {
        return storePurchaseCustomer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_for_mechanism_bm);
        ButterKnife.bind(this);
        showIvMenu(true,false,"机构采购订单") ;
        setIvLeftMenuIcon();
        setStateBarVisible();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.GONE) ;
        setIvTitleShow();
        getLeftTv().setText("退豆记录");
        getRightTv().setText("退豆记录");
        // Only the right text view is visible and clickable; it opens the return-bean record
        // screen.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MechanismSMOrdersActivity.this, ReturnBeanRecordMechanismBMActivity.class);
            }
        });

        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // Without extras, or without the "order_type" key, the first tab stays selected because
        // orderType keeps its initial 0.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("order_type")) {
                orderType = bundle.getInt("order_type", -1);
            }
        }
        AllOrderMechanismSMFragment allOrderFragment = new AllOrderMechanismSMFragment();
        ConsignmentMechanismSMOrderFragment consignmentOrderMerchantFragment = new ConsignmentMechanismSMOrderFragment();
        CollectGoodsOrderMechanismSMFragment collectGoodsMerchantOrderFragment = new CollectGoodsOrderMechanismSMFragment();
        fragmentList.add(allOrderFragment);
        fragmentList.add(consignmentOrderMerchantFragment);
        fragmentList.add(collectGoodsMerchantOrderFragment);
        String[] titles = CommonUtils.getStringArray(R.array.expand_titles_order_for_merchant);
        // The tab strip and the adapter are given the same fragment list and titles array, so tab
        // count, titles and pages stay aligned.
        tl2.setViewPager(vp, titles, MechanismSMOrdersActivity.this, fragmentList);
        SimpleFragmentPagerAdapter orderpagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(titles));
        vp.setAdapter(orderpagerAdapter);
        // Selecting the starting tab only after the adapter is attached lets the pager switch to
        // that page.
        tl2.setCurrentTab(orderType);
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the index is stored; reselecting the current tab does nothing.
                orderType = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs after the fragments are created, so storePurchaseCustomer may still be empty when
        // they first display.
        getOrganInfoByServer2() ;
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
        // Result code 10022 is also set by onKeyDown, so either way of leaving reports the same
        // code to the caller.
        setResult(10022);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Neither case does any work, so clicks routed here have no effect.
        switch (v.getId()) {
            case R.id.btn_tools_coupons_corfirm:
                break;
            case R.id.tv_tools_coupons_build_code:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10022);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取机构信息，保存其中的 StorePurchase_Customer
     */
    public void getOrganInfoByServer2() {
        // 随机数追加到地址末尾
        double i = (Math.random() * 1000 + 1);
        // The random double is appended as decimal text, for example a value of 523.7 gives the
        // base URL followed by "523.7", so each request URL differs.
        GetRequest getOrganazationInfo = OkGo.get(UrlUtils.URL_OrganazationInfo + i);
        HttpParams param = null;
        getOrganazationInfo.params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: 商户采购订单 " + body);
                        // The wait dialog is dismissed before parsing. If the body is not JSON or
                        // the "common" field is missing, storePurchaseCustomer stays unchanged.
                        WaitDialog.dismiss();
                        // The "common" field is itself parsed from a string, so it must hold JSON
                        // object text, not a nested object.
                        JSONObject jsonObject = JSONObject.isValidObject(body) ? JSONObject.parseObject(body) : null;
                        JSONObject common = jsonObject == null ? null : JSONObject.parseObject(jsonObject.getString("common"));
                        if (common != null) {
                            storePurchaseCustomer = common.getString("StorePurchase_Customer");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Both the success and error paths dismiss the dialog that onStart shows,
                        // so it closes whatever the outcome.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is attached to this activity and appears once the
                        // request begins.
                        WaitDialog.show(MechanismSMOrdersActivity.this, "加载中");
                    }
                });


    }


}
