/*
 * Builds the dot home screen from two HTML pages. One request fills an auto-turning image banner,
 * and another fills a product list whose rows are parsed out of li elements with Jsoup.
 * onCreateView binds the views, sets up the list and its adapter, starts both loads and hands the
 * banner the networkImages list, which the banner response fills afterwards. The parsed data lives
 * in dotHomeInfoBeanlist, networkImages and topProduceNoMap, and the click callbacks index those
 * same collections. A banner tap opens goods detail, while a row button either opens the purchase
 * screen or sends a signed add-to-cart request.
 */
package io.dcloud.H591BDE87.fragment.dot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.dot.DotHomeFragmentAdapter;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApi2Bean;
import io.dcloud.H591BDE87.bean.dot.DotHomeInfoBean;
import io.dcloud.H591BDE87.fragment.NetWorkImageHolderView;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.main.dot.DotPurchaseOrderPayActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ObservableScrollView;
import io.dcloud.H591BDE87.view.RecycleViewDivider;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import io.dcloud.H591BDE87.view.ScrollTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The fragment is itself the click listener, the scroll listener of the outer view, the adapter's
 * button callback and the banner's item click listener, so all of these events arrive in the
 * methods below.
 */
public class DotHomePageFragment extends Base2Fragment implements  View.OnClickListener, ObservableScrollView.ScrollViewListener ,DotHomeFragmentAdapter.ButtonInterface, OnItemClickListener {

    String TAG = getClass().getName();
    private Button btn_reload;
    public static final String CONTENT = "content";
    @BindView(R.id.dot_home)
    ObservableScrollView dotHome;
    Unbinder unbinder;
    @BindView(R.id.smrv_merchant_dot)
    SwipeMenuRecyclerView smrvMerchantDot;
    @BindView(R.id.dot_convenientBanner)
    ConvenientBanner dotConvenientBanner;
    @BindView(R.id.stv_dot_notice)
    ScrollTextView stvDotNotice;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    private View mErrorView;
    /**
     * It must be set before the scroll view reports a scroll, because onScrollChanged calls it
     * directly.
     */
    IScrollListener mIScrollListener=null;
    public void setListener(IScrollListener l){
        this.mIScrollListener=l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    DotHomeFragmentAdapter mAdapter =null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_dot, null);
        // Binding must happen before any @BindView field is read; the returned Unbinder is kept so
        // onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this,view);
        initErrorPage();
        dotHome.setScrollViewListener(this);
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getActivity(), false);
        linearLayoutManager.setScrollEnable(false);
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_10);//设置分割线的 样式，默认为系统样式；
        smrvMerchantDot.addItemDecoration(dividerItemDecoration);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smrvMerchantDot.setLayoutManager(linearLayoutManager);
        mAdapter = new DotHomeFragmentAdapter(getActivity());
        // The adapter's row buttons call back into onDeleteClick and onDetailsClick with the row
        // index, which is used against dotHomeInfoBeanlist.
        mAdapter.setButtonSetOnclick(this);
        smrvMerchantDot.setAdapter( mAdapter);
        // Both requests start here and their callbacks fill the shared fields; the banner below is
        // set up with the list that loadTopInfo fills.
        loadTopInfo();
        loadInfo();
        // The banner keeps networkImages itself rather than a snapshot, which is why loadTopInfo
        // only has to add URLs and call notifyDataSetChanged.
        dotConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView,getActivity().getApplicationContext());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, networkImages)
                .setPageIndicator(new int[]{R.drawable.shap_adv_bg_green, R.drawable.shap_adv_bg_green_focus})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
        return view;
    }

    /**
     * This fragment builds its view in onCreateView, so this hook returns nothing.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife view fields. The banner callback checks for a null banner before
        // using it, so a response arriving after this point does not touch the unbound view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLazyLoad() {

    }
    @Override
    public void onDeleteClick(View v, int i) {
        // An index outside the parsed rows, or a click before any rows exist, is ignored.
        // Otherwise the row's product is added with quantity "1".
        if(dotHomeInfoBeanlist!=null && i>-1 && i<dotHomeInfoBeanlist.size()) {
            addShoppingCar(getDotNumber(), dotHomeInfoBeanlist.get(i).getSysNo() + "", "1");
        }
    }

    @Override
    public void onDetailsClick(View v, int i) {
        if(dotHomeInfoBeanlist!=null && i>-1 && i<dotHomeInfoBeanlist.size()) {
            Bundle bundle = new Bundle();
            // The value joins the product number and the per-row limit, e.g. sysNo 12 and limit 5
            // give "12,5".
            bundle.putString("dotsyno", dotHomeInfoBeanlist.get(i).getSysNo() + "," + dotHomeInfoBeanlist.get(i).getCount() );
            goToActivity(getActivity(), DotPurchaseOrderPayActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(int position) {
            // The position must fall inside networkImages, because the banner page's URL is the
            // key into topProduceNoMap.
            if(position>-1 && position<networkImages.size()){
                String produceNo = topProduceNoMap.get(networkImages.get(position));
                // Only the text after the last "/" is used as the product number, e.g.
                // "p/detail/123" gives "123". Without a "/", or with a trailing one, nothing
                // opens.
                if(produceNo.contains("/")){
                    String substring = produceNo.substring(produceNo.lastIndexOf("/") + 1);
                    if(!StringUtils.isEmpty(substring)){
                        Bundle bundle = new Bundle();
                        bundle.putString("product_SysNo", substring);
                        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                    }
                }
            }
    }
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // All four coordinates are passed through unchanged.
        mIScrollListener.scrllHeight(x,y,oldx,oldy);
    }
    private void initErrorPage() {
        // The error view and its reload button are inflated once; later calls reuse them, and the
        // button's clicks go to this fragment's onClick.
        if (mErrorView == null) {
            mErrorView = View.inflate(getActivity(), R.layout.layout_load_error, null);
            btn_reload = (Button) mErrorView.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(this);
        }
    }
    private void loadInfo() {
        // The request carries only the common parameters built from the current timestamp. Unlike
        // addShoppingCar, it carries no sign.
        Map<String, String> prMap = new HashMap<String, String>();
        prMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.dot_shouye + "/app%E7%BD%91%E7%82%B9%E9%A6%96%E9%A1%B5%E4%BA%A7%E5%93%81%E5%88%97%E8%A1%A8.html")
                .params(prMap);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String result = response.body().toString();
                if (!TextUtils.isEmpty(result)) {
                    // Pipes are removed, and newlines only when a pipe was present, before the
                    // HTML is parsed. An empty body is parsed as an empty string.
                    if (result.contains("|")) {
                        result = result.replaceAll("\\|", "");
                        if (result.contains("\n")) {
                            result = result.replaceAll("\\\n", "");
                        }
                    }
                } else {
                    result = "";
                }
                Document doc = Jsoup.parseBodyFragment(result);
                // Each li element in the page becomes one product row.
                Elements uDotPurUl = doc.getElementsByTag("li");
                // The old rows are cleared only when at least one li is found, so an empty page
                // keeps the rows already shown.
                if(uDotPurUl!=null && uDotPurUl.size()>0){
                    dotHomeInfoBeanlist.clear();
                    for (int i=0; i<uDotPurUl.size(); i++){
                        String title = uDotPurUl.get(i).select("h2").text();
                        String img = uDotPurUl.get(i).select("img").attr("src");
                        // sysno and limit must be integer text, e.g. sysno="105" gives 105; any
                        // other text makes parseInt throw NumberFormatException.
                        int sysNo = Integer.parseInt(uDotPurUl.get(i).attr("sysno"));
                        int mLimit = Integer.parseInt(uDotPurUl.get(i).attr("limit"));
                        DotHomeInfoBean bean = new DotHomeInfoBean();
                        bean.setTitle(title);//商品名称
                        bean.setImg(img);
                        // The product details come from the span elements inside the nDotPurTxts
                        // block, read in document order.
                        Elements nDotPurTxts = uDotPurUl.get(i).getElementsByClass("nDotPurTxts").select("span");
                        // Each span's label text is assigned by position, 0 to 7. Extra spans are
                        // ignored, and missing ones leave the matching fields unset.
                        for (int j=0; j<nDotPurTxts.size(); j++){
                            String span = nDotPurTxts.get(j).select("label").text();
                            if(j==0){
                                bean.setNorms(span);
                            }else if(j==1){
                                bean.setProduceDate(span);
                            }else if(j==2){
                                bean.setQualityDate(span);
                            }else if(j==3){
                                bean.setProducePrice(span);
                            }else if(j==4){
                                bean.setSalePrice(span);
                            }else if(j==5){
                                bean.setRate(span);
                            }else if(j==6){
                                bean.setExpress(span);
                            }else if(j==7){
                                bean.setInventory(span);
                            }
                        }
                        bean.setSysNo(sysNo);
                        bean.setCount(mLimit);
                        bean.setImg(img);
                        bean.setTitle(title);
                        // Rows are appended to the shared list, cleared before each reload so
                        // rows are not duplicated. The click handlers above index this same list.
                        dotHomeInfoBeanlist.add(bean) ;
                    }
                    // The adapter receives the whole rebuilt list.
                    mAdapter.addData(dotHomeInfoBeanlist);
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the dialog and leaves the current rows in place.
                WaitDialog.dismiss();
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Each request shows the wait dialog when it starts, and its success or error
                // callback closes it.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }
    /**
     * Banner image URLs, in the order they were first seen. A banner position indexes this list.
     */
    ArrayList networkImages = new ArrayList();
    /**
     *记录网点顶部图片对应的网址
     */
    HashMap<String,String> topProduceNoMap = new HashMap<String,String>();
    /**
     * Product rows from loadInfo. The row-button handlers index this list.
     */
    List<DotHomeInfoBean>dotHomeInfoBeanlist = new ArrayList<>();
    private void loadTopInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.dot_shouye + "/app%E7%BD%91%E7%82%B9%E9%A6%96%E9%A1%B5%E5%B9%BF%E5%91%8A%E4%BD%8D.html")
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The body is cleaned the same way as in loadInfo before it is parsed.
                String result = response.body().toString();
                if (!TextUtils.isEmpty(result)) {
                    if (result.contains("|")) {
                        result = result.replaceAll("\\|", "");
                        if (result.contains("\n")) {
                            result = result.replaceAll("\\\n", "");
                        }
                    }
                } else {
                    result = "";
                }
                if (dotConvenientBanner == null) {
                    return;
                }
                Document doc = Jsoup.parseBodyFragment(result);
                // Each mui-slider-item element is one banner page.
                Elements imgs = doc.getElementsByClass("mui-slider-item");
                if(imgs!=null && imgs.size()>0){
                    String src ="";
                    String produceNo="";
                    for (int i=0; i<imgs.size(); i++){
                        Elements span = imgs.get(i).select("span");
                        // The image URL is taken from the first img of the item's first span.
                        src = span.get(0).select("img").get(0).attr("src");
                        // Elements.attr returns the name of the first span that has one, which is
                        // the link that onItemClick later cuts a product number from.
                        produceNo = span.attr("name");
                        // URLs are deduplicated, so a repeated load does not add pages twice. A
                        // URL already present keeps its earlier link.
                        if(!networkImages.contains(src)){
                            networkImages.add(src);
                            topProduceNoMap.put(src,produceNo);
                        }
                    }
                    // Pages were added to the list the banner already holds, so it only needs to
                    // be told to refresh.
                    dotConvenientBanner.notifyDataSetChanged();
                }
                // Turning starts only when at least one image exists, counting images kept from
                // earlier loads.
                if(networkImages!=null && networkImages.size()>0){
                    dotConvenientBanner.startTurning();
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
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }
    /**
     * The three arguments are sent as strings: the dot number, the product number and the
     * quantity.
     */
    public void addShoppingCar(String DOtSysNo, String ProductSysNo,String Number) {
        Map<String, String> prMap = new HashMap<>();
        prMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        prMap.put("key", "Buy_Store_");
        prMap.put("SysNo", DOtSysNo);
        prMap.put("ProductSysNo", ProductSysNo);
        prMap.put("Number", Number);
        // The sign is computed from the map after every other entry is in place and is added last,
        // so it is derived from all of the other parameters.
        prMap.put("sign", SingUtils.getSing(prMap, getActivity().getApplicationContext()));
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_CommonSetShopCar).params(prMap);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                WaitDialog.dismiss();
                // The body is parsed as JSON into NetWorkApi2Bean. Result code 1001 means the
                // server handled the call, and content then tells whether the item was added.
                NetWorkApi2Bean bean = JSON.parseObject(response.body(), NetWorkApi2Bean.class);
                NetWorkApi2Bean.ResultBean result1 = bean.getResult();
                if(result1.getCode()==1001){
                    boolean content = bean.getContent();//为 true 即为加入成功;
                    if(content){
                        Toasty.success(getActivity(), "加入成功").show();
                    }else{
                        Toasty.warning(getActivity(), "加入失败：").show();
                    }
                }else{
                    // For any other code, the server's message is shown as a warning.
                    Toasty.warning(getActivity(), result1.getMsg()+"").show();
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opens when the request starts and is closed in onSuccess or onError.
                WaitDialog.show(getActivity(), "加入中");
            }

            // On a network error this callback dismisses the wait dialog, like the two loaders
            // above, and reports the failure.
            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(getActivity(), "加入失败").show();
            }
        });
    }

}
