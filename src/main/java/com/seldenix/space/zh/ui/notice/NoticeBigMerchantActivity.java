/*
 * Each page is one signed GET built from the shared CommanParameter values stamped with the
 * current time, the logged-in merchant's store number, page index and size. A successful page is
 * appended to mNoticeList, the whole list goes to the adapter and pageIndex moves on; with
 * pull-to-refresh off, load-more is the only way to fetch again. A failed request or a result code
 * other than 1001 leaves the list and pageIndex unchanged, so the next pull asks for the same
 * page.
 */
package com.seldenix.space.zh.ui.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.merchant.MerchanNoticeAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.SmallMerchantNoticeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户公告: all notices of the logged-in merchant's store, ten a page; pulling up loads the next
 * page until a short page says there are no more.
 */
public class NoticeBigMerchantActivity extends NormalActivity implements OnLoadMoreListener {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    MerchanNoticeAdapter mAdapter = null;
    List<SmallMerchantNoticeBean> mNoticeList = new ArrayList<>();
    int pageIndex = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Bound after setContentView, since the fields are looked up in the layout just set.
        ButterKnife.bind(this);
        showIvMenu(true, false, "公告");
        setIvLeftMenuIcon();
        setStateBarVisible();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MerchanNoticeAdapter(this);
        swipeTarget.setAdapter(mAdapter);
        // Shown while the adapter has no rows.
        swipeTarget.setEmptyView(ivEmpty);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The first page, with pageIndex 1.
        getNoticeList();
    }

    private void getNoticeList() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        params.put("StoreId", "" + ((SwapSpaceApplication) getApplication()).getLoginReturnMerchantBean().getStoreSysno());
        params.put("PageIndex", "" + pageIndex);
        params.put("PageSize", "" + pageSize);
        // Added last so the sign covers every other parameter; a value put after this line would
        // go out unsigned.
        params.put("sign", SingUtils.getSing(params, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_STORE_NOTICELIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the load-more spinner on every answer, including one with a result code
                // other than 1001.
                swipeToLoadLayout.setLoadingMore(false);
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                if (netWorkApiBean.getResult().getCode() != 1001) {
                    Toasty.warning(NoticeBigMerchantActivity.this, "" + netWorkApiBean.getResult().getMsg()).show();
                    return;
                }
                // The content is itself a JSON string; a missing list field parses to null and is
                // taken as an empty page.
                String list = JSONObject.parseObject(netWorkApiBean.getContent()).getString("list");
                List<SmallMerchantNoticeBean> page = JSON.parseObject(list, new TypeReference<List<SmallMerchantNoticeBean>>() {
                });
                if (page == null) page = new ArrayList<>();
                // A short page is the last one.
                swipeToLoadLayout.setLoadMoreEnabled(page.size() >= pageSize);
                pageIndex++;
                mNoticeList.addAll(page);
                // The adapter gets the whole accumulated list, not just the new page.
                mAdapter.addData(mNoticeList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                // pageIndex is unchanged, so the next pull retries the same page.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        getNoticeList();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }
}
