/*
 * Loads the welfare topic once, when the screen is created, and lists its goods under its picture.
 * A single GET returns the topic. Its rows fill mGoodsList, which the adapter shares, and its
 * message is handed to the adapter as the picture URL. The adapter's two callbacks drive
 * everything else. A detail tap opens the goods detail by product id. A buy tap posts a signed
 * add-to-cart request for one piece, and only when the server answers "OK" does the order
 * confirmation open.
 */
package io.dcloud.H591BDE87.ui.main.proxy;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.HomeSecondSearchBean;
import io.dcloud.H591BDE87.adapter.proxy.WelfareTopicsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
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
 * 福利精选: the welfare topic of the waiter's workspace, its picture above its goods
 * (WelfareTopicsAdapter); a good opens its detail, "buy" orders it at once like the goods detail.
 */
public class WelfareTopicsActivity extends NormalActivity {

    /**
     * The adapter is built with this same list, so a new result is written by clearing and
     * refilling it in place.
     */
    private final List<HomeSecondSearchBean> mGoodsList = new ArrayList<>();
    private WelfareTopicsAdapter welfareTopicsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title type is a static setting, and it is set before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_topics);
        showIvMenu(true, false, "福利精选");
        setIvLeftMenuIcon();
        setStateBarVisible();
        welfareTopicsAdapter = new WelfareTopicsAdapter(this, mGoodsList, new WelfareTopicsAdapter.WelfareTopicsOnClickLiseter() {
            @Override
            public void gotoDetailsClick(HomeSecondSearchBean item) {
                Bundle bundle = new Bundle();
                // The product id is sent as a string under product_SysNo.
                bundle.putString("product_SysNo", String.valueOf(item.getProductId()));
                gotoActivity(WelfareTopicsActivity.this, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void gotoBuyClick(HomeSecondSearchBean item) {
                // Only the id is passed on; the quantity is fixed at one inside immediatePurchase.
                immediatePurchase(item.getProductId());
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_welfare_topics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(welfareTopicsAdapter);
        // Nothing else on this screen calls the query, so the topic is fetched only once per
        // creation.
        queryWelfareTopics();
    }

    /**
     * The topic: message is its picture, rows its goods.
     */
    private void queryWelfareTopics() {
        Map<String, Object> params = new HashMap<>();
        // offset 1 with limit 100 asks for at most 100 goods in one request; no further pages are
        // requested.
        params.put("offset", "1");
        params.put("limit", "100");
        OkGo.<String>get(UrlUtils.API_queryWelfareTopics).tag(UrlUtils.API_queryWelfareTopics).paramsObject(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is dismissed in both onSuccess and onError.
                WaitDialog.show(WelfareTopicsActivity.this, "请求中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                // The status must be exactly "OK". Any other status shows the server message, and
                // the list and picture are left as they were.
                if ("OK".equals(netJavaApi.getStatus())) {
                    // The list is cleared first so a repeated success cannot duplicate goods;
                    // empty rows leave it empty.
                    mGoodsList.clear();
                    if (!StringUtils.isEmpty(netJavaApi.getRows())) {
                        mGoodsList.addAll(JSON.parseObject(netJavaApi.getRows(), new TypeReference<ArrayList<HomeSecondSearchBean>>() {
                        }));
                    }
                    // On success the message field carries the topic's picture URL, not a text.
                    welfareTopicsAdapter.setImageUrl(netJavaApi.getMessage());
                } else {
                    MessageDialog.show(WelfareTopicsActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 立即购买: one piece into the cart as an immediate order, then the order confirmation.
     */
    private void immediatePurchase(int productId) {
        SwapSpaceApplication app = (SwapSpaceApplication) getApplication();
        UserMessAgeBean userMessAgeBean = app.imdata.getUserMessAgeBean();
        // Without a logged-in user no request is sent; the user only gets a warning.
        if (userMessAgeBean == null) {
            Toasty.warning(this, "用户编号为空").show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The customer code is concatenated onto an empty string so it goes into the map as a
        // string.
        map.put("customerCode", "" + userMessAgeBean.getCustomerCode());
        // The cast makes the map hold a Long, so the product id enters both the sign and the JSON
        // body as a long.
        map.put("productId", (long) productId);
        map.put("amount", 1);
        map.put("immediately", 1);
        map.put("limitAmount", 0);
        // The sign is computed over the map before "sign" itself is added, so it must stay the
        // last entry put.
        map.put("sign", ApiSign.getSignObject(map, "YOUR_API_SIGN_KEY"));
        // The whole map, sign included, is sent as a UTF-8 JSON body rather than as form
        // parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
        OkGo.<String>post(UrlUtils.API_ADD_SHOPPING_CAR).tag(UrlUtils.API_ADD_SHOPPING_CAR).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if ("OK".equals(netJavaApi.getStatus())) {
                    // The flag is recorded on the shared application data before the next screen
                    // opens.
                    app.imdata.setMenberShoppingCarIsUpdate(2);
                    Bundle bundle = new Bundle();
                    // immediately=true goes to the confirmation screen, matching the immediately=1
                    // sent with the cart request.
                    bundle.putBoolean("immediately", true);
                    gotoActivity(WelfareTopicsActivity.this, OrderConfirmNewAcitivyt.class, bundle);
                } else {
                    MessageDialog.show(WelfareTopicsActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the progress dialog closes; no message is shown.
                dismissProgressDialog();
            }
        });
    }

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

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }
}
