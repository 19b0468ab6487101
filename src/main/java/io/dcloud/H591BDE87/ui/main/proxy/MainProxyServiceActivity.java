/*
 * Drives the waiter ("代理") home screen. onCreate binds the views and builds a fixed horizontal
 * shortcut menu. It then starts several independent gateway requests: top banner, notice title,
 * store info, join status, in-progress assessment and the enterprise-chat binding check. Each
 * response fills part of the screen when it arrives. Two pieces of state are shared across
 * callbacks and click handlers: the cached ProxyUserInfoBean held by SwapSpaceApplication, and the
 * menu lists and adapters that responses rebuild or extend. Most taps pass through checkQuitWaiter
 * first, which can block them. The join-apply dialog check runs on every onResume and after
 * screens started with request code 100 return.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.ProxyHomeGridViewAdpter;
import io.dcloud.H591BDE87.adapter.proxy.ProxyServiceMenuAdpater;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.cashexchange.ShowMenusBean;
import io.dcloud.H591BDE87.bean.kpi.InProgressBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismNoticeBean;
import io.dcloud.H591BDE87.bean.proxy.PreOrderInfo;
import io.dcloud.H591BDE87.bean.proxy.ProxyServiceMenuBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.discover.DiscoverActivity;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.kpi.ClerkBaoActivity;
import io.dcloud.H591BDE87.ui.kpi.KpiLookFormActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.notice.NoticeRewardProxyActivity;
import io.dcloud.H591BDE87.ui.notice.ProxyPolicyNoticeActivity;
import io.dcloud.H591BDE87.ui.retail.RewardCenterActivity;
import io.dcloud.H591BDE87.ui.tools.newme.ResidentApplyActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.LifeDiaryActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.PrerecordOrderManagerActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyBaseInfoUpdateActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyGetBeansActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyHeroListActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyLearnCenterActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyUpdateInfoActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.RobMoneyActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper.ShopManagerActivity;
import io.dcloud.H591BDE87.ui.waiter.SeekJobActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.Constants;
import io.dcloud.H591BDE87.utils.DateUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.SharedPreferencesHelper;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.PlayFireWorkDialog;
import io.dcloud.H591BDE87.view.ScrollTextView;
import io.dcloud.H591BDE87.view.ShopkeeperApplyDialog;
import io.dcloud.H591BDE87.view.ShowQrDialog2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 服务员首页
 */
public class MainProxyServiceActivity extends NormalActivity {
    String TAG = getClass().getName();
    @BindView(R.id.iv_back_left_back)
    ImageView ivBackLeftBack;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_waiter_name)
    TextView tvWaiterName;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.rl_proxy_rob_money)
    RelativeLayout rlProxyRobMoney;
    @BindView(R.id.iv_top_adv)
    ImageView ivTopAdv;
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;
    @BindView(R.id.btn_mechanism_request_money)
    Button btnMechanismRequestMoney;
    @BindView(R.id.btn_small_merchant_one)
    Button btnSmallMerchantOne;
    @BindView(R.id.btn_small_merchant_two)
    Button btnSmallMerchantTwo;
    @BindView(R.id.btn_small_merchant_three)
    Button btnSmallMerchantThree;
    @BindView(R.id.btn_shared)
    Button btnShared;
    @BindView(R.id.btn_discover)
    Button btnDiscover;
    @BindView(R.id.gv_main_mechanism)
    GridViewForScrollView gvMainMechanism;
    @BindView(R.id.ll_share_bottom)
    LinearLayout llShareBottom;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @BindView(R.id.recy_main_proxy_service_menu)
    RecyclerView topicRecyclerView;

    @BindView(R.id.ll_home_mechnism)
    LinearLayout llHomeMechnism;

    @BindView(R.id.rl_main_proxy_service_indicator)
    RelativeLayout mIndicatorLayout;
    @BindView(R.id.view_main_proxy_service_indicator)
    View mIndicatorView;

    /**
     * Registered in onCreate, as the Activity Result API requires registration before the activity
     * is started. Only checkQuitWaiter launches it, for the base-info screen, and a RESULT_OK from
     * that screen closes this activity.
     */
    private ActivityResultLauncher requestDataLauncher;


    /**
     * Assigned in onCreate. checkQuitWaiter dereferences it without a null check, so any handler
     * that calls checkQuitWaiter relies on onCreate having run first.
     */
    SwapSpaceApplication app = null;
    String mStoreSysNo = "";
    String mWaiterSysNo = "";


    /**
     * Set from the server's isJoin flag in isStoreJoin. The "我的资料" grid entry passes it to
     * ProxyUpdateInfoActivity.
     */
    private Boolean isShopkeeper = false;
    /**
     * Grid labels, parallel by index to imgs and imgs1. The two label arrays differ only at index
     * 3 ("店小二" versus "店掌柜"). The grid click switch maps these to ShopManagerActivity with
     * isStoreManager false or true. isStoreJoin reads imgs[i] for each names[i], so each label
     * array and its icon array must keep the same length.
     */
    String[] names = {"奖励中心", "政策通知", "学习中心", "店小二", "我的资料", "好汉金榜","服务员求职","店员宝"};
    String[] names1 = {"奖励中心", "政策通知", "学习中心", "店掌柜", "我的资料", "好汉金榜","服务员求职","店员宝"};

    /**
     * Icons for names and names1. The two icon arrays hold the same resources in the same order,
     * so changing one icon means changing it in both.
     */
    int[] imgs = {R.mipmap.icon_help_seller_reward, R.mipmap.proxy_service_03, R.mipmap.proxy_service_04,
            R.mipmap.icon_shopkeeper, R.mipmap.proxy_service_07, R.mipmap.proxy_service_08,R.mipmap.icon_resume,R.mipmap.icon_clerkbao};
    int[] imgs1 = {R.mipmap.icon_help_seller_reward, R.mipmap.proxy_service_03, R.mipmap.proxy_service_04,
            R.mipmap.icon_shopkeeper, R.mipmap.proxy_service_07, R.mipmap.proxy_service_08,R.mipmap.icon_resume,R.mipmap.icon_clerkbao};
    /**
     * Backing lists for the grid adapter. isStoreJoin clears the list it uses before refilling it,
     * so a repeat call after onActivityResult does not append a second set of tiles.
     */
    List<Map<String, Object>> dataList = new ArrayList<>();
    List<Map<String, Object>> dataList1 = new ArrayList<>();
    /**
     * Last isJoin value from isStoreJoin. It decides which of the two label sets is shown.
     */
    boolean isJoins = false;
    /**
     * Stays null until isStoreJoin gets a response carrying isJoin. The grid's item listener reads
     * the tapped map from this adapter, which works because tiles only exist once an adapter has
     * been set.
     */
    ProxyHomeGridViewAdpter mechanismHomeGridViewAdpter = null;
    /**
     * Kept as fields so that a new join-apply check can dismiss the dialog already on screen
     * before showing another one.
     */
    ShopkeeperApplyDialog shopkeeperApplyDialog = null;
    ShopkeeperApplyDialog.Builder shopkeeperApplyDialogBuilder = null;

    /**
     * Starts with the five entries from initTypeRecyclerView. getWaiterSys later inserts "预录订单"
     * and "桌位服务" at positions 3 and 4, and the click handler dispatches on each entry's title.
     */
    private final List<ProxyServiceMenuBean> mProxyServiceMenuBean = new ArrayList<>();
    private ProxyServiceMenuAdpater mProxyServiceMenuAdpater;
    /**
     * SharedPreferences key. Any non-empty value stored under it makes checkPhoneBindUnionId
     * return at once, so the authorization prompt is offered at most once per install.
     */
    private final String tag = "checkPhoneBindUnionId";
    /**
     * Created by initQyChat. The binding-check callback and enterpriseWechatSendAuth both use it,
     * so initQyChat must run before checkPhoneBindUnionId.
     */
    private IWWAPI iwwapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the title layout type is already set when
        // NormalActivity's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_proxy_service);
        // All @BindView fields stay null until this bind runs after setContentView. Every later
        // step in onCreate touches them.
        ButterKnife.bind(this);
        //改变标题 文字 和是否隐藏标题
        showIvMenu(true, false, "代理", false, this);
        //改变 标题背景颜色
        setStatusBarColor(MainProxyServiceActivity.this, R.color.tab_selected_color);
        //设置状态栏图标与状态栏背景状态
        StatusBarUtil.setImmersiveStatusBar(MainProxyServiceActivity.this, true);

        // The toolbar is hidden, and the layout's own header views take its place.
        setToolbarGone();

        // The immersive status bar lets content draw under the status bar. This spacer view is
        // given exactly the status-bar height and colour so the header starts below it.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()); //创建LayoutParams对象
        tvAllTopView.setLayoutParams(linearParams); //顶部占位视图高度设为状态栏高度
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
        // Registering with AppManager lets finishAllActivity, used by every expired-login dialog,
        // close this screen too.
        AppManager.getAppManager().addActivity(this);
        app = (SwapSpaceApplication) this.getApplication();
        requestDataLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode1 = result.getResultCode();
                    // Any result other than RESULT_OK from the base-info screen leaves this screen
                    // open.
                    if (resultCode1 == RESULT_OK) {
                        finish();
                    }
                });

        //初始化监听器
        initListner();
        //广告接口
        loadTopAdv();
        //获取政策通知
        getNotice();
        //查询服务员所在门店信息
        getWaiterSys();
        // These requests run in parallel, so their callbacks can arrive in any order. Each updates
        // separate views, except that isStoreJoin's success goes on to call showMenus.
        isStoreJoin();
        //检查是否有进行中的考核，如果有弹出
        queryInProgress();

        // Shows the cached waiter name in the title straight away. If there is no cached bean or
        // the name is empty, the base title "代理" stays.
        ProxyUserInfoBean proxyUserInfoBean = app.getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            String proxyName = proxyUserInfoBean.getWaiterName();
            proxyUserInfoBean.getStoreSysNo();
            if (!StringUtils.isEmpty(proxyName)) {
                getTvTitle().setText(proxyName);
            }
        }

        // Opens the notice/reward screen with request code 100. When it returns, onActivityResult
        // re-runs isStoreJoin and checkStoreJoinApply.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkQuitWaiter()) {

                } else {
                    Intent intent = new Intent(MainProxyServiceActivity.this, NoticeRewardProxyActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });

        // Offers the fixed service number through isCallPhone, but only while a ProxyUserInfoBean
        // is cached. Without one, the tap does nothing.
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean() != null) {

                    if (!StringUtils.isEmpty("400-0000000")) {
                        isCallPhone("400-0000000");
                    } else {
                        Toasty.warning(MainProxyServiceActivity.this, "服务员电话号码为空").show();
                    }
                }
            }
        });

        // When checkQuitWaiter returns true it has already shown its own dialog, so the empty
        // branch simply stops here.
        rlProxyRobMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkQuitWaiter()) {

                } else {
                    gotoActivity(MainProxyServiceActivity.this, RobMoneyActivity.class);
                }


            }
        });
        // getWaiterSys was started earlier, but its success handler inserts into
        // mProxyServiceMenuBean and notifies mProxyServiceMenuAdpater. Both of those are created
        // by this call.
        initTypeRecyclerView();

        initOneClick(this, false);

        // Must come before checkPhoneBindUnionId, because that request's callback calls
        // iwwapi.isWWAppInstalled().
        initQyChat();
        checkPhoneBindUnionId();
    }

    /**
     * Fills the horizontal shortcut list and wires an adapter whose click callback dispatches on
     * the item's title text. Titles and branch strings must match exactly, or a tap does nothing.
     * The scroll listener moves an indicator bar in step with the list's scroll position.
     */
    private void initTypeRecyclerView() {
        ProxyServiceMenuBean robMoneyBean = new ProxyServiceMenuBean();
        robMoneyBean.setTitle("福利抢购");
        robMoneyBean.setIconId(R.mipmap.icon_welfare_sale);

        ProxyServiceMenuBean welfareSelectionBean = new ProxyServiceMenuBean();
        welfareSelectionBean.setTitle("福利精选");
        welfareSelectionBean.setIconId(R.mipmap.icon_proxy_fuwuyuan_tag);

        ProxyServiceMenuBean exclusiveCodeBean = new ProxyServiceMenuBean();
        exclusiveCodeBean.setTitle("专属码");
        exclusiveCodeBean.setIconId(R.mipmap.icon_proxy_exclusive_code);

        ProxyServiceMenuBean telephoneChangeBean = new ProxyServiceMenuBean();
        telephoneChangeBean.setTitle("兑话费");
        telephoneChangeBean.setIconId(R.mipmap.icon_proxy_telephone_charges);

        ProxyServiceMenuBean getBeansBean = new ProxyServiceMenuBean();
        getBeansBean.setTitle("领豆时刻");
        getBeansBean.setIconId(R.mipmap.proxy_service_01);


        // Insertion order is display order: 福利抢购, 福利精选, 专属码, 兑话费, 领豆时刻, at indices 0 to 4.
        mProxyServiceMenuBean.add(robMoneyBean);
        mProxyServiceMenuBean.add(welfareSelectionBean);
        mProxyServiceMenuBean.add(exclusiveCodeBean);
        mProxyServiceMenuBean.add(telephoneChangeBean);
        mProxyServiceMenuBean.add(getBeansBean);



        // Every branch except 福利精选 and 福利抢购 asks checkQuitWaiter first, and does nothing further
        // when it returns true.
        mProxyServiceMenuAdpater = new ProxyServiceMenuAdpater(getApplicationContext(), mProxyServiceMenuBean, bean -> {
            String title = bean.getTitle();
            if ("领豆时刻".equals(title)) {
                if (checkQuitWaiter()) {

                } else {
                    gotoActivity(this, ProxyGetBeansActivity.class);
                }
            } else if ("兑话费".equals(title)) {
                if (checkQuitWaiter()) {

                } else {
                    gotoActivity(this, RobMoneyActivity.class);
                }
            } else if ("专属码".equals(title)) {

                if (checkQuitWaiter()) {

                } else {
                    generateQrCode();
                }
            } else if ("桌位服务".equals(title)) {

                if (checkQuitWaiter()) {

                } else {
                    gotoActivity(this, TableManagementActivity.class);

                }

            } else if ("预录订单".equals(title)) {
                if (checkQuitWaiter()) {

                } else {
                    getPreOrderSetting();
                }
            } else if ("福利精选".equals(title)) {
                gotoActivity(this, WelfareTopicsActivity.class);
            }else if ("福利抢购".equals(title)) {
                gotoActivity(this, WelfareSaleActivity.class);
            }


        });
        // A GridLayoutManager with span count 1 and horizontal orientation lays the items out as
        // one scrolling row.
        topicRecyclerView.setAdapter(mProxyServiceMenuAdpater);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(), 1);
        gridLayoutManager2.setOrientation(GridLayoutManager.HORIZONTAL);
        // Posted so the check runs after the first layout pass. Before that the layout manager has
        // no children, and showIndicatorLayout would return without deciding anything.
        topicRecyclerView.post(() -> showIndicatorLayout());
        topicRecyclerView.setLayoutManager(gridLayoutManager2);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Extent is the visible width, range is the full content width and offset is the
                // distance scrolled, all in pixels.
                int extent = recyclerView.computeHorizontalScrollExtent();   // 水平滚动条的长度
                int range = recyclerView.computeHorizontalScrollRange();     // 内容长度
                int offset = recyclerView.computeHorizontalScrollOffset();   // 已经滚动的距离

                // Example: extent 1080, range 1620 and offset 270 give 270/540 = 0.5. With a 60 px
                // track and a 20 px bar the travel is 40 px, so the bar moves 20 px, to the
                // middle.
                float percent = (float) offset / (float) (range - extent);  // 滚动百分比

                // 指示器可以移动的最大距离是容器宽度减去指示器宽度
                int maxIndicatorTravel = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                // 设置指示器的水平平移量
                mIndicatorView.setTranslationX(maxIndicatorTravel * percent);
            }
        });

    }

    /**
     * Creates the enterprise-chat SDK handle and registers the app scheme. The auth request later
     * sends the same scheme in its sch field.
     */
    private void initQyChat() {
        iwwapi = WWAPIFactory.createWWAPI(this);
        iwwapi.registerApp(Constants.WEIXIN_QIYE_SCHEMA);
    }

    /**
     * Estimates the content width as item count times the first child's width, and shows the
     * indicator track only when that exceeds the RecyclerView's width. Example: 7 items × 200 px =
     * 1400 px > 1080 px shows it, while 5 × 200 = 1000 px hides it.
     */
    private void showIndicatorLayout() {
        if (topicRecyclerView.getLayoutManager() != null && topicRecyclerView.getLayoutManager().getChildCount() >= 1) {
            View view = topicRecyclerView.getLayoutManager().getChildAt(0);
            if (view == null) return;
            // getItemCount reflects the adapter at once. That is why getWaiterSys can call this
            // method right after notifyDataSetChanged and already count the two added items.
            int itemSize = topicRecyclerView.getLayoutManager().getItemCount();
            int recyclerViewWidth = topicRecyclerView.getWidth();
            int itemViewWidth = view.getWidth();
            if ((itemSize * itemViewWidth) > recyclerViewWidth) {
                mIndicatorLayout.setVisibility(View.VISIBLE);
            } else {
                mIndicatorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on every return to the foreground, including straight after onCreate. The join-apply
     * dialog can therefore reappear each time the screen is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkStoreJoinApply();
    }

    /**
     * First step of the enterprise-chat binding chain. It asks the gateway about the cached phone
     * number, and depending on the reply it prompts for install or authorization. Authorization
     * continues through enterpriseWechatSendAuth, getEnterpriseWetChatToken,
     * getEnterpriseWeChatUserInfo and saveQwUserIdAndUnionId.
     */
    private void checkPhoneBindUnionId() {
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getInstance().getData(tag, "").toString())) {

            return;
        }
        // With no cached waiter the check is skipped, and the preference stays unset, so it is
        // attempted again on the next onCreate.
        ProxyUserInfoBean proxyUserInfoBean = SwapSpaceApplication.getInstance().getProxyUserInfoBean();
        if (proxyUserInfoBean == null) {
            return;
        }
        String mobilePhone = SwapSpaceApplication.getInstance().getProxyUserInfoBean().getMobilePhone();

        Map<String, Object> map;
        map = new HashMap<>();

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("phone", mobilePhone);

        map.put("data", jsonObject1);
        // The signature is computed over the map holding only "data", and "sign" is added
        // afterwards. Adding it first would change what getSignAll receives. Mode 2 is used here,
        // as in the save request and showMenus.
        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 2, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);

        String url = UrlUtils.API_WX_CHECK_PHONE_BINDNIONID;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String res = response.body();
                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);
                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                WaitDialog.dismiss();
                // 99204 is treated as an expired login. Confirming clears the login flag, closes
                // every registered activity and opens the login screen.
                if (code == 99204) {

                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(MainProxyServiceActivity.this, LoginNewActivity.class);
                        }
                    });
                    return;
                }

                //后台返回的码 成功标识
                String status = returnBean.getStatus();
                // Only code 2000 with a non-empty status counts as an answer. Any other
                // combination falls through to the message dialog below.
                if (code == 2000 && !StringUtils.isEmpty(status)) {
                    SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) getApplicationContext());
                    // The prompts below only run while the application's first-request flag is
                    // set.
                    boolean firstQuestAuth = swapSpaceApplication.imdata.isFirstQuestAuth();
                    if (firstQuestAuth) {
                        boolean wwAppInstalled = iwwapi.isWWAppInstalled();
                        // When the enterprise-chat app is missing, pressing confirm clears the
                        // first-request flag, so later launches skip this block. The tag
                        // preference is not saved on this path.
                        if (!wwAppInstalled) {
                            SelectDialog.show(MainProxyServiceActivity.this, "", "\n请去下载企业微信，否则无法获取到拉新人进群奖励哦", "确定", (dialog, which) -> {
                                swapSpaceApplication.imdata.setFirstQuestAuth(false);
                            }, "", (dialog, which) -> {

                            });
                            return;
                        }

                        // Any status other than "OK" leads to the authorization prompt.
                        if (!"OK".equals(status)) {
                            // Saved before the dialog opens, so the next onCreate returns early
                            // whether the user answers yes or no.
                            SharedPreferencesHelper.getInstance().saveData(tag, tag);
                            SelectDialog.show(MainProxyServiceActivity.this, "", "\n请去授权企业微信，否则无法获取到拉新人进群奖励哦？", "是", (dialog, which) -> {
                                enterpriseWechatSendAuth();
                            }, "否", (dialog, which) -> {

                            });
                        }
                    }
                    // Every code-2000 reply stops here, even when no prompt was shown.
                    return;
                }

                //接口返回异常
                MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + message);
            }

            // The wait dialog opened in onStart is closed on success, error and finish, so it
            // cannot stay on screen whichever way the request ends.
            @Override
            public void onError(Response<String> response) {

                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "加载中");
            }
        });


    }

    /**
     * Starts the enterprise-chat authorization with the registered scheme, app id and agent id.
     * The SDK reports back through onResp, and only errCode 0 carries a usable code.
     */
    private void enterpriseWechatSendAuth() {

        boolean wwAppInstalled = iwwapi.isWWAppInstalled();
        if (!wwAppInstalled) {
            Toasty.error(this, "请去下载企业微信，否则无法获取到拉新人进群奖励哦；").show();
            return;
        }
        final WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = Constants.WEIXIN_QIYE_SCHEMA;//与注册时的scheme一致
        req.appId = Constants.WEIXIN_QIYE_APPID;//AppId
        req.agentId = Constants.WEIXIN_QIYE_AGENTID;//AgentId
        // A fixed state string is sent. The response handler never reads it back.
        req.state = "ddss";
        iwwapi.sendMessage(req, new IWWAPIEventHandler() {
            @Override
            public void onResp(BaseMessage baseMessage) {
                if (baseMessage instanceof WWAuthMessage.Resp)//企业微信授权回调
                {
                    WWAuthMessage.Resp okResp = (WWAuthMessage.Resp) baseMessage;
                    // -1 and 1 both show the same "please authorize" toast and leave the user on
                    // this screen. Other non-zero codes are ignored silently.
                    if (okResp.errCode == -1) {

                        Toasty.error(MainProxyServiceActivity.this, "请去授权企业微信，否则无法获取到拉新人进群奖励哦，拒绝或者关闭则保留在首页").show();

                    } else {//失败or拒绝授权等时
                        if (okResp.errCode == 1) {

                            Toasty.error(MainProxyServiceActivity.this, "请去授权企业微信，否则无法获取到拉新人进群奖励哦，拒绝或者关闭则保留在首页").show();

                        } else if (okResp.errCode == 0) {

                            // 授权成功后返回code，用这个code换取access_token
                            String code = okResp.code;

                            // The one-time code must be exchanged first for an access token and
                            // then for the user id, in that order, before anything is saved.
                            getEnterpriseWetChatToken(code);

                        }
                    }
                }

            }
        });

    }

    /**
     * Sends the corp id, the constant secret and the auth code as GET parameters. On success it
     * hands the returned access_token, together with the same code, to
     * getEnterpriseWeChatUserInfo.
     */
    private void getEnterpriseWetChatToken(String code) {
        Map<String, Object> map;
        map = new HashMap<>();
        map.put("corpid", Constants.WEIXIN_QIYE_APPID);
        map.put("corpsecret", Constants.WEIXIN_QIYE_SCREATE);
        map.put("code", code);


        String url = UrlUtils.API_Q_WEIXIN_GET_TOKEN;
        GetRequest getRequest = (GetRequest) OkGo.get(url).tag(url);
        getRequest.paramsObject(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // An empty body or a body that fastjson cannot turn into an object ends the chain
                // without a message. The wait dialog is still closed in onFinish.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (jsonObject == null) {
                    return;
                }
                Integer errcode = jsonObject.getInteger("errcode");
                // Only errcode 0 continues. Any other value shows the server's errmsg as a toast
                // and stops the chain.
                if (errcode != 0) {
                    String errmsg = jsonObject.getString("errmsg");
                    Toasty.error(MainProxyServiceActivity.this, errmsg).show();
                    return;
                }
                String key = jsonObject.getString("access_token");
                getEnterpriseWeChatUserInfo(key, code);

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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "查询中");
            }
        });
    }

    /**
     * Second GET of the chain. It resolves the auth code to the member's UserId, using the token
     * just obtained.
     */
    private void getEnterpriseWeChatUserInfo(String access_token, String code) {
        Map<String, Object> map;
        map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("code", code);

        String url = UrlUtils.API_Q_WEIXIN_GET_USERINFO;
        GetRequest getRequest = (GetRequest) OkGo.get(url).tag(url);
        getRequest.paramsObject(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (jsonObject == null) {
                    return;
                }
                Integer errcode = jsonObject.getInteger("errcode");
                if (errcode != 0) {
                    String errmsg = jsonObject.getString("errmsg");
                    Toasty.error(MainProxyServiceActivity.this, errmsg).show();
                    return;
                }
                // The key is read exactly as "UserId", so a differently cased field would come
                // back null.
                String UserId = jsonObject.getString("UserId");
                //上传
                saveQwUserIdAndUnionId(UserId);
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "查询中");
            }
        });
    }

    /**
     * Posts the enterprise-chat user id together with the cached phone to the gateway. It confirms
     * with a toast only on code 2000 with status "OK", and any other answer shows the server
     * message.
     */
    private void saveQwUserIdAndUnionId(String UserId) {
        ProxyUserInfoBean proxyUserInfoBean = SwapSpaceApplication.getInstance().getProxyUserInfoBean();
        if (proxyUserInfoBean == null) {
            return;
        }
        String mobilePhone = SwapSpaceApplication.getInstance().getProxyUserInfoBean().getMobilePhone();

        Map<String, Object> map;
        map = new HashMap<>();

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("qwUserId", UserId);
        jsonObject1.put("phone", mobilePhone);

        map.put("data", jsonObject1);
        // Mode 2 signing again, over a map that holds only "data" at this point.
        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 2, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);

        String url = UrlUtils.API_WX_SAVE_QWUSER_ID_ANDUNIONID;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String res = response.body();
                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);
                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                WaitDialog.dismiss();
                // Same expired-login handling as the other gateway callbacks.
                if (code == 99204) {

                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(MainProxyServiceActivity.this, LoginNewActivity.class);
                        }
                    });
                    return;
                }

                //后台返回的码 成功标识
                String status = returnBean.getStatus();
                if (code == 2000 && !StringUtils.isEmpty(status) && "OK".equals(status)) {
                    Toasty.success(MainProxyServiceActivity.this, "绑定企业微信成功").show();
                    return;
                }

                //接口返回异常
                MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + message);

            }

            @Override
            public void onError(Response<String> response) {

                WaitDialog.dismiss();
            }

            // Unlike the other callbacks, onFinish here does not close the wait dialog; onSuccess
            // and onError do.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "查询中");
            }
        });


    }

    /**
     * Hooks required by NormalActivity. This screen needs no behaviour for rightMenu, btnSave or
     * btnCancle.
     */
    @Override
    public void rightMenu() {
    }

    /**
     * The base class's back action closes only this activity.
     */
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

    /**
     * Wires the header icons, the feature grid, the three merchant buttons, the share button and
     * the discover button. The grid listener depends on mechanismHomeGridViewAdpter, which
     * isStoreJoin sets.
     */
    private void initListner() {
        //点击返回
        ivBackLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //电话
        ivService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean() != null) {

                    if (!StringUtils.isEmpty("400-0000000")) {
                        isCallPhone("400-0000000");
                    } else {
                        Toasty.warning(MainProxyServiceActivity.this, "服务员电话号码为空").show();
                    }
                }

            }
        });
        //政策通知
        ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkQuitWaiter()) {

                } else {
                    Intent intent = new Intent(MainProxyServiceActivity.this, NoticeRewardProxyActivity.class);
                    startActivityForResult(intent, 100);
                }

            }
        });

        // The tapped tile's map comes from the adapter's own list by position, and the switch
        // matches its "name" value against the label strings used in names and names1.
        gvMainMechanism.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = (Map<String, Object>) mechanismHomeGridViewAdpter.getmAdvInfoBeanList().get(position);
                // Every map built in isStoreJoin has a "name" entry, so toString() is called on
                // one of the label strings.
                String name = map.get("name").toString();
                switch (name) {
                    case "奖励中心":
                        gotoActivity(MainProxyServiceActivity.this, RewardCenterActivity.class);
                        break;
                    case "政策通知":
                        gotoActivity(MainProxyServiceActivity.this, ProxyPolicyNoticeActivity.class, null);
                        break;
                    case "学习中心":
                        gotoActivity(MainProxyServiceActivity.this, ProxyLearnCenterActivity.class, null);
                        break;
                    case "生活日志":
                        if(checkQuitWaiter()){

                        }else{
                            gotoActivity(MainProxyServiceActivity.this, LifeDiaryActivity.class, null);

                        }
                        break;
                    // "店小二" and "店掌柜" open the same screen. The isStoreManager extra is what tells
                    // them apart.
                    case "店小二":
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isStoreManager",false);

                        gotoActivity(MainProxyServiceActivity.this, ShopManagerActivity.class, bundle);
                        break;
                    case "店掌柜":
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("isStoreManager",true);
                        gotoActivity(MainProxyServiceActivity.this, ShopManagerActivity.class, bundle1);
                        break;
                    case "我的资料":
                        Bundle mineBundle = new Bundle();
                        // Passes the join result so the profile screen knows whether this waiter
                        // is a shopkeeper.
                        mineBundle.putBoolean("isShopkeeper", isShopkeeper);
                        gotoActivity(MainProxyServiceActivity.this, ProxyUpdateInfoActivity.class, mineBundle);
                        break;
                    case "好汉金榜":
                        if(checkQuitWaiter()){

                        }else{
                            gotoActivity(MainProxyServiceActivity.this, ProxyHeroListActivity.class);

                        }
                        break;
                    case "服务员求职":
                        gotoActivity(MainProxyServiceActivity.this, SeekJobActivity.class);
                        break;
                    // After the quit check, this tile asks the server for the assessment state and
                    // then chooses the destination, instead of opening a fixed screen.
                    case "店员宝":
                        if(checkQuitWaiter()){

                        }else{
                            queryClickBtnInProgress();

                        }
                        break;

                }

            }
        });

        // The three merchant buttons share one flow and differ only in fragment_type: 0, 1 or 2.
        // Each sets the shared type to 2 before checking for a cached bean, so the type changes
        // even when the tap ends in the "代理信息为空" toast.
        btnSmallMerchantOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication mSpaceApplication = ((SwapSpaceApplication) getApplicationContext());

                SwapSpaceApplication imData = (SwapSpaceApplication) getApplicationContext();
                // These buttons read the bean from imdata, whereas most other code here uses
                // getProxyUserInfoBean() on the application.
                imData.imdata.setNewSharedType(2);
                ProxyUserInfoBean proxyUserInfoBean = imData.imdata.getProxyUserInfoBean();
                if (proxyUserInfoBean == null) {
                    Toasty.info(MainProxyServiceActivity.this, "代理信息为空").show();
                    return;
                }
                // The waiter's phone is forwarded to OpenShopActivity under "phone".
                String phone = proxyUserInfoBean.getMobilePhone();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putInt("fragment_type", 0);
                gotoActivity(MainProxyServiceActivity.this, OpenShopActivity.class, bundle);

            }
        });
        btnSmallMerchantTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication mSpaceApplication = ((SwapSpaceApplication) getApplicationContext());

                SwapSpaceApplication imData = (SwapSpaceApplication) getApplicationContext();
                imData.imdata.setNewSharedType(2);
                ProxyUserInfoBean proxyUserInfoBean = imData.imdata.getProxyUserInfoBean();
                if (proxyUserInfoBean == null) {
                    Toasty.info(MainProxyServiceActivity.this, "代理信息为空").show();
                    return;
                }
                String phone = proxyUserInfoBean.getMobilePhone();

                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putInt("fragment_type", 1);
                gotoActivity(MainProxyServiceActivity.this, OpenShopActivity.class, bundle);

            }
        });

        btnSmallMerchantThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication mSpaceApplication = ((SwapSpaceApplication) getApplicationContext());

                SwapSpaceApplication imData = (SwapSpaceApplication) getApplicationContext();
                imData.imdata.setNewSharedType(2);
                ProxyUserInfoBean proxyUserInfoBean = imData.imdata.getProxyUserInfoBean();
                if (proxyUserInfoBean == null) {
                    Toasty.info(MainProxyServiceActivity.this, "代理信息为空").show();
                    return;
                }
                String phone = proxyUserInfoBean.getMobilePhone();

                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putInt("fragment_type", 2);
                gotoActivity(MainProxyServiceActivity.this, OpenShopActivity.class, bundle);
            }
        });

        // Same check as the merchant buttons, but OpenShopActivity is opened without phone or
        // fragment_type extras.
        btnShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication imData = (SwapSpaceApplication) getApplicationContext();
                imData.imdata.setNewSharedType(2);
                ProxyUserInfoBean proxyUserInfoBean = imData.imdata.getProxyUserInfoBean();
                if (proxyUserInfoBean == null) {
                    Toasty.info(MainProxyServiceActivity.this, "代理信息为空").show();
                    return;
                }
                gotoActivity(MainProxyServiceActivity.this, OpenShopActivity.class);
            }
        });

        //发现
        btnDiscover.setOnClickListener(v -> {
            // Discover opens with no proxy-info check and no quit-waiter check.
            gotoActivity(MainProxyServiceActivity.this, DiscoverActivity.class);

        });
    }

    /**
     * Rebuilt on each showTiShiDialog call. The Glide callback writes into this field's image
     * view, so a later call replaces the target of any load still in flight.
     */
    ShowQrDialog2.Builder mShowQrDialogBuilder2;

    /**
     * Asks the gateway for this waiter's registration code image, using getProxyNumber() as
     * waiterSysNo and mode 1 signing. A non-empty qrCodeImage from the data JSON is shown through
     * showTiShiDialog with type 3.
     */
    private void generateQrCode() {


        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("waiterSysNo", getProxyNumber());

        map.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 1, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);
        String url = UrlUtils.queryWaiterRegCode;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String res = response.body();

                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);

                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                String data = returnBean.getData();
                String status = returnBean.getStatus();
                // Expired login is checked before status. After a 99204 reply nothing else in the
                // response is looked at.
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(MainProxyServiceActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                // An empty status ends silently, with no dialog.
                if (TextUtils.isEmpty(status)) {
                    return;
                }
                if (status.equals("OK")) {

                    // The image is shown only when data parses to an object holding a non-empty
                    // qrCodeImage. Any other shape of success reply shows nothing.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject != null) {
                            if (jsonObject.containsKey("qrCodeImage")) {
                                String qrCodeImage = jsonObject.getString("qrCodeImage");
                                if (!StringUtils.isEmpty(qrCodeImage)) {
                                    showTiShiDialog(qrCodeImage, 3);

                                }
                            }

                        }
                    }


                } else {
                    // Failure dialogs use the server message when there is one, and otherwise the
                    // fixed text "生成失败".
                    if (!StringUtils.isEmpty(message)) {
                        MessageDialog.show(MainProxyServiceActivity.this, "生成赠豆码提示", "" + message);


                    } else {
                        MessageDialog.show(MainProxyServiceActivity.this, "生成赠豆码提示", "生成失败");

                    }
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


    }


    /**
     * Kept so onDestroy can dismiss a QR dialog that is still open.
     */
    ShowQrDialog2 showQrDialog2 = null;

    /**
     * @param content
     * @param qrCode  各个二维码展示
     */
    private void showTiShiDialog(String content, int qrCode) {

        // A new builder and dialog are made on every call. The builder always receives 3, whatever
        // qrCode was passed; qrCode only chooses the texts below.
        mShowQrDialogBuilder2 = new ShowQrDialog2.Builder(this, 3);


        // The positive button only dismisses the dialog.
        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        showQrDialog2 = mShowQrDialogBuilder2.create();
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.default_icon_new_round)
                .placeholder(R.mipmap.default_icon_new_round);

        // content is loaded as a bitmap URL. The load is asynchronous and the dialog is shown
        // below without waiting, so the image appears once onResourceReady runs. A failed load
        // shows a toast instead.
        Glide.with(this).asBitmap().load(content)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        mShowQrDialogBuilder2.getIvPic().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toasty.warning(MainProxyServiceActivity.this, "二维码加载失败").show();
                    }
                });

        // Type 2 sets only the message. Type 3 also sets the title to the waiter number. Any other
        // value leaves the builder's default texts.
        if (qrCode == 2) {
            mShowQrDialogBuilder2.getMsg().setText("现兑商品专属码");
        } else if (qrCode == 3) {
            mShowQrDialogBuilder2.getMsg().setText("支付收款专属码");
            mShowQrDialogBuilder2.getTitle().setText("服务员编号：" + getProxyNumber());
        }


        // The dialog opens even if the bitmap has not arrived yet.
        showQrDialog2.show();
    }

    /**
     * Dismissing here keeps the dialog's window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (showQrDialog2 != null) {
            showQrDialog2.dismiss();
            showQrDialog2 = null;
        }
    }

    /**
     * Fetches the banner (type 1) and loads its "url" into ivTopAdv with high priority. An empty
     * data field, a non-OK status or an empty status each show the same "获取服务员广告信息失败" tip.
     */
    private void loadTopAdv() {
        Map<String, Object> map;
        map = new HashMap<>();

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("type", 1);

        map.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 1, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);
        String url = UrlUtils.getTopAdvOfIndex;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String res = response.body();

                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);

                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                String data = returnBean.getData();
                String status = returnBean.getStatus();
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(MainProxyServiceActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("OK")) {

                        if(!TextUtils.isEmpty(data)){

                            JSONObject jsonObject = JSONObject.parseObject(data);
                            // If the data holds no "url" key, nothing is loaded and no tip is
                            // shown.
                            if(jsonObject.containsKey("url")){
                                String adv = jsonObject.getString("url");
                                //加载广告信息
                                RequestOptions options = new RequestOptions()
                                        .priority(Priority.HIGH)
                                        .error(R.mipmap.default_200_200_shape)
                                        .placeholder(R.mipmap.default_200_200_shape);
                                Glide.with(MainProxyServiceActivity.this).load(adv).apply(options).into(ivTopAdv);

                            }
                        }else{
                            TipDialog.show(MainProxyServiceActivity.this, "获取服务员广告信息失败", 1, 1);

                        }




                    } else {
                        TipDialog.show(MainProxyServiceActivity.this, "获取服务员广告信息失败", 1, 1);
                    }
                } else {
                    TipDialog.show(MainProxyServiceActivity.this, "获取服务员广告信息失败", 1, 1);
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


    }


    // 查询服务员通知
    private void getNotice() {
        // Requests the waiter notice with newsType "6" and shows its title in the scrolling text
        // view. The view keeps its layout text whenever the title is empty or the data is missing.
        Map<String, Object> map;
        map = new HashMap<>();

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("newsType", "6");

        map.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 1, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);
        String urlMechanism = UrlUtils.API_geteway_queryWaiterNotice;
        // The third argument is false here, while every other gateway post in this class passes
        // true.
        PostRequest post2 = (PostRequest) OkGo.post(urlMechanism, true, false, this).tag(urlMechanism);
        post2.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WaitDialog.dismiss();
                String res = response.body();
                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);
                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(MainProxyServiceActivity.this, LoginNewActivity.class);
                        }
                    });
                    return;
                }

                //后台返回的码 成功标识
                String status = returnBean.getStatus();
                // All three conditions must hold: code 2000, a non-empty status and status "OK".
                // Any other reply that is not 99204 shows the message dialog.
                if (code == 2000 && !StringUtils.isEmpty(status) && "OK".equals(status)) {
                    //需要解析data
                    String data = returnBean.getData();
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    // The data string is parsed into MechanismNoticeBean, and only its title is
                    // used.
                    MechanismNoticeBean mechanismNoticeBean = JSON.parseObject(data, MechanismNoticeBean.class);
                    if (mechanismNoticeBean == null) {
                        return;
                    }

                    String title = mechanismNoticeBean.getTitle();
                    if (!StringUtils.isEmpty(title)) {
                        //设置控件值
                        stvNotice.setText(title);
                    }
                    return;
                }

                //接口返回异常
                MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + message);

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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "查询中");
            }
        });
    }


    /**
     * Asks the user to confirm with the number shown. On confirm, API 23 and above checks
     * CALL_PHONE and requests it when missing; older versions open the dialer directly.
     */
    private void isCallPhone(String ph) {
        String phoneNumber = ph;
        SelectDialog.show(this, "", "\n" + ph, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(MainProxyServiceActivity.this, Manifest.permission.CALL_PHONE)) {
                        requestPhone(phoneNumber);//申请权限
                    } else {
                        //有权限，调用系统拨号
                        useCallPhone(phoneNumber);
                    }
                } else {
                    //系统版本低于23调用系统拨号
                    useCallPhone(phoneNumber);
                }



            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

    }

    /**
     * 申请拨打电话权限
     */
    private void requestPhone(String phoneNumber) {
        // requestPermission comes from XPermissionActivity. Only onGranted continues to the
        // dialer; a denial or "never ask" leaves the tap without effect.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {

                useCallPhone(phoneNumber);
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onNeverAsk() {

            }
        });
    }

    /**
     * ACTION_DIAL opens the system dialer with the number filled in, and the user still places the
     * call there.
     */
    private void useCallPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        //开启系统拨号器
        startActivity(intent);
    }

    @Override
    public void intoMain() {

        gotoActivity(MainProxyServiceActivity.this, MainActivity.class);
    }


    /**
     * Asks for the store this waiter belongs to. On an OK reply with data it fills the store and
     * waiter labels and adds two store-only shortcuts. It is only called from onCreate; a second
     * successful call would insert the two shortcuts again.
     */
    private void getWaiterSys() {
        Map<String, Object> map;
        map = new HashMap<>();
        JSONObject jsonObject1 = new JSONObject();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) (getApplicationContext());
        ProxyUserInfoBean proxyUserInfoBean = swapSpaceApplication.getProxyUserInfoBean();
        // With no cached bean, "data" is sent as an empty object.
        if (proxyUserInfoBean != null) {
            jsonObject1.put("waiterSysNo", proxyUserInfoBean.getSysNo() + "");
        }
        map.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 1, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);
        String url = UrlUtils.queryWaiterStoreInfo;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String res = response.body();

                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);

                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                String data = returnBean.getData();
                String status = returnBean.getStatus();
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(MainProxyServiceActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("OK")) {
                        // Stays empty when the data lacks storeName. In that case only the waiter
                        // label is updated.
                        String storeName = "";
                        if (!TextUtils.isEmpty(data)) {

                            JSONObject jsonObject = JSONObject.parseObject(data);
                            if (jsonObject != null) {
                                if (jsonObject.containsKey("storeName")) {
                                    storeName = jsonObject.getString("storeName");
                                }
                            }

                            // The cached bean is read again here, since the response arrives after
                            // onCreate.
                            ProxyUserInfoBean proxyUserInfoBean = swapSpaceApplication.getProxyUserInfoBean();
                            if (proxyUserInfoBean != null) {
                                String wiaterName = proxyUserInfoBean.getWaiterName();
                                String proxyName = "";
                                // State "2" adds "(离职)", any other non-empty state adds "(在职)",
                                // and an empty state adds no suffix. Example: state "1" shows the
                                // name followed by "(在职)".
                                String state = proxyUserInfoBean.getState();
                                if (!TextUtils.isEmpty(state)) {
                                    if (state.equals("2")) {//已经离职
                                        proxyName = "(离职)";
                                    } else {
                                        proxyName = "(在职)";
                                    }
                                }
                                proxyUserInfoBean.getStoreSysNo();
                                // With an empty waiter name, neither label is changed, even when
                                // storeName is present.
                                if (!StringUtils.isEmpty(wiaterName)) {
                                    if (!TextUtils.isEmpty(storeName)) {
                                        tvStoreName.setText(storeName);
                                        tvWaiterName.setText(wiaterName + proxyName);
                                    } else {
                                        tvWaiterName.setText(wiaterName + proxyName);

                                    }

                                }
                            }

                            // Built inside the non-empty-data branch, so an OK reply with empty
                            // data adds no shortcuts.
                            ProxyServiceMenuBean tableManagementBean = new ProxyServiceMenuBean();
                            tableManagementBean.setTitle("桌位服务");
                            tableManagementBean.setIconId(R.mipmap.icon_table_server);

                            ProxyServiceMenuBean orderBean = new ProxyServiceMenuBean();
                            orderBean.setTitle("预录订单");
                            orderBean.setIconId(R.mipmap.icon_table_prerecord);

                            // The order of these two inserts matters. The list becomes 福利抢购, 福利精选,
                            // 专属码, 预录订单, 桌位服务, 兑话费, 领豆时刻.
                            mProxyServiceMenuBean.add(3,orderBean);
                            mProxyServiceMenuBean.add(4,tableManagementBean);
                            mProxyServiceMenuAdpater.notifyDataSetChanged();
                            // Re-evaluated because the row grew from five items to seven and may
                            // now overflow the screen width.
                            showIndicatorLayout();

                        }
                    } else {

                        MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + message, "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


    }


    /**
     * 查询进行中的考核
     */
    private void queryInProgress() {
        // Shows a celebration dialog when the current assessment has finishFlag 1, at most once
        // per calendar day. The last day it was shown is stored under the "Date" preference.
        Map<String, Object> map;
        map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Without a cached bean, storeId and waiterId are left out of the request.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            jsonObject.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            jsonObject.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }
        map.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 1, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);

        String url = UrlUtils.queryInProgress;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The progress dialog from onStart is closed here and in onError.
                dismissProgressDialog();
                String res = response.body();

                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);

                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                String data = returnBean.getData();
                String status = returnBean.getStatus();
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(MainProxyServiceActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("OK")) {

                        if (!TextUtils.isEmpty(data)) {


                            InProgressBean inProgressBean = JSONObject.parseObject(data, InProgressBean.class);
                            if (inProgressBean != null) {

                                int finishFlag = inProgressBean.getFinishFlag();

                                // The saved day string is compared with today's text, so the
                                // pattern below must stay the same as the one used when saving.
                                String mDate = (String) SharedPreferencesHelper.getInstance().getData("Date", "");
                                //获取年月日
                                SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd");
                                String date = format.format(new Date());
                                // Other finishFlag values never show the dialog and leave the
                                // saved day untouched.
                                if (finishFlag == 1) {
                                    // No saved day means the dialog has never been shown. It is
                                    // played now and today's string is recorded.
                                    if (TextUtils.isEmpty(mDate)) {
                                        PlayFireWorkDialog playFireWorkDialog = new PlayFireWorkDialog(MainProxyServiceActivity.this);
                                        playFireWorkDialog.setPlay();
                                        playFireWorkDialog.show();
                                        String mDate1 = format.format(new Date());
                                        SharedPreferencesHelper.getInstance().saveData("Date", mDate1);
                                        return;
                                    } else {
                                        //当前时间和保留时间对比
                                        if (!TextUtils.isEmpty(mDate)) {
                                            // A saved day different from today plays it again and
                                            // stores today. A repeat on the same day matches and
                                            // shows nothing.
                                            if (!date.equals(mDate)) {
                                                PlayFireWorkDialog playFireWorkDialog = new PlayFireWorkDialog(MainProxyServiceActivity.this);
                                                playFireWorkDialog.setPlay();
                                                playFireWorkDialog.show();

                                                String mDate1 = format.format(new Date());
                                                SharedPreferencesHelper.getInstance().saveData("Date", mDate1);
                                            }
                                        }
                                    }


                                }

                            }
                        }

                    }
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();

            }
        });


    }


    /**
     * 点击按钮时触发的
     */
    private void queryClickBtnInProgress() {
        // Same endpoint and parameters as queryInProgress, but triggered by the 店员宝 tile. The
        // reply decides between the application screen and the assessment form.
        Map<String, Object> map;
        map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            jsonObject.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            jsonObject.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }
        map.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 1, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);

        String url = UrlUtils.queryInProgress;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissProgressDialog();
                String res = response.body();

                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);

                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                String data = returnBean.getData();
                String status = returnBean.getStatus();
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(MainProxyServiceActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("OK")) {

                        if (!TextUtils.isEmpty(data)) {


                            // An OK reply with empty or unparseable data does nothing, so the tile
                            // tap then has no visible effect.
                            InProgressBean inProgressBean = JSONObject.parseObject(data, InProgressBean.class);
                            if (inProgressBean != null) {

                                int hasKPI = inProgressBean.getWorkStatus();

                                String parentSysNo = inProgressBean.getTargetId();

                                int superior = inProgressBean.getExistLowerLevel();

                                // workStatus 0 opens ClerkBaoActivity. Any other value opens
                                // KpiLookFormActivity with the period details.
                                if (hasKPI == 0) {

                                    //显示申请页
                                    gotoActivity(MainProxyServiceActivity.this, ClerkBaoActivity.class);


                                } else {

                                    Bundle bundle = new Bundle();
                                    bundle.putInt("existLowerLevel", superior);
                                    bundle.putString("targetId", parentSysNo);
                                    // mInWorkDate is today's date when today falls inside the
                                    // period, and otherwise the period's start string; getWorkDate
                                    // decides which.
                                    bundle.putString("mInWorkDate", getWorkDate(inProgressBean));
                                    String startDate = inProgressBean.getStartDate();
                                    String endDate = inProgressBean.getEndDate();
                                    bundle.putString("startDate", startDate);
                                    bundle.putString("endDate", endDate);
                                    gotoActivity(MainProxyServiceActivity.this, KpiLookFormActivity.class, bundle);

                                }


                            }
                        }

                    } else {
                        // A non-OK or empty status shows the server message under "温馨提示".
                        MessageDialog.show(MainProxyServiceActivity.this, "温馨提示", message, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {

                    MessageDialog.show(MainProxyServiceActivity.this, "温馨提示", message, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();

            }
        });


    }

    /**
     * Converts both period bounds with DateUtils.dateToStamp1 and compares them with today's local
     * midnight; both ends count as inside. Example: for a period from day 1 to day 10, day 5
     * returns today as yyyy-MM-dd and day 12 returns the raw start string.
     */
    private String getWorkDate(InProgressBean inProgressBean) {
        String startDate = inProgressBean.getStartDate();
        String endDate = inProgressBean.getEndDate();
        String mInWorKDate = "";

        try {
            long sTimeIndex = DateUtils.dateToStamp1(startDate);
            long eTimeIndex = DateUtils.dateToStamp1(endDate);

            long mToday = getToday0Date();

            if (mToday >= sTimeIndex && mToday <= eTimeIndex) {//今天在考核周期内

                mInWorKDate = getSysTimeyy_mm_dd1();


            } else {

                mInWorKDate = inProgressBean.getStartDate();

            }
        } catch (ParseException e) {
            // When either bound fails to parse, the empty default is returned.
            e.printStackTrace();
        }

        return mInWorKDate;
    }

    /**
     * Local midnight of the current day in the default time zone, in epoch milliseconds.
     */
    private long getToday0Date() {
        Calendar calendarNow = Calendar.getInstance();

        calendarNow.set(Calendar.HOUR_OF_DAY, 0);  //设置为0时
        calendarNow.set(Calendar.MINUTE, 0);       //设置为0分
        calendarNow.set(Calendar.SECOND, 0);       //设置为0秒
        calendarNow.set(Calendar.MILLISECOND, 0);  //设置为0毫秒
        return calendarNow.getTimeInMillis();
    }


    /**
     * 获取预录订单设置
     */
    private void getPreOrderSetting() {

        // Unlike the gateway calls, this one sends a plain JSON map holding storeId and a
        // signature from ApiSign.getSign, and reads a NetJavaApi3 reply. On status "OK", the
        // message field holds the PreOrderInfo JSON.
        Map map;
        map = new HashMap<>();

        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();

        if (proxyUserInfoBean != null) {
            map.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
        }


        // Signed before "sign" is added to the map, so the signature covers only storeId.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_preEntryOrder_getPreOrderSetting).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                // An empty body gets a "后台异常" notice instead of a parse attempt.
                if (StringUtils.isEmpty(response.body())) {

                    MessageDialog.show(MainProxyServiceActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    String message = netJavaApi3.getMessage();

                    // An empty message or the literal "[]" means no settings object came back, and
                    // the method ends silently.
                    if (StringUtils.isEmpty(message) || message.equals("[]")) {
                        return;
                    }


                    //需解析message
                    PreOrderInfo preOrderInfo = JSON.parseObject(message, new TypeReference<PreOrderInfo>() {
                    });
                    if (preOrderInfo == null) {

                        return;
                    }

                    int infoStatus = preOrderInfo.getStatus();

                    // Status 0 tells the user pre-entry orders are not enabled, and 1 opens the
                    // manager screen. Other values do nothing.
                    if (infoStatus == 0) {
                        //未开启预录单，弹出提示框

                        MessageDialog.show(MainProxyServiceActivity.this, "", "\n未开通预录入订单", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                    } else if (infoStatus == 1) {

                        //跳转预录单管理界面
                        gotoActivity(MainProxyServiceActivity.this, PrerecordOrderManagerActivity.class);
                    }

                } else if (status.equals("ERROR")) {
                    // Only "ERROR" shows the server message. Any other unexpected status is
                    // ignored.
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                MessageDialog.show(MainProxyServiceActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "加载中");
            }
        });

    }


    /**
     * 是否授权加盟 及加盟暂有展示
     */
    private void isStoreJoin() {

        // Asks whether this waiter's user has joined, signing userId the same way as
        // getPreOrderSetting. The answer decides which grid label set is shown, and any OK reply
        // then triggers showMenus.
        Map map;
        map = new HashMap<>();

        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();

        if (proxyUserInfoBean != null) {
            map.put("userId", proxyUserInfoBean.getSysNo() + "");
        }


        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.api_isStoreJoin).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                if (StringUtils.isEmpty(response.body())) {

                    MessageDialog.show(MainProxyServiceActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    String message = netJavaApi3.getMessage();

                    if (StringUtils.isEmpty(message)) {


                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        // When the message lacks "isJoin", the grid adapter is not set or
                        // replaced, and the grid keeps whatever it showed before.
                        if (jsonObject.containsKey("isJoin")) {
                            isJoins = jsonObject.getBoolean("isJoin");
                            // A joined user gets names1 with "店掌柜"; others get names with "店小二".
                            // isShopkeeper follows the same split.
                            if (isJoins) {//代表是店小二 也可能是店掌柜
                                isShopkeeper = true;
                                // Cleared first so that running this again from onActivityResult
                                // rebuilds the list instead of doubling it.
                                dataList1.clear();
                                for (int i = 0; i < names1.length; i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("img", imgs1[i]);
                                    map.put("name", names1[i]);
                                    dataList1.add(map);
                                }

                                // A fresh adapter replaces the old one. The grid listener reads
                                // mechanismHomeGridViewAdpter, so this field must always be
                                // updated together with the grid's adapter.
                                mechanismHomeGridViewAdpter = new ProxyHomeGridViewAdpter(MainProxyServiceActivity.this, dataList1);
                                gvMainMechanism.setAdapter(mechanismHomeGridViewAdpter);


                            } else {
                                isShopkeeper = false;
                                dataList.clear();
                                for (int i = 0; i < names.length; i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("img", imgs[i]);
                                    map.put("name", names[i]);
                                    dataList.add(map);
                                }


                                mechanismHomeGridViewAdpter = new ProxyHomeGridViewAdpter(MainProxyServiceActivity.this, dataList);
                                gvMainMechanism.setAdapter(mechanismHomeGridViewAdpter);
                            }

                        }

                    }

                    // Runs for every OK reply, including one with an empty message.
                    showMenus();

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                MessageDialog.show(MainProxyServiceActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "加载中");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 is used by the notice screen and by ResidentApplyActivity. Both refresh the
        // join state on return. onResume then runs checkStoreJoinApply again, and
        // showShopkeeperApplyDialog dismisses any earlier dialog, so only one stays open.
        if (requestCode == 100) {

            isStoreJoin();
            checkStoreJoinApply();

        }


    }

    /**
     * Asks whether a join application is awaiting this waiter. When joinApplyCheck is true, it
     * replaces any open apply dialog with a new one carrying the returned personId.
     */
    private void checkStoreJoinApply() {
        Map<String, String> map;
        map = new HashMap<>();


        // Keyed by getProxyNumber(), the same value generateQrCode sends as waiterSysNo.
        map.put("userId", getProxyNumber());


        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.api_checkStoreJoinApply).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();

                if (StringUtils.isEmpty(body)) {

                    MessageDialog.show(MainProxyServiceActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    String message = netJavaApi3.getMessage();

                    if (StringUtils.isEmpty(message)) {


                    } else {
                        // The message must be JSON containing joinApplyCheck; the flag is read as
                        // a boolean and decides whether the dialog appears.
                        JSONObject jsonObject = JSONObject.parseObject(message);
                        boolean joinApplyCheck = jsonObject.getBoolean("joinApplyCheck");
                        if (joinApplyCheck) {

                            String personId = jsonObject.getString("personId");
                            // Clears the old dialog and builder here as well as in
                            // showShopkeeperApplyDialog, so a stale dialog cannot remain when a
                            // new one opens.
                            if (shopkeeperApplyDialog != null) {
                                shopkeeperApplyDialog.dismiss();
                                shopkeeperApplyDialog = null;
                            }
                            if (shopkeeperApplyDialogBuilder != null) {
                                shopkeeperApplyDialogBuilder = null;
                            }
                            showShopkeeperApplyDialog(personId);


                        }


                    }


                } else if (status.equals("ERROR")) {
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();

                MessageDialog.show(MainProxyServiceActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MainProxyServiceActivity.this, "加载中");
            }
        });

    }

    /**
     * Builds and shows a fresh apply dialog. Tapping its advert image closes it and opens
     * ResidentApplyActivity with the personId under "parameters" and request code 100, so
     * returning from there refreshes the join state.
     */
    private void showShopkeeperApplyDialog(String personId) {
        if (shopkeeperApplyDialogBuilder != null) {
            shopkeeperApplyDialogBuilder = null;
        }
        if (shopkeeperApplyDialog != null) {
            shopkeeperApplyDialog.dismiss();
            shopkeeperApplyDialog = null;

        }


        shopkeeperApplyDialogBuilder = new ShopkeeperApplyDialog.Builder(this);


        shopkeeperApplyDialog = shopkeeperApplyDialogBuilder.create();

        // The click listener is attached after show, to the image view of the builder created in
        // this call.
        shopkeeperApplyDialog.show();

        //每次都是最新的
        shopkeeperApplyDialogBuilder.getImgAdv1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转申请入驻界面
                if (shopkeeperApplyDialog != null) {
                    // Fields are cleared before leaving, so the following resume check starts
                    // without a dialog.
                    shopkeeperApplyDialog.dismiss();
                    shopkeeperApplyDialog = null;
                }
                if (shopkeeperApplyDialogBuilder != null) {
                    shopkeeperApplyDialogBuilder = null;
                }

                Intent intent = new Intent(MainProxyServiceActivity.this, ResidentApplyActivity.class);
                intent.putExtra("parameters",personId);
                startActivityForResult(intent, 100);
            }
        });


    }

    /**
     * Uses hyphens (yyyy-MM-dd), unlike the underscore pattern queryInProgress stores. The two
     * strings are never compared with each other.
     */
    private String getSysTimeyy_mm_dd1() {
        Date date = new Date();//获得系统时间.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Returns true only when the cached bean's state is "2". In that case it also shows a dialog
     * whose confirm opens the base-info screen through requestDataLauncher. A missing bean or a
     * null state returns false, and callers treat false as permission to continue.
     */
    private boolean checkQuitWaiter() {

        ProxyUserInfoBean proxyUserInfo = app.getProxyUserInfoBean();
        if (proxyUserInfo != null) {
            if (proxyUserInfo.getState() != null) {
                if ("2".equals(proxyUserInfo.getState())) {
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n您还未绑定商户，该功能暂时无法使用，请先绑定商户。", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(MainProxyServiceActivity.this, ProxyBaseInfoUpdateActivity.class);
                            // Launched through requestDataLauncher instead of
                            // startActivityForResult, so a RESULT_OK from that screen finishes
                            // this activity rather than reaching onActivityResult.
                            requestDataLauncher.launch(intent);
                        }
                    });
                    return true;

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Called after each OK join check. It merges the common gateway parameters into the map before
     * "data" is added and before signing with mode 2, so the map given to getSignAll already holds
     * those parameters.
     */
    private void showMenus() {
        Map<String, Object> map;
        map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // Without a cached bean, storeId and waiterId are left out.
        if (proxyUserInfoBean != null) {
            jsonObject.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            jsonObject.put("waiterId", proxyUserInfoBean.getSysNo() + "");
        }
        map.putAll(getGatewayCommanParameter());
        map.put("data", jsonObject);

        String sign = ApiSignGateway.getSignAll(map, MainProxyServiceActivity.this, 2, OkGo.getAuthorizationAccessToken());

        map.put("sign", sign);

        String url = UrlUtils.api_showMenus;
        PostRequest postRequest = (PostRequest) OkGo.post(url, true, true, this).tag(url);
        postRequest.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The progress dialog started in onStart is closed here and in onError.
                dismissProgressDialog();
                String res = response.body();

                GatewayReturnBean returnBean = JSON.parseObject(res, GatewayReturnBean.class);

                int code = returnBean.getCode();
                String message = returnBean.getMessage();
                String data = returnBean.getData();
                String status = returnBean.getStatus();
                if (code == 99204) {
                    //登陆信息失效
                    MessageDialog.show(MainProxyServiceActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(MainProxyServiceActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }

                // Only an OK reply with non-empty data is parsed into ShowMenusBean. Other
                // replies, apart from the 99204 logout, produce no dialog.
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("OK")) {

                        if (!TextUtils.isEmpty(data)) {

                            ShowMenusBean showMenusBean = JSONObject.parseObject(data, ShowMenusBean.class);
                            if (showMenusBean != null) {
                                //店掌柜显示
                                showMenusBean.getWAITER_MANAGER_REWARD_MENU();

                            }
                        }

                    }
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();

            }
        });


    }


}
