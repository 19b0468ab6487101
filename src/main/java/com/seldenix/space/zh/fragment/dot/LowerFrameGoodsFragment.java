/*
 * Shows a user's goods of one product type in a paged list and lets the user act on single items.
 * Pages come from a signed GET request keyed by the user's number. Each non-empty page is appended
 * to mMyOrderInfoBeanList and shown through DotGoodsAdapter, and reaching the bottom of the list
 * asks for the next page. The list, loadType and loadIndex are shared by the first load,
 * load-more, onResume and the handler paths, and every full reload resets them to page 1 through
 * resetList before fetching. An application-level flag is set to 1 by each fetch and triggers a
 * reload in onResume when it reads 2.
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
import com.lzy.okgo.request.GetRequest;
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
 * Acts as its own load-more listener and as the card listener of DotGoodsAdapter; it also accepts
 * refresh callbacks, but onCreateView switches the pull-to-refresh gesture off.
 */
public class LowerFrameGoodsFragment extends Base2Fragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {
    public static final String ARG_PAGE = "ARG_PAGE";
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
    Unbinder unbinder;
    private String TAG = getClass().getName();

    public static LowerFrameGoodsFragment newInstance(int page) {

        return new LowerFrameGoodsFragment();
    }

    /**
     * Holds every page fetched since the last reset, in arrival order; card callbacks use adapter
     * positions as indexes into this list.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    private int mPage;
    DotGoodsAdapter mAdapter = null;
    /**
     * loadType is written before each fetch and read only when a request fails, so pages are
     * appended the same way whatever its value.
     */
    int loadType = 1;
    /**
     * The 1-based page number sent as PageIndex: onLoadMore raises it, onError may step it back,
     * and each full reload sets it to 1.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Sent to OnTheShelfActivity under the key "refeashType"; OnApplyAgain sets it to 3 before
     * each launch.
     */
    int refeashType = 3;
    /**
     * Built along with the fragment, so the no-argument Handler binds to that thread's Looper and
     * its messages are handled there.
     */
    ProductsHandler allProductsHandler = new ProductsHandler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        // The Unbinder kept here is released in onDestroyView, which nulls the bound views that
        // the network callbacks check before touching the layout.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Only load-more is active; onRefresh is empty, so there is nothing for a pull-down to
        // trigger.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        //滑动到底部停止时触发加载更多
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(recyclerView, 1) is false once the list cannot move further
                // down, and requiring SCROLL_STATE_IDLE means this fires once per stop at the
                // bottom rather than on every scroll frame.
                if (!ViewCompat.canScrollVertically(recyclerView, 1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    swipeToLoadLayout.setLoadingMore(true);
                }

            }

        });
        // The first fetch uses the current loadIndex, which starts at 1, and loadType 1 marks it
        // as a first-page load.
        String customerId = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
        loadType = 1;
        getOrderList(customerId, loadIndex + "");
        return view;

    }


    @Override
    public void initEvent() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication application  = (SwapSpaceApplication) getActivity().getApplication();
        // Reloads only when the application flag reads 2; putting it back to 1 first keeps later
        // resumes from reloading again until the flag reads 2 once more.
        if(application.getDotCommodityManagementUpdate() == 2){

            application.setDotCommodityManagementUpdate(1);
            String customerId = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
            if (!StringUtils.isEmpty(customerId)) {
                loadType = 1;
                loadIndex = 1;
                // The list and adapter are cleared before page 1 is requested, otherwise the fresh
                // page would be appended after the old items.
                resetList();
                getOrderList(customerId, loadIndex + "");
            }


        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment; callbacks that still arrive find
        // swipeToLoadLayout null after unbind and return early.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * The list is cleared even when the view is gone, but the adapter swap and the load-more
     * re-enable happen only while views are bound, undoing the disable a short last page may have
     * left.
     */
    private void resetList() {
        mMyOrderInfoBeanList.clear();
        if (swipeTarget == null) {
            return;
        }
        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }


    @Override
    public void onRefresh() {

    }

    private void getOrderList(String customerId, String pageIndex) {
        ((SwapSpaceApplication) getActivity().getApplication()).setDotCommodityManagementUpdate(1);
        Map<String, String> m = new HashMap<>();
        // Common parameters built from the current timestamp go in first, followed by the
        // request's own fields.
        m.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        m.put("CustomerID", customerId);
        m.put("PageIndex", pageIndex);
        m.put("Type", "3");
        // The sign is computed last, over the map holding every other parameter, so a parameter
        // added after this line would not be covered by it.
        m.put("sign", SingUtils.getSing(m, getActivity().getApplicationContext()));
        // tag(this) ties the request to the cancelTag call in onDestroyView.
        OkGo.<String>get(UrlUtils.API_GetWdProductByType).tag(this).params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 商品管理返回的数据 = " + json);
                WaitDialog.dismiss();
                // A response that arrives after the view is destroyed is dropped here, once the
                // wait dialog has been dismissed.
                if (swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // The load-more footer is stopped before branching, so it ends for every result
                // code.
                swipeToLoadLayout.setLoadingMore(false);
                // 1001 is the only code whose content is read; any other code shows the server's
                // message in a warning toast.
                if (code == 1001) {
                    String data = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String ProductInfo = jsonObject.getString("ProductInfo");
                    if (!StringUtils.isEmpty(ProductInfo)) {
                        ArrayList<GoodsManagerBean> list = JSON.parseObject(ProductInfo, new TypeReference<ArrayList<GoodsManagerBean>>() {
                        });
                        if (list != null && list.size() > 0) {
                            // Example: a page of 3 items is appended and turns load-more off; a
                            // page of 10 is appended and leaves it on. An empty page only turns
                            // load-more off.
                            if (list.size() < 5) {
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                            mMyOrderInfoBeanList.addAll(list);
                            // The adapter is given the whole accumulated list, not just the new
                            // page, and then redrawn.
                            mAdapter.addData(mMyOrderInfoBeanList);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            swipeToLoadLayout.setLoadMoreEnabled(false);

                        }
                    } else {
                        // A missing or empty ProductInfo shows a warning toast and leaves
                        // load-more as it was.
                        Toasty.warning(getActivity(), "没有数据").show();
                    }
                } else {
                    Toasty.warning(getActivity(), result.getMsg() + "").show();

                }


            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess and onError.
                WaitDialog.show(getActivity(), "加载中");
            }

            // Errors end the wait dialog and the load-more footer; a failed load-more steps the page back.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                if (loadType == 2 && loadIndex > 1) {
                    loadIndex = loadIndex - 1;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {

        // loadType 2 marks this as a load-more fetch, so onError knows it may step loadIndex back.
        loadType = 2;
        // The page index advances before the request; a failed request steps it back in onError.
        loadIndex = loadIndex + 1;
        String customerId = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";

        getOrderList(customerId, loadIndex + "");
    }

    @Override
    public void OnCardClicked(View view, int position) {

    }

    @Override
    public void OnEdit(View view, int position) {

        // Out-of-range positions, including -1, are ignored.
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            GoodsManagerBean managerBean = mMyOrderInfoBeanList.get(position);
            if (managerBean != null) {
                String productID = managerBean.getSysNo() + "";
                if (!StringUtils.isEmpty(productID)) {
                    // Passes the product number and allProductsHandler, whose messages reload the
                    // list from page 1.
                    lowerFrameGoods(productID,allProductsHandler);
                } else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }

            }
        }
    }

    /**
     * Reloads from page 1 when a message arrives. Each message clears the list held and causes a
     * fetch of page 1.
     */
    public class ProductsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Paging state is reset before resetList and the fetch, in the same order onResume
            // uses.
            loadType = 1;
            loadIndex = 1;
            loadLimit = 10;
            resetList();
            String customerId = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
            getOrderList(customerId, loadIndex + "");

        }
    }

    @Override
    public void OnRefuse(View view, int position) {

    }

    @Override
    public void OnApplyAgain(View view, final int position) {
        //重新上架
        SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle mBundle = new Bundle();
                // The position is read when confirm is pressed, so it indexes the list as it is at
                // that moment.
                GoodsManagerBean managerBean = mMyOrderInfoBeanList.get(position);
                if (managerBean != null) {
                    refeashType = 3;
                    mBundle.putInt("refeashType", refeashType);
                    mBundle.putParcelable("goodsManagerBean", managerBean);
                    // The bundle carries refeashType 3 and the Parcelable goods bean to
                    // OnTheShelfActivity.
                    goToActivity(getActivity(), OnTheShelfActivity.class, mBundle);

                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setOkTextColor();
    }
}
