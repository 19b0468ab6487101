/*
 * Fetches the current merchant's profit records from the server and shows them as a vertical list
 * inside a fragment. onCreateView inflates the layout, binds the list and empty-state views
 * through ButterKnife, attaches a ProfitFragmentAdapter, and then starts the request, but only if
 * the application holds a non-empty organ system number. getOrderList builds a signed parameter
 * map and sends an OkGo GET. Its callback parses the reply with fastjson and hands the records to
 * the adapter, or shows a dialog instead. A wait dialog is shown when the request starts and
 * dismissed on success or error. The unbinder stored in onCreateView is released in onDestroyView.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.ReportFragmentAdapter;
import com.seldenix.space.zh.adapter.merchant.ProfitFragmentAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.ProfitBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RechargeReportFormFragment extends Base2Fragment implements ProfitFragmentAdapter.OnRecyclerViewItemClickListener, ReportFragmentAdapter.ButtonInterface {

    private String TAG = getClass().getName();
    public static final String ARG_PAGE = "ARG_PAGE";

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rlvTerminal;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private int mPage;
    Unbinder unbinder;

    /**
     * Holds the most recently parsed ProfitList. A successful response replaces this reference
     * instead of appending to it, while the adapter receives the same items through addData.
     */
    ArrayList<ProfitBean> mProfitBeanDataList = new ArrayList<>();

    ProfitFragmentAdapter mAdapter = null;

    public static RechargeReportFormFragment newInstance(int page) {
        RechargeReportFormFragment fragment = new RechargeReportFormFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_benefit, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields;
        // onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //添加分隔线
        rlvTerminal.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 设置布局管理器
        rlvTerminal.setLayoutManager(layoutManager);

        mAdapter = new ProfitFragmentAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        // 绑定数据
        rlvTerminal.setEmptyView(ivEmpty);

        rlvTerminal.setAdapter(mAdapter);

        // 获取商户编号
        String organSysNo = ((SwapSpaceApplication) getActivity().getApplicationContext()).getOrganSysNo();

        // 判断商户编号不为空 获取对应的分润设备列表信息
        if (!StringUtils.isEmpty(organSysNo)) {
            // Page size and page index go to the server as strings. Only page "1" with "10" items
            // is requested here.
            getOrderList(organSysNo, "10", "1");
        } else {
            Toasty.warning(getActivity(), "商户编号为空").show();
        }

        return view;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Returns null because this fragment builds its view in the overridden onCreateView
        // instead.
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rlvTerminal and ivEmpty through the generated binding. A second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDeleteClick(View view, int position) {

    }

    @Override
    public void onDetailsClick(View view, int position) {

    }

    @Override
    public void onPictureClick(String url) {

    }

    @Override
    public void onItemClick(View view, int id, int position) {
        if (mProfitBeanDataList != null) {
            mProfitBeanDataList.size();
        }
    }

    @Override
    public void onItemLongClick(View view, int id, int position) {

    }

    /**
     * 分润设备列表
     *
     * @param OrganSysNo 商户编号
     * @param PageCount  每页数量
     * @param PageIndex  页码
     */
    private void getOrderList(String OrganSysNo, String PageCount, String PageIndex) {
        Map<String, String> parameter = new HashMap<>();
        // Common parameters are merged first, using the current time string, and the
        // request-specific keys follow. The sign is computed last over the whole map, so a key
        // added after the sign line would not be covered by it.
        parameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameter.put("OrganSysNo", OrganSysNo);
        parameter.put("PageCount", PageCount);
        parameter.put("PageIndex", PageIndex);

        parameter.put("sign", SingUtils.getSing(parameter, getActivity().getApplicationContext()));

        OkGo.<String>get(UrlUtils.API_GET_ORGANPROFIT_LIST).params(parameter).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The response can arrive after the fragment has left its activity. Returning here
                // skips parsing and avoids showing a dialog with a null activity.
                if (getActivity() == null) {
                    return;
                }
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                int code = result.getCode();
                // Only result code 1001 takes the data path. Any other code shows the server's
                // message, prefixed with a newline, in a dialog.
                if (code == 1001) {
                    // The content field is itself JSON. Its ProfitList value is read back as a
                    // string and then parsed a second time into a list of ProfitBean.
                    JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                    String profitList = jsonObject.getString("ProfitList");
                    if (!StringUtils.isEmpty(profitList)) {
                        mProfitBeanDataList = JSON.parseObject(profitList, new TypeReference<ArrayList<ProfitBean>>() {
                        });
                        // A ProfitList of "[]" parses to an empty list: the adapter is left
                        // unchanged and no dialog appears. A missing or empty ProfitList string
                        // shows the "没有信息" dialog instead.
                        if (mProfitBeanDataList != null && mProfitBeanDataList.size() > 0) {
                            mAdapter.addData(mProfitBeanDataList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        MessageDialog.show(getActivity(), "", "\n没有信息");
                    }
                } else {
                    MessageDialog.show(getActivity(), "", "\n" + result.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A failed request dismisses the wait dialog and shows a fixed network message,
                // whatever the response contains.
                MessageDialog.show(getActivity(), "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before the request goes out; onSuccess and onError are the two places that
                // dismiss it.
                WaitDialog.show(getActivity(), "获取中");
            }
        });
    }

}
