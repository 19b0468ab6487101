/*
 * Shows the logged-in customer's shopping cart and lets the user check items, delete them and go
 * on to settlement. onAttach reads launch flags from the arguments, and later code consults them.
 * getShoppingCarData fetches the cart and splits the server reply into two lists: on-sale items go
 * in the swipe list, and halted items go in a nested list inside the footer. The adapter reports
 * check changes through the ButtonInterface callbacks; checkData then recomputes the subtotal, the
 * select-all box and the settlement count. Every delete path ends in deleteShoppingCar, which
 * posts a signed JSON body and then trims the local lists to match.
 */
package io.dcloud.H591BDE87.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.ShoppingCartRecyclerAdapter;
import io.dcloud.H591BDE87.adapter.ShoppingCartWuXiaoAdapter;
import io.dcloud.H591BDE87.adapter.mall.NetJavaApiParamsBean;
import io.dcloud.H591BDE87.adapter.mall.ShoppingCartGoodInfoBean;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.goods.detail.GoodsDetailActivity;
import io.dcloud.H591BDE87.ui.order.OrderConfirmNewAcitivyt;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.MoneyUtils;
import io.dcloud.H591BDE87.utils.PriceUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration2;
import io.dcloud.H591BDE87.view.RecycleViewDivider;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ShopNewFragment  extends BaseLazyFragment implements View.OnClickListener, ShoppingCartRecyclerAdapter.ButtonInterface, OnRefreshListener {
    private String TAG =getClass().getName();


    TextView tvAllTopView;
    ImageButton ivShopLeft;
    TextView tvShopRight;
    ImageView ivSpeed;
    ImageView ivRefresh;

    SwipeToLoadLayout swipeToLoadLayout;
    //全选按钮
    CheckBox cbShoppingCartCheckCount;
    Button btn_check_good;
    //物品合计小计
    TextView tvShoppingCartPriceCurrentPoint;

    Button btnShoppingCartSettlement;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout mainContent;
    ShoppingCartRecyclerAdapter mAdapter = null;
    ShoppingCartWuXiaoAdapter mWuxiaoAdapter = null;
    Button btnDelteAllGoogs;
    private boolean isShowBackButton=false;
    SwipeMenuRecyclerView swipeTarget;
    ImageView ivEmpty;
    TextView tvTips;

    RelativeLayout rlEmptShow;

    /**
     * Launch flag from the "noRefresh" argument, defaulting to 1. When it is 2, every cart fetch
     * sets the application's cart-update flag to 1. When it is 1, every successful delete sets
     * that flag to 2.
     */
    int noRefresh=1;

    LinearLayout llBlance;
    /**
     * Read from the "IsWaiter" argument and forwarded unchanged under the same key to the order
     * confirmation screen.
     */
    Boolean  isWaiter=false;
    /**
     * Container of the halted-items block inside the footer. It stays null until initView inflates
     * the footer, and the network callbacks show or hide it depending on whether halted items
     * exist.
     */
    LinearLayout   ll_bottom_view=null;
    /**
     * On-sale items, in the same order as the adapter rows. Swipe-menu positions and detail clicks
     * index this list directly, so any change to it must keep that order and be followed by an
     * adapter notify.
     */
    List<ShoppingCartGoodInfoBean> mProdeceAllInfoBeanList = new ArrayList<>();
    /**
     * Halted items shown in the footer list. Its size is used in the clear-all prompt, and its
     * product ids are what the footer delete button sends.
     */
    List<ShoppingCartGoodInfoBean> mProdeceAllInfoBeanWuXiaoList = new ArrayList<>();



    @Override
    public void onAttach(Context context) {
        // Each flag is read only when its key is present, so a missing argument or missing key
        // leaves the field defaults in place: noRefresh 1, not a waiter, back button hidden.
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null&&bundle.containsKey("noRefresh")) {
            noRefresh = bundle.getInt("noRefresh");
        }
        if (bundle != null&&bundle.containsKey("IsWaiter")) {
            isWaiter = bundle.getBoolean("IsWaiter");
        }
        if (bundle != null&&bundle.containsKey("isShowBackButton")) {
            isShowBackButton = bundle.getBoolean("isShowBackButton",false);
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent. Every view is looked up once here and cached in fields, and
        // all later methods use those fields, so this must run before initView or any callback.
        this.mRootView = inflater.inflate(R.layout.fragment_new_shop, null);
        tvAllTopView =  (TextView)mRootView.findViewById(R.id.tv_all_top_view);
        ivShopLeft = (ImageButton)mRootView.findViewById(R.id.iv_shop_left);
        tvShopRight = (TextView) mRootView.findViewById(R.id.tv_shop_right);
        ivSpeed = (ImageView) mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = (ImageView) mRootView.findViewById(R.id.ivRefresh);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        cbShoppingCartCheckCount = (CheckBox) mRootView.findViewById(R.id.cb_shopping_cart_check_count);
        btn_check_good = (Button)mRootView.findViewById(R.id.btn_check_good);
        tvShoppingCartPriceCurrentPoint = (TextView) mRootView.findViewById(R.id.tv_shopping_cart_price_currentPoint);
        btnShoppingCartSettlement = (Button)mRootView.findViewById(R.id.btn_shopping_cart_settlement);

        collapsingToolbar = (CollapsingToolbarLayout) mRootView.findViewById(R.id.collapsing_toolbar);
        mainContent = (CoordinatorLayout)mRootView.findViewById(R.id.main_content);
        btnDelteAllGoogs = (Button)mRootView.findViewById(R.id.btn_delte_all_googs);
        swipeTarget = (SwipeMenuRecyclerView)mRootView.findViewById(R.id.swipe_target);
        ivEmpty = (ImageView) mRootView.findViewById(R.id.iv_empty);
        tvTips = (TextView)mRootView.findViewById(R.id.tv_tips);
        rlEmptShow = (RelativeLayout)mRootView.findViewById(R.id.rl_empt_show);
        llBlance = (LinearLayout) mRootView.findViewById(R.id.ll_blance);
                return mRootView;
    }

    @Override
    public void initView() {

        // INVISIBLE rather than GONE, so the hidden back button keeps its space in the title bar.
        if(isShowBackButton){
            ivShopLeft.setVisibility(View.VISIBLE);
        }else{
            ivShopLeft.setVisibility(View.INVISIBLE);
        }

        //RecycleView左右滑动删除item
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                /** RecyclerView按照自己需求来生成宽高 **/
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        MyDividerItemDecoration2 dividerItemDecoration2 = new MyDividerItemDecoration2(getActivity(),linearLayoutManager.getOrientation(),false);
        Drawable drawable= ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_1dp);
        dividerItemDecoration2.setDrawable(drawable);
        swipeTarget.addItemDecoration(dividerItemDecoration2);
        swipeTarget.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));

        // The top spacer view is sized to the status bar height and painted white, so the content
        // starts below the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,getStatusBarHeight());

        tvAllTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        tvAllTopView.setLayoutParams(layoutParams);

        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        swipeTarget.dispatchSetSelected(true);

        // Swipe-to-dismiss of a whole row is turned off. Rows are removed only through the side
        // menu's button, which mSwipeMenuItemClickListenerGuardian handles.
        swipeTarget.setItemViewSwipeEnabled(false);

        // 设置Item侧滑菜单点击监听。
        swipeTarget.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);

        swipeTarget.setLayoutManager(linearLayoutManager);// 布局管理器。
        // Registering this fragment as the adapter's ButtonInterface is how checkData and
        // OnItemClickGoToGoodDetails get called from row actions.
        mAdapter = new ShoppingCartRecyclerAdapter(getActivity(),1);
        mAdapter.buttonSetOnclick(this);
        swipeTarget.setAdapter(mAdapter);// 设置适配器。

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer holds the whole halted-items block: its own RecyclerView, the clear button
        // and ll_bottom_view. It is added as a footer of swipeTarget, so it scrolls after the
        // on-sale rows.
        View footerView = inflater.inflate(R.layout.item_shopping_bottom, null);
        ImageButton btn_delete_wuxiao = (ImageButton)footerView.findViewById(R.id.btn_delete_wuxiao);
        ll_bottom_view = (LinearLayout) footerView.findViewById(R.id.ll_bottom_view);
        //无效商品适配器
        RecyclerView rcv_wuxiao = (RecyclerView) footerView.findViewById(R.id.rcv_wuxiao);
        swipeTarget.addFooterView(footerView);
        rcv_wuxiao.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        rcv_wuxiao.dispatchSetSelected(true);
        // The nested halted list gets its own vertical layout manager and its own adapter,
        // separate from the main list.
        ScrollLinearLayoutManager linearLayoutManager1 = new ScrollLinearLayoutManager(getActivity(),false);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rcv_wuxiao.setLayoutManager(linearLayoutManager1);// 布局管理器。
         mWuxiaoAdapter = new ShoppingCartWuXiaoAdapter(getActivity());
        rcv_wuxiao.setAdapter(mWuxiaoAdapter);// 设置适配器。
        // Listeners are attached only after every cached view has been set up above.
        initListener();
        //无效商品  点击删除清空
        btn_delete_wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog appears only when halted items exist; otherwise only a toast
                // is shown and no request is sent.
                if(null!=mProdeceAllInfoBeanWuXiaoList&&mProdeceAllInfoBeanWuXiaoList.size()>0){
                    SelectDialog.show(getActivity(), "", "\n你确定要删除这" + mProdeceAllInfoBeanWuXiaoList.size() + "种商品么?", "确定", new  DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Prefixing with "" turns the customer code into a String, and the
                            // empty check stops the request when that string is empty.
                            String customeCode = "" + ((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getUserMessAgeBean().getCustomerCode();
                            if (StringUtils.isEmpty(customeCode)) {
                                Toasty.error(getActivity(), "用户编号为空").show();
                                return;
                            }
                            //下面是删除无效商品的productID id,id,id的格式
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i1 = 0; i1 < mProdeceAllInfoBeanWuXiaoList.size(); i1++) {
                                ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = mProdeceAllInfoBeanWuXiaoList.get(i1);
                                stringBuffer.append(shoppingCartGoodInfoBean.getSku().getProductId() + ",");
                            }

                            deleteShoppingCar(customeCode, stringBuffer.toString(), 2);

                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

                }else{
                    Toasty.normal(getActivity(),"您还没有选择商品哦").show();
                }
            }
        });

    }

    @Override
    protected void initData() {

        // Loads the cart only when a user bean exists and its customer code is non-empty.
        // Otherwise nothing is fetched, and an empty code shows a warning.
        UserMessAgeBean userMessAgeBean  =((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
        if (null != userMessAgeBean) {
            String customeCode = "" + userMessAgeBean.getCustomerCode();
            if (StringUtils.isEmpty(customeCode)) {
                Toasty.warning(getActivity(), "用户编号为空").show();
            } else {
                Log.e(TAG, "initData:  ========ShopNewFragment========== 获取购物车数据");
                getShoppingCarData(customeCode);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //初始化监听事件
    private void initListener() {
        btn_check_good.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        btnDelteAllGoogs.setOnClickListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        tvShopRight.setOnClickListener(this);
        ivShopLeft.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches the cart for one customer and rebuilds both lists from the reply. WaitDialog and the
     * refresh spinner are both cleared in onSuccess and onError, so either outcome ends the
     * loading state.
     */
    private void getShoppingCarData(String customeCode ){
       final SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)this.getActivity().getApplicationContext();
        // With launch flag 2, the application's update flag is set to 1 before the request goes
        // out, whatever the result turns out to be.
        if(noRefresh==2){
            swapSpaceApplication.setMenberShoppingCarIsUpdate(1);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerCode", customeCode);

        // The request is tagged with its own URL, so it can be looked up or cancelled by that tag.
        OkGo.<String>get(UrlUtils.API_GET_SHOPPING_CAR)
                .tag(UrlUtils.API_GET_SHOPPING_CAR)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:购物车返回 " + response.body());
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
                        // A non-empty body that does not contain the text "status" is not treated
                        // as JSON. It is shown raw in a dialog, and both lists keep their previous
                        // contents.
                        if(!StringUtils.isEmpty( response.body().toString())&&!response.body().contains("status")){
                            MessageDialog.show(getActivity(),"", "" + response.body().toString());
                            return;
                        }
                        // Only a reply whose status is "OK" with a non-empty message goes on. Any
                        // other status leaves the screen unchanged apart from the dismissed
                        // dialog.
                        NetJavaApiParamsBean netJavaApiParamsBean = JSONObject.parseObject(response.body().toString(), new TypeReference<NetJavaApiParamsBean>(){});//解析整个对象
                        if(null!= netJavaApiParamsBean&&netJavaApiParamsBean.getStatus().equals("OK")&&!StringUtils.isEmpty(netJavaApiParamsBean.getMessage())){
                            //如果为空的话
                                if(netJavaApiParamsBean.getMessage().equals("{}")){
                                    mProdeceAllInfoBeanWuXiaoList.clear();
                                    mWuxiaoAdapter.notifyDataSetChanged();
                                    if(null!=mProdeceAllInfoBeanList&&mProdeceAllInfoBeanList.size()>0){
                                        mProdeceAllInfoBeanList.clear();
                                        mAdapter.addData(mProdeceAllInfoBeanList);
                                        mAdapter.notifyDataSetChanged();
                                        cbShoppingCartCheckCount.setClickable(true);
                                        cbShoppingCartCheckCount.setChecked(false);
                                        checkData(mAdapter.getCheckData() );
                                        showNoData(false);
                                        ll_bottom_view.setVisibility(View.GONE);
                                    }else{
                                        showNoData(false);
                                        ll_bottom_view.setVisibility(View.GONE);
                                        cbShoppingCartCheckCount.setClickable(false);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                }else{
                                    // Any other message is parsed as a JSON object that must
                                    // contain both "haltSellItems" and "sellingItems". If either
                                    // key is missing, nothing is updated at all.
                                    JSONObject mJsonObject = JSONObject.parseObject(netJavaApiParamsBean.getMessage());
                                    if(null!=mJsonObject&&mJsonObject.containsKey("haltSellItems")&&mJsonObject.containsKey("sellingItems")){
                                        String halSellItemsStr = mJsonObject.getString("haltSellItems");
                                        String sellingItemsStr = mJsonObject.getString("sellingItems");
                                        // Old contents are cleared before refilling, so a refresh
                                        // replaces both lists instead of appending to them.
                                        if(null!=mProdeceAllInfoBeanList&&mProdeceAllInfoBeanList.size()>0){
                                            mProdeceAllInfoBeanList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        if(null!=mProdeceAllInfoBeanWuXiaoList&&mProdeceAllInfoBeanWuXiaoList.size()>0){
                                            mProdeceAllInfoBeanWuXiaoList.clear();
                                            mWuxiaoAdapter.notifyDataSetChanged();
                                        }
                                        // Parsed on-sale items are appended and handed to the
                                        // adapter. The select-all box is clickable only when at
                                        // least one on-sale item came back.
                                        if(!StringUtils.isEmpty(sellingItemsStr)){
                                            List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeen = JSON.parseObject(sellingItemsStr, new TypeReference<ArrayList<ShoppingCartGoodInfoBean>>(){});//解析整个对象
                                            if(null!=shoppingCartGoodInfoBeen&&shoppingCartGoodInfoBeen.size()>0){
                                                mProdeceAllInfoBeanList.addAll(shoppingCartGoodInfoBeen);
                                                mAdapter.addData(mProdeceAllInfoBeanList);
                                                cbShoppingCartCheckCount.setClickable(true);
                                            }else{
                                                //无有效商品
                                                cbShoppingCartCheckCount.setClickable(false);
                                            }
                                            //有无效商品  还是得显示
                                            showNoData(true);
                                        }

                                        // The footer block is visible only when the halted array
                                        // parses to a non-empty list. A missing, empty or
                                        // unparsable-to-items array hides it.
                                        if(!StringUtils.isEmpty(halSellItemsStr)){
                                            List<ShoppingCartGoodInfoBean> shoppingCartGoodInfoBeen = JSON.parseObject(halSellItemsStr, new TypeReference<ArrayList<ShoppingCartGoodInfoBean>>(){});//解析整个对象
                                            if(null!=shoppingCartGoodInfoBeen&&shoppingCartGoodInfoBeen.size()>0){
                                                mProdeceAllInfoBeanWuXiaoList.addAll(shoppingCartGoodInfoBeen);
                                                mWuxiaoAdapter.addData(mProdeceAllInfoBeanWuXiaoList);
                                                ll_bottom_view.setVisibility(View.VISIBLE);
                                            }else{
                                                //无效商品为空
                                                ll_bottom_view.setVisibility(View.GONE);
                                            }
                                        }else{
                                            //无效商品为空
                                            ll_bottom_view.setVisibility(View.GONE);
                                        }
                                        // The list is shown even when only halted items exist.
                                        // checkData then recomputes the totals from whatever the
                                        // adapter currently reports as checked.
                                        showNoData(true);
                                        checkData(mAdapter.getCheckData() );
                                    }
                                }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setRefreshing(false);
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

    private void showNoData(boolean isVisiable){
        // true shows the list and hides the empty placeholder and tip text. false does the reverse
        // and shows the empty-cart tip. The same empty image is set in both branches.
        if(isVisiable){
            //显示列表
            ivEmpty.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.mipmap.empty_default_no_shopping_car_good);
            swipeTarget.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            tvTips.setText("");
            rlEmptShow.setVisibility(View.INVISIBLE);
        }else{
            //显示提示文字
            rlEmptShow.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.VISIBLE);
            swipeTarget.setVisibility(View.GONE);
            ivEmpty.setImageResource(R.mipmap.empty_default_no_shopping_car_good);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("购物车空空如也哦~");
        }
    }

    @Override
    public void onClick(View view) {
        // This button toggles from the checkbox's current state: if checked, everything is
        // unchecked; otherwise everything is checked. The box's own checked state is set only in
        // checkData.
        if(view.getId() == R.id.btn_check_good){//全选按钮
            if (cbShoppingCartCheckCount.isChecked()) {
                mAdapter.checkNone();
            } else {
                mAdapter.checkAll();
            }
            //支付按钮
        }else if(view.getId() == R.id.btn_shopping_cart_settlement){
            //结算的话   这里是结算的部分  判断有没有限购   有的话就不能提交支付了
            ArrayList<ShoppingCartGoodInfoBean> checkData= mAdapter.getCheckData();
            if (null != checkData&&checkData.size()>0) {
                //加购数量只要达不到箱就不能结算
                if (null != checkData && checkData.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < checkData.size(); i++) {
                        ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = checkData.get(i);
                        if (shoppingCartGoodInfoBean != null) {
                            int productAmoun = shoppingCartGoodInfoBean.getLimitAmount();
                            if(productAmoun>0&&
                                    (shoppingCartGoodInfoBean.getAmount()<productAmoun)){
                                if(i==0){
                                    stringBuilder.append(shoppingCartGoodInfoBean.getSku().getProductName() + productAmoun + "箱起售");
                                }else{
                                    stringBuilder.append("\n"+shoppingCartGoodInfoBean.getSku().getProductName() + productAmoun + "箱起售");
                                }
                            }
                        }
                    }
                    if(!StringUtils.isEmpty(stringBuilder.toString())){
                        MessageDialog.show(getActivity(),"","" + stringBuilder.toString());
                        return;
                    }


                } else {
                    Toasty.info(getActivity(), "商品编号为空").show();
                }

        // An analytics event is recorded just before the order confirmation screen is started.
        MobclickAgent.onEvent(mContext, "StartPayment", "开始支付");

            // The checked items go as a parcelable list together with the waiter flag. The screen
            // is started with request code 88, but onActivityResult reloads on result code 10046
            // without looking at the request code.
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsWaiter", isWaiter);
            bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", checkData);
            Intent intent = new Intent(getActivity(),OrderConfirmNewAcitivyt.class);
            intent.putExtras(bundle);
            startActivityForResult(intent,88);
            }else{
                // When nothing is checked, the message depends on the cart: an empty on-sale list
                // asks the user to add goods, and a non-empty one asks them to pick some.
                if(null!=mProdeceAllInfoBeanList&&mProdeceAllInfoBeanList.size()==0){
                    Toasty.info(getActivity(), "请往购物车添加商品！").show();
                }else{
                    Toasty.info(getActivity(), "请选择要兑换的商品！").show();
                }
            }
        }else  if(view.getId() ==R.id.tv_shop_right){
            // Edit mode is driven by the button's current text. "编辑" switches to edit mode, hiding
            // the subtotal and settlement button and showing delete-selected. "完成" switches back.
            // A successful type-1 delete also restores the non-edit state.
            String s  =    tvShopRight.getText().toString().trim();
            if(s.equals("编辑")){
                tvShopRight.setText("完成");
                llBlance.setVisibility(View.INVISIBLE);
                btnShoppingCartSettlement.setVisibility(View.GONE);
                btnDelteAllGoogs.setVisibility(View.VISIBLE);

            }else if(s.equals("完成")){
                tvShopRight.setText("编辑");
                llBlance.setVisibility(View.VISIBLE);
                btnShoppingCartSettlement.setVisibility(View.VISIBLE);
                btnDelteAllGoogs.setVisibility(View.GONE);
            }
        }else  if(view.getId() ==R.id.btn_delte_all_googs){// 删除选中的商品
            // Deletes the checked items after confirmation. Ids are joined without a trailing
            // comma, for example "5,9". An item with a null sku or an empty id is skipped with a
            // warning, and the remaining ids are still sent.
            ArrayList<ShoppingCartGoodInfoBean> checkData= (ArrayList<ShoppingCartGoodInfoBean>) mAdapter.getCheckData();
            if (null != checkData&&checkData.size() > 0) {
                SelectDialog.show(getActivity(), "删除提示", "你确定要删除这"+checkData.size()+"种商品么?", "确定", new  DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String customeCode = "" + ((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getUserMessAgeBean().getCustomerCode();
                        if (StringUtils.isEmpty(customeCode)) {
                            Toasty.error(getActivity(), "用户编号为空").show();
                            return;
                        }
                        //把里面的ProductID抽出来
                        if (null != checkData&&checkData.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i1 = 0; i1 < checkData.size(); i1++) {
                                ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = checkData.get(i1);
                                if(null!=shoppingCartGoodInfoBean){
                                    ShoppingCartGoodInfoBean.SkuBean skuBean = shoppingCartGoodInfoBean.getSku();
                                    if(null!=skuBean){
                                        String productID = ""+skuBean.getProductId();
                                        if(!StringUtils.isEmpty(productID)){
                                            if(i1==0){
                                                stringBuffer.append(productID);
                                            }else{
                                                stringBuffer.append(","+productID);
                                            }
                                        }else{
                                            Toasty.warning(getActivity(), "productId为空了").show();
                                        }
                                    }else{
                                        Toasty.warning(getActivity(), "skuBean为空了").show();
                                    }

                                }
                            }
                            deleteShoppingCar(customeCode ,stringBuffer.toString(),1);
                        } else {
                            Toasty.warning(getActivity(), "没有商品").show();
                        }

                    }
                }, "取消", new  DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

            }else{
                Toasty.normal(getActivity(),"您还没有选择商品哦").show();
            }

        }else if(view.getId() ==R.id.iv_shop_left){

            // The back button marks the application's stored cart-update flag as 2 and then closes
            // the hosting activity.
            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)getActivity().getApplicationContext();
            swapSpaceApplication.imdata.setMenberShoppingCarIsUpdate(2);
            getActivity().finish();
        }


    }

    @Override
    public void checkData(ArrayList<ShoppingCartGoodInfoBean> deta) {
        if(null!=deta&&deta.size()==0){
            cbShoppingCartCheckCount.setChecked(false);
        }
        if(null==deta){
            cbShoppingCartCheckCount.setChecked(false);
        }
        beans(deta);
        if (null!=deta&&mProdeceAllInfoBeanList!= null&& deta.size() == mProdeceAllInfoBeanList.size() && mProdeceAllInfoBeanList.size()>0) {
            if(null!=cbShoppingCartCheckCount){
                cbShoppingCartCheckCount.setChecked(true);
            }
        } else {
            if(null!=cbShoppingCartCheckCount){
                cbShoppingCartCheckCount.setChecked(false);
            }
        }
        if(null!=btnShoppingCartSettlement){
            btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");
        }


    }

    /**
     * The adapter's delete button callback does nothing here; deletion goes through the swipe menu
     * and the edit-mode button instead.
     */
    @Override
    public void onDeleteClick(View v, int position) {

    }

    /**
     * The adapter's update callback is left empty, so nothing in this fragment reacts to it.
     */
    @Override
    public void onUpdateClick(View v, int position) {



    }

    @Override
    public void OnItemClickGoToGoodDetails(int position) {
        // The position is bounds-checked against the on-sale list. The product id is passed to the
        // detail screen under "product_SysNo".
        if(null!=mProdeceAllInfoBeanList&& mProdeceAllInfoBeanList.size()>0&&position>-1 && position<mProdeceAllInfoBeanList.size()){
            ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = mProdeceAllInfoBeanList.get(position);
            String productID = ""+shoppingCartGoodInfoBean.getSku().getProductId();
            if(!StringUtils.isEmpty(productID)){
                //进入产品详情页面
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", productID);
                goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
            }else{
                Toasty.warning(getActivity(), "产品编号为空").show();
            }
        }
    }

    /**
     * 合计总价
     */
    private  void beans(ArrayList<ShoppingCartGoodInfoBean> deta) {
        //底部合计结算
        double  shopPriceSum =0.0;//合计
        // Each line total is amount times price, computed in BigDecimal from their string forms
        // and rounded half-up to 2 decimals, then added to a double. For example, 3 × 19.9 = 59.70
        // and 2 × 0.335 = 0.670, which rounds to 0.67, giving a sum of 60.37. A null or empty list
        // leaves the sum at 0.
        if(null!=deta&& deta.size()>0){
            for (int i = 0; i < deta.size(); i++) {
                int shopcar_product_count = deta.get(i).getAmount();
                double realShopPrice = deta.get(i).getSku().getPrice();
                ////累加  double 转BigDecimal 乘以 int类型 保留两位小数  四舍五入
                BigDecimal  itemPriceTotal = new BigDecimal(""+shopcar_product_count).multiply(new BigDecimal(""+realShopPrice)).setScale(2,BigDecimal.ROUND_HALF_UP);
                //返回的需要是double类型的
                shopPriceSum += itemPriceTotal.doubleValue();//累加
            }
        }

        //总计
        if(null!= tvShoppingCartPriceCurrentPoint){
            // A zero sum is shown as "¥0.00", and a positive sum is formatted through MoneyUtils.
            // A negative sum matches neither branch, so the previous text stays.
            if(shopPriceSum==0.0){
                SpannableString changeTvPrice = PriceUtils.changTVsize("¥0.00");
                tvShoppingCartPriceCurrentPoint.setText(changeTvPrice);
            }else if(shopPriceSum>0.0){
                SpannableString changeTvPrice = PriceUtils.changTVsize("¥"+MoneyUtils.saveOneBitTwoRound(shopPriceSum));
                tvShoppingCartPriceCurrentPoint.setText(changeTvPrice);
            }
        }

    }
    /**
     * Returns the total quantity across checked items, not the number of distinct items. For
     * example, amounts 2 and 3 give 5, which is shown as "结算(5)". A null list gives 0.
     */
    private int getBeans() {
        int beans = 0;

        ArrayList<ShoppingCartGoodInfoBean> deta = mAdapter.getCheckData();
        if (null != deta) {
            for (int i = 0; i < deta.size(); i++) {
                beans += deta.get(i).getAmount();
            }
        }
        return beans;
    }



    /**
     * Gives every row one red delete button on the right side, 70dp wide and filling the row
     * height. No left menu is added, so only right swipes open a menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_red)
                        .setImage(R.mipmap.ic_action_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
            }
        }
    };

    /**
     * 守护着RecyclerView的Item的点击事件。
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int adatperPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                String customeCode = "" + ((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getUserMessAgeBean().getCustomerCode();
                if (StringUtils.isEmpty(customeCode)) {
                    Toasty.error(getActivity(), "用户编号为空").show();
                    return;
                }

                ShoppingCartGoodInfoBean shoppingCartGoodInfoBean  = mProdeceAllInfoBeanList.get(adatperPosition);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(""+shoppingCartGoodInfoBean.getSku().getProductId());
                deleteShoppingCar(customeCode,stringBuffer.toString(),1);
            }
        }
    };


    /**
     * @param customeCode 用户编号
     * @param productIds  商品ID，多个用逗号分隔
     * @param goodType 删除点类型
     */
    private void deleteShoppingCar(String customeCode,String productIds, int goodType ) {


        Map<String, String> map = new HashMap<>();
        map.put("customerCode",customeCode);
        map.put("productIds", productIds);
        //添加签名
        map.put("sign", ApiSign.getSign(map,"YOUR_SIGN_KEY"));
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        OkGo.<String>post(UrlUtils.API_GET_SHOPPING_CAR_DELETE)
                .tag(UrlUtils.API_GET_SHOPPING_CAR_DELETE)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);//解析整个对象
                        // Local lists change only when the server status is "OK". With launch flag
                        // 1, the application's cart-update flag is then set to 2.
                        if (netJavaApi.getStatus().equals("OK")) {
                            if(noRefresh==1){
                                SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication)getActivity().getApplicationContext();
                                swapSpaceApplication.setMenberShoppingCarIsUpdate(2);
                            }

                            TipDialog.show(getActivity(), "删除成功",2);

                            if(goodType==1){
                                //在有效商品中删除
                                if(!StringUtils.isEmpty(productIds)){
                                    String data  = productIds;
                                    // A string with no comma is treated as a single id compared
                                    // against each row's product id. A comma after the first
                                    // character means several ids, which are split and removed one
                                    // by one. A string starting with a comma matches neither
                                    // branch, so nothing is removed locally.
                                    int pdIndex = data.indexOf(",");
                                    if(pdIndex ==  -1) {
                                        if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                                            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                                                ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = mProdeceAllInfoBeanList.get(i);
                                                if (null != shoppingCartGoodInfoBean) {
                                                    String pdid = "" + shoppingCartGoodInfoBean.getSku().getProductId();
                                                    if (!StringUtils.isEmpty(pdid) && pdid.equals(data)) {
                                                        mProdeceAllInfoBeanList.remove(i);
                                                    }
                                                }
                                            }
                                        }
                                    }else if(pdIndex>0){
                                        //里面包含多个商品
                                        if (null != mProdeceAllInfoBeanList && mProdeceAllInfoBeanList.size() > 0) {
                                            String[] res =data.split("\\,");
                                            if(null!=res&&res.length>0){
                                                //循环
                                                for (int idIndex =0;idIndex<res.length;idIndex++){
                                                    String productIDDeleteStr = res[idIndex];
                                                    if(!StringUtils.isEmpty(productIDDeleteStr)){
                                                        //循环列表
                                                        for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                                                            ShoppingCartGoodInfoBean shoppingCartGoodInfoBean = mProdeceAllInfoBeanList.get(i);
                                                            if (null != shoppingCartGoodInfoBean) {
                                                                String pdid = "" + shoppingCartGoodInfoBean.getSku().getProductId();
                                                                if (!StringUtils.isEmpty(pdid) && pdid.equals(productIDDeleteStr)) {
                                                                    //需要删除的列表intem
                                                                    mProdeceAllInfoBeanList.remove(i);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // After a type-1 delete, the screen returns to non-edit mode. The
                                // adapter is notified, and checkData recomputes the totals and the
                                // select-all box from the remaining checked items.
                                tvShopRight.setText("编辑");
                                llBlance.setVisibility(View.VISIBLE);
                                btnShoppingCartSettlement.setVisibility(View.VISIBLE);
                                btnDelteAllGoogs.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                checkData(mAdapter.getCheckData());
                            }else if(goodType==2){
                                // Type 2 clears the halted list without reading the ids and hides
                                // the footer block.
                                mProdeceAllInfoBeanWuXiaoList.clear();//清空无效商品列表
                                mWuxiaoAdapter.notifyDataSetChanged();
                                ll_bottom_view.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-"OK" status shows the server's message, and both lists stay as
                            // they were.
                            MessageDialog.show(getActivity(),"","\n" + netJavaApi.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request, a failure tip is shown and the lists are left
                        // unchanged.
                        WaitDialog.dismiss();

                        TipDialog.show(getActivity(), "删除失败！",0);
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


    @Override
    public void onRefresh() {

        // Pull-to-refresh uses the same guard as initData. The spinner is stopped by
        // getShoppingCarData's callbacks; with no user bean or an empty code, no request is sent.
        UserMessAgeBean userMessAgeBean  =((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
        if (null != userMessAgeBean) {
            String customeCode = "" + userMessAgeBean.getCustomerCode();
            if (StringUtils.isEmpty(customeCode)) {
                Toasty.warning(getActivity(), "用户编号为空").show();
            } else {
                getShoppingCarData(customeCode);
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cart only when the returned result code is 10046; any other result leaves
        // the lists as they are.
        if(resultCode==10046){
            UserMessAgeBean userMessAgeBean  =((SwapSpaceApplication)getActivity().getApplicationContext()).imdata.getUserMessAgeBean();
            if (null != userMessAgeBean) {
                String customeCode = "" + userMessAgeBean.getCustomerCode();
                if (StringUtils.isEmpty(customeCode)) {
                    Toasty.warning(getActivity(), "用户编号为空").show();
                } else {
                    getShoppingCarData(customeCode);
                }
            }
        }

    }

}
