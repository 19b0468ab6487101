/*
 * Shows a store's mini-market cart as a swipe-menu list, totals three kinds of beans over the
 * checked rows, and sends the checked rows to order confirmation or deletes rows on the server.
 * Loading starts in initData or onResume, goes through getShoppingCarData, and fills
 * mProdeceAllInfoBeanList, which the adapter receives through addData. After a load that does not
 * return early, every row is checked. checkData, which the adapter calls with the checked rows,
 * and inputNumber both rerun beans to refresh the totals. An application-wide merchant-cart flag
 * (1 or 2), read together with the noRefresh argument, decides when a reload happens. Each delete
 * request reloads the cart when the server answers "true".
 */
package com.seldenix.space.zh.fragment.supermarket;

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
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.mini.ShoppingCartMiniRecyclerAdapter;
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

import org.apache.commons.lang3.StringUtils;

/**
 * 迷你超市
 */
public class ShopMiniFragment extends BaseLazyFragment implements View.OnClickListener,
        ShoppingCartMiniRecyclerAdapter.ButtonInterface, IInputChangListener {
    public static final String CONTENT = "content";

    @BindView(R.id.rlv_terminal)
    SwipeMenuRecyclerView rlvTerminal;

    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.btn_shopping_cart_delete)
    Button btnShoppingCartDelete;

    //转换豆
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    //金豆
    @BindView(R.id.tv_shopping_cart_price_golden_Point)
    TextView tvShoppingCartPriceGoldenPoint;
    //金豆+
    @BindView(R.id.tv_shopping_cart_price_golden_plus_Point)
    TextView tvShoppingCartPriceGoldenPlusPoint;
    //结算与删除
    @BindView(R.id.ll_shopping_cart_edit)
    LinearLayout llShoppingCartEdit;
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.ll_show2)
    LinearLayout llShow2;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.btn_shopping_cart_remove)
    Button btnShoppingCartRemove;
    @BindView(R.id.btn_shopping_cart_collection)
    Button btnShoppingCartCollection;


    /**
     * Log tag built from the runtime class name, used by the error-level logs in beans and in both
     * request callbacks.
     */
    private String TAG = getClass().getName();
    /**
     * Last bean totals from beans, held as decimal strings; "0" until the first computation.
     */
    private String priceCurrentPoint = "0";
    private String priceGoldenPoint = "0";
    private String priceGoldenPlusPoint = "0";

    /**
     * Created in initView. It reports checked rows back through checkData and quantity edits
     * through inputNumber.
     */
    ShoppingCartMiniRecyclerAdapter mAdapter = null;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    Unbinder unbinder;

    /* 为 2 时在 onResume 中按购物车更新状态刷新数据 */
    int noRefresh = 1;

    /**
     * The fragment's own list of cart rows. The swipe-delete handler and inputNumber index it by
     * adapter position, so it must stay in the same order as the adapter's rows.
     */
    List<MiniShopDataBean> mProdeceAllInfoBeanList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 这里判断该Fragment是否需要刷新
        Bundle bundle = getArguments();
        // Without arguments or without the "noRefresh" key, noRefresh stays 1 and onResume never
        // reloads.
        if (null != bundle && bundle.containsKey("noRefresh")) {
            //该Fragment是否需要 加载数据的
            noRefresh = bundle.getInt("noRefresh");
        }

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The view is inflated with no parent. ButterKnife then binds every @BindView field to
        // this root, so the fields are only usable between bindLayout and onDestroyView.
        this.mRootView = inflater.inflate(R.layout.fragment_shop_mini, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {

        // Gives the top placeholder view the height of the status bar so the content below starts
        // under it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);

        //滑动菜单创造器
        rlvTerminal.setSwipeMenuCreator(swipeMenuCreator);
        // Sets the selected state on the list and its children.
        rlvTerminal.dispatchSetSelected(true);
        //关闭侧滑删除
        rlvTerminal.setItemViewSwipeEnabled(false);
        //菜单点击监听。
        rlvTerminal.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        //添加分割线
        rlvTerminal.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        // A vertical linear layout with a divider makes one cart row per line.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(manager);
        mAdapter = new ShoppingCartMiniRecyclerAdapter(getActivity());
        mAdapter.buttonSetOnclick(this);
        mAdapter.setChangeValueListener(this);
        // The adapter is attached after the empty view, and both bottom bars start hidden until a
        // load says whether the cart has rows.
        rlvTerminal.setEmptyView(ivEmpty);
        rlvTerminal.setAdapter(mAdapter);
        llShow1.setVisibility(View.GONE);
        llShow2.setVisibility(View.GONE);

        // Click listeners are set only after ButterKnife has bound the views.
        initListener();
    }


    /**
     * 加载数据
     */
    @Override
    protected void initData() {
        // Reloading is controlled by the application's merchant-cart flag, which other screens set
        // to 2 after changing the cart.
        SwapSpaceApplication O2O_Application = (SwapSpaceApplication) getActivity().getApplication();
        // Skips the load only when a load has already run and the flag is not 2. Example: the
        // first call has isLoadData false and loads; a later call with the flag at 1 returns here,
        // and one with the flag at 2 loads again.
        if (isLoadData && O2O_Application.getMerchantShoppingCarIsUpdate() != 2) {
            return;
        }
        // 加载数据，如果多次加载数据可以设置个boolean值，
        isLoadData = true;
        // In reload mode the flag goes back to 1 so this change does not cause a second reload
        // elsewhere.
        if (noRefresh == 2) {
            O2O_Application.setMerchantShoppingCarIsUpdate(1);
        }
        //查询登录的商家
        StoreInfoBean loginMerchantBean = (StoreInfoBean) O2O_Application.getMerchantInfo();
        // No merchant in the application means no request and an unchanged screen. The store
        // number is the merchant's sysNo turned into a string.
        if (loginMerchantBean != null) {
            String customerSysNo = loginMerchantBean.getSysNo() + "";
            if (StringUtils.isEmpty(customerSysNo)) {
                Toasty.warning(getActivity(), "用户编号为空").show();
            } else {
                //加载购物车数据
                getShoppingCarData(customerSysNo);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 这里要进行判断是否第二次显示
        if (noRefresh == 2) {
            // Like initData, this path checks the merchant-cart flag. It takes the store number
            // from getLoginReturnMerchantBean instead of getMerchantInfo.
            SwapSpaceApplication O2O_Application = (SwapSpaceApplication) getActivity().getApplicationContext();
            // 因为两个fragment使用同一个判断是否更新购物车的状态 所以不管在那个fragment修改了购物车的数据 另外一个都会走相同的逻辑
            if (O2O_Application.getMerchantShoppingCarIsUpdate() == 2) {
                // 判断是否第二次加载
                if (noRefresh == 2) {
                    // 这里一定要把状态改回为1 不然两个fragment都会走这里的逻辑
                    O2O_Application.setMerchantShoppingCarIsUpdate(1);
                }
                // Reloads using the store number from the login bean, after the flag check above
                // has passed.
                LoginReturnMerchantBean loginRetrunFavicoBean = O2O_Application.getLoginReturnMerchantBean();
                if (loginRetrunFavicoBean != null) {
                    String customerSysNo = loginRetrunFavicoBean.getStoreSysno() + "";
                    if (StringUtils.isEmpty(customerSysNo)) {
                        Toasty.warning(getActivity(), "用户编号为空").show();
                    } else {
                        //加载购物车数据
                        getShoppingCarData(customerSysNo);
                    }
                }

            }

        }
    }

    /**
     * The select-all checkbox, the settlement button and the delete-all button share onClick,
     * which tells them apart by view id.
     */
    private void initListener() {
        cbShoppingCartCheckCount.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        btnShoppingCartDelete.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Bound fields are null after this, which is what the
        // null check on cbShoppingCartCheckCount in the load callback detects.
        unbinder.unbind();
    }

    //***********************************************滑动菜单的实现**********************************************************
    //菜单创建器
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same menu: one red "删除" item on the right, dp_70 wide and as tall
            // as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            //右侧添加一个菜单。
            SwipeMenuItem rightDeleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(rightDeleteItem); // 添加菜单到右侧。

            //多只需多添加Item。
        }
    };

    /**
     * Handles taps on swipe-menu items. Only the right-side delete item is ever created.
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            //1、关闭菜单方式一。
            menuBridge.closeMenu();
            // The direction value -1 means the right-hand menu, which holds the delete item.
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            //删除
            if (direction == -1) {
                // Deletes one row: ProductSysNo is that row's sysNo, ProductSysNos is empty and
                // Number is "-1". The checkbox and adapter selection are cleared at once, and the
                // reload after a successful delete checks everything again.
                MiniShopDataBean guardianBeanMerchantBean = mProdeceAllInfoBeanList.get(adapterPosition);
                StringBuffer sysNO = new StringBuffer();
                sysNO.append(guardianBeanMerchantBean.getSysNo());
                deleteShoppingCarAll(getStoreNumber(), sysNO.toString(), "", "-1");
                cbShoppingCartCheckCount.setChecked(false);
                mAdapter.checkNone();

            } else if (direction == 1) { // 左侧菜单。
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition,
                        Toast.LENGTH_SHORT).show();
            }
        }
    };


    //***********************************************滑动菜单的实现**********************************************************


    //***********************************************加载数据   判断是不是空 ***************************************************

    private void showNoData(boolean isShow) {
        // true shows the list and both bottom bars and hides the empty image and tip. The empty
        // container is made INVISIBLE, not GONE, so it keeps its place in the layout. false does
        // the reverse and shows the "empty" tip text.
        if (isShow) {
            llShow1.setVisibility(View.VISIBLE);
            llShow2.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);
            rlvTerminal.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            tvTips.setText("");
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
     * 获取店铺购物车所有的商品
     */
    private void getShoppingCarData(final String customerSysNo) {
        // Resets the shared flag before the request, so the flag is back at 1 even when the load
        // came from a delete.
        if (noRefresh == 2) {
            SwapSpaceApplication O2O_Application = (SwapSpaceApplication) getActivity().getApplicationContext();
            O2O_Application.setMerchantShoppingCarIsUpdate(1);
        }
        Map<String, String> params = new HashMap<>();
        // The common parameters, which include a timestamp, and StoreSysNo are put in first. The
        // signature is computed over the map as it stands, so "sign" must be the last entry; a
        // parameter added later would not be covered by it.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", customerSysNo);
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_QueryStoreShopCar).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A blocking wait dialog stays up until onSuccess or onError dismisses it.
                WaitDialog.show(getActivity(), "获取中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response can arrive after the fragment is detached or its views are unbound.
                // Stopping here avoids touching null views or a null activity.
                if (getActivity() == null || cbShoppingCartCheckCount == null) {
                    return;
                }
                String json = response.body();
                NetWorkApiBean networkApiBean = JSON.parseObject(json, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = networkApiBean.getResult();
                // 1001 is the success code. Any other code empties the screen and shows the
                // server's message in a dialog.
                if (resultBean.getCode() == 1001) {
                    // An empty content clears the list only if it held rows. The early return
                    // skips the check-all step at the end.
                    if (StringUtils.isEmpty(networkApiBean.getContent())) {
                        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                            mProdeceAllInfoBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            showNoData(false);
                        }
                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    } else {
                        String content = networkApiBean.getContent();
                        // The literal "[]" is treated as an empty cart without parsing, and again
                        // returns before the check-all step.
                        if (content.equals("[]")) {
                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            showNoData(false);
                            llShow1.setVisibility(View.GONE);
                            llShow2.setVisibility(View.GONE);
                            return;
                        } else {
                            // A TypeReference keeps the generic element type, so fastjson builds
                            // MiniShopDataBean objects rather than plain maps.
                            List<MiniShopDataBean> produceAllInfoBeanList = JSON.parseObject(networkApiBean.getContent(), new TypeReference<ArrayList<MiniShopDataBean>>() {
                            });
                            if (produceAllInfoBeanList != null && produceAllInfoBeanList.size() > 0) {
                                if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                    // The old rows are cleared before addAll, so a reload replaces
                                    // the cart instead of appending duplicates.
                                    mProdeceAllInfoBeanList.clear();
                                }
                                showNoData(true);
                                llShow1.setVisibility(View.VISIBLE);
                                llShow2.setVisibility(View.VISIBLE);
                                mProdeceAllInfoBeanList.addAll(produceAllInfoBeanList);
                                // Both the adapter and the fragment work from
                                // mProdeceAllInfoBeanList, so positions in the list and in the
                                // adapter match.
                                mAdapter.addData(mProdeceAllInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                showNoData(false);
                                llShow1.setVisibility(View.GONE);
                                llShow2.setVisibility(View.GONE);
                                // A content that parses to null or to an empty list is handled
                                // like "[]", but still reaches the check-all step below.
                                Log.e(TAG, "onSuccess: 数据为空了");
                                if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                    mProdeceAllInfoBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }


                    }
                } else {
                    showNoData(false);
                    llShow1.setVisibility(View.GONE);
                    llShow2.setVisibility(View.GONE);
                    MessageDialog.show(getActivity(), "加载提示", resultBean.getMsg());
                }
                // 这里默认是全选，合计部分显示的也是全选的数量
                cbShoppingCartCheckCount.setChecked(true);
                // Runs after a non-empty load, an empty parsed list, or a non-1001 code, and
                // leaves the checkbox and the adapter both fully checked.
                mAdapter.checkAll();
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Every request failure is shown with the same connection-timeout message.
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    //***********************************************加载数据   判断是不是空 ***************************************************

    //***********************************************点击事件 ***************************************************
    @Override
    public void onClick(final View v) {
        // The checkbox has already toggled when the click arrives, so its new state decides
        // between checking all rows and none.
        if (v.getId() == R.id.cb_shopping_cart_check_count) {
            if (cbShoppingCartCheckCount.isChecked()) {
                mAdapter.checkAll();
            } else {
                mAdapter.checkNone();
            }
        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            //选中的商品去结算
            LinkedHashMap<Integer, MiniShopDataBean> check = mAdapter.getCheckData2();
            if (check != null && check.size() > 0) {
                ArrayList<MiniShopDataBean> mProdeceOtherInfoBeanList = new ArrayList<>();
                for (int i : check.keySet()) {
                    mProdeceOtherInfoBeanList.add(check.get(i));
                }
                if (mProdeceOtherInfoBeanList.size() > 0) {
                    //确认订单
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList requires MiniShopDataBean to be Parcelable. The
                    // confirm screen reads the rows under the key "produceOtherInfoBeanArrayList".
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", mProdeceOtherInfoBeanList);
                    goToActivity(getActivity(), OrderConfirmMerchantAcitivyt.class, bundle);
                } else {
                    Toasty.warning(getActivity(), "商品编号为空").show();
                }

            } else {
                // Nothing checked means no navigation, only a warning toast.
                Toasty.warning(getActivity(), "请选择要兑换的商品").show();
            }
        } else if (v.getId() == R.id.btn_shopping_cart_delete) {
            SelectDialog.show(getActivity(), "删除提示", "你确定要删除所有的商品么？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //删除
                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                        // Joins the sysNo of every row, checked or not, with commas. Example: rows
                        // with sysNo 12, 15 and 20 give "12,15,20".
                        StringBuffer other = new StringBuffer();
                        String customerNo = getStoreNumber();
                        for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                            MiniShopDataBean guardianBeanMerchantBean = mProdeceAllInfoBeanList.get(i);
                            if (i == 0) {
                                other.append(guardianBeanMerchantBean.getSysNo());
                            } else {
                                other.append("," + guardianBeanMerchantBean.getSysNo());
                            }

                        }
                        // Bulk delete sends ProductSysNo "0", the joined list as ProductSysNos,
                        // and Number "-2".
                        deleteShoppingCarAll(customerNo, "0", other.toString(), "-2");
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

    @Override
    public void onDeleteClick(View v, int adapterPosition) {

    }

    @Override
    public void onUpdateClick(View v, int adapterPosition) {

    }

    //***********************************************点击事件 ***************************************************


    //*************************************获取多种豆  ,修改或者其他的*****************************************************************
    @Override
    public void checkData(LinkedHashMap<Integer, MiniShopDataBean> checkData) {
        // The adapter calls this with the current checked rows. Totals are recomputed first, then
        // the settlement button shows the total item count.
        beans(checkData);
        btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");

        // The select-all box is checked only when the checked count equals the cart size. Example:
        // 3 of 3 rows checks it, 2 of 3 clears it. A null map always clears it.
        if (checkData != null && mProdeceAllInfoBeanList != null && checkData.size() == mProdeceAllInfoBeanList.size()) {
            cbShoppingCartCheckCount.setChecked(true);
        } else {
            cbShoppingCartCheckCount.setChecked(false);
        }
    }

    /**
     * Each bean total is the sum over checked rows of count times unit value. Values are cast to
     * int before multiplying and counted only when above zero. Example: two rows with counts 2 and
     * 3 and cb 40 and 10 give cb = 80 + 30 = 110. An empty or null map gives all zeros.
     */
    private void beans(LinkedHashMap<Integer, MiniShopDataBean> checkData) {
        int cb = 0;//转换豆
        int gb = 0;//金豆
        int gpb = 0;//金豆+
        if (checkData != null && checkData.size() > 0) {//选中有数据
            for (int key : checkData.keySet()) {//遍历选中数据
                int cb2 = (int) checkData.get(key).getCb();//拿到转换豆
                int gb2 = (int) checkData.get(key).getGb();//拿到金豆
                int gpb2 = (int) checkData.get(key).getGpb();//拿到金豆+
                int count = checkData.get(key).getCount();
                if (cb2 > 0) {
                    cb += new BigDecimal(count).multiply(new BigDecimal(cb2)).intValue();
                }
                if (gb2 > 0) {
                    gb += new BigDecimal(count).multiply(new BigDecimal(gb2)).intValue();
                }
                if (gpb2 > 0) {
                    gpb += new BigDecimal(count).multiply(new BigDecimal(gpb2)).intValue();
                }
            }
        }
        priceCurrentPoint = cb + "";//转换豆
        priceGoldenPoint = gb + "";//金豆
        priceGoldenPlusPoint = gpb + "";//金豆+
        Log.e(TAG, "beans:  priceCurrentPoint === " + priceCurrentPoint);
        Log.e(TAG, "beans:  priceGoldenPoint === " + priceGoldenPoint);
        Log.e(TAG, "beans:  priceGoldenPlusPoint === " + priceGoldenPlusPoint);
        // The labels are rewritten on every call, so the screen always shows the latest
        // computation.
        tvShoppingCartPriceCurrentPoint.setText("转换豆：" + priceCurrentPoint);
        tvShoppingCartPriceGoldenPoint.setText("金豆：" + priceGoldenPoint);
        tvShoppingCartPriceGoldenPlusPoint.setText("金豆+：" + priceGoldenPlusPoint);
    }


    /*********************************获取总数****************************************/
    private int getBeans() {
        // Reads the checked rows from the adapter again rather than taking them as an argument,
        // and adds up their counts. Example: counts 2 and 3 give 5. No checked rows gives 0.
        LinkedHashMap<Integer, MiniShopDataBean> pickData = mAdapter.getCheckData2();
        int all = 0;
        if (pickData != null && pickData.size() > 0) {//选中有数据
            for (int key : pickData.keySet()) {//遍历选中数据
                int count = pickData.get(key).getCount();
                all += count;
            }
        }
        return all;
    }

    //*************************************获取多种豆  ,这里是对商品数量的修改*****************************************************************
    @Override
    public void inputNumber(int number, int adapterPosition) {
        // Stores the edited quantity on the row at that position, then recomputes the bean totals
        // for the checked rows. The settlement button text is not updated here.
        mProdeceAllInfoBeanList.get(adapterPosition).setAllNumber(number);
        beans(mAdapter.getCheckData2());
    }

    /**********************************************常用的操作   */

    /**
     * @param storeSysNo 店铺编号
     * @param sysNo      产品编号
     * @param otherSysNo 批量删除的产品编号，逗号分隔
     * @param updateType 数量参数（-1 删除单个商品，-2 全部删除）
     */
    private void deleteShoppingCarAll(final String storeSysNo, final String sysNo, String otherSysNo, final String
            updateType) {
        // Uses the same endpoint as adding to the cart, with a negative Number that selects single
        // delete (-1) or bulk delete (-2).
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreSysNo", storeSysNo);
        params.put("ProductSysNo", sysNo);
        params.put("ProductSysNos", otherSysNo);
        params.put("Number", updateType + "");
        // As in the load request, "sign" is computed last over every other parameter.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_ADD_SHOPPING_CAR_MERCHANT).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Log.e(TAG, "onSuccess: 删除购物车数据    " + json);
                WaitDialog.dismiss();
                NetWorkApiBean loginBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = loginBean.getResult();
                // Success means code 1001 and content exactly "true". The cart is then reloaded
                // with the same store number, which also recomputes the selection and totals.
                if (resultBean.getCode() == 1001) {
                    String content = loginBean.getContent();
                    if (!StringUtils.isEmpty(content) && content.equals("true")) {
                        //重新加载购物车数据
                        getShoppingCarData(storeSysNo);
                    } else {
                        // Any other content, including an empty one, counts as a failed delete and
                        // leaves the screen as it was.
                        Toasty.success(getActivity(), "删除失败").show();
                    }
                } else {
                    MessageDialog.show(getActivity(), "删除提示", resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    //*************************************常用的操作*****************************************************************

}
