/*
 * Lists the customer's returns, ten at a time, and routes each row's buttons to the matching
 * return screens. Paging runs through offset, a 1-based record position. loadFirstPage resets it
 * to 1, and each successful response advances it by the number of rows received; a response for
 * position 1 replaces the list instead of adding to it. Three screens are opened for a result
 * under one request code: the refund detail, the tracking-number form and the re-application. Any
 * result from them reloads the first page, and so does message 10045 on the handler given to
 * cancleReturnGood.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.ReturnedGoodListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.ReturnedGoodListInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.order.ReturnGoodMoneyActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 退换货 (Me → 退换): the customer's returns, ten a page, each with the actions of its return status
 * (ReturnedGoodListAdapter): cancel, post the parcel's tracking number, track it, apply again;
 * a row opens the refund detail. Whatever those screens change reloads the list.
 */
public class ReturnedGoodsListActivity extends NormalActivity implements ILoadMoreListener, ReturnedGoodListAdapter.ButtonInterface {

    /**
     * One request code serves every screen whose result should reload the list.
     */
    private static final int REQUEST_RETURN = 10060;
    private final List<ReturnedGoodListInfoBean> returnedGoodList = new ArrayList<>();
    private ReturnedGoodListAdapter adapter;
    private TextView tvEmpty;
    /**
     * Position of the next record to request. It starts at 1 and grows by the rows received, not
     * by pages.
     */
    private int offset = 1;
    private final int limit = 10;
    /**
     * Handed to cancleReturnGood so a finished cancel can post back to this screen.
     */
    private final Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //取消退货成功
            if (msg.what == 10045) {
                // Reloads from the first record so the cancelled return shows its new state.
                loadFirstPage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Type 3 is set before super.onCreate, as with the other screens' title types.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returned_goods_list);
        showIvMenu(true, false, "退换货", true, this);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_returned_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReturnedGoodListAdapter(this, this, returnedGoodList);
        adapter.setButtonSetOnclick(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(recyclerView));
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting to 1 also makes the response handler clear the list before adding rows.
        offset = 1;
        getReturnedGoodsList();
    }

    @Override
    public void loadMoreData() {
        // The hasMore and loading checks stop a second request while one is running or after the
        // last page.
        if (adapter.hasMore && !adapter.isLoading()) {
            adapter.setLoading(true);
            getReturnedGoodsList();
        }
    }

    /**
     * If there is no user an empty customer code is returned, and the request is still sent.
     */
    private String getCustomerCode() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        return userMessAgeBean == null ? "" : "" + userMessAgeBean.getCustomerCode();
    }

    /**
     * 退换货列表: offset counts records from 1.
     */
    private void getReturnedGoodsList() {
        // The position is captured so this response is judged by the offset it asked for, whatever
        // offset holds when it arrives.
        final int pageOffset = offset;
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", getCustomerCode());
        map.put("offset", "" + pageOffset);
        map.put("limit", "" + limit);
        OkGo.<String>get(UrlUtils.API_ORDER_returnedGoodsList).tag(UrlUtils.API_ORDER_returnedGoodsList).params(map).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The blocking dialog appears only for the first page; dismiss is still called for
                // every response.
                if (pageOffset == 1) {
                    WaitDialog.show(ReturnedGoodsListActivity.this, "加载中");
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                // On a non-"OK" status the adapter shows its error state and the rows already
                // loaded stay.
                if (!"OK".equals(netJavaApi3.getStatus())) {
                    adapter.setErrorStatus();
                    MessageDialog.show(ReturnedGoodsListActivity.this, "", "\n" + netJavaApi3.getMessage());
                    return;
                }
                // Empty rows become an empty list, so an empty first page clears the list and
                // shows the empty text.
                List<ReturnedGoodListInfoBean> rows = StringUtils.isEmpty(netJavaApi3.getRows()) ? new ArrayList<>()
                        : JSON.parseObject(netJavaApi3.getRows(), new TypeReference<List<ReturnedGoodListInfoBean>>() {
                });
                if (pageOffset == 1) {
                    returnedGoodList.clear();
                }
                returnedGoodList.addAll(rows);
                // Example: position 1 returning 10 rows gives offset 11; position 11 returning 4
                // rows gives 15.
                offset = pageOffset + rows.size();
                // A page shorter than limit counts as the last one: 10 rows keep hasMore true, 4
                // set it false.
                adapter.setHasMore(rows.size() >= limit);
                adapter.setLastedStatus();
                adapter.notifyDataSetChanged();
                // The empty text is shown only when nothing at all is loaded, not merely when the
                // last page was empty.
                tvEmpty.setVisibility(returnedGoodList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                adapter.setErrorStatus();
            }
        });
    }

    /**
     * btnValue is the label of the tapped button, empty for a tap on the row; ids is the order id.
     */
    @Override
    public void onButtonOnClick(int position, String value, int childPostion, String ids, String btnValue, String returnOrderIds) {
        Bundle bundle = new Bundle();
        // An empty label means the row itself was tapped, so the order's refund detail is opened
        // for a result.
        if (StringUtils.isEmpty(btnValue)) {
            bundle.putString("order_SysNo", ids);
            gotoActivity(this, ReturnGoodMoneyActivity.class, bundle, true, REQUEST_RETURN);
        } else if (btnValue.equals("取消退货")) {
            SelectDialog.show(this, "", "\n此订单要取消退换货么？", "确定",
                    (dialog, which) -> cancleReturnGood(ids, getCustomerCode(), orderHandler),
                    "取消", (dialog, which) -> {
                    });
        } else if (btnValue.equals("填写物流单号")) {
            // Entering a tracking number needs both the order id and the return order id, and
            // returns a result that reloads the list.
            bundle.putString("orderId", ids);
            bundle.putString("returnOrderId", returnOrderIds);
            gotoActivity(this, WriteLogisticsActivity.class, bundle, true, REQUEST_RETURN);
        } else if (btnValue.equals("查看物流")) {
            bundle.putString("orderId", ids);
            bundle.putString("returnOrderId", returnOrderIds);
            // Viewing tracking changes nothing, so it is not opened for a result and the list is
            // not reloaded.
            gotoActivity(this, LogisticsActivity.class, bundle);
        } else if (btnValue.equals("重新申请退货")) {
            bundle.putString("orderId", ids);
            // updateType 2 opens the return form for a new application on the same order.
            bundle.putInt("updateType", 2);
            gotoActivity(this, ReturnedGoodsActivity.class, bundle, true, REQUEST_RETURN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result code, including a cancelled screen.
        if (requestCode == REQUEST_RETURN) {
            loadFirstPage();
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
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
}
