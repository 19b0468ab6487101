/*
 * Shows one page at a time of orders awaiting receipt (request Type 2) in a RecyclerView, and adds
 * later pages to it. Building the view binds the layout and sets up the list. While isLoadData is
 * false, it also starts a first-page load; loadMoreData starts later pages. Both paths go through
 * getOrderList, which signs the query, fetches it with OkGo, and parses the JSON into
 * OrderManagerBean objects. Depending on loadType, it then replaces or extends
 * mMyOrderInfoBeanList, the list given to the adapter. loadType must be set before each request
 * because the callback reads it only when the response arrives.
 */
package com.seldenix.space.zh.fragment.dot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotOrderListdapter;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.OrderManagerBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 待收货订单列表
 */
public class TobeHarvestedOrderFragment extends Base2Fragment  implements OnRefreshListener, DotOrderListdapter.ButtonInterface, ILoadMoreListener {

    /**
     * Fully qualified name of the runtime class, used as the log tag.
     */
    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    private int mPage;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    //适配器
    DotOrderListdapter mAdapter ;
    //MyOrderInfo数据集合
    ArrayList<OrderManagerBean> mMyOrderInfoBeanList = new ArrayList<OrderManagerBean>(); //存放MyOrderInfoBean的集合

    //  加载类型：1 刷新，2 上拉加载更多
    int loadType = 1;
    /**
     * Next page number sent as PageIndex. It starts at 1, goes back to 1 on the first load, and
     * only a non-empty result moves it forward.
     */
    int loadIndex = 1;
    /**
     * Starts at 10 and grows by 10 after each non-empty response while loadType is 1; append loads
     * leave it unchanged.
     */
    int loadLimit = 10;
    /**
     * Only the empty append path writes this flag, and it sets it to false.
     */
    boolean isHasData = false;
    /**
     * Guards the first-page load in configRecyclerView; while it stays false, every new view
     * triggers that load.
     */
    boolean isLoadData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, which only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_all_record_list, container, false);
        // Binding must come before configRecyclerView, which uses swipeTarget and
        // swipeToLoadLayout; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //适配器
        configRecyclerView();
        return view;
    }
    /**
     * Sets up a vertical list with dividers, attaches the adapter built over mMyOrderInfoBeanList,
     * turns off the swipe layout's own gestures, and starts the first load.
     */
    private void configRecyclerView(){
        //创建线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The divider follows the layout manager's orientation, which is vertical for this default
        // LinearLayoutManager.
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(), false);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        swipeTarget.addItemDecoration(dividerItemDecoration);

        //关闭下拉刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        //关闭上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // The fragment is passed both as the third constructor argument and as the button listener
        // for item clicks.
        mAdapter = new DotOrderListdapter(getActivity(), mMyOrderInfoBeanList,this);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Resetting loadType and loadIndex to 1 makes the response replace the list and request
        // PageIndex "1"; for example, 10 orders back leave loadIndex at 2 and loadLimit at 20.
        if (!isLoadData){
            loadType =1;
            loadIndex =1;
            getOrderList(getDotNumber(), "" + loadIndex);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The network callback may still run after this, but it returns
        // early once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDeleteClick(View v, int position) {

    }



    @Override
    public void onPictureClick(String userId) {

    }

    @Override
    public void onDetailsClick(View v, int position) {

    }

    /*
      获取订单列表（Type = 2）
    */
    private void getOrderList(String CustomerID ,String PageIndex ) {
        // Common parameters come first, stamped with the current time string, then the customer,
        // page and order type.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("CustomerID", CustomerID);
        map.put("PageIndex", PageIndex);
        map.put("Type","2");


        // The signature is computed over every entry already in the map, so this must stay the
        // last put; a parameter added after it would not be covered.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));
        // Asynchronous GET: onStart shows the wait dialog, and onSuccess or onError dismisses it.
        OkGo.<String>get(UrlUtils.API_GetWdOrderByType).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e(TAG, "onSuccess: 采购订单返回地待收货的数据 = " + data);
                // Dismissing before the view check closes the dialog even when the response
                // arrives after the view is destroyed.
                WaitDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // Only code 1001 is parsed; any other code shows the server message as a warning
                // toast and leaves the list and paging state untouched.
                if (resultBean.getCode() == 1001) {
                    // Content is itself a JSON string, parsed a second time to reach the OrderInfo
                    // array.
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    JSONArray orderInfo = jsonObject.getJSONArray("OrderInfo");
                    ArrayList<OrderManagerBean> myOrderInfoBeanss = new ArrayList<OrderManagerBean>();
                    for (int j = 0; j < orderInfo.size(); j++) {
                        OrderManagerBean myOrderInfoBean = new OrderManagerBean();
                        // Numeric fields arrive as strings; Integer.parseInt and
                        // Double.parseDouble throw NumberFormatException on a null or non-numeric
                        // value.
                        int SysNo = Integer.parseInt(orderInfo.getJSONObject(j).getString("SysNo")) ;
                        int Status =Integer.parseInt(orderInfo.getJSONObject(j).getString("Status"));
                        double TotalPay = Double.parseDouble(orderInfo.getJSONObject(j).getString("TotalPay"));
                        myOrderInfoBean.setSysNo(SysNo);
                        myOrderInfoBean.setStatus(Status);
                        myOrderInfoBean.setTotalPay(TotalPay);

                        // Each order's ProductList becomes its nested list of OrderManagerBeanList
                        // items, read field by field in the same way.
                        JSONArray productList = orderInfo.getJSONObject(j).getJSONArray("ProductList");
                        ArrayList<OrderManagerBean.OrderManagerBeanList> myOrderInfoBeanLists = new ArrayList<OrderManagerBean.OrderManagerBeanList>();
                        for (int i1 = 0; i1 < productList.size(); i1++) {
                            OrderManagerBean.OrderManagerBeanList myOrderInfoBeanList = new OrderManagerBean.OrderManagerBeanList();


                            int SysNo11 = Integer.parseInt(productList.getJSONObject(i1).getString("SysNo")) ;
                            String ProductName = productList.getJSONObject(i1).getString("ProductName");
                            String ProductSpecs = productList.getJSONObject(i1).getString("ProductSpecs");
                            String ProductDate = productList.getJSONObject(i1).getString("ProductDate");
                            String ShelfLife = productList.getJSONObject(i1).getString("ShelfLife");
                            double MarketPrice = Double.parseDouble(productList.getJSONObject(i1).getString("MarketPrice"));
                            double SupplyPrice = Double.parseDouble(productList.getJSONObject(i1).getString("SupplyPrice"));
                            String Discount = productList.getJSONObject(i1).getString("Discount");

                            double Freight = Double.parseDouble(productList.getJSONObject(i1).getString("Freight"));
                            int Inventory =Integer.parseInt(productList.getJSONObject(i1).getString("Inventory"));
                            String ProductImage = productList.getJSONObject(i1).getString("ProductImage");
                            int Status1 =Integer.parseInt(productList.getJSONObject(i1).getString("Status"));
                            String Note = productList.getJSONObject(i1).getString("Note");
                            myOrderInfoBeanList.setSysNo(SysNo11);
                            myOrderInfoBeanList.setStatus(Status1);
                            myOrderInfoBeanList.setProductName(ProductName);
                            myOrderInfoBeanList.setProductSpecs(ProductSpecs);
                            myOrderInfoBeanList.setProductDate(ProductDate);
                            myOrderInfoBeanList.setShelfLife(ShelfLife);
                            myOrderInfoBeanList.setMarketPrice(MarketPrice);
                            myOrderInfoBeanList.setSupplyPrice(SupplyPrice);
                            myOrderInfoBeanList.setDiscount(Discount);
                            myOrderInfoBeanList.setFreight(Freight);
                            myOrderInfoBeanList.setInventory(Inventory);
                            myOrderInfoBeanList.setProductImage(ProductImage);
                            myOrderInfoBeanList.setNote(Note);

                            myOrderInfoBeanLists.add(myOrderInfoBeanList);
                        }

                        myOrderInfoBean.setList(myOrderInfoBeanLists);
                        myOrderInfoBeanss.add(myOrderInfoBean);
                    }
                    // When loadType is 1, an empty page changes nothing, so the current list stays
                    // on screen.
                    if (myOrderInfoBeanss.size() > 0) {
                    // loadType = 1 刷新，loadType = 2 上拉加载更多
                    if (loadType == 1) {
                        // A non-empty first page moves on to page 2 and widens loadLimit by 10;
                        // old entries are cleared before the new ones are added, so the list holds
                        // only this page.
                        loadIndex++;
                        loadLimit += 10;
                        //先清空数据
                        if (mMyOrderInfoBeanList != null&&mMyOrderInfoBeanList.size()>0 ) {
                            mMyOrderInfoBeanList.clear();
                        }
                        mMyOrderInfoBeanList.addAll(myOrderInfoBeanss);
                    } else if (loadType == 2) {   // 加载更多的时候  （上拉）
                        // Append mode stops the load-more indicator, advances the page and keeps
                        // earlier orders; after page 1 with 10 orders, page 2 with 5 leaves 15
                        // entries and loadIndex at 3.
                        swipeToLoadLayout.setLoadingMore(false);
                        loadIndex++;
                        mMyOrderInfoBeanList .addAll(myOrderInfoBeanss);
                    }
                    // Both branches hand the whole accumulated list to the adapter and then redraw
                    // every row.
                    mAdapter.addData(mMyOrderInfoBeanList);
                    mAdapter.notifyDataSetChanged();
                }else {

                        // An empty append result ends the loading indicator and clears isHasData;
                        // loadIndex does not advance, so the next loadMoreData asks for the same
                        // page again.
                        if (loadType == 2) {
                            swipeToLoadLayout.setLoadingMore(false);
                            isHasData = false;
                        }
                    }
                } else {
                    Toasty.warning(getActivity(),  ""+resultBean.getMsg() ).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A failure only closes the dialog; loadIndex and the list keep their values, and
                // for loadType 2 the load-more indicator is not reset here.
                WaitDialog.dismiss();
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    /**
     * Append path: sets loadType to 2 before requesting so the callback appends, then asks for the
     * page that loadIndex currently holds.
     */
    @Override
    public void loadMoreData() {
        loadType = 2;
        getOrderList(getDotNumber(), "" + loadIndex);
    }
}
