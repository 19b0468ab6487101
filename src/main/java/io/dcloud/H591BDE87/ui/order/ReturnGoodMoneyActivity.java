/*
 * Shows the refund and return details of one order and lets the user cancel the return or change
 * it. onCreate reads the order number from the launching intent's extras. When that number is
 * nonempty, getOrderInfo fetches the details with a GET request, parses the response envelope and
 * then its inner message into a bean, and fills the labels, a one-item list and the bottom buttons
 * according to the order state. The left bottom button asks for confirmation and passes the order
 * number, the customer code and OrderHandler to cancleReturnGood; a 10045 message on that handler
 * ends the screen with result 10045. The update button opens ReturnedGoodsActivity, and a
 * returning result code of 10044 reloads the details.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.ReturnGoodsDetailsMoneyListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.OderReturnGoodMoneyInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.IChildClickButtonWidthTextCallBack;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.ReturnedGoodsActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述:退款退货
 */
public class ReturnGoodMoneyActivity extends NormalActivity implements IChildClickButtonWidthTextCallBack
{
    /**
     * ButterKnife fills these fields in onCreate. They are package-visible so that
     * ReturnGoodMoneyActivity_ViewBinding can assign them directly.
     */
    @BindView(R.id.tv_order_detail_status1)
    TextView tvOrderDetailStatus1;
    @BindView(R.id.tv_order_update_apply)
    TextView tvOrderUpdateApply;
    @BindView(R.id.lin_state1)
    LinearLayout linState1;
    @BindView(R.id.tv_order_detail_status2)
    TextView tvOrderDetailStatus2;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.lin_state2)
    LinearLayout linState2;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_order_details_info_list)
    ListView lvOrderDetailsInfoList;
    @BindView(R.id.tv_return_why)
    TextView tvReturnWhy;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_return_code)
    TextView tvReturnCode;
    @BindView(R.id.tv_order_show_left)
    TextView tvOrderShowLeft;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_show_wuliu)
    TextView tvOrderShowWuliu;

    /**
     * Taken from the "order_SysNo" extra. It stays empty when that extra is absent, and then
     * nothing is fetched. The same value is used for loading, cancelling and updating.
     */
    private String orderId = "";
    /**
     * Refilled from the fetched details on each successful load.
     */
    String returnOrderId = "";
    /**
     * Created on the thread that constructs the activity, the main thread, so its messages are
     * handled there.
     */
    OrderHandler orderHandler = new OrderHandler();

    ReturnGoodsDetailsMoneyListAdapter returnGoodsDetailsMoneyListAdapter = null;
    /**
     * Holds the most recently parsed details. Each successful load replaces it, including reloads
     * triggered by result 10044.
     */
    OderReturnGoodMoneyInfoBean oderReturnGoodMoneyInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set on SkiActivity before super.onCreate so the value is already in place when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType( 3 );
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_return_good_state );
        // Must come after setContentView, because binding looks the views up in the content just
        // set. Until this call every bound field is null.
        ButterKnife.bind( this );
        showIvMenu( true, true, "退款详情", true, this );
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the activity was started without extras, so the null check
        // guards the lookup.
        if (bundle != null && bundle.containsKey( "order_SysNo" ))
        {
            orderId = bundle.getString( "order_SysNo" );
        }
        // StringUtils.isEmpty is true for both null and "", so a missing or null extra skips the
        // network load.
        if (!StringUtils.isEmpty( orderId ))
        {
            getOrderInfo( orderId );
        }

        tvOrderShowLeft.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the positive button starts the cancel. The listener on the negative button
                // does nothing.
                SelectDialog.show( ReturnGoodMoneyActivity.this,
                        "", "\n此订单确定取消退/换货么？", "确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Assumes the application object is a SwapSpaceApplication. If no
                                // user message bean is available, an empty customer code is sent.
                                UserMessAgeBean imdata = (((SwapSpaceApplication) getApplicationContext()).imdata).getUserMessAgeBean();
                                String data = "";
                                if (imdata != null)
                                {
                                    data = imdata.getCustomerCode();
                                }
                                // orderHandler is handed along, so a message with what 10045
                                // posted to it closes this screen with that result code.
                                cancleReturnGood( orderId, data, orderHandler );
                            }
                        }, "取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {

                            }
                        } );
            }
        } );
        tvOrderUpdateApply.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends the order number and updateType 2 to ReturnedGoodsActivity with request
                // code 22. When the child returns result code 10044, onActivityResult reloads the
                // details.
                Bundle bundle = new Bundle();
                bundle.putString( "orderId", orderId );
                bundle.putInt( "updateType", 2 );
                gotoActivity( ReturnGoodMoneyActivity.this, ReturnedGoodsActivity.class, bundle, true, 22 );
            }
        } );
    }

    @Override
    public void rightMenu()
    {
    }

    @Override
    public void intoMain()
    {
        gotoActivity( this, MainActivity.class );
    }

    @Override
    public void backFinish()
    {
        finish();
    }

    //获取退款详情
    private void getOrderInfo(String orderId)
    {
        // The order number travels as the only query parameter of the GET request.
        Map<String, String> maps = new HashMap<>();
        maps.put( "orderId", orderId );
        OkGo.<String>get( UrlUtils.API_getReturnedDetail )
                .tag( UrlUtils.API_getReturnedDetail )
                .params( maps )
                .execute( new StringCallback()
                {
                    @Override
                    public void onSuccess(Response<String> response)
                    {
                        // Logs the raw body before it is parsed.
                        Log.e( "===", "onSuccess: 订单详情返回的信息 = " + response.body().toString() );
                        // Closes the wait dialog opened in onStart. onError closes it too, so the
                        // dialog is dismissed on either outcome.
                        WaitDialog.dismiss();
                        // The body is an envelope. Its status must equal "OK", and its message
                        // carries either the details as a JSON string or, when the status is not
                        // OK, the text shown to the user.
                        NetJavaApi3 json = JSON.parseObject( response.body(), NetJavaApi3.class );
                        if (json.getStatus().equals( "OK" ))
                        {
                            if (!StringUtils.isEmpty( json.getMessage() ))
                            {
                                // The inner message is parsed a second time, into the details
                                // bean. A null result leaves the screen as it was.
                                oderReturnGoodMoneyInfoBean = JSONObject.parseObject( json.getMessage(),
                                        new TypeReference<OderReturnGoodMoneyInfoBean>() {} );
                                if (oderReturnGoodMoneyInfoBean != null)
                                {
                                    // The adapter takes a list, so the single bean is wrapped in a
                                    // one-element list. A fresh adapter is built on every load.
                                    List<OderReturnGoodMoneyInfoBean> orderDetailInfoList = new ArrayList<>();
                                    orderDetailInfoList.add( oderReturnGoodMoneyInfoBean );
                                    returnGoodsDetailsMoneyListAdapter = new ReturnGoodsDetailsMoneyListAdapter(
                                            ReturnGoodMoneyActivity.this, orderDetailInfoList, ReturnGoodMoneyActivity.this, "" );
                                    lvOrderDetailsInfoList.setAdapter( returnGoodsDetailsMoneyListAdapter );
                                    // The order state drives the texts below. States 9 and 12 fill
                                    // the apply time, and states 5 and 12 configure the bottom
                                    // buttons.
                                    int orderState = oderReturnGoodMoneyInfoBean.getOrderState();
                                    returnOrderId = String.valueOf( oderReturnGoodMoneyInfoBean.getReturnOrderId() );
                                    String returnReason = oderReturnGoodMoneyInfoBean.getReturnReasonTypeName();
                                    if (!StringUtils.isEmpty( returnReason ))
                                    {
                                        tvReturnWhy.setText( "退款原因：" + returnReason );
                                    } else
                                    {
                                        tvReturnWhy.setText( "退款原因：" + returnReason );
                                    }
                                    double refundAmount = oderReturnGoodMoneyInfoBean.getRefundAmount();
                                    tvReturnMoney.setText( "退款金额：¥" + MoneyUtils.formatDouble( refundAmount ) );
                                    String applyTime = oderReturnGoodMoneyInfoBean.getReturnDate();
                                    // Only states 9 and 12 write the apply-time label. In any
                                    // other state the label keeps whatever text it already had.
                                    if (orderState == 9)
                                    {
                                        if (!StringUtils.isEmpty( applyTime ))
                                        {
                                            tvApplyTime.setText( "申请时间：" + applyTime );
                                        } else
                                        {
                                            tvApplyTime.setText( "申请时间：" );
                                        }
                                    } else if (orderState == 12)
                                    {
                                        if (!StringUtils.isEmpty( applyTime ))
                                        {
                                            tvApplyTime.setText( "申请时间：" + applyTime );
                                        } else
                                        {
                                            tvApplyTime.setText( "申请时间：" );
                                        }
                                    }
                                    // When the refund trade code is null or empty, only the label
                                    // prefix is shown.
                                    String returnOrderCode = oderReturnGoodMoneyInfoBean.getRefundTradeCode();
                                    if (!StringUtils.isEmpty( returnOrderCode ))
                                    {
                                        tvReturnCode.setText( "退款编号: " + returnOrderCode );
                                    } else
                                    {
                                        tvReturnCode.setText( "退款编号: " );
                                    }
                                    //处理状态
                                    if (oderReturnGoodMoneyInfoBean.getOrderState() == 5)
                                    {
                                        llBottom.setVisibility( View.VISIBLE );
                                        tvOrderUpdateApply.setVisibility( View.VISIBLE );
                                        tvOrderUpdateApply.setText( "填写物流信息" );

                                        tvOrderShowLeft.setVisibility( View.VISIBLE );
                                        tvOrderShowLeft.setText( "取消兑换货" );
                                    } else
                                    {
                                        tvOrderUpdateApply.setVisibility( View.VISIBLE );
                                    }


                                    // This check runs after the state-5 branch; state 5 keeps the
                                    // settings made above, and any other state except 12 hides the
                                    // update button (INVISIBLE, still taking space). Only states 5
                                    // and 12 end with the update button visible.
                                    if (oderReturnGoodMoneyInfoBean.getOrderState() == 12)
                                    {
                                        llBottom.setVisibility( View.VISIBLE );
                                        tvOrderUpdateApply.setText( "修改退换申请" );
                                        tvOrderUpdateApply.setVisibility( View.VISIBLE );
                                        tvOrderShowLeft.setVisibility( View.VISIBLE );
                                        // State 12 also hides the logistics label. The other
                                        // states leave that label's visibility unchanged.
                                        tvOrderShowWuliu.setVisibility( View.GONE );

                                    } else if (oderReturnGoodMoneyInfoBean.getOrderState() != 5)
                                    {
                                        llBottom.setVisibility( View.VISIBLE );
                                        tvOrderUpdateApply.setVisibility( View.INVISIBLE );
                                        tvOrderShowLeft.setVisibility( View.VISIBLE );
                                    }
                                }
                            } else
                            {
                                // The status was OK but the message was empty, so there are no
                                // details to show.
                                MessageDialog.show( ReturnGoodMoneyActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!" );
                            }
                        } else
                        {
                            // The status was not OK, and its message is shown as the error text.
                            MessageDialog.show( ReturnGoodMoneyActivity.this, "", "\n" + json.getMessage() );
                        }
                    }

                    @Override
                    public void onError(Response<String> response)
                    {
                        // On a failed request the wait dialog is closed and a poor-network message
                        // is shown. No retry is made.
                        super.onError( response );
                        WaitDialog.dismiss();
                        MessageDialog.show( ReturnGoodMoneyActivity.this, "", "\n网络不佳" );
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request)
                    {
                        super.onStart( request );
                        // Opens the wait dialog as the request starts. onSuccess and onError close
                        // it, and onFinish does not.
                        WaitDialog.show( ReturnGoodMoneyActivity.this, "加载中" );
                    }
                } );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Only the result code is checked, not the request code, so any child activity that
        // returns 10044 triggers a reload with the same order number.
        if (resultCode == 10044)
        {
            if (orderId != null)
            {
                getOrderInfo( orderId );
            }
        }
    }

    //用于取消退款返回
    public class OrderHandler extends Handler
    {
        /**
         * Only what == 10045 has an effect: the caller receives result 10045 and the screen
         * closes. Any other message is ignored.
         */
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage( msg );
            if (msg.what == 10045)
            {
                // The result is set before finish so that it is delivered to the caller.
                setResult( 10045 );
                finish();
            }
        }
    }

    @Override
    public void btnSave()
    {
    }

    /**
     * The adapter built in getOrderInfo receives this activity as its callback. Clicks routed here
     * are ignored.
     */
    @Override
    public void childClick(int type, String data)
    {
    }

    @Override
    public void btnCancle()
    {
    }
}
