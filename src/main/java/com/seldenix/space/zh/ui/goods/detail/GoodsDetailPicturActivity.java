/*
 * Shows one product's picture details and two purchase buttons. onCreate reads the product number
 * and product bean from the intent extras. It then starts two signed GET requests. getBigTopPic
 * turns the img tags of the product description into ImageViews stacked in llShareDetails.
 * checkIsActivityProduct sets isActivity and hides the cart button for activity products, or
 * reloads the pictures when the server returns no activity data. isActivity starts false and stays
 * false until that answer arrives; addShoppingCar reads it. Both buttons first check the
 * application's login flag and otherwise open LoginActivity.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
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
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ProductDescribeBean;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.order.OrderConfirmAcitivyt;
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
 * One instance handles both buttons in onClick and both radio buttons in onCheckedChanged.
 * onItemClick is implemented with an empty body.
 */
public class GoodsDetailPicturActivity extends NormalActivity implements OnItemClickListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    String TAG = getClass().getName();
    @BindView(R.id.rb_good_detail_picture_details)
    RadioButton rbGoodDetailPictureDetails;
    @BindView(R.id.rb_good_detail_picture_evaluate)
    RadioButton rbGoodDetailPictureEvaluate;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    @BindView(R.id.ll_good_detail_picture_evaluate)
    LinearLayout llGoodDetailPictureEvaluate;
    @BindView(R.id.btn_join_shoppingcart_pic)
    Button btnJoinShoppingcartPic;
    @BindView(R.id.btn_exchange_pic)
    Button btnExchangePic;

    /**
     * Image URLs taken from the latest description, in document order; getBigTopPic clears the
     * list on each 1001 response before refilling it.
     */
    private ArrayList<String> networkImages;

    //商品编号
    String product_SysNo = null;
    //商品信息
    ProdeceAllInfoBean mProduceOtherInfoBean = null;
    /**
     * Description entries parsed from ProductDescribe. Only element 0's DetailForApp is read.
     */
    List<ProductDescribeBean> studentLists = null;
    /**
     * The ImageViews the last picture load added to llShareDetails. They are kept so a later load
     * can remove exactly those views and leave the rest of the layout alone.
     */
    ArrayList<ImageView> ivList = new ArrayList<>();

    /**
     * Written only by checkIsActivityProduct's response. addShoppingCar refuses to run while it is
     * true.
     */
    boolean isActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_picture);
        ButterKnife.bind(this);
        showIvMenu(true, false, "图文详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        networkImages = new ArrayList<>();

        // The starting intent must carry the product_SysNo string and the mProduceOtherInfoBean
        // parcelable. Both buttons read these two fields.
        Bundle bundle = getIntent().getExtras();
        product_SysNo = bundle.getString("product_SysNo");
        mProduceOtherInfoBean = bundle.getParcelable("mProduceOtherInfoBean");

        // The two requests are not chained, so their responses can arrive in either order.
        getBigTopPic(product_SysNo);
        checkIsActivityProduct();

        // The listeners are registered before setChecked(true) below, so that call fires
        // onCheckedChanged and the details tab starts visible.
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);

        btnJoinShoppingcartPic.setOnClickListener(this);
        btnExchangePic.setOnClickListener(this);

        rbGoodDetailPictureDetails.setChecked(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * This override and the three that follow have empty bodies, so these events do nothing on
     * this screen.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        // The back action only closes this screen and sets no result.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    //根据商品编号查询商品的图文详情
    private void getBigTopPic(String product) {
        // The common parameters are built from the current time string, and then the product
        // number is added to them.
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mMap.put("product_SysNo", product);
        // The sign is computed over the map before "sign" is put into it, so the sign is not part
        // of its own input.
        String sing = SingUtils.getSing(mMap, getApplicationContext());
        mMap.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // Only result code 1001 leads to parsing the content; any other code shows
                        // the server's msg as a warning toast.
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            for (ImageView old : ivList) {
                                llShareDetails.removeView(old);
                            }
                            ivList.clear();
                            networkImages.clear();
                            JSONObject mcontent = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String ProductDescribe = mcontent.getString("ProductDescribe");
                            studentLists = JSONArray.parseObject(ProductDescribe, new TypeReference<ArrayList<ProductDescribeBean>>() {
                            });
                            if (studentLists != null && studentLists.size() > 0) {
                                String detailForApp = studentLists.get(0).getDetailForApp();
                                // The HTML is cut at each "/>" and searched piece by piece. A
                                // description with no "/>" adds no pictures, and the old ones have
                                // already been removed.
                                if (detailForApp.indexOf("/>") != -1) {
                                    String[] split = detailForApp.split("/>");
                                    for (int i = 0; i < split.length; i++) {
                                        String mImageUrl = split[i];
                                        if (mImageUrl.indexOf("<img src=") != -1) {
                                            // The URL starts 10 characters after the opening
                                            // quote's tag text and ends one character before '
                                            // alt=""'. For the piece '<img src="a.jpg" alt="" ',
                                            // start = 0 + 10 = 10 and ' alt=""' sits at 16, so the
                                            // end is 15 and the result is "a.jpg".
                                            String stringUrl = mImageUrl.substring(mImageUrl.indexOf("<img src=\"") + 10, mImageUrl.indexOf(" alt=\"\"") - 1);
                                            networkImages.add(stringUrl);
                                        }

                                    }
                                    // One options object serves every image: the same placeholder
                                    // shows while loading and on failure, and the request has high
                                    // priority.
                                    RequestOptions mRequestOptions = new RequestOptions()
                                            .placeholder(R.mipmap.default_200_300) //等待时的图片
                                            .error(R.mipmap.default_200_300)       //加载失败时的图片
                                            .priority(Priority.HIGH) //优先级
                                            .fitCenter();
                                    // Each URL gets its own ImageView, appended to llShareDetails
                                    // in URL order and also kept in ivList. The views of an earlier
                                    // load were removed above.
                                    for (int i = 0; i < networkImages.size(); i++) {
                                        // With adjustViewBounds the view's height follows the
                                        // loaded image's aspect ratio, while FIT_XY stretches the
                                        // image to fill the view.
                                        ImageView only_sCar = new ImageView(GoodsDetailPicturActivity.this);
                                        only_sCar.setAdjustViewBounds(true);
                                        only_sCar.setScaleType(ImageView.ScaleType.FIT_XY);
                                        ivList.add(only_sCar);
                                        llShareDetails.addView(only_sCar);

                                        String url = networkImages.get(i);
                                        Glide.with(GoodsDetailPicturActivity.this)
                                                .load(url)
                                                .apply(mRequestOptions)
                                                .into(only_sCar);
                                    }
                                }
                            }
                        } else {
                            // Non-1001 codes leave the previous pictures in place.
                            Toasty.warning(GoodsDetailPicturActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // This callback dismisses the wait dialog only on error. The callbacks of
                        // checkIsActivityProduct also call WaitDialog.dismiss.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog is shown when the request starts.
                        WaitDialog.show(GoodsDetailPicturActivity.this, "加载中");
                    }
                });
    }


    @Override
    public void onClick(View view) {
        // Both buttons check the same login flag. Without login, both open LoginActivity with
        // search_type 5 and request code 10015.
        switch (view.getId()) {
            case R.id.btn_exchange_pic:

                if (((SwapSpaceApplication) getApplication()).getIsLogin()) {
                    List<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = new ArrayList<>();
                    ProdeceAllInfoBean orderInfoBean = new ProdeceAllInfoBean();
                    // Integer.parseInt needs product_SysNo to be a decimal integer string, or it
                    // throws NumberFormatException. The other fields of the order item are copied
                    // from the bean passed in the extras.
                    orderInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                    orderInfoBean.setQty(mProduceOtherInfoBean.getQty());
                    orderInfoBean.setAvailableQty(mProduceOtherInfoBean.getAvailableQty());
                    orderInfoBean.setPayType(mProduceOtherInfoBean.getPayType());
                    orderInfoBean.setPrice_CurrentPoint(mProduceOtherInfoBean.getPrice_CurrentPoint());
                    orderInfoBean.setPrice_CurrentGolden(mProduceOtherInfoBean.getPrice_CurrentGolden());
                    orderInfoBean.setPrice_CurrentGoldenSpecial(mProduceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    orderInfoBean.setProductName(mProduceOtherInfoBean.getProductName());
                    // The order always holds exactly this one product.
                    produceOtherInfoBeanArrayList.add(orderInfoBean);
                    if (produceOtherInfoBeanArrayList.size() > 0) {
                        ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsWaiterUpdate(2);
                        Bundle bundle = new Bundle();
                        // The cast holds because the list was created as an ArrayList above.
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", (ArrayList<? extends Parcelable>) produceOtherInfoBeanArrayList);
                        gotoActivity(GoodsDetailPicturActivity.this, OrderConfirmAcitivyt.class, bundle);
                    } else {
                        Toasty.warning(GoodsDetailPicturActivity.this, "商品数量为0").show();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 5);
                    gotoActivity(GoodsDetailPicturActivity.this, LoginActivity.class, bundle, true, 10015);
                }
                break;
            case R.id.btn_join_shoppingcart_pic:
                if (((SwapSpaceApplication) getApplication()).getIsLogin()) {
                    if (mProduceOtherInfoBean != null) {
                        // AvailableQty is a string and is parsed as an int. Only a stock above
                        // zero reaches addShoppingCar, always with quantity "1". A null bean makes
                        // the button do nothing.
                        if (Integer.parseInt(mProduceOtherInfoBean.getAvailableQty()) > 0) {
                            addShoppingCar(product_SysNo, "1");
                        } else {
                            Toasty.warning(GoodsDetailPicturActivity.this, "库存不足").show();
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("search_type", 5);
                    gotoActivity(GoodsDetailPicturActivity.this, LoginActivity.class, bundle, true, 10015);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Both radio buttons send their events here. Each case reacts only when its button becomes
        // checked, so the unchecked event of the other button changes nothing.
        switch (compoundButton.getId()) {
            case R.id.rb_good_detail_picture_details:
                if (b) {
                    scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
                    llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rb_good_detail_picture_evaluate:
                if (b) {
                    scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    //商品加入购物车
    public void addShoppingCar(String productSysNo, String qty) {
        // This check runs before any request. It takes effect only after checkIsActivityProduct's
        // response has arrived.
        if (isActivity) {
            Toasty.warning(this, "活动商品，不允许加入兑换箱").show();
            return;
        }
        SwapSpaceApplication smfmApplication = (SwapSpaceApplication) getApplication();
        // The customer number comes from the login info stored in the application. Without that
        // info, no request is sent.
        LoginReturnInfoBean mLoginReturnInfoBean = smfmApplication.getLoginReturnInfoBean();
        if (mLoginReturnInfoBean != null) {
            // The numeric SysNo is turned into a string by concatenating it with "".
            String customerSysNo = mLoginReturnInfoBean.getSysNo() + "";
            Map<String, String> mMap = new HashMap<>();
            mMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            mMap.put("CustomerSysNo", customerSysNo);
            mMap.put("ProductSysNo", productSysNo);
            mMap.put("Qty", qty);
            String sing = SingUtils.getSing(mMap, getApplicationContext());
            mMap.put("sign", sing);

            OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR)
                    .params(mMap)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            // The wait dialog is dismissed before parsing, so it closes whatever
                            // the server returns.
                            WaitDialog.dismiss();
                            NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                            if (mNetWorkApiBean.getResult().getCode() == 1001) {
                                JSONObject mcontent = JSONObject.parseObject(mNetWorkApiBean.getContent());
                                // Inside a 1001 response, IsSuccess decides between the success
                                // and failure toasts.
                                boolean isSuccess = mcontent.getBoolean("IsSuccess");
                                if (isSuccess) {
                                    Toasty.success(GoodsDetailPicturActivity.this, "添加成功").show();
                                    // The flag is set on the application, where other screens can
                                    // read it to decide whether the cart needs a reload.
                                    smfmApplication.setMenberShoppingCarIsUpdate(2);
                                } else {
                                    Toasty.warning(GoodsDetailPicturActivity.this, "添加失败：").show();
                                }
                            } else {
                                // Codes other than 1001 show the server's message in a dialog
                                // instead of a toast.
                                MessageDialog.show(GoodsDetailPicturActivity.this, "数据加载提示", mNetWorkApiBean.getResult().getMsg() + "");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            WaitDialog.dismiss();
                            // Every transport error gets the same timeout message, whatever its
                            // cause.
                            MessageDialog.show(GoodsDetailPicturActivity.this, "网络提示", "网络连接超时");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(GoodsDetailPicturActivity.this, "添加中");
                        }
                    });
        } else {
            Toasty.warning(this, "用户编号为空").show();
        }
    }
    //判断是否是活动商品，判断兑换箱按钮是否能显示

    /**
     * 是否是活动商品，判断商品是否能加入兑换箱
     */
    public void checkIsActivityProduct() {
        Map<String, String> mMap = new HashMap<>();
        // This request builds its common parameters with getParameterData2, while the other two
        // requests use getParameterData.
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mMap.put("product_SysNo", product_SysNo);
        String sing = SingUtils.getSing(mMap, getApplicationContext());
        mMap.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        WaitDialog.dismiss();

                        Log.e(TAG, "onSuccess:  response = " + response.body().toString());
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (mNetWorkApiBean.getResult().getCode() == 1001) {
                            JSONObject mcontent = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            // JudgeActivity holds a JSON array string. Whether it is empty decides
                            // between the activity check below and a picture reload.
                            String string = mcontent.getString("JudgeActivity");
                            if (!StringUtils.isEmpty(string)) {
                                ArrayList<ActivityProductBean> studentLists = JSON.parseObject(string, new TypeReference<ArrayList<ActivityProductBean>>() {
                                });
                                if (studentLists != null && studentLists.size() > 0) {
                                    // Only the first entry is examined.
                                    ActivityProductBean mActivityProductBean = studentLists.get(0);
                                    // ShoppingCart == -1 marks an activity product. Any other
                                    // value sets isActivity to false and leaves the cart button
                                    // visible.
                                    if (mActivityProductBean.getShoppingCart() == -1) {//此商品为活动商品
                                        isActivity = true;
                                        // GONE removes the cart button from the layout entirely.
                                        // Nothing in this class makes it visible again.
                                        btnJoinShoppingcartPic.setVisibility(View.GONE);
                                    } else {
                                        isActivity = false;
                                    }
                                }
                            } else {
                                // When JudgeActivity is empty, the picture request runs a second
                                // time; it replaces the pictures of the load onCreate started.
                                if (product_SysNo != null) {
                                    getBigTopPic(product_SysNo);
                                } else {
                                    Log.e(TAG, "onCreate: 商品编号为空");
                                }
                            }
                        } else {
                            // A code other than 1001 leaves isActivity at its current value.
                            Toasty.warning(GoodsDetailPicturActivity.this, mNetWorkApiBean.getResult().getMsg()).show();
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
