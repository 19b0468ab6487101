/*
 * Shows the organization's purchase orders as a paged, pull-to-refresh list and reacts to the
 * buttons on each order row. getOrderList signs a parameter map and sends a GET request. Its
 * callback either replaces the shared list (loadType 1) or appends to it (loadType 2), and
 * loadIndex is the page number that was requested. A refresh, the first lazy load, outRefreshData
 * and AllOrderHandler messages 10026 and 10027 all restart from page 0. loadMoreData moves
 * loadIndex forward, and onError moves it back. Delete and cancel actions receive allOrderHandler,
 * whose messages reload the first page.
 */
package com.seldenix.space.zh.fragment.mechanism.purchaseBM;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.mechanism.purchaseBM.MechanismBMOrdersAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.supermarket.AllOrderMiniFragment;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.order.ConfirmationReceiptActivity;
import com.seldenix.space.zh.ui.order.mini.OrderDetailMerchantActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;
import io.dcloud.H591BDE87.view.ShowMenberTipDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllOrderMechanismBMFragment extends BaseLazyFragment implements MechanismBMOrdersAdapter.ButtonInterface, ILoadMoreListener,OnRefreshListener {
  public static final String ARG_PAGE = "ARG_PAGE";
  private String TAG = getClass().getName();
  Unbinder unbinder;
  @BindView(R.id.ivSpeed)
  ImageView ivSpeed;
  @BindView(R.id.ivRefresh)
  ImageView ivRefresh;
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.rl_empt_show)
  RelativeLayout rlEmptShow;
  ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList = new ArrayList<>();
  MechanismBMOrdersAdapter mAdapter = null;
  AllOrderHandler allOrderHandler = new AllOrderHandler();
  /**
   * 1 means the next response replaces the list, and 2 means it is appended after the current
   * items.
   */
  int loadType = 1;
  /**
   * Zero-based page number sent as PageIndex. It is increased only by loadMoreData.
   */
  int loadIndex = 0;
  /**
   * Page size sent as Limit. The callback tests against a literal 10, so changing this alone would
   * break the last-page check.
   */
  int loadLimit = 10;
  /**
   * Kept in a field so the dialog's own button listeners can dismiss it.
   */
  ShowMenberTipDialog mShowMenberTipDialog = null;

  @Override
  public void onRefresh() {
    // Pull-down refresh resets paging, and the callback then clears and refills the list with page
    // 0 for order status "-1".
    loadType = 1;
    loadIndex = 0;
    loadLimit = 10;
    getOrderList("-1", "" + loadIndex, "" + loadLimit, "");
  }

  private int mPage;

  public static AllOrderMiniFragment newInstance(int page) {
    AllOrderMiniFragment fragment = new AllOrderMiniFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View bindLayout(LayoutInflater inflater) {
    // Inflated without a parent; the base fragment attaches the returned view.
    mRootView = inflater.inflate(R.layout.fragment_all_orders_for_mechanism_bm, null);
    // The unbinder is kept so onDestroyView can null the bound views.
    unbinder = ButterKnife.bind(this, mRootView);
    return mRootView;
  }


  @Override
  public void initView() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    MyDividerItemDecoration decoration = new MyDividerItemDecoration(getActivity(), manager.getOrientation(),false);
    decoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.divider_device_list));
    swipeTarget.addItemDecoration(decoration);
    // The decoration was created from getOrientation() before this call, and the default for a
    // LinearLayoutManager is already vertical, so both use the same orientation.
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    swipeTarget.setLayoutManager(manager);

    // Loads more when the list is scrolled to the bottom
    swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    swipeToLoadLayout.setRefreshEnabled(true);
    // The layout's own load-more gesture stays off, and later pages come in through loadMoreData.
    swipeToLoadLayout.setLoadMoreEnabled(false);
    swipeToLoadLayout.setOnRefreshListener(this);
    // The adapter is given this same list instance. The network callback changes the list in place
    // and then notifies the adapter.
    mAdapter = new MechanismBMOrdersAdapter(getActivity(),this, mMyOrderInfoBeanList);
    mAdapter.setButtonSetOnclick(this);
    swipeTarget.setAdapter(mAdapter);
  }


  @Override
  protected void initData() {
    // isLoadData lets the lazy first load run only once. The handler also sets it, so a reload
    // there stops a later initData from fetching again.
    if (!isLoadData) {
      isLoadData = true;
      loadType = 1;
      loadIndex = 0;
      loadLimit = 10;
      getOrderList("-1", "" + loadIndex, "" + loadLimit, "");

    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, the @BindView fields are null. That is why the network callback checks
    // swipeToLoadLayout before it touches the views.
    unbinder.unbind();
  }

  @Override
  public void onPictureClick(String url) {

  }


  @Override
  public void onDeleteClick(View view, int position, String operation) {
    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
      // Positions outside the current list are ignored without any action.
      if (position > -1 && position < mMyOrderInfoBeanList.size()) {
        MyOrderInfoBean myOrderInfoBean = mMyOrderInfoBeanList.get(position);
        if (myOrderInfoBean != null) {
          String orderSysNo = "" + myOrderInfoBean.getSysNo();
          // The host must be a MechanismBMOrdersActivity or this cast throws. The cast runs for
          // every operation, not only for cancel.
          String storePurchaseCustomer  = ((MechanismBMOrdersActivity)getActivity()).getStorePurchaseCustomer();
          // The operation is matched against the button's label text. Delete asks for confirmation
          // in a dialog before it sends anything.
          if (!StringUtils.isEmpty(operation) && operation.equals("删除订单")) {
            ShowMenberTipDialog.Builder builder = new ShowMenberTipDialog.Builder(getActivity(), 1);
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                mShowMenberTipDialog.dismiss();
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                // Without login info the dialog just closes and nothing is deleted.
                if (swapSpaceApplication.getLoginReturnInfoBean() != null) {
                  String orderSysNoToDelete = "" + myOrderInfoBean.getSysNo();
                  deleteOrderMechanismBM(orderSysNoToDelete, allOrderHandler);
                }
              }
            });
            builder.setNagetiveButton(new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                mShowMenberTipDialog.dismiss();
              }
            });
            mShowMenberTipDialog = builder.create();
            mShowMenberTipDialog.show();
          } else if (!StringUtils.isEmpty(operation) && operation.equals("取消订单")) {
            //取消订单
            cancleOrderDialogMechanismBM(orderSysNo, storePurchaseCustomer, allOrderHandler);
          } else if (!StringUtils.isEmpty(operation) && operation.equals("确认收货")) {
            Bundle bundle = new Bundle();
            bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
            // The receipt screen gets the order number and ORDER_RECEIPT set to 3.
            bundle.putInt("ORDER_RECEIPT", 3);
            goToActivity(getActivity(), ConfirmationReceiptActivity.class, bundle);
          }
        }
      }
    }
  }


  @Override
  public void onDetailsClick(View view, int position) {
    // position must be a valid index into mMyOrderInfoBeanList, because no range check is made
    // here.
    Bundle bundle = new Bundle();
    bundle.putString("order_SysNo", "" + mMyOrderInfoBeanList.get(position).getSysNo());
    goToActivity(getActivity(), OrderDetailMerchantActivity.class, bundle);
  }

  /**
   * 获取订单列表
   */
  private void getOrderList(String orderStatus, String pageIndex, String limit, String extra) {
    // Stays empty when no mechanism login info or organization number is present, and is then sent
    // as an empty OrganSysNo.
    String organSysNoParam = "";
    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
    MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) swapSpaceApplication.getMechanismInfo();
    if (mechanismLoginReturnBean != null) {
      String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
      if (!StringUtils.isEmpty(organSysNo)) {
        organSysNoParam = organSysNo;
      }
    }
    Map<String, String> maps = new HashMap<>();
    maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
    maps.put("OrganSysNo", organSysNoParam);
    maps.put("OrderStatus", orderStatus);
    maps.put("PageIndex", pageIndex);
    maps.put("Limit", limit);
    // The signature covers the common parameters and the four query values. It is computed before
    // "sign" is added, so the sign key is not part of what is signed.
    String sign = SingUtils.getSing(maps, getActivity().getApplicationContext());
    maps.put("sign", sign);
    OkGo.<String>get(UrlUtils.API_GetOrganOrderList).params(maps).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {


        String body = response.body();
        Log.e(TAG, "onSuccess: 商户采购订单 "+body);
        // The wait dialog from onStart is dismissed first, so it closes even if the view is gone.
        WaitDialog.dismiss();
        // The reply can arrive after onDestroyView has nulled the views or after the fragment has
        // left its activity. In that case the result is dropped.
        if (swipeToLoadLayout == null || getActivity() == null) {
          return;
        }
        swipeToLoadLayout.setRefreshing(false);
        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
        int code = resultBean.getCode();
        swipeToLoadLayout.setLoadingMore(false);
        // 1001 is the only code treated as success. Any other code stops paging and shows the
        // server's message.
        if (code == 1001) {
          JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
          String orderList = jsonObject.getString("OrderList");
          // A missing or empty OrderList on a refresh empties the list. On a load-more it keeps
          // the items shown, and loadIndex stays advanced.
          if (StringUtils.isEmpty(orderList)) {
            Toasty.warning(getActivity(), "没有数据").show();
            mAdapter.setHasMore(false);
            if (loadType == 1) {
              if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                mMyOrderInfoBeanList.clear();
              }
              mAdapter.notifyDataSetChanged();
            }
            return;
          }
          ArrayList<MyOrderInfoBean> dataList = JSON.parseObject(orderList, new TypeReference<ArrayList<MyOrderInfoBean>>() {
          });
          if (dataList != null && dataList.size() > 0) {
            if (loadType == 1) {
              if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                mMyOrderInfoBeanList.clear();
              }
            }
            // A short page marks the end of the data. For example, 7 items stop paging, while
            // exactly 10 items keep it on and the next request may come back empty.
            if (dataList.size() < 10) {
              mAdapter.setHasMore(false);
              mAdapter.setLastedStatus();
            } else {
              mAdapter.setHasMore(true);
            }

            mMyOrderInfoBeanList.addAll(dataList);
            mAdapter.addData(mMyOrderInfoBeanList);
            mAdapter.notifyDataSetChanged();
          } else {

            // An empty array stops paging only on a load-more. On a refresh the current items are
            // left in place.
            if (loadType == 2) {
              swipeToLoadLayout.setLoadingMore(false);
              mAdapter.setHasMore(false);
            }
          }
        } else {
          mAdapter.setHasMore(false);
          Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
        }
      }

      @Override
      public void onError(Response<String> response) {
        WaitDialog.dismiss();
        // Undoes the increment from loadMoreData so a retry asks for the same page. For example, a
        // failed page 3 sets loadIndex back to 2, and the next load-more asks for 3 again.
        if (loadType == 2 && loadIndex > 0) {
          loadIndex--;
        }
        if (swipeToLoadLayout == null) {
          return;
        }
        swipeToLoadLayout.setRefreshing(false);
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // A modal loading dialog covers every request and is closed in onSuccess or onError.
        WaitDialog.show(getActivity(), "加载中");
      }
    });

  }

  /**
   * 外部fragment刷新接口
   */
  public void outRefreshData(String orderStatus, String extra) {
    // The loadIndex is reset to 0, and the orderStatus and extra values are not sent, because
    // getOrderList ignores its extra argument.
    loadType = 1;
    // Unlike the other reset paths, loadLimit is not reset here, and the status sent is still
    // "-1".
    loadIndex = 0;
    getOrderList("-1", "" + loadIndex, "" + loadLimit, orderStatus + "," + extra);
  }

  @Override
  public void loadMoreData() {
    // Appends the next page. For example, after the first load (index 0) this asks for page 1, and
    // the reply is added after the current items.
    loadType = 2;
    loadIndex++;
    getOrderList("-1", "" + loadIndex, "" + loadLimit, "");
  }


  /**
   * Created as a field, so it uses the looper of the thread that builds the fragment. Its messages
   * call getOrderList, which touches the views.
   */
  public class AllOrderHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Reload the first page after an order was changed
      if (msg.what == 10027) {
        isLoadData = true;
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        getOrderList("-1", "" + loadIndex, "" + loadLimit, "");
      }
      if (msg.what == 10026) {
        isLoadData = true;
        loadType = 1;
        loadIndex = 0;
        loadLimit = 10;
        getOrderList("-1", "" + loadIndex, "" + loadLimit, "");
      }
    }
  }
}
