/*
 * Shows a customer's saved delivery addresses for a dot order and lets the user pick, edit or add
 * one. onCreate reads the "adsyno" and "dotsyno" extras, sets up the list and adapter, then
 * fetches the addresses with a signed GET request and appends them to mReceivingAddresBeanList,
 * which the adapter displays. Tapping a card sends that address to a set-default endpoint and, on
 * success, opens the pay screen with the dot number and closes this one. The edit and add actions
 * forward the numbers (and, for edit, the address fields) to other screens and also close this
 * one. Each request shows a wait dialog in onStart and dismisses it in onSuccess or onError.
 */
package com.seldenix.space.zh.ui.main.dot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotReAddressapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.ReceivingSelectAddresBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @desc dot订单选择收货地址
 */

public class DotOrderAdressSelectActivity extends NormalActivity implements View.OnClickListener, DotReAddressapter.OnCardClickListener {

    @BindView(R.id.lv_dot_adress_list)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tv_dot_add_re_adress)
    TextView tvDotAddReAdress;

    private String customerSysNo;//用户编号
    private String dotsyno;//dot编号
    /**
     * Holds the loaded addresses in display order; card positions from the adapter callbacks index
     * into this list, so it must match what the adapter was given.
     */
    private ArrayList<ReceivingSelectAddresBean> mReceivingAddresBeanList = new ArrayList<>();

    /**
     * Runtime class name, used only as the log tag.
     */
    String TAG = getClass().getName();
    DotReAddressapter mAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Static call made ahead of super.onCreate, so whatever it sets is in place before the
        // base class's own onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_dot_order_adress_select);
        // Must follow setContentView so the bound views exist, and must precede initView, which
        // uses tvDotAddReAdress.
        ButterKnife.bind(this);
        initView();
        AppManager.getAppManager().addActivity(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        // Adds the divider drawable between the address rows.
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        mAdapter = new DotReAddressapter(this);
        // Registers this activity as the card listener, so OnCardClicked and OnEdit receive taps
        // from the list.
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        //获取传递过来的用户编号
        customerSysNo = getIntent().getStringExtra("adsyno");
        // dotsyno is not checked here; it is passed on unchanged to the add, edit and pay screens,
        // even if it is null.
        dotsyno = getIntent().getStringExtra("dotsyno");
        // StringUtils.isEmpty is true for both null and "", so with no customer number no request
        // is made and the list stays empty.
        if (!StringUtils.isEmpty(customerSysNo)) {
            getAllReceivingAddress(customerSysNo);
        } else {
            Toasty.warning(this, "用户编号为空").show();
        }

    }

    /**
     * Sets the "地址选择" title, the left menu icon and the merchant main color for both the toolbar
     * and the status bar.
     */
    public void initToolBar() {
        showIvMenu(true, false, "地址选择");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    /**
     * No right-menu action on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes both numbers to the new-address screen with request code 1, then closes this
            // screen.
            case R.id.tv_dot_add_re_adress:
                Bundle bundle = new Bundle();
                bundle.putString("adsyno", customerSysNo);
                bundle.putString("dotsyno", dotsyno);
                gotoActivity(this, DotNewAddAdressActivity.class, bundle, true, 1);
                finish();
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    /**
     * The toolbar back action just closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    /**
     * Wires the add-address button to onClick.
     */
    private void initView() {
        tvDotAddReAdress.setOnClickListener(this);
    }

    //获取用户的所有收货地址列表
    private void getAllReceivingAddress(String customerSysNo) {
        Map<String, String> map = new HashMap<>();
        // This list request builds its base parameters with getParameterData2, while the delete
        // and set-default requests use getParameterData.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", customerSysNo);
        // The signature is computed from the map once all other parameters are in it, then stored
        // under "sign".
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_GetWdAddressList)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:  img = " + response.body());
                        // The response is an envelope: Result carries the code and message, and
                        // Content carries the payload as a JSON string.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Dismissed before the code check, so every success path closes the wait
                        // dialog shown in onStart.
                        WaitDialog.dismiss();
                        int resultvalue = resultBean.getCode();
                        // Only code 1001 takes the parsing path; any other code shows the server's
                        // message. With 1001 but empty content, nothing is shown.
                        if (resultvalue == 1001) {
                            String content = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content)) {
                                JSONObject resultObject = JSONObject.parseObject(content);
                                // The address array sits under the "WdAddressList" key inside the
                                // content object.
                                String json = resultObject.getString("WdAddressList");
                                Log.e(TAG, "onSuccess:  img = " + json);
                                // The TypeReference keeps the element type, so the parsed list
                                // holds ReceivingSelectAddresBean items rather than plain JSON
                                // objects.
                                List<ReceivingSelectAddresBean> receivingAddresBeanList = JSON.parseObject(json, new TypeReference<ArrayList<ReceivingSelectAddresBean>>() {
                                });
                                // A null or empty list shows the "无收货地址" warning and leaves the
                                // current list as it is.
                                if (receivingAddresBeanList != null && receivingAddresBeanList.size() > 0) {
                                    // New items are appended to the field list, and the whole list
                                    // is then given to the adapter, so callback positions line up
                                    // with this list.
                                    mReceivingAddresBeanList.addAll(receivingAddresBeanList);
                                    mAdapter.addData(mReceivingAddresBeanList);
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    Toasty.warning(DotOrderAdressSelectActivity.this, "无收货地址").show();
                                }
                            }
                        } else {
                            Toasty.warning(DotOrderAdressSelectActivity.this, "" + netWorkApiBean.getResult().getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Network or HTTP failure: the wait dialog is closed and a message dialog
                        // reports that loading failed.
                        MessageDialog.show(DotOrderAdressSelectActivity.this, "网络提示", "网络不佳，获取失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; both onSuccess and onError dismiss it.
                        WaitDialog.show(DotOrderAdressSelectActivity.this, "数据加载中");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 801 triggers a reload. Like onCreate, the reload requires a non-empty
        // customer number.
        if (resultCode == 801) {
            if (!StringUtils.isEmpty(customerSysNo)) {
                getAllReceivingAddress(customerSysNo);
            } else {
                Toasty.warning(this, "用户编号为空").show();
            }
        }
    }

    /**
     * Sends the given address SysNo to the delete endpoint. On code 1001 it only closes the wait
     * dialog and logs; any other code shows the server's message in a tip dialog.
     */
    private void deleteAddr(String sysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysNo);
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_DELETE_ADDRESS)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 删除收货地址返回 = " + response.body());
                        if (code != 1001) {
                            TipDialog.show(DotOrderAdressSelectActivity.this, netWorkApiBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(DotOrderAdressSelectActivity.this, "获取失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotOrderAdressSelectActivity.this, "数据加载中");
                    }
                });

    }

    //选择收货地址
    @Override
    public void OnCardClicked(int position, boolean isChecked) {
        // The bounds check ignores positions outside the list, e.g. -1 or a position of 3 when
        // only 3 items are loaded.
        if (mReceivingAddresBeanList != null && position > -1 && position < mReceivingAddresBeanList.size()) {
            // Both numbers are turned into strings by concatenating them with "".
            setDaluAddr(mReceivingAddresBeanList.get(position).getSysNo() + "", mReceivingAddresBeanList.get(position).getCustomerSysNo() + "");
        }
    }

    @Override
    public void OnRefuse(View view, int potions) {

    }

    @Override
    public void OnApplyAgain(View view, int potions) {

    }

    @Override
    public void OnEdit(View view, int position) {
        // Same bounds check as OnCardClicked before reading the item.
        if (mReceivingAddresBeanList != null && position > -1 && position < mReceivingAddresBeanList.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("dotsyno", dotsyno);
            bundle.putString("adsyno", customerSysNo);
            // Each value is concatenated with "" to make a String; a null field arrives at the
            // edit screen as the text "null".
            bundle.putString("rename", "" + mReceivingAddresBeanList.get(position).getReceiveName());
            bundle.putString("rephone", "" + mReceivingAddresBeanList.get(position).getReceiveCellPhone());
            bundle.putString("recity", "" + mReceivingAddresBeanList.get(position).getCity());
            bundle.putString("readress", "" + mReceivingAddresBeanList.get(position).getAddress());
            bundle.putString("resysno", "" + mReceivingAddresBeanList.get(position).getSysNo());
            bundle.putString("recustomersysno", "" + mReceivingAddresBeanList.get(position).getCustomerSysNo());
            // Opens the update screen with the address fields and closes this one, so the list is
            // loaded again only if this screen is opened again.
            gotoActivity(this,DotOrderAdressUpdateActivity.class,bundle);
            finish();
        }
    }

    //选择收货地址
    private void setDaluAddr(String sysno, String adscustomer) {
        // Marks the chosen address as the default by sending its SysNo together with its
        // CustomerSysNo.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysno);
        map.put("CustomerSysNo", adscustomer);
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_SetDefaultWdAddresss)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 设置默认收货地址返回 = " + response.body());
                        // Only code 1001 moves on to the pay screen, passing just the dot number
                        // and closing this screen. Any other code shows the server's message and
                        // the user stays on the list.
                        if (code == 1001) {
                            //跳转订单页面
                           Bundle bundle = new Bundle();
                           bundle.putString("dotsyno",dotsyno);
                           gotoActivity(DotOrderAdressSelectActivity.this,DotPurchaseOrderPayActivity.class,bundle);
                           finish();

                        } else {
                            TipDialog.show(DotOrderAdressSelectActivity.this, netWorkApiBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(DotOrderAdressSelectActivity.this, "获取失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(DotOrderAdressSelectActivity.this, "数据加载中");
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity();
    }
}
