/*
 * Shows the dot user's goods in a paged list. Each page is loaded with a signed GET request and
 * appended to one shared list that the adapter draws. onCreateView sets up the list and loads the
 * first page. Reaching the bottom starts load-more, which advances loadIndex and sets loadType to
 * 2. Reloads use loadType 1 and page one; they come from the first load, from onResume when the
 * application flag is 2, and from any message to the handler. The response callbacks read loadType
 * to choose between replacing and appending, and they turn load-more off when a page comes back
 * short or empty.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotGoodsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.dot.GoodsManagerBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.tools.dot.OnTheShelfActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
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
     * Sent as 0 under the key refeashType to OnTheShelfActivity when a card is re-listed.
     */
    int refeashType = 0;
    private int mPage;
    private String TAG = getClass().getName();
    /**
     * Holds the goods from every page loaded since the last reload, in page order. The adapter is
     * handed this same list after each change, and positions from card callbacks index into it.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotGoodsAdapter mAdapter = null;
    /**
     * 1 marks a reload that replaces the list, and 2 marks a load-more page that is appended;
     * onError also uses 2 to undo the page step.
     */
    int loadType = 1;
    /**
     * One-based page number sent as PageIndex. The handler and the onResume reload reset it to 1.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Passed to lowerFrameGoods from OnEdit; whatever message it receives, it reloads page one.
     */
    AllProductsHandler allProductsHandler=new AllProductsHandler();

    public AllGoodsFragment() {
    }

    public static AllGoodsFragment newInstance(int page) {
        AllGoodsFragment fragment = new AllGoodsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh stays off. Load-more starts on, is switched off by a short or empty
        // page, and is switched back on by the next successful reload.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);

        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);

        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot scroll further down (direction 1),
                // load-more is started in code, so the user does not need to drag past the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        // The customer id is the dot user's system number made into a string. The first request is
        // a reload of page loadIndex, which is 1 on a new fragment.
        String customerId="" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        loadType = 1;
        getOrderList(customerId, "" + loadIndex);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
       SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplication();
        // The flag is set back to 1 before reloading, so each time it is set to 2 causes one
        // reload on the next resume; getOrderList also writes 1.
        if (swapSpaceApplication.getDotCommodityManagementUpdate() == 2) {
            swapSpaceApplication.setDotCommodityManagementUpdate(1);
            String customerId="" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            if (!StringUtils.isEmpty(customerId)) {
                loadType = 1;
                // Reloads from page one, so the list is rebuilt in full.
                loadIndex = 1;
                getOrderList(customerId, "" + loadIndex);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls swipeToLoadLayout, which the response callbacks test, so a reply that
        // arrives after the view is gone returns early.
        unbinder.unbind();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Each call writes 1 to the application-wide flag that onResume tests, then builds the query
     * from the common parameters for the current time, CustomerID, PageIndex and Type 0. The
     * callbacks read loadType and loadIndex when the reply arrives, not as they were when the
     * request was sent.
     */
    private void getOrderList(String customerId, String pageIndex) {
        ((SwapSpaceApplication) getActivity().getApplication()).setDotCommodityManagementUpdate(1);
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customerId);
        map.put("PageIndex", pageIndex);
        map.put("Type", "0");
        // The sign is computed over the map as it stands, so it must be the last entry added; a
        // parameter put in after it would not be covered.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetWdProductByType).tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {//解析数据
                        String json = response.body();
                        // The wait dialog is closed before the view check, so it does not stay up
                        // when the fragment's view was destroyed during the request.
                        WaitDialog.dismiss();
                        if (swipeToLoadLayout == null || getActivity() == null) {
                            return;
                        }
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        int errorCode = resultBean.getCode();
                        // Any reply ends the load-more indicator. Only code 1001 goes on to read
                        // goods; any other code shows the server's message.
                        swipeToLoadLayout.setLoadingMore(false);
                        if (errorCode == 1001) {
                            // Content is itself a JSON string, and its ProductInfo field holds the
                            // goods array as text, which is parsed a second time.
                            JSONObject jsonContentObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String goodsInfo = jsonContentObject.getString("ProductInfo");
                            // A reload clears the earlier list and turns load-more back on first,
                            // so with no ProductInfo it shows nothing.
                            if (loadType == 1) {
                                mMyOrderInfoBeanList.clear();
                                swipeToLoadLayout.setLoadMoreEnabled(true);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            if (StringUtils.isEmpty(goodsInfo)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                return;
                            }
                            // The anonymous TypeReference subclass keeps the generic element type,
                            // so fastjson builds GoodsManagerBean items instead of plain JSON
                            // objects.
                            java.lang.reflect.Type type1 = new TypeReference<ArrayList<GoodsManagerBean>>() {
                            }.getType();
                            ArrayList<GoodsManagerBean> mGoodsInfoList = JSON.parseObject(goodsInfo, type1);
                            if (mGoodsInfoList != null&&mGoodsInfoList.size() > 0) {
                                if (loadType == 1) {
                                    //刷新
                                    if (mMyOrderInfoBeanList!=null&&mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                }
                                // Fewer than 5 goods marks the last page. With 3 goods, the page
                                // is still appended, but load-more is switched off and a
                                // no-more-data toast is shown; 7 goods leave load-more on.
                                if (mGoodsInfoList.size() < 5) {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    Toasty.warning(getActivity(), "没有更多数据").show();
                                }
                                // The full list, not just the new page, goes to addData, and
                                // notifyDataSetChanged redraws every row.
                                mMyOrderInfoBeanList.addAll(mGoodsInfoList);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }else {

                                // An empty page turns off load-more until the next reload.
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }

                        } else {
                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog and the load-more indicator are closed, and a failed load-more
                        // steps the page back.
                        WaitDialog.dismiss();
                        // onLoadMore raised loadIndex before sending, so a failed page 3 sets it
                        // back to 2, and the next load-more asks for page 3 again.
                        if (loadType == 2 && loadIndex > 1) {
                            loadIndex--;
                        }
                        if (swipeToLoadLayout == null || getActivity() == null) {
                            return;
                        }
                        swipeToLoadLayout.setLoadingMore(false);
                        Toasty.warning(getActivity(), "加载失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");

                    }
                });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        loadType = 2;
        loadIndex += 1;
        getOrderList("" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo(), "" + loadIndex);
    }

    @Override
    public void OnCardClicked(View view, int position) {
    }

    /**
     * Positions outside the list are ignored; otherwise the chosen goods' system number and the
     * handler go to lowerFrameGoods.
     */
    @Override
    public void OnEdit(View view, int position) {
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            GoodsManagerBean bean = mMyOrderInfoBeanList.get(position);
            if (bean != null) {
                String sysNo = "" + bean.getSysNo();
                if (!StringUtils.isEmpty(sysNo)) {
                    lowerFrameGoods(sysNo,allProductsHandler);
                } else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }
            }

        }
    }

    @Override
    public void OnRefuse(View view, int position) {

    }

    @Override
    public void OnApplyAgain(View view, int position) {
        // Nothing happens until the confirm button is pressed. Then the goods at position is read
        // from the list as it stands at that moment and sent with refeashType 0 to
        // OnTheShelfActivity.
        SelectDialog.show(getActivity(), "", "\n" + "确定重新上架该商品？", "修改上架",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        Bundle bundle = new Bundle();
                        GoodsManagerBean bean = mMyOrderInfoBeanList.get(position);
                        if (bean != null) {
                            refeashType = 0;
                            bundle.putInt("refeashType", refeashType);
                            bundle.putParcelable("goodsManagerBean",bean);
                            goToActivity(getActivity(), OnTheShelfActivity.class, bundle);
                        }

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                    }
                })
                .setOkTextColor();
    }
    /**
     * Resets the paging state to a reload of page one with limit 10 and requests it; the message's
     * content is not read.
     */
    public class AllProductsHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadType = 1;
            loadIndex = 1;
            loadLimit = 10;
            String customerId="" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            getOrderList(customerId, "" + loadIndex);
        }
    }
}
