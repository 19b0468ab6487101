/*
 * Collects the courier details for a product return (courier company, tracking number, phone,
 * remark and photos) and submits them to the server. onCreate reads the order ids from the intent
 * extras. It then loads the courier list into a picker and, when a return id is present, fetches
 * the saved return record to prefill the form and the goods list. Photos go from a grid click to
 * the picture selector, then to onActivityResult, which uploads a compressed image through
 * upPicData; photoPath then appends it to the datas list that the grid adapter shares. The commit
 * button validates every field, joins the uploaded URLs, signs the request and posts it; on
 * success the screen finishes with result code 10047.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.GridViewAddImgesAdpter;
import io.dcloud.H591BDE87.adapter.mall.OrderChildLogisticsAdapter;
import io.dcloud.H591BDE87.adapter.mall.OrderMenberNewAdapter;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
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
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;
import io.dcloud.H591BDE87.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen for entering return logistics. Several of the interface callbacks it implements (btnSave,
 * rightMenu, btnCancle, loadMoreData, onButtonOnClick) have empty bodies, so those events do
 * nothing on this screen.
 */
public class WriteLogisticsActivity extends NormalActivity implements OrderMenberNewAdapter.ButtonInterface, ILoadMoreListener, View.OnClickListener {


    /**
     * These view fields are injected by ButterKnife.bind in onCreate, so they are null until that
     * call runs after setContentView.
     */
    @BindView(R.id.sr_order)
    NestedScrollView srOrder;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.add_sub_shopping_car)
    AddSubUtils2 addSubShoppingCar;
    @BindView(R.id.tv_can_use_bean)
    TextView tvCanUseBean;
    @BindView(R.id.btn_order_commit)
    Button btnOrderCommit;
    @BindView(R.id.et_logistics_order_info)
    EditText etLogisticsOrderInfo;
    @BindView(R.id.et_logistics_phone)
    EditText etLogisticsPhone;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.gw)
    GridViewForScrollView gw;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.lv_goods)
    MyListView lvGoods;
    //图片网格列表
    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    /**
     * Photo rows backing the grid adapter. Each row is a map with "path" (the image shown) and
     * "url" (the server URL). An empty "url" means the image was never uploaded, and such rows are
     * skipped when URLs are joined at commit time. Any change to this list must be followed by
     * notifyDataSetChanged on the adapter.
     */
    private List<Map<String, Object>> datas;
    /**
     * Defaults to an empty string when the extra is absent; it is sent unchanged as the orderId
     * field on submit.
     */
    String orderId = "";//订单ID
    /**
     * Must be a numeric string, because onCreate passes it to Long.parseLong before fetching the
     * return record; empty skips the fetch and shows a warning.
     */
    String returnOrderId = "";//退货ID
    /**
     * optionsPickerViewReason stays null until the courier list request succeeds, which is why
     * onClick checks it before showing it.
     */
    OptionsPickerView optionsPickerViewReason, optionsPickerViewType;
    /**
     * Read by backFinish and onKeyDown to choose whether result code 10047 is set before
     * finishing.
     */
    boolean isCommitSucces = false;
    /**
     * Built with the no-argument Handler constructor during field initialisation, so it is bound
     * to the thread that creates the activity. A message with the matching what value adds its obj
     * string as a photo path with an empty URL.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case -1431655766:
                    photoPath(msg.obj.toString(), "");
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is a static setting on SkiActivity and is set here before
        // super.onCreate runs.
        SkiActivity.setTitleLayoutType(3);;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_logistics_info);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true,true,"填写退货物流",true,this);
        Bundle orderBundle = getIntent().getExtras();
        // getExtras can return null when the intent carries no extras, so both ids are guarded and
        // keep their empty defaults.
        if(null != orderBundle &&orderBundle.containsKey("orderId")){//历史订单ID
            orderId = orderBundle.getString("orderId");
        }
        if(null != orderBundle &&orderBundle.containsKey("returnOrderId")){//退货订单ID
            returnOrderId = orderBundle.getString("returnOrderId");
        }
        //照片列表初始化
        datas = new ArrayList<>();
        //数据适配器
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(datas,this);
        // Caps the grid at seven images; the adapter decides how the limit is shown.
        gridViewAddImgesAdpter.setMaxImages(7);
        gw.setAdapter(gridViewAddImgesAdpter);
        //表格点击事件监听
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Opens the gallery for exactly one image with compression on and cropping off, so
                // the crop ratio and frame settings below have no effect. The result returns to
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(WriteLogisticsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .isWeChatStyle(false)// 是否开启微信图片选择风格
                        .isUseCustomCamera(false)// 是否开启自定义相机
                        .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                        .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .withAspectRatio(16, 9)// 裁剪比例
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .showCropFrame(false)
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)
                        .cutOutQuality(90)// 裁剪输出质量 默认100
                        .minimumCompressSize(100)// 小于100kb的图片不会进行压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

            }
        });
        // Both network calls below are asynchronous and their callbacks may arrive in either
        // order. Each one touches separate views, except that a prefilled company name can later
        // be replaced by a picker choice.
        getLogisticsCompany();
        initListener();//初始化点击监听
        // The prefill request runs only when a return id was supplied; otherwise the form starts
        // blank and the user is warned.
        if(!StringUtils.isEmpty(returnOrderId)){
            getGoodInfo(Long.parseLong(returnOrderId));
        }else {
            Toasty.warning(this,"订单ID为空！").show();
        }

    }

    @Override
    public void intoMain() {
        // Home action from the title bar, which opens MainActivity.
        gotoActivity(this, MainActivity.class);
    }
    private void initListener() {
        tvLogisticsCompany.setOnClickListener(this);
        btnOrderCommit.setOnClickListener(this);
    }
    @Override
    public void btnSave() {

    }
    /**
     * Title-bar back: finishes in both branches, but reports 10047 to the caller only when
     * isCommitSucces is true.
     */
    @Override
    public void backFinish() {
        if(isCommitSucces){
            setResult(10047);
            finish();
        }else {
            finish();
        }

    }
    @Override
    public void rightMenu() {

    }
    @Override
    public void btnCancle() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onButtonOnClick(final int position, String pid, int stype, String title, String content) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList;
                    // Selection is limited to one image, so only index 0 is used. The compressed
                    // path is read because compress(true) is set; an empty compressed path aborts
                    // with a warning instead of uploading.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (null != selectList && selectList.size() > 0) {
                        String photoPath = selectList.get(0).getCompressPath();
                        if (!StringUtils.isEmpty(photoPath)) {
                            upPicData(photoPath);
                        } else {
                            Toasty.warning(this, "图片路径为空了").show();
                        }
                    }
                    break;

            }
        }

    }
    /**
     * Appends one photo row and refreshes the grid. Passing an empty imgUrl adds a row that shows
     * the image but contributes nothing to the submitted URL list.
     */
    public void photoPath(String path, String imgUrl) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("path", path);
        map.put("url", imgUrl);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }
    private void upPicData(final String picPaht) {
        Map<String, Object> params = new HashMap<>();
        // Decodes the local file into a Bitmap and encodes it as base64 behind a JPEG data-URI
        // prefix. BitmapFactory.decodeFile returns null for a file it cannot decode.
        String compressBitmap = "data:image/jpeg;base64,"
                + BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(picPaht));
        params.put("base64Imgs", compressBitmap);
        // The signature is computed over the map before "sign" is added, so the signature is never
        // part of its own input.
        String signStr = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", signStr);
        String commintContent = JSON.toJSONString(params);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);
        // The same fields go out both as the JSON request body and as request params, and the
        // request is flagged multipart. The endpoint URL doubles as the request tag.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_order_uploadImg).tag(UrlUtils.API_order_uploadImg).upRequestBody(requestBody);
        stringPostRequest.params(params);
        stringPostRequest.isMultipart(true).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(WriteLogisticsActivity.this, "上传中...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                // On status "OK" the response message carries the uploaded image URL. It is paired
                // with the local path, so the row counts as uploaded at commit time.
                if (netJavaApi.getStatus().equals("OK")) {
                    photoPath(picPaht, netJavaApi.getMessage());
                } else {
                    MessageDialog.show(WriteLogisticsActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(WriteLogisticsActivity.this, "", "\n网络不佳,图片上传失败");
            }
        });


    }
    /**
     * 获取物流公司
     */
    private void getLogisticsCompany() {
        // Fetches the courier companies with no parameters; the response message is expected to be
        // a JSON array of items with text and value fields.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_ORDER_GET_getExpressCompanys).tag(UrlUtils.API_ORDER_GET_getExpressCompanys);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Dismissing here is harmless even though this request's onStart shows no wait
                // dialog; it may close one opened by the prefill request.
                WaitDialog.dismiss();
                Log.e("===", "onSuccess: 获取物流公司信息  = " + response.body().toString());
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                if (netJavaApi.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi.getMessage())) {
                        // fastjson's TypeReference keeps the generic List<ReasonInfoBean> type so
                        // the array parses into typed beans.
                        List<ReasonInfoBean> reasonInfoBeans = JSONObject.parseObject(netJavaApi.getMessage(), new TypeReference<List<ReasonInfoBean>>() {
                        });
                        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
                        final Map<Integer, String> mReasonStrListMenuValue = new LinkedHashMap<>();
                        if (reasonInfoBeans != null && reasonInfoBeans.size() > 0) {
                            for (int i = 0; i < reasonInfoBeans.size(); i++) {
                                ReasonInfoBean reasonInfoBean = reasonInfoBeans.get(i);
                                if (reasonInfoBean != null) {
                                    String bankName = reasonInfoBean.getText();
                                    String code = reasonInfoBean.getValue();
                                    // Items with an empty name or code are dropped from the
                                    // display list, while the value map stays keyed by the
                                    // original index. Example: for items A, (empty), C the picker
                                    // shows [A, C] and the map holds {0:a, 2:c}.
                                    if (!StringUtils.isEmpty(bankName) && !StringUtils.isEmpty(code)) {
                                        mReasonStrListMenuShow.add(bankName);
                                        mReasonStrListMenuValue.put(i, code);
                                    }
                                }
                            }
                        }
                        // A selection writes the chosen company name into tvLogisticsCompany. That
                        // text view, not the code, is what the commit reads as expressCompany.
                        optionsPickerViewReason = new OptionsPickerBuilder(WriteLogisticsActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                if (null != mReasonStrListMenuShow && mReasonStrListMenuShow.size() > 0) {
                                    String s = mReasonStrListMenuShow.get(options1);
                                    tvLogisticsCompany.setText(s);
                                }

                            }
                        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                            @Override
                            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            }
                        }).build();
                        // Single-column picker with only the first list filled; the initial
                        // selection is the first company.
                        optionsPickerViewReason.setNPicker(mReasonStrListMenuShow, null, null);
                        optionsPickerViewReason.setSelectOptions(0, 0, 0);
                    } else {
                        MessageDialog.show(WriteLogisticsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(WriteLogisticsActivity.this, "", "\n" + netJavaApi.getMessage());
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
     * Filled from the form on each commit attempt and then passed to ReturnedGoodsCommit.
     */
    String expressCompany=null,expressCode=null,cellPhone=null,explain=null;
    /**
     * Holds the goods shown in lvGoods; getGoodInfo adds one bean per successful response, and it
     * is called once from onCreate.
     */
    ArrayList<OrderChildLogisticsBean> orderChildLogisticsBeanArrayList = new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Before the courier list has loaded the picker is null and a tap does nothing.
            case R.id.tv_logistics_company:
                // 物流公司列表尚未加载完成时不弹出
                if (optionsPickerViewReason != null) {
                    optionsPickerViewReason.show();
                }
                break;
            case R.id.btn_order_commit:
                // Checks run in a fixed order (company, tracking number, phone, remark, photos);
                // the first empty one shows a toast and stops the commit. The three typed fields
                // are trimmed, so whitespace-only input counts as empty.
                expressCompany = tvLogisticsCompany.getText().toString();
                if(StringUtils.isEmpty(expressCompany)){
                    Toasty.warning(this,"请选择物流公司!").show();
                    return;
                }
                expressCode = etLogisticsOrderInfo.getText().toString().trim();
                if(StringUtils.isEmpty(expressCode)){
                    Toasty.warning(this,"请填写物流单号!").show();
                    return;
                }
                cellPhone = etLogisticsPhone.getText().toString().trim();
                if(StringUtils.isEmpty(cellPhone)){
                    Toasty.warning(this,"请填写联系电话!").show();
                    return;
                }
                explain = etExplain.getText().toString().trim();
                if(StringUtils.isEmpty(explain)){
                    Toasty.warning(this,"请填写退货说明!").show();
                    return;
                }
                StringBuilder imgUrlStr = new StringBuilder();
                List<Map<String, Object>> photoDatas = gridViewAddImgesAdpter.getDatas();
                // An empty photo list blocks the commit, so at least one grid row is required.
                if(null != photoDatas && photoDatas.size()==0){
                    Toasty.info(this,"请选择照片").show();
                    return;
                }
                // Joins the uploaded URLs with commas; rows with no "url" are skipped. Example:
                // rows with URLs u1 and u2 give "u1,u2".
                if(photoDatas != null && photoDatas.size()>0){
                    for (int i = 0; i < photoDatas.size(); i++) {
                        Map<String, Object> map = photoDatas.get(i);
                        if(null != map){
                            String url = (String)map.get("url");
                            if(!StringUtils.isEmpty(url)){
                                if(i == 0){
                                    imgUrlStr.append(url);
                                }else {
                                    imgUrlStr.append("," + url);
                                }
                            }
                        }

                    }
                }
                // The customer code comes from the user data held by the application object and
                // stays empty when no user bean is present.
                UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
                String customerCode = "";
                if (null != userMessAgeBean)
                    customerCode = userMessAgeBean.getCustomerCode();
                // Only orderId is passed in as the order id; returnOrderId is read from the field
                // inside the commit method.
                ReturnedGoodsCommit(orderId,customerCode,expressCompany,expressCode,cellPhone,imgUrlStr.toString(),explain);
                break;
        }}

    /**
     * 获取退货商品的信息
     * @param returnId        退换货订单的id
     */
    private void getGoodInfo(long returnId) {
        // The return id is sent as a long under "returnOrderId" in the query parameters.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("returnOrderId", returnId);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_fillInExpress).tag(UrlUtils.API_fillInExpress);
        stringGetRequest.paramsObject(hashMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                //正在执行，执行在主UI线程
                WaitDialog.show(WriteLogisticsActivity.this, "请求中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("==", "onSuccess: 获取商品信息返回 = " + response.body().toString());
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                // On "OK" the message is a JSON object describing the return, including its goods
                // and any saved courier info.
                if (netJavaApi.getStatus().equals("OK")) {
                    if (!StringUtils.isEmpty(netJavaApi.getMessage())) {
                        OrderChildLogisticsBean orderChildLogisticsBean = JSONObject.parseObject(netJavaApi.getMessage(), new TypeReference<OrderChildLogisticsBean>() {
                        });
                        if(null != orderChildLogisticsBean){
                            // The bean is added before its courier info is read, so the goods list
                            // is filled even when expressInfo is null.
                            orderChildLogisticsBeanArrayList.add(orderChildLogisticsBean);
                            OrderChildLogisticsBean.ExpressInfoBean expressInfo = orderChildLogisticsBean.getExpressInfo();
                            if(null != expressInfo){
                                String expressCodeStr = expressInfo.getExpressCode();
                                if(!StringUtils.isEmpty(expressCodeStr)){
                                    etLogisticsOrderInfo.setText(expressCodeStr);
                                }
                                String expressCompanyStr = expressInfo.getExpressCompany();
                                if(!StringUtils.isEmpty(expressCompanyStr)){
                                    tvLogisticsCompany.setText(expressCompanyStr);
                                }
                                String expressCodeInfo = expressInfo.getExpressCode();
                                if(!StringUtils.isEmpty(expressCodeInfo)){
                                    etLogisticsOrderInfo.setText(expressCodeInfo);
                                }
                                String expressPhone = expressInfo.getExpressPhone();
                                if(!StringUtils.isEmpty(expressPhone)){
                                    etLogisticsPhone.setText(expressPhone);
                                }
                                String expressRemark = expressInfo.getExpressRemark();
                                if(!StringUtils.isEmpty(expressRemark)){
                                    etExplain.setText(expressRemark);
                                }
                                String expressImageUrl = expressInfo.getExpressImageUrl();
                                if(!StringUtils.isEmpty(expressImageUrl)){
                                    // Saved images come back as one comma-separated string. Each
                                    // part becomes a row whose path and url are the same, so
                                    // prefilled images count as uploaded at commit time. Example:
                                    // "u1,u2" adds two rows.
                                    if(expressImageUrl.contains(",")){
                                        String[] imgUrlArray = expressImageUrl.split(",");
                                        if(null != imgUrlArray && imgUrlArray.length>0){
                                            for (int i = 0; i < imgUrlArray.length; i++) {
                                                Map<String, Object> map = new HashMap<String, Object>();
                                                map.put("path", imgUrlArray[i]);
                                                map.put("url", imgUrlArray[i]);
                                                datas.add(map);
                                            }
                                        }
                                    }else {
                                        Map<String, Object> map = new HashMap<String, Object>();
                                        map.put("path", expressImageUrl);
                                        map.put("url", expressImageUrl);
                                        datas.add(map);
                                    }
                                    // Refreshes the grid once after all prefilled rows are added.
                                    gridViewAddImgesAdpter.notifyDataSetChanged();
                                }
                            }

                        }
                        // A new adapter is set on every successful response; if parsing gave null,
                        // the list shown is the accumulated array, which may be empty.
                        OrderChildLogisticsAdapter orderChildLogisticsAdapter = new OrderChildLogisticsAdapter(WriteLogisticsActivity.this, orderChildLogisticsBeanArrayList);
                        lvGoods.setAdapter(orderChildLogisticsAdapter);
                    } else {
                        MessageDialog.show(WriteLogisticsActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(WriteLogisticsActivity.this, "", "\n" + netJavaApi.getMessage());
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
    /**
     * 填写退货物流提交
     */
    private void ReturnedGoodsCommit(String orderId, String customerCode, String expressCompany, String expressCode, String expressPhone, String imgUrls, String expressRemark) {
        // Request fields for the submit. The return order id comes from the activity field rather
        // than from a parameter.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("returnOrderId", returnOrderId);//退货订单ID
        hashMap.put("expressCode", expressCode); //物流单号
        hashMap.put("expressCompany", expressCompany); //物流公司
        hashMap.put("expressPhone", expressPhone); //联系电话
        hashMap.put("expressRemark", expressRemark);//退货说明
        hashMap.put("imgUrls", imgUrls); //照片
        hashMap.put("orderId", orderId); //历史订单ID
        hashMap.put("customerCode", customerCode); //客户编号
        // Signed over the eight fields before "sign" is added, as in upPicData; the same map is
        // then sent as the JSON body and as params.
        String signStr = ApiSign.getSign(hashMap, "YOUR_SIGN_KEY");
        hashMap.put("sign", signStr);     //签名
        String commintContent = JSON.toJSONString(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commintContent);
        Log.e("===", "ReturnedGoodsCommit: 填写退换货物流   commintContent = " + commintContent);
        //创建请求
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_ORDER_fillInExpressSubmit).upRequestBody(requestBody);
        stringPostRequest.params(hashMap);
        stringPostRequest.tag(UrlUtils.API_ORDER_fillInExpressSubmit).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(WriteLogisticsActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                // Only the dialog's confirm button sets result 10047 and closes the screen, so the
                // caller learns of the submit through that result code.
                if (netJavaApi.getStatus().equals("OK")) {
                    MessageDialog.show(WriteLogisticsActivity.this, "", "\n申请提交成功", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(10047);
                            finish();
                        }
                    });
                }else {
                    MessageDialog.show(WriteLogisticsActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // Shown when the submit request fails; the status is not rechecked, and the form
                // stays filled so the user can commit again.
                SelectDialog.show(WriteLogisticsActivity.this, "", "\n网络连接超时", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }
    /**
     * For the back key the result choice matches backFinish, and the event is still passed to
     * super.onKeyDown afterwards.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isCommitSucces){
                setResult(10047);
                finish();
            }else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
