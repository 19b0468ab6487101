/*
 * Shows a store's mini-supermarket home screen, built from three GET requests that start together
 * when the view is created. A notice request puts the first news title into the scrolling text. A
 * banner request returns HTML, which Jsoup turns into two image carousels and a one-row grid of
 * category entries. A product request fills the recycler adapter and the fragment's own list. Row,
 * banner and grid taps read back that shared state to open product details, search, or add one
 * unit to the cart. Scroll changes of the outer nested scroll view are passed to an optional
 * IScrollListener.
 */
package com.seldenix.space.zh.fragment.supermarket;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.MiniHomeFragmentAdapter;
import com.seldenix.space.zh.adapter.mini.MiniMunudapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.mini.MiniSupermarketBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.goods.detail.MerchantGoodsDetailActivity;
import com.seldenix.space.zh.ui.search.mini.SearchMiniActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.MyNestedScrollView;
import io.dcloud.H591BDE87.view.ObservableScrollView;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import io.dcloud.H591BDE87.view.ScrollTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qiu.niorgai.StatusBarCompat;

/**
 * Row buttons in MiniHomeFragmentAdapter call back here through ButtonInterface, and both
 * carousels report clicks here. ConvenientBanner's onItemClick is empty, so only taps on the youth
 * Banner open a product.
 */
public class HomeMiniFragment extends BaseFragment implements View.OnClickListener, ObservableScrollView.ScrollViewListener, MiniHomeFragmentAdapter.ButtonInterface, OnItemClickListener, OnBannerListener {
    /**
     * Built from getClass(), so a subclass logs under its own class name.
     */
    String TAG = getClass().getName();

    @BindView(R.id.smrv_merchant_mini)
    SwipeMenuRecyclerView smrvMerchantMini;
    Unbinder unbinder;

    private View mErrorView;
    private LinearLayout webParentView;
    private Button btn_reload;

    /**
     * Stays null until setListener is called; the nested-scroll callback in onCreateView checks
     * for that before forwarding.
     */
    IScrollListener mIScrollListener = null;
    private ProgressBar progressBar;
    MiniHomeFragmentAdapter mAdapter = null;
    /**
     * Image src strings in slide order. ConvenientBanner receives this same list object through
     * setPages, so clearing and refilling it and then calling notifyDataSetChanged updates the
     * pages in place.
     */
    ArrayList networkImages = new ArrayList();
    /**
     * Holds the keys of topProduceNoMap, and OnBannerClick indexes it by banner position. Its
     * order must therefore match the list passed to banner.setImages.
     */
    ArrayList networkImages2 = new ArrayList();

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gv_mini_menu)
    GridView gvMiniMenu;
    @BindView(R.id.stv_notice)
    ScrollTextView stvNotice;
    @BindView(R.id.sc_home)
    MyNestedScrollView scHome;

    /**
     * Maps each slide's image src to its link string. A src that appears twice keeps only the
     * later slide's link.
     */
    HashMap<String, String> topProduceNoMap = new HashMap<>();

    public void setListener(IScrollListener iScrollListener) {
        mIScrollListener = iScrollListener;
    }

    public static final String CONTENT = "content";


    /**
     * Backs every adapter click handler, which indexes it by adapter position. It is replaced only
     * when a product response has at least one item.
     */
    List<MiniSupermarketBean> miniSupermarketBeanList = new ArrayList<>();
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private Toolbar mToolbar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_home_mini, null);
        // Binding has to come before any @BindView field is used below; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initErrorPage();
        // The list sits inside scHome, and scHome's scroll changes are the ones forwarded to the
        // listener below.
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getActivity(), false);
        linearLayoutManager.setScrollEnable(false);
        smrvMerchantMini.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_10));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvMerchantMini.setLayoutManager(linearLayoutManager);
        mAdapter = new MiniHomeFragmentAdapter(getActivity());
        // Routes the adapter's onDeleteClick, onDetailsClick and onImgDetailsClick callbacks to
        // this fragment.
        mAdapter.setButtonSetOnclick(this);
        smrvMerchantMini.setAdapter(mAdapter);
        // Every scroll change is forwarded only while a listener is set; with none set, the change
        // is dropped.
        scHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mIScrollListener != null)
                    mIScrollListener.scrllHeight(scrollX, scrollY, oldScrollX, oldScrollY);
            }
        });

        // All three requests start before the carousels are configured below. Their callbacks can
        // arrive in any order, and each one writes to different views.
        getNoticeInfo();
        loadTopInfo();
        // The store number from getStoreNumber() is also the one onDeleteClick sends when adding
        // to the cart.
        loadInfo(getStoreNumber());

        // Pages start empty and fill once loadTopInfo's response refills networkImages.
        convenientBanner
                .setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public NetWorkImageHolderView createHolder(View itemView) {
                                return new NetWorkImageHolderView(itemView, getActivity().getApplicationContext());
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.item_localimage;
                            }
                        }, networkImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        // The titles list is the same object that loadTopInfo later refills with image URLs.
        banner.setBannerTitles(networkImages2);
        banner.isAutoPlay(true);
        // Autoplay advances every 1500 ms once banner.start() runs after a banner response.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields. A response that arrives later finds
        // convenientBanner null, and loadTopInfo's onSuccess checks for that.
        unbinder.unbind();
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The bounds check ignores positions that no longer fit the list, for example when a tap
        // arrives after the list has been replaced with fewer items.
        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            // Adds one unit of the tapped product to the cart of the current store; the product
            // number goes out as text, for example 42 becomes "42".
            addShoppingCarMini(getStoreNumber(), miniSupermarketBeanList.get(position).getProductSysNo() + "", "1");
        }
    }

    @Override
    public void onDetailsClick(View view, int position) {
        // The details tap and the image tap do the same thing: each opens
        // MerchantGoodsDetailActivity with the product number as the string extra product_SysNo.
        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("product_SysNo", miniSupermarketBeanList.get(position).getProductSysNo() + "");
            goToActivity(getActivity(), MerchantGoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public void onImgDetailsClick(View view, int position) {
        if (miniSupermarketBeanList != null && position > -1 && position < miniSupermarketBeanList.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("product_SysNo", miniSupermarketBeanList.get(position).getProductSysNo() + "");
            goToActivity(getActivity(), MerchantGoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position picks an image URL from networkImages2, and the map turns it into that
        // slide's link.
        if (position > -1 && position < networkImages2.size()) {
            String url = topProduceNoMap.get(networkImages2.get(position));

            // An "=" in the link takes precedence. For example, "Detail?sysNo=123" yields "123",
            // the text after the last "=".
            if (url.contains("=")) {
                String sysNo = url.substring(url.lastIndexOf("=") + 1);
                if (!StringUtils.isEmpty(sysNo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", sysNo);
                    goToActivity(getActivity(), MerchantGoodsDetailActivity.class, bundle);
                }
            } else if (url.contains("/")) {
                String sysNo = url.substring(url.lastIndexOf("/") + 1);

                if (!StringUtils.isEmpty(sysNo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", sysNo);
                    goToActivity(getActivity(), MerchantGoodsDetailActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * Banner hands each entry of its image list here as an Object. The list is built from
     * networkImages2, which holds src strings, so the String cast matches what it receives.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
            imageView.setImageURI(Uri.parse((String) path));
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each page gets a plain ImageView with no scale type set.
            ImageView imageView = new ImageView(context);
            return imageView;
        }
    }


    @Override
    public void onClick(View v) {

    }

    private void showErrorPage() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.jd_title_color), 50);
        LinearLayout.LayoutParams errorLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webParentView.addView(mErrorView, 0, errorLayoutParams);
    }

    /**
     * The null check inflates the error layout only once, however often this is called; the reload
     * button's clicks go to this fragment's onClick.
     */
    private void initErrorPage() {
        if (mErrorView == null) {
            mErrorView = View.inflate(getActivity(), R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        mIScrollListener.scrllHeight(scrollX, scrollY, oldScrollX, oldScrollY);
    }


    /**
     * 加载商户首页轮播图和分类菜单
     */
    private void loadTopInfo() {
        // This request carries only the common parameters built from the current time, with no
        // sign entry.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        OkGo.<String>get(UrlUtils.MERCHANT_BARNER)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before the checks, so it closes even when the
                        // view is gone or the fragment has detached and the rest is skipped.
                        WaitDialog.dismiss();
                        if (convenientBanner == null || getActivity() == null) {
                            return;
                        }
                        Log.e(TAG, "onSuccess: 商户首页轮播图 ==== " + response.body().toString());
                        // Pipes are always stripped. Newlines are stripped only when a pipe was
                        // present: "a|b\nc" becomes "abc", while "a\nb" is left as it is.
                        String body = response.body().toString();

                        // An empty body is passed to the parser as an empty string.
                        if (TextUtils.isEmpty(body)) {
                            body = "";
                        } else {
                            if (body.contains("|")) {

                                body = body.replaceAll("\\|", "");

                                if (body.contains("\n")) {
                                    body = body.replaceAll("\\\n", "");
                                }
                            }
                        }

                        // parseBodyFragment wraps the snippet in a document body, so the class
                        // lookups below work on partial HTML.
                        Document document = Jsoup.parseBodyFragment(body);

                        // All three shared collections are emptied first, so a repeated response
                        // replaces the old slides instead of adding to them.
                        networkImages.clear();
                        networkImages2.clear();
                        topProduceNoMap.clear();
                        // Each element with class mui-slider-item is one slide. Its first anchor's
                        // first img gives the src that the carousels show.
                        Elements elements = document.getElementsByClass("mui-slider-item");

                        if (elements != null && elements.size() > 0) {

                            for (int i = 0; i < elements.size(); i++) {
                                Element element = elements.get(i);
                                Elements pics = element.select("a");
                                String img = pics.get(0).select("img").get(0).attr("src");
                                String produceNo = "";
                                // UrlUtils.isTest chooses where the link comes from. When true, it
                                // is the anchors' data-views attribute, and Elements.attr returns
                                // the value from the first anchor that has it. Otherwise it is the
                                // name attribute of the first img.
                                if (UrlUtils.isTest) {
                                    produceNo = pics.attr("data-views");
                                } else {
                                    produceNo = pics.get(0).select("img").get(0).attr("name");
                                }
                                networkImages.add(img);
                                topProduceNoMap.put(img, produceNo);
                            }

                            // Refreshes ConvenientBanner from the list it already holds; setPages
                            // is not called again.
                            convenientBanner.notifyDataSetChanged();


                            // Built from keySet, so the order follows HashMap iteration rather
                            // than slide order, and repeated srcs merge. For srcs a, b, a,
                            // ConvenientBanner shows three pages and Banner shows two.
                            for (String key : topProduceNoMap.keySet()) {
                                networkImages2.add(key);
                            }
                            // keySet already has no duplicates, so removeDuplicateWithOrder
                            // returns the same elements in the same order. Banner positions
                            // therefore still match networkImages2 indices in OnBannerClick.
                            banner.setImages(removeDuplicateWithOrder(networkImages2));
                            banner.start();
                        }

                        // Turning starts only when at least one slide image was found.
                        if (networkImages != null && networkImages.size() > 0) {
                            convenientBanner.startTurning();
                        }


                        // The menu comes from the first element with class nMerListImg. If it is
                        // missing, an empty Elements stands in and no menu is built.
                        Element nMerList = document.getElementsByClass("nMerListImg").first();
                        Elements nMerSpans = nMerList != null ? nMerList.select("span") : new Elements();
                        ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
                        for (int i = 0; i < nMerSpans.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            Elements nImgs = nMerSpans.get(i).select("img");
                            String nUrl = nImgs.isEmpty() ? "" : nImgs.get(0).attr("src");
                            String title = nMerSpans.get(i).text();

                            // A span becomes a grid entry only when it has both an img src and
                            // non-empty text.
                            if (!StringUtils.isEmpty(nUrl) && !StringUtils.isEmpty(title)) {
                                map.put("url", nUrl);
                                map.put("title", title);
                                dataList.add(map);
                            }
                        }

                        if (dataList.size() > 0) {
                            MiniMunudapter munudapter = new MiniMunudapter(getActivity(), dataList);
                            gvMiniMenu.setAdapter(munudapter);
                            // The column count equals the number of entries, so all entries sit on
                            // one row.
                            gvMiniMenu.setNumColumns(dataList.size());

                            gvMiniMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The listener reads dataList as captured at this response; a
                                    // tap opens SearchMiniActivity with search_type 5 and the
                                    // entry's title as search_key.
                                    if (position > -1 && position < dataList.size()) {
                                        String title = dataList.get(position).get("title");
                                        if (!StringUtils.isEmpty(title)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("search_type", 5);
                                            bundle.putString("search_key", title);
                                            goToActivity(getActivity(), SearchMiniActivity.class, bundle);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the dialog closes, and the views keep whatever the last
                        // response put there.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens as the request starts, and onSuccess or onError
                        // closes it.
                        WaitDialog.show(getActivity(),"加载中");
                    }
                });
    }


    /**
     * Keeps the first occurrence of each element, compared with equals, and keeps the original
     * order. For example, [a, b, a, c] becomes [a, b, c]. The result is a new list and the input
     * is not changed; an empty input gives an empty list. Each contains check scans the output, so
     * the cost grows with the square of the size.
     */
    public static List removeDuplicateWithOrder(List list) {
        List newList = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();

            if (!newList.contains(element)) {
                newList.add(element);
            }
        }
        return newList;
    }


    /**
     * 获取门店默认商品列表
     */
    private void loadInfo(String storeSysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(io.dcloud.H591BDE87.utils.CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", storeSysNo);
        // The sign is computed from the map as filled so far, so it has to be added after every
        // other parameter.
        map.put("sign", SingUtils.getSing(map, getActivity()));

        OkGo.<String>get(UrlUtils.API_GetStoreDefaultProductList).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body().toString();

                if (!StringUtils.isEmpty(body)) {
                    NetWorkApiBean netWorkApiBean = JSONObject.parseObject(body, new TypeReference<NetWorkApiBean>() {
                    });
                    // Code 1001 is handled as success; any other code shows the server's message
                    // in a dialog.
                    if (netWorkApiBean.getResult().getCode() == 1001) {
                        String content = netWorkApiBean.getContent();
                        Log.e(TAG, "onSuccess:  content = " + content);
                        // A content of "[]" means no products, and the early return leaves the
                        // list and adapter unchanged.
                        if ("[]".equals(content)) {
                            return;
                        }

                        if (!StringUtils.isEmpty(content) && !content.equals("[]")) {
                            // The content is a JSON object whose ProductList field holds the
                            // product array as a string.
                            JSONObject job = JSONObject.parseObject(content);
                            String proList = job.getString("ProductList");
                            if (!StringUtils.isEmpty(proList)) {
                                List<MiniSupermarketBean> miniSupermarketBeanList1 = JSONObject.parseObject(proList, new TypeReference<List<MiniSupermarketBean>>() {
                                });
                                if (miniSupermarketBeanList1 != null && miniSupermarketBeanList1.size() > 0) {
                                    // Fetched products replace the fragment's list, which
                                    // the click handlers index by adapter position.
                                    miniSupermarketBeanList.clear();
                                    miniSupermarketBeanList.addAll(miniSupermarketBeanList1);
                                    mAdapter.addData(miniSupermarketBeanList1);
                                }
                            }
                        }
                    } else {
                        MessageDialog.show(getActivity(), "加载信息提示", netWorkApiBean.getResult().getMsg());
                    }
                } else {
                    // An empty body offers a retry. The retry takes the store number from the
                    // logged-in merchant kept by the application, not from getStoreNumber(), and
                    // does nothing when no merchant is stored.
                    MessageDialog.show(getActivity(), "加载产品信息", "信息加载失败", "重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplication();
                            if (applicationContext != null) {
                                LoginReturnMerchantBean loginReturnMerchantBean = applicationContext.getLoginReturnMerchantBean();
                                if (loginReturnMerchantBean != null) {
                                    String storeSysNo = loginReturnMerchantBean.getStoreSysno() + "";
                                    if (!StringUtils.isEmpty(storeSysNo)) {
                                        loadInfo(storeSysNo);
                                    } else {
                                        Toasty.warning(getActivity(), "商户编号为空");
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(),"加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // The toast is shown only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    Toasty.warning(getActivity(), "信息加载失败").show();
                }
            }
        });
    }


    /**
     * Fetches one notice and shows its title in stvNotice. Only a response with code 1001 and a
     * non-empty NewsList whose first entry has a title changes the text; any other outcome,
     * including a network error, leaves the current text. No wait dialog is shown for this
     * request.
     */
    private void getNoticeInfo() {
        Map<String, String> map = new HashMap<>();
        //获取报文头
        map.putAll(io.dcloud.H591BDE87.utils.CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));

        // Request filter values go out as strings; the sign that follows covers them.
        map.put("NewsType", "5");
        map.put("SysNo", "0");
        map.put("Top", "1");
        //sign 生成
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_WAITERNOTIC)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (bean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(bean.getContent());
                            String newsList = jsonObject.getString("NewsList");
                            if (!StringUtils.isEmpty(newsList)) {
                                ArrayList<MiniNoticeBean> noticeBeans = JSON.parseObject(newsList, new TypeReference<ArrayList<MiniNoticeBean>>() {
                                });
                                if (noticeBeans != null && noticeBeans.size() > 0) {
                                    MiniNoticeBean miniNoticeBean = noticeBeans.get(0);
                                    if (miniNoticeBean != null) {
                                        String newsTitle = miniNoticeBean.getNews_Title();
                                        if (!StringUtils.isEmpty(newsTitle)) {
                                            stvNotice.setText(newsTitle);
                                        }
                                    }
                                }
                            }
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

                    @Override
                    public void onError(Response<String> response) {

                    }
                });

    }

    /**
     * Adds a product to the merchant cart and reports the outcome with a toast. Unlike the other
     * requests, the common parameters come from getParameterData2. The sign is again added after
     * StoreSysNo, ProductSysNo and Number.
     */
    public void addShoppingCarMini(String storeSysNo, String producSysNo, String number) {
        Map<String, String> map = new HashMap<>();
        map.putAll(io.dcloud.H591BDE87.utils.CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", storeSysNo);
        map.put("ProductSysNo", producSysNo);
        map.put("Number", number);
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        WaitDialog.dismiss();
                        NetWorkApi2Bean netWorkApi2Bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                        NetWorkApi2Bean.ResultBean resultBean = netWorkApi2Bean.getResult();
                        // Success needs both code 1001 and a true content flag. A false flag shows
                        // a generic warning, and any other code shows the server's message.
                        if (resultBean.getCode() == 1001) {
                            boolean content = netWorkApi2Bean.getContent();
                            if (content) {
                                Toasty.success(getActivity(), "添加成功").show();

                                //改变商户购物车是否有新增内容的状态码
                                SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
                                // The application-wide flag is set to 2 only after a confirmed
                                // add.
                                applicationContext.setMerchantShoppingCarIsUpdate(2);
                            } else {
                                Toasty.warning(getActivity(), "添加失败：").show();
                            }
                        } else {
                            Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts, and onSuccess and onError
                        // both close it.
                        WaitDialog.show(getActivity(),"添加中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(getActivity(), "网络连接超时，添加失败").show();
                    }
                });
    }
}
