/*
 * Shows a merchant's share list and shares one entry when it is tapped. onCreate reads the store
 * number from the application's login bean and calls getOrderList. That method sends a signed,
 * paged GET request and, on result code 1001, parses the ShareList JSON into mMyOrderInfoBeanList
 * and gives it to the adapter. A tap comes back through clickItemOne, which looks up the entry's
 * image URLs in PosterXQImgCache, copies its text to the clipboard through requestCopy, and hands
 * the text and file URIs to ShareUtils. Pull-to-refresh and load-more are switched off, so the
 * list comes from the single request made in onCreate.
 */
package com.seldenix.space.zh.ui.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.adapter.smallmerchant.NineGridTest2Adapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.smallmerchant.OneKeySharingBean;
import io.dcloud.H591BDE87.interfaces.IAdapterOnClickCallBack;
import io.dcloud.H591BDE87.utils.CommanParameter;
import com.seldenix.space.zh.utils.PosterXQImgCache;
import com.seldenix.space.zh.utils.ShareUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.MyDividerItemDecoration;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 一键分享
 */
public class OneKeySharingActivity extends NormalActivity implements IAdapterOnClickCallBack {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private RecyclerView.LayoutManager mLayoutManager;
    private NineGridTest2Adapter mAdapter;
    /**
     * Empty list handed to the adapter when it is created; the adapter is later switched to
     * mMyOrderInfoBeanList, and nothing in this class adds to this one.
     */
    private List<OneKeySharingBean> mList = new ArrayList<>();
    /**
     * Rows the adapter shows once data arrives; clickItemOne and requestCopy index this list by
     * adapter position, so it must stay in step with what the adapter was last given.
     */
    ArrayList<OneKeySharingBean> mMyOrderInfoBeanList = new ArrayList<>();
    /**
     * 1 replaces mMyOrderInfoBeanList with the fetched page and 2 appends to it; onCreate sets 1
     * before the request.
     */
    int loadType =1;
    /**
     * Page number and row count, sent as Index and Count; after each non-empty page the index
     * rises by one and the count by ten, so 1 and 10 become 2 and 20.
     */
    int loadIndex = 1;
    int loadLimit = 10;
    /**
     * Set to false on an empty page while loadType is 2; nothing in this class sets it to true.
     */
    boolean isHasData = false;

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samll_merchant_one_key_shanring);
        ButterKnife.bind(this);
        showIvMenu(true, false, "一键分享");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_title);
        setStatusBarColor(this, R.color.merchant_main_title);
        SwapSpaceApplication swapSpaceApplication = ((SwapSpaceApplication) this.getApplicationContext());
        // Prefixing with an empty string turns the store number into the String the request map
        // needs.
        String storeSysno = "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
        loadType =1;
        // The callbacks of this request use mAdapter, which initView creates right after this
        // call.
        getOrderList(storeSysno, ""+loadIndex, "" + loadLimit);
        initView();
        //关闭上拉刷新和下拉加载功能
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    //mRecyclerview设置manager
    private void initView() {
        //  这里用线性显示 类似于listview
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(this, mLinearLayoutManager.getOrientation(), false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);
        // The adapter gets this activity as both context and IAdapterOnClickCallBack, which is how
        // row taps reach clickItemOne.
        mAdapter = new NineGridTest2Adapter(this, mList, this);
        mAdapter.setList(mList);
        swipeTarget.setAdapter(mAdapter);
    }

    /**
     * 获取一键分享列表
     */
    private void getOrderList(String storeNo, String index, String count) {
        Map<String, String> map = new HashMap<>();
        // Common parameters built from the current timestamp go in first, then the paging fields.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", storeNo);
        map.put("Index", index);
        map.put("Count", count);
        // The signature is computed over the map as filled so far, so it must be added last; a
        // parameter put after this line would be sent but not signed.
        map.put("sign", SingUtils.getSing(map, getApplicationContext()));
        OkGo.<String>get(UrlUtils.API_GetShareInfoby)
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the loading dialog opened in onStart; onError does the same.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // 1001 is the only code treated as success; any other code shows the
                        // server's message and leaves the list as it is.
                        if (result.getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String myOrderJsonStr = jsonObject.getString("ShareList");

                            // A missing or empty ShareList only marks the adapter as having no
                            // more data, without telling the user.
                            if (StringUtils.isEmpty(myOrderJsonStr)) {
                                mAdapter.setHasMore(false);
                                mAdapter.setLastedStatus();
                                return;
                            } else {
                                // An empty JSON array instead tells the user there is nothing to
                                // share and closes the screen once they confirm.
                                if (myOrderJsonStr.equals("[]")) {
                                    mAdapter.setHasMore(false);
                                    mAdapter.setLastedStatus();
                                    MessageDialog.show(OneKeySharingActivity.this, "网络提示", "没有要分享的数据", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    });
                                    return;
                                }
                            }

                            ArrayList<OneKeySharingBean> myOrderInfoBeans = JSON.parseObject(myOrderJsonStr, new TypeReference<ArrayList<OneKeySharingBean>>() {
                            });

                            // A null or empty parse result leaves the shown list untouched.
                            if (myOrderInfoBeans != null && myOrderInfoBeans.size() > 0) {
                                loadIndex =  loadIndex+1;
                                loadLimit = loadLimit + 10;
                                if (loadType == 1) {
                                    //刷新数据
                                    if (mMyOrderInfoBeanList != null && mMyOrderInfoBeanList.size() > 0) {
                                        mMyOrderInfoBeanList.clear();
                                    }
                                    mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                } else if (loadType == 2) {
                                    //加载更多数据数据
                                    mMyOrderInfoBeanList.addAll(myOrderInfoBeans);
                                }
                                // setList followed by notifyDataSetChanged redraws every row from
                                // the merged list.
                                mAdapter.setList(mMyOrderInfoBeanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (loadType == 2) {
                                    //加载更多数据数据
                                    isHasData = false;
                                }
                                //不刷新数据
                            }


                        } else {
                            // The empty-string prefix makes a null message show as the text null
                            // instead of passing null to the dialog.
                            MessageDialog.show(OneKeySharingActivity.this, "网络提示", "" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Any transport failure shows a dialog and closes the activity when it is
                        // confirmed, since the screen has nothing to show without the list.
                        MessageDialog.show(OneKeySharingActivity.this, "网络提示", "网络不佳，一键分享数据获取失败", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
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
                        // Shown before each request and dismissed in onSuccess or onError.
                        WaitDialog.show(OneKeySharingActivity.this, "加载中");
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
    public void rightMenu() {

    }


    /**
     * 列表条目点击，分享该条目
     *
     * @param position
     */
    @Override
    public void clickItemOne(int position) {
        // The position indexes mMyOrderInfoBeanList, the list the adapter was last given.
        List<String> shareImg = mMyOrderInfoBeanList.get(position).getShareImg();
        check(shareImg,position);
    }

    private void check(List<String> shareImg, int position) {
        // Nothing is shared when the cache is empty or the entry has no images.
        Map<String, String> imgCache = PosterXQImgCache.getInstance().getImgCache();
        if (imgCache.size() > 0 && shareImg.size() > 0) {
            Uri[] uris = new Uri[shareImg.size()];
            for (int i = 0; i < shareImg.size(); i++) {
                //图片地址转换为缓存的key
                String startNo = shareImg.get(i).replaceAll(":", "_").replaceAll("//", "-").replaceAll("/", "_").replaceAll("-", "_");
                // Every image must already be cached under that key; a missing key skips the
                // share.
                String cachedPath = imgCache.get(startNo);
                if (cachedPath == null) {
                    return;
                }
                // The URI array keeps the same order as shareImg.
                uris[i] = Uri.fromFile(new File(cachedPath));
            }
            //获取到图片uri
            //调用分享方法
            String copyString = requestCopy(position);
            // By this point requestCopy has already put the text on the clipboard; an empty string
            // here means the entry had no share text.
            new ShareUtils(OneKeySharingActivity.this, copyString, uris);
        }

    }

    /**
     * 获取 复制文案
     *
     * @param position
     * @return
     */
    private String requestCopy(int position) {
        // Returns the empty string for a null list, an out-of-range position or empty content.
        String copyString = "";
        if (mMyOrderInfoBeanList != null) {
            // An out-of-range position falls through without any toast and returns the empty
            // string.
            if (position > -1 && position < mMyOrderInfoBeanList.size()) {
                String shareContent = mMyOrderInfoBeanList.get(position).getShareContent();
                if (!StringUtils.isEmpty(shareContent)) {
                    // Copying to the clipboard is a side effect of fetching the text, so every
                    // share also replaces what the clipboard held.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(shareContent);
                    Toasty.success(this, "复制成功，可以发给朋友们了。").show();
                    copyString = shareContent;
                } else {
                    Toasty.error(this, "复制失败，内容为空").show();
                }
            }
        } else {
            Toasty.error(this, "复制失败，内容为空").show();
        }
        return copyString;
    }


}
