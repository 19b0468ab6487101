/*
 * Shows a paged list of goods for the current dot user, fetched by a signed GET with Type "2" and
 * appended page by page to a list shown through a DotGoodsAdapter. onCreateView binds the views,
 * wires swipe-to-load and a bottom-of-list scroll listener, then asks for page 1. onLoadMore
 * raises loadIndex and asks for the next page, and onError moves it back. mMyOrderInfoBeanList,
 * loadType and loadIndex are shared by the request callbacks, the card actions and
 * AllProductsHandler. OnEdit passes a goods number and AllProductsHandler to lowerFrameGoods;
 * OnApplyAgain asks for confirmation and opens OnTheShelfActivity with the chosen item.
 */
package com.seldenix.space.zh.fragment.dot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotGoodsAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.GoodsManagerBean;
import com.seldenix.space.zh.ui.tools.dot.OnTheShelfActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Listens for refresh, load-more and card events from the adapter, but only load-more, edit and
 * apply-again have bodies here.
 */
public class AlreadRefuseGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {
    private String TAG = this.getClass().getName();

    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;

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

    public static AlreadRefuseGoodsFragment newInstance(int page) {
        AlreadRefuseGoodsFragment fragment = new AlreadRefuseGoodsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        // Pull-to-refresh is turned off and onRefresh has an empty body, so paging only moves
        // forward through load-more.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);

        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);

        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Once scrolling stops and the list cannot scroll further down (direction 1 is down), the
        // layout is put into its loading-more state, so reaching the bottom pages in without a
        // pull gesture.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // The user number is read from the application's dot user info; the first request goes out
        // with loadType 1 and loadIndex 1.
        String originalBusinessManageSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        loadType = 1;
        getOrderList(originalBusinessManageSysNo, "" + loadIndex);
        return view;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views; a request still in flight checks swipeToLoadLayout before it
        // uses them.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Holds every item loaded so far in page order; the positions given to OnEdit and OnApplyAgain
     * are looked up here.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotGoodsAdapter mAdapter = null;
    /**
     * 1 marks a first or reset load and 2 marks a load-more; onError moves loadIndex back only for
     * 2.
     */
    int loadType = 1;
    /**
     * One-based page number, sent as PageIndex.
     */
    int loadIndex = 1;
    int loadLimit = 10;

    /**
     * Builds the query from the common parameters for the current time plus customer, page and
     * Type, then signs the whole map and adds the result as sign, so sign has to be put after
     * every other entry. onStart shows the wait dialog, and both onSuccess and onError dismiss it.
     */
    private void getOrderList(String CustomerID, String PageIndex) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", CustomerID);
        map.put("PageIndex", PageIndex);
        map.put("Type", "2");
        String sing = SingUtils.getSing(map, getActivity().getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GetWdProductByType).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: 商品管理返回的数据 = " + body);
                WaitDialog.dismiss();
                // The bound views are null once the fragment's view is unbound, so a late response
                // stops here after closing the dialog.
                if (swipeToLoadLayout == null) {
                    return;
                }
                // The body is an envelope: result holds a code and message, and content holds a
                // JSON string whose ProductInfo is a JSON array of goods.
                NetWorkApiBean okObject = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = okObject.getResult();
                int code = result.getCode();
                swipeToLoadLayout.setLoadingMore(false);
                if (code == 1001) {
                    String content = okObject.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String productInfo = jsonObject.getString("ProductInfo");

                    // An empty ProductInfo only shows a warning; the list stays as it was and
                    // load-more stays enabled.
                    if (StringUtils.isEmpty(productInfo)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    }
                    ArrayList<GoodsManagerBean> myOrderInfoBeanList = JSON.parseObject(productInfo, new TypeReference<ArrayList<GoodsManagerBean>>() {
                    });
                    // A page with fewer than 5 items is taken as the last one, so load-more is
                    // turned off; for example, a page of 3 items is appended and no further page
                    // is asked for. An empty page also turns load-more off.
                    if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
                        if (myOrderInfoBeanList.size() < 5) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                        // The shared list grows by the new page and is then handed whole to the
                        // adapter.
                        mMyOrderInfoBeanList.addAll(myOrderInfoBeanList);
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                } else {
                    // For any code other than 1001, the server's message is shown and the list is
                    // left unchanged.
                    Toasty.warning(getActivity(), "" + result.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the wait dialog and the load-more spinner are closed, and a
                // failed load-more page index is moved back so it is asked for again.
                WaitDialog.dismiss();
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setLoadingMore(false);
                if (loadType == 2) {
                    // For example, a failed page 3 sets loadIndex back to 2, and the next
                    // onLoadMore raises it to 3 again.
                    loadIndex -= 1;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog shown here is closed in onSuccess or onError; onFinish does nothing
                // beyond the default.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadType = 2;
        // The page number goes up before the request is sent. A failed page moves it back in
        // onError, so it is retried.
        loadIndex += 1;
        getOrderList("" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo(), "" + loadIndex);
    }

    @Override
    public void OnCardClicked(View view, int position) {

    }

    @Override
    public void OnEdit(View view, int position) {
        // An out-of-range position does nothing. A valid item's SysNo goes to lowerFrameGoods with
        // allProductsHandler, which reloads the list when it gets a message.
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            GoodsManagerBean goodsManagerBean = mMyOrderInfoBeanList.get(position);
            if (goodsManagerBean != null) {
                String productsysno = "" + goodsManagerBean.getSysNo();
                if (!StringUtils.isEmpty(productsysno)) {
                    lowerFrameGoods(productsysno, allProductsHandler);
                } else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }
            }
        }
    }

    @Override
    public void OnApplyAgain(View view, int position) {
        // Like OnEdit, the confirm action checks the position against the list, so a position out
        // of range does nothing.
        SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                if (position < 0 || position >= mMyOrderInfoBeanList.size()) {
                    return;
                }
                // The item is passed as a Parcelable under the key goodsManagerBean for
                // OnTheShelfActivity to read.
                GoodsManagerBean goodsManagerBean = mMyOrderInfoBeanList.get(position);
                if (goodsManagerBean != null) {
                    //将当前的商品详情给传递给下个页面
                    bundle.putParcelable("goodsManagerBean", goodsManagerBean);
                    //修改上架
                    goToActivity(getActivity(), OnTheShelfActivity.class, bundle);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            // The cancel button only closes the dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        })
                .setOkTextColor();
    }

    @Override
    public void OnRefuse(View view, int position) {

    }

    /**
     * Created together with the fragment; a Handler built with no looper argument handles messages
     * on the thread that created it.
     */
    AllProductsHandler allProductsHandler = new AllProductsHandler();

    /**
     * Resets paging to page 1 and fetches again. It is passed to lowerFrameGoods and runs on the
     * main thread. mMyOrderInfoBeanList is cleared and the adapter replaced here, so the reloaded
     * page replaces the old items.
     */
    public class AllProductsHandler extends Handler {
        /**
         * The message's contents are not read; any message triggers a full reload.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //获取订单列表
            loadType = 1;
            loadIndex = 1;
            loadLimit = 10;
            mMyOrderInfoBeanList.clear();
            mAdapter = new DotGoodsAdapter(getActivity());
            mAdapter.setOnCardClickListener(AlreadRefuseGoodsFragment.this);
            swipeTarget.setAdapter(mAdapter);
            // Load-more is turned back on, since an earlier short or empty page may have turned it
            // off.
            swipeToLoadLayout.setLoadMoreEnabled(true);
            String originalBusinessManageSysNo = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            // The request uses loadType 1, so a failure here leaves loadIndex at 1.
            getOrderList(originalBusinessManageSysNo, "" + loadIndex);
        }
    }

}
