/*
 * Shows a small-merchant reward screen with two pop-up dialogs, fed by two signed GET requests.
 * onCreate binds the buttons and starts both requests at once. Their success callbacks write into
 * the activity's fields: the top-ten list, and today's and the overall amounts and counts. The
 * buttons read those fields only when tapped, and each tap builds a fresh dialog: the left button
 * fills an auto-scrolling list, the right one fills labels and a progress bar. A tap before a
 * response arrives therefore shows the field defaults, which are zeros or an empty list.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.AutoPollAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.profitBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.AutoPollRecyclerView;
import io.dcloud.H591BDE87.view.ShowActivityMyProfitDialog;
import io.dcloud.H591BDE87.view.ShowActivityRewardMerchantDialog;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SmallMerchantPatitionCashActivity extends NormalActivity implements View.OnClickListener {

    private String TAG = getClass().getName();

    @BindView(R.id.btn_partition_cash_return_my)
    Button btnPartitionCashReturnMy;
    @BindView(R.id.btn_left_partition_cash)
    Button btnLeftPartitionCash;
    @BindView(R.id.btn_right_partition_cash)
    Button btnRightPartitionCash;

    /**
     * Points at the auto-scrolling list inside the most recently opened reward-merchant dialog. It
     * is assigned on each left-button tap and read by initView, so it must be set before initView
     * runs.
     */
    AutoPollRecyclerView mRecyclerView = null;

    /**
     * Latest top-ten list from getProfitData. It is replaced only when a response carries a
     * non-empty list, so an empty reply keeps the previous entries.
     */
    List<profitBean> moreInfoAllBeanList = new ArrayList<>();

    /**
     * Figures from getMyProfitData, read by the my-profit dialog. They stay at zero until that
     * request succeeds with code 1001.
     */
    double todayAmount = 0.00;
    int todayCount = 0;
    double totalAmount = 0.00;
    int totalCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_partition_cash);
        // Binding must follow setContentView, because the generated binding looks the buttons up
        // in the window's decor view and throws if any is missing. The listener calls below then
        // rely on the bound fields.
        ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);

        btnPartitionCashReturnMy.setOnClickListener(this);
        btnLeftPartitionCash.setOnClickListener(this);
        btnRightPartitionCash.setOnClickListener(this);

        // Both requests start together and may finish in either order. Each writes only its own
        // fields, so neither depends on the other.
        getProfitData();
        getMyProfitData();

    }

    /**
     * Hooks declared by the base activity are left empty, so they do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void onClick(View v) {

        // Each tap builds a new dialog rather than reusing one, so the dialog reflects the field
        // values as they are at tap time.
        switch (v.getId()){

            case R.id.btn_partition_cash_return_my: //返回我的
                this.finish();
                break;

            case R.id.btn_left_partition_cash: //奖励商户
                final ShowActivityRewardMerchantDialog.Builder builder1 = new ShowActivityRewardMerchantDialog.Builder(this);
                final ShowActivityRewardMerchantDialog dialog = builder1.create();
                // The list view is taken from the builder before initView runs, since initView
                // attaches the adapter to mRecyclerView.
                mRecyclerView = builder1.getAutoscrollview();
                dialog.show();
                builder1.getIvDialogClosed().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Runs after show(). With an empty list nothing is attached, so the dialog opens
                // with an empty list.
                initView();

                break;

            case R.id.btn_right_partition_cash: // 我的收益

                final ShowActivityMyProfitDialog.Builder builder = new ShowActivityMyProfitDialog.Builder(SmallMerchantPatitionCashActivity.this);
                final ShowActivityMyProfitDialog dialog2 = builder.create();

                //动态加载项
                builder.getTv_dialog_show_tips2().setText(""+doubleTrans(todayAmount));
                builder.getTv_dialog_show_tips6().setText(""+doubleTrans(totalAmount));
                builder.getTv_dialog_show_tips8().setText(""+totalCount);

                // The bar shows today's amount as a percentage of the total; for example, 25.5 of
                // 100 gives 26 (see getPro).
                builder.getTpb().setProgress(getPro(todayAmount,totalAmount));
                builder.getTpb().setMax(100);
                // todayCount is widened to double, so doubleTrans prints it without a decimal: 3
                // becomes "3". The text reads amount 元, a separator, then count 笔.
                builder.getTpb().setText(doubleTrans(todayAmount)+"元  |  "+doubleTrans(todayCount)+"笔");

                dialog2.show();

                builder.getIvDialogClosed().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                    }
                });

                // The more link opens SmallMerchantMoreInfoActivity without dismissing this
                // dialog.
                builder.getTvMore().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoActivity(SmallMerchantPatitionCashActivity.this,SmallMerchantMoreInfoActivity.class);
                    }
                });

                break;
        }
    }

    // Percentage of val relative to maxVal, 0-100
    private int getPro(double val, double maxVal){

        // A zero value returns 0 without dividing. Otherwise val/maxVal is cut to two decimals,
        // rounding away from zero, and then scaled by 100. For example, 25.5/100 = 0.255 becomes
        // 0.26 and then 26, and 0.1/100 = 0.001 becomes 0.01 and then 1. So any nonzero share
        // shows at least 1.
        int pro=0;
        if (val==0.00){
            return pro;
        }

        BigDecimal b = new BigDecimal(val);
        BigDecimal b2= new BigDecimal(maxVal);
        float f = b.divide(b2,2, BigDecimal.ROUND_UP).floatValue();

        pro = Math.round(f*100);
        Log.e(TAG, "getPro:    pro ======= "+pro);

        return pro;

    }

    /**
     * Fills the dialog's auto-scrolling list with the stored top-ten entries and starts it
     * scrolling; with no entries it leaves the view untouched. Each call adds a divider decoration
     * to the view it is given, which is a new view for every dialog.
     */
    private void initView() {

        if (moreInfoAllBeanList != null && moreInfoAllBeanList.size()>0){

            AutoPollAdapter adapter = new AutoPollAdapter(SmallMerchantPatitionCashActivity.this,moreInfoAllBeanList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(SmallMerchantPatitionCashActivity.this,LinearLayoutManager.VERTICAL,false));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(SmallMerchantPatitionCashActivity.this,DividerItemDecoration.VERTICAL));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.start();
        }

    }

    /**
     * Requests the top-ten reward list (type 1, Top 10) for this store and keeps the parsed list
     * in moreInfoAllBeanList. A wait dialog is shown when the request starts and dismissed on
     * success or error.
     */
    private void getProfitData(){

        Map<String, String> requestMap = new HashMap<>();
        requestMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss())); //时间戳
        requestMap.put("type","1");
        requestMap.put("Top","10");
        requestMap.put("StoreSysNo",getStoreNumber());
        // The signature is computed from the map as filled so far. Every other parameter must
        // therefore be put before this call, and sign itself is added last.
        String sign = SingUtils.getSing(requestMap, getApplicationContext());
        requestMap.put("sign", sign);

        GetRequest request = OkGo.get(UrlUtils.API_GET_GetSmallStoreActivityTop).params(requestMap);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                //更新完成
                WaitDialog.dismiss();

                String sBody = response.body();
                Log.e(TAG, "onSuccess: 奖励商户前10条数据 "+sBody);

                NetWorkApiBean bean = JSON.parseObject(sBody,NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = bean.getResult();
                int Code = resultBean.getCode();
                // 1001 marks success. content is itself a JSON string, and its list key holds the
                // array of entries.
                if (Code == 1001){

                    String content = bean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);

                    String listStr = jsonObject.getString("list");

                    if (!StringUtils.isEmpty(listStr)){

                        List<profitBean> moreInfoAllBeanList3= JSONObject.parseObject(listStr,new TypeReference<List<profitBean>>() {});

                        if (moreInfoAllBeanList3 != null && moreInfoAllBeanList3.size()>0){

                            List<profitBean> moreInfoAllBeanList2= JSONObject.parseObject(listStr,new TypeReference<List<profitBean>>() {});

                            if (moreInfoAllBeanList2 != null && moreInfoAllBeanList2.size()>0){
                                moreInfoAllBeanList = moreInfoAllBeanList2;
                            }

                        }

                    }

                }else {
                    String tipErrorMsg = resultBean.getMsg();
                    // Any other code shows the server's message in a dialog and leaves the stored
                    // list as it was.
                    MessageDialog.show(SmallMerchantPatitionCashActivity.this,"数据加载提示",tipErrorMsg+"");
                }
            }

            @Override
            public void onError(Response<String> response) {
                //错误信息
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SmallMerchantPatitionCashActivity.this,"数据加载中");
            }
        });
    }

    /**
     * Fetches the store's running figures, today's and the overall amounts and counts, into the
     * fields read by the my-profit dialog. Unlike getProfitData, it shows no wait dialog.
     */
    private void getMyProfitData(){

        Map<String, String> requestMap = new HashMap<>();
        requestMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss())); //时间戳
        requestMap.put("StoreSysNo",getStoreNumber());
        String sign = SingUtils.getSing(requestMap, getApplicationContext());
        requestMap.put("sign", sign);

        GetRequest request = OkGo.get(UrlUtils.API_GET_SmallStoreActivity).params(requestMap);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String sBody = response.body();
                Log.e(TAG, "onSuccess: 获取小商户累计收益"+sBody);

                NetWorkApiBean bean = JSON.parseObject(sBody,NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = bean.getResult();
                int Code = resultBean.getCode();
                if (Code == 1001){

                    String content = bean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);

                    totalAmount = jsonObject.getDouble("totalamount");
                    totalCount = jsonObject.getIntValue("totalcount");
                    todayAmount = jsonObject.getDouble("todayamount");
                    todayCount = jsonObject.getIntValue("todaycount");

                }else {
                    String tipErrorMsg = resultBean.getMsg();
                    MessageDialog.show(SmallMerchantPatitionCashActivity.this,"数据加载提示",tipErrorMsg+"");
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Drops the fractional part from whole numbers, so 12.0 prints as "12" while 12.5 stays
     * "12.5"; num % 1.0 is zero only for whole values.
     */
    public static String doubleTrans(double num) {
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

}
