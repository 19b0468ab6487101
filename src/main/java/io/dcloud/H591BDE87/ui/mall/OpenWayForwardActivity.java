/*
 * Shows one share activity, identified by the "shareActId" extra, in a two-tab screen and lets the
 * user copy its text and save its images, or share it to WeChat as a mini-program card. onCreate
 * builds the tabs and starts getshareActMode, whose callback fills the views and the shared fields
 * mainTitle, secondTitle, shopImageUrl and imgUrllist. The share button runs showShareDialog,
 * which builds the link, then getSharUpdateType, whose success calls share and then sendWxUrl with
 * a compressed thumbnail. The save button asks for storage permission, copies the second title and
 * writes every image to the gallery. Sharing and saving read those fields, so they only carry
 * content after getshareActMode has succeeded.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import io.dcloud.H591BDE87.bean.mall.OpenShareActModeBean;
import io.dcloud.H591BDE87.bean.newme.IsCellShopBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.NineGridTestLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class OpenWayForwardActivity extends NormalActivity implements View.OnClickListener {



    /**
     * Tab strip with the two entries from tabs; each tab uses a custom view whose text colour and
     * arrow icon tabIcon swaps.
     */
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;

    @BindView(R.id.img_way)
    ImageView img_way;
    @BindView(R.id.tv_way_money)
    TextView tv_way_money;
    @BindView(R.id.tv_way_content)
    TextView tv_way_content;
    @BindView(R.id.tv_way_content1)
    TextView tv_way_content1;
    @BindView(R.id.tv_way_content2)
    TextView tv_way_content2;
    @BindView(R.id.btn_way_sharing)
    Button btn_way_sharing;
    @BindView(R.id.btn_way_save)
    Button btn_way_save;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layout_nine_grid;


    /**
     * lin1/liner1 belong to the first tab ("图文链接分享") and lin2/liner2 to the second; tabIcon shows
     * one pair and hides the other.
     */
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;

    @BindView(R.id.liner1)
    LinearLayout liner1;
    @BindView(R.id.liner2)
    LinearLayout liner2;

    /**
     * Tab titles, in tab order; an entry's index is also the tag set on that tab's view, and
     * tabIcon reads it back.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Image URLs from the loaded activity, one per item; getshareActMode replaces the list,
     * layout_nine_grid displays it and check saves it.
     */
    private List<String> imgUrllist = new ArrayList<String>();
    private IWXAPI api;
    /**
     * Stays "" when the extra is missing, in which case nothing is loaded, but it is still placed
     * in the share link and request.
     */
    private String shareActId = "";

    private RxPermissions rxPermissions;
    /**
     * Shared Glide options for every image load here: the default icon is used as placeholder and
     * error image, and loads run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new)
            .priority(Priority.HIGH);
    /**
     * Filled from the server response and read later by share, so sharing before the load finishes
     * sends empty titles.
     */
    private String mainTitle = "";
    private String secondTitle = "";
    private String names = "";
    private String shopImageUrl = "";


    /**
     * Set on each tab's parent view in onCreate, so a tap reaches tabIcon with a view whose tag is
     * the tab index.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            tabIcon(v);
        }
    };
    /**
     * Share link built by showShareDialog and read in getSharUpdateType's success callback; it
     * keeps its previous value when no shop bean exists.
     */
    String url = "";
    /**
     * Holds the thumbnail made for the web-page share so onDestroy can recycle it.
     */
    Bitmap thumBitmap = null;
    /**
     * Compressed mini-program thumbnail from the last successful share.
     */
    byte[] thumbDatas = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_forward);
        ButterKnife.bind(this);
        showIvMenu(true, false, "分享方式", true, this);
        rxPermissions = new RxPermissions(OpenWayForwardActivity.this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        tabs.add("图文链接分享");
        tabs.add( "图片分享");

        SwapSpaceApplication application = (SwapSpaceApplication) this.getApplicationContext();

        // Concatenating with "" turns the customer code into a String; a null code becomes the
        // text "null".
        String customerCode = "" + application.imdata.getShopBean().getCustomerCode();
        Bundle bundle = getIntent().getExtras();
        // The load runs only when the extra exists and is non-empty; otherwise the views keep
        // their layout defaults.
        if (bundle != null) {
            if (bundle.containsKey("shareActId")) {
                this.shareActId = bundle.getString("shareActId", "");
                if (!StringUtils.isEmpty(shareActId)) {
                    getshareActMode(shareActId, customerCode);
                }
            }
        }

        //初始化tabs
        for (int i = 0; i < tabs.size(); i++) {
            // Each tab gets its own inflated custom view; the first starts highlighted (red arrow,
            // translucent_text) and the second dimmed (grey arrow).
            TabLayout.Tab tab = tablayoutSearch.newTab();

            View view = LayoutInflater.from(this).inflate(R.layout.item_small_merchant_wayforward_form, tablayoutSearch, false);

            TextView tv_search_name1 = (TextView) view.findViewById(R.id.tv_search_name1);
            ImageView iv_search_icon1 = (ImageView) view.findViewById(R.id.iv_search_icon1);
            tv_search_name1.setText(tabs.get(i));
            if (i == 0) {
                tv_search_name1.setTextColor(getResources().getColor(R.color.translucent_text));
                iv_search_icon1.setImageResource(R.mipmap.shar_jiantou_red);

            } else if (i == 1) {
                iv_search_icon1.setImageResource(R.mipmap.shar_jiantou_hui);
                tv_search_name1.setTextColor(getResources().getColor(R.color.goods_classify_menu));
            }
            tab.setCustomView(view);
            // The tag and click listener go on the custom view's parent, the tab's own view, so a
            // tap anywhere on the tab reaches tabIcon with index i.
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);

        }

        initView();

        application.setWechatShareType(3);
    }


    /**
     * Attaches this activity as the click handler of both action buttons, which onClick tells
     * apart by view id.
     */
    private void initView() {

        btn_way_sharing.setOnClickListener(this);
        btn_way_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_way_save:
                // RxPermissions asks for both storage permissions and emits one combined result;
                // when it is false the lambda does nothing, so nothing is copied or saved.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {// 在android 6.0之前会默认返回true
                                // The copied text is whatever tv_way_content2 shows, which
                                // getshareActMode sets to the second title.
                                String copyCode=tv_way_content2.getText().toString();
                                if(!StringUtils.isEmpty(copyCode)) {
                                    //点击复制按钮同时将图片下载到本地
                                    requestCopy(copyCode);
                                } else {
                                    //复制内容为空
                                    Toasty.error(this, "复制失败，内容为空").show();
                                }

                                // Images are saved whether or not the copy worked, since this call
                                // sits outside the empty-text check.
                                check(imgUrllist);

                            }

                        });
                break;
            case R.id.btn_way_sharing:
                showShareDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Reacts to a tab tap by showing that tab's content and recolouring every tab's custom view.
     */
    private void tabIcon(View view) {
        // Unboxes the Integer tag set in onCreate; a tag other than 0 or 1 leaves visibility
        // unchanged and greys every tab in the loop below.
        int tag = (int) view.getTag();
        if (tag == 0) {
            lin1.setVisibility(View.VISIBLE);
            liner1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
            liner2.setVisibility(View.GONE);

        } else if(tag == 1){
            lin1.setVisibility(View.GONE);
            liner1.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
            liner2.setVisibility(View.VISIBLE);

        }
        // Walks all tabs so the tapped one turns red and all others grey, e.g. tapping tab 1 makes
        // tab 0 grey and tab 1 red.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == tag) {
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name1);
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon1);
                tv_search_name.setTextColor(getResources().getColor(R.color.translucent_text));
                iv_search_icon.setImageResource(R.mipmap.shar_jiantou_red);
            } else {
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon1);
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name1);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                iv_search_icon.setImageResource(R.mipmap.shar_jiantou_hui);
            }
        }
    }



    /**
     * Loads the share activity's content for a customer and fills the views and shared fields from
     * it.
     */
    private void getshareActMode(String shareActId, String customerCode) {

        Map<String, String> params = new HashMap<>();
        params.put("shareActId", shareActId);
        params.put("customerCode", customerCode);
        // The signature covers only shareActId and customerCode; "sign" is added afterwards and
        // sent along with them in the JSON body.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        final String jsonStr = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_SHOP_SHAREACTMODE).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                WaitDialog.dismiss();
                // The reply is a wrapper whose status decides the branch; for "OK" its message
                // holds the activity as a JSON string parsed a second time below.
                NetJavaApi3 netJavaObj3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaObj3.getStatus();
                String message = netJavaObj3.getMessage();
                if (status.equals("OK")) {
                    OpenShareActModeBean openShareActModeBean = JSON.parseObject(message,OpenShareActModeBean.class);
                    mainTitle = openShareActModeBean.getMainTitle();
                    if(!StringUtils.isEmpty(mainTitle)){
                        tv_way_content.setText(mainTitle);
                    } else{
                        tv_way_content.setText("");
                    }
                    names = openShareActModeBean.getName();
                    if(!StringUtils.isEmpty(names)){
                        tv_way_money.setText(names);
                    } else{
                        tv_way_money.setText("");
                    }
                    secondTitle = openShareActModeBean.getSecondTitle();
                    if(!StringUtils.isEmpty(secondTitle)){
                        tv_way_content1.setText(secondTitle);
                    } else{
                        tv_way_content1.setText("");
                    }
                    // The second title fills both tv_way_content1 and tv_way_content2; the latter
                    // is the text the save button copies.
                    secondTitle = openShareActModeBean.getSecondTitle();
                    if(!StringUtils.isEmpty(secondTitle)){
                        tv_way_content2.setText(secondTitle);
                    } else{
                        tv_way_content2.setText("");
                    }
                    shopImageUrl=openShareActModeBean.getImgUrl();
                    List<OpenShareActModeBean.ItemsBean> items = openShareActModeBean.getItems();

                    // A fresh list replaces the old one, so a repeated load never mixes old and
                    // new URLs; each item adds exactly one URL, null included.
                    imgUrllist = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {
                        imgUrllist.addAll(Collections.singleton(items.get(i).getImgUrl()));
                    }
                    layout_nine_grid.setIsShowAll(true);
                    layout_nine_grid.setUrlList(imgUrllist);

                    // Cover image: the activity's own imgUrl first, else the first item's URL,
                    // else a bundled picture. In the second case shopImageUrl takes that item URL,
                    // so share uses it as the thumbnail.
                    if(!StringUtils.isEmpty(shopImageUrl)){
                        Glide.with(OpenWayForwardActivity.this).load(shopImageUrl).apply(options).into(img_way);
                    } else{
                        if(items.size()>0){
                            shopImageUrl=items.get(0).getImgUrl();
                            Glide.with(OpenWayForwardActivity.this).load(shopImageUrl).apply(options).into(img_way);

                        } else{
                            img_way.setImageResource(R.mipmap.shop_photo);
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // An "ERROR" reply shows its message in a dialog; any other status is ignored
                    // and leaves the views untouched.
                    MessageDialog.show(OpenWayForwardActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OpenWayForwardActivity.this, "数据加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Reports the share to the server and, once the request succeeds, runs the actual WeChat
     * share.
     */
    private void getSharUpdateType(String shareActId, String customerCode,String shopId) {

        Map<String, String> params = new HashMap<>();
        params.put("shareActId", shareActId);
        params.put("customerCode", customerCode);
        // shopId is not part of the signed body; it is only passed through to share for the
        // mini-program path.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        final String jsonStr = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_SHOP_UPDATESHARETYPE).upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // On a network error the dialog's button closes the activity, so no share is
                // attempted.
                MessageDialog.show(OpenWayForwardActivity.this, "",
                        "\n网络不佳，一键分享数据获取失败", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response body is never read; any successful HTTP reply leads to share with
                // the link built earlier in showShareDialog.
                share(url,mainTitle,secondTitle,shopId,shareActId);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(OpenWayForwardActivity.this, "加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Downloads each URL as a bitmap and writes it to the gallery; an empty list does nothing and
     * shows no toast.
     */
    private void check(List<String> imgUrllist) {
        if (imgUrllist.size() > 0) {
            for (int i = 0; i < imgUrllist.size(); i++) {
                String urlStart = imgUrllist.get(i);
                // Each URL starts its own asynchronous load, so saves finish in any order and
                // after this loop has returned.
                Glide.with(this).asBitmap().load(urlStart).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        String fileNames = urlStart.replaceAll(":", "_").replaceAll("//", "-").replaceAll("/", "_").replaceAll("-", "_");
                        ImgFileUtils.saveImageToGallery(OpenWayForwardActivity.this, bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        // A failed download still saves one picture, the bundled default image, so
                        // each URL yields one gallery entry.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_200_200_shape);
                        //加载失败时保存默认图片
                        ImgFileUtils.saveImageToGallery(OpenWayForwardActivity.this, bitmap);
                    }
                });
            }
            Toasty.normal(this, "保存成功").show();

        }
    }


    /**
     * Builds the share link from the current shop and shareActId, then starts the server update
     * that leads to the share.
     */
    private void showShareDialog() {

        String shopId = "";
        SwapSpaceApplication application = (SwapSpaceApplication) this.getApplicationContext();
        IsCellShopBean shopBean = application.imdata.getShopBean();

        if (shopBean != null) {
            shopId = shopBean.getShopId();
            // Only the host differs between environments; for shop 12 and activity 7 the fragment
            // ends in setUpShop/12/7.
            if(!UrlUtils.isProductionEnvironment){
                url = "https://vue.shop-share.example/#/setUpShop/" + shopId + "/" + shareActId;

            }else{
                url = "https://v.shop-share.example/#/setUpShop/" + shopId + "/" + shareActId;//生产环境
            }

        } else {
            // Without a shop bean the link is not rebuilt and shopId stays "".
            Toasty.warning(this, "店铺编号不存在").show();
        }

        String customerCode = "" + application.imdata.getShopBean().getCustomerCode();
        getSharUpdateType(shareActId, customerCode,shopId);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(thumBitmap != null && !thumBitmap.isRecycled()){
            thumBitmap.recycle();
            thumBitmap = null;
        }
    }


    //发送图文链接
    //scene为0时分享到好友会话，否则分享到朋友圈
    public void sendWxUrl(int scene, String title, String content, String url) {
        // Shares the link as a WeChat web-page message; scene 0 targets a chat, any other value
        // the timeline.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        wxMediaMessage = new WXMediaMessage(webPage);
        wxMediaMessage.title = title;
        wxMediaMessage.description = content;
        //缩略图
        if(!StringUtils.isEmpty(shopImageUrl)){
            // When shopImageUrl is empty no request is sent at all; otherwise the message goes out
            // from whichever Glide callback fires.
            Glide.with(OpenWayForwardActivity.this).asBitmap().load(shopImageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // Scales to exactly 200×200 and keeps the bitmap in thumBitmap so onDestroy
                    // can recycle it.
                    thumBitmap = scaleImage(bitmap, 200, 200);      //这里可对原图进行压缩处理
                    wxMediaMessage.setThumbImage(thumBitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = wxMediaMessage;
                    if (scene == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    api.sendReq(req);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // On failure the bundled logo is encoded as PNG at quality 100 and placed in
                    // thumbData directly instead of going through setThumbImage.
                    thumBitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo);
                    thumBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);     //设置缩略图
                    wxMediaMessage.thumbData = baos.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = wxMediaMessage;
                    if (scene == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    api.sendReq(req);
                }
            });
        }

    }


    //分享小程序到好友会话
    public void sendWxUrl(String url, String page, String title, String content, byte[] imgData) {
        // Shares a mini-program card to a chat; url is the web-page fallback for clients that
        // cannot open the mini program.
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = url; // 兼容低版本的网页链接(当小程序不属于正式版的时候会出现此情况)
        // Production builds open the released mini program and other builds the preview version,
        // following the same flag used for the share link host.
        if (UrlUtils.isProductionEnvironment) {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 小程序版本，0是正式版
        } else {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }

        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObject.path = page;            //小程序页面路径
        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = title;                    // 小程序消息title
        message.description = content;               // 小程序消息desc
        message.thumbData = imgData;         //小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = message;
        // Scene is fixed to a chat session; no timeline variant exists for mini-program cards
        // here.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        api.sendReq(req);

    }

    /**
     * Message being built by the web-page sendWxUrl; it is a field so the Glide callbacks can
     * finish and send it.
     */
    WXMediaMessage wxMediaMessage;

    /**
     * Shares the mini-program card once WeChat is installed and the thumbnail image has loaded.
     */
    private void share(String url, String title, String content,String shopId,String shareActId) {
        // Page path inside the mini program; shopId 12 and shareActId 7 give
        // "/pages/setUpShop/setUpShop?shopId=12&shareActId=7".
        String path = "/pages/setUpShop/setUpShop?shopId="+shopId+"&shareActId="+shareActId;
        if (WebChatUtils.isWeixinAvilible(this)) { // 判断微信客户端是否安装
            Glide.with(OpenWayForwardActivity.this).asBitmap().load(shopImageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (bitmap != null) {
                        // The thumbnail is compressed to at most 120 * 1024 = 122880 bytes before
                        // being passed as imgData.
                        thumbDatas = ImgFileUtils.compressByQuality(bitmap, 120 * 1024, false);//一定要控制大小，否则会出错，这里限制是120kb
                        sendWxUrl(url, path, title, content, thumbDatas);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // If the thumbnail cannot load only a toast appears; no share request is sent.
                    Toasty.normal(OpenWayForwardActivity.this,"图片加载失败，请检查网络后重试！").show();
                }
            });

        } else {
            MessageDialog.show(OpenWayForwardActivity.this, "",  "\n您还没有安装微信，请安装后，再分享！");
        }
    }


    /**
     * Builds a transaction id from the type and current milliseconds, e.g. "miniProgram" at 12345
     * ms gives "miniProgram12345", and null gives just "12345".
     */
    private String buildTransaction(final String type) {

        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type +
                System.currentTimeMillis();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any returning activity that reports result 10017
        // restarts the share flow.
        if (resultCode == 10017) {
            showShareDialog();
        }
    }


    /**
     * Returns a copy of org stretched to exactly newWidth×newHeight, with filtering; a null input
     * returns null.
     */
    public static Bitmap scaleImage(Bitmap org, int newWidth, int newHeight) {
        if (org == null) {
            return null;
        }
        int width = org.getWidth();
        int height = org.getHeight();
        // Each axis scales on its own, so aspect ratio is not kept: 400×300 to 200×200 gives
        // scaleW 0.5 and scaleH about 0.667.
        float scaleW = newWidth / (float) width;
        float scaleH = newHeight / (float) height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(org, 0, 0, width, height, matrix, true);
    }
    @Override
    public void intoMain() {
        // Goes back to the main screen via the base class helper.
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 复制到剪贴板
     *
     */
    private String requestCopy(String msg) {

        // Puts msg on the system clipboard as plain text; empty or null input shows an error toast
        // instead.
        boolean emptyFlag = StringUtils.isEmpty(msg);
        if(!emptyFlag){
            if(!StringUtils.isEmpty(msg)){
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(msg);
            } else{
                msg = "";
                Toasty.error(this, "复制失败，内容为空").show();
            }

        } else{
            msg = "";
            Toasty.error(this, "复制失败，内容为空").show();
        }

        // Returns the copied text, or "" when nothing was copied; onClick ignores the value.
        return msg;
    }
}
