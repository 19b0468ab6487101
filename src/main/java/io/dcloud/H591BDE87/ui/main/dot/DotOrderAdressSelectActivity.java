/*
 * Lets the user pick a delivery address for a dot order. It loads the customer's addresses from
 * the server into a swipe-menu list. Tapping a card makes that address the default and then opens
 * the order pay screen. The customer and dot numbers arrive as intent extras and are passed on to
 * the add and edit screens. Each server call builds a timestamped, signed parameter map, shows a
 * wait dialog while it runs and treats result code 1001 as success.
 */
package io.dcloud.H591BDE87.ui.main.dot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotReAddressapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.ReceivingSelectAddresBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the add-address button and as the adapter's card listener, so
 * taps on list rows come back through OnCardClicked and OnEdit.
 */
public class DotOrderAdressSelectActivity extends NormalActivity implements View.OnClickListener, DotReAddressapter.OnCardClickListener {
    @BindView(R.id.lv_dot_adress_list)
    SwipeMenuRecyclerView swipeTarget;   //list列表
    @BindView(R.id.tv_dot_add_re_adress)
    TextView tvDotAddReAdress;
    /**
     * Holds the same rows that are handed to the adapter. The card callbacks index into this list
     * with the position the adapter reports, so it has to match the adapter's rows.
     */
    private ArrayList<ReceivingSelectAddresBean> mReceivingAddresBeanList = new ArrayList<>();
    String TAG = this.getClass().getName();
    DotReAddressapter mAdapter = null;
    /**
     * Customer number read from the "adsyno" extra. When it is empty, no address request is sent.
     */
    private String customerSysNo;
    /**
     * Dot number read from the "dotsyno" extra. It is only forwarded to the screens opened from
     * here.
     */
    private String dotsyno;

    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_dot_order_adress_select);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it uses tvDotAddReAdress.
        ButterKnife.bind(this);
        initView();
        AppManager.getAppManager().addActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        mAdapter = new DotReAddressapter(DotOrderAdressSelectActivity.this);
        mAdapter.setOnCardClickListener(DotOrderAdressSelectActivity.this);
        swipeTarget.setAdapter(mAdapter);
        customerSysNo = getIntent().getStringExtra("adsyno");
        dotsyno = getIntent().getStringExtra("dotsyno");
        // A missing or empty customer number skips the request and only shows a warning, so the
        // list stays empty.
        if (!StringUtils.isEmpty(customerSysNo)) {
            getAllReceivingAddress(customerSysNo);
        } else Toasty.warning(DotOrderAdressSelectActivity.this, "用户编号为空").show();

    }

    public void initToolBar() {
        showIvMenu(true, false, "地址选择");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the new-address screen with both numbers and then closes this screen.
            case R.id.tv_dot_add_re_adress:
                Bundle bundle2 = new Bundle();
                bundle2.putString("adsyno", customerSysNo);
                bundle2.putString("dotsyno", dotsyno);
                gotoActivity(DotOrderAdressSelectActivity.this, DotNewAddAdressActivity.class, bundle2, true, 1);
                finish();
                break;
        }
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

    private void initView() {
        tvDotAddReAdress.setOnClickListener(this);
    }


    //获取所有收货地址  GetWdAddressList
    private void getAllReceivingAddress(String customer) {
        // The same timestamp feeds the common parameters that go into the signed map.
        String timetoset = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(timetoset));
        map.put("CustomerSysNo", customer);
        // The sign is computed from the map once every other parameter is in it, so it is put
        // last. A parameter added after this line would not be part of the map that was signed.
        map.put("sign", SingUtils.getSing(map, DotOrderAdressSelectActivity.this));
        GetRequest<String> stringGetRequest = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetWdAddressList).params(map);
        stringGetRequest.execute(new io.dcloud.H591BDE87.net.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is dismissed here on success and in onError on
                // failure.
                NetWorkApiBean networkapibean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultbean = networkapibean.getResult();
                WaitDialog.dismiss();
                // Code 1001 means success. The content is a JSON string whose WdAddressList field
                // holds the address array, for example {"WdAddressList":[{...},{...}]} gives two
                // beans. An empty content string shows nothing at all.
                if (resultbean.getCode() == 1001) {
                    String content = networkapibean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject jsonobject = JSONObject.parseObject(content);
                        String text = jsonobject.getString("WdAddressList");
                        ArrayList<ReceivingSelectAddresBean> listSet = JSON.parseObject(text, new TypeReference<ArrayList<ReceivingSelectAddresBean>>() {
                        });
                        // A null or empty array shows the warning toast and leaves the adapter
                        // untouched.
                        if (listSet != null && listSet.size() > 0) {
                            mReceivingAddresBeanList.addAll(listSet);
                            mAdapter.addData(mReceivingAddresBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toasty.warning(DotOrderAdressSelectActivity.this, "无收货地址").show();
                        }
                    }
                } else
                    Toasty.warning(DotOrderAdressSelectActivity.this, "" + networkapibean.getResult().getMsg()).show();
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure shows a message dialog rather than a toast.
                MessageDialog.show(DotOrderAdressSelectActivity.this, "", "\n网络不佳，获取失败");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on the result code, not the request code. A result of 801 from any screen
        // started for a result reloads the list, under the same empty-number check as onCreate.
        switch (resultCode) {
            case 801:
                if (!StringUtils.isEmpty(customerSysNo)) {
                    getAllReceivingAddress(customerSysNo);
                } else Toasty.warning(DotOrderAdressSelectActivity.this, "用户编号为空").show();
                break;
        }
    }

    /**
     * Deletes an address by its SysNo. It is signed like the list request, but the common fields
     * come from getParameterData instead of getParameterData2. A code other than 1001 shows the
     * server message in a tip dialog.
     */
    private void deleteAddr(String syno) {
        String timetoset = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(timetoset));
        map.put("SysNo", syno);
        map.put("sign", SingUtils.getSing(map, DotOrderAdressSelectActivity.this));
        GetRequest<String> stringGetRequest = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_DELETE_ADDRESS).params(map);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetWorkApiBean networkapibean = JSON.parseObject(body, NetWorkApiBean.class);
                int code = networkapibean.getResult().getCode();
                WaitDialog.dismiss();
                if (code == 1001) {

                } else
                    TipDialog.show(DotOrderAdressSelectActivity.this, networkapibean.getResult().getMsg());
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
    public void OnCardClicked(int position, boolean isSet) {
        // The list field is set at construction, so this guard only matters if it is nulled later.
        if (mReceivingAddresBeanList == null)
            return;
        // Positions outside 0 to size-1 are ignored, for example -1, or 3 when the list has 3
        // rows. Concatenating with "" turns a null number into the text "null" before it is sent.
        if (position > -1 && position < mReceivingAddresBeanList.size()) {
            setDaluAddr("" + mReceivingAddresBeanList.get(position).getSysNo(), "" + mReceivingAddresBeanList.get(position).getCustomerSysNo());
        }
    }

    @Override
    public void OnEdit(View view, int position) {
        if (mReceivingAddresBeanList == null)
            return;
        if (position > -1 && position < mReceivingAddresBeanList.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("dotsyno", dotsyno);
            bundle.putString("adsyno", customerSysNo);
            bundle.putString("rename", "" + mReceivingAddresBeanList.get(position).getReceiveName());
            bundle.putString("rephone", "" + mReceivingAddresBeanList.get(position).getReceiveCellPhone());
            bundle.putString("recity", "" + mReceivingAddresBeanList.get(position).getCity());
            bundle.putString("readress", "" + mReceivingAddresBeanList.get(position).getAddress());
            bundle.putString("resysno", "" + mReceivingAddresBeanList.get(position).getSysNo());
            bundle.putString("recustomersysno", "" + mReceivingAddresBeanList.get(position).getCustomerSysNo());
            gotoActivity(DotOrderAdressSelectActivity.this, DotOrderAdressUpdateActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void OnApplyAgain(View v, int pos) {

    }

    @Override
    public void OnRefuse(View v, int pos) {

    }

    /**
     * Marks the given address as the customer's default. On code 1001 it opens the pay screen with
     * only the dot number and finishes. Any other code shows the server message in a tip dialog,
     * and a network error shows a warning toast.
     */
    private void setDaluAddr(String syno, String customer) {
        String timetoset = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(timetoset));
        map.put("SysNo", syno);
        map.put("CustomerSysNo", customer);
        map.put("sign", SingUtils.getSing(map, DotOrderAdressSelectActivity.this));
        GetRequest<String> stringGetRequest = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_SetDefaultWdAddresss).params(map);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetWorkApiBean networkapibean = JSON.parseObject(body, NetWorkApiBean.class);
                int code = networkapibean.getResult().getCode();
                WaitDialog.dismiss();
                if (code == 1001) {
                    Bundle bundle=new Bundle();
                    bundle.putString("dotsyno",dotsyno);
                    // Only dotsyno is passed here. The pay screen gets no address data from this
                    // call, only the default that was just set on the server.
                    gotoActivity(DotOrderAdressSelectActivity.this,DotPurchaseOrderPayActivity.class,bundle);
                    finish();
                } else
                    TipDialog.show(DotOrderAdressSelectActivity.this, networkapibean.getResult().getMsg());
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


    /**
     * Runs the normal back handling and then asks the app-wide activity manager to finish an
     * activity, matching the addActivity call in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void intoMain() {
        gotoActivity(DotOrderAdressSelectActivity.this, MainActivity.class);
    }
}
