/*
 * Builds a shopkeeper reward dashboard from a signed JSON POST to the index endpoint. The data is
 * loaded on creation, on pull-to-refresh and on return from any screen started with request code
 * 100. It fills reward totals, up to two daily messages, a new-message badge and an optional
 * progress bar whose marker is placed after layout. If the response marks the payout account as
 * invalid, a failure dialog offers an account update. Otherwise a second signed request fetches a
 * notice and shows a push dialog when its id is non-empty and differs from the id stored on the
 * application object. Clicks go through one switch, with a 500 ms debounce timestamp for each
 * target.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.newshopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.LocalServiceSaveBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.ShopkeeperNewBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyUpdateAccountActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.AutomaticWithdrawalRecordActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.DailyCheckNewActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.DailyRecordActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.RewardDetailActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.SignBackActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper.TodayAwardRulesActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.TDevice;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShopkeeperPushDialog;
import io.dcloud.H591BDE87.view.WithdrawalFailureDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Acts as its own click and refresh listener, so every registered view and the swipe layout call
 * back into onClick and onRefresh here. Of the base-class hooks, only backFinish does anything.
 */
public class ShopkeeperNewActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.settingIv)
    ImageView settingIv;
    @BindView(R.id.settingLayout)
    RelativeLayout settingLayout;
    @BindView(R.id.lin_reward_detail)
    LinearLayout linRewardDetail;
    @BindView(R.id.lin_withdrawal_record)
    LinearLayout linWithdrawalRecord;
    @BindView(R.id.tv_cash_reward)
    TextView tvCashReward;
    @BindView(R.id.tv_cash_reward_not)
    TextView tvCashRewardNot;
    @BindView(R.id.tv_convert_reward)
    TextView tvConvertReward;
    @BindView(R.id.img_reward_detail)
    ImageView imgRewardDetail;
    @BindView(R.id.tv_convert_reward_not)
    TextView tvConvertRewardNot;
    @BindView(R.id.img_withdrawal_record)
    ImageView imgWithdrawalRecord;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;
    @BindView(R.id.tv_pro_sate)
    TextView tvProSate;
    @BindView(R.id.tv_pro_start)
    TextView tvProStart;
    @BindView(R.id.tv_pro_end)
    TextView tvProEnd;
    @BindView(R.id.lin_reward_pro)
    LinearLayout linRewardPro;
    @BindView(R.id.tv_taday_activity)
    TextView tvTadayActivity;
    @BindView(R.id.lin_taday_activity)
    LinearLayout linTadayActivity;
    @BindView(R.id.img_pragress_mini)
    ImageView imgPragressMini;
    @BindView(R.id.pb_pragress_mini)
    ProgressBar pbPragressMini;
    /**
     * Minimum gap between two accepted taps on the same target; a tap no more than 500 ms after
     * the last accepted one is dropped.
     */
    public static final long TIME_INTERVAL = 500; // # milliseconds, 0.5 second
    /**
     * Each clickable target has its own timestamp, so debouncing one button never blocks another.
     * Each starts at 0, so the first tap always passes, because the current epoch time minus 0 is
     * far above 500.
     */
    private long mLastClickTime = 0;
    private long mLastClickTime1 = 0;
    private long mLastClickTime2 = 0;
    private long mLastClickTime3 = 0;
    private long mLastClickTime4 = 0;
    private long mLastClickTime5 = 0;
    private long mLastClickTime6 = 0;
    private long mLastClickTime7 = 0;
    private long mLastClickTime8 = 0;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.tv_serach_back)
    ImageButton tv_serach_back;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @BindView(R.id.lin_home_msg)
    LinearLayout linHomeMsg;
    @BindView(R.id.tv_merchant_home_msg1)
    TextView tvMerchantHomeMsg1;
    @BindView(R.id.tv_merchant_home_msg1_time)
    TextView tvMerchantHomeMsg1Time;
    @BindView(R.id.tv_merchant_home_msg2)
    TextView tvMerchantHomeMsg2;
    @BindView(R.id.tv_merchant_home_msg2_time)
    TextView tvMerchantHomeMsg2Time;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_daily_record)
    Button btnDailyRecord;

    /**
     * Integer copy of the server's progress; the cast in getHomeData truncates, so 67.9 becomes
     * 67.
     */
    int progressValue = 0;  //进度值
    @BindView(R.id.img_taday_new_msg)
    ImageView imgTadayNewMsg;
    @BindView(R.id.lin_month_bean_total)
    LinearLayout linMonthBeanTotal;
    @BindView(R.id.lin_month_cash_total)
    LinearLayout linMonthCashTotal;
    @BindView(R.id.tv_bean_total)
    TextView tvBeanTotal;
    @BindView(R.id.tv_withdrawal_bean_total)
    TextView tvWithdrawalBeanTotal;

    /**
     * The builder exposes the dialog's inner views, so the dialog and its builder are always
     * created, dismissed and nulled as a pair.
     */
    WithdrawalFailureDialog withdrawalFailureDialog = null;
    WithdrawalFailureDialog.Builder
            withdrawalFailureDialogBuilder = null;
    /**
     * Kept in the same pairing as the withdrawal dialog, so only one push dialog is ever on
     * screen.
     */
    ShopkeeperPushDialog shopkeeperPushDialog = null;
    ShopkeeperPushDialog.Builder shopkeeperPushDialogBuilder = null;
    /**
     * Filled from the first daily reward message in getHomeData and passed to the settings screen.
     * It stays 0 until a response with at least one message has arrived.
     */
    private int personId = 0;

    /**
     * Glide options for the push dialog image: the default banner is shown while loading and on
     * failure, and the load is given high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)
            .placeholder(R.mipmap.default_banner)
            .priority(Priority.HIGH)
            .fitCenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class runs
        // its own setup.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_shopkeeper_new);
        // Binding must follow setContentView and precede getHomeData and initView, because both
        // use the bound views. The request is asynchronous, so its callbacks arrive after initView
        // has run.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
        // The base toolbar is hidden because this layout draws its own title area (llTitle).
        getToolbar().setVisibility(View.GONE);
        getHomeData();
        initView();
    }


    private void initView() {
        btnSignIn.setOnClickListener(this);
        btnDailyRecord.setOnClickListener(this);
        linTadayActivity.setOnClickListener(this);
        //每日奖励明细
        linRewardDetail.setOnClickListener(this);
        //提现记录
        linWithdrawalRecord.setOnClickListener(this);

        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        //返回
        tv_serach_back.setOnClickListener(this);
        //当日系统消息
        linHomeMsg.setOnClickListener(this);
        linMonthBeanTotal.setOnClickListener(this);
        linMonthCashTotal.setOnClickListener(this);
        //设置
        settingLayout.setOnClickListener(this);
        // With a translucent status bar the content draws underneath it, so this spacer view is
        // sized to exactly the status bar height to push the title below it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvAllTopView.setLayoutParams(linearParams);

        // Title height is the status bar plus 50dp. For example, at density 3 with a 72 px status
        // bar, this gives 72 + 150 = 222 px.
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight() + (int) TDevice.dipToPx(getResources(), 50f));
        llTitle.setLayoutParams(linearParams1);

    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Invoked by the base class's back handling; it simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void onClick(View v) {
        // Every navigation case follows the same debounce pattern. With taps at 1000 ms and 1300
        // ms, 300 is not above 500, so the second is ignored; a tap at 1600 ms gives 600 and is
        // accepted.
        switch (v.getId()) {
            case R.id.btn_sign_in:
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    Intent toSignIn = new Intent(this, DailyCheckNewActivity.class);
                    // Started for a result with code 100, so coming back always reloads the
                    // dashboard in onActivityResult.
                    startActivityForResult(toSignIn, 100);
                }
                break;
            case R.id.btn_sign_back:
                long currentTime1 = System.currentTimeMillis();
                if (currentTime1 - mLastClickTime1 > TIME_INTERVAL) {
                    mLastClickTime1 = currentTime1;
                    Intent toSignBack = new Intent(this, SignBackActivity.class);
                    startActivityForResult(toSignBack, 100);
                }
                break;

            case R.id.btn_daily_record:
                long currentTime2 = System.currentTimeMillis();
                if (currentTime2 - mLastClickTime2 > TIME_INTERVAL) {
                    mLastClickTime2 = currentTime2;
                    // Started without a result, so returning from the daily record does not reload
                    // data.
                    gotoActivity(this, DailyRecordActivity.class, null);
                }
                break;

            case R.id.lin_taday_activity:
                long currentTime3 = System.currentTimeMillis();
                if (currentTime3 - mLastClickTime3 > TIME_INTERVAL) {
                    mLastClickTime3 = currentTime3;
                    gotoActivity(this, TodayAwardRulesActivity.class);
                }
                break;
            case R.id.lin_reward_detail:
                long currentTime4 = System.currentTimeMillis();
                if (currentTime4 - mLastClickTime4 > TIME_INTERVAL) {
                    mLastClickTime4 = currentTime4;
                    // Opens the reward detail screen on tab index 0. The month cash total below
                    // opens the same screen on index 1.
                    Bundle bundle = new Bundle();
                    //从0开始
                    bundle.putInt("show_fragment_number", 0);
                    gotoActivity(this, RewardDetailActivity.class, bundle);
                }
                break;

            //提现记录
            case R.id.lin_withdrawal_record:
                long currentTime5 = System.currentTimeMillis();
                if (currentTime5 - mLastClickTime5 > TIME_INTERVAL) {
                    mLastClickTime5 = currentTime5;
                    gotoActivity(this, AutomaticWithdrawalRecordActivity.class, null);
                }
                break;

            //系统消息
            case R.id.lin_home_msg:
                long currentTime6 = System.currentTimeMillis();
                if (currentTime6 - mLastClickTime6 > TIME_INTERVAL) {
                    mLastClickTime6 = currentTime6;
                    // Opens the same withdrawal record screen as the withdrawal record row.
                    gotoActivity(this, AutomaticWithdrawalRecordActivity.class, null);
                }
                break;
            //月代发对公总奖励金
            case R.id.lin_month_bean_total:
                long currentTime7 = System.currentTimeMillis();
                if (currentTime7 - mLastClickTime7 > TIME_INTERVAL) {
                    mLastClickTime7 = currentTime7;
                    // Same destination and tab as the reward detail row, with its own debounce
                    // timestamp.
                    Bundle bundle1 = new Bundle();
                    //从0开始
                    bundle1.putInt("show_fragment_number", 0);
                    gotoActivity(this, RewardDetailActivity.class, bundle1);
                }
                break;
            //月代发对私总奖励金
            case R.id.lin_month_cash_total:
                long currentTime8 = System.currentTimeMillis();
                if (currentTime8 - mLastClickTime8 > TIME_INTERVAL) {
                    mLastClickTime8 = currentTime8;
                    Bundle bundle2 = new Bundle();
                    //从0开始
                    bundle2.putInt("show_fragment_number", 1);
                    gotoActivity(this, RewardDetailActivity.class, bundle2);
                }
                break;
            //返回
            case R.id.tv_serach_back:
                // Back has no debounce; a second finish() on a finishing activity has no further
                // effect.
                finish();
                break;
            //设置
            case R.id.settingLayout:
                // Settings is not debounced. It receives personId, which is still 0 if no reward
                // message has been loaded.
                Bundle setIntent = new Bundle();
                setIntent.putInt("personId", personId);
                gotoActivity(this, SetNoticeActivity.class, setIntent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode. Sign-in, sign-back and the account
        // update launched from the failure dialog all reload the dashboard, even when the user
        // just presses back.
        if (requestCode == 100) {
            getHomeData();
        }
    }

    @Override
    public void onRefresh() {
        // The request runs asynchronously, so the swipe indicator is stopped at once. The wait
        // dialog shown in the request's onStart covers the loading time instead.
        getHomeData();
        swipeToLoadLayout.setRefreshing(false);
    }


    /**
     * Tears down any earlier instance before building a new one, so repeated refreshes never stack
     * failure dialogs. The message text and button listeners are attached after show(), through
     * views the builder exposes.
     */
    private void showWithdrawalFailureDialog(String keyValue) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        if (withdrawalFailureDialogBuilder != null) {
            withdrawalFailureDialogBuilder = null;
        }
        if (withdrawalFailureDialog != null) {
            withdrawalFailureDialog.dismiss();
            withdrawalFailureDialog = null;
        }
        withdrawalFailureDialogBuilder = new WithdrawalFailureDialog.Builder(this);
        withdrawalFailureDialog = withdrawalFailureDialogBuilder.create();
        withdrawalFailureDialog.show();
        withdrawalFailureDialogBuilder.getTvWithdrawalContent().setText(keyValue);
        // The acknowledge button only closes the dialog and clears both references, so the next
        // reload builds a fresh one.
        withdrawalFailureDialogBuilder.getTvWithdrawalKonw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdrawalFailureDialog != null) {
                    withdrawalFailureDialog.dismiss();
                    withdrawalFailureDialog = null;
                }
                if (withdrawalFailureDialogBuilder != null) {
                    withdrawalFailureDialogBuilder = null;
                }
            }
        });
        // The update button closes the dialog and opens the account update screen with code 100.
        // Returning from it reloads the data, which re-runs the account check and shows the dialog
        // again if the account is still invalid.
        withdrawalFailureDialogBuilder.getTvWithdrawalUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdrawalFailureDialog != null) {
                    withdrawalFailureDialog.dismiss();
                    withdrawalFailureDialog = null;
                }
                if (withdrawalFailureDialogBuilder != null) {
                    withdrawalFailureDialogBuilder = null;
                }
                Intent toUpdate = new Intent(ShopkeeperNewActivity.this, ProxyUpdateAccountActivity.class);
                startActivityForResult(toUpdate, 100);
            }
        });
    }

    /**
     * Posting defers setPos until after the current callback finishes. getHomeData calls
     * setProgress right after this call, so by the time the runnable runs,
     * pbPragressMini.getProgress() already holds the new value and the views have layout params to
     * change.
     */
    private void setPosWay(final int progress) {
        imgPragressMini.post(new Runnable() {
            @Override
            public void run() {
                setPos(progress);
            }
        });
    }

    /**
     * Places the marker image and the percent label above the progress bar. num is used only for
     * the label text; the position comes from the bar's own progress value, which the bar keeps
     * within its range.
     */
    public void setPos(int num) {
        int disWidth = getWindowManager().getDefaultDisplay().getWidth();
        int width_px = (int) TDevice.dipToPx(getResources(), 80f);
        int textWidth = 20;
        int i_setMargin = 40;
        // The usable track width is the display width minus 80dp of horizontal space.
        int total = disWidth - width_px;
        int fixPro = 10;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imgPragressMini.getLayoutParams();
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) tvJindu.getLayoutParams();

        int pro = pbPragressMini.getProgress();
        tvJindu.setText(num + "%");
        // total * pro is integer arithmetic, divided by 100 before becoming a double. For example,
        // 837 * 33 = 27621, and 27621 / 100 = 276.
        double fixPadd = total * pro / 100;
        // Marker margin is offset - 10dp + 40dp. At 1080 px width, density 3 and 50% progress:
        // total = 840, offset = 420, so a = 420 - 30 + 120 = 510 px.
        int a = (int) ((int) fixPadd - (int) TDevice.dipToPx(getResources(), (float) fixPro) + (int) TDevice.dipToPx(getResources(), (float) i_setMargin));
        // The label is shifted 20dp left of the offset instead of 10dp. The same example gives b =
        // 420 - 60 + 120 = 480 px.
        int b = (int) ((int) fixPadd - (int) TDevice.dipToPx(getResources(), (float) textWidth) + (int) TDevice.dipToPx(getResources(), (float) i_setMargin));
        params.leftMargin = a;
        params2.leftMargin = b;
        imgPragressMini.setLayoutParams(params);
        tvJindu.setLayoutParams(params2);
    }


    /**
     * Posts {userId, sign} as a JSON body. onStart shows the wait dialog, and both onSuccess and
     * onError dismiss it. A successful OK response fills the whole dashboard and then either shows
     * the account failure dialog or starts the notice request.
     */
    private void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", getProxyNumber());
        // The signature is computed over the map before the sign entry is added, so the signature
        // never covers itself.
        String sign = ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);

        String params = JSON.toJSONString(map);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, params);
        PostRequest<String> postParams = (PostRequest) OkGo.<String>post(UrlUtils.api_index)
                .upRequestBody(body);

        postParams.execute(new io.dcloud.H591BDE87.net.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                // An empty body shows a notice and stops before any parsing.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(ShopkeeperNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //判断返回的错误
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                // The reply is a wrapper whose message field is itself a JSON string, parsed a
                // second time into ShopkeeperNewBean. Statuses other than OK and ERROR are ignored
                // silently.
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        ShopkeeperNewBean shopkeeperNewBean = JSON.parseObject(netJavaApi3.getMessage(), new TypeReference<ShopkeeperNewBean>() {
                        });
                        if (null != shopkeeperNewBean) {
                            //累计总奖励金
                            double cashRewardWithdrawn = shopkeeperNewBean.getCashRewardWithdrawn();
                            // Every amount goes through MoneyUtils.formatDouble before display, so
                            // all six totals share one format.
                            String cashRewardWithdrawnstr = MoneyUtils.formatDouble(cashRewardWithdrawn);
                            tvCashReward.setText("" + cashRewardWithdrawnstr);
                            //累计未提取对公总奖励金
                            double cashRewardNotWithdrawn = shopkeeperNewBean.getCashRewardNotWithdrawn();
                            String cashRewardNotWithdrawnstr = MoneyUtils.formatDouble(cashRewardNotWithdrawn);
                            tvCashRewardNot.setText("" + cashRewardNotWithdrawnstr);
                            //累计继电总奖励金(代金券)
                            double convertRewardWithdrawn = shopkeeperNewBean.getConvertRewardWithdrawn();
                            String convertRewardWithdrawnstr = MoneyUtils.formatDouble(convertRewardWithdrawn);
                            tvConvertReward.setText("" + convertRewardWithdrawnstr);
                            //累计未提取对私总奖励金
                            double convertRewardNotWithdrawn = shopkeeperNewBean.getConvertRewardNotWithdrawn();
                            String convertRewardNotWithdrawnstr = MoneyUtils.formatDouble(convertRewardNotWithdrawn);
                            tvConvertRewardNot.setText("" + convertRewardNotWithdrawnstr);

                            //本月对公代发总金额
                            //本月对私代发总金额(代金券)
                            double cashRewardCount = shopkeeperNewBean.getCashRewardCount();
                            String cashRewardCountstr = MoneyUtils.formatDouble(cashRewardCount);
                            tvBeanTotal.setText("" + cashRewardCountstr);
                            double convertRewardCount = shopkeeperNewBean.getConvertRewardCount();
                            String convertRewardCountstr = MoneyUtils.formatDouble(convertRewardCount);
                            tvWithdrawalBeanTotal.setText("" + convertRewardCountstr);

                            //每日系统推送消息
                            List<ShopkeeperNewBean.RewardMessageBean> rewardMessageBeans = shopkeeperNewBean.getRewardMessage();
                            // Only the first two messages are shown: index 0 goes to the first row
                            // and index 1 to the second, and any further entries are skipped.
                            // Empty text writes "" so stale text from an earlier refresh is
                            // cleared.
                            if (null != rewardMessageBeans && rewardMessageBeans.size() > 0) {
                                for (int j = 0; j < rewardMessageBeans.size(); j++) {
                                    ShopkeeperNewBean.RewardMessageBean rewardMessageBean = rewardMessageBeans.get(j);
                                    // Reassigned on every pass, but always from element 0, so
                                    // personId ends up as the first message's person id.
                                    personId = rewardMessageBeans.get(0).getPersonId();
                                    if (null != rewardMessageBean) {
                                        if (j == 0) {
                                            if (null != tvMerchantHomeMsg1 && null != tvMerchantHomeMsg1Time) {
                                                String rewardMsg = rewardMessageBean.getRewardMsg();
                                                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(rewardMsg)) {
                                                    tvMerchantHomeMsg1.setText(rewardMsg);
                                                } else {
                                                    tvMerchantHomeMsg1.setText("");
                                                }
                                                String timeMsg = rewardMessageBean.getTimeMsg();
                                                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(timeMsg)) {
                                                    tvMerchantHomeMsg1Time.setText(timeMsg);
                                                } else {
                                                    tvMerchantHomeMsg1Time.setText("");
                                                }
                                            }
                                        } else if (j == 1) {
                                            if (null != tvMerchantHomeMsg1 && null != tvMerchantHomeMsg1Time) {
                                                String rewardMsg = rewardMessageBean.getRewardMsg();
                                                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(rewardMsg)) {
                                                    tvMerchantHomeMsg2.setText(rewardMsg);
                                                } else {
                                                    tvMerchantHomeMsg2.setText("");
                                                }
                                                String timeMsg = rewardMessageBean.getTimeMsg();
                                                if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(timeMsg)) {
                                                    tvMerchantHomeMsg2Time.setText(timeMsg);
                                                } else {
                                                    tvMerchantHomeMsg2Time.setText("");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //是否有新消息
                            Boolean isNew = Boolean.valueOf(shopkeeperNewBean.isIsNew());
                            // The badge is hidden again when a refresh reports no new messages, so
                            // it never sticks from an earlier load.
                            if (isNew) {
                                imgTadayNewMsg.setVisibility(View.VISIBLE);
                            } else {
                                imgTadayNewMsg.setVisibility(View.GONE);
                            }
                            //商家奖励进度条
                            boolean hasStoreJoinReward = shopkeeperNewBean.isHasStoreJoinReward();
                            // sendCycle drives both the progress label and the activity title: 1
                            // means day, 2 month and 3 week. Any other value leaves the previous
                            // text unchanged.
                            int sendCycle = shopkeeperNewBean.getSendCycle();
                            // Without a store-join reward, the whole progress row is hidden and no
                            // marker is positioned.
                            if (hasStoreJoinReward) {
                                linRewardPro.setVisibility(View.VISIBLE);
                                int cappedAmount = shopkeeperNewBean.getCappedAmount();
                                shopkeeperNewBean.getTradeNum();
                                //1.天
                                if (sendCycle == 1) {
                                    tvProSate.setText("今日进度");
                                }//2.月
                                else if (sendCycle == 2) {
                                    tvProSate.setText("本月进度");
                                }//3.周
                                else if (sendCycle == 3) {
                                    tvProSate.setText("本周进度");
                                }

                                int rewardType = shopkeeperNewBean.getRewardType();
                                String rewardTypeStr = "";
                                // rewardType 1 uses a count unit; every other value uses a
                                // currency unit. For example, cappedAmount 5000 with type 2 gives
                                // "5000" followed by the currency unit.
                                if (rewardType == 1) {
                                    rewardTypeStr = "笔";
                                } else {
                                    rewardTypeStr = "元";
                                }
                                tvProEnd.setText(cappedAmount + rewardTypeStr + "");
                                double progress = shopkeeperNewBean.getProgress();
                                // Truncated to an int, so both the label and the bar show whole
                                // percentages.
                                progressValue = (int) progress;
                                //进度指示位置
                                setPosWay(progressValue);
                                pbPragressMini.setProgress(progressValue);
                            } else {
                                linRewardPro.setVisibility(View.GONE);
                            }
                            //标题
                            if (sendCycle == 1) {
                                tvTadayActivity.setText("今日活动");
                            }//2.月
                            else if (sendCycle == 2) {
                                tvTadayActivity.setText("本月活动");
                            }//3.周
                            else if (sendCycle == 3) {
                                tvTadayActivity.setText("本周活动");
                            }

                            Boolean accountCheck = shopkeeperNewBean.isAccountCheck();
                            String errorMsg = shopkeeperNewBean.getAccountErrorMsg();
                            // A failed account check shows the failure dialog. When the server
                            // sends no message, a default text tells the user to correct the
                            // withdrawal account, and says unpaid amounts will be settled on the
                            // next settlement day.
                            if (!accountCheck) {
                                if (io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(errorMsg)) {
                                    errorMsg = "由于您设置的提现支付宝账户错误，导致提现失败，请前往“修改资料”中进行修改。 修改成功后，未提现金额会在下一个结算日一并结算。";
                                }
                                // The old dialog is cleared first; showWithdrawalFailureDialog
                                // repeats this, so either path leaves at most one dialog.
                                if (withdrawalFailureDialog != null) {
                                    withdrawalFailureDialog.dismiss();
                                    withdrawalFailureDialog = null;
                                }
                                if (withdrawalFailureDialogBuilder != null) {
                                    withdrawalFailureDialogBuilder = null;
                                }
                                showWithdrawalFailureDialog(errorMsg);
                            } else {
                                // A passing check removes any failure dialog left from an earlier
                                // load.
                                if (withdrawalFailureDialog != null) {
                                    withdrawalFailureDialog.dismiss();
                                    withdrawalFailureDialog = null;
                                }
                                if (withdrawalFailureDialogBuilder != null) {
                                    withdrawalFailureDialogBuilder = null;
                                }
                                // The notice request is chained only after a passing account
                                // check, so a push dialog never opens while the failure dialog is
                                // required.
                                selectNoticeForCrowByUserId();
                            }
                        }
                    }

                } else if (status.equals("ERROR")) {
                    // A server ERROR shows its message, and acknowledging it closes the whole
                    // screen.
                    MessageDialog.show(ShopkeeperNewActivity.this, "", "\n" + netJavaApi3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Network failure also closes the screen after acknowledgement, so the dashboard
                // is never left showing without data.
                MessageDialog.show(ShopkeeperNewActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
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
                // Shows the loading wait dialog before the request is sent; both result callbacks
                // dismiss it.
                WaitDialog.show(ShopkeeperNewActivity.this, "加载中");
            }
        });
    }

    /**
     * Recreates the push dialog pair, then loads attachMsg as an image into it. The load is
     * skipped when attachMsg is empty by either StringUtils helper, so the placeholder-free dialog
     * shows without an image. Glide is bound to the application context, so the load follows the
     * app's lifecycle rather than this activity's.
     */
    private void showShopkeeperPushDialog(String attachMsgStr) {
        if (shopkeeperPushDialogBuilder != null) {
            shopkeeperPushDialogBuilder = null;
        }
        if (shopkeeperPushDialog != null) {
            shopkeeperPushDialog.dismiss();
            shopkeeperPushDialog = null;
        }
        shopkeeperPushDialogBuilder = new ShopkeeperPushDialog.Builder(this);
        shopkeeperPushDialog = shopkeeperPushDialogBuilder.create();
        shopkeeperPushDialog.show();
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(attachMsgStr) &&
                !StringUtils.isEmpty(attachMsgStr)) {
            Glide.with(getApplicationContext()).load(attachMsgStr).apply(options).into(shopkeeperPushDialogBuilder.getImgAdv1());
        }


    }

    /**
     * Sends the same signed {userId, sign} body to the notice endpoint. It shows no wait dialog of
     * its own.
     */
    private void selectNoticeForCrowByUserId() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", getProxyNumber());
        String sign = ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);

        String params = JSON.toJSONString(map);
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, params);
        PostRequest<String> postParams = (PostRequest) OkGo.<String>post(UrlUtils.api_selectNoticeForCrowByUserId)
                .upRequestBody(body);

        postParams.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String jsonString = response.body();
                // An empty body shows the same notice as getHomeData and stops.
                if (StringUtils.isEmpty(jsonString)) {
                    MessageDialog.show(ShopkeeperNewActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                //判断返回的错误
                NetJavaApi3 netJavaApi3 = JSON.parseObject(jsonString, NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    //请求并存储数据
                    String jsonObjectStr = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(jsonObjectStr)) {
                        // The message is parsed as a raw JSON object. attachMsg is used as the
                        // image address and noticeId as the key for showing each notice once.
                        JSONObject jsonObject = JSONObject.parseObject(jsonObjectStr);
                        String attachMsgStr = jsonObject.getString("attachMsg");
                        String noticeIdFromApi = jsonObject.getString("noticeId");
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        // The last seen notice id lives on the application object, so it survives
                        // this activity being recreated.
                        LocalServiceSaveBean localServiceSaveBean = (LocalServiceSaveBean) application.getLocalServiceSaveBean();

                        //本地存在数据 存储
                        if (null != localServiceSaveBean) {
                            String nocticeIdSaved = localServiceSaveBean.getNoticeId();
                            //网络返回数据不为空 并且网络返回的数据id与本地不一样，则替换并且存储，
                            if (!StringUtils.isEmpty(noticeIdFromApi)) {
                                //服务器传值和本地值都不为空
                                if (!StringUtils.isEmpty(nocticeIdSaved)) {
                                    //如果服务器存储的值和本地一样，则不做
                                    if (noticeIdFromApi.equals(nocticeIdSaved)) {

                                    } else {
                                        // The existing bean is updated in place and set back on
                                        // the application.
                                        localServiceSaveBean.setNoticeId(noticeIdFromApi);
                                        application.setLocalServiceSaveBean(localServiceSaveBean);
                                        if (shopkeeperPushDialog != null) {
                                            shopkeeperPushDialog.dismiss();
                                            shopkeeperPushDialog = null;
                                        }
                                        if (shopkeeperPushDialogBuilder != null) {
                                            shopkeeperPushDialogBuilder = null;
                                        }
                                        //弹出弹框
                                        showShopkeeperPushDialog(attachMsgStr);
                                    }
                                } else {
                                    // The stored bean has no id, so a fresh bean replaces it.
                                    LocalServiceSaveBean localServiceSaveBean2 = new LocalServiceSaveBean();
                                    localServiceSaveBean2.setNoticeId(noticeIdFromApi);
                                    application.setLocalServiceSaveBean(localServiceSaveBean2);
                                    if (shopkeeperPushDialog != null) {
                                        shopkeeperPushDialog.dismiss();
                                        shopkeeperPushDialog = null;
                                    }
                                    if (shopkeeperPushDialogBuilder != null) {
                                        shopkeeperPushDialogBuilder = null;
                                    }
                                    //弹出弹框
                                    showShopkeeperPushDialog(attachMsgStr);
                                }
                            }
                        } else {
                            //都为空，不响应
                            if (StringUtils.isEmpty(noticeIdFromApi)) {
                            } else {
                                // First notice seen: a new bean is created to hold its id.
                                LocalServiceSaveBean localServiceSaveBean2 = new LocalServiceSaveBean();
                                localServiceSaveBean2.setNoticeId(noticeIdFromApi);
                                application.setLocalServiceSaveBean(localServiceSaveBean2);
                                if (shopkeeperPushDialog != null) {
                                    shopkeeperPushDialog.dismiss();
                                    shopkeeperPushDialog = null;
                                }
                                if (shopkeeperPushDialogBuilder != null) {
                                    shopkeeperPushDialogBuilder = null;
                                }
                                //弹出弹框
                                showShopkeeperPushDialog(attachMsgStr);
                            }
                        }
                    }

                } else if (status.equals("ERROR")) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure only dismisses any wait dialog. The dashboard stays open, and the notice
                // is retried on the next reload.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                // Unlike getHomeData, no wait dialog is shown here, so the notice loads in the
                // background.
                super.onStart(request);
            }
        });
    }
}
