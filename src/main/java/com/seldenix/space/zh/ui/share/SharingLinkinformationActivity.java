/*
 * Shows a shop's header (name, star rating, avatar) above two paged lists of goods for one share
 * activity: the goods of this share and the history goods, switched by two custom tabs. onCreate
 * builds the tabs, requests the shop header and, when the intent carries a non-empty shareActId,
 * the first page of current goods. Each tab keeps its own paging state: type picks the tab,
 * loadType/loadIndex/mRows serve the current tab and mloadType/mloadIndex/mRowslistory serve the
 * history tab. Refresh reloads from the first page and load-more appends the next page; both go
 * through getThegoods or getListorygoods, which post a signed JSON body and merge the returned
 * rows into the accumulated list. initView rebuilds the RecyclerView's adapter for the selected
 * tab, so it must run after type changes and before that tab's adapter is used.
 */
package com.seldenix.space.zh.ui.share;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.SharingLinkinformationListorysAdapter;
import io.dcloud.H591BDE87.adapter.smallmerchant.SharingLinkinformationsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinTheGoodsBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinformationBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SharingLinkinformationsBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.ui.share.WayForwardActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 链接信息界面
 */
public class SharingLinkinformationActivity extends NormalActivity implements View.OnClickListener, ILoadMoreListener, SharingLinkinformationsAdapter.ButtonInterface, SharingLinkinformationListorysAdapter.ButtonsInterface, OnRefreshListener {
    @BindView(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.btn_register_confirm)
    Button btn_register_confirm;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.iv_me_head)
    CircleImageView iv_me_head;
    @BindView(R.id.tv_me_head_name)
    TextView tv_me_head_name;
    @BindView(R.id.tv_star)
    TextView tv_star;


    /**
     * Adapter for the current-goods tab; mAdapter1 serves the history tab. initView replaces both
     * on every tab switch, so any state held by an older adapter is dropped.
     */
    SharingLinkinformationsAdapter mAdapter = null;
    SharingLinkinformationListorysAdapter mAdapter1 = null;
    String TAG = getClass().getName();
    List<SharingLinkinformationBean> dataList = new ArrayList<SharingLinkinformationBean>();
    /**
     * Glide options for the shop avatar: the same default image is shown while loading and on
     * failure, and the request is given high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_300)
            .error(R.mipmap.default_200_300)
            .priority(Priority.HIGH);//优先级


    /**
     * Tab labels; the index of each label is also the tag that tabIcon reads to tell which tab was
     * clicked.
     */
    private List<String> tabs = new ArrayList<>();

    /**
     * Mode of the next current-goods request: 1 replaces mRows (first page or refresh), 2 appends
     * to it (load more).
     */
    int loadType = 1;
    /**
     * Number of current-goods pages that came back with rows; the next offset is loadIndex *
     * loadLimit + 1, so 0 gives offset 1 and 1 gives offset 11.
     */
    int loadIndex = 0;
    int loadLimit = 10;

    /**
     * History-tab counterparts of loadType, loadIndex and loadLimit, with the same meaning and
     * arithmetic.
     */
    int mloadType = 1;
    int mloadIndex = 0;
    int mloadLimit = 10;

    /**
     * Selected tab: 0 is the current-goods list, any other value is the history list; initView,
     * loadMoreData and onRefresh all branch on it.
     */
    int type = 0;
    /**
     * Share activity id taken from the intent; it stays null when the intent lacks it, and every
     * goods request is skipped while it is empty.
     */
    private String shareActId;
    boolean isHasData = false;
    boolean misHasData = false;
    /**
     * rows and rowslistory hold only the last page received, while mRows and mRowslistory
     * accumulate every page and are what the adapters display.
     */
    List<SharingLinkinTheGoodsBean.RowsBean> rows = new ArrayList<>();
    ArrayList<SharingLinkinTheGoodsBean.RowsBean> mRows = new ArrayList<>();
    List<SharingLinkinTheGoodsBean.RowsBean> rowslistory = new ArrayList<>();
    ArrayList<SharingLinkinTheGoodsBean.RowsBean> mRowslistory = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the setting is in place when the base activity's setup
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_information);
        // Binds the @BindView fields; they are null until setContentView and this call have run,
        // so nothing above may touch them.
        ButterKnife.bind(this);
        showIvMenu(true, false, "链接信息");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.fragment_me_order);
        setStatusBarColor(this, R.color.fragment_me_order);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        //设置状态栏字体颜色
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(com.just.agentweb.R.color.white), true);
        // Each tab gets an inflated custom view. Tab 0 starts in the highlighted colour and tab 1
        // in the normal colour, and the icon is cleared for both.
        tabs.add("本次商品");
        tabs.add("历史商品");
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_small_merchant_wayforward_form, tablayoutSearch, false);
            TextView tvSearchName = (TextView) view.findViewById(R.id.tv_search_name1);
            ImageView ivSearchIcon = (ImageView) view
                    .findViewById(R.id.iv_search_icon1);
            tvSearchName.setText(tabs.get(i));
            if (i == 0) {
                tvSearchName.setTextColor(getResources().getColor(R.color.translucent_text));
                ivSearchIcon.setImageBitmap(null);
            } else if (i == 1) {
                ivSearchIcon.setImageBitmap(null);
                tvSearchName.setTextColor(getResources().getColor(R.color.goods_classify_menu));
            }
            tab.setCustomView(view);
            // The click listener sits on the tab's own view (the custom view's parent), tagged
            // with its index, so tab switching goes through tabIcon rather than TabLayout's own
            // selection callbacks.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }
        // Shop id from the application's stored shop info; the header request and both goods
        // requests are keyed by it.
        String shopId = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();
        getPreviewInfo(shopId);
        Bundle bundle = getIntent().getExtras();// 获取意图数据
        if (bundle != null) {
            if (bundle.containsKey("shareActId")) {
                shareActId = bundle.getString("shareActId", "");
                if (!StringUtils.isEmpty(shareActId)) {
                    loadType = 1;
                    // First page in replace mode: offset 0 * 10 + 1 = 1, limit 10. mAdapter is
                    // only created by initView at the end of onCreate, and this request's success
                    // handler uses it.
                    getThegoods(loadLimit + "", (loadIndex * loadLimit + 1) + "", shareActId, shopId);
                }
            }
        }
        //刷新与加载的设置
        swipeToLoadLayout.setOnRefreshListener(this);
        // The swipe layout only handles pull-to-refresh; further pages come through loadMoreData,
        // which this activity implements for ILoadMoreListener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        btn_register_confirm.setOnClickListener(this);
        initView();
    }

    /**
     * Rebuilds the list for the selected tab. Both branches use the same layout manager and
     * divider; they differ only in adapter and backing list.
     */
    private void initView() {
        // Removes every existing decoration first; without this, each tab switch would add another
        // divider and the lines would stack.
        while (swipe_target.getItemDecorationCount() > 0) {
            swipe_target.removeItemDecorationAt(0);
        }
        if (type == 0) {
            //分隔线
            LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
            swipe_target.setLayoutManager(mlayoutManager);
            MyDividerItemDecoration mdividerItemDecoration =
                    new MyDividerItemDecoration(this, mlayoutManager.getOrientation(), false);
            mdividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
            swipe_target.addItemDecoration(mdividerItemDecoration);
            // A fresh adapter is built over the rows field, and later responses swap in mRows
            // through setList.
            mAdapter = new SharingLinkinformationsAdapter(this, rows, this, this);
            mAdapter.setList(rows);
            swipe_target.setAdapter(mAdapter);
            swipe_target.setOnScrollListener(
                    new LoadMoreScrollListener(swipe_target));
        } else {
            //分隔线
            LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
            swipe_target.setLayoutManager(mlayoutManager);
            MyDividerItemDecoration mdividerItemDecoration =
                    new MyDividerItemDecoration(this, mlayoutManager.getOrientation(), false);
            mdividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
            swipe_target.addItemDecoration(mdividerItemDecoration);
            mAdapter1 = new SharingLinkinformationListorysAdapter(this, rowslistory, this, this);
            mAdapter1.setList(rowslistory);
            swipe_target.setAdapter(mAdapter1);
            swipe_target.setOnScrollListener(
                    new LoadMoreScrollListener(swipe_target));
        }


    }

    /**
     * 按键的返回点击事件
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 分类点击设置
     *
     * @param v
     */
    private void tabIcon(View v) {
        // The position comes from the tag set in onCreate: 0 for current goods, 1 for history.
        int pos = (int) v.getTag();
        if (pos == 0) {
            type = 0;
            // The list is rebuilt before the request so that the success handler updates the new
            // adapter. mRows is not cleared here; loadType 1 replaces its contents when the first
            // page arrives.
            initView();
            String shopId = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();

            if (!StringUtils.isEmpty(shareActId)) {
                loadType = 1;
                loadIndex = 0;
                // Load state is set on the adapter that initView just created, because the
                // previous one has been discarded.
                mAdapter.setLoadState(1);
                getThegoods(loadLimit + "", (loadIndex * loadLimit + 1) + "", shareActId, shopId);
            }
        } else if (pos == 1) {
            type = 1;
            initView();
            String shopId = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();
            if (!StringUtils.isEmpty(shareActId)) {
                mloadType = 1;
                mloadIndex = 0;
                mloadType = 1;
                mAdapter1.setLoadState(1);
                // The history tab restarts at offset 1 each time it is selected, even if pages
                // were loaded before.
                getListorygoods(mloadLimit + "", (mloadIndex * mloadLimit + 1) + "", shareActId, shopId);
            }
        }

        // Recolours all tabs: the clicked one gets the highlight colour and every other tab the
        // normal colour; icons stay cleared either way.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == pos) {
                TextView tvSearchName = (TextView) tablayoutSearch.getTabAt(i)
                        .getCustomView().findViewById(R.id.tv_search_name1);
                ImageView ivSearchIcon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView()
                        .findViewById(R.id.iv_search_icon1);
                tvSearchName.setTextColor(getResources().getColor(R.color.translucent_text));
                if (pos == 0) {
                    ivSearchIcon.setImageBitmap(null);
                } else if (pos == 1) {
                    ivSearchIcon.setImageBitmap(null);
                }
            } else {
                ImageView ivSearchIcon = (ImageView) tablayoutSearch.getTabAt(i)
                        .getCustomView().findViewById(R.id.iv_search_icon1);
                TextView tvSearchName = (TextView) tablayoutSearch.getTabAt(i).getCustomView()
                        .findViewById(R.id.tv_search_name1);
                tvSearchName.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    ivSearchIcon.setImageBitmap(null);
                } else if (i == 1) {
                    ivSearchIcon.setImageBitmap(null);
                }
            }
        }
    }

    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tabIcon(view);

        }
    };

    /**
     * The confirm button opens WayForwardActivity and passes shareActId through, which may be null
     * when the intent had none.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_confirm:
                Bundle bundle = new Bundle();
                bundle.putString("shareActId", shareActId);
                gotoActivity(this, WayForwardActivity.class, bundle);
                break;
        }

    }

    /**
     * Button callbacks required by both adapters' interfaces; none of them does anything on this
     * screen.
     */
    @Override
    public void onConsultationClick(View view, int position) {

    }

    @Override
    public void onConsultationbuyClick(View view, int position) {

    }

    @Override
    public void onPreviewClick(View view, int position) {

    }

    @Override
    public void onPreviewbuyClick(View view, int position) {

    }

    @Override
    public void onSharingClick(View view, int position) {

    }

    @Override
    public void onSharingbuyClick(View view, int position) {

    }

    /**
     * Loads the shop header. Parameters go into a TreeMap, so ApiSign receives them sorted by key.
     * The signature is computed before "sign" is added, so it does not sign itself, and the whole
     * map is then sent as the JSON body.
     */
    private void getPreviewInfo(String shopId) {
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        paramsMap.put("shopId", shopId);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String json = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_SHOP)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        WaitDialog.dismiss();

                        //判断接口是否为空
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(SharingLinkinformationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        // The response is an envelope: code 0 is the only success case, and its
                        // data field is itself a JSON string parsed into the shop bean. Any other
                        // code shows the envelope's msg.
                        NetJavaApi bean = JSON.parseObject(response.body(), NetJavaApi.class);
                        if (bean.getCode() == 0) {
                            String data = bean.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(SharingLinkinformationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            } else {
                                SharingLinkinformationsBean netBean = JSONObject.parseObject(data, new TypeReference<SharingLinkinformationsBean>() {
                                });
                                String shopName = netBean.getShopName();
                                if (!StringUtils.isEmpty(shopName)) {
                                    tv_me_head_name.setText(shopName);
                                }
                                int starLevel = netBean.getStarLevel();
                                // Star levels 2 and 3 both show three stars, 4 and 5 show four and
                                // five. Any other value leaves tv_star's text unchanged.
                                if (starLevel == 2 || starLevel == 3) {
                                    tv_star.setText("★★★");
                                } else if (starLevel == 4) {
                                    tv_star.setText("★★★★");
                                } else if (starLevel == 5) {
                                    tv_star.setText("★★★★★");
                                }
                                String shopImageUrl = netBean.getShopImageUrl();
                                if (!StringUtils.isEmpty(shopImageUrl)) {
                                    // A non-empty image URL is loaded into the avatar with the
                                    // options above; otherwise the bundled shop photo is shown.
                                    Glide.with(SharingLinkinformationActivity.this).load(shopImageUrl).apply(options).into(iv_me_head);
                                } else {
                                    iv_me_head.setImageResource(R.mipmap.shop_photo);
                                }
                            }

                        } else {
                            MessageDialog.show(SharingLinkinformationActivity.this, "网络提示", "" + bean.getMsg());

                        }
                    }

                    /**
                     * 访问网络出错时候调用此方法
                     * @param response
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown and
                        // the header keeps its layout defaults.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts and is closed on both
                        // success and error.
                        WaitDialog.show(SharingLinkinformationActivity.this, "数据加载中");
                    }
                });
    }

    /**
     * Fetches one page of the current share's goods. limit and offset arrive as strings and are
     * signed and sent the same way as in getPreviewInfo.
     */
    private void getThegoods(String limit, String offset, String shareActId, String shopId) {
        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        paramsMap.put("limit", limit);
        paramsMap.put("offset", offset);
        paramsMap.put("shareActId", shareActId);
        paramsMap.put("shopId", shopId);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String json = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_SHOPPRODUCTS)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Refresh and load-more indicators are stopped first, so they end even
                        // when a later branch returns early or shows an error.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        String result = response.body();
                        Log.e(TAG, "onSuccess: 获取小商户预览页面（本次商品）" + result);
                        WaitDialog.dismiss();

                        //判断接口是否为空
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(SharingLinkinformationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        NetJavaApi bean = JSON.parseObject(response.body(), NetJavaApi.class);
                        if (bean.getCode() == 0) {
                            String data = bean.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(SharingLinkinformationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            } else {
                                SharingLinkinTheGoodsBean netBean = JSONObject.parseObject(data, new TypeReference<SharingLinkinTheGoodsBean>() {
                                });
                                // The rows field is overwritten with just this page; the displayed
                                // list is mRows.
                                rows = netBean.getRows();

                                // A page shorter than 10 rows ends paging: for example, 7 rows
                                // sets hasMore false and marks the last status, while exactly 10
                                // rows leaves more pages possible.
                                if (rows == null || rows.size() < 10) {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                } else {
                                    mAdapter.setHasMore(true);
                                }
                                //有数据
                                if (rows != null && rows.size() > 0) {
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    // The index advances only when rows came back, so an empty or
                                    // failed load-more asks for the same offset next time. After
                                    // the first full page it becomes 1, giving offset 11.
                                    loadIndex++;
                                    /**
                                     * 判断刷新：清空集合重新添加数据
                                     * 判断加载更多：追加数据
                                     */
                                    if (loadType == 1) {
                                        // Replace mode clears the accumulated list before adding;
                                        // append mode keeps earlier pages, so two pages of 10 give
                                        // 20 shown rows.
                                        if (mRows != null && mRows.size() > 0) {
                                            mRows.clear();
                                        }
                                        mRows.addAll(rows);

                                    } else if (loadType == 2) {
                                        mRows.addAll(rows);
                                    }
                                    mAdapter.setList(mRows);
                                    mAdapter.notifyDataSetChanged();

                                } else {
                                    // An empty first page clears the list and shows the empty
                                    // view. An empty load-more page leaves the rows already shown
                                    // untouched.
                                    if (loadType == 1) {
                                        mRows.clear();
                                        mAdapter.setList(mRows);
                                        mAdapter.notifyDataSetChanged();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeToLoadLayout.setVisibility(View.GONE);
                                        misHasData = false;
                                    } else if (loadType == 2) {

                                        isHasData = false;
                                    }

                                }

                                // Visibility is finally decided from the accumulated list rather
                                // than this page: for example, 20 shown rows plus an empty
                                // load-more page keeps the list visible.
                                if (mRows != null && mRows.size() == 0) {
                                    // 如果本地没有数据则显示没有数据的画面
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                } else if (mRows != null && mRows.size() > 0) {
                                    rlEmptShow.setVisibility(View.GONE);
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            MessageDialog.show(SharingLinkinformationActivity.this, "网络提示", "" + bean.getMsg());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SharingLinkinformationActivity.this, "数据加载中");
                    }
                });
    }

    /**
     * History-tab twin of getThegoods: same signing, paging and merge rules, but it posts to the
     * history URL and uses mAdapter1, mloadType, mloadIndex and mRowslistory.
     */
    private void getListorygoods(String mlimit, String offset, String shareActId, String shopId) {

        TreeMap<String, String> paramsMap = new TreeMap<String, String>();
        paramsMap.put("limit", mlimit);
        paramsMap.put("offset", offset);
        paramsMap.put("shareActId", shareActId);
        paramsMap.put("shopId", shopId);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        String json = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_SHOPHISTORYPRODUCTS)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                        String result = response.body();
                        Log.e(TAG, "onSuccess: 获取小商户预览页面（历史商品）" + result);
                        WaitDialog.dismiss();

                        //判断接口是否为空
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(SharingLinkinformationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        NetJavaApi bean = JSON.parseObject(response.body(), NetJavaApi.class);
                        if (bean.getCode() == 0) {
                            String data = bean.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(SharingLinkinformationActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            } else {
                                SharingLinkinTheGoodsBean netBean = JSONObject.parseObject(data, new TypeReference<SharingLinkinTheGoodsBean>() {
                                });
                                // Holds only the page just received; mRowslistory accumulates the
                                // pages that are displayed.
                                rowslistory = netBean.getRows();

                                // Fewer than 10 history rows marks the end of paging on the
                                // history adapter.
                                if (rowslistory == null || rowslistory.size() < 10) {
                                    mAdapter1.setHasMore(false);
                                    mAdapter1.setLastedStatus();
                                } else {
                                    mAdapter1.setHasMore(true);
                                }
                                //有数据
                                if (rowslistory != null && rowslistory.size() > 0) {
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                    // Advances the history page count only for non-empty pages, so
                                    // the next offset becomes mloadIndex * 10 + 1.
                                    mloadIndex++;
                                    /**
                                     * 判断刷新：清空集合重新添加数据
                                     * 判断加载更多：追加数据
                                     */
                                    if (mloadType == 1) {
                                        if (mRowslistory != null && mRowslistory.size() > 0) {
                                            mRowslistory.clear();
                                        }
                                        mRowslistory.addAll(rowslistory);

                                    } else if (mloadType == 2) {
                                        mRowslistory.addAll(rowslistory);
                                    }
                                    mAdapter1.setList(mRowslistory);
                                    mAdapter1.notifyDataSetChanged();

                                } else {
                                    // An empty first history page clears the list and shows the
                                    // empty view; an empty later page keeps the existing rows.
                                    if (mloadType == 1) {
                                        mRowslistory.clear();
                                        mAdapter1.setList(mRowslistory);
                                        mAdapter1.notifyDataSetChanged();
                                        rlEmptShow.setVisibility(View.VISIBLE);
                                        swipeToLoadLayout.setVisibility(View.GONE);
                                        misHasData = false;
                                    } else if (mloadType == 2) {

                                        misHasData = false;
                                    }

                                }

                                // Final visibility follows the accumulated history list, not the
                                // size of this page.
                                if (mRowslistory != null && mRowslistory.size() == 0) {
                                    // 如果本地没有数据则显示没有数据的画面
                                    rlEmptShow.setVisibility(View.VISIBLE);
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                } else if (mRowslistory != null && mRowslistory.size() > 0) {
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                    rlEmptShow.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            MessageDialog.show(SharingLinkinformationActivity.this, "网络提示", "" + bean.getMsg());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SharingLinkinformationActivity.this, "数据加载中");
                    }
                });
    }

    /**
     * Switches the selected tab to append mode and requests the next offset from its page count.
     * For example, mloadIndex 2 requests offset 21. The count is not changed here; only a
     * non-empty response advances it.
     */
    @Override
    public void loadMoreData() {
        String shopId = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();
        if (type == 0) {
            loadType = 2;
            if (!StringUtils.isEmpty(shareActId)) {
                getThegoods(loadLimit + "", (loadIndex * loadLimit + 1) + "", shareActId, shopId);
            }
        } else {
            mloadType = 2;
            if (!StringUtils.isEmpty(shareActId)) {
                getListorygoods(mloadLimit + "", (mloadIndex * mloadLimit + 1) + "", shareActId, shopId);
            }

        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Refresh resets the selected tab to page 1 in replace mode. It clears the shown rows and
        // notifies the adapter at once, so the old items disappear before the new page arrives.
        String shopId = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getShopId();
        if (type == 0) {
            loadType = 1;
            loadIndex = 0;
            mAdapter.setLoadState(1);
            mRows.clear();
            mAdapter.setList(mRows);
            mAdapter.notifyDataSetChanged();
            if (!StringUtils.isEmpty(shareActId)) {
                // With loadIndex reset to 0 this requests offset 1. No request is made when
                // shareActId is empty, and the list simply stays cleared.
                getThegoods(loadLimit + "", (loadIndex * loadLimit + 1) + "", shareActId, shopId);
            }
        } else {
            mloadType = 1;
            mloadIndex = 0;
            // The history tab gets the same reset: load state 1, an empty list, then offset 1.
            mAdapter1.setLoadState(1);
            mRowslistory.clear();
            mAdapter1.setList(mRowslistory);
            mAdapter1.notifyDataSetChanged();
            if (!StringUtils.isEmpty(shareActId)) {
                getListorygoods(mloadLimit + "", (mloadIndex * mloadLimit + 1) + "", shareActId, shopId);
            }
        }
    }

}
