/*
 * Shows a product's comments in a vertical list, loaded by a signed GET request keyed by the
 * product id passed in through the fragment arguments. The id is stored on attach. The first lazy
 * load, a date-range choice and a load-more callback all go through getContentInfo, and loadType
 * decides whether a result replaces the list (1) or is appended to it (2). The adapter is built
 * around the same list object, mMerchantFanInfoBeanAllList, and is handed it again after every
 * change. A wait dialog is shown when a request starts and dismissed on success or error.
 */
package com.seldenix.space.zh.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import io.dcloud.H591BDE87.adapter.base.LoadMoreScrollListener;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import com.seldenix.space.zh.adapter.GoodContentAdapter;
import io.dcloud.H591BDE87.adapter.merchant.ReturnBeanMerchantAdapter;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.fragment.BaseLazyFragment;
import io.dcloud.H591BDE87.bean.GoodContentBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class GoodEvaluationFragment extends BaseLazyFragment implements
        ReturnBeanMerchantAdapter.OnRecyclerViewItemClickListener,
        GoodContentAdapter.ButtonInterface , SkiActivity.ITimeChoose , ILoadMoreListener {
/**
 * Read from the arguments in onAttach and left null when the key is absent; every request path
 * checks that it is non-empty before loading.
 */
private String product_SysNo  =null;

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.rlv_terminal)
    RecyclerView rlvTerminal;
    Unbinder unbinder;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;


    private  String TAG=getClass().getName();
    GoodContentAdapter merchantFasAdapter = null;



    int loadType = 1;//刷新 类型1 加载更多类型2

    /**
     * Starts at 24 and is set to 10 by timeChoose.
     */
    int limit = 24;
    int page = 1;//首页从1 开始

    boolean isChange = true;
    /**
     * Stores the id under "product_SysNo", the same key onAttach reads back, so the value travels
     * in the arguments Bundle rather than in a field set by the caller.
     */
    public static GoodEvaluationFragment newInstance(String product_SysNo) {

        GoodEvaluationFragment fragment = new GoodEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_SysNo", product_SysNo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("product_SysNo")) {
            this.product_SysNo = arguments.getString("product_SysNo");
        }
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_evaluation, null);
        // The Unbinder returned here must be released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams heights are in pixels, so the added 50 is 50 px at every screen density.
        linearParams.height = getStatusBarHeight()+50;// 控件的高设为状态栏高度加50
        tvAllTopView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(linearLayoutManager);
       // The adapter gets the same list instance that getContentInfo later clears and refills, so
       // both always refer to one list.
       merchantFasAdapter = new GoodContentAdapter(getActivity(), GoodEvaluationFragment.this, mMerchantFanInfoBeanAllList);
        // Matches the 24-item threshold used in onSuccess to decide whether another page may
        // exist.
        merchantFasAdapter.setPageCount(24);
        RecyclerView.OnScrollListener onScrollListener = new LoadMoreScrollListener(rlvTerminal);
        rlvTerminal.setOnScrollListener(onScrollListener);
        MyDividerItemDecoration mDividerItemDecoration = new MyDividerItemDecoration(getActivity(), linearLayoutManager.getOrientation(),
                false);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list));
        rlvTerminal.addItemDecoration(mDividerItemDecoration);
        rlvTerminal.setAdapter(merchantFasAdapter);

    }

    @Override
    protected void initData() {
        // The flag is set before the request is sent, so a failed first request is not retried
        // from here.
        if (!isLoadData) {
            isLoadData = true;
            if (!StringUtils.isEmpty(product_SysNo)) {
                getContentInfo(product_SysNo);
            }

        }
    }

    List<GoodContentBean> mMerchantFanInfoBeanAllList = new ArrayList<GoodContentBean>();
    /**
     * Builds the common parameters plus the product id, signs them, and sends the GET request. The
     * callback then updates the shared list, the adapter's has-more state and the empty-state
     * layout.
     */
    private void getContentInfo(final String product_SysNo) {
        Map<String, String> map = new HashMap<String, String>();
        //公开参数
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("product_SysNo", product_SysNo);//商品id
        //签名
        final String sign = SingUtils.getSing(map, getActivity());
        map.put("sign", sign);
        String url = UrlUtils.API_get_Product_Comment;
        OkGo.<String>get(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The view fields become null after onDestroyView unbinds them, so a response that
                // arrives after the view is gone is dropped here.
                if (rlEmptShow == null) {
                    return;
                }
                String json = response.body();
                Log.e(TAG, "onSuccess: 查询评论    "+json);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Only code 1001 is handled; any other code leaves the list, page and empty layout
                // as they were.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    JSONObject jasonObject = JSONObject.parseObject(netWorkApiBean.getContent());

                    String data = jasonObject.getString("ProductComments");
                    // An exact "[]" string means no comments. On a refresh the list is emptied,
                    // but in both modes the empty-state layout is shown and has-more is switched
                    // off.
                    if (data != null && data.equals("[]")) {
                        merchantFasAdapter.setHasMore(false);
                        merchantFasAdapter.setLastedStatus();
                        if (loadType == 1 ) {
                            if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size() >0) {
                                mMerchantFanInfoBeanAllList.clear();
                            }
                            merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                            merchantFasAdapter.notifyDataSetChanged();

                        }
                        rlEmptShow.setVisibility(View.VISIBLE);
                        return;
                    }else {
                        List<GoodContentBean> describeInfoList = JSON.parseObject(data, new TypeReference<List<GoodContentBean>>() {});
                        if (describeInfoList != null && describeInfoList.size() > 0) {
                            rlEmptShow.setVisibility(View.INVISIBLE);

                            // Advances once per non-empty batch, whichever mode loaded it.
                            page += 1;
                            // For example, a batch of 24 keeps has-more on, while a batch of 10
                            // turns it off and puts the adapter in its last-page state.
                            if (describeInfoList.size() >= 24) {
                                merchantFasAdapter.setHasMore(true);

                            } else {
                                merchantFasAdapter.setHasMore(false);
                                merchantFasAdapter.setLastedStatus();
                            }
                            // Refresh replaces the contents while keeping the same list object;
                            // load-more appends after what is already shown.
                            if (loadType == 1 ) {
                                if (mMerchantFanInfoBeanAllList != null && mMerchantFanInfoBeanAllList.size()>0) {
                                    mMerchantFanInfoBeanAllList.clear();
                                }
                                mMerchantFanInfoBeanAllList.addAll(describeInfoList);
                                merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                            } else if (loadType == 2) {
                                mMerchantFanInfoBeanAllList.addAll(describeInfoList);
                                merchantFasAdapter.addMonitorData(mMerchantFanInfoBeanAllList);
                            }
                            merchantFasAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the dialog is dismissed; the list, page and has-more state keep their
                // previous values.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "加载中");
            }

        });
    }

    String startTime = "";
    String endTime = "";
    @Override
    public void timeChoose(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        loadType = 1;
        page = 1;
        limit = 10;
        if (!StringUtils.isEmpty(product_SysNo)) {
            getContentInfo(product_SysNo);
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {

    }

    @Override
    public void onItemLongClick(View view, int position, int viewType) {

    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onUpdateClick(View view, int position) {

    }

    @Override
    public void loadMoreData() {
        // Switches to append mode; loadType stays 2 until timeChoose sets it back to 1.
        loadType = 2;
        if (!StringUtils.isEmpty(product_SysNo)) {
            getContentInfo(product_SysNo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the null check in onSuccess relies on; a second call
        // throws.
        unbinder.unbind();
    }

}
