/*
 * Shows the signed-in user's shopping cart and loads it with two signed GET requests. The first
 * request returns product numbers with quantities, and the second returns product details, which
 * are merged into the same row objects by product number. mProdeceAllInfoBeanList holds those rows
 * and is handed to the adapter. The adapter's checked map drives the bean totals, the freight text
 * and the settlement count. Swipe-to-delete and the clear-all dialog send a delete request, and on
 * success the cart reloads through the same two-step path, once from initData and again in
 * onResume only when noRefresh is 2 and the application's cart flag is 2.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.ShoppingCartActivityRecyclerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.ProductOtherInfoBean;
import io.dcloud.H591BDE87.bean.ShopDataBean;
import io.dcloud.H591BDE87.interfaces.IDeleteFinishListener;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.order.OrderConfirmAcitivyt;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的购物车页面内部fragment
 */
public class ShopActivityFragment extends BaseLazyFragment implements View.OnClickListener, ShoppingCartActivityRecyclerAdapter.ButtonInterface, IInputChangListener, SwipeItemClickListener, IDeleteFinishListener {

    public static final String CONTENT = "content";
    private String TAG = getClass().getName();

    /**
     * These hold the most recent totals as decimal text. beans() rewrites all three each time it
     * runs, and each stays "0" until the first computation.
     */
    private String priceCurrentPoint = "0";
    private String priceGoldenPoint = "0";
    private String priceGoldenPlusPoint = "0";

    /**
     * This is set from the "noRefresh" argument in onAttach. Only the value 2 makes onResume
     * reload and makes the load paths reset the application's cart flag to 1; any other value,
     * including the default 1, loads once through initData and never on resume.
     */
    int noRefresh = 1;
    /**
     * This is set from the "IsWaiter" argument and passed on unchanged in the bundle that opens
     * order confirmation.
     */
    Boolean isWaiter = false;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rlv_terminal)
    SwipeMenuRecyclerView rlvTerminal;
    /**
     * Released in onDestroyView, after which the bound view fields are null; that is why the later
     * callbacks test views such as cbShoppingCartCheckCount for null before touching them.
     */
    Unbinder unbinder;
    /**
     * This is created in initView and stays null until then, so adapter callbacks and click
     * handling must not run before initView.
     */
    ShoppingCartActivityRecyclerAdapter mAdapter = null;
    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.tv_shopping_cart_price_golden_Point)
    TextView tvShoppingCartPriceGoldenPoint;
    @BindView(R.id.tv_shopping_cart_price_golden_plus_Point)
    TextView tvShoppingCartPriceGoldenPlusPoint;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;

    @BindView(R.id.tv_freight)
    TextView tvFreight;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.btn_shopping_cart_collection)
    TextView btnShoppingCartCollection;
    @BindView(R.id.tv_delte_all_googs)
    TextView tvDelteAllGoogs;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.ll_shopping_cart_show1)
    LinearLayout llShoppingCartShow1;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.ll_shopping_cart_show2)
    LinearLayout llShoppingCartShow2;
    @BindView(R.id.ll_shopping_cart_show3)
    LinearLayout llShoppingCartShow3;
    int testCount = 0;
    /**
     * This holds the detail list from the latest successful detail response. checkData compares
     * the checked count against its size, not against the cart row list, to decide the select-all
     * box.
     */
    List<ProductOtherInfoBean> mShopDataBeanList = null;
    /**
     * Holds the cart rows in server order, one object per cart line. Each object is first filled
     * with number, quantity and create time, then enriched with detail fields. The adapter
     * receives this same list, and the swipe, tap and quantity callbacks index into it by adapter
     * position, so its order must match the adapter's.
     */
    List<ProdeceAllInfoBean> mProdeceAllInfoBeanList = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated without a parent and then bound, so every @BindView field refers
        // to a view inside this root.
        mRootView = inflater.inflate(R.layout.fragment_shop, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both arguments are optional. When an argument is absent, its field keeps its default:
        // noRefresh 1 and isWaiter false.
        Bundle arguments = getArguments();
        if (null != arguments) {

            if (arguments.containsKey("noRefresh")) {
                // 购物车是否刷新
                this.noRefresh = arguments.getInt("noRefresh");
            }

            if (arguments.containsKey("IsWaiter")) {
                this.isWaiter = arguments.getBoolean("IsWaiter");
            }
        }
    }

    //初始化控件view
    @Override
    public void initView() {

        // A 1dp divider drawable is drawn between rows.
        rlvTerminal.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        // 顶部状态栏占位
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(ll);

        // 创建菜单：
        rlvTerminal.setSwipeMenuCreator(swipeMenuCreator);
        rlvTerminal.dispatchSetSelected(true);
        // Whole-item swiping is turned off, so the only swipe action left is the right-hand delete
        // menu.
        rlvTerminal.setItemViewSwipeEnabled(false);
        // 菜单点击：
        rlvTerminal.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        // Row taps go to onItemClick, which opens the product detail screen for that row.
        rlvTerminal.setSwipeItemClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(mLayoutManager);

        // The fragment registers itself with the adapter in three roles. Among the overridden
        // callbacks, checkData receives the checked map and inputNumber receives quantity edits.
        mAdapter = new ShoppingCartActivityRecyclerAdapter(getActivity(), this);
        mAdapter.buttonSetOnclick(this);
        mAdapter.setChangeValueListener(this);
        // 添加空布局的view
        rlvTerminal.setEmptyView(ivEmpty);
        rlvTerminal.setAdapter(mAdapter);


        // Listeners are attached only after the views are bound, because initListener uses the
        // bound fields.
        initListener();
    }

    @Override
    protected void initData() {

        // This cast requires the application object to be a SwapSpaceApplication. The same cast
        // appears in every path that touches the shared cart flag or the user info.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();

        // 重置刷新标记为1，以便再次进入时能监听到变化并调数据接口
        if (!isLoadData) {

            // The flag is set before the request, so a repeated initData call on this instance
            // does nothing. isLoadData belongs to the lazy base fragment.
            isLoadData = true;

            // With noRefresh 2, the shared cart flag is put back to 1 so that onResume reloads
            // only after the flag is set to 2 again.
            if (noRefresh == 2) {
                swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
            }

            LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
            // When no login info is stored, nothing is requested and no message is shown. The cart
            // views keep whatever they already display.
            if (loginReturnInfoBean != null) {
                // The customer number is sent as text in the CustomerSysNo parameter.
                String customerSysNo = loginReturnInfoBean.getSysNo() + "";
                if (!StringUtils.isEmpty(customerSysNo)) {
                    // 请求并刷新购物车数据
                    getShoppingCarData(customerSysNo);
                } else {
                    Toasty.warning(getActivity(), "用户编号为空").show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // noRefresh 为 2 且购物车标记为需要更新时才重新加载数据
        if (noRefresh != 1) {
            if (noRefresh == 2) {

                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
                // The reload runs only when both noRefresh and the shared flag are 2. For example,
                // noRefresh 2 with flag 2 reloads and resets the flag to 1, so the next resume
                // sees 1 and does nothing.
                if (swapSpaceApplication.getMenberShoppingCarIsUpdate() == 2) {

                    if (noRefresh == 2) {
                        swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
                    }

                    LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
                    if (loginReturnInfoBean != null) {
                        String customerSysNo = loginReturnInfoBean.getSysNo() + "";
                        if (!StringUtils.isEmpty(customerSysNo)) {
                            // 请求并刷新购物车数据
                            getShoppingCarData(customerSysNo);
                        } else {
                            Toasty.warning(getActivity(), "用户编号为空").show();
                        }
                    }


                }
            }
        }
    }

    //初始化监听
    private void initListener() {
        // All three clickable views share onClick, which tells them apart by view id.
        cbShoppingCartCheckCount.setOnClickListener(this);
        cbShoppingCartCheckCount.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        tvDelteAllGoogs.setOnClickListener(this);
    }

    @Override
    public void onDeleteClick(View v, int adapterPosition) {

    }

    @Override
    public void onUpdateClick(View v, int adapterPosition) {

    }

    @Override
    public void deleteFinish(ProdeceAllInfoBean deleteBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields. Network callbacks that finish after this point meet
        // null views, which explains the null checks in beans, checkData and the detail callback.
        unbinder.unbind();
    }

    /**
     * 获取购物车数据
     *
     * @param customerSysNo
     */
    private void getShoppingCarData(final String customerSysNo) {

        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();

        // This is the same flag reset as in initData. Every load path repeats it so that the flag
        // reads 1 once a load has started.
        if (noRefresh == 2) {
            swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
        }

        //组拼
        Map<String, String> params = new HashMap<>();
        // The common parameters, built from the current time, are copied in first and the customer
        // number is added after them.
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", customerSysNo);

        testCount++;

        // The sign is taken from the map as it stands at this point and is then added under
        // "sign", after all other parameters.
        String sign = SingUtils.getSing(params, getActivity().getApplicationContext());
        params.put("sign", sign);

        // onStart shows the wait dialog. onSuccess and onError each dismiss it, and onError shows
        // no message of its own.
        OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datajson = response.body();

                WaitDialog.dismiss();

                // The response envelope is parsed first. Its content is a second JSON string that
                // is parsed again only when the result code equals 1001; any other code shows the
                // server message in a tip dialog and leaves the rows unchanged.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();

                if (result.getCode() == 1001) {

                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String shopData = jsonObject.getString("ShopData");

                    // If the ShopData field is missing or empty, a toast appears and the empty
                    // layout is shown. The row list and adapter are left as they were.
                    if (StringUtils.isEmpty(shopData)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        // 显示购物车有无数据
                        showNoData(false);
                        return;
                    }

                    // A literal "[]" clears the shared list, hands the empty list to the adapter
                    // and shows the empty layout. The detail request is not sent in this case.
                    if (shopData.equals("[]")) {

                        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                            mProdeceAllInfoBeanList.clear();
                            mAdapter.addData(mProdeceAllInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        }

                        // 显示购物车有无数据
                        showNoData(false);

                        return;
                    }

                    List<ShopDataBean> ShopDataBean = JSON.parseObject(shopData, new TypeReference<ArrayList<ShopDataBean>>() {
                    });

                    if (ShopDataBean != null && ShopDataBean.size() > 0) {

                        // Product numbers are joined, each followed by a comma. For example,
                        // products 12 and 34 become "12,34,", which is sent to the detail request
                        // as product_SysNo.
                        StringBuffer stringBuffer = new StringBuffer();

                        // The list is cleared before it is refilled, so a reload replaces the rows
                        // instead of appending duplicates.
                        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                            mProdeceAllInfoBeanList.clear();
                        }

                        for (int i = 0; i < ShopDataBean.size(); i++) {
                            stringBuffer.append(ShopDataBean.get(i).getProductSysNo() + ",");

                            ProdeceAllInfoBean prodeceAllInfoBean = new ProdeceAllInfoBean();
                            prodeceAllInfoBean.setProductSysNo(ShopDataBean.get(i).getProductSysNo());
                            prodeceAllInfoBean.setQty(ShopDataBean.get(i).getQty());
                            prodeceAllInfoBean.setCreateTime(ShopDataBean.get(i).getCreateTime());

                            mProdeceAllInfoBeanList.add(prodeceAllInfoBean);

                        }

                        // 显示购物车有无数据
                        showNoData(true);

                        // The adapter is not updated here. The new rows reach it only when the
                        // detail request succeeds, so until then the list shows whatever the
                        // adapter last held.
                        getShoppingCarDataDetail(stringBuffer.toString());
                    } else {
                        // This branch runs when ShopData parses to null or to an empty list
                        // without being the exact text "[]", for example "[ ]" with a space. The
                        // list is cleared and the empty layout is shown.
                        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                            mProdeceAllInfoBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                        }

                        // 显示购物车有无数据
                        showNoData(false);
                    }
                } else {
                    TipDialog.show(getActivity(), result.getMsg());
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
                WaitDialog.show(getActivity(), "获取中");
            }
        });
    }

    /**
     * true shows the three llShoppingCartShow sections and the list and hides the empty image and
     * tip. false does the reverse and fills in the tip text. Both branches set the same empty
     * image.
     */
    private void showNoData(boolean isshow) {
        if (isshow) {

            llShoppingCartShow1.setVisibility(View.VISIBLE);
            llShoppingCartShow2.setVisibility(View.VISIBLE);
            llShoppingCartShow3.setVisibility(View.VISIBLE);

            ivEmpty.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);

            rlvTerminal.setVisibility(View.VISIBLE);

            tvTips.setVisibility(View.GONE);
            tvTips.setText("");

            // INVISIBLE keeps the empty block's space in the layout, whereas the false branch
            // makes it VISIBLE and the other sections GONE.
            rlEmptShow.setVisibility(View.INVISIBLE);

        } else {

            rlEmptShow.setVisibility(View.VISIBLE);

            llShoppingCartShow1.setVisibility(View.GONE);
            llShoppingCartShow2.setVisibility(View.GONE);
            llShoppingCartShow3.setVisibility(View.GONE);

            ivEmpty.setVisibility(View.VISIBLE);
            rlvTerminal.setVisibility(View.GONE);

            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);

            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("兑换箱空空如也哦~");
        }

    }

    /**
     * 获取购物车商品详情
     *
     * @param productSysNos
     */
    private void getShoppingCarDataDetail(String productSysNos) {

        //组拼
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The value is the comma-joined number string built in getShoppingCarData, trailing comma
        // included.
        params.put("product_SysNo", productSysNos);

        String sign = SingUtils.getSing(params, getActivity().getApplicationContext());
        params.put("sign", sign);

        OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR_DETAILS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The wait dialog from the cart request is dismissed here, and the detail request
                // opens its own. On a detail error onError dismisses it.
                WaitDialog.dismiss();

                // The envelope is handled the same way as in the cart request: content is parsed
                // only for code 1001, and any other code shows the message in a tip dialog.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();

                if (result.getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String ProductOtherInfo = jsonObject.getString("ProductOtherInfo");

                    // If ProductOtherInfo is missing, the rows keep only number, quantity and
                    // create time, and they are not handed to the adapter.
                    if (StringUtils.isEmpty(ProductOtherInfo)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    }

                    // The parsed detail list is kept in a field because checkData later uses its
                    // size for the select-all state.
                    mShopDataBeanList = JSON.parseObject(ProductOtherInfo, new TypeReference<ArrayList<ProductOtherInfoBean>>() {
                    });

                    if (mShopDataBeanList != null && mShopDataBeanList.size() > 0) {

                        // Each cart row is compared with every detail entry. The row's int number
                        // is compared with the entry's string number parsed as an int, and
                        // Integer.parseInt throws NumberFormatException on a non-numeric entry. A
                        // row with no match keeps only its first three fields, and if several
                        // entries match, the last one wins.
                        for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {

                            Log.e(TAG, "onSuccess:    mProdeceAllInfoBeanList.get(j).getProductSysNo()  === " + mProdeceAllInfoBeanList.get(i).getProductSysNo());
                            for (int j = 0; j < mShopDataBeanList.size(); j++) {
                                if (mProdeceAllInfoBeanList.get(i).getProductSysNo() == Integer.parseInt(mShopDataBeanList.get(j).getProduct_SysNo())) {
                                    ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(i);
                                    prodeceAllInfoBean.setProduct_SysNo(mShopDataBeanList.get(j).getProduct_SysNo());
                                    prodeceAllInfoBean.setProductName(mShopDataBeanList.get(j).getProductName());
                                    prodeceAllInfoBean.setPayType(mShopDataBeanList.get(j).getPayType());
                                    prodeceAllInfoBean.setPrice_CurrentPrice(mShopDataBeanList.get(j).getPrice_CurrentPrice());
                                    prodeceAllInfoBean.setPrice_CurrentPoint(mShopDataBeanList.get(j).getPrice_CurrentPoint());
                                    prodeceAllInfoBean.setPrice_CurrentGolden(mShopDataBeanList.get(j).getPrice_CurrentGolden());
                                    prodeceAllInfoBean.setValue1(mShopDataBeanList.get(j).getValue1());
                                    prodeceAllInfoBean.setValue2(mShopDataBeanList.get(j).getValue2());
                                    prodeceAllInfoBean.setGroup_Name(mShopDataBeanList.get(j).getGroup_Name());
                                    prodeceAllInfoBean.setAvailableQty(mShopDataBeanList.get(j).getAvailableQty());
                                    prodeceAllInfoBean.setActivityproduct(mShopDataBeanList.get(j).getActivityproduct());
                                    prodeceAllInfoBean.setActiveImg(mShopDataBeanList.get(j).getActiveImg());
                                    prodeceAllInfoBean.setActiveMail(mShopDataBeanList.get(j).getActiveMail());
                                    prodeceAllInfoBean.setIsShowActiveImg(mShopDataBeanList.get(j).getIsShowActiveImg());
                                    prodeceAllInfoBean.setPrice_CurrentGoldenSpecial(mShopDataBeanList.get(j).getPrice_CurrentGoldenSpecial());
                                    prodeceAllInfoBean.setPrice_BeansAddNum(mShopDataBeanList.get(j).getPrice_BeansAddNum());
                                    prodeceAllInfoBean.setPrice_RmbAddNum(mShopDataBeanList.get(j).getPrice_RmbAddNum());
                                    prodeceAllInfoBean.setRequest_BuyLimit(mShopDataBeanList.get(j).getRequest_BuyLimit());   // 起售箱数
                                    prodeceAllInfoBean.setAlreadyBuyCount(mShopDataBeanList.get(j).getAlreadyBuyCount());


                                    String product_sysno = mShopDataBeanList.get(j).getProduct_SysNo() + "";

                                    // The picture path is built from the product number. For
                                    // example, number "123" gives goods_pic followed by
                                    // "123/MasterPic/1.jpg".
                                    prodeceAllInfoBean.setPicUrl(UrlUtils.goods_pic + product_sysno + "/MasterPic/" + "1.jpg");
                                }
                            }
                        }


                        // The whole shared list is handed to the adapter, including rows that
                        // found no detail match.
                        mAdapter.addData(mProdeceAllInfoBeanList);
                        mAdapter.notifyDataSetChanged();

                        // The fragment may have been detached, or its views unbound, while the
                        // request ran. The adapter is already updated at this point, but the flag
                        // reset, the select-all box and the totals are skipped.
                        if (getActivity() == null || cbShoppingCartCheckCount == null) {
                            return;
                        }

                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();

                        if (noRefresh == 2) {
                            swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
                        }

                        // 默认全选 刷新数据后 还要全选
                        cbShoppingCartCheckCount.setChecked(true);
                        // checkAll marks every row. The checked map is then read back to recompute
                        // the bean totals and the settlement count; for example, rows with
                        // quantities 2 and 3 give "结算(5)".
                        mAdapter.checkAll();
                        beans(mAdapter.getCheckData2());
                        btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");

                    } else {
                        // When the detail list is empty, only a log line is written. The rows from
                        // the cart request are not handed to the adapter.
                        Log.e(TAG, "onSuccess: 数据为空了");
                    }
                } else {
                    TipDialog.show(getActivity(), result.getMsg());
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
                WaitDialog.show(getActivity(), "获取中");
            }
        });
    }

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The menu width comes from a dimension resource, and the item's height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before any action, so the row slides back whether the delete
            // succeeds or not.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。

            // swipeMenuCreator adds items only to the right menu. The right-hand branch is the
            // delete path, and the left-hand branch only shows a toast with the positions.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

                // The customer number here comes from the member info bean, whereas the load paths
                // read it from the login info bean.
                String customerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";
                if (StringUtils.isEmpty(customerSysNo)) {
                    Toasty.error(getActivity(), "用户编号为空").show();
                    return;
                }
                // adapterPosition indexes the shared row list directly, which assumes the list and
                // the adapter hold rows in the same order.
                ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(adapterPosition);

                StringBuffer stringBuffer = new StringBuffer();
                // A single product is written with a trailing comma, for example "12,". This
                // matches the many-product format that the clear-all path builds.
                stringBuffer.append(prodeceAllInfoBean.getProductSysNo() + ",");

                // 删除购物车里面的商品数据
                deleteShoppingCar(customerSysNo, stringBuffer.toString());

            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onClick(View v) {

        // By the time onClick runs, the CheckBox has already toggled, so isChecked reflects the
        // new state.
        if (v.getId() == R.id.cb_shopping_cart_check_count) {
            //全选
            if (cbShoppingCartCheckCount.isChecked()) {
                mAdapter.checkAll();
            } else {
                mAdapter.checkNone();
            }

        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            //结算（确认订单）
            LinkedHashMap<Integer, ProdeceAllInfoBean> checkData2 = mAdapter.getCheckData2();

            if (checkData2 != null && checkData2.size() > 0) {

                List<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = new ArrayList<>();

                for (int key : checkData2.keySet()) {
                    ProdeceAllInfoBean prodeceAllInfoBean = checkData2.get(key);
                    produceOtherInfoBeanArrayList.add(prodeceAllInfoBean);
                }

                if (produceOtherInfoBeanArrayList.size() > 0) {

                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                        ProdeceAllInfoBean prodeceAllInfoBean = produceOtherInfoBeanArrayList.get(i);
                        if (prodeceAllInfoBean != null) {
                            // Each checked row is checked against its minimum box count. For
                            // example, quantity 2 with limit "5" adds the line "<name>5箱起售". A
                            // limit that is empty or "0" skips the check, and a non-numeric limit
                            // throws NumberFormatException.
                            String request_buyLimit = prodeceAllInfoBean.getRequest_BuyLimit();
                            if (!StringUtils.isEmpty(request_buyLimit)) {
                                int request_buyLimit_int = Integer.parseInt(request_buyLimit);
                                if (request_buyLimit_int > 0) {
                                    if (prodeceAllInfoBean.getQty() < request_buyLimit_int) {
                                        if (i == 0) {
                                            stringBuilder.append(prodeceAllInfoBean.getProductName() + request_buyLimit + "箱起售");
                                        } else {
                                            stringBuilder.append("\n" + prodeceAllInfoBean.getProductName() + request_buyLimit + "箱起售");
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Any shortfall blocks settlement. The dialog lists every short row, and the
                    // order screen is not opened.
                    if (!StringUtils.isEmpty(stringBuilder.toString())) {
                        MessageDialog.show(getActivity(), "温馨提示", stringBuilder.toString());
                        return;
                    }


                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IsWaiter", isWaiter);
                    // The list was created as an ArrayList, so this cast holds. The selected rows
                    // are passed to order confirmation together with isWaiter.
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", (ArrayList<? extends Parcelable>) produceOtherInfoBeanArrayList);
                    goToActivity(getActivity(), OrderConfirmAcitivyt.class, bundle);
                } else {
                    Toasty.warning(getActivity(), "商品编号为空").show();
                }

            } else {
                Toasty.warning(getActivity(), "请选择要兑换的商品").show();
            }

        } else if (v.getId() == R.id.tv_delte_all_googs) {
            //清空购物车

            SelectDialog.show(getActivity(), "删除提示", "你确定要删除所有的商品么？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The number is read only after the user confirms. The cancel button's
                    // listener does nothing.
                    String customerSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean().getSysNo() + "";

                    if (StringUtils.isEmpty(customerSysNo)) {
                        Toasty.error(getActivity(), "用户编号为空").show();
                        return;
                    }

                    // Every row's number is joined, each followed by a comma. For example, rows 12
                    // and 34 give "12,34,", and one delete request removes them all.
                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {

                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                            stringBuffer.append(mProdeceAllInfoBeanList.get(i).getProductSysNo() + ",");
                        }
                        deleteShoppingCar(customerSysNo, stringBuffer.toString());
                    } else {
                        Toasty.warning(getActivity(), "没有商品").show();
                    }


                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

    }

    /**
     * 选中商品变化监听
     */
    @Override
    public void checkData(LinkedHashMap<Integer, ProdeceAllInfoBean> checkData) {
        // Totals are recomputed first. The select-all box is then checked only when the checked
        // count equals the detail list size; for example, 2 checked out of 3 detail entries leaves
        // it unchecked.
        beans(checkData);

        if (checkData != null && mShopDataBeanList != null && checkData.size() == mShopDataBeanList.size()) {
            if (cbShoppingCartCheckCount != null) {
                cbShoppingCartCheckCount.setChecked(true);
            }

        } else {
            if (cbShoppingCartCheckCount != null) {
                cbShoppingCartCheckCount.setChecked(false);
            }
        }
        if (btnShoppingCartSettlement != null) {
            int beans = getBeans();
            btnShoppingCartSettlement.setText("结算(" + beans + ")");
        }
    }

    /**
     * 计算选中商品的豆子总价并显示运费
     *
     * @param datas
     */
    private void beans(LinkedHashMap<Integer, ProdeceAllInfoBean> datas) {

        // There is one integer accumulator per price type, each summing quantity times price over
        // the checked rows. An empty price string adds nothing for that type.
        int feiyongjifenInt = 0;

        int goldenInt = 0;
        int goldenPlusInt = 0;

        if (datas != null && datas.size() > 0) {
            for (int key : datas.keySet()) {
                String feiyongjifen = datas.get(key).getPrice_CurrentPoint();
                String golden = datas.get(key).getPrice_CurrentGolden();
                String goldenPlus = datas.get(key).getPrice_CurrentGoldenSpecial();

                int qty = datas.get(key).getQty();
                if (StringUtils.isEmpty(feiyongjifen)) {
                    // 转换豆为null
                } else {
                    // BigDecimal keeps the multiplication exact, but intValue truncates each row's
                    // product. For example, quantity 3 at price "0.5" adds 1, not 1.5, and a price
                    // string that is not a number throws NumberFormatException.
                    feiyongjifenInt += new BigDecimal(qty).multiply(new BigDecimal(feiyongjifen)).intValue();
                }

                if (StringUtils.isEmpty(golden)) {
                    // 金豆为null
                } else {
                    goldenInt += new BigDecimal(qty).multiply(new BigDecimal(golden)).intValue();
                }

                if (StringUtils.isEmpty(goldenPlus)) {
                    // 金豆+为null
                } else {
                    goldenPlusInt += new BigDecimal(qty).multiply(new BigDecimal(goldenPlus)).intValue();
                }
            }
        }

        // The results are stored as text so that the price fields and labels show whole numbers.
        priceCurrentPoint = feiyongjifenInt + "";
        priceGoldenPoint = goldenInt + "";
        priceGoldenPlusPoint = goldenPlusInt + "";


        if (tvShoppingCartPriceCurrentPoint != null) {
            tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint + "转换豆");
        }

        if (tvShoppingCartPriceGoldenPoint != null) {
            tvShoppingCartPriceGoldenPoint.setText(priceGoldenPoint + "金豆");
        }

        if (tvShoppingCartPriceGoldenPlusPoint != null) {
            tvShoppingCartPriceGoldenPlusPoint.setText(priceGoldenPlusPoint + "金豆+");
        }


        BigDecimal priceGolden = new BigDecimal(goldenInt);
        BigDecimal priceGoldenPlus = new BigDecimal(goldenPlusInt);
        // new BigDecimal(1.5) is exact because 1.5 has an exact binary form. The rate applies to
        // gold beans and gold-plus beans, but not to conversion beans.
        BigDecimal converBeans = new BigDecimal(1.5);   // 豆转换金豆比例

        // Example: 21 conversion beans, 120 gold and 0 gold-plus give 21 + 180 + 0 = 201, which is
        // below 300, so freight is charged. With gold 200 the sum is 21 + 300 = 321, and shipping
        // is free. Each converted part is truncated, so gold 101 counts as 151.
        int sum = feiyongjifenInt + (priceGolden.multiply(converBeans)).intValue() + (priceGoldenPlus.multiply(converBeans).intValue());  //300以上为包邮

        // The threshold is inclusive, so a sum of exactly 300 also gets free shipping.
        if (sum >= 300) {
            if (tvFreight != null) {
                tvFreight.setText("快递费：包邮");
            }
        } else {
            if (tvFreight != null) {
                tvFreight.setText("运费：50转换豆");
            }
        }


    }

    /**
     * 返回选中商品的总数量
     *
     * @return
     */
    private int getBeans() {
        // Boxes are counted, not rows. For example, two checked rows with quantities 2 and 3
        // return 5. An empty or null map returns 0.
        LinkedHashMap<Integer, ProdeceAllInfoBean> checkData2 = mAdapter.getCheckData2();
        int count = 0;
        if (checkData2 != null && checkData2.size() > 0) {
            for (int key : checkData2.keySet()) {
                // 按箱数累加
                count += checkData2.get(key).getQty();
            }
        }
        return count;
    }

    /**
     * 对数量进行了改变
     *
     * @param number
     * @param position
     */
    @Override
    public void inputNumber(int number, int position) {
        // The position indexes the shared row list. Only the totals are recomputed here; the
        // settlement button text and the select-all box are updated only in checkData and after a
        // reload.
        mProdeceAllInfoBeanList.get(position).setQty(number);
        beans(mAdapter.getCheckData2());
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // A position outside the row list is ignored without any message.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            if (position > -1 && position < mProdeceAllInfoBeanList.size()) {

                ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(position);
                // Product_SysNo is set only by the detail merge, so a row with no detail match has
                // no detail-sourced number to pass on.
                String product_sysno = prodeceAllInfoBean.getProduct_SysNo() + "";
                if (!StringUtils.isEmpty(product_sysno)) {

                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", product_sysno);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                } else {
                    Toasty.warning(getActivity(), "产品编号为空").show();
                }
            }
        }
    }

    /**
     * 删除购物车
     */
    private void deleteShoppingCar(String customerSysNo, String productSysNo) {
        //组拼
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // productSysNo is a comma-joined list, either one number from the swipe menu or every row
        // from the clear-all dialog.
        params.put("CustomerSysNo", customerSysNo);
        params.put("ProductSysNo", productSysNo);

        String sign = SingUtils.getSing(params, getActivity().getApplicationContext());
        params.put("sign", sign);

        // This request uses the same signed GET pattern as the cart load, with its own wait text.
        OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR_DELETE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datajson = response.body();
                Log.e(TAG, "onSuccess: 删除购物车数据    " + datajson);

                WaitDialog.dismiss();

                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();

                if (result.getCode() == 1001) {
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    // When IsSuccess is true, getShoppingCarData reruns both requests and rebuilds
                    // the rows. Removed items leave the screen only once that reload has finished.
                    boolean isSuccess = jsonObject.getBoolean("IsSuccess");

                    if (isSuccess) {
                        if (!StringUtils.isEmpty(customerSysNo)) {
                            if (StringUtils.isEmpty(customerSysNo)) {
                                Toasty.warning(getActivity(), "用户编号为空").show();
                                return;
                            }
                            // 请求并刷新购物车数据
                            getShoppingCarData(customerSysNo);
                        } else {
                            Toasty.warning(getActivity(), "用户编号为空").show();
                        }
                    } else {
                        Toasty.success(getActivity(), "删除失败").show();
                    }

                } else {
                    Toasty.success(getActivity(), "删除失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only closes the wait dialog. The rows stay as they were, and no
                // message is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "删除中");
            }
        });

    }
}
