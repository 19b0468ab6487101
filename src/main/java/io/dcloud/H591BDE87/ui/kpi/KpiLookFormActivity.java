/*
 * Shows a staff member's KPI progress against a target as two lists of progress bars: totals for
 * the whole target period and figures for one chosen day. The Intent supplies the target id, the
 * period bounds, the day and whether the viewer has subordinates. With subordinates, getWaiter
 * loads the selectable staff list and preselects the logged-in user. Without them, the logged-in
 * user's own id is used directly. Every change of staff or day calls getClerkProgressOf, whose
 * first result record feeds initAllDataAdapter and initDayDataAdapter, each rebuilding its
 * RecyclerView adapter from scratch.
 */
package io.dcloud.H591BDE87.ui.kpi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsRetruitPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.kpi.LookFormAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.kpi.GetClerkProgressOfBean;
import io.dcloud.H591BDE87.bean.kpi.GetWaiterBean;
import io.dcloud.H591BDE87.bean.kpi.LookFormListBean;
import io.dcloud.H591BDE87.bean.kpi.PostHandleInfoCommonBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.interfaces.IClerkCommonDialogCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.DateUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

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

/*
  查看报表
 */
public class KpiLookFormActivity extends NormalActivity {
    @BindView(R.id.pos_tv)
    TextView posTv;
    @BindView(R.id.select_pos_ll)
    LinearLayout selectPosLl;
    
    /**
     * Staff id sent as waiterId in the progress request. It is set from the logged-in user when
     * there are no subordinates, by the default match in getWaiter, or by a picker callback; while
     * empty, the request omits it.
     */
    String waiterId;// 员工id
    
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.tv_day_beginTime)
    TextView tv_day_beginTime;
    
    @BindView(R.id.all_rcv)
    RecyclerView allRcv;
    @BindView(R.id.all_time_des_tv)
    TextView allTimeDesTv;
    @BindView(R.id.all_title_tv)
    TextView allTitleTv;
    
    @BindView(R.id.day_rcv)
    RecyclerView dayRcv;
    @BindView(R.id.day_title_tv)
    TextView dayTitleTv;
    
    private boolean isLookForm;// true 查看报表  false 查看进度
    private String targetId;// 选中的人员的目标id
    //标识是够有 下级
    private int existLowerLevel;// 1  :  这个人有下级
    /**
     * Format is yyyy-MM-dd, because both the date picker and the cycle check parse it that way; if
     * the Intent gives none, initData fills in today.
     */
    private String mInWorkDate;// 日报日期
    /**
     * Together with mEndDate, it bounds which day the picker accepts; both come only from the
     * Intent and are never changed here.
     */
    private String mStartDate;// 周期开始时间
    private String mEndDate;// 周期结束时间
    //接口返回数据
    private ArrayList<GetClerkProgressOfBean> getClerkProgressOfBeans;
    
    /**
     * Both adapters are replaced with new instances on every successful progress response rather
     * than updated in place.
     */
    private LookFormAdapter allLookFormAdapter;
    private LookFormAdapter dayLookFormAdapter;
    
    //登录人personid
    private int curSysNo;
    
    /**
     * The title bar is configured twice: once generically, then again by the isLookForm branch,
     * which only changes the title text and the two section headings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_look_form);
        ButterKnife.bind(this);
        
        showIvMenu(true, false, "查看报表", R.color.color_69D57E);
        setIvLeftMenuIcon(R.mipmap.icon_back);
        setStateBarVisible(R.color.color_69D57E);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("查看排名");
        getBtnTitleSave2().setTextColor(getResources().getColor(R.color.white));
        getLeftTv("查看排名").setVisibility(View.INVISIBLE);
        
        Intent intent = getIntent();
        // Missing extras fall back to false and 0, so with no Intent data the screen acts as the
        // progress view for a user without subordinates; the string extras may be null.
        isLookForm = intent.getBooleanExtra("isLookForm", false);
        targetId = intent.getStringExtra("targetId");
        existLowerLevel = intent.getIntExtra("existLowerLevel", 0);
        mInWorkDate = intent.getStringExtra("mInWorkDate");
        mStartDate = intent.getStringExtra("startDate");
        mEndDate = intent.getStringExtra("endDate");
        if (isLookForm) {
            showIvMenu(true, false, "查看报表", R.color.color_69D57E);
            allTitleTv.setText("总报表");
            dayTitleTv.setText("日报表");
        } else {
            showIvMenu(true, false, "查看进度", R.color.color_69D57E);
            allTitleTv.setText("总进度");
            dayTitleTv.setText("日进度");
        }
        
        // initView must run before initData, since initData can trigger a request whose response
        // sets adapters on the RecyclerViews whose layout managers initView installs.
        initView();
        initData();
        initListener();
    }
    
    /**
     * Cached staff list from the last successful getWaiter response; null until then. The selector
     * reuses it so later taps open the picker without a new request.
     */
    ArrayList<GetWaiterBean> getWaiterBeans;
    
    /**
     * Wires the ranking button, the day picker and the staff selector; each selection path ends in
     * getClerkProgressOf so the lists follow the new choice.
     */
    private void initListener() {
        // Only targetId is forwarded; the ranking screen gets no staff id or day.
        getBtnTitleSave2().setOnClickListener(v -> {
            //查看排名
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            gotoActivity(this, KpiLookRankingActivity.class, bundle);
        });
        
        timeLl.setOnClickListener(v -> chooseJoinWorkTime());
        selectPosLl.setOnClickListener(v -> {
            // With a cached, non-empty list the picker opens at once; otherwise getWaiter(true,
            // false) fetches the list and opens the picker itself, without preselecting anyone.
            if (getWaiterBeans != null && getWaiterBeans.size() > 0) {
                List<PostHandleInfoCommonBean> lists = new ArrayList<>();
                for (int i = 0; i < getWaiterBeans.size(); i++) {
                    GetWaiterBean tmpBean = getWaiterBeans.get(i);
                    String currentPostName = tmpBean.getCurrentPostName();
                    String waiterName = tmpBean.getWaiterName();
                    String waiterState = tmpBean.getWaiterState();
                    // Any state other than exactly "WORK", null included, is labelled as departed,
                    // so each option reads post-name-(state).
                    boolean workFlag = "WORK".equals(waiterState) ? true : false;
                    String workState = workFlag ? "在职" : "离职";
                    String tmpName = currentPostName + "-" + waiterName + "-(" + workState + ")";
                    // This local shadows the field; the field changes only when the user confirms
                    // a choice in the callback below.
                    String waiterId = tmpBean.getWaiterId();
                    PostHandleInfoCommonBean bean = new PostHandleInfoCommonBean(waiterId, tmpName);
                    lists.add(bean);
                }
                showSelectDialog("选择服务员", lists, new IClerkCommonDialogCallBack() {
                    @Override
                    public void onOptionsSelect(String content, String id, int position) {
                        // The position is the index in the option list, which was built in the
                        // same order as getWaiterBeans, so it also indexes the cached list.
                        waiterId = id;
            
                        // The label shown after picking drops the state suffix when the index is
                        // in range; the picker's full text is only a fallback.
                        if (getWaiterBeans.size() > position) {
                            posTv.setText(getWaiterBeans.get(position).getCurrentPostName() + " - " + getWaiterBeans.get(position).getWaiterName());
                        } else {
                            posTv.setText("" + content);
                        }
                        getClerkProgressOf();
                    }
                });
            } else {
                getWaiter(true, false);
            }
        });
    }
    
    /**
     * 选择日报日期
     */
    private void chooseJoinWorkTime() {
        // Opens a date picker for the daily figures and accepts a date only if it lies inside the
        // Intent's period, reloading progress on success.
        int cancel = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_c6c6c6);
        int main = SwapSpaceApplication.getInstance().getResources().getColor(R.color.color_69D57E);
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on the current day unless mInWorkDate parses; a bad string is only
        // logged and the picker stays on today.
        if (!TextUtils.isEmpty(mInWorkDate)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                selectedDate.setTime(formatter.parse(mInWorkDate));//初始化时间
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置时间范围-自定义
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the value 1 passed here is the second month of each
        // bounding year.
        startDate.set(1900, 1, 1);
        endDate.set(2100, 1, 1);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Reformatting to yyyy-MM-dd drops the time of day, so the comparison below works
                // at whole-day precision, matching how mStartDate and mEndDate are parsed.
                String inputData = simpleDateFormat.format(date.getTime());
                if (!TextUtils.isEmpty(inputData)) {
                    try {
                        long inStamp = DateUtils.dateToStamp1(inputData);
                        long startTempStamp = DateUtils.dateToStamp1(mStartDate);
                        long endTempStamp = DateUtils.dateToStamp1(mEndDate);
                        // Both ends are inclusive: a date equal to the period's first or last day
                        // is accepted. The rejected case leaves mInWorkDate and the shown date
                        // unchanged.
                        if ((inStamp >= startTempStamp) && (inStamp <= endTempStamp)) {
                            mInWorkDate = inputData;//日期
                            timeTv.setText(mInWorkDate);
                            getClerkProgressOf();
                        } else {
                            MessageDialog.show(KpiLookFormActivity.this,
                                    "", "\n所选时间不在周期内，请重新选择哦~", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    } catch (ParseException e) {
                        // A parse failure here (for example an unparseable period bound) is only
                        // logged; no date is applied and no dialog appears.
                        e.printStackTrace();
                    }
                }
            }
        });
        
        // The picker is built and shown on each tap; no instance is kept between taps.
        TimePickerView pickerView = timePickerBuilder.setDate(selectedDate).setRangDate(startDate, endDate)
                .isCenterLabel(true)// 是否把时间显示在中间 false则显示在两边
                .setTitleText("选择时间").setCancelColor(cancel).setSubmitColor(main)
                .build();
        pickerView.show();
    }
    
    /**
     * Chooses the data path: with subordinates, fetch the staff list and let it preselect the
     * current user; otherwise query the logged-in user's own progress straight away.
     */
    private void initData() {
        // Defaults to today so the request always carries a dayDate and the label is never blank.
        if (TextUtils.isEmpty(mInWorkDate)) {
            mInWorkDate = getSysTimeyy_mm_dd();
        }
        timeTv.setText(mInWorkDate);
        // Only the exact value 1 enables the staff selector path; any other value, including the
        // missing-extra default 0, takes the self path.
        if (existLowerLevel == 1) {
            getWaiter(false, true);
        } else {
            //当前登录人 是服务员
            ProxyUserInfoBean userInfoBean = ((SwapSpaceApplication) (getApplicationContext())).getProxyUserInfoBean();
            // Without a logged-in user record, waiterId stays null and the request is sent with no
            // waiterId field.
            if (userInfoBean != null) {
                waiterId = userInfoBean.getSysNo() + "";
            }
            // The selector is hidden in the self path; getWaiter shows it again only after a
            // successful non-empty staff list.
            selectPosLl.setVisibility(View.GONE);
            getClerkProgressOf();
        }
    }
    
    /**
     * Builds up to six day-level rows in a fixed order (pay amount, pay count, recharge amount,
     * recharge count, cash coupon amount, cash coupon count). A row is added only when both its
     * target and its actual value are present and the target is non-zero, so the list can be
     * shorter or empty.
     */
    private void initDayDataAdapter(GetClerkProgressOfBean clerkProgressOfBean) {
        tv_day_beginTime.setText("(" + mInWorkDate + ")");
        List<LookFormListBean> lookFormListBeans = new ArrayList<>();
        
        //消费送金额
        String b1 = clerkProgressOfBean.getDayRatioPayAmount();//完成率
        String b2 = clerkProgressOfBean.getDayTargetPayAmount();//目标达成
        String b3 = clerkProgressOfBean.getDayActualPayAmount();//已完成
        
        // The ratio string comes from the server and is shown as-is after the amount; progress
        // below is computed locally and does not use it.
        if (b1 == null) {
            b1 = "0%";
        }
        // Amounts arrive as strings; non-empty values must be numeric, since Double.parseDouble
        // throws NumberFormatException otherwise and nothing in this method catches it.
        if (!TextUtils.isEmpty(b2) && !TextUtils.isEmpty(b3)) {
            double target = Double.parseDouble(b2);
            double finish = Double.parseDouble(b3);
            // Strictly greater: finishing exactly the target gives isOver false while progress is
            // 100.
            boolean isOver = finish > target ? true : false;
            if (target != 0) {
                // Progress is truncated and capped: target 200 with actual 50 gives 25; actual
                // 199.5 gives 99.75 and shows 99; actual 300 gives 150, shown as 100 with isOver
                // true.
                double percent = finish / target * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + b3 + "元/" + b1;
                String scale1 = "0元";
                String scale2 = b2 + "元";
                // The last constructor argument is false on every amount row and true on every
                // count row, so the adapter can tell the two kinds apart.
                LookFormListBean lookFormListBean = new LookFormListBean("消费送金额", isOver, title, scale1, scale2, progress, false);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        Integer b4 = clerkProgressOfBean.getDayTargetPayNum();//预计完成
        Integer b5 = clerkProgressOfBean.getDayActualPayNum();//已完成
        
        String b6 = clerkProgressOfBean.getDayRatioPayNum();//完成率
        
        if (b6 == null) {
            b6 = "0%";
        }
        // Counts are boxed Integers; the null check comes first because b5 > b4 and b4 != 0 unbox
        // and would throw on null.
        if (b4 != null && b5 != null) {
            boolean isOver = b5 > b4 ? true : false;
            if (b4 != 0) {
                // The cast makes the division floating-point: actual 3 of target 4 gives 75, where
                // integer division would give 0.
                double percent = (double) b5 / b4 * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + b5 + "笔/" + b6;
                String scale1 = "0笔";
                String scale2 = b4 + "笔";
                LookFormListBean lookFormListBean = new LookFormListBean("消费送笔数", isOver, title, scale1, scale2, progress, true);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        String c1 = clerkProgressOfBean.getDayTargetRechargeAmount();//预计完成
        String c2 = clerkProgressOfBean.getDayActualRechargeAmount();//已完成
        String c3 = clerkProgressOfBean.getDayRatioRechargeAmount();//完成率
        
        if (c3 == null) {
            c3 = "0%";
        }
        
        // Here c1 is the target and c2 the actual, the reverse of the b2/b3 order above, but the
        // same target-based percentage and cap apply.
        if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2)) {
            double finish = Double.parseDouble(c2);
            double target = Double.parseDouble(c1);
            boolean isOver = finish > target ? true : false;
            if (target != 0) {
                double percent = finish / target * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + c2 + "元/" + c3;
                String scale1 = "0元";
                String scale2 = c1 + "元";
                LookFormListBean lookFormListBean = new LookFormListBean("充值送金额", isOver, title, scale1, scale2, progress, false);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        Integer c4 = clerkProgressOfBean.getDayTargetRechargeNum();//预计完成
        Integer c5 = clerkProgressOfBean.getDayActualRechargeNum();//已完成
        
        String c6 = clerkProgressOfBean.getDayRatioRechargeNum();//完成率
        
        if (c6 == null) {
            c6 = "0%";
        }
        if (c4 != null && c5 != null) {
            boolean isOver = c5 > c4 ? true : false;
            if (c4 != 0) {
                double percent = (double) c5 / c4 * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + c5 + "笔/" + c6;
                String scale1 = "0笔";
                String scale2 = c4 + "笔";
                LookFormListBean lookFormListBean = new LookFormListBean("充值送笔数", isOver, title, scale1, scale2, progress, true);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        String d1 = clerkProgressOfBean.getDayTargetCashCouponAmount();//预计完成
        String d2 = clerkProgressOfBean.getDayActualCashCouponAmount();//已完成
        String d3 = clerkProgressOfBean.getDayRatioCashCouponAmount();//完成率
        
        if (d3 == null) {
            d3 = "0%";
        }
        
        // d1 is the target and d2 the actual; the row follows the same rules as the other amount
        // rows.
        if (!TextUtils.isEmpty(d1) && !TextUtils.isEmpty(d2)) {
            double finish = Double.parseDouble(d2);
            double target = Double.parseDouble(d1);
            boolean isOver = finish > target ? true : false;
            if (target != 0) {
                double percent = finish / target * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + d2 + "元/" + d3;
                String scale1 = "0元";
                String scale2 = d1 + "元";
                LookFormListBean lookFormListBean = new LookFormListBean("买现金券金额", isOver, title, scale1, scale2, progress, false);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        Integer d4 = clerkProgressOfBean.getDayTargetCashCouponNum();//预计完成
        Integer d5 = clerkProgressOfBean.getDayActualCashCouponNum();//已完成
        
        String d6 = clerkProgressOfBean.getDayRatioCashCouponNum();//完成率
        
        if (d6 == null) {
            d6 = "0%";
        }
        if (d4 != null && d5 != null) {
            boolean isOver = d5 > d4 ? true : false;
            if (d4 != 0) {
                double percent = (double) d5 / d4 * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + d5 + "笔/" + d6;
                String scale1 = "0笔";
                String scale2 = d4 + "笔";
                LookFormListBean lookFormListBean = new LookFormListBean("买现金券笔数", isOver, title, scale1, scale2, progress, true);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        allRcv.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter replaces any previous one, so rows from an earlier waiter or day are not
        // kept.
        dayLookFormAdapter = new LookFormAdapter(this, lookFormListBeans);
        dayRcv.setAdapter(dayLookFormAdapter);
    }
    
    /**
     * Same six rows and rules as initDayDataAdapter, but using the whole-period fields of the
     * record; only the date label differs, since the period range is set by the caller.
     */
    private void initAllDataAdapter(GetClerkProgressOfBean clerkProgressOfBean) {
        List<LookFormListBean> lookFormListBeans = new ArrayList<>();
        
        //消费送金额
        String b1 = clerkProgressOfBean.getRatioPayAmount();//完成率
        String b2 = clerkProgressOfBean.getTargetPayAmount();//目标达成
        String b3 = clerkProgressOfBean.getActualPayAmount();//已完成
        
        if (b1 == null) {
            b1 = "0%";
        }
        if (!TextUtils.isEmpty(b2) && !TextUtils.isEmpty(b3)) {
            double target = Double.parseDouble(b2);
            double finish = Double.parseDouble(b3);
            boolean isOver = finish > target ? true : false;
            // A zero target drops the row entirely instead of showing an empty bar, which also
            // avoids dividing by zero.
            if (target != 0) {
                double percent = finish / target * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + b3 + "元/" + b1;
                String scale1 = "0元";
                String scale2 = b2 + "元";
                LookFormListBean lookFormListBean = new LookFormListBean("消费送金额", isOver, title, scale1, scale2, progress, false);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        Integer b4 = clerkProgressOfBean.getTargetPayNum();//预计完成
        Integer b5 = clerkProgressOfBean.getActualPayNum();//已完成
        
        String b6 = clerkProgressOfBean.getRatioPayNum();//完成率
        
        if (b6 == null) {
            b6 = "0%";
        }
        if (b4 != null && b5 != null) {
            boolean isOver = b5 > b4 ? true : false;
            if (b4 != 0) {
                double percent = (double) b5 / b4 * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + b5 + "笔/" + b6;
                String scale1 = "0笔";
                String scale2 = b4 + "笔";
                LookFormListBean lookFormListBean = new LookFormListBean("消费送笔数", isOver, title, scale1, scale2, progress, true);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        String c1 = clerkProgressOfBean.getTargetRechargeAmount();//预计完成
        String c2 = clerkProgressOfBean.getActualRechargeAmount();//已完成
        String c3 = clerkProgressOfBean.getRatioRechargeAmount();//完成率
        
        if (c3 == null) {
            c3 = "0%";
        }
        
        if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2)) {
            double finish = Double.parseDouble(c2);
            double target = Double.parseDouble(c1);
            boolean isOver = finish > target ? true : false;
            if (target != 0) {
                double percent = finish / target * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + c2 + "元/" + c3;
                String scale1 = "0元";
                String scale2 = c1 + "元";
                LookFormListBean lookFormListBean = new LookFormListBean("充值送金额", isOver, title, scale1, scale2, progress, false);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        Integer c4 = clerkProgressOfBean.getTargetRechargeNum();//预计完成
        Integer c5 = clerkProgressOfBean.getActualRechargeNum();//已完成
        
        String c6 = clerkProgressOfBean.getRatioRechargeNum();//完成率
        
        if (c6 == null) {
            c6 = "0%";
        }
        if (c4 != null && c5 != null) {
            boolean isOver = c5 > c4 ? true : false;
            if (c4 != 0) {
                double percent = (double) c5 / c4 * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + c5 + "笔/" + c6;
                String scale1 = "0笔";
                String scale2 = c4 + "笔";
                LookFormListBean lookFormListBean = new LookFormListBean("充值送笔数", isOver, title, scale1, scale2, progress, true);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        String d1 = clerkProgressOfBean.getTargetCashCouponAmount();//预计完成
        String d2 = clerkProgressOfBean.getActualCashCouponAmount();//已完成
        String d3 = clerkProgressOfBean.getRatioCashCouponAmount();//完成率
        
        if (d3 == null) {
            d3 = "0%";
        }
        
        if (!TextUtils.isEmpty(d1) && !TextUtils.isEmpty(d2)) {
            double finish = Double.parseDouble(d2);
            double target = Double.parseDouble(d1);
            boolean isOver = finish > target ? true : false;
            if (target != 0) {
                double percent = finish / target * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + d2 + "元/" + d3;
                String scale1 = "0元";
                String scale2 = d1 + "元";
                LookFormListBean lookFormListBean = new LookFormListBean("买现金券金额", isOver, title, scale1, scale2, progress, false);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        Integer d4 = clerkProgressOfBean.getTargetCashCouponNum();//预计完成
        Integer d5 = clerkProgressOfBean.getActualCashCouponNum();//已完成
        
        String d6 = clerkProgressOfBean.getRatioCashCouponNum();//完成率
        
        if (d6 == null) {
            d6 = "0%";
        }
        if (d4 != null && d5 != null) {
            boolean isOver = d5 > d4 ? true : false;
            if (d4 != 0) {
                double percent = (double) d5 / d4 * 100;
                int progress;
                if (percent > 100) {
                    progress = 100;
                } else {
                    progress = (int) percent;
                }
                String title = "已完成" + d5 + "笔/" + d6;
                String scale1 = "0笔";
                String scale2 = d4 + "笔";
                LookFormListBean lookFormListBean = new LookFormListBean("买现金券笔数", isOver, title, scale1, scale2, progress, true);
                lookFormListBeans.add(lookFormListBean);
            }
        }
        
        // The adapter field is reassigned each time; nothing else in the class reads it back.
        allLookFormAdapter = new LookFormAdapter(this, lookFormListBeans);
        allRcv.setAdapter(allLookFormAdapter);
    }
    
    /**
     * Installs the layout managers both lists need before any adapter arrives.
     */
    private void initView() {
        allRcv.setLayoutManager(new LinearLayoutManager(this));
        dayRcv.setLayoutManager(new LinearLayoutManager(this));
        
        // The right title text gets a listener that does nothing.
        getRightTv().setOnClickListener(v -> {
        });
    }
    
    /**
     * These base-class hooks need no action on this screen; only backFinish acts.
     */
    @Override
    public void intoMain() {
    
    }
    
    @Override
    public void rightMenu() {
    
    }
    
    @Override
    public void btnCancle() {
    
    }
    
    /**
     * Back closes this screen and returns to the caller.
     */
    @Override
    public void backFinish() {
        finish();
    }
    
    @Override
    public void btnSave() {
    
    }
    
    /**
     * 获取下级服务员列表
     */
    private void getWaiter(boolean isShowDialog, boolean setShowDefaultContext) {
        // Requests the staff under the current target. isShowDialog opens a picker on the loaded
        // list; setShowDefaultContext preselects the logged-in user and loads that person's
        // progress.
        Map<String, Object> paramItem = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) (getApplicationContext())).getProxyUserInfoBean();
        
        // Reset each call so a missing login record gives 0, which then matches no waiter id in
        // the default selection.
        curSysNo = 0;
        if (proxyUserInfoBean != null) {
            curSysNo = proxyUserInfoBean.getSysNo();
            jsonObject.put("storeId", proxyUserInfoBean.getStoreSysNo() + "");
            jsonObject.put("clerkTargetId", targetId + "");
        }
        // Sent even without a login record, in which case the data object holds only this flag.
        jsonObject.put("queryLowerLevel", "1");
        paramItem.put("data", jsonObject);
        // The sign is computed while the map holds only the data entry, so it covers data alone;
        // it is added afterwards and both go into the JSON body.
        String sign = ApiSignGateway.getSignAll(paramItem, this, 1, OkGo.getAuthorizationAccessToken());
        paramItem.put("sign", sign);
        String postJson = JSON.toJSONString(paramItem);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
        PostRequest postRequest = OkGo.post(UrlUtils.API_getWaiter, true, true, this);
        postRequest.tag(UrlUtils.API_getWaiter);
        postRequest.paramsObject(paramItem);
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog shown in onStart is dismissed on both success and error.
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (gatewayReturnBean == null) {
                    return;
                }
                // Only an exact "OK" status is treated as success; any other status shows the
                // server message, and an unparseable body makes the method return silently.
                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                    String data = gatewayReturnBean.getData();
                    // An empty string or a literal empty array leaves the cache, the selector and
                    // the screen unchanged.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        JSONArray array = JSONArray.parseArray(data);
                        if (array != null && array.size() > 0) {
                            getWaiterBeans = JSON.parseObject(data, new TypeReference<ArrayList<GetWaiterBean>>() {
                            });
                            if (getWaiterBeans != null) {
    
                                // Shown again here because the self path of initData hides the
                                // selector.
                                selectPosLl.setVisibility(View.VISIBLE);
                                //默认选中自己
                                if (setShowDefaultContext) {
                                    // Matches the logged-in user's numeric id as a string against
                                    // each waiter id. With no match, waiterId stays unset and no
                                    // progress request is made.
                                    for (int i = 0; i < getWaiterBeans.size(); i++) {
                                        GetWaiterBean tmpBean = getWaiterBeans.get(i);
                                        String tmpWaiterId = tmpBean.getWaiterId();
                                        if (("" + curSysNo).equals(tmpWaiterId)) {
                                            String currentPostName = tmpBean.getCurrentPostName();
                                            String waiterName = tmpBean.getWaiterName();
                                            String waiterState = tmpBean.getWaiterState();
                                            boolean workFlag = "WORK".equals(waiterState);
                                            waiterId = curSysNo + "";
                                            posTv.setText(tmpBean.getCurrentPostName() + " - " + tmpBean.getWaiterName());
                                            getClerkProgressOf();
                                        }
                                    }
                                }
                                // Both flags may be true, in which case the default selection and
                                // the picker both run.
                                if (isShowDialog) {
                                    List<PostHandleInfoCommonBean> lists = new ArrayList<>();
                                    for (int i = 0; i < getWaiterBeans.size(); i++) {
                                        GetWaiterBean tmpBean = getWaiterBeans.get(i);
                                        String currentPostName = tmpBean.getCurrentPostName();
                                        String waiterName = tmpBean.getWaiterName();
                                        String waiterState = tmpBean.getWaiterState();
                                        boolean workFlag = "WORK".equals(waiterState) ? true : false;
                                        String workState = workFlag ? "在职" : "离职";
                                        String tmpName = currentPostName + "-" + waiterName + "-(" + workState + ")";
                                        String id = tmpBean.getWaiterId();
                                        PostHandleInfoCommonBean bean = new PostHandleInfoCommonBean(id, tmpName);
                                        lists.add(bean);
                                    }
                                    showSelectDialog("选择服务员", lists, new IClerkCommonDialogCallBack() {
                                        @Override
                                        public void onOptionsSelect(String content, String id, int position) {
                                            // Unlike the cached-list path, this shows the picker's
                                            // full text, including the employment-state suffix.
                                            waiterId = id;
                                            posTv.setText("" + content);
                                            getClerkProgressOf();
                                        }
                                    });
                                }
                            }
                        }
                    }
                } else {
                    // Non-OK responses surface the gateway message as a toast; the cached list is
                    // left as it was.
                    Toasty.normal(KpiLookFormActivity.this, "" + gatewayReturnBean.getMessage()).show();
                }
            }
            
            @Override
            public void onError(Response<String> response) {
                // Network errors only close the progress dialog; the screen keeps its previous
                // data.
                dismissProgressDialog();
            }
            
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Every request shows the progress dialog at start, which the success or error
                // handler then closes.
                showProgressDialog();
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        
    }
    
    
    /**
     * 获取员工进度
     */
    final void getClerkProgressOf() {
        // Fetches progress for the current waiterId, target and day, and redraws both lists from
        // the first returned record.
        Map<String, Object> paramItem = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        // Blank waiterId is left out of the payload, not sent empty.
        if (!TextUtils.isEmpty(waiterId)) {
            jsonObject.put("waiterId", waiterId + "");
        }
        // The target id and day are always sent; string concatenation turns a null field into the
        // text "null".
        jsonObject.put("clerkTargetId", targetId + "");
        jsonObject.put("dayDate", mInWorkDate + "");
        // Always "0", so this screen only ever asks for on-screen data.
        jsonObject.put("isExport", "0");
        
        paramItem.put("data", jsonObject);
        // As in getWaiter, the sign is computed over the data entry only, then added before
        // serialising.
        String sign = ApiSignGateway.getSignAll(paramItem, this, 1, OkGo.getAuthorizationAccessToken());
        paramItem.put("sign", sign);
        String postJson = JSON.toJSONString(paramItem);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
        PostRequest postRequest = OkGo.post(UrlUtils.API_getClerkProgressOf, true, true, this);
        postRequest.tag(UrlUtils.API_getClerkProgressOf);
        postRequest.paramsObject(paramItem);
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the dialog opened in onStart for this request.
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                if (gatewayReturnBean == null) {
                    return;
                }
                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                    String data = gatewayReturnBean.getData();
                    // The lists are cleared first, so when the data is empty or "[]", results
                    // from an earlier waiter or date do not stay on screen.
                    allRcv.setAdapter(null);
                    dayRcv.setAdapter(null);
                    allTimeDesTv.setText("");
                    // Empty or "[]" data leaves the lists cleared by the lines above.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        JSONArray array = JSONArray.parseArray(data);
                        if (array != null && array.size() > 0) {
                            getClerkProgressOfBeans = JSON.parseObject(data, new TypeReference<ArrayList<GetClerkProgressOfBean>>() {
                            });
                            if (getClerkProgressOfBeans != null && getClerkProgressOfBeans.size() > 0) {
                                // Only the first record is shown; any further records are parsed
                                // but ignored.
                                GetClerkProgressOfBean progressOfBean = getClerkProgressOfBeans.get(0);
                                if (progressOfBean != null) {
                                    // The period label uses the server's start and end dates, not
                                    // the Intent's mStartDate and mEndDate used for the day check.
                                    allTimeDesTv.setText(progressOfBean.getStartDate() + " 至 " + progressOfBean.getEndDate());
                                    
                                    // Both lists come from the same record, the totals first and
                                    // then the selected day.
                                    initAllDataAdapter(progressOfBean);
                                    initDayDataAdapter(progressOfBean);
                                }
                            }
                        }
                    }
                } else {
                    Toasty.normal(KpiLookFormActivity.this, "" + gatewayReturnBean.getMessage()).show();
                }
            }
            
            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }
            
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    
    
    /**
     * 弹出选择框
     */
    private void showSelectDialog(String title, List<PostHandleInfoCommonBean> mOptions1Items, IClerkCommonDialogCallBack iRecruitCommonDialogCallBack) {
        // A null list opens nothing and never invokes the callback.
        if (mOptions1Items == null) {
            return;
        }
        // Display names are copied in list order, so the picker's selected index also indexes
        // mOptions1Items.
        List<String> optionItems = new ArrayList<>();
        for (int i = 0; i < mOptions1Items.size(); i++) {
            PostHandleInfoCommonBean bean = mOptions1Items.get(i);
            optionItems.add(bean.getName());
        }
        OptionsRetruitPickerView openBookPickerView = new OptionsPickerBuilder(this, true, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With an empty list, the text and id fall back to empty strings instead of
                // indexing out of range.
                String tx = mOptions1Items.size() > 0
                        ?
                        mOptions1Items.get(options1).getName()
                        : "";
                String code = mOptions1Items.size() > 0
                        ?
                        mOptions1Items.get(options1).getId()
                        : "";
                if (iRecruitCommonDialogCallBack != null) {
                    // The callback gets the display text, the id and the index; callers use the
                    // index to look the record up again.
                    iRecruitCommonDialogCallBack.onOptionsSelect(tx, code, options1);
                }
            }
        }).setTitleText(title)
                                    .setDividerColor(Color.parseColor("#E5E5E5"))
                                    .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                                    .setContentTextSize(20)
                                    .buildRetruit();
        // Only the first level of options is filled; the second and third are null, so the picker
        // shows a single column.
        openBookPickerView.setPicker(optionItems, null, null);
        openBookPickerView.show();
    }
    
}
