/*
 * Shows a store's accumulated earnings. onCreate sets up the toolbar and a vertical RecyclerView,
 * then issues one signed GET for page 1 (10 rows) of the current store's daily records. The
 * response callback puts the total amount into a TextView. It refills moreInfoBeanAllArrayList
 * with the daily rows, placing a zero-valued row for today first when the newest returned day is
 * not today, and hands the list and the rounded total to MoreInfoAdapter. Leaving by the toolbar
 * back action or the back key finishes the activity with result code 10029.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.MoreInfoAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.MoreInfoBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantMoreInfoActivity extends NormalActivity implements View.OnClickListener, ILoadMoreListener {

    /**
     * Log tag, taken from the runtime class name.
     */
    String TAG=getClass().getName();
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.smrv_goods)
    RecyclerView smrvGoods;

    /**
     * Paging values sent as strings; the shown code only ever requests page 1 with 10 rows.
     */
    int pageIndexAll = 1;
    int pageSize = 10;

    // 1 = refresh: the list is cleared before new data is added
    int dataLoadType = 1;
    MoreInfoAdapter moreInfoAdapter = null;

    /**
     * This list object is given to MoreInfoAdapter in onCreate and passed again through
     * addMonitorData. It is cleared and refilled in place, never replaced.
     */
    ArrayList<MoreInfoBean> moreInfoBeanAllArrayList = new ArrayList<>();
    SwapSpaceApplication app = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static title layout type is set ahead of super.onCreate, so it is already in place
        // when the base classes' onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_more_info);
        ButterKnife.bind(this);
        showIvMenu(true, false, "累计收益");
        setIvLeftMenuIcon();
      setStateBarVisible();
      setToolbarColor(R.color.merchant_main_color);
      setStatusBarColor(this,R.color.merchant_main_color);
        // The request is started before moreInfoAdapter is assigned a few lines below. The success
        // callback uses that adapter.
        getProfitData(pageIndexAll + "", pageSize + "");
        LinearLayoutManager linearLayout0 = new LinearLayoutManager(this);
        linearLayout0.setOrientation(LinearLayoutManager.VERTICAL);

        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,R.drawable.divider_device_list_bg_main_10);
        smrvGoods.addItemDecoration(divider);

        smrvGoods.setLayoutManager(linearLayout0);
        moreInfoAdapter   = new MoreInfoAdapter(this, this, moreInfoBeanAllArrayList);
        smrvGoods.setAdapter(moreInfoAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        // The caller receives 10029 as the result code; onKeyDown uses the same code, so both exit
        // paths report the same result.
        setResult(10029);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, the result is set and finish() is called, and the event is still
        // handed to super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10029);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 小商户累计收益
     */
    private void getProfitData(String pageIndex, String pageSize) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", getStoreNumber());
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // The signature is computed from the map as filled up to this point, so it must stay the
        // last put. A parameter added after it would not be part of the signed data.
        params.put("sign", SingUtils.getSing(params,getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_SmallStoreActivity)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is dismissed in both onSuccess and onError.
                        WaitDialog.show(SmallMerchantMoreInfoActivity.this, "数据加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String data = response.body();
                        Log.e(TAG, "onSuccess: 获取小商户累计收益" + data);
                        // The body is an envelope holding a result code and message plus a content
                        // field. That content is itself a JSON string and is parsed a second time
                        // below.
                        NetWorkApiBean apiBean = JSON.parseObject(data, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = apiBean.getResult();
                        int code = resultBean.getCode();
                        // 1001 is the only code treated as success. Any other code shows the
                        // server's message in a dialog; a null message appears as the text null
                        // through the string concatenation.
                        if (code == 1001) {
                            String content = apiBean.getContent();
                            JSONObject jsContent = JSONObject.parseObject(content);
                            String totalamount = jsContent.getString("totalamount");
                            String totalcount = jsContent.getString("totalcount");
                            String todayamount = jsContent.getString("todayamount");
                            String todaycount = jsContent.getString("todaycount");
                            String list = jsContent.getString("list");
                            // When the total is missing or empty, the TextView keeps whatever text
                            // it showed before.
                            if (!StringUtils.isEmpty(totalamount)) {
                                tvTotalAmount.setText(totalamount);
                            }
                            if (!StringUtils.isEmpty(list)) {
                                List<MoreInfoBean> moreInfoBeanList = JSONObject.parseObject(list, new TypeReference<List<MoreInfoBean>>() {
                                });
                                // A missing or empty list skips both the clear and the adapter
                                // update, so rows from an earlier load stay on screen.
                                if (moreInfoBeanList != null
                                        && moreInfoBeanList.size() > 0) {
                                    if (dataLoadType == 1) {
                                        moreInfoBeanAllArrayList.clear();
                                    }
                                    //要在头上加当天的日期
                                    for (int i = 0; i < moreInfoBeanList.size(); i++) {
                                        // Only the first (newest) entry is compared with today's
                                        // date. For example, if the server's first row is for
                                        // yesterday, the list becomes a zero row for today, then
                                        // yesterday's row, then the remaining rows in server
                                        // order.
                                        if (i == 0) {//先判断第一个日时间与当前时间是否一直
                                            //如果时间不一致，要自己补一条第一条求
                                            if (moreInfoBeanList.get(i).getDaytime().equals(getSysTimeyy_mm_dd())) {
                                                moreInfoBeanAllArrayList.add(moreInfoBeanList.get(0));
                                            } else {
                                                MoreInfoBean moreInfoBean = new MoreInfoBean();
                                                // The placeholder row carries today's date with zero
                                                // amount and zero count, and takes row number 1.
                                                moreInfoBean.setRowNum(1);
                                                moreInfoBean.setDaytime(getSysTimeyy_mm_dd());
                                                moreInfoBean.setDayamount(0);
                                                moreInfoBean.setDaycount(0);
                                                moreInfoBeanAllArrayList.add(moreInfoBean);
                                                moreInfoBeanAllArrayList.add(moreInfoBeanList.get(0));
                                            }

                                        } else {
                                            moreInfoBeanAllArrayList.add(moreInfoBeanList.get(i));
                                        }
                                    }
                                    // totalamount is parsed here only when present; a missing
                                    // total is passed on as 0. Example:
                                    // "12.5" is passed on as 13.
                                    moreInfoAdapter.addMonitorData(moreInfoBeanAllArrayList,StringUtils.isEmpty(totalamount) ? 0 : Math.round(Float.parseFloat(totalamount)));

                                }

                            }

                        } else {
                            String msg = resultBean.getMsg();
                            MessageDialog.show(SmallMerchantMoreInfoActivity.this, "数据加载提示", msg + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog: no message is shown and
                        // the list and total are left as they were.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }


                });
    }

    @Override
    public void loadMoreData() {

    }
}
