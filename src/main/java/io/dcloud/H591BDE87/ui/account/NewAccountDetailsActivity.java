/*
 * Shows a signed-in user's account history as two paged lists: a bean-conversion ledger that can
 * be filtered by type from a side drawer, and a cash red-envelope ledger. A custom two-tab strip,
 * or the "fragment_type" launch extra, sets selectType. initView then shows the matching
 * RecyclerView with a fresh adapter, and getNewData or getNewHongData posts a signed request for
 * the first page. Paging state (limit, offset, loadType) and the filter (converType, status) live
 * in fields shared by the click handlers, loadMoreData and the network callbacks. Each callback
 * either replaces or appends to its accumulated list, depending on loadType, then advances offset
 * by 10.
 */
package io.dcloud.H591BDE87.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.NewAccountAdapter;
import io.dcloud.H591BDE87.adapter.NewHongAccountAdapter;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NewAccountDetailsBean;
import io.dcloud.H591BDE87.bean.NewHongAccountDetailsBean;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is the click listener for every filter radio button and is passed as the load-more
 * listener, the third constructor argument, to both adapters in initView.
 */
public class NewAccountDetailsActivity extends NormalActivity implements View.OnClickListener, ILoadMoreListener {

    @BindView(R.id.rb_choose_all)
    RadioButton rbChooseAll;
    @BindView(R.id.rb_choose_recharge)
    RadioButton rbChooseRecharge;
    @BindView(R.id.rb_choose_exchange)
    RadioButton rbChooseExchange;
    @BindView(R.id.rb_choose_turn_bean)
    RadioButton rbChooseTurnBean;
    @BindView(R.id.rb_choose_return_bean)
    RadioButton rbChooseReturnBean;
    @BindView(R.id.rb_choose_beans)
    RadioButton rbChooseBeans;
    @BindView(R.id.rb_choose_other)
    RadioButton rbChooseOther;
    @BindView(R.id.rb_choose_hair_bean)//发包明细
            RadioButton rbChooseHairBean;

    @BindView(R.id.rb_choose_return_bean_bags)//返包
            RadioButton rbChooseReturnBeanBags;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_target2)
    RecyclerView swipeTarget2;
    @BindView(R.id.rb_choose_returned_beans)//返豆
            RadioButton rbChooseReturnedBeans;

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.tablayout_search)
    TabLayout tablayoutSearch;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rb_integral_exchange_beans)
    RadioButton rb_integral_exchange_beans;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;//DrawerLayout布局
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * mAdapter feeds the conversion list in swipeTarget and adapter feeds the envelope list in
     * swipeTarget2; initView replaces the adapter for the current selectType on every call.
     */
    private NewAccountAdapter mAdapter;
    private NewHongAccountAdapter adapter;

    /**
     * Local code for the chosen filter, read only to pick the title text; 99 means all. The value
     * actually sent to the server is converType.
     */
    private int status = 99;

    /**
     * rowsBeanList is reassigned in the callback to hold only the last page returned, while
     * mMyOrderInfoBeanList accumulates every page shown and is what the adapter is given.
     */
    private List<NewAccountDetailsBean.RowsBean> rowsBeanList = new ArrayList<>();
    private ArrayList<NewAccountDetailsBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    /**
     * Same split as above for the envelope ledger: last page here, accumulated rows in
     * mMyOrderInfoBeanLists.
     */
    private List<NewHongAccountDetailsBean.RowsBean> rowsBeanLists = new ArrayList<>();
    private ArrayList<NewHongAccountDetailsBean.RowsBean> mMyOrderInfoBeanLists = new ArrayList<>();

    private List<String> tabs = new ArrayList<>();

    /**
     * "-2" pairs with the all-types button, so the first load is unfiltered.
     */
    private String converType = "-2";
    /**
     * Reassigned from the user bean just before each request; while it is empty, no request is
     * sent.
     */
    private String customerCode = "";
    private int limit = 10;//每次加载条数
    /**
     * Starts at 1 and grows by 10 after each non-empty page, so successive requests carry 1, 11,
     * 21 and so on.
     */
    private int offset = 1;//偏移量
    /**
     * The success callbacks read this to decide whether to clear the accumulated list before
     * adding the new page.
     */
    private int loadType = 1;//数据加载方式,1=刷新，2=加载更多
    /**
     * 1 selects the conversion ledger and 2 the envelope ledger; it gates onClick, initView and
     * loadMoreData.
     */
    private int selectType = 1;//显示何种类型

    /**
     * Order matters: showRb takes an index into this list, and the list is rebuilt in initView.
     */
    private ArrayList<RadioButton> radioButtonArrayList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题样式
        SkiActivity.setTitleLayoutType(3);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_amount_details);
        ButterKnife.bind(this);

        // The right text view becomes the entry to the filter drawer, and the left text is kept
        // hidden.
        showIvMenu(true, false, "账户明细", true, this);
        getRightTv().setText("筛选");
        getLeftTv().setText("筛选");
        getRightTv().setVisibility(View.VISIBLE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        getRightTv().setTextColor(getResources().getColor(R.color.fragment_me_order));
        tabs.add("转换豆明细");
        tabs.add("现金红包");
        // Each tab's custom view's parent is tagged with its index, and its click listener routes
        // to tabIcon, which reads the tag back to choose a ledger. Tab 0 starts highlighted.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tablayoutSearch.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.item_small_merchant_wayforward_form, tablayoutSearch, false);
            TextView tvOrderState = view.findViewById(R.id.tv_search_name1);
            ImageView iv_search_icon = view.findViewById(R.id.iv_search_icon1);
            tvOrderState.setText(tabs.get(i));

            if (i == 0) {
                tvOrderState.setTextColor(getResources().getColor(R.color.translucent_text));
                iv_search_icon.setImageBitmap(null);
            } else if (i == 1) {
                iv_search_icon.setImageBitmap(null);
                tvOrderState.setTextColor(getResources().getColor(R.color.goods_classify_menu));

            }
            tab.setCustomView(view);
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(mTabOnClickListener);
            tablayoutSearch.addTab(tab, i);
        }


        // The launch extra picks the starting ledger: 0 loads the conversion list, and 1 loads the
        // envelope list and hides the filter entry. With no extra, or any other value, no request
        // is sent until a tab is tapped.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("fragment_type")) {
                int fragment_type = bundle.getInt("fragment_type");
                if (fragment_type == 0) {//转换豆明细
                    limit = 10;//每次加载条数
                    offset = 1;//偏移量
                    loadType = 1;
                    selectType = 1;
                    getRightTv().setVisibility(View.VISIBLE);
                    initView();
                    getNewData();
                } else if (fragment_type == 1) {//现金红包
                    limit = 10;//每次加载条数
                    offset = 1;//偏移量
                    loadType = 1;
                    selectType = 2;
                    getRightTv().setVisibility(View.INVISIBLE);
                    initView();
                    getNewHongData();
                }

                // Highlights the chosen tab with translucent_text and gives the other tabs
                // goods_classify_menu, the same loop that tabIcon runs.
                for (int i = 0; i < tabs.size(); i++) {
                    if (i == fragment_type) {
                        TextView tvOrderState = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name1);
                        ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon1);

                        tvOrderState.setTextColor(getResources().getColor(R.color.translucent_text));
                        if (fragment_type == 0) {
                            iv_search_icon.setImageBitmap(null);
                        } else if (fragment_type == 1) {
                            iv_search_icon.setImageBitmap(null);
                        }
                    } else {
                        ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon1);
                        TextView tvOrderState = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name1);

                        tvOrderState.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                        if (i == 0) {
                            iv_search_icon.setImageBitmap(null);
                        } else if (i == 1) {
                            iv_search_icon.setImageBitmap(null);
                        }
                    }
                }
            }
        }


        // Tapping the filter entry toggles the drawer that holds the radio buttons.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.openDrawer(drawerContent);
                } else {
                    drawerLayout.closeDrawers();
                }
            }
        });
        // This runs on every launch, even after a branch above has already called initView, so the
        // adapter is built once more for the current selectType. The pending response still fills
        // the list because the callback uses the mAdapter or adapter field as it stands when the
        // response arrives.
        initView();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {
        // Opens MainActivity through the base class helper.
        gotoActivity(this, MainActivity.class);
    }

    /**
     * This must run before onClick, loadMoreData or any network callback, since they all call
     * methods on mAdapter or adapter. Only the RecyclerView for the current selectType is shown,
     * and each call gives it a new layout manager, adapter and LoadMoreScrollListener.
     */
    private void initView() {
        if (selectType == 1) {
            swipeTarget.setVisibility(View.VISIBLE);
            swipeTarget2.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            swipeTarget.setLayoutManager(layoutManager);
            mAdapter = new NewAccountAdapter(this, rowsBeanList, this);
            mAdapter.setList(rowsBeanList);
            swipeTarget.setAdapter(mAdapter);
            swipeTarget.setOnScrollListener(new LoadMoreScrollListener(this.swipeTarget));
        } else if (selectType == 2) {
            swipeTarget.setVisibility(View.GONE);
            swipeTarget2.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            swipeTarget2.setLayoutManager(layoutManager);
            adapter = new NewHongAccountAdapter(this, rowsBeanLists, this);
            adapter.setList(rowsBeanLists);
            swipeTarget2.setAdapter(adapter);
            swipeTarget2.setOnScrollListener(new LoadMoreScrollListener(this.swipeTarget2));
        }

        // The listeners are registered again on each call; a view keeps only its latest click
        // listener.
        rbChooseAll.setOnClickListener(this);
        rbChooseRecharge.setOnClickListener(this);
        rbChooseExchange.setOnClickListener(this);
        rbChooseTurnBean.setOnClickListener(this);
        rbChooseReturnBean.setOnClickListener(this);
        rbChooseBeans.setOnClickListener(this);
        rbChooseOther.setOnClickListener(this);
        rbChooseHairBean.setOnClickListener(this);
        rbChooseReturnBeanBags.setOnClickListener(this);
        rbChooseReturnedBeans.setOnClickListener(this);
        rb_integral_exchange_beans.setOnClickListener(this);

        // A button's position here is the index showRb expects: 0 all, 1 recharge, 2 exchange, 3
        // turn bean, 4 return bean, 5 beans, 6 hair bean, 7 return bags, 8 returned beans, 9
        // integral exchange, 10 other.
        radioButtonArrayList = new ArrayList<>();
        radioButtonArrayList.add(rbChooseAll);
        radioButtonArrayList.add(rbChooseRecharge);
        radioButtonArrayList.add(rbChooseExchange);
        radioButtonArrayList.add(rbChooseTurnBean);
        radioButtonArrayList.add(rbChooseReturnBean);
        radioButtonArrayList.add(rbChooseBeans);
        radioButtonArrayList.add(rbChooseHairBean);
        radioButtonArrayList.add(rbChooseReturnBeanBags);
        radioButtonArrayList.add(rbChooseReturnedBeans);
        radioButtonArrayList.add(rb_integral_exchange_beans);
        radioButtonArrayList.add(rbChooseOther);
    }

    @Override
    public void onClick(View view) {
        // Filters apply only to the conversion ledger, so on the envelope tab the taps are
        // ignored, matching the hidden filter entry.
        if (selectType != 1) {
            return;
        }
        // Each case sets a local status code, the converType the server filters by, and the
        // button's index in radioButtonArrayList; for example, recharge gives status 0, converType
        // "11" and index 1.
        switch (view.getId()) {
            case R.id.rb_choose_all:
                //全部
                status = 99;
                converType = "-2";
                showRb(0);
                break;
            case R.id.rb_choose_recharge:
                //充值
                status = 0;
                converType = "11";
                showRb(1);
                break;
            case R.id.rb_choose_exchange:
                //兑换
                status = 1;
                converType = "10";
                showRb(2);
                break;
            case R.id.rb_choose_turn_bean:
                //赠豆
                status = 2;
                converType = "12";
                showRb(3);
                break;
            case R.id.rb_choose_return_bean:
                //返豆
                status = 3;
                converType = "1";
                showRb(4);
                break;
            case R.id.rb_choose_beans:
                //豆包
                status = 4;
                converType = "4";
                showRb(5);
                break;

            // Index 10 is used because rbChooseOther is added last to radioButtonArrayList.
            case R.id.rb_choose_other:
                //其他
                status = 5;
                converType = "-1";
                showRb(10);
                break;

            case R.id.rb_choose_hair_bean:
                //发包
                status = 6;
                converType = "5";
                showRb(6);
                break;

            case R.id.rb_choose_return_bean_bags:
                //返包
                status = 7;
                converType = "6";
                showRb(7);
                break;

            case R.id.rb_choose_returned_beans:
                //返豆
                status = 8;
                converType = "43";
                showRb(8);
                break;
            case R.id.rb_integral_exchange_beans:
                //积分兑换
                status = 9;
                converType = "47";
                showRb(9);
                break;
            default:
                break;
        }
        // The title follows status: codes 4, 6 and 7 share one title, and 3 and 8 share another.
        // An unmatched id leaves status and converType unchanged, so the reload below repeats the
        // previous filter.
        if (status == 99) {
            getTvTitle().setText("全部明细");
        } else if (status == 0) {
            getTvTitle().setText("充值明细");
        } else if (status == 1) {
            getTvTitle().setText("兑换明细");
        } else if (status == 2) {
            getTvTitle().setText("赠豆明细");
        } else if (status == 3) {
            getTvTitle().setText("返豆明细");
        } else if (status == 4) {
            getTvTitle().setText("豆包明细");
        } else if (status == 5) {
            getTvTitle().setText("其它明细");
        } else if (status == 6) {
            getTvTitle().setText("豆包明细");
        } else if (status == 7) {
            getTvTitle().setText("豆包明细");
        } else if (status == 8) {
            getTvTitle().setText("返豆明细");
        } else if (status == 9) {
            getTvTitle().setText("积分兑换明细");
        }

        // Every filter tap restarts paging at offset 1 in refresh mode, so the callback replaces
        // the list rather than appending to it.
        limit = 10;//每次加载条数
        offset = 1;//偏移量
        loadType = 1;
        mAdapter.setLoadState(1);
        getNewData();
    }

    /**
     * 获取数据
     */
    private void getNewData() {
        //数据
        if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
            // Empties the shown list at once, so old rows vanish while the request is in flight;
            // an empty result later leaves it empty.
            mMyOrderInfoBeanList.clear();
            mAdapter.setList(mMyOrderInfoBeanList);
            mAdapter.notifyDataSetChanged();
        }
        // The user bean comes from the application's imdata. If the bean is null or its customer
        // code is empty, nothing loads and no dialog appears.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        // The assignment inside the condition stores the code in the customerCode field, which
        // getConverBeanItemList reads.
        if (userMessAgeBean != null && !StringUtils.isEmpty((customerCode = userMessAgeBean.getCustomerCode()))) {
            getConverBeanItemList(converType, customerCode, limit + "", offset + "");
        }
    }


    /**
     * 获取数据
     */
    private void getNewHongData() {
        //数据
        if (mMyOrderInfoBeanLists != null && mMyOrderInfoBeanLists.size() > 0) {
            // Same early clear as in getNewData, for the envelope list and its adapter.
            mMyOrderInfoBeanLists.clear();
            adapter.setList(mMyOrderInfoBeanLists);
            adapter.notifyDataSetChanged();
        }
        // The same user and customer code check as in getNewData guards the envelope request.
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        if (userMessAgeBean != null && !StringUtils.isEmpty((customerCode = userMessAgeBean.getCustomerCode()))) {
            getEnvelopList(customerCode, limit + "", offset + "");
        }
    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void loadMoreData() {
        // offset is not reset here, so the request continues from the last non-empty page; after
        // two full pages it is 21. loadType 2 makes the callback append.
        limit = 10;//每次加载条数
        loadType = 2;
        // Picks which ledger to extend from selectType; each branch sends nothing without a
        // customer code.
        if (selectType == 1) {
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (userMessAgeBean != null && !StringUtils.isEmpty((customerCode = userMessAgeBean.getCustomerCode()))) {
                getConverBeanItemList(converType, customerCode, limit + "", offset + "");
            }
        } else if (selectType == 2) {
            UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
            if (userMessAgeBean != null && !StringUtils.isEmpty((customerCode = userMessAgeBean.getCustomerCode()))) {
                getEnvelopList(customerCode, limit + "", offset + "");
            }
        }
    }

    /**
     * Field initializers run at construction, so this listener is non-null when onCreate wires the
     * tabs.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tabIcon(view);
        }
    };

    private void tabIcon(View v) {
        // The tag was set in onCreate as the tab's Integer index.
        int postion = (Integer) v.getTag();
        // Switching tabs resets paging and reloads the chosen ledger from its first page.
        // converType is kept, so returning to tab 0 reloads with the last filter chosen.
        if (postion == 0) {
            limit = 10;//每次加载条数
            offset = 1;//偏移量
            loadType = 1;
            selectType = 1;
            getRightTv().setVisibility(View.VISIBLE);
            initView();
            getNewData();
        } else if (postion == 1) {
            limit = 10;//每次加载条数
            offset = 1;//偏移量
            loadType = 1;
            selectType = 2;
            getRightTv().setVisibility(View.INVISIBLE);
            initView();
            getNewHongData();
        }

        // Recolors the tabs the same way onCreate does, with the tapped tab highlighted.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == postion) {
                TextView tvOrderState = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name1);
                ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon1);
                tvOrderState.setTextColor(getResources().getColor(R.color.translucent_text));
                if (postion == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (postion == 1) {
                    iv_search_icon.setImageBitmap(null);

                }
            } else {
                TextView tabTextView = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name1);
                ImageView iv_search_icon = tablayoutSearch.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon1);
                tabTextView.setTextColor(getResources().getColor(R.color.goods_classify_menu));
                if (i == 0) {
                    iv_search_icon.setImageBitmap(null);
                } else if (i == 1) {
                    iv_search_icon.setImageBitmap(null);
                }
            }
        }


    }

    /**
     * Checks the button at index and unchecks every other one. An index outside the list leaves
     * all buttons unchecked.
     */
    private void showRb(int index) {
        for (int i = 0; i < radioButtonArrayList.size(); i++) {
            if (i == index) {
                radioButtonArrayList.get(index).setChecked(true);
            } else {
                radioButtonArrayList.get(i).setChecked(false);
            }
        }

    }

    @Override
    public void rightMenu() {
    }

    /**
     * 获取转换豆明细
     */
    private void getConverBeanItemList(String converType, String customerCode, String limit, String offset) {
        // A raw map holding the request fields, which getSign reads next.
        Map params = new HashMap();
        params.put("converType", converType);
        // Reads the field rather than the parameter; every caller assigns the field just before
        // calling, so the two hold the same code.
        params.put("customerCode", this.customerCode);
        params.put("limit", limit);
        params.put("offset", offset);
        // The getSign argument is evaluated before "sign" is put, so the signature covers only the
        // four fields above.
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        // The same map is attached as request params and also serialized to JSON as the request
        // body.
        String requestBean = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBean);
        PostRequest postRequest = OkGo.post(UrlUtils.API_CUSCONVERBEANITEM_GETCONVERBEANITEMLIST)
                .params(params);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the loading dialog shown in onStart; onError does the same.
                WaitDialog.dismiss();
                NewAccountDetailsBean newAccountDetailsBean = JSON.parseObject(response.body(), NewAccountDetailsBean.class);
                String status = newAccountDetailsBean.getStatus();
                String message = newAccountDetailsBean.getMessage();
                // Only "OK" and "ERROR" are handled; any other status leaves the list and dialogs
                // untouched.
                if (status.equals("OK")) {
                    // A successful load closes the filter drawer, so a filter tap ends back on the
                    // list.
                    if (drawerLayout.isDrawerOpen(drawerContent)) {
                        drawerLayout.closeDrawers();
                    }

                    rowsBeanList = newAccountDetailsBean.getRows();
                    // A page shorter than 10 marks the end: 7 rows turn load-more off and set the
                    // last status. Exactly 10 rows keep load-more on, so a total that is a
                    // multiple of 10 ends with one more request that returns no rows.
                    if (rowsBeanList == null || rowsBeanList.size() < 10) {
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        mAdapter.setHasMore(true);
                    }

                    if (rowsBeanList != null && rowsBeanList.size() > 0) {
                        // offset advances by a fixed 10 only when rows came back, whatever their
                        // count, so 7 rows still move 1 to 11.
                        NewAccountDetailsActivity.this.offset = NewAccountDetailsActivity.this.offset + 10;
                        // A refresh replaces the accumulated rows, and a load-more appends the new
                        // page after them.
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        } else if (loadType == 2) {
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        }
                        mAdapter.setList(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty or null page changes nothing here; after a refresh, the list
                        // was already cleared before the request.
                        if (loadType == 1) {
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // The server message is shown after a leading newline.
                    MessageDialog.show(NewAccountDetailsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Any transport failure shows the same network-timeout message.
                MessageDialog.show(NewAccountDetailsActivity.this, "", "\\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A loading dialog covers the screen from request start until onSuccess or onError
                // dismisses it.
                WaitDialog.show(NewAccountDetailsActivity.this, "加载中...");
            }
        });
    }

    /**
     * 获取现金红包明细
     */
    private void getEnvelopList(String customerCode, String limit, String offset) {
        // Same signing and sending as getConverBeanItemList, without converType, and it reads
        // customerCode from its parameter.
        Map params = new HashMap();
        params.put("customerCode", customerCode);
        params.put("limit", limit);
        params.put("offset", offset);
        // As above, the signature covers the three fields put before it.
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        String requestBean = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBean);
        PostRequest postRequest = OkGo.post(UrlUtils.API_CUSCONVERBEANITEM_GETENVELOPLIST)
                .params(params);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NewHongAccountDetailsBean newAccountDetailsBean = JSON.parseObject(response.body(), NewHongAccountDetailsBean.class);
                String status = newAccountDetailsBean.getStatus();
                String message = newAccountDetailsBean.getMessage();
                // Unlike the conversion callback, this one does not touch the drawer, whose entry
                // is hidden on this tab.
                if (status.equals("OK")) {
                    rowsBeanLists = newAccountDetailsBean.getRows();

                    // Same end-of-list rule: fewer than 10 rows turn load-more off.
                    if (rowsBeanLists == null || rowsBeanLists.size() < 10) {
                        adapter.setHasMore(false);
                        adapter.setLastedStatus();
                    } else {
                        adapter.setHasMore(true);
                    }

                    if (rowsBeanLists != null && rowsBeanLists.size() > 0) {
                        // The shared offset field advances by 10 here too; tab switches reset it,
                        // so the two ledgers never page from each other's offset.
                        NewAccountDetailsActivity.this.offset = NewAccountDetailsActivity.this.offset + 10;
                        // Replace on refresh, append on load-more, the same as the conversion
                        // list.
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanLists != null && mMyOrderInfoBeanLists.size() > 0) {
                                mMyOrderInfoBeanLists.clear();
                            }
                            mMyOrderInfoBeanLists.addAll(rowsBeanLists);
                        } else if (loadType == 2) {
                            mMyOrderInfoBeanLists.addAll(rowsBeanLists);
                        }
                        adapter.setList(mMyOrderInfoBeanLists);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (loadType == 1) {
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // Shows the server's error message after a leading newline.
                    MessageDialog.show(NewAccountDetailsActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure shows the same timeout message as the conversion list.
                MessageDialog.show(NewAccountDetailsActivity.this, "", "\\n网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading dialog until the response or the error arrives.
                WaitDialog.show(NewAccountDetailsActivity.this, "加载中...");
            }
        });
    }


}
