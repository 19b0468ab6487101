/*
 * Runs the refund request screen for one order, identified by the "orderCode" extra. On create it
 * asks the server for the order's refundable items and reason dictionary, and fills two lists from
 * the answer. Each change in the item selection feeds back through updateData, which shows the
 * amount. The commit button checks the selections, joins them into ';'-separated strings held in
 * fields, and asks for confirmation. It then queries the order's refund count and fee rate, shows
 * a fee warning only if both values come back, and finally posts the refund request. A successful
 * request closes the screen with a result code.
 */
package io.dcloud.H591BDE87.ui.find;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.GridViewAddImgesAdpter;
import io.dcloud.H591BDE87.adapter.mall.OrderMenberNewAdapter;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderListAdapter;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderReasonListAdapter;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderReturnInfoBean;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.OderReturnGoodMoneyInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/*
 * 申请退款
 * */
public class ApplyForRefundActivity extends NormalActivity implements OrderMenberNewAdapter.ButtonInterface, ILoadMoreListener, View.OnClickListener, VirtualOrderListAdapter.IChekPrice {
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.lv_reason)
    MyListView lvReason;
    @BindView(R.id.sr_order)
    NestedScrollView srOrder;
    @BindView(R.id.btn_order_commit)
    Button btnOrderCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Shown by onClick when the tv_type or tv_reason view is clicked.
     */
    OptionsPickerView optionsPickerViewType;
    OptionsPickerView optionsPickerViewReason;
    int returnReasonType = 0;
    int returnType = 0;
    /**
     * Image entries for the grid adapter, each a map with "path" and "url" keys, appended by
     * photoPath.
     */
    private List<Map<String, Object>> datas;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    //订单编号
    private String orderCode = "";
    /**
     * Refund items from getGoodInfo, appended rather than replaced; onClick uses its size to
     * refuse a commit when the order has no codes.
     */
    ArrayList<VirtualOrderReturnInfoBean.RefundItemsBean> refundItemsBeanArrayList = new ArrayList<>();
    /**
     * Reason entries from the same getGoodInfo response, wrapped by virtualOrderReasonListAdapter.
     */
    ArrayList<VirtualOrderReturnInfoBean.DictListBean> dictListBeanArrayList = new ArrayList<>();
    /**
     * Created only when the server returns at least one refund item, so any use must first check
     * refundItemsBeanArrayList as onClick does.
     */
    VirtualOrderListAdapter orderChildNewAdapter = null;
    VirtualOrderReasonListAdapter virtualOrderReasonListAdapter = null;
    OderReturnGoodMoneyInfoBean oderReturnGoodMoneyInfoBean = null;
    // 收到图片路径后加入图片列表
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1431655766) {
                photoPath(msg.obj.toString(), "");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        //界面不被挤压
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_return_good);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // ids.
        ButterKnife.bind(this);
        // If the extras or the key are missing, orderCode stays "" and getGoodInfo is skipped,
        // leaving both lists empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
            }
        }
        //显示返回按钮和标题
        showIvMenu(true, false, "申请退款", true, this);
        datas = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        // The grid accepts at most 7 images.
        gridViewAddImgesAdpter.setMaxImages(7);

        if (!StringUtils.isEmpty(orderCode)) {
            //加载退货信息
            getGoodInfo(orderCode);
        }
        //提交
        btnOrderCommit.setOnClickListener(this);
    }

    /*
     * 获取退货数量信息
     * */
    private void getGoodInfo(String orderCode) {

        // Posts orderCode as a JSON body and also as request params, tagged with the endpoint URL;
        // the response's message field holds a second JSON document with the items and reasons.
        String apiURl = UrlUtils.API_virOrder_getRefudInfo;
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        // The signature is computed while the map holds only orderCode, so "sign" itself is not
        // part of what is signed.
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        String userInfoBeanJson = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfoBeanJson);
        PostRequest postRequest = OkGo.<String>post(apiURl).tag(UrlUtils.API_virOrder_getRefudInfo);
        postRequest.upRequestBody(body).params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart; onError closes it too, so neither
                // outcome leaves it on screen.
                WaitDialog.dismiss();
                NetJavaApi3 getDataInfoBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (getDataInfoBean.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(getDataInfoBean.getMessage())) {
                        VirtualOrderReturnInfoBean virtualOrderReturnInfoBean = JSONObject.parseObject(getDataInfoBean.getMessage(), new TypeReference<VirtualOrderReturnInfoBean>() {
                        });
                        if (virtualOrderReturnInfoBean != null) {
                            List<VirtualOrderReturnInfoBean.RefundItemsBean> refundItemsBeanList = virtualOrderReturnInfoBean.getRefundItems();
                            if (refundItemsBeanList != null && refundItemsBeanList.size() > 0) {
                                // The adapter below wraps this same field list, so the selection
                                // it reports is drawn from these items.
                                refundItemsBeanArrayList.addAll(refundItemsBeanList);
                                if (refundItemsBeanArrayList != null && refundItemsBeanArrayList.size() > 0) {
                                    // The activity is passed both as context and as the
                                    // price-check listener this class implements for the adapter.
                                    orderChildNewAdapter = new VirtualOrderListAdapter(ApplyForRefundActivity.this, refundItemsBeanArrayList, ApplyForRefundActivity.this);
                                    lvGoods.setAdapter(orderChildNewAdapter);
                                }
                            }

                            List<VirtualOrderReturnInfoBean.DictListBean> dictListBeanList = virtualOrderReturnInfoBean.getDictList();
                            if (dictListBeanList != null && dictListBeanList.size() > 0) {
                                dictListBeanArrayList.addAll(dictListBeanList);
                                if (dictListBeanArrayList != null && dictListBeanArrayList.size() > 0) {
                                    virtualOrderReasonListAdapter = new VirtualOrderReasonListAdapter(ApplyForRefundActivity.this, dictListBeanArrayList);
                                    lvReason.setAdapter(virtualOrderReasonListAdapter);
                                }
                            }
                        }
                    } else {
                        // Status OK with an empty message still leaves the screen open but with
                        // empty lists.
                        MessageDialog.show(ApplyForRefundActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    //失败给提示
                    MessageDialog.show(ApplyForRefundActivity.this, "", "\n" + getDataInfoBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ApplyForRefundActivity.this, "请求中");
            }

        });
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Handles only the picture-chooser result, and only when the result is RESULT_OK. It reads the
     * compressed path of the first selected media and warns when that path is empty; a non-empty
     * path is not added to the grid here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String newCompressPath = selectList.get(0).getCompressPath();
                        if (StringUtils.isEmpty(newCompressPath)) {
                            Toasty.warning(this, "图片路径为空了").show();
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Appends one image entry and calls notifyDataSetChanged so the grid redraws with the new
     * count.
     */
    public void photoPath(String path, String url) {
        Map<String, Object> map = new HashMap();
        map.put("path", path);
        map.put("url", url);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onButtonOnClick(int position, String editText, int code, String note, String remark) {

    }

    /**
     * Set from the displayed amount on each commit tap.
     */
    double orderAmount = 0.00;
    String returnRemark = "";
    /**
     * Both builders are filled in onClick and read later inside getRefundNumber's callbacks, so
     * they carry the selection of the most recent commit tap across the two network calls.
     */
    StringBuilder stringBuildervirCodes = new StringBuilder();
    StringBuilder stringBuildervirReasons = new StringBuilder();

    /**
     * The commit button runs three guards in order (no items at all, no item selected, no reason
     * selected), each returning after a warning toast. Only after all three pass does it build the
     * joined strings and ask for confirmation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_commit: {
                // This check also protects the next line, because orderChildNewAdapter exists only
                // when items were loaded.
                if (refundItemsBeanArrayList.size() == 0) {
                    // 没有券码,无法退款
                    Toasty.warning(ApplyForRefundActivity.this, "没有券码，无法申请退款!").show();
                    return;
                }
                List<VirtualOrderReturnInfoBean.RefundItemsBean> listVirCodes = orderChildNewAdapter.getSelectData();
                if (listVirCodes.size() == 0) {
                    // 未选择券码
                    Toasty.warning(ApplyForRefundActivity.this, "请选择券码!").show();
                    return;
                }
                // This adapter exists only if the server returned reasons; without it the
                // selection counts as empty.
                List<VirtualOrderReturnInfoBean.DictListBean> listReasons = virtualOrderReasonListAdapter == null ? new ArrayList<>() : virtualOrderReasonListAdapter.getSelectData();
                if (listReasons.size() == 0) {
                    // 未选择退换原因
                    Toasty.warning(ApplyForRefundActivity.this, "请选择退换原因!").show();
                    return;
                }

                // Clearing both builders stops a second tap from appending onto the codes and
                // reasons of the previous one.
                stringBuildervirCodes.setLength(0);
                stringBuildervirReasons.setLength(0);
                // Joins the selected codes with ';' before every item but the first, e.g. codes A,
                // B and C give "A;B;C".
                if (listVirCodes != null && listVirCodes.size() > 0) {
                    for (int i = 0; i < listVirCodes.size(); i++) {
                        VirtualOrderReturnInfoBean.RefundItemsBean refundItemsBean = listVirCodes.get(i);
                        if (refundItemsBean != null) {
                            String virCode = refundItemsBean.getVirCode() + "";
                            if (!StringUtils.isEmpty(virCode)) {
                                if (i == 0) {
                                    stringBuildervirCodes.append(virCode);
                                } else {
                                    stringBuildervirCodes.append(";" + virCode);
                                }
                            }
                        }
                    }
                }
                // Joins the selected reasons' values the same way, e.g. values 1 and 3 give "1;3".
                if (listReasons != null && listReasons.size() > 0) {
                    for (int i = 0; i < listReasons.size(); i++) {
                        VirtualOrderReturnInfoBean.DictListBean dictListBean = listReasons.get(i);
                        if (dictListBean != null) {
                            String reason = dictListBean.getValue() + "";
                            if (!StringUtils.isEmpty(reason)) {
                                if (i == 0) {
                                    stringBuildervirReasons.append(reason);
                                } else {
                                    stringBuildervirReasons.append(";" + reason);
                                }
                            }
                        }
                    }
                }
                // The label holds text like "¥12.5"; stripping the currency sign leaves "12.5",
                // which is parsed to 12.5.
                String amountTxt = tvAmount.getText().toString().trim();
                if (!StringUtils.isEmpty(amountTxt)) {
                    orderAmount = Double.parseDouble(amountTxt.replace("¥", ""));
                }
                // Only the confirm button goes on to getRefundNumber; cancel leaves the screen
                // unchanged and the builders filled.
                SelectDialog.show(ApplyForRefundActivity.this, "", "\n是否需要申请退款?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //获取该订单计次退订单
                                getRefundNumber(orderCode);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                );
            }
            break;
            case R.id.tv_type://退货类型
                optionsPickerViewType.show();
                break;
            case R.id.tv_reason://退货原因
                optionsPickerViewReason.show();
                break;
        }
    }

    /*
     * 退货申请
     * */
    private void returnedGoodsCommit(String orderCode, String virCodes, String reasonCodes, String reasonRemark) {
        // Sends the order code, the joined codes, the joined reasons and the remark as JSON,
        // signed over those four keys. On status OK it confirms success, sets result 10044 and
        // closes; on any other status it shows the server's message and stays open.
        String apiURl = UrlUtils.API_virOrder_refundOrder;

        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("virCodes", virCodes);
        params.put("reasonCodes", reasonCodes);
        // The reasonRemark key is always sent, holding "" when the remark is blank.
        if (!StringUtils.isEmpty(reasonRemark)) {
            params.put("reasonRemark", reasonRemark);
        } else {
            params.put("reasonRemark", "");
        }
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        String userInfoBeanJson = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfoBeanJson);
        PostRequest postRequest = OkGo.<String>post(apiURl);
        postRequest.upRequestBody(body).params(params).tag(UrlUtils.API_virOrder_refundOrder).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 getDataInfoBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (getDataInfoBean.getStatus().equals("OK")) {
                    MessageDialog.show(ApplyForRefundActivity.this, "", "\n退款申请成功", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //退款申请成功
                            setResult(10044);
                            finish();
                        }
                    });
                } else {
                    //失败给提示
                    MessageDialog.show(ApplyForRefundActivity.this, "", "\n" + getDataInfoBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                SelectDialog.show(ApplyForRefundActivity.this, "", "\n网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }
                );
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ApplyForRefundActivity.this, "加载中");
            }

        });
    }

    /*
     * 获取该订单计次退订单
     *  getReundNum
     * */
    private void getRefundNumber(String orderCode) {
        // Asks the server for the order's refund count and fee rate before submitting. A fee
        // dialog is shown only when the status is OK, the message parses to a JSON object and it
        // contains both "refundRate" and "refundNum"; every other OK or non-OK answer submits
        // straight away. A network error shows a dialog and submits nothing.
        String apiURl = UrlUtils.API_virOrder_getReundNum;

        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("sign", ApiSign.getSign(params, "YOUR_SIGN_KEY"));
        String userInfoBeanJson = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfoBeanJson);
        PostRequest postRequest = OkGo.<String>post(apiURl);
        postRequest.upRequestBody(body).params(params).tag(UrlUtils.API_virOrder_getReundNum).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 getDataInfoBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                double refundRate = 0.0;
                int refundNum = 0;
                if (getDataInfoBean.getStatus().equals("OK")) {
                    JSONObject jsonObject = JSONObject.parseObject(getDataInfoBean.getMessage());
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("refundRate") && jsonObject.containsKey("refundNum")) {
                            refundRate = jsonObject.getDoubleValue("refundRate");
                            refundNum = jsonObject.getIntValue("refundNum");

                            // For example, refundNum 3 and refundRate 5.0 put the count 3 and the
                            // rate 5.0% into the message; only "继续" submits.
                            SelectDialog.show(ApplyForRefundActivity.this, "", "\n您已频繁取消该订单" + refundNum + "次，接下来要收取" + refundRate + "%的手续费，是否继续?", "继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //可以提交
                                    returnedGoodsCommit(orderCode, stringBuildervirCodes.toString(), stringBuildervirReasons.toString(), etRemark.getText().toString().trim());
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        } else {
                            returnedGoodsCommit(orderCode, stringBuildervirCodes.toString(), stringBuildervirReasons.toString(), etRemark.getText().toString().trim());
                        }
                    } else {
                        returnedGoodsCommit(orderCode, stringBuildervirCodes.toString(), stringBuildervirReasons.toString(), etRemark.getText().toString().trim());
                    }
                } else {
                    //可以提交
                    returnedGoodsCommit(orderCode, stringBuildervirCodes.toString(), stringBuildervirReasons.toString(), etRemark.getText().toString().trim());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                SelectDialog.show(ApplyForRefundActivity.this, "", "\n网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }
                );
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ApplyForRefundActivity.this, "加载中");
            }

        });
    }

    /**
     * Shows the number of selected items times the first selected item's price, cut to two
     * decimals with ROUND_DOWN. For example, 3 items at 9.999 give 29.997, which becomes 29.99 and
     * shows "¥29.99". doubleValue drops trailing zeros, so 3 items at 10 show "¥30.0", and an
     * empty selection shows "¥0".
     */
    @Override
    public void updateData() {
        List<VirtualOrderReturnInfoBean.RefundItemsBean> refundItemsBeanList = orderChildNewAdapter.getSelectData();
        if (refundItemsBeanList.size() > 0) {
            int count = refundItemsBeanList.size();
            BigDecimal countBigDecimal = new BigDecimal("" + count);
            BigDecimal price = new BigDecimal("" + refundItemsBeanList.get(0).getProductPrice());
            BigDecimal totalPriceDecimal = countBigDecimal.multiply(price).setScale(2, BigDecimal.ROUND_DOWN);
            tvAmount.setText("¥" + totalPriceDecimal.doubleValue());
        } else {
            tvAmount.setText("¥" + 0);
        }
    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class's gotoActivity helper.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void loadMoreData() {

    }

}
