/*
 * Shows a merchant's purchase orders as three fragment pages under a sliding tab strip, opening on
 * the tab index passed as the "order_type" extra (0 when it is absent). While the screen is built,
 * a GET request fetches organization info. The wait dialog is shown in onStart and dismissed on
 * success or error. The "StorePurchase_Customer" value from the response's "common" object is kept
 * for getStorePurchaseCustomer. The right title text opens ReturnBeanRecordMechanismBMActivity,
 * and both back paths set result code 10022 before finishing, which MechanismBMPurchaseActivity
 * answers by moving to its tab 1.
 */
package com.seldenix.space.zh.ui.tools.mechanism.bigmerchant;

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
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.model.HttpParams;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.fragment.mechanism.purchaseBM.AllOrderMechanismBMFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseBM.CollectGoodsOrderMechanismBMFragment;
import com.seldenix.space.zh.fragment.mechanism.purchaseBM.ConsignmentMechanismBMOrderFragment;
import io.dcloud.H591BDE87.utils.CodeUtils;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商户采购订单
 */
public class MechanismBMOrdersActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Page order here must match the order of the titles array, since tab i and page i are paired
     * by index.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Index of the tab to show; set from the intent extra, then updated on each tab selection.
     */
    int orderType = 0;

    String TAG=MechanismBMOrdersActivity.class.getName();
    CodeUtils mCodeUtils = CodeUtils.getInstance();

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Stays empty until the organization request succeeds with a "common" object, so
     * getStorePurchaseCustomer returns "" before then.
     */
    String storePurchaseCustomer="";

    public String getStorePurchaseCustomer() {
        return storePurchaseCustomer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_for_mechanism_bm);
        ButterKnife.bind(this);
        showIvMenu(true,false,"采购订单");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.GONE);
        setIvTitleShow();
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setVisibility(View.VISIBLE);

        getLeftTv().setText("退豆记录");
        getRightTv().setText("退豆记录");
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MechanismBMOrdersActivity.this,
                        ReturnBeanRecordMechanismBMActivity.class);
            }
        });
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);

        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            // Only a present key replaces the 0 default; if the key holds no int value, getInt
            // yields -1 instead.
            if (extras.containsKey("order_type")){
                orderType = extras.getInt("order_type", -1);
            }
        }

        AllOrderMechanismBMFragment allOrderFragment = new AllOrderMechanismBMFragment();
        ConsignmentMechanismBMOrderFragment consigmentOrderFragment =
                new ConsignmentMechanismBMOrderFragment();
        CollectGoodsOrderMechanismBMFragment collectGoodsOrderFragment =
                new CollectGoodsOrderMechanismBMFragment();
        fragmentList.add(allOrderFragment);
        fragmentList.add(consigmentOrderFragment);
        fragmentList.add(collectGoodsOrderFragment);

        final String[] stringArray = CommonUtils.getStringArray(R.array.expand_titles_order_for_merchant);
        tl2.setViewPager(vp, stringArray, this, fragmentList);
        // Built from the same fragment list and titles as the tab strip, so pager pages and tab
        // labels stay in step.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(stringArray));
        vp.setAdapter(adapter);
        // Runs after the adapter is attached, so orderType picks one of the three pages: 0 all
        // orders, 1 consignment, 2 collect goods, going by the fragment types added above.
        tl2.setCurrentTab(orderType);

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderType = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        getOrganInfoByServer2();
    }
    @Override
    public void backFinish() {
        setResult(10022);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tools_coupons_build_code:
                break;
            case R.id.btn_tools_coupons_corfirm:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets the same 10022 result as backFinish, then still passes the key on to the
            // superclass.
            setResult(10022);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取机构信息，保存其中的 StorePurchase_Customer
     */
    public void getOrganInfoByServer2() {

        // The suffix is Math.random() * 1000 + 1, a double from 1 up to but not including 1001,
        // appended as its decimal text (for example 523.48...), so each call requests a different
        // URL.
        GetRequest getRequest = OkGo.get(UrlUtils.URL_OrganazationInfo + (Math.random() * 1000 + 1));
        getRequest.params((HttpParams) null).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                Log.e(TAG, "onSuccess: 商户采购订单 "+s);
                // Dismissed before the body is parsed, so the dialog closes even if parsing
                // throws.
                WaitDialog.dismiss();
                // A body that is not JSON, or one without "common", leaves storePurchaseCustomer
                // as it was.
                JSONObject json = JSONObject.isValidObject(s) ? JSONObject.parseObject(s) : null;
                JSONObject common = json == null ? null : JSONObject.parseObject(json.getString("common"));
                if (common != null) {
                    // Replaces the stored value with whatever the key holds, which is null when
                    // "common" lacks the key.
                    storePurchaseCustomer=common.getString("StorePurchase_Customer");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog is closed and storePurchaseCustomer keeps its previous
                // value.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MechanismBMOrdersActivity.this, "加载中");
            }
        });
    }
}
