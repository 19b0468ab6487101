/*
 * Shows one promotion chosen by the activeCode intent extra: a banner image in the list header,
 * followed by a paged list of that promotion's products. queryActivity fetches the promotion, then
 * scales its banner to the screen width, stores its id and delivery fee fields, and creates the
 * adapter. Only after that does it call queryIte for the first page. Later pages come from the
 * load-more listener through queryIte, which shares offsets, loadDataType and
 * newAdvertisingAllList with queryActivity. Item taps build a product bean from the tapped row and
 * open either the detail screen or, for logged-in users, the order confirmation screen.
 */
package io.dcloud.H591BDE87.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.HotDoorListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.HotDoorBean;
import io.dcloud.H591BDE87.bean.mall.HotDoorProductInfoBean;
import io.dcloud.H591BDE87.bean.mall.NewAdvertisingBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.order.HotDoorOrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 热门活动界面
 */
public class HotDoorActivity extends NormalActivity implements OnRefreshListener, HotDoorListAdapter.ButtonInterface {

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;                  //首部加速图标

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;                //首部刷新图标

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;

    /**
     * Created in queryActivity's success path and null until then; queryIte calls
     * notifyDataSetChanged on it, so item pages rely on the activity query having run first.
     */
    HotDoorListAdapter mAdapter = null;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The banner image inside the list header; onCreate finds it, and the Glide callback resizes
     * it.
     */
    ImageView ivOrderPic;

    /**
     * The same list object is handed to the adapter, and queryIte clears it or appends to it in
     * place before notifying the adapter.
     */
    List<HotDoorBean> newAdvertisingAllList = new ArrayList<>();

    /**
     * 1 means replace the list with the arriving page, and 2 means append to it. queryActivity
     * sets it to 1 and the load-more listener sets it to 2.
     */
    private int loadDataType = 1;

    /**
     * Counts the pages loaded since the last reset. Each request sends offset offsets*loadLimit+1,
     * so after two pages with loadLimit 10 the offset is 21.
     */
    private int offsets = 0;

    private int loadLimit = 10;

    /**
     * Taken from the intent extra; it stays empty when the extra is absent, and it is still sent.
     */
    private String activeCode="";

    /**
     * The first promotion's id, sent as activityId in every item page request.
     */
    private String advertisingId="";

    private boolean isActivity=false;

    /**
     * The delivery fee and its state come from the first promotion; they are passed to the adapter
     * and copied into each product bean.
     */
    private double expressEash=0;//快递费

    private int expressState=0;

    /**
     * Banner load options: default_banner shows while loading and when loading fails.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop() //裁剪
            .error(R.mipmap.default_banner) //加载失败显示的图片
            .placeholder(R.mipmap.default_banner) //加载成功前显示的图片
            .priority(Priority.HIGH);//优先级



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fresh_hot_door);
        // Binding has to come after setContentView, because the fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true,false, "热门活动",true, this);
        setToolbarVisible();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, 0, R.drawable.divider_device_list_10));
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        //禁用刷新
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);


        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // 使用默认的加载更多View。 Use the default load more view.
        swipeTarget.useDefaultLoadMore();
        swipeTarget.loadMoreFinish(true, true);
        // 加载更多的监听。
        swipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more switches to append mode and requests the next page. With offsets 1 and
                // loadLimit 10 the offset is 11, so offsets are 1-based.
                loadDataType=2;
                queryIte(advertisingId,loadLimit+"",(offsets*loadLimit+1)+"");
            }
        });

        swipeTarget.setLayoutManager(linearLayoutManager);
        // Per the SwipeMenuRecyclerView API this reports no more data, so load more stays off
        // until queryIte reports a full page.
        swipeTarget.loadMoreFinish(false, false);
        swipeToLoadLayout.setOnRefreshListener(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headView = inflater.inflate(R.layout.item_fragment_fresh_hot_door, null);
        // The header holding ivOrderPic sits above the product rows.
        swipeTarget.addHeaderView(headView);
        ivOrderPic = headView.findViewById(R.id.iv_order_pic);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("activeCode")) {
                activeCode = bundle.getString("activeCode");
            }
        }
        // Starts the chain: the promotion query runs first and then triggers the first item page.
        queryActivity(activeCode);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onRefresh() {
        queryActivity(activeCode);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void onDetailsClick(int position, String product_SysNo) {
        // position is used directly as an index into newAdvertisingAllList.
        HotDoorBean advertisingBean = newAdvertisingAllList.get(position);
        if (advertisingBean != null) {
            // Builds a single-item bean from the row plus the promotion's delivery fields.
            // Quantity and buy limit are fixed at 1.
            HotDoorProductInfoBean productBean = new HotDoorProductInfoBean();
            productBean.setImgUrl(advertisingBean.getImgUrl());
            productBean.setProductName(advertisingBean.getProductName());
            productBean.setNumber(1);
            productBean.setProductId(advertisingBean.getProductId());
            productBean.setRequestBuyLimit(1);
            productBean.setProductTitle(advertisingBean.getProductTitle());
            productBean.setProductPromotionTitle(advertisingBean.getProductPromotionTitle());
            productBean.setActivityId(advertisingBean.getActivityId());
            productBean.setEnvPrice(advertisingBean.getEnvPrice());
            productBean.setCashPrice(advertisingBean.getCashPrice());
            productBean.setConverBeanPrice(advertisingBean.getConverBeanPrice());
            productBean.setExpressEash(expressEash);
            productBean.setExpressState(expressState);
            // Nothing opens when product_SysNo is empty, and the bean is discarded.
            if (!StringUtils.isEmpty(product_SysNo)) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", product_SysNo);
                bundle.putBoolean("isActivity", true);
                bundle.putParcelable("HotDoorProductInfoBean", productBean);
                gotoActivity(this, GoodsDetailActivity.class, bundle);
            }
        }

    }

    @Override
    public void onAddCarClick(int position, String product_SysNo) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        // Only logged-in users reach the order screen; everyone else is sent to log in.
        if (application.imdata.getIsLogin()) {
            HotDoorBean advertisingBean = newAdvertisingAllList.get(position);
            if (advertisingBean != null) {
                HotDoorProductInfoBean productBean = new HotDoorProductInfoBean();
                productBean.setImgUrl(advertisingBean.getImgUrl());
                productBean.setProductName(advertisingBean.getProductName());
                productBean.setNumber(1);
                productBean.setProductId(advertisingBean.getProductId());
                productBean.setRequestBuyLimit(1);
                productBean.setProductTitle(advertisingBean.getProductTitle());
                productBean.setProductPromotionTitle(advertisingBean.getProductPromotionTitle());
                productBean.setActivityId(advertisingBean.getActivityId());
                productBean.setEnvPrice(advertisingBean.getEnvPrice());
                productBean.setCashPrice(advertisingBean.getCashPrice());
                productBean.setConverBeanPrice(advertisingBean.getConverBeanPrice());
                productBean.setExpressEash(expressEash);
                productBean.setExpressState(expressState);
                // Sets the cart-update flag in the shared application data to 2 before leaving.
                application.imdata.setMenberShoppingCarIsUpdate(2);
                Bundle bundle = new Bundle();
                bundle.putBoolean("immediately", true);
                bundle.putParcelable("HotDoorProductInfoBean", productBean);
                gotoActivity(this, HotDoorOrderConfirmNewAcitivyt.class, bundle);
            }
        } else {//跳转到登录页面
            // One-click login is used when it is available. Otherwise the login screen starts for
            // result with request code 10015 and search_type 0.
            if (isOneClickLoginEnable()) {
                oneClickLogin();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 0);
                Intent intent = new Intent(this, LoginNewActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10015);
            }

        }

    }

    private void queryActivity(String activeCode) {
        Map<String, String> param = new HashMap<>();
        // Up to 10 promotions are requested from offset 1, but only the first one is used below.
        param.put("limit", "10");
        param.put("offset", "1");
        param.put("activeCode", activeCode);
        OkGo.<String>get(UrlUtils.API_ACTIVITY_QUERYACTIVITY_new)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog opened in onStart before parsing, so it closes
                        // whatever the status is.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String msg = netJavaApi3.getMessage();
                        // A status other than OK shows the server message. An OK response whose
                        // rows are empty or "[]" does nothing, so the list stays as it was.
                        if(status.equals("OK")){
                            String rows = netJavaApi3.getRows();
                            if (!StringUtils.isEmpty(rows)&&!rows.equals("[]")) {
                                List<NewAdvertisingBean> advertisingBeanList = JSON.parseObject(rows, new TypeReference<List<NewAdvertisingBean>>() {});
                                if (advertisingBeanList!=null&&advertisingBeanList.size()>0) {
                                    String activeUrl=advertisingBeanList.get(0).getActiveUrl();
                                    expressEash=advertisingBeanList.get(0).getExpressEash();
                                    expressState=advertisingBeanList.get(0).getExpressState();
                                    if(!StringUtils.isEmpty(activeUrl)){
                                        Glide.with(HotDoorActivity.this)
                                                .asBitmap()
                                                .load(activeUrl)
                                                .apply(options)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        double bitWidth = resource.getWidth();
                                                        double bitHeight = resource.getHeight();
                                                        DisplayMetrics dm = getResources().getDisplayMetrics();
                                                        int screenWidth = dm.widthPixels; // 手机屏幕宽度
                                                        // Scales to the screen width and keeps the aspect
                                                        // ratio. A 750x300 bitmap on a 1080-pixel-wide
                                                        // screen gives ratio 1.44 and height 432.
                                                        double radio = screenWidth / bitWidth;
                                                        int imageHeight = (int) (radio * bitHeight);

                                                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, imageHeight);
                                                        ivOrderPic.setLayoutParams(linearParams);
                                                        ivOrderPic.setImageBitmap(resource);
                                                    }
                                                    @Override
                                                    public void onLoadFailed(Drawable errorDrawable) {
                                                        super.onLoadFailed(errorDrawable);
                                                        // On failure the default banner is shown, and the
                                                        // view keeps its existing size.
                                                        ivOrderPic.setImageResource(R.mipmap.default_banner);
                                                    }
                                                });
                                    }
                                       // The first promotion's id becomes advertisingId for all
                                       // later item queries.
                                       advertisingId = advertisingBeanList.get(0).getId()+"";
                                        if (!StringUtils.isEmpty(advertisingId)){
                                            // Each successful promotion query builds a new adapter
                                            // over the shared list, using the delivery values just
                                            // read.
                                            mAdapter = new HotDoorListAdapter(HotDoorActivity.this,HotDoorActivity.this, newAdvertisingAllList,HotDoorActivity.this,expressEash,expressState);
                                            swipeTarget.setAdapter(mAdapter);

                                            // Resets paging to replace mode and loads the first
                                            // page at offset 1 (0*10+1).
                                            offsets=0;
                                            loadDataType = 1;
                                            queryIte(advertisingId, loadLimit + "", (offsets * loadLimit + 1) + "");
                                        }
                                }
                            }
                        }
                        else {
                            MessageDialog.show(HotDoorActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error only a message is shown, and no adapter or list is
                        // set up.
                        MessageDialog.show(HotDoorActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens at request start and is closed in onSuccess or
                        // onError.
                        WaitDialog.show(HotDoorActivity.this, "加载中...");
                    }
                });
    }

    private void queryIte(String activityId, String limit, String offset) {
        Map<String, String> param = new HashMap<>();
        param.put("activityId", activityId);
        param.put("limit", limit);
        param.put("offset", offset);
        OkGo.<String>get(UrlUtils.API_ACTIVITY_QUERYITEM)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String msg = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            String rows = netJavaApi3.getRows();
                            if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                                List<HotDoorBean> advertisingBeanList = JSON.parseObject(rows, new TypeReference<List<HotDoorBean>>() {
                                });
                                if (advertisingBeanList != null && advertisingBeanList.size() > 0) {
                                    // A page of 10 or more items keeps load more enabled, and a
                                    // shorter page ends it. The threshold is the literal 10, which
                                    // equals loadLimit's starting value.
                                    if (advertisingBeanList.size() >= 10) {
                                        swipeTarget.loadMoreFinish(false, true);
                                    } else {
                                        swipeTarget.loadMoreFinish(false, false);
                                    }
                                    // offsets advances only when a page has items, so after an
                                    // empty or failed response the next request uses the same
                                    // offset.
                                    offsets = offsets + 1;
                                    int loadDataTypes = loadDataType;
                                    switch (loadDataTypes) {//数据加载类型
                                        case 1:
                                            // Replace mode empties the list before adding the
                                            // first page.
                                            if (newAdvertisingAllList.size() > 0)
                                                newAdvertisingAllList.clear();
                                            newAdvertisingAllList.addAll(advertisingBeanList);
                                            break;
                                        case 2:
                                            newAdvertisingAllList.addAll(advertisingBeanList);
                                            break;
                                        default:
                                            break;
                                    }
                                    // Notifies the adapter that queryActivity created over this
                                    // same list.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // Empty rows turn load more off.
                                swipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            // A status other than OK leaves hasMore true. Only an ERROR status
                            // shows the server message.
                            swipeTarget.loadMoreFinish(false, true);
                            if (status.equals("ERROR")) {
                                MessageDialog.show(HotDoorActivity.this, "", "\n" + msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network error also leaves hasMore true, so load more can fire again
                        // with the same offset.
                        swipeTarget.loadMoreFinish(false, true);
                         MessageDialog.show(HotDoorActivity.this, "", "\n网络不佳");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(HotDoorActivity.this, "加载中...");

                    }
                });

    }
}
