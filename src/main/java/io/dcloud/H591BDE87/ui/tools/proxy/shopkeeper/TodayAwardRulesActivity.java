/*
 * Loads and shows the current day's reward activity rules for a proxy shopkeeper. On creation the
 * activity binds its views, sets the empty-state picture and text, then posts a signed JSON
 * request that carries the proxy user's id to the today-activity endpoint. On status "OK" the
 * callback parses the wrapper's message field as a JSON object. Its keys set the labels and
 * visibility of the send cycle, reward type and method, issue unit, tiered list or single-rate
 * row, valid-order threshold, effective dates and the two activity blocks. On "ERROR" it shows the
 * empty state with the server message. A wait dialog covers the request from start until success
 * or error.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.shopkeeper.RewardRuleAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.StoreJoinRewardBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 今日活动奖励
 */
public class TodayAwardRulesActivity extends NormalActivity {
    /**
     * Picture in the empty-state panel, set once in initView to the reward-rules icon.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Empty-state container. The response handler shows it in place of swipeTarget when there is
     * no message, both activity flags are false, or the status is "ERROR".
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Metric label, built as the send-cycle word plus the metric name, such as "每日" plus
     * "有效交易笔数(笔):   ". It is hidden entirely for reward types 4 to 6.
     */
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_reward_type)
    TextView tv_reward_type;
    /**
     * Shows the payout unit read from sendType: 1 gives 现金, 2 gives 转换豆, any other number gives 无.
     */
    @BindView(R.id.tv_reward_issue_type)
    TextView tv_reward_issue_type;

    /**
     * Tiered reward list, shown when rewardMethod is 1 and filled by RewardRuleAdapter from
     * storeJoinRewardItems.
     */
    @BindView(R.id.lv_reward)
    MyListView lv_reward;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    /**
     * Receives the fixReward integer followed by the 粒 unit.
     */
    @BindView(R.id.tv_send)
    TextView tv_send; //发放奖励
    /**
     * Holds the valid-order threshold text, which sits inside lin_order_num, so it is only visible
     * for reward type 1.
     */
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_item)
    TextView tvItem;
    /**
     * Hidden at the start of every OK response; only the trade-count single-reward branch makes it
     * visible again and fills in the minimum trade count.
     */
    @BindView(R.id.tv_item_change)
    TextView tvItemChange;
    /**
     * Holds the single-rate figures: a per-trade amount for reward type 1, or a percentage for
     * types 2 to 6, followed by the cap and its unit.
     */
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.img_reward1)
    ImageView imgReward1;
    /**
     * This picture's resource is set in two of the four flag combinations, to reward2 or to
     * reward1.
     */
    @BindView(R.id.img_reward2)
    ImageView imgReward2;


    /**
     * Activity block that follows hasStoreJoinReward: visible only when that flag is true.
     */
    @BindView(R.id.lin_activity1)
    LinearLayout lin_activity1;
    /**
     * Activity block that follows hasFixReward: visible only when that flag is true.
     */
    @BindView(R.id.lin_activity2)
    LinearLayout lin_activity2;
    @BindView(R.id.lin_order_num)
    LinearLayout lin_order_num;
    /**
     * Single-rate row (tvItem, tvItemChange, tvItem3), shown instead of lv_reward when
     * rewardMethod is 2 or 3.
     */
    @BindView(R.id.lin_danbi)
    LinearLayout linDanbi;

    /**
     * Main content; toggled against rlEmptShow so only one of the two is visible after a response
     * is handled.
     */
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title layout type is already set when the base
        // class's creation runs; keep this order.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_today_award_rules_new);
        // Must run before initView and getTodayEvent, because both use the @BindView fields, which
        // stay null until binding.
        ButterKnife.bind(this);
        showIvMenu(true, false, "奖励规则");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initView();
        // Only starts the request; all rule views are filled in later by the callback, so until
        // then the layout shows its default state.
        getTodayEvent();


    }


    /**
     * Sets only the content of the empty-state panel. Whether the panel is shown is decided later
     * by the response.
     */
    private void initView() {
        ivEmpty.setImageResource(R.mipmap.icon_reward_rules);
        tvTips.setText("目前暂时无进行中的活动哦~");
    }

    @Override
    public void backFinish() {
        // Back action from the title bar simply closes this screen; nothing is saved or returned
        // to the caller.
        finish();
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

    @Override
    public void rightMenu() {

    }

    /**
     * 今日活动
     */
    private void getTodayEvent() {
        // Request parameters. userId is added only when the application holds proxy user info, so
        // without it the sign is computed over an empty map.
        Map<String, String> params = new HashMap<>();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (null != proxyUserInfoBean) {
            params.put("userId", "" + proxyUserInfoBean.getSysNo());
        }
        // The sign is computed before the put runs, so it covers userId alone and not the "sign"
        // entry itself.
        params.put("sign", ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER"));
        // The parameters travel as a JSON body with a UTF-8 JSON media type rather than as form
        // fields.
        String jsonString = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // Posts the raw JSON body to the today-activity URL; the callback below runs when the
        // response arrives.
        PostRequest<String> post = OkGo.<String>post(UrlUtils.api_todayActivity).upRequestBody(requestBody);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart, whatever the response holds.
                WaitDialog.dismiss();
                // Reads the status and message wrapper; the message is itself a JSON string that
                // is parsed again below.
                NetJavaApi3 netPostInfo = JSON.parseObject(response.body(), NetJavaApi3.class);
                // an empty body parses to null
                String status = netPostInfo == null ? "" : netPostInfo.getStatus();
                // An empty body only shows a hint dialog; the views keep whatever state they had.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(TodayAwardRulesActivity.this, "温馨提示",
                            "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    // Any status other than "OK" or "ERROR", including the empty string used when
                    // parsing gave null, changes nothing on screen.
                    if (status.equals("OK")) {
                        // Reset first, so tvItemChange is visible only when the trade-count
                        // single-reward branch below turns it back on.
                        tvItemChange.setVisibility(View.GONE);
                        // An empty message means no running activity and falls through to the
                        // empty state at the end of this block.
                        if (!StringUtils.isEmpty(netPostInfo.getMessage())) {
                            JSONObject jsonObject = JSONObject.parseObject(netPostInfo.getMessage());
                            // Defaults: rewardType 1 and sendType 1 are what the adapter and the
                            // unit choice use when the server omits those keys.
                            String sendCycle = "";
                            int rewardType = 1;
                            int sendType = 1;
                            // Maps the numeric cycle to a word: 1 gives 每日, 2 gives 每月, 3 gives
                            // 每周, and any other value or a missing key gives 每日. For example, "3"
                            // with reward type 1 makes tv_type read "每周有效交易笔数(笔):   ".
                            if (jsonObject.containsKey("sendCycle")) {
                                String sendCycle1 = jsonObject.getString("sendCycle");

                                int sendCycle2 = Integer.parseInt(sendCycle1);
                                switch (sendCycle2) {
                                    case 1:
                                        sendCycle = "每日";
                                        break;
                                    case 2:
                                        sendCycle = "每月";
                                        break;
                                    case 3:
                                        sendCycle = "每周";
                                        break;
                                    default:
                                        sendCycle = "每日";
                                        break;

                                }
                            } else {
                                sendCycle = "每日";
                            }
                            // The whole reward-type section, including rewardMethod, the single
                            // reward and the cap, runs only when the rewardType key is present.
                            // Otherwise these views keep their layout defaults.
                            if (jsonObject.containsKey("rewardType")) {
                                int rewardMethod = Integer.parseInt(jsonObject.getString("rewardMethod")); //1分档、2单笔、3上限
                                String rewardType1 = jsonObject.getString("rewardType");
                                rewardType = Integer.parseInt(rewardType1);
                                // Key is read as "singleRaward", exactly as written here; the
                                // value is the per-trade amount or the percentage rate, depending
                                // on the reward type.
                                String singleReward = jsonObject.getString("singleRaward");
                                String cappedAmount = jsonObject.getString("cappedAmount");
                                // An absent or empty sendType keeps the default 1 for the unit
                                // choices below, but leaves tv_reward_issue_type untouched.
                                if (jsonObject.containsKey("sendType")) {
                                    String sendType1 = jsonObject.getString("sendType");
                                    if (!StringUtils.isEmpty(sendType1)) {
                                        sendType = Integer.parseInt(sendType1);
                                        switch (sendType) {
                                            case 1:
                                                tv_reward_issue_type.setText("现金");
                                                break;
                                            case 2:
                                                tv_reward_issue_type.setText("转换豆");
                                                break;
                                            default:
                                                tv_reward_issue_type.setText("无");
                                                break;
                                        }

                                    }
                                }
                                // Only used by the trade-count single-reward branch, for the
                                // "超过(含)N笔" prefix.
                                String minTransactionNum = jsonObject.getString("minTransactionNum");
                                if (!StringUtils.isEmpty(rewardType1)) {
                                    // Each reward type sets its name and metric label. Its inner
                                    // switch on rewardMethod then picks the tier list (1) or the
                                    // single-rate row. Method values with no case leave both
                                    // visibilities as they were.
                                    switch (rewardType) {
                                        case 1:
                                            tv_reward_type.setText("按交易笔数");
                                            tv_type.setText(sendCycle + "有效交易笔数(笔):   ");
                                            // Only the trade-count type shows the valid-order
                                            // threshold row; every other type hides it.
                                            lin_order_num.setVisibility(View.VISIBLE);
                                            // For trade count the single-rate method is 2; method
                                            // 3 has no case here, so it changes neither lv_reward
                                            // nor linDanbi.
                                            switch (rewardMethod) {
                                                case 1:
                                                    lv_reward.setVisibility(View.VISIBLE);
                                                    linDanbi.setVisibility(View.GONE);
                                                    break;
                                                case 2:
                                                    lv_reward.setVisibility(View.GONE);
                                                    linDanbi.setVisibility(View.VISIBLE);
                                                    tvItemChange.setVisibility(View.VISIBLE);
                                                    // With minTransactionNum "10" this reads
                                                    // "交易笔数超过(含)10笔,"; the per-trade amount follows in
                                                    // tvItem3.
                                                    tvItemChange.setText("交易笔数超过(含)" + minTransactionNum + "笔,");
                                                    tvItem.setText("每笔奖励");
                                                    // The unit follows sendType: 2 (转换豆) uses 粒, while 1
                                                    // and any other value use 元. Both numbers are parsed
                                                    // as doubles and passed through
                                                    // MoneyUtils.formatDouble.
                                                    if (sendType == 1) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "元,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    } else if (sendType == 2) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "粒,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "粒封顶。");
                                                    } else {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "元,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    }

                                                    break;
                                            }
                                            break;
                                        // Net platform income: the single-rate method here is 3,
                                        // and singleReward is shown as a percentage of that
                                        // income.
                                        case 2:
                                            tv_reward_type.setText("按平台净收益");
                                            tv_type.setText(sendCycle + "平台净收益(元):  ");
                                            // Hidden because the valid-order threshold only
                                            // applies to the trade-count type.
                                            lin_order_num.setVisibility(View.GONE);
                                            switch (rewardMethod) {
                                                case 1:
                                                    lv_reward.setVisibility(View.VISIBLE);
                                                    linDanbi.setVisibility(View.GONE);
                                                    break;
                                                case 3:
                                                    lv_reward.setVisibility(View.GONE);
                                                    linDanbi.setVisibility(View.VISIBLE);
                                                    tvItem.setText("奖励净收益金额的");
                                                    // Same unit rule as the trade-count branch: the
                                                    // percentage keeps %, and only the cap's unit
                                                    // changes, to 粒 for sendType 2 and 元 otherwise.
                                                    if (sendType == 1) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    } else if (sendType == 2) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "粒封顶。");
                                                    } else {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    }

                                                    break;
                                            }
                                            break;
                                        // Merchant purchase volume: same layout as net income,
                                        // with singleReward shown as a percentage of the purchase
                                        // amount.
                                        case 3:
                                            tv_reward_type.setText("按商户采购量");
                                            tv_type.setText(sendCycle + "商户采购量(元):  ");
                                            lin_order_num.setVisibility(View.GONE);
                                            switch (rewardMethod) {
                                                case 1:
                                                    lv_reward.setVisibility(View.VISIBLE);
                                                    linDanbi.setVisibility(View.GONE);
                                                    break;
                                                case 3:
                                                    lv_reward.setVisibility(View.GONE);
                                                    linDanbi.setVisibility(View.VISIBLE);
                                                    tvItem.setText("奖励采购金额的");
                                                    // Cap unit follows sendType as above: 粒 for 2, 元 for
                                                    // 1 or any other value.
                                                    if (sendType == 1) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    } else if (sendType == 2) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "粒封顶。");
                                                    } else {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    }
                                                    break;
                                            }
                                            break;
                                        // GMV type: no metric label, so tv_type is hidden rather
                                        // than given text; the percentage and cap work as in the
                                        // branches above.
                                        case 4:
                                            tv_reward_type.setText("按GMV");
                                            lin_order_num.setVisibility(View.GONE);
                                            tv_type.setVisibility(View.GONE);
                                            lin_order_num.setVisibility(View.GONE);
                                            switch (rewardMethod) {
                                                case 1:
                                                    lv_reward.setVisibility(View.VISIBLE);
                                                    linDanbi.setVisibility(View.GONE);
                                                    break;
                                                case 3:
                                                    lv_reward.setVisibility(View.GONE);
                                                    linDanbi.setVisibility(View.VISIBLE);
                                                    tvItem.setText("奖励GMV的");
                                                    // Cap unit follows sendType as above: 粒 for 2, 元 for
                                                    // 1 or any other value.
                                                    if (sendType == 1) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    } else if (sendType == 2) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "粒封顶。");
                                                    } else {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    }
                                                    break;
                                            }
                                            break;
                                        // Top-up bonus type: hides the metric label like GMV, and
                                        // shows singleReward as a percentage of the bonus amount.
                                        case 5:
                                            tv_reward_type.setText("按充值送金额");
                                            lin_order_num.setVisibility(View.GONE);
                                            tv_type.setVisibility(View.GONE);
                                            lin_order_num.setVisibility(View.GONE);
                                            switch (rewardMethod) {
                                                case 1:
                                                    lv_reward.setVisibility(View.VISIBLE);
                                                    linDanbi.setVisibility(View.GONE);
                                                    break;
                                                case 3:
                                                    lv_reward.setVisibility(View.GONE);
                                                    linDanbi.setVisibility(View.VISIBLE);
                                                    tvItem.setText("充值送金额的");
                                                    // Cap unit follows sendType as above: 粒 for 2, 元 for
                                                    // 1 or any other value.
                                                    if (sendType == 1) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    } else if (sendType == 2) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "粒封顶。");
                                                    } else {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    }
                                                    break;
                                            }
                                            break;
                                        // Cash-coupon purchase type: hides the metric label, and
                                        // shows singleReward as a percentage of the coupon
                                        // purchase.
                                        case 6:
                                            tv_reward_type.setText("按购买现金券");
                                            lin_order_num.setVisibility(View.GONE);
                                            tv_type.setVisibility(View.GONE);
                                            lin_order_num.setVisibility(View.GONE);
                                            switch (rewardMethod) {
                                                case 1:
                                                    lv_reward.setVisibility(View.VISIBLE);
                                                    linDanbi.setVisibility(View.GONE);
                                                    break;
                                                case 3:
                                                    lv_reward.setVisibility(View.GONE);
                                                    linDanbi.setVisibility(View.VISIBLE);
                                                    tvItem.setText("奖励买现金券的");
                                                    // Cap unit follows sendType as above: 粒 for 2, 元 for
                                                    // 1 or any other value.
                                                    if (sendType == 1) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    } else if (sendType == 2) {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "粒封顶。");
                                                    } else {
                                                        tvItem3.setText(MoneyUtils.formatDouble(Double.parseDouble(singleReward)) + "%,   " +
                                                                MoneyUtils.formatDouble(Double.parseDouble(cappedAmount)) + "元封顶。");
                                                    }
                                                    break;
                                            }
                                            break;
                                        // Unknown reward types clear the metric label and hide the
                                        // threshold row, but leave the list and single-rate row as
                                        // they were.
                                        default:
                                            tv_reward_type.setText("无:  ");
                                            tv_type.setText("");
                                            lin_order_num.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                            }


                            // With validOrderAmount "50" the text becomes "大于(含)" plus the
                            // formatted 50 plus "元为有效订单". A missing key clears the text, while a
                            // present but empty value leaves it unchanged.
                            if (jsonObject.containsKey("validOrderAmount")) {
                                String validOrderAmount = jsonObject.getString("validOrderAmount");
                                if (!StringUtils.isEmpty(validOrderAmount)) {
                                    double validOrderAmount1 = Double.parseDouble(validOrderAmount);
                                    tv_order_num.setText("大于(含)" + MoneyUtils.formatDouble(validOrderAmount1) + "元为有效订单");
                                }

                            } else {
                                tv_order_num.setText("");
                            }

                            //奖励列表
                            if (jsonObject.containsKey("storeJoinRewardItems")) {
                                String storeJoinRewardItems = jsonObject.getString("storeJoinRewardItems");
                                if (!StringUtils.isEmpty(storeJoinRewardItems) && !storeJoinRewardItems.equals("[]")) {
                                    List<StoreJoinRewardBean> doubleBeanList = JSON.parseObject(storeJoinRewardItems, new TypeReference<List<StoreJoinRewardBean>>() {
                                    });
                                    // The adapter is given rewardType and sendType, so each tier
                                    // row can follow the same type and unit rules as the
                                    // single-rate text.
                                    RewardRuleAdapter personRecyclerAdapter = new RewardRuleAdapter(TodayAwardRulesActivity.this, doubleBeanList, rewardType, sendType);
                                    lv_reward.setAdapter(personRecyclerAdapter);
                                }
                            }


                            //有效时间
                            if (jsonObject.containsKey("effectBeginDate") && jsonObject.containsKey("effectEndDate")) {
                                String effectBeginDate = jsonObject.getString("effectBeginDate");
                                String effectEndDate = jsonObject.getString("effectEndDate");
                                String begin = "";
                                String end = "";
                                if (!StringUtils.isEmpty(effectBeginDate)) {
                                    begin = effectBeginDate.substring(0, 10);
                                }
                                if (!StringUtils.isEmpty(effectEndDate)) {
                                    end = effectEndDate.substring(0, 10);
                                }

                                tv_time.setText(begin + "至" + end);
                            } else {
                                tv_time.setText("");
                            }

                            // The flags are applied only when both keys exist; otherwise the
                            // activity blocks and the empty panel keep their layout visibility.
                            boolean hasFixReward = false; //是否有每日至尊奖励
                            boolean hasStoreJoinReward = false;
                            if (jsonObject.containsKey("hasFixReward") && jsonObject.containsKey("hasStoreJoinReward")) {
                                hasFixReward = jsonObject.getBoolean("hasFixReward");
                                hasStoreJoinReward = jsonObject.getBoolean("hasStoreJoinReward");
                                // Both flags true: hide the empty panel and show both activity
                                // blocks with their pictures.
                                if (hasFixReward && hasStoreJoinReward) {
                                    //活动奖励1和2都有效
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    lin_activity1.setVisibility(View.VISIBLE);
                                    lin_activity2.setVisibility(View.VISIBLE);
                                    imgReward1.setImageResource(R.mipmap.reward1);
                                    imgReward2.setImageResource(R.mipmap.reward2);
                                } else if (!hasFixReward && hasStoreJoinReward) {
                                    //活动奖励1有效 2 无效
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    lin_activity1.setVisibility(View.VISIBLE);
                                    lin_activity2.setVisibility(View.GONE);
                                    imgReward1.setImageResource(R.mipmap.reward1);
                                } else if (hasFixReward && !hasStoreJoinReward) {
                                    //活动奖励2有效 1 无效
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeTarget.setVisibility(View.VISIBLE);
                                    lin_activity1.setVisibility(View.GONE);
                                    lin_activity2.setVisibility(View.VISIBLE);
                                    imgReward2.setImageResource(R.mipmap.reward1);
                                } else if (!hasFixReward && !hasStoreJoinReward) {
                                    //活动奖励1和2都无效
                                    swipeTarget.setVisibility(View.GONE);
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                }
                            }

                            //每日至尊奖金额
                            if (jsonObject.containsKey("fixReward")) {
                                String fixReward = jsonObject.getString("fixReward");
                                int fixReward1 = 0;
                                if (!StringUtils.isEmpty(fixReward)) {
                                    fixReward1 = Integer.parseInt(fixReward);
                                    tv_send.setText(fixReward1 + "粒");
                                }

                            }


                        } else {
                            // Reached when the message is empty: the OK status carries no
                            // activity, so the empty panel is shown.
                            swipeTarget.setVisibility(View.GONE);
                            rlEmptShow.setVisibility(View.VISIBLE);
                        }

                    } else if (status.equals("ERROR")) {
                        swipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                        MessageDialog.show(TodayAwardRulesActivity.this, "", "\n" + netPostInfo.getMessage(), "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }

                }
            }

            // Transport failures close the wait dialog and show a generic poor-network dialog; the
            // views keep their layout state.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(TodayAwardRulesActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            // Adds nothing beyond the base callback's finish handling.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Opens the loading dialog when the request starts; onSuccess and onError each dismiss
            // it.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(TodayAwardRulesActivity.this, "加载中");


            }
        });

    }
}
