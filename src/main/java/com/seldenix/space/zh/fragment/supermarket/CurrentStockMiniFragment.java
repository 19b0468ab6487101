/*
 * Shows a merchant's current stock as a paged, pull-to-refresh list, and lets the user add an item
 * to the merchant shopping cart from a quantity dialog. The first lazy load, a refresh and
 * loadMoreData all go through getOrderList. It signs the query and sends offset
 * loadIndex*loadLimit. The fields loadType and loadIndex decide whether the response replaces or
 * extends mMyOrderInfoBeanList, the list the adapter was built with. The adapter reports taps
 * through the ButtonInterface callbacks. The quick-add dialog's confirm button calls
 * addShoppingCarMini, which on success flags the cart as updated and closes the dialog.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniStockAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mini.MiniGoodStockBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.MerchantShoppingDialog;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CurrentStockMiniFragment extends BaseLazyFragment
                        implements MiniStockAdapter.ButtonInterface, ILoadMoreListener, OnRefreshListener {

    /**
     * Holds the runtime class name and is used only to tag the list-response log line.
     */
    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.tv_show_beans)
    TextView tvShowBeans;
    @BindView(R.id.tv_show_beanss)
    TextView tvShowBeanss;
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
    @BindView(R.id.ll_top_info)
    LinearLayout llTopInfo;
    Unbinder unbinder;
    /**
     * Backing list handed to MiniStockAdapter when it is built. Responses clear and refill this
     * same instance instead of assigning a new list, so the reference the adapter received is the
     * one that changes.
     */
    ArrayList<MiniGoodStockBean> mMyOrderInfoBeanList = new ArrayList<>();
    MiniStockAdapter mAdapter = null;
    /**
     * Paging state: with loadLimit 10, two full pages leave loadIndex at 2, so the next request
     * sends offset "20" and limit "10".
     */
    int loadType = 1;//加载方式//1-先清空，2-累加
    int loadIndex = 0;//第几页
    int loadLimit = 10;//每页展示数量
    /**
     * Glide options for the dialog picture: the same default image serves as placeholder and error
     * image, and the load runs at high priority and is fitted centred.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            .fitCenter();
    /**
     * A new builder and dialog are made on each quick-add tap. The dialog is kept in a field so
     * the add-to-cart success callback can dismiss it.
     */
    MerchantShoppingDialog.Builder mMerchantShoppingDialogBuilder = null;
    MerchantShoppingDialog merchantShoppingDialog = null;
    /**
     * Sent as the "type" parameter on every list request; nothing in this class changes it.
     */
    String orderStatus = "0";

    /**
     * Resets paging to the first page in replace mode, so a pull after several load-mores starts
     * again at offset "0" and the response replaces the shown rows.
     */
    @Override
    public void onRefresh() {
        loadIndex = 0;
        loadLimit = 10;
        loadType = 1;
        mAdapter.setLoadState(1);
        getOrderList(getStoreNumber(),orderStatus,""+loadIndex*loadLimit,""+loadLimit);
    }

    public static CollectGoodsOrderMiniFragment newInstance(int page) {
        CollectGoodsOrderMiniFragment fragment = new CollectGoodsOrderMiniFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the binder returned here is released in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_merchant_stock, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        llTopInfo.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // LinearLayoutManager defaults to vertical, so the orientation read here already matches
        // the one set below.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getActivity(), mLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The layout's own load-more gesture is turned off; the RecyclerView gets a
        // LoadMoreScrollListener instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter = new MiniStockAdapter(getActivity(), this, mMyOrderInfoBeanList);
        mAdapter.setButtonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
        tvShowBeanss.setText("总额:   ");
    }

    @Override
    protected void initData() {
        // The isLoadData flag lets the first page be requested only once, even if initData runs
        // again. loadIndex is still 0 here, so the offset sent is "0".
        if(!isLoadData){
            isLoadData = true;
            loadType = 1;
            getOrderList(getStoreNumber(),orderStatus,""+loadIndex*loadLimit,""+loadLimit);
        }
    }

    /**
     * Cancels the pending stock list request, then clears the ButterKnife view references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only list requests carry this tag; the add-to-cart request is sent untagged and is not
        // cancelled here.
        OkGo.getInstance().cancelTag(UrlUtils.API_GETISPLIST);
        unbinder.unbind();
    }

    /***
     * 快速加入购物车，点击事件
     * ***/
    @Override
    public void onDetailsClick(View v, int position) {
        // Fills a fresh dialog with the tapped row's picture, price, stock and title. It then
        // limits the quantity picker to the stock and wires the confirm button to the cart
        // request.
        List<MiniGoodStockBean> data = mAdapter.getData();
        if(data == null) {
            Toasty.warning(getActivity(), "数据为空").show();
            return;
        }
        mMerchantShoppingDialogBuilder = new MerchantShoppingDialog.Builder(getActivity());
        merchantShoppingDialog = mMerchantShoppingDialogBuilder.create();
        ImageView iv_pic = mMerchantShoppingDialogBuilder.getIv_pic();
        TextView tv_bean = mMerchantShoppingDialogBuilder.getTv_bean();
        TextView tv_number = mMerchantShoppingDialogBuilder.getTv_number();
        TextView tv_name = mMerchantShoppingDialogBuilder.getTv_name();
        MiniGoodStockBean bean = data.get(position);
        if(bean == null) {
            Toasty.warning(getActivity(), "数据为空").show();
            return;
        }
        // The id becomes a string by concatenation, so the emptiness check passes for any value.
        // The picture URL is goods_pic, the id, then "/AppPic/1.jpg"; for example, id 123 gives
        // goods_pic + "123/AppPic/1.jpg".
        String _CGProductSysNo = ""+bean.getCGProductSysNo();
        if(!StringUtils.isEmpty(_CGProductSysNo)) {
            String picUrl = UrlUtils.goods_pic+_CGProductSysNo+"/AppPic/1.jpg";
            Glide.with(getActivity())
                    .load(picUrl)
                    .apply(options)
                    .into(iv_pic);
        }
        tv_bean.setText(""+bean.getCGBeanPrice());
        int _CGInventory = bean.getCGInventory();
        tv_number.setText("库存："+_CGInventory+"件");
        String _CGTitle = bean.getCGTitle();
        if(!StringUtils.isEmpty(_CGTitle)) {
            tv_name.setText(_CGTitle);
        }
        AddSubUtils2 addSubUtils2 = mMerchantShoppingDialogBuilder.getAdd_sub_shopping_car_show();
        // The picker range is set only when stock is positive. A stock of 5 allows 0 to 5; at zero
        // stock the picker keeps the range the builder gave it.
        if(_CGInventory > 0) {
            addSubUtils2.setBuyMin(0);
            addSubUtils2.setBuyMax(_CGInventory);
            addSubUtils2.setMaxAndMin(0,_CGInventory);
        }
        // The picker is read when confirm is tapped, not when the dialog opens. A count of 0 is
        // refused with a toast; any other count is sent as a string.
        mMerchantShoppingDialogBuilder.getTvPw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = addSubUtils2.getNumber();
                if(number == 0) {
                    Toasty.warning(getActivity(), "请添加数量").show();
                    return;
                }
                addShoppingCarMini(getStoreNumber(),_CGProductSysNo,""+number);
            }
        });
        merchantShoppingDialog.show();
        merchantShoppingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 图片点击，跳转商品详情
     * **/
    @Override
    public void onPictureClick(String productSysNo) {
        // The product id travels to the detail screen under the key "product_SysNo".
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onDeleteClick(View v, int position, String orderNo) {

    }

    @Override
    public void applyCancelOrder(String orderSysNo,String reason){

    }

    /**
     * 获取当前库存列表
     * **/
    private void getOrderList(String storeNumber, String type,String offset,String limit) {
        // Common parameters are built from the current time, then the store, type, offset and
        // limit are added.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storeSysno", storeNumber);
        map.put("type",type);
        map.put("offset",offset);
        map.put("limit",limit);
        // The sign is computed over the finished map, so it must be added after every other
        // parameter.
        map.put("sign",SingUtils.getSing(map, getActivity().getApplicationContext()));
        // The tag lets onDestroyView cancel this request.
        OkGo.<String>get(UrlUtils.API_GETISPLIST)
                .tag(UrlUtils.API_GETISPLIST)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Stops the refresh spinner and closes the wait dialog opened in onStart
                        // before the body is parsed.
                        swipeToLoadLayout.setRefreshing(false);
                        Log.e(TAG, "onSuccess: 大商户 -- 库存 -- 当前库存信息  " + body);
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(),NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Code 1001 is taken as success; the content is itself a JSON string whose
                        // "list" field holds the rows.
                        if(result.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String orderListJson = jsonObject.getString("list");
                            // A missing or empty "list" means no more pages; in replace mode the
                            // shown rows are cleared. This path returns early, so the empty view
                            // is not updated.
                            if(StringUtils.isEmpty(orderListJson)) {
                                mAdapter.setHasMore(false);
                                if(loadType == 1){
                                    if(mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            // A literal "[]" marks the last page; it parses to an empty list and
                            // ends in the empty-page branch below.
                            if (orderListJson.equals("[]")) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                            }
                            ArrayList<MiniGoodStockBean> _mMyOrderInfoBeanList = JSON.parseObject(orderListJson, new TypeReference<ArrayList<MiniGoodStockBean>>() {
                            });
                            if (_mMyOrderInfoBeanList != null && _mMyOrderInfoBeanList.size() > 0) {
                                mAdapter.setPageCount(_mMyOrderInfoBeanList.size());
                                mAdapter.setHasMore(true);
                                // Replace mode (refresh or first load) swaps in the new rows;
                                // append mode also stops the load-more spinner.
                                if(loadType == 1){
                                    if(mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size()>0){
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(_mMyOrderInfoBeanList);
                                }else if(loadType == 2){
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(_mMyOrderInfoBeanList);
                                }
                                // A page of 10 or more rows counts as full and advances loadIndex.
                                // For example, 10 rows at index 0 move it to 1, so the next load
                                // asks for offset "10"; 7 rows mark the end instead.
                                if(_mMyOrderInfoBeanList.size() >= 10) {
                                    loadIndex++;
                                    mAdapter.setPageCount(_mMyOrderInfoBeanList.size());
                                    mAdapter.setHasMore(true);
                                }else{
                                    mAdapter.setPageCount(_mMyOrderInfoBeanList.size());
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if(loadType == 1){
                                    mAdapter.setHasMore(false);
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                if(loadType == 2){
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mAdapter.setHasMore(false);
                                }
                            }
                            // The empty view shows whenever no rows remain after this response.
                            if(mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0){
                                rlEmptShow.setVisibility(View.GONE);
                            }else{
                                rlEmptShow.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // Any other code stops further paging and shows the server message;
                            // the shown rows stay unchanged.
                            mAdapter.setHasMore(false);
                            Toasty.warning(getActivity(), "" + result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the spinner and dialog are cleared. loadType and loadIndex are
                        // unchanged, so a retry asks for the same offset.
                        swipeToLoadLayout.setRefreshing(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the wait dialog that the success and error handlers dismiss.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });

    }

    @Override
    public void loadMoreData() {
        // Appends the page at the current loadIndex; the index only moves forward in the success
        // handler, after a full page.
        loadType = 2;
        getOrderList(getStoreNumber(),orderStatus,""+loadIndex*loadLimit,""+loadLimit);
    }

    /**
     * 添加到购物车
     * **/
    public void addShoppingCarMini(String storeSysNo,String productSysNo,String number){
        // Uses the same timestamp-and-sign scheme as the list request, with capitalised parameter
        // names and the count as a string.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", storeSysNo);
        map.put("ProductSysNo", productSysNo);
        map.put("Number", number);
        map.put("sign",SingUtils.getSing(map, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApiBean = JSON.parseObject(response.body(),NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean result = netWorkApiBean.getResult();
                        // The request counts as added only when the code is 1001 and the content
                        // is true. It then sets the application's merchant-cart update flag to 2
                        // and closes the quick-add dialog.
                        if(result.getCode() == 1001) {
                            boolean content = netWorkApiBean.getContent();
                            if(content) {
                                Toasty.success(getActivity(), "添加成功").show();
                                ((SwapSpaceApplication)getActivity().getApplicationContext()).setMerchantShoppingCarIsUpdate(2);
                                if(merchantShoppingDialog != null)merchantShoppingDialog.dismiss();
                            }else{
                                // Reached when the code is 1001 but the content is false.
                                Toasty.warning(getActivity(), "添加失败："+"").show();
                            }
                        }else {
                            Toasty.warning(getActivity(), "" + result.getMsg()).show();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // On failure the dialog stays open, so the user can retry with the same
                        // quantity.
                        WaitDialog.dismiss();
                        Toasty.warning(getActivity(), "网络连接超时，添加失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "添加中");
                    }
                });
    }

}
