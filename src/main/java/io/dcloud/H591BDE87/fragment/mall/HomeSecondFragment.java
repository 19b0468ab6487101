/*
 * Shows one category's goods as a two-column grid, with a grid of subcategories above it. onCreate
 * reads typeId from the fragment arguments. initData runs once and starts two requests: one for
 * the subcategory list and one for the first page of goods. Tapping one of the first nine
 * subcategory cells reloads the goods from the first page with a new typeId and parentId; any
 * other cell opens the all-categories screen. loadMoreData appends the next page. The field
 * loadDataType tells the shared response handler whether to replace or append, and offsets counts
 * the full pages received so far.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.HeaderGridLoadMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.HomeGoodSecondAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeSecondMenuMoreAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeSecondSearchBean;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.SecondTypeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.ShowAllCategoriesMainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridDividerItemDecoration;
import io.dcloud.H591BDE87.view.GridViewNoScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The fragment is its own callback for the banner, pull-to-refresh, load-more, the goods adapter's
 * detail clicks and the subcategory grid's item clicks.
 */
public class HomeSecondFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener
        , ILoadMoreListener, HomeGoodSecondAdapter.ButtonInterface, HomeSecondMenuMoreAdapter.IGridViewItemLlick {
    private HomeGoodSecondAdapter homeGoodSecondAdapter = null;
    private GridViewNoScrollView gvMainHomeFirst = null;
    /**
     * The goods adapter gets this list at construction. The response handler clears or extends it
     * and then passes it back through addMonitorData. The span lookup also reads its size to find
     * the last row.
     */
    private List<HomeSecondSearchBean> mAllShopDataBeanList = new ArrayList<>();
    private String typeId = "";
    private String parentId = "";
    /**
     * Mode of the current goods request: -1 before any request, 1 for a fresh load that replaces
     * the list and shows the loading tip, and 2 for load-more, which appends.
     */
    private int loadDataType = -1;
    /**
     * Full pages received since the last reset. Each request sends offset = offsets * loadLimit +
     * 1, so 0 gives "1", 1 gives "11" and 2 gives "21".
     */
    private int offsets = 0;
    private int loadLimit = 10;
    private int recommend = 1;
    /**
     * Sent with every goods request. It starts as "1" and becomes "" once a subcategory has been
     * picked in onItemClick.
     */
    private String defaultLimit = "1";
    private int sourceType = 1;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    private Unbinder unbinder;
    @BindView(R.id.ll_show_tv_tip)
    LinearLayout llShowTvTip;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The subcategories filled by getClassification. It backs the header grid, is indexed by
     * onItemClick and is passed whole to the all-categories screen.
     */
    private ArrayList<SecondTypeBean> secondTypeBeanAllList = new ArrayList<>();

    private String TAG = this.getClass().getName();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home_first, null);
        mRootView = view;
        unbinder = ButterKnife.bind(this, view);
        // Two columns. The span lookup below lets the header and the last row stretch across both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        swipeTarget.addItemDecoration(new GridDividerItemDecoration(10, 10, 1,
                1));
        //布局方向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        //将SpanSizeLookUp传递给GridLayoutManager
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                //把顶部和底部需要横跨行设置为2
                if (i == 0 || i == mAllShopDataBeanList.size() + 1) {
                    return 2;
                }
                //其他为普通的item就不管它
                return 1;
            }
        });
        swipeTarget.setLayoutManager(gridLayoutManager);
        //创建适配器
        homeGoodSecondAdapter = new HomeGoodSecondAdapter(getActivity(), getActivity(), this, mAllShopDataBeanList, 2, this, 1);
        // The wrapper is what lets RecyclerViewUtils attach a header. That header sits at adapter
        // position 0 and moves every goods item down by one, which the span lookup above allows
        // for.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodSecondAdapter);

        swipeTarget.setAdapter(headerAndFooterRecyclerViewAdapter);
        // This listener is installed with setOnScrollListener and the Glide one with
        // addOnScrollListener, so RecyclerView calls both.
        swipeTarget.setOnScrollListener(new HeaderGridLoadMoreScrollListener(swipeTarget));
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //自定义头部
        View homeFirstHeaderView = layoutInflater.inflate(R.layout.item_fragment_home_first_header_second, null);
        // This reference is kept because the grid's adapter is only set later, when
        // getClassification succeeds.
        gvMainHomeFirst = (GridViewNoScrollView) homeFirstHeaderView.findViewById(R.id.gv_main_home_first);
        RecyclerViewUtils.setHeaderView(swipeTarget, homeFirstHeaderView);
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests on the application context are paused while the list moves and
                // resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity().getApplicationContext()).resumeRequests();
                } else {
                    Glide.with(getActivity().getApplicationContext()).pauseRequests();
                }
            }
        });
        return mRootView;
    }

    /**
     * 视图的初始化
     */
    @Override
    public void initView() {
        // Pull-to-refresh is wired up here, but onRefresh only stops the spinner.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Run-once guard: the first call sets isLoadData and continues; while it stays true, later
        // calls return at once.
        if (!isLoadData) {
            isLoadData = true;
        } else {
            return;
        }
        // With no typeId argument nothing is fetched. Otherwise the subcategory and goods requests
        // run side by side, and the goods request asks for offset "1" because offsets is still 0.
        if (!StringUtils.isEmpty(typeId)) {
            getClassification(typeId);
            // This is set before the request so that onStart shows the tip and onSuccess replaces
            // the list rather than appending.
            loadDataType = 1;

            //主页一层数据分页获取
            getSearcheData(loadLimit + "", (offsets * loadLimit + 1) + "", typeId, parentId, recommend + ""
                    , sourceType + "", defaultLimit);
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Only hides the refresh spinner; no data is requested again.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreData() {
        // Append mode. After one full first page offsets is 1, so this asks for offset "11".
        loadDataType = 2;
        //主页一层数据分页获取
        getSearcheData(loadLimit + "", (offsets * loadLimit + 1) + "", typeId, parentId, recommend + ""
                , sourceType + "", defaultLimit + "");
    }

    @Override
    public void onDetailsClick(int positon, String sysNo) {
        //商品详情
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", sysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 to 8 choose a subcategory. Position 9 and above open the full category
        // screen instead.
        if (position > -1 && position < 9) {
            loadDataType = 1;
            offsets = 0;
            // If no subcategories have loaded, the filters stay as they were and the current
            // category is reloaded from the first page.
            if (secondTypeBeanAllList != null && secondTypeBeanAllList.size() > 0) {
                SecondTypeBean objectBean = secondTypeBeanAllList.get(position);
                defaultLimit = "";
                // parentId takes the item's own id and typeId takes the item's parentId. Both go
                // straight into the next request, and the new typeId also changes that request's
                // cancel tag.
                parentId = objectBean.getId() + "";
                typeId = objectBean.getParentId() + "";
            }
            // Resets the adapter's load state before the replacing request goes out.
            homeGoodSecondAdapter.setLoadStateOne();
            getSearcheData(loadLimit + "", (offsets * loadLimit + 1) + "", typeId, parentId, recommend + ""
                    , sourceType + "", defaultLimit);
        } else {
            Intent intent = new Intent(getActivity(), ShowAllCategoriesMainActivity.class);
            Bundle bundle = new Bundle();
            // This compiles only because SecondTypeBean is Parcelable. The whole list is handed
            // over with the current typeId.
            bundle.putParcelableArrayList("secondTypeBeanAllList", secondTypeBeanAllList);
            bundle.putString("typeId", typeId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Fetches one page of goods. Every value is sent as a string parameter, and the request is
     * tagged with the URL plus typeId.
     */
    private void getSearcheData(String limit, String offset, String typeId, String parentId
            , String recommend, String sourceType, String defaultLimit) {
        // Drops an earlier in-flight request for the same typeId so that an old page cannot land
        // after the new one. Requests tagged with a different typeId are not touched.
        OkGo.getInstance().cancelTag(UrlUtils.API_GET_GOODS_SEARCH_SECOND + "" + typeId);
        Map<String, String> map = new HashMap<>();
        // The shared parameters, built from a timestamp, go in first. The puts below replace any
        // shared key with the same name.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("typeId", typeId);
        map.put("parentId", parentId);
        map.put("recommend", recommend);
        map.put("sourceType", sourceType);
        map.put("defaultLimit", defaultLimit);

        ((GetRequest) OkGo.get(UrlUtils.API_GET_GOODS_SEARCH_SECOND).tag(UrlUtils.API_GET_GOODS_SEARCH_SECOND + "" + typeId)
                .params(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading tip is hidden on both success and error.
                        llShowTvTip.setVisibility(View.GONE);
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // A status other than "OK" leaves the list and the adapter as they are.
                        if (netJavaApi.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi.getRows())) {
                                if (StringUtils.isEmpty(netJavaApi.getRows())) {
                                    return;
                                }
                                // A literal "[]" means no goods. A fresh load empties the list and
                                // pushes it to the adapter, so an empty category shows no stale
                                // items. Load-more just marks the end.
                                if (netJavaApi.getRows().equals("[]")) {
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0)
                                            mAllShopDataBeanList.clear();
                                        homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                    } else if (loadDataType == 2) {
                                        homeGoodSecondAdapter.setHasMore(false);
                                        homeGoodSecondAdapter.setLastedStatus();
                                    }
                                    return;
                                }

                                List<HomeSecondSearchBean> homeFirstSearchBeanList = JSON.parseObject(netJavaApi.getRows(), new TypeReference<ArrayList<HomeSecondSearchBean>>() {
                                });

                                if (homeFirstSearchBeanList != null && homeFirstSearchBeanList.size() > 0) {
                                    // A page shorter than 10 is taken as the last one, and offsets
                                    // stays put. A full page advances offsets. Example: 10 rows at
                                    // offset 1 set offsets to 1, so the next request asks for
                                    // offset "11"; 4 rows turn off hasMore.
                                    if (homeFirstSearchBeanList.size() < 10) {
                                        homeGoodSecondAdapter.setPageCount(mAllShopDataBeanList.size());
                                        homeGoodSecondAdapter.setHasMore(false);
                                        homeGoodSecondAdapter.setLastedStatus();
                                    } else {
                                        homeGoodSecondAdapter.setHasMore(true);
                                        offsets += 1;
                                    }
                                    // Mode 1 replaces the list and mode 2 appends to it.
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0)
                                            mAllShopDataBeanList.clear();
                                        mAllShopDataBeanList.addAll(homeFirstSearchBeanList);
                                    } else {
                                        if (loadDataType == 2) {
                                            mAllShopDataBeanList.addAll(homeFirstSearchBeanList);
                                        } else if (loadDataType == 3) {
                                            mAllShopDataBeanList = homeFirstSearchBeanList;
                                        }
                                    }
                                    // The adapter gets the size of this page alone, then the
                                    // merged list.
                                    homeGoodSecondAdapter.setPageCount(homeFirstSearchBeanList.size());
                                    homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                } else {
                                    // Rows that are neither empty nor "[]" but parse to no items
                                    // are reported in a dialog.
                                    MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        llShowTvTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The tip is shown only for fresh loads, so load-more does not flash it.
                        if (loadDataType == 1) {
                            llShowTvTip.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // This runs as soon as the request is queued, not when it finishes.
        gvMainHomeFirst.setFocusable(true);
    }

    /**
     * Fetches the subcategories for typeId. The list arrives inside the message field, as the
     * phTypeList array of a JSON object.
     */
    private void getClassification(String typeId) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("typeId", typeId);

        ((GetRequest) OkGo.get(UrlUtils.API_SECOND_CLASSIFICATION).tag(UrlUtils.API_SECOND_CLASSIFICATION).params(stringStringMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi.getMessage())) {
                                JSONObject jsonObject = JSONObject.parseObject(netJavaApi.getMessage());
                                // If the status is not OK, the message is empty or the key
                                // phTypeList is absent, the header grid keeps what it had.
                                if (jsonObject != null && jsonObject.containsKey("phTypeList")) {
                                    if (secondTypeBeanAllList != null && secondTypeBeanAllList.size() > 0) {
                                        secondTypeBeanAllList.clear();
                                    }
                                    // This local shadows the field, which is why the field is
                                    // reached through HomeSecondFragment.this below.
                                    List<SecondTypeBean> secondTypeBeanAllList = JSONObject.parseObject(jsonObject.getString("phTypeList"), new TypeReference<List<SecondTypeBean>>() {
                                    });
                                    // The field is cleared and refilled rather than replaced, so
                                    // the same ArrayList is passed to the new adapter and to the
                                    // all-categories screen.
                                    HomeSecondFragment.this.secondTypeBeanAllList.addAll(secondTypeBeanAllList);
                                    // A new adapter is built on each success. The fragment is
                                    // passed as its click callback, so taps reach onItemClick.
                                    HomeSecondMenuMoreAdapter homeMainPagerGoodAdapter = new HomeSecondMenuMoreAdapter(getActivity(), HomeSecondFragment.this.secondTypeBeanAllList, HomeSecondFragment.this);
                                    gvMainHomeFirst.setAdapter(homeMainPagerGoodAdapter);
                                    gvMainHomeFirst.setFocusable(true);

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the goods request under the current typeId is cancelled. It is cancelled before
        // unbind because the goods callbacks use llShowTvTip, which unbind sets to null.
        OkGo.getInstance().cancelTag(UrlUtils.API_GET_GOODS_SEARCH_SECOND + "" + typeId);
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a typeId argument the field stays "" and initData loads nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("typeId")) {
                typeId = bundle.getString("typeId");
            }
        }
    }
}
