/*
 * Shows one purchased order item so the user can rate and review it, then sends the review to the
 * server. onCreate binds the views and wires the header and submit buttons. When the launching
 * intent carries comment_sysno, onCreate also calls getProductDataWithSysNo, which fetches the
 * item, fills the header views and stores the first result in commentBean. The submit button
 * checks the text and the three star ratings before calling submitComment. submitComment sends
 * nothing until that earlier fetch has set commentBean and the application holds login info, so
 * the two requests must happen in that order.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.OrderCommentBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 类名称:OrderEvaluateActivity
 * 类描述:立即评价
 */
public class OrderEvaluateActivity  extends NormalActivity{

    @BindView(R.id.tv_trading_time)
    TextView tvTradingTime;
    @BindView(R.id.img_product_immediate_evaluation)
    ImageView imgProductImmediateEvaluation;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_beans_count)
    TextView tvBeansCount;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    /**
     * The three rating bars are read as whole stars: submit truncates each rating to an int, so a
     * half star such as 0.5 counts as 0 and is rejected.
     */
    @BindView(R.id.ratingBar_decs)
    RatingBar ratingBarDecs;
    @BindView(R.id.ratingBar_logistics)
    RatingBar ratingBarLogistics;
    @BindView(R.id.ratingBar_service)
    RatingBar ratingBarService;
    @BindView(R.id.btn_submit_comment)
    Button btnSubmitComment;

    /**
     * Order item id taken from the intent extras. It stays empty when the extra is absent, and is
     * sent as OrderItemSysNo when loading and as ItemSysNo when submitting.
     */
    String comment_sysno="";
    //待评价的商品信息
    OrderCommentBean commentBean;

    // 日志标记
    String TAG = OrderEvaluateActivity.class.getName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // The layout must be set before binding, because the binding searches the window for every
        // required view and throws if one is missing.
        ButterKnife.bind(this);
        showIvMenu(true, true, "立即评价");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The right header button is a shortcut to MainActivity with appointPostion 0, and it
        // finishes this screen after starting it.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("appointPostion", 0);
                gotoActivity(OrderEvaluateActivity.this, MainActivity.class, bundle);
                finish();
                return;
            }
        });
        // The item is loaded only when the extras contain comment_sysno; without it commentBean
        // stays null, and a later submit does nothing.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("comment_sysno")) {
                comment_sysno = bundle.getString("comment_sysno", "");
                getProductDataWithSysNo();
            }
        }
        btnSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each rating is cast to int before it becomes a string, so 3.5 stars gives "3";
                // the string is parsed back below for the range check.
                String decsScoreStr = (int) ratingBarDecs.getRating() + "";
                String logisticsScoreStr = (int) ratingBarLogistics.getRating() + "";
                String serviceScoreStr = (int) ratingBarService.getRating() + "";
                String evaluationContent = etEvaluation.getText().toString();
                // Checks run in a fixed order: non-empty text, then the description, logistics and
                // service ratings. The first failure shows a warning toast and returns without
                // sending anything.
                if(evaluationContent.length()<=0){
                    Toasty.warning(OrderEvaluateActivity.this,"请输入您的评论").show();
                    return;
                }else {
                    if(decsScoreStr.length()>0){
                        int dieScore=Integer.parseInt(decsScoreStr);
                        // A score of 0 means the bar was left empty or below one full star.
                        if(dieScore<=0){
                            Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                            return;
                        }
                    }else{
                        Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                        return;
                    }
                    if(logisticsScoreStr.length()>0){
                        int logisticsScore=Integer.parseInt(logisticsScoreStr);
                        if(logisticsScore<=0){
                            Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                            return;
                        }
                    }else{
                        Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                        return;
                    }
                    if(serviceScoreStr.length()>0){
                        int serviceScore=Integer.parseInt(serviceScoreStr);
                        if(serviceScore<=0){
                            Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                            return;
                        }
                    }else{
                        Toasty.warning(OrderEvaluateActivity.this,"请给商户评分").show();
                        return;
                    }
                    // Scores are passed on as the truncated strings, not the raw float ratings.
                    submitComment(decsScoreStr,logisticsScoreStr,serviceScoreStr,evaluationContent);
                }

            }
        });


    }
    //返回上一层页面
    @Override
    public void backFinish() {
        // Header back action closes this screen without setting any result.
        OrderEvaluateActivity.this.finish();
    }

    /**
     * These header callbacks come from the base class; this screen leaves the right menu, cancel
     * and save actions empty.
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
    /**
     * 单条评论
     */
    public void getProductDataWithSysNo(){
        // The map starts from the shared parameters built for the current timestamp, then gets the
        // page label and the item id. The whole map is signed, and sign is added last, so it is
        // not part of its own input and any parameter put after it would fall outside the
        // signature.
        Map<String,String> orderMap= new HashMap<>();
        orderMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        orderMap.put("htmlName","评价页商品信息");
        orderMap.put("OrderItemSysNo",comment_sysno);
        String orderSing = SingUtils.getSing(orderMap, getApplicationContext());
        orderMap.put("sign", orderSing);
        // The request is asynchronous, so commentBean is still null when this method returns; it
        // is set only inside onSuccess.
        OkGo.<String>get(UrlUtils.API_GET_COMMENT_PRODUCT)
                .params(orderMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG,response.body());
                        // The body is parsed into the common envelope, and only result code 1001
                        // goes on. Its content is a JSON string that is parsed again to reach
                        // CommentProductList. Any other code, an empty list or the literal "[]"
                        // leaves the views and commentBean unchanged.
                        NetWorkApiBean myDataContent = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        //返回码
                        if (myDataContent.getResult().getCode() == 1001) {
                            String content=myDataContent.getContent();
                            JSONObject myData= JSONObject.parseObject(content);
                            String commentProduct=myData.getString("CommentProductList");
                            if(!StringUtils.isEmpty(commentProduct) && !commentProduct.equals("[]")){
                                //获取到返回的内容CommentProductList
                                ArrayList<OrderCommentBean> commentData = JSON.parseObject(commentProduct,new TypeReference<ArrayList<OrderCommentBean>>(){});
                                //获取内容成功
                                if(commentData.size()>0){
                                    //取第一条商品信息
                                    commentBean=commentData.get(0);
                                    // The "T" between date and time is replaced by a space for
                                    // display only. commentBean keeps the raw value, and
                                    // submitComment reformats it on its own.
                                    String orderDate = commentBean.getOrderDate().replace("T"," ");
                                    tvTradingTime.setText("成交时间："+orderDate);
                                    tvProductTitle.setText(commentBean.getProduct_Name());
                                    // The pay type picks both the amount and its unit: 1 shows
                                    // getPoint, 2 shows getPointGet, and any other value leaves
                                    // the label unchanged.
                                    switch (commentBean.getPayType()){
                                        case 1:
                                            tvBeansCount.setText(commentBean.getPoint()+"转换豆");
                                            break;
                                        case 2:
                                            tvBeansCount.setText(commentBean.getPointGet()+"金豆");
                                            break;
                                    }
                                    //更换商品图片
                                    String productSysNo=commentBean.getProduct_SysNo()+"";
                                    if(!StringUtils.isEmpty(productSysNo)){
                                        // The image path is built from the product id, so id 42
                                        // gives goods_pic followed by "42/AppPic/1.jpg". The same
                                        // placeholder covers both loading and failure.
                                        String picUrl = UrlUtils.goods_pic + productSysNo + "/AppPic/1.jpg";
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.mipmap.default_200_300)  //加载成功之前占位图
                                                .error(R.mipmap.default_200_300) //加载错误之后的错误图
                                                .priority(Priority.HIGH)
                                                .fitCenter();
                                        // Glide is bound to this activity, so the load follows the
                                        // activity's lifecycle.
                                        Glide.with(OrderEvaluateActivity.this).load(picUrl).apply(options).into(imgProductImmediateEvaluation);
                                    }

                                }

                            }

                        }

                    }

                    // Failures only reach the default handling: no message is shown and
                    // commentBean stays null.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 提交评论
     */
    public void submitComment(String describerScore,String transportScore,String serviceScore,String comment){
        // Login info comes from the application object. With no logged-in user or no loaded item,
        // the method returns without a request and without any message.
        SwapSpaceApplication singleInstance = (SwapSpaceApplication)this.getApplication();
        LoginReturnInfoBean loginReturnInfoBean = singleInstance.getLoginReturnInfoBean();
        if (loginReturnInfoBean != null && commentBean != null) {
            String customerSysNo=loginReturnInfoBean.getSysNo()+"";
            String customerId=loginReturnInfoBean.getCustomerID()+"";
            Map<String,String> orderMap= new HashMap<>();
            orderMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            // Comment_Time and the KeyWord counts are always sent as "0", and DiscribeScore and
            // Score as "5", whatever the user picked. Only Describer_Score, Transport_Score and
            // Service_Score carry the ratings.
            orderMap.put("Comment_Time","0");
            // commentBean is only set once the product request has succeeded, so nothing is
            // submitted before then. The date gets "T" replaced by a space and only its first "-"
            // turned into "/", e.g. "2019-05-06T10:00:00" becomes "2019/05-06 10:00:00".
            String orderDate = commentBean.getOrderDate().replace("T"," ").replaceFirst("-","/");
            orderMap.put("CreateDate",orderDate);
            orderMap.put("CustomerID",customerId);
            orderMap.put("CustomerSysNo",customerSysNo);
            orderMap.put("Describer_Score",describerScore);
            orderMap.put("DiscribeScore","5");
            orderMap.put("ItemSysNo",comment_sysno);
            orderMap.put("KeyWord1Num","0");
            orderMap.put("KeyWord2Num","0");
            orderMap.put("KeyWord3Num","0");
            orderMap.put("KeyWord4Num","0");
            orderMap.put("ProductSysNo",commentBean.getProduct_SysNo()+"");
            orderMap.put("Score","5");
            orderMap.put("Service_Score",serviceScore);
            // The text is trimmed only here, after the non-empty check in onCreate, so a review of
            // only spaces is sent as an empty string.
            orderMap.put("Topic_Content",comment.trim());
            orderMap.put("Transport_Score",transportScore);
            // Signing has to come after every put, as in the product request.
            String orderSing = SingUtils.getSing(orderMap, getApplicationContext());
            orderMap.put("sign", orderSing);
            OkGo.<String>get(UrlUtils.API_SUBMIT_EVALUATE_COMMENT)
                    .params(orderMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);

                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Success needs both result code 1001 and a Result field equal to
                            // exactly "True", which is case-sensitive. Any other outcome shows the
                            // same warning toast.
                            NetWorkApiBean myDataContent = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            //返回码
                            if (myDataContent.getResult().getCode() == 1001) {
                                Log.e(TAG,"API_SUBMIT_EVALUATE_COMMENT"+myDataContent.getContent());
                                String content=myDataContent.getContent();
                                JSONObject myData= JSONObject.parseObject(content);
                                String result=myData.getString("Result");
                                if(result.equals("True")){
                                    //设置刷新状态
                                    SwapSpaceApplication application=(SwapSpaceApplication)getApplicationContext();
                                    application.setMenberOrderIsRefreshUserInfoOne(2);
                                    application.setMenberOrderIsRefreshUserInfoForth(2);
                                    // The screen closes only when the dialog's confirm button is
                                    // pressed.
                                    MessageDialog.show(OrderEvaluateActivity.this, "提示信息","评价成功", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    });
                                }else{
                                    Toasty.warning(OrderEvaluateActivity.this,"网络不佳").show();
                                }

                            } else {
                                Toasty.warning(OrderEvaluateActivity.this,"网络不佳").show();
                            }

                        }

                        // Network errors fall through to the default callback, so no message is
                        // shown and the submit button stays usable for another try.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });

        }

    }
}
