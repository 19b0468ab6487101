/*
 * Shows a merchant's home screen: the store balance, up to three store notices, and buttons that
 * open the collect, receivables, recharge, gift, report and notice screens. Each load reads the
 * store number from the application's login bean and sends a signed GET request through OkGo.
 * Parsed results go into the bound views and also back into the application object, which holds
 * state shared across screens. A store-info reply with a zero balance chains a recharge check, and
 * that check builds the recharge dialog and sets the flags that onResume reads to show it again.
 * Pulling to refresh, resuming, and a matching result from the gift screen all rerun the
 * store-info and notice loads.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.NoticeBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.interfaces.IFragmentCallBack;
import com.seldenix.space.zh.ui.login.merchant.LoginMerchantActivity;
import com.seldenix.space.zh.ui.merchant.ReportFormActivity;
import com.seldenix.space.zh.ui.merchant.receivables.CollectBeansActivity;
import com.seldenix.space.zh.ui.merchant.receivables.ReceivablesActivity;
import com.seldenix.space.zh.ui.notice.NoticeBigMerchantActivity;
import com.seldenix.space.zh.ui.tools.merchant.MerchantRechargeActivity;
import com.seldenix.space.zh.ui.tools.merchant.SendBeansActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowMerchantLoginInfoDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements both the click listener for its buttons and the swipe layout's refresh listener, so
 * one instance handles taps and pulls.
 */
public class HomeMerchantFragment extends BaseFragment implements
        View.OnClickListener, OnRefreshListener {
    public static final String CONTENT = "content";

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rl_adv_merchant_top1)
    PercentRelativeLayout rlAdvMerchantTop1;
    @BindView(R.id.tv_merchant_home_total_bean)
    TextView tvMerchantHomeTotalBean;
    @BindView(R.id.btn_merchant_home_harvest_bean)
    Button btnMerchantHomeHarvestBean;
    @BindView(R.id.btn_merchant_home_receivables)
    Button btnMerchantHomeReceivables;
    @BindView(R.id.btn_merchant_home_residual_beans)
    Button btnMerchantHomeResidualBeans;
    @BindView(R.id.btn_merchant_recharge)
    Button btnMerchantRecharge;
    @BindView(R.id.btn_merchant_send_beans)
    Button btnMerchantSendBeans;
    @BindView(R.id.btn_merchant_report_form)
    Button btnMerchantReportForm;
    @BindView(R.id.tv_merchant_home_msg1)
    TextView tvMerchantHomeMsg1;
    @BindView(R.id.tv_merchant_home_msg1_time)
    TextView tvMerchantHomeMsg1Time;
    @BindView(R.id.tv_merchant_home_msg2)
    TextView tvMerchantHomeMsg2;
    @BindView(R.id.tv_merchant_home_msg2_time)
    TextView tvMerchantHomeMsg2Time;
    @BindView(R.id.tv_merchant_home_msg3)
    TextView tvMerchantHomeMsg3;
    @BindView(R.id.tv_merchant_home_msg3_time)
    TextView tvMerchantHomeMsg3Time;
    @BindView(R.id.ll_merchant_notice)
    LinearLayout llMerchantNotice;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Static, so every instance shares the callback last passed to newInstance; loadStoreInfo uses
     * it to push the store name into the host's title.
     */
    static IFragmentCallBack mIFragmentCallBack;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.swipe_target)
    LinearLayout swipeTarget;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    String TAG = this.getClass().getName();
    /**
     * Set to true only when checkNeedPay has shown the recharge dialog with type 0 or -1, which
     * guarantees that the dialog and builder below exist when onResume reuses them.
     */
    boolean isShowTip = false;
    /**
     * Null until a checkNeedPay reply carries a non-empty part after the bar; each such reply
     * replaces both this field and the builder with new objects.
     */
    ShowMerchantLoginInfoDialog showMerchantLoginInfoDialog = null;
    ShowMerchantLoginInfoDialog.Builder showMerchantLoginInfoDialogBuilder = null;

    /**
     * The label goes into the arguments bundle, which the framework restores on recreation, but
     * the callback goes into the static field, so a recreated fragment uses whichever callback was
     * stored last.
     */
    public static HomeMerchantFragment newInstance(CharSequence label, IFragmentCallBack callBack) {
        HomeMerchantFragment homeFragment = new HomeMerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("label", label);
        homeFragment.setArguments(bundle);
        mIFragmentCallBack = callBack;
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The charge flag is shared through the application object; checkNeedPay sets it to 1
        // after a "true" reply, or to 0 or -1 when it shows the recharge dialog.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        int isCharge = swapSpaceApplication.getMerchantIsCharge();
        // For example, after checkNeedPay got "false|-1", isShowTip is true and the flag is -1, so
        // every resume shows the type -1 dialog again; a flag of 1 shows nothing.
        if (isShowTip == true && (isCharge == -1 || isCharge == 0)) {
            if (isCharge == 0) {
                showMerchantLoginInfoDialogBuilder.setType(0);
                showMerchantLoginInfoDialog.show();
                // Writes back the value just read, so the flag is left as it was.
                swapSpaceApplication.setMerchantIsCharge(0);
            } else if (isCharge == -1) {
                showMerchantLoginInfoDialogBuilder.setType(-1);
                showMerchantLoginInfoDialog.show();
                swapSpaceApplication.setMerchantIsCharge(-1);
            }
        }
        // Runs on every resume, so coming back from any screen opened here reloads the balance and
        // notices.
        String storeIdStr = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
        if (!StringUtils.isEmpty(storeIdStr)) {
            loadStoreInfo(storeIdStr);
            getNotice(storeIdStr);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_merchant_home, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView runs before onResume, so on first display the store and notice loads run
        // here and then again from onResume.
        String storeIdStr = "" + ((SwapSpaceApplication) (getActivity().getApplication())).getLoginReturnMerchantBean().getStoreSysno();
//        商户信息
        if (!StringUtils.isEmpty(storeIdStr)) {
            loadStoreInfo(storeIdStr);
            getNotice(storeIdStr);
            // The configuration fetch happens only when the view is created, not on resume or
            // refresh.
            getService2Data();
        }
        initListener();
        return view;
    }

    /**
     * Has to run after ButterKnife.bind, because it uses the bound view fields.
     */
    private void initListener() {
        btnMerchantHomeHarvestBean.setOnClickListener(this);
        btnMerchantHomeReceivables.setOnClickListener(this);
        btnMerchantHomeResidualBeans.setOnClickListener(this);
        btnMerchantRecharge.setOnClickListener(this);
        btnMerchantSendBeans.setOnClickListener(this);
        btnMerchantReportForm.setOnClickListener(this);
        llMerchantNotice.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a new binding is made if the view is created
        // again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Picks the action by view id; every case except the gift button opens its screen through
        // goToActivity.
        switch (v.getId()) {
            case R.id.btn_merchant_home_harvest_bean:
                goToActivity(getActivity(), CollectBeansActivity.class);//点豆
                break;
            case R.id.btn_merchant_home_receivables:
                goToActivity(getActivity(), ReceivablesActivity.class);//收款
                break;
            case R.id.btn_merchant_recharge://充值
                goToActivity(getActivity(), MerchantRechargeActivity.class);
                break;
            case R.id.btn_merchant_send_beans:
                // Started for a result with 10014 so that onActivityResult can reload the balance
                // after beans are given.
                Intent intent = new Intent(getActivity(), SendBeansActivity.class);//赠送
                startActivityForResult(intent, 10014);
                break;
            case R.id.btn_merchant_report_form:
                goToActivity(getActivity(), ReportFormActivity.class);//报表
                break;
            case R.id.ll_merchant_notice:
                goToActivity(getActivity(), NoticeBigMerchantActivity.class);//公告
                break;
        }
    }

    /**
     * 获取配置信息
     */
    public void getService2Data() {
        // Common parameters are stamped with the current time, then the whole map is signed, so
        // the sign entry has to be added last.
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterMap.put("sign", SingUtils.getSing(parameterMap, getActivity()));
        OkGo.<String>get(UrlUtils.URL_SERVICE3)
                .params(parameterMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is dismissed in onSuccess and again in onFinish, so
                        // it closes on any outcome.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String jsonStr = response.body();
                        Log.e(TAG, "获取配置信息   " + jsonStr);
                        if (!StringUtils.isEmpty(jsonStr)) {
                            // Parses the body into a JsonBean and, when parsing gives a non-null
                            // bean, stores it on the application for other screens to read.
                            JsonBean jsonBean = JSONObject.parseObject(jsonStr, new TypeReference<JsonBean>() {
                            });
                            if (jsonBean != null) {
                                ((SwapSpaceApplication) getActivity().getApplicationContext()).saveJsonBean(jsonBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        // Retry calls this method again from scratch with a fresh timestamp and
                        // signature; cancel finishes the host activity.
                        SelectDialog.show(getActivity(), "温馨提示", "网络连接超时,请重试！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getService2Data();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                    }
                });
    }

    /**
     * 根据商户Id获取商户信息
     *
     * @param storeIdStr
     */
    private void loadStoreInfo(String storeIdStr) {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The store number is added before signing, so it is covered by the sign value.
        parameterMap.put("bStoreID", storeIdStr);
        parameterMap.put("sign", SingUtils.getSing(parameterMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_MERCHANT_LOADSTORE)
                .params(parameterMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    // Unlike getService2Data, the loading dialog is closed in onSuccess and
                    // onError rather than here.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:  大商户信息 = " + response.body().toString());
                        WaitDialog.dismiss();
                        // Ends the pull-to-refresh animation once a reply arrives; onError does
                        // the same.
                        swipeToLoadLayout.setRefreshing(false);
                        NetWorkApiBean levea1Bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = levea1Bean.getResult();
                        // Only result code 1001 is handled as success; any other code shows the
                        // server's message in a dialog.
                        if (resultBean.getCode() == 1001) {
                            String contentStr = levea1Bean.getContent();
                            if (!StringUtils.isEmpty(contentStr)) {
                                JSONObject jsonObject = JSONObject.parseObject(contentStr);
                                String storeInfo = jsonObject.getString("StoreInfo");
                                if (!StringUtils.isEmpty(storeInfo)) {
                                    // StoreInfo holds a JSON array, and only its first element is
                                    // used.
                                    List<StoreInfoBean> list = JSON.parseObject(storeInfo, new TypeReference<ArrayList<StoreInfoBean>>() {
                                    });
                                    if (list != null && list.size() > 0) {
                                        StoreInfoBean storeInfoBean = list.get(0);
                                        if (storeInfoBean != null) {
//                                            showInventory：是否显示库存信息
                                            LoginReturnMerchantBean loginReturnMerchantBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnMerchantBean();
                                            // Copies the inventory flag onto the shared login bean
                                            // so that other screens read it from there.
                                            loginReturnMerchantBean.setShowInventory(storeInfoBean.isShowInventory());

                                            String status2 = String.valueOf(storeInfoBean.getStatus());
                                            // Any status string other than "0" shows the
                                            // disabled-account dialog; for example, status 2
                                            // becomes "2" and triggers it. The steps below still
                                            // run, so the title and balance are filled in behind
                                            // the dialog.
                                            if (!status2.equals("0") || StringUtils.isEmpty(status2)) {
                                                SelectDialog.show(getActivity(), "用户退出提示", "\n此用户或者商户已被禁用", "确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                                                        // The push alias is the letter s followed by the
                                                        // store number, for example "s57" for store 57; it
                                                        // is removed, the logged-in flag is cleared, and the
                                                        // merchant login screen opens.
                                                        String jPushCode = "s" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                                                        deleteAlias(jPushCode);
                                                        swapSpaceApplication.setMerchantIsNoLogin(false);
                                                        goToActivity(getActivity(), LoginMerchantActivity.class);
                                                    }

//                                                    取消
                                                }, "null", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });
                                            }
                                            // Pushes the store name to the host through the shared
                                            // static callback.
                                            mIFragmentCallBack.setTitleText(storeInfoBean.getStorerName());
//                                      代金券
                                            tvMerchantHomeTotalBean.setText("" + storeInfoBean.getConvertCurrency());

                                            ((SwapSpaceApplication) (getActivity().getApplicationContext())).setMerchantInfo(storeInfoBean);

                                            // A zero balance triggers the recharge check; a
                                            // nonzero one skips it, so the recharge dialog fields
                                            // and isShowTip keep whatever an earlier check left.
                                            int currency = storeInfoBean.getConvertCurrency();
                                            if (currency == 0) {
                                                String storeIdStr = "" + loginReturnMerchantBean.getStoreSysno();
                                                if (!StringUtils.isEmpty(storeIdStr)) {
                                                    checkNeedPay(storeIdStr);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Shown when content has no StoreInfo value; an empty content
                                    // string shows nothing at all.
                                    MessageDialog.show(getActivity(), "温馨提提示", "获取信息商户信息失败");
                                }
                            }
                        } else {
                            MessageDialog.show(getActivity(), "温馨提提示", "" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        SelectDialog.show(getActivity(), "网络提示", "网络连接超时，请重试！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry reloads both the store info and the notices, with the
                                // store number read again from the login bean.
                                String storeIdStr = "" + ((SwapSpaceApplication) (getActivity().getApplication())).getLoginReturnMerchantBean().getStoreSysno();
                                if (!StringUtils.isEmpty(storeIdStr)) {
                                    loadStoreInfo(storeIdStr);
                                    getNotice(storeIdStr);
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                    }
                });
    }

    /**
     * Wraps the alias in a TagAliasBean marked as an alias action with action code 3 and passes it
     * to the shared helper, together with the helper's static sequence value.
     */
    public void deleteAlias(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getActivity().getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private void getNotice(String storeIdStr) {
        Map<String, String> parameterMap = new HashMap<>();
        // Uses getParameterData2 instead of the getParameterData used by loadStoreInfo, and sends
        // the store number as StoreId.
        parameterMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameterMap.put("StoreId", storeIdStr);
        parameterMap.put("sign", SingUtils.getSing(parameterMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_STORENOTICE)
                .params(parameterMap)
                .execute(new StringCallback() {
                    // No loading dialog is shown, and onError is empty, so a failed request just
                    // leaves the notice rows with their previous text.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean levea1Bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = levea1Bean.getResult();
                        // Any result code other than 1001 is ignored without a message.
                        if (resultBean.getCode() == 1001) {
                            String contentStr = levea1Bean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(contentStr);
                            String listStr = jsonObject.getString("list");
                            if (!StringUtils.isEmpty(listStr)) {
                                // An empty JSON array is only logged and leaves the rows
                                // untouched.
                                if (listStr.equals("[]")) {
                                    Log.e(TAG, "onSuccess: 没有通知");
                                } else {
                                    List<NoticeBean> noticeBeanList = JSON.parseObject(listStr, new TypeReference<ArrayList<NoticeBean>>() {
                                    });
                                    // Fills at most three rows by index: content goes into the
                                    // message view and the title into the matching time view. For
                                    // example, two notices fill rows one and two and leave row
                                    // three as it was; entries past the third are skipped, and a
                                    // null entry leaves its row's old text.
                                    for (int i = 0; i < noticeBeanList.size(); i++) {
                                        NoticeBean noticeBean = noticeBeanList.get(i);
                                        if (noticeBean != null) {
                                            if (i == 0) {
                                                tvMerchantHomeMsg1.setText(noticeBean.getNoticeContent());
                                                tvMerchantHomeMsg1Time.setText(noticeBean.getNoticeTitle());
                                            } else if (i == 1) {
//                                          内容
                                                tvMerchantHomeMsg2.setText(noticeBean.getNoticeContent());
                                                tvMerchantHomeMsg2Time.setText(noticeBean.getNoticeTitle());
                                            } else if (i == 2) {
                                                tvMerchantHomeMsg3.setText(noticeBean.getNoticeContent());
                                                tvMerchantHomeMsg3Time.setText(noticeBean.getNoticeTitle());
                                            }
                                        }
                                    }
                                }
                            } else {
                                Log.e(TAG, "onSuccess: 没有通知");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Asks the server whether the store has to recharge. A checkResualt of "true" sets the
     * application's charge flag to 1; otherwise the part after the bar decides which dialog to
     * show.
     */
    private void checkNeedPay(String storeIdStr) {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameterMap.put("bStoreID", storeIdStr);
        parameterMap.put("sign", SingUtils.getSing(parameterMap, getActivity()));
        // Like getNotice, this request shows no loading dialog, and failures are silently dropped
        // by the empty onError.
        OkGo.<String>get(UrlUtils.API_CheckStoreNetPay)
                .params(parameterMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 检查大商户是否需要充值 = " + response.body().toString());
                        NetWorkApiBean levea1Bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = levea1Bean.getResult();
                        if (resultBean.getCode() == 1001) {
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) (getActivity().getApplication());
                            String contentStr = levea1Bean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(contentStr);
                            String checkResualt = jsonObject.getString("checkResualt");
                            if (!StringUtils.isEmpty(checkResualt)) {
                                if (!checkResualt.equals("true")) {
                                    // A value that is neither "true" nor contains a bar changes
                                    // nothing.
                                    if (checkResualt.contains("|")) {
                                        // For "false|0" the split gives ["false", "0"], so
                                        // isNeedPay becomes "0".
                                        String[] stringArray = checkResualt.split("\\|");
                                        // split drops a trailing empty part, so "x|" yields one element
                                        String isNeedPay = stringArray.length > 1 ? stringArray[1] : "";
                                        if (!StringUtils.isEmpty(isNeedPay)) {
                                            // Builder and dialog are rebuilt on each call and kept
                                            // in fields so that onResume can show the same dialog
                                            // again.
                                            showMerchantLoginInfoDialogBuilder = new ShowMerchantLoginInfoDialog.Builder(getActivity());
                                            showMerchantLoginInfoDialog = showMerchantLoginInfoDialogBuilder.create();
                                            // Only "0" and "-1" show the dialog and set isShowTip;
                                            // any other non-empty value still builds the dialog
                                            // and wires its buttons but leaves it hidden.
                                            if (isNeedPay.equals("0")) {
                                                showMerchantLoginInfoDialogBuilder.setType(0);
                                                showMerchantLoginInfoDialog.show();
                                                swapSpaceApplication.setMerchantIsCharge(0);
                                                isShowTip = true;
                                            } else if (isNeedPay.equals("-1")) {
                                                showMerchantLoginInfoDialogBuilder.setType(-1);
                                                showMerchantLoginInfoDialog.show();
                                                swapSpaceApplication.setMerchantIsCharge(-1);
                                                isShowTip = true;
                                            }
                                            // Exit finishes the host activity first and then
                                            // clears the merchant logged-in flag on the
                                            // application.
                                            showMerchantLoginInfoDialogBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    getActivity().finish();
                                                    ((SwapSpaceApplication) (getActivity().getApplication())).setMerchantIsNoLogin(false);
                                                }
                                            });
                                            showMerchantLoginInfoDialogBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // This listener only opens the recharge screen; it
                                                    // does not dismiss the dialog.
                                                    goToActivity(getActivity(), MerchantRechargeActivity.class, null);
                                                }
                                            });
                                        } else {
                                            // An empty part after the bar, as in "false|", is
                                            // reported as an account error.
                                            Toasty.error(getActivity(), "账户异常").show();
                                        }
                                    }
                                } else {
                                    swapSpaceApplication.setMerchantIsCharge(1);
                                }
                            } else {
                                // A reply without checkResualt is only logged.
                                Log.e(TAG, "onSuccess: 没有通知");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Responds when the returned result code is 10014, the same number the gift screen was
        // started with.
        if (resultCode == 10014) {
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
            int isRefreshUserInfo = swapSpaceApplication.getMerchantIsRefreshUserInfo();
            // Reloads only when the application's refresh flag is 2, then sets the flag to 1, so
            // one flag setting causes at most one reload.
            if (isRefreshUserInfo == 2) {
                String storeIdStr = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
                if (!StringUtils.isEmpty(storeIdStr)) {
                    loadStoreInfo(storeIdStr);
                    getNotice(storeIdStr);
                    swapSpaceApplication.setMerchantIsRefreshUserInfo(1);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout on a pull; the spinner is stopped by loadStoreInfo's
        // callbacks on success or error, while getNotice does not touch it.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
        String storeIdStr = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
        if (!StringUtils.isEmpty(storeIdStr)) {
            loadStoreInfo(storeIdStr);
            getNotice(storeIdStr);
        }
    }
}
