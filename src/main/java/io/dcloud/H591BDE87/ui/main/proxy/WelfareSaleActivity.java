/*
 * Shows a paged list of flash-sale products with the user's bean amount, and sends taps to product
 * detail or order confirmation. Each onResume fetches the amount and reloads the list from offset
 * 1. Pull-to-refresh and scroll-to-bottom both go through queryPanicBuyProduct, and loadType tells
 * the shared success callback whether to replace or append to mAllShopDataBeanList, the list the
 * adapter draws. mOffset counts pages received and sets the next load-more offset.
 * ImmediatePurchase posts a signed JSON body and, on success, flags the cart for update and opens
 * order confirmation.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.proxy.WelfareSaleAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.proxy.PanicBuyProductBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.order.OrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh on pull-down. After each
 * successful list query, either the list or the empty-state panel is shown, never both.
 */
public class WelfareSaleActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.tv_sale_good_beans)
    TextView tvSaleGoodBeans;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    /**
     * The adapter is given this list itself, so it is changed in place with clear and addAll,
     * followed by notifyDataSetChanged, and the field is never reassigned.
     */
    private final List<PanicBuyProductBean> mAllShopDataBeanList = new ArrayList<>();
    private WelfareSaleAdapter welfareSaleAdapter;
    // 1 = initial load, 2 = load more, 3 = refresh
    private int loadType = 1;
    /**
     * Pages received since the last refresh. The next load-more offset is mOffset * mLimit + 1, so
     * after one page of 10 it is 1*10+1 = 11.
     */
    private int mOffset = 1;
    private int mLimit = 10;
    /**
     * A page holding at least mSize items means more may follow, so load-more stays enabled.
     */
    private int mSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_sale);
        // Binding has to come after setContentView so the annotated ids exist in the inflated
        // layout; otherwise the required-view lookups fail.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenu(true, false, "福利抢购");
        setIvLeftMenuIcon();
        // 设置android状态栏显示
        setStateBarVisible();
        // 商品列表
        welfareSaleAdapter = new WelfareSaleAdapter(this, mAllShopDataBeanList, mWelfareSaleOnClickLiseter);
        mSwipeTarget.setAdapter(welfareSaleAdapter);
        // 设置列表管理器管理 设置RecyclerView样式 LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(WelfareSaleActivity.this, LinearLayoutManager.VERTICAL, false);
        // Starts with the second argument, more data, set to true so the first scroll to the
        // bottom can fire the load-more listener.
        mSwipeTarget.loadMoreFinish(false, true);
        swipeToLoadLayout.setOnRefreshListener(this);
        mSwipeTarget.setLayoutManager(manager);
        tvTips.setTextColor(getResources().getColor(R.color.white));
        //上拉加载更多
        mSwipeTarget.setLoadMoreListener(() -> {
            loadType = 2;
            queryPanicBuyProduct("" + (mOffset * mLimit + 1), "" + mLimit);
        });
        mSwipeTarget.setLayoutManager(manager);
    }

    /**
     * Both callbacks pass the product as "productId:requestBuyLimit;" under the key products, so
     * id 123 with limit 2 gives "123:2;". Both also set isFromWelfareSalePage.
     */
    private final WelfareSaleAdapter.WelfareTopicsOnClickLiseter mWelfareSaleOnClickLiseter = new WelfareSaleAdapter.WelfareTopicsOnClickLiseter() {
        @Override
        public void gotoDetailsClick(PanicBuyProductBean bean) {
            Bundle bundle = new Bundle();
            boolean isInActivityTime = bean.isInActivityTime();
            String productId = bean.getProductId();
            int requestBuyLimit = bean.getRequestBuyLimit();
            String products = new StringBuffer().append(productId).append(":").append(requestBuyLimit).append(";").toString();
            bundle.putString("product_SysNo", String.valueOf(bean.getProductId()));
            bundle.putBoolean("isFromWelfareSalePage", true);
            // Only the detail route also passes whether the product is inside its sale time.
            bundle.putBoolean("isInActivityTime", isInActivityTime);
            bundle.putString("products", products);
            gotoActivity(WelfareSaleActivity.this, GoodsDetailActivity.class, bundle);
        }

        @Override
        public void gotoBuyClick(PanicBuyProductBean bean) {
            String productId = bean.getProductId();
            int requestBuyLimit = bean.getRequestBuyLimit();
            String products = new StringBuffer().append(productId).append(":").append(requestBuyLimit).append(";").toString();
            Bundle bundle = new Bundle();
            bundle.putBoolean("immediately", true);
            bundle.putBoolean("isFromWelfareSalePage", true);
            bundle.putString("products", products);
            gotoActivity(WelfareSaleActivity.this, OrderConfirmNewAcitivyt.class, bundle);
        }
    };


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Resets paging. mOffset 0 gives offset 0*10+1 = 1, the first record. loadType 3 makes a
     * non-empty reply replace the list and an empty reply clear it.
     */
    @Override
    public void onRefresh() {
        loadType = 3;
        mOffset = 0;
        mLimit = 10;
        queryPanicBuyProduct("" + (mOffset * mLimit + 1), "" + mLimit);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the detail or order screen
        // fetches the amount and the first page again.
        queryWelfarePanicBuyBean();
        onRefresh();
    }

    /**
     * 加载商品
     */
    private void queryPanicBuyProduct(String offset, String limit) {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("offset", offset);
        // Sends limit and offset as query parameters on a GET request, tagged with the URL itself.
        OkGo.<String>get(UrlUtils.API_queryPanicBuyProduct).tag(UrlUtils.API_queryPanicBuyProduct).paramsObject(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Spinners are stopped before the status check, so they end in every branch. A
                // non-OK status leaves the list and the visibility unchanged.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi.getStatus().equals("OK")) {
                    // A null, empty or literal "[]" rows string counts as no data and goes to the
                    // else branch.
                    if (!StringUtils.isEmpty(netJavaApi.getRows()) && !netJavaApi.getRows().equals("[]")) {
                        List<PanicBuyProductBean> productList = JSON.parseObject(netJavaApi.getRows(), new TypeReference<ArrayList<PanicBuyProductBean>>() {
                        });
                        if (productList != null && productList.size() > 0) {
                            // mOffset grows only when a non-empty page arrives, so an empty
                            // load-more does not move the next offset.
                            mOffset++;
                            switch (loadType) {
                                case 1:
                                case 3:
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mAllShopDataBeanList != null && mAllShopDataBeanList.size() > 0) {
                                        mAllShopDataBeanList.clear();
                                    }
                                    mAllShopDataBeanList.addAll(productList);
                                    break;
                                case 2:
                                    mAllShopDataBeanList.addAll(productList);
                                    break;
                            }
                            welfareSaleAdapter.notifyDataSetChanged();
                            // More pages are assumed only when this page was full: with mSize 10,
                            // a page of 10 keeps load-more on and a page of 7 turns it off.
                            mSwipeTarget.loadMoreFinish(false, productList.size() >= mSize);
                        }
                    } else {
                        // No rows: a refresh clears the list, while a load-more keeps what is
                        // shown. Both turn load-more off.
                        switch (loadType) {
                            case 1:
                            case 3:
                                mAllShopDataBeanList.clear();
                                welfareSaleAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                                break;
                            case 2:
                                mSwipeTarget.loadMoreFinish(false, false);
                                break;
                        }
                    }

                    // The list and the empty panel are toggled from the list size after any OK
                    // reply, including one that only appended.
                    if (mAllShopDataBeanList != null && mAllShopDataBeanList.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // On failure load-more stays enabled so scrolling again retries. mOffset is
                // unchanged, so the same offset is requested.
                mSwipeTarget.loadMoreFinish(false, true);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the wait dialog as the request starts. It is dismissed in onSuccess or
                // onError.
                WaitDialog.show(WelfareSaleActivity.this, "请求中");
            }
        });
    }


    /**
     * 福利抢购数量
     **/
    private void queryWelfarePanicBuyBean() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        Map<String, Object> map = new HashMap<>();
        // The customer code from the application's shared user data is the only parameter.
        map.put("customerCode", userMessAgeBean.getCustomerCode());
        OkGo.<String>get(UrlUtils.API_queryWelfarePanicBuyBean).tag(UrlUtils.API_queryWelfarePanicBuyBean).paramsObject(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi.getStatus().equals("OK")) {
                    // On OK the message field carries a JSON object rather than text, and only its
                    // converBeanAmount is shown. On other statuses the same field is shown as
                    // error text.
                    if (!StringUtils.isEmpty(netJavaApi.getMessage())) {
                        JSONObject jsonObject = JSONObject.parseObject(netJavaApi.getMessage());
                        if (jsonObject != null && jsonObject.containsKey("converBeanAmount")) {
                            String amount = jsonObject.getString("converBeanAmount");
                            tvSaleGoodBeans.setText(amount);
                        }
                    }
                } else {
                    MessageDialog.show(WelfareSaleActivity.this, "", "\n" + netJavaApi.getMessage());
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
                WaitDialog.show(WelfareSaleActivity.this, "请求中");
            }
        });
    }


    /**
     * Adds the product through the shopping-cart endpoint, then opens order confirmation.
     * productId must be numeric, because Long.parseLong throws NumberFormatException otherwise.
     * With no user data only a warning toast appears and nothing is sent.
     */
    public void ImmediatePurchase(String productId, int amount, int immediately, int limitAmount) {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        UserMessAgeBean userMessAgeBean = swapSpaceApplication.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            String memberCode = "" + userMessAgeBean.getCustomerCode();
            Map<String, Object> pamms = new HashMap<>();
            pamms.put("customerCode", memberCode);
            pamms.put("productId", Long.parseLong(productId));
            pamms.put("amount", amount);
            pamms.put("immediately", immediately);
            pamms.put("limitAmount", limitAmount);
            // The sign is computed over the five fields already in the map and put in last, so it
            // does not cover itself. Any field added after this line would not be covered by it.
            pamms.put("sign", ApiSign.getSignObject(pamms, "YOUR_API_SIGN_KEY"));
            String jsonString = JSON.toJSONString(pamms);
            // The signed map is sent as a JSON body rather than as query parameters.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            OkGo.<String>post(UrlUtils.API_ADD_SHOPPING_CAR).tag(UrlUtils.API_ADD_SHOPPING_CAR).upRequestBody(requestBody).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissProgressDialog();
                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    if (netJavaApi.getStatus().equals("OK")) {
                        // Value 2 marks the shared cart data as needing an update.
                        swapSpaceApplication.imdata.setMenberShoppingCarIsUpdate(2);//购物车是否需要更新
                        // Order confirmation receives limitAmount, not amount, as the quantity in
                        // "productId:limitAmount;".
                        String products = new StringBuffer().append(productId).append(":").append(limitAmount).append(";").toString();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("immediately", true);
                        bundle.putBoolean("isFromWelfareSalePage", true);
                        bundle.putString("products", products);
                        gotoActivity(WelfareSaleActivity.this, OrderConfirmNewAcitivyt.class, bundle);
                    } else {
                        MessageDialog.show(WelfareSaleActivity.this, "", "\n" + netJavaApi.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network failure only closes the progress dialog and shows no message.
                    dismissProgressDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // Uses the base activity's progress dialog, not the WaitDialog used by the two
                    // query methods.
                    showProgressDialog();
                }
            });
        } else {
            Toasty.warning(WelfareSaleActivity.this, "用户编号为空").show();
        }
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
