/*
 * Shows a paged list of daily reports fetched by POST from UrlUtils.api_reportList. reportList
 * builds a signed JSON body holding limit and offset. Its callback then replaces the list when
 * loadType is 1 (first load or pull-to-refresh) or appends to it when loadType is 2 (load-more).
 * The page counter offset grows only after a full page of 10 comes back, and each request sends
 * its start as offset * limit + 1. Tapping a row's button opens SignBackNewActivity with that
 * report's id, but a second tap within TIME_INTERVAL is ignored.
 */
package io.dcloud.H591BDE87.ui.tools.proxy.shopkeeper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.shopkeeper.DailyRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.DailyRecordBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class DailyRecordActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener,
        DailyRecordAdapter.ButtonInterface {
    /**
     * Minimum gap in milliseconds between two accepted row-button taps.
     */
    public static final long TIME_INTERVAL = 2000L;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Created in initView. It gets the whole dailyRecordBeanArrayList after every successful
     * response.
     */
    DailyRecordAdapter mAdapter = null;
    private List<DailyRecordBean> dailyRecordBeanArrayList = new ArrayList<>();
    /**
     * Page size sent to the server.
     */
    int limit = 10;
    /**
     * Number of full pages loaded so far. Reset to 0 on refresh and incremented in onSuccess.
     */
    int offset = 0;
    int loadType = 1;//1刷新 2 加载
    /**
     * Time of the last accepted row-button tap; 0 lets the first tap through.
     */
    private long mLastClickTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_daily_record);
        ButterKnife.bind(DailyRecordActivity.this);
        showIvMenu(true, false, "日报记录");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initView();
    }


    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // The decoration reads the orientation before setOrientation(VERTICAL) below. That
        // matches, because a LinearLayoutManager built with only a context is already vertical.
        MyDividerItemDecoration2 mDividerItemDecoration = new MyDividerItemDecoration2(this, mLinearLayoutManager.getOrientation(), false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeTarget.addItemDecoration(mDividerItemDecoration);
        swipeTarget.useDefaultLoadMore();
        // Marks the list as non-empty with more to load, so load-more can fire before the first
        // response arrives.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadType = 2;
                // Example: after one full page of 10, offset is 1, so this sends limit "10" and
                // offset "11".
                reportList(limit + "", offset * limit + 1 + "");
            }
        });
        mAdapter = new DailyRecordAdapter(DailyRecordActivity.this, dailyRecordBeanArrayList);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setButtonSetOnclick(this);
        ivEmpty.setImageResource(R.mipmap.icon_daily);
        tvTips.setText("您还未提交过日报");

        // First load follows the refresh path, sending offset "1" (0 * 10 + 1).
        loadType = 1;
        offset = 0;
        reportList(limit + "", offset * limit + 1 + "");
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging, and the callback then replaces the list instead of
        // appending.
        loadType = 1;
        offset = 0;
        reportList(limit + "", offset * limit + 1 + "");
    }

    @Override
    public void onButtonOnClick(int position) {
        // Example: a tap at 1500 ms after an accepted tap at 0 fails 1500 > 2000 and is dropped. A
        // tap at 2500 ms passes and becomes the new mLastClickTime.
        long nowTime = System.currentTimeMillis();
        //点击时间差小于规定时间做无效处理
        if (nowTime - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = nowTime;
            if (dailyRecordBeanArrayList != null && dailyRecordBeanArrayList.size() > 0) {
                // The report id is sent as a string under the key "id".
                int reportId = dailyRecordBeanArrayList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + reportId);
                gotoActivity(DailyRecordActivity.this, SignBackNewActivity.class, bundle);
            }
        }
    }

    /**
     * Both arguments are already formatted strings, e.g. "10" and "11". The response handlers
     * depend on the loadType and offset fields as they stand when the reply arrives.
     */
    private void reportList(String limit1, String offset2) {
        final Map<String, String> map = new HashMap<>();
        ProxyUserInfoBean bean = ((SwapSpaceApplication) getApplicationContext()).getProxyUserInfoBean();
        if (bean != null) {
            // userId comes from the application's proxy user bean and is left out if that bean is
            // null.
            map.put("userId", bean.getSysNo() + "");
            map.put("storeId", bean.getStoreSysNo() + "");
        }

        // This overwrites any storeId taken from the bean, so getProxyStoreId() always decides the
        // value sent.
        map.put("storeId", getProxyStoreId());
        map.put("limit", limit1);
        map.put("offset", offset2);
        // The signature is computed over every parameter put so far, then added to the map. Any
        // parameter added after this line would be outside the signature.
        String sign = ApiSign.getSign(map, "YOUR_API_SIGN_KEY");
        map.put("sign", sign);
        String putStr = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), putStr);

        PostRequest getCartCountRequest = (PostRequest) OkGo.<String>post(UrlUtils.api_reportList).upRequestBody(body);
        getCartCountRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                // An empty body shows a notice and stops here, before any parsing.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(DailyRecordActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String apiStatus = netJavaApi3.getStatus();
                // Only "OK" and "ERROR" are handled; any other status leaves the list and paging
                // unchanged.
                if (apiStatus.equals("OK")) {
                    String rows = netJavaApi3.getRows();
                    // An empty rows string and the literal "[]" both take the no-data branch
                    // below.
                    if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                        List<DailyRecordBean> netDateZhutis = JSON.parseObject(rows, new TypeReference<List<DailyRecordBean>>() {
                        });
                        if (netDateZhutis != null && netDateZhutis.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            // A refresh replaces the whole list; a load-more adds the new page to
                            // the end.
                            if (loadType == 1) {
                                if (dailyRecordBeanArrayList != null && dailyRecordBeanArrayList.size() > 0) {
                                    dailyRecordBeanArrayList.clear();
                                }
                                dailyRecordBeanArrayList.addAll(netDateZhutis);

                            } else if (loadType == 2) {
                                dailyRecordBeanArrayList.addAll(netDateZhutis);
                            }
                            // The adapter always receives the full accumulated list, not just the
                            // new page.
                            mAdapter.addData(dailyRecordBeanArrayList);
                            mAdapter.notifyDataSetChanged();
                            // A page of 10 or more counts as full, so offset moves to the next
                            // page and load-more stays on. Example: 7 rows leave offset as it is
                            // and turn load-more off.
                            if (netDateZhutis.size() >= 10) {
                                offset++;
                                swipeTarget.loadMoreFinish(false, true);
                            } else {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // A parsed but empty page on refresh shows the empty view and clears
                            // the list. On load-more it only marks that there is nothing more.
                            if (loadType == 1) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                                dailyRecordBeanArrayList.clear();
                                mAdapter.addData(dailyRecordBeanArrayList);
                                mAdapter.notifyDataSetChanged();
                            } else if (loadType == 2) {
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        // Same handling as an empty parsed page, used when rows is empty or "[]".
                        if (loadType == 1) {
                            rlEmptShow.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                            dailyRecordBeanArrayList.clear();
                            mAdapter.addData(dailyRecordBeanArrayList);
                            mAdapter.notifyDataSetChanged();

                        } else if (loadType == 2) {
                            swipeTarget.loadMoreFinish(false, false);
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                } else if (apiStatus.equals("ERROR")) {
                    // The server's message is shown in a dialog. The list and paging stay as they
                    // were.
                    final String rows = netJavaApi3.getMessage();
                    MessageDialog.show(DailyRecordActivity.this, "", "\n" + rows, "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 点击之后关闭弹窗
                            dialog.dismiss();
                        }
                    });

                }


            }

            @Override
            public void onError(Response<String> response) {
                // On a network error, the wait dialog and the refresh and load-more indicators are
                // reset.
                WaitDialog.dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // After a failed load-more, more pages are still marked available, so the user can
                // try again; offset is unchanged.
                if (loadType == 2) {
                    swipeTarget.loadMoreFinish(false, true);
                }
                MessageDialog.show(DailyRecordActivity.this, "", "\n网络不佳", "知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击之后关闭弹窗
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
                // The wait dialog shown here is dismissed in onSuccess or onError.
                WaitDialog.show(DailyRecordActivity.this, "加载中");
            }
        });

    }


    /**
     * Load-more is driven by the SwipeMenuRecyclerView listener set in initView; this interface
     * method has no body.
     */
    @Override
    public void loadMoreData() {


    }

    /**
     * These header callbacks from the base activity have no behavior on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }
}
