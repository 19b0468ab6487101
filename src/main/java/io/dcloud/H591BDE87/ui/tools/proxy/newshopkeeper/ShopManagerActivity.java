/*
 * Shows a shop staff member's reward and withdrawal summary, and routes from it to detail,
 * sign-in, account and withdrawal screens. On create and on each pull-to-refresh,
 * storeJoinPersonMyInfo posts a signed request for the logged-in user's summary. It fills the
 * amount fields, toggles the rlZhifubaoAccount row and the reward progress block, and stores
 * personId and withdrawType in fields that later clicks and withdrawShow read. Tapping withdrawal
 * reloads the summary with isWithdraw set, and only after that reload parses does it call
 * withdrawShow, whose reply picks the withdrawal screen. setPosWay and setPos place the progress
 * marker and percent label over the progress bar once layout has run.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.JoinPersonMyInfo;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.cashexchange.AliWithdrawAccountActivity;
import io.dcloud.H591BDE87.ui.cashexchange.AliWithdrawalActivity;
import io.dcloud.H591BDE87.ui.cashexchange.BalanceDetailActivity;
import io.dcloud.H591BDE87.ui.cashexchange.WithdrawalActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.AutomaticWithdrawalRecordActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.DailyCheckNewActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.DailyRecordActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.RewardDetailActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.TodayAwardRulesActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements OnRefreshListener so that pulling the swipe layout calls onRefresh, which reloads the
 * summary without going on to the withdrawal check.
 */
public class ShopManagerActivity extends NormalActivity implements OnRefreshListener {


    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_bean_wait_settle)
    TextView tvBeanWaitSettle;
    @BindView(R.id.tv_can_withdrawal)
    TextView tvCanWithdrawal;
    @BindView(R.id.tv_cash_wait_settle)
    TextView tvCashWaitSettle;
    @BindView(R.id.tv_bean_already_withdrawal)
    TextView tvBeanAlreadyWithdrawal;
    @BindView(R.id.img_taday_new_msg)
    ImageView imgTodayNewMsg;
    @BindView(R.id.tv_already_withdrawal)
    TextView tvAlreadyWithdrawal;
    @BindView(R.id.img_pragress_mini)
    ImageView imgPragressMini;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;
    @BindView(R.id.pb_pragress_mini)
    ProgressBar pbPragressMini;
    @BindView(R.id.tv_pro_start)
    TextView tvProStart;
    @BindView(R.id.tv_pro_sate)
    TextView tvProSate;
    @BindView(R.id.tv_pro_end)
    TextView tvProEnd;
    @BindView(R.id.tv_taday_activity)
    TextView tvTadayActivity;
    @BindView(R.id.lin_reward_pro)
    LinearLayout linRewardPro;

    @BindView(R.id.rl_zhifubao_account)
    RelativeLayout rlZhifubaoAccount;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_daily_record)
    Button btnDailyRecord;
    @BindView(R.id.rl_today_activity)
    RelativeLayout rlTodayActivity;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    @BindView(R.id.tv_serach_back)
    ImageButton tvSerachBack;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @BindView(R.id.ll_can_withdrawal)
    LinearLayout llCanWithdrawal;
    @BindView(R.id.ll_cash_wait_settle)
    LinearLayout llCashWaitSettle;
    @BindView(R.id.ll_already_withdrawal)
    LinearLayout llAlreadyWithdrawal;
    @BindView(R.id.ll_bean_wait_settle)
    LinearLayout llBeanWaitSettle;
    @BindView(R.id.ll_bean_already_withdrawal)
    LinearLayout llBeanAlreadyWithdrawal;
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;

    @BindView(R.id.settingIv)
    ImageView settingIv;
    @BindView(R.id.settingLayout)
    RelativeLayout settingLayout;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;


    /**
     * Read once from the launching intent's extras. It stays false when the extra is absent, and
     * that selects the 店小二 title in initView.
     */
    private boolean isStoreManager;
    /**
     * Set from the summary response and null until the first successful load, so the settings and
     * pending-reward screens opened before then receive a null personId.
     */
    private String personId;
    /**
     * Withdrawal channel from the latest summary. "1" shows the account row and withdrawShow
     * routes to AliWithdrawalActivity; "2" hides the row and routes to WithdrawalActivity; any
     * other value does neither.
     */
    private String withdrawType;

    /**
     * These overrides have empty bodies, so the base-class hooks do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the static layout type is already set while the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_shop_manager);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout, and initView and initClick below read those fields.
        ButterKnife.bind(this);

        // The status bar is made translucent and the base toolbar hidden. The screen draws its own
        // title row and reserves status-bar space through tvAllTopView in initView.
        StatusBarCompat.translucentStatusBar(this, true);
        getToolbar().setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // The field keeps its default false unless the key is present, so a launch without extras
        // gets the 店小二 title.
        if (bundle!=null){
            if (bundle.containsKey("isStoreManager")){
                isStoreManager = bundle.getBoolean("isStoreManager");
            }
        }

        initView();
        initClick();

        // The first load passes false, so it only fills in the figures and never opens a
        // withdrawal screen by itself.
        storeJoinPersonMyInfo(false);
    }

    private void initView() {
        // 顶部占位控件：宽度铺满，高度为状态栏高度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvAllTopView.setLayoutParams(linearParams);

        // The title depends only on the intent flag read in onCreate, so initView must run after
        // that flag is read.
        tvBaseTitle.setText(isStoreManager?"店掌柜":"店小二");
    }

    private void initClick() {
        // The pull gesture reaches onRefresh only through this listener.
        swipeToLoadLayout.setOnRefreshListener(this);

        tvSerachBack.setOnClickListener(v -> finish());

        settingLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("personId", personId);
            gotoActivity(ShopManagerActivity.this, SetNoticeActivity.class, bundle);
        });

        // Withdrawal reloads the summary first so that withdrawType is current when withdrawShow
        // chooses the next screen. If that reload fails, returns no data or throws while parsing,
        // no withdrawal screen opens.
        tvWithdrawal.setOnClickListener(v -> storeJoinPersonMyInfo(true));
        //现金待结算
        llCashWaitSettle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 1);
            bundle.putString("personId",personId);
            // RewardDetailActivity gets fragment number 1 here and 0 for the bean row below, and
            // both pass the personId from the last load.
            gotoActivity(ShopManagerActivity.this, RewardDetailActivity.class, bundle);
        });

        //豆待结算
        llBeanWaitSettle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 0);
            bundle.putString("personId",personId);
            gotoActivity(ShopManagerActivity.this, RewardDetailActivity.class, bundle);
        });

        //自动已提现
        llBeanAlreadyWithdrawal.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 0);
            // This row and the already-withdrawn row below open the same record screen with
            // fragment numbers 0 and 1, and neither passes personId.
            gotoActivity(ShopManagerActivity.this, AutomaticWithdrawalRecordActivity.class, bundle);
        });

        //可提现
        llCanWithdrawal.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShopManager", true);
            // isShopManager is sent as true whatever isStoreManager holds.
            gotoActivity(ShopManagerActivity.this, BalanceDetailActivity.class, bundle);
        });

        //已提现
        llAlreadyWithdrawal.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("show_fragment_number", 1);
            gotoActivity(ShopManagerActivity.this, AutomaticWithdrawalRecordActivity.class, bundle);
        });

        //签到
        btnSignIn.setOnClickListener(v -> {
            Intent intent = new Intent(this, DailyCheckNewActivity.class);
            // Started for a result with request code 100.
            startActivityForResult(intent,100);
        });

        //签到记录
        btnDailyRecord.setOnClickListener(v -> gotoActivity(ShopManagerActivity.this, DailyRecordActivity.class,null));

        // Reached only when the row is visible, which depends on withdrawType "1" or on the layout
        // default before the first load.
        rlZhifubaoAccount.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShopManager",true);
            gotoActivity(ShopManagerActivity.this, AliWithdrawAccountActivity.class,bundle);
        });

        //平台活动
        rlTodayActivity.setOnClickListener(v -> gotoActivity(ShopManagerActivity.this, TodayAwardRulesActivity.class));
    }


    /**
     * Builds a signed gateway request for the user's summary and renders the reply. With
     * isWithdraw true it continues into withdrawShow after the fields are set. With no proxy user
     * in the application, data is sent empty with no userId.
     */
    private void storeJoinPersonMyInfo(boolean isWithdraw) {
        ProxyUserInfoBean infoData = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        if (infoData != null) {
            data.put("userId", "" + infoData.getSysNo());// 登录用户
        }
        // Common parameters and data go in first, and the sign is computed over the whole map
        // before "sign" is added. The signature therefore covers every entry except itself, and
        // any entry added after the sign is computed would not be covered.
        params.putAll(getGatewayCommanParameter());
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, this, 2, OkGo.getAuthorizationAccessToken());
        params.put("sign", sign);

        String url = UrlUtils.api_storeJoinPersonMyInfo;
        // Tagged with its own URL.
        PostRequest<String> request = OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The refresh spinner and progress dialog are cleared before any branch, so
                    // they close even on the login-expired return and on a later exception.
                    swipeToLoadLayout.setRefreshing(false);
                    dismissProgressDialog();
                    int code;
                    String msg, status, data;
                    GatewayReturnBean returnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    code = returnBean.getCode();
                    msg = returnBean.getMessage();
                    data = returnBean.getData();
                    status = returnBean.getStatus();

                    // For code 99204 the screen shows a dialog. On confirm it clears the login
                    // flag, finishes all activities and opens LoginNewActivity, and nothing from
                    // this reply is rendered.
                    if (code == 99204) {
                        MessageDialog.show(ShopManagerActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(new Intent(ShopManagerActivity.this, LoginNewActivity.class));
                            }
                        });
                        return;
                    }
                    // For code 2000 with empty data, or data that parses to null, every view and
                    // field keeps its previous value.
                    if (code == 2000) {
                        if (!TextUtils.isEmpty(data)) {
                            JoinPersonMyInfo joinPersonMyInfo = JSONObject.parseObject(data, JoinPersonMyInfo.class);
                            if (joinPersonMyInfo!=null){
                                personId = joinPersonMyInfo.getPersonId();
                                String accountType = joinPersonMyInfo.getAccountType();
                                String accountAmount = joinPersonMyInfo.getAccountAmount();
                                String withdrawAmount = joinPersonMyInfo.getWithdrawAmount();
                                String waitSettleCashAmount = joinPersonMyInfo.getWaitSettleCashAmount();
                                String waitSettleBeanAmount = joinPersonMyInfo.getWaitSettleBeanAmount();
                                String alreadySendConvertReward = joinPersonMyInfo.getAlreadySendConvertReward();
                                String isNew = joinPersonMyInfo.getIsNew();
                                String cappedAmount = joinPersonMyInfo.getCappedAmount();
                                String hasStoreJoinReward = joinPersonMyInfo.getHasStoreJoinReward();
                                String rewardType = joinPersonMyInfo.getRewardType();
                                String sendCycle = joinPersonMyInfo.getSendCycle();
                                String tradeNum = joinPersonMyInfo.getTradeNum();
                                String progress= joinPersonMyInfo.getProgress();
                                // Kept in the field so that withdrawShow, which runs later, uses
                                // this reply's channel.
                                withdrawType = joinPersonMyInfo.getWithdrawType();

                                // An empty or unknown type leaves the row's visibility as it was.
                                if (!TextUtils.isEmpty(withdrawType)){
                                    if (withdrawType.equals("1")){
                                        rlZhifubaoAccount.setVisibility(View.VISIBLE);
                                    }else if (withdrawType.equals( "2")){
                                        rlZhifubaoAccount.setVisibility(View.GONE);
                                    }
                                }

                                tvCashWaitSettle.setText(waitSettleCashAmount);
                                tvCanWithdrawal.setText(accountAmount);
                                tvAlreadyWithdrawal.setText(withdrawAmount);
                                // Only the bean amounts get the 粒 suffix, and the cash figures are
                                // shown exactly as returned.
                                tvBeanWaitSettle.setText(waitSettleBeanAmount+" (粒)");
                                tvBeanAlreadyWithdrawal.setText(alreadySendConvertReward+" (粒)");

                                    // An empty isNew leaves the badge unchanged, "1" shows it and
                                    // any other value hides it.
                                    if (!TextUtils.isEmpty(isNew)){
                                        if (isNew.equals("1")){
                                            imgTodayNewMsg.setVisibility(View.VISIBLE);
                                        }else {
                                            imgTodayNewMsg.setVisibility(View.GONE);
                                        }
                                    }


                                // The progress block shows only for "1" and is hidden for an empty
                                // value or any other value. An unknown sendCycle leaves the
                                // previous label text.
                                if (!TextUtils.isEmpty(hasStoreJoinReward)){
                                    if (hasStoreJoinReward.equals("1")){
                                        linRewardPro.setVisibility(View.VISIBLE);
                                        //进度周期  1每日 2每月 3每周
                                        if (!TextUtils.isEmpty(sendCycle)){
                                            if (sendCycle.equals("1")){
                                                tvProSate.setText("今日进度");
                                            }else if (sendCycle.equals("2")){
                                                tvProSate.setText("本月进度");
                                            }else if (sendCycle.equals("3")){
                                                tvProSate.setText("本周进度");
                                            }
                                        }
                                        //单位：rewardType 为空或 1 时按笔，否则按元
                                        String gold = "笔";
                                        if (!TextUtils.isEmpty(rewardType)){
                                            if (rewardType.equals("1")){
                                                gold = "笔";
                                            }else {
                                                gold = "元";
                                            }
                                        }

                                        // For example, cappedAmount "500" with rewardType "2"
                                        // shows "500元", and with rewardType empty or "1" it shows
                                        // "500笔".
                                        tvProEnd.setText(cappedAmount+gold);
                                        if (!TextUtils.isEmpty(progress)){
                                            // Decimal strings are truncated toward zero, so "37.8"
                                            // becomes 37. A non-numeric value throws, and the
                                            // catch below absorbs it, so withdrawShow is then
                                            // skipped even though the amounts above are already on
                                            // screen.
                                            double aDouble = Double.parseDouble(progress);
                                            progressValue = (int)aDouble;
                                            // setPosWay only posts work. setProgress runs right
                                            // after it on this thread, so by the time the posted
                                            // setPos reads pbPragressMini.getProgress() the bar
                                            // already holds the new value.
                                            setPosWay(progressValue);
                                            pbPragressMini.setProgress(progressValue);
                                        }
                                    }else {
                                        linRewardPro.setVisibility(View.GONE);
                                    }
                                }else {
                                    linRewardPro.setVisibility(View.GONE);
                                }

                                // The withdrawal check runs only after withdrawType has been
                                // refreshed above.
                                if (isWithdraw){
                                    withdrawShow();
                                }
                            }
                        }
                    } else {
                        // Any code other than 99204 and 2000 shows the server message, or a fixed
                        // fallback text when the message is empty.
                        if (StringUtils.isEmpty(msg)) {
                            msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }

                        MessageDialog.show(ShopManagerActivity.this, "", "\n" + msg);
                    }

                } catch (Exception e) {
                    // The exception is printed and otherwise ignored. The dialogs were already
                    // dismissed at the top, so the screen is left in its current state.
                    e.printStackTrace();
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A progress dialog opens for each request, and the success path or onError closes
                // it.
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also stops the refresh spinner, so a pull-to-refresh does not
                // spin forever.
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });

    }


    /**
     * The last integer progress taken from a summary, written only when progress is non-empty and
     * passed to setPosWay.
     */
    int progressValue = 0;

    private void setPosWay(final int posWay) {
        //等控件布局完成后再设置位置
        imgPragressMini.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread after the posted message is handled, using the value
                // captured when setPosWay was called.
                setPos(posWay);//设置位置
            }
        });
    }

    /**
     * posWay only sets the label text. The horizontal offsets come from the bar's own progress,
     * and the bar is taken to span the display width minus 110dp. For example, with a display
     * width of 1080 and dipToPx giving 330, 30, 60 and 120 for 110, 10, 20 and 40, margin is 750.
     * Progress 40 then gives max 300, a marker leftMargin of 300 - 30 + 120 = 390, and a label
     * leftMargin of 300 - 60 + 120 = 360.
     */
    public void setPos(int posWay) {//设置显示位置
        //得到屏幕的宽度
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();//屏幕的宽

        //根据百分比进行计算在那个位置
        int margin = (screenWidth - (int) TDevice.dipToPx(getResources(), 110));
        //获得需要设置的控件的布局
        ViewGroup.MarginLayoutParams layout_seekbar1 = (ViewGroup.MarginLayoutParams) imgPragressMini.getLayoutParams();//刻度
        ViewGroup.MarginLayoutParams layout_seekbar2 = (ViewGroup.MarginLayoutParams) tvJindu.getLayoutParams();//进度值


        int progress = pbPragressMini.getProgress();//拿到当前进度
        tvJindu.setText(posWay+"%");
        // The multiply and divide are done in int before widening to double, so the fraction is
        // dropped. 750 * 33 / 100 gives 247, not 247.5.
        double max = margin * progress / 100;

        int progress_;
        // The marker is shifted back 10dp and then forward 40dp, a net 30dp right of the raw
        // position.
        progress_ = (int) (max - (int) TDevice.dipToPx(getResources(), 10) + (int) TDevice.dipToPx(getResources(), 40));
        int posnum1 = progress_;

        // The label is shifted back 20dp instead of 10dp, so it sits 10dp left of the marker.
        int posnum2 = (int) (max - (int) TDevice.dipToPx(getResources(), 20) + (int) TDevice.dipToPx(getResources(), 40));//设置进度值居中
        int posnum3 = posnum2;
        //设置刻度所在的位置，居中(设置外边距的左边),
        layout_seekbar1.leftMargin = posnum1;
        layout_seekbar2.leftMargin = posnum3;
        //设置刻度的布局
        imgPragressMini.setLayoutParams(layout_seekbar1);
        //设置进度值显示的位置
        tvJindu.setLayoutParams(layout_seekbar2);
    }

    @Override
    public void onRefresh() {
        // A refresh never chains into the withdrawal check.
        storeJoinPersonMyInfo(false);
    }

    /**
     * Asks the gateway whether a withdrawal can start, then opens the matching withdrawal screen
     * or a prompt. It is called only from the summary reply with isWithdraw true, so withdrawType
     * already holds that reply's value.
     */
    private void withdrawShow(){

        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        ProxyUserInfoBean infoData = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (infoData != null) {
            // Both fields are added only when a proxy user exists, and otherwise data is sent
            // empty.
            data.put("accountType", "5");
            data.put("waiterId", ""+infoData.getSysNo());// 登录用户
        }

        // The sign is computed the same way as in storeJoinPersonMyInfo, over the map before
        // "sign" is added.
        params.putAll(getGatewayCommanParameter());
        params.put("data",data);
        String sign = ApiSignGateway.getSignAll(params, this, 2, OkGo.getAuthorizationAccessToken());
        params.put("sign",sign);

        String url = UrlUtils.api_withdrawShow;
        PostRequest<String> request = OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Unlike the summary call, this handler has no try/catch and does not touch the
                // refresh spinner.
                dismissProgressDialog();
                int code;
                String msg, status, data;
                GatewayReturnBean returnBean = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                code = returnBean.getCode();
                msg = returnBean.getMessage();
                data = returnBean.getData();
                status = returnBean.getStatus();
                if (code == 99204) {
                    MessageDialog.show(ShopManagerActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(ShopManagerActivity.this, LoginNewActivity.class));
                        }
                    });
                    return;
                }
                if (code == 2000) {
                    // Code 2000 alone is not enough, because status must also equal "OK". With any
                    // other status, or an unknown withdrawType, the dialog closes and nothing
                    // opens.
                    if (!TextUtils.isEmpty(status)&&status.equals("OK")){

                        if (!TextUtils.isEmpty(withdrawType)){
                            if (withdrawType.equals("1")){
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isShopManager", true);
                                gotoActivity(ShopManagerActivity.this, AliWithdrawalActivity.class, bundle);
                            }else if (withdrawType.equals( "2")){
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isShopManager", true);
                                gotoActivity(ShopManagerActivity.this, WithdrawalActivity.class, bundle);
                            }
                        }

                    }
                } else if (code == 7002 && !TextUtils.isEmpty(withdrawType) && withdrawType.equals("1")){
                        // This prompt appears only for code 7002 with withdrawType "1", and
                        // confirming opens the account screen. A 7002 with any other type falls
                        // through to the generic message below.
                        SelectDialog.show(ShopManagerActivity.this,
                                "温馨提示",
                                "请先去完善提现账号信息",
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isShopManager", true);
                                        gotoActivity(ShopManagerActivity.this,AliWithdrawAccountActivity.class,bundle);
                                    }
                                },
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    // Cancel has an empty handler and simply lets the dialog
                                    // close.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }
                        );

                }  else {
                    // The same empty-message fallback as the summary call is used here.
                    if (StringUtils.isEmpty(msg)) {
                        msg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }

                    MessageDialog.show(ShopManagerActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This opens a second progress dialog after the summary's dialog has been
                // dismissed.
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure only the dialog is closed, so the user stays on this screen
                // with no message.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Empty overrides, so back, main, save and cancel hooks from the base class do nothing here.
     */
    @Override
    public void backFinish() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
