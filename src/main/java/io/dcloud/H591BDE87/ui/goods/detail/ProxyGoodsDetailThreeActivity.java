/*
 * Shows one exchange product to an agent user and lets them order it or add it to the exchange
 * box. onCreate reads the product id and point price from the launch extras. It then sends up to
 * four signed GET requests: banner pictures, product info, whether the product is an activity
 * item, and the current cart count. Their callbacks fill shared fields (the picture list, the
 * product info list, the activity flag), and later clicks read those fields. The responses may
 * arrive in any order, so click handlers check that the product list is filled before using it.
 */
package io.dcloud.H591BDE87.ui.goods.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ActivityProductBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PicBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProduceOtherInfoBean;
import io.dcloud.H591BDE87.bean.ShoppingCarBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.order.proxy.ProxyOrderConfirmAcitivyt;
import io.dcloud.H591BDE87.ui.shop.ShoppingCartActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 代理商兑换详情页面
 */

public class ProxyGoodsDetailThreeActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {
    String TAG = getClass().getName();

    @BindView(R.id.cnb_good_detail)
    ConvenientBanner convenientBanner;//商品图片轮播
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;//商品名称
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;//粒数
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;//库存
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;//评价
    /**
     * Shows the same point count as tvGoodDetailBeans, without the unit suffix.
     */
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    /**
     * Clicking it reveals llGoodDetailView3; clicking llGoodDetailView4 hides it again.
     */
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;

    /**
     * Quantity picker: onCreate sets it to 1 with a minimum of 1, and the product info response
     * sets its maximum to the stock.
     */
    @BindView(R.id.add_sub)
    AddSubUtils addSub;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;

    /**
     * Stays null unless the launch extras contain "product_SysNo"; while null, nothing is loaded.
     * The click paths parse it with Integer.parseInt.
     */
    String product_SysNo = null;
    String productName = "";
    String availableQty = "";
    String comments = "";
    String priceCurrentPoint = "";
    /**
     * Raw JSON array text of the product pictures, kept from the last picture response.
     */
    String roductBigPictures = "";
    /**
     * The "pic" value of the first element of that array, if any.
     */
    String roductbigpicture = "";
    /**
     * Filled from the "SEARCH_isExchange" extra, not from the server.
     */
    String currencyPoint = "";
    /**
     * Set to true before opening the cart or the order confirmation, and passed on as "IsWaiter".
     */
    Boolean isWaiter = false;

    //红包类型
    int couponsType = -1;
    /**
     * Passed to setMenberUserInfoIsWaiterUpdate before ordering and before adding to the cart.
     */
    int isWaiterm = 2;


    /**
     * Only llGoodDetailView3 and llGoodDetailView4 get click listeners; the other two are only
     * bound.
     */
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    @BindView(R.id.ll_good_detail_view4)
    LinearLayout llGoodDetailView4;

    /**
     * Tapping it opens GoodsDetailPicturActivity with the current product data.
     */
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;

    /**
     * Set to a fixed free-shipping text each time product info loads.
     */
    @BindView(R.id.tv_post)
    TextView tv_post;

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;//商品图片

    /**
     * Backing list of the banner: initData hands it to the banner, and getBigTopPic appends URLs
     * and notifies the banner.
     */
    private ArrayList<String> networkImages;
    /**
     * Picture beans from the picture response; the product info callback also reads the first one
     * for the thumbnail.
     */
    List<PicBean> studentLists = null;
    /**
     * Null until a product info response has a non-empty ProductOtherInfo. Every click path checks
     * it and uses only element 0.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;
    /**
     * False until checkIsActivityProduct sees ShoppingCart == -1. addShoppingCar refuses to add
     * while it is true.
     */
    boolean isActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_goods_three_details);
        // Must follow setContentView; the @BindView fields stay null until bind runs.
        ButterKnife.bind(this);
        showIvMenu(true, false, "商品详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The right button goes to MainActivity; a second right button opens the cart.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);

        getIblefthomemenu().setVisibility(View.INVISIBLE);
        getIbRightomemenu().setVisibility(View.VISIBLE);
        getIbRightomemenu().setImageResource(R.mipmap.gouwulan);
        getIbRightomemenu().setBackground(null);

        // Opens MainActivity on fragment number 0 and finishes this screen, so Back does not
        // return here.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("show_fragment_number", 0);
                gotoActivity(ProxyGoodsDetailThreeActivity.this, MainActivity.class, bundle);
                ProxyGoodsDetailThreeActivity.this.finish();
            }
        });

        getIbRightomemenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The flag stays true for the rest of this screen's life once the cart has been
                // opened.
                isWaiter = true;
                bundle.putBoolean("IsWaiter", isWaiter);
                gotoActivity(ProxyGoodsDetailThreeActivity.this, ShoppingCartActivity.class, bundle);
            }
        });

        // Created before initData, because the banner keeps this list and later shows whatever is
        // added to it.
        networkImages = new ArrayList<>();
        initListener();//初始化监听
        initData();
        // The add-to-box button is always visible on this screen.
        btnGoodDetailAddShoppingCar.setVisibility(View.VISIBLE);

        // The quantity starts at 1; the maximum is applied later from the stock.
        addSub.setBuyMin(1);
        addSub.setCurrentNumber(1);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The coupon type is read only when a product id is present, with a default of 0 if
        // absent.
        if (null != bundle && bundle.containsKey("product_SysNo")) {
            product_SysNo = intent.getStringExtra("product_SysNo");
            couponsType = bundle.getInt("coupons_type", 0);
        }
        // The price is shown as given, with the "粒" suffix in one view; for example, "120" shows
        // as "120粒" and as "120".
        if (null != bundle && bundle.containsKey("SEARCH_isExchange")) {
            currencyPoint = intent.getStringExtra("SEARCH_isExchange");
            tvGoodDetailBeans.setText(currencyPoint + "粒");
            tvDetailsMenuShowBeans.setText(currencyPoint);
        }
        // Without a product id no request is sent, and the order and picture buttons find no
        // product info.
        if (product_SysNo != null) {
            //大图
            getBigTopPic(product_SysNo);
            //获取产品基本信息
            getProductOtherInfo(product_SysNo);
            //判断是否是活动商品
            checkIsActivityProduct(product_SysNo);

            // The cart count is fetched only when the application holds login info.
            LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
            if (null != loginReturnInfoBean) {
                getGoodTotalNumberOne("" + loginReturnInfoBean.getSysNo());
            }
        }
    }

    /**
     * All six views are routed to onClick, which switches on the view id.
     */
    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        llGoodDetailView3.setOnClickListener(this);
        llGoodDetailView4.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        btnGoodDetailAddShoppingCar.setOnClickListener(this);
        btnGoodDetailCxchange.setOnClickListener(this);
    }

    /**
     * Binds the banner to networkImages once; each page is a NetWorkImageHolderView inflated from
     * item_localimage. Indicators use two drawables (normal and focused), centred horizontally.
     * Banner taps come back to onItemClick.
     */
    private void initData() {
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
                .setPageIndicator(new int[]{R.drawable.shap_adv_bg_green, R.drawable.shap_adv_bg_green_focus})
                        //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);

    }

    /**
     * Auto paging runs from onStart; onPause stops it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始自动翻页
        convenientBanner.startTurning();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * Called by the base activity; it simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Base activity hook that opens MainActivity without extras.
     */
    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Banner taps are received but do nothing.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }


    //获取大图
    private void getBigTopPic(String product_SysNo) {
        // Signing scheme shared by every request here. First add the common parameters, stamped
        // with the current time, then the request's own keys, then compute "sign" over that map
        // and add it last. A parameter added after the sign would not be part of the signed input.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC);
        stringGetRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only code 1001 is parsed; any other code shows the server message in a toast.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    //加载顶部大图
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // ProductBigPictures holds a JSON array in string form; each element carries a
                    // "pic" URL.
                    roductBigPictures = jsonObject.getString("ProductBigPictures");
                    JSONArray jsonArrays = JSONArray.parseArray(roductBigPictures);
                    if (jsonArrays != null && jsonArrays.size() > 0) {
                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(0);
                        roductbigpicture = jsonObject1.getString("pic");
                    }

                    // The same text is parsed again into PicBean objects and kept in a field, so
                    // the product info callback can reuse the first picture.
                    studentLists = JSONArray.parseObject(roductBigPictures, new TypeReference<ArrayList<PicBean>>() {
                    });
                    // URLs are appended, not replaced, so a repeated call adds to the existing
                    // pages.
                    for (int i = 0; i < studentLists.size(); i++) {
                        networkImages.add(studentLists.get(i).getPic());
                    }
                    // Without this the banner would not page through the new URLs.
                    convenientBanner.notifyDataSetChanged();
                } else {
                    Toasty.warning(ProxyGoodsDetailThreeActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the banner simply stays empty.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown as the request starts and closed in onSuccess or onError.
                WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "加载中");
            }
        });
    }

    //获取产品基本信息
    private void getProductOtherInfo(String product_SysNo) {
        // Same signing scheme as getBigTopPic; this request is also tagged "sp".
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY);
        stringGetRequest.params(params).tag("sp").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // A code other than 1001 shows the server message in a dialog.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String ProductOtherInfo = jsonObject.getString("ProductOtherInfo");
                    // An empty ProductOtherInfo leads to the delisted-product dialog, whose
                    // confirm button closes the screen.
                    boolean is_Null = StringUtils.isEmpty(ProductOtherInfo);
                    if (!is_Null) {
                        produceOtherInfoBeanArrayList = JSONArray.parseObject(ProductOtherInfo, new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                        });

                        // Only the first element is displayed; the click paths later copy it into
                        // a ProdeceAllInfoBean.
                        ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                        ProdeceAllInfoBean produceAllInfoBean = new ProdeceAllInfoBean();
                        //名称
                        productName = produceOtherInfoBean.getProductName();
                        // Each text is set only when the value is non-empty; otherwise the
                        // layout's own text stays.
                        boolean productName_null = StringUtils.isEmpty(productName);
                        if (!productName_null) {
                            tvGoodDetailName.setText(productName);
                        }
                        availableQty = produceOtherInfoBean.getAvailableQty(); //库存数量
                        boolean availableQty_null = StringUtils.isEmpty(availableQty);
                        if (!availableQty_null) {
                            tvGoodDetailStock.setText(availableQty);
                        }
                        comments = produceOtherInfoBean.getComments();//评价数量
                        boolean comments_null = StringUtils.isEmpty(comments);
                        if (!comments_null) {
                            tvGoodDetailEvaluate.setText(comments);
                        }

                        tv_post.setText("活动商品免邮费");

                        //购买数量上限为库存
                        String qty = produceOtherInfoBean.getAvailableQty();
                        boolean qty_null = StringUtils.isEmpty(qty);
                        if (!qty_null) {
                            addSub.setBuyMax(Integer.parseInt(qty));
                        }
                        // The thumbnail is loaded only if the picture response has already filled
                        // studentLists. If this response arrives first, ivGoodsPic is not set by
                        // this call.
                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                            if (studentLists != null && studentLists.size() > 0) {
                                String pic = studentLists.get(0).getPic();
                                boolean pic_bool = StringUtils.isEmpty(pic);
                                if (!pic_bool) {
                                    // The same default image is shown while loading and on error,
                                    // and the image is fitted centred.
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.default_80_80)
                                            .error(R.mipmap.default_80_80)
                                            .priority(Priority.HIGH)
                                            .fitCenter();
                                    Glide.with(ProxyGoodsDetailThreeActivity.this)
                                            .load(pic)
                                            .apply(options)
                                            .into(ivGoodsPic);
                                }
                            }
                        }
                    } else {
                        // Confirming the dialog finishes the activity.
                        MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "", "\n该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ProxyGoodsDetailThreeActivity.this.finish();
                            }
                        });
                    }
                } else {
                    // Shows the server message whenever the code is not 1001.
                    MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Closes the wait dialog and reports a network timeout.
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "加载中");
            }
        });
    }


    @Override
    public void onClick(View v) {
        // One bundle per click, filled only by the cases that open another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_good_detail_choose_classify:
                // Only the INVISIBLE state is switched to VISIBLE; any other state is left alone.
                int vis = llGoodDetailView3.getVisibility();
                if (vis == View.INVISIBLE) {
                    llGoodDetailView3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_good_detail_view4:
                // Hides the section that the classify text revealed.
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_goods_picture_look:
                //产品大图
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> arrayList = new ArrayList<>();
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    ProdeceAllInfoBean produceAllInfoBean = new ProdeceAllInfoBean();
                    // The id is parsed to int, and the quantity is the picker's current number.
                    // Stock, pay type, the three price fields and the name are copied from the
                    // first info bean.
                    produceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    produceAllInfoBean.setQty(addSub.getNumber());
                    produceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());//库存
                    produceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                    produceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                    produceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                    produceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    produceAllInfoBean.setProductName(produceOtherInfoBean.getProductName()); //名称
                    arrayList.add(produceAllInfoBean);
                    // arrayList holds the one bean just added when this check runs.
                    if (arrayList.size() > 0) {
                        bundle.putString("product_SysNo", product_SysNo);
                        bundle.putParcelable("mProduceOtherInfoBean", produceAllInfoBean);
                        // The picture screen gets the id plus the single bean as a Parcelable.
                        gotoActivity(this, GoodsDetailPicturActivity.class, bundle);
                    } else {
                        Toasty.warning(this, "商品数量为0").show();
                    }
                }

                break;

            case R.id.btn_good_detail_add_shopping_car:
                addShop();
                break;

            case R.id.btn_good_detail_cxchange:

                // Exchange path: builds the same bean as the picture case and sends it to order
                // confirmation.
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> arrayList = new ArrayList<>();
                    ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                    ProdeceAllInfoBean produceAllInfoBean = new ProdeceAllInfoBean();
                    produceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    produceAllInfoBean.setQty(addSub.getNumber());
                    produceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());//库存
                    produceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                    produceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                    produceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                    produceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    produceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());

                    arrayList.add(produceAllInfoBean);
                    if (arrayList.size() > 0) {
                        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsWaiterUpdate(isWaiterm);
                        // The assignment sets the field to true and also puts true into the
                        // bundle.
                        bundle.putBoolean("IsWaiter", isWaiter = true);
                        // The order screen receives a one-element list under
                        // "produceOtherInfoBeanArrayList".
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", arrayList);
                        gotoActivity(this, ProxyOrderConfirmAcitivyt.class, bundle);
                    } else {
                        Toasty.warning(this, "商品数量为0").show();
                    }
                } else {
                    // Shown when product info has not arrived or the product had none.
                    Toasty.warning(this, "商品编号为空").show();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取购物车数量
    private void getGoodTotalNumberOne(String customerSysNo) {
        // Uses getParameterData2 for the common parameters, unlike the picture and info requests.
        // The label count is the number of entries in ShopData.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerSysNo);
        String sing = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sing);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GetShoppingCar);
        stringGetRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The code is read before the wait dialog is closed; parsing happens first.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = netWorkApiBean.getResult().getCode();
                WaitDialog.dismiss();
                if (code == 1001) {
                    String contents = netWorkApiBean.getContent();
                    boolean is_Null = StringUtils.isEmpty(contents);
                    if (!is_Null) {
                        JSONObject jsonObject = JSONObject.parseObject(contents);
                        // If ShopData is absent, the button label is left unchanged.
                        boolean shopData = jsonObject.containsKey("ShopData");
                        if (shopData) {
                            String shopStr = jsonObject.getString("ShopData");
                            boolean is_Shop = StringUtils.isEmpty(shopStr);
                            // An empty string and "[]" both show a count of 0. An array with three
                            // entries shows "加入兑换箱(3)".
                            if (!is_Shop && !shopStr.equals("[]")) {
                                ArrayList<ShoppingCarBean> stuShopArray = JSONArray.parseObject(shopStr, new TypeReference<ArrayList<ShoppingCarBean>>() {
                                });
                                if (stuShopArray != null && stuShopArray.size() > 0) {
                                    btnGoodDetailAddShoppingCar.setText("加入兑换箱(" + stuShopArray.size() + ")");
                                } else {
                                    btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                                }
                            } else {
                                btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                            }
                        }
                    } else {
                        btnGoodDetailAddShoppingCar.setText("加入兑换箱(0)");
                    }
                } else {
                    // Shows the server message in a dialog when the code is not 1001.
                    MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "加载中");
            }
        });
    }

    //加入购物车
    public void addShop() {
        //判断是否登录
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        // Login state comes from application.imdata. When not logged in the click does nothing and
        // shows no message.
        boolean isLogin = false;
        if (application.imdata.getIsLogin()) {
            isLogin = true;
        }
        if (isLogin) {
            // Nothing happens until product info has loaded.
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                if (produceOtherInfoBean != null) {
                    // The stock string is parsed; zero or less shows a warning and stops before
                    // any request.
                    int ava = Integer.parseInt(produceOtherInfoBean.getAvailableQty());
                    if (ava <= 0) {
                        Toasty.warning(this, "库存不足").show();
                        return;
                    }
                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsWaiterUpdate(isWaiterm);
                    // Quantities above 1 are sent as is, and anything else is sent as "1". For
                    // example, 3 gives "3" and 1 gives "1".
                    int num = addSub.getNumber();
                    if (num > 1) {
                        addShoppingCar(product_SysNo, num + "");
                    } else {
                        addShoppingCar(product_SysNo, "1");
                    }

                }
            }
        }
    }

    //判断是否是活动商品
    public void checkIsActivityProduct(String product_SysNo) {
        // Uses getParameterData2 and signs with the activity itself as context, not the
        // application context.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        String sing = SingUtils.getSing(params, this);

        params.put("sign", sing);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT);
        stringGetRequest.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // These locals reuse the field names roductBigPictures and studentLists but
                    // only shadow them; the fields are not touched.
                    String roductBigPictures = jsonObject.getString("JudgeActivity");
                    boolean flag = StringUtils.isEmpty(roductBigPictures);
                    if (!flag) {
                        ArrayList<ActivityProductBean> studentLists = null;
                        studentLists = JSON.parseObject(roductBigPictures, new TypeReference<ArrayList<ActivityProductBean>>() {
                        });
                        if (studentLists != null && studentLists.size() > 0) {
                            // Only the first entry decides the flag.
                            int shopCar = studentLists.get(0).getShoppingCart();
                            // ShoppingCart 为 -1 表示活动商品
                            if (shopCar == -1) {
                                isActivity = true;
                            } else {
                                isActivity = false;
                            }
                        }
                    }
                } else {
                    // A code other than 1001 shows the server message and leaves isActivity
                    // unchanged.
                    Toasty.warning(ProxyGoodsDetailThreeActivity.this, netWorkApiBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            // Errors are ignored, so isActivity keeps its previous value, false at first.
            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    //购物车加入
    public void addShoppingCar(String mProduct_SysNo, String number) {
        // Until the activity check responds, isActivity is false and the add goes ahead.
        if (isActivity) {
            Toasty.warning(this, "活动商品，不允许加入兑换箱").show();
            return;
        }
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        // Needs the stored login info; without it a toast reports a missing user number.
        LoginReturnInfoBean mLoginReturnInfoBean = application.getLoginReturnInfoBean();
        if (null != mLoginReturnInfoBean) {
            String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
            Map<String, String> params = new HashMap<String, String>();
            // Common parameters, then customer, product and quantity; the sign is computed over
            // all of them and added last.
            params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            params.put("CustomerSysNo", customerSysNo);
            params.put("ProductSysNo", mProduct_SysNo);
            params.put("Qty", number);
            String sing = SingUtils.getSing(params, getApplicationContext());
            params.put("sign", sing);
            GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR);
            stringGetRequest.params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    WaitDialog.dismiss();
                    NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                    // Success requires both code 1001 and IsSuccess true in the content.
                    if (netWorkApiBean.getResult().getCode() == 1001) {
                        boolean exinstance = JSONObject.parseObject(netWorkApiBean.getContent()).getBoolean("IsSuccess");
                        if (exinstance) {
                            Toasty.success(ProxyGoodsDetailThreeActivity.this, "添加成功").show();
                            // After a success, marks the cart as updated with value 2 and fetches
                            // the count again, so the button label shows the new number of
                            // entries.
                            application.setMenberShoppingCarIsUpdate(2);
                            getGoodTotalNumberOne(customerSysNo);
                        } else {
                            Toasty.warning(ProxyGoodsDetailThreeActivity.this, "添加失败：").show();
                        }
                    } else {
                        MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Closes the wait dialog and reports a timeout; the cart label is left as it
                    // was.
                    WaitDialog.dismiss();
                    MessageDialog.show(ProxyGoodsDetailThreeActivity.this, "", "网络连接超时");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // The wait dialog says "添加中" while the add request runs.
                    WaitDialog.show(ProxyGoodsDetailThreeActivity.this, "添加中");
                }
            });

        } else {
            // Reached when a user is logged in but the application holds no login info.
            Toasty.warning(this, "用户编号为空").show();
        }
    }

}
