/*
 * Shows a group-buy share page whose pictures are loaded from the server and which shares a link
 * to this group buy through WeChat. onCreate reads the launch extras, records share type 1 on the
 * application object and calls getBigTopPic. getBigTopPic signs a request, pulls an HTML fragment
 * out of the JSON reply and adds one ImageView per picture to llShareDetails. Tapping that layout,
 * or a result code of 10017, opens showShareDialog. That dialog builds the link from the extras
 * and the logged-in customer's number, then hands it to sendWxUrl for either WeChat chat or the
 * timeline.
 */
package com.seldenix.space.zh.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * <p>分享拼团具体拼团活动界面</p>
 *
 */
public class ShareDetailActivity extends NormalActivity {

    /**
     * Container that takes both roles on this screen: a click opens the share sheet, and
     * getBigTopPic appends the fetched pictures to it as children.
     */
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    /**
     * Built in onCreate before any click can reach showShareDialog, which uses it to show the
     * share sheet.
     */
    PromptDialog promptDialog = null;

    private String TAG = getClass().getName();
    /**
     * Falls back to 0 when the extra is missing; it is copied into no for the share link and
     * appended to the page name requested from the server.
     */
    int pinTuanNumber = -1;


    /**
     * Each map holds the single key "picUrl"; the list order is the order the pictures appear on
     * screen.
     */
    ArrayList<HashMap<String, String>> picUrlDataList = new ArrayList<HashMap<String, String>>();
    /**
     * Gets one entry for each ImageView that onSuccess adds to the layout.
     */
    ArrayList<ImageView> ivList = new ArrayList<ImageView>();

    /**
     * WeChat entry point created in onCreate; sendWxUrl sends every share request through it.
     */
    private IWXAPI api;

    //拼团界面过来的参数:::::
    String pinTuanTitle = null;
    /**
     * Title, description, product id, count, image path and plain description all feed the share
     * link or the WeChat message in showShareDialog.
     */
    String pinTuanDes = null;
    String pid = null;
    String nums = null;
    String picPaht = null;
    String desc = null;
    /**
     * Copy of pinTuanNumber, used as the path segment of the share link.
     */
    int no = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set on the base type before super.onCreate runs, so the title layout type is already in
        // place while the base activity is created.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "拼团分享");
        setIvLeftMenuIcon();
        setStateBarVisible();
        initListener();
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000).withAnim(true);
        //微信
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);

        // If the extra is absent this is 0, so the page requested becomes "app拼团分享详情0".
        pinTuanNumber = getIntent().getExtras().getInt("pinTuanNumber", 0);

        Bundle extras = getIntent().getExtras();

        pinTuanTitle = extras.getString("pinTuanTitle");
        pinTuanDes = extras.getString("pinTuanDes");

        pid = extras.getString("pid");
        nums = extras.getString("nums");
        picPaht = extras.getString("picPaht");
        desc = extras.getString("desc");
        no = pinTuanNumber;
        // Only starts the request; the pictures appear later, when the asynchronous reply arrives.
        getBigTopPic("app拼团分享详情" + pinTuanNumber);

        // Stores share type 1 on the application-wide object, so the value outlives this screen.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        application.setWechatShareType(1);
    }

    private void initListener() {
        llShareDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    /**
     * Asks the server for the named HTML page and turns its image sources into ImageViews, top
     * picture first.
     */
    private void getBigTopPic(String htmlName) {

        Map<String, String> para = new HashMap<String, String>();
        // Common parameters are built from the current time, so each request carries a fresh
        // timestamp.
        para.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        para.put("htmlName", htmlName);
        // 根据参数获取签名
        String shopApiSign = SingUtils.getSing(para, getApplicationContext());
        // The signature is computed over all other parameters before it is added, so it never
        // covers itself.
        para.put("sign", shopApiSign);
        /******************************** 获取分享详情图片 ***********************************/
        OkGo.<String>get(UrlUtils.API_top_adv_of_index).params(para).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // 设置图片显示的配置参数
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_200_300) //图片加载出来前，显示的图片
                        .error(R.mipmap.default_200_300)             // 加载失败时显示的图片
                        .priority(Priority.HIGH)                  //优先级
                        .fitCenter();                             //图片填充ImageView

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // 1001 is the success code; any other code only shows the server message as a
                // warning and adds no pictures.
                if (netWorkApiBean.getResult().getCode() == 1001) { //返回值正确
                    String content = netWorkApiBean.getContent();
                    //解析content首页返回Json
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    //获取AdvContent字段里的标签
                    String advContent = jsonObject.getString("AdvContent");
                    //解析AdvContent字段
                    Document document = Jsoup.parseBodyFragment(advContent);
                    //获取第一张大图的url
                    String topPicUrl = document.getElementsByClass("ptGo").select("img").attr("src");
                    HashMap<String, String> map = new HashMap<>();
                    if (!StringUtils.isEmpty(topPicUrl)) {
                        map.put("picUrl", topPicUrl);
                        picUrlDataList.add(map);
                    }
                    //截取大图之后的所有图片地址
                    Elements elements = document.getElementsByClass("invite").select("img");
                    // Invite pictures keep their document order; a fresh map is made per entry so
                    // the top-picture map is not overwritten.
                    for (Element element : elements) {
                        String src = element.attr("src");
                        if (!StringUtils.isEmpty(src)) {
                            map = new HashMap<String, String>();
                            map.put("picUrl", src);
                            picUrlDataList.add(map);
                        }
                    }

                    // Images are appended to the layout in list order: the top picture first, then
                    // the invite pictures. A second successful response would append a full second
                    // set, because the list is never cleared.
                    // Glide refuses a load for a screen already closed, so a late answer is
                    // dropped.
                    if (isDestroyed()) {
                        return;
                    }
                    // With adjustViewBounds on, each view's height follows the picture's aspect
                    // ratio across the layout width.
                    for (int i = 0; i < picUrlDataList.size(); i++) {
                        ImageView iv = new ImageView(ShareDetailActivity.this);
                        iv.setAdjustViewBounds(true);
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        ivList.add(iv);
                        llShareDetails.addView(iv);
                        Glide.with(ShareDetailActivity.this)
                                .load(picUrlDataList.get(i).get("picUrl"))
                                .apply(options)
                                .into(iv);
                    }
                } else {
                    // A failure code leaves the layout empty; only the server's message is shown.
                    Toasty.warning(ShareDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the wait dialog is closed, and no message is shown to the
                // user.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Builds the share link and offers it as a timeline post or a chat message.
     */
    private void showShareDialog() {

        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        // The customer number is turned into a string so it can be put into the link.
        String CustomerSysNo = application.getLoginReturnInfoBean().getSysNo() + "";

        String titleEncode = null;
        try {
            // Title, description and image are packed into one pipe-separated string and encoded
            // as a single para value, e.g. "title=A|desc=B|img=C" becomes
            // "title%3DA%7Cdesc%3DB%7Cimg%3DC".
            titleEncode = URLEncoder.encode("title=" + pinTuanTitle + "|desc=" + pinTuanDes + "|img=" + picPaht, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // With no=3, pid=p1, CustomerSysNo 42 and nums=2, this gives
        // ".../newShareDeepPT/3?pid=p1&CustomerSysNo=42&nums=2&para=..."; only para is encoded.
        final String url = "http://shop.example/Customer/newShareDeepPT/" + no + "?pid=" + pid + "&CustomerSysNo=" + CustomerSysNo + "&nums=" + nums + "&para=" + titleEncode;
        // The cancel button has no listener.
        PromptButton cancel = new PromptButton("取消", null);
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("分享到微信朋友圈", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // Keeps the text after the first "title": "拼团title好物" has index 2, plus 5
                        // gives 7, so the result is "好物". Flag 1 selects the timeline.
                        String WW = pinTuanTitle.substring(pinTuanTitle.indexOf("title") + 5, pinTuanTitle.length());
                        sendWxUrl(1, WW, desc, url);
                    }
                }), new PromptButton("发送给微信好友", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // Same title cut as the timeline button; flag 0 sends the link to a chat.
                        String WW = pinTuanTitle.substring(pinTuanTitle.indexOf("title") + 5, pinTuanTitle.length());
                        sendWxUrl(0, WW, desc, url);
                    }
                }));
    }

    //分享网页链接
    public void sendWxUrl(int flag, String title, String description, String url) {
        // The page link becomes a WeChat webpage message with the given title and description.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // The thumbnail is always the bundled share icon; PNG is lossless, so the quality 100 has
        // no effect.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ptshare);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current millisecond count, so requests sent
        // at different times differ.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Only 0 means a chat; any other flag posts to the timeline.
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * A null prefix yields the bare millisecond count.
     */
    private String buildTransaction(String templateText) {
        return (templateText == null) ? String.valueOf(System.currentTimeMillis()) : templateText + System.currentTimeMillis();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10017 reopens the share sheet; the request code and the data are
        // ignored.
        if (resultCode == 10017) {
            showShareDialog();
        }
    }

}
