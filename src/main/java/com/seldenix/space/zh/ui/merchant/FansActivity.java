/*
 * Shows a paged list of the store's fans, which can be narrowed to a time range. onCreate sets up
 * the toolbar and RecyclerView and requests page 1. timeChooseInput restarts at page 1 with a new
 * range, and loadMoreData asks for the next page. Both paths go through getFansInfo, whose
 * callback either replaces the shared row list (loadType 1) or appends to it (loadType 2), then
 * advances page and tells the adapter whether more rows may follow.
 */
package com.seldenix.space.zh.ui.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.MerchantFasAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.MerchantFanInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.EmptyRecyclerView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansActivity extends NormalActivity implements MerchantFasAdapter.OnRecyclerViewItemClickListener, MerchantFasAdapter.ButtonInterface, SkiActivity.ITimeChooseInput, ILoadMoreListener {

  private String TAG = getClass().getName();
  @BindView(R.id.rlv_terminal)
  EmptyRecyclerView rlvTerminal;
  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  MerchantFasAdapter merchantFasAdapter = null;
  /**
   * 1 means the next response replaces the rows and 2 means it is appended; timeChooseInput and
   * loadMoreData set it before each request.
   */
  int loadType = 1;
  int limit = 10;
  /**
   * Next page number to request; it moves only when a response brings rows, so an empty or failed
   * load leaves it unchanged.
   */
  int page = 1;
  /**
   * Backing list handed to the adapter; it is cleared and refilled in place and is never
   * reassigned.
   */
  List<MerchantFanInfoBean> mMerchantFanInfoBeanAllList = new ArrayList<>();
  /**
   * Last chosen range, reused by loadMoreData so later pages keep the same filter; it stays empty
   * until a range is chosen, as on the first load.
   */
  String startTime = "";
  String endTime = "";
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    SkiActivity.setTitleLayoutType(2);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchant_fans);
    // Must follow setContentView, because binding looks the views up in the decor view and throws
    // if a required one is missing.
    ButterKnife.bind(this);
    showIvMenu(true, false, "查询后台粉丝数据");
    setIvLeftMenuIcon();
    setStateBarVisible();
    setToolbarColor(R.color.merchant_main_color);
    setStatusBarColor(this, R.color.merchant_main_color);

    getLeftTv("筛选");
    getLeftTv().setVisibility(View.INVISIBLE);
    getRightTv().setVisibility(View.VISIBLE);
    getRightTv().setText("筛选");
    // Registers this activity as the ITimeChooseInput listener, whose timeChooseInput starts a
    // filtered reload.
    setTimeSelecInputtListener(this);
    getRightTv().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTimeChooseDialog3();
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rlvTerminal.setLayoutManager(layoutManager);
    merchantFasAdapter = new MerchantFasAdapter(this, FansActivity.this, mMerchantFanInfoBeanAllList);
    merchantFasAdapter.setOnItemClickListener(FansActivity.this);
    rlvTerminal.setOnScrollListener(new LoadMoreScrollListener(rlvTerminal));
    MyDividerItemDecoration mItemDecoration = new MyDividerItemDecoration(this, layoutManager.getOrientation(), false);
    mItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list));
    rlvTerminal.addItemDecoration(mItemDecoration);
    rlvTerminal.setEmptyView(ivEmpty);
    rlvTerminal.setAdapter(merchantFasAdapter);
    // First load: no time range, page 1, with loadType still at its default of 1.
    getFansInfo(getStoreNumber(), "", "", limit + "", page + "");
  }

  @Override
  public void backFinish() {
    finish();
  }

  @Override
  public void rightMenu() {

  }

  @Override
  public void onItemClick(View view, int position, int mPressedPosition) {

  }

  @Override
  public void btnCancle() {

  }

  @Override
  public void btnSave() {

  }

  @Override
  public void onUpdateClick(View v, int position) {

  }

  @Override
  public void onDeleteClick(View v, int position) {

  }

  @Override
  public void onItemLongClick(View view, int position, int mPressedPosition) {

  }

  /**
   * Builds the signed query and fetches one page; every change to the list and paging state
   * happens in onSuccess.
   */
  private void getFansInfo(String StoreSysNo, String StartTime, String EndTime, String Limit, String Page) {
    Map<String, String> params = new HashMap<>();
    // Common parameters are stamped with the current time before the request fields are added.
    params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
    params.put("StoreSysNo", StoreSysNo);
    params.put("CustomerID", "");
    params.put("StartTime", StartTime);
    params.put("EndTime", EndTime);
    params.put("Limit", Limit);
    params.put("Page", Page);
    // The sign is added last so it is computed over every other parameter, including the common
    // ones; a parameter put after this line would be left out of the signature.
    params.put("sign", SingUtils.getSing(params, getApplicationContext()));
    OkGo.<String>get(UrlUtils.API_GET_REGRECORDBYSTORE)
        .params(params)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(Response<String> response) {
            Log.e(TAG, "onSuccess: 本地粉丝    " + response.body());
            NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
            // Rows are read only when the result code is 1001; any other code leaves the list and
            // page unchanged, as onError does.
            if (netWorkApiBean.getResult().getCode() == 1001) {
              JSONObject jsObj = JSONObject.parseObject(netWorkApiBean.getContent());
              // RecordList is kept as raw JSON text so the empty case can be spotted by comparing
              // it with "[]" before parsing.
              String RecordList = jsObj.getString("RecordList");
              // An empty list ends the paging; on a first page (a new filter) it also empties the
              // rows shown.
              if (RecordList != null && RecordList.equals("[]")) {
                merchantFasAdapter.setHasMore(false);
                merchantFasAdapter.setLastedStatus();
                if (loadType == 1) {
                  mMerchantFanInfoBeanAllList.clear();
                  merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                  merchantFasAdapter.notifyDataSetChanged();
                }
                return;
              }
              List<MerchantFanInfoBean> mMerchantFanInfoBean_temp = JSON.parseObject(RecordList, new TypeReference<List<MerchantFanInfoBean>>() {
              });
              // A null or empty parse result skips every update, including notifyDataSetChanged.
              if (mMerchantFanInfoBean_temp != null && mMerchantFanInfoBean_temp.size() > 0) {
                // Advanced before the rows are applied; for example, page 1 returning 10 rows
                // makes the next loadMoreData ask for page 2.
                page += 1;
                //判断是否还有更多数据
                if (mMerchantFanInfoBean_temp.size() >= 10) {
                  merchantFasAdapter.setHasMore(true);
                } else {
                  merchantFasAdapter.setHasMore(false);
                  merchantFasAdapter.setLastedStatus();
                }

                // Replace on a first or filtered load and append on a scroll load: 10 rows
                // followed by 4 more show 14, while a new range returning 3 rows shows just those
                // 3.
                if (loadType == 1) {
                  if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size() > 0) {
                    mMerchantFanInfoBeanAllList.clear();
                  }
                  mMerchantFanInfoBeanAllList.addAll(mMerchantFanInfoBean_temp);
                  merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                } else if (loadType == 2) {
                  mMerchantFanInfoBeanAllList.addAll(mMerchantFanInfoBean_temp);
                  merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                }

                // Notified when rows arrived; an empty result is handled above.
                merchantFasAdapter.notifyDataSetChanged();
              }
            }
          }

          @Override
          public void onError(Response<String> response) {
          }

          @Override
          public void onFinish() {
            super.onFinish();
          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
          }
        });
  }

  @Override
  public void timeChooseInput(String startTime, String endTime, String dataTime) {
    // Kept so that later loadMoreData calls reuse this range.
    this.startTime = startTime;
    this.endTime = endTime;
    // Reset so the response replaces the current rows instead of appending to them.
    page = 1;
    limit = 10;
    loadType = 1;
    getFansInfo(getStoreNumber(), "" + startTime, "" + endTime, limit + "", page + "");
  }

  @Override
  public void loadMoreData(){
    // Append mode; page already points one past the last page loaded, and the saved range is sent
    // again.
    loadType = 2;
    getFansInfo(getStoreNumber(), "" + startTime, "" + endTime, limit + "", page + "");
  }

}
