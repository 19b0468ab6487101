/*
 * Shows the logged-in organisation's exchange cart. It fetches the cart rows with a signed GET
 * request, lists them in a swipe-menu RecyclerView, and keeps the bottom totals and a select-all
 * box in step with the adapter's checked rows. Loading starts from initData, which loads on its
 * first call and later only when one application flag equals 2, and from onResume, which checks a
 * second flag; both flags are reset to 1 before loading. The adapter reports selection changes
 * through checkData and quantity edits through inputNumber, and both recompute the three bean
 * totals. Deleting one row by swipe or all rows by button sends a second signed request and
 * reloads the cart when the server answers true; settlement copies the checked rows into a bundle
 * for the order confirmation screen.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.seldenix.space.zh.adapter.mechanism.ShopCarMechanismBMAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProdeceAllInfoBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismBMShopCarBean;
import io.dcloud.H591BDE87.bean.mechanism.MechanismLoginReturnBean;
import io.dcloud.H591BDE87.interfaces.IInputChangListener;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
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
 * 大商户超市兑换 购物车
 */
public class MechanismBMShopCarFragment extends BaseLazyFragment implements View.OnClickListener, ShopCarMechanismBMAdapter.ButtonInterface, IInputChangListener {

    /**
     * Tag for the Log.e calls that print the raw server replies.
     */
    private String TAG = getClass().getName();

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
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
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.ll_show2)
    LinearLayout llShow2;
    @BindView(R.id.btn_shopping_cart_collection)
    Button btnShoppingCartCollection;
    @BindView(R.id.btn_shopping_cart_delete)
    Button btnShoppingCartDelete;
    @BindView(R.id.btn_shopping_cart_remove)
    Button btnShoppingCartRemove;
    @BindView(R.id.ll_shopping_cart_edit)
    LinearLayout llShoppingCartEdit;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rlv_terminal)
    SwipeMenuRecyclerView rlvTerminal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Holds the view binding; onDestroyView calls unbind on it, so it must be set before the view
     * is destroyed.
     */
    Unbinder unbinder;

    /**
     * Last computed totals as text, rewritten by beans on every selection or quantity change and
     * shown in the three bottom labels.
     */
    private String priceCurrentPoint = "0";
    private String priceGoldenPoint = "0";
    private String priceGoldenPlusPoint = "0";

    /**
     * Created in initView; every callback below uses it, so none of them may run before initView.
     */
    ShopCarMechanismBMAdapter mAdapter = null;

    /**
     * Cart rows in adapter order; swipe positions and inputNumber positions index into it
     * directly, and getShoppingCarData clears and refills this same list instead of replacing it.
     */
    List<MechanismBMShopCarBean> mProdeceAllInfoBeanList = new ArrayList<>();

    public static final String CONTENT = "content";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates without a parent and binds the annotated fields to that root.
        mRootView = inflater.inflate(R.layout.fragment_shop_car_mechanism_bm, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initView() {
        //透明状态栏
        LinearLayout.LayoutParams laypar_tv_all_top_view = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        // Sizes the top spacer to the status-bar height so the content starts below a transparent
        // status bar.
        tvAllTopView.setLayoutParams(laypar_tv_all_top_view);

        //--------------------list--------------------------------------
        // 菜单创建器。
        rlvTerminal.setSwipeMenuCreator(swipeMenuCreator);
        rlvTerminal.dispatchSetSelected(true);
        // 禁用侧滑删除。
        rlvTerminal.setItemViewSwipeEnabled(false);
        // 设置Item侧滑菜单点击监听。
        rlvTerminal.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);

        // 添加分隔线。
        rlvTerminal.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        // Rows are stacked vertically, with the divider added above drawn between them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(linearLayoutManager);

        mAdapter = new ShopCarMechanismBMAdapter(getActivity());
        // Registers this fragment for the adapter's button callbacks, including checkData on
        // selection changes.
        mAdapter.buttonSetOnclick(this);
        // Quantity edits made in a row come back through inputNumber.
        mAdapter.setChangeValueListener(this);

        // The empty view is the same ivEmpty image that showNoData toggles.
        rlvTerminal.setEmptyView(ivEmpty);
        rlvTerminal.setAdapter(mAdapter);

        // The bottom total and action bars stay hidden until a load returns rows.
        llShow1.setVisibility(View.GONE);
        llShow2.setVisibility(View.GONE);

        initListener();
    }

    @Override
    public void initData() {
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplication();
        // isLoadData is inherited; false means this fragment has not loaded yet.
        if (isLoadData) {
            int isUp = application.getMerchantShoppingCarIsUpdate();
            // Reloads only when another screen has set the flag to 2; resetting it to 1 first
            // stops the reload from repeating on later calls.
            if (isUp == 2) {
                isLoadData = true;
                //重新加载数据
                application.setMerchantShoppingCarIsUpdate(1);
                getShoppingCarData();
            }
        } else {
            // First call: marks the fragment as loaded, resets the flag and fetches without
            // checking it.
            isLoadData = true;
            application.setMerchantShoppingCarIsUpdate(1);
            getShoppingCarData();
        }
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        //全选与全不选
        cbShoppingCartCheckCount.setOnClickListener(this);
        //结算事件
        btnShoppingCartSettlement.setOnClickListener(this);
        //删除所有数据
        btnShoppingCartDelete.setOnClickListener(this);
    }


    /**
     * Adds one right-side delete item to each row, with its width taken from the dp_70 dimension
     * and its height matching the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int w = WindowManager.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete) //排版图标
                    .setText("删除")//标题
                    .setTextColor(Color.WHITE)
                    .setWidth(width) //宽
                    .setHeight(w);

            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * A tap on the right menu deletes that single row: its sysNo is sent as ProductSysNo with an
     * empty ProductSysNos and Number "-1", and a successful delete reloads the cart.
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // adapterPosition is used as an index into mProdeceAllInfoBeanList, so that list
                // must keep the adapter's order.
                MechanismBMShopCarBean shopCarBean = mProdeceAllInfoBeanList.get(adapterPosition);
                StringBuffer sysNo = new StringBuffer();
                sysNo.append(shopCarBean.getSysNo());
                deleteShoppingCarAll(sysNo.toString(), "", "-1");
            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                // Only shows both positions in a toast; nothing is deleted for the left side.
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Reloads only when this flag was set to 2 elsewhere. It is a different flag from the one
        // initData checks, and getShoppingCarData resets it to 1 again.
        int isUp = application.getMechanismBigMerchantShoppingCarIsUpdate();
        if (isUp == 2) {

            //重新加载数据
            application.setMechanismBigMerchantShoppingCarIsUpdate(1);
            getShoppingCarData();
        }
    }

    /**
     * 显示 空白
     *
     * @param isShow is show no data
     */
    private void showNoData(boolean isShow) {
        // true shows the list with both bottom bars and hides the empty panel; false does the
        // reverse and shows the empty-cart tip.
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
     * 获取商户购物车数据
     */
    private void getShoppingCarData() {
        // Falls back to an empty OrganSysNo when no login info or no number is stored; the request
        // is still sent.
        String organSysNo = "";
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) application.getMechanismInfo();

        // Resets the flag before the request, so onResume will not reload again until something
        // sets it back to 2.
        application.setMechanismBigMerchantShoppingCarIsUpdate(1);

        if (mechanismLoginReturnBean != null) {
            String oNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(oNo)) {
                organSysNo = oNo;
            }
        }
        Map<String, String> getParams = new HashMap<String, String>();
        // Common parameters are built from the current time string before the request-specific
        // ones are added.
        getParams.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        getParams.put("OrganSysNo", organSysNo);
        // The signature is computed over the map as filled so far, so it must be the last entry; a
        // parameter added after it would not be covered.
        getParams.put("sign", SingUtils.getSing(getParams, getActivity().getApplicationContext()));

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_QueryOrganShopCar).params(getParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = response.body();
                Log.e(TAG, "onSuccess: 大商户Mini超市 购物车数据 " + content);
                WaitDialog.dismiss();//取消等待枉
                // Parsing expects a body with a result object; code 1001 is the only code treated
                // as success.
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    if (!StringUtils.isEmpty(netWorkApiBean.getContent())) {

                        // An empty JSON array means an empty cart: rows are cleared and the empty
                        // panel is shown, and the early return skips the select-all below.
                        if (netWorkApiBean.getContent().equals("[]")) {
                            if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            showNoData(false);
                            llShow1.setVisibility(View.GONE);
                            llShow2.setVisibility(View.GONE);
                            return;
                        }

                        // The content is itself a JSON string holding the row array, so it is
                        // parsed a second time into cart beans.
                        List<MechanismBMShopCarBean> dateList = (List<MechanismBMShopCarBean>) JSON.parseObject(netWorkApiBean.getContent(), new TypeReference<ArrayList<MechanismBMShopCarBean>>() {
                        });
                        if (null != dateList && dateList.size() > 0) {
                            if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                            }
                            showNoData(true);
                            llShow1.setVisibility(View.VISIBLE);
                            llShow2.setVisibility(View.VISIBLE);
                            // The field list is refilled in place and then handed to the adapter.
                            mProdeceAllInfoBeanList.addAll(dateList);
                            mAdapter.addData(mProdeceAllInfoBeanList);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            showNoData(false);
                            llShow1.setVisibility(View.GONE);
                            llShow2.setVisibility(View.GONE);
                            Log.e(TAG, "onSuccess: 数据为空了");
                            if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // Blank content clears the rows only if the cart had any; the toast shows
                        // either way, and the return skips select-all.
                        if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                            mProdeceAllInfoBeanList.clear();
                            mAdapter.notifyDataSetChanged();
                            showNoData(false);
                        }
                        Toasty.warning(getActivity(), "没有数据").show();
                        return;
                    }
                } else {
                    // Any code other than 1001 shows the empty panel and the server's message,
                    // then still falls through to select-all.
                    showNoData(false);
                    llShow1.setVisibility(View.GONE);
                    llShow2.setVisibility(View.GONE);
                    MessageDialog.show(getActivity(), "加载提示", resultBean.getMsg());
                }
                //全选
                cbShoppingCartCheckCount.setChecked(true);
                // Every load that does not return early ends with the box ticked and all rows
                // checked.
                mAdapter.checkAll();
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();//取消等待枉
                // Any transport failure is reported as a timeout.
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed in onSuccess or onError.
                WaitDialog.show(getActivity(), "获取中");//显示等待框
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cb_shopping_cart_check_count) {
            //全选与全不选
            boolean isChecked = cbShoppingCartCheckCount.isChecked();
            // The box's state after the click decides the action: ticked selects every row,
            // unticked clears the selection.
            if (isChecked) {
                //设置全选
                mAdapter.checkAll();
            } else {
                //设置全不选
                mAdapter.checkNone();
            }
        } else if (v.getId() == R.id.btn_shopping_cart_settlement) {
            //商品结算
            LinkedHashMap<Integer, MechanismBMShopCarBean> maps = mAdapter.getCheckData2();
            // Only checked rows are settled; a null or empty selection only shows a warning.
            if (null != maps && maps.size() > 0) {
                // Local list of order lines, separate from the cart field that has the same name.
                List<ProdeceAllInfoBean> mProdeceAllInfoBeanList = new ArrayList<>();
                Iterator<Integer> iterator = maps.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer key = iterator.next();
                    MechanismBMShopCarBean shopCarBean = maps.get(Integer.valueOf(key));

                    ProdeceAllInfoBean produceAllInfoBean = new ProdeceAllInfoBean();
                    produceAllInfoBean.setProductSysNo(shopCarBean.getSysNo());
                    // ProdeceAllInfoBean stores the numbers as strings; the prices as whole beans, as the confirm screen reads them.
                    produceAllInfoBean.setPayType(shopCarBean.getPType() + "");
                    produceAllInfoBean.setProductName(shopCarBean.getTitle());
                    produceAllInfoBean.setPrice_CurrentPoint((int) shopCarBean.getCb() + "");
                    produceAllInfoBean.setPrice_CurrentGolden((int) shopCarBean.getGb() + "");
                    produceAllInfoBean.setPrice_CurrentGoldenSpecial((int) shopCarBean.getGpb() + "");
                    // Qty comes from count, the same field that beans multiplies by.
                    produceAllInfoBean.setQty(shopCarBean.getCount());

                    mProdeceAllInfoBeanList.add(produceAllInfoBean);
                }
                if (mProdeceAllInfoBeanList.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The confirmation screen receives the order lines in this bundle under the
                    // produceOtherInfoBeanArrayList key.
                    bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", (ArrayList<? extends Parcelable>) mProdeceAllInfoBeanList);
                    goToActivity(getActivity(), OrderMechantimConfirmAcitivyt.class, bundle);
                } else {
                    Toasty.warning(getActivity(), "商品编号为空").show();
                }
            } else {
                Toasty.warning(getActivity(), "请选择要兑换的商品").show();

            }

        } else if (v.getId() == R.id.btn_shopping_cart_delete) {
            //删除所有数据
            SelectDialog.show(getActivity(), "删除提示", "你确定要删除所有的商品么？",
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Joins every row's sysNo with commas, checked or not; for example
                            // rows 11, 12 and 13 give "11,12,13". The string is sent with
                            // ProductSysNo "0" and Number "-2", the multi-row form.
                            if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                                StringBuffer sysNos = new StringBuffer();
                                for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                                    MechanismBMShopCarBean shopCarBean = mProdeceAllInfoBeanList.get(i);
                                    if (i == 0) {
                                        sysNos.append(shopCarBean.getSysNo());
                                    } else {
                                        sysNos.append("," + shopCarBean.getSysNo());
                                    }
                                }
                                //删除多条数据
                                deleteShoppingCarAll("0", sysNos.toString(), "-2");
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
     * adapter 选中数据回调
     *
     * @param maps checked data
     */
    @Override
    public void checkData(LinkedHashMap<Integer, MechanismBMShopCarBean> maps) {

        //设置 转换豆  金豆  金豆+
        beans(maps);

        //设置 结算 个数
        btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");

        //全选 全不选
        if (null != maps && null != mProdeceAllInfoBeanList) {
            // Select-all follows whether every cart row is checked: 3 checked of 4 rows unticks
            // it, and 0 of 0 on an empty cart ticks it.
            if (maps.size() == mProdeceAllInfoBeanList.size()) {
                cbShoppingCartCheckCount.setChecked(true);
            } else {
                cbShoppingCartCheckCount.setChecked(false);
            }
        } else {
            cbShoppingCartCheckCount.setChecked(false);
        }
    }

    /**
     * onUpdateClick and onDeleteClick are adapter callbacks that do nothing here.
     */
    @Override
    public void onUpdateClick(View view, int position) {

    }

    @Override
    public void onDeleteClick(View view, int position) {
    }

    /**
     * 底部 价格豆惜
     */
    private void beans(LinkedHashMap<Integer, MechanismBMShopCarBean> maps) {
        // Sums count times price over the checked rows into three separate totals; a price at or
        // below zero adds nothing to its total.
        int beansCurrent = 0;
        int beansGolden = 0;
        int beansGoldenPlus = 0;
        if (null != maps && maps.size() > 0) {
            Iterator<Integer> iterator = maps.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                // Each price is cast to int before multiplying, so any fraction is dropped per
                // unit before the count is applied.
                int current = (int) maps.get(Integer.valueOf(key)).getCb();
                int golden = (int) maps.get(Integer.valueOf(key)).getGb();
                int goldenSpecial = (int) maps.get(Integer.valueOf(key)).getGpb();
                int count = maps.get(Integer.valueOf(key)).getCount();
                if (current > 0) {
                    // For example, count 3 and price 12 add 36 to beansCurrent.
                    BigDecimal priceBigM = new BigDecimal(count);
                    BigDecimal totalProductPrice = priceBigM.multiply(new BigDecimal(current));
                    beansCurrent += totalProductPrice.intValue();
                }
                if (golden > 0) {
                    BigDecimal priceBigM = new BigDecimal(count);
                    BigDecimal totalProductPrice = priceBigM.multiply(new BigDecimal(golden));
                    beansGolden += totalProductPrice.intValue();
                }
                if (goldenSpecial > 0) {
                    BigDecimal priceBigM = new BigDecimal(count);
                    BigDecimal totalProductPrice = priceBigM.multiply(new BigDecimal(goldenSpecial));
                    beansGoldenPlus += totalProductPrice.intValue();
                }
            }
        }

        // The totals are kept as strings and shown with their labels in the three bottom text
        // views.
        priceCurrentPoint = beansCurrent + "";
        priceGoldenPoint = beansGolden + "";
        priceGoldenPlusPoint = beansGoldenPlus + "";

        tvShoppingCartPriceCurrentPoint.setText("转换豆：" + priceCurrentPoint);
        tvShoppingCartPriceGoldenPoint.setText("金豆：" + priceGoldenPoint);
        tvShoppingCartPriceGoldenPlusPoint.setText("金豆+：" + priceGoldenPlusPoint);
    }

    /**
     * 获取结算 商品 数量
     *
     * @return int
     */
    private int getBeans() {
        // Adds up the counts of the checked rows: counts 2 and 3 return 5, which checkData shows
        // as 结算(5).
        int beansCurrent = 0;
        LinkedHashMap<Integer, MechanismBMShopCarBean> maps = mAdapter.getCheckData2();
        if (null != maps && maps.size() > 0) {
            Iterator<Integer> iterator = maps.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                int count = maps.get(Integer.valueOf(key)).getCount();
                beansCurrent += count;
            }
        }
        return beansCurrent;
    }


    @Override
    public void inputNumber(int inputValue, int position) {
        // Stores the new quantity with setAllNumber on the row at that position, then recomputes
        // the totals from the adapter's current checked map.
        mProdeceAllInfoBeanList.get(position).setAllNumber(inputValue);

        LinkedHashMap<Integer, MechanismBMShopCarBean> map = mAdapter.getCheckData2();

        beans(map);
    }


    /**
     * @param sysNo  购物车ID 编号 =0 个数传入0（删除多条数据） -1(传入具体数据，删除单条)
     * @param sysNos 购物车ID 编号 =0 个数传入0 （删除多条数据）-2(当 商品系统编号为0时候，传入具体数据 支持多条数据操作)
     * @param number {sysNo：0 -2 多条    -1 单条}
     */
    private void deleteShoppingCarAll(String sysNo, String sysNos, String number) {
        // Uses the same organisation lookup as getShoppingCarData; an empty number is sent when
        // none is stored.
        String organSysNo = "";
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = (MechanismLoginReturnBean) application.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String oNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(oNo)) {
                organSysNo = oNo;
            }
        }

        Map<String, String> params = new HashMap<String, String>();

        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("OrganSysNo", organSysNo);//商家系统编号
        params.put("ProductSysNo", sysNo); //商品系统编号=0个数传入0（删除多条数据），-1(传入具体数据，删除单条)
        params.put("ProductSysNos", sysNos);//商品系统编号=0个数传入0（删除多条数据），-2（传入具体数据，删除多条）
        // Number carries the delete mode rather than a quantity: "-1" for a single row and "-2"
        // for the comma list.
        params.put("Number", "" + number);//商品数量
        // As in the load request, the sign must be added after all the other parameters.
        params.put("sign", SingUtils.getSing(params, getActivity().getApplicationContext()));

        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_SetOrganShopCar).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = response.body();
                Log.e(TAG, "onSuccess: 删除购物车数据    " + content);
                WaitDialog.dismiss();//取消等待枉
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                if (resultBean.getCode() == 1001) {
                    String contentStr = netWorkApiBean.getContent();
                    if (!StringUtils.isEmpty(contentStr)) {
                        content = contentStr;
                        // Only the literal content "true" counts as a delete; it triggers a full
                        // reload, which rebuilds the list, the totals and the selection.
                        if (content.equals("true")) {
                            //删除成功
                            //刷新UI
                            getShoppingCarData();
                        } else {
                            Toasty.success(getActivity(), "删除失败").show();
                        }
                    } else {
                        Toasty.success(getActivity(), "删除失败").show();
                    }
                } else {
                    // When the code is not 1001, the server's message is shown and the cart is not
                    // reloaded.
                    MessageDialog.show(getActivity(), "删除提示", resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure only the wait dialog is closed, and the cart is left as
                // it was.
                WaitDialog.dismiss();//取消等待枉
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");//显示等待框

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the root returned by the base class and keeps that
        // unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
