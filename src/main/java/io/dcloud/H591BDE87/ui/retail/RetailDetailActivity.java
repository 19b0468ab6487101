/*
 * Shows a two-tab retail detail screen, with a pending tab and a settled tab, each a
 * RetailDetailFragment, and exports the current tab's list as a spreadsheet shared to WeChat.
 * onCreate reads xlsAccountId before initView builds the fragments, so both fragments receive it.
 * The activity keeps references to both fragments. timeChoose writes a date range into the visible
 * tab's fragment and refreshes it, and settleListExport later reads that fragment's mStartTime,
 * mEndTime and productType to build a signed export request. On success, the returned filePath is
 * downloaded on a background thread and handed to the WeChat SDK, either as a FileProvider content
 * URI or as a plain absolute path.
 */
package io.dcloud.H591BDE87.ui.retail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.SimpleFragmentPagerAdapter;
import io.dcloud.H591BDE87.app.AppManager;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.fragment.retail.RetailDetailFragment;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.login.user.LoginNewActivity;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.FileUtils;
import io.dcloud.H591BDE87.utils.HttpDownloader;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//零售详细明细
public class RetailDetailActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.top_export_tv)
    TextView topExportTv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.tl_tb)
    SlidingTabLayout tlTb;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * Account id from the launching intent's extras, or null if absent; it is passed to both
     * fragments and sent in every export request.
     */
    private String xlsAccountId;
    /**
     * Created in onCreate, then used by checkVersionValid and ShareFileToWeiXin.
     */
    private IWXAPI api;
    //待结算页面
    private RetailDetailFragment unSettleRetailDetailFragment;
    //已结算
    private RetailDetailFragment settledRetailDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_detail);
        ButterKnife.bind(this);
        //设置toolbar背景颜色
        setToolbarColor(R.color.color_78D992);
        setStatusBarColor(this, R.color.color_78D992);
        // The base title area and toolbar are hidden; back and export come from this layout's own
        // bar instead.
        getLl_base_top().setVisibility(View.GONE);
        getToolbar().setVisibility(View.GONE);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Must be read before initView, because initFragment passes xlsAccountId to the fragments
        // when it creates them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("xlsAccountId")) {
                xlsAccountId = extras.getString("xlsAccountId");
            }
        }
        initView();

    }

    private void initView() {
        initFragment();
        // Registers this activity as the ITimeChoose receiver, so date picks arrive in timeChoose.
        setTimeSelectListener(this);

        rlLeftBack.setOnClickListener(view -> {
            finish();
        });

        // The tab index is read inside settleListExport when the button is clicked, not here.
        topExportTv.setOnClickListener(view -> {
            //导出，待结算导出传递0，已结算传递1
            settleListExport();
        });

    }

    /**
     * Tab 0 is pending and tab 1 is settled; this order must match mTabNames and the tab checks in
     * settleListExport and timeChoose.
     */
    private void initFragment() {
        List<Fragment> fragments;
        fragments = new ArrayList<>();
        List<String> mTabNames = new ArrayList<>();
        mTabNames.add("待结算");
        mTabNames.add("已结算");

        // The first argument matches the tab index and the settleType later sent for that tab.
        unSettleRetailDetailFragment = RetailDetailFragment.newInstance(0, xlsAccountId);
        settledRetailDetailFragment = RetailDetailFragment.newInstance(1, xlsAccountId);

        fragments.add(unSettleRetailDetailFragment);
        fragments.add(settledRetailDetailFragment);


        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTabNames);
        vp.setAdapter(adapter);
        tlTb.setViewPager(vp);
        // With only two pages, a limit of 2 keeps both fragments and their dates alive while the
        // user swipes.
        vp.setOffscreenPageLimit(2);

    }

    /**
     * Empty overrides of the base callbacks; of these, only backFinish acts.
     */
    @Override
    public void intoMain() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }


    /**
     * Builds a signed request from the current tab's fragment state and posts it; success leads to
     * a download and a WeChat share, while an error only closes the progress dialog.
     */
    private void settleListExport() {
        int currentTab = tlTb.getCurrentTab();

        String mStartTime;
        String mEndTime;
        String productType;
        String settleType;


        if (currentTab == 0 && unSettleRetailDetailFragment != null) {
            mStartTime = unSettleRetailDetailFragment.mStartTime;
            mEndTime = unSettleRetailDetailFragment.mEndTime;
            productType = unSettleRetailDetailFragment.productType;
            settleType = "0";
        } else if (currentTab == 1 && settledRetailDetailFragment != null) {
            mStartTime = settledRetailDetailFragment.mStartTime;
            mEndTime = settledRetailDetailFragment.mEndTime;
            productType = settledRetailDetailFragment.productType;
            settleType = "1";
        } else {
            mStartTime = "";
            mEndTime = "";
            productType = "";
            settleType = "";
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject params = new JSONObject();
        // Date keys are left out when empty; for example, with only mEndTime set, only endDate is
        // sent.
        if (!StringUtils.isEmpty(mStartTime)) {
            params.put("beginDate", mStartTime);
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            params.put("endDate", mEndTime);
        }
        params.put("xlsAccountId", xlsAccountId);
        params.put("productType", productType);
        params.put("settleType", settleType);
        map.put("data", params);
        // The signature is computed over a map holding only "data", and must happen before "sign"
        // is added so it isn't part of its own input.
        String Sign = ApiSignGateway.getSignAll(map, this, 1, "", true);
        map.put("sign", Sign);
        String strJson = JSON.toJSONString(map);
        // The same map is sent both as the JSON body and as the params object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        PostRequest postRequest = OkGo.post(UrlUtils.API_settleListExport, true, true, this);
        ((PostRequest) ((PostRequest) ((PostRequest) postRequest.tag(UrlUtils.api_readAddOne))
                .paramsObject(map))
                .upRequestBody(body)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Closed first, because every branch below ends the request.
                    dismissProgressDialog();
                    GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = mGatewayReturnBean.getCode();
                    String message = mGatewayReturnBean.getMessage();
                    String data = mGatewayReturnBean.getData();
                    String status = mGatewayReturnBean.getStatus();
                    // Code 99204 is handled as an expired login: the user is marked logged out,
                    // all activities are finished and the login screen opens.
                    if (code == 99204) {
                        MessageDialog.show(RetailDetailActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //清除信息
                                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                Intent mIntent = new Intent(RetailDetailActivity.this, LoginNewActivity.class);
                                startActivity(mIntent);
                            }
                        });

                    } else if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                        // Empty data, or data without a filePath key, ends silently.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        JSONObject mJSONObject = JSONObject.parseObject(data);
                        if (mJSONObject != null) {
                            if (mJSONObject.containsKey("filePath")) {
                                String filePath = mJSONObject.getString("filePath");
                                // The download and the file copy run on a new thread, off the main
                                // thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        HttpDownloader httpDownloader = new HttpDownloader();
                                        String fileName = "";
                                        // The file name is the last 18 characters of filePath; for
                                        // a 40-character path that is substring(22, 40). Paths
                                        // shorter than 18 characters are skipped, so nothing is
                                        // downloaded or shared.
                                        if (!StringUtils.isEmpty(filePath) && filePath.length() >= 18) {
                                            fileName = filePath.substring(filePath.length() - 18, filePath.length());
                                            File mFile = httpDownloader.downloadFile(filePath, "分润报表/", fileName);

                                            String title = "";
                                            // currentTab was captured when the export began, so
                                            // the title matches the tab that was exported even if
                                            // the user has switched since.
                                            if (currentTab == 0) {
                                                title = "待结算分润报表";
                                            } else {
                                                title = "已结算分润报表";
                                            }
                                            // When both checks pass, the file is copied into the
                                            // app's external files dir under shareData and shared
                                            // by content URI; otherwise its absolute path is
                                            // passed directly.
                                            if (checkVersionValid(RetailDetailActivity.this) && checkAndroidNotBelowN()) {
                                                String path = getExternalFilesDir(null) + "/shareData/" + mFile.getName();
                                                // If the copy fails, nothing is shared.
                                                if (FileUtils.fileCpy(mFile.getPath(), path, true)) {
                                                    File subFile = new File(path);
                                                    String contentPath = getFileUri(RetailDetailActivity.this, subFile);
                                                    Log.e("fxg", "subFile.contentPath:" + contentPath);
                                                    // Type 0 becomes req.scene; the empty title leaves
                                                    // only the description in the message title.
                                                    ShareFileToWeiXin(0, "", title, contentPath);
                                                }
                                            } else {
                                                String sharePath = mFile.getAbsolutePath();
                                                ShareFileToWeiXin(0, "", title, sharePath);
                                            }
                                        }
                                    }
                                }.start();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            Toasty.error(RetailDetailActivity.this, message).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown here and dismissed in both onSuccess and onError.
                showProgressDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        });
    }

    //共享文件
    public String getFileUri(Context context, File file) {
        // Returns null when the file is null or does not exist.
        if (file == null || !file.exists()) {
            return null;
        }
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(context, "io.dcloud.H591BDE87.fileprovider", file);
        // Grants the WeChat app package read access to this URI so it can open the file.
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }

    //判断当前支持微信版本是否支持发送文件
    public boolean checkVersionValid(Context context) {
        // Compares the API level the installed WeChat supports against a fixed threshold.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    //判断当前适配版本
    public boolean checkAndroidNotBelowN() {
        // True on API 24 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Wraps the path in a WXFileObject with a 10 * 1024 * 1024 = 10,485,760-byte limit. With title
     * "" and description "待结算分润报表", msg.title becomes "\n待结算分润报表.xls". The current time in
     * milliseconds serves as the transaction id.
     */
    private void ShareFileToWeiXin(int type, String title, String description, String path) {
        WXFileObject file = new WXFileObject();
        file.setContentLengthLimit(10 * 1024 * 1024);
        file.setFilePath(path);
        WXMediaMessage msg = new WXMediaMessage(file);
        msg.title = title + "\n" + description + ".xls";
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * Applies the picked range to the visible tab's fragment; any tab other than 0 goes to the
     * settled fragment. The values are stored even if one is empty, and settleListExport reads
     * them later.
     */
    @Override
    public void timeChoose(String startTime, String endTime) {
        int currentTab = tlTb.getCurrentTab();

//时间选择
        if (currentTab == 0) {
            if (unSettleRetailDetailFragment != null) {
                unSettleRetailDetailFragment.mStartTime = startTime;
                unSettleRetailDetailFragment.mEndTime = endTime;
                // The label shows "start 至 end" only when both dates are set; otherwise it shows
                // the "- 至 -" placeholder.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    String timeContent = startTime + " 至 " + endTime;
                    // The fragment's view may not exist yet, so the label is set only when
                    // present.
                    if (unSettleRetailDetailFragment.select_date_tv != null) {
                        unSettleRetailDetailFragment.select_date_tv.setText(timeContent);
                    }

                } else {
                    if (unSettleRetailDetailFragment.select_date_tv != null) {
                        unSettleRetailDetailFragment.select_date_tv.setText("- 至 -");
                    }
                }
                // Refreshes after storing the dates, so the reload uses the new range.
                unSettleRetailDetailFragment.onRefresh();
            }
        } else if (settledRetailDetailFragment != null) {
            settledRetailDetailFragment.mStartTime = startTime;
            settledRetailDetailFragment.mEndTime = endTime;
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                String timeContent = startTime + " 至 " + endTime;
                if (settledRetailDetailFragment.select_date_tv != null) {
                    settledRetailDetailFragment.select_date_tv.setText(timeContent);
                }

            } else {
                if (settledRetailDetailFragment.select_date_tv != null) {
                    settledRetailDetailFragment.select_date_tv.setText("- 至 -");
                }
            }
            settledRetailDetailFragment.onRefresh();

        }
    }
}
