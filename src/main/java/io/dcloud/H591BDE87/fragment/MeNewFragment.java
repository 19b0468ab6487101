/*
 * Drives the signed-in user's profile screen. bindLayout inflates the layout into mRootView.
 * initView then binds views, creates the order badges, installs listeners and prepares the WeChat
 * and WeCom clients. Profile data comes from getUserCenter, which runs on the first lazy load, on
 * resume when the application's update flag reads 2, and on pull-to-refresh; its response fills
 * names, balances, counters and role-dependent buttons. One onClick switch routes taps to
 * activities, a contact dialog, or getupdate. getupdate checks the app version first, then either
 * opens purchase pages or runs the waiter auto-login chain, which ends in
 * saveDataGotoMainProxyServiceActivity.
 */
package io.dcloud.H591BDE87.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.account.NewAccountDetailsActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.LowPriceBuyingMainActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.ui.mall.InvitationFriendActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.mall.ReturnedGoodsListActivity;
import io.dcloud.H591BDE87.ui.order.IntegrationOrdersActivity;
import io.dcloud.H591BDE87.ui.personal.LargeAmountPurchaseActivity;
import io.dcloud.H591BDE87.ui.personal.PersonalCenterNewActivity;
import io.dcloud.H591BDE87.ui.register.proxy.ProxyRegisterOne2Activity;
import io.dcloud.H591BDE87.ui.sendbeans.GrantBeansActivity;
import io.dcloud.H591BDE87.ui.tools.CouponsActivity;
import io.dcloud.H591BDE87.ui.tools.IWantBeansActivity;
import io.dcloud.H591BDE87.ui.tools.LaiBeansActivity;
import io.dcloud.H591BDE87.ui.tools.LedHongBaoActivity;
import io.dcloud.H591BDE87.ui.tools.myset.HelpCenterMeActivity;
import io.dcloud.H591BDE87.ui.tools.myset.PersonalDataActivity;
import io.dcloud.H591BDE87.ui.tools.newme.BorrowBeansFriendsActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ServiceMessageActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.ConfigureUtils;
import io.dcloud.H591BDE87.utils.Constants;
import io.dcloud.H591BDE87.utils.ForcedToUpdateActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.TagAliasOperatorHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.BadgeView;
import io.dcloud.H591BDE87.view.GradationScrollView;
import io.dcloud.H591BDE87.view.ShowContactServiceDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/*新个人中心*/
public class MeNewFragment extends BaseLazyFragment implements View.OnClickListener, GradationScrollView.ScrollViewListener, OnRefreshListener {

    /**
     * View fields stay null until initView binds them from mRootView, so any method that touches
     * them must run after initView.
     */
    ImageView ivSpeed;
    ImageView ivRefresh;
    ImageButton ivMeSet;
    ImageButton tvMeHelp;
    ImageButton tvMeMessage;
    CircleImageView ivMeHead;
    TextView tvMeName;
    TextView tvMeInfo;
    TextView tvMeBeanCount;
    TextView tvMeBeanCountdd;

    Button btnMePersonalCenter;
    Button btnMePay;
    Button btnMeConsignment;
    Button btnMeCollectGoods;
    Button btnMeGenerationTuihuo;
    Button btnMeFullOrder;
    Button btnMeQiandao, btnMeJiedou, btnMeKaidian, btnFragmentMeYaoqing;
    Button btnMeGetBeans;
    Button btnMeGiveBeans;
    Button btnMeMoneyRechargeBeans;
    Button btnMeTurnTheBean;
    Button btnMeMerchant;
    Button btnMeProxy;
    Button btnMeMechanism;
    Button btnFragmentMeDot;
    Button btnFragmentHelpCenter;
    LinearLayout laidoula,linmebeancount,linmemoneycount;
    TextView laidoulaNum;
    Button btnContactService;

    ScrollView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    TextView tvAllTopView;
    TextView tvMeMoneyCount;
    LinearLayout llMeTop;
    /**
     * Height of the top block in pixels. It stays 0 until the first global layout pass after
     * initListeners, which measures llMeTop once and stores the result here.
     */
    int imageHeight = 0;
    /**
     * Order counters copied from each successful user-center response: pending payment, pending
     * delivery, pending receipt, returns and all orders.
     */
    int noPayNum = 0;//待支付
    int noDeliverNum = 0;
    int noReciveNum = 0;
    int returnNum = 0;
    int sumNum = 0;
    /**
     * Badges attached to the pay, consignment, collect and return buttons; initAllBadgeView
     * creates them after the buttons are bound.
     */
    BadgeView badgeView = null;
    BadgeView badgeView2 = null;
    BadgeView badgeView3 = null;
    BadgeView badgeView4 = null;
    /**
     * Created in initView from the host activity; the contact-service dialog uses it to open the
     * WeChat customer-service chat.
     */
    private IWXAPI api;//微信的


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with a null parent and keeps the view in mRootView; initView reads every widget
     * from that field, so this must run before initView.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {

        mRootView = inflater.inflate(R.layout.fragment_me_new, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The view lookups must all finish before initAllBadgeView and initListeners at the end of
        // this method, because both dereference these fields.
        ivSpeed = mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = mRootView.findViewById(R.id.ivRefresh);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);

        laidoulaNum=mRootView.findViewById(R.id.laidoula_num);
        laidoula=mRootView.findViewById(R.id.laidoula);

        linmebeancount=mRootView.findViewById(R.id.lin_me_bean_count);
        linmemoneycount=mRootView.findViewById(R.id.lin_me_money_count);


        tvAllTopView = mRootView.findViewById(R.id.tv_all_top_view);
        ivMeSet = mRootView.findViewById(R.id.iv_me_set);
        tvMeHelp = mRootView.findViewById(R.id.tv_me_help);
        tvMeMessage = mRootView.findViewById(R.id.tv_me_message);

        ivMeHead = mRootView.findViewById(R.id.iv_me_head);
        tvMeName = mRootView.findViewById(R.id.tv_me_name);
        tvMeInfo = mRootView.findViewById(R.id.tv_me_info);
        tvMeBeanCountdd = mRootView.findViewById(R.id.tv_me_bean_countdd);


        btnMePersonalCenter = mRootView.findViewById(R.id.btn_me_personal_center);

        //刷新资产
        tvMeBeanCount = mRootView.findViewById(R.id.tv_me_bean_count);
        tvMeMoneyCount = mRootView.findViewById(R.id.tv_me_money_count);

        llMeTop = mRootView.findViewById(R.id.ll_me_top);
        //订单
        btnMePay = mRootView.findViewById(R.id.btn_me_pay);
        btnMeConsignment = mRootView.findViewById(R.id.btn_me_consignment);
        btnMeCollectGoods = mRootView.findViewById(R.id.btn_me_collect_goods);
        btnMeGenerationTuihuo = mRootView.findViewById(R.id.btn_me_generation_tuihuo);
        btnMeFullOrder = mRootView.findViewById(R.id.btn_me_full_order);
        //便民服务
        btnMeQiandao = mRootView.findViewById(R.id.btn_me_qiandao);//签到
        btnMeJiedou = mRootView.findViewById(R.id.btn_me_jiedou);
        btnMeKaidian = mRootView.findViewById(R.id.btn_me_kaidian);
        btnFragmentMeYaoqing = mRootView.findViewById(R.id.btn_fragment_me_yaoqing);
        //豆子管理

        btnMeGetBeans = mRootView.findViewById(R.id.btn_me_get_beans);
        btnMeGiveBeans = mRootView.findViewById(R.id.btn_me_give_beans);
        btnMeMoneyRechargeBeans = mRootView.findViewById(R.id.btn_me_money_recharge_beans);

        btnMeTurnTheBean = mRootView.findViewById(R.id.btn_me_turn_the_bean);
        btnMeMerchant = mRootView.findViewById(R.id.btn_me_merchant);
        btnMeProxy = mRootView.findViewById(R.id.btn_me_proxy);
        btnMeMechanism = mRootView.findViewById(R.id.btn_me_mechanism);

        btnFragmentMeDot = mRootView.findViewById(R.id.btn_fragment_me_dot);
        btnFragmentHelpCenter = mRootView.findViewById(R.id.btn_me_help_center);
        btnContactService = mRootView.findViewById(R.id.btn_me_contact_service);


        //1、通过API的第二个参数填上您申请的AppID
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        //动态设置顶部背景高度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        // The spacer at the top gets full width and the status-bar height from getStatusBarHeight,
        // with a transparent background, so content below starts under the status bar.
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvAllTopView.setLayoutParams(linearParams);
        //初始化
        initAllBadgeView();
        // Runs after initAllBadgeView, so the badge objects exist before any listener or response
        // can touch them.
        initListeners();
        initQyChat();

    }

    /**
     * WeCom client; it stays null until initQyChat runs with an attached NormalActivity, and
     * enterpriseWechatSendAuth calls isWWAppInstalled on it.
     */
    private IWWAPI iwwapi;

    /**
     * Returns without creating the client when the fragment has no activity; otherwise it creates
     * the WeCom API and registers the app schema from Constants.
     */
    private void initQyChat() {
        NormalActivity normalActivity= (NormalActivity) getActivity();
        if (normalActivity==null){
            return;
        }
        iwwapi = WWAPIFactory.createWWAPI(normalActivity);
        iwwapi.registerApp(Constants.WEIXIN_QIYE_SCHEMA);
    }

    /**
     * 登录进入app自动查询
     */
    public void getHongbaoRedata() {
        // Public trigger for a profile re-fetch. The "" + concatenation turns a null customer code
        // into the text "null", so the empty check skips only a code that is actually empty; for
        // example, null leads to getUserCenter("null").
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = myApp.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String customerCode = "" + userMessAgeBean.getCustomerCode();
            if (!StringUtils.isEmpty(customerCode)) {
                //调用个人中心方法
                getUserCenter(customerCode);
            }
        }
    }


    /**
     * On the first lazy load it marks the shared update flag as 1 and fetches the profile. Later
     * loads fetch again only when another part of the app has set the flag to 2, and they reset it
     * to 1 first, so each reload request is served once.
     */
    @Override
    protected void initData() {

        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = myApp.imdata.getUserMessAgeBean();
        if (!isLoadData) {
            myApp.setMenberUserInfoIsUpdate(1);
            isLoadData = true;
            if (userMessAgeBean != null) {
                String customerCode = "" + userMessAgeBean.getCustomerCode();
                if (!StringUtils.isEmpty(customerCode)) {
                    //调用个人中心方法
                    getUserCenter(customerCode);
                }
            }

        } else {
            if (myApp.getMenberUserInfoIsUpdate() == 2) {//重新加载
                myApp.setMenberUserInfoIsUpdate(1);
                if (userMessAgeBean != null) {
                    String customerCode = "" + userMessAgeBean.getCustomerCode();
                    if (!StringUtils.isEmpty(customerCode)) {
                        //调用个人中心方法
                        getUserCenter(customerCode);
                    }
                }
            }
        }
        //检查用户是否登录
        boolean isLogin = myApp.imdata.getIsLogin();
        // The login state is read from the application's shared data after the fetch decision,
        // independent of whether a request was started.
        if (isLogin == true) {
            checkUserIsException();
        }

    }

    /**
     * Forces the five order buttons visible. It is called from onResume, onRefresh, initListeners
     * and each successful profile response.
     */
    private void getVisibleBt() {
        btnMePay.setVisibility(View.VISIBLE);
        btnMeConsignment.setVisibility(View.VISIBLE);
        btnMeCollectGoods.setVisibility(View.VISIBLE);
        btnMeGenerationTuihuo.setVisibility(View.VISIBLE);
        btnMeFullOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same fetch rule as initData, but the first pass here does not write the flag.
     * Example: if another screen sets the flag to 2, the next resume fetches once and sets it back
     * to 1, and a further resume does not fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        getVisibleBt();
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = myApp.imdata.getUserMessAgeBean();
        if (!isLoadData) {
            isLoadData = true;
            if (userMessAgeBean != null) {
                String customerCode = "" + userMessAgeBean.getCustomerCode();
                if (!StringUtils.isEmpty(customerCode)) {
                    //调用个人中心方法
                    getUserCenter(customerCode);
                }
            }

        } else {
            if (myApp.getMenberUserInfoIsUpdate() == 2) {//重新加载
                myApp.setMenberUserInfoIsUpdate(1);
                if (userMessAgeBean != null) {
                    String customerCode = "" + userMessAgeBean.getCustomerCode();
                    if (!StringUtils.isEmpty(customerCode)) {
                        //调用个人中心方法
                        getUserCenter(customerCode);
                    }
                }
            }
        }
    }

    /*
     * 个人中心
     * */
    private void getUserCenter(String customerCode) {

        // The form carries customerCode plus a sign from ApiSign computed over the map with a key.
        // The sign is added after it is computed, so it covers only customerCode.
        Map<String, String> params = new HashMap<>();
        params.put("customerCode", customerCode);
        String token = "YOUR_SIGN_KEY";
        String sign = ApiSign.getSign(params, token);
        params.put("sign", sign);

        // POSTs the signed form; onStart turns on the pull-to-refresh indicator for the duration
        // of the request.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_NEWCUSTOMER_GETUSERCENTER).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The callback arrives asynchronously, so it stops if the activity has gone or
                // been destroyed; the code below uses getActivity() for Glide and the application
                // context.
                if (getActivity()==null){
                    return;
                }
                if (getActivity().isDestroyed()){
                    return;
                }
                getVisibleBt();
                WaitDialog.dismiss();
                // The response wraps a status and a message. On "OK" the message holds the profile
                // JSON, which is parsed again into UserMessAgeBean.
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String statusr1 = netJavaApi.getStatus();
                String data = netJavaApi.getMessage();
                if (statusr1.equals("OK")) {
                    //解析实体类
                    UserMessAgeBean userMessAgeBean = JSON.parseObject(data, UserMessAgeBean.class);
                    SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                    if (userMessAgeBean != null) {
                        //绑定极光标签：u 前缀 + 会员编号
                        UserMessAgeBean messAge = myApp.imdata.getUserMessAgeBean();
                        String customerCode = messAge.getCustomerCode();
                        if (!StringUtils.isEmpty(customerCode)) {
                            Set<String> set = new HashSet<String>();
                            set.add("u" + customerCode);
                            myApp.registerTag(set);
                        }

                        // Merges in two directions. Type and avatar URL go from the response into
                        // the stored bean, and code and tokens go from the stored bean into the
                        // response bean; only the stored bean is saved back to the application.
                        messAge.setCustomerType(userMessAgeBean.getCustomerType());
                        messAge.setImageUrl(userMessAgeBean.getImageUrl());
                        //会员编号
                        userMessAgeBean.setCustomerCode(messAge.getCustomerCode());
                        userMessAgeBean.setUserToken(messAge.getUserToken());
                        userMessAgeBean.setAuthorizationAccessToken(messAge.getAuthorizationAccessToken());
                        userMessAgeBean.setAuthorizationRefreshToken(messAge.getAuthorizationRefreshToken());


                        myApp.imdata.setUserMessAgeBean(messAge);

                        // Glide loads the avatar into the round head view and shows the packet
                        // logo while loading and on error; an empty URL leaves the current image
                        // untouched.
                        String imageUrl = userMessAgeBean.getImageUrl();
                        if (!StringUtils.isEmpty(imageUrl)) {
                            RequestOptions options = new RequestOptions()
                                    .error(R.mipmap.red_packetlogo)
                                    .placeholder(R.mipmap.red_packetlogo)
                                    .fitCenter();
                            Glide.with(getActivity()).load(imageUrl).apply(options).into(ivMeHead);
                        }
                        String nickName = userMessAgeBean.getNickName();
                        // Only an 11-character nickname is masked, keeping the first 3 and last 4
                        // characters. For example, "13812345678" becomes "138****5678"; names of
                        // any other length, including null, are shown as they are.
                        if (nickName != null && nickName.length() == 11) {
                            if (!StringUtils.isEmpty(nickName)) {
                                nickName = nickName.substring(0, 3) + "****" + nickName.substring(7, 11);
                                tvMeName.setText(nickName);
                            }
                        } else {
                            tvMeName.setText(nickName);
                        }
                        //豆子数
                        String beanCount = "" + userMessAgeBean.getConverBeanAmount();
                        // String concatenation renders the bean count, so the text is never empty
                        // and the count is always written.
                        if (!StringUtils.isEmpty(beanCount)) {
                            tvMeBeanCount.setText(beanCount);
                        }
                        //账户余额beanAmount
                        String moneyCount = "" + userMessAgeBean.getBeanAmount();
                        if (!StringUtils.isEmpty(moneyCount)) {
                            // The balance is concatenated to text, parsed back to a double and
                            // shown through MoneyUtils.formatDouble.
                            tvMeMoneyCount.setText(MoneyUtils.formatDouble(Double.parseDouble(moneyCount)));
                        }
                        noPayNum = userMessAgeBean.getNoPayNum();//待支付
                        noDeliverNum = userMessAgeBean.getNoDeliverNum();//待发货
                        noReciveNum = userMessAgeBean.getNoReciveNum();//待收货
                        returnNum = userMessAgeBean.getReturnNum();//退货
                        sumNum = userMessAgeBean.getSumNum();//全部
                        // isVip 1 shows the turn-bean button and the top help icon and hides the
                        // help-centre button; 0 does the reverse. Any other value leaves all three
                        // as they were.
                        int isVip = userMessAgeBean.getIsVip();
                        //判断是否开通 0 未开通 1 开通
                        if (isVip == 1) {
                            btnMeTurnTheBean.setVisibility(View.VISIBLE);
                            btnFragmentHelpCenter.setVisibility(View.GONE);
                            tvMeHelp.setVisibility(View.VISIBLE);
                        } else if (isVip == 0) {
                            btnMeTurnTheBean.setVisibility(View.GONE);
                            btnFragmentHelpCenter.setVisibility(View.VISIBLE);
                            tvMeHelp.setVisibility(View.INVISIBLE);

                        }
                       // Beans not yet collected: 0 hides the entry, and a positive amount shows
                       // it with the formatted number. A negative value changes nothing.
                       double noGetBeanNum= userMessAgeBean.getNoGetBeanNum();
                        if (noGetBeanNum==0){
                            laidoula.setVisibility(View.GONE);
                        }else if (noGetBeanNum>0){
                            laidoula.setVisibility(View.VISIBLE);
                            laidoulaNum.setText(""+MoneyUtils.formatDouble(noGetBeanNum));
                        }

                        // The refresh indicator is cleared only when the bean parsed; on "ERROR"
                        // it is cleared in the branch below.
                        swipeToLoadLayout.setRefreshing(false);
                    }
                } else if (statusr1.equals("ERROR")) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }

            // On a network or parse failure it closes any wait dialog and stops the refresh
            // indicator; no message is shown.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Each badge wraps one order button with empty text. The badges are created here once and
     * later only have their text and visibility changed.
     */
    private void initAllBadgeView() {
        badgeView = new BadgeView(getActivity(), btnMePay);
        badgeView.setText("");
        badgeView2 = new BadgeView(getActivity(), btnMeConsignment);
        badgeView2.setText("");
        badgeView3 = new BadgeView(getActivity(), btnMeCollectGoods);
        badgeView3.setText("");
        badgeView4 = new BadgeView(getActivity(), btnMeGenerationTuihuo);
        badgeView4.setText("");

    }

    private void showTip(int noPayNum, int noDeliverNum, int noReciveNum, int returnNum, int sumNum) {
        if (noPayNum > 0) {
            if (noPayNum > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText("" + noPayNum);
            }

            badgeView.setTextSize(10);
            badgeView.setBadgePosition(2);
            badgeView.setTextColor(Color.WHITE);
            badgeView.show();
            btnMePay.setVisibility(View.VISIBLE);

        } else {

            btnMePay.setVisibility(View.VISIBLE);
            badgeView.setVisibility(View.GONE);
        }
        if (noDeliverNum > 0) {
            if (noDeliverNum > 99) {
                badgeView2.setText("99+");
            } else {
                badgeView2.setText("" + noDeliverNum);
            }
            badgeView2.setTextSize(11);
            badgeView2.setBadgePosition(2);
            badgeView2.setTextColor(Color.WHITE);
            badgeView2.show();
            btnMeConsignment.setVisibility(View.VISIBLE);
        } else {
            btnMeConsignment.setVisibility(View.VISIBLE);
            badgeView2.setVisibility(View.GONE);
        }
        if (noReciveNum > 0) {
            if (noReciveNum > 99) {
                badgeView3.setText("99+");
            } else {
                badgeView3.setText("" + noReciveNum);

            }
            badgeView3.setTextSize(11);
            badgeView3.setBadgePosition(2);
            badgeView3.setTextColor(Color.WHITE);
            badgeView3.show();
            btnMeCollectGoods.setVisibility(View.VISIBLE);
        } else {
            btnMeCollectGoods.setVisibility(View.VISIBLE);
            badgeView3.setVisibility(View.GONE);
        }
        if (returnNum > 0) {
            if (returnNum > 99) {
                badgeView4.setText("99+");
            } else {
                badgeView4.setText("" + returnNum);

            }

            badgeView4.setTextSize(11);
            badgeView4.setBadgePosition(2);
            badgeView4.setTextColor(Color.WHITE);
            badgeView4.show();
            btnMeGenerationTuihuo.setVisibility(View.VISIBLE);
        } else {

            btnMeGenerationTuihuo.setVisibility(View.VISIBLE);
            badgeView4.setVisibility(View.GONE);
        }
    }

    /**
     * This fragment is the single click handler for every bound control, and onClick tells them
     * apart by view id.
     */
    private void initListeners() {
        ivMeSet.setOnClickListener(this);
        tvMeHelp.setOnClickListener(this);
        tvMeMessage.setOnClickListener(this);
        btnMeGiveBeans.setOnClickListener(this);//赠送豆子
        btnMeMoneyRechargeBeans.setOnClickListener(this);
        btnMeTurnTheBean.setOnClickListener(this);
        btnMeTurnTheBean.setOnClickListener(this);
        tvMeInfo.setOnClickListener(this);
        btnMeGetBeans.setOnClickListener(this);
        btnMeMerchant.setOnClickListener(this);
        btnFragmentMeDot.setOnClickListener(this);
        btnMeMechanism.setOnClickListener(this);
        btnMeProxy.setOnClickListener(this);
        btnMeMechanism.setOnClickListener(this);
        btnMeQiandao.setOnClickListener(this);
        btnMeJiedou.setOnClickListener(this);
        btnMeKaidian.setOnClickListener(this);
        btnFragmentMeYaoqing.setOnClickListener(this);
        tvMeMessage.setOnClickListener(this);
        //帮助中心
        btnFragmentHelpCenter.setOnClickListener(this);
        btnContactService.setOnClickListener(this);
        // The observer is taken before the remaining registrations; the layout listener added
        // below reads it.
        ViewTreeObserver viewTreeObserver = llMeTop.getViewTreeObserver();

        // Pull-to-refresh calls onRefresh on this fragment.
        swipeToLoadLayout.setOnRefreshListener(this);
        //个人中心核心
        btnMePay.setOnClickListener(this);
        btnMeConsignment.setOnClickListener(this);
        btnMeCollectGoods.setOnClickListener(this);
        btnMeGenerationTuihuo.setOnClickListener(this);
        btnMeFullOrder.setOnClickListener(this);
        laidoula.setOnClickListener(this);
        linmebeancount.setOnClickListener(this);
        linmemoneycount.setOnClickListener(this);
        ivMeHead.setOnClickListener(this);

        getVisibleBt();
        // The listener removes itself on its first call, so imageHeight is measured once, after
        // the first layout pass, when llMeTop has a real height.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //渲染完成
                llMeTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取高度
                imageHeight = llMeTop.getHeight();
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The application object and an empty bundle are prepared for every tap, and several cases
        // below reuse the bundle.
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_fragment_me_coupons:
                goToActivity(getActivity(), CouponsActivity.class);
                break;
            case R.id.iv_me_set:
                // Started through the host activity with request code 10012, so the result is
                // delivered to the activity's onActivityResult rather than to this fragment; the
                // avatar tap below uses the same code.
                Intent intent1 = new Intent(getActivity(), PersonalCenterNewActivity.class);

                getActivity().startActivityForResult(intent1, 10012);
                break;
            case R.id.tv_me_help://帮助
                goToActivity(getActivity(), HelpCenterMeActivity.class);
                break;
            case R.id.btn_me_contact_service:
                // The dialog is built once per tap. Its online row closes the dialog and sends a
                // WeChat customer-service request through api with a corp id and a service URL;
                // its phone row closes the dialog and opens the call confirmation.
                ShowContactServiceDialog.Builder builder = new ShowContactServiceDialog.Builder(getActivity());
                final ShowContactServiceDialog dialog = builder.create();

                LinearLayout onlineServicelayout=builder.getOnlineServicelayout();
                onlineServicelayout.setOnClickListener(view -> {
                    dialog.dismiss();
                    //打开微信客服会话
                    WXOpenCustomerServiceChat.Req req_wx_chatlt = new WXOpenCustomerServiceChat.Req();
                    req_wx_chatlt.corpId="YOUR_CORP_ID";
                    req_wx_chatlt.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req_wx_chatlt);

                });
                LinearLayout phoneServiceLayout=builder.getPhoneServiceLayout();
                phoneServiceLayout.setOnClickListener(view -> {
                    dialog.dismiss();
                    isCallPhone();
                });
                dialog.show();

                break;
            case R.id.tv_me_message://消息
                goToActivity(getActivity(), ServiceMessageActivity.class);
                break;
            case R.id.tv_me_info://我的账号
                bundle.putInt("fragment_type", 0);
                goToActivity(getActivity(), NewAccountDetailsActivity.class, bundle);
                break;
            case R.id.btn_me_full_order:
            case R.id.btn_me_pay:
            case R.id.btn_me_consignment:
            case R.id.btn_me_collect_goods:
                // The nested switch reads the id again to choose the order tab: full order 0, pay
                // 1, consignment 2, collect 3. IntegrationOrdersActivity receives it as "tabNo".
                Bundle bundle2 = new Bundle();
                switch (v.getId()){
                    case R.id.btn_me_full_order:
                        bundle2.putInt("tabNo", 0);
                        break;
                    case R.id.btn_me_pay:
                        bundle2.putInt("tabNo", 1);
                        break;
                    case R.id.btn_me_consignment:
                        bundle2.putInt("tabNo", 2);
                        break;
                    case R.id.btn_me_collect_goods:
                        bundle2.putInt("tabNo", 3);
                        break;
                }
                goToActivity(getActivity(), IntegrationOrdersActivity.class, bundle2);
                break;
            case R.id.btn_me_generation_tuihuo:
                goToActivity(getActivity(), ReturnedGoodsListActivity.class);
                break;
            case R.id.btn_me_qiandao:
                goToActivity(getActivity(), LedHongBaoActivity.class, null);

                break;
            case R.id.btn_me_jiedou:
                goToActivity(getActivity(), BorrowBeansFriendsActivity.class);

                break;
            case R.id.btn_me_kaidian:

                // Share type 3 is written before the user check. The shop page receives the stored
                // cell phone and fragment_type 1.
                SwapSpaceApplication myApp1 = (SwapSpaceApplication) getActivity().getApplicationContext();
                myApp1.imdata.setNewSharedType(3);
                UserMessAgeBean userMessAgeBean = myApp1.imdata.getUserMessAgeBean();
                if (userMessAgeBean == null) {
                    Toasty.info(getActivity(), "用户信息为空").show();
                    return;
                }
                String cellPhone = userMessAgeBean.getCellPhone();
                Bundle bundle2b = new Bundle();
                bundle2b.putString("phone", cellPhone);
                bundle2b.putInt("fragment_type", 1);
                goToActivity(getActivity(), OpenShopActivity.class, bundle2b);

                break;
            case R.id.btn_fragment_me_yaoqing:
                goToActivity(getActivity(), InvitationFriendActivity.class);
                break;

            case R.id.btn_me_get_beans:
                ((MainActivity) getActivity()).showHongBao();
                break;
            case R.id.btn_me_give_beans:
                //分享
                myApp.setWechatShareType(2);
                goToActivity(getActivity(), GrantBeansActivity.class);
                break;
            case R.id.btn_me_money_recharge_beans:
                //充值豆豆
                goToActivity(getActivity(), NewMoneyRechargeActivity.class);

                break;
            case R.id.btn_me_help_center:
                goToActivity(getActivity(), HelpCenterMeActivity.class);
                break;
            case R.id.btn_me_turn_the_bean:
                goToActivity(getActivity(), IWantBeansActivity.class);
                break;
            case R.id.btn_fragment_me_dot:
                //网点
                getupdate("updateNetworkDot");
                break;
            case R.id.btn_me_merchant:

                getupdate("updateStore");
                break;
            case R.id.btn_me_mechanism:
                getupdate("updateOrganization");
                break;
            //个人中心
            case R.id.btn_me_proxy:
                //地推/服务商
                getupdate("updateWaiter");
                break;

            case R.id.lin_me_bean_count://豆子明细
                // NewAccountDetailsActivity opens on the bean detail with fragment_type 0 (this
                // case and tv_me_info), or on the money detail with fragment_type 1.
                bundle.putInt("fragment_type", 0);
                goToActivity(getActivity(), NewAccountDetailsActivity.class, bundle);
                break;
            case R.id.lin_me_money_count://资产
                bundle.putInt("fragment_type", 1);
                goToActivity(getActivity(), NewAccountDetailsActivity.class, bundle);
                break;
            case R.id.iv_me_head:
                Intent intent2p = new Intent(getActivity(), PersonalDataActivity.class);

                getActivity().startActivityForResult(intent2p, 10012);
                break;
            case R.id.laidoula:
            goToActivity(getActivity(),LaiBeansActivity.class);

                break;
            default:
                break;
        }
    }
    /**
     * Shows a confirm dialog with the service number. On API 23 and above, a missing CALL_PHONE
     * permission leads to requestPhone; otherwise the dialer opens directly. Cancel does nothing.
     */
    private void isCallPhone() {
        // 新建对话框
        SelectDialog.show(getActivity(),"","\n400-0000000","呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //打电话
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                        requestPhone();
                    } else {
                        useCallPhone("400-0000000");
                    }
                } else {
                    useCallPhone("400-0000000");
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }
    /**
     * 使用默认拨号盘拨打电话
     */
    private void useCallPhone(String phone) {
        // ACTION_DIAL only fills the system dialer with the number and does not place the call
        // itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


    /**
     * 打电话权限申请
     */
    private void requestPhone() {
        // Asks for CALL_PHONE through the base fragment's handler; only a grant opens the dialer,
        // and denial or never-ask do nothing.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new BaseFragment.PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCallPhone("400-0000000");
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }


    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void onRefresh() {
        getVisibleBt();

        swipeToLoadLayout.setRefreshing(false);
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = myApp.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String customerCode = "" + userMessAgeBean.getCustomerCode();
            if (!StringUtils.isEmpty(customerCode)) {
                //调用个人中心方法
                getUserCenter(customerCode);
            }
        }
    }


    /**
     * 获取版本号
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        // Reads versionName of this app's own package with flags 0; a lookup failure is thrown to
        // the caller.
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 点击地推,网点,商家,机构
     *
     * @param useTypeName
     */

    private void getupdate(final String useTypeName) {
        //获取最新版本号
        GetRequest<String> request = OkGo.<String>get(UrlUtils.GET_UPDATEAPP_INFORMATION);
        // GETs the update information. The body is JSON whose "Android" entry is itself a JSON
        // string holding url, force, newVersion, and an integer flag per role key.
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "请稍等...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String message = response.body();
                JSONObject object;
                try {
                    // Unparseable JSON or a missing "Android" entry ends the tap silently, with no
                    // navigation.
                    object = JSONObject.parseObject(message);
                } catch (Exception e) {
                    return;
                }

                String strAndroid = object.getString("Android");
                //安卓版本信息
                if (StringUtils.isEmpty(strAndroid)) {
                    return;
                }
                JSONObject objectAndroid = JSONObject.parseObject(strAndroid);
                String url = objectAndroid.getString("url");
                String force = objectAndroid.getString("force");
                //获取新版本号
                if (objectAndroid.containsKey("newVersion")) {
                    String newVersion = objectAndroid.getString("newVersion");
                    // Concatenation turns a null version into "null", which the following check
                    // rejects along with an empty value.
                    newVersion = "" + newVersion;
                    //获取当前系统的版本号
                    String newVersionName = "";
                    if (StringUtils.isEmpty(newVersion) ||
                            newVersion.equals("null")) {
                        return;
                    }
                    try {
                        newVersionName = getVersionName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Examples: current "2.4" against new "2.4" gives 0 and current "2.5" gives 1,
                    // and both proceed; current "2.3.1" against "2.4" gives -1 and leads to the
                    // force check.
                    int result = compareVersion(newVersionName, newVersion);
                    if (result == 0) {
                        goLoginOrMainActivity(useTypeName);
                    } else if (result == 1) {
                        goLoginOrMainActivity(useTypeName);
                    } else if (result == -1) {
                        //判断参数,强制更新1强制 其他直接进入
                        int forceI = objectAndroid.getIntValue(useTypeName);
                        // The role's flag decides: 1 opens ForcedToUpdateActivity with url, force
                        // and isClosed true and no transition animation; any other value proceeds
                        // as normal.
                        if (forceI == 1) {
                            Intent intent = new Intent(getActivity(), ForcedToUpdateActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putString("force", force);
                            bundle.putBoolean("isClosed", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);
                        } else {
                            goLoginOrMainActivity(useTypeName);
                        }
                    }
                } else {
                    //查询新版本字段失败
                    goLoginOrMainActivity(useTypeName);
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
        });
    }


    /**
     * 判断地址的登录有没有不同
     */
    private void goLoginOrMainActivity(String useTypeName) {
        // Routes by the role key after the version check: "updateNetworkDot" runs
        // getUserPermission and "updateWaiter" runs crateInfo.
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (useTypeName.equals("updateStore")) {
            /**
             * 小商家：商家工作台
             */
            int advShowCount = myApp.getMerchantAdvShowCount();
            if (advShowCount == 0 && myApp.getMerchantIsLogin()) {

                int storeType = myApp.getLoginReturnMerchantBean().getStoreType();
                if (storeType != 0 && storeType != 7 && storeType == 5) {//测试账号
                    boolean isOpenNewSmallMerchant = ConfigureUtils.isOpenNewSmallMerchant;
                }
            }
        } else if (useTypeName.equals("updateOrganization")) {

            boolean mechanismIsLogin = myApp.getMechanismIsLogin();
            if (mechanismIsLogin) {
                boolean isOpenNewSmallMerchant = ConfigureUtils.isOpenNewSmallMerchant;
            }

        } else if (useTypeName.equals("updateNetworkDot")) {
            //网点
            getUserPermission();
        } else if (useTypeName.equals("updateWaiter")) {

            crateInfo();
        }

    }

    /***
     *
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     */
    @Override
    public int compareVersion(String version1, String version2) {
        // Returns 1 if version1 is newer, -1 if older, 0 if equal. Parts are compared as integers,
        // so "2.10" against "2.9" gives 1. A part that is not a number throws
        // NumberFormatException.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        /**
         * 获取最小长度值
         */
        int minLen = Math.min(version1Array.length, version2Array.length);
        // diff holds the last compared difference; the loop walks the shared prefix while the
        // parts are equal.
        int diff = 0;
        /**
         * 循环判断每位的大小
         */
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // When the shared prefix is equal, only non-zero extra parts count: "1.2.0" against "1.2"
        // gives 0, while "1.2.1" against "1.2" gives 1.
        if (diff == 0) {
            /**
             * 如果位数不一致，比较多余位数
             */
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            // The first differing part decides the sign; for "3.1" against "3.4", diff is -3 and
            // the result is -1.
            return diff > 0 ? 1 : -1;
        }
    }


    //网点
    private void getUserPermission() {
        // Needs a stored user bean and otherwise shows a toast. The customerCode is signed with
        // SingUtils using the application context and sent as GET query parameters.
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        UserMessAgeBean userMessAgeBean = myApp.imdata.getUserMessAgeBean();
        if (userMessAgeBean == null) {
            Toasty.info(getActivity(), "用户信息为空").show();
            return;
        }
        String customerCode = userMessAgeBean.getCustomerCode();
        Map<String, String> maps = new HashMap<>();
        maps.put("customerCode", customerCode);
        String sign = SingUtils.getSing(maps, getActivity().getApplicationContext());
        maps.put("sign", sign);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GETUSERPERMISSION).params(maps);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                String statusr1 = netJavaApi.getStatus();
                String data = netJavaApi.getMessage();
                // On "OK" a data value of "1" opens the low-price buying page with type 8, any
                // other non-empty value opens large-amount purchase, and empty data does nothing.
                // A non-OK status shows the message text in a dialog.
                if (statusr1.equals("OK")) {
                    if (!TextUtils.isEmpty(data)) {
                        if (data.equals("1")) {
                            //一般权限
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 8);
                            goToActivity(getActivity(), LowPriceBuyingMainActivity.class, bundle);
                        } else {
                            goToActivity(getActivity(), LargeAmountPurchaseActivity.class);//大额采购
                        }
                    }

                } else {
                    MessageDialog.show(getActivity(), "", "\n" + data);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pending requests tagged with API_userIsExist are cancelled whenever the fragment pauses.
        OkGo.getInstance().cancelTag(UrlUtils.API_userIsExist);

    }

    /**
     * 自动登录
     */
    /**
     * UserCode - 查询用户编码
     */
    private void crateInfo() {
        // Starts the waiter auto-login chain. It expects a stored user bean and returns if the
        // fragment has no NormalActivity.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        SwapSpaceApplication instance = SwapSpaceApplication.getInstance();
        jsonObject.put("userCode", instance.imdata.getUserMessAgeBean().getCustomerCode());
        map.put("data", jsonObject);
        // The sign is computed by ApiSignGateway over the map that already holds "data", using the
        // current access token; only then is it added. The map is sent as a body built by
        // mapToBody, and the request is tagged with its URL.
        map.put("sign", ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_waiterAutoLogin;
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 is handled before anything else. Confirming the dialog clears the
                // mechanism login flag, finishes every activity through AppManager and opens the
                // login screen.
                if (code == 99204) {
                    //登录超时，请重新登录
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(normalActivity, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                // The gateway data is parsed into the proxy user; if that yields null the chain
                // stops without any message.
                ProxyUserInfoBean proxyUserInfoBean = JSONObject.parseObject(gatewayReturnBean.getData(), ProxyUserInfoBean.class);
                if (proxyUserInfoBean == null) return;
                // Success needs code 2000 and status "OK". State "1" opens registration with
                // cooperation type "1", and any other state continues to the phone-binding check
                // with the proxy's mobile number.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String state = proxyUserInfoBean.getState();
                    if ("1".equals(state)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cooperationType", "1");//默认地推
                        goToActivity(normalActivity, ProxyRegisterOne2Activity.class, bundle);
                    } else {

                        checkPhoneBindUnionId(proxyUserInfoBean.getMobilePhone(), proxyUserInfoBean);
                    }

                } else {
                    // Failure shows the gateway message. After confirmation, state "4" still opens
                    // registration with cooperation type "1"; other states stop there.
                    MessageDialog.show(normalActivity, "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String state = proxyUserInfoBean.getState();
                            if (!TextUtils.isEmpty(state)) {
                                if ("4".equals(state)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cooperationType", "1");//默认地推
                                    goToActivity(normalActivity, ProxyRegisterOne2Activity.class, bundle);
                                }
                            }
                        }
                    });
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
        });
    }


    /**
     * Posts the phone inside a signed "data" object, signed the same way as crateInfo. With code
     * 2000 and a non-empty status, a non-OK status leads to the WeCom authorization step and "OK"
     * goes straight to the workbench; any other case shows the message.
     */
    private void checkPhoneBindUnionId(String phone, ProxyUserInfoBean proxyUserInfoBean) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("phone", phone);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_WX_CHECK_PHONE_BINDNIONID;
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Same session-expiry handling as crateInfo, but it opens login through
                // goToActivity.
                if (code == 99204) {
                    //登录超时，请重新登录
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            goToActivity(normalActivity, LoginNewActivity.class);
                        }
                    });
                    return;
                }

                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus())) {
                    if (!"OK".equals(gatewayReturnBean.getStatus())) {
                        //跳转到机构企业微信授权拉人
                        enterpriseWechatSendAuth(proxyUserInfoBean);
                    } else {
                        saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
                    }

                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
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
        });
    }

    /**
     * 弹窗授权 机构企业微信授权拉人组拿奖励金
     */
    private void enterpriseWechatSendAuth(ProxyUserInfoBean proxyUserInfoBean) {



        // Without WeCom installed the proxy goes straight to the workbench. Otherwise the
        // first-time flag decides whether to offer authorization before continuing.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        if (!iwwapi.isWWAppInstalled()) {
            saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
            return;
        }
        SwapSpaceApplication myApp1 = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (myApp1.imdata.isFirstQuestAuth()) {
            // "Go authorize" sends an auth request with the WeCom schema, app id and agent id. It
            // does not clear the first-time flag, so the offer appears again on a later tap until
            // the user picks "not now".
            SelectDialog.show(getActivity(), "", "\n亲，授权后可拉人进群获取奖励哦，快去授权吧。", "去授权", (dialog, which) -> {
                WWAuthMessage.Req req = new WWAuthMessage.Req();
                req.sch = Constants.WEIXIN_QIYE_SCHEMA;
                req.appId = Constants.WEIXIN_QIYE_APPID; // 必填
                req.agentId = Constants.WEIXIN_QIYE_AGENTID; // 必填， 为跳转来源的agentid，即为用户所在的应用的agentid，创建时无法获取可填0
                req.state = "ddsds";//可选字段，第三方应用自定义字段，在code的回调中原样回调
                // Only WWAuthMessage.Resp replies are handled. errCode -1 or 1 shows a toast and
                // stops without navigating; 0 passes the returned code to the token exchange.
                iwwapi.sendMessage(req, baseMessage -> {
                    if (baseMessage instanceof WWAuthMessage.Resp) {
                        WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseMessage;
                        if (resp.errCode == -1) {
                            Toasty.error(normalActivity, "亲，请先完成企业微信登录，否则无法获取到相关奖励哦").show();
                            return;
                        }
                        if (resp.errCode == 1) {
                            Toasty.error(normalActivity, "亲，请先完成企业微信登录，否则无法获取到相关奖励哦").show();
                            return;
                        }
                        if (resp.errCode == 0) {
                            //获取到授权了，然后调用后台接口
                            getEnterpriseWetChatToken(proxyUserInfoBean, resp.code);

                        }
                    }
                });
            }, "暂不授权", ((dialog, which) -> {
                // Declining clears the first-time flag so later taps skip the dialog, then
                // continues to the workbench.
                myApp1.imdata.setFirstQuestAuth(false);
                saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
            }));
        } else {
            saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
        }

    }

    /**
     * Marks the proxy as logged in with type 1, stores the proxy bean and sets the push alias
     * "waiter" plus sysNo (sysNo 57 gives "waiter57") before opening MainProxyServiceActivity.
     */
    private void saveDataGotoMainProxyServiceActivity(ProxyUserInfoBean mUserInfo) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        SwapSpaceApplication myApp = SwapSpaceApplication.getInstance();
        myApp.setProxyIsLogin(true);
        //自动登录的是1.服务工作台
        myApp.setProxyType(1);
        myApp.setProxyUserInfoBean(mUserInfo);
        String accountId = "waiter" + mUserInfo.getSysNo();
        registerMessageReceiver(accountId);
        goToActivity(normalActivity, MainProxyServiceActivity.class);
    }

    /**
     * Builds an alias request with action code 2 and isAliasAction set, and hands it to
     * TagAliasOperatorHelper together with its shared sequence number.
     */
    public void registerMessageReceiver(String str) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = str;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(SwapSpaceApplication.getInstance(), TagAliasOperatorHelper.sequence, tagAliasBean);

    }

    /**
     * 1 获取企业微信access-token
     */
    private void getEnterpriseWetChatToken(ProxyUserInfoBean proxyUserInfoBean, String code) {
        // GETs with corpid, corpsecret and the authorization code. A non-zero errcode shows errmsg
        // as a toast and stops; otherwise the access token and the same code go to the user-info
        // lookup.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("corpid", Constants.WEIXIN_QIYE_APPID);
        map.put("corpsecret", Constants.WEIXIN_QIYE_SCREATE);
        map.put("code", code);
        String url = UrlUtils.API_Q_WEIXIN_GET_TOKEN;
        GetRequest<String> request = OkGo.<String>get(url).tag(url);
        request.paramsObject(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "查询中");
            }
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (TextUtils.isEmpty(body)) return;
                //对结果进行解析
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (jsonObject == null) return;
                int errcode = jsonObject.getInteger("errcode");
                if (errcode != 0) {
                    String errmsg = jsonObject.getString("errmsg");
                    Toasty.error(normalActivity, errmsg).show();
                    return;
                }
                String access_token = jsonObject.getString("access_token");
                getEnterpriseWeChatUserInfo(proxyUserInfoBean, access_token, code);
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The wait dialog is closed in onFinish, so it also closes on the success paths
                // that return early.
                WaitDialog.dismiss();
            }
        });

    }

    /**
     * 2 获取usrInfo信息
     *
     * @param access_token
     */
    private void getEnterpriseWeChatUserInfo(ProxyUserInfoBean proxyUserInfoBean, String access_token, String code) {
        // GETs user info with the access token and the authorization code. A non-zero errcode
        // shows errmsg and stops; otherwise "UserId" is saved against the proxy's phone.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("code", code);

        String url = UrlUtils.API_Q_WEIXIN_GET_USERINFO;
        GetRequest<String> request = OkGo.<String>get(url).tag(url);
        request.paramsObject(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (TextUtils.isEmpty(body)) return;
                //对结果进行解析
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (jsonObject == null) return;
                int errcode = jsonObject.getInteger("errcode");
                if (errcode != 0) {
                    String errmsg = jsonObject.getString("errmsg");
                    Toasty.error(normalActivity, errmsg).show();
                    return;
                }
                /**
                 * 直接得到userId了不需要使用openId换取userId
                 */
                String userId = jsonObject.getString("UserId");
                saveQwUserIdAndUnionId(proxyUserInfoBean, userId);

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * Posts qwUserId and the proxy's phone inside a signed "data" object. Code 99204 sends the
     * user to login, code 2000 with "OK" opens the workbench, and anything else shows the message.
     */
    private void saveQwUserIdAndUnionId(ProxyUserInfoBean proxyUserInfoBean, String qwUserId) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("qwUserId", qwUserId);
        jsonObject.put("phone", proxyUserInfoBean.getMobilePhone());
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, normalActivity, 2, OkGo.getAuthorizationAccessToken()));
        String url = UrlUtils.API_WX_SAVE_QWUSER_ID_ANDUNIONID;
        PostRequest<String> request = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        request.upRequestBody(normalActivity.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(normalActivity, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    //登录超时，请重新登录
                    MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(normalActivity, LoginNewActivity.class));
                        }
                    });
                    return;
                }
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {

                    saveDataGotoMainProxyServiceActivity(proxyUserInfoBean);
                } else {
                    MessageDialog.show(normalActivity, "", "\n" + message);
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
        });
    }

    public void checkUserIsException() {
    }


}
