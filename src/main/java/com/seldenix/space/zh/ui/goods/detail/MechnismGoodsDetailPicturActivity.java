/*
 * Shows the picture-and-text details of one product. onCreate reads the product number and an
 * optional order-parameter list from the intent extras, then requests the product from the server.
 * The success callback takes the first entry of the ProductDescribe array, cuts image URLs out of
 * its HTML, and adds one Glide-loaded ImageView per URL to llShareDetails. Two radio buttons
 * switch between the details scroll view and the evaluation panel, and onClick forwards the order
 * list to the order confirmation screen when the buy-now view is clicked.
 */
package com.seldenix.space.zh.ui.goods.detail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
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
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProductDescribeBean;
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

/**
 * Acts as its own listener for the two radio buttons registered in onCreate; onItemClick is left
 * empty.
 */
public class MechnismGoodsDetailPicturActivity extends NormalActivity implements OnItemClickListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener  {
    /**
     * Full class name, used as the log tag.
     */
    String TAG = getClass().getName();
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.ll_good_detail_view2)
    LinearLayout llGoodDetailView2;
    @BindView(R.id.rb_good_detail_picture_details)
    RadioButton rbGoodDetailPictureDetails;
    @BindView(R.id.rb_good_detail_picture_evaluate)
    RadioButton rbGoodDetailPictureEvaluate;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    @BindView(R.id.ll_good_detail_picture_evaluate)
    LinearLayout llGoodDetailPictureEvaluate;
    //网络图片
    private ArrayList<String> networkImages;

    //product_SysNo 商家商品编号
    String product_SysNo = null;

    //下单参数bean
    ArrayList<ProdeceAllInfoBean>  produceOtherInfoBeanArrayList=null;

    //图文描述集合
    List<ProductDescribeBean> studentLists=null;

    //ImageView集合
    ArrayList<ImageView> ivList=new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //在super.onCreate(savedInstanceState);的前面调用此方法
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // @BindView ids in the window and throws for any that are missing.
        setContentView(R.layout.activity_merchanim_goods_details_picture);
        ButterKnife.bind(this);
        showIvMenu(true,false,"图文详情");
        setIvLeftMenuIcon();
        setStateBarVisible();
        AppManager.getAppManager().addActivity(this);
        // Created before the request is sent so the success callback can append to it.
        networkImages =new ArrayList<>();
        //接收上一个页面传递过来的参数
        Bundle bundle = getIntent().getExtras();
        // The order list is optional: without the key the field stays null, and a buy-now click
        // then only shows a warning.
        if (bundle.containsKey("produceOtherInfoBeanArrayList")) {
            produceOtherInfoBeanArrayList = bundle.getParcelableArrayList("produceOtherInfoBeanArrayList");
        }
        // The launching intent must carry extras, since bundle is dereferenced directly; getString
        // returns null for an absent key, which takes the log branch below instead of sending a
        // request.
        product_SysNo = bundle.getString("product_SysNo");

        if(product_SysNo!=null){
            getBigTopPic(product_SysNo);
        }else{
            Log.e(TAG, "onCreate: 商品编号为空");
        }

        // Listeners are attached before the default check that follows, so setChecked(true) fires
        // onCheckedChanged and sets the initial visibility of the two panels.
        rbGoodDetailPictureDetails.setOnCheckedChangeListener(this);
        rbGoodDetailPictureEvaluate.setOnCheckedChangeListener(this);

        //默认显示图文详情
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

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 根据商品编号获取图文详情
     */
    private void getBigTopPic(String product_SysNo) {
        // A fresh map for each call: the common parameters stamped with the current time, then the
        // product number, then the sign.
        Map<String, String> mapParameter = new HashMap<>();
        // 添加多个参数
        mapParameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        mapParameter.put("product_SysNo",product_SysNo);
        // sign must be added last, so that every other parameter is already in the map handed to
        // getSing.
        mapParameter.put("sign", SingUtils.getSing(mapParameter, getApplicationContext()));
        data(mapParameter);
    }

    private void data(Map<String, String> mapParameter) {
        // Asynchronous GET; the views are filled only later, inside onSuccess.
        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO).params(mapParameter).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //接口创建的bean
                NetWorkApiBean networkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                //根据返回码来判断
                if (networkApiBean.getResult().getCode() == 1001) {
                    // Code 1001 is the only success case; content is itself a JSON string whose
                    // ProductDescribe field holds a JSON array, parsed into ProductDescribeBean
                    // items.
                    String content = networkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String productDescribe = jsonObject.getString("ProductDescribe");
                    studentLists = JSONArray.parseObject(productDescribe,new TypeReference<ArrayList<ProductDescribeBean>>(){});
                    //解析图文详情
                    if(studentLists!=null&&studentLists.size()>0){
                        //通过index取对象
                        ProductDescribeBean productDescribeBean = studentLists.get(0);
                        // Only the first describe entry is used; any further entries are ignored.
                        String detailForApp = productDescribeBean.getDetailForApp();

                        //每个图文详情以/>结尾
                        if(detailForApp.indexOf("/>")!= -1){
                            // Splitting on "/>" strips each tag end, so every piece holds at most
                            // the start of one img tag.
                            String[] picArray = detailForApp.split("/>");
                            for (int i = 0; i < picArray.length; i++) {
                                String s = picArray[i];
                                String src = "<img src=\"";
                                String alt = " alt=\"\"";
                                // Both indexes are the first match in the piece; altIndex points
                                // at the space before alt, one past the closing quote of the URL.
                                int srcIndex = s.indexOf(src);
                                int altIndex = s.indexOf(alt);
                                //跳过不含图片标签的片段
                                if (srcIndex != -1 && altIndex - 1 >= srcIndex + src.length()) {
                                    // For the piece <img src="a.jpg" alt="" srcIndex is 0 and
                                    // src.length() is 10, so the URL starts at 10; the space
                                    // before alt is at 16, so altIndex - 1 is 15, the closing
                                    // quote, and substring(10, 15) yields a.jpg. A piece that
                                    // lacks src or alt gets -1 and fails the guard above.
                                    String substring = s.substring(srcIndex + src.length(), altIndex - 1);
                                    networkImages.add(substring);
                                }
                            }

                            //动态添加ImageView
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_200_300) // 预加载的图片
                                    .error(R.mipmap.default_200_300)       // 加载错误时显示的图片
                                    .priority(Priority.HIGH)               // 图片加载的优先级，一共有Priority.IMMEDIATE Priority.HIGH Priority.NORMAL Priority.LOW 四种级别，默认为NORMAL
                                    .fitCenter();                          // 图片显示模式

                            // Views are added in the order the URLs appear in the HTML, so the
                            // images stack in llShareDetails in that order.
                            for (int i = 0; i < networkImages.size(); i++) {
                                ImageView imageViewSale = new ImageView(MechnismGoodsDetailPicturActivity.this);
                                imageViewSale.setAdjustViewBounds(true);
                                // Must come after setAdjustViewBounds(true), because that call
                                // itself switches the scale type to FIT_CENTER.
                                imageViewSale.setScaleType(ImageView.ScaleType.FIT_XY);
                                ivList.add(imageViewSale);
                                llShareDetails.addView(imageViewSale);
                                String url = networkImages.get(i);
                                // Glide is tied to this activity's lifecycle here; until a load
                                // finishes, or if it fails, the default_200_300 image from options
                                // is shown.
                                Glide.with(MechnismGoodsDetailPicturActivity.this).load(url).apply(options).into(imageViewSale);
                            }
                        } else{
                            // Reached only when the description contains no "/>" at all; an empty
                            // or missing ProductDescribe list shows nothing.
                            Toasty.warning(MechnismGoodsDetailPicturActivity.this,"没有商品详情图").show();
                        }
                    }

                } else {
                    // Any code other than 1001 shows the message the server returned.
                    Toasty.warning(MechnismGoodsDetailPicturActivity.this,networkApiBean.getResult().getMsg()).show();
                }
            }
            // onError, onFinish and onStart only call the base class, so a failed request shows
            // nothing on this screen.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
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
    public void onClick(View v) {
        int viewId = v.getId();
        //立即兑换
        if (viewId == R.id.liji_shop) {
            // The order list is forwarded only when it was passed in and is non-empty.
            if(produceOtherInfoBeanArrayList!=null&&produceOtherInfoBeanArrayList.size()>0){
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                gotoActivity(this, OrderMechantimConfirmAcitivyt.class, bundle);
            }else{
                Toasty.warning(this,"商品数量为0").show();
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both buttons share this listener; only the checked side changes visibility, so unchecked
        // events do nothing. INVISIBLE keeps the hidden panel's space in the layout.
        int id = buttonView.getId();
        if(id==R.id.rb_good_detail_picture_details){
            if(isChecked){
                scGoodDetailPictureDetails.setVisibility(View.VISIBLE);
                llGoodDetailPictureEvaluate.setVisibility(View.INVISIBLE);
            }
        }else if(id==R.id.rb_good_detail_picture_evaluate) {
            if (isChecked) {
                scGoodDetailPictureDetails.setVisibility(View.INVISIBLE);
                llGoodDetailPictureEvaluate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then also calls AppManager's finishActivity, as
        // backFinish does.
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
