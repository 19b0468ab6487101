/*
 * Builds the outlet home screen: a scroll view holding an image banner, a one-line scrolling
 * notice and a product list, each filled by its own GET request started from onCreateView. The
 * banner and product responses are HTML fragments that are stripped of pipe characters and parsed
 * with Jsoup, while the notice response is JSON parsed with fastjson. Parsed products are kept in
 * dotHomeInfoBeanlist and handed to the adapter. Banner image URLs are kept in networkImages, with
 * topProduceNoMap keyed by each URL, and the click callbacks index into these collections by
 * position. Adapter buttons either add one unit to the shopping cart or open the purchase-order
 * screen, banner taps open goods detail, and scroll offsets go to the listener given through
 * setListener.
 */
package com.seldenix.space.zh.fragment.dot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.dot.DotHomeFragmentAdapter;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import com.seldenix.space.zh.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.dot.DotHomeInfoBean;
import com.seldenix.space.zh.fragment.NetWorkImageHolderView;
import com.seldenix.space.zh.fragment.supermarket.MiniNoticeBean;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.ObservableScrollView;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import io.dcloud.H591BDE87.view.ScrollTextView;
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
import org.jsoup.select.Elements;

/**
 * 网点首页
 */

public class DotHomePageFragment extends Base2Fragment implements View.OnClickListener, ObservableScrollView.ScrollViewListener
        , DotHomeFragmentAdapter.ButtonInterface, OnItemClickListener {

    /**
     * Taken from the runtime class, so log lines carry the fully qualified class name.
     */
    String TAG = getClass().getName();

    public static final String CONTENT = "content";
    @BindView(R.id.dot_home)
    ObservableScrollView dotHome;
    Unbinder unbinder;
    @BindView(R.id.smrv_merchant_dot)
    SwipeMenuRecyclerView smrvMerchantDot;

    /**
     * Receives every scroll offset of dotHome, and onScrollChanged calls it directly, so
     * setListener has to run before the scroll view can report a scroll.
     */
    IScrollListener mIScrollListener = null;
    @BindView(R.id.dot_convenientBanner)
    ConvenientBanner dotConvenientBanner;

    /**
     * Created in onCreateView; loadInfo passes it the product list once the HTML has been parsed.
     */
    DotHomeFragmentAdapter mAdapter = null;
    @BindView(R.id.stv_dot_notice)
    ScrollTextView stvDotNotice;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Inflated only once by initErrorPage, which also routes the reload button's clicks to this
     * fragment's onClick.
     */
    private View mErrorView;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private Button btn_reload;

    public void setListener(IScrollListener iScrollListener) {
        mIScrollListener = iScrollListener;
    }

    /**
     * Banner image URLs, with no duplicates. This same list object is passed to setPages, so
     * loadTopInfo adds to it and then calls notifyDataSetChanged instead of handing the banner a
     * new list.
     */
    ArrayList networkImages = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_dot, null);

        // Must run before any @BindView field is touched; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initErrorPage();

        //监听网点首页滑动
        dotHome.setScrollViewListener(this);

        // Scrolling is switched off on this manager, and the list is placed inside the
        // ObservableScrollView, which reports the page's scroll offsets.
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getActivity(), false);
        linearLayoutManager.setScrollEnable(false);
        smrvMerchantDot.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_10));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvMerchantDot.setLayoutManager(linearLayoutManager);

        mAdapter = new DotHomeFragmentAdapter(getActivity());
        // Adapter button taps come back to onDeleteClick and onDetailsClick, with positions into
        // dotHomeInfoBeanlist.
        mAdapter.setButtonSetOnclick(this);
        smrvMerchantDot.setAdapter(mAdapter);

        /**
         *轮播公告
         */
        getNoticeInfo();

        /**
         * 顶部轮播
         *
         */

        loadTopInfo();

        // The three requests only complete through callbacks, so setPages below is configured
        // while networkImages is still empty, and loadTopInfo refreshes the banner when its
        // response arrives.
        loadInfo();

        // Each banner page is a NetWorkImageHolderView built from item_localimage and bound to one
        // URL from networkImages; page taps go to onItemClick.
        dotConvenientBanner.setPages(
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
        //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Auto-turning is started by loadTopInfo, so it is stopped here before the banner's view
        // is released.
        if (dotConvenientBanner != null) {
            dotConvenientBanner.stopTurning();
            dotConvenientBanner.destroyDrawingCache();
        }
        super.onDestroyView();
        // Runs after super.onDestroyView, and nulls every bound view, which is what loadTopInfo's
        // null check on dotConvenientBanner relies on.
        unbinder.unbind();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onScrollChanged(ObservableScrollView dotHome, int l, int t, int oldl, int oldt) {
        // Passes the horizontal and vertical offsets, new then old, straight through to the
        // registered listener.
        mIScrollListener.scrllHeight(l, t, oldl, oldt);
    }


    /**
     * Whatever the name says, this adds one unit of the tapped product to the outlet's cart. A
     * position outside the list, such as 3 when only 3 items exist, is ignored.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        if (dotHomeInfoBeanlist == null || !(position > -1 && position < dotHomeInfoBeanlist.size())) {
            return;
        }

        addShoppingCar(getDotNumber(),
                "" + dotHomeInfoBeanlist.get(position).getSysNo(), "1");
    }

    @Override
    public void onDetailsClick(View view, int position) {
        if (dotHomeInfoBeanlist == null || !(position > -1 && position < dotHomeInfoBeanlist.size())) {
            return;
        }

        Bundle bundle = new Bundle();
        // Packs the product's sysno and limit into one comma-separated value, so sysno 57 with
        // limit 10 is sent as "57,10".
        bundle.putString("dotsyno", dotHomeInfoBeanlist.get(position).getSysNo() + "," + dotHomeInfoBeanlist.get(position).getCount());

        goToActivity(getActivity(), DotPurchaseOrderPayActivity.class, bundle);
    }

    @Override
    public void onItemClick(int position) {

        // The position is checked against networkImages because banner pages are built from that
        // list.
        if (position > -1 && position < networkImages.size()) {

            // Looks up the span name attribute that was stored for the tapped image URL in
            // loadTopInfo.
            String productNo = topProduceNoMap.get(networkImages.get(position));

            // Only the text after the last slash is used as the product number: for example
            // "goods/detail/1234" gives "1234". A value with no slash, or one that ends in a
            // slash, opens nothing.
            if (productNo.contains("/")) {
                productNo = productNo.substring(productNo.lastIndexOf("/") + 1);

                if (!StringUtils.isEmpty(productNo)) {
                    Log.e(TAG, "onItemClick: 商品编号 = " + productNo);
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", productNo);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Builds the error view and its reload button only when mErrorView is still null, so repeated
     * calls reuse the first view.
     */
    private void initErrorPage() {
        if (mErrorView == null) {
            mErrorView = View.inflate(getActivity(), R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }

    /**
     * Loads the product list as an HTML fragment in which each li element is one product, carrying
     * sysno and limit attributes.
     */
    private void loadInfo() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.dot_shouye
                + "/app%E7%BD%91%E7%82%B9%E9%A6%96%E9%A1%B5%E4%BA%A7%E5%93%81%E5%88%97%E8%A1%A8.html").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog that onStart showed.
                WaitDialog.dismiss();
                String result = response.body().toString();
                if (!TextUtils.isEmpty(result)) {
                    // Pipes are removed, and newlines are removed only when a pipe was present, so
                    // "a|b\nc" becomes "abc" while "a\nb" keeps its newline.
                    if (result.contains("|")) {
                        result = result.replaceAll("\\|", ""); // 去掉 | 竖线
                        if (result.contains("\n")) {
                            result = result.replaceAll("\\\n", "");
                        }
                    }
                } else {
                    // An empty body parses to a fragment with no li elements, so the existing list
                    // and adapter are left unchanged.
                    result = "";
                }

                Document doc = Jsoup.parseBodyFragment(result);
                Elements elements = doc.getElementsByTag("li");
                if (elements != null && elements.size() > 0) {
                    // The list is cleared only when at least one li is found, so a response
                    // without products keeps the earlier entries.
                    dotHomeInfoBeanlist.clear();
                    for (int i = 0; i < elements.size(); i++) {
                        String proName = elements.get(i).select("h2").text();//商品名字
                        String proImgSrc = elements.get(i).select("img").attr("src");//商品图片
                        // Both attributes must be integers; Jsoup returns "" for a missing
                        // attribute, and Integer.parseInt throws NumberFormatException on it,
                        // ending this callback partway through.
                        int sysno = Integer.parseInt(elements.get(i).attr("sysno"));
                        int limit = Integer.parseInt(elements.get(i).attr("limit"));

                        DotHomeInfoBean dotHomeInfoBean = new DotHomeInfoBean();
                        dotHomeInfoBean.setTitle(proName);
                        dotHomeInfoBean.setImg(proImgSrc);
                        // The label of each span inside the nDotPurTxts block is mapped by
                        // position: index 0 to norms and on through index 7 to inventory. Spans
                        // past index 7 are ignored, and fields for missing spans stay unset.
                        Elements mDivs = elements.get(i).getElementsByClass("nDotPurTxts");
                        Elements spans = mDivs.select("span");
                        for (int j = 0; j < spans.size(); j++) {
                            String labelStr = spans.get(j).select("label").text();
                            if (j == 0) { // 规格
                                dotHomeInfoBean.setNorms(labelStr);
                            } else if (j == 1) { // 生产日期
                                dotHomeInfoBean.setProduceDate(labelStr);
                            } else if (j == 2) { // 保质期
                                dotHomeInfoBean.setQualityDate(labelStr);
                            } else if (j == 3) { // 生产价格
                                dotHomeInfoBean.setProducePrice(labelStr);
                            } else if (j == 4) { // 销售价格
                                dotHomeInfoBean.setSalePrice(labelStr);
                            } else if (j == 5) { // 佣金比例
                                dotHomeInfoBean.setRate(labelStr);
                            } else if (j == 6) { // 快递费
                                dotHomeInfoBean.setExpress(labelStr);
                            } else if (j == 7) { // 剩余库存
                                dotHomeInfoBean.setInventory(labelStr);
                            }
                        }
                        dotHomeInfoBean.setSysNo(sysno);
                        // The limit attribute is stored as the count, which onDetailsClick later
                        // sends as the second half of its "sysno,count" value.
                        dotHomeInfoBean.setCount(limit);

                        dotHomeInfoBean.setImg(proImgSrc);
                        dotHomeInfoBean.setTitle(proName);

                        //加到集合里
                        dotHomeInfoBeanlist.add(dotHomeInfoBean);
                    }
                    // Hands the adapter the same list object that the click callbacks index, so
                    // positions in both refer to the same products.
                    mAdapter.addData(dotHomeInfoBeanlist);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Both loadInfo and loadTopInfo show this dialog on start and dismiss it on
                // success or error.
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Maps each banner image URL to the name attribute of its span; onItemClick reads a product
     * number from the text after the last slash.
     */
    HashMap<String, String> topProduceNoMap = new HashMap<>();

    /**
     * 轮播头部图片
     */
    private void loadTopInfo() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.dot_shouye
                + "/app%E7%BD%91%E7%82%B9%E9%A6%96%E9%A1%B5%E5%B9%BF%E5%91%8A%E4%BD%8D.html").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                String result = response.body().toString();
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains("|")) {
                        result = result.replaceAll("\\|", ""); // 去掉 | 竖线
                        if (result.contains("\n")) {
                            result = result.replaceAll("\\\n", "");
                        }
                    }
                } else {
                    result = "";
                }

                // The response can arrive after onDestroyView has unbound the views; returning
                // here keeps the banner from being touched while it is null.
                if (dotConvenientBanner == null) {
                    return;
                }

                Document doc = Jsoup.parseBodyFragment(result);
                Elements elements = doc.getElementsByClass("mui-slider-item");
                if (elements != null && elements.size() > 0) {
                    for (int i = 0; i < elements.size(); i++) {
                        String imgSrc = "";
                        String proNumStr = "";
                        Elements spans = elements.get(i).select("span");
                        // Takes the src of the first img inside the first span of the item; an
                        // item with no span or no img throws here.
                        imgSrc = spans.get(0).select("img").get(0).attr("src");
                        // Called on the whole span collection, so this is the name of the first
                        // span that has one, or "" if none does.
                        proNumStr = spans.attr("name");
                        // Skips URLs that are already present, so reloading does not duplicate
                        // pages, and the first name stored for a URL is kept.
                        if (!networkImages.contains(imgSrc)) {
                            networkImages.add(imgSrc);
                            topProduceNoMap.put(imgSrc, proNumStr);
                        }
                    }
                    dotConvenientBanner.notifyDataSetChanged();
                }
                // Auto-turning starts only when there is at least one page to show.
                if (networkImages != null && networkImages.size() > 0) {
                    dotConvenientBanner.startTurning();
                }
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

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Products parsed by loadInfo; the adapter callbacks index into it by position.
     */
    List<DotHomeInfoBean> dotHomeInfoBeanlist = new ArrayList<>();

    /**
     * Requests the newest notice of type 8 and shows only its title in the scrolling text view.
     */
    private void getNoticeInfo() {
        Map<String, String> params = new HashMap<>();

        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("NewsType", "8");
        params.put("SysNo", "0");
        params.put("Top", "1");
        // The signature is computed over the map after every other parameter has been added, so
        // any new parameter must be put before this line.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_WAITERNOTIC).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // A code of 1001 means success; Content is then a JSON string whose NewsList holds
                // the notices, and only the first one is shown.
                int code = netWorkApiBean.getResult().getCode();

                //判断是否存在
                if (code == 1001) {
                    JSONObject finalList = JSONObject.parseObject(netWorkApiBean.getContent());
                    String str = finalList.getString("NewsList");

                    if (!StringUtils.isEmpty(str)) {
                        ArrayList<MiniNoticeBean> noticeBeanList = JSON.parseObject(str,
                                new TypeReference<ArrayList<MiniNoticeBean>>() {
                                });

                        if (noticeBeanList != null && noticeBeanList.size() > 0) {
                            MiniNoticeBean noticeBean = noticeBeanList.get(0);

                            if (noticeBean != null) {
                                str = noticeBean.getNews_Title();

                                if (!StringUtils.isEmpty(str)) {
                                    // A null notice, an empty list or an empty title leaves the
                                    // previous text in place.
                                    stvDotNotice.setText(str);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Adds number units of productSysno to the cart of outlet dotSysno, under the key
     * "Buy_Store_". The request uses getParameterData2 where the other requests use
     * getParameterData, and it is signed over all the parameters put before the sign entry.
     */
    public void addShoppingCar(String dotSysno, String productSysno, String number) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("key", "Buy_Store_");
        params.put("SysNo", dotSysno);
        params.put("ProductSysNo", productSysno);
        params.put("Number", number);
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_CommonSetShopCar).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.e(TAG, "onSuccess: 添加到购物车 === " + result);

                WaitDialog.dismiss();

                NetWorkApi2Bean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                NetWorkApi2Bean.ResultBean resultBean = netWorkApiBean.getResult();
                int code = resultBean.getCode();
                if (code == 1001) {
                    // For this endpoint Content is a boolean that reports whether the item was
                    // added, even when the call itself returns 1001.
                    if (netWorkApiBean.getContent()) { // 判断是否添加成功
                        Toasty.success(getActivity(), "加入成功").show();
                    } else
                        Toasty.warning(getActivity(), "加入失败：").show();
                } else {
                    // Any code other than 1001 shows the server's message text as a warning.
                    Toasty.warning(getActivity(), "" + resultBean.getMsg()).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加入中");
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }
        });
    }

}
