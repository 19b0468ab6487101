/*
 * Shows one category's products as a paged two-column grid with pull-to-refresh and load-more,
 * using the category id and a type flag passed in the fragment arguments. bindLayout builds the
 * grid and a full-width header, initView reads the arguments, and initData starts the first page
 * once. Every page request goes through getSearcheData, whose success callback uses loadDataType
 * to decide whether to replace or append rows. That callback also advances the offsets counter
 * only when a full page arrives. A separate classification request runs alongside the first page
 * and only reads the category list out of its response.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.HeaderGridLoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodSecondAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeSecondSearchBean;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridDividerItemDecoration;
import io.dcloud.H591BDE87.view.GridViewNoScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own refresh listener for SwipeToLoadLayout, load-more listener and item-click
 * handler for the adapter, so all paging and navigation enters through the overridden methods
 * below.
 */
public class HomeSecondLowPriceBuyingFragment extends BaseLazyFragment implements OnBannerListener,OnRefreshListener, ILoadMoreListener, HomeGoodSecondAdapter.ButtonInterface {
    ImageView ivSpeed;
    ImageView ivRefresh;

    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    //    空数据显示
    ImageView ivEmpty;
    TextView tvTips;
    RelativeLayout rlEmptShow;

    private HomeGoodSecondAdapter homeGoodSecondAdapter = null;
    private GridViewNoScrollView gvMainHomeFirst = null;
    /**
     * Shared with the adapter and read by the span lookup to find the footer position, so it must
     * always be the list the adapter was last given.
     */
    private List<HomeSecondSearchBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Category id from the arguments; when it is null or empty, initData sends no request at all.
     */
    private String typeId = null;
    /**
     * Value 8 makes getSearcheData send sourceType "8" whatever sourceType field says.
     */
    private int type = 2;

    /**
     * Set just before each request and read in the success callback to pick between clearing,
     * appending or replacing the rows.
     */
    private int loadDataType = -1;//1第一次加载，2加载更多，3刷新
    /**
     * Zero-based page index; the request offset is offsets*loadLimit+1, so page 0 asks from "1"
     * and page 2 from "21".
     */
    private int offsets = 0;
    /**
     * Page size sent as limit, and also the threshold: a reply shorter than this marks the last
     * page.
     */
    private int loadLimit = 10;
    private int defaultLimit = 0;
    private int sourceType = 2;
    private String searchText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout's own root layout params are not applied
        // against a container here.
        mRootView = inflater.inflate(R.layout.fragment_home_first, null);
        ivSpeed = (ImageView)mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = (ImageView)mRootView.findViewById(R.id.ivRefresh);
        swipeTarget = (RecyclerView)mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout)mRootView.findViewById(R.id.swipeToLoadLayout);
        ivEmpty = (ImageView)mRootView.findViewById(R.id.iv_empty);
        tvTips = (TextView)mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = (RelativeLayout)mRootView.findViewById(R.id.rl_empt_show);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        swipeTarget.addItemDecoration(new GridDividerItemDecoration(10, 10, 1, 1));
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // The header added below occupies adapter position 0, so it and the slot just after the
        // last item take both columns while products take one each.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 2;
                } else if(position == mAllShopDataBeanList.size()+1){
                    return 2;
                }
                return 1;
            }
        });
        swipeTarget.setLayoutManager(gridLayoutManager);
        // Receives the same list instance as mAllShopDataBeanList and this fragment as its button
        // callback, which is how detail clicks reach onDetailsClick.
        homeGoodSecondAdapter = new HomeGoodSecondAdapter(getActivity(), getActivity(), this, mAllShopDataBeanList, 2 ,this,sourceType);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodSecondAdapter);
        swipeTarget.setAdapter(headerAndFooterRecyclerViewAdapter);
        swipeTarget.setOnScrollListener(new HeaderGridLoadMoreScrollListener(swipeTarget));
        LayoutInflater inflater1 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater1.inflate(R.layout.item_fragment_home_first_header_second,null);
        gvMainHomeFirst = (GridViewNoScrollView)headerView.findViewById(R.id.gv_main_home_first);
        // The header's grid is hidden from the start and nothing in this class shows it again, so
        // the header only reserves position 0.
        gvMainHomeFirst.setVisibility(View.GONE);
        // Adding the header shifts every product one position down, which the span lookup above
        // depends on.
        RecyclerViewUtils.setHeaderView(swipeTarget,headerView);
        return mRootView;
    }

    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        Bundle bundle = getArguments();
        // Both keys are optional; missing ones keep the field defaults, null typeId and type 2.
        if (bundle != null && bundle.containsKey("typeId")) {
            typeId = bundle.getString("typeId");

        }
        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }

    }

    @Override
    protected void initData() {
        // isLoadData comes from the base fragment and stops the first load from running twice when
        // initData is called again.
        if (!isLoadData) {
            isLoadData = true;
            if (!StringUtils.isEmpty(typeId)) {
                getClassification(typeId);
                loadDataType = 1;
                // First page, so offsets is 0 and the offset sent is "1"; searchText, state and
                // defaultLimit are passed but not put into the query.
                getSearcheData("" + loadLimit, (offsets * loadLimit + 1) + "", typeId, "", "1", "" + sourceType, "" + defaultLimit);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts from the first page; the success handler then replaces the list instead
        // of appending.
        offsets = 0;
        loadDataType = 3;
        getSearcheData("" + loadLimit, (offsets * loadLimit + 1) + "", typeId, "", "1", "" + sourceType, "" + defaultLimit);
    }
    @Override
    public void loadMoreData() {
        // offsets is not reset here, so the next page is whatever the last full-page reply
        // advanced it to.
        Log.e("===","loadMoreData: 加载更多了");
        loadDataType = 2;
        getSearcheData("" + loadLimit, (offsets * loadLimit + 1) + "", typeId, "", "1", "" + sourceType, "" + defaultLimit);
    }

    @Override
    public void onDetailsClick(int position, String productSysNo) {
        //跳转商品详情-产品编码
        Bundle bundle = new Bundle();
        // GoodsDetailActivity is expected to read the product number under this key.
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * Only limit, offset, typeId and a source type become query parameters; the response drives
     * the empty view, the adapter's has-more state and the offsets counter.
     */
    private void getSearcheData(String limit, String offset, String typeId, String searchText, String state, String sourceType, String defaultLimit) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("typeId", typeId);
        // Type 8 overrides the sourceType argument with a fixed "8".
        if(type == 8){
            params.put("sourceType", "8");
        }else {
            params.put("sourceType", sourceType);
        }
        // Tagged with its own URL so requests of this kind can be grouped by that tag in OkGo.
        OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE)
                .tag(UrlUtils.API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is an envelope whose rows field holds the product array as a
                        // JSON string; only replies with status "OK" are handled further.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {

                           if (!StringUtils.isEmpty(netJavaApi3.getRows())) {

                                if (StringUtils.isEmpty(netJavaApi3.getRows())) {
                                    if (loadDataType==1){

                                    }else if (loadDataType==2){

                                    }else if (loadDataType==3){

                                    }
                                } else {
                                    // An empty array means no products: on a first load the empty
                                    // view replaces the grid, on load-more the adapter is told
                                    // there are no more pages.
                                    if (netJavaApi3.getRows().equals("[]")) {
                                        if (loadDataType==1){
                                            rlEmptShow.setVisibility(View.VISIBLE);
                                            tvTips.setText("暂无相应产品哦~");
                                            swipeTarget.setVisibility(View.GONE);
                                            // Clearing the shared list, not assigning a new one,
                                            // keeps the adapter and span lookup on the same
                                            // instance.
                                            if (mAllShopDataBeanList.size() > 0) {
                                                mAllShopDataBeanList.clear();
                                            }
                                            //刷新一把adapter
                                            homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                        }else if (loadDataType==2){
                                            homeGoodSecondAdapter.setHasMore(false);
                                            homeGoodSecondAdapter.setLastedStatus();
                                        }
                                        return;
                                    } else {
                                            // The TypeReference keeps the generic element type so
                                            // each row is built as a HomeSecondSearchBean.
                                            List<HomeSecondSearchBean> list =  JSON.parseObject(netJavaApi3.getRows(), new TypeReference<ArrayList<HomeSecondSearchBean>>() {
                                            }); //泛型的实际类型参数
                                        if (list != null && list.size() > 0) {
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            // With loadLimit 10, a 7-row reply ends paging and
                                            // leaves offsets unchanged, while a 10-row reply keeps
                                            // paging on and moves offsets from 0 to 1 so the next
                                            // offset is "11".
                                            if (list.size() < loadLimit) {
                                                // The page count given to the adapter is the size
                                                // before this reply's rows are merged in.
                                                homeGoodSecondAdapter.setPageCount(mAllShopDataBeanList.size());
                                                homeGoodSecondAdapter.setHasMore(false);
                                                //提示最后一页刷新
                                                homeGoodSecondAdapter.setLastedStatus();
                                            } else {
                                                homeGoodSecondAdapter.setHasMore(true);
                                                //下一页
                                                offsets++;
                                            }
                                            // A first load clears earlier rows before adding, so a
                                            // repeated first page never duplicates items.
                                            if (loadDataType==1){
                                                if (mAllShopDataBeanList.size() > 0) {
                                                    mAllShopDataBeanList.clear();
                                                }
                                                mAllShopDataBeanList.addAll(list);
                                            }else if (loadDataType==2){
                                                mAllShopDataBeanList.addAll(list);
                                            }else if (loadDataType==3){
                                                // Refresh swaps in the parsed list as the field
                                                // itself; addMonitorData then hands that same
                                                // instance to the adapter.
                                                mAllShopDataBeanList = list;
                                            }
                                            //刷新一把adapter
                                            homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                        } else {
                                            // Reached when rows is neither empty nor "[]" but
                                            // parses to no items, so a dialog is shown instead of
                                            // changing the grid.
                                            MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                                        }
                                    }
                                }
                            } else {

                               if (loadDataType==1){

                                }else if (loadDataType==2) {

                                }else if (loadDataType==3){

                               }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the wait dialog is closed on failure; the current rows, offsets and
                        // empty view stay as they were.
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the pull-to-refresh spinner stops
                        // whichever way the request ends.
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Both this request and the classification request show the shared wait
                        // dialog, and each dismisses it when its own reply arrives.
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * Banner image loader that hands each path, URL or resource alike, to Glide for display.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);

        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            // Lets the image view resize to keep the loaded picture's aspect ratio.
            imageView.setAdjustViewBounds(true);
            return imageView;
        }
    }


    /**
     * Sent once with the first page; it reads the category list from the reply's message field and
     * updates no views.
     */
    private void getClassification(String typeId){
        Map<String, String> params = new HashMap<String, String>();
        params.put("typeId", typeId);
        OkGo.<String>get(UrlUtils.API_SECOND_CLASSIFICATION)
                .tag(UrlUtils.API_SECOND_CLASSIFICATION)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // Any status other than "OK" shows the server's message text in a dialog.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                String phTypeListStr = "";
                                // The message field is itself a JSON object string; phTypeList is
                                // read from it only when the key is present.
                                JSONObject jsonObject = JSONObject.parseObject(netJavaApi3.getMessage());
                                if (jsonObject != null) {
                                    if(jsonObject.containsKey("phTypeList")){
                                        // 分类列表只读取，不做解析
                                        phTypeListStr = jsonObject.getString("phTypeList");
                                    }
                                }
                            } else {
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Closed in onSuccess or onError, not in onFinish, so each of those paths
                        // dismisses it itself.
                        WaitDialog.show(getActivity(), "请求中");
                    }
                });
    }
}
