/*
 * Shows a list of order records in a swipe recycler view, with an image that appears when the list
 * is empty. onCreateView inflates the layout, binds the views, sets up the list with a divider,
 * creates the adapter over the fragment's own list, and registers the fragment for item and button
 * callbacks. getOrderList sends a signed GET request and reports the result through a prompt
 * dialog, which must already exist when the callbacks run. The Unbinder created in onCreateView is
 * released in onDestroyView, so these two calls pair up once per view lifetime.
 */
package com.seldenix.space.zh.fragment.merchant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.ReportFragmentAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.fragment.Base2Fragment;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.MyOrderInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.interfaces.ILoadMoreListener;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

public class GroupReportFormFragment extends Base2Fragment implements ReportFragmentAdapter.OnRecyclerViewItemClickListener,
        ReportFragmentAdapter.ButtonInterface, ILoadMoreListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Holds the binding made in onCreateView, and onDestroyView unbinds it, which sets both bound
     * view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView rlvTerminal;
    /**
     * Becomes the recycler view's empty view, so it is shown whenever the adapter reports no
     * items.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    private String TAG=this.getClass().getName();
    /**
     * Initialized once per fragment instance and passed to the adapter, so the same list outlives
     * any recreation of the view.
     */
    ArrayList<MyOrderInfoBean> mMyOrderInfoBeanList =new ArrayList<MyOrderInfoBean>();
    ReportFragmentAdapter mAdapter=null;
    private PromptDialog promptDialog;
    private int mPage;

    /**
     * Returns a fragment with no arguments bundle attached.
     */
    public static GroupReportFormFragment newInstance(int page) {
        GroupReportFormFragment fragment = new GroupReportFormFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate()     ");
    }
    /**
     *  绘制UI单元的实现方法
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to the container here, because the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my_benefit, container, false);
        // Binding must come before any use of rlvTerminal or ivEmpty below, since those fields are
        // null until it runs.
        unbinder = ButterKnife.bind(this, view);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //设置每行分割线
        rlvTerminal.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL, R.drawable.divider_device_list));


        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTerminal.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        mAdapter = new ReportFragmentAdapter(getActivity(), this, mMyOrderInfoBeanList);
        // The fragment is both the item listener, passed in the constructor, and the button
        // listener, set here.
        mAdapter.setButtonSetOnclick((ReportFragmentAdapter.ButtonInterface) this);
        //加载提示对话框
        promptDialog = new PromptDialog(getActivity());
        // These builder settings apply to the loading and error prompts that getOrderList shows
        // later.
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(3000).withAnim(true);
        // 设置无数据时显示的控件
        rlvTerminal.setEmptyView(ivEmpty);

        rlvTerminal.setAdapter(mAdapter);
        // getActivity() is non-null while onCreateView runs, so the application context can be
        // cast to SwapSpaceApplication here.
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getActivity().getApplicationContext()).getMenberInfoBean();
        if (menberInfoBean != null) {
            // Appending an empty string turns the value into text, and a null reference becomes
            // the text "null".
            if (!StringUtils.isEmpty(menberInfoBean.getSysNo()+"")) {
                Log.e(TAG, "onCreateView()     ");
            }

        }
        return  view;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, and a second call throws IllegalStateException from the
        // binding class.
        unbinder.unbind();
    }

    /**
     * 上拉加载的实现方法
     */
    @Override
    public void loadMoreData() {

    }

    /**
     * Recycleview 子条目的监听
     *
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(View view, int position, int id) {
        if (mMyOrderInfoBeanList != null) {
            mMyOrderInfoBeanList.size();
        }

    }

    @Override
    public void onItemLongClick(View view, int position, int type) {

    }

    @Override
    public void onDetailsClick(View v, int position) {

    }

    @Override
    public void onDeleteClick(View v, int position) {

    }

    @Override
    public void onPictureClick(String pictureUrl) {

    }

    /**
     *
     * @param organSysNo  机构编号
     * @param pageCount   每页个数
     * @param pageIndex   页码
     */
    private void getOrderList(String organSysNo, String pageCount, String pageIndex) {

        // Sign is computed last, over the common timestamped parameters plus the three request
        // values, so any parameter added after it would not be covered by the signature.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", organSysNo);
        map.put("PageCount", pageCount);
        map.put("PageIndex", pageIndex);
        map.put("sign", SingUtils.getSing(map, getActivity().getApplicationContext()));

        // The map is sent as query parameters. onStart shows the loading prompt and onSuccess
        // dismisses it.
        OkGo.<String>get(UrlUtils.API_GET_ORGANPROFIT_LIST)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String aa = response.body();
                        Log.e(TAG, "onSuccess: 获取充值分润信息   " + aa);
                        promptDialog.dismiss();

                        // The body is parsed into NetWorkApiBean, and result code 1001 counts as
                        // success.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        if (resultBean.getCode() == 1001) {
                            // On success the content string is parsed again as a JSON object, and
                            // a null or empty ProfitList value shows the "no data" error prompt.
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            if (StringUtils.isEmpty(jsonObject.getString("ProfitList"))) {
                                promptDialog.showError("没有数据");

                            }
                        } else {
                            // Any code other than 1001 shows the server's own message in the error
                            // prompt.
                            promptDialog.showError(resultBean.getMsg());

                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading prompt appears before the request goes out and stays up
                        // until onSuccess dismisses it.
                        promptDialog.showLoading("获取中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }
}
