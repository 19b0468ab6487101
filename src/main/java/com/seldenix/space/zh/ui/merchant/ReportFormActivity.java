/*
 * Shows a merchant's report as a paged list, with a header line for the income and expense totals,
 * loaded from the merchant report endpoint. onCreate wires the views and sends the first request.
 * The date-range callback, the six filter buttons and pull-up load-more each reset or advance the
 * shared fields loadType, pageInex, starttime, endtime and status, then call getSysNo. getSysNo's
 * success callback reads loadType to choose between replacing and appending rows in
 * mReceivableBeanAllList, advances pageInex, and decides whether load-more stays enabled.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.ReportFormAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.MerchantReportBean;
import com.seldenix.space.zh.ui.merchant.receivables.UserBeansActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class ReportFormActivity extends NormalActivity
        implements View.OnClickListener, SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener,
        SkiActivity.ITimeChoose
{
    private String TAG=getClass().getName();
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.lin_jigou)
    LinearLayout linJigou;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rb_choose_all)
    RadioButton rbChooseAll;
    @BindView(R.id.rb_laidou)
    RadioButton rbLaidou;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_buying)
    RadioButton rbBuying;
    @BindView(R.id.rb_recharge)
    RadioButton rbRecharge;
    @BindView(R.id.rb_zengdou)
    RadioButton rbZengdou;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Created in onCreate with a second argument of 1. Each successful page hands it the whole
     * accumulated row list, not just the new rows.
     */
    ReportFormAdapter mAdapter = null;
    /**
     * 1 第一次网络加载数据  2 加载更多
     */
    int loadType = -1;
    /**
     * 是不是有更多的数据
     */
    boolean isHsaMordeData = true;
    //页数
    int pageInex = 1;
    //每次请求的行数
    int limint = 10;
    //开始时间
    String starttime = "";
    //结束时间
    String endtime = "";
    /**
     * Filled in onCreate in the order all, laidou, money, buying, recharge, zengdou, so each
     * button's index equals the status code onClick gives it. showRb depends on that order; for
     * example rbBuying is at index 3 and gets status 3.
     */
    ArrayList<RadioButton> radioButtonArrayList = null;
    String ageYear = null;
    /**
     * Built and styled in onCreate, then used for error sheets in getSysNo and for the alert in
     * showDialogPhone.
     */
    PromptDialog promptDialog=null;
    /**
     * Rows collected across pages: a first load (loadType 1) empties it before adding, and
     * load-more (loadType 2) appends to it.
     */
    ArrayList<MerchantReportBean> mReceivableBeanAllList = new ArrayList<>();
    /**
     * Sent as the FromType request parameter. It is 0 until a filter button sets a value from 0 to
     * 5, and it carries over into date-range reloads and load-more.
     */
    int status=0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // A static setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_report_form);
        // Must follow setContentView, because the generated binding looks the views up in the
        // window's decor view and fails on any that are missing.
        ButterKnife.bind(this);

        showIvMenu(true, false, "报表");
        getLeftTv("筛选").setVisibility(View.INVISIBLE);
        getRightTv("筛选").setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.GONE);

        //设置标题的图片
        setIvTitleShow();

        // initListener, called further down, sets the drawer open/close toggle on getRightTv().
        getRightTv().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        //设置返回按钮的图片
        setIvLeftMenuIcon();
        //设置状态栏的隐藏与显示
        setStateBarVisible();
        //设置标题栏的颜色
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // The divider is drawn between the rows of the vertical list set up just below.
        swipeTarget.addItemDecoration(new RecycleViewDivider
                (this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);

        // Pull-to-refresh is turned off and onRefresh is empty, so only load-more adds pages.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        //为适配器绑定点击事件
        swipeTarget.setSwipeItemClickListener(this);
        // The adapter has to exist before the first getSysNo call, because the success callback
        // calls mAdapter directly.
        mAdapter = new ReportFormAdapter(this,1);
        swipeTarget.setAdapter(mAdapter);
        //是否支持拖拽
        swipeTarget.setLongPressDragEnabled(false);
        //是否支持勾边滑动
        swipeTarget.setItemViewSwipeEnabled(false);

        //设置加载更多
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        promptDialog=new PromptDialog(this);
        promptDialog.getDefaultBuilder()
                .touchAble(true)//点击进度框消失
                .round(5)//进度框圆角程度，0为直角
                .loadingDuration(1000)//加载动画效果持续时间
                .withAnim(true);//加载动画是否开启

        // Listeners are attached before the first request goes out.
        initListener();
        String userSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        // Returning here skips the first load and everything below it, including the time-range
        // listener and the filling of radioButtonArrayList.
        if (StringUtils.isEmpty(userSysNo))
        {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // First load: page 1 in replace mode, header totals shown as 0 until the response arrives.
        loadType = 1;
        pageInex = 1;
        ageYear = getSysTimeyy_mm_dd();
        tvTime.setText(getSysTimeyymmdd2());
        tvReceivableYearReceivable.setText("收入" + "0" + "\t支出" + "0");
        // The start and end fields hold the label texts "开始时间" and "结束时间". The success handler
        // compares the start value with that exact text and shows today's date instead of a range.
        starttime = "开始时间";
        endtime="结束时间";
        getSysNo(limint + "", ""+pageInex, starttime, endtime);

        getibRight().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                gotoActivity(ReportFormActivity.this, UserBeansActivity.class, null);
            }
        });
        //设置结算时间选择
        setTimeSelectListener(this);
        // Built last; showRb indexes into this list by status code.
        radioButtonArrayList=new ArrayList<>();
        radioButtonArrayList.add(rbChooseAll);
        radioButtonArrayList.add(rbLaidou);
        radioButtonArrayList.add(rbMoney);
        radioButtonArrayList.add(rbBuying);
        radioButtonArrayList.add(rbRecharge);
        radioButtonArrayList.add(rbZengdou);
    }
    /**
     * Connects the date-picker icon, the filter drawer toggle and the six filter buttons. The
     * buttons all share this activity's onClick.
     */
    private void initListener()
    {
        ivReceivableChoose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //设置开始时间
                showTimeChooseDialog();
            }
        });
        getRightTv().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //点击筛选，打开或关闭侧边栏
                if (!drawerLayout.isDrawerOpen(drawerContent))
                {
                    // Opens the drawer when it is closed; otherwise closes all drawers.
                    drawerLayout.openDrawer(drawerContent);
                } else
                {
                    drawerLayout.closeDrawers();
                }
            }
        });
        rbChooseAll.setOnClickListener(this);
        rbLaidou.setOnClickListener(this);
        rbMoney.setOnClickListener(this);
        rbBuying.setOnClickListener(this);
        rbRecharge.setOnClickListener(this);
        rbZengdou.setOnClickListener(this);
    }
    @Override
    public void backFinish()
    {
        finish();
    }

    /**
     * Left empty, since refresh is disabled in onCreate.
     */
    @Override
    public void onRefresh()
    {
    }

    @Override
    public void rightMenu()
    {
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(View adapterView, int position)
    {


    }
    //设置自定义dialog进行提示
    private void showDialogPhone(String content)
    {
        // Shows a one-button alert sheet with the given text; tapping the button dismisses
        // promptDialog.
        PromptButton ensureBtn = new PromptButton("知道了", new PromptButtonListener()
        {
            @Override
            public void onClick(PromptButton button)
            {
                promptDialog.dismiss();
            }
        });
        promptDialog.showAlertSheet(content, false, ensureBtn);
    }

    /**
     * Requests one page of the report. The request holds the common signed parameters, the date
     * range, the page size and number, the filter status and the store number. The callback
     * applies the result according to the current loadType and pageInex, so callers set those
     * fields before calling.
     */
    private void getSysNo(String size, String page, final String startDate, final String endTime)
    {
        String storeSysNo = "" + ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean().getStoreSysno();
        Map<String, String> mMap = new HashMap<>();
        // The common parameters are stamped with the current time.
        mMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mMap.put("StartTime", startDate);
        mMap.put("EndTime", endTime);
        mMap.put("Size", size);
        mMap.put("Page", page);
        mMap.put("FromType", status + "");
        mMap.put("StoreSysNo", storeSysNo);
        // The signature is computed over the map after every other parameter is in it, and it is
        // added last, so it covers everything except itself.
        mMap.put("sign", SingUtils.getSing(mMap, getApplicationContext()));
        // A GET request with the map sent as query parameters, tagged "SS".
        OkGo.<String>get(UrlUtils.API_GET_MERCHANTREPORTREQUEST)
                .tag("SS")//
                .params(mMap)
                .execute(new
                        StringCallback()
                        {
                            @Override
                            public void onSuccess(Response<String> response)
                            {
                                // Hides the wait dialog that onStart showed.
                                WaitDialog.dismiss();
                                Log.e(TAG, "onSuccess: 大商户报表 = " + response.body().toString());
                                NetWorkApiBean aipir = JSON.parseObject(response.body(), NetWorkApiBean.class);
                                NetWorkApiBean.ResultBean mBean = aipir.getResult();
                                // Only result code 1001 leads to parsing the content; any other
                                // code shows the server's message in an error sheet.
                                if (mBean.getCode() == 1001)
                                {
                                    // The content is a JSON string carrying MerchantReport (a JSON
                                    // array of rows), MonthGetBean (shown as income) and
                                    // MonthSendBean (shown as expense).
                                    JSONObject jsonObject = JSONObject.parseObject(aipir.getContent());
                                    String MerchantReport = jsonObject.getString("MerchantReport");
                                    String MonthSendBean = jsonObject.getString("MonthSendBean");
                                    String MonthGetBean = jsonObject.getString("MonthGetBean");
                                    // A start value equal to the label text means no range was
                                    // chosen, so today's date is shown. A chosen range such as
                                    // time1 "A" and time2 "B" shows "A至B". Either way, the totals
                                    // come from this response.
                                    if (!StringUtils.isEmpty(startDate)&& startDate.equals("开始时间"))
                                    {
                                        tvTime.setText(getSysTimeyymmdd2());
                                        tvReceivableYearReceivable.setText("收入" + MonthGetBean + "\t支出" + MonthSendBean);
                                    } else if (!StringUtils.isEmpty(startDate)&& !StringUtils.isEmpty(endTime))
                                    {
                                        tvTime.setText(startDate + "至" + endTime);
                                        tvReceivableYearReceivable.setText("收入" + MonthGetBean + "\t支出" + MonthSendBean);
                                    }
                                    // A missing or empty MerchantReport leaves the list and paging
                                    // state unchanged.
                                    if (!StringUtils.isEmpty(MerchantReport))
                                    {
                                        // An empty JSON array ends paging. On a first load it also
                                        // clears the rows shown, so a filter with no matches shows
                                        // an empty list.
                                        if (MerchantReport.equals("[]"))
                                        {
                                            if (loadType == 1)
                                            {
                                                mReceivableBeanAllList.clear();
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            isHsaMordeData = false;
                                            Toasty.info(ReportFormActivity.this, "无数据").show();
                                            swipeToLoadLayout.setLoadingMore(false);
                                        } else
                                        {
                                            //有数据
                                            ArrayList<MerchantReportBean>
                                                    mReceivableBeans = JSON.parseObject(MerchantReport, new TypeReference<ArrayList<MerchantReportBean>>()
                                            {
                                            });
                                            // Parsed rows replace or extend the list; an empty
                                            // parse goes to the else branch below.
                                            if (mReceivableBeans != null && mReceivableBeans.size() > 0)
                                            {
                                                rlEmptShow.setVisibility(View.INVISIBLE);
                                                // First load: page 1 is consumed, so pageInex
                                                // becomes 2 and the next load-more asks for page 2.
                                                // The old rows are replaced.
                                                if (loadType == 1)
                                                {
                                                    //页数加1
                                                    pageInex = pageInex + 1;
                                                    //第一次加载
                                                    if (mReceivableBeanAllList != null && mReceivableBeanAllList.size() > 0)
                                                    {
                                                        mReceivableBeanAllList.clear();
                                                    }
                                                    mReceivableBeanAllList.addAll(mReceivableBeans);
                                                    swipeToLoadLayout.setLoadingMore(false);
                                                } else if (loadType == 2)
                                                {
                                                    // Load-more appends and advances the page, for
                                                    // example from 2 to 3.
                                                    pageInex = pageInex + 1;
                                                    //第二次加载更多数据
                                                    mReceivableBeanAllList.addAll(mReceivableBeans);
                                                    swipeToLoadLayout.setLoadingMore(false);

                                                }
                                                // Only a full page of 10 enables load-more. For
                                                // example, 7 rows ends paging. The filter reload in
                                                // onClick asks for limint rows as well.
                                                if (mReceivableBeans.size()>= 10)
                                                {
                                                    isHsaMordeData = true;
                                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                                } else
                                                {
                                                    isHsaMordeData = false;
                                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                                }
                                                // The full accumulated list goes to the adapter each
                                                // time, then a full redraw follows.
                                                mAdapter.addMonitorData(mReceivableBeanAllList);
                                                mAdapter.notifyDataSetChanged();

                                            }
                                            else
                                             {
                                                // The array was not the literal "[]" but parsed to
                                                // no rows, so load-more is turned off.
                                                promptDialog.showError("无数据");
                                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                                swipeToLoadLayout.setLoadingMore(false);
                                            }

                                        }
                                    }
                                }
                                else
                                {
                                    promptDialog.showError(mBean.getMsg());
                                }
                                if (mReceivableBeanAllList != null && mReceivableBeanAllList.size() > 0)
                                {
                                    rlEmptShow.setVisibility(View.INVISIBLE);
                                }else
                                {
                                    rlEmptShow.setVisibility(View.INVISIBLE);
                                }
                            }

                            // Only clears the dialogs. pageInex and loadType stay as they were, so
                            // the next load-more asks for the same page again.
                            @Override
                            public void onError(Response<String> response)
                            {
                                WaitDialog.dismiss();
                                swipeToLoadLayout.setLoadingMore(false);

                            }

                            @Override
                            public void onFinish()
                            {
                                super.onFinish();

                            }

                            // Shows the blocking wait dialog that onSuccess and onError dismiss.
                            @Override
                            public void onStart(Request<String, ? extends Request> request)
                            {
                                super.onStart(request);
                                WaitDialog.show(ReportFormActivity.this, "加载中");

                            }
                        });


    }

    /**
     * Called on pull-up. It either reports that paging has ended or requests the page in pageInex
     * in append mode.
     */
    @Override
    public void onLoadMore()
    {
        // isHsaMordeData is false after an empty page or one shorter than 10 rows. Load-more is
        // then switched off rather than sending a request.
        if (!isHsaMordeData)
        {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        } else
        {
            loadType = 2;
            String userSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(userSysNo))
            {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            // Reuses the stored date range and status, so each page matches the first one.
            getSysNo(limint + "", "" +pageInex, starttime, endtime);

        }
    }

    /**
     * Date-range callback registered through setTimeSelectListener. It restarts at page 1 in
     * replace mode and stores the range so later load-more calls use it. The current filter status
     * is kept.
     */
    @Override
    public void timeChoose(String time1, String time2)
    {
        String userSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        if (StringUtils.isEmpty(userSysNo))
        {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }

        pageInex=1;
        loadType = 1;
        starttime = time1;
        endtime = time2;
        getSysNo(limint + "", "" + pageInex, starttime, endtime);
    }


    /**
     * Shared handler for the six filter buttons. It maps the button to a FromType code, checks
     * only that button, then reloads from page 1 with the date range cleared. An unknown id leaves
     * status unchanged.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rb_buying:
                status=3;
                break;
            case R.id.rb_choose_all:
                status=0;
                break;
            case R.id.rb_laidou:
                status=1;
                break;
            case R.id.rb_money:
                status=2;
                break;
            case R.id.rb_recharge:
                status=4;
                break;
            case R.id.rb_zengdou:
                status=5;
                break;
        }
        // Keeps exactly one button checked, the one at index status.
        showRb(status);
        loadType = 1;
        pageInex = 1;
        // Emptied here as well as on the first-load response.
        if (mReceivableBeanAllList!=null&&mReceivableBeanAllList.size()>0)
        {
            mReceivableBeanAllList.clear();
        }
        drawerLayout.closeDrawers();

        // A filter change drops any chosen date range and puts back the label texts, so the header
        // shows today's date again.
        ageYear = getSysTimeyy_mm_dd();
        tvTime.setText(getSysTimeyymmdd2());
        tvReceivableYearReceivable.setText("收入" + "0" + "\t支出" + "0");
        starttime = "开始时间";
        endtime="结束时间";
        // This reload asks for limint rows, the same as the first load and load-more.
        getSysNo(limint + "", "" + pageInex, starttime, endtime);
    }
    /**
     * Checks the button at position and unchecks the others. A position outside 0 to 5 leaves
     * every button unchecked.
     */
    private void showRb(int position)
    {
        for (int i = 0; i <radioButtonArrayList.size() ; i++)
        {
            if (i==position)
            {
                radioButtonArrayList.get(position).setChecked(true);
            }
            else
            {
                radioButtonArrayList.get(i).setChecked(false);
            }
        }
    }
    /**
     * Cancel and save callbacks from SkiActivity.ITimeChoose; nothing happens on either.
     */
    @Override
    public void btnCancle()
    {

    }

    @Override
    public void btnSave()
    {

    }
}
