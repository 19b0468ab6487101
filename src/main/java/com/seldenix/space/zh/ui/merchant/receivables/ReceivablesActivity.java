/*
 * Shows a merchant store's receipts for one chosen day as a paged list, with that day's total and
 * a month total above it, and lets the store confirm the real name on its Alipay payout account.
 * When the store number is present, onCreate wires the views and fires two requests: getSysNo for
 * page 1 of the current day, and loadAlipayInfo to decide whether the account panel appears.
 * getSysNo is the only path that fills the list. The date picker, onLoadMore and the dialogs shown
 * after updateInfo all call it, and they coordinate through the shared fields loadIndex, loadType,
 * isHsaMordeData, ageYear and dates. Each request is signed over its parameter map, and a result
 * code of 1001 marks server success.
 */
package com.seldenix.space.zh.ui.merchant.receivables;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.ReceivabesAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.ReceivableBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ShowQrDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * 收款
 */
public class ReceivablesActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Tag for the Log.e calls that dump each raw response body; it holds the runtime class name.
     */
    private String TAG = getClass().getName();
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.tv_receivable_today_receivable)
    TextView tvReceivableTodayReceivable;
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.prl_info_show)
    PercentRelativeLayout prlInfoShow;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.et_form_alipay_name)
    EditText etFormAlipayName;
    @BindView(R.id.btn_deposit_pay)
    Button btnDepositPay;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;
    @BindView(R.id.iv_order_menu_close)
    ImageView ivOrderMenuClose;
    @BindView(R.id.wv_search)
    WebView wvSearch;
    /**
     * Built in onCreate with mode 1; getSysNo hands it the whole accumulated list on each
     * non-empty page, not just the rows of the new page.
     */
    ReceivabesAdapter mAdapter = null;
    /**
     * 1 means the next response starts a fresh list (first load, new date, or reload after an
     * account update), and 2 means it appends a further page; getSysNo's empty-page branch reads
     * it to decide whether to clear the rows.
     */
    int loadType = -1;
    /**
     * Whether the last page came back full; onLoadMore checks it first and only requests another
     * page while it is true.
     */
    boolean isHsaMordeData = true;
    /**
     * Next page number to request, starting at 1; getSysNo advances it only after a page of 10 or
     * more rows, so a short page leaves it unchanged.
     */
    int loadIndex = 1;
    /**
     * Selected day as sent in StartDate; the picker writes it as yyyy-MM-dd, and getSysNo compares
     * it with today to choose the label for the first total.
     */
    String ageYear = null;
    /**
     * Month label for the second total line; getSysNo uses it only for display and never adds it
     * to the request parameters.
     */
    String dates;
    ShowQrDialog showQrDialog = null;
    ShowQrDialog.Builder mShowQrDialogBuilder = null;
    /**
     * Every row loaded for the current day across pages; it is cleared when page 1 arrives again,
     * so rows from another day are not mixed in.
     */
    ArrayList<ReceivableBean> mReceivableBeanAllList = new ArrayList<ReceivableBean>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the base activity already sees title layout type 2 while
        // its own onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_receivables2);
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout; every bound field above stays null until this runs.
        ButterKnife.bind(this);
        this.showIvMenu(true, true, "收款");
        this.setIvLeftMenuIcon();
        this.setStateBarVisible();
        this.getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        // Placeholder totals that stay on screen until the first list response replaces both
        // lines.
        tvReceivableTodayReceivable.setText("今日收款： 0");
        tvReceivableYearReceivable.setText(getSysTimeyymmdd2() + " 收款：0");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Only pull-up loading is used here: the refresh gesture is switched off and onRefresh is
        // left empty.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mAdapter = new ReceivabesAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        // Rows can be neither dragged nor swiped away, so the list is display-only.
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        initListener();
        // The store number of the logged-in merchant is turned into a string; if that string is
        // empty, the method returns before any request and the placeholders remain.
        String loginId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        if (StringUtils.isEmpty(loginId)) {
            Toasty.warning(ReceivablesActivity.this, "用户编号为空!").show();
            return;
        } else {
            // Starting state: a fresh load of page 1 for today, with today's day string and month
            // label; the account panel check runs alongside it.
            loadType = 1;
            ageYear = getSysTimeyy_mm_dd();
            dates = getSysTimeyymmdd2();
            loadIndex = 1;
            getSysNo(loginId, "10", "" + loadIndex, ageYear, dates);
            loadAlipayInfo();
        }

        // The right toolbar button opens UserBeansActivity with no extras.
        this.getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(ReceivablesActivity.this,
                        UserBeansActivity.class, null);
            }
        });

        // The panel's close icon and its confirm button are both routed to onClick below.
        ivOrderMenuClose.setOnClickListener(this);
        btnDepositPay.setOnClickListener(this);

    }

    /**
     * Only the date chooser gets its listener here; picking a day restarts the list from page 1
     * for that day.
     */
    private void initListener() {
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean[] type = new boolean[]{true, true, true, false, false, false};//显示年月日

                // The picker opens on today. The selectable range runs from startDate to endDate,
                // which is also now, so later days cannot be chosen.
                Calendar calendar = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months count from 0, so month 1 here is February and the earliest
                // selectable day is 1 February 1900.
                startDate.set(1900, 1, 1);
                TimePickerBuilder pickerBuilder = new TimePickerBuilder(ReceivablesActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Stored before the store number check, so ageYear changes even when the
                        // reload below is refused.
                        ageYear = timeFormat.format(date.getTime());
                        String loginId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                        if (StringUtils.isEmpty(loginId)) {
                            Toasty.warning(ReceivablesActivity.this, "用户编号为空!").show();
                        } else {
                            // A new day needs a fresh list: loadType 1 and page 1 make getSysNo
                            // drop the old rows when the response arrives.
                            loadType = 1;
                            SimpleDateFormat timeFormat2 = new SimpleDateFormat("yyyy年MM月");
                            // ageYear keeps the full day while dates keeps only year and month, so
                            // the second line is labelled with the month that contains the chosen
                            // day.
                            dates = timeFormat2.format(date.getTime());
                            loadIndex = 1;
                            getSysNo(loginId, "10", "" + loadIndex, ageYear, dates);
                        }
                    }
                });

                // A new picker is built and shown on every tap, and it always starts at today
                // rather than at the last chosen day.
                pickerBuilder.setDate(calendar)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(true)
                        .build().show();
            }
        });
    }

    /**
     * Empty body; the right toolbar button gets its own click listener in onCreate.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Refresh is switched off in onCreate; page 1 is reloaded through the date picker or the
     * dialogs shown after an account update.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Requests page loadIndex, which getSysNo already advanced after the last full page.
     */
    @Override
    public void onLoadMore() {
        // No request is sent on this path, so the load-more spinner has to be stopped here;
        // otherwise the footer would stay in its loading state.
        if (!isHsaMordeData) {
            swipeToLoadLayout.setLoadingMore(false);
            Toasty.warning(ReceivablesActivity.this, "没有更多的数据了").show();
        } else {
            // Marks the coming response as an append, so an empty page does not clear the rows
            // already shown.
            loadType = 2;
            String loginId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(loginId)) {
                Toasty.warning(ReceivablesActivity.this, "用户编号为空!").show();
            } else {
                getSysNo(loginId, "10", "" + loadIndex, ageYear, dates);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_menu_close: // 关闭弹窗
                // INVISIBLE hides the panel but keeps its space in the layout; nothing is sent to
                // the server.
                prlInfoShow.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_deposit_pay: // 确定 修改支付宝账户信息
                // The name is trimmed, so input made only of spaces counts as empty and brings up
                // the warning instead of a request.
                String realName = etFormAlipayName.getText().toString().trim();
                if (!StringUtils.isEmpty(realName)) {
                    updateInfo(realName);
                } else {
                    Toasty.warning(ReceivablesActivity.this, "请输入支付宝姓名").show();
                }

                break;
        }
    }

    /**
     * 获取收款列表信息
     *
     * @param sysNo
     * @param pageCount
     * @param pageIndex
     * @param startDate
     * @param mdate
     */
    private void getSysNo(String sysNo, String pageCount, String pageIndex, String startDate, String mdate) {
        // Shared parameters stamped with the current time go in first, then the paging and filter
        // fields; Phone is sent empty, and every caller here passes 10 as pageCount.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("Action", "GetList");
        params.put("PageCount", pageCount);
        params.put("PageIndex", pageIndex);
        params.put("Phone", "");
        params.put("StartDate", startDate);
        params.put("SysNo", sysNo);
        // The sign call sees only the entries already in the map, so it must stay last and no
        // parameter may be added after it.
        params.put("sign", SingUtils.getSing(params, this.getApplicationContext()));

        // GET request to the profit endpoint, tagged with its own URL; all UI updates happen in
        // the callbacks below.
        OkGo.<String>get(UrlUtils.API_MERCHANT_GET_PROFIT)
                .tag(UrlUtils.API_MERCHANT_GET_PROFIT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the wait dialog from onStart and any load-more spinner are stopped
                        // first, whatever the result code.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        Log.e(TAG, "onSuccess: 大商户收款 = " + response.body().toString());
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        // 1001 is the success code; content is itself a JSON string holding list,
                        // royalty_amount and day_amount.
                        if (mResultBean.getCode() == 1001) {
                            JSONObject mJsonObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String list = mJsonObject.getString("list");
                            String royaltyAmount = mJsonObject.getString("royalty_amount");
                            String dayAmount = mJsonObject.getString("day_amount");

                            // For today the first line reads 今日收款： followed by the amount; for any
                            // other day it starts with that day's yyyy-MM-dd string instead.
                            if (!StringUtils.isEmpty(startDate) && startDate.equals(getSysTimeyy_mm_dd())) { // 如果查看的是今日，今日字样
                                tvReceivableTodayReceivable.setText("今日收款：" + dayAmount);
                            } else {// 如果查看的是其他某天则显示 具体哪天
                                tvReceivableTodayReceivable.setText(startDate + "收款：" + dayAmount);
                            }
                            tvReceivableYearReceivable.setText(mdate + " 收款：" + royaltyAmount);

                            // An empty page means there is no more data either way. A fresh load
                            // clears the old rows so another day's entries do not remain on
                            // screen; an append keeps what is shown.
                            if (list.equals("[]")) {
                                isHsaMordeData = false;
                                // Load-more stays enabled so the gesture still reaches onLoadMore,
                                // which then shows the no-more-data warning based on the flag.
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                                // 重新加载时才清空列表 否则只是添加数据
                                if (mReceivableBeanAllList != null && mReceivableBeanAllList.size() > 0 && loadType == 1) {
                                    mReceivableBeanAllList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The anonymous TypeReference keeps the generic element type, so
                                // fastjson builds ReceivableBean objects rather than plain maps.
                                ArrayList<ReceivableBean> mQureyListEqleBeans = JSON.parseObject(list, new TypeReference<ArrayList<ReceivableBean>>() {
                                });
                                if (mQureyListEqleBeans != null && mQureyListEqleBeans.size() > 0) {
                                    // A full page of 10 means more may follow. Trace: page 1
                                    // returns 10 rows and loadIndex becomes 2; page 2 returns 4
                                    // rows, the flag turns false and loadIndex stays 2, so the
                                    // next pull-up only shows a warning.
                                    if (mQureyListEqleBeans.size() >= 10) {
                                        isHsaMordeData = true;
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                        loadIndex = loadIndex + 1;
                                    } else {
                                        isHsaMordeData = false;
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    }
                                    // Page 1 always replaces the list. This is decided by the page
                                    // that was sent rather than by loadType, so a reload after
                                    // paging starts over.
                                    if ((pageIndex.equals("1")) && (mReceivableBeanAllList != null) && (mReceivableBeanAllList.size() > 0)) {
                                        mReceivableBeanAllList.clear();
                                    }
                                    mReceivableBeanAllList.addAll(mQureyListEqleBeans);
                                    // The adapter receives the whole accumulated list each time,
                                    // so it shows every page loaded so far.
                                    mAdapter.addMonitorData(mReceivableBeanAllList);
                                }

                            }
                        } else { // 服务器请求失败
                            // Any other code shows the server message in a dialog, or a generic
                            // text when that message is empty; the list and paging state stay
                            // unchanged.
                            String errorMessage = mResultBean.getMsg();
                            if (!StringUtils.isEmpty(errorMessage)) {
                                MessageDialog.show(ReceivablesActivity.this, "", "\n" + errorMessage);
                            } else {
                                MessageDialog.show(ReceivablesActivity.this, "", "\n" + "未知错误，请联系相关人员!");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure also stops both indicators and leaves loadIndex, the
                        // flag and the list as they were, so the next pull-up asks for the same
                        // page again.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(ReceivablesActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog appears for every list request, load-more pages
                        // included.
                        WaitDialog.show(ReceivablesActivity.this, "加载中");
                    }
                });

    }

    /**
     * Asks whether the store still needs its Alipay name confirmed; unlike the list request, it
     * builds its shared parameters with getParameterData2.
     */
    private void loadAlipayInfo() {
        LoginReturnMerchantBean mLoginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();
        // 传参
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storesysno", "" + mLoginReturnMerchantBean.getStoreSysno());
        params.put("sign", SingUtils.getSing(params, this));


        // No wait dialog is shown for this check, and onError is empty, so a failed request leaves
        // the panel as the layout set it.
        OkGo.<String>get(UrlUtils.API_GetUnProfit)
                .params(params)
                .tag(UrlUtils.API_GetUnProfit)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess是否需要显示绑定支付信息:  == " + body);
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            // Content that is empty or the string [] means there is nothing to
                            // show, and the panel is not touched.
                            if (!StringUtils.isEmpty(content) && !content.equals("[]")) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                if (jsonObject != null && jsonObject.containsKey("Need")) {
                                    // When Need is true, the panel is shown even if the detail
                                    // fields are missing; those fields are filled only when all
                                    // three keys exist and are non-empty.
                                    if (jsonObject.getBoolean("Need")) {// 显示绑定支付信息
                                        prlInfoShow.setVisibility(View.VISIBLE);
                                        if (jsonObject.containsKey("Money") && jsonObject.containsKey("AliAccount") && jsonObject.containsKey("AliUserName")) {

                                            // The pattern ##.## keeps at most two decimals and
                                            // drops trailing zeros: 12.50 shows as 12.5元, 100.00
                                            // as 100元, and 3.456 as 3.46元.
                                            NumberFormat nf = new DecimalFormat("##.##");
                                            String money = jsonObject.getString("Money");
                                            String aliAccount = jsonObject.getString("AliAccount");
                                            String aliUserName = jsonObject.getString("AliUserName");
                                            if (!StringUtils.isEmpty(money) && !StringUtils.isEmpty(aliAccount) && !StringUtils.isEmpty(aliUserName)) {
                                                Double res = Double.valueOf(money);
                                                tvMoney.setText(nf.format(res) + "元");
                                                tvOrderNumber.setText(aliAccount);
                                                // The returned name is prefilled in the edit box so
                                                // the user can correct it before pressing confirm.
                                                etFormAlipayName.setText(aliUserName);
                                            }
                                        }
                                    } else {// 隐藏绑定支付信息
                                        prlInfoShow.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the corrected real name with type 1 and the store number, signed like the other
     * requests; a wait dialog covers the call.
     */
    private void updateInfo(String realName) {
        LoginReturnMerchantBean mLoginReturnMerchantBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnMerchantBean();
        // 传参
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("storesysno", "" + mLoginReturnMerchantBean.getStoreSysno());
        params.put("type", "1");
        params.put("realname", realName);
        params.put("sign", SingUtils.getSing(params, this));

        OkGo.<String>get(UrlUtils.API_StoreGetCash)
                .params(params)
                .tag(UrlUtils.API_StoreGetCash)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess:  == " + body);
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        // Only code 1001 with non-empty content that holds a success key is
                        // handled; any other response just closes the wait dialog and shows no
                        // message.
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content) && !content.equals("[]")) {
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                if (jsonObject != null && jsonObject.containsKey("success")) {
                                    // On success a dialog is shown, and pressing its button
                                    // reloads page 1 for the current day and month through
                                    // getSysNo.
                                    if (jsonObject.getBoolean("success")) {// 表示修改成功
                                        String msg;
                                        // A non-empty msg from the server is shown as-is and the
                                        // panel is hidden at once; an empty msg shows the fixed
                                        // text 修改成功, and that branch does not change the panel's
                                        // visibility.
                                        if (jsonObject.containsKey("msg")) {
                                            msg = jsonObject.getString("msg");
                                            if (!StringUtils.isEmpty(msg)) {
                                                MessageDialog.show(ReceivablesActivity.this, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        String loginId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                                                        if (StringUtils.isEmpty(loginId)) {
                                                            Toasty.warning(ReceivablesActivity.this, "用户编号为空!").show();
                                                        } else {
                                                            // Page "1" is passed directly, so the reload
                                                            // replaces the list. loadIndex and loadType are reset with it.
                                                            loadType = 1;
                                                            loadIndex = 1;
                                                            getSysNo(loginId, "10", "1", ageYear, dates);
                                                        }
                                                    }
                                                });
                                                prlInfoShow.setVisibility(View.INVISIBLE);

                                            } else {
                                                MessageDialog.show(ReceivablesActivity.this, "", "\n" + "修改成功", "确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        String loginId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                                                        if (StringUtils.isEmpty(loginId)) {
                                                            Toasty.warning(ReceivablesActivity.this, "用户编号为空!").show();
                                                        } else {
                                                            loadType = 1;
                                                            loadIndex = 1;
                                                            getSysNo(loginId, "10", "1", ageYear, dates);
                                                        }
                                                    }
                                                });

                                            }
                                        } else {
                                            // Same reload path as above, used when content carries
                                            // no msg key at all.
                                            MessageDialog.show(ReceivablesActivity.this, "", "\n" + "修改成功", "确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    String loginId = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                                                    if (StringUtils.isEmpty(loginId)) {
                                                        Toasty.warning(ReceivablesActivity.this, "用户编号为空!").show();
                                                    } else {
                                                        loadType = 1;
                                                        loadIndex = 1;
                                                        getSysNo(loginId, "10", "1", ageYear, dates);
                                                    }
                                                }
                                            });
                                        }

                                    } else {//表示修改失败,弹窗提示
                                        // When success is false, the message comes from the outer
                                        // response's result, not from content.
                                        MessageDialog.show(ReceivablesActivity.this, "温馨提示", mNetWorkApiBean.getResult().getMsg());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed update only closes the wait dialog; the panel and the typed
                        // name stay as they were.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ReceivablesActivity.this, "修改中");
                    }
                });

    }


    /**
     * Empty body; the base activity's save and cancel hooks have no action on this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
