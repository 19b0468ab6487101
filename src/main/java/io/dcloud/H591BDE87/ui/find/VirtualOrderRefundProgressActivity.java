/*
 * Shows the refund progress entries of one order. onCreate reads an "orderCode" extra and, when it
 * is non-empty, requests the refund process list with a signed parameter map. The success callback
 * parses a status/message envelope and decodes the message as a JSON array of progress beans. It
 * appends them to the shared list and attaches a new adapter. A button tap inside the adapter
 * comes back through buttonClickBack, which opens the refund detail screen for that refundId. A
 * wait dialog is shown when the request starts and is dismissed on success or on error.
 */
package io.dcloud.H591BDE87.ui.find;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderProgressListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.VirtualOrderProgressBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class VirtualOrderRefundProgressActivity extends NormalActivity implements VirtualOrderProgressListAdapter.IChildOrderListButtonCallBack {

    @BindView(R.id.lv_show_progress)
    ListView lvShowProgress;

    /**
     * Entries are only appended with addAll and never cleared, and this same list instance is
     * handed to the adapter.
     */
    List<VirtualOrderProgressBean> virtualOrderProgressBeanList = new ArrayList<>();
    /**
     * Stays null unless the launching intent carries an "orderCode" extra; when it is null or
     * empty no request is made and the list stays empty.
     */
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This static setting on the base class is set before super.onCreate so that it is already
        // in place during the base class setup.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_order_refund_progress);
        // Binding must follow setContentView, because lvShowProgress is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
            }
        }
        showIvMenu(true, false, "退款进度", true, this);
        getToolbar().setBackgroundResource(R.mipmap.skin_top_bar_bg);
        if (!StringUtils.isEmpty(orderCode))
            getVirOrderCode(orderCode);

    }

    private void getVirOrderCode(String orderCode) {
        // The map holds only orderCode when the sign is computed from it; "sign" is added
        // afterwards, so the signature never covers itself.
        Map<String, Object> mauthMap = new HashMap<String, Object>();
        mauthMap.put("orderCode", orderCode);
        mauthMap.put("sign", ApiSign.getSignObject(mauthMap, "YOUR_API_SIGN_KEY"));
        OkGo.<String>get(UrlUtils.API_getVirOrderRefundProcess)
                .tag(UrlUtils.API_getVirOrderRefundProcess)
                .paramsObject(mauthMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into an envelope whose status selects the branch and
                        // whose message carries either the data or the error text.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        WaitDialog.dismiss();
                        // Any status other than "OK" shows the message text in a dialog. On "OK"
                        // the application-wide setMenberUserInfoIsUpdate value is set to 2 before
                        // the data is read.
                        if (netJavaApi3.getStatus().equals("OK")) {
                            ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                            // An empty message gives an error dialog. A message of exactly "[]",
                            // or an array that decodes to no entries, shows nothing and leaves the
                            // list without an adapter.
                            if (!StringUtils.isEmpty(netJavaApi3.getMessage())) {
                                if (!StringUtils.isEmpty(netJavaApi3.getMessage()) && !netJavaApi3.getMessage().equals("[]")) {
                                    // The anonymous TypeReference keeps the generic element type,
                                    // so fastjson builds VirtualOrderProgressBean objects instead
                                    // of plain JSON objects.
                                    List<VirtualOrderProgressBean> virtualOrderProgressList = JSONObject.parseObject(netJavaApi3.getMessage(), new TypeReference<List<VirtualOrderProgressBean>>() {
                                    });
                                    if (virtualOrderProgressList != null && virtualOrderProgressList.size() > 0) {
                                        virtualOrderProgressBeanList.addAll(virtualOrderProgressList);
                                        // The activity is passed twice: once as the context and
                                        // once as the IChildOrderListButtonCallBack that receives
                                        // row button taps.
                                        VirtualOrderProgressListAdapter VirtualOrderProgressListAdapter = new VirtualOrderProgressListAdapter(VirtualOrderRefundProgressActivity.this, virtualOrderProgressBeanList, VirtualOrderRefundProgressActivity.this);
                                        lvShowProgress.setAdapter(VirtualOrderProgressListAdapter);
                                    }
                                }
                            } else {
                                MessageDialog.show(VirtualOrderRefundProgressActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }

                        } else {
                            MessageDialog.show(VirtualOrderRefundProgressActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }
                    }

                    //加载失败
                    @Override
                    public void onError(Response<String> response) {
                        // The dialog from onStart must be closed here as well as in onSuccess,
                        // because onFinish does not dismiss it.
                        WaitDialog.dismiss();
                        MessageDialog.show(VirtualOrderRefundProgressActivity.this, "", "\n网络不佳！");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(VirtualOrderRefundProgressActivity.this, "加载中");
                    }
                });

    }

    /**
     * rightMenu, btnCancle and btnSave are base-class hooks that do nothing on this screen; only
     * back and the main-page action navigate.
     */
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

    @Override
    public void btnSave() {

    }

    @Override
    public void buttonClickBack(String orderType, String orderStatus, String refundId) {
        Bundle bundle = new Bundle();
        bundle.putString("refundId", refundId);
        gotoActivity(VirtualOrderRefundProgressActivity.this, VirtualOrderRefundDetailedActivity.class, bundle);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }
}
