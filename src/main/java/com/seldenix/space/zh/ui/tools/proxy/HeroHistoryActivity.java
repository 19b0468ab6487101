/*
 * Shows a paged list of past honour-board records for the current proxy user, optionally filtered
 * by one chosen day. onCreate wires the date picker, the search icon and the list, then fires a
 * first page-1 request with no date. getSysNo builds signed GET parameters and sends them with
 * OkGo. Its callback either replaces or extends mReceivableBeanList, depending on loadType. The
 * shared state is pageindex, loadType, ageYear and isHsaMordeData. Search and timeChoose reset
 * paging to page 1 in replace mode. onLoadMore switches to append mode and asks for the current
 * pageindex.
 */
package com.seldenix.space.zh.ui.tools.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.proxy.HeroHistorydAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.proxy.HeroItemBean;
import com.seldenix.space.zh.bean.proxy.ProxyUserInfoBean;
import com.seldenix.space.zh.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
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

/**
 * 荣誉榜记录
 */
public class HeroHistoryActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose {

    /**
     * Used only as the log tag when a response body is logged in onSuccess.
     */
    private String TAG = this.getClass().getName();


    HeroHistorydAdapter mAdapter = null;
    ArrayList<HeroItemBean> mReceivableBeanList = new ArrayList<>();
    /**
     * 1 means a fresh query whose results replace the list; 2 means load-more, whose results are
     * appended. Set before each getSysNo call and read inside its callback.
     */
    int loadType = 1;
    /**
     * Next page to request. It starts at 1, and the success callback increments it only when a
     * page returns at least one item, so an empty or failed response leaves it unchanged.
     */
    int pageindex = 1;
    int loadLimit = 24;
    /**
     * Written only by timeChoose; no request in this class reads starttime or endtime.
     */
    private String starttime = "";
    private String endtime = "";
    @BindView(R.id.iv_bean_search)
    ImageView ivBeanSearch;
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
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    /**
     * Selected day as yyyy-MM-dd, sent as DayTime. It stays empty until the picker or timeChoose
     * sets it, and the search icon refuses to query while it is empty.
     */
    String ageYear = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_history);
        ButterKnife.bind(this);
        showIvMenu(true, true, "历史战绩");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        AppManager.getAppManager().addActivity(this);
        tvChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags for year, month, day, hour, minute, second: the picker offers only the
                // date columns.
                boolean[] type = {true, true, true, false, false, false};
                Calendar calendar = Calendar.getInstance();
                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                // Lower bound of the picker range. Calendar months are zero-based, so this is 1
                // February 1900. The upper bound, calendar2, is the current time, and the picker
                // opens on today.
                calendar1.set(1900, 1, 1);
                new TimePickerBuilder(HeroHistoryActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // The pattern pads month and day, so 5 March formats as YYYY-03-05.
                        // Picking a date only stores and shows it; no request is sent until the
                        // search icon is tapped.
                        ageYear = dateFormat.format(date.getTime());
                        tvChooseTime.setText(ageYear);
                    }
                }).setDate(calendar)
                        .setRangDate(calendar1, calendar2)
                        .isCenterLabel(true)
                        .build()
                        .show();
            }
        });

        ivBeanSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                ProxyUserInfoBean proxyUserInfoBean = application.getProxyUserInfoBean();
                if (proxyUserInfoBean == null) {
                    Toasty.warning(HeroHistoryActivity.this, "用户编号为空!").show();
                    return;
                }
                // Concatenation turns the SysNo into a String so that the empty check and the
                // request parameter can use it.
                String waitsysno = "" + proxyUserInfoBean.getSysNo();
                if (StringUtils.isEmpty(waitsysno)) {
                    Toasty.warning(HeroHistoryActivity.this, "用户编号为空!").show();
                    return;
                }
                if (StringUtils.isEmpty(ageYear)) {
                    Toasty.warning(HeroHistoryActivity.this, "请选择查询日期").show();
                    return;
                }
                // A search always restarts from page 1 in replace mode. The empty-state view is
                // hidden until the response decides whether to show it.
                loadType = 1;
                pageindex = 1;
                rlEmptShow.setVisibility(View.INVISIBLE);
                getSysNo(waitsysno, pageindex + "", ageYear);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, 0, R.drawable.divider_device_list_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is off; only the load-more gesture triggers onLoadMore, and onRefresh
        // does nothing.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new HeroHistorydAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Without a proxy user, onCreate returns here. In that case no first request is made, and
        // the right-hand icon listener and the time-choose listener below are never set.
        ProxyUserInfoBean proxyUserInfoBean = ((SwapSpaceApplication) getApplication()).getProxyUserInfoBean();
        if (proxyUserInfoBean == null) {
            return;
        }
        String waitsysno = proxyUserInfoBean.getSysNo() + "";
        if (StringUtils.isEmpty(waitsysno)) {
            return;
        }
        loadType = 1;
        pageindex = 1;
        // The first load runs before any date is chosen, so DayTime is sent as an empty string.
        getSysNo(waitsysno, pageindex + "", "");
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(HeroHistoryActivity.this, MainProxyServiceActivity.class);
            }
        });
        setTimeSelectListener(this);

    }

    /**
     * Set by the success callback from the size of the last page and checked by onLoadMore before
     * it requests another page.
     */
    boolean isHsaMordeData = true;

    /**
     * 查询历史记录
     */
    @Nullable
    private void getSysNo(String waitsysno, String pageindex, String ageYear) {

        Map<String, String> params = new HashMap<>();
        // Common parameters come first and the request fields after them. The sign is computed
        // over everything already in the map, so it must be put last; a field added after it would
        // not be covered by the signature.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("DayTime", ageYear + "");
        params.put("PageIndex", pageindex);
        params.put("WaiterSysNo", waitsysno);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_HistoryRecord)
                .tag(UrlUtils.API_HistoryRecord)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened.
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: 好汉金榜记录 = " + response.body().toString());
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        // 1001 is the only result code that updates the list; any other code goes
                        // to the message dialog branch.
                        if (code == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String items = jsonObject.getString("Items");
                            if (!StringUtils.isEmpty(items)) {
                                // The server's literal empty array. In replace mode it clears the
                                // list and pushes the empty list to the adapter. In both modes it
                                // marks that there is nothing more to load.
                                if (items.equals("[]")) {
                                    if (loadType == 1) {
                                        mReceivableBeanList.clear();
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mAdapter.addMonitorData(mReceivableBeanList);
                                    }
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    ArrayList<HeroItemBean> mReceivableBean = JSON.parseObject(items, new TypeReference<ArrayList<HeroItemBean>>() {
                                    });
                                    if (mReceivableBean != null && mReceivableBean.size() > 0) {
                                        // A page of 10 or more items is treated as possibly
                                        // followed by another. For example, a page of 9 sets
                                        // isHsaMordeData to false, so the next load-more only
                                        // shows a toast and sends no request.
                                        if (mReceivableBean.size() >= 10) {
                                            isHsaMordeData = true;
                                            swipeToLoadLayout.setLoadingMore(false);
                                        } else {
                                            isHsaMordeData = false;
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }

                                        if (loadType == 1) {
                                            // The qualified name updates the field, not the String
                                            // parameter pageindex that shadows it inside getSysNo.
                                            HeroHistoryActivity.this.pageindex++;
                                            // Replace mode drops the earlier rows before adding
                                            // the new page; append mode, below, keeps them.
                                            if (mReceivableBeanList != null && mReceivableBeanList.size() > 0)
                                                mReceivableBeanList.clear();
                                            swipeToLoadLayout.setLoadingMore(false);
                                            mReceivableBeanList.addAll(mReceivableBean);
                                        } else if (loadType == 2) {
                                            HeroHistoryActivity.this.pageindex++;
                                            mReceivableBeanList.addAll(mReceivableBean);
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }
                                        mAdapter.addMonitorData(mReceivableBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        swipeToLoadLayout.setLoadingMore(false);
                                    } else {
                                        if (loadType == 2)
                                            swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }
                            // Runs after every 1001 response, including one with a missing or
                            // empty Items value. The empty-state view shows whenever the list ends
                            // up with no rows.
                            if (mReceivableBeanList != null && mReceivableBeanList.size() == 0) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            // On a non-1001 code only a dialog is shown, using the server message
                            // or a fallback text. The list, pageindex and loadType are left as
                            // they were.
                            String rsg = resultBean.getMsg();
                            if (!StringUtils.isEmpty(rsg)) {
                                MessageDialog.show(HeroHistoryActivity.this, "温馨提示", rsg + "");
                                return;
                            } else {
                                MessageDialog.show(HeroHistoryActivity.this, "温馨提示", "未知错误，请联系相关人员");
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the wait dialog is closed; the list and the
                        // paging fields keep their values.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the dialog that onSuccess and onError dismiss.
                        WaitDialog.show(HeroHistoryActivity.this, "加载中");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // Leaves for the list screen without extras and finishes this one, so it does not stay on
        // the back stack.
        gotoActivity(this, ProxyHeroListActivity.class, null);
        finish();
    }


    @Override
    public void onLoadMore() {
        // The last page was short or empty, so the swipe indicator is stopped and no request is
        // sent.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            // Append mode keeps the current pageindex and ageYear, so the next page continues the
            // same date query.
            loadType = 2;
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            // Uses the same proxy SysNo as the search icon. It also requires a non-empty phone
            // from the merchant login bean before loading.
            String usernum = application.getProxyUserInfoBean().getSysNo() + "";
            String phone = application.getLoginReturnMerchantBean().getPhone();
            application.getLoginReturnMerchantBean().getStoreType();
            if (StringUtils.isEmpty(usernum)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                Toasty.warning(this, "用户手机号为空!").show();
                return;
            }
            getSysNo(usernum, pageindex + "", ageYear);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Guards against positions outside the backing list before indexing into it.
        if (position < 0 || position >= mReceivableBeanList.size())
            return;
        Bundle bundle = new Bundle();
        HeroItemBean mHeroItemBean = mReceivableBeanList.get(position);
        if (null == mHeroItemBean)
            return;
        // Hands the tapped record to the list screen under the key "heroItemBean", then closes
        // this screen.
        bundle.putParcelable("heroItemBean", mHeroItemBean);
        gotoActivity(this, ProxyHeroListActivity.class, bundle);
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void timeChoose(String starttime, String endtime) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        // Unlike search and load-more, this check uses the store SysNo from the merchant login
        // bean, not the proxy user's SysNo.
        String usernum = application.getLoginReturnMerchantBean().getStoreSysno() + "";
        String phone = application.getLoginReturnMerchantBean().getPhone();
        application.getLoginReturnMerchantBean().getStoreType();
        if (StringUtils.isEmpty(usernum)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "用户手机号为空!").show();
            return;
        }
        // Stores the range, resets to page 1 in replace mode and replaces ageYear. No request is
        // sent here; the next search or load-more uses these values.
        this.starttime = starttime;
        this.endtime = endtime;
        loadType = 1;
        pageindex = 1;
        ageYear = getSysTimeyy_mm_dd();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, it also opens the list screen and finishes, matching
        // backFinish.
        gotoActivity(this, ProxyHeroListActivity.class, null);
        finish();
    }

    @Override
    public void rightMenu() {
    }

}
