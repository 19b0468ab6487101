/*
 * Shows shipment tracking for a mall order or a returned order in a vertical list. onCreate builds
 * the RecyclerView and its adapter around the shared logisticsInfoBeanList. It then reads the
 * optional orderId and returnOrderId extras and starts one GET request for each id that is
 * non-empty, so both requests can run. Each request shows a wait dialog when it starts and parses
 * the reply envelope. On an OK status with a non-empty message it hands the parsed tracking
 * records to the adapter; other replies appear in a message dialog. Pull-to-refresh is turned off
 * and the load-more hook does nothing.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.LogisticsAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.LogisticsInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 物流信息
 */
public class LogisticsActivity extends NormalActivity implements ILoadMoreListener {
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Backing list handed to the adapter when it is built; getLogisticsInfo replaces this field
     * with the parsed reply, while getReturnExpressInfo appends to it.
     */
    List<LogisticsInfoBean> logisticsInfoBeanList = new ArrayList<>();
    LogisticsAdapter logisticsAdapter = null;
    /**
     * Both ids stay null unless the matching extra is present; a present key with a null value
     * becomes the empty string through the getString default.
     */
    private String orderId = null;
    private String returnOrderId;
    private String expressNo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        // Binding must follow setContentView, because the binding looks up each annotated view in
        // the inflated layout and fails when one is absent.
        ButterKnife.bind(this);
        showIvMenu(true, false, "物流信息", true, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The decoration reads the manager's orientation here, before setOrientation below; a
        // LinearLayoutManager built from a Context already defaults to vertical, so both agree.
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(this, manager.getOrientation(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list);
        decoration.setDrawable(drawable);
        swipeTarget.addItemDecoration(decoration);
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // The adapter receives the list instance held by the field at this moment.
        logisticsAdapter = new LogisticsAdapter(this, this, logisticsInfoBeanList);
        swipeTarget.setAdapter(logisticsAdapter);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId", "");
        }
        if (bundle != null && bundle.containsKey("returnOrderId")) {
            returnOrderId = bundle.getString("returnOrderId", "");
        }


        // StringUtils.isEmpty treats null and the empty string alike, so a missing or blank
        // orderId sends no request.
        if (!StringUtils.isEmpty(orderId)) {
            getLogisticsInfo(orderId);
        }

        // Not an else-if: when both ids are supplied, both requests run and both results go to the
        // same adapter.
        if (!TextUtils.isEmpty(returnOrderId)) {
            getReturnExpressInfo(returnOrderId);

        }
        // Refresh is disabled so pulling down starts no reload; the only loads are the ones
        // started above.
        swipeToLoadLayout.setRefreshEnabled(false);

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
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

    @Override
    public void loadMoreData() {


    }


    /**
     * Fetches tracking for a normal order; the reply's message field holds a JSON array of
     * LogisticsInfoBean records.
     */
    private void getLogisticsInfo(String orderId) {
        Map<String, String> map = new HashMap<>();
        // The server parameter is named orderIds, so an orderId of A1 is sent as orderIds=A1.
        map.put("orderIds", orderId);

        // The endpoint URL also serves as the request tag.
        OkGo.<String>get(UrlUtils.API_ORDER_GETEXPRESSINFO)
                .tag(UrlUtils.API_ORDER_GETEXPRESSINFO)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("===", "onSuccess: 物流信息 = " + response.body());
                        // The wait dialog opened in onStart is closed first, before the body is
                        // parsed.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        // The reply is an envelope: status OK means success and message carries
                        // the payload as a JSON string; any other status puts error text in
                        // message, which the else branch shows.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                // The field is reassigned to the newly parsed list, so a message
                                // holding an array of two objects yields two records that are
                                // passed to addData.
                                logisticsInfoBeanList = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<List<LogisticsInfoBean>>() {
                                });

                                // A null parse result and an empty array are both skipped without
                                // showing a dialog.
                                if (logisticsInfoBeanList != null && logisticsInfoBeanList.size() > 0) {
                                    logisticsAdapter.addData(logisticsInfoBeanList);
                                }
                            } else {
                                // An OK status with an empty message is reported to the user as an
                                // interface error.
                                MessageDialog.show(LogisticsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            MessageDialog.show(LogisticsActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Only the dialog is closed on failure; no message is shown to the user.
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        // Shown when the request starts and closed again in onSuccess or onError.
                        WaitDialog.show(LogisticsActivity.this, "请求中");
                    }
                });

    }

    /**
     * Fetches tracking for a returned order; unlike getLogisticsInfo, the message holds a single
     * JSON object, not an array.
     */
    private void getReturnExpressInfo(String returnOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("returnOrderId", returnOrderId);

        OkGo.<String>get(UrlUtils.API_getReturnExpressInfo)
                .tag(UrlUtils.API_getReturnExpressInfo)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("===", "onSuccess: 物流信息 = " + response.body());
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                LogisticsInfoBean logisticsInfoBean = JSONObject.parseObject(netJavaApi3.getMessage(), LogisticsInfoBean.class);
                                if (logisticsInfoBean!=null){
                                    // The record is appended to the field list and the whole list
                                    // is passed to addData, so any records already in it are
                                    // passed again too.
                                    logisticsInfoBeanList.add(logisticsInfoBean);
                                    logisticsAdapter.addData(logisticsInfoBeanList);
                                }
                            } else {
                                MessageDialog.show(LogisticsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            MessageDialog.show(LogisticsActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        WaitDialog.show(LogisticsActivity.this, "请求中");
                    }
                });

    }


}
