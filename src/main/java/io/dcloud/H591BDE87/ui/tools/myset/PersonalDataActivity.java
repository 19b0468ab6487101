/*
 * Shows and edits the signed-in user's profile: avatar, nickname and sex. Starting values come
 * from the user bean cached on the application object. Tapping a row opens the gallery picker, the
 * nickname editor or a two-item bottom menu. Each change, including the name the nickname editor
 * returns, goes to modifyCustomerInfo, which posts the current profile to the gateway and, on
 * success, writes the values back to the cached bean and flags the user info as updated. The
 * fields imgString, sexType, imgageUrl, nikeName and choosePicPaht carry state between these
 * steps, so a later request resends an avatar picked earlier.
 */
package io.dcloud.H591BDE87.ui.tools.myset;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class PersonalDataActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.lin_personal_center_head)
    LinearLayout lin_personal_center_head;
    @BindView(R.id.civ_personal_center_head)
    CircleImageView civ_personal_center_head;
    @BindView(R.id.tr_personal_nikename)
    TableRow tr_personal_nikename;
    @BindView(R.id.tv_personal_nikename)
    TextView tv_personal_nikename;
    @BindView(R.id.tr_personal_sex)
    TableRow tr_personal_sex;
    @BindView(R.id.tv_personal_sex)
    TextView tv_personal_sex;
    /**
     * Shared by the profile load in onCreate and the picked-image load, so the same logo shows
     * while loading and on failure.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.red_packetlogo)
            .error(R.mipmap.red_packetlogo)
            .priority(Priority.HIGH);

    /**
     * Base64 of the last picked avatar bitmap. It stays empty until a pick decodes, and it is
     * passed along with every later update.
     */
    private String imgString = "";
    /**
     * Sex code as text: "0", "1", or "null" for unset. It starts as "null", so a missing cached
     * bean reads as unset.
     */
    private String sexType = "null";
    /**
     * Avatar URL from the cached bean. Only the sex menu passes it on, and modifyCustomerInfo uses
     * it only when no base64 image is given.
     */
    private String imgageUrl = "";
    /**
     * Refreshed from the nickname label before each update, so the request carries the name the
     * screen shows.
     */
    private String nikeName = "";
    /**
     * This is the compressed local path of the last picked image. A later success reply stores it
     * as the cached image URL; modifyCustomerInfo skips that while it is still null.
     */
    String choosePicPaht = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "个人资料", true, this);

        AppManager.getAppManager().addActivity(this);
        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
        // With no cached bean, the fields keep their defaults and the labels keep their layout
        // text.
        UserMessAgeBean userMessAgeBean = mApp.imdata.getUserMessAgeBean();
        if (userMessAgeBean != null) {
            userMessAgeBean.getCustomerCode();
            // Appending "" turns a null sex value into the text "null", the unset marker. A null
            // nickname becomes empty, so the label keeps its default.
            nikeName = StringUtils.defaultString(userMessAgeBean.getNickName());
            sexType = userMessAgeBean.getSexType() + "";
            imgageUrl = userMessAgeBean.getImageUrl();
            if (!StringUtils.isEmpty(nikeName)) {
                tv_personal_nikename.setText(nikeName);
            }
            // Maps the code to a label: "null" shows 未设置 (not set), "0" shows 男, "1" shows 女. Any
            // other value leaves the label as laid out.
            if (!StringUtils.isEmpty(sexType)) {
                if (sexType.equals("null")) {
                    tv_personal_sex.setText("未设置");
                } else if (sexType.equals("0")) {
                    sexType = "0";
                    tv_personal_sex.setText("男");

                } else if (sexType.equals("1")) {
                    sexType = "1";
                    tv_personal_sex.setText("女");
                }
            } else {
                tv_personal_sex.setText("未设置");
            }
            // An empty URL and the literal text "null" both skip the load, leaving the view's own
            // image.
            if (!StringUtils.isEmpty(imgageUrl) && !imgageUrl.equals("null")) {
                Glide.with(getApplicationContext()).load(imgageUrl).apply(options).into(civ_personal_center_head);
            }

        }
        initView();
    }

    @Override
    public void intoMain() {
        gotoActivity(PersonalDataActivity.this, MainActivity.class);
    }

    private void initView() {
        // Each of the three rows routes to its own case in onClick.
        lin_personal_center_head.setOnClickListener(this);
        tr_personal_nikename.setOnClickListener(this);
        tr_personal_sex.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_personal_center_head:
                uploadHeadImage();
                break;
            case R.id.tr_personal_nikename:
                // Request code 10000 opens the nickname editor. Its reply is matched in
                // onActivityResult by result code 10039, not by this request code.
                gotoActivity(PersonalDataActivity.this, UpdateNikeNameActivity.class, null, true, 10000);
                break;
            case R.id.tr_personal_sex:
                showBottomDialog();
                break;
        }
    }

    @Override
    public void backFinish() {
        finish();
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

    /**
     * Offers 男 at index 0 and 女 at index 1. A pick updates the label, sets sexType to "0" or "1"
     * and sends the update at once, together with the current avatar data and the nickname shown
     * on screen.
     */
    private void showBottomDialog() {
        List<String> userList = new ArrayList<>();
        userList.add("男");
        userList.add("女");
        BottomMenu.show(this, userList,
                new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            tv_personal_sex.setText(userList.get(0));
                            sexType = "0";
                            nikeName = tv_personal_nikename.getText().toString();
                            modifyCustomerInfo(imgString, imgageUrl, sexType, nikeName);

                        } else if (index == 1) {
                            tv_personal_sex.setText(userList.get(1));
                            sexType = "1";
                            nikeName = tv_personal_nikename.getText().toString();
                            modifyCustomerInfo(imgString, imgageUrl, sexType, nikeName);

                        }

                    }
                }, true
        );
    }

    /**
     * Posts the profile to the customer endpoint, signed by ApiSign over the map's entries. A key
     * is added only for a present value: an empty or "null" image or sex, or an empty nickname, is
     * left out, so the server gets customerCode plus whatever was given. The map goes both as
     * params and as the JSON body.
     */
    private void setUserInfo(String imageBase64, String sex, final String nikeName) {
        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean userMessAgeBean = mApp.imdata.getUserMessAgeBean();
        String customerCode = "";
        if (userMessAgeBean != null) {
            // Appending "" sends a null customer code as the text "null".
            customerCode = userMessAgeBean.getCustomerCode() + "";
        }

        Map map = new HashMap<String, Object>();
        map.put("customerCode", customerCode);
        if (!StringUtils.isEmpty(imageBase64) && !imageBase64.equals("null")) {
            map.put("filesbase64", imageBase64);
        }
        if (!StringUtils.isEmpty(nikeName)) {
            map.put("nickName", nikeName);
        }
        if (!StringUtils.isEmpty(sex) && !sex.equals("null")) {
            map.put("sexType", sex);
        }

        String sign = "YOUR_SIGN_KEY";
        // The signature is computed before "sign" is put, so it covers only the other entries.
        map.put("sign", ApiSign.getSign(map, sign));

        String postJsonMapStr = JSON.toJSONString(map);//total json data
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJsonMapStr);
        PostRequest stringPostRequest = (PostRequest) OkGo.<String>post(UrlUtils.API_CUSTOMER_SETUSERINFO)
                .params(map);
        ((PostRequest) stringPostRequest.upRequestBody(postBody))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Parses the reply as NetJavaApi3. Status "OK" updates the cache and
                        // "ERROR" shows the server message; any other status does nothing.
                        String ss = response.body();
                        NetJavaApi3 netApi3 = JSON.parseObject(ss, NetJavaApi3.class);
                        String status = netApi3.getStatus();
                        String message = netApi3.getMessage();
                        if (status.equals("OK")) {
                            SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
                            UserMessAgeBean userMessAgeBean = mApp.imdata.getUserMessAgeBean();
                            // Before caching, a sex code of "0" is rewritten to "null". The image
                            // URL is set to choosePicPaht as it stands.
                            if (sexType.equals("0")) {
                                sexType = "null";
                            }

                            userMessAgeBean.setSexType(sexType);
                            userMessAgeBean.setImageUrl(choosePicPaht);
                            userMessAgeBean.setNickName(nikeName);
                            mApp.imdata.setUserMessAgeBean(userMessAgeBean);
                            mApp.setMenberUserInfoIsUpdate(2);//个人资料页面,用户信息已经修改
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(PersonalDataActivity.this, "", "\n" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Shows 网络连接超时 (network connection timed out).
                        MessageDialog.show(PersonalDataActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the 加载中 (loading) wait dialog, which onSuccess and onError
                        // dismiss.
                        WaitDialog.show(PersonalDataActivity.this, "加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }

    /**
     * Opens the gallery for a single image with compression on. The pick comes back to
     * onActivityResult under request code 188, which reads the compressed path.
     */
    private void uploadHeadImage() {
        PictureSelector.create(PersonalDataActivity.this).openGallery(PictureMimeType.ofImage()).
                //图片加载引擎
                        imageEngine(GlideEngine.createGlideEngine()).
                //加载用户自定义的样式
                        theme(R.style.picture_default_style).
                //是否使用微信风格，可以不设置
                        isWeChatStyle(false).
                //是否使用自定义相机
                        isUseCustomCamera(false).
                //显示图片和视频
                isWithVideoImage(true).
                //最大选择图片个数
                        maxSelectNum(1).
                //最小选择图片个数
                        minSelectNum(1).
                // 每行显示个数
                        imageSpanCount(4).
                //未选择时是否可返回
                isReturnEmpty(true).
                //横向/竖向显示
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).
                //开启原图功能
                        isOriginalImageControl(false).
                //多选 or 单选
                        selectionMode(1).
                // 是否开启图片点击预览
                        previewImage(true).
                //是否显示拍照按钮
                        isCamera(true).
                //图片列表点击 缩放效果
                        isZoomAnim(true).
                //是否开启裁剪功能
                        enableCrop(false).
                // 是否开启压缩
                        compress(true).
                //同步或异步解析多图
                        synOrAsy(true).
                //裁剪框比例
                        withAspectRatio(16, 9).
                //裁剪框支不支持手动拖动
                        freeStyleCropEnabled(false).
                //是否显示裁剪框
                        showCropFrame(false).
                //是否显示裁剪网格
                        showCropGrid(false).
                //是否打开点击声音
                        openClickSound(true).
                //裁剪压缩质量0~100
                        cutOutQuality(90).
                //最小压缩大小KB,只有开启压缩才生效
                        minimumCompressSize(100).
                //回调请求码
                        forResult(188);
    }

    /**
     * Only RESULT_OK with request code 188 handles a picked image. Result code 10039 is the
     * nickname editor's reply and is handled whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(intent);
                    // maxSelectNum(1) caps the list at one item, so index 0 is the pick.
                    LocalMedia localMedia = localMediaList.get(0);
                    // Kept so that a successful update can cache this path as the avatar URL.
                    choosePicPaht = localMedia.getCompressPath();
                    // Glide decodes the picked file to a bitmap. The update is sent only from
                    // onResourceReady, so a failed decode shows the fallback image and sends
                    // nothing.
                    Glide.with(this)
                            .asBitmap()
                            .load(choosePicPaht)//画廊uri
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    // Example: if the bitmap encodes to an empty string, the
                                    // fallback image shows and modifyCustomerInfo gets an empty
                                    // base64 and an empty URL, so the request carries neither
                                    // image key.
                                    String sss = BitmapUtil.bitmapToBase64(resource);
                                    imgString = sss;
                                    if (!StringUtils.isEmpty(sss)) {
                                        civ_personal_center_head.setImageBitmap(resource);//load success
                                    } else {
                                        civ_personal_center_head.setImageResource(R.mipmap.shop_photo);
                                    }
                                    nikeName = tv_personal_nikename.getText().toString();
                                    // An empty URL is passed here. The fresh base64 takes
                                    // precedence in modifyCustomerInfo whenever it is non-empty.
                                    modifyCustomerInfo(imgString, "", sexType, nikeName);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    civ_personal_center_head.setImageResource(R.mipmap.shop_photo);
                                }
                            });

                    break;
            }
        } else if (resultCode == 10039) {
            // The editor returns the new nickname in the intent's action string. This update also
            // resends any base64 avatar picked earlier.
            nikeName = intent.getAction();
            tv_personal_nikename.setText(nikeName);
            modifyCustomerInfo(imgString, "", sexType, nikeName);

        }
    }


    /**
     * Sends the profile to the gateway. Common gateway parameters sit at the top level and the
     * profile goes under "data"; the whole map is then signed with the access token and the
     * signature is added as "sign". The reply's code decides the path: 2000 with status OK updates
     * the cached bean, 99204 asks the user to log in again, and any other code shows the server's
     * message.
     */
    private void modifyCustomerInfo(String imageBase64, String imageUrl, String sex, final String nikeName) {
        new UrlUtils();
        Map<String, Object> map = new HashMap<String, Object>();
        map.putAll(getGatewayCommanParameter());
        JSONObject obj = new JSONObject();
        String TAG_GET_USER_INFO = UrlUtils.gateway_modifyCustomerInfo;
        String userCode =getUserCode(getClass().getName(), "saveCusPayPw()");
        obj.put("customerCode", userCode);
        // Image precedence: a non-empty base64 is sent as filesbase64 and the URL is ignored, and
        // only an empty base64 lets a non-empty imageUrl through. Example: a base64 of "null"
        // sends neither key, because the URL branch is never reached.
        if (!StringUtils.isEmpty(imageBase64)) {
            if (!imageBase64.equals("null")) {
                obj.put("filesbase64", imageBase64);
            }
        } else {
            if (!StringUtils.isEmpty(imageUrl)) {
                obj.put("imageUrl", imageUrl);
            }
        }
        if (!StringUtils.isEmpty(nikeName)) {
            obj.put("nickName", nikeName);
        }
        // Sex is sent only as a real code. Empty or "null" means unset and is left out.
        if (!StringUtils.isEmpty(sex) && !sex.equals("null")) {
            obj.put("sexType", sex);
        }
        map.put("data", obj);
        String accessToken = getAuthorizationAccessToken(getClass().getName(), "logout()");
        // Signing happens before "sign" is put, so the signature covers every other entry,
        // including "data".
        String sign = ApiSignGateway.getSignAll(map, PersonalDataActivity.this, 2, accessToken);
        map.put("sign", sign);

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(TAG_GET_USER_INFO)
                .headers("sys-id", "2009"))
                .headers("Authorization-accessToken", getAuthorizationAccessToken(getClass().getName(), "logout()")))
                .headers("user-token", getuserToken(getClass().getName(), "logout()")))
                .tag(TAG_GET_USER_INFO)
                .tag(TAG_GET_USER_INFO))
                .upRequestBody(mapToBody(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Any exception while parsing or handling the reply is caught and dropped,
                        // with no message to the user.
                        try {
                            String ss = response.body();
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(ss, GatewayReturnBean.class);
                            String status = gatewayReturnBean.getStatus();
                            String message = gatewayReturnBean.getMessage();
                            int code = gatewayReturnBean.getCode();
                            if (code == 2000) {
                                if (gatewayReturnBean.getStatus().equals("OK")) {
                                    SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
                                    UserMessAgeBean userMessAgeBeann = mApp.imdata.getUserMessAgeBean();


                                    // The field sexType is cached, not the sex argument. An empty
                                    // value becomes "null", the unset marker that onCreate
                                    // recognises.
                                    if (StringUtils.isEmpty(sexType)) {
                                        sexType = "null";
                                    }
                                    //在此根据需要更改数据

                                    userMessAgeBeann.setSexType(sexType);
                                    // The avatar path is cached only after a pick has set
                                    // choosePicPaht, so sex or nickname changes keep the cached
                                    // URL.
                                    if (choosePicPaht != null) {
                                        userMessAgeBeann.setImageUrl(choosePicPaht);
                                    }
                                    // This nikeName is the method's final parameter, which shadows
                                    // the field, so the cache receives the name that was sent.
                                    userMessAgeBeann.setNickName(nikeName);
                                    //在此保存更改数据


                                    mApp.imdata.setUserMessAgeBean(userMessAgeBeann);
                                    mApp.setMenberUserInfoIsUpdate(2);//个人资料页面,用户信息已经修改
                                } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                                    MessageDialog.show(PersonalDataActivity.this, "", "\n" + message);
                                }
                            } else if (code == 99204) {
                                WaitDialog.dismiss();
                                MessageDialog.show(PersonalDataActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming calls setIsNoLogin(false), opens the login
                                        // screen and finishes this activity.
                                        SwapSpaceApplication mApp = (SwapSpaceApplication) getApplicationContext();
                                        mApp.imdata.setIsNoLogin(false);
                                        gotoActivity(PersonalDataActivity.this, LoginNewActivity.class);
                                        finish();
                                    }
                                });
                            } else {
                                // Codes other than 2000 and 99204 show the server's message as it
                                // is.
                                MessageDialog.show(PersonalDataActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                            }
                        } catch (Exception exeption) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures show the poor_network string resource.
                        MessageDialog.show(PersonalDataActivity.this, "", getResources().getString(R.string.poor_network));
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                });
    }
}
