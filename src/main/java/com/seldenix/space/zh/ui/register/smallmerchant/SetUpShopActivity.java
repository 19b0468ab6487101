/*
 * Lets a merchant set a shop's name and picture, either when first opening a shop or when editing
 * one (shop_type 1). onCreate reads the extras, records the mode on the app-wide ShoprInfoBean and
 * fills in the picture and name. Tapping the picture asks for storage permission and opens a
 * one-item picker; the result becomes a Base64 JPEG kept in imgString. On save the name is
 * checked, and the mode on the shared bean picks getSetPhoto or getUpdatePhoto to post a signed
 * JSON body. The first stores the returned shop ID and opens the sharing screen; the second
 * finishes with result code 10038.
 */
package com.seldenix.space.zh.ui.register.smallmerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.SetUpShopBean;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.smallmerchant.NetJavaApi;
import com.seldenix.space.zh.bean.smallmerchant.ShoprInfoBean;
import com.seldenix.space.zh.ui.share.SharingLinkinformationActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 开通小商户-设置店招
 */
public class SetUpShopActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Views filled by ButterKnife.bind in onCreate; each must exist in activity_set_up_shop or
     * binding throws.
     */
    @BindView(R.id.iv_me_head)
    CircleImageView iv_me_head;
    @BindView(R.id.et_register_name)
    EditText et_register_name;
    @BindView(R.id.et_register_xiaoshou)
    EditText et_register_xiaoshou;
    @BindView(R.id.et_register_weixin)
    EditText et_register_weixin;
    @BindView(R.id.btn_register_confirm)  //保存
    Button btn_register_confirm;
    @BindView(R.id.ablelayout_name)  //虚线布局-店招名称
    TableLayout ablelayout_name;
    /**
     * onCreate hides this row and the WeChat row in edit mode (shop_type 1) and shows them
     * otherwise, while the name row always stays visible.
     */
    @BindView(R.id.ablelayout_xiaoshou)  //虚线布局-小售的手机号控制
    TableLayout ablelayout_xiaoshou;
    @BindView(R.id.ablelayout_weixin)  //虚线布局-微信号控制
    TableLayout ablelayout_weixin;

    Bitmap thumb;

    File file;

    private final int IMAGE_RESULT_CODE = 2;
    private final int PICK = 1;
    /**
     * Base64 JPEG of the last picture that loaded; it stays empty until one is picked, and while
     * empty both requests leave out filesbase64.
     */
    private String imgString = "";

    String TAG = getClass().getName();
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private Intent intent;

    /**
     * Sent with the set-up request and passed on to the sharing screen; it stays empty if the
     * extra is missing.
     */
    private String shareActId = "";  //分享活动ID
    private String shop_img = "";  //店铺头像
    private String shop_name = "";  //店铺名称
    /**
     * onCreate copies this onto the shared bean, and onClick reads the mode back from the bean, so
     * the bean's value decides which request is sent.
     */
    private int shop_type =0;  // =1 店铺修改  其他 店铺设置

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_shop);

        // Must follow setContentView, because the binding looks views up under the window's decor
        // view and a missing required view throws.
        ButterKnife.bind(this);

        showIvMenu(true, false, "设置店铺");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(com.just.agentweb.R.color.white);
        setStatusBarColor(this, com.just.agentweb.R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true); //设置状态栏颜色


        // 接收传递的值
        Bundle bundle = getIntent().getExtras();
        // The shared bean's type is set to 0 here, before the extras are read, so with no
        // shop_type extra a save takes the set-up path.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        ShoprInfoBean shopIsInfo = application.imdata.getShopIsInfo();
        if (shopIsInfo != null) {
            shopIsInfo.setTypeShop(shop_type);
            application.imdata.setShopIsInfo(shopIsInfo);
        }

        if (bundle != null && bundle.containsKey("shareActId")) {
            shareActId = bundle.getString("shareActId", "");
        }
        if (bundle != null && bundle.containsKey("shop_type")) {
            shop_type = bundle.getInt("shop_type");
            if (shop_type == 1) {
               //相对我的店铺设置(shop_type =1 )
                if (shopIsInfo != null) {
                    shopIsInfo.setTypeShop(shop_type);
                    application.imdata.setShopIsInfo(shopIsInfo);
                }
                ablelayout_xiaoshou.setVisibility(View.GONE);// 虚线移除，小手机号控制
                ablelayout_weixin.setVisibility(View.GONE);//虚线移除，微信号控制
            }else {
                //相对入驻店铺的店铺设置
                if (shopIsInfo != null) {
                    shopIsInfo.setTypeShop(shop_type);
                    application.imdata.setShopIsInfo(shopIsInfo);
                }
                ablelayout_xiaoshou.setVisibility(View.VISIBLE);// 虚线显示，小手机号控制
                ablelayout_weixin.setVisibility(View.VISIBLE);//虚线显示，微信号控制
            }
        }

        // shop_img is handed to Glide as given; an empty value shows the default shop picture
        // instead. options is already built here because field initializers run before onCreate.
        if (bundle != null && bundle.containsKey("shop_img")) {
            shop_img = bundle.getString("shop_img", "");
            if (!StringUtils.isEmpty(shop_img)) {
                Glide.with(this).load(shop_img).apply(options).into(iv_me_head);
            } else {
                iv_me_head.setImageResource(R.mipmap.shop_photo);
            }

        }

        // An empty name leaves the field as the layout defines it.
        if (bundle != null && bundle.containsKey("shop_name")) {
            shop_name = bundle.getString("shop_name", "");
            if (!StringUtils.isEmpty(shop_name)) {
                et_register_name.setText(shop_name);
            }
        }

        initView();
    }

    private void initView() {
        iv_me_head.setOnClickListener(this);
        btn_register_confirm.setOnClickListener(this);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        // Two clicks are handled: the picture starts the pick flow, and the save button validates
        // and sends.
        switch (view.getId()) {
            case R.id.iv_me_head:
                uploadHeadImage(); //上传图片
                break;
            case R.id.btn_register_confirm: //保存
                // This local name hides the shop_name field, which keeps the value passed in
                // through the extras.
                String shop_name = et_register_name.getText().toString();
                if (StringUtils.isEmpty(shop_name)) {
                    Toasty.warning(this, "请输入店铺名字").show();
                    return;
                }

                // String.length counts UTF-16 units, so each common Chinese character counts as
                // one: a 21-character name is refused and a 20-character one passes.
                if (shop_name.length() > 20) {
                    Toasty.warning(this, "店铺名称限制20个字以内，请重新填写！").show();
                    return;
                }

                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                // If the shared bean is null, nothing is sent and no message appears.
                ShoprInfoBean shopIsInfo = application.imdata.getShopIsInfo();
                if (shopIsInfo != null) {
                    // The mode comes back from the shared bean that onCreate wrote, not from the
                    // extra directly.
                    shop_type = shopIsInfo.getTypeShop();
                    if (shop_type == 1){
                        // 修改店铺 ，用户Id、店铺名称 ----我的店铺
                        Log.e(TAG, "onSuccess: 修改店铺名称、头像---- " + "----------------------   = " + shop_type);
                        if (shopIsInfo != null) {
                            String useId = shopIsInfo.getUserId(); //用户ID
                            String shopId = shopIsInfo.getShopId(); //店铺ID
                            String userName = et_register_name.getText().toString();
                            if (!StringUtils.isEmpty(userName)) {
                                // imgString may be empty, in which case only the name, shop ID and
                                // user ID are sent.
                                getUpdatePhoto(imgString, shopId, userName, useId);  //修改店铺头像
                            } else {
                                Toasty.warning(this, "请填写店铺名字").show();
                            }

                        }
                    }else {
                        // 首页入驻 设置店招接口
                        Log.e(TAG, "onSuccess: 设置店铺名称、头像---- " + "----------------------   = " + shop_type);
                        if (shopIsInfo != null) {
                            String useId = shopIsInfo.getUserId(); //用户ID
                            String userName = et_register_name.getText().toString();
                            if (!StringUtils.isEmpty(userName)) {
                                // Here the share activity ID from the extras takes the place of
                                // the shop ID.
                                getSetPhoto( imgString, shareActId, userName, useId); //设置店铺头像
                            } else {
                                Toasty.warning(this, "请填写店铺名字").show();
                            }

                        }
                    }

                }

                break;

        }
    }

    /*
    * 首页入驻 设置店招接口
    * */
    private void getSetPhoto( String filesImg, String shareActId, String shopName, String shareUserId) {
        // TreeMap keeps the keys sorted, so both the signature input and the JSON body list them
        // in key order; the image key is left out entirely when no picture was chosen.
        TreeMap<String, String> map = new TreeMap<>();
        if (!StringUtils.isEmpty(filesImg)) {
            map.put("filesbase64", filesImg +"");
        }

        // Appending "" turns a null argument into the text null rather than dropping the key.
        map.put("shareActId", shareActId + "");
        map.put("shopName", shopName + "");
        map.put("userId", shareUserId + "");

        // The signature is computed from the map as filled so far and added last, so it covers
        // every other field but not itself.
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        String json = JSON.toJSONString(map);
        // Sent as a raw JSON body rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_SETSHOP)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 设置店铺---- " + "--   = " + response.body().toString());
                        WaitDialog.dismiss();
                        // body() is the response text; an empty body is reported and nothing is
                        // parsed.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(SetUpShopActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi toBean = JSON.parseObject(response.body(), NetJavaApi.class);
                        // Code 0 means success; any other code shows the server's msg.
                        if (toBean.getCode() == 0) {
                            String data = toBean.getData();
                            if (StringUtils.isEmpty(data)) {
                                MessageDialog.show(SetUpShopActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                                return;
                            }
                            // data is itself a JSON string, parsed a second time into
                            // SetUpShopBean to get the new shop ID.
                            SetUpShopBean setUpShopBean = JSONObject.parseObject(data, new TypeReference<SetUpShopBean>() {
                            });
                            if (setUpShopBean != null) {
                                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                                ShoprInfoBean shoprInfoBean = application.imdata.getShopIsInfo();
                                // The new shop ID is written onto the shared bean, replacing
                                // whatever it held.
                                shoprInfoBean.setShopId(setUpShopBean.getShopId()); //店铺ID
                                application.imdata.setShopIsInfo(shoprInfoBean);
                            }

                            // Only after the user confirms does it open the sharing screen with
                            // the same shareActId and close this one.
                            MessageDialog.show(SetUpShopActivity.this, "", "\n店铺设置成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shareActId", shareActId);
                                    gotoActivity(SetUpShopActivity.this, SharingLinkinformationActivity.class, bundle);
                                    finish();
                                }
                            });
                        } else {
                            MessageDialog.show(SetUpShopActivity.this, "网络提示", "" + toBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors close the wait dialog and show a generic poor-network message;
                        // the dialog's button only closes it.
                        WaitDialog.dismiss();
                        MessageDialog.show(SetUpShopActivity.this, "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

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
                        // The wait dialog opens when the request starts, and onSuccess and onError
                        // each dismiss it.
                        WaitDialog.show(SetUpShopActivity.this, "加载中");
                    }


                });
    }
    /*
    * 修改店铺 ，用户Id、店铺名称 ----我的店铺
    * */
    private void getUpdatePhoto(String filesImg, String shopId, String userName, String useId) {
        // Same body layout as getSetPhoto but with shopId in place of shareActId, signed the same
        // way.
        TreeMap<String, String> map = new TreeMap<>();
        if (!StringUtils.isEmpty(filesImg)) {
            map.put("filesbase64", filesImg+"");
        }

        map.put("shopId", shopId+"");
        map.put("shopName",userName+"");
        map.put("userId", useId+"");

        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_EDITSETSHOP)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: 修改店铺名称、头像---- " + "--   = " + response.body().toString());
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(SetUpShopActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi toBean = JSON.parseObject(response.body(), NetJavaApi.class);
                        // Unlike the set-up request, data is not read here; success depends only
                        // on the code.
                        if (toBean.getCode() == 0) {

                            MessageDialog.show(SetUpShopActivity.this, "", "\n店铺修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Result code 10038 lets the screen that started this one tell
                                    // that the shop was edited.
                                    setResult(10038);
                                    finish();
                                }
                            });
                        } else {
                            MessageDialog.show(SetUpShopActivity.this, "网络提示", "" + toBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(SetUpShopActivity.this, "网络提示", "网络不佳", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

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
                        WaitDialog.show(SetUpShopActivity.this, "加载中");
                    }


                });
    }
    /**
     * 上传图片
     */
    private void uploadHeadImage() {
        // Only WRITE_EXTERNAL_STORAGE is requested, and the picker opens only when it is granted.
        RxPermissions rxPermission = new RxPermissions(this);

        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Request code 188 ties this picker to the matching case in
                            // onActivityResult, and a minimum and maximum of 1 mean exactly one
                            // item comes back.
                            PictureSelector.create(SetUpShopActivity.this)
                                    .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(4)// 每行显示个数 int
                                    .selectionMode(1)// 单选
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                    .compress(true)// 是否压缩 true or false
                                    .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                    .forResult(188);//结果回调onActivityResult code
                        } else {
                            // On denial only a toast is shown and the current picture is kept.
                            Toast.makeText(SetUpShopActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * The same placeholder and error image serve both the incoming shop picture and a newly picked
     * one.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_300)
            .error(R.mipmap.default_200_300).priority(Priority.HIGH);

    /**
     * Path of the compressed copy from the last pick.
     */
    String choosePicPaht = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick (result not RESULT_OK) leaves the current picture and imgString
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, since the picker was limited to one.
                    LocalMedia media = images.get(0);
                    //获取图片的路径
                    choosePicPaht = media.getCompressPath();
                    //使用glide加载图片
                    Glide.with(SetUpShopActivity.this)
                            .asBitmap()
                            .load(choosePicPaht)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The loaded bitmap, not the file, is re-encoded to JPEG and
                                    // Base64 and kept for the next save.
                                    imgString = SetUpShopActivity.bitmapToBase64(resource);
                                    if (!StringUtils.isEmpty(imgString)) {
                                        iv_me_head.setImageBitmap(resource);
                                    } else {
                                        iv_me_head.setImageResource(R.mipmap.shop_photo);
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // On failure imgString keeps its previous value, so a save
                                    // sends the earlier picture or none.
                                    iv_me_head.setImageResource(R.mipmap.shop_photo);
                                }
                            });

                    break;
            }
        }
    }

    /**
     * 将bitmap转化成base64字符串
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap, which the isEmpty check in onResourceReady treats as no
        // picture.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 gives the largest JPEG, and Base64 text is about four thirds of the
                // byte count: 300,000 bytes become about 400,000 characters.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts a newline every 76 characters, and this text goes as it
                // is into filesbase64.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
