/*
 * Defers a subclass's data loading until its view exists and it is shown to the user, and bundles
 * order actions that subclasses share: deleting and cancelling orders over HTTP, picking a cancel
 * reason, and choosing a date range. onCreateView asks the subclass for its root view and calls
 * initView. onActivityCreated and setUserVisibleHint each set a flag and then try lazyLoad, which
 * calls initData once both flags are true. Every cancel or delete request adds a sign over its
 * parameter map, shows a wait dialog when it starts and dismisses it on response or error. Results
 * go back through the caller's Handler: delete flows send 10026 and cancel flows send 10027. The
 * date-range dialog keeps timeType, startTime and endTime in fields that its picker callbacks
 * share, and hands the finished pair to a registered ITimeChoose.
 */
package io.dcloud.H591BDE87.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mall.DeductionCostBean;
import io.dcloud.H591BDE87.bean.mall.ReasonInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMerchantTimeChooseDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Subclasses must supply bindLayout, initView and initData, and may override onInvisible. The
 * order helpers below need an attached activity, because each of them calls getActivity() for
 * dialogs, toasts or the application context.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Fragment的View加载完毕的标记
     */
    private boolean isPrepared;

    /**
     * Fragment对用户可见的标记
     */
    protected boolean isVisible;

    /**
     * Set from getActivity() in onCreate and set back to null in onDetach, so subclasses can rely
     * on it only between those two callbacks.
     */
    public Context mContext;
    /**
     * Holds whatever bindLayout returned. It is assigned before initView runs, so initView can
     * look up child views through it.
     */
    protected View mRootView;
    public  boolean isBack = false;
    public boolean isLoadData = false;
    private OptionsPickerView pvCustomOptions;
    /**
     * The only picker field the code below uses. Every reason-picker method builds a new picker
     * and stores it here, replacing any picker built earlier.
     */
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvOptions;
    private String TAG = this.getClass().getName();     // log tag

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is captured once at creation. Later code that needs a context while the
        // fragment is detached will find null here.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view must exist before initView, because subclasses populate it there. The same
        // view is then handed back to the framework.
        mRootView = bindLayout(inflater);

        // Runs before onActivityCreated, so initView must not depend on data that initData loads.
        initView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // From this point the view hierarchy exists and data can be bound to it.
        super.onActivityCreated(savedInstanceState);

        // 视图已经准备完毕
        isPrepared = true;
        // Covers the case where the visible hint arrived before the view was ready: that earlier
        // lazyLoad call saw isPrepared false and did nothing, so this call performs the deferred
        // load.
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreate. In that case lazyLoad finds isPrepared still false
        // and skips loading, and onActivityCreated triggers it later.
        super.setUserVisibleHint(isVisibleToUser);

        // The hint is read back through getUserVisibleHint after super has stored it, not taken
        // from the parameter.
        if (getUserVisibleHint()) {
            isVisible = true;
            // isPrepared is never reset to false, so every later true hint after the view is ready
            // calls initData again. Subclasses should expect repeated loads on each return to
            // visibility.
            lazyLoad();
        } else {
            isVisible = false;
            // Called on every false hint, including hints that arrive before the view exists.
            // Overrides must therefore tolerate a null mRootView.
            onInvisible();
        }
    }

    @Override
    public void onDetach() {
        // The reference is dropped before super.onDetach(), so nothing in this class keeps the
        // activity after detachment.
        if (mContext != null) {
            mContext = null;
        }
        super.onDetach();

    }

    /**
     * fragment不可见
     */
    protected void onInvisible() {
    }

    /**
     * 创建并返回Fragment的根视图
     */
    public abstract View bindLayout(LayoutInflater inflater);

    /**
     * Called from onCreateView immediately after bindLayout, once per view creation.
     */
    public abstract void initView();

    private void lazyLoad() {
        // Both conditions are required: isVisible alone could fire before any views exist, and
        // isPrepared alone would load pages that are not being shown.
        if (isVisible && isPrepared) {
            initData();
        }
    }

    /**
     * 加载数据，在Fragment可见且视图准备完毕后调用
     */
    protected abstract void initData();

    /**
     * Cancels a mall order with a server-supplied reason code. Its only caller here is the picker
     * built in initNoLinkOptionsPicker, which passes the chosen reason's value as cancelType.
     */
    private void cancleOrderMall(String orderId, String cancelType, final Handler handler) {

        Map params2 = new HashMap<>();
        // Common request fields, built from the current timestamp, go in first. The order fields
        // follow, and the sign comes last so that it is computed over every other entry.
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params2.put("orderId", orderId);
        params2.put("cancelType", cancelType);
        // Any field put into params2 after this line would not be covered by the sign.
        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));

        // The same signed map is sent twice: once as request params, and once serialized to JSON
        // as the request body below.
        String json2 = JSON.toJSONString(params2);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);

        // The request is tagged with its URL, so anything that cancels requests by tag can find it
        // under that key.
        OkGo.<String>post(UrlUtils.API_CancelOrder_new).tag(UrlUtils.API_CancelOrder_new)//
                .params(params2)//
                .upRequestBody(body2)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        // A status of "OK" shows the success tip and tells the caller through
                        // message 10027. Any other status shows the server's message text in a
                        // dialog and sends nothing to the handler.
                        if (api3.getStatus().equals("OK")) {
                            TipDialog.show(getActivity(), "取消成功", 2);
                            handler.sendEmptyMessage(10027);
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {

                        // On a network error the wait dialog closes, but no message reaches the
                        // user or the handler.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts and is closed by both
                        // onSuccess and onError.
                        WaitDialog.show(getActivity(), "删除中");
                    }

                });

    }

    /**
     * Hides a mall order for the given customer through the newer JSON endpoint, signed the same
     * way as cancleOrderMall. On an "OK" status the caller's handler receives 10026.
     */
    public void deleteOrderMall(String OrderSysNo, String customerSysNo, final Handler handler) {

        Map params2 = new HashMap<>();
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params2.put("orderId", OrderSysNo);
        params2.put("customerCode", customerSysNo);
        // The sign is added after orderId and customerCode, so it covers both of them as well as
        // the common fields.
        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));

        String json2 = JSON.toJSONString(params2);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);

        OkGo.<String>post(UrlUtils.API_hideOrder_new).tag(UrlUtils.API_hideOrder_new)//
                .params(params2)//
                .upRequestBody(body2)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        // Only an "OK" status reaches the handler. Otherwise the server's message
                        // is shown and the list is left unchanged.
                        if (api3.getStatus().equals("OK")) {
                            TipDialog.show(getActivity(), "删除成功", 2);
                            handler.sendEmptyMessage(10026);
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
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
                        WaitDialog.show(getActivity(), "删除中");
                    }

                });

    }

    /**
     * Deletes an order through the older GET endpoint. This endpoint uses capitalised keys and a
     * sign from SingUtils, which needs the application context, where the JSON endpoints use
     * ApiSign with a key string.
     */
    public void deleteOrder(String OrderSysNo, String customerSysNo, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", OrderSysNo);
        params.put("CustomerSysNo", customerSysNo);//客服
        // getActivity() must be non-null when this method is called, because the application
        // context is needed to build the sign.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_DeleteOrder)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {

                        String json = responseNet.body();
                        WaitDialog.dismiss();
                        // The response is a wrapper: getResult() carries a numeric code and
                        // message, and getContent() is a JSON string that is parsed a second time
                        // for its Msg field.
                        NetWorkApiBean data = JSON.parseObject(responseNet.body(), NetWorkApiBean.class);
                        int code = data.getResult().getCode();
                        String content = data.getContent();
                        // Only code 1001 leads to reading Msg. Any other code shows the result
                        // message as a warning toast.
                        if (code == 1001) {
                            JSONObject map = JSONObject.parseObject(content);
                            String Msg = map.getString("Msg");
                            if (!StringUtils.isEmpty(Msg)) {
                                // A non-empty Msg in the content tells the caller through 10026.
                                // The toast is reached only when Msg is empty.
                                handler.sendEmptyMessage(10026);
                            } else
                                Toasty.success(getActivity(), "" + Msg).show();
                        } else {
                            Toasty.warning(getActivity(), "" + data.getResult().getMsg()).show();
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
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });
    }

    /**
     * Fetches the cancel reasons from the server, then shows them in a single-column picker;
     * picking a row cancels the order through cancleOrderMall. The order number and handler are
     * captured for use in the picker callback.
     */
    public void initNoLinkOptionsPicker(final String OrderSysNo, final Handler handler) {
        OkGo.<String>get(UrlUtils.API_ORDER_GET_REASON).tag(UrlUtils.API_ORDER_GET_REASON)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        // The reasons arrive as a JSON array string inside the message field of a
                        // status wrapper, so the status is checked first and the message is
                        // decoded afterwards.
                        if (api3.getStatus().equals("OK")) {
                            // An "OK" status with an empty message is treated as a server fault
                            // and shown in a dialog, and no picker appears.
                            if (!StringUtils.isEmpty(api3.getMessage())) {
                                List<ReasonInfoBean> data = JSONObject.parseObject(api3.getMessage(), new TypeReference<List<ReasonInfoBean>>() {
                                });
                                final ArrayList mReasonStrListMenuShow = new ArrayList();
                                final LinkedHashMap reasonMap = new LinkedHashMap();

                                // Entries that are null, or that lack either text or value, are
                                // left out of the picker list. reasonMap stores each value under
                                // its position i in the server list.
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        ReasonInfoBean reasonInfoBean = data.get(i);
                                        if (reasonInfoBean != null) {
                                            String text = reasonInfoBean.getText();
                                            String value = reasonInfoBean.getValue();
                                            if (!StringUtils.isEmpty(text) && !StringUtils.isEmpty(value)) {
                                                mReasonStrListMenuShow.add(text);
                                                reasonMap.put(i, value);
                                            }

                                        }
                                    }
                                }

                                // The picker is built even when no reason survived the filter. In
                                // that case it shows an empty column, and the size check in the
                                // callback stops any cancel request.
                                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        //返回的分别是三个级别的选中位置
                                        if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                                            String tx = (String) mReasonStrListMenuShow.get(options1);
                                            SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
                                            // The cancel request is sent only when the
                                            // application's imdata holds a user message bean.
                                            // Otherwise picking a reason does nothing.
                                            if (imdata.imdata.getUserMessAgeBean() != null) {
                                                // The value stored under options1 in reasonMap
                                                // becomes the cancelType sent to the server.
                                                cancleOrderMall(OrderSysNo, (String) reasonMap.get(options1), handler);

                                            }
                                        }


                                    }
                                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                                    }
                                })

                                        .build();


                                //不联动选择器，只用一列
                                pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
                                // The first row is preselected, so confirming without scrolling
                                // picks the first reason.
                                pvNoLinkOptions.setSelectOptions(0, 0, 0);
                                pvNoLinkOptions.show();
                            } else {
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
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
                        WaitDialog.show(getActivity(), "请求中");
                    }
                });


    }

    /**
     * Entry point for cancelling a mall order. It simply starts the reason fetch, and the cancel
     * request follows once the user picks a reason.
     */
    public void cancleOrderDialog(final String OrderSysNo, final Handler handler) {
        initNoLinkOptionsPicker(OrderSysNo, handler);
    }

    /**
     * Cancels a merchant order through the older GET endpoint. customerSysNo is sent as both
     * CustomerSysNo and CancelUserSysNo, so the same number serves as the customer and as the
     * operator.
     */
    private void cancleOrderMerchant(String OrderSysNo, String cancelType, String customerSysNo, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", OrderSysNo);
        params.put("CancelReason", cancelType);
        params.put("CustomerSysNo", customerSysNo);//客服
        params.put("CancelUserSysNo", customerSysNo);//操作人
        // The sign is taken after all four order fields are present, using the same SingUtils
        // scheme as deleteOrder.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CancelOrder)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {

                        WaitDialog.dismiss();
                        NetWorkApiBean data = JSON.parseObject(responseNet.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = data.getResult();
                        int code = result.getCode();
                        String content = data.getContent();
                        if (code == 1001) {
                            JSONObject map = JSONObject.parseObject(content);
                            String Msg = map.getString("Msg");
                            // With code 1001 and a non-empty Msg, the handler receives 10027
                            // before the toast shows Msg.
                            if (!StringUtils.isEmpty(Msg)) {

                                handler.sendEmptyMessage(10027);
                                Toasty.success(getActivity(), "" + Msg).show();
                            } else
                                Toasty.success(getActivity(), "" + Msg).show();
                        } else {
                            Toasty.success(getActivity(), "" + result.getMsg()).show();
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
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });
    }

    /**
     * 取消订单 机构
     */
    private void cancelOrderMechanismBM(String OrderSysNo, String cancelType, String customerSysNo, final Handler handler) {

        // Institution variant of cancleOrderMerchant. It sends the same fields to the same
        // API_CancelOrder endpoint and uses the same 1001/Msg handling; only the wait text and the
        // warning toast used for a non-1001 code differ.
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", OrderSysNo);
        params.put("CancelReason", cancelType);
        params.put("CustomerSysNo", customerSysNo);//客服
        params.put("CancelUserSysNo", customerSysNo);//操作人
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_CancelOrder)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {

                        String json = responseNet.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean data = JSON.parseObject(responseNet.body(), NetWorkApiBean.class);
                        int code = data.getResult().getCode();
                        String content = data.getContent();
                        if (code == 1001) {
                            JSONObject map = JSONObject.parseObject(content);
                            String Msg = map.getString("Msg");
                            if (!StringUtils.isEmpty(Msg)) {
                                // As in the merchant path, only a non-empty Msg under code 1001
                                // reaches the caller, through 10027.
                                handler.sendEmptyMessage(10027);
                                Toasty.success(getActivity(), "" + Msg).show();
                            } else
                                Toasty.success(getActivity(), "" + Msg).show();
                        } else {
                            Toasty.warning(getActivity(), "" + data.getResult().getMsg()).show();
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
                        WaitDialog.show(getActivity(), "取消中");
                    }
                });


    }

    /**
     * Deletes a store order through API_DeleteOrder_MINI, keyed by StoreSysNo rather than a
     * customer number. A non-empty Msg under code 1001 sends 10026.
     */
    public void deleteOrderMerchant(String OrderSysNo, String storeSysNo, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", OrderSysNo);
        params.put("StoreSysNo", storeSysNo);
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_DeleteOrder_MINI)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {

                        String json = responseNet.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean data = JSON.parseObject(responseNet.body(), NetWorkApiBean.class);
                        // The result block is read once and reused both for the code check and for
                        // the warning text below.
                        NetWorkApiBean.ResultBean result = data.getResult();
                        int code = result.getCode();
                        String content = data.getContent();
                        if (code == 1001) {
                            JSONObject map = JSONObject.parseObject(content);
                            String Msg = map.getString("Msg");
                            if (!StringUtils.isEmpty(Msg)) {
                                handler.sendEmptyMessage(10026);
                                Toasty.success(getActivity(), "" + Msg).show();
                            } else
                                Toasty.success(getActivity(), "" + Msg).show();
                        } else {
                            Toasty.warning(getActivity(), "" + result.getMsg()).show();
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
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });

    }

    /**
     * 机构删除订单
     *
     * @param OrderSysNo
     * @param handler
     */
    public void deleteOrderMechanismBM(String OrderSysNo, final Handler handler) {
        Map params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // The institution number comes from the mechanism info held by the application, not from
        // the caller.
        SwapSpaceApplication mechanismInfo = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Starts as an empty string and stays that way when no mechanism info exists or its number
        // is null, so the params and the sign never receive a null OrganSysNo.
        String OrganSysNo = "";
        MechanismLoginReturnBean mechanism = (MechanismLoginReturnBean) mechanismInfo.getMechanismInfo();
        if (mechanism != null) {
            OrganSysNo = mechanism.getOrganSysNo();
            OrganSysNo = OrganSysNo == null ? "" : OrganSysNo;
        }
        params.put("OrderSysNo", OrderSysNo);
        params.put("OrganSysNo", OrganSysNo);
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        // The request goes to the institution delete endpoint, and under code 1001 a non-empty Msg
        // sends 10026 to the handler.
        OkGo.<String>get(UrlUtils.API_DeleteOrganOrder)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {

                        String json = responseNet.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean data = JSON.parseObject(responseNet.body(), NetWorkApiBean.class);
                        int code = data.getResult().getCode();
                        String content = data.getContent();
                        if (code == 1001) {
                            JSONObject map = JSONObject.parseObject(content);
                            String Msg = map.getString("Msg");
                            if (!StringUtils.isEmpty(Msg)) {
                                handler.sendEmptyMessage(10026);
                                Toasty.success(getActivity(), "" + Msg).show();
                            } else
                                Toasty.success(getActivity(), "" + Msg).show();
                        } else {
                            Toasty.warning(getActivity(), "" + data.getResult().getMsg()).show();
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
                        WaitDialog.show(getActivity(), "删除中");
                    }
                });

    }

    /**
     * Shows a fixed list of four cancel reasons, so no server call is needed before the picker
     * appears. Picking a row cancels the order through cancleOrderMerchant.
     */
    public void cancleOrderDialogMerchant(final String OrderSysNo, final Handler handler) {
        final ArrayList mReasonStrListMenuShow = new ArrayList();
        final LinkedHashMap reasonMap = new LinkedHashMap();
        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");
        // Picker rows map to reason codes by position. For example, choosing the third row gives
        // options1 = 2, so reasonMap.get(2) = "4" is sent as CancelReason.
        reasonMap.put(0, "1");
        reasonMap.put(1, "3");
        reasonMap.put(2, "4");
        reasonMap.put(3, "6");
        //条件选择器
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
                    // The customer number comes from the application's JsonBean. If that bean is
                    // missing, picking a reason sends nothing.
                    JsonBean jsonBean = imdata.getJsonBean();
                    if (jsonBean != null) {
                        // Prefixing with "" turns getStorePurchase_Customer() into a string,
                        // whatever its type.
                        cancleOrderMerchant(OrderSysNo, (String) reasonMap.get(options1), "" + jsonBean.getCommon().getStorePurchase_Customer(), handler);

                    }
                }


            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        })

                .build();


        //不联动选择器，只用一列
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    /**
     * Same four reasons and codes as the merchant dialog, but the customer number is supplied by
     * the caller and no application state is checked before cancelling.
     */
    public void cancleOrderDialogMechanismBM(final String OrderSysNo, final String storePurchaseCustomer, final Handler handler) {
        final ArrayList mReasonStrListMenuShow = new ArrayList();
        final LinkedHashMap reasonMap = new LinkedHashMap();
        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");
        reasonMap.put(0, "1");
        reasonMap.put(1, "3");
        reasonMap.put(2, "4");
        reasonMap.put(3, "6");
        //条件选择器
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    // The selected row's code and the caller's customer number go straight to
                    // cancelOrderMechanismBM.
                    cancelOrderMechanismBM(OrderSysNo, (String) reasonMap.get(options1), storePurchaseCustomer, handler);
                }


            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        })

                .build();


        //不联动选择器，只用一列
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    /**
     * 取消积分商城订单
     *
     * @param orderIds
     * @param orderGroupId
     * @param handler
     */
    public void cancleOrderGetRefuseMoeny(final String orderIds, final long orderGroupId, final Handler handler) {
        // First step of cancelling items from a points-mall order group. It asks the server what
        // cancelling will cost before showing any reason list. The params are not signed and use
        // an Object map, because orderGroupId is a long.
        Map<String, Object> params = new HashMap<>();
        params.put("orderGroupId", orderGroupId);//订单号
        params.put("orderIds", orderIds);
        // paramsObject is used here instead of params, because the map holds a non-string value.
        OkGo.<String>get(UrlUtils.API_ORDER_getDeductionCost).tag(UrlUtils.API_ORDER_getDeductionCost)//
                .paramsObject(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(api3.getMessage())) {
                                // The message field carries a DeductionCostBean in JSON. Its fee
                                // and bean amounts decide whether the user must confirm before the
                                // reason step.
                                DeductionCostBean data = JSONObject.parseObject(api3.getMessage(), new TypeReference<DeductionCostBean>() {
                                });
                                // A null cost object ends the flow silently once the wait dialog
                                // has closed.
                                if (data != null) {
                                    // A positive expressFee means the user must tap "继续" in the
                                    // confirmation before the reason picker loads. The other
                                    // button only closes the dialog.
                                    if (data.getExpressFee() > 0) {
                                        SelectDialog.show(getActivity(), "", "\n取消该商品后，此订单金额将不满足包邮金额，需扣除运费" + data.getExpressFee() + "元", "继续",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        cancleOrderMallReason(orderIds, orderGroupId, data, handler);
                                                    }
                                                }, "取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });
                                    } else {
                                        // Reached only when expressFee is zero or less. A positive
                                        // expressBean also needs confirmation; with both amounts
                                        // at zero or below, the flow goes directly to the reason
                                        // step.
                                        if (data.getExpressBean() > 0) {
                                            SelectDialog.show(getActivity(), "", "\n取消该商品后，此订单金额将不满足包邮金额，需扣除运费" + data.getExpressFee() + "元", "继续",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            cancleOrderMallReason(orderIds, orderGroupId, data, handler);

                                                        }
                                                    }, "取消",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    });
                                        } else
                                            cancleOrderMallReason(orderIds, orderGroupId, data, handler);
                                    }

                                }


                            } else {
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        }  else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);
                        WaitDialog.dismiss();
                        // Unlike the other requests here, a network error on this call also shows
                        // a message to the user.
                        MessageDialog.show(getActivity(), "", "\n网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 显示取消原因
     *
     * @param orderIds
     * @param orderGroupId
     * @param data
     */
    private void cancleOrderMallReason(final String orderIds, final long orderGroupId, final DeductionCostBean data, final Handler handler) {
        // Second step of the points-mall cancel: it fetches the server's reasons and shows them in
        // a picker. The cost data from step one rides along to the final request.
        OkGo.<String>get(UrlUtils.API_ORDER_GET_REASON).tag(UrlUtils.API_ORDER_GET_REASON)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(api3.getMessage())) {
                                List<ReasonInfoBean> reasonList = JSONObject.parseObject(api3.getMessage(), new TypeReference<List<ReasonInfoBean>>() {
                                });
                                final ArrayList mReasonStrListMenuShow = new ArrayList();
                                final LinkedHashMap reasonMap = new LinkedHashMap();

                                // Uses the same filter as initNoLinkOptionsPicker: entries without
                                // both text and value are skipped, and values are keyed by their
                                // index in the server list.
                                if (reasonList != null && reasonList.size() > 0) {
                                    for (int i = 0; i < reasonList.size(); i++) {
                                        ReasonInfoBean reasonInfoBean = reasonList.get(i);
                                        if (reasonInfoBean != null) {
                                            String text = reasonInfoBean.getText();
                                            String value = reasonInfoBean.getValue();
                                            if (!StringUtils.isEmpty(text) && !StringUtils.isEmpty(value)) {
                                                mReasonStrListMenuShow.add(text);
                                                reasonMap.put(i, value);
                                            }

                                        }
                                    }
                                }

                                pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        //返回的分别是三个级别的选中位置
                                        if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                                            String tx = (String) mReasonStrListMenuShow.get(options1);
                                            SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
                                            if (imdata.imdata.getUserMessAgeBean() != null) {
                                                // The picked reason code and the four amounts from
                                                // the DeductionCostBean are passed to the
                                                // eight-argument cancleOrderMall, which posts them
                                                // together.
                                                cancleOrderMall(orderIds, (String) reasonMap.get(options1), orderGroupId, data.getExpressFee(), data.getExpressBean(), data.getRefundAmount(), data.getRefundConverBean(), handler);
                                            }
                                        }


                                    }
                                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                                    }
                                })

                                        .build();


                                //不联动选择器，只用一列
                                pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
                                pvNoLinkOptions.setSelectOptions(0, 0, 0);
                                pvNoLinkOptions.show();
                            } else {
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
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
                        WaitDialog.show(getActivity(), "请求中");
                    }
                });


    }

    /**
     * 取消积分订单
     *
     * @param orderIds
     * @param cancelType
     * @param orderGroupId
     * @param expressFee
     * @param expressBean
     * @param handler
     */
    private void cancleOrderMall(String orderIds, String cancelType, final long orderGroupId, double expressFee, double expressBean, double refundAmount, double refundConverBean, final Handler handler) {

        // Final step of the points-mall cancel. Unlike the three-argument overload, it adds no
        // common CommanParameter fields, and it signs with getSignObject because the map holds
        // longs and doubles.
        Map<String, Object> params2 = new HashMap<>();


        params2.put("orderIds", orderIds);
        params2.put("cancelType", cancelType);
        params2.put("orderGroupId", orderGroupId);
        params2.put("expressFee", expressFee);
        params2.put("expressBean", expressBean);
        params2.put("refundAmount", refundAmount);
        params2.put("refundConverBean", refundConverBean);
        // The sign is computed after all seven business fields are present, so it covers every
        // amount sent.
        params2.put("sign", ApiSign.getSignObject(params2, "YOUR_SIGN_KEY"));

        String json2 = JSON.toJSONString(params2);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);

        // The JSON body is built from the same map that carries the sign.
        OkGo.<String>post(UrlUtils.API_CancelOrder_new).tag(UrlUtils.API_CancelOrder_new)//
                .paramsObject(params2)//
                .upRequestBody(body2)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            SwapSpaceApplication imdata = (SwapSpaceApplication) getActivity().getApplicationContext();
                            // Stores 2 as the member-info update flag on the application, so other
                            // screens that read this flag can see that the member data has
                            // changed.
                            imdata.setMenberUserInfoIsUpdate(2);
                            TipDialog.show(getActivity(), "取消成功", 2);
                            // The handler receives 10027 about 800 ms after the success tip
                            // appears, not at once.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(10027);
                                }
                            }, 800);
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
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
                        WaitDialog.show(getActivity(), "删除中");
                    }

                });

    }

    /**
     * Receives the chosen start and end strings. The dialog's confirm button reports and closes
     * only when this listener is set.
     */
    ITimeChoose iTimeChoose = null;
    /**
     * Records which field the next picker result fills: 1 for the start time and 2 for the end
     * time. It is set by the click handlers before each picker opens.
     */
    int timeType = 1;
    /**
     * startTime and endTime are fields, not locals, so values chosen earlier persist across dialog
     * openings and are shared by both dialog variants.
     */
    String startTime = null;
    String endTime = null;
    /**
     * The dialog currently on screen. It is hidden while a picker is open, shown again when a date
     * is picked, and dismissed on confirm or when the view is destroyed.
     */
    ShowMerchantTimeChooseDialog showQrDialog2 = null;
    // 构造实例化 Builder 类对象
    ShowMerchantTimeChooseDialog.Builder mShowQrDialogBuilder2;

    /**
     * Callback through which the date-range dialog reports its result. Both strings are guaranteed
     * non-empty when it is called.
     */
    public interface ITimeChoose {
        public void timeChoose(String startTime, String endTime);
    }

    public void setTimeSelectListener(ITimeChoose iTimeChoose) {
        this.iTimeChoose = iTimeChoose;
    }

    /**
     * Opens the day-level range dialog. Each of its two labels opens showTimeDialog for one end of
     * the range, and the confirm button reports the pair.
     */
    public void showTimeChooseDialog() {
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(getActivity(), 2);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // A missing start time is reported before the end time, and either gap returns
                // early with the dialog left open.
                if (StringUtils.isEmpty(startTime)) {
                    Toasty.warning(getActivity(), "请选择开始时间").show();
                    return;
                } else if (StringUtils.isEmpty(endTime)) {
                    Toasty.warning(getActivity(), "请选择结束时间").show();
                    return;
                }
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    // Without a registered listener, tapping confirm neither reports nor closes
                    // the dialog.
                    if (iTimeChoose != null) {
                        iTimeChoose.timeChoose(startTime, endTime);
                        showQrDialog2.dismiss();
                    }
                }

            }
        });


        // The dialog must be created before the label listeners below, because they refer to
        // showQrDialog2.
        showQrDialog2 = mShowQrDialogBuilder2.create();
        mShowQrDialogBuilder2.getMsg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened first and then the dialog is hidden rather than dismissed,
                // so the same instance can be shown again with its labels intact when a date is
                // picked.
                timeType = 1;
                showTimeDialog();
                showQrDialog2.hide();


            }
        });
        mShowQrDialogBuilder2.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 2;
                showTimeDialog();
                showQrDialog2.hide();
            }
        });
        showQrDialog2.show();
    }

    /**
     * Opens a day-level date picker. The picked date is formatted as yyyy-MM-dd and written into
     * the field selected by timeType.
     */
    private void showTimeDialog() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // endDate is left at the current moment, so the picker's range stops at today and future
        // dates cannot be chosen.
        Calendar endDate = Calendar.getInstance();

        // Only the lower bound of the range is set explicitly. The upper bound stays at the time
        // this method runs.
        startDate.set(1900, 1, 1);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Writes the start or the end value depending on timeType, then shows the hidden
                // dialog again with that label updated.
                if (timeType == 1) {
                    startTime = simpleDateFormat.format(date.getTime());
                    if (!StringUtils.isEmpty(startTime)) {
                        showQrDialog2.show();
                        mShowQrDialogBuilder2.getMsg1().setText(startTime);
                    }


                } else if (timeType == 2) {
                    endTime = simpleDateFormat.format(date.getTime());
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg2().setText(endTime);

                }
            }
        })
                .setDate(selectedDate)//注：如果不设置范围，则使用默认时间1900-2100年
                .setRangDate(startDate, endDate)//要在setRangDate后才有效果
                .isCenterLabel(true)
                .build();
        pvTime.show();

    }

    /**
     * Month-level copy of showTimeChooseDialog, with the same validation and listener rules. Its
     * labels open showTimeDialog2, so both values come out as yyyy-MM.
     */
    public void showTimeChooseDialog2() {
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(getActivity(), 2);
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (StringUtils.isEmpty(startTime)) {
                    Toasty.warning(getActivity(), "请选择开始时间").show();
                    return;
                } else if (StringUtils.isEmpty(endTime)) {
                    Toasty.warning(getActivity(), "请选择结束时间").show();
                    return;
                }
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    if (iTimeChoose != null) {
                        iTimeChoose.timeChoose(startTime, endTime);
                        showQrDialog2.dismiss();
                    }
                }
            }
        });


        showQrDialog2 = mShowQrDialogBuilder2.create();

        mShowQrDialogBuilder2.getMsg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                // Opens the month picker instead of the day picker. Everything else matches the
                // day-level handler.
                showTimeDialog2();
                showQrDialog2.hide();

            }
        });


        mShowQrDialogBuilder2.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 2;
                showTimeDialog2();
                showQrDialog2.hide();
            }
        });
        showQrDialog2.show();

    }

    /**
     * Month-only version of showTimeDialog. setType shows only the year and month columns, and the
     * result is formatted as yyyy-MM.
     */
    private void showTimeDialog2() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(1900, 1, 1);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Because startTime and endTime are shared with the day dialog, a value left over
                // from one variant can appear in the other until it is picked again.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                if (timeType == 1) {
                    startTime = simpleDateFormat.format(date.getTime());
                    if (!StringUtils.isEmpty(startTime)) {
                        showQrDialog2.show();
                        mShowQrDialogBuilder2.getMsg1().setText(startTime);
                    }


                } else if (timeType == 2) {
                    endTime = simpleDateFormat.format(date.getTime());
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg2().setText(endTime);

                }
            }
        })
                .setDate(selectedDate)//注：如果不设置范围，则使用默认时间1900-2100年
                .setRangDate(startDate, endDate)//要在setRangDate后才有效果
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .isCenterLabel(true)
                .build();
        pvTime.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes and drops the range dialog along with the view, so it does not outlive the
        // fragment's view. A later call builds a new one.
        if (showQrDialog2 != null) {
            showQrDialog2.dismiss();
            showQrDialog2 = null;
        }
    }

    ///////////////////////////////////取消电子商品取消方法////////////////////////////////////////////////////////////

    public void cancleVirtualOrder(String orderCode, final Handler handler) {

        // Cancels a virtual (electronic) order by its order code through the JSON endpoint, signed
        // over the common fields and orderCode.
        Map params2 = new HashMap<>();
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params2.put("orderCode", orderCode);

        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));

        String json2 = JSON.toJSONString(params2);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);

        OkGo.<String>post(UrlUtils.API_virOrder_cancelOrder).tag(UrlUtils.API_virOrder_cancelOrder)//
                .params(params2)//
                .upRequestBody(body2)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            // The handler receives 10027 only after the user taps the confirm
                            // button in the success dialog, not when the response arrives.
                            MessageDialog.show(getActivity(), "", "\n取消成功", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            handler.sendEmptyMessage(10027);
                                        }
                                    });
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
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
                        WaitDialog.show(getActivity(), "删除中");
                    }

                });

    }

    /**
     * Deletes a virtual order through the newer JSON endpoint, using the same sign scheme as
     * cancleVirtualOrder.
     */
    public void deleteVirtualOrderMall(String orderCode, final Handler handler) {

        Map params2 = new HashMap<>();
        params2.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params2.put("orderCode", orderCode);

        params2.put("sign", ApiSign.getSign(params2, "YOUR_SIGN_KEY"));

        String json2 = JSON.toJSONString(params2);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2);

        OkGo.<String>post(UrlUtils.API_virOrder_delete_new).tag(UrlUtils.API_virOrder_delete_new)//
                .params(params2)//
                .upRequestBody(body2)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> responseNet) {
                        WaitDialog.dismiss();
                        NetJavaApi3 api3 = JSON.parseObject(responseNet.body(), NetJavaApi3.class);
                        if (api3.getStatus().equals("OK")) {
                            TipDialog.show(getActivity(), "删除成功", 2);
                            // As in the points-mall cancel, the handler receives 10026 about 800
                            // ms after the success tip appears.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(10026);
                                }
                            }, 800);
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + api3.getMessage());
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
                        WaitDialog.show(getActivity(), "删除中");
                    }

                });

    }

    /**
     * Returns the current year and month, with a four-digit year followed by 年 and a two-digit
     * month followed by 月, in the device's default time zone.
     */
    public String getSysTimeyymmdd2() {
        Date date = new Date();//当前时间
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
        String sdfTime = sdf1.format(date);
        return sdfTime;
    }

    /**
     * Returns the current date in yyyy-MM-dd form, which is the same pattern the day picker writes
     * into startTime and endTime.
     */
    public String getSysTimeyy_mm_dd() {
        Date date = new Date();//当前时间
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String sdfTime = sdf1.format(date);
        return sdfTime;
    }

    /**
     * Compares dotted numeric version strings and returns 1, -1 or 0. For example, "1.10" against
     * "1.9" stops at index 1 with diff 10 - 9 = 1 and returns 1. A part that is not a number
     * throws NumberFormatException.
     */
    public int compareVersion(String version1, String version2) {
        // Equal strings return 0 without parsing. Strings that differ can still compare as 0, such
        // as "1.01" and "1.1", because each part is compared as a number.
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        // Parts are compared pairwise only up to the shorter length. Any extra parts are examined
        // afterwards.
        int length = Math.min(version1Array.length, version2Array.length);
        int diff = 0;

        int i;
        // When the loop runs to the end, i equals length. It stops early at the first part that
        // differs, leaving diff non-zero.
        for (i = 0; i < length; ++i) {
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        if (diff == 0) {
            for (int j = i; j < version1Array.length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }

            for (int j = i; j < version2Array.length; j++) {
                if (Integer.parseInt(version2Array[j]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // Only the sign of diff is returned, not its size.
            return diff > 0 ? 1 : -1;
        }
    }
}
