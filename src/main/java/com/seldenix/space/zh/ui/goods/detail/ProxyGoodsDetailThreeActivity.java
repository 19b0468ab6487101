/*
 * Shows one exchange product's detail screen, priced in "粒", and lets the user add it to the
 * exchange box or go straight to order confirmation. onCreate reads the product number from the
 * launching intent and fires up to four independent signed GET requests: banner pictures, product
 * info, an activity-product check and, when login info exists, the box count. The callbacks fill
 * shared fields: networkImages and studentLists hold pictures, produceOtherInfoBeanArrayList holds
 * the product info and isActivity holds the activity flag. The click handlers read these fields
 * later, so each action only works once its response has arrived.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.ActivityProductBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.PicBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ProduceOtherInfoBean;
import com.seldenix.space.zh.bean.ShoppingCarBean;
import com.seldenix.space.zh.fragment.NetWorkImageHolderView;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.order.OrderConfirmAcitivyt;
import com.seldenix.space.zh.ui.shop.ShoppingCartActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles banner item clicks through OnItemClickListener. Handles the six views wired in
 * initListener through View.OnClickListener, with onClick telling them apart by view id.
 */
public class ProxyGoodsDetailThreeActivity extends NormalActivity implements OnItemClickListener ,View.OnClickListener{
    /**
     * Banner that pages through networkImages; it starts empty and fills when the picture request
     * succeeds.
     */
    @BindView(R.id.cnb_good_detail)
    ConvenientBanner convenientBanner;
    /**
     * Runtime class name, used as the tag for every Log call here.
     */
    String TAG = getClass().getName();
    //规格选择
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;

    /**
     * The classify text shows view3 as a panel, and tapping view4 hides it again. Both are handled
     * in onClick.
     */
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    @BindView(R.id.ll_good_detail_view4)
    LinearLayout llGoodDetailView4;

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    /**
     * Quantity stepper. onCreate sets its minimum and start value to 1, the product response sets
     * its maximum to the available quantity, and its number becomes the Qty sent for both the box
     * and the order.
     */
    @BindView(R.id.add_sub)
    AddSubUtils addSub;

    //商品编号
    String product_SysNo = null;
    String productName = "";
    /**
     * Available quantity as the server's string. It is displayed as stock and is also used to set
     * the stepper maximum.
     */
    String availableQty = "";
    //评价
    String comments = "";
    //当前价格 积分
    String priceCurrentPoint = "";
    //商品大图列表
    String roductBigPictures = "";
    /**
     * Holds the "pic" value of the first entry in the big-picture array.
     */
    String roductbigpicture = "";
    /**
     * onCreate creates this list before initData, and the banner keeps this same reference. Adding
     * URLs here and calling notifyDataSetChanged is therefore enough to show new pages.
     */
    private ArrayList<String> networkImages;
    /**
     * Price value taken from the "SEARCH_isExchange" extra.
     */
    String currencyPoint = "";
    /**
     * Set to true just before opening the cart or the order screen, and passed along as
     * "IsWaiter".
     */
    Boolean isWaiter = false;
    //兑换券类型
    int couponsType = -1;
    //加入兑换箱
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    //确认兑换
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    int isWaiterm = 2;
    //包邮
    @BindView(R.id.tv_post)
    TextView tv_post;
    /**
     * Picture list parsed from the big-picture response. getProductOtherInfo reads its first entry
     * for the thumbnail.
     */
    List<PicBean> studentLists = null;
    /**
     * Null until the product-info response parses successfully. Its first element feeds the
     * stepper limit, the detail page, the add-to-box flow and the order bean.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;
    //查看商品详情
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    //是否是活动商品 默认不是
    boolean isActivity = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_goods_three_details);
        // Must follow setContentView. Until the bind runs, every @BindView field is null and the
        // view calls below would fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "商品详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        //3.显示页面内容
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.gouwulan);
        getIbRightomemenu().setBackground(null);
        // Top-right home button: it opens MainActivity with "show_fragment_number" set to 0 and
        // closes this screen.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转首页（父类提供）title中的
                Bundle bundle2 = new Bundle();
                bundle2.putInt("show_fragment_number", 0);
                //跳转到mainACtivity
                gotoActivity(ProxyGoodsDetailThreeActivity.this, MainActivity.class, bundle2);
                finish();
            }
        });
        // Cart button: it opens ShoppingCartActivity with "IsWaiter" set to true. This screen
        // stays on the back stack.
        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到购物车 父类未提供 右上角
                Bundle bundle = new Bundle();
                isWaiter = true;
                bundle.putBoolean("IsWaiter",isWaiter);
                gotoActivity(ProxyGoodsDetailThreeActivity.this, ShoppingCartActivity.class, bundle);
            }
        });
        //4.图片轮播初始化
        networkImages = new ArrayList<>();
        initListener();
        initData();
        //添加加入兑换箱显示出来
        btnGoodDetailAddShoppingCar.setVisibility(View.VISIBLE);
        // A minimum and start value of 1 means the stepper never offers a quantity below 1.
        addSub.setBuyMin(1);
        addSub.setCurrentNumber(1);
        //商品详情(传过来的)
        Intent intent = getIntent();
        // getExtras returns null when the activity is launched without extras. In that case
        // product_SysNo stays null and the else branch below only logs.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("product_SysNo")) {
                product_SysNo = intent.getStringExtra("product_SysNo");
                couponsType = bundle.getInt("coupons_type", 0);
            }
            // Example: an extra of "200" shows "200粒" in the price text and "200" in the menu
            // price.
            if (bundle.containsKey("SEARCH_isExchange")) {
                currencyPoint = intent.getStringExtra("SEARCH_isExchange");
                tvGoodDetailBeans.setText(currencyPoint + "粒");
                tvDetailsMenuShowBeans.setText(currencyPoint);
            }
        }

        // The four requests are sent back to back without waiting for one another, so their
        // callbacks can run in any order.
        if (product_SysNo != null) {
            //图片地址
            getBigTopPic(product_SysNo);
            //其他信息
            getProductOtherInfo(product_SysNo);
            //判断是否是活动商品
            checkIsActivityProduct(product_SysNo);
            LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
            // The box count is only requested when the application holds login info. Otherwise the
            // button keeps its layout text.
            if (loginReturnInfoBean != null) {
                //兑换箱商品数量
                getGoodTotalNumberOne(loginReturnInfoBean.getSysNo() + "");
            }
        } else {
            // No request is sent, so the screen keeps its layout defaults.
            Log.e(TAG, "onCreate: 商品编号为空");

        }
    }

    /**
     * All six views route to this.onClick. Of them, llGoodDetailView3 has no case there, so a tap
     * inside the panel leaves it open.
     */
    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        llGoodDetailView3.setOnClickListener(this);
        llGoodDetailView4.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
    }

    //图片轮播
    private void initData() {
        // Each page is built by NetWorkImageHolderView from item_localimage. The page indicator is
        // centred horizontally, and item taps go to onItemClick.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView, getApplicationContext());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, networkImages)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    /**
     * Empty implementations of the parent's button hooks; this screen uses its own title buttons
     * instead.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    //开始自动翻页
    @Override
    protected void onStart() {
        super.onStart();
        // Auto paging starts when the activity becomes visible; onPause stops it.
        convenientBanner.startTurning();
    }

    //停止翻页
    @Override
    protected void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    /**
     * Banner taps have no effect.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void backFinish() {
        finish();
    }
    /**
     * 获取商品广告图
     */
    private void getBigTopPic(String productSysNo) {
        // Common parameters come from the current timestamp. The product number is added next, and
        // the sign is computed over the map as it stands, so any parameter put after the sign
        // would not be covered by it.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", productSysNo);
        params.put("sign", SingUtils.getSing(params,getApplicationContext()));
        // The parameters are sent as query parameters of a GET request.
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onCreate: 商品详情大图地址" + response.body());
                // Only a result code of 1001 takes the parsing branch; any other code shows the
                // server message as a toast.
                NetWorkApiBean netWorkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                int i = netWorkApiBean.getResult().getCode();
                if (i == 1001) {
                    // The content is a JSON string whose "ProductBigPictures" field is itself a
                    // JSON array string of objects with a "pic" field.
                    JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(netWorkApiBean.getContent());
                    roductBigPictures = jsonObject.getString("ProductBigPictures");
                    JSONArray jsonArray = com.alibaba.fastjson.JSONArray.parseArray(roductBigPictures);
                    JSONObject obj = (JSONObject) jsonArray.get(0);
                    roductbigpicture = obj.getString("pic");
                    // Example: [{"pic":"a"},{"pic":"b"}] appends "a" and "b" to networkImages and
                    // gives the banner two pages. The list is appended to, not cleared, and
                    // onCreate calls this method once.
                    studentLists = JSONArray.parseObject(roductBigPictures, new TypeReference<ArrayList<PicBean>>() {
                    });
                    for (int j = 0; j < studentLists.size(); j++) {
                        networkImages.add(studentLists.get(j).getPic());
                    }

                    convenientBanner.notifyDataSetChanged();
                } else {
                    Toasty.warning(ProxyGoodsDetailThreeActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the wait dialog; no message is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * 商品详情
     *
     * @param productSysNo
     */
    private void getProductOtherInfo(String productSysNo) {
        // Signed the same way as getBigTopPic. The tag "sp" lets this request be cancelled by tag
        // through OkGo.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", productSysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY)
                .tag("sp")
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                Log.e(TAG, "onCreate: 商品详情" + response.body());
                NetWorkApiBean netWorkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                int i = netWorkApiBean.getResult().getCode();
                if (i == 1001) {
                    JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(netWorkApiBean.getContent());
                    // An empty or missing "ProductOtherInfo" is treated as a delisted product: the
                    // dialog in the else branch closes the screen when confirmed.
                    String produceOtherInfos = jsonObject.getString("ProductOtherInfo");

                    if (!StringUtils.isEmpty(produceOtherInfos)) {
                        //解析json数据
                        produceOtherInfoBeanArrayList = JSONArray.parseObject(produceOtherInfos, new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                        });
                        //开始赋值
                        ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                        //详情赋值
                        ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                        //商品名字
                        productName = produceOtherInfoBean.getProductName();
                        // Each field is written only when it is non-empty, so a blank value keeps
                        // whatever text the layout defines.
                        if (!StringUtils.isEmpty(productName)) {
                            tvGoodDetailName.setText(productName);
                        }
                        //商品可用数量
                        availableQty = produceOtherInfoBean.getAvailableQty();
                        if (!StringUtils.isEmpty(availableQty)) {
                            tvGoodDetailStock.setText(availableQty );
                        }

                        //商品评价
                        comments = produceOtherInfoBean.getComments();
                        if (!StringUtils.isEmpty(comments)) {
                            tvGoodDetailEvaluate.setText(comments);
                        }

                        // This free-postage text is set for every product, whatever isActivity
                        // ends up being.
                        tv_post.setText("活动商品免邮费");

                        //最大可选数量
                        String maxQty = produceOtherInfoBean.getAvailableQty();
                        if (!StringUtils.isEmpty(maxQty)) {
                            addSub.setBuyMax(Integer.parseInt(maxQty));
                        }
                        //图片
                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                            // The thumbnail uses the first banner picture, so it only loads if the
                            // picture response has already filled studentLists. Otherwise
                            // ivGoodsPic keeps its layout image.
                            if (studentLists != null && studentLists.size() > 0) {
                                String strurl = studentLists.get(0).getPic();
                                if (!StringUtils.isEmpty(strurl)) {
                                    //图片
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.icon_test)
                                            .error(R.mipmap.icon_test)
                                            .priority(Priority.HIGH)
                                            .fitCenter();
                                    Glide.with(ProxyGoodsDetailThreeActivity.this)
                                            .load(strurl)
                                            .apply(options)
                                            .into(ivGoodsPic);
                                }
                            }
                        }
                    } else {
                        MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"下架提示", "该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                } else {
                    // A non-1001 code shows the server message in a dialog instead of a toast.
                    MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"数据加载提示", netWorkApiBean.getResult().getMsg() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                // Any network error shows a fixed timeout message, whatever the actual cause.
                MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good_detail_choose_classify:
                // The panel is only shown when it is INVISIBLE; a GONE panel stays hidden.
                if (llGoodDetailView3.getVisibility() == View.INVISIBLE) {
                    llGoodDetailView3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_goods_picture_look://查看图文详情
                // Nothing happens until the product info has loaded. The bean combines the first
                // info entry with the current stepper number and goes to GoodsDetailPicturActivity
                // as the Parcelable "mProduceOtherInfoBean", along with the product number.
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    //打开选择页面
                    ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeanArrayList = new ArrayList<>();
                    //开始赋值
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    //详情赋值
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                    prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                    prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                    prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                    prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    //商品名称
                    prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());
                    prodeceAllInfoBeanArrayList.add(prodeceAllInfoBean);
                    if (prodeceAllInfoBeanArrayList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_SysNo",product_SysNo);
                        bundle.putParcelable("mProduceOtherInfoBean", prodeceAllInfoBean);
                        gotoActivity(ProxyGoodsDetailThreeActivity.this, GoodsDetailPicturActivity.class, bundle);
                    } else {
                        Toasty.warning(ProxyGoodsDetailThreeActivity.this, "商品数量为0").show();
                    }
                }
                break;

            case R.id.btn_good_detail_add_shopping_car://加入兑换箱
                // Login, stock and activity checks all happen inside addShop.
                addShop();
                break;
            case R.id.btn_good_detail_cxchange://确认兑换
                // Builds the same bean as the detail branch, wrapped in a one-element list. Unlike
                // addShop, no login, stock or activity check runs here. Order confirmation only
                // needs the product info to be loaded; without it, a toast is shown.
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    //打开选择页面
                    ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeanArrayList = new ArrayList<>();
                    //开始赋值
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    //详情赋值
                    ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                    prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    prodeceAllInfoBean.setQty(addSub.getNumber());
                    prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                    prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                    prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                    prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                    prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    //商品名称
                    prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());
                    prodeceAllInfoBeanArrayList.add(prodeceAllInfoBean);
                    if (prodeceAllInfoBeanArrayList.size() > 0) {
                        ((SwapSpaceApplication) this.getApplicationContext()).setMenberUserInfoIsWaiterUpdate(2);
                        //跳转页面
                        Bundle bundle = new Bundle();
                        //是否是兑换区
                        isWaiter = true;
                        bundle.putBoolean("IsWaiter",isWaiter);
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", prodeceAllInfoBeanArrayList);
                        gotoActivity(ProxyGoodsDetailThreeActivity.this, OrderConfirmAcitivyt.class, bundle);
                    } else {
                        Toasty.warning(ProxyGoodsDetailThreeActivity.this, "商品数量为0").show();
                    }
                } else {
                    Toasty.warning(ProxyGoodsDetailThreeActivity.this, "商品编号为空").show();
                }
                break;
            case R.id.ll_good_detail_view4://点击其他地方时取消选择窗口
                // Tapping outside the panel hides it with INVISIBLE, which lets the classify text
                // show it again.
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login result requested in addShop with code 10015 arrives here and is only passed on
        // to super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取兑换箱个数
     */
    private void getGoodTotalNumberOne(String CustomerSysNo) {
        // Uses getParameterData2 rather than getParameterData for the common parameters, then
        // signs them as the other requests do.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_GetShoppingCar)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = com.alibaba.fastjson.JSON.parseObject(response.body(), NetWorkApiBean.class);
                int i = netWorkApiBean.getResult().getCode();
                // The wait dialog is closed only after parsing, so whichever branch runs next has
                // already hidden it.
                WaitDialog.dismiss();
                if (i == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(content);
                        // The label counts entries in "ShopData", not their quantities. Example:
                        // three entries show "加入兑换箱(3)". A content object without "ShopData"
                        // leaves the label unchanged.
                        if (jsonObject.containsKey("ShopData")) {
                            String mShopDataJson = jsonObject.getString("ShopData");
                            if (!StringUtils.isEmpty(mShopDataJson)) {
                                // A literal "[]" skips parsing and shows a count of 0.
                                if (!mShopDataJson.equals("[]")) {
                                    ArrayList<ShoppingCarBean> dataList = com.alibaba.fastjson.JSONArray.parseObject(mShopDataJson, new TypeReference<ArrayList<ShoppingCarBean>>() {
                                    });
                                    if (dataList != null && dataList.size() > 0) {
                                        btnGoodDetailAddShoppingCar.setText("加入兑换箱("+dataList.size()+")");
                                    } else {
                                        btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                                    }
                                }else{
                                    btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                                }
                            } else {
                                btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                            }
                        }
                    }else{
                        btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                    }
                } else {
                    MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"数据加载提示", netWorkApiBean.getResult().getMsg() + "");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * A logged-out user is sent to LoginActivity with "search_type" 5 and request code 10015. A
     * logged-in user adds only when the product info has loaded and the available quantity is
     * above 0.
     */
    public void addShop() {
        //是否登录了
        boolean isLogin = ((SwapSpaceApplication) getApplication()).getIsLogin();
        if (isLogin) {
            //判断商品信息是否存在
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                if (produceOtherInfoBean != null) {
                    int maxQty = Integer.parseInt(produceOtherInfoBean.getAvailableQty());
                    if (maxQty <= 0) {
                        Toasty.warning(ProxyGoodsDetailThreeActivity.this, "库存不足").show();
                        return;
                    } else {
                        ((SwapSpaceApplication) this.getApplicationContext()).setMenberUserInfoIsWaiterUpdate(2);
                        int num = addSub.getNumber();
                        // Example: a stepper value of 3 sends "3"; a value of 1 or lower sends
                        // "1".
                        if (num > 1) {
                            addShoppingCar(product_SysNo, num + "");
                        } else {
                            addShoppingCar(product_SysNo, "1");
                        }
                    }
                }
            }
        } else {
            //提示登录
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", 5);
            Intent intent = new Intent(ProxyGoodsDetailThreeActivity.this, LoginActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10015);
        }
    }


    /**
     * 判断是否属于某一个活动商品
     *
     * @param ProductSysNO
     */
    public void checkIsActivityProduct(String ProductSysNO) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", ProductSysNO);
        // This request is signed with the activity as context, whereas the other requests use the
        // application context.
        params.put("sign", SingUtils.getSing(params, ProxyGoodsDetailThreeActivity.this));
        String ZERO_ACTIVITY_INFO = UrlUtils.API_JUDGE_ACTIVITY_PRODUCT;
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(ZERO_ACTIVITY_INFO)
                .params(params);
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String JudgeActivity = jsonObject.getString("JudgeActivity");
                    if (!StringUtils.isEmpty(JudgeActivity)) {
                        ArrayList<ActivityProductBean> activityProductBeanArrayList = JSON.parseObject(JudgeActivity,
                                new TypeReference<ArrayList<ActivityProductBean>>() {
                                });
                        if (activityProductBeanArrayList != null && activityProductBeanArrayList.size() > 0) {
                            int shoppingCart = activityProductBeanArrayList.get(0).getShoppingCart();
                            if (shoppingCart == -1) {
                                isActivity = true;
                            } else {
                                isActivity = false;
                            }
                        }
                    }
                } else {
                    Toasty.warning(ProxyGoodsDetailThreeActivity.this, netWorkApiBean.getResult().getMsg()).show();

                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            // Errors are ignored, so isActivity keeps its false default.
            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 加入购物车
     *
     * @param ProductNo
     * @param QTY
     */
    public void addShoppingCar(String ProductNo, String QTY) {
        // This check runs before any request, so an activity product never reaches the server from
        // this screen.
        if (isActivity) {
            Toasty.warning(ProxyGoodsDetailThreeActivity.this, "活动商品，不允许加入兑换箱").show();
            return;
        }
        // Declared final so the callback below can read it, as it does customerSysNo to refresh
        // the count.
        final SwapSpaceApplication mapp = (SwapSpaceApplication) getApplication();
        LoginReturnInfoBean loginReturnInfoBean = mapp.getLoginReturnInfoBean();
        if (loginReturnInfoBean != null) {
            final String customerSysNo = loginReturnInfoBean.getSysNo() + "";
            Map<String, String> params = new HashMap<>();
            params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            params.put("CustomerSysNo", customerSysNo);
            params.put("ProductSysNo", ProductNo);
            params.put("Qty", QTY);
            params.put("sign", SingUtils.getSing(params, getApplicationContext()));
            GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR)
                    .params(params);
            request.execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "添加中");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    WaitDialog.dismiss();
                    NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    int code = netWorkApiBean.getResult().getCode();
                    if (code == 1001) {
                        JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                        // Success needs both a 1001 result code and "IsSuccess" true in the
                        // content.
                        if (jsonObject.getBoolean("IsSuccess")) {
                            Toasty.success(ProxyGoodsDetailThreeActivity.this, "添加成功").show();
                            // After the application's cart flag is set to 2, the box count is
                            // requested again so the button label shows the new number of entries.
                            mapp.setMenberShoppingCarIsUpdate(2);
                            getGoodTotalNumberOne(customerSysNo);
                        } else {
                            Toasty.warning(ProxyGoodsDetailThreeActivity.this, "添加失败：").show();
                        }
                    } else {
                        MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"数据加载提示", netWorkApiBean.getResult().getMsg() + "");

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    WaitDialog.dismiss();
                    MessageDialog.show(ProxyGoodsDetailThreeActivity.this,"网络提示", "网络连接超时");
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

            });
        } else {
            // Reached when the user is marked as logged in but no login info is stored; no request
            // is sent.
            Toasty.warning(ProxyGoodsDetailThreeActivity.this, "用户编号为空").show();
        }
    }
}
