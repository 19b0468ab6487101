/*
 * Shows the signed-in member's notices as a paged list that grows as the user scrolls. onCreate
 * styles the toolbar, sets up a vertical RecyclerView with its adapter, turns off pull-to-refresh
 * and requests page 0. Each request signs its parameters and calls the notice endpoint. The
 * reply's Content holds a JSON Result array, which either replaces the list (loadType 1) or is
 * appended to it (loadType 2). Every non-empty page raises loadIndex by one. A page of "[]"
 * switches load-more off for good. The shared fields loadType, loadIndex, isHsaMordeData and
 * mMyOrderInfoBeanList carry this state between calls.
 */
package io.dcloud.H591BDE87.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.githang.statusbar.StatusBarCompat;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.NoticeAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.NoticeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NoticeActivity extends NormalActivity implements View.OnClickListener, OnLoadMoreListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    private int mPage;
    String TAG = this.getClass().getName();

    /**
     * All notices shown so far; it is handed to the adapter in full after every change.
     */
    ArrayList<NoticeBean> mMyOrderInfoBeanList = new ArrayList<>();

    NoticeAdapter mAdapter = null;

    /**
     * 1 means the next reply replaces the list, 2 means it is appended; onLoadMore switches it to
     * 2.
     */
    int loadType = 1;
    /**
     * The page number sent as PageIndex; onCreate resets it to 0 and each non-empty reply raises
     * it by one.
     */
    int loadIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        showIvMenu(true, false, "服务提醒");
        setIvLeftMenuIcon();
        setStateBarVisible();

        setStatusBarColor(this, R.color.white);
        setToolbarColor(R.color.white);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        getTvTitle().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_1dp));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter = new NoticeAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        swipeTarget.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is the idle scroll state; once scrolling stops and the list cannot move
                // further down, the layout is put into its loading-more state.
                if (newState == 0 && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }

            }
        });
        // The member's sysNo, turned into text by the empty-string concatenation, is sent as the
        // CustomerSysNo parameter.
        String oderIndex = ((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo() + "";
        loadType = 1;
        loadIndex = 0;
        // The first request goes out with PageIndex "0" and loadType 1, so its reply replaces
        // whatever the list holds.
        getOrderList(oderIndex, loadIndex + "");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Runs the request asynchronously; all list and state updates happen later in the callbacks.
     */
    private void getOrderList(String cid, String loadIndex) {

        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        params.put("CustomerSysNo", cid);
        params.put("PageIndex", loadIndex);
        // The signature is computed over the map as it stands at this point, so a parameter added
        // after this line would be sent but not signed.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GET_CUSTOMER_NOTICE)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Closes the dialog opened in onStart whatever the outcome of the reply.
                        WaitDialog.dismiss();
                        NetWorkApiBean oldNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = oldNetWorkApiBean.getResult();
                        // Only result code 1001 is treated as data; any other code shows the
                        // server's message and leaves the list and page index as they are.
                        if (resultBean.getCode() == 1001) {
                            String strMsg = oldNetWorkApiBean.getContent();
                            JSONObject jsonObject = JSONObject.parseObject(strMsg);
                            String strResult = jsonObject.getString("Result");
                            // An empty or missing Result stops here with a warning and changes no
                            // state.
                            if (StringUtils.isEmpty(strResult)) {
                                Toasty.warning(NoticeActivity.this, "没有数据").show();
                                return;
                            }
                            // An empty array ends paging: load-more is disabled and the flag is
                            // cleared. On a first load the list is also emptied. Parsing then
                            // continues, but an empty list changes nothing below.
                            if (strResult != null && strResult.equals("[]")) {
                                if (loadType == 1) {
                                    mMyOrderInfoBeanList.clear();
                                    mAdapter.addData(mMyOrderInfoBeanList);
                                    mAdapter.notifyDataSetChanged();
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                                Toasty.warning(NoticeActivity.this, "没有数据了").show();
                                isHsaMordeData=false;
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            }

                            ArrayList<NoticeBean> mMyOrderInfoBeanListTemp = (ArrayList<NoticeBean>) JSON.parseObject(strResult, new TypeReference<ArrayList<NoticeBean>>() {
                            });


                            // Example: page 0 returns 10 notices, so loadIndex becomes 1 and the
                            // list holds 10. Load-more then asks for page 1, which returns 5;
                            // loadIndex becomes 2 and the list holds 15.
                            if (mMyOrderInfoBeanListTemp != null && mMyOrderInfoBeanListTemp.size() > 0) {
                                NoticeActivity.this.loadIndex++;
                                if (loadType == 1) {
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        // On a first load the earlier contents are dropped, so the
                                        // new page replaces them rather than adding to them.
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListTemp);
                                    swipeToLoadLayout.setLoadingMore(false);
                                } else if (loadType == 2) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    mMyOrderInfoBeanList.addAll(mMyOrderInfoBeanListTemp);
                                }
                                mAdapter.addData(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toasty.warning(NoticeActivity.this, "" + resultBean.getMsg()).show();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A failed request leaves loadIndex and the list unchanged, so the next
                        // load-more asks for the same page again.
                        MessageDialog.show(NoticeActivity.this, "", "\n网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The waiting dialog is shown when the request starts and closed in
                        // onSuccess or onError.
                        WaitDialog.show(NoticeActivity.this, "加载中");
                    }
                });
    }

    /**
     * Cleared when a page comes back as "[]"; nothing shown here sets it back to true.
     */
    boolean isHsaMordeData = true;

    @Override
    public void onLoadMore() {
        // After the last page, load-more only shows a warning and sends no request.
        if (!isHsaMordeData) {
            Toasty.warning(this, "没有更多的数据了").show();
        } else {
            loadType = 2;
            // Requests the page held in loadIndex, which is the page after the last one received.
            getOrderList((((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo()) + "", "" + loadIndex);
            // The loading indicator is turned off right after the request is queued, without
            // waiting for the reply.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
