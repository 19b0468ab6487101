/*
 * Builds the institution supermarket product page: a banner carousel filled by parsing slide
 * images and product links out of an HTML page, a fixed grid of category titles, and a vertical
 * product list loaded from a signed JSON API. onCreateView binds the views and sets up the list
 * adapter. It then starts loadTopInfo and loadInfo("") before attaching the banner to
 * networkImages, which loadTopInfo fills in its success callback before notifying the banner.
 * networkImages and topProduceNoMap are shared state: each image URL keys the link text that
 * banner clicks use to find a product number. Category taps write the title into the host
 * MechanismBMPurchaseActivity's search field and reload the list with that title as keyword, while
 * adapter button callbacks add a row to the cart or open its detail page.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mechanism.MechanismBMHomeFragmentAdapter;
import com.seldenix.space.zh.adapter.mechanism.MechanismBMMenuAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMProductBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.goods.detail.MechanismGoodsDetailActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ObservableScrollView;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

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

/**
 * 描述：机构商超的快找商品
 */
public class MechanismBMHomeFragment extends BaseFragment implements
        View.OnClickListener,
        ObservableScrollView.ScrollViewListener,
        MechanismBMHomeFragmentAdapter.ButtonInterface, OnItemClickListener, NetWorkImageHolderView.ButtonInterface {
    /**
     * Receives scroll offsets from scHome through onScrollChanged, which calls it directly, so
     * setListener must have been called before the user can scroll.
     */
    IScrollListener mIScrollListener = null;
    MechanismBMHomeFragmentAdapter mAdapter = null;
    Unbinder unbinder;
    /**
     * Raw list of banner image URLs, and the same object passed to convenientBanner.setPages. It
     * is cleared and refilled in place rather than replaced, then the banner is notified.
     */
    ArrayList networkImages = new ArrayList();
    /**
     * Maps each banner image URL to the name attribute of its slide's span; read by onItemClick
     * and onPictureClick. If two slides share an image URL, only the later slide's text is kept.
     */
    HashMap<String, String> topProduceNoMap = new HashMap();
    //商超商品列表的属性
    public List<MechanismBMProductBean> miniSupermarketBeanList = new ArrayList<>();

    public void setListener(IScrollListener mIScrollListener) {
        this.mIScrollListener = mIScrollListener;
    }

    @BindView(R.id.sc_home)
    ObservableScrollView scHome;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.smrv_merchant_mini)
    SwipeMenuRecyclerView smrvMerchantMini;
    @BindView(R.id.gv_mini_menu)
    GridView gvMiniMenu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_mechanism_bm, null);
        // Kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        scHome.setScrollViewListener(this);

        // Scrolling is switched off on the list's own layout manager; the offsets forwarded to
        // mIScrollListener come only from scHome.
        ScrollLinearLayoutManager sm2 = new ScrollLinearLayoutManager(getActivity(), false);
        sm2.setScrollEnable(false);
        smrvMerchantMini.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_10));
        sm2.setOrientation(LinearLayoutManager.VERTICAL);
        smrvMerchantMini.setLayoutManager(sm2);
        mAdapter = new MechanismBMHomeFragmentAdapter(getActivity());
        mAdapter.setButtonSetOnclick(this);
        smrvMerchantMini.setAdapter(mAdapter);

        //填充商品顶部轮播图数据
        loadTopInfo();
        //加载商品列表数据
        loadInfo("");
        //顶部轮播图
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                // Each page holder gets this fragment as its ButtonInterface, so taps inside a
                // page arrive at onPictureClick.
                return new NetWorkImageHolderView(itemView, MechanismBMHomeFragment.this.getActivity()
                        .getApplicationContext(), MechanismBMHomeFragment.this);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, networkImages)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的ViewPager的指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // onDestroyView runs before onDestroy and unbind sets convenientBanner to null, so by this
        // point the check normally skips the call.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
        super.onDestroyView();
        // After this the view fields are null; loadTopInfo's success callback tests
        // convenientBanner for null for that reason.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDeleteClick(View v, int position) {//加入购物车
        // Ignores positions outside the current list; the quantity added is always "1".
        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            addShoppingCar("" + miniSupermarketBeanList.get(position).getSysNo(), "1");
        }
    }

    @Override
    public void onDetailsClick(View v, int position) {//查看详情
        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            Bundle bundle = new Bundle();
            // The product number is turned into a string by prefixing "" and passed under the key
            // the detail screen reads.
            bundle.putString("product_SysNo", "" + miniSupermarketBeanList.get(position).getSysNo());
            bundle.putBoolean("product_show_add_car_btn", true);
            goToActivity(getActivity(), MechanismGoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(int position) {//轮播图点击事件
        // position indexes networkImages, whose image URL is then the key into topProduceNoMap.
        if (position > -1 && position < networkImages.size()) {
            String imageUrl = (String) networkImages.get(position);
            String productNoSlash = topProduceNoMap.get(imageUrl);
            // Uses the text after the last slash as the product number, e.g. "x/y/123" gives
            // "123"; a value ending in "/" gives an empty string and nothing is opened.
            if (productNoSlash.contains("/")) {
                String productNo = productNoSlash.substring(productNoSlash.lastIndexOf("/") + 1);
                if (!StringUtils.isEmpty(productNo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", "" + productNo);
                    bundle.putBoolean("product_show_add_car_btn", true);
                    goToActivity(getActivity(), MechanismGoodsDetailActivity.class, bundle);
                }
            }


        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Passes the raw current and previous offsets through unchanged.
        mIScrollListener.scrllHeight(x, y, oldx, oldy);
    }

    //填充商品顶部轮播图数据
    private void loadTopInfo() {
        Map<String, String> map = new HashMap<>();
        // Common parameters are built from the current timestamp; unlike loadInfo and
        // addShoppingCar, no sign parameter is added here.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // Math.random() * 100 + 1 yields a value in [1, 101), so every request URL carries a
        // different ran value.
        OkGo.<String>get(UrlUtils.URL_Aread + "机构商品列表页轮播图APP.html" + "?ran=" + ((Math.random()) * 100 + 1)).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(getActivity(), "加载中");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Returns early once the view has been unbound, so no view field is
                        // touched.
                        if (convenientBanner == null) {
                            return;
                        }
                        // The "|" characters are removed, and the newlines are removed only if "|"
                        // was found. If the body is empty, mBody stays an empty string when it is
                        // passed to Jsoup.
                        String bodyMsg = response.body().toString();
                        String mBody = "";
                        if (!TextUtils.isEmpty(bodyMsg)) {
                            if (bodyMsg.contains("|")) {
                                mBody = bodyMsg.replaceAll("\\|", "");
                                if (mBody.contains("\n")) {
                                    mBody = mBody.replaceAll("\\\n", "");
                                }
                            } else {
                                mBody = bodyMsg;
                            }
                        }
                        // parseBodyFragment wraps the cleaned text in a body, so
                        // getElementsByClass searches the whole fragment.
                        Document document = Jsoup.parseBodyFragment(mBody);
                        //获取顶部轮播图

                        Elements topInfos = document.getElementsByClass("swiper-slide");
                        // When the page has no slides, the previous images and map entries are
                        // left as they were.
                        if (topInfos != null && topInfos.size() > 0) {
                            networkImages.clear();
                            topProduceNoMap.clear();
                            for (int i = 0; i < topInfos.size(); i++) {
                                Element slideContent = topInfos.get(i);
                                // Each slide must hold at least one span containing an img,
                                // otherwise the get(0) calls throw IndexOutOfBoundsException.
                                Elements imgs = slideContent.select("span");
                                String imageSrc = imgs.get(0).select("img").get(0).attr("src");
                                // Elements.attr returns the name of the first matched span that
                                // has one, so only one link text is stored per slide.
                                String productNoSlash = imgs.attr("name");
                                networkImages.add(imageSrc);
                                topProduceNoMap.put(imageSrc, productNoSlash);
                            }
                            // networkImages is cleared before the slides of each load are
                            // appended.
                            convenientBanner.notifyDataSetChanged();
                        }

                        // Auto-paging starts only when at least one image is present.
                        if (networkImages != null && networkImages.size() > 0)
                            convenientBanner.startTurning();//开始自动翻页
                        //填充分类列表
                        String[] classifys = {"新品", "组合", "预定", "抢单", "全部"};
                        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
                        for (int i = 0; i < 5; i++) {
                            HashMap<String, String> mapAdapter = new HashMap<String, String>();
                            mapAdapter.put("title", classifys[i]);
                            dataList.add(mapAdapter);
                        }
                        if (dataList.size() > 0) {
                            MechanismBMMenuAdapter imageAdapter = new MechanismBMMenuAdapter(getActivity(), dataList);
                            gvMiniMenu.setAdapter(imageAdapter);
                            gvMiniMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Guards against positions outside the five titles.
                                    if (position < 0 || position >= dataList.size())
                                        return;
                                    String title = (String) dataList.get(position).get("title");
                                    if (!StringUtils.isEmpty(title)) {
                                        if (miniSupermarketBeanList != null && miniSupermarketBeanList.size() > 0) {
                                            miniSupermarketBeanList.clear();
                                        }
                                        // The cast requires the host activity to be
                                        // MechanismBMPurchaseActivity; any other host throws
                                        // ClassCastException.
                                        MechanismBMPurchaseActivity bmPurchaseActivity = (MechanismBMPurchaseActivity) getActivity();
                                        bmPurchaseActivity.getSearch().setText(title);
                                        // The tapped title is both shown in the search field and
                                        // sent as the keyword, so a later retry in loadInfo reuses
                                        // it.
                                        loadInfo(title);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {//请求失败
                        WaitDialog.dismiss();
                    }

                    @Override

                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 填充商品列表
     */
    public void loadInfo(String keyWords) {
        // Always requests page 1; keyWords is sent as the key parameter, and "" loads the
        // unfiltered list.
        Map<String, String> listParams = new HashMap<String, String>();
        listParams.putAll(io.dcloud.H591BDE87.utils.CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        listParams.put("Page", 1 + "");
        listParams.put("key", keyWords);
        // sign is computed over all parameters put so far, so any new parameter must be added
        // before this line to be covered by it.
        listParams.put("sign", SingUtils.getSing(listParams, getActivity()));
        OkGo.<String>get(UrlUtils.API_OrganProducts).params(listParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the dialog shown in onStart below.
                        WaitDialog.dismiss();
                        String jsonBody = response.body().toString();
                        Log.e("===", "onSuccess: " + jsonBody);
                        if (!StringUtils.isEmpty(jsonBody)) {
                            // The response is an envelope whose result code 1001 means success;
                            // any other code shows the server's message.
                            NetWorkApiBean retBeans = JSONObject.parseObject(jsonBody, new TypeReference<NetWorkApiBean>() {
                            });
                            NetWorkApiBean.ResultBean result = retBeans.getResult();
                            int retcode = result.getCode();
                            if (retcode == 1001) {
                                // content is itself a JSON string whose Result field holds the
                                // product array, so it is parsed twice.
                                String content = retBeans.getContent();

                                if (content != null) {
                                    // An empty content or "[]" counts as a failed load, and the
                                    // list is left unchanged.
                                    if (StringUtils.isEmpty(content) || content.equals("[]")) {
                                        MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                                        return;
                                    }
                                    JSONObject contentObject = JSONObject.parseObject(content);
                                    String resultStr = contentObject.getString("Result");

                                    if (!StringUtils.isEmpty(resultStr)) {
                                        List<MechanismBMProductBean> mapList = JSONObject.parseObject(resultStr,
                                                new TypeReference<List<MechanismBMProductBean>>() {
                                                });
                                        // The list is cleared before the new page is added, so
                                        // results replace rather than append; an empty result only
                                        // refreshes the adapter.
                                        miniSupermarketBeanList.clear();
                                        if (mapList != null) {
                                            if (mapList.size() > 0) {//商品列表有数据
                                                miniSupermarketBeanList.addAll(mapList);
                                                mAdapter.addData(miniSupermarketBeanList);
                                            } else {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                                        }
                                    } else {
                                        MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                                    }
                                } else {
                                    MessageDialog.show(getActivity(), "加载信息提示", "信息加载失败");
                                    return;
                                }
                            } else {
                                MessageDialog.show(getActivity(), "加载信息提示", result.getMsg());
                            }

                        } else {
                            // An empty body offers a retry that reloads with whatever text is
                            // currently in the host's search field.
                            MessageDialog.show(getActivity(), "加载产品信息", "信息加载失败", "重试",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            MechanismBMPurchaseActivity bmPurchaseActivity = (MechanismBMPurchaseActivity) getActivity();
                                            String bmPurchaseStr = bmPurchaseActivity.getSearch().getText() + "";
                                            if (bmPurchaseStr != null) {
                                                loadInfo(bmPurchaseStr);
                                            } else {
                                                loadInfo("");
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {//请求失败
                        WaitDialog.dismiss();
                        // Any request failure is reported as a timeout, whatever its cause.
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override

                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 加入购物车
     */
    public void addShoppingCar(String productNo, final String quantity) {

        String strMechanismNo = "";
        // The organ number comes from the logged-in institution held by the application; without a
        // login it is sent as an empty string.
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean loginReturnBean = (MechanismLoginReturnBean) application.getMechanismInfo();
        if (loginReturnBean != null) {
            String mechanismNo = loginReturnBean.getOrganSysNo();
            strMechanismNo = StringUtils.isEmpty(mechanismNo) ? "" : mechanismNo;
        }
        Map<String, String> listParams = new HashMap<String, String>();
        // Uses getParameterData2 rather than getParameterData, and the sign is computed last over
        // all parameters, with the application context.
        listParams.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        listParams.put("OrganSysNo", strMechanismNo);
        listParams.put("ProductSysNo", productNo);
        listParams.put("Number", quantity);
        listParams.put("sign", SingUtils.getSing(listParams, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_SetOrganShopCar).params(listParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String strInfos = response.body();
                WaitDialog.dismiss();
                // The envelope's content is read as a Boolean; code 1001 with true means the item
                // was added.
                NetWorkApi2Bean bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);

                NetWorkApi2Bean.ResultBean result = bean.getResult();
                if (result.getCode() == 1001) {
                    Boolean success = (Boolean) bean.getContent();
                    if (success) {
                        Toasty.success(getActivity(), "添加成功").show();
                        //标记购物车已更新
                        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
                        // Sets the application's merchant cart flag to 2 so other screens can see
                        // the cart has changed.
                        application.setMerchantShoppingCarIsUpdate(2);
                    } else {
                        Toasty.warning(getActivity(), "添加失败：").show();
                    }
                } else {
                    String msg = result.getMsg();
                    // A non-1001 code shows the server's message as a warning.
                    Toasty.warning(getActivity(), "" + msg).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(getActivity(), "网络连接超时，添加失败").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "添加中");
            }
        });

    }

    @Override
    public void onPictureClick(String productNumber) {

        // The argument is used as the image URL key into topProduceNoMap. The product number is
        // the text after "Product_SysNo=", e.g. "detail?Product_SysNo=88" gives "88".
        String productNoSlash = topProduceNoMap.get(productNumber);
        if (productNoSlash.contains("Product_SysNo=")) {
            String productNo = productNoSlash.split("Product_SysNo=")[1];
            Bundle bundle = new Bundle();
            bundle.putString("product_SysNo", productNo);
            bundle.putBoolean("product_show_add_car_btn", true);
            goToActivity(getActivity(), MechanismGoodsDetailActivity.class, bundle);
        }
    }
}
