/*
 * Shows the signed-in member's profile (nickname, bean balance, avatar), up to two notices and a
 * badge with the count of unreceived beans, and sends taps on its buttons to other screens. Member
 * data starts from the MenberInfoBean cached on SwapSpaceApplication: initDataAll paints it and
 * fires the notice and unreceived-bean requests. queryMenberInfo fetches fresh data, writes it
 * back to the application and repaints the same views. A member-info update flag on the
 * application, when equal to 2, makes initData or onResume refetch, then resets it to 1 so the
 * refetch runs once per update. Pull-to-refresh calls queryMenberInfo again. bindLayout must run
 * before initView, because every bound view field is null until ButterKnife.bind has run.
 */
package com.seldenix.space.zh.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.NoticeBean;
import com.seldenix.space.zh.ui.account.AccountDetailsActivity;
import io.dcloud.H591BDE87.ui.help.HelpCenterActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import io.dcloud.H591BDE87.ui.notice.NoticeActivity;
import io.dcloud.H591BDE87.ui.order.OrderActivity;
import com.seldenix.space.zh.ui.personal.PersonalCenterActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrActivity;
import com.seldenix.space.zh.ui.tools.CouponCodeActivity;
import io.dcloud.H591BDE87.ui.tools.CouponsActivity;
import io.dcloud.H591BDE87.ui.tools.IWantBeansActivity;
import io.dcloud.H591BDE87.ui.tools.LaiBeansActivity;
import io.dcloud.H591BDE87.ui.tools.MoneyRechargeActivity;
import com.seldenix.space.zh.ui.tools.TurnTheBeansActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;
import io.dcloud.H591BDE87.view.GradationScrollView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Lazy-loading fragment that is its own click listener, scroll listener and pull-to-refresh
 * listener. All network results come back through OkGo callbacks, so view fields are touched after
 * the request returns and may already have been cleared by onDestroyView.
 */
public class MeFragment extends BaseLazyFragment implements View.OnClickListener, GradationScrollView.ScrollViewListener, OnRefreshListener {

    /**
     * Log tag, taken from the runtime class name.
     */
    private String TAG = getClass().getName();
    @BindView(R.id.btn_me_give_beans)
    Button btnMeGiveBeans;
    @BindView(R.id.btn_me_money_recharge_beans)
    Button btnMeMoneyRechargeBeans;
    @BindView(R.id.btn_me_turn_the_bean)
    Button btnMeTurnTheBean;
    @BindView(R.id.btn_me_my_coupon_code)
    Button btnMeMyCouponCode;
    @BindView(R.id.btn_me_message_buy_bean)
    Button btnMeMessageBuyBean;
    @BindView(R.id.btn_me_group_order)
    Button btnMeGroupOrder;
    @BindView(R.id.btn_me_personal_center)
    Button btnMePersonalCenter;
    @BindView(R.id.btn_me_help_center)
    Button btnMeHelpCenter;
    @BindView(R.id.btn_me_interplanting_of_beans)
    Button btnMeInterplantingOfBeans;
    @BindView(R.id.btn_me_consignment)
    Button btnMeConsignment;
    @BindView(R.id.btn_me_collect_goods)
    Button btnMeCollectGoods;
    @BindView(R.id.btn_me_generation_evaluation)
    Button btnMeGenerationEvaluation;
    @BindView(R.id.btn_me_full_order)
    Button btnMeFullOrder;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_bean_countdd)
    TextView tvMeBeanCountdd;
    @BindView(R.id.tv_me_notice_one_time)
    TextView tvMeNoticeOneTime;
    @BindView(R.id.tv_me_notice_one_msg)
    TextView tvMeNoticeOneMsg;
    @BindView(R.id.tv_me_notice_two_time)
    TextView tvMeNoticeTwoTime;
    @BindView(R.id.tv_me_notice_two_msg)
    TextView tvMeNoticeTwoMsg;
    @BindView(R.id.btn_fragment_me_coupons)
    Button btnFragmentMeCoupons;
    @BindView(R.id.btn_fragment_me_more)
    Button btnFragmentMeMore;
    @BindView(R.id.ib_fragment_me_gone)
    ImageButton ibFragmentMeGone;
    @BindView(R.id.ll_fragment_me_tools_gone)
    LinearLayout llFragmentMeToolsGone;
    @BindView(R.id.ll_fragment_me_Scavenging)
    LinearLayout llFragmentMeScavenging;
    @BindView(R.id.iv_me_head)
    CircleImageView ivMeHead;
    @BindView(R.id.ll_me_notice)
    LinearLayout llMeNotice;
    @BindView(R.id.ll_me_top)
    LinearLayout llMeTop;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.tv_me_info)
    TextView tvMeInfo;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Badge row for unreceived beans; queryLaiDou shows or hides it, and tapping it opens the bean
     * details screen.
     */
    @BindView(R.id.laidoula)
    LinearLayout laidoula;   //来赚豆啦
    @BindView(R.id.laidoula_num)
    TextView laidoulaNum;
    public static final String CONTENT = "content";
    /**
     * Height of the top block, measured once by the global layout listener set up in
     * initListeners.
     */
    int imageHeight = 0;
    /**
     * Last count reported by the server; it keeps its old value when a response omits the count.
     */
    int unReceiveCount = 0;  //未收取的豆的条数
    /**
     * Filled from member info and passed to the personal center screen as the "phone" extra when
     * non-empty.
     */
    String mobilePhone = "";
    /**
     * Raw "TransferSysNos" string from the last successful unreceived-bean response; it is
     * forwarded as-is when the badge is tapped.
     */
    private String transferSysNos;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the ButterKnife binding so onDestroyView can release it; it stays null until
     * bindLayout runs.
     */
    Unbinder unbinder = null;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated without a parent, and the bound views are then looked up inside
        // this root.
        mRootView = inflater.inflate(R.layout.fragment_me, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void initView() {
        // Sizes the top spacer to the status bar height at full width, so the content starts below
        // the status bar.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(params1);
        initListeners();
        // Paints cached member data at once; the network requests it starts update the views
        // later.
        initDataAll();
    }

    /**
     * Called by the lazy base class. When isLoadData is false, cached data is painted and
     * requested again. Independently, an update flag of 2 starts a fresh member-info fetch.
     */
    @Override
    protected void initData() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (!isLoadData) {
            initDataAll();
        }
        // Resetting the flag to 1 before the request means a second call to initData or onResume
        // does not start a duplicate fetch for the same update.
        if (swapSpaceApplication.getMenberUserInfoIsUpdate() == 2) {
            swapSpaceApplication.setMenberUserInfoIsUpdate(1);
            LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
            if (loginReturnInfoBean != null) {
                // The login record's sysNo becomes the customer number sent to the server. If no
                // login record exists, nothing is requested.
                String sysNo = "" + loginReturnInfoBean.getSysNo();
                if (!StringUtils.isEmpty(sysNo)) {
                    queryMenberInfo(sysNo);
                }
            }
        }
    }

    /**
     * Runs the same update-flag check as initData and also refreshes the unreceived-bean badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (swapSpaceApplication.getMenberUserInfoIsUpdate() == 2) {
            swapSpaceApplication.setMenberUserInfoIsUpdate(1);
            LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
            if (loginReturnInfoBean != null) {
                String sysNo = "" + loginReturnInfoBean.getSysNo();
                if (!StringUtils.isEmpty(sysNo)) {
                    queryMenberInfo(sysNo);
                }
            }
            // The badge query uses the member bean cached before this refresh, because
            // queryMenberInfo is asynchronous and replaces the cached bean only when its response
            // arrives.
            MenberInfoBean menberInfoBean = swapSpaceApplication.getMenberInfoBean();
            if (menberInfoBean != null) {
                String sysNo = "" + menberInfoBean.getSysNo();
                if (!StringUtils.isEmpty(sysNo)) {
                    queryLaiDou(sysNo);
                }
            }
        }
    }

    /**
     * Fetches member info for one customer number and, on success, stores it on the application
     * and repaints name, bean balance and avatar. It also ends the pull-to-refresh animation in
     * both the success and error paths.
     */
    private void queryMenberInfo(String sysNo) {
        Map<String, String> mMap = new HashMap<>();
        // Common parameters come first, built from the current time stamp. The "sign" entry is
        // added last, so SingUtils.getSing sees every other parameter already in the map.
        mMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mMap.put("CustomerSysNo", sysNo);
        mMap.put("sign", SingUtils.getSing(mMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_QUERY_MENBER_INFO)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Once the view is destroyed, unbind clears the bound fields, so a null
                        // swipeToLoadLayout means there are no views left to update. A missing
                        // activity also means there is no context for Glide or the application.
                        if (getActivity() == null || swipeToLoadLayout == null) {
                            return;
                        }
                        Log.e(TAG, "onSuccess: 返回的会员信息------------------------------ = " + response.body().toString());
                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        // Only result code 1001 is handled; any other code leaves the views and
                        // the cached member bean unchanged.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            // The "content" field is itself a JSON string, so it is parsed a
                            // second time into MenberInfoBean.
                            MenberInfoBean menberInfoBean = JSONObject.parseObject(netWorkApiBean.getContent(),
                                    new TypeReference<MenberInfoBean>() {
                                    });
                            ((SwapSpaceApplication) getActivity().getApplicationContext()).setMenberInfoBean(menberInfoBean);
                            // Kept so a later tap on personal center can pass the phone number.
                            mobilePhone = menberInfoBean.getMobilePhone();
                            String nikeName = menberInfoBean.getNickname();
                            if (!StringUtils.isEmpty(nikeName)) {
                                tvMeName.setText(nikeName);
                            }
                            String validCurrencyScore = "" + menberInfoBean.getValidCurrencyScore();
                            if (!StringUtils.isEmpty(validCurrencyScore)) {
                                tvMeBeanCountdd.setText(validCurrencyScore);
                            }
                            String headImg = menberInfoBean.getHeadImg();
                            if (!StringUtils.isEmpty(headImg)) {
                                // The default avatar is shown while loading and when loading
                                // fails. Glide is bound to the activity, so the request follows
                                // that activity's lifecycle.
                                RequestOptions options = new RequestOptions()
                                        .error(R.mipmap.pay_photo)
                                        .placeholder(R.mipmap.pay_photo)
                                        .fitCenter();
                                Glide.with(getActivity())
                                        .load(headImg)
                                        .apply(options)
                                        .into(ivMeHead);
                            }
                            // This call sits inside the 1001 branch.
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // The view may already be gone when the error arrives; this check stops
                        // the call on a cleared field.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * 初始化所有数据
     */
    private void initDataAll() {
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean();
        if (menberInfoBean != null) {
            mobilePhone = menberInfoBean.getMobilePhone();
            String nickname = menberInfoBean.getNickname();
            if (!StringUtils.isEmpty(nickname)) {
                tvMeName.setText(nickname);
            }
            String validCurrencyScore = "" + menberInfoBean.getValidCurrencyScore();
            if (!StringUtils.isEmpty(validCurrencyScore)) {
                tvMeBeanCountdd.setText(validCurrencyScore);
            }
            String headImg = menberInfoBean.getHeadImg();
            if (!StringUtils.isEmpty(headImg)) {
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.pay_photo)
                        .placeholder(R.mipmap.pay_photo)
                        .fitCenter();
                Glide.with(getActivity())
                        .load(headImg)
                        .apply(options)
                        .into(ivMeHead);
            }
            // Both follow-up requests use the member bean's sysNo, not the login record's.
            String sysNo = "" + menberInfoBean.getSysNo();
            if (!StringUtils.isEmpty(sysNo)) {
                getNotice(sysNo);
                queryLaiDou(sysNo);  //获取未收取的来豆数量
            }
        }
    }

    /**
     * 查询我的通知
     *
     * @param sysNo 会员编号
     */
    private void getNotice(String sysNo) {
        Map<String, String> mMap = new HashMap<>();
        // This request uses getParameterData2, not the getParameterData used by queryMenberInfo;
        // the signature is again added last.
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("CustomerSysNo", sysNo);
        mMap.put("sign", SingUtils.getSing(mMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_GET_CUSTOMER_NOTICE)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            // "Result" inside the content holds the notice list as a JSON array
                            // string.
                            String result = jsonObject.getString("Result");
                            if (!StringUtils.isEmpty(result)) {
                                // The literal "[]" is checked before parsing and returns early,
                                // leaving any earlier notice text in place.
                                if (result.equals("[]")) {
                                    Log.e(TAG, "onSuccess: 没有通知");
                                    return;
                                }
                                List<NoticeBean> noticeBeanList = JSON.parseObject(result, new TypeReference<ArrayList<NoticeBean>>() {
                                });
                                // Index 0 fills the first row and index 1 the second; later
                                // entries are ignored. For example, with three notices the third
                                // is dropped. A null entry leaves its row unchanged. Each notice's
                                // title goes into the row's "time" view and its content into the
                                // "msg" view.
                                for (int i = 0; i < noticeBeanList.size(); i++) {
                                    NoticeBean noticeBean = noticeBeanList.get(i);
                                    if (noticeBean != null) {
                                        if (i == 0) {
                                            tvMeNoticeOneMsg.setText(noticeBean.getNoticeContent());
                                            tvMeNoticeOneTime.setText(noticeBean.getNoticeTitle());
                                        } else if (i == 1) {
                                            tvMeNoticeTwoMsg.setText(noticeBean.getNoticeContent());
                                            tvMeNoticeTwoTime.setText(noticeBean.getNoticeTitle());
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
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * 查询来豆数量
     */
    private void queryLaiDou(String sysNo) {
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("CustomerSysNo", sysNo);
        mMap.put("sign", SingUtils.getSing(mMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_GETRECEIVEINFOBYCUSTOMERSYSNO)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 来豆啦" + response.body());
                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        // The badge is changed only for result code 1001; errors leave it as it
                        // was.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            // unReceiveCount is an int, so a missing "UnReceiveCount" value keeps
                            // the previous count.
                            Integer unReceiveCounts = jsonObject.getInteger("UnReceiveCount");
                            if (unReceiveCounts != null) {
                                unReceiveCount = unReceiveCounts;
                            }
                            // Overwritten on every successful response, even when the key is
                            // missing, which leaves it null.
                            transferSysNos = (jsonObject.getString("TransferSysNos"));
                            // A count of 0 hides the badge. A positive count shows it with the
                            // number, for example 3 gives the text "3". A negative count leaves
                            // the badge unchanged.
                            if (unReceiveCount == 0) {
                                laidoula.setVisibility(View.GONE);
                            } else if (unReceiveCount > 0) {
                                laidoula.setVisibility(View.VISIBLE);
                                laidoulaNum.setText(unReceiveCount + "");
                            }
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
                    }
                });
    }


    /**
     * Registers this fragment as the click listener for every tappable view, routing all taps into
     * onClick. It also hooks pull-to-refresh to onRefresh and measures the top block once.
     */
    private void initListeners() {
        laidoula.setOnClickListener(this);
        btnFragmentMeMore.setOnClickListener(this);
        ibFragmentMeGone.setOnClickListener(this);
        llFragmentMeScavenging.setOnClickListener(this);
        btnMeGiveBeans.setOnClickListener(this);
        btnMeMoneyRechargeBeans.setOnClickListener(this);
        btnMeTurnTheBean.setOnClickListener(this);
        btnMeMyCouponCode.setOnClickListener(this);
        btnMeMessageBuyBean.setOnClickListener(this);
        btnMeGroupOrder.setOnClickListener(this);
        btnMeTurnTheBean.setOnClickListener(this);
        btnMeMyCouponCode.setOnClickListener(this);
        btnMeMyCouponCode.setOnClickListener(this);
        btnMePersonalCenter.setOnClickListener(this);
        btnMeHelpCenter.setOnClickListener(this);
        btnFragmentMeCoupons.setOnClickListener(this);
        btnMeInterplantingOfBeans.setOnClickListener(this);
        btnMeConsignment.setOnClickListener(this);
        btnMeCollectGoods.setOnClickListener(this);
        btnMeGenerationEvaluation.setOnClickListener(this);
        btnMeFullOrder.setOnClickListener(this);
        tvMeInfo.setOnClickListener(this);
        llMeNotice.setOnClickListener(this);
        final ViewTreeObserver vto = llMeTop.getViewTreeObserver();
        swipeToLoadLayout.setOnRefreshListener(this);
        // The listener removes itself on its first callback, so imageHeight keeps the height from
        // the first layout pass. The observer is fetched again from llMeTop because the one saved
        // in vto may no longer be alive by then.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llMeTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = llMeTop.getHeight();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * unbind clears the bound view fields, which is what the null checks in the network callbacks
     * rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Dispatches a tap by view id. The shared bundle is used only by the order buttons, which put
     * "order_type" as 1, 2, 3 or 0 before opening the order screen.
     */
    @Override
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_me_personal_center:   //个人中心
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                if (!StringUtils.isEmpty(mobilePhone)) {
                    intent.putExtra("phone", mobilePhone);
                }
                // Started through the activity, not the fragment, so the result for request code
                // 10012 is delivered to the host activity's onActivityResult.
                getActivity().startActivityForResult(intent, 10012);
                break;
            //优惠券
            case R.id.btn_fragment_me_coupons:
                goToActivity(getActivity(), CouponsActivity.class);
                break;
            // "More" expands the tools block and shows the coupons button, while the collapse
            // button below reverses both; the three views are always switched together.
            case R.id.btn_fragment_me_more:
                btnFragmentMeMore.setVisibility(View.GONE);
                btnFragmentMeCoupons.setVisibility(View.VISIBLE);
                llFragmentMeToolsGone.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_fragment_me_gone:
                llFragmentMeToolsGone.setVisibility(View.GONE);
                btnFragmentMeMore.setVisibility(View.VISIBLE);
                btnFragmentMeCoupons.setVisibility(View.GONE);
                break;
            case R.id.tv_me_info:   //账户明细
                goToActivity(getActivity(), AccountDetailsActivity.class, null);
                break;
            case R.id.ll_me_notice:    //通知
                goToActivity(getActivity(), NoticeActivity.class, null);
                break;
            case R.id.ll_fragment_me_Scavenging:   //扫一扫
                // Scanning needs a signed-in user. Otherwise the login screen opens with
                // "search_type" set to 1.
                if (((SwapSpaceApplication) getActivity().getApplication()).getIsLogin()) {
                    // Camera permission is requested at run time only from API 23 up; on older
                    // versions the scanner starts at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        //6.0以上，没有相机权限时先请求权限
                        if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                            requestCamera();
                        } else {
                            startActivityForResult(new Intent(getActivity(), ScanneraQrActivity.class), REQUEST_CODE_SCANNER);
                        }
                    } else {
                        //6.0以下
                        startActivityForResult(new Intent(getActivity(), ScanneraQrActivity.class), REQUEST_CODE_SCANNER);
                    }
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("search_type", 1);
                    goToActivity(getActivity(), LoginActivity.class, bundle1);
                }


                break;
            case R.id.btn_me_give_beans:   //赠送好友
                ((SwapSpaceApplication) getActivity().getApplicationContext()).setWechatShareType(2);
                goToActivity(getActivity(), WXEntryActivity.class);
                break;
            case R.id.btn_me_money_recharge_beans:   //充值兑换豆
                goToActivity(getActivity(), MoneyRechargeActivity.class);
                break;
            case R.id.btn_me_turn_the_bean:   //转豆
                goToActivity(getActivity(), IWantBeansActivity.class);
                break;
            case R.id.btn_me_my_coupon_code:  //我的兑换码
                goToActivity(getActivity(), CouponCodeActivity.class);
                break;
            case R.id.btn_me_message_buy_bean:   //短信中心
                Toasty.warning(getActivity(), "本功能暂未开通").show();
                break;
            case R.id.btn_me_group_order:
                Toasty.warning(getActivity(), "本功能暂未开通").show();
                break;
            case R.id.btn_me_interplanting_of_beans:  //被转豆
                goToActivity(getActivity(), TurnTheBeansActivity.class);
                break;
            case R.id.btn_me_help_center:
                goToActivity(getActivity(), HelpCenterActivity.class, null);
                break;
            case R.id.btn_me_consignment:   //待发货的订单
                bundle.putInt("order_type", 1);
                goToActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.btn_me_collect_goods:    //待收货的订单
                bundle.putInt("order_type", 2);
                goToActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.btn_me_generation_evaluation:     //待评价的订单
                bundle.putInt("order_type", 3);
                goToActivity(getActivity(), OrderActivity.class, bundle);
                break;
            case R.id.btn_me_full_order:   //全部订单
                bundle.putInt("order_type", 0);
                goToActivity(getActivity(), OrderActivity.class, bundle);
                break;

            case R.id.laidoula:       //来赚豆啦（点击查看豆的明细）
                Bundle bundle1 = new Bundle();
                // The transfer numbers are added only when non-empty. "industry_code" is always 2.
                if (!StringUtils.isEmpty(transferSysNos)) {
                    bundle1.putString("transferSysNos", transferSysNos);
                }
                bundle1.putInt("industry_code", 2);
                goToActivity(getActivity(), LaiBeansActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    /**
     * Request code passed when the scanner is started for a result from this fragment.
     */
    final int REQUEST_CODE_SCANNER = 188;

    /**
     * Pull-to-refresh reloads only member info, using the login record's sysNo. Notices and the
     * unreceived-bean count are not requested again here.
     */
    @Override
    public void onRefresh() {
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getLoginReturnInfoBean();
        if (loginReturnInfoBean != null) {
            String sysNo = "" + loginReturnInfoBean.getSysNo();
            if (!StringUtils.isEmpty(sysNo)) {
                queryMenberInfo(sysNo);
            }
        }
    }

    /**
     * Asks for the camera permission through the base fragment's helper. On grant, the scanner is
     * opened with goToActivity, not for a result. Denial and "never ask" are only logged.
     */
    private void requestCamera() {
        //请求权限
        requestPermission(new String[]{Manifest.permission.CAMERA}, new BaseFragment.PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                goToActivity(getActivity(), ScanneraQrActivity.class);
            }

            @Override
            public void onDenied() {
                Log.e(TAG, "onNeverAsk:  ===== ");
            }

            @Override
            public void onNeverAsk() {
                Log.e(TAG, "onNeverAsk:  ===== ");

            }
        });
    }
}
