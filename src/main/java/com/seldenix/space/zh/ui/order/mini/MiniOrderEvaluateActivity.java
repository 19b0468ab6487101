/*
 * Screen where a user rates and comments on one ordered item. onCreate reads the "comment_sysno"
 * extra and, if it is present, getProductDataWithSysNo requests the item's details; its success
 * callback keeps the first returned OrderCommentBean in commentBean and fills in the trading time,
 * title, bean amount and picture. The submit button checks the text and the three ratings, then
 * calls submitComment, which builds its request from the logged-in merchant bean and from
 * commentBean. submitComment sends nothing until the product data has loaded. On success it sets
 * two refresh flags on the application and shows a dialog that closes the screen.
 */
package com.seldenix.space.zh.ui.order.mini;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.OrderCommentBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.OrderEvaluateActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MiniOrderEvaluateActivity extends NormalActivity {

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
    @BindView(R.id.ratingBar_decs)
    RatingBar ratingBarDecs;
    @BindView(R.id.ratingBar_logistics)
    RatingBar ratingBarLogistics;
    @BindView(R.id.ratingBar_service)
    RatingBar ratingBarService;
    @BindView(R.id.btn_submit_comment)
    Button btnSubmitComment;
    /**
     * Order item number taken from the launching intent. It stays "" if the extra is missing, and
     * then no product request is made.
     */
    String comment_sysno = "";
    String TAG = OrderEvaluateActivity.class.getName();

    /**
     * Set only by the product request's success callback; while it is null, submitComment does
     * nothing.
     */
    OrderCommentBean commentBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the bound fields are null until then.
        ButterKnife.bind(this);
        showIvMenu(true, true, "立即评价");
        this.setIvLeftMenuIcon();
        setStateBarVisible();

        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);

        // The right icon leaves this screen for MainActivity with "appointPostion" 0 and finishes
        // this activity, so it is not kept on the back stack.
        getibRight().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("appointPostion",0);
            gotoActivity(MiniOrderEvaluateActivity.this,MainActivity.class,bundle);
            finish();
        });

        Bundle extras = getIntent().getExtras();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(MiniOrderEvaluateActivity.this, R.color.merchant_main_color);
        btnSubmitComment.setBackgroundColor(getResources().getColor(R.color.merchant_main_color));
        // With no extras or no "comment_sysno" key, nothing is loaded, commentBean stays null and
        // the submit button later does nothing.
        if (extras != null) {
            if (extras.containsKey("comment_sysno")) {
                comment_sysno = extras.getString("comment_sysno", "");
                getProductDataWithSysNo();
            }
        }


        btnSubmitComment.setOnClickListener(v -> {
            // getRating returns a float and the cast truncates it, so 3.5 stars becomes "3" and
            // half a star becomes "0", which fails the check below.
            String decsScore = "" + (int) ratingBarDecs.getRating();
            String logisticsScore = "" + (int) ratingBarLogistics.getRating();
            String serviceScore = "" + (int) ratingBarService.getRating();
            String content = etEvaluation.getText().toString();
            // The raw text is checked, so input that is only spaces passes here; it is trimmed
            // only when it is sent.
            if (content.length() <= 0) {
                Toasty.warning(this, "请输入您的评论").show();
            } else {
                // All three ratings must be at least 1; whichever one is zero, the user sees the
                // same warning.
                if (decsScore.length() > 0 && Integer.parseInt(decsScore) > 0) {
                    if (logisticsScore.length() > 0 && Integer.parseInt(logisticsScore) > 0) {
                        if (serviceScore.length() > 0 && Integer.parseInt(serviceScore) > 0) {
                            submitComment(decsScore, logisticsScore, serviceScore, content);
                        } else {
                            Toasty.warning(this, "请给商户评分").show();
                        }
                    } else {
                        Toasty.warning(this, "请给商户评分").show();
                    }

                } else {
                    Toasty.warning(this, "请给商户评分").show();
                }
            }


        });

    }

    /**
     * rightMenu, btnSave and btnCancle are hooks from the base activity that this screen leaves
     * empty.
     */
    @Override
    public void rightMenu() {


    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /*获取商户商品信息*/
    public void getProductDataWithSysNo() {

        // Common parameters are stamped with the current time. The sign is added last so it is
        // computed over every other entry; any parameter put in after it would not be covered.
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterMap.put("htmlName", "评价页商品信息");
        parameterMap.put("OrderItemSysNo", comment_sysno);
        parameterMap.put("sign", SingUtils.getSing(parameterMap, getApplicationContext()));


        OkGo.<String>get(UrlUtils.API_GET_COMMENT_PRODUCT)
                .params(parameterMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, response.body());
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 is handled; any other code, and any error, leaves
                        // the screen blank with no message.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String commentListJson = jsonObject.getString("CommentProductList");

                            // An empty list, sent as "" or "[]", is skipped before parsing.
                            if (!StringUtils.isEmpty(commentListJson) && !commentListJson.equals("[]")) {
                                ArrayList<OrderCommentBean> commentBeans = JSON.parseObject(commentListJson, new TypeReference<ArrayList<OrderCommentBean>>() {
                                });

                                if (commentBeans.size() > 0) {
                                    // Only the first entry is shown and kept for submitComment.
                                    commentBean = commentBeans.get(0);
                                    // The date's "T" separator becomes a space, so a value like
                                    // "YYYY-MM-DDThh:mm" displays as "YYYY-MM-DD hh:mm".
                                    String tradingTime = commentBean.getOrderDate().replace("T", " ");
                                    tvTradingTime.setText("成交时间：" + tradingTime);
                                    tvProductTitle.setText(commentBean.getProduct_Name());
                                    // Pay type 1 shows getPoint with one bean label and type 2
                                    // shows getPointGet with another; any other type leaves the
                                    // text unchanged.
                                    switch (commentBean.getPayType()) {
                                        case 1:
                                            tvBeansCount.setText(commentBean.getPoint() + "转换豆");
                                            break;
                                        case 2:
                                            tvBeansCount.setText(commentBean.getPointGet() + "金豆");
                                            break;
                                    }

                                    String productSysNo = "" + commentBean.getProduct_SysNo();
                                    if (!StringUtils.isEmpty(productSysNo)) {
                                        // The picture path is built from the product number and
                                        // always points at that product's first app picture.
                                        String productUrl = "http://test.img.example/UploadFiles/Product/" + productSysNo + "/AppPic/1.jpg";
                                        // The default image shows while loading and also if the
                                        // load fails; fitCenter keeps the whole picture visible.
                                        RequestOptions options = new RequestOptions()
                                                .placeholder(R.mipmap.default_200_300)
                                                .error(R.mipmap.default_200_300)
                                                .priority(Priority.HIGH)
                                                .fitCenter();

                                        Glide.with(MiniOrderEvaluateActivity.this)
                                                .load(productUrl)
                                                .apply(options)
                                                .into(imgProductImmediateEvaluation);


                                    }


                                }
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Falls through to the base callback only; nothing on screen changes here.
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Called only from the submit button after validation, with each score already a string from
     * "1" upward.
     */
    public void submitComment(String decsScore, String logisticsScore, String serviceScore, String content) {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        // The merchant login data held by the application supplies the customer number and ID
        // below.
        LoginReturnMerchantBean loginReturnMerchantBean = swapSpaceApplication.getLoginReturnMerchantBean();
        // the product data must have been loaded before a comment can be sent
        if (loginReturnMerchantBean != null && commentBean != null) {
            String customerSysNo = "" + loginReturnMerchantBean.getSysno();
            String customerId = "" + loginReturnMerchantBean.getSuserID();

            Map<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            parameterMap.put("Comment_Time", "0");
            // The date goes through two steps: "T" becomes a space, then only the first "-"
            // becomes "/". So "YYYY-MM-DDThh:mm" is sent as "YYYY/MM-DD hh:mm".
            String createDate = commentBean.getOrderDate().replace("T", " ");
            parameterMap.put("CreateDate", createDate.replaceFirst("-", "/"));
            parameterMap.put("CustomerID", customerId);
            parameterMap.put("CustomerSysNo", customerSysNo);
            // The user's three ratings go in Describer_Score, Service_Score and Transport_Score.
            // DiscribeScore and Score are always sent as "5", whatever the user chose.
            parameterMap.put("Describer_Score", decsScore);
            parameterMap.put("DiscribeScore", "5");
            parameterMap.put("ItemSysNo", comment_sysno);
            parameterMap.put("KeyWord1Num", "0");
            parameterMap.put("KeyWord2Num", "0");
            parameterMap.put("KeyWord3Num", "0");
            parameterMap.put("KeyWord4Num", "0");
            parameterMap.put("ProductSysNo", "" + commentBean.getProduct_SysNo());
            parameterMap.put("Score", "5");
            parameterMap.put("Service_Score", serviceScore);
            parameterMap.put("Topic_Content", content.trim());
            parameterMap.put("Transport_Score", logisticsScore);
            // As in the product request, the sign is computed last over all the entries above.
            parameterMap.put("sign", SingUtils.getSing(parameterMap, getApplicationContext()));

            OkGo.<String>get(UrlUtils.API_SUBMIT_EVALUATE_COMMENT)
                    .params(parameterMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            // Success needs both code 1001 and a "Result" field equal to "True"
                            // exactly, case-sensitive; any other result shows the same network
                            // warning.
                            if (netWorkApiBean.getResult().getCode() == 1001) {
                                Log.e(TAG, "API_SUBMIT_EVALUATE_COMMENT" + netWorkApiBean.getContent());
                                JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                                String result = jsonObject.getString("Result");
                                if (result.equals("True")) {
                                    // Both refresh flags are set to 2 on the shared application
                                    // object before the dialog appears.
                                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoOne(2);
                                    swapSpaceApplication.setMenberOrderIsRefreshUserInfoForth(2);
                                    MessageDialog.show(MiniOrderEvaluateActivity.this,
                                            "提示信息", "评价成功", "确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The screen closes only after the user confirms the
                                                    // dialog.
                                                    finish();
                                                }
                                            });

                                } else {
                                    Toasty.warning(MiniOrderEvaluateActivity.this, "网络不佳").show();
                                }
                            } else {
                                Toasty.warning(MiniOrderEvaluateActivity.this, "网络不佳").show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request leaves the screen open with the user's input
                            // unchanged, so the comment can be sent again.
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
