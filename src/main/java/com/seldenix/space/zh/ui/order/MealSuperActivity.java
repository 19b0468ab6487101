/*
 * Fetches the logged-in customer's order records from the server and shows them in a
 * pull-up-to-load list. The list covers either all dates or one day chosen in a date picker.
 * onCreate wires up the list and requests page 1 with GetAll set. The calendar icon opens
 * showTimeDialogMealSuper, which restarts at page 1 for the picked day, and onLoadMore asks for
 * the next page under whichever filter is current. All three go through getMealInfoBySysNo, whose
 * success callback reads the shared loadType, pageInex, isHsaMordeData and starttime fields to
 * decide whether to replace or append rows, which page comes next and what the header shows, so
 * those fields must be set before each request is sent.
 */
package com.seldenix.space.zh.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.MealSuperAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.MealSuperBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.merchant.receivables.UserBeansActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MealSuperActivity extends NormalActivity implements SwipeItemClickListener ,OnRefreshListener,
        OnLoadMoreListener{


    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Created once in onCreate; after each successful page it is handed the whole accumulated list
     * and told to redraw.
     */
    MealSuperAdapter mAdapter = null;
    /**
     * 1 means the next response replaces the list (first page or a newly picked day), and 2 means
     * it is appended (load more). It holds -1 only until onCreate sets it.
     */
    int loadType = -1;
    /**
     * Cleared when a page comes back empty or with fewer than 10 rows. While it is false,
     * onLoadMore sends no request.
     */
    boolean isHsaMordeData = true;
    /**
     * Number of the next page to ask for. It is reset to 1 before a fresh load and bumped after
     * each non-empty page, so it reads 2 once page 1 has arrived.
     */
    int pageInex = 1;
    /**
     * Holds either the placeholder 开始时间, meaning no day has been picked, or the picked day as
     * yyyy-MM-dd. The success handler and onLoadMore both compare it against that placeholder.
     */
    String starttime="";
    String ageYear = null;
    /**
     * Every row loaded so far for the current filter. A fresh load empties it and load more
     * extends it.
     */
    ArrayList<MealSuperBean> mReceivableBeanAllList = new ArrayList<>();
    @BindView(R.id.lin_jigou)
    LinearLayout linJigou;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the value is already in place when the base
        // activity's onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_super);
        ButterKnife.bind(this);
        showIvMenu(true,false,"餐超");
        setIvLeftMenuIcon();
        setStateBarVisible();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                MealSuperActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // Pull-down refresh is off, so of the two gesture callbacks only onLoadMore is reached.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // 条目点击监听
        swipeTarget.setSwipeItemClickListener(this);
        mAdapter = new MealSuperAdapter(MealSuperActivity.this, 1);
        swipeTarget.setAdapter(mAdapter);
        //是禁止滑动
        swipeTarget.setLongPressDragEnabled(false);//禁止拖动
        swipeTarget.setItemViewSwipeEnabled(false);//禁止侧滑

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        initListener();
        // Customer number sent with the request. If it is empty, nothing is fetched and the list
        // stays blank.
        String sysNo = ""+((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
        if (StringUtils.isEmpty(sysNo)){
            Toasty.warning(MealSuperActivity.this,"用户编号为空!").show();
            return;
        }
        // Fresh-load state has to be set before the request, because the success handler reads
        // these fields rather than the call's arguments. The hard-coded page "1" below agrees with
        // pageInex being 1.
        loadType = 1;
        pageInex = 1;
        //当前日期
        ageYear = getSysTimeyy_mm_dd();
        // Interim header text; a successful response overwrites it.
        tvReceivableYearReceivable.setText("收入0\t支出0");
        // Placeholder meaning no date filter. It makes the header read 全部 and makes onLoadMore
        // keep asking with GetAll set.
        starttime= "开始时间";
        getMealInfoBySysNo("1",""+"",sysNo,true); //获取全部订单



        // The title bar's right image button opens UserBeansActivity with no extras.
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MealSuperActivity.this, UserBeansActivity.class,null);
            }
        });

    }

    @Override
    public void btnSave() {

    }

    /**
     * Only the calendar icon beside the header gets a listener here, and tapping it opens the day
     * picker.
     */
    private void initListener() {
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialogMealSuper();
            }
        });
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * 订单数据获取
     * @param pageIndex 页码
     * @param Picktime 选择的日期
     * @param customerSysNo 用户编号
     * @param isAllPage 是否获取全部
     */
    private void getMealInfoBySysNo(String pageIndex,String Picktime,String customerSysNo,boolean isAllPage){
        // Starts from the common parameters for the current timestamp, then adds page, day,
        // customer and the GetAll flag. GetAll is 1 for the all-dates view and 0 for a single day,
        // and Type is always sent as 0.
        Map<String, String> map = new HashMap();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));//公共参数
        map.put("page", pageIndex);
        map.put("Picktime", Picktime);
        map.put("CustomerSysNo", customerSysNo);
        if (isAllPage){
            map.put("GetAll","1");
        }else {
            map.put("GetAll", "0");
        }
        map.put("Type", "0");
        //参数签名
        map.put("sign", SingUtils.getSing(map,getApplicationContext()));
        // The request runs asynchronously. The callbacks below run later and read the activity
        // fields as they are then, not as they were when this call was made.
        OkGo.<String>get(UrlUtils.API_GetSceneOrder)
                .tag("SS")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the loading dialog opened in onStart before the response is
                        // examined.
                        WaitDialog.dismiss();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        int code = mResultBean.getCode();
                        // 1001 is the only result code treated as success. Any other code shows
                        // the server's message, or a fixed one when that message is empty, and
                        // leaves the list untouched.
                        if (code == 1001) {
                            // The rows arrive as a JSON array string under the Resault key inside
                            // the content object.
                            JSONObject objects = JSONObject.parseObject(mNetWorkApiBean.getContent());
                            String Resault = objects.getString("Resault");
                            // The header shows 全部 while no day is picked, and the picked day
                            // otherwise.
                            if (!StringUtils.isEmpty(starttime)&&starttime.equals("开始时间")){
                                tvReceivableYearReceivable.setText("全部");
                            }else {
                                tvReceivableYearReceivable.setText(starttime);
                            }
                            if (!StringUtils.isEmpty(Resault)) {
                                // An empty array wipes the list only on a fresh load, so a day
                                // with no orders shows nothing, while during load more the rows
                                // already shown stay. In both cases load more is then disabled.
                                if (Resault.equals("[]")) {
                                    if (loadType == 1) {
                                        mReceivableBeanAllList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    isHsaMordeData = false;
                                    Toasty.info(MealSuperActivity.this, "无数据").show();
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else {
                                    ArrayList<MealSuperBean> mReceivableBeans = JSON.parseObject(Resault, new TypeReference<ArrayList<MealSuperBean>>() {});
                                    if (mReceivableBeans != null && mReceivableBeans.size() > 0) {
                                        // A fresh load replaces the rows and load more appends
                                        // them. Both advance pageInex so the next load more asks
                                        // for the following page.
                                        if (loadType == 1) {
                                            pageInex++;
                                            if (mReceivableBeanAllList != null && mReceivableBeanAllList.size() > 0) {
                                                mReceivableBeanAllList.clear();
                                            }
                                            mReceivableBeanAllList.addAll(mReceivableBeans);
                                            swipeToLoadLayout.setLoadingMore(false);
                                        } else if (loadType == 2) {
                                            pageInex++;
                                            mReceivableBeanAllList.addAll(mReceivableBeans);
                                            swipeToLoadLayout.setLoadingMore(false);
                                        }
                                        // A page of 10 or more rows leaves load more enabled. For
                                        // example, 10 rows keep it on, while 7 rows turn it off
                                        // and the next pull shows 没有更多的数据了.
                                        if (mReceivableBeans.size() >= 10) {
                                            isHsaMordeData = true;
                                        } else {
                                            isHsaMordeData = false;
                                        }
                                        mAdapter.addMonitorData(mReceivableBeanAllList);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }
                            // After any successful response, the empty placeholder is shown
                            // whenever the accumulated list is empty. INVISIBLE keeps its layout
                            // space.
                            if (mReceivableBeanAllList != null && mReceivableBeanAllList.size() == 0) {
                                rlEmptShow.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptShow.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            String msg = mResultBean.getMsg();
                            if (!StringUtils.isEmpty(msg)) {
                                MessageDialog.show(MealSuperActivity.this, "温馨提示", "" + msg);
                            } else {
                                MessageDialog.show(MealSuperActivity.this, "温馨提示", "位置错误，请联系相关人员");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure offers a retry that repeats the same request, or a
                        // cancel that only stops the load-more spinner and leaves rows and page
                        // number as they were.
                        SelectDialog.show(MealSuperActivity.this, "网络提示", "网络连接超时", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String sysNo = ""+((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
                                if (StringUtils.isEmpty(sysNo)){
                                    Toasty.warning(MealSuperActivity.this,"用户编号为空!").show();
                                    return;
                                }
                                // Retry repeats the same page, date and isAllPage, so the current
                                // loadType still matches the request.
                                getMealInfoBySysNo(pageIndex,Picktime,sysNo,isAllPage);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Every request shows a loading dialog, which is closed in onSuccess or
                        // onError.
                        WaitDialog.show(MealSuperActivity.this, "加载中");
                    }
                });
    }




    @Override
    public void onItemClick(View itemView, int position) {
    }



    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // When the last page was short or empty, the spinner is stopped straight away instead of
        // sending a request.
        if (!isHsaMordeData) {
            Toasty.warning(MealSuperActivity.this,"没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
        }else {
            // Marks the coming response as an append before the request is sent.
            loadType = 2;
            String sysNo = ""+((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
            if (StringUtils.isEmpty(sysNo)){
                Toasty.warning(MealSuperActivity.this,"用户编号为空!").show();
                return;
            }else {

                // With no day picked, the next page is asked for across all dates (GetAll 1);
                // otherwise it is asked for the picked day (GetAll 0), the same choice the first
                // request of this filter made.
                if (!StringUtils.isEmpty(starttime)&&starttime.equals("开始时间")){
                    getMealInfoBySysNo(pageInex+"",starttime,sysNo,true);
                }else {
                    getMealInfoBySysNo(pageInex+"",starttime,sysNo,false);
                }
            }
        }
    }

    /**
     * 选择日期
     */
    private void showTimeDialogMealSuper() {
        //时间选择器
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        // The picker opens on the current day.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so month 1 is the second month of 1900. The range runs
        // from there up to now, so future days cannot be picked.
        startDate.set(1900, 1, 1);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(MealSuperActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The choice is formatted as yyyy-MM-dd, the form sent as Picktime and shown in
                // the header.
                SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
                starttime = format.format(date.getTime());
                // A formatted date is never empty, so this branch always starts a fresh single-day
                // load: page 1 in replace mode.
                if (!StringUtils.isEmpty(starttime)){
                    String sysNo = ""+((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo();
                    loadType = 1;
                    pageInex = 1;
                    ageYear = getSysTimeyy_mm_dd();
                    // Interim header text; the success handler overwrites it with starttime.
                    tvReceivableYearReceivable.setText(getSysTimeyymmdd2());
                    getMealInfoBySysNo("1",""+starttime,sysNo,false); //获取所选日期的订单
                }

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).isCenterLabel(true).build();
        pvCustomTime.show();
    }
}
