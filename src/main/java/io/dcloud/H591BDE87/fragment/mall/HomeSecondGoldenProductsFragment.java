/*
 * Shows a two-column grid of products for the category id passed in the fragment arguments,
 * fetched page by page from a search endpoint. bindLayout builds the grid, wraps the product
 * adapter so a header view sits at position 0, and sets the span rules. initView reads the typeId
 * argument. initData then starts, once, a classification request and the first page request.
 * loadMoreData fetches later pages. The fields offsets and loadDataType tell the shared response
 * handler which page was asked for and whether to replace or append rows in mAllShopDataBeanList,
 * the list handed to the adapter.
 */
package io.dcloud.H591BDE87.fragment.mall;

import android.content.Context;
import android.os.Bundle;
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

public class HomeSecondGoldenProductsFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener, ILoadMoreListener, HomeGoodSecondAdapter.ButtonInterface {
    RecyclerView swipeTarget;
    ImageView ivSpeed;
    ImageView ivRefresh;
    ImageView ivEmpty;
    TextView tvTips;
    RelativeLayout rlEmptShow;
    SwipeToLoadLayout swipeToLoadLayout;
    private HomeGoodSecondAdapter homeGoodSecondAdapter = null;
    private GridViewNoScrollView gvMainHomeFirst = null;
    /**
     * The adapter and the span lookup are given this list, so rows are added to it in place rather
     * than by swapping in a new list.
     */
    private List<HomeSecondSearchBean> mAllShopDataBeanList = new ArrayList<>();
    private String typeId = null;
    /**
     * Set to 1 for the first page and 2 for a further page before each search request; the success
     * handler branches on it.
     */
    private int loadDataType = -1;
    /**
     * Counts the full pages received so far; the next request offset is offsets * loadLimit + 1.
     */
    private int offsets = 0;
    /**
     * Page size sent as "limit"; a page shorter than this marks the end of the data.
     */
    private int loadLimit = 10;
    private int defaultLimit = 0;
    private int sourceType = 3;
    private String searchText = "";

    public HomeSecondGoldenProductsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View bindLayout(LayoutInflater inflater) {
        this.mRootView = inflater.inflate(R.layout.fragment_home_first, null);
        ivSpeed = (ImageView) mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = (ImageView) mRootView.findViewById(R.id.ivRefresh);
        swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        ivEmpty = (ImageView) mRootView.findViewById(R.id.iv_empty);
        tvTips = (TextView) mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = (RelativeLayout) mRootView.findViewById(R.id.rl_empt_show);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        swipeTarget.addItemDecoration(new GridDividerItemDecoration(10, 10, 1, 1));

        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Header and footer rows span both columns so they are never squeezed into one grid cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header and footer take the full row
                if (position == 0) {
                    return 2;
                }
                // With 10 products the header is position 0, the products are positions 1 to 10,
                // and position 11 (size + 1) is the footer row.
                if (position == mAllShopDataBeanList.size() + 1) {
                    return 2;
                }
                return 1;
            }
        });

        swipeTarget.setLayoutManager(gridLayoutManager);

        homeGoodSecondAdapter = new HomeGoodSecondAdapter(getActivity(), getActivity(), this, mAllShopDataBeanList, 2, this, 3);

        // The wrapper is what lets RecyclerViewUtils.setHeaderView add the header below, which
        // shifts every product one position down.
        HeaderAndFooterRecyclerViewAdapter newAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodSecondAdapter);
        swipeTarget.setAdapter(newAdapter);
        HeaderGridLoadMoreScrollListener loadMoreScrollListener = new HeaderGridLoadMoreScrollListener(swipeTarget);
        swipeTarget.setOnScrollListener(loadMoreScrollListener);

        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View fileView = mInflater.inflate(R.layout.item_fragment_home_first_header_second, null);
        gvMainHomeFirst = (GridViewNoScrollView) fileView.findViewById(R.id.gv_main_home_first);
        // The header's grid is hidden, so the header row takes the full width but shows none of
        // that grid's content.
        gvMainHomeFirst.setVisibility(View.GONE);
        RecyclerViewUtils.setHeaderView(swipeTarget, fileView);
        return mRootView;
    }

    @Override
    public void initView() {
        // Arguments are read here, before initData runs, because initData needs typeId to build
        // both requests.
        swipeToLoadLayout.setOnRefreshListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("typeId")) {
                typeId = bundle.getString("typeId");
            }
        }
    }

    @Override
    protected void initData() {
        // isLoadData is checked and then set, so repeated lazy-load calls do not fetch the first
        // page again; nothing loads when typeId is null or empty.
        if (!isLoadData) {
            isLoadData = true;
            if (StringUtils.isNotEmpty(typeId)) {
                getClassification(typeId);

                loadDataType = 1;
                // The first request asks for offset "1" because offsets is still 0 (0 * 10 + 1).
                getSearcheData("" + loadLimit, "" + (offsets * loadLimit + 1), typeId, "", "1", "" + sourceType, "" + defaultLimit);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {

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
    public void onRefresh() {
        // Pulling to refresh only stops the indicator; no data is fetched again.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreData() {
        // The offset uses the page counter as it stands; after one full page of 10 rows offsets is
        // 1, so this asks for offset "11".
        loadDataType = 2;
        // Of the arguments passed, only limit, offset, typeId and sourceType reach the query; the
        // keyword, order and default limit values are accepted and not used.
        getSearcheData("" + loadLimit, "" + (offsets * loadLimit + 1), typeId, "", "1", "" + sourceType, "" + defaultLimit);
    }

    @Override
    public void onDetailsClick(int position, String putSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", putSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }

    /**
     * Banner image loader: Glide loads any path type into the view, and setAdjustViewBounds lets
     * each view keep the image's aspect ratio.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView simpleDraweeView = new ImageView(context);
            simpleDraweeView.setAdjustViewBounds(true);
            return simpleDraweeView;
        }
    }

    /**
     * Sends a GET to the search endpoint, tagged with its own URL. The callback shows a wait
     * dialog on start and dismisses it on success or error, then merges the returned rows into the
     * shared list according to loadDataType.
     */
    private void getSearcheData(String limit, String offset, String typeId, String keyword, String orderBy, String sourceType, String defaultLimit) {
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("limit", limit);
        parameter.put("offset", offset);
        parameter.put("typeId", typeId);
        parameter.put("sourceType", sourceType);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE).tag(UrlUtils.API_GET_GOODS_SEARCH_SECOND_CLICKFTYPE)
                .params(parameter);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                // On a status other than "OK" the response is ignored; the wait dialog has already
                // been closed above.
                if (netJavaApi3.getStatus().equals("OK")) {

                    if (!StringUtils.isEmpty(netJavaApi3.getRows())) {
                        if (StringUtils.isEmpty(netJavaApi3.getRows())) {
                            if (loadDataType == 1) {

                            } else if (loadDataType == 2) {

                            } else {

                            }
                            return;
                        }
                        // The literal "[]" means an empty page. On the first load the list is
                        // cleared and pushed to the adapter so an empty grid shows; on load-more
                        // the adapter is told there is no more data.
                        if (netJavaApi3.getRows().equals("[]")) {

                            if (loadDataType == 1) {

                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                            } else if (loadDataType == 2) {
                                homeGoodSecondAdapter.setHasMore(false);
                                homeGoodSecondAdapter.setLastedStatus();
                            } else {
                            }

                            return;
                        }

                        // The rows field is itself a JSON array string, so it is parsed a second
                        // time into product beans.
                        List<HomeSecondSearchBean> mAllShopDataBeanApiList = JSON.parseObject(netJavaApi3.getRows(), new TypeReference<ArrayList<HomeSecondSearchBean>>() {
                        });
                        if (mAllShopDataBeanApiList != null && mAllShopDataBeanApiList.size() > 0) {
                            // For example, 7 rows with a limit of 10 means this is the last page.
                            // The page count is recorded from the list size before the new rows
                            // are appended, and offsets does not advance.
                            if (mAllShopDataBeanApiList.size() < loadLimit) {
                                homeGoodSecondAdapter.setPageCount(mAllShopDataBeanList.size());
                                homeGoodSecondAdapter.setHasMore(false);
                                homeGoodSecondAdapter.setLastedStatus();
                            } else {
                                homeGoodSecondAdapter.setHasMore(true);
                                // The page counter grows only after a full page, so the next
                                // load-more asks for the rows that follow this one.
                                offsets = offsets + 1;
                            }
                            // The first load replaces any earlier rows in place, keeping the same
                            // list object that the adapter and span lookup hold; load-more
                            // appends.
                            if (loadDataType == 1) {
                                if (mAllShopDataBeanList.size() > 0) {
                                    mAllShopDataBeanList.clear();
                                }
                                mAllShopDataBeanList.addAll(mAllShopDataBeanApiList);
                            } else if (loadDataType == 2) {
                                mAllShopDataBeanList.addAll(mAllShopDataBeanApiList);
                            } else if (loadDataType == 3) {
                                mAllShopDataBeanList = mAllShopDataBeanApiList;
                            } else {
                            }

                            // The adapter is handed the merged list after every non-empty page,
                            // whichever branch ran.
                            homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                        } else {
                            // Reached when the rows string is not empty yet parses to null or to
                            // no items.
                            MessageDialog.show(getActivity(), "",
                                    "\n" + "接口异常，返回空信息，请联系相关人员!");
                        }

                    } else {
                        if (loadDataType == 1) {
                        } else if (loadDataType == 2) {
                        } else {
                        }
                    }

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
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * Requests the classification for typeId. On an "OK" status the response's message field is
     * read as a JSON object and its "phTypeList" entry is read as a string; on any other status
     * the message text is shown in a dialog instead.
     */
    private void getClassification(String typeId) {
        Map<String, String> parameter = new HashMap<String, String>();
        parameter.put("typeId", typeId);
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_SECOND_CLASSIFICATION).tag(UrlUtils.API_SECOND_CLASSIFICATION)
                .params(parameter);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {

                    // An empty message on an "OK" status is treated as a server error and reported
                    // with the fixed dialog text below.
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        JSONObject jsonObject = JSONObject.parseObject(netJavaApi3.getMessage());
                        // parseObject can yield null, so the key lookup is guarded.
                        if (jsonObject != null) {
                            if (jsonObject.containsKey("phTypeList")) {
                                String phTypeList = jsonObject.getString("phTypeList");


                            }

                        }
                    } else {
                        MessageDialog.show(getActivity(), "",
                                "\n" + "接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    // On a status other than "OK", the same message field that holds JSON on
                    // success is shown to the user as plain error text.
                    MessageDialog.show(getActivity(), "",
                            "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The wait dialog opened in onStart is closed here too, so a failed request does
                // not leave it on screen.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This request and the first page request both start from initData, so each opens
                // its own wait dialog when it begins.
                WaitDialog.show(getActivity(), "请求中");
            }
        });
    }

}
