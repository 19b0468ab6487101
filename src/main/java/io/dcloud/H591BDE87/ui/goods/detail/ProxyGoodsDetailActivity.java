/*
 * Shows one product's detail page and lets the user add it to the exchange box or go on to the
 * confirm-order screen. onCreate reads the intent extras and sets the exchange button's state.
 * When a product number is present, it starts signed GET requests for the banner images and the
 * product info, plus the exchange-box count if a user message bean exists. Their callbacks fill
 * shared fields such as studentLists, produceOtherInfoBeanArrayList and productName, which onClick
 * later reads to build the bundle for the confirm-order screen. A successful add re-requests the
 * box count so the button label stays current.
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
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.PicBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProduceOtherInfoBean;
import io.dcloud.H591BDE87.bean.ShoppingCarBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.proxy.ProxyVirtualConfirmOrderActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 原生商品详情页
 */
public class ProxyGoodsDetailActivity extends NormalActivity implements OnItemClickListener, View.OnClickListener {

    String TAG = getClass().getName();

    /**
     * URL list shared with the banner: initData hands this same reference to setPages, and
     * getBigTopPic appends to it before calling notifyDataSetChanged.
     */
    private ArrayList<String> networkImages;
    @BindView(R.id.cnb_good_detail)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    @BindView(R.id.ll_good_detail_view4)
    LinearLayout llGoodDetailView4;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    @BindView(R.id.btn_good_detail_add_shopping_car)
    Button btnGoodDetailAddShoppingCar;
    @BindView(R.id.btn_good_detail_cxchange)
    Button btnGoodDetailCxchange;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.add_sub)
    AddSubUtils addSub;

    /**
     * Stays null when the intent has no product_SysNo extra, which skips every network load.
     * onClick parses it with Integer.parseInt, so non-numeric text throws NumberFormatException.
     */
    String product_SysNo = null;//商品编号
    String productName = "";//商品名称
    /**
     * Available stock as text from the product-info response. It is displayed, passed on to the
     * confirm screen and used as the quantity picker's maximum.
     */
    String availableQty = "";//可用数量
    String comments = "";
    String priceCurrentPoint = "";//当前金额
    /**
     * Raw JSON array text of ProductBigPictures from the image response. It is parsed twice in
     * getBigTopPic.
     */
    String roductBigPictures = "";
    /**
     * The "pic" value of the first element in ProductBigPictures, passed to the confirm-order
     * screen.
     */
    String roductbigpicture = "";
    /**
     * Point price taken from the SEARCH_isExchange extra. It is shown with a 粒 suffix and
     * forwarded under the priceCurrentPoint key.
     */
    String currencyPoint = "";//豆币
    /**
     * -1 until an intent with product_SysNo arrives; after that it is the coupons_type extra, or 0
     * when that key is absent.
     */
    int couponsType = -1;
    /**
     * Countdown from the long_time extra. Zero or less enables exchanging; a positive value turns
     * the button into a start-time notice and makes clicks ask whether to leave.
     */
    long diff = 0;
    /**
     * Banner image beans set only by getBigTopPic's callback. getProductOtherInfo reads its first
     * pic for the small product image.
     */
    List<PicBean> studentLists = null;
    /**
     * Null until the product-info response arrives. The exchange click requires it to hold at
     * least one element and only ever uses element 0.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // class's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_goods_details);
        // Binding must happen before initListener and initData, because both dereference the
        // @BindView fields.
        ButterKnife.bind(this);

        showIvMenu(true, false, "商品详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // Created before initData because the banner keeps this reference. Creating a new list
        // afterwards would detach it from the banner.
        networkImages = new ArrayList<>();
        initListener();
        initData();

        // The picker starts at 1 with a minimum of 1. Its maximum is set later from availableQty
        // once product info loads.
        addSub.setBuyMin(1);
        addSub.setCurrentNumber(1);
        //接收参数
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // couponsType is read only inside this branch, so without product_SysNo it keeps -1 even
        // if coupons_type is present.
        if (bundle != null && bundle.containsKey("product_SysNo")) {
            product_SysNo = intent.getStringExtra("product_SysNo");
            couponsType = bundle.getInt("coupons_type", 0);
        }

        // Without the long_time key, diff stays 0 and the page opens in the exchangeable state.
        if (bundle != null && bundle.containsKey("long_time")) {
            diff = bundle.getLong("long_time", 0);
        }

        // For example, diff 0 gives the "立即兑换" label with the default background, while diff 3600
        // gives the start-time label with the green background.
        if (diff <= 0) {
            btnGoodDetailCxchange.setText("立即兑换");
            btnGoodDetailCxchange.setBackground(getResources().getDrawable(R.drawable.bg_btn_selector_shoppingcart_right));
        } else {
            btnGoodDetailCxchange.setText("22:00:00 准时开抢");
            btnGoodDetailCxchange.setBackground(getResources().getDrawable(R.drawable.bg_btn_selector_shoppingcart_green_right));
        }

        // For example, an extra of "120" shows as "120粒". The same string is later sent to the
        // confirm screen.
        if (bundle != null && bundle.containsKey("SEARCH_isExchange")) {
            currencyPoint = intent.getStringExtra("SEARCH_isExchange");
            tvGoodDetailBeans.setText(currencyPoint + "粒");
        }

        // The image and product-info requests start back to back, and their callbacks may arrive
        // in either order.
        if (product_SysNo != null) {
            //获取商品顶部大图
            getBigTopPic(product_SysNo);

            //获取商品详细信息
            getProductOtherInfo(product_SysNo);

            // The box count is keyed by this bean's id, whereas addShoppingCar uses the login
            // bean's SysNo.
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (userMessAgeBean != null) {
                //获取兑换箱商品数量
                getGoodTotalNumberOne(userMessAgeBean.getId() + "");
            }
        }

    }

    /**
     * Routes clicks on these views to onClick, which dispatches on the view id.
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
     * Each banner page is a NetWorkImageHolderView inflated from item_localimage. The two
     * indicator drawables are the unselected and selected dots, and page taps go to onItemClick.
     */
    private void initData() {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, getApplicationContext());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, networkImages)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.shap_adv_bg_green, R.drawable.shap_adv_bg_green_focus})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Auto-turning starts when the screen becomes visible and is stopped in onPause.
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


    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * The back action simply closes this screen without returning a result.
     */
    @Override
    public void backFinish() {
        finish();
    }


    /*点击自动轮播图*/
    @Override
    public void onItemClick(int position) {

    }


    /**
     * 获取商品大图
     */
    private void getBigTopPic(String product_SysNo) {
        // Common parameters are stamped with the current time, and then the product number is
        // added.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        // The sign is computed over every entry already in the map, so it is put in last; any
        // parameter added after it would not be covered by the signature.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        // The wait dialog is shown in onStart and dismissed in both onSuccess and onError.
        OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Result code 1001 counts as success; any other code shows the server's
                        // message as a warning.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject parseObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            roductBigPictures = parseObject.getString("ProductBigPictures");
                            JSONArray jsonArray = JSONArray.parseArray(roductBigPictures);
                            // Only the first element's pic is kept in roductbigpicture; an empty
                            // or missing array leaves that field unchanged.
                            if (jsonArray != null && jsonArray.size() > 0) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                                roductbigpicture = jsonObject.getString("pic");
                            }
                            // The same JSON text is parsed again as PicBean objects, and each pic
                            // URL is appended to the banner's list in order. For example, three
                            // beans add three pages.
                            studentLists = JSONArray.parseObject(roductBigPictures, new TypeReference<ArrayList<PicBean>>() {
                            });
                            for (int i = 0; i < studentLists.size(); i++) {
                                networkImages.add(studentLists.get(i).getPic());
                            }
                            // The banner must be told its backing list changed; otherwise the
                            // appended pages would not be drawn.
                            convenientBanner.notifyDataSetChanged();
                        } else {
                            Toasty.warning(ProxyGoodsDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                        }
                    }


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
                        WaitDialog.show(ProxyGoodsDetailActivity.this, "加载中");
                    }
                });

    }

    /**
     * 获取商品另外的信息
     */
    private void getProductOtherInfo(String product_SysNo) {
        // Uses the same signing order as getBigTopPic: common parameters, then the product number,
        // then the sign.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY)
                .params(params)
                .tag("sp")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Code 1001 is success; other codes toast the server message and leave the
                        // page fields untouched.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject parseObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String ProductOtherInfo = parseObject.getString("ProductOtherInfo");
                            // An empty ProductOtherInfo string and an empty parsed list both show
                            // the same load-failure toast. Only element 0 of the list is used.
                            if (!StringUtils.isEmpty(ProductOtherInfo)) {
                                produceOtherInfoBeanArrayList = JSONArray.parseObject(ProductOtherInfo, new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                                });
                                if (produceOtherInfoBeanArrayList == null || produceOtherInfoBeanArrayList.isEmpty()) {
                                    Toasty.info(ProxyGoodsDetailActivity.this, "商品信息获取失败").show();
                                    return;
                                }
                                ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                                ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                                productName = produceOtherInfoBean.getProductName();//商品名称
                                // Each text view is updated only when its value is non-empty, so
                                // missing values leave the layout's default text.
                                if (!StringUtils.isEmpty(productName)) {
                                    tvGoodDetailName.setText(productName);
                                }
                                availableQty = produceOtherInfoBean.getAvailableQty();
                                if (!StringUtils.isEmpty(availableQty)) {
                                    tvGoodDetailStock.setText(availableQty);
                                }
                                comments = produceOtherInfoBean.getComments();
                                if (!StringUtils.isEmpty(comments)) {
                                    tvGoodDetailEvaluate.setText(comments);
                                }

                                // The free-postage label shows only when PoStatus is exactly "0";
                                // any other value, null included, hides it.
                                if ("0".equals(produceOtherInfoBean.getPoStatus())) {
                                    tv_post.setVisibility(View.VISIBLE);
                                    tv_post.setText("活动商品免邮费");
                                } else {
                                    tv_post.setVisibility(View.GONE);
                                }
                                // Stock caps the picker. For example, "5" limits the quantity to
                                // 1–5, while text such as "5.0" would make Integer.parseInt throw.
                                String Qty = produceOtherInfoBean.getAvailableQty();
                                if (!StringUtils.isEmpty(Qty)) {
                                    addSub.setBuyMax(Integer.parseInt(Qty));
                                }

                                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                                    // studentLists is filled only by getBigTopPic's callback, so
                                    // the small image loads here only if the image response
                                    // arrived first.
                                    if (studentLists != null && studentLists.size() > 0) {
                                        String pic = studentLists.get(0).getPic();
                                        if (!StringUtils.isEmpty(pic)) {
                                            // The same placeholder is used while loading and on
                                            // error, and the image is scaled with fitCenter.
                                            RequestOptions options = new RequestOptions()
                                                    .placeholder(R.mipmap.default_80_80)
                                                    .error(R.mipmap.default_80_80)
                                                    .priority(Priority.HIGH)
                                                    .fitCenter();
                                            Glide.with(ProxyGoodsDetailActivity.this)
                                                    .load(pic)
                                                    .apply(options)
                                                    .into(ivGoodsPic);
                                        }
                                    }
                                }
                            } else {
                                Toasty.info(ProxyGoodsDetailActivity.this, "商品信息获取失败").show();
                            }
                        } else {
                            Toasty.warning(ProxyGoodsDetailActivity.this, netWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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
                        WaitDialog.show(ProxyGoodsDetailActivity.this, "加载中");
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The classify tap makes panel view3 visible only if it is currently INVISIBLE; a tap
            // on view4 hides it again.
            case R.id.tv_good_detail_choose_classify:
                if (llGoodDetailView3.getVisibility() == View.INVISIBLE) {
                    llGoodDetailView3.setVisibility(View.VISIBLE);
                }
                break;
            // The picture-detail screen receives only the product number.
            case R.id.tv_goods_picture_look:
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", product_SysNo);
                gotoActivity(this, GoodsDetailPicturActivity.class, bundle);
                break;

            case R.id.btn_good_detail_cxchange:
                // Exchanging proceeds only when the countdown has ended and product info has
                // loaded.
                if (diff <= 0) {
                    if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                        List<ProdeceAllInfoBean> prodeceAllInfoBeanList = new ArrayList<>();
                        ProduceOtherInfoBean produceOtherInfoBean2 = produceOtherInfoBeanArrayList.get(0);
                        ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                        // Quantity comes from the picker, and price and pay-type fields come from
                        // the first product-info bean.
                        prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                        prodeceAllInfoBean.setQty(addSub.getNumber());
                        prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean2.getAvailableQty());
                        prodeceAllInfoBean.setPayType(produceOtherInfoBean2.getPayType());
                        prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean2.getPrice_CurrentPoint());
                        prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean2.getPrice_CurrentGolden());
                        prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean2.getPrice_CurrentGoldenSpecial());
                        prodeceAllInfoBean.setProductName(produceOtherInfoBean2.getProductName());
                        prodeceAllInfoBeanList.add(prodeceAllInfoBean);

                        if (prodeceAllInfoBeanList.size() > 0) {
                            Bundle bundle1 = new Bundle();
                            // The confirm screen receives string extras only. Note that the
                            // priceCurrentPoint key carries currencyPoint from the launching
                            // intent.
                            bundle1.putString("productName", productName);
                            bundle1.putString("availableQty", availableQty);
                            bundle1.putString("comments", comments);
                            bundle1.putString("priceCurrentPoint", currencyPoint);
                            bundle1.putString("product_SysNo", product_SysNo);    //商品编号
                            bundle1.putString("roductbigpicture", roductbigpicture);
                            gotoActivity(this, ProxyVirtualConfirmOrderActivity.class, bundle1);
                        } else {
                            Toasty.warning(this, "商品数量为0").show();
                        }
                    } else {
                        // Reached when product info has not loaded yet or came back empty.
                        Toasty.warning(this, "商品编号为空").show();
                    }

                } else {
                    // While the countdown is running, confirming closes this screen and cancelling
                    // just dismisses the dialog.
                    SelectDialog.show(this, "系统提示", "未到开抢时间，要返回上一页吗？", "确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            // A tap on view4 closes the panel that the classify tap opened.
            case R.id.ll_good_detail_view4:
                //把筛选项选择界面隐藏
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                break;

            // Adds the quantity currently shown in the picker for this product.
            case R.id.btn_good_detail_add_shopping_car://加入兑换箱
                addShoppingCar(product_SysNo, String.valueOf(addSub.getNumber()));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取兑换箱商品数量
     */
    private void getGoodTotalNumberOne(String CustomerSysNo) {

        // Builds its common parameters with getParameterData2 instead of getParameterData, then
        // adds the customer number and signs last.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", CustomerSysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GetShoppingCar)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = netWorkApiBean.getResult().getCode();
                        WaitDialog.dismiss();
                        // The label counts the entries in ShopData, not their summed quantities.
                        // For example, three beans give "加入兑换箱(3)". A non-1001 code or a missing
                        // ShopData key leaves the label unchanged.
                        if (code == 1001) {
                            String childrenList = netWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(childrenList)) {
                                JSONObject object = JSONObject.parseObject(childrenList);
                                if (object.containsKey("ShopData")) {
                                    String shopdata = object.getString("ShopData");
                                    // The literal "[]" is treated as empty so no parse is needed
                                    // to show a zero count.
                                    if (!StringUtils.isEmpty(shopdata) && !shopdata.equals("[]")) {
                                        ArrayList<ShoppingCarBean> carBeanArrayList = JSONArray.parseObject(shopdata,
                                                new TypeReference<ArrayList<ShoppingCarBean>>() {
                                                });
                                        if (carBeanArrayList != null && carBeanArrayList.size() > 0) {
                                            btnGoodDetailAddShoppingCar.setText("加入兑换箱(" + carBeanArrayList.size() + ")");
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
                        }
                    }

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
                        WaitDialog.show(ProxyGoodsDetailActivity.this, "加载中");
                    }
                });

    }

    /**
     * 加入兑换箱
     */

    public void addShoppingCar(String product_SysNo, String qty) {
        SwapSpaceApplication SwapSpaceApplication = (SwapSpaceApplication) getApplication();
        //获取用户信息的实体类
        LoginReturnInfoBean loginReturnInfoBean = SwapSpaceApplication.getLoginReturnInfoBean();

        // Without a login bean no request is sent, and the user gets a warning instead.
        if (loginReturnInfoBean != null) {
            String CustomerSysNo = loginReturnInfoBean.getSysNo() + "";
            Map<String, String> params = new HashMap<>();
            params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            params.put("CustomerSysNo", CustomerSysNo);
            params.put("ProductSysNo", product_SysNo);
            params.put("Qty", qty);
            // The sign is added after CustomerSysNo, ProductSysNo and Qty so that all three are
            // covered.
            params.put("sign", SingUtils.getSing(params, getApplicationContext()));

            OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            WaitDialog.dismiss();
                            NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                            // Success requires both code 1001 and an IsSuccess of true in the
                            // content JSON.
                            if (result.getCode() == 1001) {
                                JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                                boolean IsSuccess = jsonObject.getBoolean("IsSuccess");
                                if (IsSuccess) {
                                    Toasty.success(ProxyGoodsDetailActivity.this, "添加成功").show();
                                    // Stores 2 in the application-level shopping-car update flag,
                                    // then re-requests the count with the same customer number so
                                    // the button label reflects the new entry.
                                    SwapSpaceApplication.setMenberShoppingCarIsUpdate(2);
                                    getGoodTotalNumberOne(CustomerSysNo);
                                } else {
                                    Toasty.warning(ProxyGoodsDetailActivity.this, "添加失败：").show();
                                }
                            } else {
                                // The message is concatenated with "" so that a null message
                                // prints as "null" instead of being passed as null.
                                Toasty.warning(ProxyGoodsDetailActivity.this, result.getMsg() + "").show();
                            }
                        }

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
                            WaitDialog.show(ProxyGoodsDetailActivity.this, "添加中");
                        }
                    });

        } else {
            Toasty.warning(this, "用户编号为空").show();
        }
    }


    @Override
    public void intoMain() {
        // Jumps to MainActivity through the base class's navigation helper.
        gotoActivity(this, MainActivity.class);
    }

}
