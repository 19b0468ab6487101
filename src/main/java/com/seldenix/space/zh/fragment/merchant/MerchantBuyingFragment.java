/*
 * Shows a list of purchasable ticket tiers for a merchant, lets the user pick rows and quantities
 * through the adapter, and on checkout validates the receiver details and passes the order to a
 * payment activity. onCreateView sets up the list and starts a network request whose success
 * callback builds four tiers from the server's tickets_scale and fills the adapter. The adapter
 * reports selection changes through checkData, which recomputes the total into the amount field;
 * the select-all box and the isHand flag keep box state and adapter selection in step without the
 * box re-triggering the adapter. onClick reads amount and the adapter's checked rows, so checkout
 * depends on checkData having run after the last change.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.merchant.MerchantBuyingRecyclerAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.BaseFragment;
import io.dcloud.H591BDE87.bean.JsonBean;
import com.seldenix.space.zh.bean.merchant.BuyingCommitBean;
import com.seldenix.space.zh.bean.merchant.MerchantBuyingBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import com.seldenix.space.zh.ui.tools.merchant.MoneyRechargeWayBuyingMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class MerchantBuyingFragment extends BaseFragment implements View.OnClickListener, MerchantBuyingRecyclerAdapter.ButtonInterface, CompoundButton.OnCheckedChangeListener {
    Unbinder unbinder;
    private String TAG = getClass().getName();
    @BindView(R.id.tv_merchant_hotline)
    TextView tvMerchantHotline;
    @BindView(R.id.et_merchant_receiver_aadr)
    EditText etMerchantReceiverAadr;
    @BindView(R.id.et_merchant_receiver_contact)
    EditText etMerchantReceiverContact;
    @BindView(R.id.et_merchant_receiver_phone)
    EditText etMerchantReceiverPhone;

    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.tv_shopping_cart_settlement)
    TextView tvShoppingCartSettlement;
    @BindView(R.id.btn_shopping_cart_collection)
    Button btnShoppingCartCollection;
    @BindView(R.id.btn_shopping_cart_remove)
    Button btnShoppingCartRemove;
    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;
    @BindView(R.id.ll_shopping_cart_edit)
    LinearLayout llShoppingCartEdit;
    @BindView(R.id.rcv_search)
    SwipeMenuRecyclerView rcvSearch;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;


    /**
     * fragment 栏目 界面上类型
     */
    public static final String CONTENT = "content";
    /**
     * Created in onCreateView; it holds the selection state, which is read back through
     * getCheckData2 at checkout.
     */
    MerchantBuyingRecyclerAdapter mAdapter = null;

    /**
     * Last computed total as the text form of a double, for example "300.0"; shown in the price
     * view.
     */
    private String priceCurrentPoint = "0";
    /**
     * While true, changes of the select-all box are treated as the user's and forwarded to the
     * adapter; while false, onCheckedChanged ignores them, so setting the box from code neither
     * selects nor clears every row.
     */
    boolean isHand = true;
    /**
     * Total of the checked rows as set by beans; empty until the first selection callback, and
     * while empty a checkout click passes validation but opens nothing.
     */
    String amount="";
    List<MerchantBuyingBean> mShopDataBeanList=null;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Built by the request callback and handed whole to the adapter.
     */
    List<MerchantBuyingBean> merchantBuyingBeanArrayList = new ArrayList<>();
    /**
     * Set by the request callback after parsing the response body; null until a response with a
     * body arrives.
     */
    JsonBean jsonBean = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fragment_merchant_buying, null);
        unbinder = ButterKnife.bind(this, view);
        rcvSearch.dispatchSetSelected(true);
        //不用滑动删除（侧滑删除）
        rcvSearch.setItemViewSwipeEnabled(false);
        SwapSpaceApplication mActivity = (SwapSpaceApplication) getActivity().getApplicationContext();
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getActivity(), false);// 要给 布局 裝下 RecyclerView
        linearLayoutManager.setScrollEnable(false);
        linearLayoutManager.setOrientation(ScrollLinearLayoutManager.VERTICAL);
        //添加Item之间的横线-drawable：divider_device_list_1dp，height=1 的layer-list xml 资源
        rcvSearch.addItemDecoration(new RecycleViewDivider(getActivity(), 0, R.drawable.divider_device_list_1dp));
        rcvSearch.setLayoutManager(linearLayoutManager);
        mAdapter = new MerchantBuyingRecyclerAdapter(getActivity());
        // Registers this fragment for the adapter's checkData callback, which drives the totals
        // and the select-all box.
        mAdapter.buttonSetOnclick(this);
        // ivEmpty is shown until the network callback adds the tiers.
        rcvSearch.setEmptyView(ivEmpty);
        rcvSearch.setAdapter(mAdapter);
        //加载网络 数据 解析再添加到 adapter 中
        getShoppingCarData();
        StoreInfoBean merchantInfo = (StoreInfoBean) mActivity.getMerchantInfo();
        if (merchantInfo != null) {
            String sysNo = "" + merchantInfo.getSysNo();
            if (StringUtils.isEmpty(sysNo)) {
                Toasty.warning(getActivity(), "用户编号为空").show();
            }
        }
        // Listeners are attached only after ButterKnife.bind, since the bound views are null
        // before it.
        initListener();
        return view;
    }

    private void initListener() {
        cbShoppingCartCheckCount.setOnClickListener(this);
        // The box gets both a click and a check listener; only the check listener acts on it, as
        // onClick handles just the settlement view.
        cbShoppingCartCheckCount.setOnCheckedChangeListener(this);
        tvShoppingCartSettlement.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the @BindView fields must not be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checks run in order and each failed one shows a warning and returns, so later inputs
        // are not read and nothing is packed.
        if (id == R.id.tv_shopping_cart_settlement) {
            //点击去结算按钮
            int beans = getBeans();//选中的份数
            // A count of 0 covers no selection as well as rows whose price is empty, since
            // getBeans skips those.
            if (beans == 0) {
                Toasty.warning(getActivity(), "请选择充值券").show();
                return;
            }
            // Rows come out in the map's insertion order, so the JSON array follows the order in
            // which the adapter recorded the checks.
            LinkedHashMap<Integer, MerchantBuyingBean> checkData2 = mAdapter.getCheckData2();
            JSONArray array = new JSONArray();
            if (checkData2 != null && checkData2.size() > 0) {
                Set<Integer> integers = checkData2.keySet();//得到待费用数据的 key 位置
                for (Integer integer : integers) {
                    MerchantBuyingBean merchantBuyingBean = checkData2.get(integer);
                    BuyingCommitBean buyingCommitBean=new BuyingCommitBean();
                    buyingCommitBean.setCount(merchantBuyingBean.getNumber());
                    BuyingCommitBean.TicketBean ticketBean=new BuyingCommitBean.TicketBean();
                    BigDecimal number=new BigDecimal(merchantBuyingBean.getNumber());//数量
                    BigDecimal price=new BigDecimal(merchantBuyingBean.getPrice());//价格
                    String countPrice = merchantBuyingBean.getCountPrice();//面值
                    // Face value recovered from its text: "300.0" from the tier set-up gives 300.
                    ticketBean.setCount(new BigDecimal(Double.parseDouble(countPrice)).intValue());
                    // intValue drops the fraction, so a price of 150.00 sends 150 and 12.35 would
                    // send 12.
                    ticketBean.setMoney(price.intValue());
                    ticketBean.setSrc(merchantBuyingBean.getPicUrl());
                    buyingCommitBean.setTicket(ticketBean);
                    array.add(JSON.toJSON(buyingCommitBean));
                }
            }
            // With no checked rows this would be "[]", but the count check above has already
            // returned in that case.
            String pros = array.toJSONString();
            String addr = etMerchantReceiverAadr.getText().toString().trim();
            if (StringUtils.isEmpty(addr)) {
                Toasty.warning(getActivity(), "请输入收货地址").show();
                return;
            }
            String contactName = etMerchantReceiverContact.getText().toString().trim();
            if (StringUtils.isEmpty(contactName)) {
                //请输入联系人
                Toasty.warning(getActivity(), "请输入联系人").show();
                return;
            }
            String phone = etMerchantReceiverPhone.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                //请输入联系方式
                Toasty.warning(getActivity(), "请输入联系方式").show();
                return;
            } else if (!CommonUtils.validatePhoneNumber(phone)) {
                Toasty.warning(getActivity(), "请输入正确的手机号码").show();
                return;
            }
            Bundle data = new Bundle();
            data.putString("storeNumber",getStoreNumber());
            data.putString("pros", pros);
            data.putString("addr", addr);
            data.putString("contactName", contactName);
            data.putString("phone", phone);
            data.putString("totalNumber", ""+beans);
            data.putString("amount", amount+"");
            // Uses the total stored by beans rather than a recount; three 100-face tickets at a
            // scale of 0.5 cost 50.00 each, giving "150.0", which is below 3000, so a dialog shows
            // instead of the payment screen.
            if (!StringUtils.isEmpty(amount)){
                if (Double.parseDouble(amount)<3000){
                    MessageDialog.show(getActivity(), "下单提示", "单笔订单金额需大于3000元");
                }else {
                    goToActivity(getActivity(), MoneyRechargeWayBuyingMerchantActivity.class,data);
                }

            }

        }
    }

    /**
     * 1、判断当前列表是否 为空如果是 全选或全不选中
     * 2、当子元素都 选中或者都不选中
     *
     * @param checkData
     */
    @Override
    public void checkData(LinkedHashMap<Integer, MerchantBuyingBean> checkData) {

        // A non-empty map recomputes the totals and, if isHand was false, ticks the select-all box
        // while the flag still blocks onCheckedChanged, then returns isHand to true.
        if (checkData!=null&&checkData.size() > 0) {
            //都选中 或者条件选中
            beans(checkData);
            if (!isHand) {
                cbShoppingCartCheckCount.setChecked(true);
                isHand = true;
            }

        } else {//都不选中 或者子选项 都不选中才会回调
            // With isHand false the box is cleared while the flag still blocks onCheckedChanged;
            // both branches recompute the totals through beans, which also accepts a null map.
            if (!isHand) {
                isHand = false;
                beans(checkData);
                cbShoppingCartCheckCount.setChecked(false);
            } else {
                beans(checkData);
            }


        }
    }


    /**
     * Sums price × number over the checked rows, writes the total and the unit count to the views,
     * then stores the total in amount for checkout. Prices carry two decimals from the tier set-up
     * and number is whole, so the product already has scale 2 and setScale(2) needs no rounding:
     * "150.00" × 2 gives 300.0 and a count of 2. Rows with an empty price add to neither sum.
     */
    private void beans(LinkedHashMap<Integer, MerchantBuyingBean> checkData) {
        int shoppingNum = 0;//商品总数
        double amount = 0;
        if (checkData != null && checkData.size() > 0) {
            Set<Integer> integers = checkData.keySet();//得到待费用数据的 key 位置
            for (Integer integer : integers) {
                String price = checkData.get(integer).getPrice();
                int productionShoppingNum = checkData.get(integer).getNumber();
                if (!StringUtils.isEmpty(price)) {
                    BigDecimal b1 = new BigDecimal(price);
                    BigDecimal b2 = new BigDecimal(productionShoppingNum);
                    amount += b1.multiply(b2).setScale(2).doubleValue();
                    shoppingNum += productionShoppingNum;
                }
            }
        } else {
            // For a null or empty map these texts are overwritten right below, leaving "0.0" as
            // the price and 0 as the count.
            tvShoppingCartPriceCurrentPoint.setText("");

            tvShoppingCartSettlement.setText("去结算（" + 0 + "件）");
        }
        priceCurrentPoint = amount + "";
        tvShoppingCartPriceCurrentPoint.setText(priceCurrentPoint + "");
        tvShoppingCartSettlement.setText("去结算（" + shoppingNum + "件）");
        // The local amount is a double that shadows the field; this stores its text form in the
        // field that checkout reads.
        this.amount=priceCurrentPoint;
    }

    /**
     * Recounts the checked units from the adapter at click time, skipping empty-price rows as
     * beans does; only the count is returned.
     */
    private int getBeans() {
        LinkedHashMap<Integer, MerchantBuyingBean> checkData = mAdapter.getCheckData2();
        int shoppingNum = 0;//商品总数
        double amount = 0;
        if (checkData != null && checkData.size() > 0) {
            Set<Integer> integers = checkData.keySet();//得到待费用数据的 key 位置
            for (Integer integer : integers) {
                String price = checkData.get(integer).getPrice();
                int productionShoppingNum = checkData.get(integer).getNumber();
                if (!StringUtils.isEmpty(price)) {
                    BigDecimal b1 = new BigDecimal(price);
                    BigDecimal b2 = new BigDecimal(productionShoppingNum);
                    amount += b1.multiply(b2).setScale(2).doubleValue();
                    shoppingNum += productionShoppingNum;
                }
            }
        }
        return shoppingNum;
    }

    /**
     * 全选框状态变化：手动操作时全选或全不选
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes reach the adapter only while isHand is true; a box state set from checkData
        // arrives here with isHand false and is ignored.
        if (isHand) {//手动选中
            if (isChecked) {//选中
                mAdapter.checkAll(rcvSearch);
            } else {
                mAdapter.checkNone(rcvSearch);
            }
        }
    }

    /**
     * Computes the time-based common parameters and their sign into a map, then starts an
     * asynchronous GET whose success callback builds the ticket tiers; onCreateView does not wait
     * for it.
     */
    private JsonBean getShoppingCarData() {
        Map<String, String> parmameter = new HashMap<>();
        Map<String, String> parameterData = CommanParameter.getParameterData(getSysTimeyymmddhhmmss());
        parmameter.putAll(parameterData);
        String sing = SingUtils.getSing(parmameter, getActivity().getApplicationContext());
        parmameter.put("sign", sing);
        OkGo.<String>get("https://updateapp.example/updata2.json")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body leaves the list as it was, and the empty view stays shown.
                        String body = response.body();
                        if (!StringUtils.isEmpty(body)) {
                            jsonBean = JSONObject.parseObject(body, new TypeReference<JsonBean>() {
                            });
                            JsonBean.CommonBean common = jsonBean.getCommon();
                            // Only a positive scale rebuilds the tiers; zero or a negative value
                            // leaves the adapter untouched.
                            double tickets_scale = common.getTickets_scale();
                            if (tickets_scale > 0) {
                                merchantBuyingBeanArrayList.clear();
                                // Face values of the four tiers; shopName and shopUrl are indexed
                                // in step with them, so the three arrays must keep the same length
                                // and order.
                                float[] numbers = new float[]{100, 300, 500, 1000};
                                String[] shopName = new String[]{"面值为100粒转换豆的提货券", "面值为300粒转换.豆的提货券", "面值为500粒转换豆的提货券", "面值为1000粒转换豆的提货券"};
                                String[] shopUrl = new String[]{"http://oss.example/thj_100.jpg", "http://oss.example/thj_300.jpg", "http://oss.example/thj_500.jpg", "http://oss.example/thj_1000.jpg"};
                                for (int i = 0; i < numbers.length; i++) {

                                    MerchantBuyingBean buyingBean = new MerchantBuyingBean();
                                    // Each tier starts at a quantity of one.
                                    buyingBean.setNumber(1);
                                    // Unit price = face value × tickets_scale, to two decimals.
                                    // With a scale of 0.5, the 300 tier costs "150.00". new
                                    // BigDecimal(double) keeps the exact binary value, so a scale
                                    // such as 0.1 yields more than two decimals, which setScale
                                    // rounds half up to two.
                                    buyingBean.setPrice("" + (new BigDecimal(numbers[i]).multiply(new BigDecimal(tickets_scale)).setScale(2, RoundingMode.HALF_UP)));
                                    buyingBean.setTitle(shopName[i]);
                                    buyingBean.setPicUrl(shopUrl[i]);
                                    // A float joined to text keeps a decimal part, so 100 is
                                    // stored as "100.0"; onClick parses it back with
                                    // Double.parseDouble.
                                    buyingBean.setCountPrice(numbers[i] + "");
                                    // The list is cleared before the loop, so each successful call
                                    // holds the four tiers once.
                                    merchantBuyingBeanArrayList.add(buyingBean);
                                }
                                mAdapter.addData(merchantBuyingBeanArrayList);
                            }
                        }
                    }

                    // Failures are dropped without a message, and the list keeps whatever it
                    // showed before.
                    @Override
                    public void onError(Response<String> response) {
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
        return jsonBean;
    }


}
