/*
 * Shows a paged list of the dot user's goods, fetched with Type 1 from the product-by-type
 * endpoint, and hands a chosen item either to lowerFrameGoods or, after a confirm dialog, to
 * OnTheShelfActivity. onCreateView sets up the list and loads page 1, and reaching the bottom asks
 * for the next page through onLoadMore and getOrderList. Each successful page is appended to
 * mMyOrderInfoBeanList, the list that the adapter's card callbacks index by position. loadType and
 * loadIndex are shared by the load paths and the error callback, and AllProductsHandler resets
 * both to reload from page 1.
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
 * Registered with the layout as its refresh and load-more listener, and with DotGoodsAdapter for
 * card button clicks; only load-more and two card actions do any work.
 */
public class ToBeAuditedGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {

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
    Unbinder unbinder;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    private int mPage;
    private String TAG = getClass().getName();
    /**
     * Holds every page loaded since the last reset, in server order, so a position from the
     * adapter maps straight to an item here.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotGoodsAdapter mAdapter = null;
    /**
     * Read only when a request fails, to step a failed load-more back.
     */
    int loadType = 1;//1为下拉换一批 2为加载更多
    int loadIndex = 1;//PageIndex
    int loadLimit = 10;
    /**
     * A Handler built with no Looper argument uses the Looper of the thread that constructs the
     * fragment; handleMessage runs there.
     */
    AllProductsHandler allProductsHandler = new AllProductsHandler();

    /**
     * Create a new instance of this fragment.
     *
     * @param page unused.
     * @return A new instance of fragment ToBeAuditedGoodsFragment.
     */
    public static ToBeAuditedGoodsFragment newInstance(int page) {
        ToBeAuditedGoodsFragment fragment = new ToBeAuditedGoodsFragment();
        return fragment;
    }

    public ToBeAuditedGoodsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, root);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider_device_list_lv_10));
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Pull-down refresh is off, so the empty onRefresh is not reached from the layout; only
        // pull-up load-more is live.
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) { // 1表示检查能否继续向底部滚动
                        // Setting loading-more starts the layout's load-more, which ends in
                        // onLoadMore, so scrolling to the end acts like a pull-up.
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        // Concatenating with an empty string turns the user's system number into the CustomerID
        // string the request expects.
        String customerId = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();//请求CustomerID
        loadType = 1;
        // A recreated view starts again from page 1 with an empty list.
        loadIndex = 1;
        mMyOrderInfoBeanList.clear();
        // Page 1 is fetched eagerly when the view is built, not lazily, since onLazyLoad is empty.
        getOrderList(customerId, "" + loadIndex);
        return root;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a request still in flight checks swipeToLoadLayout before it
        // uses them.
        unbinder.unbind();
    }

    private void getOrderList(String customer_id_d, String PageIndex) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", customer_id_d);
        map.put("PageIndex", PageIndex);
        map.put("Type", "1");
        // The sign is computed over the map before the sign key is added, so it covers the common
        // parameters, CustomerID, PageIndex and Type, but not itself.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetWdProductByType)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        WaitDialog.dismiss();
                        // A null layout means the view was destroyed and unbound while the request
                        // ran, so the response is dropped.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        NetWorkApiBean networkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = networkApiBean.getResult();
                        int code = resultBean.getCode();
                        // The spinner is stopped before the result code is checked, so it clears
                        // for success, server error and empty data alike.
                        swipeToLoadLayout.setLoadingMore(false);
                        if (1001 == code) {
                            String content = networkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String orderInfo = jsonObject.getString("ProductInfo");
                            // An empty ProductInfo only warns; unlike an empty parsed list it
                            // leaves load-more enabled.
                            if (StringUtils.isEmpty(orderInfo)) {
                                Toasty.warning(getActivity(), "没有数据").show();
                                return;
                            }
                            ArrayList<GoodsManagerBean> orderInfoBeanListTem = com.alibaba.fastjson.JSON.parseObject(orderInfo, new TypeReference<ArrayList<GoodsManagerBean>>() {
                            });
                            if (null != orderInfoBeanListTem && orderInfoBeanListTem.size() > 0) {
                                //返回的数据少于5条则关闭上拉加载
                                if (orderInfoBeanListTem.size() < 5) {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                                // The new page is appended first, and then the whole accumulated
                                // list, not just the new page, is given to the adapter.
                                mMyOrderInfoBeanList.addAll(orderInfoBeanListTem);
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A null or empty page ends paging; only onCreateView or a reload
                                // through allProductsHandler turns it on again.
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                        } else {
                            // Any code other than 1001 shows the server's message and leaves the
                            // list unchanged.
                            Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load-more stops its spinner and rolls loadIndex back, so the next
                        // scroll asks for the same page again.
                        WaitDialog.dismiss();
                        if (loadType == 2 && loadIndex > 1) {
                            loadIndex--;
                        }
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts and is dismissed in both
                        // onSuccess and onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Marking this as a load-more lets onError undo the increment below. For example,
        // loadIndex goes from 1 to 2, and if page 2 fails it drops back to 1.
        loadType = 2;
        loadIndex++;
        String customer_id_d = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        getOrderList(customer_id_d, "" + loadIndex);
    }


    @Override
    public void onLazyLoad() {

    }


    @Override
    public void OnEdit(View view, int position) {
        //下架该商品
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            GoodsManagerBean goodsManagerBean = mMyOrderInfoBeanList.get(position);
            if (goodsManagerBean != null) {
                String SysNoString = "" + goodsManagerBean.getSysNo();
                if (!StringUtils.isEmpty(SysNoString)) {
                    // Passes allProductsHandler along, whose handleMessage reloads the list from
                    // page 1.
                    lowerFrameGoods(SysNoString, allProductsHandler);
                } else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }
            }
        }
    }

    @Override
    public void OnApplyAgain(View view, int position) {
        //申请商品修改上架
        SelectDialog selectDialog = SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                // The position is read when OK is pressed, from the list as it stands then; the
                // item goes to OnTheShelfActivity as a Parcelable under the key goodsManagerBean.
                GoodsManagerBean goodsManagerBean = mMyOrderInfoBeanList.get(position);
                if (null != goodsManagerBean) {
                    bundle.putParcelable("goodsManagerBean", goodsManagerBean);
                    goToActivity(getActivity(), OnTheShelfActivity.class, bundle);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        selectDialog.setOkTextColor();
    }

    @Override
    public void OnRefuse(View view, int position) {
    }

    @Override
    public void OnCardClicked(View view, int position) {
    }

    /**
     * Inner class bound to this fragment; getActivity is null after detach, so a message that
     * arrives late is ignored here.
     */
    public class AllProductsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) {
                return;
            }
            loadType = 1;
            // Resets to page 1 and clears mMyOrderInfoBeanList, so the new results replace the old
            // items; load-more is turned back on.
            loadIndex = 1;
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setLoadMoreEnabled(true);
            }
            loadLimit = 10;
            mMyOrderInfoBeanList.clear();
            // The customer id is read again from the application each time, as in onCreateView and
            // onLoadMore.
            String customer_id_d = "" + ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            getOrderList(customer_id_d, "" + loadIndex);
        }
    }
}
