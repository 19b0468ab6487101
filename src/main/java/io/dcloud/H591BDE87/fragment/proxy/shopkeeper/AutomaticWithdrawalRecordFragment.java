/*
 * Shows a paged list of withdrawal records, with pull-to-refresh and scroll-to-load-more. initView
 * sets up the list, the adapter and both listeners. initData runs the first load once and picks
 * rewardType from the tabNo argument. onRefresh and the load-more listener both call
 * getCashConvert, differing only in loadType. That method posts a signed JSON request, and its
 * callback either replaces rewardDetailBeanArrayList (loadType 1) or appends to it (loadType 2),
 * advances offset, and switches between the list and the empty-state layout.
 */
package io.dcloud.H591BDE87.fragment.proxy.shopkeeper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.shopkeeper.AutomaticWithdrawalRecordAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.proxy.ProxyUserInfoBean;
import io.dcloud.H591BDE87.bean.proxy.shopkeeper.WithdrawalRecordBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 自动提现记录
 */
public class AutomaticWithdrawalRecordFragment extends BaseLazyFragment implements OnRefreshListener {
    private Unbinder unbinder;
    /**
     * Read from the "tabNo" argument in initView; 0 selects rewardType "1" and any other value
     * selects "2". It is also passed to the adapter.
     */
    private int tabNo = 0;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Sent as beginDate and endDate in every request and covered by the sign; they stay null
     * unless a caller assigns them before a load.
     */
    public String beginDate;
    public String endDate;
    String mState = "1";
    String rewardType = "1";
    /**
     * The one list behind the adapter: it is passed to the adapter's constructor and to each
     * addData call. A refresh clears and refills it, and a load-more appends to it.
     */
    private ArrayList<WithdrawalRecordBean> rewardDetailBeanArrayList = new ArrayList<>();
    private AutomaticWithdrawalRecordAdapter mAdapter = null;
    /**
     * Set just before each request and read in the response callback to choose between replacing
     * the list and appending to it.
     */
    int loadType = 1;//1刷新，2加载更多
    /**
     * Starts at 0, but initData and onRefresh reset it to 1 before requesting. Each non-empty page
     * adds 10, so successive requests send offsets 1, 11, 21. limit is sent as the page size.
     */
    int offset = 0;
    int limit = 10;

    /**
     * No arguments are set here, so tabNo stays 0 and rewardType "1" is used unless arguments are
     * supplied afterwards.
     */
    public static AutomaticWithdrawalRecordFragment newInstance() {
        AutomaticWithdrawalRecordFragment fragment = new AutomaticWithdrawalRecordFragment();
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; binding the annotated fields to this root makes them usable
        // from initView onward.
        mRootView = inflater.inflate(R.layout.fragment_reward_detail, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        // tabNo must be read before the adapter is built, because the adapter receives it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("tabNo")) {
                tabNo = bundle.getInt("tabNo", 0);
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_device_list_1dp));
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        // Turns on the list's built-in load-more handling; the callback later calls loadMoreFinish
        // with a second argument of true or false depending on the page size.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(true, true);
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append, so the callback adds rows instead of replacing
                // them; offset is whatever the last non-empty page left it at.
                loadType = 2;
                getCashConvert(rewardType, limit + "", offset + "");
            }
        });
        swipeTarget.setLayoutManager(mLayoutManager);
        mAdapter = new AutomaticWithdrawalRecordAdapter(getActivity(), rewardDetailBeanArrayList, tabNo);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        ivEmpty.setImageResource(R.mipmap.icon_reward);
        tvTips.setText("暂无提现记录");
    }

    @Override
    protected void initData() {
        // isLoadData makes this first load run only once per fragment instance, even if initData
        // is called again.
        if (!isLoadData) {
            isLoadData = true;
            if (tabNo == 0) {
                rewardType = "1";
            } else {
                rewardType = "2";
            }
            loadType = 1;
            // Resetting offset to 1 with loadType 1 makes the callback clear the list before
            // adding the first page.
            offset = 1;
            getCashConvert(rewardType, limit + "", offset + "");
        }
    }

    @Override
    public void onRefresh() {
        // Same request as initData, so a pull replaces the whole list with the first page again.
        loadType = 1;
        offset = 1;
        getCashConvert(rewardType, limit + "", offset + "");
    }


    /**
     * 获取记录
     */
    private void getCashConvert(String type, String limit, String offset) {
        // Dereferences getActivity(), so the fragment must be attached when a load starts.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        Map<String, String> params = new HashMap<>();
        ProxyUserInfoBean userBean = swapSpaceApplication.getProxyUserInfoBean();//登录实体
        // Without a logged-in proxy user, userId is left out of both the body and the sign.
        if (userBean != null) {
            params.put("userId", userBean.getSysNo() + "");
        }
        params.put("rewardType", type);
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("beginDate", beginDate);//开始日期
        params.put("endDate", endDate);//结束日期
        // The sign is computed over every parameter added so far and then added itself, so a
        // parameter put after this line would not be covered by it.
        String sign = ApiSign.getSign(params, "3721zhkj");
        params.put("sign", sign);
        // The whole map, sign included, is sent as a JSON body rather than as form fields.
        String json = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8"); //数据类型为json格式，
        RequestBody body = RequestBody.create(mediaType, json); //json为String类型的json数据
        OkGo.<String>post(UrlUtils.api_cashConvert)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Both the refresh and load-more indicators are stopped before any check,
                        // so an early return leaves neither spinner running.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // The emptiness check runs before the body is parsed, so an empty body is
                        // handled by that check rather than by the parser.
                        String res_mess = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(getActivity(), "温馨提示", res_mess);
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String res_code = netJavaApi3.getStatus();
                        // Only "OK" and "ERROR" are handled; with any other status the list stays
                        // as it was once the indicators stop.
                        if (res_code.equals("OK")) {
                            String res_rows = netJavaApi3.getRows();
                            // An empty or "[]" rows string means no data. A refresh shows the
                            // empty-state layout and hides the list, while a load-more only marks
                            // that no pages remain.
                            if (StringUtils.isEmpty(res_rows) || res_rows.equals("[]")) {
                                if (loadType == 1) {
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                    rewardDetailBeanArrayList.clear();
                                    mAdapter.addData(rewardDetailBeanArrayList);
                                    mAdapter.notifyDataSetChanged();
                                } else if (loadType == 2) {
                                    swipeTarget.loadMoreFinish(false, false);
                                }
                            } else {
                                List<WithdrawalRecordBean> rows = JSON.parseObject(res_rows, new TypeReference<List<WithdrawalRecordBean>>() {
                                });
                                if (rows != null && rows.size() > 0) {
                                    // Offset grows by a fixed 10 for each non-empty page, whatever
                                    // rows.size() or limit is; for example, 1 becomes 11 after the
                                    // first page.
                                    AutomaticWithdrawalRecordFragment.this.offset = AutomaticWithdrawalRecordFragment.this.offset + 10;
                                    if (loadType == 1) {
                                        rlEmptShow.setVisibility(View.GONE);
                                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                                        // Clearing before addAll makes a refresh replace the old
                                        // records rather than add to them.
                                        if (rewardDetailBeanArrayList != null && rewardDetailBeanArrayList.size() > 0) {
                                            rewardDetailBeanArrayList.clear();
                                        }
                                        rewardDetailBeanArrayList.addAll(rows);
                                    } else if (loadType == 2) {
                                        rewardDetailBeanArrayList.addAll(rows);
                                    }
                                    mAdapter.addData(rewardDetailBeanArrayList);
                                    mAdapter.notifyDataSetChanged();
                                    // A page of 10 or more rows, the page size, keeps load-more
                                    // enabled; a shorter page, such as 7 rows, ends it.
                                    if (rows.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                } else {
                                    // Reached when rows parses to null or to an empty list, and
                                    // handled like the "[]" case.
                                    if (loadType == 1) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeToLoadLayout.setVisibility(View.GONE);
                                        rewardDetailBeanArrayList.clear();
                                        mAdapter.addData(rewardDetailBeanArrayList);
                                        mAdapter.notifyDataSetChanged();
                                    } else if (loadType == 2) {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                }
                            }
                        } else if (res_code.equals("ERROR")) {
                            // The server's message replaces the default text only when it is
                            // non-empty.
                            String res_msg = netJavaApi3.getMessage();
                            if (!StringUtils.isEmpty(res_msg)) {
                                res_mess = res_msg;
                            }
                            MessageDialog.show(getActivity(), "", "\n" + res_mess);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure leaves the list and offset unchanged, so the next pull
                        // or scroll asks for the same page again.
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(getActivity(), "网络提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // This wait dialog is dismissed in onSuccess and onError, not in onFinish.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }
}
