/*
 * Shows one ordered product for rating and sends the user's review to the server. onCreate binds
 * the views, reads the order item number from the intent extras and starts the product request.
 * That request's success handler fills in the time, title, bean count and image, and stores the
 * first returned item in commentBean. The submit button checks the text and the three star
 * ratings, then passes them to submitComment, which needs that stored item and the logged-in
 * user's info. Both requests sign their parameters and treat result code 1001 as success;
 * confirming a successful review's dialog finishes the activity.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderCommentBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderEvaluateActivity extends NormalActivity {

    @BindView(R.id.tv_trading_time)
    TextView tvTradingTime; //交易时间
    @BindView(R.id.img_product_immediate_evaluation)
    ImageView imgProductImmediateEvaluation; //图片
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_beans_count)
    TextView tvBeansCount; //下单用的豆的换算
    @BindView(R.id.et_evaluation)
    EditText etEvaluation; //评论edittext
    @BindView(R.id.ratingBar_decs)
    RatingBar ratingBarDecs;
    @BindView(R.id.ratingBar_logistics)
    RatingBar ratingBarLogistics;
    @BindView(R.id.ratingBar_service)
    RatingBar ratingBarService;
    @BindView(R.id.btn_submit_comment)
    Button btnSubmitComment;
    /**
     * Order item number taken from the intent extras; it stays empty if the key is absent. It is
     * sent as OrderItemSysNo when loading and as ItemSysNo when submitting.
     */
    String comment_sysno = "";
    String TAG = OrderEvaluateActivity.class.getName();
    /**
     * Set only by a successful product load, to the first element of the returned list.
     * submitComment takes the order date and the product number from it.
     */
    OrderCommentBean commentBean;//评论bean

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // Must follow setContentView: binding searches the decor view and every bound view is
        // required, so binding any earlier throws.
        ButterKnife.bind(this);
        showIvMenu(true, true, "立即评价");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The product is fetched only when this extra is present. Without it the screen keeps
            // its layout text and commentBean stays null.
            if (bundle.containsKey("comment_sysno")) {
                comment_sysno = bundle.getString("comment_sysno", "");
                getProductDataWithSysNo();
            }
        }

        btnSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each rating is a float cast to int, which truncates: 3.5 stars becomes "3", and
                // 0.5 becomes "0", which the checks below reject as no rating.
                String product_score = "" + (int)ratingBarDecs.getRating();
                String delivery_score = "" + (int)ratingBarLogistics.getRating();
                String service_score = "" + (int)ratingBarService.getRating();
                String comment_content = etEvaluation.getText().toString();
                // Checks run in this order: text, product, delivery, service. The first one that
                // fails shows its warning and returns, so one tap shows at most one message.
                if (comment_content.length() <= 0) {
                    Toasty.warning(OrderEvaluateActivity.this, "请输入您的评论").show();
                    return;
                }
                if (product_score.length() > 0) {
                    if (Integer.parseInt(product_score) <= 0) {
                        Toasty.warning(OrderEvaluateActivity.this, "请给商户评分").show();
                        return;
                    }
                } else {
                    Toasty.warning(OrderEvaluateActivity.this, "请给商户评分").show();
                    return;
                }
                if (delivery_score.length() > 0) {
                    if (Integer.parseInt(delivery_score) <= 0) {
                        Toasty.warning(OrderEvaluateActivity.this, "请给商户评分").show();
                        return;
                    }
                } else {
                    Toasty.warning(OrderEvaluateActivity.this, "请给商户评分").show();
                    return;
                }
                if (service_score.length() > 0) {
                    if (Integer.parseInt(service_score) <= 0) {
                        Toasty.warning(OrderEvaluateActivity.this, "请给商户评分").show();
                        return;
                    }
                } else {
                    Toasty.warning(OrderEvaluateActivity.this, "请给商户评分").show();
                    return;
                }
                submitComment(product_score, delivery_score, service_score, comment_content);
            }
        });
    }

    @Override
    public void backFinish() {
        // Back only finishes the activity; any text typed into the review box is not kept.
        finish();
    }

    /**
     * 根据订单的sysno获取商品数据
     */
    public void getProductDataWithSysNo() {
        // Common parameters go in first, then the page name and the item number. sign must be
        // added last because it is computed from the map as built so far, so an entry added after
        // it would not be covered.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("htmlName", "评价页商品信息");
        params.put("OrderItemSysNo", comment_sysno);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest request = (GetRequest) OkGo.get(UrlUtils.API_GET_COMMENT_PRODUCT).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, response.body());
                NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Code 1001 is the only case that fills the views; any other code leaves them as
                // laid out.
                if (apiBean.getResult().getCode() == 1001) {
                    // Content is itself a JSON string whose CommentProductList member holds the
                    // item array. An absent, empty or "[]" value returns early without filling
                    // anything.
                    JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                    String commentProductListStr = jsonObject.getString("CommentProductList");
                    if (StringUtils.isEmpty(commentProductListStr)
                            || commentProductListStr.equals("[]")) {
                        return;
                    }
                    ArrayList<OrderCommentBean> mData = JSON.parseObject(commentProductListStr, new TypeReference<ArrayList<OrderCommentBean>>() {
                    });
                    if (mData.size() > 0) {
                        // Only the first item is shown and stored, even if the list holds several.
                        OrderCommentBean commentBean = mData.get(0);
                        OrderEvaluateActivity.this.commentBean = commentBean;
                        // The order date arrives with a 'T' between date and time; replacing it
                        // puts a space between the two parts.
                        String traddingTime = commentBean.getOrderDate().replace("T", " ");
                        tvTradingTime.setText("成交时间：" + traddingTime);
                        tvProductTitle.setText(commentBean.getProduct_Name());
                        int payType = commentBean.getPayType();
                        // Pay type 1 shows the Point value with one bean label, and type 2 shows
                        // PointGet with another. Any other type leaves the count text unchanged.
                        switch (payType) {
                            case 1:
                                tvBeansCount.setText(commentBean.getPoint() + "转换豆");
                                break;
                            case 2:
                                tvBeansCount.setText(commentBean.getPointGet() + "金豆");
                                break;
                            default:
                                break;
                        }
                        String productSysno = commentBean.getProduct_SysNo() + "";
                        if (!StringUtils.isEmpty(productSysno)) {
                            // The path is built from the product number: for example, product 42
                            // gives goods_pic + "42/AppPic/1.jpg". The same default drawable is
                            // used both while loading and when the load fails.
                            String imgPath = UrlUtils.goods_pic + productSysno + "/AppPic/1.jpg";
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_200_200_shape)
                                    .error(R.mipmap.default_200_200_shape)
                                    .priority(Priority.HIGH)
                                    .fitCenter();
                            Glide.with(OrderEvaluateActivity.this).load(imgPath).apply(options).into(imgProductImmediateEvaluation);
                        }
                    }
                }
            }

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
     * 提交评价
     */
    public void submitComment(String product_score, String delivery_score, String service_score, String comment_content) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        LoginReturnInfoBean infoBean = application.getLoginReturnInfoBean();
        // With no logged-in user info, or before the product request has set commentBean, the
        // submit does nothing and shows no message.
        if (infoBean != null && commentBean != null) {
            String customer_sysno = "" + infoBean.getSysNo();
            String customerId = "" + infoBean.getCustomerID();
            Map<String, String> params = new HashMap<>();
            params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            // Comment_Time, DiscribeScore, Score and the four KeyWord counts are fixed values.
            // Only the three user scores, the text and the ids change from one submit to the next.
            params.put("Comment_Time", "0");
            // Only the first '-' becomes '/'. A date written A-B-C, followed by 'T' and a time,
            // becomes A/B-C followed by a space and the time.
            params.put("CreateDate", commentBean.getOrderDate().replace("T", " ").replaceFirst("-", "/"));
            params.put("CustomerID", customerId);
            params.put("CustomerSysNo", customer_sysno);
            params.put("Describer_Score", product_score);
            params.put("DiscribeScore", "5");
            params.put("ItemSysNo", comment_sysno);
            params.put("KeyWord1Num", "0");
            params.put("KeyWord2Num", "0");
            params.put("KeyWord3Num", "0");
            params.put("KeyWord4Num", "0");
            params.put("ProductSysNo", commentBean.getProduct_SysNo() + "");
            params.put("Score", "5");
            params.put("Service_Score", service_score);
            params.put("Topic_Content", comment_content.trim());
            params.put("Transport_Score", delivery_score);
            // As in the product request, sign is added after every other parameter so it covers
            // them all.
            params.put("sign", SingUtils.getSing(params, getApplicationContext()));
            GetRequest request = (GetRequest) OkGo.get(UrlUtils.API_SUBMIT_EVALUATE_COMMENT).params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    // Success needs both code 1001 and a Result member equal to exactly the string
                    // True. Either failure shows the same poor-network warning and keeps the user
                    // on this screen.
                    if (apiBean.getResult().getCode() == 1001) {
                        Log.e(TAG, "API_SUBMIT_EVALUATE_COMMENT" + apiBean.getContent());
                        JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                        String result = jsonObject.getString("Result");
                        if (result.equals("True")) {
                            final SwapSpaceApplication application = (SwapSpaceApplication) OrderEvaluateActivity.this.getApplicationContext();
                            // Both application refresh flags are set to 2 before the dialog
                            // appears, so they are already set even if the user never taps its
                            // button.
                            application.setMenberOrderIsRefreshUserInfoOne(2);
                            application.setMenberOrderIsRefreshUserInfoForth(2);
                            MessageDialog.show(OrderEvaluateActivity.this, "提示信息", "评价成功", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Tapping the dialog's button finishes the activity;
                                            // until then the user stays on this screen.
                                            finish();
                                        }
                                    });
                        } else {
                            Toasty.warning(OrderEvaluateActivity.this, "网络不佳").show();
                        }
                    } else {
                        Toasty.warning(OrderEvaluateActivity.this, "网络不佳").show();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                }
            });
        }
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class's gotoActivity helper.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }
}
