/*
 * Displays one clerk's sales target for a period: the overall targets, the targets for a single
 * day, and a calendar limited to the period's dates. onCreate reads targetId and existLowerLevel
 * from the intent extras and calls getClerkTarget. When existLowerLevel is 1, it also calls
 * getWaiter so that a picker can switch to a lower-level waiter's target. Each getClerkTarget
 * response overwrites the header, the total rows, the static day list, the period strings and the
 * calendar range. Later calendar taps look up the tapped day in that stored list and refill only
 * the day rows, so the calendar can only be used after a target has loaded.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsRetruitPickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.v2.MessageDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.kpi.ClerkTargetBean;
import io.dcloud.H591BDE87.bean.kpi.GetWaiterBean;
import io.dcloud.H591BDE87.bean.kpi.PostHandleInfoCommonBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.interfaces.IClerkCommonWaiterDialogCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Registered as the calendar's select listener in onCreate, so the calendar reports taps and
 * out-of-range picks back to onCalendarSelect and onCalendarOutOfRange.
 */
public class SeeSelectClerkTargetActivity extends NormalActivity implements CalendarView.OnCalendarSelectListener {

    /**
     * Year and month header labels. They are set from the calendar's current date at creation and
     * rewritten on every selection.
     */
    @BindView(R.id.tv_calendar_year)
    TextView tvCalendarYear;
    @BindView(R.id.tv_calendar_month)
    TextView tvCalendarMonth;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.day_target_recycler)
    RecyclerView dayTargetRecycler;

    /**
     * Overall-target rows. Each value TextView sits inside an rl container, and getClerkTarget
     * hides the whole container when its target is blank or numerically zero.
     */
    @BindView(R.id.tv_pay_amount_title)
    TextView tvPayAmountTitle;
    @BindView(R.id.tv_pay_amount_value)
    TextView tvPayAmountValue;
    @BindView(R.id.tv_pay_num_title)
    TextView tvPayNumTitle;
    @BindView(R.id.tv_pay_num_value)
    TextView tvPayNumValue;
    @BindView(R.id.tv_recharge_amount_title)
    TextView tvRechargeAmountTitle;
    @BindView(R.id.tv_recharge_amount_value)
    TextView tvRechargeAmountValue;
    @BindView(R.id.tv_recharge_num_title)
    TextView tvRechargeNumTitle;
    @BindView(R.id.tv_recharge_num_value)
    TextView tvRechargeNumValue;
    @BindView(R.id.total_target_recycler)
    RecyclerView totalTargetRecycler;
    @BindView(R.id.top_select_clerk_layout)
    LinearLayout topSelectClerkLayout;
    @BindView(R.id.select_station_rl)
    RelativeLayout selectStationRl;
    @BindView(R.id.select_station_tv)
    TextView selectStationTv;
    @BindView(R.id.tv_curDayStr)
    TextView tvCurDayStr;
    /**
     * Single-day rows, filled first from the list's first entry and then from each valid calendar
     * selection. They use the same hide-when-blank-or-zero rule as the overall rows.
     */
    @BindView(R.id.tv_pay_amount_title_day)
    TextView tvPayAmountTitleDay;
    @BindView(R.id.tv_pay_amount_value_day)
    TextView tvPayAmountValueDay;
    @BindView(R.id.tv_pay_num_title_day)
    TextView tvPayNumTitleDay;
    @BindView(R.id.tv_pay_num_value_day)
    TextView tvPayNumValueDay;
    @BindView(R.id.tv_recharge_amount_title_day)
    TextView tvRechargeAmountTitleDay;
    @BindView(R.id.tv_recharge_amount_value_day)
    TextView tvRechargeAmountValueDay;
    @BindView(R.id.tv_recharge_num_title_day)
    TextView tvRechargeNumTitleDay;
    @BindView(R.id.tv_recharge_num_value_day)
    TextView tvRechargeNumValueDay;
    @BindView(R.id.rl_pay_amount)
    RelativeLayout rlPayAmount;
    @BindView(R.id.rl_pay_num)
    RelativeLayout rlPayNum;
    @BindView(R.id.rl_recharge_amount)
    RelativeLayout rlRechargeAmount;
    @BindView(R.id.rl_recharge_num)
    RelativeLayout rlRechargeNum;
    @BindView(R.id.rl_pay_amount_day)
    RelativeLayout rlPayAmountDay;
    @BindView(R.id.rl_pay_num_day)
    RelativeLayout rlPayNumDay;
    @BindView(R.id.rl_recharge_amount_day)
    RelativeLayout rlRechargeAmountDay;
    @BindView(R.id.rl_recharge_num_day)
    RelativeLayout rlRechargeNumDay;
    /**
     * Start and end of the target period, taken from the latest getClerkTarget response. They are
     * parsed by fixed character positions to set the calendar range and are echoed in the
     * out-of-range message.
     */
    private String startDayStr;
    private String endDayStr;
    /**
     * Static, so every instance of this activity shares it, and each getClerkTarget response
     * replaces it. onCalendarSelect reads it to decide whether a day is valid and to fetch that
     * day's targets.
     */
    public static List<ClerkTargetBean.clerkTargetDayBean> clerkTargetDayBeanList;
    /**
     * The day entry whose values are on screen. It is set to the first entry on load and to the
     * lookup result on each valid tap, which can be null.
     */
    private ClerkTargetBean.clerkTargetDayBean curSelectClerkTargetBean;
    /**
     * Stays null when the extra is absent. It is passed to both getClerkTarget and getWaiter, so
     * in that case both requests go out without a real id.
     */
    private String targetId;//营销目标id
    /**
     * Defaults to 0 when the extra is absent. Only the value 1 shows the waiter selector and
     * triggers the waiter-list request.
     */
    private int existLowerLevel;//是否有下级 0没有 1 有
    private String currentPostName;//当前岗位
    private String exeWaiterName;//执行人姓名
    /**
     * Cash-coupon overall rows, handled like the other overall rows in getClerkTarget.
     */
    @BindView(R.id.rl_cash_coupon_amount)
    RelativeLayout rlCashCouponAmount;
    @BindView(R.id.tv_cash_coupon_amount_title)
    TextView tvCashCouponAmountTitle;
    @BindView(R.id.tv_cash_coupon_amount_value)
    TextView tvCashCouponAmountValue;
    @BindView(R.id.rl_cash_coupon_num)
    RelativeLayout rlCashCouponNum;
    @BindView(R.id.tv_cash_coupon_num_title)
    TextView tvCashCouponNumTitle;
    @BindView(R.id.tv_cash_coupon_num_value)
    TextView tvCashCouponNumValue;
    /**
     * Cash-coupon day rows, handled like the other day rows.
     */
    @BindView(R.id.rl_day_cash_coupon_amount)
    RelativeLayout rlDayCashCouponAmount;
    @BindView(R.id.tv_day_cash_coupon_amount_title)
    TextView tvDayCashCouponAmountTitle;
    @BindView(R.id.tv_day_cash_coupon_amount_value)
    TextView tvDayCashCouponAmountValue;
    @BindView(R.id.rl_day_cash_coupon_num)
    RelativeLayout rlDayCashCouponNum;
    @BindView(R.id.tv_day_cash_coupon_num_title)
    TextView tvDayCashCouponNumTitle;
    @BindView(R.id.tv_day_cash_coupon_num_value)
    TextView tvDayCashCouponNumValue;

    // 服务员列表
    private List<GetWaiterBean> getWaiterBeans = new ArrayList<>();

    /**
     * Sets up the title bar, reads the extras, starts the target request and, for users with lower
     * levels, the waiter request. It then wires the selector tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting applied before super.onCreate, so the base class's onCreate sees this
        // layout type rather than one left by another screen.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_clerk_target);
        ButterKnife.bind(this);
        showIvMenu(true, false, "查看目标", R.color.color_69D57E);
        setIvLeftMenuIcon(R.mipmap.icon_back);
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        // Each extra is read only if present, so missing keys leave the field defaults described
        // above.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("existLowerLevel")) {
                this.existLowerLevel = bundle.getInt("existLowerLevel");
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("targetId")) {
                this.targetId = bundle.getString("targetId");
            }
        }
        // The waiter selector row is shown only when existLowerLevel is 1; any other value hides
        // it.
        topSelectClerkLayout.setVisibility(existLowerLevel == 1 ? View.VISIBLE : View.GONE);
        //初始化头部
        tvCalendarYear.setText(calendarView.getCurYear() + "年");
        // Labels come from the calendar's current date. onCalendarSelect rewrites them once a day
        // is selected.
        tvCalendarMonth.setText(calendarView.getCurMonth() + "月");
        calendarView.setOnCalendarSelectListener(this);
        // The first load uses the id from the intent. Picking a waiter later calls the same method
        // with that waiter's clerkTargetId.
        getClerkTarget(targetId);
        // Both requests run at the same time, and each one shows and dismisses the progress dialog
        // in its own callbacks.
        if (existLowerLevel == 1) {
            getWaiter(targetId);
        }

        // If the waiter list is still empty when tapped, the tap only re-requests it. The user has
        // to tap again after getWaiter fills getWaiterBeans to see the picker.
        selectStationRl.setOnClickListener(v -> {
            if (getWaiterBeans != null && getWaiterBeans.size() > 0) {
                List<PostHandleInfoCommonBean> list = new ArrayList<>();
                for (int i = 0; i < getWaiterBeans.size(); i++) {
                    GetWaiterBean item = getWaiterBeans.get(i);
                    // Label format is post name, waiter name, then 在职 when the state equals "WORK"
                    // and 离职 for any other value, including null.
                    String strItem = item.getCurrentPostName() + "-" + item.getWaiterName() + "-(" + ("WORK".equals(item.getWaiterState()) ? "在职" : "离职") + ")";
                    list.add(new PostHandleInfoCommonBean(item.getWaiterId(), strItem));
                }

                // The picker is built from getWaiterBeans itself, so the index it returns maps
                // back into that same list.
                showSelectDialog("选择服务员", getWaiterBeans, new IClerkCommonWaiterDialogCallBack() {
                    @Override
                    public void onOptionsSelect(GetWaiterBean postHandleInfoCommonBean, int position) {
                        if (postHandleInfoCommonBean != null) {
                            String waiterName = postHandleInfoCommonBean.getWaiterName();
                            String currentPostName = postHandleInfoCommonBean.getCurrentPostName();
                            String clerkTargetId = postHandleInfoCommonBean.getClerkTargetId();
                            // Updates the header immediately. getClerkTarget then loads the chosen
                            // waiter's target and rewrites this text again from the response.
                            selectStationTv.setText(currentPostName + " - " + waiterName);
                            getClerkTarget(clerkTargetId);
                        }
                    }
                });
            } else {
                // Recovery path: a failed or empty first waiter request can be retried by tapping
                // the selector.
                getWaiter(targetId);
            }
        });

    }

    /**
     * Builds a single-column picker over the waiters and reports the picked bean to the callback.
     * It returns without showing anything when the list is null.
     */
    private void showSelectDialog(String plot, List<GetWaiterBean> mOptions1Items, IClerkCommonWaiterDialogCallBack iRecruitCommonWaiterDialogCallBack) {
        if (mOptions1Items == null) {
            return;
        }
        // Display strings are built in list order, one per waiter, so picker row i corresponds to
        // mOptions1Items entry i.
        List<String> mOptions1ItemsString = new ArrayList<>();
        for (int i = 0; i < mOptions1Items.size(); i++) {
            mOptions1ItemsString.add(mOptions1Items.get(i).getCurrentPostName() + " - " + mOptions1Items.get(i).getWaiterName());
        }
        OptionsRetruitPickerView pvOptions;
        pvOptions = new OptionsPickerBuilder(this, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Resolves the picked row back to its bean by index. This relies on mOptions1Items
                // keeping the same order between building the picker and the user's pick.
                GetWaiterBean bean = mOptions1Items.get(options1);
                if (iRecruitCommonWaiterDialogCallBack != null) {
                    iRecruitCommonWaiterDialogCallBack.onOptionsSelect(bean, options1);
                }
            }
        }).setTitleText(plot)//标题
                .setDividerColor(Color.parseColor("#E5E5E5"))//分割线颜色
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .buildRetruit();
        // The second and third columns are null, so the picker shows one level only.
        pvOptions.setPicker(mOptions1ItemsString, null, null);//只用一级选择
        pvOptions.show();
    }

    /**
     * 查询服务员目标详情
     *
     * @param clerkTargetId
     */
    final void getClerkTarget(String clerkTargetId) {
        // Request shape is a map holding a "data" object (storeId and clerkTargetId) plus a "sign"
        // computed over that map. The same map is then serialized as the JSON body.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramList = new JSONObject();
        // storeId is added only when the application holds a proxy user. Without one, the request
        // carries only clerkTargetId.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (proxyUserInfoBean != null) {
            paramList.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
        }
        paramList.put("clerkTargetId", clerkTargetId);
        params.put("data", paramList);
        // The signature is computed before "sign" itself is put into the map, so it covers only
        // the "data" entry.
        String sign = ApiSignGateway.getSignAll(params, this, 1, OkGo.getAuthorizationAccessToken());
        params.put("sign", sign);

        String jsonStr = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The body is serialized after the sign is added, so the sent JSON contains both "data"
        // and "sign".
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        // The request is tagged with its URL constant, which gives every target request the same
        // tag.
        PostRequest request = OkGo.<String>post(UrlUtils.API_getClerkTarget, true, true, this)
                .tag(UrlUtils.API_getClerkTarget)
                .paramsObject(params)
                .upRequestBody(body);
        // onStart shows the progress dialog, and both onSuccess and onError dismiss it. The error
        // path shows no message to the user.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //net success
                dismissProgressDialog();
                // Any status other than exactly "OK", including an empty one, ends processing with
                // a toast of the gateway message. A null message is shown as the text "null"
                // because of the string concatenation.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                    Toasty.normal(SeeSelectClerkTargetActivity.this, gatewayReturnBean.getMessage() + "").show();
                    return;
                }
                String data = gatewayReturnBean.getData();
                // Empty data leaves every view and field as it was from the previous load.
                if (!TextUtils.isEmpty(data)) {
                    ClerkTargetBean clerkTargetBean = JSONObject.parseObject(data, ClerkTargetBean.class);
                    if (clerkTargetBean != null) {
                        // The header is overwritten here even after a picker selection, so it
                        // always reflects the loaded target.
                        currentPostName = clerkTargetBean.getCurrentPostName();
                        exeWaiterName = clerkTargetBean.getExeWaiterName();
                        selectStationTv.setText(currentPostName + " - " + exeWaiterName);

                        //目标周期
                        startDayStr = clerkTargetBean.getStartDate();
                        endDayStr = clerkTargetBean.getEndDate();

                        // All targets arrive as strings. isZero parses them, so a non-blank value
                        // must be numeric or the parse throws.
                        String targetPayAmount = clerkTargetBean.getTargetPayAmount();//  支出金额目标
                        String targetPayNum = clerkTargetBean.getTargetPayNum();//     支出单数目标
                        String targetRechargeAmount = clerkTargetBean.getTargetRechargeAmount();//    充值金额目标
                        String targetRechargeNum = clerkTargetBean.getTargetRechargeNum();//    充值单数目标
                        String targetCashCouponAmount = clerkTargetBean.getTargetCashCouponAmount();//现金券金额目标
                        String targetCashCouponNum = clerkTargetBean.getTargetCashCouponNum();//现金券单数目标

                        //现金券
                        if (!TextUtils.isEmpty(targetCashCouponAmount) && !isZero(targetCashCouponAmount)) {
                            // A row is visible only for a non-blank, non-zero value. For example,
                            // "0" and "0.00" both parse to 0 and hide the row, while "12.5" shows
                            // as 12.5元. The same rule applies to every row below.
                            rlCashCouponAmount.setVisibility(View.VISIBLE);
                            tvCashCouponAmountValue.setText(targetCashCouponAmount + "元");
                        } else {
                            rlCashCouponAmount.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(targetCashCouponNum) && !isZero(targetCashCouponNum)) {
                            rlCashCouponNum.setVisibility(View.VISIBLE);
                            tvCashCouponNumValue.setText(targetCashCouponNum + "笔");
                        } else {
                            rlCashCouponNum.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(targetPayAmount) && !isZero(targetPayAmount)) {
                            rlPayAmount.setVisibility(View.VISIBLE);
                            tvPayAmountValue.setText(targetPayAmount + "元");
                        } else {
                            rlPayAmount.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(targetPayNum) && !isZero(targetPayNum)) {
                            rlPayNum.setVisibility(View.VISIBLE);
                            tvPayNumValue.setText(targetPayNum + "笔");
                        } else {
                            rlPayNum.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(targetRechargeAmount) && !isZero(targetRechargeAmount)) {
                            rlRechargeAmount.setVisibility(View.VISIBLE);
                            tvRechargeAmountValue.setText(targetRechargeAmount + "元");
                        } else {
                            rlRechargeAmount.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(targetRechargeNum) && !isZero(targetRechargeNum)) {
                            rlRechargeNum.setVisibility(View.VISIBLE);
                            tvRechargeNumValue.setText(targetRechargeNum + "笔");
                        } else {
                            rlRechargeNum.setVisibility(View.GONE);
                        }
                        //日档明细列表
                        clerkTargetDayBeanList = clerkTargetBean.getClerkTargetDTOList();
                        // An empty or missing day list leaves the day rows and tvCurDayStr showing
                        // the previous target's values.
                        if (clerkTargetDayBeanList != null && clerkTargetDayBeanList.size() > 0) {
                            // The first entry becomes the default day. No ordering is applied, so
                            // it is whichever entry the server listed first.
                            curSelectClerkTargetBean = clerkTargetDayBeanList.get(0);
                            if (curSelectClerkTargetBean != null) {
                                String dayDate = curSelectClerkTargetBean.getDayDate();//yyyy-MM-dd
                                // A length of at least 10 is required before the fixed-position
                                // substrings below, which assume yyyy-MM-dd. Characters 0 to 3 are
                                // the year, 5 to 6 the month and 8 to 9 the day, so the month and
                                // day keep any leading zero here.
                                if (!TextUtils.isEmpty(dayDate) && dayDate.length() > 9) {
                                    String yearStr = dayDate.substring(0, 4);
                                    String month = dayDate.substring(5, 7);
                                    String day = dayDate.substring(8, 10);
                                    tvCurDayStr.setText(yearStr + "年" + month + "月" + day + "日");
                                }
                                // Same six day targets and the same visibility rule as the overall
                                // rows, applied to the default day.
                                String targetPayAmountDay = curSelectClerkTargetBean.getTargetPayAmountDay();//  支出金额目标
                                String targetPayNumDay = curSelectClerkTargetBean.getTargetPayNumDay();//     支出单数目标
                                String targetRechargeAmountDay = curSelectClerkTargetBean.getTargetRechargeAmountDay();//    充值金额目标
                                String targetRechargeNumDay = curSelectClerkTargetBean.getTargetRechargeNumDay();//    充值单数目标


                                // The cash-coupon day targets sit apart from the other four but
                                // follow the same rule.
                                String targetCashCouponAmountDay = curSelectClerkTargetBean.getTargetCashCouponAmountDay();//现金券金额目标
                                String targetCashCouponNumDay = curSelectClerkTargetBean.getTargetCashCouponNumDay();//现金券单数目标


                                //日现金券金额
                                if (!TextUtils.isEmpty(targetCashCouponAmountDay) && !isZero(targetCashCouponAmountDay)) {
                                    // Rows for a day whose value is blank or zero are hidden, so
                                    // switching targets never leaves an old day value visible in a
                                    // hidden row.
                                    rlDayCashCouponAmount.setVisibility(View.VISIBLE);
                                    tvDayCashCouponAmountValue.setText(targetCashCouponAmountDay + "元");
                                } else {
                                    rlDayCashCouponAmount.setVisibility(View.GONE);
                                }
                                //日现金券单数
                                if (!TextUtils.isEmpty(targetCashCouponNumDay) && !isZero(targetCashCouponNumDay)) {
                                    rlDayCashCouponNum.setVisibility(View.VISIBLE);
                                    tvDayCashCouponNumValue.setText(targetCashCouponNumDay + "笔");
                                } else {
                                    rlDayCashCouponNum.setVisibility(View.GONE);
                                }
                                //日支出金额
                                if (!TextUtils.isEmpty(targetPayAmountDay) && !isZero(targetPayAmountDay)) {
                                    rlPayAmountDay.setVisibility(View.VISIBLE);
                                    tvPayAmountValueDay.setText(targetPayAmountDay + "元");
                                } else {
                                    rlPayAmountDay.setVisibility(View.GONE);
                                }
                                //日支出单数
                                if (!TextUtils.isEmpty(targetPayNumDay) && !isZero(targetPayNumDay)) {
                                    rlPayNumDay.setVisibility(View.VISIBLE);
                                    tvPayNumValueDay.setText(targetPayNumDay + "笔");
                                } else {
                                    rlPayNumDay.setVisibility(View.GONE);
                                }
                                //日充值金额
                                if (!TextUtils.isEmpty(targetRechargeAmountDay) && !isZero(targetRechargeAmountDay)) {
                                    rlRechargeAmountDay.setVisibility(View.VISIBLE);
                                    tvRechargeAmountValueDay.setText(targetRechargeAmountDay + "元");
                                } else {
                                    rlRechargeAmountDay.setVisibility(View.GONE);
                                }
                                //日充值单数
                                if (!TextUtils.isEmpty(targetRechargeNumDay) && !isZero(targetRechargeNumDay)) {
                                    rlRechargeNumDay.setVisibility(View.VISIBLE);
                                    tvRechargeNumValueDay.setText(targetRechargeNumDay + "笔");
                                } else {
                                    rlRechargeNumDay.setVisibility(View.GONE);
                                }
                            }
                        }

                        //更新日历的可选范围

                        String s = startDayStr.substring(0, 4);
                        // The period strings are parsed by fixed positions just like the day
                        // dates, so startDate and endDate must be at least ten characters in
                        // yyyy-MM-dd form. Here s_year takes characters 5 to 6, which is the
                        // month.
                        String s_year = startDayStr.substring(5, 7);
                        String s_day = startDayStr.substring(8, 10);
                        // Integer.valueOf drops leading zeros, so a two-character month or day of
                        // "07" becomes 7, matching the calendar's one-based months.
                        int day1 = Integer.valueOf(s_day).intValue();
                        int year = Integer.valueOf(s).intValue();
                        int month = Integer.valueOf(s_year).intValue();
                        // For the end date the same layout applies: str is the year, year_str the
                        // month and day_str the day.
                        String str = endDayStr.substring(0, 4);
                        String year_str = endDayStr.substring(5, 7);
                        String day_str = endDayStr.substring(8, 10);
                        int day = Integer.valueOf(day_str).intValue();
                        int current_year = Integer.valueOf(str).intValue();
                        int current_month = Integer.valueOf(year_str).intValue();
                        // After this log, setRange confines the calendar to the start and end days
                        // inclusive, and scrollToCalendar moves the view to the start day. Picks
                        // outside the range go to onCalendarOutOfRange.
                        Log.e("fxg", "selectDay:" + year + "-" + month + "-" + day1 + "----" + current_year + "-" + current_month + "-" + day);
                        //设置起始和结束日期
                        calendarView.setRange(year, month, day1, current_year, current_month, day);
                        //将默认显示的选中的日期设置为起始日
                        calendarView.scrollToCalendar(year, month, day1);

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only hides the progress dialog. The views keep whatever they showed before the
                // request.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog is shown when each request starts, so two overlapping
                // requests share the same dialog calls.
                showProgressDialog();
            }
        });
    }

    /**
     * 查询服务员列表
     */
    private void getWaiter(String clerkTargetId) {
        // Same signing and body scheme as getClerkTarget, asking the server for the waiters under
        // this target.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramList = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        // All three data fields are added only when a proxy user exists. Otherwise "data" is an
        // empty object.
        if (proxyUserInfoBean != null) {
            paramList.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            paramList.put("clerkTargetId", clerkTargetId + "");
            paramList.put("queryLowerLevel", "1");
        }
        params.put("data", paramList);
        // As in getClerkTarget, the signature is computed before "sign" is added to the map.
        String sign = ApiSignGateway.getSignAll(params, this, 1, OkGo.getAuthorizationAccessToken());
        params.put("sign", sign);

        String jsonStr = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        PostRequest request = OkGo.<String>post(UrlUtils.API_getWaiter, true, true, this)
                .tag(UrlUtils.API_getWaiter)
                .paramsObject(params)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //net success
                dismissProgressDialog();
                // A non-OK status shows the gateway message and keeps the current waiter list.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                    Toasty.normal(SeeSelectClerkTargetActivity.this, gatewayReturnBean.getMessage() + "").show();
                    return;
                }
                String data = gatewayReturnBean.getData();
                // An empty string or the literal "[]" is skipped, so an empty server list keeps
                // the earlier waiters rather than clearing them.
                if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                    // The data is parsed once as a generic array only to check that it is
                    // non-empty. It is then parsed again below into typed beans.
                    JSONArray array = JSONArray.parseArray(data);
                    if (array != null && array.size() > 0) {
                        // The TypeReference keeps the generic element type, so each element
                        // becomes a GetWaiterBean instead of a generic JSON object.
                        List<GetWaiterBean> getWaiterBean = JSON.parseObject(data, new TypeReference<ArrayList<GetWaiterBean>>() {
                        });
                        if (getWaiterBean != null) {
                            // The contents are replaced in place instead of reassigning the field,
                            // so getWaiterBeans keeps the same list instance that the selector
                            // reads.
                            getWaiterBeans.clear();
                            getWaiterBeans.addAll(getWaiterBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    //获取目标周期的所有日期
    private List<String> getTargetDayList(List<ClerkTargetBean.clerkTargetDayBean> clerkTargetDayBeans) {
        // Collects each entry's dayDate verbatim, including nulls and any text past the date. A
        // null or empty input returns an empty list.
        List<String> timeList = new ArrayList<>();
        if (clerkTargetDayBeans != null && clerkTargetDayBeans.size() > 0) {
            for (int i = 0; i < clerkTargetDayBeans.size(); i++) {
                String dayDate = clerkTargetDayBeans.get(i).getDayDate();
                timeList.add(dayDate);
            }
        }
        return timeList;
    }

    //将年月日拼成 yyyy-MM-dd 形式，月和日不足两位补0
    private String getDayStr(int year, int month, int day) {
        // Produces the same yyyy-MM-dd layout the day list uses, so the two can be compared as
        // strings.
        String res = new String();
        String yearStr = year + "";
        String monthStr;
        String dayStr;
        // Only values below 10 get a leading zero. For example, month 3 becomes "03" while 11
        // stays "11".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }
        res = yearStr + "-" + monthStr + "-" + dayStr;
        return res;
    }

    //判断当前日是否包含在有效的日期范围内
    private boolean isContainDay(List<String> timeStrListTemp, String curDay) {
        // Returns true on the first exact string match. A null or empty list, or a blank curDay,
        // always gives false.
        if (timeStrListTemp != null && timeStrListTemp.size() > 0) {
            for (int i = 0; i < timeStrListTemp.size(); i++) {
                String str = timeStrListTemp.get(i);
                if (!TextUtils.isEmpty(curDay)) {
                    // Whole-string equality, so an entry only counts when its dayDate is exactly
                    // yyyy-MM-dd with nothing after it.
                    if (curDay.equals(str)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Base-class hooks that do nothing on this screen. Only backFinish acts.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void backFinish() {
        // The left back icon closes the screen with no confirmation.
        finish();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Called by the calendar for picks outside the range set by setRange. It shows the same
        // hint as an unmatched day in onCalendarSelect.
        MessageDialog.show(SeeSelectClerkTargetActivity.this, "温馨提示", "请选择" + startDayStr + "到" + endDayStr + "之间的时间");
    }

    /**
     * 日期选择
     *
     * @param calendar 选择的日期
     * @param isClick  是否点击
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every selection event is handled the same way, since isClick is never checked. The day
        // rows refresh only when the chosen date appears in the stored day list.
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // The header follows the selection even when the day turns out to be invalid.
        tvCalendarYear.setText(year + "年");
        tvCalendarMonth.setText(month + "月");

        //           然后取有效的日期list。
        List<String> timeStrListTemp = getTargetDayList(clerkTargetDayBeanList);

//        然后判断当前的年月日是否包含，格式 yyyy-MM-dd
        String curDayStr = getDayStr(year, month, day);
//        然后当前的内容将查看数据 根据选中的日期设置
        boolean containDayFlag = isContainDay(timeStrListTemp, curDayStr);
        // Until a getClerkTarget response has filled the static list, no date can match, so this
        // falls through to the hint dialog.
        if (containDayFlag) {
            // Uses the plain ints, so month 3 appears as 3月 here, while the load path shows the
            // two-character 03月 taken from the date string.
            tvCurDayStr.setText(year + "年" + month + "月" + day + "日");
            // Seconds are obtained by integer division of the millisecond time. timeStamp2Date
            // appends "000" to turn them back into milliseconds, so 1234567 ms becomes "1234" and
            // then 1234000 ms.
            String dayTimeStamp = String.valueOf(calendar.getTimeInMillis() / 1000);
            // The date is formatted in the device's default time zone, so the result matches
            // curDayStr only when the calendar's timestamp falls on that same local day.
            String dayStr = timeStamp2Date(dayTimeStamp, "yyyy-MM-dd");
            //然后取当天的数据，然后设置当天的内容。
            ClerkTargetBean.clerkTargetDayBean clerkTargetDayBean = getSelectDayData(clerkTargetDayBeanList, dayStr);
            // Assigned even when the lookup returns null. In that case the block below is skipped
            // and the day rows keep the previous day's values.
            curSelectClerkTargetBean = clerkTargetDayBean;
            // Same six targets and visibility rule as the day section in getClerkTarget, applied
            // to the tapped day.
            if (clerkTargetDayBean != null) {
                String targetPayAmountDay = clerkTargetDayBean.getTargetPayAmountDay();
                String targetPayNumDay = clerkTargetDayBean.getTargetPayNumDay();
                String targetRechargeAmountDay = clerkTargetDayBean.getTargetRechargeAmountDay();
                String targetRechargeNumDay = clerkTargetDayBean.getTargetRechargeNumDay();

                String targetCashCouponAmountDay = clerkTargetDayBean.getTargetCashCouponAmountDay();
                String targetCashCouponNumDay = clerkTargetDayBean.getTargetCashCouponNumDay();
                //日现金券金额
                if (!TextUtils.isEmpty(targetCashCouponAmountDay) && !isZero(targetCashCouponAmountDay)) {
                    rlDayCashCouponAmount.setVisibility(View.VISIBLE);
                    tvDayCashCouponAmountValue.setText(targetCashCouponAmountDay + "元");
                } else {
                    rlDayCashCouponAmount.setVisibility(View.GONE);
                }
                //日现金券单数
                if (!TextUtils.isEmpty(targetCashCouponNumDay) && !isZero(targetCashCouponNumDay)) {
                    rlDayCashCouponNum.setVisibility(View.VISIBLE);
                    tvDayCashCouponNumValue.setText(targetCashCouponNumDay + "笔");
                } else {
                    rlDayCashCouponNum.setVisibility(View.GONE);
                }


                // Payment and recharge rows for the tapped day follow the same blank-or-zero
                // hiding.
                if (!TextUtils.isEmpty(targetPayAmountDay) && !isZero(targetPayAmountDay)) {
                    rlPayAmountDay.setVisibility(View.VISIBLE);
                    tvPayAmountValueDay.setText(targetPayAmountDay + "元");
                } else {
                    rlPayAmountDay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(targetPayNumDay) && !isZero(targetPayNumDay)) {
                    rlPayNumDay.setVisibility(View.VISIBLE);
                    tvPayNumValueDay.setText(targetPayNumDay + "笔");
                } else {
                    rlPayNumDay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(targetRechargeAmountDay) && !isZero(targetRechargeAmountDay)) {
                    rlRechargeAmountDay.setVisibility(View.VISIBLE);
                    tvRechargeAmountValueDay.setText(targetRechargeAmountDay + "元");
                } else {
                    rlRechargeAmountDay.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(targetRechargeNumDay) && !isZero(targetRechargeNumDay)) {
                    rlRechargeNumDay.setVisibility(View.VISIBLE);
                    tvRechargeNumValueDay.setText(targetRechargeNumDay + "笔");
                } else {
                    rlRechargeNumDay.setVisibility(View.GONE);
                }
            }
        } else {
            //否则将提示 请选择XXX和XXX之间日期
            MessageDialog.show(SeeSelectClerkTargetActivity.this, "温馨提示", "请选择" + startDayStr + "到" + endDayStr + "之间的时间");
        }
    }

    //取日期的数据
    private ClerkTargetBean.clerkTargetDayBean getSelectDayData(List<ClerkTargetBean.clerkTargetDayBean> clerkTargetDayBeans, String str) {
        // Linear scan that returns the first entry whose date matches, or null when none does or
        // the list is empty.
        if (clerkTargetDayBeans != null && clerkTargetDayBeans.size() > 0) {
            for (int i = 0; i < clerkTargetDayBeans.size(); i++) {
                ClerkTargetBean.clerkTargetDayBean clerkTargetDayBean = clerkTargetDayBeans.get(i);
                String dayDate = clerkTargetDayBean.getDayDate();
                // Entries shorter than ten characters are skipped, so they can never be selected.
                if (!TextUtils.isEmpty(dayDate) && dayDate.length() > 9) {
                    // Only the first ten characters are compared, so a dayDate carrying a time
                    // after the date still matches here.
                    if (dayDate.substring(0, 10).equals(str)) {
                        return clerkTargetDayBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 时间戳转换日期
     *
     * @param timeStamp 秒级时间戳
     * @param format    日期格式，为空时使用 yyyy-MM-dd
     * @return 格式化后的日期，时间戳为空时返回空串
     */
    public String timeStamp2Date(String timeStamp, String format) {
        // A null, empty or literal "null" timestamp gives an empty string rather than an
        // exception.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        // A null or empty format falls back to yyyy-MM-dd.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" to the string multiplies seconds by 1000 without arithmetic. A
        // non-numeric timestamp makes Long.valueOf throw NumberFormatException.
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }

    //判断是否为0
    public boolean isZero(String str) {
        // Blank input returns false, which is why callers check TextUtils.isEmpty first and treat
        // blank separately.
        if (!TextUtils.isEmpty(str)) {
            // Parsed as a double, so "0", "0.0" and "-0" all count as zero. A non-numeric string
            // throws NumberFormatException instead of returning false.
            double v1 = Double.parseDouble(str);
            if (v1 == 0) {
                return true;
            }
        }
        return false;
    }

}
