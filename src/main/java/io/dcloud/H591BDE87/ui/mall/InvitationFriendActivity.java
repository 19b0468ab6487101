/*
 * Shows the current user's invitation figures and shares an invitation as a WeChat mini-program
 * message. On create it posts the signed customer code to the invite-info endpoint, then fills in
 * the invited count, the earned amount and the QR code URL. Tapping the face-to-face text enlarges
 * that QR image in a dialog, which works only after that request has stored a non-empty URL. The
 * share button fetches a share configuration, loads its image with Glide, compresses it into
 * thumbDatas and sends it through the IWXAPI created in onCreate. A vertical text ticker scrolls
 * only between onResume and onPause.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.newme.InvitationFriendInfoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.VerticalTextview;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.ShowInvationCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 邀请好友页面
 */
public class InvitationFriendActivity extends NormalActivity implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.tv_invation_info)
    VerticalTextview tvInvationInfo;
    @BindView(R.id.tv_invation_num)
    TextView tvInvationNum;
    @BindView(R.id.tv_invation_money)
    TextView tvInvationMoney;
    @BindView(R.id.tv_invation_sharing_face)
    TextView tvInvationSharingFace;
    @BindView(R.id.bt_invation_sharing)
    Button btInvationSharing;
    /**
     * Stays empty until getInviteInfo succeeds; onClick checks whether it is empty to choose
     * between the dialog and a warning.
     */
    String qrcodeUrl = ""; //获取邀请二维码
    /**
     * Refreshed in the share-config callback and appended to the register page path, so a failed
     * refresh reuses the previous value, which starts empty.
     */
    String cellPhone = "";  //当前用户手机
    private ArrayList<String> titleList = new ArrayList<>(); //要添加动画的数据
    /**
     * The builder and dialog are replaced on each QR tap; only the latest dialog is kept so
     * onDestroy can dismiss it.
     */
    ShowInvationCodeDialog.Builder mShowSMProductInfoDialogBuilder;
    ShowInvationCodeDialog showProductInfoDialogDialog = null;
    WXMediaMessage wxMediaMessage = null;
    Bitmap thumb=null;
    /** 配置加载图片占位图 */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.shop_photo)
            .error(R.mipmap.shop_photo)
            .priority(Priority.HIGH);
    /**
     * Holds the last compressed thumbnail and is overwritten on every share.
     */
    byte[] thumbDatas = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the base onCreate already sees this value.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_friend);
        // Must follow setContentView because the views are looked up in the inflated layout, and
        // initView uses them right after.
        ButterKnife.bind(this);
        showIvMenu(true, false,"邀请好友",true, this);
        UserMessAgeBean userMessAgeBean=((SwapSpaceApplication)getApplicationContext()).imdata.getUserMessAgeBean();
        if ( userMessAgeBean!=null){
            // If the getter yields null, string concatenation produces the non-empty text "null",
            // so the emptiness check still passes.
            String customerCode=""+userMessAgeBean.getCustomerCode();   //用户号
            if (!StringUtils.isEmpty(customerCode)){
                getInviteInfo(customerCode);
            }
        }
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        initView();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Fills the ticker with two fixed entries in white; each entry stays 5000 ms with a 600 ms
     * transition, and item clicks do nothing. Both clickable views are routed to this activity's
     * onClick.
     */
    private void initView() {
        titleList.add("李大**邀请狗*并获得20元");
        titleList.add("张**邀请孙*并获得20元");
        tvInvationInfo.setTextList(titleList);
        tvInvationInfo.setText(12, 5, Color.WHITE);//设置属性
        tvInvationInfo.setTextStillTime(5000);//设置停止时间
        tvInvationInfo.setAnimTime(600);//设置动画时间
        tvInvationInfo.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        btInvationSharing.setOnClickListener(this);
        tvInvationSharingFace.setOnClickListener(this);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolling runs only while the page is visible and is stopped again in onPause.
        tvInvationInfo.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tvInvationInfo.stopAutoScroll();
    }

    /**
     * These base-activity callbacks are required, but this page has no right menu, save or cancel
     * action.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_invation_sharing:
                getSharedUrl();
                break;
            case R.id.tv_invation_sharing_face:
                // StringUtils.isEmpty treats both null and "" as empty, so a missing QR URL from
                // the server also shows the warning.
                if(!StringUtils.isEmpty(qrcodeUrl)){
                    showProductDetailDialog(qrcodeUrl);
                }else{
                    Toasty.warning(this, "没有获取到二维码").show();
                }
                break;
        }
    }

    /**
     * 获取邀请信息
     *
     * @param customerCode
     */
    private void getInviteInfo(String customerCode) {
        // The sign is computed over the map while it holds only customerCode, so it must be added
        // after all other fields. The same map is then sent both as form params and as the JSON
        // body.
        final Map params = new HashMap<>();
        params.put("customerCode", customerCode);
        // 参与请求数据的签名
        params.put("sign", ApiSign.getSign(params, "SIGN_KEY_PLACEHOLDER"));
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post(UrlUtils.API_CUSTOMER_GETINVITEINFO).params(params) //
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed here and in onError.
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        // Only the statuses OK and ERROR are handled; any other status only closes
                        // the wait dialog.
                        if (status.equals("OK")) {
                            // The message field carries a nested JSON string, which is parsed a
                            // second time into the bean.
                            InvitationFriendInfoBean invitationFriendInfo = JSON.parseObject(message, InvitationFriendInfoBean.class);
                            if (invitationFriendInfo != null) {
                                int invitedNum = invitationFriendInfo.getInvitedNum();
                                // For example, an invitedNum of 3 shows as "3人", and the amount is
                                // formatted by MoneyUtils before "元" is appended.
                                tvInvationNum.setText(invitedNum+"人");
                                double gainAmount = invitationFriendInfo.getGainAmount();
                                tvInvationMoney.setText(MoneyUtils.formatDouble(gainAmount)+"元");
                                qrcodeUrl = invitationFriendInfo.getQrcodeUrl();
                            }
                        } else if (status.equals("ERROR")) {
                            MessageDialog.show(InvitationFriendActivity.this, "", "\n"+message);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(InvitationFriendActivity.this, "加载中...");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every transport failure shows the same timeout text, whatever its cause.
                        MessageDialog.show(InvitationFriendActivity.this, "", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 点击二维码放大显示
     *
     * @param qrcodeUrl
     */
    private void showProductDetailDialog(String qrcodeUrl) {
        // A new builder and dialog are made on every tap; the argument 2 is passed as is.
        mShowSMProductInfoDialogBuilder = new ShowInvationCodeDialog.Builder(this,2);
        mShowSMProductInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showProductInfoDialogDialog = mShowSMProductInfoDialogBuilder.create();

        // This local options object shadows the field of the same name, so the QR image uses a
        // different placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH);
        // Glide loads the image asynchronously into the dialog's image view, showing the
        // placeholder until it arrives and the error image if loading fails.
        Glide.with(this).load(qrcodeUrl).apply(options).into(mShowSMProductInfoDialogBuilder.getImg_sm_product());

        showProductInfoDialogDialog.show();
    }

    /**
     * 获取分享配置并分享
     */
    private void getSharedUrl() {
        // The sign covers only shareType because it is computed before being put into the map.
        // Unlike getInviteInfo, this request sends only the JSON body, with no form params.
        final Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("shareType", "2");    //分享类型

        /**参与请求数据的签名 */
        objectMap.put("sign", ApiSign.getSignObject(objectMap, "SIGN_KEY_PLACEHOLDER"));

        /** 生成json数据 */
        String json = JSON.toJSONString(objectMap);
        /** json数据加入请求体 */
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_configureShare);
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    String result = netJavaApi3.getMessage();
                    if (!StringUtils.isEmpty(result)) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        // All three keys are required; if any is missing, or the parsed object is
                        // null, an error dialog is shown and nothing is shared.
                        if (jsonObject != null && jsonObject.containsKey("mainTitle") && jsonObject.containsKey("subheadTitle") && jsonObject.containsKey("imageUrlH5")) {
                            String mainTitle = jsonObject.getString("mainTitle");
                            String subheadTitle = jsonObject.getString("subheadTitle");
                            String imageUrl = jsonObject.getString("imageUrlH5");
                            // The phone is read at share time. For example, a phone of 123 gives
                            // the path "pages/user/register/register?id=123".
                            UserMessAgeBean userMessAgeBean=((SwapSpaceApplication)getApplicationContext()).imdata.getUserMessAgeBean();
                            if(userMessAgeBean!=null){
                                cellPhone=""+userMessAgeBean.getCellPhone();
                            }
                            showShareDialog(mainTitle, subheadTitle, "pages/user/register/register?id="+cellPhone, imageUrl);
                        } else {
                            MessageDialog.show(InvitationFriendActivity.this, "", "\n返回信息异常!");
                        }
                    } else {
                        MessageDialog.show(InvitationFriendActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(InvitationFriendActivity.this, "", "\n"+netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only closes the wait dialog and shows no message.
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
                WaitDialog.show(InvitationFriendActivity.this,"请求中");
            }
        });
    }

    /**
     * 分享弹出框
     *
     * @param title      标题
     * @param subTitle   子标题
     * @param url        路径
     * @param shareImage 图片
     */
    private void showShareDialog(String title, String subTitle, String url, final String shareImage) {//链接分享
        // The WeChat install check runs before anything is built; the flag passed is 0.
        if (WebChatUtils.isWeixinAvilible(this)) {
            sendWxUrl(0, title, subTitle, url, shareImage);
        } else {
            MessageDialog.show(InvitationFriendActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
        }
    }

    //生成唯一句柄
    private String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, such as "miniProgram"
        // plus that number; a null type gives just the millisecond text.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private IWXAPI api;

    /**
     * 按指定宽高缩放图片
     */
    public static Bitmap scaleImage(Bitmap bm, int newWidth, int newHeight) {
        // A null input returns null, and the width and height are scaled independently. For
        // example, scaling 400x200 to 100x100 uses factors 0.25 and 0.5, with filtering enabled.
        if (bm == null) {
            return null;
        }
        // 获得图片的宽高.
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 设置想要的大小
        // 计算缩放比例.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片.
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,true);
        return newbm;
    }

    /**
     * Obtains a thumbnail, then calls sendMiniWxUrl. With no image URL, the bundled shop_photo
     * resource is compressed right away; otherwise Glide loads the URL as a bitmap, and the send
     * happens in its callback. Each path passes 120*1024 (122880) to compressByQuality, under the
     * 128k cover limit noted below.
     */
    public void sendWxUrl(int flag, String title, String des, String url, String picUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        wxMediaMessage = new WXMediaMessage(webpage);
        wxMediaMessage.title = title;
        wxMediaMessage.description = des;

        if (StringUtils.isEmpty(picUrl)) {
            thumbDatas = ImgFileUtils.compressByQuality(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.shop_photo), 120*1024, false);
            sendMiniWxUrl(picUrl,url,title,des,thumbDatas);
        } else {
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(picUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // If the bitmap is null, nothing is sent.
                            if(bitmap!=null){
                                thumbDatas = ImgFileUtils.compressByQuality(bitmap, 120*1024, false);
                                Log.e("fxg", "length:" + thumbDatas.length + "");
                                sendMiniWxUrl(picUrl,url,title,des,thumbDatas);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On load failure, the callback falls back to the bundled resource so
                            // the share still goes out; the errorDrawable argument is not used.
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.shop_photo);
                            thumbDatas = ImgFileUtils.compressByQuality(bmp,120*1024,false);
                            sendMiniWxUrl(picUrl,url,title,des,thumbDatas);
                        }

                    });
        }

    }

    /**
     * The first argument becomes the fallback webpage link, and path becomes the mini-program
     * page. sendWxUrl passes its image URL first and its url argument as path.
     */
    public void sendMiniWxUrl(String webpageUrl,String path,String title,String description,byte[] thumbData){
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl =webpageUrl; // 兼容低版本的网页链接
        if (UrlUtils.isProductionEnvironment) {
            miniProgramObject.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        }else{
            miniProgramObject.miniprogramType = 2;// 正式版:0，测试版:1，体验版:2
        }
        miniProgramObject.userName = "MINI_PROGRAM_ID_PLACEHOLDER";     // 小程序原始id

        miniProgramObject.path = path;  //小程序页面路径

        WXMediaMessage msgdd = new WXMediaMessage(miniProgramObject);
        msgdd.title = title;			                    // 小程序消息title
        msgdd.description = description;			        // 小程序消息desc

        msgdd.thumbData = thumbData; // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is unique per millisecond, so replies can be matched to this request.
        req.transaction = buildTransaction("miniProgram");
        req.message = msgdd;
        req.scene =  SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        api.sendReq(req);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window; the field is then cleared.
        if (showProductInfoDialogDialog != null) {
            showProductInfoDialogDialog.dismiss();
            showProductInfoDialogDialog = null;
        }
    }
}
