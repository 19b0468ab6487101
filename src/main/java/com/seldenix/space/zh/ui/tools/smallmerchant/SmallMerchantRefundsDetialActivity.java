/*
 * Shows the products picked for a merchant return, lets the user tick return reasons per product,
 * and submits the request. onCreate reads the product id and quantity extras and, when both are
 * non-empty, getProductOtherInfo fetches the products and the reason list and fills the list view
 * through the adapter. The confirm click joins every ticked reason key across all products into a
 * comma-separated string. It passes that string, the store number of the logged-in merchant and
 * the trimmed remark to commitData. A submit the server accepts sets isRefreshWhenFinish, so
 * leaving the screen afterwards returns result 10036 to the caller.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.SmallMerchangRefundsDetailsAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.ReasonBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantRefundsDetailBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.WrapContentListView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 退货申请页面
 */
public class SmallMerchantRefundsDetialActivity extends NormalActivity {
    /**
     * 商品详情列表
     */
    @BindView(R.id.lv_order_details)
    WrapContentListView lvOrderDetails;
    /**
     * 提交退货申请按钮
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * 退货备注输入框
     */
    @BindView(R.id.et_problem)
    EditText etProblem;
    /**
     * refunds_detail_ids:商品编号
     */
    String productid = null;
    /**
     * refunds_detail_num:商品数量
     */
    String productnum = null;
    /**
     * 获取当前类的全路径作为log标识
     */
    String TAG = getClass().getName();
    /**
     * Set to true only in commitData when the server's inner code is 1. backFinish and onKeyDown
     * read it to decide whether to call setResult(10036) before finishing.
     */
    boolean isRefreshWhenFinish = false;
    @Override
    public void rightMenu() {
    }

    /**
     * Stays null until the detail request returns non-empty product and reason lists. While it is
     * null, the confirm click collects no reasons and submits an empty reason string.
     */
    SmallMerchangRefundsDetailsAdapter adapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_refunds_details);
        // Must follow setContentView so the three bound views exist in the inflated layout; before
        // this call lvOrderDetails, btnConfirm and etProblem are null.
        ButterKnife.bind(this);
        //设置标题栏
        showIvMenu(true,false,"退货说明");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Both extras must be present to be read, and both must be non-empty before any request is
        // made. Otherwise the list stays empty and adapter stays null.
        if (bundle != null && bundle.containsKey("refunds_detail_ids")
                && bundle.containsKey("refunds_detail_num")){
            productid = bundle.getString("refunds_detail_ids");//商品编号
            productnum = bundle.getString("refunds_detail_num");//商品数量
            if (!StringUtils.isEmpty(productid) && !StringUtils.isEmpty(productnum)){
                getProductOtherInfo(productid,productnum);
            }
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged-in merchant bean lives on the application object, so the application
                // context is cast to read the store number from it.
                SwapSpaceApplication appState = (SwapSpaceApplication)SmallMerchantRefundsDetialActivity.this.getApplicationContext();
                StringBuilder sb = new StringBuilder();
                if (adapter != null){
                    List<SmallMerchantRefundsDetailBean> datas = adapter.getData();
                    // Walks every product and every reason in order. For example, if product A has
                    // keys 1 and 3 ticked and product B has key 2 ticked, the result is "1,3,2". A
                    // key ticked under two products appears twice.
                    for (int i = 0; i < datas.size(); i++) {
                        List<ReasonBean> list = datas.get(i).getmReasonBeanList();
                        for (int j = 0; j < list.size(); j++) {
                            //只拼接被选中的退货理由的key
                            if (list.get(j).isSelectValue()){
                                // The comma is skipped only for the first selected reason, so
                                // keys are always comma-separated with no leading comma.
                                if (sb.length() == 0){
                                    //第一个理由不加逗号前缀
                                    sb.append(list.get(j).getKey());
                                }else {
                                    sb.append("," + list.get(j).getKey());
                                }
                            }
                        }
                    }
                }
                String productreason = sb.toString();//退货理由
                // Prefixing "" turns whatever getStoreSysno returns into text for the request map.
                String storeid = "" + appState.getLoginReturnMerchantBean().getStoreSysno();
                if (productid == null){
                    Toasty.warning(SmallMerchantRefundsDetialActivity.this, "商品编号为空！").show();
                }
                if (productnum == null){
                    Toasty.warning(SmallMerchantRefundsDetialActivity.this, "商品数量为空！").show();
                }
                if (productreason == null){
                    Toasty.warning(SmallMerchantRefundsDetialActivity.this, "退货理由为空！").show();
                }
                if (StringUtils.isEmpty(storeid)){
                    Toasty.warning(SmallMerchantRefundsDetialActivity.this, "商户编号为空！").show();
                }
                //调用接口提交退货申请
                commitData(productid,productnum,productreason,storeid,etProblem.getText().toString().trim());
            }
        });
    }

    /**
     * Clicking the toolbar's back arrow follows this path; it reports 10036 only after an accepted
     * submit and then closes the screen.
     */
    @Override
    public void backFinish() {
        if (isRefreshWhenFinish){
            setResult(10036);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors backFinish. Other keys go straight to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (isRefreshWhenFinish){
                setResult(10036);
            }
            finish();
        }
        // For the back key the activity is already finishing; the super call still runs so the
        // base key handling sees the event.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    //用来请求网络拿到商品的详情
    private void getProductOtherInfo(String productid,String productnum){
        // Common parameters are built from the current timestamp, and the product fields go on top
        // of them. The sign is put last because getSing is handed the map as it stands, and any
        // field added after it would not be in what it received.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));//公共部分参数
        paramsMap.put("productid",productid);
        paramsMap.put("productnum",productnum);
        paramsMap.put("sign",SingUtils.getSing(paramsMap,getApplicationContext()));

        String url_small_exchangegood_content = UrlUtils.API_SMALL_REFUNDS_DETIAL;

        OkGo.<String>get(url_small_exchangegood_content)
                .tag(url_small_exchangegood_content)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:   获取退货申请商详情品 = " + response.body().toString());
                        // The body is a wrapper whose result carries a code and a message. Only
                        // code 1001 goes on to read the content; any other code toasts the server
                        // message.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        if (code == 1001){
                            // The content is itself a JSON string holding two arrays, productlist
                            // and reasonlist.
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String productlist = jsonObject.getString("productlist");
                            String reasonlist = jsonObject.getString("reasonlist");
                            if (!StringUtils.isEmpty(productlist)){
                                List<SmallMerchantRefundsDetailBean> jsonDatas = JSONArray.parseObject(productlist,new TypeReference<ArrayList<SmallMerchantRefundsDetailBean>>(){});
                                List<ReasonBean> list = JSONArray.parseObject(reasonlist,new TypeReference<ArrayList<ReasonBean>>(){});
                                // The list is filled only when both arrays parse to non-empty
                                // lists. If the products are present but the reasons are empty,
                                // the screen stays blank with no message.
                                if ((jsonDatas !=null && jsonDatas.size() > 0)
                                        && (list != null && list.size() > 0) ){
                                    List<SmallMerchantRefundsDetailBean> datas = new ArrayList<>();
                                    for (int i = 0; i < jsonDatas.size(); i++) {
                                        SmallMerchantRefundsDetailBean bean = jsonDatas.get(i);
                                        //给商品详情列表的item,设置退货理由列表
                                        bean.setmReasonBeanList(JSONArray.parseObject(reasonlist,new TypeReference<ArrayList<ReasonBean>>(){}));
                                        datas.add(bean);
                                    }
                                    if (datas.size() > 0){
                                          // jsonDatas holds the same bean objects that were just
                                          // given their reason lists, so the adapter sees those
                                          // lists.
                                          adapter = new SmallMerchangRefundsDetailsAdapter(SmallMerchantRefundsDetialActivity.this,jsonDatas);
                                        lvOrderDetails.setAdapter(adapter);
                                    }
                                }

                            }else {
                                Toasty.info(SmallMerchantRefundsDetialActivity.this, "商品信息获取失败").show();
                            }
                        }else {
                            Toasty.warning(SmallMerchantRefundsDetialActivity.this, netWorkApiBean.getResult().getMsg()).show();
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
                });
    }

    //用来提交退换货申请的数据
    private void commitData(String productid,String productnum,String productreason,String storeid,String remark){
        // Built the same way as in getProductOtherInfo, with the common parameters first and the
        // sign last, over the product, reason, remark and store fields.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));//公共部分参数
        paramsMap.put("productid",productid);
        paramsMap.put("productnum",productnum);
        paramsMap.put("productreason",productreason);

        // remark is always put into the map, as an empty string when the user typed nothing, so
        // the key is present in every signed request.
        if (!StringUtils.isEmpty(remark)){
            paramsMap.put("remark",remark);
        }else {
            paramsMap.put("remark","");
        }

        paramsMap.put("storeid",storeid);
        paramsMap.put("sign",SingUtils.getSing(paramsMap,getApplicationContext()));

        String url_small_returngood_submit = UrlUtils.API_SMALL_RETURNGOOD_SUBMIT;

        OkGo.<String>get(url_small_returngood_submit)
                .tag(url_small_returngood_submit)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }


                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        Log.e(TAG, "onSuccess: 退货说明返回的数据 = " + response.body().toString());
                        // There are two levels of status. The outer code must be 1001, and then
                        // the inner content's "code" decides. With {"code":1} the flag is set and
                        // the record screen opens; with {"code":0} the outer message is toasted;
                        // without "code" a dialog shows the raw content.
                        if (code == 1001){
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (jsonObject.containsKey("code")){
                                int code1 = jsonObject.getInteger("code");
                                if (code1 == 1){//说明退货提交OK
                                    // The flag is set before navigating, so when the user later
                                    // leaves this screen the caller receives 10036.
                                    isRefreshWhenFinish = true;
                                    gotoActivity(SmallMerchantRefundsDetialActivity.this,RefundsRecordMerchantActivity.class);
                                }else {
                                    Toasty.info(SmallMerchantRefundsDetialActivity.this, "" + netWorkApiBean.getResult().getMsg()).show();
                                }
                            }else {
                                MessageDialog.show(SmallMerchantRefundsDetialActivity.this,"提交退货提示","后台返回异常信息：" + netWorkApiBean.getContent());
                            }
                        }else {
                            Toasty.warning(SmallMerchantRefundsDetialActivity.this, netWorkApiBean.getResult().getMsg()).show();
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
                });
    }
}
