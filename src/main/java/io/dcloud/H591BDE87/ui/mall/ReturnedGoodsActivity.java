/*
 * Runs a screen where the user either opens a return or exchange request for one order or edits an
 * existing one, chosen by the updateType extra. onCreate reads orderId and updateType, then starts
 * four network loads: the reason list and the type list, each of which builds a picker when it
 * arrives, and then either the returnable goods (new request) or the saved request (edit). A
 * picked image goes through onActivityResult and upPicData and is uploaded as base64; the returned
 * link is stored with the local path in datas, the list the image grid shows. A quantity change
 * reported by the goods adapter through reCount asks the server for new refund amounts. The commit
 * button checks the selections, reads the amounts back from the text views, joins the image links,
 * asks for confirmation and posts to the create or the edit endpoint; on success it sets result
 * code 10044 and finishes.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.GridViewAddImgesAdpter;
import io.dcloud.H591BDE87.adapter.mall.OrderChildLogistics2Adapter;
import io.dcloud.H591BDE87.adapter.mall.OrderChildLogisticsUpdateAdapter;
import io.dcloud.H591BDE87.adapter.mall.OrderMenberNewAdapter;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.OderReturnGoodMoneyInfoBean;
import io.dcloud.H591BDE87.bean.mall.OrderChildLogisticsBean;
import io.dcloud.H591BDE87.bean.mall.ReasonInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The listener interfaces let the goods adapters and the base activity call back into this screen;
 * onClick handles taps and reCount handles quantity changes.
 */
public class ReturnedGoodsActivity extends NormalActivity implements OrderMenberNewAdapter.ButtonInterface, ILoadMoreListener,
        View.OnClickListener, OrderChildLogistics2Adapter.IButtonClick {

    /**
     * These fields are filled by ButterKnife.bind in onCreate after setContentView, so they are
     * null until that call has run.
     */
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.sr_order)
    NestedScrollView srOrder;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.gw)
    GridViewForScrollView gw;
    @BindView(R.id.et_shuoming)
    EditText etShuoming;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.tv_can_bean)
    TextView tvCanBean;
    @BindView(R.id.tv_amount_bean)
    TextView tvAmountBean;
    @BindView(R.id.tv_can_use_envelope)
    TextView tvCanUseEnvelope;
    @BindView(R.id.tv_amount_envelope)
    TextView tvAmountEnvelope;
    @BindView(R.id.btn_order_commit)
    Button btnOrderCommit;

    /**
     * Built only when the reason list request succeeds; it stays null otherwise, which is why
     * onClick checks it before showing.
     */
    OptionsPickerView optionsPickerViewReason;
    /**
     * Built by getTypeInfo on success, so it has the same null-until-loaded rule as the reason
     * picker.
     */
    OptionsPickerView optionsPickerViewType;
    /**
     * Holds the reason and type ids as parsed from the server value strings; 0 means nothing is
     * chosen, and commit stops on 0. They are set by a picker selection or restored from the saved
     * request in edit mode.
     */
    int returnReasonType = 0;
    int returnType = 0;
    /**
     * Backing list shared by reference with the grid adapter; each entry is a map with "path"
     * (local file or remote link) and "url" (server link sent at commit), so any change here needs
     * notifyDataSetChanged to show.
     */
    private List<Map<String, Object>> datas;
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * Starts as the extra from the intent and is overwritten at commit with the order id of the
     * first loaded bean; getRefundCost sends whatever value it holds at that moment.
     */
    private String orderId = "";
    // 申请退换货：1    修改退换货：2
    int updateType = 0;
    int imgType = 0;
    /**
     * Adapter for the new-request goods list; it gets this activity as its IButtonClick so that
     * quantity changes reach reCount.
     */
    OrderChildLogistics2Adapter orderChildNewAdapter = null;
    /**
     * Goods for a new request, filled by getGoodInfo; carNum on each bean is the quantity the user
     * wants to return and is changed by reCount.
     */
    ArrayList<OrderChildLogisticsBean> orderChildLogisticsBeanArrayList = new ArrayList<>();
    OderReturnGoodMoneyInfoBean oderReturnGoodMoneyInfoBean = null;
    /**
     * Saved request data for edit mode; getOrderUpdateInfo appends the parsed bean, and commit
     * reads the order id and product ids from it.
     */
    ArrayList<OderReturnGoodMoneyInfoBean> oderReturnGoodMoneyInfoBeanArrayList = new ArrayList<>();

    /**
     * Handles only the message whose what matches the constant below, adding obj's text as a local
     * image path with an empty link; the no-argument Handler binds to the main thread's looper
     * because the field is set up on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0xaaaaaaaa) {
                // An empty link means this image adds nothing to the joined image URLs at commit,
                // because commit skips entries whose url is empty.
                photoPath(msg.obj.toString(), "");
            }
        }
    };
    // 订单退款总金额
    double orderAmount = 0;
    // 订单退回贝贝
    double orderBeanAmount = 0;
    // 订单退回现金
    double orderReturnAmount = 0;
    // 退货说明
    String returnRemark = "";
    // 退货商品个数
    private int amountReturn = 0;
    // 退货商品ID，逗号分隔
    StringBuilder stringBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, set before super.onCreate so it is already in place while
        // the base class's onCreate runs.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_goods);
        // Must follow setContentView, since ButterKnife looks up the views in the layout that has
        // just been set.
        ButterKnife.bind(this);

        // Extras can be null when the screen is started without any; orderId then stays empty and
        // neither detail load runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId");
            }
        }

        if (bundle != null) {
            if (bundle.containsKey("updateType")) {
                // updateType  ：         1  申请退换货
                // updateType  ：         2  修改退换货
                updateType = bundle.getInt("updateType");
            }
        }

        // Only the values 1 and 2 show the title menu; any other value leaves it as the base class
        // set it.
        if (updateType == 1) {
            showIvMenu(true, false,
                    "申请退换货", true, this);
        } else if (updateType == 2) {
            showIvMenu(true, false,
                    "修改退换货", true, this);
        }

        // The list is created before the adapter because the adapter is given this same instance
        // and reads from it.
        datas = new ArrayList<>();
        imgType = 1;
        // imgType is set here as part of the image grid setup.
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas, this);
        // 最多可添加图片数
        gridViewAddImgesAdpter.setMaxImages(7);

        gw.setAdapter(gridViewAddImgesAdpter);
        // A tap on any cell opens the picker for a single image; the picker returns through
        // onActivityResult with request code 188, and only the first selected item is used there.
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The compressed path is what onActivityResult reads, and the request code passed
                // to forResult must match the 188 checked there, or the result is ignored.
                PictureSelector.create(ReturnedGoodsActivity.this)
                        // 相册 媒体类型：只选图片
                        .openGallery(PictureMimeType.ofImage())
                        // 图片加载引擎
                        .imageEngine(GlideEngine.createGlideEngine())
                        // 主题
                        .theme(R.style.picture_default_style)
                        // 是否开启微信图片选择风格
                        .isWeChatStyle(false)
                        // 是否使用自定拍照
                        .isUseCustomCamera(false)
                        // 图片和视频是否可以同选
                        .isWithVideoImage(true)
                        // 最大选择数量
                        .maxSelectNum(1)
                        // 最小选择数量
                        .minSelectNum(1)
                        // 每行显示个数
                        .imageSpanCount(4)
                        // 未选择时是否也在onActivityResult返回
                        .isReturnEmpty(true)
                        // 屏幕方向
                        .setRequestedOrientation(-1)
                        // 是否显示原图
                        .isOriginalImageControl(false)
                        // 单选
                        .selectionMode(1)
                        // 是否可预览图片
                        .previewImage(true)
                        // 是否显示拍照按钮
                        .isCamera(true)
                        // 是否开启缩放动画
                        .isZoomAnim(true)
                        // 是否裁剪
                        .enableCrop(false)
                        // 是否压缩
                        .compress(true)
                        // 同步true或异步false 压缩
                        .synOrAsy(true)
                        // 裁剪比例
                        .withAspectRatio(16, 9)
                        // 裁剪框是否可拖拽
                        .freeStyleCropEnabled(false)
                        // 是否显示裁剪矩形边框
                        .showCropFrame(false)
                        // 是否显示裁剪网格
                        .showCropGrid(false)
                        // 是否开启点击声音
                        .openClickSound(true)
                        // 裁剪输出质量
                        .cutOutQuality(90)
                        // 小于100kb的图片不压缩
                        .minimumCompressSize(100)
                        // 结果回调 onActivityResult code
                        .forResult(188);
            }
        });
        // 获取退货理由
        getResonInfo();
        // 获取退货类型
        getTypeInfo();
        /// 初始化监听
        initListener();
        // Long.parseLong throws NumberFormatException for a non-numeric orderId. The reason and
        // type loads started above run at the same time as this detail load, in no set order.
        if (updateType == 1) {
            // 获取退货物品信息
            if (!StringUtils.isEmpty(orderId)) {
                getGoodInfo(Long.parseLong(orderId));
            }
        } else {
            if (!StringUtils.isEmpty(orderId)) {
                getOrderUpdateInfo(Long.parseLong(orderId));
            }
        }

    }

    /**
     * Base class callback that goes to MainActivity through the shared gotoActivity helper.
     */
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * 获取退货物品信息
     */
    private void getGoodInfo(long detailId) {
        // The signature is worked out over this map before "sign" is added, so the signed fields
        // are just orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", detailId);
        // 获取签名
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = null;
        // The body is the JSON text, and the same map is also attached through paramsObject.
        request = OkGo.<String>post(UrlUtils.API_returnedGoodsApply).tag(UrlUtils.API_returnedGoodsApply)
                .upRequestBody(requestBody)    //方式一
                .paramsObject(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // A status other than "OK" shows the server message and closes the screen when the
                // user confirms, since there is nothing to return without goods.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        OrderChildLogisticsBean orderChildLogisticsBean = JSONObject.parseObject(netJavaApi3.getMessage(),
                                new TypeReference<OrderChildLogisticsBean>() {
                                });
                        if (orderChildLogisticsBean != null) {
                            // The return quantity starts at the full amount, so with no change in
                            // the adapter the whole quantity is sent at commit.
                            orderChildLogisticsBean.setCarNum(orderChildLogisticsBean.getAmount());
                            orderChildLogisticsBeanArrayList.add(orderChildLogisticsBean);
                            // 订单退款总金额
                            double amount = orderChildLogisticsBean.getRefundAmount();
                            // The ¥ prefix is stripped again at commit before parsing; the bean
                            // amount is shown without a prefix.
                            tvAmount.setText("¥" + MoneyUtils.formatDouble(amount));
                            // 订单退回贝贝
                            double amountBean = orderChildLogisticsBean.getReturnBeanAmount();
                            tvAmountBean.setText(MoneyUtils.formatDouble(amountBean));
                            // 订单退回现金
                            double amountRed = orderChildLogisticsBean.getReturnAmount();
                            tvAmountEnvelope.setText("¥" + MoneyUtils.formatDouble(amountRed));
                        }
                        // The adapter is built even when the parsed bean is null, in which case
                        // the list shows whatever the list held before.
                        orderChildNewAdapter = new OrderChildLogistics2Adapter(ReturnedGoodsActivity.this,
                                orderChildLogisticsBeanArrayList, ReturnedGoodsActivity.this);
                        lvGoods.setAdapter(orderChildNewAdapter);
                    } else {
                        MessageDialog.show(ReturnedGoodsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage(), "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only clears the wait dialog; the goods list stays empty and
                // commit then warns that there are no goods.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReturnedGoodsActivity.this, "请求中");
            }
        });
    }

    /**
     * Edit-mode load: a GET with orderId as a parameter returns one saved request, from which the
     * reason and type ids and names, refund amount, remark and image links are restored into the
     * views and fields.
     */
    private void getOrderUpdateInfo(long orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        GetRequest request = null;
        request = OkGo.<String>get(UrlUtils.API_getReturnedDetail).
                paramsObject(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                            oderReturnGoodMoneyInfoBean = JSONObject.parseObject(netJavaApi3.getMessage(),
                                    new TypeReference<OderReturnGoodMoneyInfoBean>() {
                                    });
                            if (oderReturnGoodMoneyInfoBean != null) {
                                oderReturnGoodMoneyInfoBeanArrayList.add(oderReturnGoodMoneyInfoBean);
                                // Restoring the ids lets commit pass its zero checks without the
                                // user picking again.
                                returnReasonType = oderReturnGoodMoneyInfoBean.getReturnReasonType();
                                returnType = oderReturnGoodMoneyInfoBean.getReturnType();

                                String returnTypeName = oderReturnGoodMoneyInfoBean.getReturnTypeName();
                                // With no name the view is cleared and shows the hint, while the
                                // restored id may still be nonzero.
                                if (!StringUtils.isEmpty(returnTypeName)) {
                                    tvType.setText(returnTypeName);
                                } else {
                                    tvType.setText("");
                                    tvType.setHint("请选择");
                                }
                                String returnReasonTypeName = oderReturnGoodMoneyInfoBean.getReturnReasonTypeName();
                                if (!StringUtils.isEmpty(returnReasonTypeName)) {
                                    tvReason.setText(returnReasonTypeName);
                                } else {
                                    tvReason.setText("");
                                    tvReason.setHint("请选择");
                                }

                                // 订单退款总金额
                                double amount = oderReturnGoodMoneyInfoBean.getRefundAmount();
                                tvAmount.setText("¥" + MoneyUtils.formatDouble(amount));
                                // This local variable hides the field of the same name; the field
                                // is set from the edit text only at commit.
                                String returnRemark = oderReturnGoodMoneyInfoBean.getReturnRemark();
                                if(!StringUtils.isEmpty(returnRemark)){
                                    etShuoming.setText(returnRemark);
                                }else{
                                    etShuoming.setText("");
                                    etShuoming.setHint("选填");
                                }

                                List<String> imgArrayList = new ArrayList<>();
                                String returnImageUrl = oderReturnGoodMoneyInfoBean.getReturnImageUrl();
                                // The link string is comma-separated; for example "a.jpg,b.jpg"
                                // adds two entries, and a single link with no comma takes the else
                                // branch as one entry.
                                if(!StringUtils.isEmpty(returnImageUrl)){
                                    if(returnImageUrl.contains(",")){
                                        String[] imgArry = returnImageUrl.split(",");
                                        if(imgArry != null && imgArry.length > 0){
                                            for(int i = 0; i < imgArry.length; i++){
                                                Map<String, Object> ppt = new HashMap<>();
                                                // The link is used as both path and url, so the grid
                                                // can show it and commit sends it again unchanged.
                                                ppt.put("path", imgArry[i]);
                                                ppt.put("url", imgArry[i]);
                                                datas.add(ppt);
                                            }
                                        }
                                    }else{
                                        Map<String, Object> ppt = new HashMap<>();
                                        ppt.put("path", returnImageUrl);
                                        ppt.put("url", returnImageUrl);
                                        datas.add(ppt);
                                    }
                                    // Only needed when links were added; with no links datas is
                                    // left as it was.
                                    gridViewAddImgesAdpter.notifyDataSetChanged();
                                }
                            }
                            OrderChildLogisticsUpdateAdapter orderChildNewAdapter = new OrderChildLogisticsUpdateAdapter(ReturnedGoodsActivity.this,
                                    oderReturnGoodMoneyInfoBeanArrayList);
                            lvGoods.setAdapter(orderChildNewAdapter);
                        } else {
                            MessageDialog.show(ReturnedGoodsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                        }
                        OrderChildLogisticsUpdateAdapter orderChildNewAdapter = new OrderChildLogisticsUpdateAdapter(ReturnedGoodsActivity.this,
                                oderReturnGoodMoneyInfoBeanArrayList);
                        lvGoods.setAdapter(orderChildNewAdapter);
                    } else {
                        MessageDialog.show(ReturnedGoodsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    // Unlike the new-request load, a failed status here shows the message but
                    // keeps the screen open.
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // A network failure here, unlike the other loads, tells the user the network is
                // poor.
                MessageDialog.show(ReturnedGoodsActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReturnedGoodsActivity.this, "加载中");
            }
        });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // All three views go to onClick, which tells them apart by view id.
        tvReason.setOnClickListener(this);
        tvType.setOnClickListener(this);
        btnOrderCommit.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        // Closes without setting a result, so the caller does not get the 10044 success code.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; isReturnEmpty can deliver an empty
        // list, which the size check below handles.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null) {
                if (localMediaList.size() > 0) {
                    // Only the first item is used, which matches the picker's single-selection
                    // settings.
                    LocalMedia lc = localMediaList.get(0);
                    // An empty compressed path shows a warning and uploads nothing.
                    String picPaht = lc.getCompressPath();
                    if (!StringUtils.isEmpty(picPaht)) {
                        // 调取接口上传图片
                        upPicData(picPaht);
                    } else {
                        Toasty.warning(this, "图片路径为空了").show();
                    }
                }
            }
        }
    }

    /**
     * 图片路径
     */
    public void photoPath(String picPath, String picLink) {
        // Appends one image entry and redraws the grid; picLink is the server link for uploaded
        // images and empty for images passed through the handler.
        Map<String, Object> picMap = new HashMap<>();
        picMap.put("path", picPath);
        // 网站链接
        picMap.put("url", picLink);
        datas.add(picMap);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    /**
     * 上传图片方法
     */
    private void upPicData(String picPaht) {
        // Reads the file into a Bitmap, base64-encodes it as a data URI, signs the map with
        // getSign (the other requests use getSignObject) and posts it as a JSON body and also as
        // multipart parameters.
        Map upMap = new HashMap<>();
        // 读取图片
        Bitmap bt = null;
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        bt = BitmapFactory.decodeFile(picPaht);
        String entPic = BitmapUtil.bitmapToBase64(bt);
        // The prefix turns the bare base64 text into a data URI string such as
        // "data:image/jpeg;base64,..." as sent to the upload endpoint.
        String picStr = "data:image/jpeg;base64," + entPic;
        upMap.put("base64Imgs", picStr);
        // 获取签名
        String sign = ApiSign.getSign(upMap, "YOUR_SIGN_KEY");
        upMap.put("sign", sign);
        String json = JSON.toJSONString(upMap);
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        RequestBody requestBody = RequestBody
                .create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = null;
        request = OkGo.<String>post(UrlUtils.API_order_uploadImg)
                .tag(UrlUtils.API_order_uploadImg)
                .upRequestBody(requestBody)    //方式一
                .params(upMap)
                .isMultipart(true);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(),
                        NetJavaApi3.class);
                // On "OK" the message field carries the uploaded image link, which is stored next
                // to the local path so that commit can send the link.
                if (netJavaApi3.getStatus().equals("OK")) {
                    photoPath(picPaht, netJavaApi3.getMessage());
                } else {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the wait dialog; no entry is added, so the user
                // can pick again.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReturnedGoodsActivity.this, "上传中...");
            }
        });
    }

    /**
     * 获取退货理由
     */
    private void getResonInfo() {
        // Loads the reason options without a wait dialog and builds a single-column picker whose
        // selection sets returnReasonType and the reason text.
        GetRequest request = OkGo.<String>get(UrlUtils.API_ORDER_GETREASONSFORRETURN).tag(UrlUtils.API_ORDER_GETREASONSFORRETURN);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        // Each ReasonInfoBean gives display text and a value string; the value is
                        // parsed as the integer id when chosen.
                        List<ReasonInfoBean> reasonInfoBeanList = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<List<ReasonInfoBean>>() {
                        });
                        ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
                        LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();
                        if (reasonInfoBeanList != null) {
                            if (reasonInfoBeanList.size() > 0) {
                                // Entries with empty text or value are dropped. For example, with
                                // three entries where the second has no value, the picker shows
                                // two items, and keys 0 and 1 map to the first and third values.
                                for (int i = 0; i < reasonInfoBeanList.size(); i++) {
                                    ReasonInfoBean entity = reasonInfoBeanList.get(i);
                                    if (entity != null) {
                                        String menuname = entity.getText();
                                        String menuid = entity.getValue();
                                        if (!StringUtils.isEmpty(menuname)) {
                                            if (!StringUtils.isEmpty(menuid)) {
                                                mReasonStrListMenuShow.add(menuname);
                                                // The map key is the entry's position in the
                                                // filtered list that the picker shows, so picker
                                                // position and key are always the same.
                                                reasonMap.put(mReasonStrListMenuShow.size() - 1, menuid);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        optionsPickerViewReason = new OptionsPickerBuilder(ReturnedGoodsActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                if (mReasonStrListMenuShow != null) {
                                    if (mReasonStrListMenuShow.size() > 0) {
                                        // options1 is the position in the first column; with an
                                        // empty list the size check stops get from being called.
                                        String tx = mReasonStrListMenuShow.get(options1);
                                        tvReason.setText(tx);
                                        // Integer.parseInt throws NumberFormatException if the
                                        // server value is not a whole number.
                                        returnReasonType = Integer.parseInt(reasonMap.get(options1));
                                    }
                                }
                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        })
                                .build();
                        // Only the first column is supplied, so the picker shows a flat list.
                        optionsPickerViewReason.setNPicker(mReasonStrListMenuShow, null, null);
                        // Starts the wheel on the first item; returnReasonType changes only once
                        // the user confirms a selection.
                        optionsPickerViewReason.setSelectOptions(0, 0, 0);
                    } else {
                        MessageDialog.show(ReturnedGoodsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the picker stays null, so tapping the reason view does nothing.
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

    /**
     * 获取退货类型
     */
    private void getTypeInfo() {
        // Same flow as the reason load but against the type endpoint, writing returnType and the
        // type text.
        GetRequest request = OkGo.<String>get(UrlUtils.API_ORDER_GET_TYPE).tag(UrlUtils.API_ORDER_GET_TYPE);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        List<ReasonInfoBean> reasonInfoBeanList = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<List<ReasonInfoBean>>() {
                        });
                        ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
                        LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();
                        if (reasonInfoBeanList != null) {
                            if (reasonInfoBeanList.size() > 0) {
                                for (int i = 0; i < reasonInfoBeanList.size(); i++) {
                                    ReasonInfoBean entity = reasonInfoBeanList.get(i);
                                    if (entity != null) {
                                        String menuname = entity.getText();
                                        String menuid = entity.getValue();
                                        if (!StringUtils.isEmpty(menuname)) {
                                            if (!StringUtils.isEmpty(menuid)) {
                                                mReasonStrListMenuShow.add(menuname);
                                                // Keys follow the filtered display list, so the
                                                // selected wheel position finds the matching value.
                                                reasonMap.put(mReasonStrListMenuShow.size() - 1, menuid);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        optionsPickerViewType = new OptionsPickerBuilder(ReturnedGoodsActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                if (mReasonStrListMenuShow != null) {
                                    if (mReasonStrListMenuShow.size() > 0) {
                                        String tx = mReasonStrListMenuShow.get(options1);
                                        tvType.setText(tx);
                                        // NumberFormatException is possible here too if the value
                                        // is not numeric.
                                        returnType = Integer.parseInt(reasonMap.get(options1));
                                    }
                                }
                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        })
                                .build();
                        optionsPickerViewType.setNPicker(mReasonStrListMenuShow, null, null);
                        optionsPickerViewType.setSelectOptions(0, 0, 0);
                    } else {
                        MessageDialog.show(ReturnedGoodsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure optionsPickerViewType stays null and the type view does nothing when
                // tapped.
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

    @Override
    public void onClick(View v) {
        // The reason and type views open their pickers once loaded; the commit button runs checks,
        // collects data and asks for confirmation before sending anything.
        switch (v.getId()) {
            case R.id.tv_reason: {
                if (optionsPickerViewReason != null) {
                    optionsPickerViewReason.show();
                }
                break;
            }
            case R.id.tv_type: {
                if (optionsPickerViewType != null) {
                    optionsPickerViewType.show();
                }
                break;
            }
            case R.id.btn_order_commit: {
                // A server id of 0 would count as unchosen, because 0 is the unset value.
                if (returnReasonType == 0) {
                    Toasty.warning(this, "请选择退换原因!").show();
                    return;
                }
                if (returnType == 0) {
                    Toasty.warning(this, "请选择退换类型!").show();
                    return;
                }

                // New-request path: the order id and return quantity come from the first goods
                // bean, and the product ids of all beans are joined.
                if (updateType == 1) {
                    if (orderChildLogisticsBeanArrayList != null) {

                        if (orderChildLogisticsBeanArrayList.size() > 0) {
                            OrderChildLogisticsBean orderChildLogisticsBean = orderChildLogisticsBeanArrayList.get(0);
                            if (orderChildLogisticsBean != null) {
                                // Replaces the extra's orderId with the bean's id, so the request
                                // goes to the order the server returned.
                                orderId = orderChildLogisticsBean.getOrderId() + "";
                                amountReturn = orderChildLogisticsBean.getCarNum();
                            }
                            if (orderChildLogisticsBeanArrayList != null) {
                                if (orderChildLogisticsBeanArrayList.size() > 0) {
                                    // Product ids are joined in list order; beans with ids 11 and
                                    // 12 give "11,12".
                                    for (int i = 0; i < orderChildLogisticsBeanArrayList.size(); i++) {
                                        OrderChildLogisticsBean orderChildLogisticsBean2 = orderChildLogisticsBeanArrayList.get(i);
                                        if (orderChildLogisticsBean2 != null) {
                                            String productId = orderChildLogisticsBean2.getProductId() + "";
                                            if (!StringUtils.isEmpty(productId)) {
                                                if (i == 0)
                                                    stringBuilder.append(productId);
                                                else
                                                    stringBuilder.append(",").append(productId);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(this, "商品为空，无法退换货!").show();
                            return;
                        }
                    } else {
                        Toasty.warning(this, "商品为空，无法退换货!").show();
                        return;
                    }
                } else {
                    // Edit path: the order id comes from the saved request, and no quantity is
                    // collected because the edit request does not send one.
                    if (oderReturnGoodMoneyInfoBeanArrayList != null) {
                        if (oderReturnGoodMoneyInfoBeanArrayList.size() > 0) {
                            OderReturnGoodMoneyInfoBean orderChildLogisticsBean = oderReturnGoodMoneyInfoBeanArrayList.get(0);
                            if (orderChildLogisticsBean != null) {
                                orderId = orderChildLogisticsBean.getOrderId() + "";
                            }
                            if (oderReturnGoodMoneyInfoBeanArrayList != null) {
                                if (oderReturnGoodMoneyInfoBeanArrayList.size() > 0) {
                                    for (int i = 0; i < oderReturnGoodMoneyInfoBeanArrayList.size(); i++) {
                                        OderReturnGoodMoneyInfoBean orderChildLogisticsBean2 = oderReturnGoodMoneyInfoBeanArrayList.get(i);
                                        if (orderChildLogisticsBean2 != null) {
                                            String productId = orderChildLogisticsBean2.getProductId() + "";
                                            if (!StringUtils.isEmpty(productId)) {
                                                if (i == 0)
                                                    stringBuilder.append(productId);
                                                else
                                                    stringBuilder.append(",").append(productId);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(this, "商品为空，无法退换货!").show();
                            return;
                        }
                    } else {
                        Toasty.warning(this, "商品为空，无法退换货!").show();
                        return;
                    }
                }
                // 订单退款总金额
                String amountStr = tvAmount.getText().toString().trim();
                if (!StringUtils.isEmpty(amountStr)) {
                    orderAmount = Double.parseDouble(amountStr.replace("¥", ""));
                }
                // 订单退回贝贝
                String amountBeanStr = tvAmountBean.getText().toString().trim();
                if (!StringUtils.isEmpty(amountBeanStr)) {
                    // The bean view has no ¥ prefix, so replace has no effect on it; it is kept
                    // for the same parsing pattern.
                    orderBeanAmount = Double.parseDouble(amountBeanStr.replace("¥", ""));
                }
                // 订单退回现金
                String amountRedStr = tvAmountEnvelope.getText().toString().trim();
                if (!StringUtils.isEmpty(amountRedStr)) {
                    orderReturnAmount = Double.parseDouble(amountRedStr.replace("¥", ""));
                }

                // At least one grid entry is needed; the entries' server links are joined with
                // commas, and entries without a link are left out.
                StringBuilder stringBuilderPic = new StringBuilder();
                List<Map<String, Object>> picList = gridViewAddImgesAdpter.getDatas();
                if (picList != null) {
                    if (picList.size() == 0) {
                        Toasty.info(this, "请选择照片").show();
                        return;
                    }
                }

                if (picList != null) {
                    if (picList.size() > 0) {
                        for (int i = 0; i < picList.size(); i++) {
                            Map<String, Object> picMap = picList.get(i);
                            if (picMap != null) {
                                String picUrl = (String) picMap.get("url");
                                if (!StringUtils.isEmpty(picUrl)) {
                                    if (i == 0)
                                        stringBuilderPic.append(picUrl);
                                    else
                                        stringBuilderPic.append(",").append(picUrl);
                                }
                            }
                        }
                    }
                }

                returnRemark = etShuoming.getText().toString().trim();
                // Nothing is sent until the user confirms; the callback picks the endpoint from
                // updateType, and cancel leaves everything as it is.
                SelectDialog.show(this, "", "\n此订单是否要申请退换货?", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                if (updateType == 1) {
                                    // The quantity is passed as text, matching the string the
                                    // amount field carries in the request map.
                                    ReturnedGoodsCommit(orderId, stringBuilder.toString(), returnReasonType,
                                            returnType, orderAmount, stringBuilderPic.toString(), returnRemark, orderReturnAmount,
                                            orderBeanAmount, amountReturn + "");
                                } else {
                                    updateReturnedGoodsCommit(orderId, stringBuilder.toString(), returnReasonType,
                                            returnType, orderAmount, stringBuilderPic.toString(), returnRemark);
                                }
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        });
            }
        }
    }

    /**
     * Posts a new return request signed over all its fields; on "OK" a dialog explains the
     * processing, and confirming it sets result code 10044 and closes the screen.
     */
    private void ReturnedGoodsCommit(String detailId, String productIds, int returnReasonType, int returnType, double refundAmount,
                                     String imgUrls, String returnRemark, double returnAmount, double returnBeanAmount, String amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", detailId);
        map.put("returnReasonType", returnReasonType);
        map.put("returnType", returnType);
        map.put("refundAmount", refundAmount);
        map.put("imgUrls", imgUrls);
        map.put("returnAmount", returnAmount);
        map.put("returnBeanAmount", returnBeanAmount);
        map.put("returnRemark", returnRemark);
        map.put("amount", amount);

        // 获取签名
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = OkGo.<String>post(UrlUtils.API_ORDER_returnedGoods)
                .upRequestBody(requestBody)    //方式一
                .tag(UrlUtils.API_ORDER_returnedGoods);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                // A status other than "OK" shows the server message and leaves the form as filled
                // in, so the user can try again.
                if (netJavaApi3.getStatus().equals("OK")) {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n订单正在处理中，检验商品不影响二次\n销售后，将退还相应金额", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            setResult(10044);
                            finish();
                        }
                    });
                } else {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // After a network failure the screen stays open with the data collected, and the
                // user can tap commit again.
                SelectDialog.show(ReturnedGoodsActivity.this, "", "网络连接超时", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReturnedGoodsActivity.this, "加载中");
            }
        });
    }

    /**
     * Posts the edited request, adding the customer code of the logged-in user; it sends no
     * quantity and no bean or cash amounts.
     */
    private void updateReturnedGoodsCommit(String detailId, String productIds, int returnReasonType, int returnType,
                                           double refundAmount, String imgUrls, String returnRemark) {
        Map<String, Object> map = new HashMap<>();
        // The application context is cast to SwapSpaceApplication to reach its stored user data;
        // with no user the customer code is sent as an empty string.
        UserMessAgeBean customerEntity = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = "";
        if (customerEntity != null)
            customerCode = customerEntity.getCustomerCode();
        map.put("orderId", detailId);
        map.put("returnReasonType", returnReasonType);
        map.put("returnType", returnType);
        map.put("refundAmount", refundAmount);
        map.put("imgUrls", imgUrls);
        map.put("customerCode", customerCode);
        map.put("returnRemark", returnRemark);
        // 获取签名
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String json = JSON.toJSONString(map);
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = OkGo.<String>post(UrlUtils.API_ORDER_EDITRETURNEDGOODS)
                .upRequestBody(requestBody)    //方式一
                .tag(UrlUtils.API_ORDER_EDITRETURNEDGOODS);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("===", "onSuccess: 修改退换货提交 = " + response.body().toString());
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n订单正在处理中，检验商品不影响二次\n销售后，将退还相应金额", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Uses the same 10044 result code as a new request, so the caller
                            // handles create and edit results the same way.
                            setResult(10044);
                            finish();
                        }
                    });
                } else {
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // A network failure keeps the screen open; the user can commit again from the
                // form.
                SelectDialog.show(ReturnedGoodsActivity.this, "", "网络连接超时", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {

                            }
                        });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReturnedGoodsActivity.this, "加载中");
            }
        });

    }

    /**
     * Adapter callback after a quantity change. For example, position 0 and count 2 set the first
     * bean's carNum to 2 and request the cost for "2". An out-of-range position skips the update
     * but still requests the cost.
     */
    @Override
    public void reCount(int childPosition, int carnum) {
        if (orderChildLogisticsBeanArrayList != null) {
            if (orderChildLogisticsBeanArrayList.size() > childPosition) {
                orderChildLogisticsBeanArrayList.get(childPosition).setCarNum(carnum);
            }
        }
        getRefundCost(carnum + "");
    }

    /**
     * Posts the signed orderId and quantity and shows the three returned refund figures; the goods
     * list itself is not changed.
     */
    private void getRefundCost(String amount) {
        Map<String, Object> map = new HashMap<>();
        // Uses the current orderId field, which is the intent extra until a commit replaces it
        // with the bean's order id.
        map.put("orderId", orderId);
        map.put("amount", amount);
        // 获取签名
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);

        String json = JSON.toJSONString(map);
        //创建一个RequestBody(参数1：数据类型 参数2传递的json串)
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = null;
        request = OkGo.<String>post(UrlUtils.API_ORDER_getRefundCost).tag(UrlUtils.API_ORDER_getRefundCost)
                .upRequestBody(requestBody)    //方式一
                .paramsObject(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi3.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                        OrderChildLogisticsBean orderChildLogisticsBean = JSONObject.parseObject(netJavaApi3.getMessage(),
                                new TypeReference<OrderChildLogisticsBean>() {
                                });
                        if (orderChildLogisticsBean != null) {
                            // 订单退款总金额
                            double amount = orderChildLogisticsBean.getRefundAmount();
                            // The same display format as getGoodInfo, so commit parses these views
                            // in the same way.
                            tvAmount.setText("¥" + MoneyUtils.formatDouble(amount));
                            // 订单退回贝贝
                            double amountBean = orderChildLogisticsBean.getReturnBeanAmount();
                            tvAmountBean.setText(MoneyUtils.formatDouble(amountBean));
                            // 订单退回现金
                            double amountRed = orderChildLogisticsBean.getReturnAmount();
                            tvAmountEnvelope.setText("¥" + MoneyUtils.formatDouble(amountRed));
                        }
                    } else {
                        MessageDialog.show(ReturnedGoodsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    // A failed status closes the screen after confirmation, as when the goods fail
                    // to load.
                    MessageDialog.show(ReturnedGoodsActivity.this, "", "\n" + netJavaApi3.getMessage(), "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    finish();
                                }
                            });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network failure the previous amounts stay on screen and are sent as they are
                // if the user commits.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReturnedGoodsActivity.this, "请求中");
            }
        });
    }

    /**
     * Empty bodies: the screen takes no action for load-more requests.
     */
    @Override
    public void loadMoreData() {

    }

    /**
     * Empty: a tap on the right title menu does nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * Empty: this ButtonInterface callback has no effect here.
     */
    @Override
    public void onButtonOnClick(int position, String incentiveMoney, int ordersState, String orderCode, String orderId) {

    }

    /**
     * Empty: the cancel callback of IButtonClick changes nothing.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Empty: the save callback does nothing; quantity changes arrive through reCount instead.
     */
    @Override
    public void btnSave() {

    }
}
