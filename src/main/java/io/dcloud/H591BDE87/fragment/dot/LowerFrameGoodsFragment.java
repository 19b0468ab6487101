/*
 * Shows one page at a time of a dot user's goods list, fetched by a signed GET request, in a
 * SwipeToLoadLayout with load-more on and pull-to-refresh off. getOrderList sends the request, and
 * its callback appends each page to mMyOrderInfoBeanList and passes the list to DotGoodsAdapter. A
 * reload from page one runs when the view is created, in onResume when the application's update
 * flag is 2, and when ProductsHandler receives a message. loadIndex and loadType are shared by all
 * these paths: onLoadMore raises the page before the request, and onError lowers it again on
 * failure.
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

public class LowerFrameGoodsFragment extends Base2Fragment implements OnRefreshListener, OnLoadMoreListener ,
        DotGoodsAdapter.OnCardClickListener {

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

    private String TAG = getClass().getName();
    ArrayList<GoodsManagerBean> mMyOrderInfoBeanList = new ArrayList<>();
    DotGoodsAdapter mAdapter = null;
    /**
     * Set to 2 by onLoadMore and back to 1 on a reload; read only when a request fails.
     */
    int loadType=1;//1=刷新2=加载
    /**
     * One-based page number sent as PageIndex. Every reload path resets it to 1, and onLoadMore
     * raises it.
     */
    int loadIndex=1;
    int loadLimit=10;
    /**
     * Sent to OnTheShelfActivity under the key "refeashType"; the shown code only ever sets it to
     * 3.
     */
    int refeashType = 3;

    /**
     * Passed to lowerFrameGoods from OnEdit, so a message on it makes the list reload from page
     * one.
     */
    ProductsHandler allProductsHandler = new ProductsHandler();
    /**
     * 收到消息后从第一页重新加载商品列表
     */
    public class ProductsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Resets paging to page 1 and clears mMyOrderInfoBeanList, so page-1 items replace the
            // ones already held.
            loadType=1;
            loadIndex=1;
            loadLimit=10;
            resetList();
            String CusomerId =""+((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            getOrderList(CusomerId,""+loadIndex);
        }
    }
    public LowerFrameGoodsFragment() {
        // Required empty public constructor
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

    public static LowerFrameGoodsFragment newInstance(int page) {
        LowerFrameGoodsFragment fragment = new LowerFrameGoodsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    /**
     * Sets up the list, binds the adapter, then requests the page held in loadIndex, which is 1 on
     * a new fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_device_list_lv_10));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // With pull-to-refresh off, the empty onRefresh is never reached by a gesture; reloads go
        // through onResume and ProductsHandler.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter = new DotGoodsAdapter(getActivity());
        mAdapter.setOnCardClickListener(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops at the bottom, this turns on the layout's load-more state, the same
        // state a pull-up gesture starts.
        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 在RecyclerView到达底部自动加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        String CusomerId =""+((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        loadType=1;
        getOrderList(CusomerId,""+loadIndex);
        return view;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication mApp = (SwapSpaceApplication) getActivity().getApplication();
        int flag = mApp.getDotCommodityManagementUpdate();
        if(flag == 2){
            // Puts the flag back to 1 before reloading, so the next resume does not reload again
            // unless the flag is set to 2 once more.
            mApp.setDotCommodityManagementUpdate(1);
            String CusomerId =""+((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
            if (!StringUtils.isEmpty(CusomerId)) {
                loadType = 1;
                // Reloads page 1 in place of the current list.
                loadIndex = 1;
                resetList();
                getOrderList(CusomerId, "" + loadIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment in getOrderList. Then unbind clears the
        // view fields, which the request callbacks check for null.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * Clears the data and puts in a new adapter, so rows from the old adapter are dropped. If the
     * view is not bound yet, only the list is cleared.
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

    /**
     * Builds the common parameters with a timestamp and adds customer, page and Type "3". Then it
     * signs the map; the sign has to go in last because it is computed from the entries already in
     * the map.
     */
    private void getOrderList(String CusomerId,String index) {

        ((SwapSpaceApplication) getActivity().getApplication()).setDotCommodityManagementUpdate(1);
        Map<String, String> mapPhone = new HashMap<>();
        mapPhone.putAll(CommanParameter.getParameterData( getSysTimeyymmddhhmmss()));
        mapPhone.put("CustomerID" ,CusomerId);
        mapPhone.put("PageIndex", index);
        mapPhone.put("Type", "3");
        mapPhone.put("sign", SingUtils.getSing(mapPhone, getActivity().getApplicationContext()));
        ((GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetWdProductByType).tag(this).params(mapPhone)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                // Dismisses the wait dialog shown in onStart; onError dismisses it on a failure.
                WaitDialog.dismiss();
                // Returns if the view was destroyed while the request ran, because the bound
                // fields are then null.
                if (swipeToLoadLayout == null) {
                    return;
                }
                NetWorkApiBean jsonObject = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean message = jsonObject.getResult();
                int code = message.getCode();
                // Stops the load-more indicator before the code is checked, so it stops for every
                // server code.
                swipeToLoadLayout.setLoadingMore(false);
                // Only code 1001 is handled as data; for any other code the server's message is
                // shown as a warning.
                if (code == 1001) {
                    String text = jsonObject.getContent();
                    JSONObject jsonObjectInfo =  JSONObject.parseObject(text);


                    String productInfo = jsonObjectInfo.getString("ProductInfo");
                    // An empty ProductInfo shows a warning and returns, so load-more stays
                    // enabled.
                    if (StringUtils.isEmpty(productInfo)) {
                        Toasty.warning(getActivity(),"没有数据").show();
                        return;
                    }
                    ArrayList<GoodsManagerBean> temp = JSON.parseObject(productInfo, new TypeReference<ArrayList<GoodsManagerBean>>() {
                    });


                    if (temp!=null&&temp.size()>0) {

                        // A short page means there are no more pages. For example, 3 items turn
                        // load-more off, while 10 items keep it on. An empty page turns it off as
                        // well.
                        if (temp.size()<5) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                        mMyOrderInfoBeanList.addAll(temp);
                        // Passes the whole accumulated list to the adapter, not just the new page.
                        mAdapter.addData(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                } else {
                    Toasty.warning(getActivity(), "" + message.getMsg()).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Only a failed load-more lowers the page. For example, if page 3 fails, loadIndex
                // goes back to 2, and the next load-more asks for page 3 again. A failed reload
                // keeps page 1.
                if (loadType == 2 && loadIndex > 1) {
                    loadIndex = loadIndex - 1;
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
                // Shows the wait dialog. onSuccess and onError each dismiss it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    @Override
    public void onLoadMore() {

        // Marks this request as a load-more, so onError knows to roll loadIndex back.
        loadType = 2;
        // Advances the page before the request; a failed request steps it back in onError.
        loadIndex += 1;
        String CusomerId =""+((SwapSpaceApplication) getActivity().getApplicationContext()).getDotUserInfoBean().getUserSysNo();
        getOrderList(CusomerId,""+loadIndex);
    }

    @Override
    public void OnEdit(View view, int position) {


        // Ignores positions outside the current list, since the adapter may report a position that
        // this fragment's list does not have.
        if (!(position > -1 && position<mMyOrderInfoBeanList.size())) {
            return;
        }
        GoodsManagerBean mGoodsManagerBean = mMyOrderInfoBeanList.get(position);
        if (mGoodsManagerBean == null) {
            return;

        }
        String sysNo = ""+mGoodsManagerBean.getSysNo();
        if (!StringUtils.isEmpty(sysNo) ) {
            // Sends the product's SysNo together with allProductsHandler, whose message reloads
            // the list from page one.
            lowerFrameGoods( sysNo,allProductsHandler);
        }else{
            Toasty.warning(getContext(), "商品编号为空").show();
        }
    }

    @Override
    public void OnApplyAgain(View view, int position) {

        // On confirm, opens OnTheShelfActivity with the selected bean and refeashType 3. Cancel
        // does nothing.
        SelectDialog.show(getActivity(), "", "\n确定重新上架该商品？", "修改上架",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        Bundle bundle = new Bundle();
                        // Reads the list when the dialog is confirmed, not when the card is
                        // clicked, using the captured position.
                        GoodsManagerBean mGoodsManagerBean = mMyOrderInfoBeanList.get(position);
                        if (mGoodsManagerBean == null)  return;

                        refeashType = 3;
                        bundle.putInt("refeashType", refeashType);
                        bundle.putParcelable("goodsManagerBean", mGoodsManagerBean);
                        goToActivity(getActivity(), OnTheShelfActivity.class, bundle);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setOkTextColor();


    }

    @Override
    public void OnCardClicked(View view, int position) {

    }

    @Override
    public void OnRefuse(View view, int position) {

    }
}
