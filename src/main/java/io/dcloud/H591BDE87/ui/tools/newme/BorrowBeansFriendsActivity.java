/*
 * Shows the customer's bean-borrowing friends as a paged, pull-to-refresh list, in the same way as
 * the account-message screen. onCreate and onRefresh load the first page (loadType 1), and
 * loadMoreData loads the next one (loadType 2). Each passes the shared limit and offset to
 * getBorrowBeanList, which posts a signed request and, on "OK", replaces or appends rows, advances
 * offset and toggles the empty layout. Unlike the message screen, onRefresh does not clear the
 * shown rows first; the old rows are replaced only when the refreshed reply contains rows.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.newme.BorrowBeansFriendsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.BorrowBeansFriendsBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//借豆好友
public class BorrowBeansFriendsActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener {
    private String TAG = getClass().getName();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    BorrowBeansFriendsAdapter mAdapter;
    /**
     * Page size and last-page threshold; onRefresh and loadMoreData both reset it to 10 before
     * requesting.
     */
    int limit = 10;
    /**
     * Starts at 1 and grows by limit after each non-empty reply: 1, 11, 21.
     */
    int offset = 1;
    /**
     * Read in the reply handler: 1 replaces the shown rows and 2 appends to them.
     */
    int loadType = 1;
    boolean isHasData = false;
    List<BorrowBeansFriendsBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Rows gathered over all pages so far, and the list the adapter shows after each reply.
     */
    ArrayList<BorrowBeansFriendsBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_beans_friends);
        ButterKnife.bind(this);

        showIvMenu(true, false, "看借豆好友", true, this);

        // When no user is stored, nothing is requested and the list stays empty.
        UserMessAgeBean userMessAgeBeanSaveValid = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBeanSaveValid != null) {

            loadType = 1;
            limit = 10;
            offset = 1;

            // A null customer code becomes the text "null", which still passes the emptiness check
            // below.
            String customerCodeDefault = "" + userMessAgeBeanSaveValid.getCustomerCode();

            if (!StringUtils.isEmpty(customerCodeDefault)) {
                getBorrowBeanList(customerCodeDefault, "" + limit, "" + offset);
            }
        }

        initView();

        // Paging runs through loadMoreData instead of the swipe layout's own load-more.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);


    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }


    /**
     * Builds the divided vertical list and the adapter over the initial empty rows, adds
     * scroll-based load-more, and sets the "no friends" picture and text.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManagerDefault = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManagerDefault);
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, linearLayoutManagerDefault.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);

        // 空布局的时候，要给提示
        mAdapter = new BorrowBeansFriendsAdapter(this, rowsBeanList, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);

        // 设置加载 更多监听
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        ivEmpty.setImageResource(R.mipmap.empty_default_no_friend);
        tvTips.setText("还没有好友");
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    /**
     * 加载借豆好友列表
     */

    private void getBorrowBeanList(String customerCode, String limitValue, String offsetValue) {

        // The sign is computed before "sign" is put, so it covers only the three request fields;
        // the signed map is then sent as params and as a JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", customerCode);
        map.put("limit", limitValue);
        map.put("offset", offsetValue);

        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        String jsonStr = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonStr);

        PostRequest request = OkGo.<String>post(UrlUtils.API_CUSCONVERBEANITEM_GETBORROWBEANLIST).params(map);
        request.upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Indicators and the wait dialog end before the status is checked, so they stop on
                // every reply.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                WaitDialog.dismiss();

                BorrowBeansFriendsBean mJsonModel = JSON.parseObject(response.body(), BorrowBeansFriendsBean.class);
                String myStatus = mJsonModel.getStatus();
                String myMessage = mJsonModel.getMessage();
                // Only "OK" and "ERROR" are acted on; other statuses change nothing and show
                // nothing.
                if (myStatus.equals("OK")) {
                    rowsBeanList = mJsonModel.getRows();

                    // 小于10个为0，不加载更多
                    if (rowsBeanList == null || rowsBeanList.size() < limit)   // 小于10个为0，不加载更多
                    {
                        // With limit 10, fewer than 10 rows (or null rows) means the last page;
                        // exactly 10 keeps load-more on.
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        mAdapter.setHasMore(true);
                    }

                    if (rowsBeanList != null && rowsBeanList.size() > 0)
                    {
                        // Offset grows by limit even on a short page: 4 rows move it from 1 to 11.
                        // An empty reply leaves it unchanged.
                        offset += limit;
                        // A first-page reply drops the earlier rows. Because onRefresh does not
                        // clear them, a refresh that returns no rows leaves the old rows on
                        // screen.
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        } else if (loadType == 2) {
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        }

                        mAdapter.setList(mMyOrderInfoBeanList);
                        mAdapter.setPageCount(rowsBeanList.size());

                        mAdapter.notifyDataSetChanged();
                    } else      // 没有订单的时候，可能为查完更多
                    {
                        if (loadType == 2) isHasData = false;
                    }

                    // The empty layout shows only while no rows have ever been kept; e.g. a first
                    // load with 0 rows shows it.
                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                        rlEmptShow.setVisibility(View.GONE);
                    }

                } else if (myStatus.equals("ERROR")) {
                    // An ERROR reply shows the server text and keeps the current rows.
                    MessageDialog.show(BorrowBeansFriendsActivity.this, "", "\n" + myMessage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Every failure is reported with the same timeout message after the indicators and
                // dialog are stopped.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                WaitDialog.dismiss();
                MessageDialog.show(BorrowBeansFriendsActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opened for each request and closed in onSuccess or onError.
                WaitDialog.show(BorrowBeansFriendsActivity.this, "加载中...");
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resets to the first page; the shown rows stay until a non-empty reply replaces them.
        UserMessAgeBean userMessAgeBeanSaveValid = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBeanSaveValid != null) {

            limit = 10;
            offset = 1;
            loadType = 1;

            String customerCodeDefault = "" + userMessAgeBeanSaveValid.getCustomerCode();

            if (!StringUtils.isEmpty(customerCodeDefault)) {
                getBorrowBeanList(customerCodeDefault, "" + limit, "" + offset);
            }
        }

    }

    @Override
    public void loadMoreData() {
        UserMessAgeBean userMessAgeBeanSaveValid = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBeanSaveValid != null) {

            limit = 10;
            loadType = 2;

            String customerCodeDefault = "" + userMessAgeBeanSaveValid.getCustomerCode();

            if (!StringUtils.isEmpty(customerCodeDefault)) {
                getBorrowBeanList(customerCodeDefault, "" + limit, "" + offset);
            }
        }


    }
}
