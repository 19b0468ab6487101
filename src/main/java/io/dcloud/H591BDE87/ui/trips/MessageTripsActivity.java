/*
 * Shows a pop-up card built from a StoreIsShowPopupBean passed in the launching intent: a title, a
 * message, a background image and an auto-playing banner of images from the bean's detail list. A
 * tap on the card or on a banner image reads a jump-type code string and starts the matching
 * screen. Users who are not logged in go to the login screen, and this screen finishes after each
 * jump. The remaining methods run a red-packet flow: a check request picks a dialog mode, a dialog
 * offers to open the packet, and an open request shows the result. The shared fields springType,
 * envCode, remark, beanBag and envelopeId and the application's imdata store carry state between
 * those steps, and both requests post a signed JSON body built by mapToBody.
 */
package io.dcloud.H591BDE87.ui.trips;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.NewHongBaoBean;
import io.dcloud.H591BDE87.bean.StoreIsShowPopupBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.mall.InvitationFriendActivity;
import io.dcloud.H591BDE87.ui.mall.OpenShopActivity;
import io.dcloud.H591BDE87.ui.mall.SpikeActivity;
import io.dcloud.H591BDE87.ui.sendbeans.GrantBeansActivity;
import io.dcloud.H591BDE87.ui.share.HongBaoHistoryNewActivity;
import io.dcloud.H591BDE87.ui.tools.HongBaoNewDialog;
import io.dcloud.H591BDE87.ui.tools.HongBaoSpingDialog;
import io.dcloud.H591BDE87.ui.tools.LedHongBaoActivity;
import io.dcloud.H591BDE87.ui.tools.NewExclusiveActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity listens for clicks on both the close button and the card, and for banner clicks, so
 * onClick and OnBannerClick are the only entry points for navigation.
 */
public class MessageTripsActivity extends AppCompatActivity implements View.OnClickListener, OnBannerListener {

    /**
     * The close button; its click stops the banner and finishes the activity without any jump.
     */
    @BindView(R.id.ib_update) ImageView ibUpdate;
    @BindView(R.id.bg_iv)
    ImageView bg_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.message_trips_tv)
    TextView message_trips_tv;
    private boolean isClosed=false;
    /**
     * The whole card: it is the tap target for the popup-level jumpType and also the view that
     * onCreate resizes from the screen width.
     */
    @BindView(R.id.root_rl)
    RelativeLayout root_rl;
    /**
     * These fields are copied out of the intent bean in onCreate. All stay null when the bean is
     * missing, and the empty checks in onCreate then show blank text and the default background.
     */
    private StoreIsShowPopupBean storeIsShowPopupBean;
    private String messageTitle;
    private String messageTrips;
    private String messageImageUrl;
    /**
     * jumpType drives the card tap in onClick. productDetail is the product number sent for code
     * "13", both from the card and from every banner item.
     */
    private String jumpType;
    private String productDetail;
    /**
     * Shared by GlideImageLoader for every banner image: crop to fill, and show the default banner
     * picture while loading or when a load fails.
     */
    RequestOptions optionsBanner = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)
            .placeholder(R.mipmap.default_banner)
            .priority(Priority.NORMAL);
    @BindView(R.id.banner)
    Banner banner;
    /**
     * The source of both the banner image URLs and the per-image jump codes; OnBannerClick indexes
     * it by banner page position.
     */
    private List<StoreIsShowPopupBean.DetailListBean> detailList;


    /**
     * Recreated on each shouDialog call. The button listeners read these fields rather than
     * locals, so they act on the most recently built dialog and builder.
     */
    private HongBaoNewDialog hongBaoNewDialog=null;
    private HongBaoNewDialog.Builder hongBaoNewDialogBuilder=null;


    /**
     * Binds views, reads the popup bean from the intent extras, fills the text and the banner,
     * then sizes the card from the screen width and loads the background. getExtras() returns null
     * when the intent carries no extras, so the launcher must pass a Bundle holding
     * "storeIsShowPopupBean".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_trips);
        // Binding must come after setContentView and before any bound field is used, since it
        // fills ibUpdate, root_rl, banner and the text views from the inflated layout.
        ButterKnife.bind(this);
        ibUpdate.setOnClickListener(this);

        root_rl.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // A missing key gives null and leaves every copied field null; a different Serializable
        // under this key makes the cast throw.
        storeIsShowPopupBean = (StoreIsShowPopupBean) bundle.getSerializable("storeIsShowPopupBean");
        if(storeIsShowPopupBean != null){
            messageTrips = storeIsShowPopupBean.getMsg();
            messageTitle = storeIsShowPopupBean.getTitle();
            messageImageUrl = storeIsShowPopupBean.getImgUrl();
            jumpType = storeIsShowPopupBean.getJumpType();
            productDetail = storeIsShowPopupBean.getProductDetail();
            detailList = storeIsShowPopupBean.getDetailList();
        }

        // An absent message or title is shown as empty text rather than leaving any text set by
        // the layout.
        if(!TextUtils.isEmpty(messageTrips)){
            message_trips_tv.setText(messageTrips);
        }else{
            message_trips_tv.setText("");
        }

        if(!TextUtils.isEmpty(messageTitle)){
            title_tv.setText(messageTitle);
        }else{
            title_tv.setText("");
        }

        // Null entries in detailList are skipped, so imageUrls can be shorter than detailList and
        // its indexes can shift relative to it.
        List<String>  imageUrls=new ArrayList<>();
        if(detailList!=null&&detailList.size()>0){
            for(int i=0;i<detailList.size();i++){
                StoreIsShowPopupBean.DetailListBean detailListBean=detailList.get(i);
                if(detailListBean!=null){
                    imageUrls.add(detailListBean.getImgUrl());
                }
            }
        }
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setImages(imageUrls);
        // Banner clicks come back to OnBannerClick on this activity with the zero-based page
        // position.
        banner.setOnBannerListener(this);
        banner.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // getMetrics fills dm with the display size in pixels; only the width is used below.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;

        // The card is the screen width minus a quarter of it (integer division), and its height is
        // that width divided by a fixed ratio. For a 1080-pixel screen: 1080 - 270 = 810 wide, and
        // 810 / 0.8338762214983714 ≈ 971.4, cast down to 971 high.
        int show_width=mScreenWidth-mScreenWidth/4;
        double show_height=show_width/0.8338762214983714;
        // New LinearLayout.LayoutParams replace whatever params root_rl had from XML, so margins
        // and gravity from the layout file no longer apply to it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(show_width ,(int) show_height);
        root_rl.setLayoutParams(lp);

        // Glide falls back to the default background if the URL fails to load. An empty or null
        // URL skips Glide and sets that same default directly.
        if(!TextUtils.isEmpty(messageImageUrl)){
            Glide.with(this)
                    .load(messageImageUrl)
                    .error(R.mipmap.default_trips_bg)
                    .into(bg_iv);
        }
        else{
            bg_iv.setImageResource(R.mipmap.default_trips_bg);
        }

    }
    /**
     * Maps the tapped banner page to a detail item and navigates by that item's jumpType string,
     * using the same codes as the card tap in onClick. position is used directly as an index into
     * detailList. It therefore lines up with the pages only while detailList has no null entries,
     * because onCreate leaves those out of the image list.
     */
    @Override
    public void OnBannerClick(int position) {
        //position是banner图片的列表下标，从0开始
        if(detailList!=null&&detailList.size()>0){
            StoreIsShowPopupBean.DetailListBean detailListBean=detailList.get(position);
            if(detailListBean!=null){
                // An empty or null code does nothing and keeps this screen open.
                String cionJumpType=detailListBean.getJumpType();
                if(!TextUtils.isEmpty(cionJumpType)){
                    // Login state is read once from the application's imdata store and reused by
                    // every case except "9", which reads it again directly.
                    SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                    boolean isPutLogin = swapSpaceApplication.imdata.getIsLogin();
                    switch (cionJumpType){
                        // Opening a shop needs both login and stored user info. The code sets
                        // imdata's shared type to 3 and then starts OpenShopActivity with the
                        // phone number and fragment_type 1. If the user is logged in but no user
                        // info is stored, only a toast is shown and this screen stays open.
                        case "7"://开店
                            if(isPutLogin){
                                swapSpaceApplication.imdata.setNewSharedType(3);
                                UserMessAgeBean userMessAgeBean=swapSpaceApplication.imdata.getUserMessAgeBean();
                                if(userMessAgeBean==null){
                                    Toasty.info(this,"用户信息为空").show();
                                    return ;
                                }
                                String customPhone=userMessAgeBean.getCellPhone();
                                Intent intent = new Intent(this, OpenShopActivity.class);
                                Bundle info = new Bundle();
                                info.putString("phone", customPhone);
                                info.putInt("fragment_type",1);
                                intent.putExtras(info);
                                startActivity(intent);
                                finish();
                            }
                            else{
                                // Every not-logged-in branch opens login and closes this screen,
                                // so finishing login does not return here.
                                startActivity(new Intent(this, LoginNewActivity.class));
                                finish();
                            }
                            break;
                        // Code "8" jumps without any login check.
                        case "8"://秒杀

                            startActivity(new Intent(this, SpikeActivity.class));
                            finish();
                            break;
                        // This reads the login flag from imdata again, which gives the same answer
                        // as isPutLogin above.
                        case "9"://独家
                            if(swapSpaceApplication.imdata.getIsLogin()) {
                                //用户进入该专题
                                Intent intent = new Intent(this, NewExclusiveActivity.class);
                                Bundle info = new Bundle();
                                // The activity URL depends only on the environment flag. It is
                                // stored under the exact key "acivitiesUrls", and the receiving
                                // screen has to read that same spelling.
                                if(!UrlUtils.isProductionEnvironment){
                                    info.putString("acivitiesUrls", "https://vue.shop.example/#/activity0903");
                                }
                                else{
                                    info.putString("acivitiesUrls", "https://v.shop.example/#/activity0903");
                                }
                                intent.putExtras(info);
                                startActivity(intent);
                                finish();
                            }
                            else{
                                startActivity(new Intent(this, LoginNewActivity.class));
                                finish();
                            }
                            break;
                        // Codes "10", "11" and "12" each require login and otherwise start their
                        // screen with no extras.
                        case"10":
                            if(isPutLogin){
                                startActivity(new Intent(this, LedHongBaoActivity.class));
                                finish();
                            }
                            else{
                                startActivity(new Intent(this, LoginNewActivity.class));
                                finish();
                            }
                            break;
                        case "11":
                            //邀请好友
                            if(isPutLogin){
                                startActivity(new Intent(this, InvitationFriendActivity.class));
                                finish();
                            }
                            else{
                                startActivity(new Intent(this, LoginNewActivity.class));
                                finish();
                            }
                            break;
                        case "12":
                            //赠送豆荚
                            if(isPutLogin){
                                startActivity(new Intent(this, GrantBeansActivity.class));
                                finish();
                            }
                            else{
                                startActivity(new Intent(this, LoginNewActivity.class));
                                finish();
                            }
                            break;
                        // Code "13" needs no login. It sends the popup-level productDetail as
                        // product_SysNo, not a value taken from the tapped banner item.
                        case "13":
                            //详情
                            Intent intent = new Intent(this, GoodsDetailActivity.class);
                            Bundle infos = new Bundle();
                            infos.putString("product_SysNo",productDetail );
                            intent.putExtras(infos);
                            startActivity(intent);
                            finish();
                            break;
                        // Unknown codes do nothing, and this screen stays open.
                        default:
                            break;
                    }
                }
            }
        }
    }
    /**
     * Handles two views one after the other: the switch closes the screen for the close button,
     * and the if that follows runs the card's jump. The two branches test different ids, so one
     * click triggers at most one of them.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ib_update:
                if (banner != null) {
                    banner.stopAutoPlay();
                    // Setting banner to null after stopping it makes onStop and onDestroy skip the
                    // banner, since both check for null first.
                    banner = null;
                }
                finish();
                break;
            default:
                break;
        }
        // Uses the popup-level jumpType. The cases mirror OnBannerClick one for one, so the two
        // lists of codes change together.
        if(v.getId()==R.id.root_rl){
            if(!TextUtils.isEmpty(jumpType)){
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                boolean isPutLogin = swapSpaceApplication.imdata.getIsLogin();
                switch (jumpType){
                    case "7"://开店
                        if(isPutLogin){
                            swapSpaceApplication.imdata.setNewSharedType(3);
                            UserMessAgeBean userMessAgeBean=swapSpaceApplication.imdata.getUserMessAgeBean();
                            // Returning here skips finish(), so the card stays on screen behind
                            // the toast.
                            if(userMessAgeBean==null){
                                Toasty.info(this,"用户信息为空").show();
                                return ;
                            }
                            String customPhone=userMessAgeBean.getCellPhone();
                            Intent intent = new Intent(this, OpenShopActivity.class);
                            Bundle info = new Bundle();
                            info.putString("phone", customPhone);
                            info.putInt("fragment_type",1);
                            intent.putExtras(info);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            startActivity(new Intent(this, LoginNewActivity.class));
                            finish();
                        }
                        break;
                    case "8"://秒杀

                        startActivity(new Intent(this, SpikeActivity.class));
                        finish();
                        break;
                    case "9"://独家
                        if(swapSpaceApplication.imdata.getIsLogin()) {
                            //用户进入该专题
                            Intent intent = new Intent(this, NewExclusiveActivity.class);
                            Bundle info = new Bundle();
                            if(!UrlUtils.isProductionEnvironment){
                                info.putString("acivitiesUrls", "https://vue.shop.example/#/activity0903");
                            }
                            else{
                                info.putString("acivitiesUrls", "https://v.shop.example/#/activity0903");
                            }
                            intent.putExtras(info);
                            startActivity(intent);
                            finish();
                        }
                        else{
                            startActivity(new Intent(this, LoginNewActivity.class));
                            finish();
                        }
                        break;
                    case"10":
                        if(isPutLogin){
                            startActivity(new Intent(this, LedHongBaoActivity.class));
                            finish();
                        }
                        else{
                            startActivity(new Intent(this, LoginNewActivity.class));
                            finish();
                        }
                        break;
                    case "11":
                        //邀请好友
                        if(isPutLogin){
                            startActivity(new Intent(this, InvitationFriendActivity.class));
                            finish();
                        }
                        else{
                            startActivity(new Intent(this, LoginNewActivity.class));
                            finish();
                        }
                        break;
                    case "12":
                        //赠送豆荚
                        if(isPutLogin){
                            startActivity(new Intent(this, GrantBeansActivity.class));
                            finish();
                        }
                        else{
                            startActivity(new Intent(this, LoginNewActivity.class));
                            finish();
                        }
                        break;
                    case "13":
                        //详情
                        Intent intent = new Intent(this, GoodsDetailActivity.class);
                        Bundle infos = new Bundle();
                        infos.putString("product_SysNo",productDetail );
                        intent.putExtras(infos);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Pauses the banner's auto-scroll while the activity is hidden. Unlike onDestroy and the close
     * button, it keeps the reference.
     */
    @Override
    public void onStop() {
        if (banner != null) {
            banner.stopAutoPlay();

        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops auto-scroll before super.onDestroy runs; the null check covers the case where the
        // close button has already cleared the banner.
        if (banner != null) {
            banner.stopAutoPlay();
            banner = null;
        }
        super.onDestroy();
    }
    /**
     * Passes every key to the default handling, so Back closes this screen as in any activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    //抽奖红包
    private int springType=0;
    /**
     * springType is 1 inside one of the seven daily windows and 0 outside them. springType and
     * these fields are written by the request callbacks and dialog buttons and read by later
     * steps, so a request or dialog can see values left by an earlier one. envCode in particular
     * keeps its last value between calls.
     */
    private String envCode="";
    private String remark = "";
    private String beanBag="";
    private String envelopeId = "";

    /**
     * Recreated on every spingShowDialog call. The listeners use these fields, so they act on the
     * newest dialog and builder.
     */
    private HongBaoSpingDialog hongBaoSpingDialog=null;
    private HongBaoSpingDialog.Builder hongBaoSpingDialogBuilder=null;


    /**
     * Starts the red-packet flow by finding which of seven one-day windows contains the current
     * time. Inside a window it sends the check request with that day's index 0–6 and springType 1.
     * When no window matches, it sends index -1 and springType 0. Nothing is sent when no user
     * info is stored.
     */
    private void showHongBao(){
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean userMessAgeBean=swapSpaceApplication.imdata.getUserMessAgeBean();
        if(userMessAgeBean==null){
            return ;
        }
        //用户代码
        String myuserCode = userMessAgeBean.getCustomerCode()+"";

        Date nows = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Timestamp.valueOf reads these strings in the device's default time zone, so the windows
        // shift with the device's zone setting.
        Timestamp nowSite1 = Timestamp.valueOf("2020-01-24 00:00:00");
        Timestamp nowSite2 = Timestamp.valueOf("2020-01-24 23:59:59");

        Timestamp nowSite3 = Timestamp.valueOf("2020-01-25 00:00:00");
        Timestamp nowSite4 = Timestamp.valueOf("2020-01-25 23:59:59");

        Timestamp nowSite5 = Timestamp.valueOf("2020-01-26 00:00:00");
        Timestamp nowSite6 = Timestamp.valueOf("2020-01-26 23:59:59");

        Timestamp nowSite7 = Timestamp.valueOf("2020-01-27 00:00:00");
        Timestamp nowSite8 = Timestamp.valueOf("2020-01-27 23:59:59");

        Timestamp nowSite9 = Timestamp.valueOf("2020-01-28 00:00:00");
        Timestamp nowSite10 = Timestamp.valueOf("2020-01-28 23:59:59");

        Timestamp nowSite11 = Timestamp.valueOf("2020-01-29 00:00:00");
        Timestamp nowSite12 = Timestamp.valueOf("2020-01-29 23:59:59");

        Timestamp nowSite13 = Timestamp.valueOf("2020-01-30 00:00:00");
        Timestamp nowSite14 = Timestamp.valueOf("2020-01-30 23:59:59");

        long nowSite11l = nowSite1.getTime();
        long nowSite22l = nowSite2.getTime();

        long nowSite33l = nowSite3.getTime();
        long nowSite44l = nowSite4.getTime();

        long nowSite55l = nowSite5.getTime();
        long nowSite66l = nowSite6.getTime();

        long nowSite77l = nowSite7.getTime();
        long nowSite88l = nowSite8.getTime();

        long nowSite99l = nowSite9.getTime();
        long nowSite1010l = nowSite10.getTime();

        long nowSite1111l = nowSite11.getTime();
        long nowSite1212l = nowSite12.getTime();

        long nowSite1313l = nowSite13.getTime();
        long nowSite1414l = nowSite14.getTime();

        // Both comparisons are strict: a window covers times after its start instant and before
        // its end instant. The first window that matches decides the day index passed on; for
        // example, a time inside the third window gives checkCollarBag(code, 2, 1).
        if((nows.getTime() - (nowSite11l) > 0)&&((nowSite22l) - nows.getTime() > 0)){
            springType=1;
            if (!StringUtils.isEmpty(myuserCode)){
                //调用接口进行判断是否领取
                checkCollarBag(myuserCode,0,springType);
            }
        }
        else {
            if((nows.getTime() - (nowSite33l) > 0)&&((nowSite44l) - nows.getTime() > 0)){
                springType=1;
                if (!StringUtils.isEmpty(myuserCode)){
                    //调用接口进行判断是否领取
                    checkCollarBag(myuserCode,1,springType);
                }
            }
            else if ((nows.getTime() - (nowSite55l) > 0)&&((nowSite66l) - nows.getTime() > 0)){
                springType=1;
                if (!StringUtils.isEmpty(myuserCode)){
                    //调用接口进行判断是否领取
                    checkCollarBag(myuserCode,2,springType);
                }
            }
            else if ((nows.getTime() - (nowSite77l) > 0)&&((nowSite88l) - nows.getTime() > 0)){
                springType=1;
                if (!StringUtils.isEmpty(myuserCode)){
                    //调用接口进行判断是否领取
                    checkCollarBag(myuserCode,3,springType);
                }
            }
            else if ((nows.getTime() - (nowSite99l) > 0)&&((nowSite1010l) - nows.getTime() > 0)){
                springType=1;
                if (!StringUtils.isEmpty(myuserCode)){
                    //调用接口进行判断是否领取
                    checkCollarBag(myuserCode,4,springType);
                }
            }
            else if ((nows.getTime() - (nowSite1111l) > 0)&&((nowSite1212l) - nows.getTime() > 0)){
                springType=1;
                if (!StringUtils.isEmpty(myuserCode)){
                    //调用接口进行判断是否领取
                    checkCollarBag(myuserCode,5,springType);
                }
            }
            else if ((nows.getTime() - (nowSite1313l) > 0)&&((nowSite1414l) - nows.getTime() > 0)){
                springType=1;
                if (!StringUtils.isEmpty(myuserCode)){
                    //调用接口进行判断是否领取
                    checkCollarBag(myuserCode,6,springType);
                }
            }
            else {
                // Outside every window the request goes out with springType 0, so checkCollarBag
                // adds no envCode to the body.
                if(!StringUtils.isEmpty(myuserCode)){
                    springType=0;
                    checkCollarBag(myuserCode,-1,0);
                }
            }
        }
    }


    /**
     *检查用户规则红包活动显示
     */
    private void checkCollarBag(String customerCode,int springState,int springTypes) {
        // Builds the body as {data:{customerCode[, envCode]}, sign}. The signature is computed
        // over the map while it holds only data, so data must be complete before signing and sign
        // is added afterwards.
        Map<String, Object> postMap0 = new HashMap<>();//请求json
        JSONObject postData = new JSONObject();

        postData.put("customerCode",customerCode);
        // Only springTypes 1 picks an envCode, using the day index and the environment flag, with
        // one fixed code per day. An index outside 0–6 leaves the envCode field at the value an
        // earlier call set, and that value is still sent.
        if(springTypes==1){
            if(springState==0){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="31e1c1ca4c41422f8b40b4624dd8d49f";
                }
                else{
                    envCode="8faf306a1f56437d94a7f591e9160eb1";
                }
            }
            else if(springState==1){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="2c49366c5d514b1c8a2b74feb60b4531";
                }
                else{
                    envCode="39f06c4155074aabbaecdc0be714d048";
                }
            }
            else if(springState==2){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="78daee8122f147bb95be4cd88004c623";
                }
                else{
                    envCode="125a7b8d35f1476daae2e462d745c736";
                }
            }
            else if(springState==3){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="49721b8d723941fd80b786fb3881e628";
                }
                else{
                    //生产环境
                    envCode="00096273dec5472b9f298db64e4ed15b";
                }
            }
            else if(springState==4){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="79cbb590af4b46118096020c1ae08633";
                }
                else{
                    envCode="2f3f1b994ff34358884aa1b0b891ead6";
                }
            }
            else if(springState==5){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="7a20eb55e65e407b987e5d9e5ada9bc9";
                }
                else{
                    envCode="8faf306a1f56437d94a7f591e9160eb1";
                }
            }
            else if(springState==6){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="93cb4be13ada4a74bd53afa938ec9086";
                }
                else{
                    envCode="9dc37007018742e3ad9ce374927cf4d5";
                }
            }
            postData.put("envCode",envCode);
        }

        postMap0.put("data", postData);
        // getSignAll receives the map, this context, the constant 2 and the current access token;
        // the result goes under "sign" next to "data".
        String sign0 = ApiSignGateway.getSignAll(postMap0,this,2,OkGo.getAuthorizationAccessToken());
        postMap0.put("sign", sign0);
        String url = UrlUtils.API_USERENVELOPE_CHECKCOLLARBAG;
        // The request is tagged with its URL, and its body is the JSON from mapToBody rather than
        // form parameters.
        PostRequest postRequest0 = (PostRequest) ((PostRequest) OkGo.post(url, true, true, null).tag(url)).upRequestBody(mapToBody(postMap0));
        postRequest0.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response is parsed in three layers: GatewayReturnBean wraps the call, its
                // data string is a NetJavaApi3, and that object's message string holds the
                // NewHongBaoBean JSON.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // Code 99204 means the login has expired. The dialog's button clears the login
                // flag, closes every activity through AppManager and opens the login screen.
                if (code == 99204) {//登录已失效
                    MessageDialog.show(MessageTripsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //修改是否登录标记
                            SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
                            swapSpaceApplication.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();//关闭所有Activity
                            startActivity(new Intent(MessageTripsActivity.this, LoginNewActivity.class));
                        }
                    });
                } else if (code == 2000&&!StringUtils.isEmpty(gatewayReturnBean.getStatus())&&"OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    NetJavaApi3 netJavaApi = JSON.parseObject(data, NetJavaApi3.class);
                    String netApiStatus = netJavaApi.getStatus();
                    String netApiData = netJavaApi.getMessage();
                    // OK means the packet can be opened. The bean is stored in imdata for the
                    // dialog buttons to read later, remark and beanBag are cleared, and
                    // springNotic(1, ...) shows the offer panel.
                    if(netApiStatus.equals("OK")){
                        NewHongBaoBean hongBaoBean = JSON.parseObject(netApiData, NewHongBaoBean.class);
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        if(hongBaoBean!=null){
                            remark = "";
                            beanBag="";
                            swapSpaceApplication.imdata.setNewHongBaoBean(hongBaoBean);
                            springNotic(1,remark,beanBag);
                        }
                    }
                    else if(netApiStatus.equals("ERROR")){
                        NewHongBaoBean hongBaoBean = JSON.parseObject(netApiData, NewHongBaoBean.class);
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        swapSpaceApplication.imdata.setNewHongBaoBean(hongBaoBean);
                        // This local remark shadows the field, so the shared remark field keeps
                        // its earlier value.
                        String remark=hongBaoBean.getRemark();
                        int code_ids=netJavaApi.getCode();
                        // Error code 100 shows the can't-claim panel with the server remark. Code
                        // 101 opens the history screen for this envelope with the same day index
                        // and type. Any other code shows the remark in a plain message dialog.
                        switch (code_ids){
                            case 100:
                                beanBag="";
                                springNotic(2,remark,beanBag);
                                break;
                            case 101:
                                envelopeId=String.valueOf(hongBaoBean.getEnvEnvelopeId());
                                Bundle info = new Bundle();
                                if (!StringUtils.isEmpty(envelopeId)) {
                                    Intent intent = new Intent(MessageTripsActivity.this, HongBaoHistoryNewActivity.class);
                                    info.putString("envelopeId",envelopeId);
                                    info.putInt("springState",springState);
                                    info.putInt("springType",springTypes);
                                    intent.putExtras(info);
                                    startActivity(intent);
                                }
                                break;
                            default:
                                MessageDialog.show(MessageTripsActivity.this, "", "\n"+hongBaoBean.getRemark());
                                break;
                        }
                    }
                } else {
                    // Any gateway code other than 99204, or 2000 without status OK, shows the
                    // gateway's message text.
                    MessageDialog.show(MessageTripsActivity.this, "", "\n" + message);
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A network failure dismisses the wait dialog that onStart opened and shows a
                // message instead.
                WaitDialog.dismiss();
                //网络问题
                MessageDialog.show(MessageTripsActivity.this, "", "\n网路不佳！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is dismissed in onSuccess or onError.
                WaitDialog.show(MessageTripsActivity.this, "加载中...");
            }
        });
    }

    //红包弹框 1 可领取 2 不能领取 3 领取结果
    private void springNotic(int i,String remarks,String beanBags) {
        // Recomputes the day index from the clock at display time, using the same windows as
        // showHongBao, rather than receiving it from the caller. Inside a window it shows the
        // per-day dialog, otherwise the plain one. If the day changes between request and
        // response, the dialog follows the new day.
        Date nows = new Date();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Timestamp nowSite1 = Timestamp.valueOf("2020-01-24 00:00:00");
        Timestamp nowSite2 = Timestamp.valueOf("2020-01-24 23:59:59");

        Timestamp nowSite3 = Timestamp.valueOf("2020-01-25 00:00:00");
        Timestamp nowSite4 = Timestamp.valueOf("2020-01-25 23:59:59");

        Timestamp nowSite5 = Timestamp.valueOf("2020-01-26 00:00:00");
        Timestamp nowSite6 = Timestamp.valueOf("2020-01-26 23:59:59");

        Timestamp nowSite7 = Timestamp.valueOf("2020-01-27 00:00:00");
        Timestamp nowSite8 = Timestamp.valueOf("2020-01-27 23:59:59");

        Timestamp nowSite9 = Timestamp.valueOf("2020-01-28 00:00:00");
        Timestamp nowSite10 = Timestamp.valueOf("2020-01-28 23:59:59");

        Timestamp nowSite11 = Timestamp.valueOf("2020-01-29 00:00:00");
        Timestamp nowSite12 = Timestamp.valueOf("2020-01-29 23:59:59");

        Timestamp nowSite13 = Timestamp.valueOf("2020-01-30 00:00:00");
        Timestamp nowSite14 = Timestamp.valueOf("2020-01-30 23:59:59");

        long nowSite11l = nowSite1.getTime();
        long nowSite22l = nowSite2.getTime();

        long nowSite33l = nowSite3.getTime();
        long nowSite44l = nowSite4.getTime();

        long nowSite55l = nowSite5.getTime();
        long nowSite66l = nowSite6.getTime();

        long nowSite77l = nowSite7.getTime();
        long nowSite88l = nowSite8.getTime();

        long nowSite99l = nowSite9.getTime();
        long nowSite1010l = nowSite10.getTime();

        long nowSite1111l = nowSite11.getTime();
        long nowSite1212l = nowSite12.getTime();

        long nowSite1313l = nowSite13.getTime();
        long nowSite1414l = nowSite14.getTime();

        // For example, a time inside the first window gives spingShowDialog(i, 0, ...), which
        // loads the three pictures for day 0.
        if((nows.getTime() - (nowSite11l) > 0)&&((nowSite22l) - nows.getTime() > 0)){
            spingShowDialog(i, 0,remarks,beanBags);
        }
        else {
            if((nows.getTime() - (nowSite33l) > 0)&&((nowSite44l) - nows.getTime() > 0)){
                spingShowDialog(i, 1,remarks,beanBags);
            }
            else if ((nows.getTime() - (nowSite55l) > 0)&&((nowSite66l) - nows.getTime() > 0)){
                spingShowDialog(i, 2,remarks,beanBags);
            }
            else if ((nows.getTime() - (nowSite77l) > 0)&&((nowSite88l) - nows.getTime() > 0)){
                spingShowDialog(i, 3,remarks,beanBags);
            }
            else if ((nows.getTime() - (nowSite99l) > 0)&&((nowSite1010l) - nows.getTime() > 0)){
                spingShowDialog(i, 4,remarks,beanBags);
            }
            else if ((nows.getTime() - (nowSite1111l) > 0)&&((nowSite1212l) - nows.getTime() > 0)){
                spingShowDialog(i, 5,remarks,beanBags);
            }
            else if ((nows.getTime() - (nowSite1313l) > 0)&&((nowSite1414l) - nows.getTime() > 0)){
                spingShowDialog(i, 6,remarks,beanBags);
            }
            else {
                // Outside all windows the plain dialog is used, and its open button sends the
                // request with springType 0.
                shouDialog(i,remarks,beanBags);
            }
        }
    }

    /**
     * Builds a fresh HongBaoNewDialog and shows one of three panels. Mode 1 shows panel 1. Mode 2
     * puts remark in the content text and shows panel 3. Mode 3 shows panel 2 and sets the title
     * and amount only when they are non-empty. Any other mode leaves the panels as the dialog
     * builds them. Buttons are wired after show().
     */
    public void shouDialog(int i,String remark, String content){
        hongBaoNewDialog = (hongBaoNewDialogBuilder = new HongBaoNewDialog.Builder(this)).create();
        hongBaoNewDialog.show();
        if(i==1){
            hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.VISIBLE);
            hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.GONE);
        }
        else if(i==2){
            hongBaoNewDialogBuilder.getHongbao_content().setText(remark);
            hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.VISIBLE);
        }
        else if(i==3){
            hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.VISIBLE);
            hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.GONE);
            if(!StringUtils.isEmpty(remark)){
                hongBaoNewDialogBuilder.getHongbao_title().setText(remark);
            }
            if(!StringUtils.isEmpty(content)){
                hongBaoNewDialogBuilder.getHongbao_lishu().setText(content);
            }
        }
        hongBaoNewDialogBuilder.hongbao_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoNewDialog.dismiss();
            }
        });
        // The open button hides the offer, closes the dialog and sends the open request with index
        // -1 and springType 0, so no envCode is posted. The result comes back through
        // tenClockCollarBag, which opens a new dialog in mode 3.
        hongBaoNewDialogBuilder.hongbao_openredpacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoNewDialogBuilder.getLin_show1().setVisibility(View.GONE);
                hongBaoNewDialogBuilder.getLin_show2().setVisibility(View.VISIBLE);
                hongBaoNewDialogBuilder.getLin_show3().setVisibility(View.GONE);
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                UserMessAgeBean userMessAgeBean=swapSpaceApplication.imdata.getUserMessAgeBean();
                hongBaoNewDialog.dismiss();
                if(userMessAgeBean!=null){
                    String mysUserCode = userMessAgeBean.getCustomerCode()+"";
                    if(!StringUtils.isEmpty(mysUserCode)){
                        springType=0;
                        tenClockCollarBag(mysUserCode,-1,springType);
                    }
                }
            }
        });

        // Reads the envelope id from the bean that the last request stored in imdata, then opens
        // the history screen with springState -1 and springType 0.
        hongBaoNewDialogBuilder.hongbao_see_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                envelopeId = String.valueOf(swapSpaceApplication.imdata.getNewHongBaoBean().getEnvEnvelopeId());
                hongBaoNewDialog.dismiss();
                Bundle info = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    Intent intent = new Intent(MessageTripsActivity.this, HongBaoHistoryNewActivity.class);
                    info.putString("envelopeId",envelopeId);
                    info.putInt("springState",-1);
                    springType=0;
                    info.putInt("springType",springType);
                    intent.putExtras(info);
                    startActivity(intent);
                }
            }
        });

        hongBaoNewDialogBuilder.hongbao_see_all_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                NewHongBaoBean hongBaoBean=  swapSpaceApplication.imdata.getNewHongBaoBean();
                if (hongBaoBean != null) {
                    // If no bean is stored, envelopeId keeps whatever an earlier step set, and the
                    // history screen opens for that id.
                    envelopeId = hongBaoBean.getEnvEnvelopeId()+"";
                }
                hongBaoNewDialog.dismiss();
                Bundle info = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    Intent intent = new Intent(MessageTripsActivity.this, HongBaoHistoryNewActivity.class);
                    info.putString("envelopeId",envelopeId);
                    info.putInt("springState",-1);
                    springType=0;
                    info.putInt("springType",springType);
                    intent.putExtras(info);
                    startActivity(intent);
                }
            }
        });
    }


    //新的红包框
    private void spingShowDialog(int i, int springState,String str,String content) {
        // Uses the same three modes as shouDialog, but on HongBaoSpingDialog with its own text
        // views, and adds per-day artwork. springState 0–6 selects three images; any other value
        // keeps the dialog's own images. The listeners below capture springState and pass it to
        // the history screen and to the open request.
        hongBaoSpingDialog = (hongBaoSpingDialogBuilder = new HongBaoSpingDialog.Builder(this)).create();
        hongBaoSpingDialog.show();
        if(i==1){
            hongBaoSpingDialogBuilder.getLin_show1().setVisibility(View.VISIBLE);
            hongBaoSpingDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show3().setVisibility(View.GONE);
        }
        else if(i==2){
            hongBaoSpingDialogBuilder.getHongbao_content3().setText(str);
            hongBaoSpingDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show2().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show3().setVisibility(View.VISIBLE);
        }
        else if(i==3){
            hongBaoSpingDialogBuilder.getLin_show1().setVisibility(View.GONE);
            hongBaoSpingDialogBuilder.getLin_show2().setVisibility(View.VISIBLE);
            hongBaoSpingDialogBuilder.getLin_show3().setVisibility(View.GONE);
            if(!StringUtils.isEmpty(str)){
                hongBaoSpingDialogBuilder.getHongbao_title2().setText(str);
            }
            if(!StringUtils.isEmpty(content)){
                hongBaoSpingDialogBuilder.getHongbao_lishu2().setText(content);
            }
        }
        if(springState==0){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_000);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_01);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_02);
        }
        else if(springState==1){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_10);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_11);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_12);
        }
        else if(springState==2){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_20);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_21);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_22);
        }
        else if(springState==3){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_30);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_31);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_32);
        }
        else if(springState==4){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_40);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_41);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_42);
        }
        else if(springState==5){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_50);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_51);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_52);
        }
        else if(springState==6){
            hongBaoSpingDialogBuilder.getHongbao0().setImageResource(R.mipmap.sping_60);
            hongBaoSpingDialogBuilder.getHongbao().setImageResource(R.mipmap.sping_61);
            hongBaoSpingDialogBuilder.getHongbao2().setImageResource(R.mipmap.sping_62);
        }

        hongBaoSpingDialogBuilder.hongbao_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hongBaoSpingDialog.dismiss();
            }
        });

        // Opens the history screen with this dialog's day index and springType 1, whereas the
        // plain dialog sends -1 and 0.
        hongBaoSpingDialogBuilder.hongbao_see_luck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                envelopeId = String.valueOf(swapSpaceApplication.imdata.getNewHongBaoBean().getEnvEnvelopeId());
                hongBaoSpingDialog.dismiss();
                Bundle info = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    Intent intent = new Intent(MessageTripsActivity.this, HongBaoHistoryNewActivity.class);
                    info.putString("envelopeId",envelopeId);
                    info.putInt("springState",springState);
                    springType=1;
                    info.putInt("springType",springType);
                    intent.putExtras(info);
                    startActivity(intent);
                }
            }
        });

        // If no bean is stored, the previous envelopeId is reused, as in the plain dialog.
        hongBaoSpingDialogBuilder.hongbao_see_all_luck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                NewHongBaoBean hongBaoBean=  swapSpaceApplication.imdata.getNewHongBaoBean();
                if (hongBaoBean != null) {
                    envelopeId = hongBaoBean.getEnvEnvelopeId()+"";
                }
                hongBaoSpingDialog.dismiss();
                Bundle info = new Bundle();
                if (!StringUtils.isEmpty(envelopeId)) {
                    Intent intent = new Intent(MessageTripsActivity.this, HongBaoHistoryNewActivity.class);
                    info.putString("envelopeId",envelopeId);
                    info.putInt("springState",springState);
                    springType=1;
                    info.putInt("springType",springType);
                    intent.putExtras(info);
                    startActivity(intent);
                }
            }
        });
        // The open image spins with a linear rotation. After 1.5 seconds the dialog closes and the
        // open request is sent with this day's index and springType 1.
        hongBaoSpingDialogBuilder.img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Animation circle_anim = AnimationUtils.loadAnimation(MessageTripsActivity.this, R.anim.rotate_anim);
                LinearInterpolator interpolator = new LinearInterpolator();  //创建变速器，线性变速器。
                circle_anim.setInterpolator(interpolator);  //设置动画变速器为线性的。
                hongBaoSpingDialogBuilder.img_open.startAnimation(circle_anim);  //这里设置了开始动画。
                // The delay runs on a new plain thread; everything after the sleep, including the
                // dialog dismissal and the request, runs on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            //旋转持续1500毫秒
                            sleep(1500);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts the wait short; the dialog still closes and
                            // the request is still sent.
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the animation, dismissing the dialog and sending the
                                // request all touch views, which is why this block goes through
                                // runOnUiThread.
                                hongBaoSpingDialogBuilder.img_open.clearAnimation();  //清除动画效果
                                hongBaoSpingDialog.dismiss();
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                                UserMessAgeBean userMessAgeBean=swapSpaceApplication.imdata.getUserMessAgeBean();
                                if(userMessAgeBean!=null){
                                    String customerCode = userMessAgeBean.getCustomerCode()+"";
                                    if(!StringUtils.isEmpty(customerCode)){
                                        springType=1;
                                        tenClockCollarBag(customerCode,springState,springType);
                                    }
                                }
                            }
                        });
                    }
                }.start();
            }
        });
    }


    /**
     * Sends the open request. The body, the signing and the envCode choice work the same way as in
     * checkCollarBag; only the URL and the success handling differ.
     */
    private void tenClockCollarBag(String customerCode,int springState,int springTypes) {
        Map<String, Object> postMap0 = new HashMap<>();//请求json
        JSONObject postData = new JSONObject();

        postData.put("customerCode",customerCode);
        if(springTypes==1){
            if(springState==0){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="31e1c1ca4c41422f8b40b4624dd8d49f";
                }
                else{
                    envCode="8faf306a1f56437d94a7f591e9160eb1";
                }
            }
            else if(springState==1){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="2c49366c5d514b1c8a2b74feb60b4531";
                }
                else{
                    envCode="39f06c4155074aabbaecdc0be714d048";
                }
            }
            else if(springState==2){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="78daee8122f147bb95be4cd88004c623";
                }
                else{
                    envCode="125a7b8d35f1476daae2e462d745c736";
                }
            }
            else if(springState==3){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="49721b8d723941fd80b786fb3881e628";
                }
                else{
                    //生产环境
                    envCode="00096273dec5472b9f298db64e4ed15b";
                }
            }
            else if(springState==4){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="79cbb590af4b46118096020c1ae08633";
                }
                else{
                    envCode="2f3f1b994ff34358884aa1b0b891ead6";
                }
            }
            else if(springState==5){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="7a20eb55e65e407b987e5d9e5ada9bc9";
                }
                else{
                    envCode="8faf306a1f56437d94a7f591e9160eb1";
                }
            }
            else if(springState==6){
                if(!UrlUtils.isProductionEnvironment){//测试环境
                    envCode="93cb4be13ada4a74bd53afa938ec9086";
                }
                else{
                    envCode="9dc37007018742e3ad9ce374927cf4d5";
                }
            }
            postData.put("envCode",envCode);
        }

        postMap0.put("data", postData);
        String sign0 = ApiSignGateway.getSignAll(postMap0,this,2,OkGo.getAuthorizationAccessToken());
        postMap0.put("sign", sign0);
        String url = UrlUtils.API_USERENVELOPE_RECEIVETIMINGCONVERTENVELOPE;
        PostRequest postRequest0 = (PostRequest) ((PostRequest) OkGo.post(url, true, true, null).tag(url)).upRequestBody(mapToBody(postMap0));
        postRequest0.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//登录已失效
                    MessageDialog.show(MessageTripsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //修改是否登录标记
                            SwapSpaceApplication swapSpaceApplication = SwapSpaceApplication.getInstance();
                            swapSpaceApplication.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();//关闭所有Activity
                            startActivity(new Intent(MessageTripsActivity.this, LoginNewActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    NetJavaApi3 netJavaApi = JSON.parseObject(data, NetJavaApi3.class);
                    String netApiStatus = netJavaApi.getStatus();
                    String netApiData = netJavaApi.getMessage();
                    // An empty message string means no packet data came back, and a system-error
                    // dialog is shown instead of parsing.
                    if(!StringUtils.isEmpty(netApiData)){
                        NewHongBaoBean hongBaoBean = JSON.parseObject(netApiData, NewHongBaoBean.class);
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplicationContext();
                        // OK carries the open result. The bean is stored, its remark, amount and
                        // envelope id are copied into the shared fields, and springNotic(3, ...)
                        // shows the result panel with the remark as the title and the amount as
                        // the count.
                        if(netApiStatus.equals("OK")){
                            if(hongBaoBean!=null){
                                swapSpaceApplication.imdata.setNewHongBaoBean(hongBaoBean);
                                remark=hongBaoBean.getRemark();
                                beanBag=hongBaoBean.getBeanBag()+"";
                                envelopeId=hongBaoBean.getEnvEnvelopeId()+"";
                                springNotic(3,remark,beanBag);
                            }
                        }
                        else if(netApiStatus.equals("ERROR")){
                            // Error handling matches checkCollarBag: 100 shows the can't-claim
                            // panel, 101 opens the history screen with the index and type this
                            // call received, and anything else shows the remark.
                            swapSpaceApplication.imdata.setNewHongBaoBean(hongBaoBean);
                            String remark=hongBaoBean.getRemark();
                            int code_ids=netJavaApi.getCode();
                            switch (code_ids){
                                case 100:
                                    beanBag="";
                                    springNotic(2,remark,beanBag);
                                    break;
                                case 101:
                                    envelopeId=String.valueOf(hongBaoBean.getEnvEnvelopeId());
                                    Bundle info = new Bundle();
                                    if (!StringUtils.isEmpty(envelopeId)) {
                                        Intent intent = new Intent(MessageTripsActivity.this, HongBaoHistoryNewActivity.class);
                                        info.putString("envelopeId",envelopeId);
                                        info.putInt("springState",springState);
                                        info.putInt("springType",springTypes);
                                        intent.putExtras(info);
                                        startActivity(intent);
                                    }
                                    break;
                                default:
                                    MessageDialog.show(MessageTripsActivity.this, "", "\n"+hongBaoBean.getRemark());
                                    break;
                            }
                        }
                    }
                    else{
                        MessageDialog.show(MessageTripsActivity.this, "", "\n系统异常，没有返回信息！");
                    }
                } else {
                    MessageDialog.show(MessageTripsActivity.this, "", "\n" + message);
                }
            }
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                //网络问题
                MessageDialog.show(MessageTripsActivity.this, "", "\n网络不佳！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows its own wait text; onSuccess and onError dismiss it.
                WaitDialog.show(MessageTripsActivity.this, "请求中...");
            }
        });
    }



    /**
     * 将Map集合转换为json请求体
     */
    public RequestBody mapToBody(Object postMap) {
        // Serializes the whole map with fastjson, including the nested JSONObject under data, and
        // wraps it as a UTF-8 JSON body for OkHttp. Both requests pass their signed map through
        // here.
        String jsonStr = JSON.toJSONString(postMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }




    /**
     * The banner library calls this adapter for each page: createImageView makes the view and
     * displayImage fills it.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // CENTER_CROP fills the page and cuts off the overflow, matching the crop set in
            // optionsBanner.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loading through the application context ties the request to the app rather than to
            // this activity, and optionsBanner supplies the crop and the default pictures.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .apply(optionsBanner)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // The item layout is inflated with no parent and only its ImageView is returned, so
            // any other views in that layout are dropped.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_iv_banner, null);
            ImageView imageView =  view.findViewById(R.id.iv_show_banner);
            return imageView;
        }
    }

}
