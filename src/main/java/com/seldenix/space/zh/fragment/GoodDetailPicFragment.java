/*
 * Shows a product's detail pictures as a vertical stack of images. newInstance stores the product
 * number and toolbar height in the arguments, onAttach reads them back before the view exists, and
 * onCreateView binds the views and sizes a top spacer from them. When the lazy base class calls
 * initData, getBigTopPic fetches the product description, pulls the img src values out of its HTML
 * with Jsoup and adds one Glide-loaded ImageView per image to llShareDetails. The isLoadData flag
 * shared with the base class keeps the request from starting again once it has been sent.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.ProductDescribeBean;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodDetailPicFragment extends BaseLazyFragment {

    private String TAG = getClass().getName();
    Unbinder unbinder;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    @BindView(R.id.sc_good_detail_picture_details)
    ScrollView scGoodDetailPictureDetails;
    /**
     * Filled from the ProductDescribe array of the response; only its first entry is read.
     */
    List<ProductDescribeBean> studentLists = null;
    private String product_SysNo = null;
    /**
     * Image URLs collected from the description HTML in document order; entries are appended here
     * and never removed.
     */
    private ArrayList<String> networkImages = new ArrayList<>();
    /**
     * Holds a reference to every ImageView added to llShareDetails.
     */
    ArrayList<ImageView> ivList = new ArrayList<ImageView>();
    boolean isActivity = false;
    /**
     * Toolbar height passed by the caller, added to the status bar height for the spacer; stays 0
     * when no arguments were set.
     */
    int toolbarH = 0;

    public static GoodDetailPicFragment newInstance(String snpProductSysNo, int toolbarH) {
        GoodDetailPicFragment fragment = new GoodDetailPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", snpProductSysNo);
        bundle.putInt("toolbarH",toolbarH);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_good_pic, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // toolbarH is read only when the product number key is present; otherwise both fields
            // keep their defaults, null and 0.
            if (bundle.containsKey("product_SysNo")) {
                product_SysNo = bundle.getString("product_SysNo");
                toolbarH = bundle.getInt("toolbarH");
            }
        }
    }

    @Override
    protected void initData() {
        // The flag is set before the request, so repeated initData calls do nothing. With an empty
        // product number no request is made, yet the flag still stays set.
        if (!isLoadData) {
            isLoadData = true;
            if (!StringUtils.isEmpty(product_SysNo)) {
                getBigTopPic(product_SysNo);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the network callback checks
        // llShareDetails before it touches any view.
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view actually returned, so the fields point into the hierarchy this
        // fragment shows.
        unbinder = ButterKnife.bind(this, view);
        // Spacer height in pixels is status bar plus toolbar plus 50. For example, a status bar of
        // 60 and a toolbarH of 168 give 278, which pushes the pictures below that band.
        LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()+toolbarH+50);
        tvAllTopView.setLayoutParams(vParams);
        return view;
    }

    //获取大图的时候顺便获取商品详情网络图片列表
    private void getBigTopPic(String productSysNo) {
        // Common parameters come from the current timestamp. sign is computed over the map as it
        // stands at that moment, so it has to be added after every other parameter.
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        maps.put("product_SysNo", productSysNo);
        maps.put("sign", SingUtils.getSing(maps, getActivity()));
        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null || llShareDetails == null) {
                            // The view is gone; allow the request to run again when it is recreated.
                            isLoadData = false;
                            return;
                        }
                        NetWorkApiBean fastJson = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // 1001 is the only code treated as success; any other code shows the
                        // server's msg as a warning toast.
                        if (fastJson.getResult().getCode() == 1001) {
                            // content is itself a JSON string, so it is parsed again to reach the
                            // ProductDescribe array, which is then mapped onto
                            // ProductDescribeBean.
                            JSONObject js = JSONObject.parseObject(fastJson.getContent());
                            String jsProductCategoryTreeList = js.getString("ProductDescribe");
                            studentLists = JSONArray.parseObject(jsProductCategoryTreeList,
                                    new TypeReference<ArrayList<ProductDescribeBean>>() {
                                    });
                            // A missing or empty list shows nothing at all, not even a toast.
                            if(studentLists==null||(studentLists!=null&&studentLists.size()<=0))
                            {
                            }else {
                                String ProductDescribe = studentLists.get(0).getDetailForApp();
                               if(!StringUtils.isEmpty(ProductDescribe)) {
                                   // DetailForApp holds HTML. Parsing it as a body fragment lets
                                   // select("img") find every img element in it, and only the src
                                   // attribute is kept, which is an empty string when absent.
                                   Document doc = Jsoup.parseBodyFragment(ProductDescribe);
                                   Elements pngs = doc.select("img");
                                if (pngs == null || (pngs != null && pngs.size() <= 0)) {
                                } else {
                                    for (int i = 0; i < pngs.size(); i++) {
                                        Element element = pngs.get(i);
                                        String src = element.attr("src");
                                        networkImages.add(src);
                                    }
                                }
                                // One set of options is shared by all images: the same default
                                // picture while loading and on failure, high priority and
                                // fit-center sizing.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.default_200_300)
                                        .error(R.mipmap.default_200_300)
                                        .priority(Priority.HIGH)
                                        .fitCenter();
                                for (int i = 0; i < networkImages.size(); i++) {
                                    // Each image is created in code and appended to llShareDetails
                                    // in the same order as its src appears in the HTML.
                                    ImageView mImage = new ImageView(getActivity());
                                    mImage.setAdjustViewBounds(true);
                                    mImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ivList.add(mImage);
                                    llShareDetails.addView(mImage);//图片
                                    String pathIv = networkImages.get(i);
                                    Glide.with(getActivity()).load(pathIv).apply(options).into(mImage);
                                }
                            }else{
                                // Reached only when the first description entry has an empty
                                // DetailForApp.
                                Toasty.warning(getActivity(), "没有商品详情图").show();
                               }
                            }

                        } else {
                            Toasty.warning(getActivity(), fastJson.getResult().getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the wait dialog is dismissed; isLoadData stays true, so
                        // no new request starts.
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

    //获取购物车商品总件数
    private void getGoodTotalNumber(String customerSysNo) {
        Map<String, String> maps = new HashMap<>();
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("CustomerSysNo", customerSysNo);
        maps.put("sign", SingUtils.getSing(maps, getActivity().getApplication()));
        OkGo.<String>get(UrlUtils.API_GetShoppingCar)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean fastJson = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // A 1001 reply is accepted without reading its content; any other code
                        // shows the server's message.
                        if (fastJson.getResult().getCode() == 1001) {
                        } else {
                            Toasty.warning(getActivity(), fastJson.getResult().getMsg()).show();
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

                    // Failures are ignored here without any message.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }


}
