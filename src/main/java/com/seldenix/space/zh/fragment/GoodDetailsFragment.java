/*
 * Shows one product's detail page: a banner of large pictures, name, stock and price, a column of
 * description images, and a slide-up panel with a quantity picker. On the first lazy load it sends
 * up to five independent OkGo GET requests, each signed with SingUtils over CommanParameter fields
 * plus a product or customer number. Their callbacks fill shared fields (networkImages,
 * studentLists, produceOtherInfoBeanArrayList, isActivity) and the bound views in whatever order
 * the responses arrive. addShop and exchange, called from the host activity, read those fields, so
 * they do nothing useful until the product-info response has been stored. Cart counts go back
 * through the static IShowNumberCallBack, and page scroll offsets go to an IScrollListener.
 */
package com.seldenix.space.zh.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.ActivityProductBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.PicBean;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.ProduceOtherInfoBean;
import com.seldenix.space.zh.bean.ProductDescribeBean;
import com.seldenix.space.zh.bean.ShoppingCarBean;
import io.dcloud.H591BDE87.interfaces.IScrollListener;
import io.dcloud.H591BDE87.interfaces.IShowNumberCallBack;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.login.LoginActivity;
import com.seldenix.space.zh.ui.order.OrderConfirmAcitivyt;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.view.page.PageContainer;
import com.seldenix.space.zh.view.page.PageNestedScrollView;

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
 * Fragment shown by GoodsDetailActivity; it also acts as the click listener for the panel open and
 * close views registered in initListener.
 */
public class GoodDetailsFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * First scrollable page; its vertical offset is forwarded to iScrollListener from initView.
     */
    @BindView(R.id.pageOne)
    PageNestedScrollView pageOne;
    /**
     * Holds the ButterKnife binding; onDestroyView releases it, after which the bound view fields
     * are null again.
     */
    Unbinder unbinder;
    /**
     * Banner whose pages are the URLs in networkImages; it is set up once in initDatas and
     * refreshed after getBigTopPic appends URLs.
     */
    @BindView(R.id.cnb_good_detail)
    ConvenientBanner cnbGoodDetail;
    @BindView(R.id.tv_good_detail_name)
    TextView tvGoodDetailName;
    @BindView(R.id.tv_beans_type)
    TextView tvBeansType;
    @BindView(R.id.tv_good_detail_beans)
    TextView tvGoodDetailBeans;
    @BindView(R.id.tv_good_detail_stock)
    TextView tvGoodDetailStock;
    @BindView(R.id.tv_good_detail_evaluate)
    TextView tvGoodDetailEvaluate;
    /**
     * Tapping this text opens the quantity panel llGoodDetailView3.
     */
    @BindView(R.id.tv_good_detail_choose_classify)
    TextView tvGoodDetailChooseClassify;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_good_detail_view1)
    LinearLayout llGoodDetailView1;
    @BindView(R.id.ll_show_good)
    LinearLayout llShowGood;
    /**
     * Container that getDetailsAllPic appends one ImageView to for every img tag found in the
     * description HTML.
     */
    @BindView(R.id.ll_share_details)
    LinearLayout llShareDetails;
    /**
     * Bottom quantity panel; onClick makes it VISIBLE or INVISIBLE but never GONE, so it keeps its
     * layout space.
     */
    @BindView(R.id.ll_good_detail_view3)
    LinearLayout llGoodDetailView3;
    /**
     * Quantity picker. Its minimum starts at 1 and is raised to the product's buy limit, and its
     * maximum is set to the available stock once product info arrives.
     */
    @BindView(R.id.add_sub)
    AddSubUtils addSub;
    @BindView(R.id.ll_show_hide_click1)
    LinearLayout llShowHideClick1;
    @BindView(R.id.ll_show_hide_click2)
    LinearLayout llShowHideClick2;
    /**
     * Panel thumbnail, loaded from the first large picture only when that list is already present
     * when the product info arrives.
     */
    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.iv_close_menu)
    ImageView ivCloseMenu;
    /**
     * Price shown inside the panel; it mirrors tvGoodDetailBeans for the same pay type.
     */
    @BindView(R.id.tv_details_menu_show_beans)
    TextView tvDetailsMenuShowBeans;
    @BindView(R.id.container)
    PageContainer container;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Created in bindLayout before initView hands it to the banner. The banner keeps this same
     * list, so getBigTopPic adds to it in place and then calls notifyDataSetChanged instead of
     * passing a new list.
     */
    private ArrayList<String> networkImages;
    @BindView(R.id.tv_goods_picture_look)
    TextView tvGoodsPictureLook;
    /**
     * Read from the arguments in onAttach; it stays null when the arguments lack the key, and
     * every request then sends null as product_SysNo.
     */
    private String product_SysNo = null;
    /**
     * Null until getProductOtherInfo parses a non-empty ProductOtherInfo array. addShop and
     * exchange read only its first element for stock, pay type and prices.
     */
    ArrayList<ProduceOtherInfoBean> produceOtherInfoBeanArrayList = null;
    /**
     * Minimum purchase quantity from the product info; a value of 0 or less leaves the picker's
     * minimum at 1.
     */
    int request_BuyLimit;
    /**
     * Large-picture entries from getBigTopPic; getProductOtherInfo reads entry 0 for the panel
     * thumbnail.
     */
    List<PicBean> studentLists = null;
    private String TAG = getClass().getName();
    /**
     * Static, so it is shared by every instance of this fragment; each newInstance call overwrites
     * it with the callback passed most recently.
     */
    static IShowNumberCallBack iShowNumberCallBack;
    /**
     * Collects every description ImageView created in getDetailsAllPic, in display order.
     */
    ArrayList<ImageView> ivList = new ArrayList<>();

    /**
     * Product number goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment. The callback is not kept there, only in the static field.
     */
    public static GoodDetailsFragment newInstance(String product_SysNo, IShowNumberCallBack showNumberCallCack) {
        GoodDetailsFragment goodDetailsFragment = new GoodDetailsFragment();
        Bundle args = new Bundle();
        args.putString("product_SysNo", product_SysNo);
        goodDetailsFragment.setArguments(args);
        iShowNumberCallBack = showNumberCallCack;
        return goodDetailsFragment;
    }

    /**
     * Receives the vertical scroll offset of pageOne; null until setListener is called, and scroll
     * events are dropped while it is null.
     */
    IScrollListener iScrollListener;

    public void setListener(IScrollListener listener) {
        this.iScrollListener = listener;
    }

    /**
     * Reads the product number here so it is set before initView or initData run. The cast means
     * this fragment can only attach to a GoodsDetailActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("product_SysNo")) {
            product_SysNo = bundle.getString("product_SysNo");
        }
        ((GoodsDetailActivity) getActivity()).getibRight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without a parent, so layout params from a container are not applied. networkImages
     * is created here because initView passes it to the banner right after binding.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_good_details, null);
        networkImages = new ArrayList<>();
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    /**
     * Order matters: the banner must be given networkImages in initDatas before any picture
     * response calls notifyDataSetChanged on it.
     */
    @Override
    public void initView() {
        // Only scrollY is forwarded; the x offset and old offsets are always passed as 0.
        pageOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (iScrollListener != null) {
                    iScrollListener.scrllHeight(0, scrollY, 0, 0);
                }
            }
        });
        tvGoodDetailChooseClassify.setOnClickListener(this);
        addSub.setBuyMin(1);
        addSub.setBuyMin(1);
        // initDatas sets up the banner pages and initListener wires up the panel clicks; both need
        // the views bound in bindLayout.
        initDatas();
        initListener();


    }

    /**
     * The quantity is reset to 1 on every call, but the requests run only once, guarded by the
     * base class flag isLoadData.
     */
    @Override
    protected void initData() {
        addSub.setBuyMin(1);
        addSub.setCurrentNumber(1);
        if (!isLoadData) {
            isLoadData = true;
            // These four requests are sent together and finish in any order. For example, if the
            // picture response comes after the product info, the panel thumbnail stays on its
            // placeholder.
            getBigTopPic(product_SysNo);
            getProductOtherInfo(product_SysNo);
            getDetailsAllPic(product_SysNo);
            checkIsActivityProduct(product_SysNo);
            // The cart count is requested only when there is a product number and a logged-in user
            // bean.
            if (product_SysNo != null) {
                LoginReturnInfoBean bean = ((SwapSpaceApplication) getActivity().getApplication()).getLoginReturnInfoBean();
                if (bean != null) {
                    int sysNo = bean.getSysNo();
                    String customerSysNo = sysNo + "";
                    getGoodTotalNumberOne(customerSysNo);
                }
            } else {
                Log.e(TAG, "onCreate: 商品编号为空");
            }
        }
    }

    /**
     * Adds the chosen quantity to the cart after checking login and stock. With stock "5": picker
     * 7 shows a warning, picker 3 sends "3", and picker 1 or less sends "1". It does nothing when
     * product info has not arrived yet. Integer.parseInt throws NumberFormatException if the stock
     * string is not an integer.
     */
    public void addShop() {
        boolean login = ((SwapSpaceApplication) getActivity().getApplication()).getIsLogin();
        if (login) {
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                if (produceOtherInfoBean != null) {
                    String availableQty = produceOtherInfoBean.getAvailableQty();
                    int anInt = Integer.parseInt(availableQty);
                    if (anInt <= 0) {
                        Toasty.warning(getActivity(), "库存不足").show();
                    } else {
                        int number = addSub.getNumber();
                        if (number > 1) {
                            int productS = Integer.parseInt(produceOtherInfoBean.getAvailableQty());
                            if (number > productS) {
                                Toasty.warning(getActivity(), "兑换数目大于库存").show();
                            } else {
                                addShoppingCar(product_SysNo, number + "");
                            }
                        } else {
                            addShoppingCar(product_SysNo, 1 + "");
                        }
                    }
                }
            }
        } else {
            // Not logged in: the login screen is opened with search_type 5 and request code 10015.
            // It is started from the activity, so the result goes to the activity and not to this
            // fragment.
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", 5);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, 10015);
        }
    }

    /**
     * Builds a single-item order for OrderConfirmAcitivyt without using the cart. The quantity
     * defaults to 1 and must not exceed the available stock.
     */
    public void exchange() {
        // Stock check example: stock "4" and picker 2 gives quantity 2, and picker 5 shows a
        // warning and returns. A picker value below 1 skips the stock check and keeps the default
        // quantity of 1.
        boolean login = ((SwapSpaceApplication) getActivity().getApplication()).getIsLogin();
        if (login) {
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                ArrayList<ProdeceAllInfoBean> arrayList = new ArrayList<>();
                ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                int number = addSub.getNumber();
                int buyNumber = 1;
                if (number >= 1) {
                    int productS = Integer.parseInt(produceOtherInfoBean.getAvailableQty());
                    if (number > productS) {
                        Toasty.warning(getActivity(), "兑换数目大于库存").show();
                        return;
                    } else {
                        buyNumber = number;
                    }
                }
                ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                // product_SysNo must be an integer string here, or parseInt throws.
                prodeceAllInfoBean.setProductSysNo(Integer.parseInt(product_SysNo));
                prodeceAllInfoBean.setQty(buyNumber);
                prodeceAllInfoBean.setAvailableQty(produceOtherInfoBean.getAvailableQty());
                prodeceAllInfoBean.setPayType(produceOtherInfoBean.getPayType());
                prodeceAllInfoBean.setPrice_CurrentPoint(produceOtherInfoBean.getPrice_CurrentPoint());
                prodeceAllInfoBean.setPrice_CurrentGolden(produceOtherInfoBean.getPrice_CurrentGolden());
                prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                prodeceAllInfoBean.setProductName(produceOtherInfoBean.getProductName());
                arrayList.add(prodeceAllInfoBean);
                if (arrayList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The bundle key is the literal field-name string, so the receiving activity
                    // has to read the same key.
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", arrayList);
                    goToActivity(getActivity(), OrderConfirmAcitivyt.class, bundle);
                } else {
                    Toasty.warning(getActivity(), "商品数量为0").show();
                }
            } else {
                Toasty.warning(getActivity(), "商品编号为空").show();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("search_type", 5);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, 10015);
        }
    }

    /**
     * Sends a cart-add request for the logged-in customer unless checkIsActivityProduct has marked
     * the product as an activity item. If that check has not returned yet, isActivity is still
     * false and the request goes ahead.
     */
    public void addShoppingCar(String product_SysNo, String number) {
        if (isActivity) {
            Toasty.warning(getActivity(), "活动商品，不允许加入兑换箱").show();
        } else {
            SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
            LoginReturnInfoBean loginReturnInfoBean = application.getLoginReturnInfoBean();
            if (loginReturnInfoBean != null) {
                int customerSysNo = loginReturnInfoBean.getSysNo();
                String customerSysNos = customerSysNo + "";

                Map<String, String> stringMap = new HashMap<>();
                // Fills in the common parameters first. The sign is computed over the whole map,
                // so it must be the last entry added.
                stringMap.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
                stringMap.put("CustomerSysNo", customerSysNos);
                stringMap.put("ProductSysNo", product_SysNo);
                stringMap.put("Qty", number);
                stringMap.put("sign", SingUtils.getSing(stringMap, getActivity().getApplicationContext()));
                // A wait dialog is shown in onStart and dismissed in both onSuccess and onError,
                // so every outcome closes it.
                OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR).params(stringMap).execute(new StringCallback() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // Only result code 1001 is treated as success; any other code shows the
                        // server's message.
                        if (resultBean.getCode() == 1001) {
                            String content = netWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(content);
                            // The add counts as done only when the content's IsSuccess is true,
                            // not just when the result code matches.
                            boolean isSuccess = jsonObject.getBoolean("IsSuccess");
                            if (isSuccess) {
                                Toasty.success(getActivity(), "添加成功").show();
                                // Sets the application's cart update flag to 2 and then asks for
                                // the cart count again so the host badge is refreshed.
                                application.setMenberShoppingCarIsUpdate(2);
                                getGoodTotalNumberOne(customerSysNos);
                            } else {
                                Toasty.warning(getActivity(), "添加失败：").show();
                            }
                        } else {
                            Toasty.warning(getActivity(), resultBean.getMsg() + "").show();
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
                        WaitDialog.show(getActivity(), "添加中");
                    }
                });
            } else {
                Toasty.warning(getActivity(), "用户编号为空").show();
            }
        }
    }


    /**
     * After unbind, the bound fields are null, which is why the product-info callback checks
     * tvGoodDetailName before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Registers all panel open and close views with onClick. Registering
     * tvGoodDetailChooseClassify again just replaces the identical listener set in initView.
     */
    private void initListener() {
        tvGoodDetailChooseClassify.setOnClickListener(this);
        llShowHideClick1.setOnClickListener(this);
        llShowHideClick2.setOnClickListener(this);
        tvGoodsPictureLook.setOnClickListener(this);
        ivCloseMenu.setOnClickListener(this);
    }


    /**
     * Each banner page is built with NetWorkImageHolderView from item_localimage. The two
     * indicator drawables are the normal and the focused page dot.
     */
    private void initDatas() {

        cnbGoodDetail.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView, getActivity());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, networkImages).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    //开始自动翻页
    @Override
    public void onStart() {
        // Auto-turning starts whenever the fragment becomes visible and stops in onPause.
        super.onStart();
        //开始自动翻页
        cnbGoodDetail.startTurning();
    }

    //停止翻页
    @Override
    public void onPause() {
        // Stopping here keeps the banner from turning pages while the fragment is paused.
        super.onPause();
        //停止翻页
        cnbGoodDetail.stopTurning();
    }


    /**
     * Loads the main product record and fills the name, stock, comments, price and picker limits
     * from its first element. If the record list is empty, a dialog closes the activity. The
     * request is tagged "sp", so OkGo can cancel it by that tag.
     */
    private void getProductOtherInfo(String product_SysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", product_SysNo);
        map.put("sign", SingUtils.getSing(map, getActivity()));
        OkGo.<String>get(UrlUtils.API_PRODUCE_PROPERTY).params(map).tag("sp").execute(new StringCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response can arrive after onDestroyView has cleared the bindings; a null
                // view field means the layout is gone, so nothing is updated.
                if (tvGoodDetailName == null) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String produceOtherInfo = jsonObject.getString("ProductOtherInfo");
                    if (!StringUtils.isEmpty(produceOtherInfo)) {
                        // Parsed only when the field is non-empty; otherwise the list keeps its
                        // earlier value and the next check sends the user to the closing dialog.
                        produceOtherInfoBeanArrayList = JSONArray.parseObject(produceOtherInfo,
                                new TypeReference<ArrayList<ProduceOtherInfoBean>>() {
                                });
                    }
                    if (!StringUtils.isEmpty(produceOtherInfo) && produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                        // Only element 0 is used.
                        ProduceOtherInfoBean produceOtherInfoBean = produceOtherInfoBeanArrayList.get(0);
                        ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                        // Buy limit example: "3" sets the picker's minimum and current value to 3
                        // and shows a dialog saying the product is sold in lots of at least 3. An
                        // empty string or a value of 0 or less changes nothing.
                        String request_buyLimit = produceOtherInfoBean.getRequest_BuyLimit();
                        if (!StringUtils.isEmpty(request_buyLimit)) {
                            request_BuyLimit = Integer.parseInt(request_buyLimit);
                            if (request_BuyLimit > 0) {
                                addSub.setBuyMin(request_BuyLimit);
                                addSub.setCurrentNumber(request_BuyLimit);
                                MessageDialog.show(getActivity(), "温馨提示", "此商品" + request_BuyLimit + "件起购哦");
                            }
                        }
                        String poSatus = produceOtherInfoBean.getPoStatus();
                        if (!StringUtils.isEmpty(poSatus) && poSatus.equals("1")) {

                        } else if (!StringUtils.isEmpty(poSatus) && poSatus.equals("-1")) {

                        }
                        tvGoodDetailName.setText(produceOtherInfoBean.getProductName());
                        tvGoodDetailStock.setText(produceOtherInfoBean.getAvailableQty());
                        tvGoodDetailEvaluate.setText(produceOtherInfoBean.getComments());
                        // The pay type chooses both the label and which price field fills the two
                        // price views. An unlisted value leaves them unchanged, and a null pay
                        // type throws NullPointerException in the String switch.
                        String payType = produceOtherInfoBean.getPayType();
                        switch (payType) {
                            case "1":
                                tvBeansType.setText("转换豆价");
                                tvGoodDetailBeans.setText(produceOtherInfoBean.getPrice_CurrentPoint());
                                tvDetailsMenuShowBeans.setText(produceOtherInfoBean.getPrice_CurrentPoint());
                                break;
                            case "2":
                                tvBeansType.setText("金豆价");
                                tvGoodDetailBeans.setText(produceOtherInfoBean.getPrice_CurrentGolden());
                                tvDetailsMenuShowBeans.setText(produceOtherInfoBean.getPrice_CurrentGolden());
                                break;
                            case "3":
                                tvBeansType.setText("金豆+价");
                                tvGoodDetailBeans.setText(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                                tvDetailsMenuShowBeans.setText(produceOtherInfoBean.getPrice_CurrentGoldenSpecial());
                                break;
                        }
                        String availableQty = produceOtherInfoBean.getAvailableQty();
                        if (!StringUtils.isEmpty(availableQty)) {
                            // The picker's maximum is the available stock; with stock "10" the
                            // picker cannot go above 10.
                            addSub.setBuyMax(Integer.parseInt(availableQty));
                        }
                        if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                            // The thumbnail is set only if getBigTopPic has already stored
                            // studentLists and its first picture URL is non-empty.
                            if (studentLists != null && studentLists.size() > 0) {
                                String pic = studentLists.get(0).getPic();
                                if (!StringUtils.isEmpty(pic)) {
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(R.mipmap.default_200_200)
                                            .error(R.mipmap.default_200_200)
                                            .priority(Priority.HIGH)
                                            .fitCenter();
                                    Glide.with(getActivity())
                                            .load(pic)
                                            .apply(options)
                                            .into(ivGoodsPic);
                                }
                            }
                        }
                    } else {
                        // Reached when ProductOtherInfo is empty or parses to no elements. The
                        // only button finishes the host activity.
                        MessageDialog.show(getActivity(), "下架提示", "该商品已下架，点击退出", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        });
                    }
                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg()).show();
                }
            }

            // On a network error the user can retry or leave. Retry sends all five loads again,
            // not only this one, and skips the isLoadData guard and the quantity reset.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "温馨提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getBigTopPic(product_SysNo);
                                getProductOtherInfo(product_SysNo);
                                getDetailsAllPic(product_SysNo);
                                checkIsActivityProduct(product_SysNo);
                                if (product_SysNo != null) {
                                    LoginReturnInfoBean bean = ((SwapSpaceApplication) getActivity().getApplication()).getLoginReturnInfoBean();
                                    if (bean != null) {
                                        int sysNo = bean.getSysNo();
                                        String customerSysNo = sysNo + "";
                                        getGoodTotalNumberOne(customerSysNo);
                                    }
                                } else {
                                    Log.e(TAG, "onCreate: 商品编号为空");
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the whole detail activity, not only this fragment.
                                getActivity().finish();
                            }
                        }
                );
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This wait dialog is dismissed in onSuccess and onError; the other loads run
                // without one.
                WaitDialog.show(getActivity(), "加载中");
            }
        });
    }

    /**
     * Reports the number of cart entries to iShowNumberCallBack. It counts entries, not
     * quantities, so three ShopData entries show 3 whatever their Qty. Empty content, an empty
     * ShopData or "[]" shows 0. If the ShopData key is missing, no count is reported. Network
     * errors are ignored.
     */
    private void getGoodTotalNumberOne(String customerSysNo) {
        Map<String, String> stringMap = new HashMap<>();
        // Uses getParameterData2, unlike the product requests, which use getParameterData.
        stringMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        stringMap.put("CustomerSysNo", customerSysNo);
        stringMap.put("sign", SingUtils.getSing(stringMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_GetShoppingCar).params(stringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        JSONObject ob = JSONObject.parseObject(content);
                        if (ob.containsKey("ShopData")) {
                            String texts = ob.getString("ShopData");
                            if (!StringUtils.isEmpty(texts) && !texts.equals("[]")) {
                                ArrayList<ShoppingCarBean> scss = JSONArray.parseObject(texts,
                                        new TypeReference<ArrayList<ShoppingCarBean>>() {
                                        });
                                if (scss != null && scss.size() > 0) {
                                    if (iShowNumberCallBack != null) {
                                        iShowNumberCallBack.showAlreadyNumber(scss.size());
                                    }
                                } else {
                                    if (iShowNumberCallBack != null) {
                                        iShowNumberCallBack.showAlreadyNumber(0);
                                    }
                                }

                            } else {
                                if (iShowNumberCallBack != null) {
                                    iShowNumberCallBack.showAlreadyNumber(0);
                                }
                            }
                        }
                    } else {
                        if (iShowNumberCallBack != null) {
                            iShowNumberCallBack.showAlreadyNumber(0);
                        }
                    }
                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg()).show();
                }
            }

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

    /**
     * Set only by checkIsActivityProduct and read by addShoppingCar; false until that response
     * arrives.
     */
    boolean isActivity = false;

    /**
     * Asks whether the product belongs to an activity. Only the first JudgeActivity entry counts:
     * ShoppingCart -1 sets isActivity to true, any other value sets it to false. An empty field or
     * empty list leaves the previous value.
     */
    public void checkIsActivityProduct(String product_SysNo) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        stringMap.put("product_SysNo", product_SysNo);
        stringMap.put("sign", SingUtils.getSing(stringMap, getActivity()));
        OkGo.<String>get(UrlUtils.API_JUDGE_ACTIVITY_PRODUCT).params(stringMap).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject object = JSONObject.parseObject(content);
                    String judgestr = object.getString("JudgeActivity");
                    if (!StringUtils.isEmpty(judgestr)) {
                        ArrayList<ActivityProductBean> activityProductBeans = JSON.parseObject(judgestr, new TypeReference<ArrayList<ActivityProductBean>>() {
                        });
                        if (activityProductBeans != null && activityProductBeans.size() > 0) {
                            ActivityProductBean activityProductBean = activityProductBeans.get(0);
                            int shoppingCart = activityProductBean.getShoppingCart();
                            if (shoppingCart == -1) {
                                isActivity = true;
                            } else {
                                isActivity = false;
                            }
                        }
                    }

                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg()).show();
                }
            }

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


    /**
     * Loads the large pictures into studentLists and appends each URL to networkImages in response
     * order. The list is never cleared first, so each successful call adds more banner pages.
     */
    private void getBigTopPic(String product_SysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", product_SysNo);
        map.put("sign", SingUtils.getSing(map, getActivity()));
        OkGo.<String>get(UrlUtils.API_GOOD_BIG_PIC).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject object = JSONObject.parseObject(content);
                    String propductBigPise = object.getString("ProductBigPictures");
                    // studentLists is replaced before the loop, so getProductOtherInfo sees it as
                    // soon as this callback has run.
                    studentLists = JSONArray.parseObject(propductBigPise,
                            new TypeReference<ArrayList<PicBean>>() {
                            });

                    for (int i = 0; i < studentLists.size(); i++) {
                        networkImages.add(studentLists.get(i).getPic());
                    }
                    cnbGoodDetail.notifyDataSetChanged();
                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg()).show();
                }
            }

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

    /**
     * The choose-classify text opens the panel. The two hide areas and the close icon all hide it
     * and close the soft keyboard through the panel's window token.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            case R.id.tv_good_detail_choose_classify:
                llGoodDetailView3.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_show_hide_click1:
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                //隐藏软键盘
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
                break;
            case R.id.ll_show_hide_click2:
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                //隐藏软键盘
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
                break;
            case R.id.iv_close_menu:
                llGoodDetailView3.setVisibility(View.INVISIBLE);
                //隐藏软键盘
                imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(llGoodDetailView3.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Pulls the description HTML of the first ProductDescribe entry, collects each img tag's src
     * with Jsoup, and shows every URL as a full-width ImageView in llShareDetails in document
     * order. An empty description shows a toast, and an empty describe list does nothing.
     */
    private void getDetailsAllPic(String product_SysNo) {
        // Created outside the callback and filled inside it; it is not shared with any other
        // request.
        ArrayList<String> detailsUrl = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", product_SysNo);
        map.put("sign", SingUtils.getSing(map, getActivity()));
        OkGo.<String>get(UrlUtils.API_PRODUCT_SYSNO).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject object = JSONObject.parseObject(content);
                    String propductBigPise = object.getString("ProductDescribe");

                    ArrayList<ProductDescribeBean> productDescribeBeans = JSONArray.parseObject(propductBigPise,
                            new TypeReference<ArrayList<ProductDescribeBean>>() {
                            });
                    if (productDescribeBeans != null && productDescribeBeans.size() > 0) {
                        String detailForApp = productDescribeBeans.get(0).getDetailForApp();
                        if (!StringUtils.isEmpty(detailForApp)) {
                            // parseBodyFragment wraps the fragment in a full document, so
                            // select("img") finds images at any depth.
                            Document doc = Jsoup.parseBodyFragment(detailForApp);
                            Elements imgs = doc.select("img");
                            if (imgs != null && imgs.size() > 0) {
                                for (int i = 0; i < imgs.size(); i++) {
                                    String src = imgs.get(i).attr("src");
                                    detailsUrl.add(src);
                                }
                            }
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_200_300)
                                    .error(R.mipmap.default_200_300)
                                    .priority(Priority.HIGH)
                                    .fitCenter();
                            for (int i = 0; i < detailsUrl.size(); i++) {
                                // adjustViewBounds with FIT_XY lets each image's height follow its
                                // aspect ratio as the width fills the column.
                                ImageView imageView = new ImageView(getActivity());
                                imageView.setAdjustViewBounds(true);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                ivList.add(imageView);
                                llShareDetails.addView(imageView);
                                String url = detailsUrl.get(i);
                                Glide.with(getActivity())
                                        .load(url)
                                        .apply(options)
                                        .into(imageView);
                            }
                        } else {
                            Toasty.warning(getActivity(), "没有商品详情图").show();
                        }
                    }
                } else {
                    Toasty.warning(getActivity(), resultBean.getMsg()).show();
                }
            }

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

    /**
     * Binds ButterKnife again to the view returned by the base class; unbinder then holds this
     * later binding, which is the one released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
