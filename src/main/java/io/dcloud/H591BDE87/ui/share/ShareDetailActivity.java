/*
 * Shows the detail images for one group-buy entry and shares a link to it through WeChat. onCreate
 * reads the entry's fields from the extras sent by ShareActivity. getBigTopPic then requests the
 * page named "app拼团分享详情" plus the entry number, pulls image URLs out of its HTML and stacks one
 * ImageView per URL in llShareDetails. Tapping that container opens a bottom menu; either choice
 * builds a share URL from the stored fields and the logged-in user's number, and sendWxUrl sends
 * it as a web-page message through the IWXAPI created in onCreate.
 */
package io.dcloud.H591BDE87.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShareDetailActivity extends NormalActivity {
    private String TAG = this.getClass().getName();

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;

    //微信分享
    private IWXAPI api;

    /**
     * One-based row number taken from the list screen's extras; it stays -1 only until onCreate
     * runs.
     */
    int pinTuanNumber = -1;

    /**
     * One map per image URL in display order: the big picture first, then the invite images.
     */
    ArrayList<HashMap<String,String>> picUrlDataList = new ArrayList <>();

    /**
     * Holds each created ImageView, in the same order as picUrlDataList.
     */
    ArrayList<ImageView> ivList = new ArrayList <>();

    String pinTuanTitle = null;
    String pinTuanDes = null;
    String pid = null;
    String nums = null;
    String picPaht = null;
    String desc = null;

    /**
     * Copy of pinTuanNumber used as the path segment of the share link.
     */
    int no = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置左边按钮类型
        SkiActivity.setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        ButterKnife.bind(this);

        //设置标题栏菜单和标题
        showIvMenu(true, false,"拼团分享");

        //显示左边的图标
        setIvLeftMenuIcon();

        //设置标题栏是否可见
        setStateBarVisible();

        initListener();

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);


        // getExtras must return a bundle, so this screen has to be started with extras, as
        // ShareActivity does; a missing number defaults to 0.
        pinTuanNumber = getIntent().getExtras().getInt("pinTuanNumber", 0);
        Bundle bundle = this.getIntent().getExtras();
        pinTuanTitle = bundle.getString("pinTuanTitle");
        pinTuanDes = bundle.getString("pinTuanDes");
        pid = bundle.getString("pid");
        nums = bundle.getString("nums");
        picPaht = bundle.getString("picPaht");
        desc = bundle.getString("desc");

        no = pinTuanNumber;

        // For entry 2, the requested page name is "app拼团分享详情2".
        getBigTopPic("app拼团分享详情"+pinTuanNumber);

        ((SwapSpaceApplication)getApplicationContext()).setWechatShareType(1);
    }

    /**
     * Makes the whole image column the tap target that opens the share menu.
     */
    private void initListener(){
        //点击图片分享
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
    public void intoMain() {
        gotoActivity(ShareDetailActivity.this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private void getBigTopPic(String data){
        // The same image is shown while loading and on failure; fitCenter scales within the view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_200_200_shape)
                .error(R.mipmap.default_200_200_shape)
                .priority(Priority.HIGH)
                .fitCenter();

        Map sMap = new HashMap<>();
        sMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        sMap.put("htmlName",data);
        // The sign is computed over the common parameters and htmlName, and is added last.
        sMap.put("sign",SingUtils.getSing(sMap,getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_top_adv_of_index).params(sMap).execute(new StringCallback() {
            @Override
            public void onStart(Request <String,? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response <String> response) {
                NetWorkApiBean api = JSON.parseObject(response.body(),NetWorkApiBean.class);

                // 1001 is the success code; any other code shows the server's message as a warning
                // toast and adds no images.
                if(api.getResult().getCode() == 1001){

                    String s = JSONObject.parseObject(api.getContent()).getString("AdvContent");
                    Document doc = Jsoup.parseBodyFragment(s);

                    //拼团大图
                    String pgreatPic = doc.getElementsByClass("ptGo").select("img").attr("src");
                    HashMap<String,String> pgreatDataMap = new HashMap <>();
                    // Elements.attr gives the src of the first matched img that has one, or an
                    // empty string, so at most one big picture is added, and only when a src was
                    // found.
                    if (!StringUtils.isEmpty(pgreatPic)){
                        pgreatDataMap.put("picUrl",pgreatPic);
                        picUrlDataList.add(pgreatDataMap);
                    }
                    //邀请有礼大图
                    Elements inviteDiv = doc.getElementsByClass("invite");

                    // Every img under any element with class invite is added in document order; an
                    // empty src is skipped.
                    Elements Imges = inviteDiv.select("img");
                    for(Element Imge:Imges){
                        String inviteImageUrl = Imge.attr("src");
                        if (!StringUtils.isEmpty(inviteImageUrl)){
                            HashMap<String,String> inviteDataMap = new HashMap <>();
                            inviteDataMap.put("picUrl",inviteImageUrl);
                            picUrlDataList.add(inviteDataMap);
                        }
                    }

                    // Glide refuses a load for a screen already closed, so a late answer is
                    // dropped.
                    if (isDestroyed()) {
                        return;
                    }
                    // Views are added in list order, so the big picture sits above the invite
                    // images.
                    for(int i=0;i<picUrlDataList.size();i++){
                        ImageView itemIv = new ImageView(ShareDetailActivity.this);
                        //保持比例的同时，填充图片
                        itemIv.setAdjustViewBounds(true);
                        itemIv.setScaleType(ImageView.ScaleType.FIT_XY);
                        ivList.add(itemIv);
                        llShareDetails.addView(itemIv);

                        //glide加载图片
                        Glide.with(ShareDetailActivity.this)
                                .load(picUrlDataList.get(i).get("picUrl"))
                                .apply(options)
                                .into(itemIv);
                    }

                }else{
                    Toasty.warning(ShareDetailActivity.this,api.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response <String> response) {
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
     * Needs login info on the application object; the user's system number is turned into text by
     * concatenating it with an empty string.
     */
    private void showShareDialog(){
        //当前用户编号
        String f_id = "" + ((SwapSpaceApplication)getApplicationContext()).getLoginReturnInfoBean().getSysNo();

        String params = null;
        try {
            // Joins the title, the label text and the picture path with '|' and URL-encodes them
            // as one value; if encoding throws, params stays null.
            params = URLEncoder.encode("title="+pinTuanTitle+"|desc="+pinTuanDes+"|img="+picPaht,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The share link carries the entry number as its path segment, followed by pid, the user
        // number, nums and the encoded para value.
        String shareDeepPTUrl = "http://share.example/Customer/newShareDeepPT/"+no+"?pid="+pid+"&CustomerSysNo="+f_id+"&nums="+nums+"&para="+params;
        List<String> msgs = new ArrayList<>();
        msgs.add("分享到微信朋友圈");
        msgs.add("发送给微信好友");
        BottomMenu.show(ShareDetailActivity.this, msgs, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Menu index 0 posts to the timeline, so sendWxUrl gets 1; index 1 sends to a
                // friend chat and gets 0.
                if(index == 0){
                    // Keeps everything after the first "title". When that word is absent, indexOf
                    // gives -1, so the start is 4: "Tea set" becomes "set". pinTuanTitle must be
                    // non-null and at least four characters long.
                    String title = pinTuanTitle.substring(pinTuanTitle.indexOf("title")+5,pinTuanTitle.length());
                    sendWxUrl(1,title,desc,shareDeepPTUrl);

                }else if (index == 1){
                    String title = pinTuanTitle.substring(pinTuanTitle.indexOf("title")+5,pinTuanTitle.length());
                    sendWxUrl(0,title,desc,shareDeepPTUrl);

                }
            }
        },true);
    }

    /**
     * 分享好友或者朋友圈链接，微信的网页。
     * @param wxSceneTimeline:0--好友;1---朋友圈
     */
    public void sendWxUrl(int wxSceneTimeline,String title,String description,String url) {
        // 初始化一个WXWebpageObject对象，填写网页地址
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        // This URL is the page the shared message opens.
        wxWebpageObject.webpageUrl = url;

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        msg.description = description;
        // 缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ptshare);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG compression is lossless, so the quality value 100 has no effect; the encoded bytes
        // become the message's thumbnail.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, os);
        msg.thumbData = os.toByteArray();

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" plus the current millisecond count, so requests started in different
        // milliseconds get different ids.
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;

        // 调用api接口，发送数据到微信
        if(wxSceneTimeline==0) {
            // Only 0 selects a friend chat; any other value, not just 1, posts to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    // 用于区分不同类型的分享内容
    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count; otherwise the type is prefixed, giving
        // "webpage" followed by the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, and requestCode and data are ignored, so any screen
        // that returns 10017 reopens the menu.
        super.onActivityResult(requestCode, resultCode, data);
        //返回码为10017时再次显示分享菜单
        if(resultCode == 10017){
            showShareDialog();
        }
    }
}
