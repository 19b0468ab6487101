/*
 * Provides a lazily loading fragment base along with shared order actions that subclasses call for
 * the member, merchant and institution sides. Loading is gated by two flags: isPrepared becomes
 * true once the activity is created, and isVisible follows the user-visible hint; initData runs
 * only while both hold. Each order action builds a parameter map from the common parameters, adds
 * its order fields, adds the sign last, and sends a GET request with OkGo, with a WaitDialog shown
 * from onStart until success or error. Every cancel entry point first lets the user pick a reason
 * in a single-column options picker, whose chosen position is mapped to a reason code. On a
 * success response with a non-empty Msg, the caller's Handler receives an empty message: 10026
 * after deletes and 10027 after cancels.
 */
package com.seldenix.space.zh.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.JsonBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.OrderCanclDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Subclasses supply the root view through bindLayout, wire up views in initView and load content
 * in initData; the lifecycle overrides below call them in that order.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Holds the view returned by bindLayout; onCreateView returns this same instance to the
     * framework.
     */
    protected View mRootView;
    /**
     * Mirrors the latest user-visible hint; it is written only in setUserVisibleHint and read by
     * lazyLoad.
     */
    protected boolean isVisible;
    /**
     * Set to true in onActivityCreated and never reset in this class, so after that point every
     * visible hint triggers initData again.
     */
    private boolean isPrepared;
    /**
     * Set to the hosting activity in onCreate and stays unset before that callback.
     */
    public Context mContext;
    /**
     * Shared by the three cancel-reason pickers; each picker method builds a new one and
     * overwrites the previous reference.
     */
    private OptionsPickerView pvNoLinkOptions;

    public boolean isLoadData = false;

    //删除订单
    public void deleteOrder(String orderSysNo, String customerSysNo, Handler handler) {
        // Deletes a member order. The map starts from the common parameters and then gets the
        // order and customer numbers.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrderSysNo", orderSysNo);
        map.put("CustomerSysNo", customerSysNo);
        // The sign is computed from the map as it stands here, so it must stay the last entry; a
        // parameter put after this line would not be part of what SingUtils receives.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        // Sent as a GET with the map as query parameters. The callback drives the wait dialog:
        // onStart shows it, and both onSuccess and onError dismiss it.
        OkGo.<String>get(UrlUtils.API_DeleteOrder)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        // The envelope is parsed with fastjson. Its Result code chooses the
                        // branch, and its Content field holds a JSON string that is parsed again
                        // below to read Msg.
                        NetWorkApiBean wechatInfoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Code 1001 takes the success path; any other code shows the server's
                        // Result message as a warning toast.
                        if (wechatInfoBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(wechatInfoBean.getContent());
                            String msg = jsonObject.getString("Msg");
                            // Only a non-empty Msg notifies the handler with 10026, and no toast
                            // is shown in that case; with an empty Msg the else branch toasts that
                            // empty text and sends no message.
                            if (!StringUtils.isEmpty(msg)) {
                                handler.sendEmptyMessage(10026);
                            } else {
                                Toasty.success(getActivity(), "" + msg).show();
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + wechatInfoBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only closes the wait dialog: no toast is shown and the handler
                        // is not notified.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });
    }

    //取消订单
    private void cancleOrder(String orderSysNo, String cacelReason, String customerSysNo, Handler handler) {
        // Cancels a member order. It is called only from the confirm button in
        // initNoLinkOptionsPicker, and cacelReason is one of the codes from that method's
        // reasonMap.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //订单编号(不为空)
        map.put("OrderSysNo", orderSysNo);
        // 取消原因:
        map.put("CancelReason", cacelReason);
        // 会员编号(不为空)
        map.put("CustomerSysNo", customerSysNo);
        // The sign is added last so it is computed over the order, reason and customer entries.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CancelOrder)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean wechatInfoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // On code 1001 the Content string is parsed again to read Msg.
                        if (wechatInfoBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(wechatInfoBean.getContent());
                            String msg = jsonObject.getString("Msg");
                            // A non-empty Msg sets three application-level flags to 2 before
                            // sending 10027 and toasting Msg.
                            if (!StringUtils.isEmpty(msg)) {
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                                swapSpaceApplication.setMenberUserInfoIsUpdate(2);//需要更新会员数据
                                swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);//我的界面订单数据需要更新
                                swapSpaceApplication.setMenberOrderIsRefreshUserInfoTwo(2);//我的界面订单数据需要更新
                                handler.sendEmptyMessage(10027);
                                Toasty.success(getActivity(), "" + msg).show();
                            } else {
                                Toasty.success(getActivity(), "" + msg).show();
                            }
                        } else {
                            // Any code other than 1001 shows a fixed text instead of the server's
                            // Result message.
                            Toasty.success(getActivity(), "取消失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // As in deleteOrder, an error only dismisses the wait dialog.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait text here is the same one the delete calls use.
                        WaitDialog.show(getActivity(), "删除中");

                    }
                });
    }

    //取消会员订单 选择 对话框
    public void cancleOrderDialog(String orderSysNo, Handler handler) {
        // Member cancel entry point. It only forwards to initNoLinkOptionsPicker, which runs the
        // whole pick, confirm and request flow.
        initNoLinkOptionsPicker(orderSysNo, handler);
    }

    /**
     * Shows the reason picker for a member order. Picking a reason opens an OrderCanclDialog, and
     * its OK button calls cancleOrder with the logged-in member's SysNo.
     */
    public void initNoLinkOptionsPicker(String OrderSysNo, Handler handler) {//不联动的多级选项

        //取消原因的显示文字
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
        //选中位置对应的取消原因编号
        final LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();

        // These display texts are indexed by picker position, and each index must line up with a
        // key in reasonMap below.
        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");

        // Maps picker position to the code sent as CancelReason. For example, choosing position 2
        // sends "4" and position 3 sends "6"; codes 2 and 5 are never offered.
        reasonMap.put(0, "1");
        reasonMap.put(1, "3");
        reasonMap.put(2, "4");
        reasonMap.put(3, "6");

        // options1 is the chosen row of the only column; the other two indices carry nothing
        // because setNPicker receives null for those lists.
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    String tx = mReasonStrListMenuShow.get(options1);
                    // Second step: a confirmation dialog built with the argument 1, whose OK
                    // button is wired below before the dialog is shown.
                    final OrderCanclDialog.Builder builder = new OrderCanclDialog.Builder(getActivity(), 1);
                    final OrderCanclDialog mOrderCanclDialog = builder.create();
                    builder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The member number is read from the application's login info at click
                            // time. If that info is null, the dialog stays open and no request is
                            // sent.
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                            LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
                            if (loginReturnInfoBean != null) {
                                mOrderCanclDialog.dismiss();
                                // reasonMap.get(options1) turns the picked position into its
                                // reason code before the request is built.
                                cancleOrder(OrderSysNo, reasonMap.get(options1), loginReturnInfoBean.getSysNo() + "", handler);
                            }
                        }
                    });

                    String canclex = mReasonStrListMenuShow.get(options1);
                    // Shows the picked text in the dialog so the user confirms the exact reason
                    // that will be sent.
                    builder.getTv_reason().setText("取消原因：" + canclex);

                    mOrderCanclDialog.show();
                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                .build();
        // Passing null for the second and third lists makes the picker show a single column.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        // Preselects the first reason, so confirming without scrolling sends code "1".
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();


    }

    /**
     * Must return the fragment's root view. onCreateView stores it in mRootView before initView
     * runs, so initView can look up children from it.
     */
    public abstract View bindLayout(LayoutInflater inflater);

    /**
     * Called once per onCreateView, right after bindLayout.
     */
    public abstract void initView();

    /**
     * Called from lazyLoad each time the fragment is both prepared and visible, so it can run more
     * than once over the fragment's life.
     */
    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so subclasses have a Context without calling getActivity themselves.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // bindLayout must run before initView, because initView works against mRootView.
        mRootView = bindLayout(inflater);

        initView();

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Marks the views as ready and retries the load. This covers the case where the visible
        // hint arrived before the activity was created and lazyLoad returned early.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back through getUserVisibleHint; after super has stored it, it matches
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Empty hook that subclasses may override to react to being hidden; unlike onVisible, it
     * starts no loading.
     */
    protected void onInvisible() {
    }

    private void onVisible() {
        lazyLoad();
    }

    // 只有在可见且视图已准备好时才加载数据
    private void lazyLoad() {

        // For example, a page hinted visible before onActivityCreated returns here, and initData
        // then runs from onActivityCreated. A prepared page that is hidden also returns here until
        // it is shown again.
        if (!isVisible || !isPrepared) {
            return;
        }

        initData();

    }
    /*BaseLazyFragment 刷新页面的时候需要的请求和方法*/

    //*****************************************************************************************************//
    //****************************************商家端接口**************************************************//
    //*****************************************************************************************************//

    //商家端 取消会员订单 选择 对话框
    public void cancleOrderDialogMerchant(String orderSysNo, Handler handler) {

        //取消原因的显示文字
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
        //选中位置对应的取消原因编号
        final LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();

        // Same texts and codes as the member picker. Changing the reasons means changing each copy
        // in the three picker methods.
        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");

        reasonMap.put(0, "1");
        reasonMap.put(1, "3");
        reasonMap.put(2, "4");
        reasonMap.put(3, "6");

        // Unlike the member flow there is no confirmation dialog: picking a reason sends the
        // cancel request at once.
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    // The customer number comes from the common settings in the application's
                    // JsonBean; when that bean is null, the pick does nothing.
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                    JsonBean jsonBean = swapSpaceApplication.getJsonBean();
                    if (jsonBean != null) {
                        // The picked position is turned into its reason code here, exactly as in
                        // the member picker.
                        cancleOrderMerchant(orderSysNo, reasonMap.get(options1), jsonBean.getCommon().getStorePurchase_Customer() + "", handler);
                    }

                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Single column with the first reason preselected, as in initNoLinkOptionsPicker.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    //商家端 取消会员订单
    private void cancleOrderMerchant(String orderSysNo, String cacelReason, String customerSysNo, Handler handler) {
        // Merchant cancel request. It goes to the same endpoint as cancleOrder but also sends a
        // CancelUserSysNo.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //订单编号(不为空)
        map.put("OrderSysNo", orderSysNo);
        // 取消原因:
        map.put("CancelReason", cacelReason);
        // 会员编号(不为空)
        map.put("CustomerSysNo", customerSysNo);

        // CancelUserSysNo receives the same value as CustomerSysNo, before the sign is added over
        // both.
        map.put("CancelUserSysNo", customerSysNo);
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CancelOrder)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        // Logs the raw response body under TAG before it is parsed.
                        Log.e(TAG, "onSuccess: 取消订单返回 = " + result);
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result1 = netWorkApiBean.getResult();
                        // On 1001, the handler gets 10027 only if Msg is non-empty; other codes
                        // toast the server's Result message. Unlike cancleOrder, no application
                        // flags are changed.
                        if (result1.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String msg = jsonObject.getString("Msg");
                            if (!StringUtils.isEmpty(msg)) {
                                handler.sendEmptyMessage(10027);//需要刷新
                                Toasty.success(getActivity(), "" + msg).show();
                            } else {
                                Toasty.success(getActivity(), "" + msg).show();
                            }
                        } else {
                            Toasty.success(getActivity(), "" + result1.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only dismisses the wait dialog; the handler is not notified.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "删除中");

                    }
                });
    }

    /*机构端--取消会员订单接口*/
    public void cancleOrderDialogMechanismBM(String orderSysNo, String storePurchase_Customer, Handler handler) {

        //取消原因的显示文字
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
        //选中位置对应的取消原因编号
        final LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();

        // Same reason texts and codes as the other two pickers.
        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");

        reasonMap.put(0, "1");
        reasonMap.put(1, "3");
        reasonMap.put(2, "4");
        reasonMap.put(3, "6");

        // Picks go straight to cancelOrderMechanismBM with the caller's storePurchase_Customer,
        // with no confirmation dialog and no application lookup.
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    // reasonMap.get(options1) supplies the reason code; for example, the first row
                    // sends "1".
                    cancelOrderMechanismBM(orderSysNo, reasonMap.get(options1), storePurchase_Customer, handler);

                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Single column with the first reason preselected.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();

    }

    /*取消机构经营的商品订单*/
    private void cancelOrderMechanismBM(String orderSysNo, String cacelReason, String customerSysNo, Handler handler) {
        //OrderSysNo商家本店订单编号
        //CustomerSysNo商家会员编号
        //CancelUserSysNo 取消用户编号
        //CancelReason取消原因
        Map<String, String> map = new HashMap<>();
        // Same parameter layout as cancleOrderMerchant, sent to the same cancel endpoint, with the
        // caller's value in both CustomerSysNo and CancelUserSysNo.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //订单编号(不为空)
        map.put("OrderSysNo", orderSysNo);
        // 取消原因:
        map.put("CancelReason", cacelReason);
        // 会员编号(不为空)
        map.put("CustomerSysNo", customerSysNo);

        map.put("CancelUserSysNo", customerSysNo);
        // The sign is added last so it covers all four order fields.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CancelOrder)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean wechatInfoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Non-1001 codes show the server's Result message as a warning; on 1001, a
                        // non-empty Msg sends 10027 and is toasted.
                        if (wechatInfoBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(wechatInfoBean.getContent());
                            String msg = jsonObject.getString("Msg");
                            if (!StringUtils.isEmpty(msg)) {
                                handler.sendEmptyMessage(10027);//需要刷新
                                Toasty.success(getActivity(), "" + msg).show();
                            } else {
                                Toasty.success(getActivity(), "" + msg).show();
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + wechatInfoBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Only this cancel request uses its own wait text; cleanup of the dialog
                        // still happens in onSuccess or onError.
                        WaitDialog.show(getActivity(), "取消中");

                    }
                });
    }

    //商家端 删除订单
    public void deleteOrderMerchant(String ordersysno, String storesysno, Handler handler) {
        // Merchant delete goes to API_DeleteOrder_MINI and identifies the store by StoreSysNo
        // instead of a customer number.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrderSysNo", ordersysno);
        map.put("StoreSysNo", storesysno);
        // The sign is added last so it is computed over both order fields.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_DeleteOrder_MINI)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean wechatInfoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = wechatInfoBean.getResult();
                        // Success with a non-empty Msg sends 10026 and toasts Msg; other codes
                        // toast the server's Result message as a warning.
                        if (resultBean.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(wechatInfoBean.getContent());
                            String msg = jsonObject.getString("Msg");
                            if (!StringUtils.isEmpty(msg)) {
                                handler.sendEmptyMessage(10026);//刷新数据
                                Toasty.success(getActivity(), "" + msg).show();
                            } else {
                                Toasty.success(getActivity(), "" + msg).show();
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only dismisses the wait dialog.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });
    }

    /**
     * 机构端 取消删除订单的接口
     *
     * @param orderSysNo
     * @param handler
     */
    public void deleteOrderMechanismBM(String orderSysNo, Handler handler) {
        //OrderSysNo商家本店订单编号
        //OrganSysNo机构编号
        Map<String, String> map = new HashMap<>();
        // The common parameters come first; the order and institution numbers are added after the
        // lookup below.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // Defaults to an empty string and stays that way when there is no institution login info
        // or its number is empty; the request is still sent in that case.
        String organSysNo = "";
        SwapSpaceApplication spaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // The institution info is cast to MechanismLoginReturnBean before OrganSysNo is read from
        // it.
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) spaceApplication.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo_member = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo_member)) {
                organSysNo = organSysNo_member;
            }
        }
        map.put("OrderSysNo", orderSysNo);
        map.put("OrganSysNo", organSysNo);
        // The sign is computed only after both OrderSysNo and OrganSysNo are in the map.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_DeleteOrganOrder)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean wechatInfoBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Same outcome handling as deleteOrderMerchant: 10026 plus a toast on a
                        // non-empty Msg, and a warning with the server message on other codes.
                        if (wechatInfoBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(wechatInfoBean.getContent());
                            String msg = jsonObject.getString("Msg");
                            if (!StringUtils.isEmpty(msg)) {
                                handler.sendEmptyMessage(10026);
                                Toasty.success(getActivity(), "" + msg).show();
                            } else {
                                Toasty.success(getActivity(), "" + msg).show();
                            }
                        } else {
                            Toasty.warning(getActivity(), "" + wechatInfoBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error only closes the wait dialog, so the caller gets no message and
                        // the list is left unchanged.
                        WaitDialog.dismiss();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });

    }
}
