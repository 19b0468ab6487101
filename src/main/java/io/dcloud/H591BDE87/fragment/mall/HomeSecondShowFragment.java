/*
 * Shows one goods category as a two-column grid with a full-width header, fetching pages of search
 * results over HTTP and adding each page to a shared list that the adapter displays. bindLayout
 * builds the grid and header, initView reads typeId and parentId from the arguments, and the first
 * lazy initData call fires both the category request and the first page request. Load-more
 * scrolling calls loadMoreData, which requests the next page; getSearcheData's callback then uses
 * loadDataType to decide whether the page replaces or extends mAllShopDataBeanList. Tapping an
 * item opens the goods detail screen.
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
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridDividerItemDecoration;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The fragment registers itself as the refresh listener, the load-more listener and the adapter's
 * button callback, so these callbacks arrive here.
 */
public class HomeSecondShowFragment extends BaseLazyFragment implements OnBannerListener, OnRefreshListener, ILoadMoreListener, HomeGoodSecondAdapter.ButtonInterface {

    ImageView ivSpeed;
    ImageView ivRefresh;
    SwipeToLoadLayout swipeToLoadLayout;
    ImageView ivEmpty;
    TextView tvTips;
    RelativeLayout rlEmptShow;
    RecyclerView swipeTarget;
    private HomeGoodSecondAdapter homeGoodSecondAdapter = null;
    /**
     * Found in the inflated header and hidden at once, so the header takes up no grid space.
     */
    private GridViewForScrollView gvMainHomeFirst = null;
    // 分类商品数据
    private List<HomeSecondSearchBean> mAllShopDataBeanList = new ArrayList<>();
    /**
     * Read from the fragment arguments; while it is empty, initData sends no request.
     */
    private String typeId = null;
    // 1表示第一次加载  2加载更多 3刷新
    private int loadDataType = -1;
    // 加载数据的位置 0表示正常
    private int offsets = 0;
    // 表示每页加载多少条数据
    private int loadLimit = 10;
    // 是否有等级价
    private String defaultLimit = "0";
    /**
     * Sent as the sourceType query parameter on each page request.
     */
    private int sourceType = 1;
    // 2级分类
    private String parentId = "";

    private String searchText="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Banner image loader that hands each path to Glide; setAdjustViewBounds lets the image view
     * keep the image's aspect ratio.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's own layout params are not applied until the
        // fragment adds it.
        mRootView = inflater.inflate(R.layout.fragment_home_first, null);
        ivSpeed = (ImageView) mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = (ImageView) mRootView.findViewById(R.id.ivRefresh);
        swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        ivEmpty = (ImageView) mRootView.findViewById(R.id.iv_empty);
        tvTips = (TextView) mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = (RelativeLayout) mRootView.findViewById(R.id.rl_empt_show);

        // 配置
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        //添加分割线
        swipeTarget.addItemDecoration(new GridDividerItemDecoration(10, 10, 1, 1));
        manager.setOrientation(RecyclerView.VERTICAL);
        // Items take one of two columns; position 0 (the header) and the position right after the
        // last item take both. With 10 items, positions 1 to 10 are half-width and position 11
        // spans the row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //首行显示为2列，即占满一行
                if (position == 0) {
                    return 2;
                }
                // Reads the field each time, so it follows whichever list the field currently
                // holds.
                if(position==mAllShopDataBeanList.size()+1){
                    return 2;
                }
                return 1;
            }
        });
        // 设置布局管理器
        swipeTarget.setLayoutManager(manager);
        // 设置adapter
        homeGoodSecondAdapter = new HomeGoodSecondAdapter(getActivity(),getActivity(), this, mAllShopDataBeanList, 2, this,2);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(homeGoodSecondAdapter);
        swipeTarget.setAdapter(headerAndFooterRecyclerViewAdapter);

        // This scroll listener works on the header-and-footer wrapper set just above, so the
        // adapter must be set before it.
        swipeTarget.setOnScrollListener(new HeaderGridLoadMoreScrollListener(swipeTarget));

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater1.inflate(R.layout.item_fragment_home_first_header_second, null);

        gvMainHomeFirst = (GridViewForScrollView) header.findViewById(R.id.gv_main_home_first);
        // Added as the header only after the adapter is set, since the header goes into the
        // wrapper adapter.
        gvMainHomeFirst.setVisibility(View.GONE);
        // 设置头部
        RecyclerViewUtils.setHeaderView(swipeTarget, header);
        return mRootView;
    }

    @Override
    public void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);

        //获取从上一页面传送过来的数据
        Bundle mBundle = getArguments();
        // Each key is checked on its own, so a bundle with only typeId keeps parentId as the empty
        // string.
        if (mBundle != null&&mBundle.containsKey("typeId")) {
            typeId = (String) mBundle.getString("typeId");
        }
        if (mBundle != null&&mBundle.containsKey("parentId")) {
            parentId = (String) mBundle.getString("parentId");
        }
    }

    @Override
    protected void initData() {
        // isLoadData makes the first fetch happen once, even if the lazy base class calls initData
        // again.
        if (!isLoadData) {
            isLoadData = true;
            // 首次拉取数据
            if (!StringUtils.isEmpty(typeId)) {
                getClassification(typeId);
                loadDataType = 1;
                // offsets counts full pages already loaded and offset is sent 1-based: with
                // offsets 0 and loadLimit 10 the offset is "1"; after one full page, "11".
                getSearcheData(loadLimit + "", (offsets * loadLimit + 1) + "", typeId, parentId, "1", sourceType + "",defaultLimit);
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
    public void onRefresh() {
            // Stops the pull-to-refresh spinner right away; no request is sent from here.
            swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreData() {
        // Marks the reply as a next page, so the handler appends to the list instead of replacing
        // it.
        loadDataType = 2;
        // Load-more passes the stored parentId, and reuses the same
        // offsets counter that initData started from.
        getSearcheData(loadLimit + "", (offsets * loadLimit + 1) + "", typeId, parentId, "1", sourceType + "",defaultLimit + "");

    }


    /**
     * Sends one page request; all parameters go as strings, and the reply is handled by comparing
     * loadDataType with the value set by the caller.
     */
    private void getSearcheData(String limit, String offset, String typeId, String parentId, String recommend, String sourceType,String defaultLimit) {
        Map<String, String> map = new HashMap<>();
        // Common parameters built from the current timestamp go in first, so the page-specific
        // keys put after them win on any clash.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("typeId", typeId);
        map.put("parentId", parentId);
        map.put("recommend", recommend);
        // 销售渠道
        map.put("sourceType", sourceType);
        // 是否有等级价
        map.put("defaultLimit", defaultLimit);
        // Tagged with the URL constant, so requests can be matched by that tag.
        OkGo.<String>get(UrlUtils.API_GET_GOODS_SEARCH_SECOND)
                .tag(UrlUtils.API_GET_GOODS_SEARCH_SECOND)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 处理数据
                        WaitDialog.dismiss();

                        // The body is parsed before any check; the rows are used only when status
                        // equals "OK" and rows is not empty.
                        NetJavaApi3 mData2 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (mData2.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(mData2.getRows())) {
                                // 返回的rows的数据
                                String rows = mData2.getRows();
                                if (StringUtils.isEmpty(rows)) {
                                    // 没有数据 保持当前列表
                                } else if (rows.equals("[]")) {
                                    if (loadDataType == 1) {
                                        if (mAllShopDataBeanList.size() > 0) {
                                            mAllShopDataBeanList.clear();
                                        }
                                        homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                    } else if (loadDataType == 2) {
                                        // 加载下一页的数据
                                        homeGoodSecondAdapter.setHasMore(false);
                                        homeGoodSecondAdapter.setLastedStatus();
                                    }
                                } else {
                                    // 返回的数据
                                    List<HomeSecondSearchBean> list = JSON.parseObject(rows, new TypeReference<ArrayList<HomeSecondSearchBean>>() {
                                    });
                                    // A page with fewer than 10 rows is taken as the last page; 10
                                    // is also loadLimit's starting value.
                                    if (list != null && list.size() > 0) {
                                        // 每次返回的数据定格在10 本页数据不满10条
                                        // 表示全部加载了 说明是最后一页了
                                        if (list.size() < 10) {
                                            // 本页少于十条 是最后一页 不加载更多的数据
                                            homeGoodSecondAdapter.setPageCount(mAllShopDataBeanList.size());
                                            // 设置是否是最后一页的包标识
                                            homeGoodSecondAdapter.setHasMore(false);
                                            // 提示最后一条
                                            homeGoodSecondAdapter.setLastedStatus();
                                        } else {
                                            // 是否是最后一页的包标识
                                            homeGoodSecondAdapter.setHasMore(true);
                                            // offsets grows only after a full page, so the next
                                            // loadMoreData asks for the rows after this one; a
                                            // short page leaves it unchanged.
                                            offsets += 1;
                                        }

                                        // The first load replaces what the list holds, load-more
                                        // appends, and type 3 swaps the field to the new list
                                        // object.
                                        if (loadDataType == 1) {
                                            if (mAllShopDataBeanList.size() > 0) {
                                                mAllShopDataBeanList.clear();
                                            }
                                            mAllShopDataBeanList.addAll(list);
                                        } else if (loadDataType == 2) {
                                            mAllShopDataBeanList.addAll(list);
                                        } else if (loadDataType == 3) {
                                            // 刷新前的数据 重新加载一遍
                                            mAllShopDataBeanList = list;
                                        }
                                        // Passes the list back to the adapter after each change,
                                        // so the grid matches the field.
                                        homeGoodSecondAdapter.addMonitorData(mAllShopDataBeanList);
                                    } else {
                                        // A non-empty rows string that parses to null or zero
                                        // items shows an error dialog and leaves the list as it
                                        // was.
                                        MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                                    }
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


    @Override
    public void onDetailsClick(int position, String productSysNo) {
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", productSysNo);
        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
    }


    /**
     * Asks for the second-level categories under the given typeId; it runs alongside the first
     * page request, and each request dismisses the shared wait dialog when its reply arrives.
     */
    private void getClassification(String typeId) {
        Map<String, String> map = new HashMap<>();
        // 商品分型 1级 的typeId
        map.put("typeId", typeId);
        OkGo.<String>get(UrlUtils.API_SECOND_CLASSIFICATION)
                .tag(UrlUtils.API_SECOND_CLASSIFICATION)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 处理数据
                        WaitDialog.dismiss();
                        // 解析返回数据
                        NetJavaApi3 mData = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (mData.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(mData.getMessage())) {
                                // The category data arrives as a JSON string in the message field,
                                // not in rows, so it is parsed a second time.
                                JSONObject mJsonObject = JSONObject.parseObject(mData.getMessage());
                                if (mJsonObject != null && mJsonObject.containsKey("phTypeList")) {
                                    mJsonObject.getString("phTypeList");
                                }
                            } else {
                                MessageDialog.show(getActivity(), "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            // For a status other than "OK", the server's message is shown as the
                            // dialog text.
                            MessageDialog.show(getActivity(), "", "\n" + mData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The wait dialog is dismissed on error as well as on success, so a failed
                        // request does not leave it on screen.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Both requests show the same wait dialog in onStart, so the first reply
                        // to arrive dismisses it.
                        WaitDialog.show(getActivity(), "请求中");
                    }
                });
    }
}
