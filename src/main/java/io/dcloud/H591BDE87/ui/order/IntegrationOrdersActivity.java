/*
 * Shows an order list split into five status tabs, each an IntegrationOrderFragment in a
 * ViewPager, with a drop-down filter panel above them. The panel holds an order-type grid loaded
 * from the gateway, a single-choice grid of time presets, a start/end date pair editable through a
 * year-month-day picker, and a search box. The date filter lives only in the texts of
 * tv_start_time and tv_end_time: presets and the picker write there and reset clears them. Confirm
 * copies order types, dates and search text into every fragment and refreshes it, while Enter in
 * the search box pushes only the search text.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.GoodOrderSelectTimeTypeAdapter;
import io.dcloud.H591BDE87.adapter.GoodOrderSelectTypeAdapter;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.CustomerOrderTypeBean;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.VipSelectTypeBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.fragment.mall.IntegrationOrderFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.DateUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.utils.integrationorder.IntegrationOrderAdapterHelp;
import io.dcloud.H591BDE87.view.DropDownMenuView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IntegrationOrdersActivity extends NormalActivity {

    /**
     * Holds the ButterKnife binding made in onCreate.
     */
    Unbinder unbinder = null;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;

    @BindView(R.id.dropDownMenu)
    DropDownMenuView dropDownMenu;

    @BindView(R.id.confim_btn)
    TextView confim_btn;

    @BindView(R.id.reset_btn)
    TextView reset_btn;
    @BindView(R.id.top_select_ll)
    LinearLayout top_select_ll;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_basetitle_search)
    EditText tv_basetitle_search;

    @BindView(R.id.order_selecttype_rcv)
    RecyclerView order_selecttype_rcv;
    /**
     * Stays null until a successful response brings at least one order type, so the confirm and
     * reset handlers check it before use.
     */
    private GoodOrderSelectTypeAdapter goodOrderSelectTypeAdapter;


    /**
     * Six time presets with types 1 to 6; list index i maps to click position i in the preset
     * listener.
     */
    private List<VipSelectTypeBean> selectTimeTypeBeans;
    @BindView(R.id.time_selecttype_rcv)
    RecyclerView time_selecttype_rcv;
    private GoodOrderSelectTimeTypeAdapter timeSelectTypeAdapter;

    /**
     * Tab index taken from the launching Intent's "tabNo" extra, 0 when absent.
     */
    private int tabNo;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Same order and size as mTitles, so pager position i, tab title i and fragment i all match.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Rebuilt on every showSelectView call; the picker's button handlers dismiss the current
     * instance through this field.
     */
    TimePickerView pvCustomTime = null;

    /**
     * Assigned in the picker's custom layout, so they are null until the picker has been shown
     * once.
     */
    RadioButton et_start_time = null;
    RadioButton et_end_time = null;
    private String startTimeStr;
    private String endTimeStr;
    private String orderSources;
    private String orderTimeTypes;

    /**
     * Null until a response parses into a list; the filter bar's click handler uses null to mean
     * "not loaded yet" and fetches instead of toggling the menu.
     */
    private ArrayList<CustomerOrderTypeBean> customerOrderTypeBeans;

    /**
     * Order matters: views are bound only after setContentView, the tabs are built before the
     * quiet order-type fetch, and initMenuData creates timeSelectTypeAdapter before initListener
     * installs handlers that dereference it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration_orders);
        unbinder = ButterKnife.bind(this);
        showIvMenu(true, false, "订单列表", true, this);
        AppManager.getAppManager().addActivity(this);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        initData();
        // Prefetch with isShowDrop false: no progress dialog, and the menu is not opened when the
        // data arrives.
        getCustomerOrderType(false);
        initMenuData();
        initListener();

    }

    /**
     * Posts a signed gateway request for the customer's order types and, on a non-empty list,
     * builds a three-column multi-select grid from it. With isShowDrop true (the user tapped the
     * filter bar before data existed) a progress dialog covers the call and the menu opens on
     * success. On error, on a "[]" body or on a non-OK status, customerOrderTypeBeans stays as it
     * was, so a null value makes the next tap try again.
     */
    private void getCustomerOrderType(boolean isShowDrop) {
        UserMessAgeBean userInfo = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String customerCode = "";
        // Without a logged-in user the customerId sent is an empty string.
        if (userInfo != null) {
            customerCode = userInfo.getCustomerCode() + "";
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customerId", customerCode + "");
        jsonObject.put("isDeploySingle", 0);
        map.put("data", jsonObject);
        // Common gateway fields are merged in before signing so that they are part of the map
        // handed to the signer.
        map.putAll(getGatewayCommanParameter());
        String s = ApiSignGateway.getSignAll(map, this, 1, "");
        // The sign entry is added only after getSignAll has been given the map, so any field put
        // after this line is not part of what was passed to it.
        map.put("sign", s);
        String url = UrlUtils.API_getCustomerOrderType;
        if (isShowDrop) {
            showProgressDialog();
        }
        OkGo.<String>post(url, true, true, this).tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isShowDrop) {
                            dismissProgressDialog();
                        }
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        if (gatewayReturnBean != null && gatewayReturnBean.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(gatewayReturnBean.getData())) {
                                // an empty list "[]" is silently ignored
                                if (!gatewayReturnBean.getData().equals("[]")) {
                                    customerOrderTypeBeans = JSON.parseObject(gatewayReturnBean.getData(), new TypeReference<ArrayList<CustomerOrderTypeBean>>() {});
                                    // A parsed but empty list leaves customerOrderTypeBeans
                                    // non-null with no adapter, so later taps on the filter bar
                                    // just toggle a menu with no order types.
                                    if (customerOrderTypeBeans != null && customerOrderTypeBeans.size() > 0) {
                                        IntegrationOrderAdapterHelp.changeSelectTypeName(customerOrderTypeBeans);

                                        GridLayoutManager orderSelectTypeLayout = new GridLayoutManager(IntegrationOrdersActivity.this, 3);
                                        order_selecttype_rcv.setLayoutManager(orderSelectTypeLayout);
                                        goodOrderSelectTypeAdapter = new GoodOrderSelectTypeAdapter(IntegrationOrdersActivity.this, customerOrderTypeBeans);
                                        // Order types allow several selections at once; confirm
                                        // joins every selected one.
                                        goodOrderSelectTypeAdapter.setSingleSelect(false);
                                        order_selecttype_rcv.setAdapter(goodOrderSelectTypeAdapter);

                                        // The menu is opened only when it is closed, so a response
                                        // arriving while the user has already opened it does not
                                        // toggle it shut.
                                        if (isShowDrop) {
                                            if (!dropDownMenu.isOpen()) {
                                                dropDownMenu.open();
                                            }
                                        }
                                    }
                                }
                            } else {
                                MessageDialog.show(IntegrationOrdersActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            // This branch also runs when the parsed bean is null, in which case an
                            // empty message is shown.
                            MessageDialog.show(IntegrationOrdersActivity.this, "", "\n" + (gatewayReturnBean != null ? gatewayReturnBean.getMessage() : ""));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the dialog is dismissed; no message is shown and the list stays
                        // unloaded for a retry.
                        if (isShowDrop) {
                            dismissProgressDialog();
                        }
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
     * Builds the six time presets, restores any saved preset choice and dates into the panel, and
     * binds a single-choice grid whose clicks write a concrete date range into the two date texts.
     */
    private void initMenuData() {

        selectTimeTypeBeans = new ArrayList<>();

        selectTimeTypeBeans.add(new VipSelectTypeBean(1, "近一个月"));
        selectTimeTypeBeans.add(new VipSelectTypeBean(2, "近三个月"));
        selectTimeTypeBeans.add(new VipSelectTypeBean(3, "近六个月"));
        selectTimeTypeBeans.add(new VipSelectTypeBean(4, "今年"));
        // Presets 5 and 6 are labeled with whatever DateUtils.getLastYear returns for -1 and -2,
        // the same values later parsed as integers for the year ranges.
        selectTimeTypeBeans.add(new VipSelectTypeBean(5, DateUtils.getLastYear(-1)));
        selectTimeTypeBeans.add(new VipSelectTypeBean(6, DateUtils.getLastYear(-2)));


        // orderTimeTypes is a comma-separated list of preset types; each recognised value "1" to
        // "6" marks the preset at index value minus one, and anything else is ignored.
        if (!TextUtils.isEmpty(orderTimeTypes)) {
            String[] split = orderTimeTypes.split(",");
            for (int i = 0; i < split.length; i++) {
                String type = split[i];
                switch (type) {
                    case "1":
                        selectTimeTypeBeans.get(0).setSelect(true);
                        break;
                    case "2":
                        selectTimeTypeBeans.get(1).setSelect(true);
                        break;
                    case "3":
                        selectTimeTypeBeans.get(2).setSelect(true);
                        break;
                    case "4":
                        selectTimeTypeBeans.get(3).setSelect(true);
                        break;
                    case "5":
                        selectTimeTypeBeans.get(4).setSelect(true);
                        break;
                    case "6":
                        selectTimeTypeBeans.get(5).setSelect(true);
                        break;
                }
            }
        }


        if (!TextUtils.isEmpty(startTimeStr)) {
            tv_start_time.setText(startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            tv_end_time.setText(endTimeStr);
        }

        GridLayoutManager selectTimelayout = new GridLayoutManager(IntegrationOrdersActivity.this, 3);
        time_selecttype_rcv.setLayoutManager(selectTimelayout);
        timeSelectTypeAdapter = new GoodOrderSelectTimeTypeAdapter(IntegrationOrdersActivity.this, selectTimeTypeBeans);
        // Only one preset can be chosen at a time, unlike the order-type grid.
        timeSelectTypeAdapter.setSingleSelect(true);
        time_selecttype_rcv.setAdapter(timeSelectTypeAdapter);
        // Rolling presets subtract a fixed number of seconds from the current epoch second and end
        // today: 2592000 is 30 × 86400, 7776000 is 90 days and 15552000 is 180 days. Example: at
        // 1,000,000,000 s the first preset starts at 997,408,000 s, 30 days earlier. Both ends are
        // formatted as yyyy-MM-dd.
        timeSelectTypeAdapter.setItemClickListener(position -> {
            switch (position) {
                case 0:
                    //近一个月
                    tv_start_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000 - 2592000) + "", "yyyy-MM-dd"));
                    tv_end_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd"));
                    break;
                case 1:
                    //近三个月
                    tv_start_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000 - 7776000) + "", "yyyy-MM-dd"));
                    tv_end_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd"));
                    break;
                case 2:
                    //近六个月
                    tv_start_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000 - 15552000) + "", "yyyy-MM-dd"));
                    tv_end_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd"));
                    break;
                case 3:
                    //今年
                    tv_start_time.setText(DateUtils.getLastYear(0) + "-01-01");
                    tv_end_time.setText(DateUtils.timeStamp2Date((System.currentTimeMillis() / 1000) + "", "yyyy-MM-dd"));

                    break;
                case 4:
                    // Whole-year range: January 1 up to whatever getYearLastDayOfMonth gives for
                    // month 12; parseInt needs getLastYear to return a plain numeric year.
                    tv_start_time.setText(DateUtils.getLastYear(-1) + "-01-01");
                    tv_end_time.setText(DateUtils.getYearLastDayOfMonth(Integer.parseInt(DateUtils.getLastYear(-1)), 12));
                    break;
                case 5:
                    tv_start_time.setText(DateUtils.getLastYear(-2) + "-01-01");
                    tv_end_time.setText(DateUtils.getYearLastDayOfMonth(Integer.parseInt(DateUtils.getLastYear(-2)), 12));
                    break;
            }
        });
    }

    /**
     * Wires the filter bar, confirm, reset, both date fields and the search box's Enter key.
     */
    private void initListener() {
        top_select_ll.setOnClickListener((View view) -> {

            // Once types have been fetched the bar only toggles the menu; before that it fetches
            // them with a progress dialog and opens the menu on success.
            if (customerOrderTypeBeans != null) {
                if (!dropDownMenu.isOpen()) {
                    dropDownMenu.open();
                } else {
                    dropDownMenu.close();
                }
            } else {
                getCustomerOrderType(true);
            }
        });
        confim_btn.setOnClickListener((View v) -> {

            List<VipSelectTypeBean> selectTypeBeans1 = timeSelectTypeAdapter.getSelectTypeBeans();
            StringBuffer typeBuffer = new StringBuffer();
            for (int i = 0; i < selectTypeBeans1.size(); i++) {
                if (selectTypeBeans1.get(i).isSelect() && i != selectTypeBeans1.size() - 1) {
                    typeBuffer.append(selectTypeBeans1.get(i).getType() + ",");
                } else if (selectTypeBeans1.get(i).isSelect() && i == selectTypeBeans1.size() - 1) {
                    typeBuffer.append(selectTypeBeans1.get(i).getType());
                }
            }


            // Joins the getOrderType of every selected order type with commas and then cuts
            // everything from the last comma on. Example: types 1 and 3 selected give "1,3," and
            // then "1,3"; with none selected the result is "".
            StringBuffer orderTypeBuffer = new StringBuffer();
            // The order-type adapter is only created after a non-empty order type response;
            // without it no order type is selected.
            List<CustomerOrderTypeBean> selectTypeBeans = goodOrderSelectTypeAdapter != null ? goodOrderSelectTypeAdapter.getSelectTypeBeans() : new ArrayList<>();
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                if (selectTypeBeans.get(i).isSelect()) {
                    orderTypeBuffer.append(selectTypeBeans.get(i).getOrderType() + ",");
                }
            }
            int index = orderTypeBuffer.lastIndexOf(",");//获取最后一个逗号的位置
            if (index != -1) {
                orderTypeBuffer = orderTypeBuffer.replace(index, orderTypeBuffer.length(), "");//去掉末尾的逗号
            }


            // Every tab gets the same filter and refreshes, so all tabs stay consistent. Fragments
            // not yet attached to an activity get the filter without a refresh.
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) != null) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment instanceof IntegrationOrderFragment) {
                        IntegrationOrderFragment integrationOrderFragment = (IntegrationOrderFragment) fragment;

                        integrationOrderFragment.orderType = orderTypeBuffer.toString();
                        // Dates are sent exactly as shown, yyyy-MM-dd text or empty after reset;
                        // an empty pair leaves the fragment without a date bound.
                        integrationOrderFragment.orderDateBegin = tv_start_time.getText().toString().trim();
                        integrationOrderFragment.orderDateEnd = tv_end_time.getText().toString().trim();
                        integrationOrderFragment.search = tv_basetitle_search.getText().toString().trim();
                        if (integrationOrderFragment.getActivity() != null) {
                            integrationOrderFragment.onRefresh();
                        }
                        //关闭筛选菜单
                        if (dropDownMenu.isOpen()) {
                            dropDownMenu.close();
                        }
                    }
                }
            }
        });
        // Clears preset choices, order-type choices and both dates, but leaves the search text and
        // does not refresh any fragment; the cleared filter reaches the tabs only on the next
        // confirm.
        reset_btn.setOnClickListener((View v) -> {
            List<VipSelectTypeBean> selectTypeBeans1 = timeSelectTypeAdapter.getSelectTypeBeans();
            for (int i = 0; i < selectTypeBeans1.size(); i++) {
                selectTypeBeans1.get(i).setSelect(false);
            }
            // The adapter has to be told that its items changed, otherwise the grid keeps drawing
            // the old checked states.
            timeSelectTypeAdapter.notifyDataSetChanged();

            List<CustomerOrderTypeBean> selectTypeBeans = goodOrderSelectTypeAdapter != null ? goodOrderSelectTypeAdapter.getSelectTypeBeans() : new ArrayList<>();
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                selectTypeBeans.get(i).setSelect(false);
            }
            if (goodOrderSelectTypeAdapter != null) {
                goodOrderSelectTypeAdapter.notifyDataSetChanged();
            }
            tv_start_time.setText("");
            tv_end_time.setText("");
        });
        // Both date fields open the same picker, which lets the user choose start and end inside
        // it through its radio buttons.
        tv_start_time.setOnClickListener((View v) -> {
            showSelectView(IntegrationOrdersActivity.this);


        });
        tv_end_time.setOnClickListener((View v) -> {
            showSelectView(IntegrationOrdersActivity.this);
        });
        tv_basetitle_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs the search once per Enter press rather than
                // again on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String basetitleStr = tv_basetitle_search.getText().toString().trim();
                    // Unlike confirm, only fragments already attached to an activity receive the
                    // new search text; detached ones keep their old value until the next confirm.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (fragmentList.get(i) != null && fragmentList.get(i).getActivity() != null) {
                            Fragment fragment = fragmentList.get(i);
                            if (fragment instanceof IntegrationOrderFragment) {
                                IntegrationOrderFragment fragmentMallFragment = (IntegrationOrderFragment) fragment;
                                fragmentMallFragment.search = basetitleStr;
                                fragmentMallFragment.onRefresh();
                            }
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's default Enter
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Creates one fragment per status title, hands them to both the tab strip and the pager, and
     * then jumps to the tab requested by the Intent.
     */
    private void initData() {


        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("已退款");

        for (int i = 0; i < mTitles.size(); i++) {
            IntegrationOrderFragment fragment = IntegrationOrderFragment.newInstance(i);
            Bundle args = new Bundle();
            args.putInt("tabNo", i);
            // setArguments replaces the fragment's argument Bundle, so a Bundle holding only tabNo
            // is what the fragment receives.
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }
        if (mTitles != null && mTitles.size() > 0 && fragmentList != null && fragmentList.size() > 0) {
            String[] mTitlesStr = new String[mTitles.size()];
            mTitlesStr = mTitles.toArray(mTitlesStr);
            tl2.setViewPager(vp, mTitlesStr, this, fragmentList);
            SimpleFragmentPagerAdapter fragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
            vp.setAdapter(fragmentPagerAdapter);
        }
        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        tabNo = getIntent().getIntExtra("tabNo", 0);


        // Pager and tab strip are set to the same index so the highlighted tab matches the visible
        // page.
        vp.setCurrentItem(tabNo);
        tl2.setCurrentTab(tabNo);
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }


    /**
     * Builds and shows a new year-month-day picker limited to years 2000 through 2099, with a
     * custom layout holding two radio buttons for start and end. Scrolling writes the chosen date
     * into whichever radio is checked, so nothing is written while neither is checked. OK copies
     * both radio texts into the panel's date fields and clears the preset choice, while the reset
     * and cancel buttons only dismiss it.
     */
    public void showSelectView(Context context) {

        Calendar now = Calendar.getInstance();


        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setDate(now).setRangDate(startDate, endDate).setOutSideCancelable(false).setLayoutRes(R.layout.good_order_select_layout, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                final TextView tvadd = v.findViewById(R.id.tv_reset);
                final TextView tvsubmit = v.findViewById(R.id.tv_ok);
                final ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                et_start_time = v.findViewById(R.id.et_start_time);
                et_end_time = v.findViewById(R.id.et_end_time);
                final RadioGroup radioGroup = v.findViewById(R.id.rg_time);

                tvsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copying the radio texts into tv_start_time and tv_end_time is what turns
                        // the picker result into the filter that confirm reads.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                        tv_start_time.setText(et_start_time.getText().toString());
                        tv_end_time.setText(et_end_time.getText().toString());
                        // A manual range replaces any preset, so every preset is unchecked to keep
                        // the grid from showing a choice that no longer matches the dates.
                        if (selectTimeTypeBeans != null) {
                            for (int i = 0; i < selectTimeTypeBeans.size(); i++) {
                                selectTimeTypeBeans.get(i).setSelect(false);
                            }

                            if (timeSelectTypeAdapter != null) {
                                timeSelectTypeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

                tvadd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
                LinearLayout ll_bottom_view = v.findViewById(R.id.ll_bottom_time_view);
                // The bottom spacer is sized to the value from getNavigationBarHeight, lifting the
                // picker's content by that much.
                int navigationBarHeight = getNavigationBarHeight(IntegrationOrdersActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight);
                ll_bottom_view.setLayoutParams(layoutParams);

                // Both ends start as today's date, so pressing OK without scrolling sets a one-day
                // range ending today.
                et_start_time.setText(getSysTimeyy_mm_dd());
                et_end_time.setText(getSysTimeyy_mm_dd());
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The checked side is drawn in opaque blue (ARGB 0xFF5791D7) and the other
                        // in opaque black, showing which end the wheels are editing.
                        if (checkedId == R.id.et_start_time) {
                            et_start_time.setTextColor(0xFF5791D7);
                            et_end_time.setTextColor(0xff000000);
                        } else if (checkedId == R.id.et_end_time) {
                            et_start_time.setTextColor(0xff000000);
                            et_end_time.setTextColor(0xFF5791D7);
                        }
                    }
                });

            }
        }).setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})                 // 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF999999)                                                //设置分割线颜色
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Start takes priority if both radios somehow report checked; the
                        // RadioGroup normally allows only one.
                        if (et_start_time.isChecked()) {
                            et_start_time.setText(getTime2(date));
                        } else if (et_end_time.isChecked()) {
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0F)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();
        pvCustomTime.show();
    }

    @Override
    public String getSysTimeyy_mm_dd() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String format = formatter.format(date);
        return format;
    }

    /**
     * Formats a date picked on the wheels as yyyy-MM-dd with a fresh formatter on each call.
     */
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Starts payment for the given order by passing the order id, amount and handler straight to
     * the inherited ImmediatePayment.
     */
    public void ImmediatePaymentOrder(String orderId, int orderAmount, Handler handler) {
        //立即付款任务
        ImmediatePayment(orderId, orderAmount, handler);
    }


}
