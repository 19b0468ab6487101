/*
 * Shows the signed-in member's virtual orders in a list and answers the two buttons on each row
 * with a second request. On create, the member number from the application object drives
 * giveBeans, whose response fills mVirtualOrderInfoBeanList and the VirtualOrderAdapter. The
 * adapter reports button taps back through onUpdateClick and onDeleteClick, which look up the row
 * by position in that list. One of them fetches the order's consumer code and shows it in an alert
 * sheet; the other fetches a detail bean and opens CouponsDetailActivity with it. All three
 * requests share one PromptDialog for their loading, success and warning states, and each builds
 * and signs its parameters the same way.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.VirtualOrderAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderDetailBean;
import io.dcloud.H591BDE87.bean.OrderDetailBean2;
import io.dcloud.H591BDE87.bean.VirtualOrderInfoBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.EmptyRecyclerView;
import io.dcloud.H591BDE87.view.PopEnterPassword;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.ui.tools.CouponsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

/***
 * 虚拟订单
 */
public class CouponCodeActivity extends NormalActivity implements VirtualOrderAdapter.OnRecyclerViewItemClickListener, VirtualOrderAdapter.ButtonInterface {
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.rlv_terminal)
    EmptyRecyclerView rlvTerminal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Shared by all three requests for their loading, result and warning states, and by showAlert
     * for the consumer-code sheet.
     */
    private PromptDialog promptDialog;
    private String TAG = getClass().getName();

    /**
     * Rows from the last successful giveBeans response; both button handlers index into this list
     * with the adapter position they receive.
     */
    List<VirtualOrderInfoBean> mVirtualOrderInfoBeanList = new ArrayList<>();
    VirtualOrderAdapter mAdapter = null;
    /**
     * Set to 1 before the consumer-code lookup and to 2 before the detail lookup, recording which
     * kind of lookup was started last.
     */
    int lookType = -1;
    PopEnterPassword popEnterPassword = null;

    private int mPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_coupons_code);
        ButterKnife.bind(this);
        showIvMenu(true, false, "虚拟订单");
        setIvLeftMenuIcon();
        setStateBarVisible();

        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(manager);
        mAdapter = new VirtualOrderAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setButtonSetOnclick(this);

        rlvTerminal.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 30, getResources().getColor(R.color.bg_main_color)));
        rlvTerminal.setEmptyView(ivEmpty);
        rlvTerminal.setAdapter(mAdapter);


        // The member number from the application object is the only input to the order list, and
        // page "1" is the only page requested from this activity; without a member number a
        // warning toast appears and no request is made.
        String sysNo = "" + ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo();
        if (!StringUtils.isEmpty(sysNo)) {
            //获取虚拟订单信息
            giveBeans(sysNo, "1");
        } else {
            Toasty.warning(this, "用户编号为空").show();
        }

    }

    @Override
    public void rightMenu() {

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
    public void onItemClick(View itemView, int type, int position) {
        // Row taps have no effect; only the two buttons reported through ButtonInterface start
        // requests.
        if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {
        }

    }

    @Override
    public void onItemLongClick(View itemView, int type, int position) {

    }

    /**
     * Takes the row's OrderID, not its SysNo, and passes it to getGroupOrderInfo2, which opens the
     * detail screen.
     */
    @Override
    public void onUpdateClick(View v, int position) {//更多
        if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {
            String orderSysNo = "" + mVirtualOrderInfoBeanList.get(position).getOrderID();
            if (!StringUtils.isEmpty(orderSysNo)) {
                lookType = 2;//查看
                getGroupOrderInfo2(orderSysNo);
            } else {
                Toasty.warning(this, "订单编号为空").show();

            }
        }
    }

    /**
     * Takes the row's SysNo and passes it to getGroupOrderInfo, which shows that order's consumer
     * code in an alert sheet.
     */
    @Override
    public void onDeleteClick(View p, int position) {//查看消费码
        if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {
            String sysNo = "" + mVirtualOrderInfoBeanList.get(position).getSysNo();
            if (!StringUtils.isEmpty(sysNo)) {
                //获取虚拟的订单详情
                lookType = 1;
                getGroupOrderInfo(sysNo);
            } else {
                Toasty.warning(this, "订单编号为空").show();
            }
        }
    }

    /***
     *  取 虚拟订单信息
     * @param sysNo
     */
    private void giveBeans(String sysNo, String pageIndex) {

        // Starts from the shared parameters built for the current timestamp, then adds the member
        // number, the page index and status "4".
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerSysNo", sysNo);//申请人编号
        map.put("pageindex", pageIndex);//页数即可
        map.put("status", "4");
        // getSing receives the map as it stands at this point, so sign must be put last; any
        // parameter added after this line would not be in the map getSing saw.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_VIRTUAL_ORDER_INFO)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String responseDate = response.body();
                        Log.e(TAG, "onSuccess: 获取虚拟订单信息    " + responseDate);
                        // Removes the loading state from onStart before the response is examined.
                        promptDialog.dismiss();
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 counts as success; any other code shows the
                        // failure message, as does a transport error in onError.
                        if (bean.getResult().getCode() == 1001) {
                            // Content is itself a JSON string, and its Result field holds the
                            // order array as text.
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            String Result = jsonObject.getString("Result");
                            // An empty page arrives as the literal text "[]" and is caught before
                            // list parsing, so the user gets a no-orders warning and the adapter
                            // is left as it was.
                            if (Result != null && Result.equals("[]")) {
                                promptDialog.showWarn("无订单信息");
                                return;
                            }
                            // The field now holds this page's rows, and the adapter appends them
                            // to whatever it already shows before redrawing.
                            mVirtualOrderInfoBeanList = JSON.parseObject(Result, new TypeReference<List<VirtualOrderInfoBean>>() {
                            });
                            //如果返回有数据
                            if (mVirtualOrderInfoBeanList != null && mVirtualOrderInfoBeanList.size() > 0) {

                                promptDialog.showSuccess("获取成功");
                                mAdapter.addData(mVirtualOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }

                        } else {
                            promptDialog.showSuccess("转豆失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts; onSuccess dismisses it before looking at
                        // the body.
                        promptDialog.showLoading("转豆中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        promptDialog.showWarn("转豆失败");
                    }

                });
    }


    private void showAlert(String content) {
        // A single-button sheet showing the code; the close button's listener does nothing of its
        // own.
        promptDialog.showAlertSheet("消费码：" + content, true, new PromptButton("关闭", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
            }
        }));
    }


    /***
     *  查看虚拟订单详情
     * @param sysNo
     */
    private void getGroupOrderInfo(String sysNo) {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The row's SysNo goes under OrderSysNo, and sign again goes in last so getSing sees every
        // other parameter.
        map.put("OrderSysNo", sysNo);//订单编号
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_VIRTUAL_ORDER_INFO_DATEAIL)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseDate = response.body();
                        Log.e(TAG, "onSuccess: 获取订单详情    " + responseDate);
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // As in giveBeans, only code 1001 is handled as success.
                        if (bean.getResult().getCode() == 1001) {
                            // Content is parsed straight into an OrderDetailBean, and only its
                            // consumer code is used.
                            OrderDetailBean orderDetailBean = JSON.parseObject(bean.getContent(), new TypeReference<OrderDetailBean>() {
                            });
                            //如果返回有数据
                            if (orderDetailBean != null) {
                                String consumerCode = orderDetailBean.getConsumerCode();
                                // A missing or empty code gives a toast instead of the alert
                                // sheet.
                                if (!StringUtils.isEmpty(consumerCode)) {
                                    showAlert(consumerCode);
                                } else {
                                    Toasty.warning(CouponCodeActivity.this, "消费码为空").show();
                                }
                            }

                        } else {
                            promptDialog.showSuccess("转豆失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        promptDialog.showLoading("转豆中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        promptDialog.showWarn("转豆失败");
                    }

                });
    }


    /***
     *  查看立即使用  团队订单概要
     * @param orderSysNo
     */
    private void getGroupOrderInfo2(String orderSysNo) {

        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The row's OrderID is sent under OrderID, with sign added last as in the other requests.
        map.put("OrderID", orderSysNo);//订单ID
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_VIRTUAL_ORDER_INFO_DATEAIL2)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseDate = response.body();
                        Log.e(TAG, "onSuccess: 获取订单详情2    " + responseDate);
                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (bean.getResult().getCode() == 1001) {

                            // Content is parsed straight into an OrderDetailBean2; a null result
                            // leaves the loading dialog up and does not navigate.
                            OrderDetailBean2 orderDetailBean2 = JSON.parseObject(bean.getContent(), new TypeReference<OrderDetailBean2>() {
                            });
                            //如果返回有数据
                            if (orderDetailBean2 != null) {
                                promptDialog.dismiss();
                                Bundle bundle = new Bundle();
                                // The whole OrderDetailBean2 travels as a Parcelable under
                                // coupon_detail_info, the key CouponsDetailActivity must read it
                                // from.
                                bundle.putParcelable("coupon_detail_info", orderDetailBean2);
                                gotoActivity(CouponCodeActivity.this, CouponsDetailActivity.class, bundle);
                            }
                        } else {
                            promptDialog.showSuccess("转豆失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        promptDialog.showLoading("转豆中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        promptDialog.showWarn("转豆失败");
                    }

                });
    }

}
