/*
 * Shows a paged list of goods that the server returns for the current user with Type "1", and
 * loads further pages when the list reaches its bottom. onCreateView builds the list and requests
 * page 1. onLoadMore requests the next page. AllProductsHandler, which OnEdit passes to
 * lowerFrameGoods, reloads from page 1 when it receives a message. Every path ends in
 * getOrderList, whose callback appends each page to mMyOrderInfoBeanList and hands that list to
 * DotGoodsAdapter. loadType and loadIndex are shared between the request and its callback, which
 * uses them to roll back a failed page.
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
 * 待审核商品列表
 */
public class ToBeAuditedGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener, DotGoodsAdapter.OnCardClickListener {
    /**
     * Tag for the response log in getOrderList; getClass() gives the runtime class name.
     */
    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Every item loaded so far, in page order; the adapter callbacks' positions index into this
     * list, and only onCreateView and AllProductsHandler clear it.
     */
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotGoodsAdapter mAdapter = null;
    int loadType = 1;//1 刷新  2加载
    /**
     * Starts at 1, so the first load-more asks for page 2.
     */
    int loadIndex = 1;//当前第几页
    int loadLimit = 10;//页面展示的条数

    public static ToBeAuditedGoodsFragment newInstance(int pager) {
        ToBeAuditedGoodsFragment orderRecordFragment = new ToBeAuditedGoodsFragment();
        return orderRecordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Adds a drawable divider between rows; the orientation passed here is separate from the
        // vertical layout manager set below.
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_10));


        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);

        //false禁止刷新，true开启刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        // Only onCreateView turns load-more on; a short or empty page turns it off for the rest of
        // this view's life.
        swipeToLoadLayout.setLoadMoreEnabled(true);

        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);//刷新
        swipeToLoadLayout.setOnLoadMoreListener(this);//加载更多

        // When scrolling stops and the list cannot scroll further down (direction 1), the layout
        // is put into its loading-more state, so reaching the bottom loads more without an extra
        // drag.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    //加载更多
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // The user number is read from the application object on every request and turned into a
        // string by concatenation.
        String object1 = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
        loadType = 1;
        loadIndex = 1;
        mMyOrderInfoBeanList.clear();
        // The state is reset and the list emptied before the first request, so a recreated view
        // starts again from page 1.
        getOrderList(object1, loadIndex + "");
        return view;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The view is built in onCreateView instead, so this hook returns null.
        return null;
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
        // Unbinding nulls the bound views, and the request callbacks test swipeToLoadLayout for
        // null to detect this.
        unbinder.unbind();
    }

    /**
     * 获取商品列表
     */
    private void getOrderList(String object1, String pageIndex) {
        // The sign is added last, so it is computed over the common parameters, CustomerID,
        // PageIndex and Type.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", object1);
        map.put("PageIndex", pageIndex);
        map.put("Type", "1");//1 待审核
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        // OkGo calls onStart first, which shows the wait dialog; onSuccess and onError both
        // dismiss it.
        OkGo.<String>get(UrlUtils.API_GetWdProductByType)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String data = response.body();
                        Log.e(TAG, "onSuccess: 商品管理返回的数据 = " + data);
                        WaitDialog.dismiss();
                        // The view may have been destroyed while the request was in flight; the
                        // response is then dropped.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        int code = resultBean.getCode();
                        swipeToLoadLayout.setLoadingMore(false);

                        // Only result code 1001 reads the product list; any other code shows the
                        // server message as a warning.
                        if (code == 1001) {

                            JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                            String mResponseDomain = jsonObject.getString("ProductInfo");

                            if (!StringUtils.isEmpty(mResponseDomain)) {
                                ArrayList<GoodsManagerBean> orderInfoBeans = JSON.parseObject(mResponseDomain, new TypeReference<ArrayList<GoodsManagerBean>>() {
                                });

                                // For example, a page of 3 items is appended and also turns
                                // load-more off because 3 < 5, while a page of 10 keeps it on. An
                                // empty page turns load-more off and leaves the list unchanged.
                                if (orderInfoBeans != null && orderInfoBeans.size() > 0) {
                                    //一页少于5条，则设置为禁止加载更多
                                    if (orderInfoBeans.size() < 5) {
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                    }
                                    mMyOrderInfoBeanList.addAll(orderInfoBeans);
                                    // The adapter receives the whole accumulated list, not just
                                    // the new page.
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            } else {
                                Toasty.warning(getActivity(), "没有数据").show();
                            }
                        } else {
                            Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed load-more loadIndex is rolled back, so the next load-more asks
                        // for the same page again.
                        WaitDialog.dismiss();
                        if (loadType == 2 && loadIndex > 1) {
                            loadIndex--;
                        }
                        // Null when the view was destroyed before the failure arrived.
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
                        WaitDialog.show(ToBeAuditedGoodsFragment.this.getActivity(), "加载中");
                    }
                });
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // loadIndex is raised before the request, so after page 1 this asks for "2". onError
        // lowers it again if the request fails.
        loadType = 2;//1 刷新  2加载
        loadIndex++;//当前第几页
        String object1 = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
        getOrderList(object1, loadIndex + "");
    }

    @Override
    public void OnCardClicked(View view, int position) {

    }

    /**
     * 编辑
     */
    @Override
    public void OnEdit(View view, int position) {
        //下架商品，完成后由handler重新加载列表
        if (position > -1 && position < mMyOrderInfoBeanList.size()) {
            // The bounds check above guards this get against stale positions.
            GoodsManagerBean orderInfoBean = mMyOrderInfoBeanList.get(position);
            if (orderInfoBean != null) {
                String SysNo = orderInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(SysNo)) {
                    lowerFrameGoods(SysNo, allProductsHandler);
                } else {
                    Toasty.warning(getContext(), "商品编号为空").show();
                }
            }

        }
    }

    /**
     * 修改后重新上架
     */
    @Override
    public void OnApplyAgain(View view, int position) {
        // The item is read at the moment the user confirms, not when the dialog opens. Confirming
        // opens OnTheShelfActivity with the item under the key "goodsManagerBean"; cancel does
        // nothing.
        SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Bundle bundle = new Bundle();
                GoodsManagerBean goodsManagerBean = mMyOrderInfoBeanList.get(position);
                if (goodsManagerBean != null) {
                    bundle.putParcelable("goodsManagerBean", goodsManagerBean);
                    goToActivity(getActivity(), OnTheShelfActivity.class, bundle);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setOkTextColor();
    }

    @Override
    public void OnRefuse(View view, int position) {

    }

    /**
     * Built with the no-argument Handler constructor at field initialisation, so it uses the
     * looper of the thread that constructs the fragment.
     */
    AllProductsHandler allProductsHandler = new AllProductsHandler();

    public class AllProductsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message resets paging to page 1, whatever the message holds.
            loadType = 1;//1 刷新  2加载
            loadIndex = 1;//当前第几页
            loadLimit = 10;//页面展示的条数
            String object1 = ((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo() + "";
            // The list is cleared before this request, so the page-1 results replace the items
            // already shown.
            mMyOrderInfoBeanList.clear();
            getOrderList(object1, "" + loadIndex);
        }
    }
}
