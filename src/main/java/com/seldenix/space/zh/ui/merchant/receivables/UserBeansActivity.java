/*
 * Lists the logged-in store's bean records for one chosen day, page by page, above a label for
 * that day's beans and a label for a running total. onCreate builds the swipe list and requests
 * page 1 for the current day. Picking a date resets paging and requests page 1 for that day. A
 * load-more gesture requests the next page for the same day. All three paths go through getSysNo,
 * which signs and sends the query, updates both labels, and uses the shared loadType, pagindex and
 * isHsaMordeData fields to either replace or extend the adapter's list.
 */
package com.seldenix.space.zh.ui.merchant.receivables;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import android.view.View;
import android.webkit.WebView;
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
import io.dcloud.H591BDE87.bean.merchant.ReceivableBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class UserBeansActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.wv_search)
    WebView wvSearch;
    private String TAG = getClass().getName();
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.tv_receivable_today_receivable)
    TextView tvReceivableTodayReceivable;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;

    /**
     * Created in onCreate and handed the whole accumulated list after each non-empty page, rather
     * than only the new rows.
     */
    ReceivabesAdapter mAdapter = null;
    /**
     * Tells the next response what to do with its rows. It is -1 before the first request, 1 when
     * the rows should replace the list (first load or a new date), and 2 when they should be
     * appended (load more).
     */
    int loadType = -1;
    /**
     * Becomes false once a page comes back empty or with fewer than 10 rows. onLoadMore checks it
     * before sending another request.
     */
    boolean isHsaMordeData = true;
    /**
     * The 1-based page to request next. It only advances after a full page of 10 rows, so a short
     * or empty page leaves it unchanged.
     */
    int pagindex = 1;
    /**
     * The day currently shown. It is stored so that load-more requests ask for further pages of
     * the same day rather than the current date.
     */
    String ageYear = null;
    /**
     * Every row loaded so far for the current day, across all pages. It is cleared when a
     * replacing load returns rows or comes back empty.
     */
    ArrayList<ReceivableBean> mReceivableBeanList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base-class onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant_receivables);
        ButterKnife.bind(this);

        showIvMenu(true, false, "用户得豆");
        setIvLeftMenuIcon();
        setStateBarVisible();

        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        // Both labels start at zero and are overwritten once the first successful response
        // arrives.
        tvReceivableTodayReceivable.setText("今日得豆： " + "0");
        tvReceivableYearReceivable.setText(getSysTimeyymmdd2() + " 得豆： " + "0");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecycleViewDivider divider = new RecycleViewDivider(this, 0, R.drawable.divider_device_list_1dp);
        swipeTarget.addItemDecoration(divider);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is switched off, which is why onRefresh can stay empty. New data comes
        // only from the date picker and from load more.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);
        mAdapter = new ReceivabesAdapter(this,2);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        initListener();
        // The store number comes from the application's login data. Every request path rebuilds it
        // this same way and stops with a warning, without sending anything, when the resulting
        // string is empty.
        String mUserSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();

        if (StringUtils.isEmpty(mUserSysNo)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // The first load replaces the list and starts at page 1 for the value getSysTimeyy_mm_dd
        // returns. That value is also what getSysNo later compares against to decide whether the
        // requested day is today.
        loadType = 1;
        ageYear = getSysTimeyy_mm_dd();
        getSysNo(mUserSysNo, "10", "" + pagindex, ageYear);

    }


    private void initListener() {

        // The chooser icon opens a date picker. Picking a date restarts the listing for that day
        // from page 1.
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                boolean[] type = {true, true, true, false, false, false};

                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                Calendar mMaxCale = Calendar.getInstance();
                // The picker opens on the current moment. The selectable range runs from a date in
                // 1900 up to now, so future days cannot be picked.
                endDate.set(1900, 1, 1);

                TimePickerBuilder builder = new TimePickerBuilder(UserBeansActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        // Paging is reset and loadType is set to replace, so the new day's first
                        // page is not appended to the previous day's rows.
                        pagindex = 1;
                        loadType = 1;
                        // The date is formatted as yyyy-MM-dd. That string becomes the StartDate
                        // parameter and is kept for later load-more requests.
                        ageYear = sdf.format(date.getTime());
                        String mUserSysNo = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno();
                        if (StringUtils.isEmpty(mUserSysNo)) {
                            Toasty.warning(UserBeansActivity.this, "用户编号为空!").show();
                            return;
                        }
                        getSysNo(mUserSysNo, "10", "" + pagindex, ageYear);
                    }
                }).setDate(startDate).setRangDate(endDate, mMaxCale).isCenterLabel(true);
                builder.build().show();
            }
        });
    }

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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void rightMenu() {
    }


    private void getSysNo(String mUserSysNo, String pagesize, String pageIndex, String startDate) {

        // Common parameters built from the current time come first, and the request-specific
        // entries are added on top. A key that appears in both ends up with the request-specific
        // value.
        Map<String, String> maps = new HashMap<>();
        Map<String, String> map = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        maps.putAll(map);
        maps.put("Action", "GetList");
        maps.put("PageCount", pagesize);
        maps.put("PageIndex", pageIndex);
        maps.put("Phone", "");
        maps.put("StartDate", startDate);
        maps.put("SysNo", mUserSysNo);
        // The signature is computed from the map only after every other entry is in it, so a
        // parameter added after this line would not be covered by the signature.
        maps.put("sign", SingUtils.getSing(maps, this.getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_MERCHANT_GET_PROFIT)
                .tag("SS")
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart and the load-more spinner are both
                        // stopped before the body is parsed.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        NetWorkApiBean networkBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean box = networkBean.getResult();
                        // Only code 1001 takes the data path. Any other code shows the server's
                        // message, or a generic one when the message is empty.
                        if (box.getCode() == 1001) {
                            JSONObject msgBean = JSONObject.parseObject(networkBean.getContent());
                            String listStr = msgBean.getString("list");
                            // When the requested day is today, the first label says "today".
                            // Otherwise it names the day. In both cases the second label shows
                            // TotalPayBean next to the value of getSysTimeyymmdd2.
                            if (startDate.equals(getSysTimeyy_mm_dd())) {
                                // The day's total is parsed as a double and truncated toward zero
                                // for display, so a value of 12.7 shows as 12.
                                tvReceivableTodayReceivable.setText("今日得豆： " + (Double.valueOf(msgBean.getString("day_getbean"))).intValue());
                                tvReceivableYearReceivable.setText(getSysTimeyymmdd2() + " 得豆： " + msgBean.getString("TotalPayBean"));
                            } else {
                                String nowTime = null;
                                if (startDate.contains("-")){
                                    // Replaces the first two dashes with the year and month
                                    // characters, so "yyyy-MM-dd" becomes "yyyy年MM月dd". The label
                                    // text then adds the day character.
                                    nowTime = startDate.replaceFirst("-","年").replaceFirst("-","月");
                                }
                                tvReceivableTodayReceivable.setText(nowTime + "日得豆： " + (Double.valueOf(msgBean.getString("day_getbean"))).intValue());
                                tvReceivableYearReceivable.setText(getSysTimeyymmdd2() + " 得豆： " + msgBean.getString("TotalPayBean"));
                            }
                            // An empty page on a replacing load empties the visible list; on a
                            // load-more it leaves the list as it is. In both cases no more pages
                            // are expected.
                            if (listStr.equals("[]")) {
                                if (loadType == 1) {
                                    //刷新  并且没有更多得数据了
                                    mReceivableBeanList.clear();
                                    mAdapter.addMonitorData(mReceivableBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                isHsaMordeData = false;
                                // Load more stays enabled here and in the branches below. The "no
                                // more data" case is handled in onLoadMore, which shows a warning
                                // instead of sending a request.
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                            } else {
                                ArrayList<ReceivableBean> tmpReceivaleList = (ArrayList<ReceivableBean>) JSON.parseObject(listStr, new TypeReference<ArrayList<ReceivableBean>>() {
                                });
                                if (tmpReceivaleList != null && tmpReceivaleList.size() > 0) {
                                    int size = tmpReceivaleList.size();
                                    // A page of 10 rows, the size every caller asks for, is taken
                                    // to mean more rows may follow. For example, 10 rows on page 1
                                    // move pagindex to 2. If page 2 then returns 4 rows, pagindex
                                    // stays at 2 and the next load-more only shows the warning.
                                    if (size >= 10) {
                                        pagindex++;
                                        isHsaMordeData = true;
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    } else {
                                        isHsaMordeData = false;
                                        swipeToLoadLayout.setLoadMoreEnabled(true);
                                    }
                                    // Replace for the first load or a new date, append for load
                                    // more. With loadType still at -1 neither branch runs, but the
                                    // adapter is still handed the current list.
                                    if (loadType == 1) {
                                        mReceivableBeanList.clear();
                                        mReceivableBeanList.addAll(tmpReceivaleList);
                                    } else if (loadType == 2) {
                                        mReceivableBeanList.addAll(tmpReceivaleList);
                                    }
                                    mAdapter.addMonitorData(mReceivableBeanList);
                                }
                            }
                        } else {
                            String msg = box.getMsg();
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(UserBeansActivity.this, "", "\n" + msg);
                            } else {
                                MessageDialog.show(UserBeansActivity.this, "", "\n" + "未知错误，请联系相关人员!");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any network failure stops both loading indicators and shows a generic
                        // message. The list and the paging state are left as they were, so the
                        // next load-more retries the same page.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(UserBeansActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The blocking loading dialog appears for every request. Only onSuccess
                        // and onError dismiss it.
                        WaitDialog.show(UserBeansActivity.this, "加载中");
                    }
                });

    }

    @Override
    public void onLoadMore() {
        // Once a short or empty page has been seen, no request is sent. The spinner and the dialog
        // are cleared here directly, because no callback will run to do it.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            WaitDialog.dismiss();
        } else {
            // Set to append before the store-number check, so loadType is 2 even if that check
            // stops the request.
            loadType = 2;
            String mUserSysNo = "" + ((SwapSpaceApplication) this.getApplication()).getLoginReturnMerchantBean().getStoreSysno();
            if (StringUtils.isEmpty(mUserSysNo)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            getSysNo(mUserSysNo, "10", "" + pagindex, ageYear);
        }
    }

    /**
     * Left empty. Refresh is disabled in onCreate.
     */
    @Override
    public void onRefresh() {

    }
}
