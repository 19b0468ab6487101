/*
 * Shows a product's picture-and-text detail screen. It reads a product number, a cart-button flag,
 * a selected count and a parcelable product list from the launching intent. It then fetches the
 * product description and turns every img tag in its HTML into an ImageView stacked inside
 * llShareDetails. Alongside that, checkIsActivityProduct asks the server whether the product is an
 * activity product and stores the answer in isActivity, which addShoppingCar checks before it
 * sends an add-to-cart request. Two radio buttons switch between the details scroll view and the
 * evaluation pane, and the exchange button passes the intent's product list on to the order
 * confirmation screen.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ActivityProductBean;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProduceOtherInfoBean;
import io.dcloud.H591BDE87.bean.ProductDescribeBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import qiu.niorgai.StatusBarCompat;

public class MechanismGoodsDetailPictureActivity extends NormalActivity implements OnItemClickListener
        , View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    @BindView(R.id.btn_join_shoppingcart_pic)
    Button btnJoinShoppingcartPic;
    @BindView(R.id.btn_exchange_pic)
    Button btnExchangePic;
    @BindView(R.id.view_middle_line)
    View viewMiddleLine;
    @BindView(R.id.rb_good_detail_picture_details)
    RadioButton rbGoodDetailPictureDetails;
    @BindView(R.id.rb_good_detail_picture_evaluate)
    RadioButton rbGoodDetailPictureEvaluate;
    @BindView(R.id.ll_good_detail_picture_evaluate)
    LinearLayout llGoodDetailPictureEvaluate;
    /**
     * Log tag, set to the runtime class name.
     */
    String TAG = getClass().getName();
    /**
     * Image URLs taken from the current description HTML, in document order; cleared at the start
     * of each successful load.
     */
    private ArrayList<String> networkImages;
    /**
     * Product number from the intent extras; it is sent by both the description request and the
     * activity check, and may be null if the extra is absent.
     */
    String product_SysNo = null;
    ProduceOtherInfoBean mProduceOtherInfoBean = null;
    /**
     * Whether the add-to-cart button and its divider are shown; taken from the intent and false by
     * default.
     */
    boolean isShowAddCarBtn = false;
    /**
     * Quantity sent by addShoppingCar; it is 1 when the intent carries no count.
     */
    int selectedCount = 1;
    /**
     * Product list received from the intent and forwarded unchanged to the order confirmation
     * screen by the exchange button.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;
    /**
     * Description entries parsed from the ProductDescribe field; only the first entry's HTML is
     * used.
     */
    List<ProductDescribeBean> studentLists = null;
    /**
     * ImageViews this screen added to llShareDetails, kept so that a later load can remove exactly
     * these views and leave the layout's own children alone.
     */
    ArrayList<ImageView> ivList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_goods_details_picture);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view and fails on any id it cannot find.
        ButterKnife.bind(this);
        showIvMenu(true, false, "图文详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        networkImages = new ArrayList<>();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // If the extra is missing, product_SysNo is null. The first picture load still sends it,
        // while the reload path in checkIsActivityProduct logs and skips.
        product_SysNo = extras.getString("product_SysNo");
        isShowAddCarBtn = intent.getBooleanExtra("pic_product_show_add_car_btn", false);
        selectedCount = intent.getIntExtra("product_selected_count", 1);
        // The cart button and its divider are shown or hidden together; GONE also removes them
        // from layout.
        if (isShowAddCarBtn) {
            btnJoinShoppingcartPic.setVisibility(View.VISIBLE);
            viewMiddleLine.setVisibility(View.VISIBLE);
        } else {
            btnJoinShoppingcartPic.setVisibility(View.GONE);
            viewMiddleLine.setVisibility(View.GONE);
        }
        produceOtherInfoBeanArrayList = extras.getParcelableArrayList("produceOtherInfoBeanArrayList");
        // Starts the activity check asynchronously. Until its reply arrives, isActivity stays
        // false, so a cart click made before then is not blocked.
        checkIsActivityProduct();
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);
        btnJoinShoppingcartPic.setOnClickListener(this);
        btnExchangePic.setOnClickListener(this);
        // Called after the listeners are attached, so that if this changes the check state,
        // onCheckedChanged makes the details pane visible.
        rbGoodDetailPictureDetails.setChecked(true);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.merchant_main_title));
        // The picture load also starts from checkIsActivityProduct when its reply has no
        // JudgeActivity value; each load first removes the pictures of the one before.
        getBigTopPic(product_SysNo);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Requests the product description and rebuilds the picture list from it. It can run more than
     * once per screen, and each successful reply replaces the earlier pictures.
     */
    private void getBigTopPic(String product_SysNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        // The sign is computed over every parameter already in the map, so it has to be added
        // last; a parameter put after it would not be covered.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 is handled as success; any other code shows the
                        // server's message as a warning toast and leaves the current pictures in
                        // place.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            // Old views are removed before the lists are cleared, because ivList
                            // is the only record of which children of llShareDetails came from an
                            // earlier load.
                            for (ImageView old : ivList) {
                                llShareDetails.removeView(old);
                            }
                            ivList.clear();
                            networkImages.clear();

                            String content = netWorkApiBean.getContent();
                            String productDescribe = JSONObject.parseObject(content).getString("ProductDescribe");
                            studentLists = JSONArray.parseObject(productDescribe, new TypeReference<ArrayList<ProductDescribeBean>>() {
                            });
                            if (studentLists != null && studentLists.size() > 0) {
                                // Collect the image URLs embedded in the HTML description
                                Document doc = Jsoup.parseBodyFragment(studentLists.get(0).getDetailForApp());
                                Elements element = doc.select("img");
                                // Each img element contributes its src attribute, even an empty
                                // one. For example, a description with two img tags yields two
                                // URLs and, below, two ImageViews added in that order.
                                if (element != null && element.size() > 0) {
                                    for (int i = 0; i < element.size(); i++) {
                                        String imgUrlString = element.get(i).attr("src");
                                        networkImages.add(imgUrlString);
                                    }
                                }

                                // The same placeholder image covers both loading and failure, so a
                                // broken URL still shows a default picture instead of an empty
                                // view.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_200_300)
                                        .error(R.mipmap.default_200_300)
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                for (int i = 0; i < networkImages.size(); i++) {
                                    // adjustViewBounds together with FIT_XY makes each image fill
                                    // its view's width at the picture's own aspect ratio, one
                                    // below another.
                                    ImageView iv = new ImageView(MechanismGoodsDetailPictureActivity.this);
                                    iv.setAdjustViewBounds(true);
                                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ivList.add(iv);
                                    llShareDetails.addView(iv);
                                    String s = networkImages.get(i);
                                    Glide.with(MechanismGoodsDetailPictureActivity.this).load(s).apply(options).into(iv);
                                }
                            }
                        } else {
                            Toasty.warning(MechanismGoodsDetailPictureActivity.this, netWorkApiBean.getResult().getMsg()).show();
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
                    }
                });
    }


    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Routes the two bottom buttons: the cart button adds selectedCount of this product, and the
     * exchange button opens order confirmation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join_shoppingcart_pic:
                // The count is sent as text; for example a selectedCount of 3 is passed as "3".
                addShoppingCar(product_SysNo, selectedCount + "");
                break;
            case R.id.btn_exchange_pic:
                // A null or empty product list shows a warning instead of opening the confirmation
                // screen.
                if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                    Bundle b1 = new Bundle();
                    b1.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    gotoActivity(MechanismGoodsDetailPictureActivity.this, OrderMechantimConfirmAcitivyt.class, b1);
                } else {
                    Toasty.warning(this, "商品数量为0").show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.rb_good_detail_picture_details:
                if (b) {
                    scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rb_good_detail_picture_evaluate:
                if (b) {
                    scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Adds the product to the organisation's cart unless it has been marked as an activity
     * product. The wait dialog opens in onStart and closes in onSuccess or onError.
     */
    public void addShoppingCar(String product_SysNo, String selectedCount) {
        if (isActivity) {
            Toasty.warning(this, "活动商品，不允许加入兑换箱").show();
            return;
        }
        String tag_selected = "";
        String OrganSysNo = "";
        MechanismLoginReturnBean mMechanismInfo = (MechanismLoginReturnBean) ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        // Without stored mechanism info, or with an empty organisation number, OrganSysNo is sent
        // as an empty string.
        if (mMechanismInfo != null) {
            tag_selected = mMechanismInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(tag_selected)) {
                OrganSysNo = tag_selected;
            }
        }
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("OrganSysNo", OrganSysNo);
        params.put("ProductSysNo", product_SysNo);
        params.put("Number", selectedCount);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_SetOrganShopCar)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApi2Bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean result = netWorkApi2Bean.getResult();
                        // Code 1001 with content true means the item was added; code 1001 with
                        // content false shows a failure toast, and any other code shows the
                        // server's message.
                        if (result.getCode() == 1001) {
                            Boolean content = netWorkApi2Bean.getContent();
                            if (content) {
                                Toasty.success(MechanismGoodsDetailPictureActivity.this, "添加成功").show();
                                ((SwapSpaceApplication) getApplicationContext()).setMerchantShoppingCarIsUpdate(2);
                            } else {
                                Toasty.warning(MechanismGoodsDetailPictureActivity.this, "添加失败：").show();
                            }
                        } else {
                            Toasty.warning(MechanismGoodsDetailPictureActivity.this, "" + result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(MechanismGoodsDetailPictureActivity.this, "网络连接超时，添加失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MechanismGoodsDetailPictureActivity.this, "添加中");
                    }
                });

    }

    /**
     * Set only by checkIsActivityProduct from the ShoppingCart value of the first JudgeActivity
     * entry; addShoppingCar refuses to run while it is true.
     */
    boolean isActivity = false;

    /**
     * Asks the server whether the product belongs to an activity. A non-empty JudgeActivity list
     * sets isActivity, while an empty JudgeActivity value starts another picture load instead.
     */
    public void checkIsActivityProduct() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("product_SysNo", product_SysNo);
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess:  response = " + response.body().toString());

                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            String judgeActivityObj = JSONObject.parseObject(content).getString("JudgeActivity");
                            if (!StringUtils.isEmpty(judgeActivityObj)) {
                                ArrayList<ActivityProductBean> activityProductBnes = JSON.parseObject(judgeActivityObj, new TypeReference<ArrayList<ActivityProductBean>>() {
                                });
                                // An empty or unparsable list leaves isActivity unchanged, so it
                                // stays false unless an earlier reply set it.
                                if (activityProductBnes != null && activityProductBnes.size() > 0) {
                                    // -1 marks an activity product that may not be added to the cart
                                    if (activityProductBnes.get(0).getShoppingCart() == -1) {
                                        isActivity = true;
                                    } else {
                                        // Any ShoppingCart value other than -1, such as 0 or 1,
                                        // marks the product as allowed in the cart.
                                        isActivity = false;
                                    }
                                }
                            } else {

                                // When product_SysNo is null the reload is skipped and only a log
                                // line is written.
                                if (product_SysNo != null) {
                                    getBigTopPic(product_SysNo);
                                } else {
                                    Log.e(TAG, "onCreate: 商品编号为空");
                                }


                            }

                        } else {
                            Toasty.warning(MechanismGoodsDetailPictureActivity.this, netWorkApiBean.getResult().getMsg()).show();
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
                    }
                });
    }

}
