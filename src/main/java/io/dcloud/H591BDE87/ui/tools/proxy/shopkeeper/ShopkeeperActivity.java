/*
 * Shows a shopkeeper reward dashboard and keeps it current. getHomeData posts a signed JSON body
 * carrying the proxy user's number to the home endpoint. It fills the cash and bean totals, the
 * monthly totals, a new-message badge and a today's-progress line from the parsed ShopkeeperBean.
 * It runs on create, on every pull-to-refresh, and on every return from the check-in screen under
 * request code 100. Taps on the check-in button and the rows open other screens; each view has its
 * own last-click timestamp, so a repeat tap within 2000 ms of that view's last accepted tap is
 * dropped. The wait dialog opens in onStart, and both onSuccess and onError close it and stop the
 * refresh spinner.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.ShopkeeperBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own click listener and refresh listener. Of the base-class hooks implemented
 * below, only backFinish does anything; rightMenu, btnCancle, btnSave and intoMain have empty
 * bodies.
 */
public class ShopkeeperActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.btn_sign_back)
    Button btnSignBack;
    @BindView(R.id.btn_daily_record)
    Button btnDailyRecord;
    @BindView(R.id.tv_month_cash_total)
    TextView tvMonthCashTotal;
    @BindView(R.id.tv_month_bean_total)
    TextView tvMonthBeanTotal;
    @BindView(R.id.img_taday_new_msg)
    ImageView imgTadayNewMsg;
    @BindView(R.id.lin_taday_activity)
    LinearLayout linTadayActivity;
    @BindView(R.id.lin_reward_detail)
    LinearLayout linRewardDetail;
    @BindView(R.id.lin_withdrawal_record)
    LinearLayout linWithdrawalRecord;
    @BindView(R.id.lin_month_bean_total)
    LinearLayout linMonthBeanTotal;
    @BindView(R.id.lin_month_cash_total)
    LinearLayout linMonthCashTotal;
    @BindView(R.id.tv_taday_progress)
    TextView tvTadayProgress;
    @BindView(R.id.tv_cash_total)
    TextView tvCashTotal;
    @BindView(R.id.tv_withdrawal_cash_total)
    TextView tvWithdrawalCashTotal;
    @BindView(R.id.tv_stayout_cash_total)
    TextView tvStayoutCashTotal;
    @BindView(R.id.tv_bean_total)
    TextView tvBeanTotal;
    @BindView(R.id.tv_withdrawal_bean_total)
    TextView tvWithdrawalBeanTotal;
    @BindView(R.id.tv_stayout_bean_total)
    TextView tvStayoutBeanTotal;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    public static final long TIME_INTERVAL = 2000L;
    /**
     * Each onClick case has its own timestamp field, holding the epoch milliseconds of that view's
     * last accepted tap. Because they start at 0, the first tap on any view always passes, since
     * the current time minus 0 is far above 2000.
     */
    private long mLastClickTime = 0;
    private long mLastClickTime1 = 0;
    private long mLastClickTime2 = 0;
    private long mLastClickTime3 = 0;
    private long mLastClickTime4 = 0;
    private long mLastClickTime5 = 0;
    private long mLastClickTime6 = 0;
    private long mLastClickTime7 = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the value is already in place while the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_shopkeeper);
        // Binding fills every @BindView field. It has to come before initView and before any
        // request callback, because they dereference these views.
        ButterKnife.bind(this);
        showIvMenu(true,false,"店掌柜");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The load starts before the listeners are registered. Its success and error callbacks
        // only touch views that were bound on the line above.
        getHomeData();
        initView();
    }

    /**
     * Registers clicks for three buttons and five rows, plus the refresh listener. btnSignBack is
     * registered but has no case in onClick's switch, so its taps fall through without action.
     */
    private void initView() {
        btnSignIn.setOnClickListener(this);
        btnSignBack.setOnClickListener(this);
        btnDailyRecord.setOnClickListener(this);
        linTadayActivity.setOnClickListener(this);
        linRewardDetail.setOnClickListener(this);
        linWithdrawalRecord.setOnClickListener(this);
        linMonthBeanTotal.setOnClickListener(this);
        linMonthCashTotal.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Every case follows the same pattern. It reads the clock and returns if the gap since
        // that view's last accepted tap is 2000 ms or less; otherwise it stores the new time and
        // navigates. Example: an accepted tap at 10000 followed by a tap at 11500 gives 1500,
        // which is dropped; a tap at 12001 gives 2001 and passes. A tap exactly 2000 ms later is
        // still dropped.
        switch (v.getId()){
            case R.id.btn_sign_in:
                //签到
                long currentTimeMillis11 = System.currentTimeMillis();
                if ((currentTimeMillis11 - this.mLastClickTime) <= 2000) {
                    return;
                }
                this.mLastClickTime = currentTimeMillis11;

                Intent intent = new Intent(this, DailyCheckNewActivity.class);
                // The check-in screen is opened for a result with request code 100.
                // onActivityResult reloads the home data for that code whatever the resultCode is,
                // so the totals refresh after any return from check-in.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_daily_record:
                //签到记录
                long currentTimeMillis22 = System.currentTimeMillis();
                if ((currentTimeMillis22 - this.mLastClickTime2) <= 2000) {
                    return;
                }
                this.mLastClickTime2 = currentTimeMillis22;
                gotoActivity(ShopkeeperActivity.this, DailyRecordActivity.class, null);
                break;
            case R.id.lin_taday_activity:
                long currentTimeMillis33 = System.currentTimeMillis();
                if ((currentTimeMillis33 - this.mLastClickTime3) <= 2000) {
                    return;
                }
                this.mLastClickTime3 = currentTimeMillis33;
                gotoActivity(ShopkeeperActivity.this, TodayAwardRulesActivity.class, null);
                break;
            case R.id.lin_reward_detail:
                long currentTimeMillis44 = System.currentTimeMillis();
                if ((currentTimeMillis44 - this.mLastClickTime4) <= 2000) {
                    return;
                }
                this.mLastClickTime4 = currentTimeMillis44;
                Bundle bundle1=new Bundle();
                // The reward-detail row and the monthly bean row both pass 0 under
                // "show_fragment_number", while the monthly cash row passes 1.
                bundle1.putInt("show_fragment_number",0);
                gotoActivity(ShopkeeperActivity.this, RewardDetailActivity.class, bundle1);
                break;
            case R.id.lin_withdrawal_record:
                long currentTimeMillis55 = System.currentTimeMillis();
                if ((currentTimeMillis55 - this.mLastClickTime5) <= 2000) {
                    return;
                }
                this.mLastClickTime5 = currentTimeMillis55;
                gotoActivity(ShopkeeperActivity.this, AutomaticWithdrawalRecordActivity.class, null);
                break;
            case R.id.lin_month_bean_total:
                long currentTimeMillis66 = System.currentTimeMillis();
                if ((currentTimeMillis66 - this.mLastClickTime6) <= 2000) {
                    return;
                }
                this.mLastClickTime6 = currentTimeMillis66;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("show_fragment_number", 0);
                gotoActivity(ShopkeeperActivity.this, RewardDetailActivity.class, bundle2);
                break;
            case R.id.lin_month_cash_total:
                long currentTimeMillis77 = System.currentTimeMillis();
                if ((currentTimeMillis77 - this.mLastClickTime7) <= 2000) {
                    return;
                }
                this.mLastClickTime7 = currentTimeMillis77;
                Bundle bundle3 = new Bundle();
                bundle3.putInt("show_fragment_number", 1);
                gotoActivity(ShopkeeperActivity.this, RewardDetailActivity.class, bundle3);
                break;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    /**
     * The userId entry, the proxy user's sysNo turned into a string, is added only when the
     * application holds a proxy user. Otherwise the map is empty when it is signed and sent. The
     * map is signed, the sign is added to it, and fastjson serializes it as the POST body.
     */
    private void getHomeData() {
        Map<String, Object> map = new HashMap<>();
        SwapSpaceApplication app = (SwapSpaceApplication) this.getApplicationContext();
        ProxyUserInfoBean proxyUserInfoBean = app.getProxyUserInfoBean();
        if (proxyUserInfoBean!=null){
            map.put("userId", proxyUserInfoBean.getSysNo() + "");
        }
        // The sign is computed over the map before the "sign" entry is put into it, so the
        // signature covers only userId.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String key = JSON.toJSONString(map);
        // The body is sent as raw JSON with a UTF-8 content type rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), key);
        String url = UrlUtils.api_home;

        PostRequest<String> post = OkGo.post(url);

        post.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The refresh spinner is stopped here and in onError, so a failed pull-to-refresh
                // also ends it.
                swipeToLoadLayout.setRefreshing(false);
                // A null or empty body shows a notice and returns, leaving every displayed value
                // unchanged.
                if(StringUtils.isEmpty(response.body())){
                    MessageDialog.show(ShopkeeperActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The reply is an envelope. Status "OK" carries the ShopkeeperBean as JSON text
                // inside message, and "ERROR" carries text shown to the user. Any other status is
                // ignored silently, apart from the dialog and spinner already closed above.
                NetJavaApi3 java3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = java3.getStatus();
                if(status.equals("OK")){
                    String message = java3.getMessage();
                    if (!StringUtils.isEmpty(message)) {
                        JSONObject.parseObject(message);
                        ShopkeeperBean homePageBean = JSON.parseObject(message, new TypeReference<ShopkeeperBean>() {});
                        if (homePageBean!=null) {
                            // Bean figures are ints shown as plain numbers. Cash figures are
                            // doubles passed through MoneyUtils.formatDouble before display.
                            int convertRewardCount = homePageBean.getConvertRewardCount();
                            tvBeanTotal.setText(convertRewardCount+"");
                            int convertRewardWithdrawn = homePageBean.getConvertRewardWithdrawn();
                            tvWithdrawalBeanTotal.setText(convertRewardWithdrawn+"");
                            int convertRewardNotWithdrawn = homePageBean.getConvertRewardNotWithdrawn();
                            tvStayoutBeanTotal.setText(convertRewardNotWithdrawn+"");
                            double cashRewardCount = homePageBean.getCashRewardCount();
                            tvCashTotal.setText(MoneyUtils.formatDouble(cashRewardCount)+"");
                            double cashRewardWithdrawn = homePageBean.getCashRewardWithdrawn();
                            tvWithdrawalCashTotal.setText(MoneyUtils.formatDouble(cashRewardWithdrawn)+"");
                            double cashRewardNotWithdrawn = homePageBean.getCashRewardNotWithdrawn();
                            tvStayoutCashTotal.setText(MoneyUtils.formatDouble(cashRewardNotWithdrawn)+"");
                            double currentMonthCashRewardCount = homePageBean.getCurrentMonthCashRewardCount();
                            tvMonthCashTotal.setText(MoneyUtils.formatDouble(currentMonthCashRewardCount)+"");
                            int currentMonthConvertRewardCount = homePageBean.getCurrentMonthConvertRewardCount();
                            tvMonthBeanTotal.setText(currentMonthConvertRewardCount+"");
                            // isNew is a boxed Boolean, so a null counts as false and hides the
                            // badge.
                            Boolean isNew = homePageBean.isIsNew();
                            if (isNew!=null && isNew){
                                imgTadayNewMsg.setVisibility(View.VISIBLE);
                            }else {
                                imgTadayNewMsg.setVisibility(View.GONE);
                            }
                            // reward, tradeNum, rewardType and sendType arrive as strings and each
                            // stays 0 when its string is empty. A non-numeric string makes
                            // parseDouble or parseInt throw inside this callback.
                            double reward=0;
                            String rewardStr = homePageBean.getReward();
                            if(!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(rewardStr)){
                                reward = Double.parseDouble(rewardStr);
                            }
                            double tradeNum=0;
                            String tradeNumStr = homePageBean.getTradeNum();
                            if(!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(tradeNumStr)){
                                tradeNum = Double.parseDouble(tradeNumStr);
                            }
                            int rewardType=0;
                            String rewardTypeStr = homePageBean.getRewardType();
                            if(!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(rewardTypeStr)){
                                rewardType = Integer.parseInt(rewardTypeStr);
                            }
                            int sendType=0;
                            String sendTypeStr = homePageBean.getSendType();
                            if(!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(sendTypeStr)){
                                sendType = Integer.parseInt(sendTypeStr);
                            }
                            // The progress line is visible only when both the sendType and
                            // rewardType strings are non-empty. Otherwise it becomes INVISIBLE,
                            // which keeps its space in the layout.
                            if(!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(sendTypeStr)
                                    && !io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(rewardTypeStr)){
                                tvTadayProgress.setVisibility(View.VISIBLE);
                            }else{
                                tvTadayProgress.setVisibility(View.INVISIBLE);
                            }
                            // rewardType picks the target wording, and sendType picks the unit of
                            // the expected reward: 1 gives 元, any other value gives 粒豆. Example:
                            // rewardType "2", sendType "0", tradeNum "500" and reward "20" take
                            // the inner else branch. The text then reads the platform-net-income
                            // wording with the formatted 500 and 20, ending in 粒豆. A rewardType
                            // other than 1, 2 or 3 clears the text.
                            if(rewardType == 1){//有效交易笔数
                                if(sendType == 1){
                                    tvTadayProgress.setText("完成有效交易笔数" + MoneyUtils.formatDouble(tradeNum) + "笔收益,预计收益" +MoneyUtils.formatDouble(reward)+ "元");
                                }else{
                                    tvTadayProgress.setText("完成有效交易笔数" + MoneyUtils.formatDouble(tradeNum) + "笔收益,预计收益" +MoneyUtils.formatDouble(reward)+ "粒豆");
                                }
                            }else if(rewardType == 2){//平台净收益
                                if(sendType == 1){
                                    tvTadayProgress.setText("完成平台净收益" + MoneyUtils.formatDouble(tradeNum) + "元收益,预计收益" +MoneyUtils.formatDouble(reward)+ "元");
                                }else{
                                    tvTadayProgress.setText("完成平台净收益" + MoneyUtils.formatDouble(tradeNum) + "元收益,预计收益" +MoneyUtils.formatDouble(reward)+ "粒豆");
                                }
                            }else if(rewardType == 3){//商户采购量
                                if(sendType == 1){
                                    tvTadayProgress.setText("完成商户采购量" + MoneyUtils.formatDouble(tradeNum) + "豆收益,预计收益" +MoneyUtils.formatDouble(reward)+ "元");
                                }else{
                                    tvTadayProgress.setText("完成商户采购量" + MoneyUtils.formatDouble(tradeNum) + "豆收益,预计收益" +MoneyUtils.formatDouble(reward)+ "粒豆");
                                }
                            }else{
                                tvTadayProgress.setText("");
                            }
                        }
                    }
                }else if(status.equals("ERROR")){
                    // The server's message is shown after a leading newline, and its only button
                    // just closes the dialog.
                    MessageDialog.show(ShopkeeperActivity.this, "", "\n" + java3.getMessage(), "知道了", new DialogInterface.OnClickListener() {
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
                // The spinner is reset here too, so a pull-to-refresh that ends in a network error
                // does not stay spinning.
                swipeToLoadLayout.setRefreshing(false);
                // Only the wait dialog and spinner are closed on error, so earlier values stay on screen.
                MessageDialog.show(ShopkeeperActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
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
                // The wait dialog appears at request start for the first load, for refreshes and
                // for returns from check-in alike.
                WaitDialog.show(ShopkeeperActivity.this,"加载中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the check-in screen, triggers a reload; other results are passed
        // to super and otherwise ignored.
        switch (requestCode) {
            case 100:
                getHomeData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getHomeData();
    }
}
