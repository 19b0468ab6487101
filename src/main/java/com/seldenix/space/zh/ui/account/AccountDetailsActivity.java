/*
 * Shows the account history of the member whose SysNo the application holds, as a paged list that
 * a drawer of radio buttons filters by record kind. onCreate binds the views, wires the drawer and
 * the buttons, and asks for page 1 with status 99. getShoppingCarData sends a signed GET request
 * and, on reply code 1001, passes the parsed records to dealData. dealData turns each record into
 * zero or more rows through addDataBean, which appends to mAllAccountSimpleBeanList, the list the
 * adapter is built with. A filter click resets pageIndexAll, loadDataType, oldIndex and
 * oldTotalNumber and reloads, while loadMoreData asks for the next page only after the last reply
 * has advanced pageIndexAll.
 */
package com.seldenix.space.zh.ui.account;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.AccountAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.AccountDetailsBean;
import io.dcloud.H591BDE87.bean.AccountSimpleBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for all seven filter radio buttons and supplies loadMoreData for
 * paging, so both the filter path and the scroll path end in getShoppingCarData.
 */
public class AccountDetailsActivity extends NormalActivity implements View.OnClickListener, ILoadMoreListener {

    String TAG = getClass().getName();

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    AccountAdapter mAdapter = null;
    /**
     * Display rows for the current filter. It is changed only in place (cleared or appended to)
     * and never reassigned, and each change is followed by addMonitorData and notifyDataSetChanged
     * on the adapter. Only addDataBean appends to it, and a fresh load or a filter click clears
     * it.
     */
    List<AccountSimpleBean> mAllAccountSimpleBeanList = new ArrayList<>();


    /**
     * Holds 1 when the next reply should replace the rows and 2 when it should append to them.
     * onCreate and filter clicks set 1 and loadMoreData sets 2; nothing sets it back to 1 until
     * the next filter click, so every reply after a load-more call appends.
     */
    int loadDataType = 1;
    /**
     * Page number sent as PageIndex. It starts at 1 and advances by one only when a reply carries
     * at least one record. Empty or failed replies leave it alone, and a filter click sets it back
     * to 1.
     */
    int pageIndexAll = 1;

    /**
     * Filter code sent as Status, which also picks the branch dealData parses with: 99 for all,
     * and 0 to 5 for the other buttons in the order onClick maps them. It starts at 99 so the
     * first load matches rbChooseAll.
     */
    int status = 99;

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

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Panel of filter buttons. The right title text toggles it, and getNewData closes it again
     * before every reload started by a filter click.
     */
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;

    ArrayList<RadioButton> radioButtonArrayList = null;
    /**
     * Value of pageIndexAll recorded when loadMoreData last sent a request. Zero lets the next
     * load-more call through at once; onError and filter clicks set it back to 0. See loadMoreData
     * for the trace.
     */
    int oldIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_amount_details);
        // Binding must come after setContentView, because ButterKnife looks up the @BindView ids
        // in the inflated layout; until this line every bound field is still null.
        ButterKnife.bind(this);
        showIvMenu(true, false, "账户明细");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // Only the right text acts as the filter switch. The left text gets the same label but
        // stays invisible, and the right image button is removed so it does not overlap the text.
        getRightTv().setText("筛选");
        getLeftTv().setText("筛选");
        getRightTv().setVisibility(View.VISIBLE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.GONE);
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击了筛选
                if (!drawerLayout.isDrawerOpen(drawerContent)) {
                    drawerLayout.openDrawer(drawerContent);
                } else {
                    drawerLayout.closeDrawers();
                }
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        mAdapter = new AccountAdapter(this, this, mAllAccountSimpleBeanList);
        swipeTarget.setAdapter(mAdapter);
        loadDataType = 1;
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));

        // The first request uses the default status 99 and page 1 in replace mode, which matches
        // the all button before any filter is chosen.
        getShoppingCarData(application.getMenberInfoBean().getSysNo() + "", status);

        rbChooseAll.setOnClickListener(this);
        rbChooseRecharge.setOnClickListener(this);
        rbChooseExchange.setOnClickListener(this);
        rbChooseTurnBean.setOnClickListener(this);
        rbChooseReturnBean.setOnClickListener(this);
        rbChooseBeans.setOnClickListener(this);
        rbChooseOther.setOnClickListener(this);

        radioButtonArrayList = new ArrayList<>();
        // The add order fixes the indexes showRb uses: 0 is all, 1 recharge, 2 exchange, 3
        // turn-bean, 4 return-bean, 5 beans and 6 other. onClick passes exactly these numbers, so
        // the two places must change together.
        radioButtonArrayList.add(rbChooseAll);
        radioButtonArrayList.add(rbChooseRecharge);
        radioButtonArrayList.add(rbChooseExchange);
        radioButtonArrayList.add(rbChooseTurnBean);
        radioButtonArrayList.add(rbChooseReturnBean);
        radioButtonArrayList.add(rbChooseBeans);
        radioButtonArrayList.add(rbChooseOther);
    }

    /**
     * Checks the button at index and unchecks every other one, so a single filter shows as chosen;
     * showRb(2), for example, checks rbChooseExchange only. An index outside 0 to 6 unchecks them
     * all, and a call made before onCreate fills radioButtonArrayList throws a
     * NullPointerException.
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


    /**
     * 更新用户的账户明细
     *
     * @param customerId
     * @param status
     */
    private void getShoppingCarData(String customerId, int status) {
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        String CustomerSysNo = application.getMenberInfoBean().getSysNo() + "";

        // The query is the set of common parameters, built from the current time, plus customer,
        // page and status. The sign is computed over all of these first and only then put into the
        // map, so the sign entry is never part of its own input.
        Map<String, String> map = new HashMap<>();
        //参数列表
        Map<String, String> mMap = CommanParameter.getParameterData2(getSysTimeyymmddhhmmss());
        map.putAll(mMap);
        map.put("CustomerSysNo", customerId);
        map.put("PageIndex", pageIndexAll + "");
        map.put("Status", status + "");
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);

        OkGo.<String>get(UrlUtils.API_GET_ALL_RECOEDSREQUEST).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String s = response.body();
                // The body parses into NetWorkApiBean. Its Result block carries a numeric code and
                // message, and its Content is JSON text that is parsed a second time below. 1001
                // is the only code handled as success.
                NetWorkApiBean networkApiBean = JSON.parseObject(s, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = networkApiBean.getResult();
                int code = result.getCode();
                // The adapter's loading flag is set on every parsed reply, before the code is
                // checked, so error replies reach setErrorStatus with it already set.
                mAdapter.setLoading(true);
                if (code == 1001) {
                    JSONObject contenObject = JSONObject.parseObject(networkApiBean.getContent());
                    String Result = contenObject.getString("Result");

                    // StringUtils.isEmpty treats both a missing and an empty Result as no data.
                    // Like the literal "[]" case below, this ends paging: on a fresh load the rows
                    // are cleared and the adapter is refreshed, while after a load-more call the
                    // rows already shown stay. pageIndexAll does not advance on either path.
                    if (StringUtils.isEmpty(Result)) {
                        if (loadDataType == 1) {
                            if (mAllAccountSimpleBeanList != null && mAllAccountSimpleBeanList.size() > 0) {
                                mAllAccountSimpleBeanList.clear();
                            }
                            mAdapter.addMonitorData(mAllAccountSimpleBeanList, status);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        return;
                    }

                    if (Result.equals("[]")) {
                        if (loadDataType == 1) {
                            if (mAllAccountSimpleBeanList != null && mAllAccountSimpleBeanList.size() > 0) {
                                mAllAccountSimpleBeanList.clear();
                                mAdapter.addMonitorData(mAllAccountSimpleBeanList, status);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                        return;
                    }
                    // The TypeReference keeps the generic element type, so each array element is
                    // built as an AccountDetailsBean instead of a plain JSON map.
                    List<AccountDetailsBean> accountDetailsBeanList = JSON.parseObject(Result, new TypeReference<ArrayList<AccountDetailsBean>>() {
                    });

                    if (accountDetailsBeanList != null && accountDetailsBeanList.size() > 0) {


                        // A page holds up to ten records. A page of 7 marks the list as finished,
                        // while a page of exactly 10 leaves load more on, so paging ends only when
                        // a later reply has fewer than ten records or none.
                        if (accountDetailsBeanList.size() < 10) {
                            mAdapter.setHasMore(false);
                            mAdapter.setLastedStatus();
                        } else {
                            mAdapter.setHasMore(true);
                        }
                        // The counter moves on before dealData runs, so the next PageIndex is the
                        // following page. loadMoreData compares oldIndex with this value to tell
                        // that a page has arrived.
                        pageIndexAll++;
                        // On a fresh load the old rows are cleared before the new ones are built,
                        // so the first page replaces the list instead of extending it.
                        // oldTotalNumber is 0 at this point, either from its initial value or from
                        // the filter click.
                        if (loadDataType == 1) {

                            if (mAllAccountSimpleBeanList.size() > 0) {
                                mAllAccountSimpleBeanList.clear();
                            }
                        }
                        // The customer number passed on is the one this request was built with.
                        // dealData compares it, as text, with the transfer and conversion fields
                        // to decide whose records to show.
                        dealData(accountDetailsBeanList, status, customerId + "");
                    } else {
                        if (mAllAccountSimpleBeanList != null && mAllAccountSimpleBeanList.size() > 0) {
                            mAllAccountSimpleBeanList.clear();
                            mAdapter.addMonitorData(mAllAccountSimpleBeanList, status);
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    }


                } else {
                    // Any code other than 1001 is shown to the user as a message and marks the
                    // adapter as failed; onError closes the wait dialog, marks the adapter as
                    // failed and lets load more ask for the same page again.
                    mAdapter.setErrorStatus();
                    MessageDialog.show(AccountDetailsActivity.this, "网络提示", result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                mAdapter.setErrorStatus();
                oldIndex = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is closed again in onSuccess and in onError.
                // onFinish only defers to the base callback.
                WaitDialog.show(AccountDetailsActivity.this, "加载中");
            }
        });
    }

    /**
     * rightMenu, btnSave and btnCancle are base-class hooks left empty here; the filter action is
     * wired straight onto the right text view in onCreate instead.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back ends the screen without setting a result.
     */
    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void onClick(View view) {
        // Each filter button sets its Status code and its showRb index: all is 99 at index 0, then
        // recharge 0, exchange 1, turn-bean 2, return-bean 3, beans 4 and other 5 at indexes 1 to
        // 6. Apart from all, the code is always one less than the index.
        switch (view.getId()) {
            case R.id.rb_choose_all:


                status = 99;
                showRb(0);
                break;
            case R.id.rb_choose_recharge:


                status = 0;
                showRb(1);
                break;
            case R.id.rb_choose_exchange:

                status = 1;
                showRb(2);
                break;
            case R.id.rb_choose_turn_bean:

                status = 2;
                showRb(3);
                break;
            case R.id.rb_choose_return_bean:
                status = 3;
                showRb(4);
                break;
            case R.id.rb_choose_beans:

                status = 4;
                showRb(5);
                break;
            case R.id.rb_choose_other:


                status = 5;
                showRb(6);
                break;

        }
        // The title follows the new status so the header names the chosen filter. Every code
        // onClick can set has a title here.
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
        }
        // Every filter click restarts paging: replace mode, page 1, no rows counted and no
        // recorded load-more page. Without this, rows of the old filter would be appended to, or a
        // stale oldIndex would block loadMoreData. The adapter's load state is also reset before
        // the request goes out.
        loadDataType = 1;
        pageIndexAll = 1;
        oldTotalNumber = 0;
        oldIndex = 0;
        mAdapter.setLoadState(1);

        // Rows are cleared and the adapter is refreshed right away, so old rows do not show under
        // the new title while the reply is awaited. An empty list skips the refresh.
        if (mAllAccountSimpleBeanList != null && mAllAccountSimpleBeanList.size() > 0) {
            mAllAccountSimpleBeanList.clear();
            mAdapter.addMonitorData(mAllAccountSimpleBeanList, status);
            mAdapter.notifyDataSetChanged();
        }
        getNewData();
    }

    /**
     * Closes the drawer and requests pageIndexAll with the current status for the member held by
     * the application. Callers set the page and status first, as onClick does.
     */
    public void getNewData() {
        drawerLayout.closeDrawers();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
        String CustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
        getShoppingCarData(CustomerSysNo + "", status);
    }

    @Override
    public void loadMoreData() {

        if (oldIndex == 0) {
            loadDataType = 2;
            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
            String CustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
            getShoppingCarData(CustomerSysNo + "", status);
            oldIndex = pageIndexAll;
        } else {
            if (oldIndex != pageIndexAll) {
                loadDataType = 2;
                SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                String CustomerSysNo = application.getMenberInfoBean().getSysNo() + "";
                getShoppingCarData(CustomerSysNo + "", status);
                oldIndex = pageIndexAll;
            }
        }

    }

    /**
     * Number of rows already reported to the adapter; dealData reports only the growth beyond it
     * through setPageCount. Only a filter click sets it back to 0.
     */
    private int oldTotalNumber = 0;


    /**
     * 数据的具体解析
     *
     * @param accountDetailsBeanList
     */
    private void dealData(List<AccountDetailsBean> accountDetailsBeanList, int status, String customerSysNo) {

        if (accountDetailsBeanList == null || accountDetailsBeanList.size() == 0) {
            return;
        }
        // Each record becomes zero, one or several rows. The all filter branches on Remark and
        // then on PointType or other fields, while each other filter reads its own fields. Amounts
        // become signed text here before they reach addDataBean.
        for (int index = 0; index < accountDetailsBeanList.size(); index++) {
            AccountDetailsBean accountDetailsBean = accountDetailsBeanList.get(index);
            int localRemark = accountDetailsBean.getRemark();
            int localPointType = accountDetailsBean.getPointType();
            String localNote = accountDetailsBean.getNote();
            String localNote2 = accountDetailsBean.getNote();
            String localNote3 = accountDetailsBean.getNote();
            String localDtime = accountDetailsBean.getDtime();
            String localDtime2 = accountDetailsBean.getDtime();
            String localDtime3 = accountDetailsBean.getDtime();
            int currencyPointAmount = accountDetailsBean.getCurrencyPointAmount();
            // Each of the three amounts is kept as a number, for zero checks, and as text that
            // gets a sign before display. For example 35 becomes "+35", while "-20" keeps its own
            // minus wherever the code first checks for one.
            String currencyPointAmount2 = accountDetailsBean.getCurrencyPointAmount() + "";
            int currencyPointAmount3 = accountDetailsBean.getCurrencyGoldenAmount();
            String currencyPointAmount4 = accountDetailsBean.getCurrencyGoldenAmount() + "";
            int currencyPointAmount5 = accountDetailsBean.getCurrencyGoldenAddAmount();
            String currencyPointAmount6 = accountDetailsBean.getCurrencyGoldenAddAmount() + "";
            String customer_sysno = accountDetailsBean.getCustomerSysNo() + "";
            String sysNo = accountDetailsBean.getSysNo() + "";
            int pointType = accountDetailsBean.getPointType();

            int type = accountDetailsBean.getType();
            String transmiteCustomerSysNo = accountDetailsBean.getTransmiteCustomerSysNo() + "";

            int transferStatus = accountDetailsBean.getTransferStatus();
            String statu_s = accountDetailsBean.getStatus() + "";
            int beanType = accountDetailsBean.getBeanType();
            int beanAmt = accountDetailsBean.getBeanAmt();
            String rowNum = accountDetailsBean.getRowNum() + "";

            String receiveCustomerSysNo = accountDetailsBean.getReceiveCustomerSysNo() + "";

            int pointPay = accountDetailsBean.getPointPay();
            int goldenPay = accountDetailsBean.getGoldenPay();
            int goldenSpecialPay = accountDetailsBean.getGoldenSpecialPay();
            int beanAmount = accountDetailsBean.getBeanAmount();
            // Remark values 1 to 4 pick the record family, and any other Remark adds no row.
            // Within a family, PointType, SysNo or the amount values pick the label, the bean kind
            // and the time field used.
            if (status == 99) {
                if (localRemark == 1) {
                    String nawDate = "";
                    // The note text is checked in order, so a note that contains the first phrase
                    // takes its label even if it also contains a later one. Notes that match no
                    // phrase get the default consumption label.
                    if (localPointType == 1) {
                        if (localNote.indexOf("实物券提取") != -1) {
                            nawDate = "卡券提豆";
                        } else if (localNote.indexOf("转换豆/金豆提取") != -1) {
                            nawDate = "短信提豆";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                        } else if (localNote.indexOf("写生活日记送豆") != -1) {
                            nawDate = "写生活日记送豆";
                        } else if (localNote.indexOf("写生活日记送豆") != -1) {
                            nawDate = "写生活日记送豆";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                        } else {
                            nawDate = "消费得豆";

                        }
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        localDtime = accountDetailsBean.getDtime();
                        addDataBean(nawDate, currencyPointAmount2, localDtime, "转换豆");
                    } else if (localPointType == 2) {
                        if (accountDetailsBean.getCurrencyPointAmount() != 0) {//转换豆
                            if (currencyPointAmount2.indexOf("-") == -1) {
                                currencyPointAmount2 = "+" + currencyPointAmount2;
                            }
                            addDataBean("豆的互转", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                        }
                        if (currencyPointAmount3 != 0) {//金豆
                            if (currencyPointAmount4.indexOf("-") == -1) {
                                currencyPointAmount4 = "+" + currencyPointAmount4;
                            }

                            addDataBean("豆的互转", currencyPointAmount4, accountDetailsBean.getDtime(), "金豆");

                        }
                        if (currencyPointAmount5 != 0) {//金豆+
                            if (currencyPointAmount6.indexOf("-") == -1) {
                                currencyPointAmount6 = "+" + currencyPointAmount6;
                            }
                            addDataBean("豆的互转", currencyPointAmount6, accountDetailsBean.getDtime(), "金豆+");

                        }
                    } else if (localPointType == 3) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("网购得豆", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 6 || localPointType == 60) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("豆包", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 7) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("团购得豆", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 10) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("驴妈妈消费得豆", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 14) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("福利券激活送豆", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 4) {    //取消订单
                        String nawDate4 = "+" + currencyPointAmount2;
                        addDataBean("取消订单", nawDate4, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 5) {
                        String nawDate3 = "分享奖励";
                        if (localNote.indexOf("注册送豆数量") != -1) {
                            nawDate3 = "注册送豆";
                        }
                        addDataBean(nawDate3, "+" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 8) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("团购退订", currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType == 9) {
                        String nawDate3 = "";
                        nawDate3 = accountDetailsBean.getDtime();
                        if (currencyPointAmount != 0) {
                            nawDate = "转换豆解冻";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                            addDataBean(nawDate, currencyPointAmount2, nawDate3, "转换豆");
                        } else if (currencyPointAmount3 != 0) {
                            nawDate = "金豆解冻";
                            currencyPointAmount4 = "+" + currencyPointAmount4;
                            addDataBean(nawDate, currencyPointAmount4, nawDate3, "金豆");
                        } else if (currencyPointAmount5 != 0) {
                            nawDate = "金豆+解冻";
                            currencyPointAmount6 = "+" + currencyPointAmount6;
                            addDataBean(nawDate, currencyPointAmount6, nawDate3, "金豆+");
                        }
                    } else if (localPointType == 11) {
                        String nawDate5 = "驴妈妈退订";
                        addDataBean(nawDate5, "+" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    }else if (localPointType == 16) {
                        String temNameStr = "消费送豆A";
                        addDataBean(temNameStr, "+" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    }else if (localPointType == 24) {
                        String temNameStr = "线下活动扣豆";
                        addDataBean(temNameStr, "+" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    }else if (localPointType == 25) {
                        String temNameStr = "发豆包扣豆";
                        addDataBean(temNameStr, "-" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    }else if (localPointType == 26) {
                        String temNameStr = "发豆包退回";
                        addDataBean(temNameStr, "+" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    }else if (localPointType == 33) {
                        String temNameStr = "虚拟商品下单";
                        addDataBean(temNameStr, "+" + currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    } else if (localPointType ==55){//购买现兑商品
                        String temNameStr = "购买现兑商品";
                        addDataBean(temNameStr, currencyPointAmount2, accountDetailsBean.getDtime(), "转换豆");
                    }
                } else if (localRemark == 2) {
                    // Notes that contain the mixed-payment phrase add no row. Otherwise the point
                    // amount, read as text, picks the bean kind ("1", "2" or "3") and PointType
                    // gives the amount: CurrencyPointAmount 2 with PointType 500 shows "+500" as
                    // golden beans, and any other kind value adds nothing.
                    if (localNote.indexOf("混合商品支付下单") != -1) {
                    } else {
                        String nawDate3 = "+" + localPointType;
                        //在线充豆
                        if (currencyPointAmount2.equals("1")) {
                            addDataBean("在线充豆", nawDate3, accountDetailsBean.getDtime(), "转换豆");
                        } else if (currencyPointAmount2.equals("2")) {
                            addDataBean("在线充豆", nawDate3, accountDetailsBean.getDtime(), "金豆");
                        } else if (currencyPointAmount2.equals("3")) {
                            addDataBean("在线充豆", nawDate3, accountDetailsBean.getDtime(), "金豆+");
                        }
                    }
                } else if (localRemark == 3) {
                    // CurrencyPointAmount -1 produces the order rows at Dtime followed by
                    // cancellation rows at ExpiredDate, with its T replaced by a space; any other
                    // value adds only the order rows, each with a minus. In this family SysNo,
                    // CustomerSysNo and PointType supply the point, golden and golden-plus
                    // amounts, and most rows are skipped when their value is zero.
                    if (currencyPointAmount2.equals("-1")) {
                        String nawDate3 = "";
                        if (sysNo.equals("0")) {
                            if (customer_sysno.equals("0")) {
                                nawDate3 = "金豆";
                            } else {
                                if (pointPay != 0) {
                                    nawDate3 = "金豆+";
                                }
                            }
                        } else {
                            nawDate3 = "转换豆";
                            if (!customer_sysno.equals("0")) {
                                nawDate3 = "金豆";
                            } else {
                                if (pointPay != 0) {
                                    nawDate3 = "金豆+";
                                }
                            }
                        }
                        if (!sysNo.equals("0")) {
                            String nawDate = sysNo + "";
                            nawDate = "-" + nawDate;
                            addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "转换豆");
                            if (!customer_sysno.equals("0")) {
                                nawDate = customer_sysno + "";
                                addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "金豆");
                            } else {
                                if (pointPay != 0) {
                                    nawDate = localPointType + "";
                                    addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "金豆+");
                                }
                            }
                        } else {
                            String nawDate = "";
                            if (!customer_sysno.equals("0")) {
                                nawDate = customer_sysno + "";
                                addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "金豆");
                            } else {
                                if (pointPay != 0) {
                                    nawDate = localPointType + "";
                                    addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "金豆+");
                                }
                            }
                        }


                        if (!sysNo.equals("0")) {
                            String beanMoreNumb = "+" + accountDetailsBean.getSysNo();
                            addDataBean("豆换商品取消订单", beanMoreNumb, accountDetailsBean.getExpiredDate().replace("T", " "), nawDate3);
                            if (!customer_sysno.equals("0")) {
                                nawDate3 = "豆换商品取消订单";
                                String beanNumb1 = accountDetailsBean.getCustomerSysNo() + "";
                                addDataBean(nawDate3, beanNumb1, accountDetailsBean.getExpiredDate().replace("T", " "), "金豆");
                            } else {
                                if (localPointType != 0) {
                                    nawDate3 = "豆换商品取消订单";
                                    String beanNumb1 = localPointType + "";
                                    addDataBean(nawDate3, beanNumb1, accountDetailsBean.getExpiredDate().replace("T", " "), "金豆+");
                                }
                            }
                        } else {
                            if (!customer_sysno.equals("0")) {
                                nawDate3 = "豆换商品取消订单";
                                String beanNumb1 = customer_sysno + "";
                                addDataBean(nawDate3, beanNumb1, accountDetailsBean.getExpiredDate().replace("T", " "), "金豆");
                            } else {
                                if (localPointType != 0) {
                                    nawDate3 = "豆换商品取消订单";
                                    String beanNumb1 = localPointType + "";
                                    addDataBean(nawDate3, beanNumb1, accountDetailsBean.getExpiredDate().replace("T", " "), "金豆+");
                                }
                            }

                        }
                    } else {
                        if (!sysNo.equals("0")) {
                            String nawDate2 = sysNo + "";
                            nawDate2 = "-" + nawDate2;
                            addDataBean("豆换商品", nawDate2, accountDetailsBean.getDtime(), "转换豆");

                            if (!customer_sysno.equals("0")) {
                                nawDate2 = customer_sysno + "";
                                nawDate2 = "-" + nawDate2;
                                addDataBean("豆换商品", nawDate2, accountDetailsBean.getDtime(), "金豆");
                            } else {
                                if (localPointType != 0) {
                                    nawDate2 = localPointType + "";
                                    nawDate2 = "-" + nawDate2;
                                    addDataBean("豆换商品", nawDate2, accountDetailsBean.getDtime(), "金豆+");
                                }
                            }
                        } else {
                            if (!customer_sysno.equals("0")) {
                                String nawDate = customer_sysno + "";
                                nawDate = "-" + nawDate;
                                addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "金豆");
                            } else {
                                if (localPointType != 0) {
                                    String nawDate = localPointType + "";
                                    nawDate = "-" + nawDate;
                                    addDataBean("豆换商品", nawDate, accountDetailsBean.getDtime(), "金豆+");
                                }
                            }

                        }
                    }


                } else if (localRemark == 4) {
                    // SysNo "1" takes the transfer-out path and "2" the transfer-in path; any
                    // other SysNo adds nothing.
                    if (sysNo.equals("1")) {
                        // Outgoing rows are shown only for the member in the login info. A record
                        // for another customer becomes a "hide" row that addDataBean drops, and
                        // missing login info adds nothing. CurrencyGoldenAmount 1, 2 or 3 picks
                        // the bean kind, and PointType is shown with a minus as the amount.
                        LoginReturnInfoBean menberInfoBean = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean();
                        if (menberInfoBean != null) {
                            if (menberInfoBean.getSysNo() != accountDetailsBean.getCustomerSysNo()) {

                                addDataBean("hide", "", "", "");
                            } else {
                                if (currencyPointAmount == 1 || currencyPointAmount == 2) {

                                    String types = "";
                                    if (currencyPointAmount3 == 1) {
                                        types = "转换豆";
                                    } else if (currencyPointAmount3 == 2) {
                                        types = "金豆";
                                    }
                                    if (currencyPointAmount3 == 3) {
                                        types = "金豆+";
                                    }
                                    String nawDate2 = "-" + localPointType;
                                    addDataBean("豆的转出", nawDate2, accountDetailsBean.getDtime(), types);
                                } else if (currencyPointAmount == 3) {
                                    if (currencyPointAmount3 == 1) {
                                        String nawDate2 = "-" + localPointType;
                                        String types = accountDetailsBean.getDtime();
                                        addDataBean("豆的转出", nawDate2, types, "");
                                        addDataBean("豆的转出", nawDate2, types, "转换豆");
                                    } else if (currencyPointAmount3 == 2) {
                                        String nawDate2 = "-" + localPointType;
                                        String types = accountDetailsBean.getExpiredDate();
                                        addDataBean(localNote, nawDate2, types, "");
                                        addDataBean(localNote, nawDate2, types, "金豆");
                                    } else if (currencyPointAmount3 == 3) {
                                        String nawDate2 = "-" + localPointType;
                                        String types = accountDetailsBean.getExpiredDate();
                                        addDataBean(localNote, nawDate2, types, "");
                                        addDataBean(localNote, nawDate2, types, "金豆+");
                                    }

                                }

                            }
                        }
                    } else if (sysNo.equals("2")) {

                        // Incoming rows appear only when ConvertType, as text, equals the customer
                        // number passed in and CurrencyPointAmount is 2. The time comes from
                        // RecieveDate with its T replaced by a space, and a kind code outside 1 to
                        // 3 adds nothing.
                        if (customerSysNo.equals(accountDetailsBean.getConvertType() + "") && currencyPointAmount == 2) {
                            String nawDate2 = "+" + localPointType;
                            String types = accountDetailsBean.getRecieveDate().replace("T", " ");

                            if (currencyPointAmount3 == 1) {
                                addDataBean("豆的转入", nawDate2, types, "转换豆");
                            } else if (currencyPointAmount3 == 2) {
                                addDataBean("豆的转入", nawDate2, types, "金豆");
                            } else if (currencyPointAmount3 == 3) {
                                addDataBean("豆的转入", nawDate2, types, "金豆+");
                            }
                        }
                    }

                }
            } else {
                if (status == 0) {//充值
                    if (localNote.indexOf("混合商品支付下单") != -1) {

                    } else {
                        // The recharge filter reads BeanType and BeanAmount directly, at
                        // CreateTime. BeanType 1, 2 and 3 map to point, golden and golden-plus
                        // beans, and notes with the mixed-payment phrase are skipped as in the all
                        // filter.
                        String dataTime = accountDetailsBean.getCreateTime();
                        if (beanType == 1) {
                            addDataBean("在线充豆", "+" + beanAmount, dataTime, "转换豆");
                        } else if (beanType == 2) {
                            addDataBean("在线充豆", "+" + beanAmount, dataTime, "金豆");
                        } else if (beanType == 3) {
                            addDataBean("在线充豆", "+" + beanAmount, dataTime, "金豆+");
                        }
                    }


                } else if (status == 1) {//兑换
                    // Status "-1" gives the deduction rows at OrderDate first and then the refund
                    // rows at UpdateTime. A point payment gets its own row plus at most one golden
                    // row, and golden wins over golden-plus because of the else-if. For example,
                    // pointPay 100 with goldenPay 20 gives "-100", "-20", "+100", "+20".
                    if (statu_s.equals("-1")) {

                        //取消兑换
                        if (pointPay != 0) {//转换豆
                            addDataBean("豆换商品", "-" + pointPay, accountDetailsBean.getOrderDate(), "转换豆");
                            if (goldenPay != 0) {//金豆
                                addDataBean("豆换商品", "-" + goldenPay, accountDetailsBean.getOrderDate(), "金豆");
                            } else if (goldenSpecialPay != 0) {//金豆+
                                addDataBean("豆换商品", "-" + goldenSpecialPay, accountDetailsBean.getOrderDate(), "金豆+");
                            }
                        } else {
                            if (goldenPay != 0) {//金豆
                                addDataBean("豆换商品", "-" + goldenPay, accountDetailsBean.getOrderDate(), "金豆");
                            } else if (goldenSpecialPay != 0) {//金豆+
                                addDataBean("豆换商品", "-" + goldenSpecialPay, accountDetailsBean.getOrderDate(), "金豆+");
                            }
                        }


                        if (pointPay != 0) {//转换豆
                            addDataBean("豆换商品取消订单", "+" + pointPay, accountDetailsBean.getUpdateTime().replace("T", " "), "转换豆");
                            if (goldenPay != 0) {//金豆
                                addDataBean("豆换商品取消订单", "+" + goldenPay, accountDetailsBean.getUpdateTime().replace("T", " "), "金豆");

                            } else if (goldenSpecialPay != 0) {//金豆+
                                addDataBean("豆换商品取消订单", "+" + goldenSpecialPay, accountDetailsBean.getOrderDate().replace("T", " "), "金豆+");

                            }
                        } else {
                            if (goldenPay != 0) {//金豆
                                addDataBean("豆换商品取消订单", "" + goldenPay, accountDetailsBean.getUpdateTime().replace("T", " "), "金豆");

                            } else if (goldenSpecialPay != 0) {//金豆+
                                addDataBean("豆换商品取消订单", "" + goldenSpecialPay, accountDetailsBean.getUpdateTime().replace("T", " "), "金豆+");

                            }
                        }

                    } else {
                        //已经兑换
                        String nawDate = "兑换商品";
                        // With a point payment plus a golden payment, the point row is added first
                        // and the golden values then replace it for a second row.
                        if (pointPay != 0) {//转换豆
                            String nawDateMoney = "-" + pointPay;
                            String nawDateBean = "转换豆";
                            String nawDataTime = accountDetailsBean.getOrderDate();
                            if (goldenPay != 0) {//金豆
                                addDataBean(nawDate, nawDateMoney, nawDataTime, nawDateBean);
                                nawDate = "豆换商品";
                                nawDateMoney = "-" + goldenPay;
                                nawDataTime = accountDetailsBean.getOrderDate();
                                nawDateBean = "金豆";
                            } else if (goldenSpecialPay != 0) {//金豆+
                                addDataBean(nawDate, nawDateMoney, nawDataTime, nawDateBean);
                                nawDate = "豆换商品";
                                nawDateMoney = "-" + goldenSpecialPay;
                                nawDataTime = accountDetailsBean.getOrderDate();
                                nawDateBean = "金豆+";
                            }
                            // This call adds the only row when one kind was paid, or the second
                            // row when two were. In the two-row case the label also changes, so
                            // only the point row keeps the first label.
                            addDataBean(nawDate, nawDateMoney, nawDataTime, nawDateBean);
                        } else {
                            if (goldenPay != 0) {//金豆
                                addDataBean("兑换商品", "-" + goldenPay, accountDetailsBean.getOrderDate(), "金豆");
                            } else if (goldenSpecialPay != 0) {//金豆+
                                String nawDateTime = accountDetailsBean.getOrderDate();
                                addDataBean("兑换商品", "-" + goldenSpecialPay, nawDateTime, "金豆+");
                            }
                        }
                    }

                } else if (status == 2) {//转赠
                    // Type 1 records count only when TransmiteCustomerSysNo equals this customer.
                    // Transfer status 1 or 2 adds one minus row at CreateTime, and status 3 adds
                    // that row plus a matching plus row at ReturnTime; any other status adds
                    // nothing.
                    if (type == 1) {
                        if (!StringUtils.isEmpty(transmiteCustomerSysNo)) {
                            if (transmiteCustomerSysNo.equals(customerSysNo)) {
                                if (transferStatus == 1 || transferStatus == 2) {

                                    if (beanType == 1) {
                                        addDataBean("豆的转出", "-" + beanAmt, accountDetailsBean.getCreateTime(), "转换豆");
                                    } else if (beanType == 2) {
                                        addDataBean("豆的转出", "-" + beanAmt, accountDetailsBean.getCreateTime(), "金豆");
                                    } else if (beanType == 3) {
                                        addDataBean("豆的转出", "-" + beanAmt, accountDetailsBean.getCreateTime(), "金豆+");
                                    }


                                } else if (transferStatus == 3) {

                                    if (beanType == 1) {
                                        addDataBean("豆的转出", "-" + beanAmt, accountDetailsBean.getCreateTime(), "转换豆");
                                        addDataBean("转出退回", "+" + beanAmt, accountDetailsBean.getReturnTime(), "转换豆");
                                    } else if (beanType == 2) {
                                        addDataBean("豆的转出", "-" + beanAmt, accountDetailsBean.getCreateTime(), "金豆");
                                        addDataBean("转出退回", "+" + beanAmt, accountDetailsBean.getReturnTime(), "金豆");
                                    } else if (beanType == 3) {
                                        addDataBean("豆的转出", "-" + beanAmt, accountDetailsBean.getCreateTime(), "金豆");
                                        addDataBean("转出退回", "+" + beanAmt, accountDetailsBean.getReturnTime(), "金豆+");

                                    }


                                }

                            }

                        }
                    } else if (type == 2) {//转入
                        // Type 2 records count only for this customer with transfer status 2,
                        // shown at ReceiveTime. The golden and golden-plus rows use the record's
                        // own note as their label instead of a fixed text.
                        if (receiveCustomerSysNo.equals(customerSysNo)) {
                            if (transferStatus == 2) {
                                if (beanType == 1) {
                                    addDataBean("豆的转入", "+" + beanAmt, accountDetailsBean.getReceiveTime(), "转换豆");
                                } else if (beanType == 2) {
                                    addDataBean(localNote2, "+" + beanAmt, accountDetailsBean.getReceiveTime(), "金豆");
                                } else if (beanType == 3) {
                                    addDataBean(localNote3, "+" + beanAmt, accountDetailsBean.getReceiveTime(), "金豆+");
                                }
                            }

                        }
                    }

                } else if (status == 3) {//返豆
                    //得豆记录
                    if (localPointType == 1) {
                        // The return filter reuses the income labels of the all filter but takes
                        // its time from CreateTime rather than Dtime. PointTypes other than 1, 3,
                        // 7, 10 and 14 add no row.
                        String nawDate = "消费得豆";
                        if (localNote.indexOf("实物券提取") != -1) {
                            nawDate = "卡券提豆";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                        } else if (localNote.indexOf("转换豆/金豆提取") != -1) {
                            nawDate = "短信提豆";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                        } else if (localNote.indexOf("写生活日记送豆") != -1) {
                            nawDate = "写生活日记送豆";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                        } else {
                            nawDate = "消费得豆";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                        }

                        addDataBean(nawDate, currencyPointAmount2, accountDetailsBean.getCreateTime(), "转换豆");
                    } else if (localPointType == 3) {//网购得豆
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("网购得豆", currencyPointAmount2, accountDetailsBean.getCreateTime(), "");
                    } else if (localPointType == 7) {//团购得豆
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("团购得豆", currencyPointAmount2, accountDetailsBean.getCreateTime(), "转换豆");
                    } else if (localPointType == 10) {//驴妈妈得豆
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("驴妈妈消费得豆", currencyPointAmount2, accountDetailsBean.getCreateTime(), "转换豆");
                    } else if (localPointType == 14) {
                        currencyPointAmount2 = "+" + currencyPointAmount2;
                        addDataBean("福利券激活送豆", currencyPointAmount2, accountDetailsBean.getCreateTime(), "转换豆");
                    }


                } else if (status == 4) {//豆包
                    // Every record under the bean-pack filter gives exactly one row, the point
                    // amount with a plus, whatever its PointType.
                    String nawDate2 = "+" + currencyPointAmount2;
                    addDataBean("豆包", nawDate2, accountDetailsBean.getCreateTime(), "转换豆");
                } else if (status == 5) {


                    // The other filter compares the amount texts with "0" and gives each non-zero
                    // kind its own row. A record with point 5 and golden 5 therefore shows both
                    // "+5" rows, where the all filter's PointType 9 would show only the first.
                    if (localPointType == 2) {
                        if (!currencyPointAmount2.equals("0")) {
                            if (currencyPointAmount2.indexOf('-') == -1) {
                                currencyPointAmount2 = "+" + currencyPointAmount2;
                            }

                            addDataBean("豆的互转", currencyPointAmount2, accountDetailsBean.getCreateTime(), "转换豆");
                        }

                        if (!currencyPointAmount4.equals("0")) {
                            if (currencyPointAmount4.indexOf("-") == -1) {
                                currencyPointAmount4 = "+" + currencyPointAmount4;
                            }
                            addDataBean("豆的互转", currencyPointAmount4, accountDetailsBean.getCreateTime(), "金豆");

                        }

                        if (!currencyPointAmount6.equals("0")) {
                            if (currencyPointAmount6.indexOf("-") == -1) {
                                currencyPointAmount6 = "+" + currencyPointAmount6;
                            }

                            addDataBean("豆的互转", currencyPointAmount6, accountDetailsBean.getCreateTime(), "金豆+");

                        }
                    } else if (localPointType == 4) {//取消订单
                        String nawDate2 = "+" + currencyPointAmount2;
                        addDataBean("取消订单", nawDate2, localDtime, "转换豆");

                    } else if (localPointType == 5) {//分享
                        String nawDate2 = "";
                        nawDate2 = "分享奖励";
                        if (localNote.indexOf("注册送豆数量") != -1) {
                            nawDate2 = "注册送豆";
                        }
                        addDataBean(nawDate2, "+" + currencyPointAmount2, localDtime, "转换豆");
                    } else if (localPointType == 8) {
                        String nawDate2 = "-" + currencyPointAmount2;
                        addDataBean("团购退订", nawDate2, localDtime, "转换豆");
                    } else if (localPointType == 9) {
                        String nawDate3 = "";
                        if (!currencyPointAmount2.equals("0")) {
                            nawDate3 = "转换豆解冻";
                            currencyPointAmount2 = "+" + currencyPointAmount2;
                            addDataBean(nawDate3, currencyPointAmount2, accountDetailsBean.getCreateTime(), "转换豆");
                        }

                        if (!currencyPointAmount4.equals("0")) {
                            nawDate3 = "金豆解冻";
                            currencyPointAmount4 = "+" + currencyPointAmount4;
                            addDataBean(nawDate3, currencyPointAmount4, accountDetailsBean.getCreateTime(), "金豆");


                        }

                        if (!currencyPointAmount6.equals("0")) {
                            nawDate3 = "金豆+解冻";
                            currencyPointAmount6 = "+" + currencyPointAmount6;
                            addDataBean(nawDate3, currencyPointAmount6, accountDetailsBean.getCreateTime(), "金豆+");

                        }

                    } else if (localPointType == 11) {
                        String nawDate3 = "-" + currencyPointAmount2;

                    } else if (localPointType == 1) {
                        // Under PointType 1, only notes with the point/golden extraction phrase
                        // add rows here: a point row with a fixed label and a golden row labelled
                        // with the note itself, each only when its amount is not "0".
                        if (localNote.indexOf("转换豆/金豆提取") != -1) {
                            if (!currencyPointAmount2.equals("0")) {
                                String nawDate3 = "短信提豆";
                                currencyPointAmount2 = "+" + currencyPointAmount2;
                                addDataBean(nawDate3, currencyPointAmount2, localDtime, "转换豆");
                            }

                            if (!currencyPointAmount4.equals("0")) {
                                String nawDate3 = localNote2;
                                currencyPointAmount4 = "+" + currencyPointAmount4;
                                addDataBean(nawDate3, currencyPointAmount4, localDtime2, "金豆");

                            }

                            if (!currencyPointAmount6.equals("0")) {
                                currencyPointAmount6 = "+" + currencyPointAmount6;

                            }
                        } else if (localNote.indexOf("实物券提取") != -1) {
                            if (!currencyPointAmount2.equals("0")) {
                                currencyPointAmount2 = "+" + currencyPointAmount2;
                            }

                            if (!currencyPointAmount4.equals("0")) {
                                currencyPointAmount4 = "+" + currencyPointAmount4;

                            }

                            if (!currencyPointAmount6.equals("0")) {
                                currencyPointAmount6 = "+" + currencyPointAmount6;

                            }
                        }

                    } else if (localPointType == 24) {
                        String nawDate3 = "-" + currencyPointAmount2;
                    } else if (localPointType == 25) {
                        String nawDate3 = "-" + currencyPointAmount2;
                    } else if (localPointType == 26) {
                        String nawDate3 = "+" + currencyPointAmount2;
                    }else if (localPointType == 33) {
                        String nawDate3 = "-" + currencyPointAmount2;
                    }
                }

            }
        }

        // The parsed records are dropped once turned into rows; only mAllAccountSimpleBeanList
        // keeps what this page produced.
        accountDetailsBeanList.clear();

        // Only growth is reported. With oldTotalNumber 10 and 18 rows now, setPageCount gets 8 and
        // oldTotalNumber becomes 18. A page whose records gave no rows, or only hidden ones,
        // leaves the count as it is and skips the adapter refresh.
        if (mAllAccountSimpleBeanList.size() > 0 && mAllAccountSimpleBeanList.size() > oldTotalNumber) {
            int moreN = mAllAccountSimpleBeanList.size() - oldTotalNumber;
            if (moreN > 0) {
                mAdapter.setPageCount(moreN);
            }
            oldTotalNumber = mAllAccountSimpleBeanList.size();
            mAdapter.addMonitorData(mAllAccountSimpleBeanList, status);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds one display row: money is the already signed amount text, style the bean-kind label
     * and time the raw timestamp text. A row whose note is "hide" is built but not added, which is
     * how transfers of other customers are dropped. note must not be null, since equals is called
     * on it.
     */
    private void addDataBean(String note, String money, String time, String style) {
        AccountSimpleBean accountSimpleBean = new AccountSimpleBean();
        accountSimpleBean.setNote(note);
        accountSimpleBean.setBeans(money);
        accountSimpleBean.setBeanType(style);
        accountSimpleBean.setTime(time);
        if (note.equals("hide")) {

        } else {
            mAllAccountSimpleBeanList.add(accountSimpleBean);
        }
    }


}
