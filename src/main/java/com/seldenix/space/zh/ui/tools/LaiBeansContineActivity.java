/*
 * Shows the detail of a bean transfer and lets the user confirm they received it. onCreate reads
 * the intent extras. It takes either a single transfer number (industry_code 3) or one entry of a
 * comma-separated list chosen by the index in flag (industry_code 4), then calls
 * queryLaiDoudetail, whose callback fills the status, amount and time views from the server reply.
 * Pressing btn_confirm_bean3 calls confirmLaiDoudetail for the selected number. On success that
 * either opens LaiBeansActivity with the list and index or switches the page to the received
 * state. Both requests sign the same kind of parameter map and show a wait dialog while they run.
 */
package com.seldenix.space.zh.ui.tools;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 来豆转豆，订单详情界面
 */
public class LaiBeansContineActivity extends NormalActivity implements View.OnClickListener {

    /**
     * These fields are assigned by the generated binding class during ButterKnife.bind in
     * onCreate, and set back to null on unbind.
     */
    @BindView(R.id.img_shoudou3)
    ImageView img_shoudou3;
    @BindView(R.id.tv_shoudou_name3)
    TextView tv_shoudou_name3;
    @BindView(R.id.tv_shoudou_confmit3)
    TextView tv_shoudou_confmit3;
    @BindView(R.id.tv_shoudou_num3)
    TextView tv_shoudou_num3;

    /**
     * btn_confirm_bean3 is the active confirm button; btn_confirm_bean33 is shown disabled in its
     * place when there is nothing left to confirm, and each type 3 or 4 branch in onCreate makes
     * exactly one of them visible.
     */
    @BindView(R.id.btn_confirm_bean3)
    Button btn_confirm_bean3;
    @BindView(R.id.btn_confirm_bean33)
    Button btn_confirm_bean33;
    /**
     * These two text views act as navigation links back to other screens and are handled in
     * onClick.
     */
    @BindView(R.id.tv_shoudou_name31)
    TextView tv_shoudou_name31;
    @BindView(R.id.tv_shoudou_confmit32)
    TextView tv_shoudou_confmit32;

    /**
     * Filled with the creation and receive times from the detail reply, and hidden when the reply
     * leaves them empty.
     */
    @BindView(R.id.tv_create_time_bean31)
    TextView tv_create_time_bean31;
    @BindView(R.id.tv_create_time_bean32)
    TextView tv_create_time_bean32;

    String TAG = getClass().getName();
    /**
     * Holds the industry_code extra; only the values 3 and 4 lead to a detail query.
     */
    int showType = 1;
    /**
     * transferSysNos is the single number currently shown or confirmed, mtransferSysNos the raw
     * comma-separated list from the intent, and mTransferSysNos its split form, filled on the type
     * 4 path and on each confirm click.
     */
    private String transferSysNos;
    private String mtransferSysNos;
    private String[] mTransferSysNos ;
    /**case 4：返回的flag值*/
    int flag = 0;
    /**case 4：实际操作数值*/
    int flag1 = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudou_contine);
        // Binding must come after setContentView so the views exist, and before initLister, which
        // dereferences the bound buttons.
        ButterKnife.bind(this);
        showIvMenu(true, false, "转豆详情");
        setIvLeftMenuIcon();
        setStateBarVisible1();
        initLister();
        Bundle bundle = getIntent().getExtras();
        // Without the industry_code extra, showType stays 1 and no request is made, so the layout
        // keeps its default content.
        if (null != bundle && bundle.containsKey("industry_code")) {
            showType = bundle.getInt("industry_code", 0);
            switch (showType) {
                // Type 3 shows one transfer read-only, so the confirm button is swapped for the
                // disabled one before the query starts.
                case 3:
                    transferSysNos = getIntent().getStringExtra("transferSysNos");
                    flag = getIntent().getIntExtra("refunds_detail_ids", 0);
                    btn_confirm_bean33.setVisibility(View.VISIBLE);
                    btn_confirm_bean33.setEnabled(false);
                    btn_confirm_bean3.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(transferSysNos)) {
                        queryLaiDoudetail(transferSysNos);
                    }
                    break;
                // Type 4 needs the mtransferSysNos extra, because it is split here without a null
                // check.
                case 4:
                    mtransferSysNos = getIntent().getStringExtra("mtransferSysNos");
                    flag = getIntent().getIntExtra("refunds_detail_ids", 0);
                    Log.e(TAG, "onSuccess: flag---------" + flag);
                    // For example, "a,b,c" splits into three entries at indexes 0 to 2.
                    mTransferSysNos =  mtransferSysNos.split(",");
                    // An index inside the list selects that entry and leaves confirming enabled;
                    // flag 1 with "a,b,c" selects "b" and sets flag1 to 1.
                    if (flag < mTransferSysNos.length) {
                        flag1 = flag;
                        transferSysNos = mTransferSysNos[flag];
                        btn_confirm_bean33.setVisibility(View.GONE);
                        btn_confirm_bean3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(transferSysNos)) {
                            queryLaiDoudetail(transferSysNos);
                        }
                    } else  {
                        flag1 = flag - 1;
                        Log.e(TAG, "onSuccess: flag11111111111111g---------" + flag1);
                        transferSysNos = mTransferSysNos[flag1];
                        if (!StringUtils.isEmpty(transferSysNos)) {
                            queryLaiDoudetail(transferSysNos);
                        }
                        btn_confirm_bean33.setVisibility(View.VISIBLE);
                        btn_confirm_bean33.setEnabled(false);
                        btn_confirm_bean3.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Sends all four clickable views to onClick; onClick has no case for btn_confirm_bean33, so a
     * press on it does nothing.
     */
    private void initLister() {
        btn_confirm_bean3.setOnClickListener(this);
        tv_shoudou_name31.setOnClickListener(this);
        tv_shoudou_confmit32.setOnClickListener(this);
        btn_confirm_bean33.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Re-splits the list on each press and confirms the entry at index flag; the bound
            // check uses flag1, which confirmLaiDoudetail's callback increments.
            case R.id.btn_confirm_bean3:
                mTransferSysNos =  mtransferSysNos.split(",");
                if (flag1 <= mTransferSysNos.length) {
                    transferSysNos = mTransferSysNos[flag];
                    btn_confirm_bean33.setVisibility(View.GONE);
                    btn_confirm_bean3.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(transferSysNos)) {
                        confirmLaiDoudetail(transferSysNos);
                    }
                }
                break;
            // Sets the application's member-info update flag to 2, returns to MainActivity with
            // appointPostion 4, and closes this screen.
            case R.id.tv_shoudou_name31:
                SwapSpaceApplication swapSpaceApplication3 = (SwapSpaceApplication) getApplicationContext();
                Bundle bundle = new Bundle();
                bundle.putInt("appointPostion", 4);
                swapSpaceApplication3.setMenberUserInfoIsUpdate(2);
                gotoActivity(LaiBeansContineActivity.this, MainActivity.class, bundle);
                finish();
                break;
            // Sets the same update flag, then opens the proxy service screen without extras and
            // finishes.
            case R.id.tv_shoudou_confmit32:
                SwapSpaceApplication swapSpaceApplication32 = (SwapSpaceApplication) getApplicationContext();
                swapSpaceApplication32.setMenberUserInfoIsUpdate(2);
                gotoActivity(LaiBeansContineActivity.this, MainProxyServiceActivity.class, null);
                finish();
                break;
        }
    }

    /**
     * These are the base activity's title-bar hooks; backFinish is the only one that does anything
     * here.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * 查询来豆转豆详情
     */
    private void queryLaiDoudetail(String transferSysNos) {
        //把互相传递的参数和签名传递
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //具体参数
        map.put("SysNo", transferSysNos);
        // The sign is computed last, over the common timestamped parameters plus SysNo, so it
        // covers every other entry in the map.
        map.put("sign", SingUtils.getSing(map, LaiBeansContineActivity.this));
        OkGo.<String>get(UrlUtils.API_GETTRANSFERINFOBYSYSNO)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed on both success and error.
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        // Code 1001 means success; any other code shows the server's message as a
                        // warning toast and leaves the views unchanged.
                        if (result.getCode() == 1001) {
                            // Content is itself a JSON string, so it is parsed a second time to
                            // read the detail fields.
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String Note = jsonObject.getString("Note");
                            String beanAmt = jsonObject.getString("BeanAmt");
                            String createTime = jsonObject.getString("CreateTime");
                            String receiveTime = jsonObject.getString("ReceiveTime");
                            String transferStatus = jsonObject.getString("TransferStatus");
                            jsonObject.getString("Type");
                            if (!StringUtils.isEmpty(Note)) {
                                tv_shoudou_name3.setText(Note);
                                tv_shoudou_name3.setVisibility(View.VISIBLE);
                            } else {
                                tv_shoudou_name3.setVisibility(View.GONE);
                            }
                            // Status "2" sets the success image and the received text, and "1"
                            // sets the waiting-for-confirmation text; any other value leaves both
                            // views as they were.
                            if (!StringUtils.isEmpty(transferStatus)) {
                                if (transferStatus.equals("2")) {
                                    img_shoudou3.setBackgroundResource(R.mipmap.chenggong);
                                    tv_shoudou_confmit3.setText("已收豆");
                                } else if (transferStatus.equals("1")) {
                                    tv_shoudou_confmit3.setText("待确认收豆");
                                }
                            }
                            // A missing amount is shown as 0 rather than hidden; BeanAmt "50"
                            // gives the text 转换豆：50粒.
                            if (!StringUtils.isEmpty(beanAmt)) {
                                tv_shoudou_num3.setText("转换豆：" + beanAmt + "粒");
                            } else {
                                tv_shoudou_num3.setText("转换豆：0粒");
                            }
                            if (!StringUtils.isEmpty(createTime)) {
                                tv_create_time_bean31.setVisibility(View.VISIBLE);
                                tv_create_time_bean31.setText("转豆时间：" + createTime);
                            } else {
                                tv_create_time_bean31.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(receiveTime)) {
                                tv_create_time_bean32.setVisibility(View.VISIBLE);
                                tv_create_time_bean32.setText("收豆时间：" + receiveTime);
                            } else {
                                tv_create_time_bean32.setVisibility(View.GONE);
                            }

                        } else {
                            Toasty.warning(LaiBeansContineActivity.this, result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // Shows the wait dialog before the request is sent; onSuccess and onError
                    // close it.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(LaiBeansContineActivity.this, "加载中");
                    }

                });

    }

    //确认收豆
    private void confirmLaiDoudetail(String sysNo) {
        //把互相传递的参数和签名传递
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        //具体参数
        map.put("PlatFrom", "1");
        map.put("SysNo", sysNo);
        map.put("sign", SingUtils.getSing(map, LaiBeansContineActivity.this));
        OkGo.<String>get(UrlUtils.API_CONFIRMRECEIVEBEAN)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        // flag1 advances on every parsed reply, including one whose code is not
                        // 1001.
                        flag1++;
                        if (code == 1001) {
                            JSONObject.parseObject(netWorkApiBean.getContent());
                            // While flag1 has not passed the list length, the flow moves on to
                            // LaiBeansActivity with industry_code 5; with list "a,b" and flag1
                            // going from 0 to 1, 1 <= 2 holds, so it navigates.
                            if (flag1 <= mTransferSysNos.length) {
                                btn_confirm_bean33.setVisibility(View.GONE);
                                btn_confirm_bean3.setVisibility(View.VISIBLE);
                                transferSysNos = mTransferSysNos[flag];
                                Bundle bundle = new Bundle();
                                if (!StringUtils.isEmpty(transferSysNos)) {
                                    // The list is forwarded only when the selected entry is
                                    // non-empty, while the index in flag is always sent unchanged.
                                    bundle.putString("mtransferSysNos", mtransferSysNos);
                                }
                                bundle.putInt("refunds_detail_ids", flag);
                                bundle.putInt("industry_code", 5);
                                gotoActivity(LaiBeansContineActivity.this,LaiBeansActivity.class,bundle);
                            } else {
                                tv_shoudou_confmit3.setText("已收豆");
                                btn_confirm_bean33.setVisibility(View.VISIBLE);
                                btn_confirm_bean33.setEnabled(false);
                                btn_confirm_bean3.setVisibility(View.GONE);
                            }
                        } else {
                            Toasty.warning(LaiBeansContineActivity.this, result.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only closes the wait dialog, so the buttons stay as they
                        // were and flag1 does not change.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(LaiBeansContineActivity.this, "加载中");
                    }

                });

    }


}
