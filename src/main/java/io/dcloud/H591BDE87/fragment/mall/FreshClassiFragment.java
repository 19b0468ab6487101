/*
 * Shows a two-column product grid for the category passed in the "typeId" argument, with a
 * horizontally scrolling strip of sub-categories as the grid's header. onCreate reads typeId, and
 * on first load initData asks for the sub-category list (getClassification, then showSecondType)
 * and the first page of products. Pull-to-refresh, load-more and sub-category clicks set the
 * shared paging state (loadDataType, offsets, typeId, parentId, defaultLimit) and then call
 * getSearcheData. That method's success callback reads loadDataType to decide whether to replace
 * mAllShopDataBeanList or add to it. Product-tile callbacks open the detail screen or post an
 * add-to-cart request.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.base.FreshNewMoreScrollListener;
import io.dcloud.H591BDE87.adapter.mall.FreshClassAdapter;
import io.dcloud.H591BDE87.adapter.mall.FreshMenuMoreClassiAdapter;
import io.dcloud.H591BDE87.adapter.mall.HomeSecondSearchBean;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.mall.SecondTypeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.ShowAllCategoriesMainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The fragment is itself the listener for banner clicks, pull-to-refresh, load-more, the product
 * adapter's buttons and the sub-category grid, so every user action ends up in one of the methods
 * below.
 */
public class FreshClassiFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener, ILoadMoreListener, FreshClassAdapter.ButtonInterface, FreshMenuMoreClassiAdapter.IGridViewItemLlick {

    private Unbinder unbinder;

    //分类
    private GridView gvMainHomeFirst = null;
    //滚动
    private HorizontalScrollView horizontalScrollView = null;
    //列表数据
    private List<HomeSecondSearchBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Created in bindLayout over mAllShopDataBeanList, then wrapped in a header/footer adapter, so
     * it must exist before any search response arrives.
     */
    private FreshClassAdapter homeGoodSecondAdapter = null;
    FreshMenuMoreClassiAdapter freshMenuMoreClassiAdapter = null;

    /**
     * Starts as the fragment argument, but a sub-category click overwrites it with that item's
     * parentId. It also makes up part of the search request tag.
     */
    private String typeId = "";
    /**
     * Empty until a sub-category is chosen; then it holds that sub-category's own id.
     */
    private String parentId = "";
    /**
     * Read in the search callbacks: 1 replaces the list and shows the loading tip, 2 adds to the
     * list and can mark the end of data. It stays -1 until the first request.
     */
    private int loadDataType = -1; //1刷新，2加载更多，3分类


    /**
     * Zero-based page index. The offset sent is offsets * loadLimit + 1, so with loadLimit 10,
     * offsets 0 sends "1" and offsets 2 sends "21". It only goes up when a full page comes back.
     */
    private int offsets = 0;
    private int loadLimit = 10; //每页加载数量
    private int recommend = 1;
    /**
     * Sent as "1" until a sub-category is clicked, which sets it to an empty string for every
     * later request.
     */
    private String defaultLimit = "1";

    @BindView(R.id.ll_show_tv_tip)
    LinearLayout llShowTvTip;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    private int sourceType = 6;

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
    /**
     * Filled by getClassification and indexed by onItemClick. It is also passed whole to the
     * all-categories screen, so the header grid and that screen show the same items.
     */
    private ArrayList<SecondTypeBean> secondTypeBeanAllList = new ArrayList<>();

    private String TAG = getClass().getName();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // ButterKnife.bind must run right after inflation, because swipeTarget is used on the next
        // lines and is only set by the binding.
        mRootView = inflater.inflate(R.layout.fg_fresh_classi, null);
        unbinder = ButterKnife.bind(this, mRootView);
        //设置表格布局
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Adds 10-unit spacing across the 2 columns, to match the span count of the layout manager
        // below.
        swipeTarget.addItemDecoration(new GridSpacingItemDecoration(getActivity(), 2, 10));
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Header and footer take the full row and products take one column each. With 4 products,
        // position 0 (header) spans 2, positions 1–4 span 1, and position 5 (size + 1, the footer)
        // spans 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    //header
                    return 2;
                } else {
                    //footer
                    if (position == mAllShopDataBeanList.size() + 1) {
                        return 2;
                    } else {
                        //item
                        return 1;
                    }
                }
            }
        });
        swipeTarget.setLayoutManager(gridLayoutManager);
        // The adapter is given the same list object the search callback changes. Wrapping it in
        // HeaderAndFooterRecyclerViewAdapter lets setHeaderView add the sub-category strip as
        // position 0.
        homeGoodSecondAdapter = new FreshClassAdapter(getActivity(), getActivity(), this, mAllShopDataBeanList, 2, this, 1);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodSecondAdapter);
        swipeTarget.setAdapter(adapter);
        // setOnScrollListener sets the single legacy listener, while addOnScrollListener below
        // adds to a separate list, so both receive scroll events.
        swipeTarget.setOnScrollListener(new FreshNewMoreScrollListener(swipeTarget));
        // The header is inflated with no parent. showSecondType later resizes its grid and scroll
        // view once the sub-categories arrive.
        View view = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_fresh_classi_top, null);
        gvMainHomeFirst = (GridView) view.findViewById(R.id.gv_main_home_first);
        horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView);
        RecyclerViewUtils.setHeaderView(swipeTarget, view);

        // Only forwards to the base implementation and adds no behaviour.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        return mRootView;
    }

    @Override
    public void initView() {
        // Pull-to-refresh goes to onRefresh. Load-more reaches loadMoreData through the
        // ILoadMoreListener interface.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // isLoadData comes from the base class and makes this run once. If typeId is empty the
        // flag is still set and nothing is requested.
        if (!isLoadData) {
            isLoadData = true;

            if (!StringUtils.isEmpty(typeId)) {
                getClassification(typeId);
                loadDataType = 1;
                // loadDataType is set before the call because onStart and onSuccess read it. Here
                // offsets is 0, so offset "1" is sent.
                getSearcheData("" + loadLimit, "" + (offsets * loadLimit + 1), typeId, parentId, "" + recommend, "" + sourceType, defaultLimit);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page. loadDataType 1 makes the success callback clear the list
        // before adding the new rows.
        loadDataType = 1;
        offsets = 0;
        getSearcheData("" + loadLimit, "" + (offsets * loadLimit + 1), typeId, parentId, "" + recommend, "" + sourceType, defaultLimit);
    }

    @Override
    public void loadMoreData() {
        // offsets is not reset, so this asks for the page after the last full one received. For
        // example, after one full page offsets is 1 and offset "11" is sent.
        loadDataType = 2;
        getSearcheData("" + loadLimit, "" + (offsets * loadLimit + 1), typeId, parentId, "" + recommend, "" + sourceType, "" + defaultLimit);

    }

    //    banner的监听事件
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onDetailsClick(int position, String product_SysNo) {
        // 进入商品详情
        Bundle bundle = new Bundle();
        // The detail screen receives the product id under the key "product_SysNo".
        bundle.putString("product_SysNo", product_SysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    @Override
    public void addToShop(int position, String product_SysNo) {
        // Adds a quantity of "1" with limitAmount "0".
        addShoppingCar(product_SysNo, "1", "0");
    }

    /**
     * 分类条目点击监听
     */
    @Override
    public void onItemClick(int id) {
        // Ids 0 to 8 select a sub-category and reload from the first page; any other id opens the
        // full category list instead.
        if (id > -1 && id < 9) {
            loadDataType = 1;
            offsets = 0;
            if (secondTypeBeanAllList != null && secondTypeBeanAllList.size() > 0) {
                // get(id) needs id to be below the list size; an id past the loaded items would
                // throw.
                SecondTypeBean secondTypeBean = secondTypeBeanAllList.get(id);
                defaultLimit = "";
                // The values are crossed over: the item's id becomes parentId and its parentId
                // becomes typeId, and every later search sends these.
                parentId = secondTypeBean.getId() + "";
                typeId = secondTypeBean.getParentId() + "";
            }
            homeGoodSecondAdapter.setLoadStateOne();
            getSearcheData("" + loadLimit, "" + (offsets * loadLimit + 1), typeId, parentId, "" + recommend, "" + sourceType, defaultLimit);
        } else {

            //展开更多分类
            Intent mainIntent = new Intent(getActivity(), ShowAllCategoriesMainActivity.class);
            Bundle bundle = new Bundle();
            // Passes the loaded sub-categories and the current typeId, so the new screen does not
            // need to fetch them again.
            bundle.putParcelableArrayList("secondTypeBeanAllList", secondTypeBeanAllList);
            bundle.putString("typeId", typeId);
            mainIntent.putExtras(bundle);
            startActivity(mainIntent);

        }
    }

    public void addShoppingCar(String product_SysNo, String amount, String limitAmount) {
        // The user comes from shared application data. If there is none, no request is sent and
        // only a warning toast appears.
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("customerCode", userMessAgeBean.getCustomerCode());
            map.put("productId", product_SysNo);
            map.put("amount", amount);
            map.put("immediately", "0");
            map.put("limitAmount", limitAmount); //限购数量
            // The signature is computed over the five fields already in the map, then added to it,
            // so it covers exactly those fields.
            map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
            String json = JSON.toJSONString(map);
            // The map is sent as a JSON body and not as form parameters.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            OkGo.<String>post(UrlUtils.API_ADD_SHOPPING_CAR)
                    .tag(UrlUtils.API_ADD_SHOPPING_CAR)
                    .upRequestBody(body)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Closes the wait dialog that onStart opened; onError closes it too.
                            WaitDialog.dismiss();

                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            if (netJavaApi3.getStatus().equals("OK")) {
                                MobclickAgent.onEvent(mContext, "AddToCart", "加入购物车");
                                TipDialog.show(getActivity(), "添加成功", 2);
                                // Records in the shared application data that the cart has
                                // changed.
                                application.imdata.setMenberShoppingCarIsUpdate(2);
                            } else {
                                MessageDialog.show(getActivity(), "", "\n" + netJavaApi3.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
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
        } else {
            Toasty.warning(getActivity(), "用户编号为空").show();
        }
    }

    private void getSearcheData(String limit, String offset, String typeId, String parentId, String recommend, String sourceType, String defaultLimit) {
        // Cancels any search still running with the same tag (URL + typeId), so a newer request
        // for the same category replaces an older one. Requests tagged with a different typeId
        // keep running.
        OkGo.getInstance().cancelTag(UrlUtils.API_GET_GOODS_SEARCH_SECOND + typeId); //重新加载时，取消其他请求

        Map<String, String> map = new HashMap<>();
        // Starts from the common parameters built with the current time, then adds the paging and
        // category fields.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("typeId", typeId);
        map.put("parentId", parentId);
        map.put("sourceType", sourceType);
        map.put("defaultLimit", defaultLimit);
        OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH_SECOND)
                .tag(UrlUtils.API_GET_GOODS_SEARCH_SECOND + typeId)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (llShowTvTip == null) {
                            return;
                        }
                        llShowTvTip.setVisibility(View.GONE);
                        // Stops the refresh spinner as soon as any response arrives.
                        swipeToLoadLayout.setRefreshing(false);

                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        // Only an "OK" status with a non-empty rows string is processed; any other
                        // response just hides the tip and stops the spinner.
                        if (netJavaApi3.getStatus().equals("OK") && !StringUtils.isEmpty(netJavaApi3.getRows())) {
                            if (StringUtils.isEmpty(netJavaApi3.getRows())) {
                                return;
                            }

                            // An empty JSON array means no products: on refresh the list is
                            // emptied and pushed to the adapter, and on load-more the adapter is
                            // marked as having no more data.
                            if (netJavaApi3.getRows().equals("[]")) {
                                if (loadDataType == 1) {
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                } else if (loadDataType == 2) {
                                    homeGoodSecondAdapter.setHasMore(false);
                                    homeGoodSecondAdapter.setLastedStatus();
                                }
                                return;
                            }

                            List<HomeSecondSearchBean> homeSecondSearchBeanList = JSON.parseObject(netJavaApi3.getRows(), new TypeReference<ArrayList<HomeSecondSearchBean>>() {
                            });

                            if (homeSecondSearchBeanList != null && homeSecondSearchBeanList.size() > 0) {
                                // 10 is compared with the page size loadLimit. A page of 10 rows
                                // means more may follow and offsets goes up by one; fewer than 10
                                // marks the last page and leaves offsets unchanged.
                                if (homeSecondSearchBeanList.size() < 10) {
                                    homeGoodSecondAdapter.setPageCount(mAllShopDataBeanList.size());
                                    homeGoodSecondAdapter.setHasMore(false);
                                    homeGoodSecondAdapter.setLastedStatus();
                                } else {
                                    homeGoodSecondAdapter.setHasMore(true);
                                    offsets++;
                                }

                                if (loadDataType == 1) {
                                    if (mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    mAllShopDataBeanList.addAll(homeSecondSearchBeanList);
                                } else if (loadDataType == 2) {
                                    mAllShopDataBeanList.addAll(homeSecondSearchBeanList);
                                } else if (loadDataType == 3) {
                                    mAllShopDataBeanList = homeSecondSearchBeanList;
                                }

                                // The page size is set after the list is merged, and
                                // addMonitorData then hands the adapter the whole list.
                                homeGoodSecondAdapter.setPageCount(homeSecondSearchBeanList.size());
                                homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                            } else {
                                // Reached when rows is not empty and not "[]" but parses to no
                                // items.
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (llShowTvTip == null) {
                            return;
                        }
                        llShowTvTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading tip appears only for first-page loads (loadDataType 1), not
                        // for load-more.
                        swipeToLoadLayout.setRefreshing(false);
                        if (loadDataType == 1) {
                            llShowTvTip.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Runs right after the request is queued, not after it completes.
        gvMainHomeFirst.setFocusable(true);
    }

    //获取二级分类
    private void getClassification(String typeId) {
        // Only typeId is sent; the common timestamp parameters used by the product search are not
        // added here.
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId);
        OkGo.<String>get(UrlUtils.API_SECOND_CLASSIFICATION)
                .tag(UrlUtils.API_SECOND_CLASSIFICATION)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                        if (netJavaApi3.getStatus().equals("OK") && !StringUtils.isEmpty(netJavaApi3.getMessage())) {

                            // The sub-category data is parsed from the response's message field,
                            // not from rows, and is used only when it contains "phTypeList".
                            JSONObject rows = JSONObject.parseObject(netJavaApi3.getMessage());
                            if (rows != null && rows.containsKey("phTypeList")) {
                                // Clearing before addAll keeps repeated calls from adding the same
                                // sub-categories twice.
                                if (secondTypeBeanAllList != null && secondTypeBeanAllList.size() > 0)
                                    secondTypeBeanAllList.clear();
                                List<SecondTypeBean> tmp = JSONObject.parseObject(rows.getString("phTypeList"), new TypeReference<List<SecondTypeBean>>() {
                                });

                                secondTypeBeanAllList.addAll(tmp);
                                // Rebuilds the header strip from the new list each time.
                                showSecondType();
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

    private void showSecondType() {
        // Each tile is a quarter of the screen width, and the strip height is set to that same
        // value. On a 1080-pixel-wide screen the strip is 270 high.
        int widthPixels = ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 4;
        ViewGroup.LayoutParams layoutParams = horizontalScrollView.getLayoutParams();
        layoutParams.height = widthPixels;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        horizontalScrollView.setLayoutParams(layoutParams);

        int length = secondTypeBeanAllList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // One column per item plus a 15-unit gap each and a 15-unit end gap. For 6 items at 270
        // that is 6 × 285 + 15 = 1725, wider than the screen, so the strip scrolls sideways.
        int gridviewWidth = (int) (length * (widthPixels + 15) + 15);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gvMainHomeFirst.setLayoutParams(layoutParams1);
        gvMainHomeFirst.setColumnWidth(widthPixels); // 设置列表项宽
        gvMainHomeFirst.setHorizontalSpacing(15); // 设置列表项水平间距
        gvMainHomeFirst.setStretchMode(GridView.NO_STRETCH);
        // One column per item puts every sub-category in a single row.
        gvMainHomeFirst.setNumColumns(length); // 设置列数量=列表集合数
        // The grid adapter reports clicks to onItemClick with the tapped position.
        freshMenuMoreClassiAdapter = new FreshMenuMoreClassiAdapter(getActivity(), secondTypeBeanAllList, this);
        gvMainHomeFirst.setAdapter(freshMenuMoreClassiAdapter);
        gvMainHomeFirst.setFocusable(true);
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
        // Clears the bound views. Search callbacks that finish after this return without touching
        // llShowTvTip and swipeToLoadLayout.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // typeId must be read here because initData and onItemClick depend on it. Without the
        // argument it stays empty and nothing loads.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("typeId")) {
                typeId = bundle.getString("typeId");
            }
        }
    }
}
