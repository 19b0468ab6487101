/*
 * Shows a paged list of goods of type "2" for the current dot user, fetched from
 * API_GetWdProductByType. onCreateView sets up the RecyclerView and SwipeToLoadLayout and requests
 * page 1. onLoadMore requests each further page, and getOrderList's callback appends the parsed
 * items to mMyOrderInfoBeanList and disables load-more when a page comes back short or empty.
 * loadType and loadIndex are shared between onLoadMore, the error callback and AllProductsHandler,
 * so a failed page can be asked for again and a handler message restarts from page 1. OnEdit
 * passes allProductsHandler to lowerFrameGoods, and OnApplyAgain opens OnTheShelfActivity after
 * the user confirms.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Listens for load-more from the swipe layout and for the edit, refuse, apply-again and card
 * actions that DotGoodsAdapter reports by row position.
 */
public class AlreadRefuseGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private int mPage;
    private String TAG = getClass().getName();
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    Unbinder unbinder;
    /**
     * Holds every page loaded so far; the row positions from adapter callbacks index into it, and
     * only AllProductsHandler clears it.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotGoodsAdapter mAdapter = null;
    /**
     * 1 for a first load or reload, 2 for load-more; the error callback reads it to decide whether
     * to step loadIndex back.
     */
    int loadType = 1;
    /**
     * One-based page number sent as PageIndex; onLoadMore raises it before each request.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that builds the
     * fragment.
     */
    AllProductsHandler allProductsHandler = new AllProductsHandler();

    public static AlreadRefuseGoodsFragment newInstance(int page) {
        AlreadRefuseGoodsFragment fragment = new AlreadRefuseGoodsFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Draws the divider_device_list_lv_10 drawable between rows.
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Only load-more is active; the pull-down refresh gesture is turned off.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Once scrolling stops and the list cannot move further down (direction 1), this puts the
        // layout into its loading-more state, so reaching the bottom asks for the next page.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        loadType = 1;
        // The user's sys number is joined to an empty string so it can be sent as the CustomerID
        // text parameter.
        String customerID = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        getOrderList(customerID, "" + loadIndex);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Builds the query from the common timestamped parameters plus CustomerID, PageIndex and Type.
     * The sign is worked out over that map and added last, so it covers every other parameter. The
     * GET request then runs asynchronously.
     */
    private void getOrderList(String customerID, String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customerID);
        map.put("PageIndex", pageIndex);
        map.put("Type", "2");
        String sign = SingUtils.getSing(map, getActivity().getApplicationContext());
        map.put("sign", sign);
        GetRequest tempR = (GetRequest) OkGo.get(UrlUtils.API_GetWdProductByType).params(map);
        tempR.execute(new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens before each request, and both the success and error paths
                // close it.
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                WaitDialog.dismiss();
                // onDestroyView unbinds the views, which sets swipeToLoadLayout to null, so a
                // reply that arrives after the view is gone stops here.
                if (swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                int code = resultBean.getCode();
                swipeToLoadLayout.setLoadingMore(false);
                // Only code 1001 counts as success; the Content string then holds a JSON object
                // whose ProductInfo field is the item array.
                if (code == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                    String result = jsonObject.getString("ProductInfo");
                    // With an empty ProductInfo, a toast appears and load-more stays enabled.
                    if (StringUtils.isEmpty(result)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    }
                    ArrayList<GoodsManagerBean> list = JSON.parseObject(result, new TypeReference<ArrayList<GoodsManagerBean>>() {
                    });
                    if (list != null && list.size() > 0) {
                        // A page of fewer than 5 items is taken as the last page. For example, 3
                        // items turns load-more off, while 7 items leaves it on.
                        if (list.size() < 5) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                        mMyOrderInfoBeanList.addAll(list);
                        // The adapter gets the whole accumulated list, not just the new page.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                } else {
                    // Any other code shows the server's message.
                    Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                // A failed load-more stops its spinner and steps the page back, so it is asked
                // for again.
                swipeToLoadLayout.setLoadingMore(false);
                if (loadType == 2) {
                    loadIndex -= 1;
                }
            }
        });

    }


    @Override
    public void onLoadMore() {
        // On page 1, this sets loadIndex to 2 before the request; if the request fails, onError
        // sets it back to 1.
        loadType = 2;
        loadIndex += 1;
        String customerID = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        getOrderList(customerID, "" + loadIndex);
    }


    /**
     * Never driven by the layout here, because setRefreshEnabled(false) turns pull-down refresh
     * off.
     */
    @Override
    public void onRefresh() {
        // 下拉
    }

    @Override
    public void OnEdit(View view, int position) {
        // A position outside the list is ignored without feedback.
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            GoodsManagerBean bean = mMyOrderInfoBeanList.get(position);
            if (bean != null) {
                String productId = bean.getSysNo() + "";
                if (!StringUtils.isEmpty(productId)) {
                    // allProductsHandler is handed over so that a message sent to it reloads the
                    // list from page 1.
                    lowerFrameGoods(productId,allProductsHandler);
                } else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }
            }
        }

    }

    /**
     * The refuse action does nothing in this list.
     */
    @Override
    public void OnRefuse(View view, int position) {

    }

    @Override
    public void OnApplyAgain(View view, int position) {
        // Asks for confirmation first. Confirming sends the selected item to OnTheShelfActivity as
        // the Parcelable "goodsManagerBean", and cancelling closes the dialog with no other
        // effect.
        SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle mBundle = new Bundle();
                // The position is read when the dialog is confirmed, not when it opens; one the
                // list no longer holds does nothing.
                if (position < 0 || position >= mMyOrderInfoBeanList.size()) {
                    return;
                }
                GoodsManagerBean managerBean = mMyOrderInfoBeanList.get(position);
                if (managerBean != null) {
                    mBundle.putParcelable("goodsManagerBean", managerBean);
                    goToActivity(getActivity(), OnTheShelfActivity.class, mBundle);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setOkTextColor();
    }

    /**
     * Tapping a card does nothing here.
     */
    @Override
    public void OnCardClicked(View view, int position) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated in onCreateView instead, so this returns null.
        return null;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Loading starts in onCreateView, so nothing happens here.
     */
    @Override
    public void onLazyLoad() {

    }


    /**
     * Every message triggers a full reload; its what and payload are never read.
     */
    public class AllProductsHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 加载刷新数据
            loadType = 1;
            // Resets to page one and clears mMyOrderInfoBeanList, so reloaded items replace those
            // already shown.
            loadIndex = 1;
            loadLimit = 10;
            // Clearing the rows and notifying the adapter removes the stale rows before the
            // reload. Load-more is turned back on because an earlier short page may have switched
            // it off.
            mMyOrderInfoBeanList.clear();
            mAdapter.notifyDataSetChanged();
            swipeToLoadLayout.setLoadMoreEnabled(true);
            String customerID = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            getOrderList(customerID, "" + loadIndex);
        }
    }
}
