/*
 * Shows the logged-in customer's meal-supermarket orders as a paged list that the user can filter
 * by date and extend by scrolling to the bottom. Each load goes through getMealInfoBySysNo, which
 * sends a signed GET request and, on success, either replaces or extends mReceivableBeanAllList
 * before handing it to the adapter. onCreate loads page 1 in all-records mode, the date picker
 * reloads from page 1 for one chosen day, and onLoadMore asks for the next page with the current
 * filter. The fields loadType, pageInex, starttime and isHsaMordeData carry this state between
 * calls, so each must be set before the request it should affect is sent.
 */
package io.dcloud.H591BDE87.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.MealSuperAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MealSuperBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MealSuperActivity extends NormalActivity implements SwipeItemClickListener, OnRefreshListener, OnLoadMoreListener  {
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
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
    @BindView(R.id.tv_receivable_year_receivable)
    TextView tvReceivableYearReceivable;
    @BindView(R.id.iv_receivable_choose)
    ImageView ivReceivableChoose;
    @BindView(R.id.lin_jigou)
    LinearLayout linJigou;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;

    MealSuperAdapter mAdapter = null;
    //1的时候是刷新页面，2滑动到底部加载数据
    int loadType = -1;
    /**
     * Set after every successful non-error reply; stays true only while the last page held at
     * least 10 rows, and onLoadMore sends no request while it is false.
     */
    boolean isHsaMordeData =true;
    /**
     * Next page to request, kept as a number and passed as a string; reset to 1 for each fresh
     * load and incremented after every non-empty page.
     */
    int pageInex = 1;
    /**
     * Holds the placeholder text set in onCreate until a date is picked, then the date as
     * year-month-day; it selects both the GetAll flag and the header label.
     */
    String starttime = "";
    String ageYear = null;
    /**
     * Every row loaded so far across pages; the adapter is always given this whole list, never a
     * single page.
     */
    ArrayList<MealSuperBean> mReceivableBeanAllList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {

        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_super);
        ButterKnife.bind(this);
        showIvMenu(true, false, "餐超");
        setIvLeftMenuIcon();
        setStateBarVisible();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        //添加画横线
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);//设置布局管理器
        // 设置下拉刷新是否可用。
        swipeToLoadLayout.setRefreshEnabled(false);
        //查找视图
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        //设置监听事件
        swipeTarget.setSwipeItemClickListener(this);
        // The adapter is built once and kept; later loads change only the list it is given and
        // then notify it.
        mAdapter = new MealSuperAdapter(this, 1);
        swipeTarget.setAdapter(mAdapter);
        //同时定义了是否可以拖拽和侧滑菜单。
        swipeTarget.setLongPressDragEnabled(false);
        swipeTarget.setItemViewSwipeEnabled(false);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        initListener();
        String mRepeatUserSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo() + "";
        if (StringUtils.isEmpty(mRepeatUserSysno)) {
            Toasty.warning(this, "用户编号为空!").show();
            return;
        }
        // Refresh mode with page 1, so the first reply replaces the list instead of appending to
        // it.
        loadType = 1;
        pageInex = 1;
        ageYear =getSysTimeyy_mm_dd();
        // Placeholder label shown only until the first successful reply overwrites it.
        tvReceivableYearReceivable.setText("收入0\t支出0");
        starttime ="开始时间";
        // The first load sends an empty pick time with GetAll=1, so every record is requested
        // rather than one day's.
        getMealInfoBySysNo(pageInex + "", "", mRepeatUserSysno,true);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    /**
     * Only the choose icon gets a click listener here; list load-more and refresh listeners are
     * attached in onCreate.
     */
    private void initListener() {
        //选择时间
        ivReceivableChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialogMealSuper();
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    //查询餐超数据
    private void getMealInfoBySysNo(String pageInex,String arrivalTimestr,String mRepeatUserSysno,boolean isAllPage) {
        Map<String, String> params = new HashMap<>();
        // The shared parameters are built from the current timestamp and merged in first, so the
        // page, filter and customer keys below are added alongside them.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("page",pageInex);
        params.put("Picktime", arrivalTimestr);
        params.put("CustomerSysNo", mRepeatUserSysno);
        // For example isAllPage=true sends GetAll=1 and false sends GetAll=0; Type is always sent
        // as 0.
        if(isAllPage == true){
            params.put("GetAll", "1");
        }else {
            params.put("GetAll", "0");
        }
        params.put("Type", "0");
        // The signature is computed over every parameter already in the map, so any new parameter
        // must be put before this line; sign itself is added afterwards and is not part of its own
        // input.
        String sign = SingUtils.getSing(params, getApplicationContext());
        params.put("sign", sign);
        OkGo.<String>get(UrlUtils.API_GetSceneOrder).tag("SS").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                 // The body is parsed as an envelope whose result code decides the path: only code
                 // 1001 reads the list, and any other code stops the load-more spinner and shows
                 // the server's message.
                 NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                 NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                 int returnCode = resultBean.getCode();
                 switch (returnCode){
                     case 1001:
                         // Content is itself a JSON string, and its Resault field holds the list
                         // of rows as JSON text.
                         JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                         String Resault = jsonObject.getString("Resault");
                     // Header label: the placeholder start time shows the all-records text, a
                     // chosen date shows that date, and an empty starttime shows an empty label.
                     if(!StringUtils.isEmpty(starttime)){
                             if(starttime.equals("开始时间") ){
                                 tvReceivableYearReceivable.setText("全部");
                             }else {
                                 tvReceivableYearReceivable.setText(starttime);
                             }
                     }else {
                         tvReceivableYearReceivable.setText(starttime);
                     }
                     if(!StringUtils.isEmpty(Resault)){
                         // A literal empty array ends paging: in refresh mode it also clears the
                         // rows already shown, while in load-more mode existing rows stay.
                         if(Resault.equals("[]")){
                                 if(loadType == 1){
                                     mReceivableBeanAllList.clear();
                                     mAdapter.notifyDataSetChanged();
                                 }
                                 isHsaMordeData = false;
                                 Toasty.info(MealSuperActivity.this,"无数据").show();
                                 swipeToLoadLayout.setLoadingMore(false);
                         }else {
                             ArrayList<MealSuperBean> mReceivableBeanList = JSON.parseObject(Resault, new TypeReference<ArrayList<MealSuperBean>>() {});
                                 //页面刷新，拿到列表数据
                                     if (mReceivableBeanList != null && mReceivableBeanList.size() > 0) {
                                             // On refresh the counter moves past the page just
                                             // loaded, e.g. page 1 arrives and pageInex becomes 2,
                                             // so the next load-more asks for page 2 and the new
                                             // rows replace the old ones.
                                             if(loadType == 1){
                                                 MealSuperActivity.this.pageInex++;
                                                 if(mReceivableBeanAllList != null && mReceivableBeanAllList.size() >0){
                                                     mReceivableBeanAllList.clear();
                                                 }
                                                 mReceivableBeanAllList.addAll(mReceivableBeanList);
                                                 swipeToLoadLayout.setLoadingMore(false);
                                                 }else if(loadType == 2){
                                             //加载更多
                                             MealSuperActivity.this.pageInex ++;
                                             // In load-more mode the page is appended; a reply for
                                             // page 2 with 10 rows, say, makes pageInex 3 and
                                             // keeps isHsaMordeData true.
                                             mReceivableBeanAllList.addAll(mReceivableBeanList);
                                             swipeToLoadLayout.setLoadingMore(false);
                                         }
                                        // Ten rows is the full-page size: a page of 7 rows sets
                                        // isHsaMordeData to false, so the next scroll to the
                                        // bottom only shows a toast.
                                        if(mReceivableBeanList != null && mReceivableBeanList.size() >=10){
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
                     // Runs after both the empty and non-empty branches, so the empty view tracks
                     // the accumulated list; INVISIBLE hides it but keeps its layout space.
                     if (mReceivableBeanAllList != null && mReceivableBeanAllList.size() == 0) {
                         rlEmptShow.setVisibility(View.VISIBLE);
                     } else {
                         rlEmptShow.setVisibility(View.INVISIBLE);
                     }
                     break;
                     default:
                         // Any non-1001 code still ends the load-more spinner, so the list is not
                         // left in a loading state.
                         swipeToLoadLayout.setLoadingMore(false);
                         String msg = resultBean.getMsg();
                         if(!StringUtils.isEmpty(msg)){
                             MessageDialog.show(MealSuperActivity.this,"","" + msg);
                         }else {
                             MessageDialog.show(MealSuperActivity.this,"","位置错误，请联系相关人员");
                         }

                         break;

                 }
            }
            @Override
            public void onError(Response<String> response) {
                // Closes the wait dialog opened in onStart before offering a retry.
                WaitDialog.dismiss();
                // Retry repeats the same page, date and GetAll flag, so the current loadType still
                // matches the request.
                SelectDialog.show(MealSuperActivity.this, "", "网络连接超时", "重试",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                // The customer number is read again from the application so a
                                // retry uses the current login.
                                String mRepeatUserSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo() + "";
                                if (StringUtils.isEmpty(mRepeatUserSysno)) {
                                    Toasty.warning(MealSuperActivity.this, "用户编号为空!").show();
                                    return;
                                }
                                // pageInex here is this method's String parameter, which shadows
                                // the field, so the retry sends the page that failed even if the
                                // field has moved on.
                                getMealInfoBySysNo(pageInex, arrivalTimestr, mRepeatUserSysno, isAllPage);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                // Cancelling only stops the spinner; page, mode and filter fields
                                // keep their values for the next attempt.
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
                // Every request opens the wait dialog here, and both onSuccess and onError close
                // it.
                WaitDialog.show(MealSuperActivity.this, "加载中");
            }
        });
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Override
    public void intoMain() {
        // The home action goes to MainActivity; leaving this screen through backFinish just
        // finishes it.
        gotoActivity(MealSuperActivity.this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // When the last page was short or empty, no request is sent and the spinner is stopped at
        // once.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
            swipeToLoadLayout.setLoadingMore(false);
            return;
        } else {
            // Load-more mode is set before the request so the reply is appended, not used to
            // replace the list.
            loadType = 2;
            String mRepeatUserSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo() + "";
            if (StringUtils.isEmpty(mRepeatUserSysno)) {
                Toasty.warning(this, "用户编号为空!").show();
                return;
            }
            // The placeholder start time means all-records mode, so GetAll=1; a chosen date, or an
            // empty starttime, sends GetAll=0 for that day only.
            if(!StringUtils.isEmpty(starttime)){
                if(starttime.equals("开始时间")){
                    getMealInfoBySysNo(pageInex + "", starttime, mRepeatUserSysno,true);
                }else {
                    getMealInfoBySysNo(pageInex + "", starttime, mRepeatUserSysno,false);
                }
            }else {
                getMealInfoBySysNo(pageInex + "", starttime, mRepeatUserSysno,false);
            }
        }
    }

    //时间选择器
    private void showTimeDialogMealSuper() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so this range starts on 1 February 1900 and ends at the
        // current moment, so no future day can be chosen.
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(MealSuperActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen day is formatted as a four-digit year, month and day joined by
                // hyphens, and this same text is sent as Picktime and shown in the header.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                starttime = sdf.format(date.getTime());
                if(!StringUtils.isEmpty(starttime)){
                        String mRepeatUserSysno = ((SwapSpaceApplication) getApplication()).getLoginReturnInfoBean().getSysNo() + "";
                        // A new date starts a fresh load: refresh mode with page 1, so the reply
                        // replaces whatever rows were shown for the previous filter.
                        loadType = 1;
                        pageInex = 1;
                        ageYear =getSysTimeyy_mm_dd();
                        // This label is temporary; the success handler replaces it with starttime
                        // once the reply arrives.
                        tvReceivableYearReceivable.setText(getSysTimeyymmdd2());
                        getMealInfoBySysNo(pageInex + "", starttime, mRepeatUserSysno,false);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }
}
