/*
 * Shows a paged list of withdrawal records for the retail account id passed in the launching
 * intent's extras. onCreate wires up the list, the adapter, pull-down refresh and load-more, then
 * calls onRefresh. onRefresh sets loadType and page to 1 before calling queryWithdrawList, while
 * the load-more listener sets loadType to 2 and requests the current page. The response handler
 * reads loadType to decide whether to replace or append rows in the shared
 * retailWithdrawalItemBeanList, advances page only after a full page, redraws the adapter and
 * switches between the list and the empty view.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.retail.RetailWithdrawalAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.retail.RetailWithdrawalItemBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//提现明细
public class RetailWithdrawalDetailActivity extends NormalActivity implements OnRefreshListener {
    /**
     * 配速
     */
    private ImageView ivSpeed;

    /**
     * 刷新按钮
     */
    private ImageView ivRefresh;

    /**
     * 下拉刷新控件
     */
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * 列表控件
     */
    private SwipeMenuRecyclerView swipeTarget;
    /**
     * 当前adapter引用
     */
    private RetailWithdrawalAdapter retailWithdrawalAdapter;

    /**
     * 空数据显示
     */
    private ImageView iv_empty;

    /**
     * 提示语
     */
    private TextView tv_tips;

    /**
     * 提现详情列表
     */
    private List<RetailWithdrawalItemBean> retailWithdrawalItemBeanList = new ArrayList<>();

    /**
     * 加载类型（1刷新；2加载更多）
     */
    private int loadType = 1;

    /**
     * 页码
     */
    private int page = 1;

    /**
     * 页面条数
     */
    private int size = 10;

    /**
     * 零售账号id
     */
    private String xlsAccountId;

    /**
     * 展示空数据的控件
     */
    private RelativeLayout rlEmptShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_withdrawal_detail);
        // No field here carries a binding annotation; every view of this screen is looked up by
        // hand in initView.
        ButterKnife.bind(this);


        showIvMenu(true, false, "提现明细", R.color.color_78D992);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_78D992);

        // The account id is optional in the extras; without it xlsAccountId stays null and is put
        // into the request data as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("xlsAccountId")) {
            xlsAccountId = extras.getString("xlsAccountId");
        }
        //初始化控件
        initView();

        // initView must already have run, because swipeTarget and swipeToLoadLayout are used from
        // here on.
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));// 布局

        // The adapter is given the same list object that the response handler changes, so rows
        // must be changed in place with clear and addAll, not by assigning a new list, for
        // notifyDataSetChanged to show them.
        retailWithdrawalAdapter = new RetailWithdrawalAdapter(this, retailWithdrawalItemBeanList);
        swipeTarget.setAdapter(retailWithdrawalAdapter);


        // A pull-down gesture calls this activity's onRefresh, which restarts from page 1.
        swipeToLoadLayout.setOnRefreshListener(this);//刷新控件

        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This marks the request as an append without resetting page, so it fetches
                // whatever page the last full response moved on to; for example, after a refresh
                // that returned 10 rows, page is 2 and this asks for page 2.
                loadType = 2;
                queryWithdrawList(page, size);
            }
        });

        // The first load takes the same reset path as a pull-down refresh.
        onRefresh();//开始刷新
    }


    /**
     * 初始化控件
     */
    private void initView() {
        ivSpeed = findViewById(R.id.ivSpeed);
        ivRefresh = findViewById(R.id.ivRefresh);
        swipeTarget = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        iv_empty = findViewById(R.id.iv_empty);
        tv_tips = findViewById(R.id.tv_tips);
        rlEmptShow = findViewById(R.id.rl_empt_show);
    }


    /**
     * 查询提现明细列表
     *
     * @param page 页码
     * @param size 每页条数
     */
    private void queryWithdrawList(int page, int size) {
        // Paging values go at the top level as strings, and the account id sits nested under data;
        // the signature is computed over the map before the sign key is added, so sign itself is
        // not part of what is signed.
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("xlsAccountId", xlsAccountId);
        map.put("page", page + "");
        map.put("size", size + "");
        map.put("data", data);
        String signAll = ApiSignGateway.getSignAll(map, this, 1, "", true);
        map.put("sign", signAll);

        // The same signed map is serialized to JSON and sent as the request body.
        String jsonObject = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject);

        OkGo.<String>post(UrlUtils.API_withdrawList, true, true, this)//
                .tag(UrlUtils.api_readAddOne)//
                .paramsObject(map)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog is shown for both refresh and load-more requests; it
                        // is dismissed in onSuccess and in onError.
                        showProgressDialog();


                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //下载刷新完毕 ，隐藏进度条
                        swipeToLoadLayout.setRefreshing(false);
                        // The refresh spinner and the progress dialog are both cleared before any
                        // early return, so an empty body still leaves the screen idle.
                        dismissProgressDialog();
                        // With an empty body the list, page and loadType are left unchanged, and
                        // only a dialog is shown.
                        if (StringUtils.isEmpty(response.body())) {//
                            MessageDialog.show(RetailWithdrawalDetailActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        // The gateway envelope carries status, message and a data string that
                        // holds the actual payload as JSON text.
                        GatewayReturnBean gatewayReturnBean =
                                JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = gatewayReturnBean.getData();
                        String message = gatewayReturnBean.getMessage();
                        String status = gatewayReturnBean.getStatus();
                        // Rows are processed only when status is "OK".
                        if ("OK".equals(status)) {
                            if (!StringUtils.isEmpty(data)) {
                                // A literal "{}" is handled the same way as missing data and goes
                                // to the branch that clears the list on refresh.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    // The data string is parsed as a JSON array of withdrawal
                                    // items.
                                    List<RetailWithdrawalItemBean> temp = JSON.parseObject(data, new TypeReference<List<RetailWithdrawalItemBean>>() {
                                    });

                                    if (temp != null && temp.size() > 0) {
                                        if (temp != null && temp.size() > 0) {
                                            // A refresh replaces the list contents and a load-more
                                            // appends to them, which keeps the row order the same
                                            // as the page order.
                                            if (loadType == 1) {
                                                if (retailWithdrawalItemBeanList != null && retailWithdrawalItemBeanList.size() > 0) {
                                                    retailWithdrawalItemBeanList.clear();
                                                }
                                                retailWithdrawalItemBeanList.addAll(temp);
                                            } else if (loadType == 2) {
                                                retailWithdrawalItemBeanList.addAll(temp);
                                            }

                                            // A full page of 10 (equal to size) means more rows
                                            // may exist, so page is incremented and load-more
                                            // stays enabled; for example, 10 rows on page 1 make
                                            // page 2, while 7 rows leave page as it is and turn
                                            // load-more off.
                                            if (temp.size() >= 10) {//判断条数是否达到十条，达到则加载更多可用
                                                // The field is named through the outer instance
                                                // because the method parameter page shadows it.
                                                RetailWithdrawalDetailActivity.this.page = RetailWithdrawalDetailActivity.this.page + 1;
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, true);
                                                }
                                            } else {//小于10条，标记不可用
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            }

                                            /**刷新列表*/
                                            retailWithdrawalAdapter.notifyDataSetChanged();

                                        } else {

                                            if (loadType == 2) {
                                                if (swipeTarget != null) {
                                                    swipeTarget.loadMoreFinish(false, false);
                                                }
                                            }
                                        }
                                    } else {
                                        // An empty array on refresh clears old rows and finishes
                                        // with the data-empty flag set; on load-more only the
                                        // loading state is finished.
                                        if (loadType == 1) {
                                            if (retailWithdrawalItemBeanList != null && retailWithdrawalItemBeanList.size() > 0) {
                                                retailWithdrawalItemBeanList.clear();
                                            }

                                            swipeTarget.loadMoreFinish(true, true);

                                        } else {
                                            swipeTarget.loadMoreFinish(false, true);
                                        }

                                        /**刷新列表*/
                                        retailWithdrawalAdapter.notifyDataSetChanged();

                                    }
                                } else {


                                    // Missing or "{}" data is handled the same way as an empty
                                    // array: a refresh clears the list, and a load-more just
                                    // finishes.
                                    if (loadType == 1) {
                                        if (retailWithdrawalItemBeanList != null && retailWithdrawalItemBeanList.size() > 0) {
                                            retailWithdrawalItemBeanList.clear();
                                        }

                                        swipeTarget.loadMoreFinish(true, true);

                                    } else {
                                        swipeTarget.loadMoreFinish(false, true);
                                    }

                                    /**刷新列表*/
                                    retailWithdrawalAdapter.notifyDataSetChanged();


                                }

                                //根据列表是否为空切换列表和空数据显示
                                if (retailWithdrawalItemBeanList != null && retailWithdrawalItemBeanList.size() > 0) {
                                    // Visibility is decided from the list after the update, so a
                                    // load-more that adds nothing still shows the earlier rows.
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.VISIBLE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (swipeTarget != null) {
                                        swipeTarget.setVisibility(View.GONE);
                                    }
                                    if (rlEmptShow != null) {
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // When status is "OK" but data is empty, the server message is
                                // shown, or a fixed fallback text if there is none.
                                String content = "";
                                if (!StringUtils.isEmpty(message)) {
                                    content = message;
                                } else {
                                    content = "后台异常，未返回任何数据，\n请联系相关人员！";
                                }
                                MessageDialog.show(RetailWithdrawalDetailActivity.this, "", "\n" + content);
                            }
                        } else {
                            StringUtils.isEmpty(message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //下载刷新完毕 ，隐藏进度条
                        swipeToLoadLayout.setRefreshing(false);
                        // On error only the spinner and the dialog are cleared; the list and page
                        // stay as they were, so a failed load-more asks for the same page next
                        // time.
                        dismissProgressDialog();


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                });
    }


    @Override
    public void backFinish() {
        // The back action only closes this screen.
        finish();
    }

    @Override
    public void rightMenu() {

    }


    @Override
    public void onRefresh() {
        // loadType is set to 1 before the query, so the response replaces the list instead of
        // appending to it.
        loadType = 1;
        page = 1;
        queryWithdrawList(page, size);
    }

    /**
     * This screen has no cancel, save or main-screen action, so these callbacks are left empty.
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
