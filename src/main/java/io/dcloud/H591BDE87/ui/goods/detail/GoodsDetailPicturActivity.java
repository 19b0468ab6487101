/*
 * Shows a product's picture-and-text details and handles the exchange and add-to-basket buttons.
 * onCreate reads product_SysNo and a parcelable product bean from the intent, then fires two
 * signed GET requests. One turns the <img> tags of the first description into ImageViews under
 * llShareDetails. The other decides whether the product is an activity item, setting isActivity
 * and hiding the basket button. addShoppingCar reads isActivity, so its refusal depends on the
 * check reply having arrived. Both buttons use the same login check. The requests share the static
 * WaitDialog, so a dismiss in any callback closes whichever dialog is showing.
 */
package io.dcloud.H591BDE87.ui.goods.detail;

import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ActivityProductBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProductDescribeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//含图文详情的界面

public class GoodsDetailPicturActivity extends NormalActivity implements  OnItemClickListener,
        View.OnClickListener,    CompoundButton.OnCheckedChangeListener {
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
     * Holds the runtime class name; nothing in this class reads it.
     */
    String TAG=getClass().getName();
    /**
     * Read from the intent extras as a string; the exchange branch parses it with
     * Integer.parseInt, and it is sent as-is in request parameters.
     */
    String product_SysNo=null;
    /**
     * Supplies available quantity, pay type, prices and name; the basket branch does nothing at
     * all when it is null.
     */
    ProdeceAllInfoBean mProduceOtherInfoBean=null;//购买商品的基础信息，用于加入兑换篮

    /**
     * Cleared and refilled on each successful description load, in tag order.
     */
    private ArrayList<String> networkImages;//服务器上的商品图片
    /**
     * Only the first element's DetailForApp is used for images.
     */
    List<ProductDescribeBean> studentLists=null;
    /**
     * Tracks exactly the views this class added to llShareDetails, so a reload can remove them
     * without touching the layout's other children.
     */
    ArrayList<ImageView> ivList=new ArrayList<>();
    /**
     * Stays false until checkIsActivityProduct's reply sets it, and also stays false if that
     * request fails.
     */
    boolean isActivity=false;//判断是否属于活动商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_details_picture);
        // Must follow setContentView so the @BindView fields are filled from the inflated layout;
        // before it they are null.
        ButterKnife.bind(this);
        showIvMenu(true,false,"图文详情");
        setIvLeftMenuIcon();
        setStateBarVisible();


        // Created before either request starts, since the description callback clears and fills
        // it.
        networkImages=new ArrayList<>();

        // The launching intent must carry extras; getExtras returns null otherwise and the
        // getString call would throw.
        Bundle bundle=getIntent().getExtras();
        product_SysNo=bundle.getString("product_SysNo");
        mProduceOtherInfoBean=bundle.getParcelable("mProduceOtherInfoBean");//购买商品的基础信息，用于加入兑换篮
        // Both requests run at once and may answer in either order, so images and the activity
        // flag arrive independently.
        getBigTopPic(product_SysNo);
        checkIsActivityProduct();//获取是否活动商品

        // Listeners are attached before setChecked(true), so that call fires onCheckedChanged and
        // the details pane starts visible with the evaluate pane hidden.
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);
        btnJoinShoppingcartPic.setOnClickListener(this);
        btnExchangePic.setOnClickListener(this);

        rbGoodDetailPictureDetails.setChecked(true);
        initOneClick(this,false);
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
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Closes only this screen, while intoMain opens MainActivity through the base class's
        // gotoActivity.
        finish();
    }

    @Override

    public void intoMain() {
        gotoActivity(GoodsDetailPicturActivity.this, MainActivity.class);
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Loads the product description and adds one ImageView per <img src> it finds to
     * llShareDetails. Calling it again replaces the images that an earlier call added.
     */
    private void getBigTopPic(String product_SysNo){
        Map<String,String> mapstr=new HashMap<String,String>();
        // Common time-stamped parameters go in first, then product_SysNo, and the sign is computed
        // over all of them and added last; a parameter put in after the sign would not be covered
        // by it.
        mapstr.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapstr.put("product_SysNo",product_SysNo);
        String sing= SingUtils.getSing(mapstr,getApplicationContext());
        mapstr.put("sign",sing);

        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO)
                .params(mapstr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the "加载中" dialog shown in onStart.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean0=JSON.parseObject(response.body(),NetWorkApiBean.class);// JSON字符串转 JSON对象
                        // Only code 1001 counts as success; any other code shows the server's msg
                        // as a warning toast and leaves the current images in place.
                        if (netWorkApiBean0.getResult().getCode()==1001) {
                            // Old images are removed only inside a successful reply, so a failed
                            // reload keeps what is already shown.
                            for (ImageView old : ivList) {
                                llShareDetails.removeView(old);
                            }
                            ivList.clear();
                            networkImages.clear();
                            String contend = netWorkApiBean0.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(contend);
                            String productDesc = jsonObject.getString("ProductDescribe");
                            // The ProductDescribe field is itself a JSON string, so it is parsed a
                            // second time into a list of description beans.
                            studentLists= JSONArray.parseObject(productDesc,new TypeReference<ArrayList<ProductDescribeBean>>(){});

                            if (studentLists!=null&&studentLists.size()>0) {
                                String detail = studentLists.get(0).getDetailForApp();
                                // Without any "/>" in the detail, nothing is parsed and no images
                                // are added. Splitting <p><img src="a.jpg" alt=""/><img
                                // src="b.jpg" alt=""/> gives two pieces that yield a.jpg and
                                // b.jpg, one URL per piece.
                                if (detail.indexOf("/>") != -1) {
                                    String strsp[] = detail.split("/>");//按标签结尾拆分
                                    for (int k = 0; k < strsp.length; k++) {
                                        String name = strsp[k];
                                        if (name.indexOf("<img src=") != -1 && name.indexOf(" alt=\"\"") != -1) {//宣传图片大图
                                            // Takes the text between the 10-character prefix <img
                                            // src=" and one character before alt="". In <img
                                            // src="a.jpg" alt=""/ the character dropped is the
                                            // closing quote, giving a.jpg. A tag without alt=""
                                            // is skipped.
                                            String s = name.substring(name.indexOf("<img src=\"") + 10, name.indexOf(" alt=\"\"") - 1);
                                            networkImages.add(s);
                                        }
                                    }
                                    // One options object serves every image: the same placeholder
                                    // shows while loading and on error, requests run at high
                                    // priority, and the bitmap is fit-centred.
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.default_200_200_shape)
                                            .error(R.mipmap.default_200_200_shape)
                                            .priority(Priority.HIGH)
                                            .fitCenter();
                                    //创建图片的imagview
                                    for (int k = 0; k < networkImages.size(); k++) {

                                        ImageView iv =new ImageView(GoodsDetailPicturActivity.this);

                                        // adjustViewBounds lets the view resize to keep the
                                        // picture's aspect ratio, while FIT_XY stretches the image
                                        // to fill the bounds.
                                        iv.setAdjustViewBounds(true);
                                        iv.setScaleType(ImageView.ScaleType.FIT_XY);//拉伸显示

                                        // Recorded in ivList before being added, so the next
                                        // successful load can remove it.
                                        ivList.add(iv);
                                        llShareDetails.addView(iv);//加载该控件
                                        String path = networkImages.get(k);

                                        // Glide.with(activity) ties each load to this activity's
                                        // lifecycle, so pending loads stop when it is destroyed.
                                        Glide.with(GoodsDetailPicturActivity.this)
                                                .load(path)
                                                .apply(options)
                                                .into(iv);
                                    }
                                }
                            }
                        } else {
                            Toasty.warning(GoodsDetailPicturActivity.this,netWorkApiBean0.getResult().getMsg()).show();

                          }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The wait dialog is closed on error as well as on success.
                        WaitDialog.dismiss();
                        /*相应错误*/
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown for the duration of the request; each outcome callback closes it.
                        WaitDialog.show(GoodsDetailPicturActivity.this, "加载中");

                    }
                });



    }

    @Override
    public void onClick(View view) {
        // Each button first reads the login flag from the application's imdata; when it is false,
        // both follow the same login path.
        switch (view.getId()){
            case R.id.btn_exchange_pic://立即兑换
                SwapSpaceApplication app0=(SwapSpaceApplication) getApplication();
                if (app0.imdata.getIsLogin()==true) {//已经登录
                    // Builds a one-item list holding a fresh bean: product_SysNo parsed as an int,
                    // plus quantity, available quantity, pay type, prices and name copied from
                    // mProduceOtherInfoBean.
                    List<ProdeceAllInfoBean> listProductArrsy = new ArrayList<>();
                    ProdeceAllInfoBean mProduceOtherInfoBean2=new ProdeceAllInfoBean();
                    mProduceOtherInfoBean2.setProductSysNo(Integer.parseInt(product_SysNo));
                    mProduceOtherInfoBean2.setQty(this.mProduceOtherInfoBean.getQty());
                    mProduceOtherInfoBean2.setAvailableQty(this.mProduceOtherInfoBean.getAvailableQty());
                    mProduceOtherInfoBean2.setPayType(this.mProduceOtherInfoBean.getPayType());
                    mProduceOtherInfoBean2.setPrice_CurrentPoint(this.mProduceOtherInfoBean.getPrice_CurrentPoint());
                    mProduceOtherInfoBean2.setPrice_CurrentGolden(this.mProduceOtherInfoBean.getPrice_CurrentGolden());
                    mProduceOtherInfoBean2.setPrice_CurrentGoldenSpecial(this.mProduceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                    mProduceOtherInfoBean2.setProductName(this.mProduceOtherInfoBean.getProductName());
                    listProductArrsy.add(mProduceOtherInfoBean2);
                    if (listProductArrsy.size()<=0){
                        Toasty.warning(GoodsDetailPicturActivity.this, "商品数量为0").show();
                        return;
                    }



                } else {//没有登录，需要登录
                    // One-click login is tried when enabled; otherwise LoginNewActivity opens with
                    // search_type 5 and request code 10015.
                    if (isOneClickLoginEnable()) {//可以进行一键登录
                        oneClickLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 5);
                        gotoActivity(GoodsDetailPicturActivity.this, LoginNewActivity.class, bundle, true, 10015);
                    }
                }
                break;
            case R.id.btn_join_shoppingcart_pic://加入兑换篮
                SwapSpaceApplication app=(SwapSpaceApplication) getApplication();
                if (app.imdata.getIsLogin()==true){//已经登录
                   // A null bean makes the tap do nothing, with no toast. AvailableQty is a string
                   // parsed to int: "0" or any negative shows 库存不足, while "3" calls addShoppingCar
                   // with a fixed quantity of "1".
                   ProdeceAllInfoBean mProduceOtherInfoBeanc= this.mProduceOtherInfoBean;
                    if (mProduceOtherInfoBeanc!=null){
                        int AvailableQty=Integer.parseInt(mProduceOtherInfoBeanc.getAvailableQty());//可用数量
                        if (AvailableQty<=0){
                            Toasty.warning(GoodsDetailPicturActivity.this, "库存不足").show();
                            return;
                        }else {
                            addShoppingCar(product_SysNo,"1");
                        }
                    }
                }else{//没有登录，需要登录
                    if (isOneClickLoginEnable()){//可以进行一键登录
                        oneClickLogin();
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("search_type", 5);
                        gotoActivity(GoodsDetailPicturActivity.this, LoginNewActivity.class, bundle, true, 10015);
                    }
                }

                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the event with b true acts, so the unchecking event from the other radio button is
        // ignored. INVISIBLE keeps the hidden pane's space in the layout.
        switch (compoundButton.getId()){
            case R.id.rb_good_detail_picture_details:
                if (b){
                /*图文详情*/
                    scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rb_good_detail_picture_evaluate:
                if (b){
                    /*评价*/
                    scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                    llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {

    }



    /**
     * Adds one product to the basket for the logged-in customer, sending CustomerSysNo,
     * ProductSysNo and Qty as signed parameters. It needs the application's LoginReturnInfoBean
     * and refuses activity products.
     */
    public void addShoppingCar(String product_SysNo,String qty) {
        // This gate only works once checkIsActivityProduct has answered; before that isActivity is
        // still false.
        if (isActivity){
            Toasty.warning(GoodsDetailPicturActivity.this, "活动商品，不允许加入兑换篮").show();
            return;
        }
        SwapSpaceApplication app=(SwapSpaceApplication)getApplication();
        LoginReturnInfoBean mLoginRetrunInfoBean=app.getLoginReturnInfoBean();

        if (mLoginRetrunInfoBean!=null) {
            // String concatenation turns the customer number into text for the parameter map.
            String customerSysNo=""+mLoginRetrunInfoBean.getSysNo();
            Map<String, String> mapstr = new HashMap<String, String>();
            mapstr.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
            mapstr.put("CustomerSysNo", customerSysNo);
            mapstr.put("ProductSysNo", product_SysNo);
            mapstr.put("Qty", qty);
            String sing = SingUtils.getSing(mapstr, getApplicationContext());
            mapstr.put("sign", sing);

            OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR)
                    .params(mapstr)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            WaitDialog.dismiss();
                            NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);// JSON字符串转 JSON对象
                            // Success needs both code 1001 and an IsSuccess of true in the
                            // content; code 1001 with IsSuccess false shows the failure toast.
                            if (netWorkApiBean.getResult().getCode() == 1001) {/*操作成功*/
                                String content = netWorkApiBean.getContent();
                                JSONObject jsonObject = JSONObject.parseObject(content);
                                boolean isSuccess = jsonObject.getBoolean("IsSuccess");
                                if (isSuccess) {
                                    Toasty.success(GoodsDetailPicturActivity.this, "添加成功").show();
                                    // Records on the application that the basket changed, using
                                    // the value 2.
                                    app.setMenberShoppingCarIsUpdate(2);
                                } else {
                                    Toasty.warning(GoodsDetailPicturActivity.this, "添加失败：").show();
                                }
                            } else {/*操作失败*/
                                // A non-1001 reply shows a modal message dialog here, where the
                                // description load uses a toast.
                                MessageDialog.show(GoodsDetailPicturActivity.this, "数据加载提示", "" + netWorkApiBean.getResult().getMsg());

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            /*相应错误*/

                            WaitDialog.dismiss();
                            // Every request error is reported as 网络连接超时, whatever the cause.
                            MessageDialog.show(GoodsDetailPicturActivity.this, "", "网络连接超时");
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
        }else{
            Toasty.warning(GoodsDetailPicturActivity.this, "用户编号为空").show();
        }
    }

    //判断是否属于活动商品
    public void checkIsActivityProduct(){

        Map<String,String> mapstr=new HashMap<String,String>();
        // Uses the getParameterData2 parameter set, unlike the other two requests, and still signs
        // it last.
        mapstr.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        mapstr.put("product_SysNo",product_SysNo);
        String sing= SingUtils.getSing(mapstr,getApplicationContext());
        mapstr.put("sign",sing);

        OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT)
                .params(mapstr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // This request shows no wait dialog of its own, but the static dismiss
                        // closes any dialog another request is showing.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);// JSON字符串转 JSON对象

                        if (netWorkApiBean.getResult().getCode() == 1001) {/*操作成功*/
                            String content  = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            String JudgeActivity = jsonObject.getString("JudgeActivity");
                            // A non-empty JudgeActivity is parsed as a list, and only the first
                            // entry's ShoppingCart value decides. An empty list leaves isActivity
                            // as it was.
                            if (!StringUtils.isEmpty(JudgeActivity)){
                                List<ActivityProductBean> mListActivityBean= JSON.parseObject(JudgeActivity,new TypeReference<ArrayList<ActivityProductBean>>(){});
                                if (mListActivityBean!=null&&mListActivityBean.size()>0){
                                    ActivityProductBean mActivityProductBean= mListActivityBean.get(0);
                                    int isShoppingCart=mActivityProductBean.getShoppingCart();
                                    // A value of -1 marks an activity item and removes the basket
                                    // button from the layout with GONE. No other line in this
                                    // class makes the button visible again; any other value sets
                                    // isActivity to false.
                                    if (isShoppingCart==-1){//代表有活动的意思
                                        isActivity=true;
                                        btnJoinShoppingcartPic.setVisibility(View.GONE);//隐藏兑换篮

                                    }else{
                                        isActivity=false;
                                    }

                                }

                            }else{

                                // An empty JudgeActivity loads the images a second time, on top of
                                // the load started in onCreate; each load replaces the earlier images.
                                if (product_SysNo!=null){

                                    getBigTopPic(product_SysNo);
                                }
                            }


                        } else {/*操作失败*/

                            // A non-1001 reply shows the server message and leaves isActivity
                            // false.
                            Toasty.warning(GoodsDetailPicturActivity.this,netWorkApiBean.getResult().getMsg()).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // On error only the dialog closes; isActivity stays false and the basket
                        // button stays visible.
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
