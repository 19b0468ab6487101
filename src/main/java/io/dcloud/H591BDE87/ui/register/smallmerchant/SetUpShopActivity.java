/*
 * Lets a small merchant create or edit a shop: it reads a share activity id, a shop type, an image
 * URL and a name from the launching Intent, shows them, lets the user pick one image and sends a
 * signed JSON POST. The shop type is written into the application-wide IsCellShopBean held in
 * imdata. The confirm click reads the type back from that bean: type 1 goes to the edit endpoint
 * with the bean's shopId, and any other type goes to the create endpoint with shareActId. A picked
 * image is decoded by Glide and Base64-encoded into imgString, and is sent as filesbase64 only
 * when it is non-empty. Each request shows a wait dialog when it starts and dismisses it on
 * success or error; on an "OK" status it opens a follow-up screen and finishes.
 */
package io.dcloud.H591BDE87.ui.register.smallmerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.smallmerchant.SetUpShopBean;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.mall.OpenSharingLinkinformationActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen that implements the toolbar callbacks of NormalActivity and handles clicks on the shop
 * image and the confirm button through the single onClick below.
 */
public class SetUpShopActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.iv_me_head)
    CircleImageView iv_me_head;

    @BindView(R.id.et_register_name)
    EditText et_register_name;

    @BindView(R.id.et_register_xiaoshou)
    EditText et_register_xiaoshou;

    @BindView(R.id.et_register_weixin)
    EditText et_register_weixin;

    @BindView(R.id.btn_register_confirm)
    Button btn_register_confirm;

    @BindView(R.id.ablelayout_name)
    TableLayout ablelayout_name;

    @BindView(R.id.ablelayout_xiaoshou)
    TableLayout ablelayout_xiaoshou;

    @BindView(R.id.ablelayout_weixin)
    TableLayout ablelayout_weixin;
    /**
     * Base64 JPEG of the last picked image. It stays empty until a pick is decoded, and while it
     * is empty or null neither request adds a filesbase64 key.
     */
    private String imgString = "";

    /**
     * Taken from the Intent extra. Only the create request sends it, and after a successful create
     * it is passed on to OpenSharingLinkinformationActivity.
     */
    private String shareActId = "";
    private String shop_img = "";
    private String shop_name = "";
    /**
     * Starts at 0, and onCreate writes this 0 into the shared bean before the extras are read. So
     * when no shop_type extra is present, the bean's type ends up 0 and confirm takes the create
     * path.
     */
    private int shop_type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_shop);
        // Must run after setContentView and before any use of the @BindView fields (iv_me_head,
        // et_register_name); until it runs those fields are null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "设置店铺");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.white);
        setStatusBarColor(this, R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        Bundle extras = getIntent().getExtras();
        // The application object holds imdata, whose shop bean is shared state that this screen
        // both reads and writes.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
        IsCellShopBean shopBean = applicationContext.imdata.getShopBean();
        if (shopBean != null) {
            shopBean.setTypeShop(shop_type);
            applicationContext.imdata.setShopBean(shopBean);
        }
        if (extras != null && extras.containsKey("shareActId")) {
            shareActId = extras.getString("shareActId", "");
        }
        // Both branches do the same thing: the extra's value is copied into shop_type and into the
        // shared bean. onClick later reads the type from the bean, not from this field.
        if (extras != null && extras.containsKey("shop_type")) {
            int type = extras.getInt("shop_type");
            shop_type = type;
            if (type == 1) {
                if (shopBean != null) {
                    shopBean.setTypeShop(type);
                    applicationContext.imdata.setShopBean(shopBean);
                }
            } else {
                if (shopBean != null) {
                    shopBean.setTypeShop(type);
                    applicationContext.imdata.setShopBean(shopBean);
                }
            }
        }
        // A non-empty URL is loaded with options, which is already initialised as a field before
        // onCreate runs. An empty URL shows the default shop photo. Without the extra at all, the
        // view keeps whatever the layout gives it.
        if (extras != null && extras.containsKey("shop_img")) {
            shop_img = extras.getString("shop_img", "");
            if (!StringUtils.isEmpty(shop_img)) {
                Glide.with(this)
                        .load(shop_img)
                        .apply(options)
                        .into(iv_me_head);
            } else {
                iv_me_head.setImageResource(R.mipmap.shop_photo);
            }
        }
        // Prefills the name field only when the extra holds a non-empty name.
        if (extras != null && extras.containsKey("shop_name")) {
            shop_name = extras.getString("shop_name", "");
            if (!StringUtils.isEmpty(shop_name)) {
                et_register_name.setText(shop_name);
            }
        }
        initView();
    }


    /**
     * Registers this activity as the listener for the image and the confirm button; onClick tells
     * them apart by view id.
     */
    private void initView() {
        iv_me_head.setOnClickListener(this);
        //提交
        btn_register_confirm.setOnClickListener(this);
    }

    /**
     * Toolbar callback that opens MainActivity.
     */
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Toolbar back callback that only closes this screen.
     */
    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View view) {
        // The image click starts the picker. The confirm click validates the name and then picks
        // the create or edit request from the shared bean's type.
        switch (view.getId()) {
            case R.id.iv_me_head:
                uploadHeadImage();
                break;
            case R.id.btn_register_confirm:
                // An empty name gets a warning. A name longer than 20 chars, counted by
                // String.length, is also refused: 20 chars pass and 21 are rejected.
                String shopName = et_register_name.getText().toString();
                if (StringUtils.isEmpty(shopName)) {
                    Toasty.warning(this, "请输入店铺名字").show();
                } else {
                    if (shopName.length() > 20) {
                        Toasty.warning(this, "店铺名称限制20个字以内，请重新填写！").show();
                    } else {
                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                        // If the shared bean is null, nothing is sent and no message is shown.
                        IsCellShopBean shopBean = applicationContext.imdata.getShopBean();
                        if (shopBean != null) {
                            shop_type = shopBean.getTypeShop();
                            // Type 1 takes the edit path, which needs a shopId from the bean; any
                            // other value takes the create path, which uses shareActId instead.
                            if (shop_type == 1) {

                                if (shopBean != null) {
                                    // Concatenating with "" turns the bean's customer code into
                                    // its text form, so the map holds only strings.
                                    String customerCode = shopBean.getCustomerCode() + "";
                                    String shopId = shopBean.getShopId();
                                    String name = et_register_name.getText().toString();
                                    if (!StringUtils.isEmpty(name)) {
                                        //修改设置店铺接口
                                        getUpdatePhoto(imgString, shopId, name, customerCode);
                                    } else {
                                        Toasty.warning(this, "请填写店铺名字").show();
                                    }
                                }
                            } else {
                                if (shopBean != null) {
                                    String customerCode = shopBean.getCustomerCode() + "";
                                    String name = et_register_name.getText().toString();
                                    if (!StringUtils.isEmpty(name)) {
                                        //设置店铺接口
                                        getSetPhoto(imgString, shareActId, name, customerCode);
                                    } else {
                                        Toasty.warning(this, "请填写店铺名字").show();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /***
     * 创建小店接口
     */
    private void getSetPhoto(String imgString, String shareActId, String shopName, String customerCode) {
        // TreeMap keeps the keys in sorted order (customerCode, filesbase64, shareActId,
        // shopName), so getSign always sees the fields in the same order.
        TreeMap params = new TreeMap<>();
        if (!StringUtils.isEmpty(imgString)) {
            params.put("filesbase64", "" + imgString);
        }
        params.put("shareActId", "" + shareActId);
        params.put("shopName", "" + shopName);
        params.put("customerCode", customerCode);
        /**------------------字符串签名以上-------------------------*/
        String sign = ApiSign.getSign(params, "YOUR_SIGN_SECRET");
        // sign is added after getSign runs, so it is not part of its own input; the full map,
        // including sign, is then serialised to JSON.
        params.put("sign", sign);// 签名
        /**------------------字符串拼接以下-------------------------*/
        String mJson = JSON.toJSONString(params);
        // The body is the JSON text sent as UTF-8 application/json, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // Create endpoint; the edit flow posts to a different URL with shopId in place of
        // shareActId.
        PostRequest postRequest = OkGo.post(UrlUtils.API_SHOPAPP_SETSHOP);
        // Callbacks: onStart shows the wait dialog, and onSuccess and onError each dismiss it
        // before showing their own dialog.
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body and an "OK" status with an empty message both end in the same
                // backend-error dialog.
                if (!StringUtils.isEmpty(response.body())) {
                    NetJavaApi3 apiJava = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                    // On "OK", the message field carries a JSON string that is parsed again as
                    // SetUpShopBean.
                    if (apiJava.getStatus().equals("OK")) {
                        String message = apiJava.getMessage();
                        if (!StringUtils.isEmpty(message)) {
                            SetUpShopBean setUpShopBean = JSONObject.parseObject(message, new TypeReference<SetUpShopBean>() {
                            });
                            // The returned shopId is stored in the shared bean, which is where the
                            // edit path reads shopId from later.
                            if (setUpShopBean != null) {
                                SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                                IsCellShopBean shopBean = applicationContext.imdata.getShopBean();
                                String shopId = setUpShopBean.getShopId();
                                shopBean.setShopId(shopId);
                                applicationContext.imdata.setShopBean(shopBean);
                            }
                            // Tapping the button sets the application's open-shop update flag to
                            // 2, forwards shareActId, and finishes this screen so back does not
                            // return here.
                            MessageDialog.show(SetUpShopActivity.this, "", "\n店铺设置成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                                    applicationContext.setOpenShopIsUpdate(2);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("shareActId", shareActId);
                                    gotoActivity(SetUpShopActivity.this, OpenSharingLinkinformationActivity.class, bundle);
                                    finish();
                                }
                            });
                        } else {
                            MessageDialog.show(SetUpShopActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                        }
                    } else {
                        // Any status other than "OK" shows the server's message text.
                        MessageDialog.show(SetUpShopActivity.this, "", "\n" + apiJava.getMessage());
                    }
                } else {
                    MessageDialog.show(SetUpShopActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network error the dialog's button does nothing more; the screen stays open
                // and the user can tap confirm again.
                MessageDialog.show(SetUpShopActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
                // Shown when the request starts; onSuccess or onError is responsible for
                // dismissing it.
                WaitDialog.show(SetUpShopActivity.this, "加载中");
            }
        });
    }

    /***
     *修改设置店铺接口
     */
    private void getUpdatePhoto(String imgString, String shopId, String shopName, String customerCode) {
        // Same signing steps as the create request, but over customerCode, filesbase64, shopId and
        // shopName.
        TreeMap params = new TreeMap<>();
        if (!StringUtils.isEmpty(imgString)) {
            params.put("filesbase64", "" + imgString);
        }
        params.put("shopId", "" + shopId);
        params.put("shopName", "" + shopName);
        params.put("customerCode", customerCode);
        /**------------------字符串签名以上-------------------------*/
        String sign = ApiSign.getSign(params, "YOUR_SIGN_SECRET");
        params.put("sign", sign);// 签名
        /**------------------字符串拼接以下-------------------------*/
        String mJson = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // Edit endpoint. Unlike the create path, its success does not write anything back into the
        // shared bean.
        PostRequest postRequest = OkGo.post(UrlUtils.API_SHOPAPP_EDITSETSHOP);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The emptiness check runs on the body's toString.
                if (!StringUtils.isEmpty(response.body().toString())) {
                    NetJavaApi3 apiJava = JSON.parseObject(response.body().toString(), NetJavaApi3.class);
                    if (apiJava.getStatus().equals("OK")) {
                        MessageDialog.show(SetUpShopActivity.this, "", "\n店铺修改成功", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                // Passes the phone number from the shared bean and fragment_type 2
                                // to OpenShopActivity, then finishes.
                                bundle.putString("phone", ((SwapSpaceApplication) getApplicationContext()).imdata.getShopBean().getClephone());
                                bundle.putInt("fragment_type", 2);
                                gotoActivity(SetUpShopActivity.this, OpenShopActivity.class,bundle);
                                finish();
                            }
                        });
                    } else {
                        MessageDialog.show(SetUpShopActivity.this, "", "\n" + apiJava.getMessage());
                    }
                } else {
                    MessageDialog.show(SetUpShopActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(SetUpShopActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
     * 上传头像
     */
    private void uploadHeadImage() {
        //头像选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isWithVideoImage(true)//图片和视频是否可以同选
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//存在两种描述方式，第一种设置固定方向，如：（ActivityInfo.SCREEN_ORIENTATION_PORTRAIT竖屏），第二种：（ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED），则方向跟随手机旋转
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)//单选or多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)//是否压缩
                .synOrAsy(true)//压缩&RxJava 开启
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Compressed file path of the last picked image; it is set only in onActivityResult.
     */
    String choosePicPaht = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for CHOOSE_REQUEST is handled. A cancelled pick leaves imgString and
        // the shown image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker allows exactly one selection, so only the first item is used; an
                    // empty list is possible because isReturnEmpty is true.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 允许未选择图片时返回，此时列表为空
                    if (selectList != null && !selectList.isEmpty()) {
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        choosePicPaht = selectList.get(0).getCompressPath();

                        // The compressed file is decoded into a Bitmap, and imgString is set
                        // inside the callback, so it changes only once Glide has delivered the
                        // image.
                        Glide.with(this)
                                .asBitmap().load(choosePicPaht).apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // bitmapToBase64 returns null on failure, and
                                        // StringUtils.isEmpty(null) is true, so the default photo
                                        // is shown and the requests skip filesbase64.
                                        imgString = bitmapToBase64(resource);
                                        if (!StringUtils.isEmpty(imgString)) {
                                            iv_me_head.setImageBitmap(resource);
                                        } else {
                                            iv_me_head.setImageResource(R.mipmap.shop_photo);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // If decoding fails, the default photo is shown and
                                        // imgString keeps its earlier value.
                                        iv_me_head.setImageResource(R.mipmap.shop_photo);
                                    }
                                });

                    }
                    break;
            }
        }

    }

    Bitmap thumb;
    /**
     * Shared by both Glide loads: one drawable serves as both the placeholder and the error image,
     * and requests load at HIGH priority.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_200_shape).error(R.mipmap.default_200_200_shape).priority(Priority.HIGH);

    /***
     * 图片转成base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or an IOException. Otherwise it returns the JPEG bytes at
        // quality 100, Base64-encoded with the DEFAULT flag, which wraps lines every 76
        // characters.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the full data after close.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream again on every path; for a ByteArrayOutputStream a repeated close
            // does nothing.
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
