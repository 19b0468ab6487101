/*
 * Shows a paged list of an agent's history records, which are fetched from a signed gateway POST,
 * in a swipe-to-load list. onCreate wires up the date picker, the search button and the list, then
 * loads page 1 with no date filter. Search reloads page 1 for the picked day, and load-more asks
 * for the next page with that same day. getSysNo builds and sends each request, and its success
 * callback uses the shared fields loadType, pageindex and isHsaMordeData to decide whether rows
 * replace or extend mReceivableBeanList and whether another page may be requested. Tapping a row
 * opens ProxyHeroListActivity with that item, and both back paths also lead there.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.HeroHistorydAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.HeroItemBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 历史战绩
 */
public class HeroHistoryActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose{
    private String TAG = this.getClass().getName();
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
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
    /**
     * Created in onCreate and fed the whole backing list through addMonitorData after each
     * response that changes it.
     */
    HeroHistorydAdapter mAdapter = null;
    /**
     * Rows behind the list; onItemClick reads from it by adapter position, so it must hold exactly
     * what the adapter was last given.
     */
    ArrayList<HeroItemBean> mReceivableBeanList = new ArrayList<>();
    /**
     * The success callback reads this to choose between clearing the list before adding (1) or
     * appending (2).
     */
    int loadType = 1;//1:刷新 2:加载更多
    /**
     * Next page to request: reset to 1 before a fresh load and raised by one after each non-empty
     * page. For example, page 1 returns 10 rows, this becomes 2, and the next load-more asks for
     * page 2.
     */
    int pageindex = 1;
    /**
     * Sent as the request's size; the full-page check in the success callback compares against the
     * literal 10, which matches this value.
     */
    int loadLimit = 10;//每次加载的数据条数 10条
    private String starttime = "";
    private String endtime = "";
    /**
     * Becomes false when a page comes back as "[]" or with fewer than 10 rows, and onLoadMore then
     * refuses to request further pages.
     */
    boolean isHsaMordeData = true;

    @Override
    public void rightMenu() {
    }

    /**
     * Picked day as yyyy-MM-dd text, or empty until the picker has been used; search demands it,
     * and load-more sends it as the day filter.
     */
    String ageYear = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero_history);
        // Must come before the lines below, which all use the bound view fields.
        ButterKnife.bind(this);
        showIvMenu(true, true, "历史战绩");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        AppManager.getAppManager().addActivity(this);
        // The picker opens on today and allows dates from the 1900 start up to now, because
        // endDate is left at the current time.
        tvChooseTime.setOnClickListener((v)->{
               Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(1900,1,1);//起始时间
                TimePickerView pvTime = new TimePickerBuilder(HeroHistoryActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String formatD = simpleDateFormat.format(date.getTime());
                        // Picking a day only stores and shows it; no request is made until the
                        // search icon is tapped.
                        ageYear = formatD;
                        tvChooseTime.setText(ageYear);
                    }
                }).setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(true)
                        .build();
                pvTime.show();

        });

        ivBeanSearch.setOnClickListener((v) -> {
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            ProxyUserInfoBean proxyUserInfoBean = application.getProxyUserInfoBean();
            if (proxyUserInfoBean == null) {
                Toasty.warning(HeroHistoryActivity.this, "用户编号为空!").show();
                return;
            }
            // Concatenating with "" turns the number into text and never yields null.
            String storeId = "" + proxyUserInfoBean.getSysNo();
            if (StringUtils.isEmpty(storeId)) {
                Toasty.warning(HeroHistoryActivity.this, "用户编号为空!").show();
                return;
            }
            if(StringUtils.isEmpty(ageYear)){
                Toasty.warning(HeroHistoryActivity.this, "请选择查询日期").show();
                return;
            }

            // Page 1 in replace mode, so the response replaces the rows from any earlier query
            // instead of being appended to them.
            loadType = 1;
            pageindex = 1;
            // Hidden while the request runs; the success callback shows it again if the list ends
            // up empty.
            rlEmptShow.setVisibility(View.INVISIBLE);
            getSysNo(storeId, ageYear);

        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_10));
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        // Pull-to-refresh is off (onRefresh is empty), so new pages only come from load-more at
        // the bottom.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        // Row taps arrive in onItemClick.
        swipeTarget.setSwipeItemClickListener(this); //此Item相应事件和侧滑菜单事件不冲突
        mAdapter = new HeroHistorydAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The first load quietly skips the request when there is no proxy user, unlike the search
        // button, which shows a toast.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) (getApplication());

        ProxyUserInfoBean loginReturnMerchantBean = swapSpaceApplication.getProxyUserInfoBean();
        if (loginReturnMerchantBean == null) {
            return;
        }
        String storeId = "" + loginReturnMerchantBean.getSysNo();
        if (StringUtils.isEmpty(storeId)) {
            return;
        }

        loadType = 1;
        pageindex = 1;
        getSysNo(storeId, "");//首次加载，不限定日期

        // Because these run after the early returns above, a missing user leaves the right-hand
        // button and the time-choose callback unset.
        getibRight().setOnClickListener((v)->gotoActivity(HeroHistoryActivity.this, MainProxyServiceActivity.class));
        this.setTimeSelectListener(HeroHistoryActivity.this);
    }

    /**
     * 查询代理的历史战绩
     * @param waiterSysno 代理编号
     * @param dayTime 查询日期，为空时不传
     */
    private void getSysNo(String waiterSysno, String dayTime) {
        // The body has the shape {data:{waiterSysNo, dayTime?}, page, size, sign}; dayTime is left
        // out entirely when empty, which means no day filter.
        Map<String, Object> map = new HashMap<>();
        JSONObject hashMap = new JSONObject();
        hashMap.put("waiterSysNo", waiterSysno);
        if (!TextUtils.isEmpty(dayTime)) {
            hashMap.put("dayTime", dayTime);
        }
        map.put("data", hashMap);
        map.put("page", pageindex);
        map.put("size", loadLimit);
        // The signature covers every entry in map at this point, so sign itself is not part of its
        // input, and any field added after this line would go unsigned.
        String sign = ApiSignGateway.getSignAll(map, this, 1, OkGo.getAuthorizationAccessToken());
        map.put("sign", sign);
        String getHistoryRecord = UrlUtils.getHistoryRecord;

        OkGo.<String>post(getHistoryRecord, true, true, this)
                .tag(getHistoryRecord)
                .upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                // The envelope carries the rows in data as a JSON array held in a string, which is
                // parsed again below.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(json, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String data = gatewayReturnBean.getData();
                String status = gatewayReturnBean.getStatus();
                //99204 表示登录失效，提示重新登录
                if (code == 99204) {
                    MessageDialog.show(HeroHistoryActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        // Clears the login flag, closes every open activity, then opens the login
                        // screen, so the user cannot return here without logging in again.
                        SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(HeroHistoryActivity.this, LoginNewActivity.class));
                    });
                    return;
                }

                // Only status "OK" is treated as data; any other status shows the server message
                // instead.
                if (status.equals("OK")) {
                    if (!TextUtils.isEmpty(data)) {
                        // A literal "[]" means no rows. In replace mode the list is emptied so old
                        // results disappear, and in either mode no further pages are offered.
                        if (data.equals("[]")) {
                            if (loadType == 1) {
                                mReceivableBeanList.clear();
                                swipeToLoadLayout.setLoadingMore(false);
                                mAdapter.addMonitorData(mReceivableBeanList);
                            }
                            isHsaMordeData = false; //没有更多数据
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                        ArrayList<HeroItemBean> walletRec = JSON.parseObject(data, new TypeReference<ArrayList<HeroItemBean>>() {
                        });

                        if (walletRec != null && walletRec.size() > 0) {
                            // A full page of 10 means another page may exist, while fewer means
                            // this was the last. For example, 7 rows sets the flag false, so the
                            // next load-more only shows a toast.
                            if (walletRec.size() >= 10) {
                                isHsaMordeData = true;
                                swipeToLoadLayout.setLoadingMore(false);
                            } else {
                                isHsaMordeData = false; //如果加载不满10条 就为false 就不可以加载
                                swipeToLoadLayout.setLoadingMore(false); //数据不满10条 设置false
                            }

                            // Replace mode clears the old rows first; pageindex goes from 1 to 2,
                            // so the following load-more continues from page 2.
                            if (loadType == 1) {
                                pageindex++; //刷新条数 分页就加1
                                if (mReceivableBeanList != null && mReceivableBeanList.size() > 0)
                                    mReceivableBeanList.clear();
                                swipeToLoadLayout.setLoadingMore(false);
                                mReceivableBeanList.addAll(walletRec);
                            } else if (loadType == 2) {
                                pageindex++;
                                mReceivableBeanList.addAll(walletRec);
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            // The adapter receives the same list object every time, followed by a
                            // full refresh.
                            mAdapter.addMonitorData(mReceivableBeanList);
                            mAdapter.notifyDataSetChanged();//更新数据
                            swipeToLoadLayout.setLoadingMore(false);
                        } else {
                            if (loadType == 2)
                                swipeToLoadLayout.setLoadingMore(false);
                        }
                        }
                    }

                    // The empty view follows the final list size, including when data was an empty
                    // string and the list was left as it was.
                    if (mReceivableBeanList != null && mReceivableBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptShow.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Any status other than OK stops the load-more spinner and shows the server
                    // message, or a generic text when there is none.
                    swipeToLoadLayout.setLoadingMore(false);
                    if (!StringUtils.isEmpty(message)) {
                        MessageDialog.show(HeroHistoryActivity.this, "", "" + message);
                    } else {
                        MessageDialog.show(HeroHistoryActivity.this, "", "未知错误，请联系相关人员");
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Load-more appends using the current pageindex and ageYear, so it continues with the day last
     * picked, or unfiltered when none was picked.
     */
    @Override
    public void onLoadMore() {
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            loadType = 2;
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            String storeId = "" + application.getProxyUserInfoBean().getSysNo();
            application.getLoginReturnMerchantBean().getPhone();
            application.getLoginReturnMerchantBean().getStoreType();
            if (StringUtils.isEmpty(storeId)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            getSysNo(storeId, ageYear);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores positions outside the backing list, such as one left over after a reload emptied
        // it.
        if (position < 0 || position >= mReceivableBeanList.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        HeroItemBean userOnLineData = mReceivableBeanList.get(position);
        if(userOnLineData !=null){
            bundle.putParcelable("heroItemBean", userOnLineData);
            gotoActivity(HeroHistoryActivity.this, ProxyHeroListActivity.class,bundle);
            // This screen is finished after navigating, so it does not stay on the back stack.
            finish();
        }

    }

    /**
     * Checks the merchant bean's store number and phone, stores the range, resets paging to page 1
     * in replace mode, and sets ageYear to the value of getSysTimeyy_mm_dd; it makes no request
     * itself, and the next search or load-more uses the new ageYear.
     */
    @Override
    public void timeChoose(String starttime, String endtime) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();

        String storeId = "" + application.getLoginReturnMerchantBean().getStoreSysno();
        String phone = application.getLoginReturnMerchantBean().getPhone();
        application.getLoginReturnMerchantBean().getStoreType();
        if (StringUtils.isEmpty(storeId)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.warning(this, "用户手机号为空!").show();
            return;
        }
        this.starttime = starttime;
        this.endtime = endtime;
        loadType = 1;
        pageindex = 1;
        ageYear = getSysTimeyy_mm_dd();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * Title-bar back and system back both open ProxyHeroListActivity with no extras and finish
     * this screen.
     */
    @Override
    public void backFinish() {
        gotoActivity(this, ProxyHeroListActivity.class,null);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoActivity(this, ProxyHeroListActivity.class,null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
