/*
 * Shows the paged list of claim records for one envelope, fetched from the server ten rows at a
 * time and shown through NewHongBaoHistoryAdapter inside a pull-to-refresh layout. onCreate reads
 * envelopeId, springState and springType from the intent extras and requests the first page.
 * onRefresh restarts paging, and the adapter's load-more callback requests the next page; both go
 * through queryTimingConvertEnvelopeDetail. Each successful response sets the header text from the
 * envelope's end state, then replaces or appends rows in mMyOrderInfoBeanList depending on
 * loadType. The fields limit, offset, loadType and honguserId are shared paging state: the request
 * methods read them and the response handler advances them.
 */
package io.dcloud.H591BDE87.ui.share;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.com.statusbarutil.StatusBarUtil;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.NewHongBaoHistoryAdapter;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NewHongBaoHistoryBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.tools.newme.NewMoneyRechargeActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包金额历史
 */
public class HongBaoHistoryNewActivity extends NormalActivity implements ILoadMoreListener, OnRefreshListener {

    String TAG = getClass().getName();
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_name_show)
    TextView tvNameShow;
    @BindView(R.id.tv_name_show2)
    TextView tvNameShow2;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.lin_hongbao_num2)
    LinearLayout linHongbaoNum2;
    @BindView(R.id.tv_hongbao_num2)
    TextView tvHongbaoNum2;
    @BindView(R.id.tv_chongdou)
    TextView tv_chongdou;
    /**
     * Page size sent as limit. Every path that sends a request sets it to 10, and the response
     * handlers also compare the row count against a literal 10.
     */
    int limit = 10;
    /**
     * Paging offset, starting at 1. Each non-empty response adds 10, so the second page is
     * requested with offset 11 and the third with 21, however many rows the previous page actually
     * held.
     */
    int offset = 1;
    /**
     * 1 means the next response replaces the list (first load or refresh), and 2 means it is
     * appended (load more). It also decides whether the refresh spinner is shown when a request
     * starts.
     */
    int loadType = 1;
    /**
     * Set to false when a load-more response comes back without rows.
     */
    boolean isHasData = false;
    /**
     * Holds only the rows of the most recent response. The adapter is given this list at setup and
     * is switched to mMyOrderInfoBeanList once a page with rows arrives.
     */
    List<NewHongBaoHistoryBean.RowsBean> rowsBeanList = new ArrayList<>();
    NewHongBaoHistoryAdapter mAdapter;
    /**
     * Accumulated rows across pages. This is the list the adapter shows after the first non-empty
     * response, and its size drives the empty view.
     */
    ArrayList<NewHongBaoHistoryBean.RowsBean> mMyOrderInfoBeanList = new ArrayList<>();

    String code;
    String envelopeId;
    /**
     * With the defaults, springState -1 and springType 0, no envCode is added to requests unless
     * the extras supply other values.
     */
    int springState=-1;
    int springType=0;
    /**
     * Sent as the id parameter: "0" for a first page or refresh, then the id of the first row of
     * the latest non-empty page.
     */
    String honguserId="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the value is already in place during the base class's
        // own setup.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_history_new);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setToolbarGone();
        StatusBarUtil.setImmersiveStatusBar(this, true);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_chongdou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(HongBaoHistoryNewActivity.this, NewMoneyRechargeActivity.class);
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without an envelopeId extra no request is made here and envelopeId stays null; the list
        // then starts empty.
        if (bundle != null && bundle.containsKey("envelopeId")) {
            envelopeId = bundle.getString("envelopeId", "");
            limit = 10;
            offset = 1;
            loadType=1;
            honguserId="0";
            // A missing springState or springType extra keeps the field defaults of -1 and 0.
            if (bundle != null && bundle.containsKey("springState")) {
                springState= bundle.getInt("springState", -1);
            }
            if (bundle != null && bundle.containsKey("springType")) {
                springType= bundle.getInt("springType", 0);
            }
            // This first request is issued before initView. The response handler relies on
            // mAdapter, which initView assigns later in this same method.
            queryTimingConvertEnvelopeDetail(envelopeId, limit + "", offset + "",honguserId,springState,springType);
        }
        initView();
        // The swipe layout's own load-more is switched off. Further pages come from the adapter,
        // which receives this activity as its ILoadMoreListener and calls loadMoreData.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);

    }

    /**
     * Sets up the vertical list with a 1dp divider drawable and the adapter, initially over
     * rowsBeanList. It also attaches a LoadMoreScrollListener to the RecyclerView so that
     * scrolling can drive paging.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(layoutManager);
        MyDividerItemDecoration dividerItemDecoration = new MyDividerItemDecoration(this,
                layoutManager.getOrientation(), false);
        Drawable mDrawable = ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp);
        dividerItemDecoration.setDrawable(mDrawable);
        swipeTarget.addItemDecoration(dividerItemDecoration);
        mAdapter = new NewHongBaoHistoryAdapter(this, rowsBeanList, this);
        mAdapter.setList(rowsBeanList);
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setOnScrollListener(new LoadMoreScrollListener(swipeTarget));
    }

    /**
     * The base-class back hook simply closes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Posts one page request for envelopeId, with rowid sent as the id parameter. When springType
     * is 1, an envCode is chosen from springState (0 to 6) and from whether UrlUtils reports the
     * production environment; any other springType sends no envCode. The callback updates the
     * header, the paging state, the list and the empty view on the activity.
     */
    private void queryTimingConvertEnvelopeDetail(String envelopeId, String limit, String offset,String rowid,
                                                  int springState,int springType) {
        Map<String, String> params = new HashMap<>();
        params.put("envelopeId", envelopeId);
        params.put("limit", limit);
        params.put("id", rowid);
        params.put("offset", offset);
        // For a springState outside 0 to 6 no branch matches, so envCode is still sent, carrying
        // its initial value.
        if (springType == 1) {
            String envCode = "";
            if (springState == 0) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "8faf306a1f56437d94a7f591e9160eb1";
                } else {//测试
                    envCode = "31e1c1ca4c41422f8b40b4624dd8d49f";
                }
            } else if (springState == 1) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "39f06c4155074aabbaecdc0be714d048";
                } else {//测试
                    envCode = "2c49366c5d514b1c8a2b74feb60b4531";
                }
            } else if (springState == 2) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "125a7b8d35f1476daae2e462d745c736";
                } else {//测试
                    envCode = "78daee8122f147bb95be4cd88004c623";
                }
            } else if (springState == 3) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "00096273dec5472b9f298db64e4ed15b";
                } else {//测试
                    envCode = "49721b8d723941fd80b786fb3881e628";
                }
            } else if (springState == 4) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "2f3f1b994ff34358884aa1b0b891ead6";
                } else {//测试
                    envCode = "79cbb590af4b46118096020c1ae08633";
                }
            } else if (springState == 5) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "8faf306a1f56437d94a7f591e9160eb1";
                } else {//测试
                    envCode = "7a20eb55e65e407b987e5d9e5ada9bc9";
                }
            } else if (springState == 6) {
                if (UrlUtils.isProductionEnvironment) {//生产
                    envCode = "9dc37007018742e3ad9ce374927cf4d5";
                } else {//测试
                    envCode = "93cb4be13ada4a74bd53afa938ec9086";
                }
            }
            params.put("envCode", envCode);
        }
        // The sign is computed from params once every other entry is in. Any new parameter must be
        // put above this line to be passed to getSign.
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        PostRequest<String> post = OkGo.<String>post(UrlUtils.API_USERENVELOPE_QUERYTIMINGCONVERTENVELOPEDETAIL).params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped first, so they also stop when the status is neither OK
                // nor ERROR.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                String body = response.body();
                NewHongBaoHistoryBean newHongBaoHistoryBean = JSON.parseObject(body, NewHongBaoHistoryBean.class);
                String status = newHongBaoHistoryBean.getStatus();
                String message = newHongBaoHistoryBean.getMessage();
                if (status.equals("OK")) {
                    NewHongBaoHistoryBean.ParamsBean paramsBean = newHongBaoHistoryBean.getParams();
                    if (paramsBean != null) {
                        // 0 means claiming is still running. 1 means every packet has been taken,
                        // and the header then shows how long that took. Any other value leaves the
                        // header text as it was.
                        int collarBagIsEnd = paramsBean.getCollarBagIsEnd();
                        if (collarBagIsEnd==0){
                            tvNameShow.setText("抢豆包正在进行中");
                        }else if (collarBagIsEnd==1){
                            String beginDate = paramsBean.getBeginDate();//发起第一个红包的时间
                            String maxCreateTime = paramsBean.getMaxCreateTime();//领取最后一个红包的时间
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date d1 = null;
                            Date d2 = null;
                            try {
                                d1 = format.parse(maxCreateTime);
                                d2 = format.parse(beginDate);
                                //毫秒ms
                                long diff = d1.getTime() - d2.getTime();
                                // Splits the span into days, leftover hours and leftover minutes.
                                // For example, 93,900,000 ms is 1565 minutes, giving 5 after % 60;
                                // it is 26 hours, giving 2 after % 24; and it is 1 day. That is
                                // shown as 1 day 2 hours 5 minutes. Seconds are dropped.
                                long diffMinutes = diff / (60 * 1000) % 60;
                                long diffHours = diff / (60 * 60 * 1000) % 24;
                                long diffDays = diff / (24 * 60 * 60 * 1000);
                                // Leading zero units are omitted: days appear only when non-zero,
                                // and hours appear only when days or hours are non-zero.
                                if (diffDays != 0) {
                                    tvNameShow.setText("豆包于" + diffDays + "天" + diffHours + "小时" + diffMinutes + "分内被抢光");
                                } else if (diffHours != 0) {
                                    tvNameShow.setText("豆包于" + diffHours + "小时"+ diffMinutes + "分内被抢光");
                                }else{
                                    tvNameShow.setText("豆包于"+ diffMinutes + "分内被抢光");
                                }
                            } catch (Exception e) {
                                // unparseable dates leave the text unchanged
                            }
                        }

                    }
                    rowsBeanList = newHongBaoHistoryBean.getRows();

                    // A page shorter than 10 rows, or no rows at all, marks the list as ended in
                    // the adapter. A full page of exactly 10 keeps load more on, so the next
                    // request may return an empty page.
                    if (rowsBeanList == null || rowsBeanList.size() < 10) {//默认10
                        //没有数据
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        mAdapter.setHasMore(true);
                    }

                    if (rowsBeanList != null && rowsBeanList.size() > 0) {
                        // The id of this page's first row becomes the id parameter of the next
                        // load-more request.
                        honguserId= String.valueOf(rowsBeanList.get(0).getId());
                        // Offset grows by 10 only when rows arrived, so after an empty page the
                        // next request asks for the same offset again.
                        HongBaoHistoryNewActivity.this.offset = HongBaoHistoryNewActivity.this.offset + 10;
                        // On a refresh the old rows are dropped before the new page is added. On
                        // load more the page is appended after them.
                        if (loadType == 1) {
                            if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                mMyOrderInfoBeanList.clear();
                            }
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        } else if (loadType == 2) {
                            mMyOrderInfoBeanList.addAll(rowsBeanList);
                        }
                        // The adapter is pointed at the accumulated list each time, replacing the
                        // rowsBeanList it was created with.
                        mAdapter.setList(mMyOrderInfoBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (loadType == 2) {
                            isHasData = false;
                        }
                    }
                    // The empty view reflects the accumulated list, so an empty load-more page
                    // keeps earlier rows visible and the placeholder hidden.
                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                        rlEmptShow.setVisibility(View.GONE);
                    }

                } else if (status.equals("ERROR")) {
                    swipeToLoadLayout.setLoadingMore(false);
                    // The server's message is shown in a dialog, prefixed by a newline.
                    com.kongzue.dialog.v2.MessageDialog.show(HongBaoHistoryNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the spinners are stopped. The list, offset and header
                // keep their previous state, so the next refresh or load more repeats the same
                // page.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Only a first load or a refresh shows the refresh spinner; a load-more request
                // starts without it.
                if (loadType == 1) {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * Handles a page the same way as queryTimingConvertEnvelopeDetail but against a different
     * endpoint, sending only envelopeId, limit and offset. It sends no id or envCode, leaves
     * honguserId untouched, and shows the refresh spinner on every request, load more included.
     */
    private void queryCollarBagDetail(String envelopeId, String limit, String offset) {
        Map<String, String> params = new HashMap<>();
        params.put("envelopeId", envelopeId);
        params.put("limit", limit);
        params.put("offset", offset);
        params.put("sign", ApiSign.getSign(params, "YOUR_API_SIGN_KEY"));
        PostRequest<String> post = OkGo.<String>post(UrlUtils.API_USERENVELOPE_QUERYCOLLARBAGDETAIL).params(params);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                String body = response.body();
                NewHongBaoHistoryBean newHongBaoHistoryBean = JSON.parseObject(body, NewHongBaoHistoryBean.class);
                String status = newHongBaoHistoryBean.getStatus();
                String message = newHongBaoHistoryBean.getMessage();
                if (status.equals("OK")) {
                    NewHongBaoHistoryBean.ParamsBean paramsBean = newHongBaoHistoryBean.getParams();
                    if (paramsBean != null) {
                        int collarBagIsEnd = paramsBean.getCollarBagIsEnd();
                        if (collarBagIsEnd==0){
                            tvNameShow.setText("抢豆包正在进行中");
                        }else if (collarBagIsEnd==1){
                            String beginDate = paramsBean.getBeginDate();//发起第一个红包的时间
                            String maxCreateTime = paramsBean.getMaxCreateTime();//领取最后一个红包的时间
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date d1 = null;
                            Date d2 = null;
                            try {
                                d1 = format.parse(maxCreateTime);
                                d2 = format.parse(beginDate);
                                //毫秒ms
                                long diff = d1.getTime() - d2.getTime();
                                long diffMinutes = diff / (60 * 1000) % 60;
                                long diffHours = diff / (60 * 60 * 1000) % 24;
                                long diffDays = diff / (24 * 60 * 60 * 1000);
                                if (diffDays != 0) {
                                    tvNameShow.setText("豆包于" + diffDays + "天" + diffHours + "小时" + diffMinutes + "分内被抢光");
                                } else if (diffHours != 0) {
                                    tvNameShow.setText("豆包于" + diffHours + "小时"+ diffMinutes + "分内被抢光");
                                }else{
                                    tvNameShow.setText("豆包于"+ diffMinutes + "分内被抢光");
                                }
                            } catch (Exception e) {
                                // unparseable dates leave the text unchanged
                            }
                        }

                    }
                    rowsBeanList = newHongBaoHistoryBean.getRows();
                    if (rowsBeanList.size() < 10) {
                        //没有数据
                        mAdapter.setHasMore(false);
                        mAdapter.setLastedStatus();
                    } else {
                        mAdapter.setHasMore(true);
                    }
                    if (rowsBeanList != null && rowsBeanList.size() > 0) {
                        HongBaoHistoryNewActivity.this.offset = HongBaoHistoryNewActivity.this.offset + 10;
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
                        if (loadType == 2) {
                            isHasData = false;
                        }
                    }
                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() == 0) {
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                        rlEmptShow.setVisibility(View.GONE);
                    }

                } else if (status.equals("ERROR")) {
                    com.kongzue.dialog.v2.MessageDialog.show(HongBaoHistoryNewActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * The base-class menu, save and cancel hooks take no action on this screen.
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
     * Resets to the first page with the replacing load type and the id parameter back to "0". It
     * then reloads with the same envelope and spring values taken from the extras.
     */
    @Override
    public void onRefresh() {
        limit = 10;
        offset = 1;
        loadType = 1;
        honguserId="0";
        queryTimingConvertEnvelopeDetail(envelopeId, limit + "", offset + "",honguserId,springState,springType);
    }

    /**
     * Keeps offset and honguserId as the last response left them, so the request asks for the page
     * after those already shown, and loadType 2 makes the handler append it.
     */
    @Override
    public void loadMoreData() {
        limit = 10;
        loadType = 2;
        queryTimingConvertEnvelopeDetail(envelopeId, limit + "", offset + "",honguserId,springState,springType);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

}
