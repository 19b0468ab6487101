/*
 * Loads the store's returnable goods from API_SMALL_REFUNDS into a list shown by
 * SmallMerchantReturnGoodsAdapter. Each quantity the adapter reports through addValue is recorded
 * by row position. On the next button, the rows with positive quantities are joined into
 * comma-separated product numbers and counts, which are passed to
 * SmallMerchantRefundsDetialActivity. mGoodsList and mNumbers share the row position as their key,
 * so a reload clears the quantities whenever it replaces the list.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.smallmerchant.SmallMerchantReturnGoodsAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantRefundsBeans;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户退货: the store's goods that can go back to the supplier; the merchant sets how many of each
 * (0 up to the stock) and goes on to the return reasons (SmallMerchantRefundsDetialActivity).
 */
public class SmallMerchantReturnGoodsActivity extends NormalActivity implements SmallMerchantReturnGoodsAdapter.ButtonInterface {

    SmallMerchantReturnGoodsAdapter mAdapter;
    /**
     * Starts empty, so pressing next before the response arrives finds no rows and only shows the
     * warning.
     */
    List<SmallMerchantRefundsBeans> mGoodsList = new ArrayList<>();
    /** Chosen quantity by row. */
    Map<Integer, Integer> mNumbers = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_return_goods);
        showIvMenu(true, false, "商户退货");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        RecyclerView rvGoods = findViewById(R.id.rv_return_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SmallMerchantReturnGoodsAdapter(this, 0);
        mAdapter.setButtonInterface(this);
        rvGoods.setAdapter(mAdapter);
        Button btnNext = findViewById(R.id.btn_return_goods_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToReasons();
            }
        });
        getReturnGoods();
    }

    private void getReturnGoods() {
        Map<String, String> params = new HashMap<>();
        // The common parameters come from the current timestamp, then the store number is added;
        // sign is computed over everything already in the map, so it has to be put in last.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", getStoreNumber());
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_SMALL_REFUNDS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Any code other than 1001 shows the server's message and leaves the current list
                // and quantities as they were.
                if (netWorkApiBean.getResult().getCode() != 1001) {
                    Toasty.warning(SmallMerchantReturnGoodsActivity.this, "" + netWorkApiBean.getResult().getMsg()).show();
                    return;
                }
                String list = JSONObject.parseObject(netWorkApiBean.getContent()).getString("list");
                List<SmallMerchantRefundsBeans> goods = JSON.parseObject(list, new TypeReference<List<SmallMerchantRefundsBeans>>() {
                });
                // A null parse result becomes an empty list, so later loops over mGoodsList never
                // see null.
                mGoodsList = goods == null ? new ArrayList<SmallMerchantRefundsBeans>() : goods;
                // Quantities are keyed by row position, so entries kept from the old list would
                // point at the wrong goods in the new one.
                mNumbers.clear();
                mAdapter.addMonitorData(mGoodsList, 1);
            }
        });
    }

    /** The chosen goods and quantities, comma separated, to the reasons screen. */
    private void goToReasons() {
        StringBuilder ids = new StringBuilder();
        StringBuilder nums = new StringBuilder();
        for (int i = 0; i < mGoodsList.size(); i++) {
            // Rows the adapter never reported have no entry and are skipped, just like a zero.
            Integer number = mNumbers.get(i);
            if (number != null && number > 0) {
                // With product numbers 11, 12, 13 and quantities {0: 2, 2: 5}, ids becomes "11,13"
                // and nums becomes "2,5"; both strings keep the same row order, so each count
                // lines up with its product.
                ids.append(ids.length() > 0 ? "," : "").append(mGoodsList.get(i).getProductSysNo());
                nums.append(nums.length() > 0 ? "," : "").append(number);
            }
        }
        // No row has a quantity above zero, so the screen warns and stays open.
        if (ids.length() == 0) {
            Toasty.warning(this, "请选择退货商品").show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("refunds_detail_ids", ids.toString());
        bundle.putString("refunds_detail_num", nums.toString());
        gotoActivity(this, SmallMerchantRefundsDetialActivity.class, bundle);
    }

    @Override
    public void addValue(int sum, int position) {
        // A later call for the same row replaces the earlier quantity; a zero keeps the entry, but
        // goToReasons skips it.
        mNumbers.put(position, sum);
    }

    /**
     * Tapping a product's picture does nothing on this screen.
     */
    @Override
    public void onProductPicture(int position) {
    }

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
}
