/*
 * Shows a share-activity template fetched from the server, lets the user switch between a
 * text-and-link panel and an image panel, save the template's images and copy its description, or
 * send its link to a WeChat chat or Moments. onCreate reads the activity id from the intent,
 * builds two custom tabs and starts getshareActMode, whose success callback fills the text fields
 * (descr, mainTitle, secondTitle, shareUrl, shopImageUrl, imgUrllist) that the save, copy and
 * share paths read later. Until that request succeeds those fields stay empty, so saving does
 * nothing and sharing sends an empty link. Every WeChat share first reports itself through
 * getSharUpdateType and then builds the message in sendWxUrl, which may wait for Glide to load a
 * thumbnail before it sends.
 */
package io.dcloud.H591BDE87.ui.share;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.smallmerchant.NetJavaApi;
import io.dcloud.H591BDE87.bean.smallmerchant.ShareActModeBean;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.ImgFileUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.view.NineGridTestLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles the save and share buttons itself through View.OnClickListener; tab clicks go through
 * the separate mTabOnClickListener.
 */
public class WayForwardActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layout_nine_grid;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.lin1)
    LinearLayout lin1;//公式图文链接
    @BindView(R.id.liner1)
    LinearLayout liner1;//公式图文链接
    @BindView(R.id.lin2)
    LinearLayout lin2;//图片传递
    @BindView(R.id.liner2)
    LinearLayout liner2;//图片传递
    @BindView(R.id.btn_way_save)
    Button btn_way_save;
    @BindView(R.id.btn_way_sharing)
    Button btn_way_sharing;
    PromptDialog promptDialog = null;
    /**
     * Tab labels; the index of each label is stored as the tag on its tab view and read back by
     * tabIcon, so index 0 is the link panel and index 1 is the image panel.
     */
    private List<String> tabs = new ArrayList<>();
    /**
     * Image URLs of the template items; replaced wholesale by getshareActMode and passed to check
     * when saving, so it is empty until the template has loaded.
     */
    List<String> imgUrllist = new ArrayList<>();
    String TAG = getClass().getName();
    @BindView(R.id.img_way)
    ImageView img_way;
    @BindView(R.id.tv_way_content)
    TextView tv_way_content;
    @BindView(R.id.tv_way_content1)
    TextView tv_way_content1;
    @BindView(R.id.tv_way_content2)
    TextView tv_way_content2;
    @BindView(R.id.tv_way_money)
    TextView tv_way_money;
    /**
     * Activity id from the intent extras; sent with both the template request and the share
     * report.
     */
    private String shareActId = "";
    /**
     * Logged-in user id taken from the application in onCreate; an empty value is left out of
     * request maps.
     */
    private String userid = "";
    /**
     * Description text that requestCopy puts on the clipboard.
     */
    private String descr = "";
    private String directUrl = "";
    /**
     * Link sent as the WeChat webpage URL; captured when the share dialog opens.
     */
    private String shareUrl = "";
    /**
     * Shared Glide options for the header image, the saved images and the WeChat thumbnail:
     * shop_photo is shown while loading and when loading fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.shop_photo)
            .error(R.mipmap.shop_photo)
            .priority(Priority.HIGH);
    private String mainTitle = "";
    private String secondTitle = "";
    private String names = "";
    /**
     * Header image URL; when the template has none, it is taken from the first item, and sendWxUrl
     * loads it as the share thumbnail.
     */
    private String shopImageUrl = "";
    /**
     * WeChat API handle created in onCreate and used by every sendReq call.
     */
    private IWXAPI api;

    @Override
    public void backFinish() {
        // Back action from the base class simply closes this screen.
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_forward);
        // Binding must follow setContentView, because the @BindView fields stay null until the
        // layout exists.
        ButterKnife.bind(this);
        showIvMenu(true, false, "传递方式");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.fragment_me_order);
        setStatusBarColor(WayForwardActivity.this, R.color.fragment_me_order);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.just.agentweb.R.color.white), true);
        //分享appid
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //自定义加载对话框
        promptDialog = new PromptDialog(this);
        //设置自定义属性
        promptDialog.getDefaultBuilder().touchAble(true).round(5f).loadingDuration(1000).withAnim(true);
        //添加标签导航
        tabs.add("图文链接传递");
        tabs.add("图片传递");
        //登录用户id
        userid = ((SwapSpaceApplication) getApplicationContext()).imdata.getShopIsInfo().getUserId();
        Bundle extras = getIntent().getExtras();
        // The template is fetched only when a non-empty shareActId extra is present; without it
        // every template field stays an empty string.
        if (extras != null) {
            if (extras.containsKey("shareActId")) {
                shareActId = extras.getString("shareActId", "");
                if (!StringUtils.isEmpty(shareActId)) {
                    //获取小商户传递方式
                    getshareActMode(shareActId, userid);
                }
            }
        }
        // Builds one custom tab per label; tab 0 starts with the red arrow and highlight colour
        // and tab 1 with the grey ones, matching the link panel shown first.
        for (int x = 0; x < tabs.size(); x++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_small_merchant_wayforward_form, tablayoutSearch, false);
            TextView tv_search_name = (TextView) view.findViewById(R.id.tv_search_name1);
            ImageView iv_search_icon = (ImageView) view.findViewById(R.id.iv_search_icon1);
            tv_search_name.setText(tabs.get(x));
            if (x == 0) {
                tv_search_name.setTextColor(getResources().getColor(R.color.translucent_text));
                iv_search_icon.setImageResource(R.mipmap.shar_jiantou_red);
            } else if (x == 1) {
                iv_search_icon.setImageResource(R.mipmap.shar_jiantou_hui);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
            }
            tab.setCustomView(view);
            // The click listener sits on the tab's parent view and carries the tab index as its
            // tag, so panel switching happens in tabIcon rather than through TabLayout selection
            // callbacks.
            final View parent = (View) tab.getCustomView().getParent();
            parent.setTag(x);
            parent.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, x);
        }
        initView();
        //设置微信分享类型
        ((SwapSpaceApplication) getApplicationContext()).setWechatShareType(3);
    }

    private void initView() {
        btn_way_sharing.setOnClickListener(this);
        btn_way_save.setOnClickListener(this);
    }


    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tabIcon(v);
        }
    };

    /**
     * Kept as fields because the asynchronous Glide callbacks in sendWxUrl read them; each
     * sendWxUrl call replaces both.
     */
    ByteArrayOutputStream baos;
    WXMediaMessage wxMediaMessage;

    /**
     * Shows the panel pair for the clicked tab and recolours every tab: for tag 1, lin2 and liner2
     * become visible, tab 1 turns red and tab 0 turns grey. A tag other than 0 or 1 leaves the
     * panels unchanged and turns every tab grey.
     */
    private void tabIcon(View v) {
        int tag = (int) v.getTag();
        if (tag == 0) {
            lin1.setVisibility(View.VISIBLE);
            liner1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);
            liner2.setVisibility(View.GONE);
        } else if (tag == 1) {
            lin1.setVisibility(View.GONE);
            liner1.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
            liner2.setVisibility(View.VISIBLE);
        }
        for (int x = 0; x < tabs.size(); x++) {
            if (x == tag) {
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(x).getCustomView().findViewById(R.id.tv_search_name1);
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(x).getCustomView().findViewById(R.id.iv_search_icon1);
                tv_search_name.setTextColor(getResources().getColor(R.color.translucent_text));
                iv_search_icon.setImageResource(R.mipmap.shar_jiantou_red);
            } else {
                ImageView iv_search_icon = (ImageView) tablayoutSearch.getTabAt(x).getCustomView().findViewById(R.id.iv_search_icon1);
                TextView tv_search_name = (TextView) tablayoutSearch.getTabAt(x).getCustomView().findViewById(R.id.tv_search_name1);
                tv_search_name.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                iv_search_icon.setImageResource(R.mipmap.shar_jiantou_hui);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Save writes the item images to storage and copies the description; share opens the
        // dialog only when WeChat is installed, and otherwise shows a prompt.
        switch (v.getId()) {
            case R.id.btn_way_save:
                check(imgUrllist);
                break;
            case R.id.btn_way_sharing:
                boolean weixinAvilible = WebChatUtils.isWeixinAvilible(this);
                if (weixinAvilible) {
                    showShareDialog();
                } else {
                    MessageDialog.show(this, "温馨提示", "您还没有安装微信，\n请安装后，再分享！");
                }
                break;
        }
    }

    /**
     * 获取传递方式模板数据
     */
    private void getshareActMode(String shareActId, String userId) {
        // TreeMap keeps the keys in sorted order for signing; the signature is computed before
        // "sign" is added, so it covers only shareActId and userId.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("shareActId", shareActId);
        // userId is sent only when it is non-empty and not the literal text "null".
        if (!StringUtils.isEmpty(userId)) {
            if (!userId.equals("null")) {
                map.put("userId", userId);
            }
        }
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        String paramJson = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson);
        OkGo.<String>post(UrlUtils.API_SHAREACTMODE).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the loading dialog that onStart opened.
                WaitDialog.dismiss();
                String localChangeLSConclusionSubmit = response.body();
                Log.e(TAG, "onSuccess: 获取小商户传递方式====" + localChangeLSConclusionSubmit);
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(WayForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi netApi = JSON.parseObject(response.body(), NetJavaApi.class);
                    // Code 0 means success; the data field holds a second JSON string that is
                    // parsed again into ShareActModeBean.
                    if (netApi.getCode() == 0) {
                        String data = netApi.getData();
                        if (StringUtils.isEmpty(data)) {
                            MessageDialog.show(WayForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {
                            ShareActModeBean shareActModeBean = JSONObject.parseObject(data, new TypeReference<ShareActModeBean>() {
                            });
                            ShareActModeBean.MessageBean shopInfo = shareActModeBean.getMessage();
                            // Each template value is stored in a field for later sharing, and an
                            // empty value sets empty text in its view.
                            descr = shopInfo.getDescr();
                            directUrl = shopInfo.getDirectUrl();
                            mainTitle = shopInfo.getMainTitle();
                            if (!StringUtils.isEmpty(mainTitle)) {
                                tv_way_content.setText(mainTitle);
                            } else {
                                tv_way_content.setText("");
                            }
                            names = shopInfo.getName();
                            if (!StringUtils.isEmpty(names)) {
                                tv_way_money.setText(names);
                            } else {
                                tv_way_money.setText("");
                            }
                            secondTitle = shopInfo.getSecondTitle();
                            if (!StringUtils.isEmpty(secondTitle)) {
                                tv_way_content1.setText(secondTitle);
                            } else {
                                tv_way_content1.setText("");
                            }
                            // The second title fills both tv_way_content1 and tv_way_content2.
                            secondTitle = shopInfo.getSecondTitle();
                            if (!StringUtils.isEmpty(secondTitle)) {
                                tv_way_content2.setText(secondTitle);
                            } else {
                                tv_way_content2.setText("");
                            }
                            shareUrl = shopInfo.getShareUrl();
                            shopImageUrl = shopInfo.getImgUrl();
                            // Each item adds exactly one URL, in item order, to a new list, so the
                            // nine-grid and later saves see only this template's images.
                            List<ShareActModeBean.MessageBean.ItemsBean> items = shopInfo.getItems();
                            imgUrllist = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                imgUrllist.addAll(Collections.singleton(items.get(i).getImgUrl()));
                            }
                            layout_nine_grid.setIsShowAll(true);
                            layout_nine_grid.setUrlList(imgUrllist);
                            // Header image order: template imgUrl, then the first item's image,
                            // then the built-in shop_photo. For example, an empty imgUrl with
                            // three items loads item 0's image, and that URL also becomes the
                            // share thumbnail.
                            if (!StringUtils.isEmpty(shopImageUrl)) {
                                Glide.with(WayForwardActivity.this).load(shopImageUrl).apply(options).into(img_way);
                            } else {
                                if (items.size() > 0) {
                                    shopImageUrl = items.get(0).getImgUrl();
                                    Glide.with(WayForwardActivity.this).load(shopImageUrl).apply(options).into(img_way);
                                } else {
                                    img_way.setImageResource(R.mipmap.shop_photo);
                                }
                            }
                        }
                    } else {
                        // A non-zero code shows the server's message, and the fields keep their
                        // previous values.
                        MessageDialog.show(WayForwardActivity.this, "网络提示", "" + netApi.getMsg());
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(WayForwardActivity.this, "数据加载中");
            }

            @Override
            public void onError(Response<String> response) {
                // A failed template request only closes the loading dialog; the screen stays with
                // empty fields.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /*
     * 一键传递改变 发送给朋友
     * */
    private void getSharUpdateType(String shareActId, String userId) {
        // Reports a share to the server with the same sorted and signed body; unlike
        // getshareActMode, a userId of "null" text is still sent here.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("shareActId", shareActId);
        if (!StringUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        map.put("sign", ApiSign.getSign(map, "YOUR_API_SIGN_KEY"));
        String paramJson = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson);
        OkGo.<String>post(UrlUtils.API_SHOPAPP_UPDATETYPE).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // A successful report shows nothing; only an empty body or a non-zero code shows a
                // message.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(WayForwardActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi netApi = JSON.parseObject(response.body(), NetJavaApi.class);
                    if (netApi.getCode() != 0) {
                        MessageDialog.show(WayForwardActivity.this, "网络提示", "" + netApi.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // When the report fails on the network, confirming the message closes this
                // activity, even though the WeChat send has already been started.
                MessageDialog.show(WayForwardActivity.this, "网络提示", "网络不佳，一键分享数据获取失败",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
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
                WaitDialog.show(WayForwardActivity.this, "加载中");
            }
        });
    }

    /**
     * 保存图片本地
     *
     * @params list
     */
    private void check(List<String> list) {
        Log.e(TAG, "onSuccess: 保存图片到本地images--------" + list.size());
        // With an empty list nothing is saved and nothing is copied.
        if (list.size() > 0) {
            Uri[] images = new Uri[list.size()];
            for (int i = 0; i < list.size(); i++) {
                final String urlStart = list.get(i);
                Glide.with(WayForwardActivity.this)
                        .asBitmap()
                        .load(urlStart)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String s = urlStart.replaceAll(":", "_").replaceAll("//", "-").replaceAll("/", "_").replaceAll("-", "_");
                                ImgFileUtils.saveBitmap(WayForwardActivity.this, resource, s);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // When loading fails, the default image is saved instead, and dots
                                // in the name are also replaced, so the example name becomes
                                // "https__a_com_x_y_jpg".
                                Bitmap bitmap = BitmapFactory.decodeResource(WayForwardActivity.this.getResources(), R.mipmap.default_200_200_shape);
                                String s = urlStart.replaceAll(":", "_").replaceAll("//", "-").replaceAll("/", "_").replaceAll("-", "_");
                                ImgFileUtils.saveBitmap(WayForwardActivity.this, bitmap, s.replace(".", "_"));
                            }
                        });
            }
            //复制
            requestCopy();
        }
    }

    /**
     * 复制
     */
    private String requestCopy() {
        // Copies descr to the clipboard and returns it, or shows an error toast and returns an
        // empty string when descr is empty.
        String copyWenzi = "";
        if (!StringUtils.isEmpty(descr)) {
            String copyContent = descr;
            if (!StringUtils.isEmpty(copyContent)) {                         //获得剪贴板管理器
                ClipboardManager cm = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(copyContent);
                Toasty.success(WayForwardActivity.this, "复制成功，可以发给朋友们了。").show();
                copyWenzi = copyContent;
            } else {
                Toasty.error(WayForwardActivity.this, "复制失败，内容为空").show();
            }
        } else {
            Toasty.error(WayForwardActivity.this, "复制失败，内容为空").show();
        }
        return copyWenzi;
    }

    /*
     * 自定义dialog
     * 好友
     * 朋友圈
     * */
    private void showShareDialog() {
        // The link is taken once when the dialog opens, so both buttons share the value that was
        // loaded at that moment.
        final String url = shareUrl;
        final Dialog dialog = new Dialog(WayForwardActivity.this, R.style.DialogTheme);
        // Full-width dialog anchored to the bottom of the screen, with a slide animation style.
        dialog.setContentView(View.inflate(WayForwardActivity.this, R.layout.dialog_wx_sharing, null));
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //这里也可以用来设置显示的位置和大小，背景等其他属性
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //这里指定显示的大小
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示设置
        dialog.show();
        //微信好友
        dialog.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share report is started first and is not awaited; the WeChat message goes
                // out whatever the report returns.
                getSharUpdateType(shareActId, userid);
                // Scene 0 sends to a single chat, with the second title as the description.
                sendWxUrl(0, mainTitle, secondTitle, url);
                dialog.dismiss();
            }
        });
        //微信朋友圈
        dialog.findViewById(R.id.wx_friends_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharUpdateType(shareActId, userid);
                // Scene 1 sends to Moments with the same title, description and link.
                sendWxUrl(1, mainTitle, secondTitle, url);
                dialog.dismiss();
            }
        });
        //取消
        dialog.findViewById(R.id.wx_friends_cannle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Required by the base activity; no action on this screen.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {
    }

    /*
     * 分享到微信
     * scene=0 微信好友
     * scene=1 微信朋友圈
     * mainTitle 文字标题
     * content  分享内容
     * url  分享链接
     */
    Bitmap thumb;

    /**
     * Builds a WeChat webpage message and sends it once a thumbnail is ready: the loaded
     * shopImageUrl when it loads, the shop_photo resource when it fails, or that same resource at
     * once when there is no URL. Each branch ends with its own sendReq.
     */
    public void sendWxUrl(int scene, String mainTitle, String content, String url) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = mainTitle;
        wxMediaMessage.description = content;
        baos = new ByteArrayOutputStream();
        if (!StringUtils.isEmpty(shopImageUrl)) {
            Glide.with(WayForwardActivity.this)
                    .asBitmap()
                    .load(shopImageUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            thumb = resource;
                            // The loaded image is compressed at full quality and halved in size
                            // until it fits the WeChat SDK thumbData limit of 32KB.
                            thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            // The loop also stops once either side reaches 1 pixel. For example,
                            // 1000x800 becomes 500x400 and then 250x200, and each size is
                            // compressed again until the bytes drop to 32 KB or less.
                            while (baos.size() > 32 * 1024 && thumb.getWidth() > 1 && thumb.getHeight() > 1) {
                                thumb = Bitmap.createScaledBitmap(thumb, thumb.getWidth() / 2, thumb.getHeight() / 2, true);
                                // Without the reset, the new JPEG bytes would be appended after
                                // the larger earlier ones.
                                baos.reset();
                                thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            }
                            wxMediaMessage.thumbData = baos.toByteArray();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = wxMediaMessage;
                            // Only scene 0 goes to a chat; any other value goes to Moments.
                            if (scene == 0) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // The fallback is the built-in image written as PNG, without the size
                            // loop.
                            thumb = BitmapFactory.decodeResource(WayForwardActivity.this.getResources(), R.mipmap.shop_photo);
                            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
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
        } else {
            // With no image URL, the thumbnail is made from the built-in image right away, so the
            // request goes out without waiting for Glide.
            thumb = BitmapFactory.decodeResource(WayForwardActivity.this.getResources(), R.mipmap.shop_photo);
            thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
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

    }

    /**
     * Makes the request's transaction id from the type and the current milliseconds, for example
     * "webpage" and 123456 give "webpage123456"; a null type gives only the milliseconds.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 10017 reopens the share dialog whatever the request code was.
        if (resultCode == 10017) {
            showShareDialog();
        }
    }
}
