/*
 * Shows a paged list of learn-center items from a signed POST request, loaded in pages of ten. The
 * first page is requested in onCreate. Further pages are requested through onLoadMore, which the
 * load-more layout calls on a pull-up or when scrolling stops at the bottom. getOrderList's
 * callback and onLoadMore share loadType, loadIndex, isHsaMordeData and isPageLoading to decide
 * whether to replace or append and whether another page may be fetched. Tapping an item opens a
 * detail screen with its title, PDF path and summary.
 */
package io.dcloud.H591BDE87.ui.tools.proxy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.ProxyLearnCenterAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.proxy.ProxyLernCenterBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.notice.NoticeLeanProxyDetailssActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProxyLearnCenterActivity extends NormalActivity
    implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, SwipeItemClickListener {
  String TAG = getClass().getName();

  public static final String ARG_PAGE = "ARG_PAGE";

  @BindView(R.id.iv_empty)
  ImageView ivEmpty;

  @BindView(R.id.ivArrow)
  ImageView ivArrow;

  @BindView(R.id.tvRefresh)
  TextView tvRefresh;

  /** 数据列表 */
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

  /**
   * Butter Knife 绑定
   */
  Unbinder unbinder;

  private int mPage;
  /** 集合 */
  ArrayList<ProxyLernCenterBean> mMyOrderInfoBeanList = new ArrayList<>();
  /**
   * Created in onCreate and fed the whole accumulated list after each successful page.
   */
  ProxyLearnCenterAdapter mAdapter = null;

  // 1: 首次加载（重置列表），2: 上拉加载更多
  int loadType = 1;

  /**
   * Next page number to request; it starts at 1 and goes up by one only after a page with items
   * arrives, so after a first page of 10 it is 2.
   */
  int loadIndex = 1;
  /**
   * Page size sent to the server and compared with each page's item count; a page shorter than
   * this is treated as the last one.
   */
  int loadLimit = 10;
  /**
   * Set false by an empty page or a short page; from then on onLoadMore only shows a toast instead
   * of requesting.
   */
  boolean isHsaMordeData = true;

  /** True while a page request is waiting for its response. */
  boolean isPageLoading = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_proxy_policy_notice);
    ButterKnife.bind(this);

    showIvMenu(true, false, "学习中心");
    setIvLeftMenuIcon();
    setStateBarVisible();
    getibRight().setImageResource(R.mipmap.movie_agent);

    LinearLayoutManager manager = new LinearLayoutManager(this);

    // 分割线
    swipeTarget.addItemDecoration(
        new RecycleViewDivider(this, 0, R.drawable.divider_device_list_lv_10));

    manager.setOrientation(LinearLayoutManager.VERTICAL);
    swipeTarget.setLayoutManager(manager);
    // Pull-to-refresh is off, so the empty onRefresh is not reached by a pull gesture.
    swipeToLoadLayout.setRefreshEnabled(false);
    // 设置具有上拉加载功能
    swipeToLoadLayout.setLoadMoreEnabled(true);
    // 监听
    swipeTarget.setSwipeItemClickListener(this);

    mAdapter = new ProxyLearnCenterAdapter(this);
    swipeTarget.setAdapter(mAdapter);
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);

    swipeTarget.setOnScrollListener(
        new RecyclerView.OnScrollListener() {

          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              // Direction 1 means downward: once scrolling stops and the list cannot move further
              // down, the layout is put into loading-more, the same path as a pull-up.
              if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                swipeToLoadLayout.setLoadingMore(true);
              }
            }
          }
        });

    // Starts in replace mode at page 1, so the first response fills the list from scratch.
    loadType = 1;
    loadIndex = 1;
    getOrderList(loadIndex + "", loadLimit + "");

    getibRight()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {}
            });
  }

  @Override
  public void rightMenu() {}

  @Override
  public void intoMain() {
    gotoActivity(this, MainActivity.class);
  }

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void onClick(View view) {}

  /**
   * 获取学习中心列表
   *
   * @param page 页码
   * @param size 每页条数
   */
  private void getOrderList(String page, String size) {
    // Set before sending, so onLoadMore will not start a second request for the same page while
    // this one is pending.
    isPageLoading = true;
    Map<String, Object> map = new HashMap<>();
    map.put("page", page);
    map.put("size", size);

    // The signature covers only page and size, because "sign" is added to the map afterwards.
    String signString =
        ApiSignGateway.getSignAll(map, this, 1, OkGo.getAuthorizationAccessToken());
    map.put("sign", signString);

    String getLearnCenterList = UrlUtils.getLearnCenterList;
    OkGo.<String>post(getLearnCenterList, true, true, this)
        .tag(getLearnCenterList)
        .upRequestBody(mapToBody(map))
        .execute(
            new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                // Cleared before any branch, so even the early returns below leave the screen able
                // to request again.
                isPageLoading = false;
                // 得到网络返回包封装的数据
                GatewayReturnBean bean =
                    JSON.parseObject(response.body(), GatewayReturnBean.class);

                int code = bean.getCode();
                String msg = bean.getMessage();
                String data = bean.getData();
                String networkReturn_Status = bean.getStatus();

                // 登录已失效
                if (code == 99204) {
                  MessageDialog.show(
                      ProxyLearnCenterActivity.this,
                      "",
                      "\n登录已失效，请重新登录！",
                      "确定",
                      new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                          v.dismiss();
                          SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                          AppManager.getAppManager().finishAllActivity();
                          startActivity(
                              new Intent(ProxyLearnCenterActivity.this, LoginNewActivity.class));
                        }
                      });
                  return;
                }

                // 包返回数据成功，以及 data  不为空串
                if ("OK".equals(networkReturn_Status) && !TextUtils.isEmpty(data)) {
                  // A literal empty JSON array ends paging; on a first load it also empties the
                  // shown list, and in both modes it stops further requests.
                  if (data.equals("[]")) {
                    if (loadType == 1) {
                      mMyOrderInfoBeanList.clear();
                      mAdapter.addData(mMyOrderInfoBeanList);
                      mAdapter.notifyDataSetChanged();
                      swipeToLoadLayout.setLoadingMore(false);
                    }
                    Toasty.warning(ProxyLearnCenterActivity.this, "没有数据").show();
                    swipeToLoadLayout.setLoadingMore(false);
                    isHsaMordeData = false;
                    return;
                  }

                  ArrayList<ProxyLernCenterBean> list =
                      JSON.parseObject(
                          data,
                          new TypeReference<ArrayList<ProxyLernCenterBean>>() {});

                  if (list != null && list.size() > 0) {
                    // A full page keeps load-more on; for example, 7 items against a limit of 10
                    // turns it off and marks the end.
                    if (list.size() >= loadLimit) {
                      isHsaMordeData = true;
                      swipeToLoadLayout.setLoadMoreEnabled(true);
                      swipeToLoadLayout.setLoadingMore(false);
                    } else {
                      isHsaMordeData = false;
                      swipeToLoadLayout.setLoadMoreEnabled(false);
                      swipeToLoadLayout.setLoadingMore(false);
                    }

                    // 首次加载, 就是重置
                    if (loadType == 1) {
                      loadIndex++;
                      // 重置 (先清)
                      if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0)
                        mMyOrderInfoBeanList.clear();
                      // 再填充
                      mMyOrderInfoBeanList.addAll(list);
                      swipeToLoadLayout.setLoadingMore(false);
                    } else if (loadType == 2) {
                      loadIndex++;
                      // 上拉加载
                      swipeToLoadLayout.setLoadingMore(false);
                      mMyOrderInfoBeanList.addAll(list);
                    }
                    // The adapter receives the whole accumulated list, not just the new page.
                    mAdapter.addData(mMyOrderInfoBeanList);
                    mAdapter.notifyDataSetChanged();

                    swipeToLoadLayout.setLoadingMore(false);
                  } else {
                    // A null or empty parsed list adds nothing; in append mode only the spinner is
                    // stopped.
                    if (loadType == 2) {
                      swipeToLoadLayout.setLoadingMore(false);
                    }
                  }
                }
              }

              @Override
              public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
              }

              @Override
              public void onError(Response<String> response) {
                // loadIndex is not advanced on error, so the next load-more retries the same page.
                isPageLoading = false;
                super.onError(response);
              }
            });
  }

  /** 上拉加载 */
  @Override
  public void onLoadMore() {
    if (!isHsaMordeData) {
      Toasty.warning(this, "没有更多的数据了").show();
    } else {
      // If a request is still pending, no new one is sent, but the spinner is stopped in either
      // case without waiting for the response.
      if (!isPageLoading) {
        // Switches to append mode, and it stays there because only onCreate sets mode 1.
        loadType = 2;
        getOrderList(loadIndex + "", loadLimit + "");
      }
      swipeToLoadLayout.setLoadingMore(false);
    }
  }

  @Override
  public void onRefresh() {}

  @Override
  public void btnSave() {}

  @Override
  public void btnCancle() {}

  @Override
  public void onItemClick(View itemView, int position) {
    // Rejects positions outside the current list, so a click never indexes past the data.
    if (mMyOrderInfoBeanList != null
        && mMyOrderInfoBeanList.size() > 0
        && position > -1
        && position < mMyOrderInfoBeanList.size()) {

      Bundle bundle = new Bundle();
      ProxyLernCenterBean bean = mMyOrderInfoBeanList.get(position);
      // The detail screen reads these three extras under the keys title, pdfPath and summary.
      bundle.putSerializable("title", bean.getTitle());
      bundle.putSerializable("pdfPath", bean.getPdfPath());
      bundle.putSerializable("summary", bean.getSummary());

      gotoActivity(this, NoticeLeanProxyDetailssActivity.class, bundle);
    }
  }
}
