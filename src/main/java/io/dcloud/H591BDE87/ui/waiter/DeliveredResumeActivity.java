/*
 * Lists the positions the current user's code has applied to, one page of up to ten at a time,
 * with pull-to-refresh and load-more. onRefresh and the load-more listener both lead into
 * queryCastPositionList. They are told apart by the shared loadType flag (1 replaces the list, 2
 * appends) and the shared offset page counter. The response callback advances offset only on a
 * non-empty page, changes mPositionListBeans in place, and tells the list whether another page may
 * follow. An empty first page swaps the list for the empty-state layout.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.DeliveredResumeListAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.CastPositionListBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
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

/**
 * 已投递的简历
 */
public class DeliveredResumeActivity extends NormalActivity implements OnRefreshListener {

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

    private DeliveredResumeListAdapter deliveredResumeListAdapter;
    /**
     * Set just before each request and read when its reply arrives, so a reply is handled in
     * whichever mode was set last.
     */
    int loadType = 1;
    private final int limit = 10;
    /**
     * 1-based number of the next page to request; reset to 1 on refresh and increased by one after
     * each page that returns items.
     */
    private int offset = 1;

    /**
     * The list shown by the adapter; every change clears or appends to this same instance and is
     * followed by notifyDataSetChanged.
     */
    List<CastPositionListBean> mPositionListBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivered_resume);
        // Binding must follow setContentView because the views are looked up by id in the window's
        // decor view.
        ButterKnife.bind(this);
        showIvMenu(true, false, "已投递", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);

        initView();
        initData();

    }

    private void initData() {

        // The first page is loaded through the same path as a pull-to-refresh.
        onRefresh();
    }

    private void initView() {
        // The activity itself receives pull-to-refresh events, which arrive in onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        deliveredResumeListAdapter = new DeliveredResumeListAdapter(this, mPositionListBeans);


        LinearLayoutManager Manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(Manager);
        swipeTarget.setAdapter(deliveredResumeListAdapter);
        // A second argument of true marks that more data may follow, so the load-more footer can
        // fire once the user reaches the end.
        swipeTarget.loadMoreFinish(false, true);
        swipeTarget.useDefaultLoadMore(); // 使用默认的加载更多的View。
        // Load-more asks for the page that offset points at, in append mode; the previous
        // successful page has already advanced offset.
        swipeTarget.setLoadMoreListener(() -> {

            loadType = 2;
            queryCastPositionList(10, offset);
        });
        swipeTarget.setLayoutManager(Manager);
    }

    /**
     * Only backFinish acts, by closing the screen; the other base-class callbacks below do nothing
     * here.
     */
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
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {

        loadType = 1;
        offset = 1;

        // Any earlier empty state is hidden here; the list itself becomes visible again only when
        // a page with items arrives.
        rlEmptShow.setVisibility(View.INVISIBLE);
        // Refresh always asks for page 1 of size 10, so the params carry page "1" and size "10".
        queryCastPositionList(10, offset);
    }

    /**
     * 简历投递记录 （已投递的职位列表）
     */
    private void queryCastPositionList(int limit, int offset) {

        // The parameters shadow the limit and offset fields, so inside this method offset is the
        // requested page, and the callback advances the field through
        // DeliveredResumeActivity.this.offset.
        Map<String, Object> paramsObject = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customerId", getUserCode(getClass().getName(), "saveCusPayPw()"));

        // Paging values go at the top level as strings beside "data", e.g.
        // {"data":{"customerId":…},"page":"2","size":"10"}, and the sign is computed over these
        // three entries before it is added.
        paramsObject.put("data", jsonObject);
        paramsObject.put("page", offset + "");
        paramsObject.put("size", limit + "");

        String getSign = ApiSignGateway.getSignAll(paramsObject, this, 2, OkGo.getAuthorizationAccessToken(), true);
        paramsObject.put("sign", getSign);

        String postContent = JSON.toJSONString(paramsObject);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, postContent);

        String url = UrlUtils.queryCastPositionList;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url, true, true, this).tag(url);
        stringPostRequest.paramsObject(paramsObject).upRequestBody(requestBody);


        stringPostRequest.execute(new StringCallback() {

                                      @Override
                                      public void onSuccess(Response<String> response) {

                                          // The refresh spinner and the progress dialog are closed
                                          // first so they end for every reply, including the early
                                          // returns below.
                                          swipeToLoadLayout.setRefreshing(false);
                                          dismissProgressDialog();

                                          try {
                                              GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                              // A status other than "OK" returns silently, leaving
                                              // the list, offset and load-more state exactly as
                                              // they were.
                                              if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                                                  return;
                                              }

                                              String data = gatewayReturnBean.getData();
                                              // An empty data string and the literal "{}" both
                                              // count as no results.
                                              if (StringUtils.isEmpty(data) || data.equals("{}")) {
                                                  if (loadType == 1) {
                                                      if (mPositionListBeans != null && mPositionListBeans.size() > 0) {
                                                          mPositionListBeans.clear();
                                                      }

                                                      // Refresh with no results: the old rows are dropped,
                                                      // the empty layout replaces the list, and no further
                                                      // page is offered.
                                                      rlEmptShow.setVisibility(View.VISIBLE);
                                                      swipeTarget.setVisibility(View.GONE);
                                                      deliveredResumeListAdapter.notifyDataSetChanged();
                                                      swipeTarget.loadMoreFinish(false, false);

                                                  } else if (loadType == 2) {
                                                      // Load-more with no results: the existing rows stay
                                                      // and load-more is closed.
                                                      swipeTarget.loadMoreFinish(false, false);
                                                  }
                                                  return;
                                              }

                                              // Parsed as a raw array first only to count its
                                              // elements; data that is not a JSON array throws
                                              // here and ends in the catch, changing nothing.
                                              JSONArray jsonArray = JSONArray.parseArray(data);
                                              if (jsonArray != null && jsonArray.size() > 0) {
                                                  List<CastPositionListBean> dataList = JSON.parseObject(data, new TypeReference<ArrayList<CastPositionListBean>>() {
                                                  });

                                                  if (dataList != null && dataList.size() > 0) {
                                                      // Advances the field, not the shadowing parameter,
                                                      // so the next load-more asks for the following page.
                                                      DeliveredResumeActivity.this.offset++;
                                                      swipeTarget.setVisibility(View.VISIBLE);
                                                      if (loadType == 1) {

                                                          if (mPositionListBeans != null && mPositionListBeans.size() > 0) {
                                                              mPositionListBeans.clear();
                                                          }
                                                          mPositionListBeans.addAll(dataList);
                                                      } else if (loadType == 2) {
                                                          mPositionListBeans.addAll(dataList);
                                                      }

                                                      deliveredResumeListAdapter.notifyDataSetChanged();
                                                      // A full page means more may exist. For example,
                                                      // page 1 returns 10 items, so offset becomes 2 and
                                                      // load-more stays open; page 2 then returns 4, so
                                                      // offset becomes 3 and load-more closes.
                                                      if (dataList.size() >= 10) {

                                                          swipeTarget.loadMoreFinish(false, true);
                                                      } else {

                                                          swipeTarget.loadMoreFinish(false, false);
                                                      }

                                                  } else {
                                                      // Here the array had elements but typed parsing gave
                                                      // an empty list: refresh clears the rows, while
                                                      // load-more only closes.
                                                      if (loadType == 1) {
                                                          if (mPositionListBeans != null && mPositionListBeans.size() > 0) {
                                                              mPositionListBeans.clear();
                                                              rlEmptShow.setVisibility(View.VISIBLE);
                                                              swipeTarget.setVisibility(View.GONE);
                                                          }

                                                          deliveredResumeListAdapter.notifyDataSetChanged();
                                                          swipeTarget.loadMoreFinish(false, false);

                                                      } else if (loadType == 2) {
                                                          swipeTarget.loadMoreFinish(false, false);
                                                      }
                                                  }

                                              } else {

                                                  // Same handling as the empty-data branch: a refresh
                                                  // shows the empty layout, and a load-more just
                                                  // closes.
                                                  if (loadType == 1) {
                                                      if (mPositionListBeans != null && mPositionListBeans.size() > 0) {
                                                          mPositionListBeans.clear();
                                                      }

                                                      rlEmptShow.setVisibility(View.VISIBLE);
                                                      swipeTarget.setVisibility(View.GONE);
                                                      deliveredResumeListAdapter.notifyDataSetChanged();
                                                      swipeTarget.loadMoreFinish(false, false);

                                                  } else if (loadType == 2) {
                                                      swipeTarget.loadMoreFinish(false, false);
                                                  }

                                              }

                                          } catch (Exception e) {
                                              // Failures while parsing are only logged; the views
                                              // keep the state set before the exception.
                                              e.printStackTrace();
                                          }
                                      }

                                      @Override
                                      public void onStart(Request<String, ? extends Request> request) {
                                          super.onStart(request);
                                          // Shown for every request; onSuccess and onError dismiss
                                          // it.
                                          showProgressDialog();
                                      }

                                      @Override
                                      public void onFinish() {
                                          super.onFinish();
                                      }

                                      @Override
                                      public void onError(Response<String> response) {
                                          super.onError(response);
                                          // On error the pull-to-refresh spinner, the progress
                                          // dialog and any pending load-more are all ended.
                                          swipeToLoadLayout.setRefreshing(false);
                                          dismissProgressDialog();
                                          // A failed load-more leaves load-more open; offset was
                                          // not advanced, so the next attempt asks for the same
                                          // page again.
                                          if (loadType == 2) {
                                              swipeTarget.loadMoreFinish(false, true);
                                          }
                                      }
                                  }

        );
    }

}
