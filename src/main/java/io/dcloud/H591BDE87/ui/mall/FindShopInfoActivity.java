/*
 * Shows one store's detail page and lets a visitor act on it. onCreate reads a storeId extra and
 * starts two requests. querystore loads the store's texts, banner images and comment rows.
 * querystoreDataList runs only when a user profile is stored, and splits the store's virtual
 * products by virType into a voucher list and a set-meal list; both lists sit in the ListView
 * header. Login-gated buttons lead to video recording, picking a comment photo, or a bottom
 * comment dialog. Adapter callbacks start bargain or share requests, or open detail screens whose
 * result (request code 10050) bumps that row's viewer count using the remembered operateType and
 * itemPostion.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.FindLvAdapter;
import io.dcloud.H591BDE87.adapter.mall.MallMoneyCoeLvAdapter;
import io.dcloud.H591BDE87.adapter.mall.MallSetMealAdapter;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import io.dcloud.H591BDE87.bean.ThumbViewInfo;
import io.dcloud.H591BDE87.bean.find.FindShopInfoBean;
import io.dcloud.H591BDE87.bean.find.ShareCoversBean;
import io.dcloud.H591BDE87.bean.mall.MoneyCodeBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.find.CashCouponActivity;
import io.dcloud.H591BDE87.ui.find.SetMealActivity;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.FilterUtil;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.CustomDialog;
import io.dcloud.H591BDE87.utils.ImageLookActivity;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.WebChatUtils;
import io.dcloud.H591BDE87.utils.video.JCameraViewActivity;
import io.dcloud.H591BDE87.view.BadgeView;
import io.dcloud.H591BDE87.view.MyListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for its own views and as the callback target of three adapters.
 * FindLvAdapter reports comment video and photo taps. MallMoneyCoeLvAdapter reports voucher rows
 * through onBargaining, onSnapup and onDetail. MallSetMealAdapter reports set-meal rows through
 * the methods ending in 2. The position an adapter passes indexes the list that adapter was built
 * with.
 */
public class FindShopInfoActivity extends NormalActivity implements OnBannerListener, View.OnClickListener, FindLvAdapter.ButtonInterface, MallMoneyCoeLvAdapter.ItemClickCallBackInterface, MallSetMealAdapter.MallSetMealItemClickCallBackInterface {

    /**
     * Request code handed to ActivityCompat.requestPermissions in getPermissions and compared in
     * onRequestPermissionsResult. Both places must use the same value, or the grant never opens
     * the video recorder.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * True only after all three recording permissions have been confirmed, either by
     * getPermissions or by a full grant in onRequestPermissionsResult. The video button opens the
     * recorder directly when this is true and otherwise calls getPermissions.
     */
    private boolean granted = false;

    /**
     * ButterKnife.bind in onCreate fills the fields marked BindView, so they are null before that
     * call. The header and footer widgets further down are looked up by hand, because they belong
     * to separately inflated layouts.
     */
    @BindView(R.id.view_video)
    LinearLayout viewVideo;
    @BindView(R.id.jzvdstd_video)
    JzvdStd jzvdstdVideo;
    @BindView(R.id.close_video)
    ImageButton closeVideo;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    @BindView(R.id.lv_content)
    ListView lvContent;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * WeChat API handle created once in onCreate with signature checking off; sendWxUrl sends
     * every share request through it.
     */
    private IWXAPI api;

    /**
     * Store detail parsed by the last successful querystore; null until then. The comment tap
     * handlers read their comment rows from it.
     */
    FindShopInfoBean findShopInfoBean;
    TextView tvFindSelectName;
    TextView tvFindSelectPrice;
    TextView tvFindSelectShopTime;
    TextView tvFindSelectShopAddr;
    ImageView ivFindSelectShopCallPhone;
    TextView tvFindShopDesc;
    TextView tvComentSum;
    TextView seeAllComment;
    Banner banner;

    /**
     * Copied from the store detail. The navigation menu refuses to build a map intent while the
     * values it needs are empty.
     */
    private String latitude;
    private String longitude;
    private String storeAddress;

    /**
     * Raw storeId extra. It is forwarded in bundles to the recorder, comment-list and
     * comment-photo screens, and reused to reload products after a bargain.
     */
    String storeId;
    Button btnFindVideo;
    Button btnFindPicture;
    Button btnFindComment;
    /**
     * Page size and page number sent with the single querystore call in onCreate; the first page
     * is 1, not 0.
     */
    long limit = 10;
    long offset = 1;

    /**
     * Starts empty, so the call icon shows an info toast until the store detail supplies a number;
     * StringUtils.isEmpty also treats a null number as empty.
     */
    String phone = "";
    /**
     * Rows handed to FindLvAdapter. querystore replaces this reference with the server's list,
     * which can be null until initData runs.
     */
    List<FindShopInfoBean.CommentListBean.RowsBean> rowsBeans = new ArrayList<>();

    /**
     * Numeric form of storeId, 0 when the extra is missing; querystore and addComment send it.
     */
    long mStoreId = 0;

    /**
     * Input box of the most recently opened comment dialog; the handler uses it to raise the
     * keyboard.
     */
    EditText et_published;

    /**
     * Stays null until initData runs after a successful detail load, so the comment tap handlers
     * use it as a sign that findShopInfoBean is set.
     */
    FindLvAdapter findLvAdapter = null;

    MallMoneyCoeLvAdapter mallMoneyCoeLvAdapter = null;
    MyListView lsvMoneyCode;
    MallSetMealAdapter mallSetMealAdapter = null;
    MyListView lsvSetMeal;

    /**
     * Voucher rows (virType 1). The adapter holds this exact list object, so it is cleared and
     * refilled in place; assigning a new list would leave the adapter on the old one.
     */
    List<MoneyCodeBean> moneyCodeBeanAllList = new ArrayList<>();

    /**
     * Set-meal rows (virType 2), shared with mallSetMealAdapter under the same in-place rule as
     * the voucher list.
     */
    List<MoneyCodeBean> moneyCodeBeanAll2List = new ArrayList<>();

    /**
     * Header sections around the two product lists; querystoreDataList shows each one only while
     * its list has rows.
     */
    LinearLayout llDaiJinQuan = null;
    LinearLayout llTaocan = null;

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_shop);
        // Must follow setContentView, because binding looks the annotated views up in the content
        // layout; viewVideo, lvContent and the other bound fields stay null without it.
        ButterKnife.bind(this);
        showIvMenu(true, true, "");
        setIvLeftMenuIcon();
        // Pans the window instead of resizing it when the keyboard opens, for example under the
        // bottom comment dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setToolbarColor(R.color.white);
        setStatusBarColor(this, R.color.white);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));

        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getibRight().setImageResource(R.mipmap.icon_back_home);
        // The right-hand home icon simply finishes this activity, the same as back.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        btnFindVideo = findViewById(R.id.btn_find_video);
        btnFindPicture = findViewById(R.id.btn_find_picture);
        btnFindComment = findViewById(R.id.btn_find_comment);

        //listview增加头部，尾部布局
        LayoutInflater inflater = (LayoutInflater) FindShopInfoActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Builds the header (banner, store texts, voucher and set-meal lists) and the footer (the
        // see-all-comments link). They are added before any adapter is set, an order older
        // ListView versions require for header views.
        View listheadView = inflater.inflate(R.layout.item_find_shop_top_info, null);
        View listbottomView = inflater.inflate(R.layout.item_find_shop_bottom_info, null);
        lvContent.addHeaderView(listheadView);
        lvContent.addFooterView(listbottomView);

        // These widgets live inside the inflated header or footer, so they are found through those
        // views rather than the activity.
        llDaiJinQuan = listheadView.findViewById(R.id.ll_daijinquan);
        llTaocan = listheadView.findViewById(R.id.ll_taocan);
        banner = listheadView.findViewById(R.id.banner);
        tvFindSelectName = listheadView.findViewById(R.id.tv_find_select_name);
        tvFindSelectPrice = listheadView.findViewById(R.id.tv_find_select_price);
        tvFindSelectShopTime = listheadView.findViewById(R.id.tv_find_select_shop_time);
        tvFindSelectShopAddr = listheadView.findViewById(R.id.tv_find_select_shop_addr);
        ivFindSelectShopCallPhone = listheadView.findViewById(R.id.iv_find_select_shop_call_phone);
        tvFindShopDesc = listheadView.findViewById(R.id.tv_find_shop_desc);
        tvComentSum = listheadView.findViewById(R.id.tv_coment_sum);
        seeAllComment = listbottomView.findViewById(R.id.see_all_comment);


        lsvMoneyCode = listheadView.findViewById(R.id.lsv_money_code);

        lsvSetMeal = listheadView.findViewById(R.id.lsv_set_meal);

        // Placeholder listener; setOnClickListener(this) further down replaces it, since a view
        // keeps only the last listener set.
        tvComentSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Both requests start only when the extras carry a non-empty storeId. Long.parseLong
        // throws NumberFormatException for non-numeric text such as "12a", so the extra must be
        // digits.
        Intent intent = getIntent();
        Bundle bundle2 = intent.getExtras();
        if (bundle2 != null) {
            if (bundle2.containsKey("storeId")) {
                storeId = intent.getStringExtra("storeId");
                if (!StringUtils.isEmpty(storeId)) {
                    mStoreId = Long.parseLong(storeId);
                    querystore(mStoreId, limit, offset);
                    //获取商户代金券数据
                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
                    // Products are requested only when a profile is stored; otherwise the two
                    // header sections keep their layout-defined visibility and stay empty.
                    UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();
                    if (userMessAgeBean != null) {
                        querystoreDataList(userMessAgeBean.getCustomerCode(), storeId);
                    }
                }
            }
        }

        btnFindVideo.setOnClickListener(this);
        btnFindPicture.setOnClickListener(this);
        btnFindComment.setOnClickListener(this);
        closeVideo.setOnClickListener(this);


        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);

        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(1500);
        // The banner is configured here, but images arrive only in querystore's success callback,
        // which calls setImages and start.
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(this);
        ivFindSelectShopCallPhone.setOnClickListener(this);
        seeAllComment.setOnClickListener(this);
        tvComentSum.setOnClickListener(this);
        tvFindSelectShopAddr.setOnClickListener(this);

        //初始化代金券数据
        mallMoneyCoeLvAdapter = new MallMoneyCoeLvAdapter(FindShopInfoActivity.this, moneyCodeBeanAllList, FindShopInfoActivity.this);
        // The adapters are created now over the still-empty lists, so a later in-place fill plus
        // notifyDataSetChanged is enough to show rows.
        lsvMoneyCode.setAdapter(mallMoneyCoeLvAdapter);

        //初始化套餐数据
        mallSetMealAdapter = new MallSetMealAdapter(FindShopInfoActivity.this, moneyCodeBeanAll2List, FindShopInfoActivity.this);
        lsvSetMeal.setAdapter(mallSetMealAdapter);

        // Badges are attached after the three buttons are looked up, since each BadgeView is built
        // around its button.
        initAllBadgeView();

        initOneClick(this,true);
    }


    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Called from querystore once rowsBeans holds the server's rows. It guarantees the adapter
     * gets at least one row: a null list becomes a new list, and an empty one gets a single
     * placeholder row. So after a successful detail load lvContent always has a FindLvAdapter,
     * which the comment tap handlers check for. Example: rows null gives a new list, then one
     * placeholder, size 1, then the adapter is set.
     */
    private void initData() {
        if (rowsBeans == null) {
            rowsBeans = new ArrayList<>();
        }
        if (rowsBeans == null || rowsBeans.size() <= 0) {

            FindShopInfoBean.CommentListBean.RowsBean s = new FindShopInfoBean.CommentListBean.RowsBean();
            s.setNick_name("转换商城空数据");
            s.setCommentContent("0000000000");
            s.setCommentDate("0000");

            // Unless the server sent no rows array, rowsBeans is the same list object that
            // findShopInfoBean.getCommentList().getRows() returned, so this placeholder also shows
            // up in that list. onPlayVideoClick and
            // onPlayPhotoClick later read from it.
            rowsBeans.add(s);
        }
        if (rowsBeans.size() > 0) {
            findLvAdapter = new FindLvAdapter(FindShopInfoActivity.this, rowsBeans, this);
            lvContent.setAdapter(findLvAdapter);
        }
    }


    BadgeView badgeView = null;
    BadgeView badgeView2 = null;
    BadgeView badgeView3 = null;

    /**
     * Puts the same small white badge, with one shared position and margin, on the video, photo
     * and comment buttons.
     */
    private void initAllBadgeView() {
        //视频角标
        badgeView = new BadgeView(FindShopInfoActivity.this, btnFindVideo);
        badgeView.setText("赚豆");
        badgeView.setTextSize(10);
        badgeView.setBadgePosition(2);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeMargin(10);
        // 显示BadgeView
        badgeView.show();
        //照片角标
        badgeView2 = new BadgeView(FindShopInfoActivity.this, btnFindPicture);
        badgeView2.setText("赚豆");
        badgeView2.setTextSize(10);
        badgeView2.setBadgePosition(2);
        badgeView2.setTextColor(Color.WHITE);
        badgeView2.setBadgeMargin(10);
        badgeView2.show();
        //评论角标
        badgeView3 = new BadgeView(FindShopInfoActivity.this, btnFindComment);
        badgeView3.setText("赚豆");
        badgeView3.setTextSize(10);
        badgeView3.setBadgePosition(2);
        badgeView3.setTextColor(Color.WHITE);
        badgeView3.setBadgeMargin(10);
        badgeView3.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取商户详情
     *
     * @param storeId 商户id
     * @param limit
     * @param offset
     */
    private void querystore(long storeId, long limit, long offset) {
        // storeId, offset and limit are sent as request parameters through paramsObject. The JSON
        // RequestBody built below is not attached to this request. The callback shows a wait
        // dialog in onStart and dismisses it in onSuccess or onError.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeId", storeId);
        paramsMap.put("offset", offset);
        paramsMap.put("limit", limit);
        String json = JSON.toJSONString(paramsMap);
        //解决中文乱码
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_STORE_QUERYSTORE)
                .paramsObject(paramsMap);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // A blank body shows a backend-error dialog and returns before JSON parsing.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The envelope's message field is itself a JSON string; with status OK it is
                // parsed a second time into FindShopInfoBean.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // OK fills the header and ERROR shows the message. Any other status returns
                // silently, leaving the wait dialog dismissed and the page empty.
                if (status.equals("OK")) {
                    findShopInfoBean = JSON.parseObject(message, FindShopInfoBean.class);
                    if (findShopInfoBean != null) {
                        latitude = findShopInfoBean.getLatitude();
                        longitude = findShopInfoBean.getLongitude();
                        //商户名称
                        String storeBriefName = findShopInfoBean.getStoreBriefName();
                        if (!StringUtils.isEmpty(storeBriefName)) {
                            tvFindSelectName.setText(storeBriefName);
                        }
                        //商户类型
                        String storeCuisineType = findShopInfoBean.getStoreCuisineType();
                        if (!StringUtils.isEmpty(storeCuisineType)) {
                            tvFindSelectPrice.setText(storeCuisineType);
                        }
                        //经营时间
                        String businessHours = findShopInfoBean.getBusinessHours();
                        if (!StringUtils.isEmpty(businessHours)) {
                            tvFindSelectShopTime.setText("营业时间:" + businessHours);
                        }
                        //商户地址
                        storeAddress = findShopInfoBean.getStoreAddress();
                        if (!StringUtils.isEmpty(storeAddress)) {
                            tvFindSelectShopAddr.setText("商家地址:" + storeAddress);
                        }
                        //商户电话
                        phone = findShopInfoBean.getPhone();
                        //商户简介
                        String storePromotion = findShopInfoBean.getStorePromotion();
                        if (!StringUtils.isEmpty(storePromotion)) {
                            tvFindShopDesc.setText(storePromotion);
                        }
                        //获取全部评论总数
                        int total = findShopInfoBean.getCommentList().getTotal();
                        // The comment total drives both labels. Example: total 3 makes the count
                        // label show 评论(3) and the footer text include 3.
                        tvComentSum.setText("评论(" + total + ")");
                        seeAllComment.setText("产看全部" + total + "条评论");
                        // With zero comments the count label is disabled and loses its compound
                        // drawables, and the footer link is hidden, so no route to the full
                        // comment list is offered. The drawable loaded here is given bounds but
                        // not attached.
                        if (total == 0) {
                            tvComentSum.setEnabled(false);
                            Drawable drawable = getResources().getDrawable(R.mipmap.more_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvComentSum.setCompoundDrawables(null, null, null, null);
                            seeAllComment.setVisibility(View.GONE);
                        }
                        //获取商户的所有图片
                        List<FindShopInfoBean.ImgsBeanX> imgs = findShopInfoBean.getImgs();
                        // Each image URL is appended to networkImages. The same list then serves
                        // as the banner's images and as its titles, so each title is the URL
                        // string.
                        if (imgs != null) {
                            for (int i = 0; i < imgs.size(); i++) {
                                FindShopInfoBean.ImgsBeanX imgsBeanX = imgs.get(i);
                                String imgUrl = imgsBeanX.getImgUrl();
                                networkImages.add(imgUrl);
                            }
                        }
                        // The banner starts only when at least one URL arrived; with none it keeps
                        // whatever the layout shows.
                        if (networkImages.size() > 0) {
                            banner.setBannerTitles(networkImages);
                            banner.setImages(networkImages);
                            banner.start();
                        }
                        //商户评论
                        rowsBeans = findShopInfoBean.getCommentList().getRows();
                        // rowsBeans now points at the server's row list, possibly null, and
                        // initData handles both null and empty.
                        initData();
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n" + message);
                }
            }

            // A failed detail load shows a network dialog whose button finishes the activity, so
            // the page closes instead of staying blank.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindShopInfoActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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

            // Shown in onStart and dismissed in onSuccess or onError.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindShopInfoActivity.this, "加载中");
            }
        });
    }


    /**
     * Loads the store's virtual products for the given customer code. It runs from onCreate and
     * again after every successful bargain, so it must tolerate being called repeatedly.
     */
    private void querystoreDataList(String vendorCustomerCode, String vendorId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerCode", vendorCustomerCode);
        paramsMap.put("vendorId", vendorId);
        String json = JSON.toJSONString(paramsMap);
        //解决中文乱码
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        // Unlike querystore, the parameters go as a JSON body; the request is tagged with its own
        // endpoint URL.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR)
                .tag(UrlUtils.API_VIR_PRODUCT_VIRPRODUCTSOFVENDOR)
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("===", "onSuccess: 获取查询商户信息  = " + response.body().toString());
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // Same envelope as querystore: status plus a message string holding the payload
                // JSON.
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                if (status.equals("OK")) {
                    // The message decodes to a product array. Example: rows with virType 1, 2, 1
                    // put two rows in the voucher list and one in the set-meal list; any other
                    // virType is dropped.
                    List<MoneyCodeBean> moneyCodeBeanList = JSON.parseObject(message, new TypeReference<List<MoneyCodeBean>>() {
                    });
                    // A null or empty result returns before clearing, so products already on
                    // screen and the sections' visibility stay as they were.
                    if (moneyCodeBeanList != null && moneyCodeBeanList.size() > 0) {
                        // Clearing first matters because this runs again after a bargain; without
                        // it every refresh would append duplicate rows.
                        moneyCodeBeanAllList.clear();
                        moneyCodeBeanAll2List.clear();

                        for (int i = 0; i < moneyCodeBeanList.size(); i++) {
                            MoneyCodeBean moneyCodeBeanAll = moneyCodeBeanList.get(i);
                            int virType = moneyCodeBeanAll.getVirType();
                            //1代金券   2套餐券
                            if (virType == 1) {
                                moneyCodeBeanAllList.add(moneyCodeBeanAll);
                            } else if (virType == 2) {
                                moneyCodeBeanAll2List.add(moneyCodeBeanAll);
                            }
                        }
                        // A section is visible only when its list has rows. notifyDataSetChanged
                        // is needed because the list object the adapter holds was changed in
                        // place.
                        if (moneyCodeBeanAllList.size() > 0) {
                            llDaiJinQuan.setVisibility(View.VISIBLE);
                            mallMoneyCoeLvAdapter.notifyDataSetChanged();
                        } else {
                            llDaiJinQuan.setVisibility(View.GONE);
                        }

                        if (moneyCodeBeanAll2List.size() > 0) {
                            llTaocan.setVisibility(View.VISIBLE);
                            mallSetMealAdapter.notifyDataSetChanged();
                        } else {
                            llTaocan.setVisibility(View.GONE);
                        }

                    }

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n" + message);
                }
            }

            // A network failure here also finishes the activity when its dialog is confirmed.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindShopInfoActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
                WaitDialog.show(FindShopInfoActivity.this, "加载中");
            }
        });
    }


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void OnBannerClick(int position) {
    }

    //设置轮播图
    ArrayList<String> networkImages = new ArrayList<>();

    /**
     * Banner image options: centre-crop, with the default banner drawable as both placeholder and
     * error image.
     */
    RequestOptions optionsBanner = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_banner)
            .placeholder(R.mipmap.default_banner)
            .priority(Priority.NORMAL);

    /**
     * Image loader the banner calls for each page, with path set to one of the URL strings from
     * setImages.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path)
                    .apply(optionsBanner)
                    .into(imageView);
        }

        /**
         * adjustViewBounds lets each banner image keep its aspect ratio inside the page.
         */
        @Override
        public ImageView createImageView(Context context) {
            ImageView iv = new ImageView(context);
            iv.setAdjustViewBounds(true);
            return iv;
        }
    }


    /**
     * A single dispatcher for every view that registered this activity as listener. The bundle and
     * application object are created before the switch and shared by the cases that need them.
     */
    @Override
    public void onClick(View v) {
        // Created once per click and filled only by the case that opens another screen.
        Bundle bundle = new Bundle();
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
        switch (v.getId()) {
            //关闭播放器
            case R.id.close_video:
                viewVideo.setVisibility(View.GONE);
                break;
            case R.id.btn_find_video:       //上传视频

                // The three upload buttons need a logged-in user. Without one, one-click login is
                // used when enabled; otherwise LoginNewActivity opens with search_type 1.
                if (applicationContext.imdata.getIsLogin()) {
                    // The recorder opens only after permissions were confirmed earlier; otherwise
                    // this tap only checks or requests them.
                    if (granted) {
                        bundle.putString("storeId", storeId);
                        gotoActivity(FindShopInfoActivity.this, JCameraViewActivity.class, bundle);
                    } else {
                        getPermissions();
                    }
                } else {

                    if(isOneClickLoginEnable()){
                        oneClickLogin();
                    }else {
                        bundle.putInt("search_type", 1);
                        gotoActivity(FindShopInfoActivity.this, LoginNewActivity.class, bundle);
                    }
                }

                break;
            case R.id.btn_find_picture:     //上传图片

                if (applicationContext.imdata.getIsLogin()) {
                    uploadHeadImage();
                } else {

                    if(isOneClickLoginEnable()){
                        oneClickLogin();
                    }else {
                        bundle.putInt("search_type", 1);
                        gotoActivity(FindShopInfoActivity.this, LoginNewActivity.class, bundle);
                    }
                   
                }

                break;
            case R.id.btn_find_comment:     //评论

                if (applicationContext.imdata.getIsLogin()) {
                    showBottomDialog();
                } else {

                    if(isOneClickLoginEnable()){
                        oneClickLogin();
                    }else {
                        bundle.putInt("search_type", 1);
                        gotoActivity(FindShopInfoActivity.this, LoginNewActivity.class, bundle);
                    }

                }

                break;
            case R.id.iv_find_select_shop_call_phone:     //点击获取商户电话

                // A missing number shows an info toast; the return ends onClick just as break
                // would.
                if (!StringUtils.isEmpty(phone)) {
                    isCallPhone(phone);
                } else {
                    Toasty.info(FindShopInfoActivity.this, "暂未获得商家联系方式").show();
                    return;
                }

                break;
            // The footer link and the comment-count label both open AllComentListActivity with the
            // same storeId.
            case R.id.see_all_comment:      //产看全部评论列表
                bundle.putString("storeId", storeId);
                gotoActivity(FindShopInfoActivity.this, AllComentListActivity.class, bundle);

                break;
            case R.id.tv_coment_sum:        //产看全部评论列表
                bundle.putString("storeId", storeId);
                gotoActivity(FindShopInfoActivity.this, AllComentListActivity.class, bundle);

                break;
            // Offers two map apps; the menu callback's index follows the order of the list, 0 for
            // the first entry and 1 for the second.
            case R.id.tv_find_select_shop_addr:     //导航

                // List order defines the indexes checked below, so reordering it swaps the
                // branches.
                List<String> list = new ArrayList<>();
                list.add("高德地图");
                list.add("百度地图");
                BottomMenu.show(FindShopInfoActivity.this, list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // text 是返回的文本   index 是点击的索引值
                        if (index == 0) {
                            // The first-entry branch needs latitude, longitude and address, each
                            // checked separately with its own toast.
                            if (StringUtils.isEmpty(latitude)) {
                                Toasty.info(FindShopInfoActivity.this, "没有获取到该地址的经纬度").show();
                                return;
                            }
                            if (StringUtils.isEmpty(longitude)) {
                                Toasty.info(FindShopInfoActivity.this, "没有获取到该地址的经纬度").show();
                                return;
                            }

                            if (StringUtils.isEmpty(storeAddress)) {
                                Toasty.info(FindShopInfoActivity.this, "商家地址不存在").show();
                                return;
                            }
                            // CashCouponActivity.isAppInstalled checks the package before the
                            // app-specific URI is used, since no activity would handle that scheme
                            // without the app.
                            if (CashCouponActivity.isAppInstalled(FindShopInfoActivity.this, "com.autonavi.minimap")) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.DEFAULT");
                                // Uri.encode escapes the address so spaces, Chinese characters or
                                // '&' cannot break the query; latitude and longitude go in as raw
                                // strings.
                                intent.setData(Uri.parse("androidamap://navi?sourceApplication=appname" +
                                        "&poiname=" + Uri.encode(storeAddress) +
                                        "&lat=" + latitude +
                                        "&lon=" + longitude +
                                        "&dev=1" +
                                        "&style=2"));
                                startActivity(intent);
                            } else {
                                // When the app is missing, confirming the dialog opens its store
                                // page through a market URI.
                                MessageDialog.show(FindShopInfoActivity.this, "", "\n您尚未安装高德地图", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // resolveActivity returns null when no store app can
                                        // handle market URIs; the check prevents an
                                        // ActivityNotFoundException in that case.
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        } else if (index == 1) {

                            // The second-entry branch checks only the address before building its
                            // destination.
                            if (StringUtils.isEmpty(storeAddress)) {
                                Toasty.info(FindShopInfoActivity.this, "商家地址不存在").show();
                                return;
                            }

                            // The destination reads latlng:lat,lon|name:address. Example: latitude
                            // 30.1 and longitude 120.2 give latlng:30.1,120.2 followed by the
                            // encoded name.
                            if (CashCouponActivity.isAppInstalled(FindShopInfoActivity.this, "com.baidu.BaiduMap")) {
                                Intent intent = null;
                                try {
                                    // Intent.getIntent parses the intent: URI text, including the
                                    // scheme and package after #Intent, into an Intent. A
                                    // URISyntaxException is only logged, so nothing opens.
                                    intent = Intent.getIntent("intent://map/direction?" +
                                            "destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(storeAddress) +        //终点
                                            "&mode=driving&" +          //导航路线方式
                                            "&src=appname" +
                                            "#Intent;" +
                                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                                    startActivity(intent); //启动调用
                                } catch (URISyntaxException e) {
                                    Log.e("intent", e.getMessage());
                                }

                            } else {
                                MessageDialog.show(FindShopInfoActivity.this, "", "\n您尚未安装百度地图", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }, true);
                break;
        }
    }


    /**
     * Returns true when a directory with the package name exists under /data/data; File.exists
     * returns false for paths this process cannot see.
     */
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Adapter callback for a comment's video. position indexes the comment rows held in
     * findShopInfoBean, which is set whenever findLvAdapter exists.
     */
    @Override
    public void onPlayVideoClick(View v, int position) {
        if (findLvAdapter != null) {
            // A null row list would throw at size(); the size check alone covers only the empty
            // case.
            List<FindShopInfoBean.CommentListBean.RowsBean> commentListRows = findShopInfoBean.getCommentList().getRows();
            if (commentListRows.size() > 0) {
                FindShopInfoBean.CommentListBean.RowsBean rowsBean = commentListRows.get(position);
                List<FindShopInfoBean.CommentListBean.RowsBean.ImgsBean> imgs = rowsBean.getImgs();
                if (imgs != null && imgs.size() > 0) {
                    // Each pass calls setUp and startVideo on the same player, so with several
                    // files the last URL is the one left playing; the overlay is made visible
                    // first.
                    for (int i = 0; i < imgs.size(); i++) {
                        FindShopInfoBean.CommentListBean.RowsBean.ImgsBean imgsBean = imgs.get(i);
                        String fileUrl = imgsBean.getFileUrl();
                        viewVideo.setVisibility(View.VISIBLE);
                        jzvdstdVideo.setUp(fileUrl, "", 0);
                        jzvdstdVideo.startVideo();
                    }

                }
            }
        }
    }

    /**
     * Adapter callback for a comment photo. It collects every image URL of that comment and opens
     * the preview at index whitch. Example: three images and whitch 1 open on the second image.
     */
    @Override
    public void onPlayPhotoClick(int position, int whitch) {
        if (findLvAdapter != null) {
            List<FindShopInfoBean.CommentListBean.RowsBean> commentListRows = findShopInfoBean.getCommentList().getRows();
            if (commentListRows != null && commentListRows.size() > 0) {
                FindShopInfoBean.CommentListBean.RowsBean rowsBean = commentListRows.get(position);
                if(rowsBean!=null){
                    List<FindShopInfoBean.CommentListBean.RowsBean.ImgsBean> imgs = rowsBean.getImgs();
                    if (imgs != null && imgs.size() > 0) {
                        // ThumbViewInfo wraps each URL in the form GPreviewBuilder.setData takes.
                        ArrayList<ThumbViewInfo> infos = new ArrayList<>();
                        infos.clear();
                        for (int i = 0; i < imgs.size(); i++) {
                            FindShopInfoBean.CommentListBean.RowsBean.ImgsBean imgsBean = imgs.get(i);
                            String fileUrl = imgsBean.getFileUrl();
                            infos.add(new ThumbViewInfo(fileUrl));
                        }
                        if (infos.size() > 0) {
                            // The preview opens in ImageLookActivity with single-fling mode and a
                            // numeric page indicator.
                            GPreviewBuilder.from(FindShopInfoActivity.this)
                                    .to(ImageLookActivity.class)
                                    .setData(infos)
                                    .setCurrentIndex(whitch)
                                    .setSingleFling(true)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();
                        }
                    }
                }

            }
        }
    }

    /**
     * Voucher row action. With isBargain 0 it sends a bargain for the current customer; any other
     * value shares the product instead. The bounds check ignores positions outside the list, and
     * without a stored profile nothing happens.
     */
    @Override
    public void onBargaining(int position) {
        if (moneyCodeBeanAllList != null) {
            // Rejects stale positions, for example one reported after a refresh shrank the list.
            if (moneyCodeBeanAllList.size() > 0 && position < moneyCodeBeanAllList.size() && position > -1) {
                MoneyCodeBean moneyCodeBean = moneyCodeBeanAllList.get(position);
                if (moneyCodeBean != null) {
                    // isBargain comes from the server's product list and is reloaded after every
                    // bargain, so the next tap on a bargained row goes to shareCovers.
                    if (moneyCodeBean.getIsBargain() == 0) {
                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
                        UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();
                        if (userMessAgeBean != null) {
                            String customerCode = userMessAgeBean.getCustomerCode();
                            bargain(customerCode, "" + moneyCodeBean.getVirProductId(), 1);
                        }

                    } else {
                        shareCovers(moneyCodeBean.getVirProductId(), moneyCodeBean);
                    }

                }
            }
        }
    }

    /**
     * Buy action for a voucher row. A logged-in user goes to FindSubmitOrdersActivity with the
     * row's virProductId; otherwise the login flow starts.
     */
    @Override
    public void onSnapup(int position) {
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
        if (applicationContext.imdata.getIsLogin()) {
            // The position is used directly, without the bounds check the other handlers apply.
            MoneyCodeBean moneyCodeBean = moneyCodeBeanAllList.get(position);
            if (moneyCodeBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("virProductId", moneyCodeBean.getVirProductId());
                gotoActivity(this, FindSubmitOrdersActivity.class, bundle);
            }
        } else {

            if(isOneClickLoginEnable()){
                oneClickLogin();
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                gotoActivity(this, LoginNewActivity.class, bundle);
            }
        }
    }

    /**
     * Remembered when a detail screen opens, so onActivityResult knows which list (1 for vouchers,
     * 2 for set meals) and which row to update.
     */
    int operateType = 0;   //操作的类型 1 代金券  2 套餐
    int itemPostion = 0;
    
    private final int BOND = 1;
    
    /**
     * The parameter shadows the itemPostion field, hence the this-qualified assignment.
     */
    @Override
    public void onDetail(int itemPostion) {
        if (moneyCodeBeanAllList != null) {
            if (moneyCodeBeanAllList.size() > 0 && itemPostion < moneyCodeBeanAllList.size() && itemPostion > -1) {
                MoneyCodeBean moneyCodeBean = moneyCodeBeanAllList.get(itemPostion);
                if (moneyCodeBean != null) {
                    operateType = 1;
                    this.itemPostion = itemPostion;
                    Bundle bundle = new Bundle();
                    bundle.putString("virProductId", "" + moneyCodeBean.getVirProductId());
                    // Opens the voucher detail with request code 10050, the value
                    // onActivityResult's switch matches.
                    gotoActivity(FindShopInfoActivity.this, CashCouponActivity.class, bundle,true,10050);
                }

            }
        }

    }

    /**
     * Set-meal version of onBargaining, with the same bounds and isBargain rules, sending type 2.
     */
    @Override
    public void onBargaining2(int position) {

        if (moneyCodeBeanAll2List != null) {
            if (moneyCodeBeanAll2List.size() > 0 && position < moneyCodeBeanAll2List.size() && position > -1) {
                MoneyCodeBean moneyCodeBean = moneyCodeBeanAll2List.get(position);
                if (moneyCodeBean != null) {
                    if (moneyCodeBean.getIsBargain() == 0) {

                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
                        UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();
                        if (userMessAgeBean != null) {
                            String customerCode = userMessAgeBean.getCustomerCode();
                            bargain(customerCode, "" + moneyCodeBean.getVirProductId(), 2);
                        }
                    } else {
                        shareCovers(moneyCodeBean.getVirProductId(), moneyCodeBean);
                    }

                }
            }

        }


    }

    /**
     * Set-meal version of onSnapup, also indexing its list without a bounds check.
     */
    @Override
    public void onSnapup2(int position) {
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
        if (applicationContext.imdata.getIsLogin()) {
            MoneyCodeBean moneyCodeBean = moneyCodeBeanAll2List.get(position);
            if (moneyCodeBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("virProductId", moneyCodeBean.getVirProductId());
                gotoActivity(this, FindSubmitOrdersActivity.class, bundle);
            }
        } else {

            if(isOneClickLoginEnable()){
                oneClickLogin();
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("search_type", 1);
                gotoActivity(this, LoginNewActivity.class, bundle);
            }

        }
    }

    /**
     * Set-meal version of onDetail: records operateType 2 and opens SetMealActivity with the same
     * request code.
     */
    @Override
    public void onDetail2(int itemPostion) {

        if (moneyCodeBeanAll2List != null) {
            if (moneyCodeBeanAll2List.size() > 0 && itemPostion < moneyCodeBeanAll2List.size() && itemPostion > -1) {
                MoneyCodeBean moneyCodeBean = moneyCodeBeanAll2List.get(itemPostion);
                if (moneyCodeBean != null) {
                    operateType = 2;
                    this.itemPostion = itemPostion;
                    Bundle bundle = new Bundle();
                    bundle.putString("virProductId", "" + moneyCodeBean.getVirProductId());
                    gotoActivity(FindShopInfoActivity.this, SetMealActivity.class, bundle,true,10050);
                }

            }
        }
    }

    /**
     * Sends a bargain for one product. On OK it shows the reduced amount when the payload has one,
     * then reloads the product lists so isBargain and prices reflect the change.
     */
    private void bargain(String customerCode, String virProductId, int type) {

        Map<String, String> params = new HashMap<>();

        params.put("virProductId", virProductId);

        // customerCode is added only when non-empty; the key then takes part in the signature.
        if (!io.dcloud.H591BDE87.utils.yixia.camera.util.StringUtils.isEmpty(customerCode)) {
            params.put("customerCode", customerCode);
        }

        // The signature is computed over the map before sign is added, so sign is never part of
        // its own input; adding any key after this line would leave it out of the signature.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);


        String json = JSON.toJSONString(params);
        //解决中文乱码
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        // The parameters and the sign go as a JSON body.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_VIR_BARGAIN_BARGAIN)
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                String status = netJavaApi3.getStatus();
                if (status.equals("OK")) {
                    String message = netJavaApi3.getMessage();
                    // bargainAmount is optional; without it no amount dialog appears, but the list
                    // refresh still runs.
                    JSONObject jsonObject = JSONObject.parseObject(message);
                    if (jsonObject != null && jsonObject.containsKey("bargainAmount")) {
                        double bargainAmount = jsonObject.getDouble("bargainAmount");
                        MessageDialog.show(FindShopInfoActivity.this, "", "\n您已成功砍掉了" + MoneyUtils.formatDouble(bargainAmount) + "元！");
                    }
                    // The refresh's onStart shows a new wait dialog right after this callback
                    // dismissed the previous one.
                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
                    UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();
                    if (userMessAgeBean != null) {
                        String customerCode = userMessAgeBean.getCustomerCode();
                        //砍价后刷新商户代金券数据
                        querystoreDataList(customerCode, storeId);
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            // Unlike the page loads, a failed bargain only shows a dialog and keeps the activity
            // open.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindShopInfoActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindShopInfoActivity.this, "加载中");
            }
        });

    }


    /**
     * Confirmation dialog showing the number. On Android M and later a missing CALL_PHONE
     * permission is requested first, and the dialer opens from the grant callback.
     */
    private void isCallPhone(final String phone) {
        SelectDialog.show(FindShopInfoActivity.this, "", "\n" + phone, "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasSelfPermissions(FindShopInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                        requestPhone();
                    } else {
                        useCallPhone(phone);
                    }
                } else {
                    useCallPhone(phone);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
     */
    private void useCallPhone(final String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    /**
     * The grant callback dials the phone field rather than a parameter; both carry the same store
     * number. Denial and never-ask do nothing.
     */
    private void requestPhone() {
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCallPhone(phone);
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAsk() {

            }
        });
    }


    //选择评论图片
    private void uploadHeadImage() {
        // Opens the gallery for exactly one image (minimum and maximum 1, single mode), with
        // camera entry and compression on and cropping off. The result comes back through
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(FindShopInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(16, 9)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * Compressed path of the last picked image, passed to the comment-photo screen.
     */
    String choosePicPaht = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; the voucher detail closes with 10050.
        if (resultCode == RESULT_OK || resultCode == 10050) {
            // Two request codes are handled: the image picker result and 10050 from the voucher
            // and set-meal detail screens.
            switch (requestCode) {
                // 图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // An empty or missing selection leaves the switch without opening anything.
                    List<LocalMedia> localMediaReleaseComment = PictureSelector.obtainMultipleResult(data);
                    if (localMediaReleaseComment == null || localMediaReleaseComment.isEmpty()) {
                        break;
                    }
                    // Single selection mode means only the first item matters; its compressed path
                    // is used, not the original.
                    LocalMedia localMedia2 = localMediaReleaseComment.get(0);
                    String compressPath = localMedia2.getCompressPath();

                    choosePicPaht = compressPath;
                    // The picked photo is posted from ComentAddPhoneActivity, which receives the
                    // store id and the file path.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("storeId", storeId);
                    bundle1.putString("filePicPaht", choosePicPaht);
                    gotoActivity(FindShopInfoActivity.this, ComentAddPhoneActivity.class, bundle1);

                    Glide.with(FindShopInfoActivity.this).asBitmap().load(choosePicPaht)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                      @Override
                                      public void onLoadFailed(Drawable errorDrawable) {
                                          super.onLoadFailed(errorDrawable);
                                      }

                                      @Override
                                      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                      }
                                  }
                            );
                    break;
                case 10050:

                    // Adds one to the remembered row's viewer count. Example: lookPeopleNum 5
                    // becomes 6, and the adapter redraws. The bounds are rechecked because a
                    // refresh may have changed the list while the detail screen was open.
                    if (operateType == 1) {
                        if (moneyCodeBeanAllList != null) {
                            if (moneyCodeBeanAllList.size() > 0) {
                                if (itemPostion > -1 && itemPostion < moneyCodeBeanAllList.size()) {
                                    MoneyCodeBean moneyCodeBean = moneyCodeBeanAllList.get(itemPostion);
                                    if (moneyCodeBean != null) {
                                        // The row object is changed in place; set() stores that
                                        // same object back.
                                        moneyCodeBean.setLookPeopleNum(moneyCodeBean.getLookPeopleNum() + 1);
                                        moneyCodeBeanAllList.set(itemPostion, moneyCodeBean);
                                        mallMoneyCoeLvAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if (operateType == 2) {
                        if (moneyCodeBeanAll2List != null) {
                            if (moneyCodeBeanAll2List.size() > 0) {
                                if (itemPostion > -1 && itemPostion < moneyCodeBeanAll2List.size()) {
                                    MoneyCodeBean moneyCodeBean = moneyCodeBeanAll2List.get(itemPostion);
                                    if (moneyCodeBean != null) {
                                        moneyCodeBean.setLookPeopleNum(moneyCodeBean.getLookPeopleNum() + 1);
                                        moneyCodeBeanAll2List.set(itemPostion, moneyCodeBean);
                                        mallSetMealAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Encodes a bitmap as JPEG at quality 100 and returns it as Base64 text. Base64.DEFAULT
     * inserts line breaks into long output. A null bitmap or an IOException gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // The stream is closed before toByteArray, which still works because closing a
                // ByteArrayOutputStream has no effect.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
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

    /**
     * Shared by the picked-image load and the share-thumbnail load: the red-packet drawable is
     * both placeholder and error image, at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.red_packetlogo)
            .error(R.mipmap.red_packetlogo)
            .priority(Priority.HIGH);

    /**
     * Message 1 raises the keyboard for et_published; showBottomDialog posts it after showing the
     * dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads the input box of the latest dialog, so it must run after
                    // showBottomDialog has set et_published.
                    InputMethodManager inputMethodManager = (InputMethodManager) et_published.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(et_published, 2);
                    break;
            }
        }
    };

    /**
     * Opens a full-width bottom dialog for writing a comment. It accepts letters, digits,
     * underscore, hyphen, CJK characters and punctuation through FilterUtil, caps input at 250
     * characters, and sends non-empty text through addComment. et_published is reassigned each
     * time, so the handler targets the newest dialog.
     */
    private void showBottomDialog() {
        //1.得到dialog
        final CustomDialog dialog = new CustomDialog(FindShopInfoActivity.this, R.style.inputDialogTheme);
        //2.得到Dialog的View
        View root = View.inflate(FindShopInfoActivity.this, R.layout.dialog_write_comment_layout, null);
        //3.将View设置给Dialog
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        //4.设置Dialog的位置和大小
        et_published = dialog.findViewById(R.id.et_published);

        // Gravity, animation and layout are set on the dialog window, so they apply to this dialog
        // only.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹出使得动画效果
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置宽度铺满
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        // The 100 ms delay sends the keyboard request after dialog.show() has put the window on
        // screen.
        handler.sendEmptyMessageDelayed(1, 100);

        /** 设置评论内容的输入限制*/
        et_published.setFilters(new InputFilter[]{FilterUtil.getInputFilter(this,
                getString(R.string.filter_default), "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"),
                new InputFilter.LengthFilter(250)});

        // Publish button inside the dialog layout.
        dialog.findViewById(R.id.tv_published).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = et_published.getText().toString();
                // StringUtils.isEmpty checks only length, so text of spaces alone counts as
                // content and is sent.
                if (!StringUtils.isEmpty(content)) {
                    //给商户评论
                    addComment(mStoreId, content);
                    dialog.dismiss();
                } else {
                    Toasty.warning(FindShopInfoActivity.this, "评论内容不能为空").show();
                    return;
                }
            }
        });

    }


    /**
     * 添加评论
     *
     * @param storeId
     * @param commentContent
     */
    private void addComment(long storeId, String commentContent) {
        // Posts a comment for the store. All values travel in the query string, and commentContent
        // is Uri.encoded so characters like '&' or spaces cannot split the query. Success shows an
        // under-review dialog without reloading comments.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
        UserMessAgeBean userMessAgeBean = applicationContext.imdata.getUserMessAgeBean();

        Map<String, String> paramsMap = new HashMap<>();
        String createUserId = "";
        // With a stored profile an empty customer code stops the post with a warning; without a
        // profile createUserId stays empty and the request is still sent.
        if (userMessAgeBean != null) {
            createUserId = userMessAgeBean.getCustomerCode() + "";
            if (StringUtils.isEmpty(createUserId)) {
                Toasty.warning(FindShopInfoActivity.this, "用户编号为空").show();
                return;
            }
        }
        String json = JSON.toJSONString(paramsMap);
        //解决中文乱码
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);

        // storeId is the numeric mStoreId passed by the dialog.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_COMMENT_ADDCOMMENT + "?" + "storeId=" + storeId + "&createUserId=" + createUserId + "&commentContent=" + Uri.encode(commentContent))
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // The only success effect is the dialog; its button handler does nothing.
                if (status.equals("OK")) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n提交成功！内容正在审核中...", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(FindShopInfoActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
                WaitDialog.show(FindShopInfoActivity.this, "加载中");
            }
        });
    }


    /**
     * Checks storage, audio and camera permissions on Android M and later. When all three are held
     * it only sets granted, and the recorder opens on the next tap. Otherwise it requests all
     * three at once; below M it does nothing.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordAPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            // All three must be granted; a single denial triggers a request for the whole set.
            if (readExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    recordAPermission == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED) {

                //申请的权限全部允许
                granted = true;
            } else {
                //只要有一个权限禁止，则申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                        },
                        GET_PERMISSION_REQUEST);
                granted = false;
            }

        }

    }

    /**
     * 返回申请权限结果
     *
     * @param requestCode  requestCode是请求权限的一个标识码
     * @param permissions  permissions是String数组
     * @param grantResults PackageManager.PERMISSION_GRANTED或者PackageManager.PERMISSION_DENIED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the order of the request array: 0 storage, 1 audio, 2 camera. size
        // counts the denials. Zero opens the recorder; any denial shows a settings toast and
        // finishes the activity. Example: camera denied gives size 1 and the page closes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            int size = 0;
            // An empty result array, as when the request is interrupted, skips all handling.
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeGranted) {
                    size++;
                }
                //录音权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!recordPermissionGranted) {
                    size++;
                }
                //相机权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermissionGranted) {
                    size++;
                }
                // granted is kept, so later taps on the video button open the recorder directly.
                if (size == 0) {
                    granted = true;
                    Bundle bundle = new Bundle();
                    SwapSpaceApplication applicationContext = (SwapSpaceApplication) FindShopInfoActivity.this.getApplicationContext();
                    bundle.putString("storeId", storeId);
                    gotoActivity(FindShopInfoActivity.this, JCameraViewActivity.class, bundle);
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * 获取分享信息
     *
     * @param virProductId
     * @param moneyCodeBean
     */
    private void shareCovers(String virProductId, MoneyCodeBean moneyCodeBean) {

        // Fetches share texts and a link for an already-bargained product, then opens the share
        // dialog using the product's minimum price, type and image.
        Map<String, String> params = new HashMap<>();
        params.put("virProductId", virProductId);

        // Same signing rule as bargain: the sign covers only the keys present before it is added.
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);

        // Unlike the other calls this is a GET, with the parameters in the query.
        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_VIR_PRODUCT_SHARECOVERS).params(params);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                String status = netJavaApi3.getStatus();
                // A null parse result shows nothing; ERROR shows the server message.
                if (status.equals("OK")) {

                    String message = netJavaApi3.getMessage();
                    ShareCoversBean shareCoversBean = JSON.parseObject(message, ShareCoversBean.class);
                    if (shareCoversBean != null) {

                        showShareDialog(moneyCodeBean.getMinSellPrice(), moneyCodeBean.getVirType(), shareCoversBean, moneyCodeBean.getImageUrl());
                    }
                } else if (status.equals("ERROR")) {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            // A failure only closes the wait dialog, with no message.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(FindShopInfoActivity.this, "加载中");
            }
        });

    }


    /**
     * Bottom share dialog with two targets: wx_friends sends wxType 0 (chat) and wx_friends_circle
     * sends 1 (timeline). Either tap first checks that WeChat is installed, and every button
     * closes the dialog.
     */
    private void showShareDialog(double minSellPrice, int virType, ShareCoversBean shareCoversBean, String sharImgurl) {
        Dialog dialogBottom = new Dialog(FindShopInfoActivity.this, R.style.DialogTheme);
        View root = View.inflate(FindShopInfoActivity.this, R.layout.dialog_wx_sharing1, null);
        dialogBottom.setContentView(root);
        Window dialogBottomWindow = dialogBottom.getWindow();
        dialogBottomWindow.setGravity(Gravity.BOTTOM);
        dialogBottomWindow.setWindowAnimations(R.style.main_menu_animStyle);

        dialogBottomWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogBottom.show();

        // The price goes in through double-to-string concatenation. Example: 9.9 shows as 9.9 and
        // 10 shows as 10.0.
        TextView wx_friends_tv_title = dialogBottom.findViewById(R.id.wx_friends_tv_title);
        wx_friends_tv_title.setText("齐心协力，砍价到" + minSellPrice + "元");
        // virType, shareCoversBean and sharImgurl are captured by the click listeners and passed
        // on to sendWxUrl.
        dialogBottom.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isWeixinAvilible = WebChatUtils.isWeixinAvilible(FindShopInfoActivity.this);
                if (isWeixinAvilible) {
                    sendWxUrl(0, virType, shareCoversBean, sharImgurl);
                    dialogBottom.dismiss();
                } else {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
                    dialogBottom.dismiss();
                }
            }
        });

        // Same as the chat target except for wxType 1.
        dialogBottom.findViewById(R.id.wx_friends_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isWeixinAvilible = WebChatUtils.isWeixinAvilible(FindShopInfoActivity.this);
                if (isWeixinAvilible) {
                    sendWxUrl(1, virType, shareCoversBean, sharImgurl);
                    dialogBottom.dismiss();
                } else {
                    MessageDialog.show(FindShopInfoActivity.this, "", "\n您还没有安装微信，\n请安装后，再分享！");
                    dialogBottom.dismiss();
                }
            }
        });


        root.findViewById(R.id.wx_friends_img_cannle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
            }
        });
    }

    /**
     * Kept as fields so the asynchronous Glide callback in sendWxUrl can finish the message built
     * before the load began.
     */
    WXMediaMessage msg = null;
    Bitmap thumb = null;

    /**
     * Builds a WeChat webpage message from the share link, title and content, then sends it with a
     * thumbnail chosen by type. Type 1 uses a bundled icon. Type 2 loads the product image,
     * falling back to the red-packet drawable when the URL is empty or loading fails. Other types
     * build the message but send nothing.
     */
    public void sendWxUrl(int wxType, int type, ShareCoversBean shareCoversBean, String sharImgurl) {

        if (shareCoversBean != null) {
            String shareUrl = shareCoversBean.getShareUrl();
            String title = shareCoversBean.getTitle();
            String content = shareCoversBean.getContent();

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;

            // Type 1 is the voucher virType; the thumbnail is encoded synchronously as PNG bytes.
            if (type == 1) {

                // Decoded from app resources, so no network wait is needed before sending.
                thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_news);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                msg.thumbData = baos.toByteArray();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;

                // wxType 0 targets a chat session; any other value targets the timeline.
                if (wxType == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                //调用api接口发送数据
                api.sendReq(req);

            } else if (type == 2) {
                // Type 2 (set meal) prefers the product image. The send happens inside the Glide
                // callbacks, after the image or its failure arrives.
                if (!StringUtils.isEmpty(sharImgurl)) {

                    Glide.with(FindShopInfoActivity.this).asBitmap().load(sharImgurl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                      @Override
                                      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                          // Scaled to 200 by 200 before setThumbImage, keeping the
                                          // thumbnail small.
                                          thumb = BitmapUtil.scaleImage(resource, 200, 200);

                                          msg.setThumbImage(thumb);
                                          //构造一个请求
                                          SendMessageToWX.Req req = new SendMessageToWX.Req();
                                          req.transaction = buildTransaction("webpage");
                                          req.message = msg;

                                          if (wxType == 0) {
                                              req.scene = SendMessageToWX.Req.WXSceneSession;
                                          } else {
                                              req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                          }
                                          //调用api接口发送数据
                                          api.sendReq(req);
                                      }

                                      // On load failure the red-packet drawable becomes the
                                      // thumbnail and the share is still sent.
                                      @Override
                                      public void onLoadFailed(Drawable errorDrawable) {
                                          super.onLoadFailed(errorDrawable);
                                          ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                          thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo);
                                          thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                          msg.thumbData = baos.toByteArray();
                                          //构造一个请求
                                          SendMessageToWX.Req req = new SendMessageToWX.Req();
                                          req.transaction = buildTransaction("webpage");
                                          req.message = msg;
                                          if (wxType == 0) {
                                              req.scene = SendMessageToWX.Req.WXSceneSession;
                                          } else {
                                              req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                          }
                                          //调用api接口发送数据
                                          api.sendReq(req);
                                      }
                                  }
                            );
                } else {
                    // Without an image URL the share goes out at once with the red-packet
                    // thumbnail.
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.red_packetlogo);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    msg.thumbData = baos.toByteArray();
                    //构造一个请求
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    if (wxType == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    //调用api接口发送数据
                    api.sendReq(req);
                }
            }

        } else {
            // Reached only when the share data is null.
            MessageDialog.show(FindShopInfoActivity.this, "", "没有获取到分享链接");
        }

    }

    /**
     * Transaction ids are the type text followed by the current time in milliseconds, so two
     * shares started in different milliseconds get different ids. A null type gives the
     * milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
