/*
 * Shows a small merchant's receivables report in two tabs. One tab lists payment records with a
 * combined total, and the other lists activity records with a people count and profit. Both are
 * fetched page by page through signed GET requests. onCreate sets up both lists and the tabs, then
 * requests the first receivables page and the deposit info; the activity list is first fetched
 * when its tab is selected. Each tab keeps its own page index, load type (1 refresh, 2 load more),
 * date range and more-data flag, which the response callbacks update and onLoadMore and timeChoose
 * read. A deposit panel appears when the server reports one is needed, and submitting the name
 * entered there reloads the receivables from page 1.
 */
package com.seldenix.space.zh.ui.tools.smallmerchant;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantActivityAdapter;
import com.seldenix.space.zh.adapter.smallmerchant.SmallMerchantReceivabesAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.LoginReturnMerchantBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantActivityBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantReceivabesBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.ScrollLinearLayoutManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the list item click, refresh, load-more, date-range and view click callbacks so this
 * activity receives them itself. Range picks from the base class dialog arrive in timeChoose, and
 * clicks on the deposit panel's close icon and submit button arrive in onClick.
 */
public class SmallMerchantReceivablesFormActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener, SkiActivity.ITimeChoose, View.OnClickListener {


    /**
     * Load type for the receivables list: 1 makes the next response replace
     * mReceivableBeanListAll, 2 makes it append; it stays -1 until onCreate sets it before the
     * first request.
     */
    int loadType = -1;//1表示刷新；2表示加载
    /**
     * Next receivables page to request, starting at 1. The success callback advances it only after
     * a page of at least 10 rows, so a short page leaves it where it is.
     */
    int pageInex = 1;
    int pageIndex2 = 1;
    /**
     * Receivables date range as yyyy-MM-dd text. Both empty means no filter, and the header then
     * shows the getSysTimeyymmdd2() text instead of a range.
     */
    String starttime = "";
    String endtime = "";
    int pageCount2 = 10;
    /**
     * True while another receivables page may exist; onLoadMore requests the receivables list only
     * while it is set, and an empty or short page clears it.
     */
    boolean isHsaMordeData = true;

    /**
     * Activity-tab counterparts of the receivables paging fields above, read and written by
     * getActivityData's callback, onLoadMore, timeChoose and the tab click listener.
     */
    int mloadType = -1;//1表示刷新；2表示加载
    int mpageInex = 1;
    int mpageIndex2 = 1;
    String mstarttime = "";
    String mendtime = "";
    int mpageCount2 = 10;
    /**
     * Cleared when an activity page has fewer than 10 rows, which stops activity load-more even
     * while isLoadTab2Data stays true.
     */
    boolean misHsaMordeData = true;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;//显示收款数据

    @BindView(R.id.swipe_target2)
    RecyclerView swipeTarget2;//显示活动数据

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_small_merchant_rice_money)
    TextView tvSmallMerchantRiceMoney;

    @BindView(R.id.tv_time_show)
    TextView tvTimeShow;

    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;

    @BindView(R.id.il_1)
    LinearLayout il1;
    @BindView(R.id.il2)
    LinearLayout il2;

    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;


    @BindView(R.id.tv_small_merchant_receivables_money)
    TextView tvSmallMerchantReceivablesMoney;

    @BindView(R.id.tv_small_merchant_people_number)
    TextView tvSmallMerchantPeopleNumber;

    @BindView(R.id.tv_time_show2)
    TextView tvTimeShow2;

    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;

    @BindView(R.id.tvRefresh)
    TextView tvRefresh;

    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    /**
     * Both adapters are handed the whole accumulated list through addMonitorData on every
     * response, not just the newly arrived page.
     */
    SmallMerchantReceivabesAdapter mAdapter = null;
    SmallMerchantActivityAdapter mAdapterActivity = null;

    /**
     * Rows accumulated across pages for each list; a refresh clears and refills them, and load
     * more appends to them.
     */
    ArrayList<SmallMerchantReceivabesBean> mReceivableBeanListAll = new ArrayList<>();
    ArrayList<SmallMerchantActivityBean> mActivityBeanListAll = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();
    /**
     * timeChoose reads this to decide which list a picked date range applies to and which request
     * it sends.
     */
    int tabType = 1;//表示切换tab标识： 1表示收款，2表示活动
    String TAG = getClass().getName();
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.et_form_alipay_name)
    EditText etFormAlipayName;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.prl1)
    PercentRelativeLayout prl1;
    @BindView(R.id.iv_order_menu_close)
    ImageView ivOrderMenuClose;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.btn_deposit_pay)
    Button btnDepositPay;
    @BindView(R.id.prl_info_show)
    PercentRelativeLayout prlInfoShow;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Set once an activity page with rows has arrived, and cleared when the activity list comes
     * back as "[]". While it is false, selecting the activity tab fetches page 1 again and
     * onLoadMore skips the activity request.
     */
    boolean isLoadTab2Data = false;
    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_merchant_receivables_form);
        ButterKnife.bind(this);
        showIvMenu(true, true, "收款报表");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
        getibRight().setImageResource(R.mipmap.time_choose_whilte);//设置导航栏时间选择按钮图片
        //收款布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_5dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-to-refresh is turned off on the receivables layout, so paging is driven by
        // load-more at the bottom and by the reloads in timeChoose and updateInfo.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setSwipeItemClickListener(this);
        // The receivables adapter is attached before any data exists; getSysNo fills it later
        // through addMonitorData.
        mAdapter = new SmallMerchantReceivabesAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);
        // This activity handles both callbacks, and onLoadMore also serves the activity list.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        ivOrderMenuClose.setOnClickListener(this);

        //活动布局
        ScrollLinearLayoutManager manager1 = new ScrollLinearLayoutManager(this, false);
        manager1.setScrollEnable(true);
        swipeTarget2.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget2.setLayoutManager(manager1);
        mAdapterActivity = new SmallMerchantActivityAdapter(this);
        swipeTarget2.setAdapter(mAdapterActivity);
        // tvTimeShow is the activity header. It shows the system date text until an activity
        // response sets a range.
        tvTimeShow.setText(getSysTimeyymmdd2());
        setTimeSelectListener(this);

        //iv_receivable_choose
        initListener();
        // The store number is turned into text by prefixing an empty string. If it is empty, the
        // return below also skips loadAlipayInfo, the tab creation and the submit button listener.
        String storeNumber = ""+((SwapSpaceApplication) this.getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
        if (StringUtils.isEmpty(storeNumber)) {
            Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                    "用户编号为空!").show();
            return;
        }
        // The first request is a page-1 refresh with no date range, so the list is replaced and
        // tvTimeShow2 shows the current date text.
        loadType = 1;
        ageYear = getSysTimeyy_mm_dd();
        getSysNo(storeNumber, "" + 10, "" + pageInex, starttime, endtime);

        // The deposit info request runs alongside the receivables page. It only changes the
        // deposit panel and its fields, never the lists.
        loadAlipayInfo();


        // The toolbar's right button and ivReceivableChoose both open the base class date dialog,
        // whose result comes back through timeChoose.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });
        setTimeSelectListener(this);
        tabs.add("收款");
        tabs.add("活动");
        // Each tab gets an inflated custom view. The view's parent carries the tab index as its
        // tag and handles clicks with mTabOnClickListener, so panel switching is driven by these
        // clicks.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view_search = LayoutInflater.from(this).inflate(R.layout.item_small_merchant_receivables_form, tablayoutSearch, false);
            TextView tv_search_name = view_search.findViewById(R.id.tv_search_name);
            final ImageView iv_search_icon = view_search.findViewById(R.id.iv_search_icon);
            tv_search_name.setText(tabs.get(i));
            // The first tab's icon is cleared; the second keeps whatever the item layout sets.
            if (i == 0) {
                iv_search_icon.setImageBitmap(null);
            } else if (i == 2) {
                iv_search_icon.setImageResource(R.mipmap.shuaixuan);
            }
            tab.setCustomView(view_search);
            // The tag set here is the index that mTabOnClickListener reads back with an int cast.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }

        btnDepositPay.setOnClickListener(this);
    }

    /**
     * 切换收款/活动tab
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        // Index 0 shows the receivables panel il1, and index 1 shows the activity panel il2. Each
        // also sets tabType so timeChoose targets the visible list. The activity list is fetched
        // from page 1 with an empty range only while isLoadTab2Data is false, so returning to an
        // already loaded activity tab keeps its rows. Switching back to receivables sends no
        // request.
        @Override
        public void onClick(View v) {
            //第几个Tab
            int currentTabIndex = (int) v.getTag();
            if (currentTabIndex == 0) {
                //显示收款
                il1.setVisibility(View.VISIBLE);
                il2.setVisibility(View.GONE);
                tabType = 1;
            } else if (currentTabIndex == 1) {
                //显示活动
                il1.setVisibility(View.GONE);
                il2.setVisibility(View.VISIBLE);
                tabType = 2;
                //加载数据
                mloadType = 1;
                if (!isLoadTab2Data) {
                    mstarttime = "";
                    mendtime = "";
                    mpageIndex2 = 1;
                    mpageCount2 = 10;
                    getActivityData(getStoreNumber(), "" + mpageCount2, "" + mpageIndex2, mstarttime, mendtime);
                }
            }
        }
    };

    /**
     * 时间选择监听
     */
    private void initListener() {
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeChooseDialog();
            }
        });
    }


    @Override
    public void onItemClick(View itemView, int position) {
    }

    /**
     * Does nothing. Pull-to-refresh is disabled in onCreate, and the receivables list reloads
     * through timeChoose or after a name submission instead.
     */
    @Override
    public void onRefresh() {
    }


    /**
     * Requests one receivables page by merging the common parameters for the current timestamp
     * with the filter and paging keys, then adding a sign over that map. Callers pass 10 as the
     * page count, which matches the fixed threshold of 10 the success branch uses to decide
     * whether more pages exist. A code 1001 response updates tvTimeShow2, the combined total and
     * the list according to loadType; other codes and network errors show a dialog.
     */
    private void getSysNo(final String storeNumber, String pageCdount, String pageIndex, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("StartDate", startTime);
        map.put("EndDate", endTime);
        map.put("PageCount", pageCdount);
        map.put("PageIndex", pageIndex);
        map.put("Phone", "");
        map.put("SysNo", storeNumber);
        // The sign is computed from the map as filled at this point and is put in last, after
        // every request key.
        map.put("sign", SingUtils.getSing(map, this.getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_SMALLPROFIT)
                .tag(UrlUtils.API_GET_SMALLPROFIT)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is dismissed before the code is
                        // checked, so it closes on every response that reaches onSuccess.
                        WaitDialog.dismiss();
                        String listStr = response.body();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(listStr, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();

                        int code = resultBean.getCode();
                        // The load-more footer is stopped before the code check, so it also stops
                        // when the server returns a code other than 1001.
                        swipeToLoadLayout.setLoadingMore(false);
                        if (code == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String royalty_amount = jsonObject.getString("royalty_amount");
                            String TotalMealMoney = jsonObject.getString("TotalMealMoney");
                            String listData = jsonObject.getString("list");
                            Date date = null, date2 = null;
                            // With an empty range, parsing throws ParseException. That is caught
                            // and leaves both dates null, and the branch below then shows the
                            // current date text instead of formatting them.
                            try {
                                date = stringToDate(startTime, "yyyy-MM-dd");
                                date2 = stringToDate(endTime,"yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A chosen range is shown as both dates in year-month-day form joined
                            // by a dash.
                            if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
                                tvTimeShow2.setText(getSysTimeyymmdd2());
                            } else {
                                String showDate1 = dateToString(date,"yyyy年MM月dd日");
                                String showDate2 = dateToString(date2,"yyyy年MM月dd日");
                                tvTimeShow2.setText(showDate1 +"-"+showDate2);
                            }
                            //royalty_amount 与 TotalMealMoney 相加显示
                            if (!StringUtils.isEmpty(royalty_amount)) {
                                BigDecimal bigARoyalty_amount = new BigDecimal(royalty_amount);
                                BigDecimal bigBTotalMealMoney = StringUtils.isEmpty(TotalMealMoney) ? BigDecimal.ZERO : new BigDecimal(TotalMealMoney);
                                BigDecimal bigTotalMoney = bigARoyalty_amount.add(bigBTotalMealMoney);
                                //保留两位小数
                                String reservedDecimalTotalMoney = bigTotalMoney.setScale(2, RoundingMode.HALF_UP).toString();
                                if (!StringUtils.isEmpty(reservedDecimalTotalMoney)) {
                                    tvSmallMerchantRiceMoney.setText("￥" + reservedDecimalTotalMoney + "元");
                                }
                            }
                            // If the content has no list, the rows, the paging flags and the
                            // load-more state all stay as they were.
                            if (!StringUtils.isEmpty(listData)) {
                                // An empty page ends paging. On a refresh the shown rows are
                                // cleared, and for either load type isHsaMordeData is cleared and
                                // load-more is disabled.
                                if (listData.equals("[]")) {//没有数据了
                                    if (loadType == 1) {//刷新操作 给空
                                        mReceivableBeanListAll.clear();
                                        swipeToLoadLayout.setLoadingMore(false);
                                        mAdapter.addMonitorData(mReceivableBeanListAll);
                                    }
                                    isHsaMordeData = false;
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                } else { //有数据
                                    ArrayList<SmallMerchantReceivabesBean> list = JSON.parseObject(listData, new TypeReference<ArrayList<SmallMerchantReceivabesBean>>() {
                                    });
                                    if (list != null && list.size() > 0) {
                                        // A page of 10 or more rows means another may follow, so
                                        // the index advances and load-more stays on. For example,
                                        // 10 rows on page 1 move pageInex to 2, while 7 rows keep
                                        // it at 1 and switch load-more off.
                                        if (list.size() >= 10) {
                                            pageInex++;
                                            isHsaMordeData = true;
                                            swipeToLoadLayout.setLoadMoreEnabled(true);
                                        } else {
                                            isHsaMordeData = false;
                                            swipeToLoadLayout.setLoadMoreEnabled(false);
                                        }
                                        // A refresh replaces the accumulated rows with this page,
                                        // and load more appends to them. Any other loadType leaves
                                        // the list as it is but still passes it to the adapter.
                                        if (loadType == 1) { //刷新
                                            if (mReceivableBeanListAll != null && mReceivableBeanListAll.size() > 0) {
                                                mReceivableBeanListAll.clear();
                                            }
                                            mReceivableBeanListAll.addAll(list);
                                        } else if (loadType == 2) {  //加载更多
                                            mReceivableBeanListAll.addAll(list);
                                        }
                                        mAdapter.addMonitorData(mReceivableBeanListAll);
                                    } else {
                                        // A list that parses to nothing shows a tip and leaves the
                                        // paging flags unchanged.
                                        TipDialog.show(SmallMerchantReceivablesFormActivity.this, "没有数据了");
                                    }
                                }

                            }
                        } else {
                            // For any code other than 1001, the server message is shown and the
                            // paging state is kept, so the same page is requested on the next
                            // attempt.
                            TipDialog.show(SmallMerchantReceivablesFormActivity.this, resultBean.getMsg() + "");
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        swipeToLoadLayout.setLoadingMore(false);
                        MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "网络提示", "网络连接超时");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opens when the request starts; onSuccess or onError
                        // closes it.
                        WaitDialog.show(SmallMerchantReceivablesFormActivity.this, "加载中");
                    }
                });
    }

    String ageYear = null;

    /**
     * 加载保证金 信息
     */
    private void loadAlipayInfo() {

        // Asks for deposit info with type 1. The panel prlInfoShow is shown only when the content
        // has Need set to true, and its amount, account and name are filled only when all three
        // keys are present and non-empty. Need false hides the panel. Other codes, "[]" content, a
        // missing Need key or a network error leave the panel's visibility unchanged.
        LoginReturnMerchantBean loginBean = ((SwapSpaceApplication) this.getApplicationContext()).getLoginReturnMerchantBean();//全局app
        Map<String, String> map = new HashMap<>();
        // This request and the activity request use getParameterData2, while getSysNo uses
        // getParameterData; the sign is computed over whichever set was merged.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storesysno",""+loginBean.getStoreSysno());
        map.put("type", "1");
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_GetSmallUnProfit)
                .params(map)
                .tag(UrlUtils.API_GetSmallUnProfit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String apiResult = response.body();
                        Log.e(TAG, "onSuccess:  == " + apiResult);
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(apiResult, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            if (!StringUtils.isEmpty(content) && !content.equals("[]")) {
                                JSONObject jb = JSONObject.parseObject(content);
                                if (jb != null && jb.containsKey("Need")) {
                                    boolean isNeed = jb.getBoolean("Need");
                                    if (isNeed) {
                                        prlInfoShow.setVisibility(View.VISIBLE);
                                        if (jb.containsKey("Money") && jb.containsKey("AliAccount") && jb.containsKey("AliUserName")) {
                                            // The pattern ##.## keeps at most two decimals and
                                            // drops trailing zeros, so 50 shows as 50元 and 12.5 as
                                            // 12.5元.
                                            DecimalFormat df=new DecimalFormat("##.##");
                                            String money = jb.getString("Money");
                                            String aliAccount = jb.getString("AliAccount");
                                            String aliUserName = jb.getString("AliUserName");
                                            if (!StringUtils.isEmpty(money) && !StringUtils.isEmpty(aliAccount) && !StringUtils.isEmpty(aliUserName)) {
                                                Double money_value=Double.valueOf(money);
                                                tvMoney.setText(df.format(money_value)+"元");
                                                tvOrderNumber.setText(aliAccount);
                                                // The account holder name goes into the editable
                                                // field, which is the text btn_deposit_pay later
                                                // trims and submits.
                                                etFormAlipayName.setText(aliUserName);
                                            }
                                        }
                                    } else {   //没有保护金  直接隐藏控件。
                                        // INVISIBLE hides the panel but keeps its space in the
                                        // layout, the same as the close icon does in onClick.
                                        prlInfoShow.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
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

                    // Network errors are ignored here, and no dialog is shown.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**提交支付宝姓名
     * @param name
     */
    private void updateInfo(String name){
        // Submits the entered name with the store number and type 1 while a wait dialog shows.
        // With code 1001 and success true, a confirmation dialog appears whose OK button reloads
        // the receivables from page 1 with the current range. With success false or a code other
        // than 1001, the outer result message is shown. The panel is hidden only on the branch
        // where the content carries a non-empty msg.
        LoginReturnMerchantBean loginBean = ((SwapSpaceApplication) this.getApplicationContext()).getLoginReturnMerchantBean();//全局app
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("storesysno",""+loginBean.getStoreSysno());
        map.put("type", "1");
        map.put("realname",""+name);
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_SmallStoreGetCash)
                .params(map)
                .tag(UrlUtils.API_SmallStoreGetCash)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String apiResult = response.body();
                        Log.e(TAG, "onSuccess:  == " + apiResult);
                        // The wait dialog is closed before parsing, so it closes whatever the
                        // result.
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(apiResult, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            String content = mNetWorkApiBean.getContent();
                            // Content that is empty, is "[]", or lacks success produces no dialog
                            // at all beyond the dismissed wait dialog.
                            if (!StringUtils.isEmpty(content) && !content.equals("[]")) {
                                JSONObject jb = JSONObject.parseObject(content);
                                if (jb != null && jb.containsKey("success")) {
                                    boolean isSuccess = jb.getBoolean("success");
                                    if (isSuccess) {
                                        if (jb.containsKey("msg")) {
                                            String msg = jb.getString("msg");
                                            if (!StringUtils.isEmpty(msg)) {
                                                // The message is shown with a leading newline.
                                                // Pressing OK triggers a receivables reload from
                                                // page 1, marked as a refresh.
                                                MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        String storeNumber = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
                                                        if (StringUtils.isEmpty(storeNumber)) {
                                                            Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                                                                    "用户编号为空!").show();
                                                            return;
                                                        }
                                                        // Resetting pageInex before setting loadType to 1
                                                        // makes the reload start at page 1. Otherwise the
                                                        // refresh would request the page after the last full
                                                        // one and replace the list with it.
                                                        pageInex = 1;
                                                        loadType = 1;
                                                        getSysNo(storeNumber, "" + 10, "" + pageInex, starttime, endtime);
                                                    }
                                                });
                                                // The panel is hidden as soon as the dialog shows,
                                                // without waiting for OK.
                                                prlInfoShow.setVisibility(View.INVISIBLE);
                                            } else {
                                                // Without a msg the fixed success text is shown, and
                                                // OK runs the same page-1 reload; the panel stays as
                                                // it was.
                                                MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "", "\n修改成功", "确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        String storeNumber = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
                                                        if (StringUtils.isEmpty(storeNumber)) {
                                                            Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                                                                    "用户编号为空!").show();
                                                            return;
                                                        }
                                                        pageInex = 1;
                                                        loadType = 1;
                                                        getSysNo(storeNumber, "" + 10, "" + pageInex, starttime, endtime);
                                                    }
                                                });
                                            }
                                        } else {
                                            MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "", "\n修改成功", "确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    String storeNumber = "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
                                                    if (StringUtils.isEmpty(storeNumber)) {
                                                        Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                                                                "用户编号为空!").show();
                                                        return;
                                                    }
                                                    pageInex = 1;
                                                    loadType = 1;
                                                    getSysNo(storeNumber, "" + 10, "" + pageInex, starttime, endtime);
                                                }
                                            });
                                        }
                                    } else {
                                        // This shows the outer result message, not the content's
                                        // msg, which is read only on the success path.
                                        MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "温馨提示", resultBean.getMsg());
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "温馨提示", resultBean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SmallMerchantReceivablesFormActivity.this, "修改中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Closes the wait dialog and reports the failure; the panel and its fields
                        // stay as they were.
                        WaitDialog.dismiss();
                        MessageDialog.show(SmallMerchantReceivablesFormActivity.this, "网络提示", "网络连接超时");
                    }
                });
    }

    /**
     * Requests one page of activity records with lowercase keys, signed last like the other
     * requests. A code 1001 response updates the people count and profit when both are present,
     * the activity header tvTimeShow, and the accumulated list by mloadType. It also sets
     * isLoadTab2Data and misHsaMordeData, which gate later activity load-more and the tab's
     * refetch.
     */
    private void getActivityData(String storeNumber, String pageCount, String pageIndex,
                                 String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("startdate", startTime);
        map.put("enddate", endTime);
        map.put("pagecount", pageCount);
        map.put("pageindex", pageIndex);
        map.put("phone", "");
        map.put("sysno", storeNumber);
        map.put("sign", SingUtils.getSing(map, this.getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetSmallActivityProfit)
                .tag(UrlUtils.API_GetSmallActivityProfit)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess: " + "小商户收款活动报表 = " + response.body().toString());
                        String listStr = response.body();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(listStr, NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = mNetWorkApiBean.getResult();
                        int code = resultBean.getCode();
                        if (code == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String list = jsonObject.getString("list");
                            String people_num = jsonObject.getString("people_num");
                            String profit = jsonObject.getString("profit");
                            // Both counters are updated together or not at all; if either is
                            // empty, the previous values stay.
                            if (!StringUtils.isEmpty(people_num) && !StringUtils.isEmpty(profit)) {
                                tvSmallMerchantPeopleNumber.setText(people_num);//总人数
                                tvSmallMerchantReceivablesMoney.setText(profit);//总金额
                            }
                            // Same range handling as the receivables header, but written to
                            // tvTimeShow from the activity range.
                            Date date = null, date2 = null;
                            try {
                                date = stringToDate(startTime, "yyyy-MM-dd");
                                date2 = stringToDate(endTime,"yyyy-MM-dd");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
                                tvTimeShow.setText(getSysTimeyymmdd2());
                            } else {
                                String showDate1 = dateToString(date,"yyyy年MM月dd日");
                                String showDate2 = dateToString(date2,"yyyy年MM月dd日");
                                tvTimeShow.setText(showDate1 +"-"+showDate2);
                            }

                            if (!StringUtils.isEmpty(list)) {
                                // An empty activity page clears isLoadTab2Data, so onLoadMore
                                // stops asking for activity and the next switch to the activity
                                // tab fetches page 1 again.
                                if (list.equals("[]")) {//没有数据了
                                    if (mloadType == 1) {//刷新操作 给空
                                        mActivityBeanListAll.clear();
                                        mAdapterActivity.addMonitorData(mActivityBeanListAll);
                                    }
                                    isLoadTab2Data = false;
                                } else { //有数据
                                    ArrayList<SmallMerchantActivityBean> list2 = JSON.parseObject(list, new TypeReference<ArrayList<SmallMerchantActivityBean>>() {
                                    });
                                    if (list2 != null && list2.size() > 0) {
                                        // Unlike the receivables list, the activity list sets
                                        // isLoadTab2Data to true on any non-empty page. Only a
                                        // full page of 10 advances mpageIndex2 and keeps
                                        // misHsaMordeData set; a short page clears it, which stops
                                        // further activity load-more.
                                        if (list2.size() >= 10) {
                                            mpageIndex2++;
                                            isLoadTab2Data = true;
                                            misHsaMordeData = true;
                                        } else {
                                            isLoadTab2Data = true;
                                            misHsaMordeData = false;
                                        }
                                        // A refresh replaces the activity rows and load more
                                        // appends, as with the receivables list.
                                        if (mloadType == 1) { //刷新
                                            if (mActivityBeanListAll != null && mActivityBeanListAll.size() > 0) {
                                                mActivityBeanListAll.clear();
                                            }
                                            mActivityBeanListAll.addAll(list2);
                                        } else if (mloadType == 2) {  //加载更多
                                            mActivityBeanListAll.addAll(list2);
                                        }
                                        mAdapterActivity.addMonitorData(mActivityBeanListAll);
                                    } else {
                                        TipDialog.show(SmallMerchantReceivablesFormActivity.this, "没有数据了");
                                    }
                                }
                            }
                        } else {
                            // For any code other than 1001, the server message is shown and the
                            // activity paging fields are left unchanged.
                            TipDialog.show(SmallMerchantReceivablesFormActivity.this, resultBean.getMsg() + "");
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        // Only the wait dialog is closed; no message is shown and the paging state
                        // is kept.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SmallMerchantReceivablesFormActivity.this, "加载中");
                    }
                });
    }

    @Override
    public void onLoadMore() {
        if (isHsaMordeData) {
            loadType = 2;//1表示刷新；2表示加载
            //加载商家收款一级list 信息
            String storeNumber = ""+((SwapSpaceApplication) this.getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
            if (StringUtils.isEmpty(storeNumber)) {
                Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                        "用户编号为空!").show();
                return;
            }
            // pageInex already points at the next page, because the last full response advanced
            // it.
            getSysNo(storeNumber, "" + 10, "" + pageInex, starttime, endtime);
        }
        if (isLoadTab2Data && misHsaMordeData) {
            mloadType = 2;//1表示刷新；2表示加载
            String storeNumber = "" + ((SwapSpaceApplication) this.getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
            if (StringUtils.isEmpty(storeNumber)) {
                Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                        "用户编号为空!").show();
                return;
            }
            // The activity request takes its store number from getStoreNumber(), not from the
            // storeNumber checked just above.
            getActivityData(getStoreNumber(), "" + mpageCount2, "" + mpageIndex2, mstarttime, mendtime);
        }
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        // starttime and endtime are stored only when the receivables tab is active. Later
        // receivables requests, such as load-more or the refresh after submitting a name, reuse
        // the range last chosen on that tab.
        String storeNumber = "" + ((SwapSpaceApplication) this.getApplication()).getLoginReturnMerchantBean().getStoreSysno(); //获取app 全局 用户编号
        //1表示收款，2表示活动
        if (tabType == 1) {
            this.starttime = startTime;
            this.endtime = endTime;
            if (StringUtils.isEmpty(storeNumber)) {
                Toasty.warning(SmallMerchantReceivablesFormActivity.this,
                        "用户编号为空!").show();
                return;
            }
            // A new range restarts receivables paging as a page-1 refresh, so the list is replaced
            // by rows from the new range.
            pageInex = 1;
            loadType = 1;
            getSysNo(storeNumber, "" + 10, "" + pageInex, this.starttime, this.endtime);
        } else if (tabType == 2) {
            // For the activity tab, picks reset paging to page 1 and store the range in the
            // m-prefixed fields, without the store number check used for receivables.
            mpageCount2 = 10;
            mpageIndex2 = 1;
            mstarttime = startTime;
            mendtime = endTime;
            getActivityData(getStoreNumber(), "" + mpageCount2, "" + mpageIndex2, mstarttime, mendtime);
        }
    }

    /**
     * Formats with a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    public static String dateToString(Date time,String formatType) {
        //formatType 为要转成的时间格式
        SimpleDateFormat sf = new SimpleDateFormat(formatType);
        return sf.format(time);
    }

    //按给定格式把字符型时间解析成 Date
    public static Date stringToDate(String time, String formatType) throws ParseException {
        // Parses with a new formatter in the default time zone. Text that does not match the
        // pattern, including an empty string, throws ParseException, which both callers catch.
        SimpleDateFormat sf = new SimpleDateFormat(formatType);
        Date date = sf.parse(time);
        return date;
    }

    @Override
    public void onClick(View v) {
        // The close icon hides the deposit panel without sending a request. The submit button
        // sends the trimmed name through updateInfo, or shows a warning instead when the name is
        // blank.
        switch (v.getId()){
            case R.id.iv_order_menu_close:
                prlInfoShow.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_deposit_pay:
                String alipayName = etFormAlipayName.getText().toString().trim();
                if(!StringUtils.isEmpty(alipayName)){
                    updateInfo(alipayName);
                }else{
                    Toasty.warning(SmallMerchantReceivablesFormActivity.this, "请输入支付宝姓名").show();
                }
                break;
            default:
                break;
        }
    }
}
