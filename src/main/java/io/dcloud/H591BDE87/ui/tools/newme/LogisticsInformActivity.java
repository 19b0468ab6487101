/*
 * Lists the user's shipping notices a page at a time. onCreate sets up the RecyclerView with an
 * adapter over mRowsBeanList and a LoadMoreScrollListener, then loads the first page.
 * loadMoreData, called back through ILoadMoreListener, fetches another page only while the
 * adapter's hasMore flag is set. Each request posts the customer code, a limit of 10 and the
 * running offset, signed, and appends the returned rows to the shared list.
 */
package io.dcloud.H591BDE87.ui.tools.newme;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.newme.LogisticsInformAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.ServiceMessageBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流通知: the user's shipping messages, ten a page, loaded further as the list scrolls.
 */
public class LogisticsInformActivity extends NormalActivity implements ILoadMoreListener, LogisticsInformAdapter.ButtonInterface {

    private LogisticsInformAdapter mAdapter;
    private List<ServiceMessageBean.RowsBean> mRowsBeanList = new ArrayList<>();
    private TextView tvEmpty;
    /**
     * The count of rows received so far, sent as the next offset; after two pages of 10 the third
     * request starts at 20.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_inform);
        showIvMenu(true, false, "物流通知", true, this);
        tvEmpty = findViewById(R.id.tv_logistics_empty);
        RecyclerView swipeTarget = findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogisticsInformAdapter(this, mRowsBeanList, this, this);
        mAdapter.setList(mRowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.addOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        getLogisticsList();
    }

    private void getLogisticsList() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        Map<String, String> map = new HashMap<>();
        // Sends an empty customerCode when no user info is held; the request still goes out.
        map.put("customerCode", userMessAgeBean == null ? "" : "" + userMessAgeBean.getCustomerCode());
        map.put("limit", "10");
        map.put("offset", "" + offset);
        // Signed once customerCode, limit and offset are all in the map.
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        OkGo.<String>post(UrlUtils.API_MESSAGENOTIFY_GETLOGISTICSLIST).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ServiceMessageBean bean = JSON.parseObject(response.body(), ServiceMessageBean.class);
                if ("OK".equals(bean.getStatus())) {
                    List<ServiceMessageBean.RowsBean> rows = bean.getRows();
                    if (rows != null) {
                        // Appended and never replaced, because the same call serves the first load
                        // and every later page.
                        mRowsBeanList.addAll(rows);
                        offset += rows.size();
                    }
                    // A full page of 10 means more may follow, while 7 rows or none ends paging. A
                    // last page of exactly 10 costs one more request that returns 0 rows.
                    mAdapter.setHasMore(rows != null && rows.size() == 10);
                    mAdapter.setLastedStatus();
                    mAdapter.notifyDataSetChanged();
                    // The empty notice shows only while the whole list is still empty, not when a
                    // later page comes back empty.
                    tvEmpty.setVisibility(mRowsBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // A non-OK status keeps the rows already loaded and shows the server's
                    // message.
                    mAdapter.setErrorStatus();
                    MessageDialog.show(LogisticsInformActivity.this, "", "\n" + bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mAdapter.setErrorStatus();
            }
        });
    }

    @Override
    public void loadMoreData() {
        // After the last page, scrolling to the end sends no request.
        if (mAdapter.hasMore) {
            getLogisticsList();
        }
    }

    @Override
    public void onSharingClick(View v, int position) {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }
}
