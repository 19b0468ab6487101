/*
 * Fragment base that adds a lazy-load hook and two signed network calls. onCreateView builds the
 * view and its events, then a flag makes onLazyLoad run once per created view: either right away
 * if the fragment is already visible, or on the first later setUserVisibleHint(true).
 * onDestroyView clears the flag. deleteOrderInfo and lowerFrameGoods each merge the common
 * parameters for the current time with the dot user number and an item number, then add a sign
 * computed over that map. Each sends a GET through OkGo, shows a WaitDialog while the request
 * runs, and on success reports to the caller's Handler with an empty message.
 */
package io.dcloud.H591BDE87.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.SetPayPwdBean;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: New Fragment
 */
public abstract class Base2Fragment extends BaseFragment {

    /**
     * Uses BaseFragment's simple name, not this class's, so these log lines read as BaseFragment.
     */
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * True only between view creation and the first moment the fragment is visible; this flag is
     * what limits onLazyLoad to one run per created view.
     */
    private boolean isFirstLoad = false;    //是否第一次加载

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view returned by initView is the one the fragment shows; initEvent runs after it, so
        // it can use views built there.
        View view = initView(inflater, container);
        initEvent();
        // 标记第一次加载
        isFirstLoad = true;
        // 注：调用 setUserVisibleHint 可能比 onCreateView 早,如果在 setUserVisibleHint 里处理会空指针
        if (getUserVisibleHint()) {
                Log.e(TAG, "onCreateView:  ------------- 可见 -------------- ");
                // If the fragment is already visible when its view is created, onLazyLoad is
                // called here and the flag is cleared.
                onLazyLoad();
                isFirstLoad = false;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a visibility hint that arrives while no view exists cannot trigger
        // onLazyLoad; the next onCreateView sets the flag again.
        isFirstLoad = false;
    }

    /**
     * 视图创建后首次变为可见时触发懒加载
     * <p>
     * setUserVisibleHint()
     * 该方法会早于onCreateView
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace: a hint of true before the view exists finds the flag false and does nothing, then
        // onCreateView sees getUserVisibleHint true, loads and clears. If the hint is false at
        // creation, the flag stays true until the first true hint here, which loads once.
        if (isFirstLoad && isVisibleToUser) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }


    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initEvent();

    public abstract void onLazyLoad();

    /**
     * 删除订单
     */
    public void deleteOrderInfo(String orderSysNo, final Handler handler) {
        Map<String, String> data = new HashMap<>();
        // The common parameters are keyed to the current second. The sign is computed over every
        // field put before it, so a field added after the sign would not be covered by it.
        data.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        data.put("CustomerSysNo", "" + getDotNumber());
        data.put("OrderSysNo", orderSysNo);

        String currentsign = SingUtils.getSing(data, getActivity().getApplicationContext());
        data.put("sign", currentsign);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_DELET_EORDER)
                .params(data);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                // Closed before parsing, so the dialog opened in onStart closes whatever the body
                // holds.
                WaitDialog.dismiss();

                NetWorkApiBean resultInfo = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultCode = resultInfo.getResult();
                // Only result code 1001 reads the content; any other code shows the server's own
                // message.
                if (resultCode.getCode() == 1001) {
                    String contentStr = resultInfo.getContent();
                    // The content is itself a JSON string and is parsed a second time to reach its
                    // Msg field.
                    JSONObject jsonObject = JSONObject.parseObject(contentStr);

                    String delteStr = jsonObject.getString("Msg");
                    // Message 10035 goes to the caller's Handler before the toast, whatever Msg
                    // holds.
                    handler.sendEmptyMessage(10035);

                    if (!StringUtils.isEmpty(delteStr)) {
                        Toasty.warning(getActivity(), "" + delteStr).show();
                    } else {
                        Toasty.warning(getActivity(), "" + delteStr).show();
                    }
                } else {
                    Toasty.warning(getActivity(), "" + resultCode.getMsg()).show();
                }

            }

            // Only closes the dialog; no message is sent to the Handler, so the caller hears
            // nothing when the request fails.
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
                // Opened when the request starts and closed in onSuccess or onError.
                WaitDialog.show(getActivity(), "删除中");
            }

        });
    }

    /**
     * 下架商品
     */
    public void lowerFrameGoods(String productSysNo, final Handler handler) {
        // Follows the same pattern as deleteOrderInfo, but the user number goes under CustomerID
        // and Type is fixed at 1.
        Map<String, String> data = new HashMap<>();
        data.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        data.put("CustomerID", "" + getDotNumber());
        data.put("ProductSysNo", productSysNo);
        data.put("Type", "1");
        String currentsign = SingUtils.getSing(data, getActivity().getApplicationContext());
        data.put("sign", currentsign);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_UpdateWdProductStatus)
                .params(data);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.e(TAG, "onSuccess: 网点商品下架返回的信息 = " + result);
                WaitDialog.dismiss();
                // Returns after the dialog is closed if the fragment is no longer attached,
                // because the steps below need an Activity for the toasts and the Application.
                if (getActivity() == null) {
                    return;
                }

                NetWorkApiBean resultInfo = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultCode = resultInfo.getResult();

                if (resultCode.getCode() == 1001) {
                    String contentStr = resultInfo.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(contentStr);
                    // The content's Result field is a further JSON string holding an object with a
                    // success flag, read as a SetPayPwdBean.
                    String resultStr = jsonObject.getString("Result");
                    if (!StringUtils.isEmpty(resultStr)) {
                        SetPayPwdBean setPayPwdBean = JSONObject.parseObject(resultStr, new TypeReference<SetPayPwdBean>() {
                        });
                        if (setPayPwdBean != null) {
                            // On success the code shows a toast, sends message 10034 to the
                            // Handler, then sets the application's dot commodity management update
                            // value to 2; every other outcome only shows a failure or warning
                            // toast.
                            if (setPayPwdBean.success) {
                                Toasty.success(getActivity(), "下架成功").show();
                                handler.sendEmptyMessage(10034);
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                                swapSpaceApplication.setDotCommodityManagementUpdate(2);
                            } else {
                                Toasty.error(getActivity(), "下架失败").show();
                            }
                        } else {
                            Toasty.warning(getActivity(), "下架失败").show();
                        }
                    } else {
                        Toasty.warning(getActivity(), "下架失败").show();
                    }
                } else {
                    Toasty.warning(getActivity(), "" + resultCode.getMsg()).show();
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
     * Same lookup as BaseFragment.getDotNumber: the user number of the application's
     * DotUserInfoBean as text, or an empty string when that bean is null.
     */
    @Override
    public String getDotNumber() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (swapSpaceApplication != null) {
            DotUserInfoBean loginReturnBean = swapSpaceApplication.getDotUserInfoBean();
            if (loginReturnBean != null) {
                return "" + loginReturnBean.getUserSysNo();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

}
