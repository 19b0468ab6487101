/*
 * Shows the products of one order and lets the user confirm that the goods arrived. onCreate reads
 * the order number and the ORDER_RECEIPT source type from the launching intent. It loads the
 * order's products through getProductOtherInfo and tints the toolbar for source types 2 to 4. The
 * button opens a confirmation dialog, and its positive button calls receiptGoods. Both requests
 * are signed GET calls built the same way: common parameters, then the order number, then a sign
 * over that map. A successful receipt opens ConfirmationReceiptSuccessActivity, passes the same
 * source type on, and closes this screen.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.OrderConffirmationReceivptAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.OrderDetailProductBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ShowMenberTipDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 确认收货
 */

public class ConfirmationReceiptActivity extends NormalActivity {

    /**
     * Log tag taken from the runtime class name.
     */
    private String TAG = getClass().getName();
    /**
     * The four view fields are filled by ButterKnife.bind in onCreate and stay null before that
     * call.
     */
    @BindView(R.id.lv_order_details)
    ListView lvOrderDetails;
    @BindView(R.id.tv_order_detail_order_show_total_number)
    TextView tvOrderDetailOrderShowTotalNumber;
    @BindView(R.id.tv_order_detail_order_show_total_number_beans)
    TextView tvOrderDetailOrderShowTotalNumberBeans;
    @BindView(R.id.btn_confirm_mation_receipt)
    Button btnConfirmMationReceipt;
    /*********
     * 订单编号
     **********/
    String orderSysNo = null;

    /**
     * Kept in a field so the button listeners, which are created before builder.create(), can
     * dismiss this dialog; it is replaced on every tap.
     */
    ShowMenberTipDialog mShowMenberTipDialog=null;

    /**
     * 1 keeps the default colors; 2, 3 and 4 switch to the merchant color; the value is passed on
     * unchanged to the success screen.
     */
    int receiptType=1;//订单来源类型，决定标题颜色和成功后返回的页面


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set statically on SkiActivity before super.onCreate, so it is already in place when
        // super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation_receipt);
        // Must follow setContentView, because the binding looks the views up in the window that
        // the layout has just filled.
        ButterKnife.bind(this);
        setIvLeftMenuIcon();
        setStateBarVisible();
        showIvMenu(true,false,"确认收货");
        /*********
         *获取当前订单编号
         **********/
        Intent in = getIntent();
        // When the extra is missing, no product request is sent and only an error is logged.
        orderSysNo = in.getStringExtra("order_SysNo");
        if (orderSysNo!=null){
            getProductOtherInfo(orderSysNo);
        }else{
            Log.e(TAG, "onCreate: 订单编号为空");
        }

        //获取传递过来的值来判断订单来源类型。
        Bundle b = getIntent().getExtras();
        // If the extra or its key is absent, receiptType keeps its default of 1.
        if (b!=null){
            if(b.containsKey("ORDER_RECEIPT")){
                receiptType = b.getInt("ORDER_RECEIPT");
            }
        }
        /***********
         * 显示自动的标题颜色
         ********/
        if(receiptType==1){

        }else if(receiptType==2){
            // Types 2, 3 and 4 all get the same merchant color; type 1 and any other value keep
            // the default colors.
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this,R.color.merchant_main_color);
        }else if(receiptType==3){
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this,R.color.merchant_main_color);
        }else if(receiptType==4){
            setToolbarColor(R.color.merchant_main_color);
            setStatusBarColor(this,R.color.merchant_main_color);
        }


        /*********
         *点击确认收货，提示用户是否真的收到货物
         **********/
        btnConfirmMationReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap of the button.
                ShowMenberTipDialog.Builder builder=new ShowMenberTipDialog.Builder(ConfirmationReceiptActivity.this,2);
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /********
                         * 点击确定,代码执行关闭方法然和后面的逻辑操作
                         ******/
                        mShowMenberTipDialog.dismiss();
                        // The dialog is dismissed first, then receipt is confirmed for the order
                        // number read in onCreate.
                        receiptGoods(orderSysNo);
                    }
                });
                builder.setNagetiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /********
                         * 点击取消,关闭对话框
                         ******/
                        mShowMenberTipDialog.dismiss();

                    }
                });
                // Assigned before show so that both listeners act on this dialog instance.
                mShowMenberTipDialog = builder.create();
                mShowMenberTipDialog.show();

            }

        });
    }
    /**
     * 重写父类的回退器的实现
     **/
    @Override
    public void backFinish() {
        // Only finishes the screen; a request that is still running is not cancelled here.
        finish();
    }
    @Override
    public void btnSave() {}
    @Override
    public void rightMenu() {}
    @Override
    public void btnCancle() {}
    /**
     * desc:查询订单信息
     */
    private void getProductOtherInfo(final String orderSysNo) {
        // Parameter order matters: the sign is computed over the common parameters and the order
        // number, and only then added, so the sign never covers itself.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("OrderSysNo", orderSysNo);
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        // The "sp" tag marks this request so OkGo can cancel it by tag.
        OkGo.<String>get(UrlUtils.API_GET_ORDER_DETAIL_PRODUCT).tag("sp").params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is closed in onSuccess or in onError.
                WaitDialog.show(ConfirmationReceiptActivity.this, "加载中");
            }
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Code 1001 means success; Content is itself a JSON string whose Result field
                // holds the product array.
                if(mNetWorkApiBean.getResult().getCode()==1001){
                    String content = mNetWorkApiBean.getContent();
                    JSONObject mJSONObject = JSONObject.parseObject(content);
                    String Result = mJSONObject.getString("Result");
                    // isEmpty is true for both a null and an empty Result, so a missing field
                    // lands in the else branch.
                    if (!StringUtils.isEmpty(Result)) {
                        // Result is a JSON array; an empty array is reported like a missing
                        // result.
                        List<OrderDetailProductBean> mBeanList = JSONArray.parseObject(Result, new TypeReference<ArrayList<OrderDetailProductBean>>() {
                        });
                        if (mBeanList.isEmpty()) {
                            Toasty.info(ConfirmationReceiptActivity.this, "获取订单信息失败").show();
                            return;
                        }
                        // Only the first product supplies the price line; the others appear only
                        // in the list.
                        OrderDetailProductBean mBean=mBeanList.get(0);
                        if(mBean!=null){
                            Log.e(TAG, "onSuccess:  desc = "+mBean.getProduct_ProductDesc());
                        }
                        //取第一个商品的价格信息来显示
                        String price = "";
                        // Each amount above zero is appended with its bean label, separated by
                        // spaces. Amounts of zero or less are skipped, so when all three are zero
                        // the label shows a single space.
                        if (mBean.getPointPay()>0) {
                            price+= mBean.getPointPay()+"转换豆 ";
                        }
                        if (mBean.getGoldenPay()>0) {
                            price += "  "+ mBean.getGoldenPay()+"金豆 ";
                        }
                        if (mBean.getGoldenSpecialPay()>0) {
                            price+= "  "+mBean.getGoldenSpecialPay()+"金豆+ ";
                        }

                        // Counts list entries, not the quantities inside them: three entries show
                        // 共3件商品.
                        tvOrderDetailOrderShowTotalNumber.setText("共"+mBeanList.size()+"件商品");
                        tvOrderDetailOrderShowTotalNumberBeans.setText(price+" ");

                        //订单商品列表
                        OrderConffirmationReceivptAdapter mOrderDetaListAdapter=new OrderConffirmationReceivptAdapter(ConfirmationReceiptActivity.this,mBeanList);
                        lvOrderDetails.setAdapter(mOrderDetaListAdapter);
                    } else  {
                        Toasty.info(ConfirmationReceiptActivity.this, "获取订单信息失败").show();
                    }
                }else{
                    // Any code other than 1001 shows the server's message in a dialog.
                    MessageDialog.show(ConfirmationReceiptActivity.this, "数据加载提示", "" + mNetWorkApiBean.getResult().getMsg() );
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // Every request error is reported as a connection timeout, whatever its cause.
                MessageDialog.show(ConfirmationReceiptActivity.this, "网络提示", "网络连接超时" );
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * desc:确认收货
     */
    private void receiptGoods(String rSysNo) {
        Map<String, String> params = new HashMap<String, String>();
        // Uses getParameterData2, not the getParameterData of the product query, and sends the
        // order number as rSysNo.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("rSysNo", rSysNo);
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        // This request has no tag, unlike the product query.
        OkGo.<String>get(UrlUtils.API_UpdateOrderStatus).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if(mNetWorkApiBean.getResult().getCode()==1001) {
                    String content = mNetWorkApiBean.getContent();
                    JSONObject mJSONObject = JSONObject.parseObject(content);
                    String Result = mJSONObject.getString("Result");
                    if (!StringUtils.isEmpty(Result)) {
                        // Result must be a decimal integer string; Integer.parseInt throws
                        // NumberFormatException for anything else.
                        int status=Integer.parseInt(Result);
                        switch (status){
                            // -10 is the server's answer to repeated submissions of the same
                            // order.
                            case -10:
                                /**
                                 * 应对多次提交设置的规定 同一定单提交太频繁，请稍后再试
                                 */
                                MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "同一订单提交太频繁，请稍后再试" );
                                break;
                            // -2 and -1 show the same message.
                            case -2:
                                MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "此状态不能确认收货" );
                                break;

                            case 0:
                                //标志用户信息已经修改
                                SwapSpaceApplication spaceApplication = (SwapSpaceApplication) getApplicationContext();
                                // Status 0 sets both application flags to 0x2 before leaving.
                                spaceApplication.setMenberOrderIsRefreshUserInfoOne(0x2);
                                spaceApplication.setMenberOrderIsRefreshUserInfoThree(0x2);
                                /**********
                                 *android中Activity的跳转和数据的传递
                                 **********/
                                Bundle b=new Bundle();
                                // Passes the source type on so the success screen picks the same
                                // color and return page.
                                b.putInt("ORDER_RECEIPT",receiptType);
                                gotoActivity(ConfirmationReceiptActivity.this, ConfirmationReceiptSuccessActivity.class,b);
                                // Finishing removes this screen, so the user does not come back to
                                // it after success.
                                finish();
                                break;
                            case  -1:
                                MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "此状态不能确认收货" );
                                break;
                            // Any status other than 0, -1, -2 and -10 also opens the success
                            // screen, but it does not set the two application flags.
                            default:
                                /**********
                                 *android中Activity的跳转和数据的传递
                                 **********/
                                Bundle b1=new Bundle();
                                b1.putInt("ORDER_RECEIPT",receiptType);
                                gotoActivity(ConfirmationReceiptActivity.this, ConfirmationReceiptSuccessActivity.class,b1);
                                finish();
                                break;

                        }
                    } else if(!StringUtils.isEmpty(Result)&&Result.equals("-1")){
                        MessageDialog.show(ConfirmationReceiptActivity.this, "收货提示", "此状态不能确认收货" );
                    }
                }else{
                    // A non-1001 code is shown as a warning toast with the server's message.
                    Toasty.warning(ConfirmationReceiptActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A request error only closes the wait dialog; the user sees no message.
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


}
