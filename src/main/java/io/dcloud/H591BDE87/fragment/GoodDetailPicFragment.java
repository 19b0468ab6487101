/*
 * Shows a product's detail pictures as a vertical stack of images inside a scroll view. On its
 * first data load the fragment takes the picture URLs from the hosting GoodsDetailActivity,
 * creates one ImageView per URL, appends it to llShareDetails and lets Glide fill it. A second
 * path, getBigTopPic, fetches the product description from the server, pulls every img src out of
 * its HTML and appends those URLs and views the same way. Both paths share networkImages and
 * ivList and write into the views bound in bindLayout, which onDestroyView releases.
 */
package io.dcloud.H591BDE87.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProductDescribeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/***
 * 商品详情图片
 */
public class GoodDetailPicFragment extends BaseLazyFragment {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;

    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;

    /**
     * Stays 0 when the arguments carry no product_SysNo key, because onAttach reads it only under
     * that condition.
     */
    int toolbarH = 0;

    /**
     * URLs in display order; initData replaces this list with the activity's list, and
     * getBigTopPic appends to whatever it holds.
     */
    private ArrayList<String> networkImages = new ArrayList<>();           // 网络上的图片

    private List<ProductDescribeBean> studentLists = null;
    /**
     * One ImageView per loaded URL, added in the same order as the URLs they show.
     */
    private ArrayList<ImageView> ivList = new ArrayList<>();              // 图片控件

    boolean isActivity = false;

    /**
     * Both values go into the argument bundle, so they are available again when the fragment is
     * re-created; onAttach reads toolbarH back.
     */
    public static GoodDetailPicFragment newInstance(String product_SysNo, int toolbarH) {
        GoodDetailPicFragment fragment = new GoodDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_SysNo);
        bundle.putInt("toolbarH", toolbarH);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // A bundle holding only toolbarH, without product_SysNo, leaves toolbarH at 0.
            if (bundle.containsKey("product_SysNo")) {
                toolbarH = bundle.getInt("toolbarH");
            }
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_good_pic, null);
        // Binding must follow inflation because it looks the views up inside mRootView; it fills
        // llShareDetails and scGoodDetailPictureDetails.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {
        // isLoadData, held by the base class, lets the body run once per instance; later calls
        // return before any view is added, so the images are not stacked twice.
        if (!isLoadData){
            isLoadData = true;
        }else{
            return;
        }
        // The host must be GoodsDetailActivity, or this cast throws ClassCastException; a null or
        // empty list leaves the container empty.
        networkImages = ((GoodsDetailActivity) getActivity()).getProducePics();

        if (networkImages != null && networkImages.size() > 0){

            // RGB_565 decoding uses 2 bytes per pixel instead of 4, halving bitmap memory for a
            // long stack of pictures; a failed load shows default_banner.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.default_banner)
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_RGB_565);

            // Example: three URLs give three ImageViews appended top to bottom in llShareDetails,
            // each loaded independently by Glide.
            for (int i = 0; i < networkImages.size(); i++){
                ImageView iv = new ImageView(getActivity());
                // adjustViewBounds lets the view resize to the image's aspect ratio, and FIT_XY
                // stretches the bitmap to the bounds that result.
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ivList.add(iv);
                llShareDetails.addView(iv);

                String url = networkImages.get(i);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(url)
                        .apply(requestOptions)
                        .into(iv);
            }

        }
    }


    @Override
    public void initView() {

    }

    /*** 获取商品详情图片的接口*/
    private void getBigTopPic(String product_SysNo2){
        // Query parameters are the common set built from the current timestamp, followed by the
        // product number.
        Map<String, String> paraMap = new HashMap<>();
        String time = getSysTimeyymmddhhmmss();
        paraMap.putAll(CommanParameter.getParameterData(time));
        paraMap.put("product_SysNo", product_SysNo2);   // 商品sysNo
        // The sign is computed over the map as it stands, so it has to be added after every other
        // parameter; anything put in afterwards would not be covered by it.
        paraMap.put("sign", SingUtils.getSing(paraMap, getActivity()));

        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO).params(paraMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean resultBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only code 1001 is handled as success; any other code shows the server's message
                // as a warning toast.
                if (resultBean.getResult().getCode() == 1001) {
                    // content is itself a JSON string, and its ProductDescribe field holds another
                    // JSON string that is parsed as an array of ProductDescribeBean.
                    String ProductDescribe = JSONObject.parseObject(resultBean.getContent()).getString("ProductDescribe");

                    studentLists = JSONArray.parseObject(ProductDescribe, new TypeReference<ArrayList<ProductDescribeBean>>() {});

                    if (null != studentLists && studentLists.size() > 0) {
                        // Only the first description entry is used; its DetailForApp field holds
                        // HTML.
                        String productDescribeBean = studentLists.get(0).getDetailForApp();
                        if (!StringUtils.isEmpty(productDescribeBean)) {
                            // Example: "<p><img src=\"a.jpg\"><img src=\"b.jpg\"></p>" selects two
                            // img elements and appends "a.jpg" then "b.jpg" to networkImages; an
                            // img without src adds an empty string.
                            Document doc = Jsoup.parseBodyFragment(productDescribeBean);
                            Elements elements = doc.select("img");
                            if (null != elements && elements.size() > 0) {

                                for (int i2 = 0; i2 < elements.size(); i2++) {
                                    String br = elements.get(i2).attr("src");
                                    networkImages.add(br);
                                }
                            }

                            // Unlike initData, these loads show default_icon_new both while
                            // loading and on error, scale with fitCenter, and carry no RGB_565
                            // hint.
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.default_icon_new)
                                    .error(R.mipmap.default_icon_new)
                                    .priority(Priority.HIGH)
                                    .fitCenter();

                            // Walks the whole of networkImages, so entries placed there before
                            // this call also get a view here.
                            for (int i1 = 0; i1 < networkImages.size(); i1++){
                                ImageView iv = new ImageView(getActivity());
                                iv.setAdjustViewBounds(true);
                                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                ivList.add(iv);
                                llShareDetails.addView(iv);

                                String url = networkImages.get(i1);
                                Glide.with(getActivity())
                                        .load(url)
                                        .apply(requestOptions)
                                        .into(iv);
                            }
                        }else{
                            // Shown only when the first entry's DetailForApp is empty; an empty or
                            // missing description list shows nothing at all.
                            Toasty.warning(getActivity(), "没有商品详情图").show();
                        }

                    }
                } else {
                    Toasty.warning(getActivity(), resultBean.getResult().getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Dismisses any WaitDialog on failure; this callback does not show one in onStart.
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

    /*** 获取购物车商品的总数量*/
    private void getGoodTotalNumber(String SysNo){
        // Uses the second common parameter set, and the sign below is computed with the
        // application context instead of the activity.
        Map<String, String> paraMap = new HashMap<>();
        String time = getSysTimeyymmddhhmmss();
        paraMap.putAll(CommanParameter.getParameterData2(time));
        paraMap.put("CustomerSysNo", SysNo);
        paraMap.put("sign", SingUtils.getSing(paraMap, getActivity().getApplication()));

        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GetShoppingCar).params(paraMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                NetWorkApiBean resultBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only a code other than 1001 has a visible effect, a warning toast with the
                // server message; the content is not read.
                if (resultBean.getResult().getCode() != 1001) {
                    Toasty.warning(getActivity(), resultBean.getResult().getMsg()).show();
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

            // Left empty without calling super, so a network failure produces no toast or log
            // here.
            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the binding object; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
