/*
 * Shows the signed-in customer's shopping cart as a swipeable list with select-all, point totals,
 * a freight note, a settlement button and delete actions. Loading takes two requests:
 * getShoppingCarData fetches the cart rows and rebuilds mProdeceAllInfoBeanList from them. It then
 * passes their comma-joined product numbers to getShoppingCarDataDetail, which merges the returned
 * details into those same rows, hands them to the adapter and selects them all. The adapter
 * reports selection and quantity changes through checkData and inputNumber, and both recompute
 * totals with beans. Deleting through the swipe menu or the delete-all link calls
 * deleteShoppingCar, which reloads the whole cart on success, while onResume reloads only as
 * noRefresh and the application's cart-update flag allow.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;


/**
 * 购物车
 */
public class ShopFragment extends BaseLazyFragment implements View.OnClickListener, ShoppingCartActivityRecyclerAdapter.ButtonInterface, IInputChangListener, IDeleteFinishListener {

    public static final String CONTENT = "content";
    private String TAG = getClass().getName();
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;
    @BindView(R.id.rlv_terminal)
    SwipeMenuRecyclerView rlvTerminal;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.ll_shopping_cart_show3)
    LinearLayout llShoppingCartShow3;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.btn_shopping_cart_collection)
    TextView btnShoppingCartCollection;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.tv_shopping_cart_price_golden_Point)
    TextView tvShoppingCartPriceGoldenPoint;
    @BindView(R.id.tv_shopping_cart_price_golden_plus_Point)
    TextView tvShoppingCartPriceGoldenPlusPoint;
    @BindView(R.id.ll_shopping_cart_show1)
    LinearLayout llShoppingCartShow1;
    @BindView(R.id.ll_shopping_cart_show2)
    LinearLayout llShoppingCartShow2;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_delte_all_googs)
    TextView tvDelteAllGoogs;
    /**
     * Returned by ButterKnife.bind in bindLayout and released in onDestroyView; after unbinding
     * the bound view fields are null, which is why showNoData, beans and the request callbacks
     * check them before use.
     */
    Unbinder unbinder;

    /**
     * Created in initView; onClick, beans callers and the request callbacks all call into it, so
     * they rely on initView having run.
     */
    ShoppingCartActivityRecyclerAdapter mAdapter = null;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    /**
     * Totals from the last beans run, held as decimal strings of whole numbers; the three price
     * text views show the same values with their unit suffixes.
     */
    private String priceCurrentPoint = "0";
    private String priceGoldenPoint = "0";
    private String priceGoldenPlusPoint = "0";

    /**
     * Reload mode read from the arguments in onAttach: 1, the default, never reloads in onResume;
     * 2 reloads only when the application's cart-update flag is 2 and resets that flag to 1 on
     * each load; any other value neither reloads on resume nor touches the flag.
     */
    int noRefresh = 1;
    /**
     * Passed on unchanged to OrderConfirmAcitivyt under the key IsWaiter when the user settles.
     */
    Boolean isWaiter = false;

    int testCount=0;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, then bound right away so the annotated fields are set before
        // initView uses them.
        mRootView = inflater.inflate(R.layout.fragment_shop, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //拿取bundle
        Bundle bundle = getArguments();
        // Keys that are absent leave the field defaults in place, noRefresh 1 and isWaiter false.
        if (bundle != null) {
            if (bundle.containsKey("noRefresh")) {
                noRefresh = bundle.getInt("noRefresh");
            }

            if (bundle.containsKey("IsWaiter")) {
                isWaiter = bundle.getBoolean("IsWaiter");
            }

        }
    }

    @Override
    public void initView() {
        //设置RecycleView
        rlvTerminal.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        //设置顶部状态栏占位的高度
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        // A spacer exactly as tall as the status bar, so the page content starts below it.
        tvAllTopView.setLayoutParams(linearLayoutParams);
        //      设置控件的左滑状态
        rlvTerminal.setSwipeMenuCreator(swipeMenuCreator);
        //      设置选中状态
        rlvTerminal.dispatchSetSelected(true);
        //设置是否可以滑动删除
        rlvTerminal.setItemViewSwipeEnabled(false);
        //      设置控件的点击事件 （侧滑菜单内容称上下左右）
        rlvTerminal.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        //      设置布局
        LinearLayoutManager firstlinearLayoutManager = new LinearLayoutManager(getActivity());
        firstlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(firstlinearLayoutManager);
        //设置适配器
        mAdapter = new ShoppingCartActivityRecyclerAdapter(getActivity(), this);
        //接口按钮的点击事件
        mAdapter.buttonSetOnclick(this);
        //数量变化的监听
        mAdapter.setChangeValueListener(this);
        //设置空布局
        rlvTerminal.setEmptyView(ivEmpty);
        // The adapter gets this fragment as constructor argument, as button callback (checkData)
        // and as quantity listener (inputNumber); the swipe creator and click listener used above
        // are field initialisers, so they already exist when initView runs.
        rlvTerminal.setAdapter(mAdapter);


        // Click listeners are attached after the adapter exists, since onClick calls into
        // mAdapter.
        initListener();
    }

    @Override
    protected void initData() {
        //判断app中保存数据是否更新  SwapSpaceApplication
        SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData comes from the base class; once set, repeat calls to initData skip this
        // block, and later reloads come only from onResume or a successful delete.
        if (!isLoadData) {
            isLoadData = true;
            // In mode 2 the pending update flag is cleared now, because this load already fetches
            // the current cart and onResume would otherwise start a second load.
            if (noRefresh == 2) {
                //重置购物车更新标记
                swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
            }
            //第一次加载购物车数据
            //判断用户信息是否存在，如果存在，获取购物车数据
            LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
            // Without login info nothing is requested and the cart stays in its inflated layout.
            if (loginReturnInfoBean!=null) {
                String customerSysNo="";
                customerSysNo = loginReturnInfoBean.getSysNo() + "";

                if (StringUtils.isEmpty(customerSysNo)) {
                    Toasty.warning(getActivity(),"用户编号为空").show();
                } else {
                    getShoppingCarData(customerSysNo);
                }

            }

        }
    }

    /**
     * 刷新一下，是否从别界面回来
     */
    @Override
    public void onResume() {
        super.onResume();
        //noRefresh 为 1 时不刷新
        if (noRefresh == 1) {
            // Mode 1 stops here, so the cart is refreshed only by initData and by the reload after
            // a delete.
            return;
        }


        //判断app中保存数据是否更新  SwapSpaceApplication
        SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();

        if (noRefresh == 2) {
            // Only flag value 2 triggers a reload; the flag goes back to 1 before loading, so the
            // next resume skips unless something sets it to 2 again.
            if (swapSpaceApplication.getMenberShoppingCarIsUpdate() == 2) {
                //重置购物车更新标记
                swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
            }else
            {
                //直接返回，因为没更新，所有不用重新从查询购物车数据这一步开始
                return;
            }
            //开始查询购物车数据
            LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
            if (loginReturnInfoBean!=null) {
                String customerSysNo="";
                customerSysNo = loginReturnInfoBean.getSysNo() + "";
                if (StringUtils.isEmpty(customerSysNo)) {
                    Toasty.warning(getActivity(),"用户编号为空").show();
                } else {
                    getShoppingCarData(customerSysNo);
                }
            }
        }
    }

    /**
     * Routes the select-all box, the settlement button and the delete-all link to onClick, which
     * tells them apart by view id.
     */
    private void initListener() {
        //全选
        cbShoppingCartCheckCount.setOnClickListener(this);
        cbShoppingCartCheckCount.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        tvDelteAllGoogs.setOnClickListener(this);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; late network callbacks depend on the null checks
        // elsewhere in this class.
        unbinder.unbind();
    }


    /**
     * First step of the cart load: a signed GET with the customer number returns the cart rows,
     * which become product number, quantity and create time entries in mProdeceAllInfoBeanList
     * before getShoppingCarDataDetail fills in the rest. Empty data switches to the empty layout,
     * and a result code other than 1001 shows the server message.
     */
    private void getShoppingCarData(String customerSysNo) {
        //判断app中保存数据是否更新  SwapSpaceApplication
        SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();
        // Clears the update flag on every load in mode 2, including retries and the reload after a
        // delete.
        if (noRefresh == 2) {
            //重置购物车更新标记
            swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
        }
        Map<String, String> parameter = new HashMap<>();
        // The shared parameters are built from the current timestamp, so each request carries a
        // fresh time value.
        parameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameter.put("CustomerSysNo", customerSysNo);
        testCount++;

        // The signature is computed over the parameters before sign itself is put in, so the key
        // is not part of what it signs; any parameter added after this line would go out unsigned.
        String sign = SingUtils.getSing(parameter, getActivity().getApplicationContext());

        parameter.put("sign", sign);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR).params(parameter);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                // Closed as soon as the response arrives; when rows exist,
                // getShoppingCarDataDetail opens it again for the second request.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                // 1001 is the success code all three requests in this class check for.
                if (resultBean.getCode() == 1001) {
                    //成功
                    String contentString = netWorkApiBean.getContent();
                    // String 数据 转换成 JOSNObject
                    JSONObject jsonObject = JSONObject.parseObject(contentString);
                    // The content is itself a JSON string; ShopData is read from it as raw text so
                    // the empty and "[]" cases can be tested before the list is parsed.
                    String shopDataString = jsonObject.getString("ShopData");
                    // A missing or empty ShopData switches to the empty layout but leaves the list
                    // and the adapter as they were.
                    if (StringUtils.isEmpty(shopDataString)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                        showNoData(false);
                    } else {
                        //当数据为[]时
                        if (shopDataString.equals("[]")) {
                            //清除本地数据，然后直接返回
                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                // For an empty array the list is cleared and the adapter handed
                                // the emptied list so its rows vanish; if the list was already
                                // empty, only the empty layout is shown.
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.addData(mProdeceAllInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                            showNoData(false);
                            return;
                        }

                        //购物车数据还有
                        List<ShopDataBean> ShopDataList = JSON.parseObject(shopDataString, new TypeReference<ArrayList<ShopDataBean>>() {
                        });
                        if (ShopDataList != null && ShopDataList.size() > 0) {
                            // Collects product numbers each followed by a comma, e.g. rows 12 and
                            // 15 give "12,15,", the same format the delete request sends.
                            StringBuffer productSysNoStringBuffer = new StringBuffer();
                            // The list is rebuilt from scratch on every load, so rows removed on
                            // the server disappear here; the adapter is not told until the details
                            // arrive.
                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                            }
                            for (int i = 0; i < ShopDataList.size(); i++) {
                                productSysNoStringBuffer.append(ShopDataList.get(i).getProductSysNo() + ",");


                                // Each row starts with only number, quantity and create time;
                                // name, prices, stock and limits come from the detail request.
                                ProdeceAllInfoBean prodeceAllInfoBean=new ProdeceAllInfoBean();
                                prodeceAllInfoBean.setProductSysNo(ShopDataList.get(i).getProductSysNo());
                                prodeceAllInfoBean.setQty(ShopDataList.get(i).getQty());
                                prodeceAllInfoBean.setCreateTime(ShopDataList.get(i).getCreateTime());

                                mProdeceAllInfoBeanList.add(prodeceAllInfoBean);
                            }
                            // The list layout is shown now, while the rows are still waiting for
                            // their details.
                            showNoData(true);
                            //请求详情的页面
                            getShoppingCarDataDetail(productSysNoStringBuffer.toString());
                        } else {
                            // ShopData that parses to no rows clears the list and notifies the
                            // adapter before showing the empty layout.
                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            //转化成list数据为空，显示 无数据
                            showNoData(false);
                        }
                    }

                } else {

                    //请求返回失败
                    TipDialog.show(getActivity(), resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On network failure the user may retry; the retry reads the login info again
                // rather than reusing the customer number this call received.
                WaitDialog.dismiss();
                SelectDialog.show(getActivity(), "提示信息", "网络不佳", "重新加载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //重新获取
                        SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();
                        LoginReturnInfoBean loginReturnInfoBean = swapSpaceApplication.getLoginReturnInfoBean();
                        String customerSysNo = "";
                        if (loginReturnInfoBean!=null) {
                            customerSysNo = loginReturnInfoBean.getSysNo() + "";

                            if (StringUtils.isEmpty(customerSysNo)) {
                                Toasty.warning(getActivity(),"用户编号为空").show();
                            } else {
                                getShoppingCarData(customerSysNo);
                            }
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown on every call, including retries and reloads after a delete; onSuccess and
                // onError both close it.
                WaitDialog.show(getActivity(), "获取中");
            }
        });
    }

    /**
     * Switches between the cart layout (true) and the empty layout (false); the early return
     * covers calls that arrive after onDestroyView, and checking one field is enough because
     * unbind clears all bound fields together.
     */
    private void showNoData(boolean isHasData) {
        if (llShoppingCartShow1 == null) {
            return;
        }
        if (isHasData) {
            //显示列表和结算相关控件
            llShoppingCartShow1.setVisibility(View.VISIBLE);
            llShoppingCartShow2.setVisibility(View.VISIBLE);
            llShoppingCartShow3.setVisibility(View.VISIBLE);

            // With data, the empty image and the tip are hidden, and rlEmptShow becomes INVISIBLE,
            // which unlike GONE keeps its space in the layout.
            ivEmpty.setVisibility(View.GONE);

            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);
            rlvTerminal.setVisibility(View.VISIBLE);

            tvTips.setVisibility(View.GONE);
            tvTips.setText("");

            rlEmptShow.setVisibility(View.INVISIBLE);

        } else {
            //没有数据则显示空布局
            rlEmptShow.setVisibility(View.VISIBLE);

            //隐藏这个控件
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
     * Details from the last successful detail request, null before that; checkData compares the
     * selection size with its size to decide whether every row is selected.
     */
    List<ProductOtherInfoBean> mShopDataBeanList = null;
    /**
     * Shared by both requests and the click handlers: getShoppingCarData fills it,
     * getShoppingCarDataDetail enriches the same objects, and its index order serves as the row
     * position in OnItemClickGoToGoodDetails, inputNumber and the swipe delete.
     */
    List<ProdeceAllInfoBean> mProdeceAllInfoBeanList=new ArrayList<>();

    //根据商品编号从服务器获取商品详情
    private void getShoppingCarDataDetail(String productSysNo) {

        // Second step of the cart load, with productSysNo being the comma-joined list from
        // getShoppingCarData. On code 1001 the ProductOtherInfo array is parsed into
        // mShopDataBeanList and merged into mProdeceAllInfoBeanList; the rows then go to the
        // adapter, all are selected, and totals and the settlement count are recomputed.
        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameter.put("product_SysNo", productSysNo);

        String sign = SingUtils.getSing(parameter, getActivity().getApplicationContext());

        parameter.put("sign", sign);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR_DETAILS).params(parameter);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    //成功
                    String contentString = netWorkApiBean.getContent();
                    // String 数据 转换成 JOSNObject
                    JSONObject jsonObject = JSONObject.parseObject(contentString);
                    String productOthersString = jsonObject.getString("ProductOtherInfo");

                    // An empty ProductOtherInfo value leaves mShopDataBeanList and the adapter as
                    // they were.
                    if (StringUtils.isEmpty(productOthersString)) {
                        Toasty.warning(getActivity(), "没有数据").show();
                    } else {
                        //list 是从服务器获取的数据
                        mShopDataBeanList = JSON.parseObject(productOthersString, new TypeReference<ArrayList<ProductOtherInfoBean>>() {
                        });
                        //如果商品详情为空，则不进行操作
                        if (mShopDataBeanList != null && mShopDataBeanList.size() > 0) {

                            //将购物车中保存的商品详情 与 服务器中的商品详情 进行融合
                            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {

                                // Every cart row is compared with every detail entry, matching its
                                // int product number against the detail's string number parsed as
                                // an int; a row with no match keeps only number, quantity and
                                // create time, and n rows with m entries cost n×m comparisons.
                                Log.e(TAG, "onSuccess:    mProdeceAllInfoBeanList.get(j).getProductSysNo()  === " + mProdeceAllInfoBeanList.get(i).getProductSysNo());
                                //遍历服务器列表
                                for (int j = 0; j < mShopDataBeanList.size(); j++) {
                                    //判断服务器的商品编号是否在 购物车本地缓存中
                                    if (mProdeceAllInfoBeanList.get(i).getProductSysNo() == Integer.parseInt(mShopDataBeanList.get(j).getProduct_SysNo())) {
                                        //在 那么将新增的字段加入到 购物车的字段中
                                        ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(i);
                                        // A match copies name, pay type, each price kind, stock,
                                        // activity data and the purchase limit fields onto the row
                                        // the adapter will show.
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
                                        prodeceAllInfoBean.setRequest_BuyLimit(mShopDataBeanList.get(j).getRequest_BuyLimit());
                                        prodeceAllInfoBean.setAlreadyBuyCount(mShopDataBeanList.get(j).getAlreadyBuyCount());

                                        // The picture path follows a fixed layout under goods_pic:
                                        // product number 305 gives goods_pic +
                                        // "305/MasterPic/1.jpg".
                                        String pic = mShopDataBeanList.get(j).getProduct_SysNo()  + "";
                                        prodeceAllInfoBean.setPicUrl(UrlUtils.goods_pic +pic+"/MasterPic/1.jpg");
                                    }
                                }
                            }
                            //然后将购物车的字段 放入到列表中
                            mAdapter.addData(mProdeceAllInfoBeanList);
                            // The adapter receives the shared list itself, followed by a full
                            // refresh.
                            mAdapter.notifyDataSetChanged();
                            //判断app中保存数据是否更新  SwapSpaceApplication
                            SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();
                            if (noRefresh == 2) {
                                //重置购物车更新标记
                                swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
                            }
                            //标记全选
                            if (cbShoppingCartCheckCount != null) {
                                // After a load everything starts selected: the box, the adapter's
                                // check state, the totals and the count shown as 结算(n).
                                cbShoppingCartCheckCount.setChecked(true);
                            }
                            //标记适配器中数据
                            mAdapter.checkAll();
                            //计算选中商品的合计
                            beans(mAdapter.getCheckData2());
                            //获取能兑换多少商品
                            if (btnShoppingCartSettlement != null) {
                                // getBeans sums the quantities of the selected rows, e.g.
                                // quantities 2 and 3 show 结算(5).
                                btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");
                            }

                        } else {
                            Log.e(TAG, "onSuccess: 数据为空了");
                        }
                    }

                } else {
                    //请求返回失败
                    TipDialog.show(getActivity(), resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed detail request only reports the problem; unlike the cart request, there
                // is no retry here.
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");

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
     * Opens GoodsDetailActivity for the row at position, passing its product number as
     * product_SysNo; an empty list or a position outside it does nothing.
     */
    public void OnItemClickGoToGoodDetails(int position) {
        //判断数据是否为空，
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            //点击位置越界问题
            if (position > -1 && position < mProdeceAllInfoBeanList.size()) {
                String product_SysNo = "" + mProdeceAllInfoBeanList.get(position).getProduct_SysNo();
                //获取商品编号
                //判断商品编号是否为空
                if (!StringUtils.isEmpty(product_SysNo)) {
                    //跳转到商品详情界面，
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", product_SysNo);
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);

                } else {
                    //提示 商品编号不存在
                    Toasty.warning(getActivity(), "产品编号为空").show();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {

        // The box state read here is the one after the click toggled it: checked selects every row
        // in the adapter, unchecked clears them all.
        if (v.getId() == R.id.cb_shopping_cart_check_count) {
            if (cbShoppingCartCheckCount.isChecked()) {
                mAdapter.checkAll();
            } else {
                mAdapter.checkNone();
            }

        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            //全部的商品信息，由适配器中获取，提交订单
            LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData2 = mAdapter.getCheckData2();
            //判断是否有选中数据
            if (getCheckData2 != null && getCheckData2.size() > 0) {
                //数据 转换成 list
                ArrayList<ProdeceAllInfoBean> prodeceAllInfoBeans1 = new ArrayList<ProdeceAllInfoBean>();
                // The adapter's selection is a LinkedHashMap, so rows enter this list in the map's
                // insertion order, and the order screen receives them in that order.
                for (Integer key : getCheckData2.keySet()) {
                    prodeceAllInfoBeans1.add(getCheckData2.get(key));
                }
                if (prodeceAllInfoBeans1.size()>0) {
                    //购物车数据有怎判断选中的数据中是否存在，货品的数量是否过少
                    StringBuilder builder=new StringBuilder();
                    // Checks every selected row against its minimum purchase: when
                    // Request_BuyLimit is a positive number and the quantity is below it, a line
                    // of name + limit + 箱起售 is added; e.g. a row limited to 5 with quantity 3
                    // blocks settlement, while limit 0 or empty never does.
                    for (int i = 0; i < prodeceAllInfoBeans1.size(); i++) {
                        ProdeceAllInfoBean prodeceAllInfoBean = prodeceAllInfoBeans1.get(i);
                        //获取当前兑换数量
                        if (prodeceAllInfoBean != null) {
                            //需要大于值的数量
                            String requestBuyLimit = prodeceAllInfoBean.getRequest_BuyLimit();
                            if (!StringUtils.isEmpty(requestBuyLimit)) {
                                //获取活动数量 判断是否大于本次的兑换
                                int requestBuyLimitIntCount = Integer.parseInt(requestBuyLimit);
                                if (requestBuyLimitIntCount>0) {
                                    //判断活动数据是否大于当前兑换数量
                                    if (prodeceAllInfoBean.getQty()<requestBuyLimitIntCount) {
                                        if (i==0) {
                                            builder.append(prodeceAllInfoBean.getProductName()+requestBuyLimit+"箱起售");
                                        }else
                                        {
                                            builder.append("\n"+prodeceAllInfoBean.getProductName()+requestBuyLimit+"箱起售");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Any collected message blocks settlement and is shown in one dialog; only
                    // when every selected row meets its limit does the order screen open.
                    if (!StringUtils.isEmpty(builder.toString())) {
                        //进行提示
                        MessageDialog.show(getActivity(), "温馨提示",builder.toString());
                    }else
                    {
                        //跳转到交易结算界面，，
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IsWaiter", isWaiter);
                        // The rows travel as Parcelables, which putParcelableArrayList requires of
                        // ProdeceAllInfoBean.
                        bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", prodeceAllInfoBeans1);
                        goToActivity(getActivity(), OrderConfirmAcitivyt.class, bundle);
                    }
                }else
                {
                    Toasty.warning(getActivity(), "商品编号为空").show();
                }

            } else {
                Toasty.warning(getActivity(), "请选择要兑换的商品").show();
            }

        } else if (v.getId() == R.id.tv_delte_all_googs) {

            // Delete-all asks for confirmation first; on confirm it sends every row in
            // mProdeceAllInfoBeanList, selected or not, as one comma-joined list.
            SelectDialog.show(getActivity(), "删除提示", "你确定要删除所有的商品么？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String customerSysNo = "";
                    SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();
                    // The customer number here comes from getMenberInfoBean, while the loading
                    // path takes it from getLoginReturnInfoBean.
                    customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";

                    if (StringUtils.isEmpty(customerSysNo)) {
                        Toasty.error(getActivity(), "用户编号为空").show();
                    } else {
                        if (mProdeceAllInfoBeanList!=null && mProdeceAllInfoBeanList.size()>0) {

                            StringBuffer prodeceAllInfoBeanListBuffer = new StringBuffer();
                            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                                prodeceAllInfoBeanListBuffer.append(mProdeceAllInfoBeanList.get(i).getProductSysNo() + ",");
                            }

                            deleteShoppingCar(customerSysNo, prodeceAllInfoBeanListBuffer.toString());

                        }else
                        {
                            Toasty.warning(getActivity(), "没有商品").show();
                        }
                    }

                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //什么都不错，直接就窗口不见就可以了

                }
            });

        }
    }

    /**
     * Called by the adapter with its current selection: recomputes totals, ticks select-all only
     * when the selection size equals the size of mShopDataBeanList, and refreshes the settlement
     * count; e.g. with 3 detail entries, 3 selected ticks the box and 2 clears it.
     */
    @Override
    public void checkData(LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData2) {

        beans(getCheckData2);

        //判断是否全选
        if (getCheckData2 != null && mShopDataBeanList != null && (getCheckData2.size() == mShopDataBeanList.size())) {
            //全部选中了
            if (cbShoppingCartCheckCount != null) {
                cbShoppingCartCheckCount.setChecked(true);
            }
        } else {
            if (cbShoppingCartCheckCount != null) {
                cbShoppingCartCheckCount.setChecked(false);
            }
        }
        if (btnShoppingCartSettlement != null) {
            btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");
        }


    }

    /**
     * Sums three price kinds over the selected rows, each as quantity times price string in
     * BigDecimal, truncated to an int per row before adding; e.g. quantity 3 at "12.5" adds 37,
     * not 37.5. Empty price strings count as zero, and the sums are stored, shown and then used
     * for the freight note.
     */
    private void beans(LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData2) {
        int tempCurrentPoint = 0;
        int tempCurrentGolden = 0;
        int tempCurrentGoldenSpecial = 0;
        if (getCheckData2 != null && getCheckData2.size() > 0) {
            Iterator iterator = getCheckData2.keySet().iterator();
            while (iterator.hasNext()) {
                int key = (int) iterator.next();
                //求价格的和
                String currentPoint = getCheckData2.get(key).getPrice_CurrentPoint();
                String currentGolden = getCheckData2.get(key).getPrice_CurrentGolden();
                String currentGoldenSpecial = getCheckData2.get(key).getPrice_CurrentGoldenSpecial();

                //本次兑换的箱数
                int qty = getCheckData2.get(key).getQty();
                if (!StringUtils.isEmpty(currentPoint)) {
                    //价格和
                    tempCurrentPoint += new BigDecimal(qty).multiply(new BigDecimal(currentPoint)).intValue();
                }
                if (!StringUtils.isEmpty(currentGolden)) {
                    //价格和
                    tempCurrentGolden += new BigDecimal(qty).multiply(new BigDecimal(currentGolden)).intValue();
                }
                if (!StringUtils.isEmpty(currentGoldenSpecial)) {
                    //价格和
                    tempCurrentGoldenSpecial += new BigDecimal(qty).multiply(new BigDecimal(currentGoldenSpecial)).intValue();
                }
            }
        }
        //总计 转换豆
        priceCurrentPoint = tempCurrentPoint + "";
        priceGoldenPoint = tempCurrentGolden + "";
        priceGoldenPlusPoint = tempCurrentGoldenSpecial + "";
        //始显示
        if (tvShoppingCartPriceCurrentPoint != null) {
            tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint + "  转换豆");
        }

        if (tvShoppingCartPriceGoldenPoint != null) {
            tvShoppingCartPriceGoldenPoint.setText(priceGoldenPoint + "  金豆");
        }

        if (tvShoppingCartPriceGoldenPlusPoint != null) {
            tvShoppingCartPriceGoldenPlusPoint.setText(priceGoldenPlusPoint + "  金豆+");
        }
        //判断快递费用
        BigDecimal goldenD = new BigDecimal(tempCurrentGolden);
        BigDecimal goldenDS = new BigDecimal(tempCurrentGoldenSpecial);
        // Building this BigDecimal from the double 1.5 is exact, because 1.5 has an exact binary
        // form.
        BigDecimal beans = new BigDecimal(1.5);
        int all;
        all = goldenD.multiply(beans).intValue() + goldenDS.multiply(beans).intValue() + tempCurrentPoint;
        if (all>=300) {
            if (tvFreight!=null) {
                tvFreight.setText("快递费：包邮");
            }
        }else
        {
            if (tvFreight!=null) {
                tvFreight.setText("运费：50转换豆");
            }
        }

    }
    //获取选中商品的总数量
    private int getBeans() {
        // Reads the selection from the adapter at call time instead of taking it as an argument,
        // so the count matches the adapter's current state.
        LinkedHashMap<Integer, ProdeceAllInfoBean> getCheckData2 = mAdapter.getCheckData2();
        int beans = 0;
        if (getCheckData2 != null && getCheckData2.size() > 0) {
            Iterator iterator = getCheckData2.keySet().iterator();
            while (iterator.hasNext()) {
                int key = (int) iterator.next();
                //本次兑换的箱数
                int qty = getCheckData2.get(key).getQty();
                beans += qty;
            }
        }
        return beans;
    }

    /**
     * The adapter's per-row delete and update callbacks have no effect in this fragment; rows are
     * removed through the swipe menu or delete-all.
     */
    @Override
    public void onDeleteClick(View viewHolder, int position) {
    }

    @Override
    public void onUpdateClick(View viewHolder, int position) {
    }


    /**
     * Stores the new quantity on the row at position in mProdeceAllInfoBeanList, then recomputes
     * the totals from the adapter's selection.
     */
    @Override
    public void inputNumber(int number, int position) {
        //修改数量并重新计算价格

        mProdeceAllInfoBeanList.get(position).setQty(number);
        beans(mAdapter.getCheckData2());

    }

    /**
     * The delete-finished callback does nothing here; the list is refreshed by the reload in
     * deleteShoppingCar.
     */
    @Override
    public void deleteFinish(ProdeceAllInfoBean prodeceAllInfoBean) {
    }


    /**
     * Sends a signed delete for comma-joined product numbers, e.g. "12," for one row or "12,15,"
     * for all. With code 1001 and IsSuccess true it reloads the whole cart with the same customer
     * number, rebuilding list, details, selection and totals; any other result shows 删除失败.
     */
    private void deleteShoppingCar(String customerSysNo, String ProductSysNo) {

        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameter.put("CustomerSysNo", customerSysNo);
        parameter.put("ProductSysNo", ProductSysNo);

        String sign = SingUtils.getSing(parameter, getActivity().getApplicationContext());

        parameter.put("sign", sign);
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR_DELETE).params(parameter);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();

                Log.e(TAG, "onSuccess: 删除购物车数据    " + data);
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String contentString = netWorkApiBean.getContent();
                    // String 数据 转换成 JOSNObject
                    JSONObject jsonObject = JSONObject.parseObject(contentString);
                    if (jsonObject.getBoolean("IsSuccess")) {
                        //删除成功之后，哪当前界面的数据重新进行加载
                        if (!StringUtils.isEmpty(customerSysNo)) {
                            //重新获取一遍数据
                            String customerSysNoId = customerSysNo;
                            if (StringUtils.isEmpty(customerSysNoId)) {
                                Toasty.warning(getActivity(),"用户编号为空").show();
                            } else {
                                getShoppingCarData(customerSysNoId);
                            }
                        }
                        else
                        {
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
                // A network error only closes the wait dialog; list and totals stay as they were.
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

    //  设置控件的相应规则
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Builds one red delete item, 70dp wide and as tall as the row, on the right side of
            // every row; no left menu item is created.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    //  设置控件的点击事件 （侧滑菜单内容称上下左右）-----------------------------------
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            // 先关闭菜单
            swipeMenuBridge.closeMenu();

            int direction = swipeMenuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = swipeMenuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // The menu is closed first, before any delete starts. Direction -1 is the right-side
            // menu holding the delete item; adapterPosition indexes mProdeceAllInfoBeanList,
            // relying on the adapter showing that list in the same order.
            if (direction == -1) {
                //删除一条数据
                String customerSysNo = "";
                SwapSpaceApplication swapSpaceApplication= (SwapSpaceApplication) getActivity().getApplicationContext();
                customerSysNo = swapSpaceApplication.getMenberInfoBean().getSysNo() + "";

                if (StringUtils.isEmpty(customerSysNo)) {
                    Toasty.error(getActivity(), "用户编号为空").show();
                } else {

                    ProdeceAllInfoBean prodeceAllInfoBean = mProdeceAllInfoBeanList.get(adapterPosition);

                    StringBuffer stringBuffer = new StringBuffer();

                    // Only this row's product number is sent, with the same trailing comma as in
                    // delete-all.
                    stringBuffer.append(prodeceAllInfoBean.getProductSysNo() + ",");
                    deleteShoppingCar(customerSysNo, stringBuffer.toString());

                }

            } else if (direction == 1) {
                // Only reports the row and menu positions in a toast.
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();

            }
        }
    };
}
