/*
 * Shows one store's shopping cart as a swipe-menu list. The user can check items, see totals of
 * three point kinds, remove items and go on to order confirmation. Each load goes through
 * getShoppingCarData, which fetches the cart by store number, refills mProdeceAllInfoBeanList,
 * hands it to the adapter and then checks every item. The adapter reports selection changes back
 * through checkData and quantity edits through inputNumber, and both recompute the totals in
 * beans. Deletes go through deleteShoppingCarAll, and a successful delete reloads the cart.
 * initView must run before any load, because the network callbacks use mAdapter and the bound
 * views.
 */
package com.seldenix.space.zh.fragment.supermarket;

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
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.ShoppingCartMiniForActivityRecyclerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.bean.mini.MiniShopDataBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import com.seldenix.space.zh.ui.tools.merchant.OrderConfirmMerchantAcitivyt;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 购物车
 */

public class ShopMiniForActivityFragment extends BaseLazyFragment implements View.OnClickListener, ShoppingCartMiniForActivityRecyclerAdapter.ButtonInterface, IInputChangListener {

    private String TAG = getClass().getName();
    public static final String CONTENT = "content";
    /**
     * Master check box. A click calls checkAll or checkNone on the adapter. checkData then sets it
     * again from the adapter's checked count, and each load that reaches the end of onSuccess sets
     * it to checked.
     */
    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;

    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.btn_shopping_cart_delete)
    Button btnShoppingCartDelete;
    /**
     * The three price views show the strings that beans last computed, but only when checkData
     * copies them in.
     */
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.tv_shopping_cart_price_golden_Point)
    TextView tvShoppingCartPriceGoldenPoint;
    @BindView(R.id.tv_shopping_cart_price_golden_plus_Point)
    TextView tvShoppingCartPriceGoldenPlusPoint;
    @BindView(R.id.ll_shopping_cart_edit)
    LinearLayout llShoppingCartEdit;
    /**
     * Cart list. Rows open a right-side delete menu built by swipeMenuCreator, and a click on that
     * menu is handled by mSwipeMenuItemClickListenerGuardian.
     */
    @BindView(R.id.rlv_terminal)
    SwipeMenuRecyclerView rlvTerminal;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.btn_shopping_cart_collection)
    Button btnShoppingCartCollection;
    @BindView(R.id.btn_shopping_cart_remove)
    Button btnShoppingCartRemove;


    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Container for the empty-cart image and tip. showNoData shows or hides it.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;




    /**
     * The two bottom panels stay hidden from initView until a load returns items.
     */
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.ll_show2)
    LinearLayout llShow2;


    Unbinder unbinder;

    /**
     * Totals written by beans as decimal text. They read "0" until the first computation, and
     * checkData is the only place that shows them.
     */
    private String priceCurrentPoint = "0";
    private String priceGoldenPoint = "0";
    private String priceGoldenPlusPoint = "0";








    /**
     * Created in initView, so it is null before that. Every load and delete callback depends on it
     * being set.
     */
    ShoppingCartMiniForActivityRecyclerAdapter mAdapter = null;

    /**
     * Defaults to 1 and can be replaced by the "noRefresh" argument in onAttach. With value 2,
     * onResume reloads when the application's cart-update flag is 2, and every load resets that
     * flag to 1.
     */
    int noRefresh = 1;

    /**
     * Backing list of cart items. The same instance is passed to mAdapter.addData. Swipe delete
     * and inputNumber index it by adapter position, so its order must match the adapter's. Each
     * load clears and refills it in place rather than replacing it.
     */
    List<MiniShopDataBean> mProdeceAllInfoBeanList = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If there are no arguments, or no "noRefresh" key, the default of 1 stays.
        Bundle arguments = getArguments();
        if (null != arguments) {
            if (arguments.containsKey("noRefresh")) {
                noRefresh = arguments.getInt("noRefresh");
            }
        }


    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent and bound with ButterKnife. The unbinder kept here is released
        // in onDestroyView.
        mRootView = inflater.inflate(R.layout.fragment_shop_mini, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        // The top spacer view is made as tall as the status bar, so the content below it starts
        // under the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);

        rlvTerminal.setSwipeMenuCreator(swipeMenuCreator);

        rlvTerminal.dispatchSetSelected(true);

        // Turns off swipe-to-dismiss for whole items. Rows are removed only through the delete
        // menu item and the delete-all button.
        rlvTerminal.setItemViewSwipeEnabled(false);

        rlvTerminal.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);






        // Adds a 1dp drawable divider between rows.
        rlvTerminal.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        rlvTerminal.setLayoutManager(manager);
        // The fragment registers itself for the adapter's button callbacks and quantity-change
        // callbacks. This is how checkData and inputNumber are reached.
        mAdapter = new ShoppingCartMiniForActivityRecyclerAdapter(getActivity());
        mAdapter.buttonSetOnclick(this);
        mAdapter.setChangeValueListener(this);

        // ivEmpty is also set as the list's empty view. showNoData still sets its visibility
        // directly.
        rlvTerminal.setEmptyView(ivEmpty);
        rlvTerminal.setAdapter(mAdapter);


        // Both bottom panels start hidden until the first load decides whether there are items.
        llShow1.setVisibility(View.GONE);
        llShow2.setVisibility(View.GONE);

        initListener();
    }

    @Override
    protected void initData() {
        // Loads only on the first call, while isLoadData is false, or later when the application's
        // cart-update flag equals 2. For example, a second call with the flag at 1 does nothing.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplication();
        if(!isLoadData||applicationContext.getMerchantShoppingCarIsUpdate() == 2){
            // isLoadData is set before the request is sent, so another initData call does not send
            // a duplicate request unless the flag is raised to 2 again.
            isLoadData = true;
            // When opened with noRefresh 2, the flag goes back to 1 here. A flag raised elsewhere
            // therefore causes one reload and is then consumed.
            if (noRefresh == 2) {
                applicationContext.setMerchantShoppingCarIsUpdate(1);

            }
            // The store number comes from the merchant info's sysNo. If there is no merchant info,
            // nothing is loaded and no message is shown.
            StoreInfoBean merchantInfo = (StoreInfoBean) applicationContext.getMerchantInfo();
            if (merchantInfo != null) {
                String number = "" + merchantInfo.getSysNo();


                if (StringUtils.isEmpty(number)) {
                    Toasty.warning(getActivity(), "用户编号为空").show();
                } else {
                    getShoppingCarData(number);
                }

            }
        }





    }



    @Override
    public void onResume() {
        super.onResume();
        // This only reloads when opened with noRefresh 2. It watches the merchant cart flag, as
        // initData does, and takes the store number from the login bean rather than from the
        // merchant info.
        if (noRefresh == 2) {
            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
            if (applicationContext.getMerchantShoppingCarIsUpdate() == 2) {

                if (noRefresh == 2) {
                    applicationContext.setMerchantShoppingCarIsUpdate(1);

                }

                LoginReturnMerchantBean loginReturnMerchantBean = applicationContext.getLoginReturnMerchantBean();
                if (loginReturnMerchantBean != null) {
                    String number = "" + loginReturnMerchantBean.getStoreSysno();


                    if (StringUtils.isEmpty(number)) {
                        Toasty.warning(getActivity(), "用户编号为空").show();
                    } else {
                        getShoppingCarData(number);
                    }

                }

            }

        }



    }







    private void initListener() {
        // Clicks on the master check box and on the settlement and delete-all buttons are all
        // routed to onClick, which tells them apart by view id.
        cbShoppingCartCheckCount.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        btnShoppingCartDelete.setOnClickListener(this);


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this screen's requests and clears the bound views, so that callbacks do not
        // touch a destroyed layout.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }







    /**
     * 滑动删除
     */

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            /**
             * 添加右边菜单
             */
            int height = -1;
            // The 70dp dimension resource is converted to pixels for the item width.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);





            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);

            rightMenu.addMenuItem(deleteItem);


        }
    };



    // 商品列表的菜单点击事件。
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Adapter里的Position：
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单的Item Position。
            int menuPosition = menuBridge.getPosition();

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                /**
                 * 右边的菜单：删除单个商品
                 */


                MiniShopDataBean miniShopDataBean = mProdeceAllInfoBeanList.get(adapterPosition);


                StringBuffer sb = new StringBuffer().append(miniShopDataBean.getSysNo());

                // A single delete sends the product number as ProductSysNo, an empty ProductSysNos
                // and Number "-1". Delete-all instead sends "0", a comma list and "-2". The store
                // number comes from getStoreNumber.
                deleteShoppingCarAll(getStoreNumber(), sb.toString(), "",  "-1");

                // Selection is cleared at once, whether or not the delete succeeds. A successful
                // delete reloads the cart, and that reload checks every item again.
                cbShoppingCartCheckCount.setChecked(false);
                mAdapter.checkNone();




            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();


            }
        }
    };


    /**
     * true shows the list and bottom panels and hides the empty image and tip. false does the
     * reverse and sets the empty-cart tip text. Both branches set the same image.
     */
    private void showNoData(boolean isShowData) {
        if (isShowData) {
            llShow1.setVisibility(View.VISIBLE);
            llShow2.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);


            rlvTerminal.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            tvTips.setText("");
            // INVISIBLE rather than GONE, so the empty container keeps its layout space while
            // hidden.
            rlEmptShow.setVisibility(View.INVISIBLE);

        } else {


            rlEmptShow.setVisibility(View.VISIBLE);
            llShow1.setVisibility(View.GONE);
            llShow2.setVisibility(View.GONE);


            ivEmpty.setVisibility(View.VISIBLE);
            rlvTerminal.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("兑换箱空空如也哦~");


        }

    }



    /**
     *      获取购物车数据    根据店铺编号
     *
     *                      (只获取商铺版的数据)
     * @param number
     */



    private void getShoppingCarData(String number) {





        // Any load, including the reload after a delete, consumes a pending cart-update flag when
        // the fragment was opened with noRefresh 2.
        if (noRefresh == 2) {
            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
            applicationContext.setMerchantShoppingCarIsUpdate(1);




        }



      Map<String, String> map = new HashMap<>();

        // Common parameters are stamped with the current time. The store number is then added to
        // the same map.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", number);
        // The signature is computed over every parameter already in the map, so it must be added
        // last. A parameter added after it would not be covered.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        // Tagged with this fragment, so that cancelTag in onDestroyView cancels the request.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_QueryStoreShopCar).tag(this).params(map);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog opened in onStart is dismissed here and in onError, whatever the
                // outcome.
                WaitDialog.dismiss();

                String responseString = response.body();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(responseString, NetWorkApiBean.class);

                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();


                // Only result code 1001 goes on to read the content. Any other code empties the
                // view and shows the server's message in a dialog.
                if (code == 1001) {

                    String content = netWorkApiBean.getContent();
                    // With empty content, the list is cleared and the empty view shown only if it
                    // held items. If the list was already empty, only a toast appears. The return
                    // also skips the check-all step at the end.
                    if (StringUtils.isEmpty(content)) {
                        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                            mProdeceAllInfoBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            showNoData(false);
                        }

                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    } else {

                        // The literal empty JSON array is treated as an empty cart without
                        // parsing. Its return likewise skips the check-all step.
                        if (content.equals("[]")) {

                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {

                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }


                            showNoData(false);
                            llShow1.setVisibility(View.GONE);
                            llShow2.setVisibility(View.GONE);




                            return;
                        }


                        List<MiniShopDataBean> produceAllInfoBeanList = JSON.parseObject(content, new TypeReference<ArrayList<MiniShopDataBean>>() {
                        });


                        if (produceAllInfoBeanList != null && produceAllInfoBeanList.size() > 0) {
                            // The old items are cleared before the new ones are added. For
                            // example, three old items and a response of two leave exactly two in
                            // the list.
                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                            }
                            showNoData(true);
                            llShow1.setVisibility(View.VISIBLE);
                            llShow2.setVisibility(View.VISIBLE);


                            mProdeceAllInfoBeanList.addAll(produceAllInfoBeanList);


                            // The adapter receives the same list instance the fragment keeps, then
                            // redraws.
                            mAdapter.addData(mProdeceAllInfoBeanList);
                            mAdapter.notifyDataSetChanged();
                        } else {

                            // A parsed list that is null or empty is handled like an empty cart.
                            // Here, unlike the earlier returns, the method goes on to the
                            // check-all step.
                            showNoData(false);
                            llShow1.setVisibility(View.GONE);
                            llShow2.setVisibility(View.GONE);
                            Log.e(TAG, "onSuccess: 数据为空了");



                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }




                } else {
                    showNoData(false);
                    llShow1.setVisibility(View.GONE);
                    llShow2.setVisibility(View.GONE);


                    MessageDialog.show(getActivity(), "加载提示", result.getMsg());
                }

                // Reached after a non-empty list, an empty parsed list or a code other than 1001.
                // Every item is checked by default, so the totals reflect the whole cart after a
                // load.
                cbShoppingCartCheckCount.setChecked(true);
                mAdapter.checkAll();


            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every request error is reported with the same network-timeout message.
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");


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



    @Override
    public void onClick(View view) {

        // The master check box drives the adapter's selection. The adapter's checkData callback
        // then updates the totals.
        if (view.getId() == R.id.cb_shopping_cart_check_count) {



            if (cbShoppingCartCheckCount.isChecked()) {
                mAdapter.checkAll();
            } else {
                mAdapter.checkNone();
            }

        } else if (view.getId() == R.id.btn_shopping_cart_settlement) {
            // The checked items are copied in the map's iteration order into a new ArrayList,
            // which is sent to the order confirmation screen as a parcelable list.
            LinkedHashMap<Integer, MiniShopDataBean> mapCheck = mAdapter.getCheckData2();




            if (mapCheck != null && mapCheck.size() > 0) {

                List<MiniShopDataBean> produceOtherInfoBeanArrayList = new ArrayList<>();

                Set<Integer> strings = mapCheck.keySet();
                for (Integer key : strings) {
                    produceOtherInfoBeanArrayList.add(mapCheck.get(key));
                }

                if (produceOtherInfoBeanArrayList.size() > 0) {






                    Bundle bundle = new Bundle();

                    // The cast holds because the list was created as an ArrayList above. The
                    // entries must be Parcelable to be placed in the Bundle.
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", (ArrayList<? extends Parcelable>) produceOtherInfoBeanArrayList);
                    goToActivity(getActivity(), OrderConfirmMerchantAcitivyt.class, bundle);




                } else {
                    Toasty.warning(getActivity(), "商品编号为空").show();

                }

            } else {
                // The warning appears when the adapter reports a null or empty checked map.
                Toasty.warning(getActivity(), "请选择要兑换的商品").show();
            }


        } else if (view.getId() == R.id.btn_shopping_cart_delete) {

            // Confirmation dialog for deleting every item. Cancel does nothing.
            SelectDialog.show(getActivity(), "删除提示", "你确定要删除所有的商品么？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                        StringBuffer sb = new StringBuffer();

                        // Joins the product numbers with commas. For example, items 11, 12 and 13
                        // give "11,12,13", sent as ProductSysNos with ProductSysNo "0" and Number
                        // "-2".
                        for (int k = 0; k < mProdeceAllInfoBeanList.size(); k++) {
                            MiniShopDataBean miniShopDataBean = mProdeceAllInfoBeanList.get(k);
                            if (k == 0) {
                                sb.append(miniShopDataBean.getSysNo());
                            } else {
                                sb.append("," + miniShopDataBean.getSysNo());
                            }
                        }

                        deleteShoppingCarAll(getStoreNumber(),  "0", sb.toString(), "" + "-2");
                    } else {
                        // The warning appears when the list is null or empty at the moment of
                        // confirmation.
                        Toasty.warning(getActivity(), "没有商品").show();
                    }


                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
        }


    }





    /**
     * 选择结果的回调方法
     *
     * @param isData    当前选中的数据，直接使购物车全选／全不选按钮联动（判断依据是List长度）
     */
    @Override
    public void checkData(LinkedHashMap<Integer, MiniShopDataBean> isData) {

        // Recomputes the totals from the checked map and shows them. The settlement label gets the
        // summed count from getBeans. The master check box is checked only when the checked count
        // equals the list size: three items with three checked checks it, with two checked it
        // clears. An empty map with an empty list also counts as all checked.
        beans(isData);
        tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint);
        tvShoppingCartPriceGoldenPoint.setText(priceGoldenPoint);
        tvShoppingCartPriceGoldenPlusPoint.setText(priceGoldenPlusPoint);
         btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");

        if (isData != null && mProdeceAllInfoBeanList != null && isData.size() == mProdeceAllInfoBeanList.size()) {
            cbShoppingCartCheckCount.setChecked(true);
        } else {
            cbShoppingCartCheckCount.setChecked(false);
        }

    }






    /**
     * 点击某个商品和点击事件的回调
     *
     * @param position      点击的按钮位置
     * @param view          点击的View
     */
    @Override
    public void onUpdateClick(View view, int position) {
    }




    /**
     * 删除点击事件
     *
     * @param position      点击的按钮位置
     * @param view          点击的View
     */
    @Override
    public void onDeleteClick(View view, int position) {

    }


    /**
     * For each checked entry, each of the three unit prices is cast to int, multiplied by the item
     * count and added to its own total. Prices of zero or less are skipped. For example, count 3
     * with cb 20, gb 0 and gpb 5 adds 60, 0 and 15. A null or empty map leaves all three totals at
     * 0.
     */
    private void beans(LinkedHashMap<Integer, MiniShopDataBean> isData) {
        int priceCurrentPointTotal = 0;
        int priceGoldenPointTotal = 0;
        int priceGoldenPlusPointTotal = 0;

        if (isData!=null&&isData.size()>0){
            Set<Integer> strings = isData.keySet();
            for (Integer key : strings) {
                int cbTotal = (int) isData.get(key).getCb();
                int gbTotal = (int) isData.get(key).getGb();
                int gpbTotal = (int) isData.get(key).getGpb();
                int number = isData.get(key).getCount();
                if (cbTotal > 0) {
                    priceCurrentPointTotal += new BigDecimal(number).multiply(new BigDecimal(cbTotal)).intValue();
                }

                if (gbTotal > 0) {
                    priceGoldenPointTotal += new BigDecimal(number).multiply(new BigDecimal(gbTotal)).intValue();
                }

                if (gpbTotal > 0) {
                    priceGoldenPlusPointTotal += new BigDecimal(number).multiply(new BigDecimal(gpbTotal)).intValue();
                }
            }


        }

        // Stored as strings because checkData shows them directly in the text views.
        priceCurrentPoint = "" + priceCurrentPointTotal;
        priceGoldenPoint = "" + priceGoldenPointTotal;
        priceGoldenPlusPoint = "" + priceGoldenPlusPointTotal;
        Log.e(TAG, "beans:  priceCurrentPoint === " + priceCurrentPoint);
        Log.e(TAG, "beans:  priceGoldenPoint === " + priceGoldenPoint);
        Log.e(TAG, "beans:  priceGoldenPlusPoint === " + priceGoldenPlusPoint);


    }


    private int getBeans() {
        int beans = 0;


        // Sums getCount over the checked entries in the adapter's current map. For example, counts
        // 2 and 3 give 5, shown as the settlement button's count.
        LinkedHashMap<Integer, MiniShopDataBean> mapCheck = mAdapter.getCheckData2();

        if (mapCheck!=null&&mapCheck.size()>0){

            Set<Integer> strings = mapCheck.keySet();
            for (Integer key : strings) {
                int number = mapCheck.get(key).getCount();

                beans+=number;

            }



        }

        return  beans;

    }

    @Override
    public void inputNumber(int inputNumber, int position) {
        // The adapter reports a new quantity for a position, and it is stored on the list item.
        // This only refreshes the three price fields. The text views show them on the next
        // checkData call.
        mProdeceAllInfoBeanList.get(position).setAllNumber(inputNumber);

        beans(mAdapter.getCheckData2());

    }

    /**
     * 删除商品
     * <p>
     * 参数
     * {
     * StoreSysNo : string, //店铺编号
     * ProductSysNo : string, //商品编号
     * ProductSysNos : string, //商品编号多个,分开
     * Number : string
     * }
     */
    private void deleteShoppingCarAll(String StoreSysNo, String ProductSysNo, String ProductSysNos, String Number) {

        // Builds and signs the same common parameters as a load, plus the product fields. When the
        // result code is 1001 and the content is the text "true", the cart for the same store is
        // reloaded. Any other content shows a toast, and any other code shows the server's
        // message.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        map.put("StoreSysNo", StoreSysNo);
        map.put("ProductSysNo", ProductSysNo);
        map.put("ProductSysNos", ProductSysNos);
        map.put("Number", "" + Number);

        // The signature must come after the four product fields so that it covers them.
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        // Uses the same tag as loads, so onDestroyView cancels deletes too.
        GetRequest<String> stringGetRequest = OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT).tag(this).params(map);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String s = response.body();

                Log.e(TAG, "onSuccess: 删除购物车数据    " + s);
                WaitDialog.dismiss();


                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);

                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    if (StringUtils.isEmpty(content)) {

                        Toasty.success(getActivity(), "删除失败").show();
                    } else {
                        if (content.equals("true")) {

                            // The reload resets the update flag when noRefresh is 2, refills the
                            // list and checks every item again.
                            getShoppingCarData(StoreSysNo);




                        } else {
                            Toasty.success(getActivity(), "删除失败").show();
                        }

                    }




                } else {
                    MessageDialog.show(getActivity(), "删除提示", result.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Errors are reported with the same timeout message as a failed load, and the cart
                // is not reloaded.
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
}
