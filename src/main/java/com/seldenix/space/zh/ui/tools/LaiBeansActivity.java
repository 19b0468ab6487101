/*
 * Shows the details of one bean transfer fetched from the server and lets the user confirm receipt
 * of it, then opens LaiBeansContineActivity. onCreate reads the launch extras into showType and
 * chooses which transfer number to load: the only number, the first of a comma-separated list, or
 * the one at a given index. queryLaiDoudetail sends a signed GET request and fills the views from
 * the reply. The confirm button sends the current number to confirmLaiDoudetail, which advances
 * flag and passes the list and the next index on. Both requests work through shared fields, so
 * transferSysNos must be set before the button is pressed.
 */
package com.seldenix.space.zh.ui.tools;

import android.content.Intent;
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
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LaiBeansActivity extends NormalActivity implements View.OnClickListener {

    String TAG = getClass().getName();

    @BindView(R.id.img_shoudou)
    ImageView img_shoudou;

    @BindView(R.id.tv_shoudou_name)
    TextView tv_shoudou_name;

    @BindView(R.id.tv_shoudou_confmit)
    TextView tv_shoudou_confmit;

    @BindView(R.id.tv_shoudou_num)
    TextView tv_shoudou_num;

    @BindView(R.id.tv_create_time_bean)
    TextView tv_create_time_bean;


    @BindView(R.id.btn_confirm_bean)
    Button btn_confirm_bean;

    /**
     * The comma-separated list split into single numbers; flag indexes the entry shown.
     */
    private String[] mTransferSysNos;
    /**
     * The whole number string from the launching screen; on confirm, whether it contains a comma
     * chooses the single or the list hand-off.
     */
    private String mtransferSysNos;

    /**
     * The single transfer number that is loaded and then confirmed.
     */
    private String transferSysNos;

    /**
     * Stays 1 when there is no industry_code extra; only 2 and 5 trigger a load, so any other
     * value leaves the views at their layout defaults.
     */
    int showType = 1;
    /**
     * Position of the current number in mTransferSysNos; confirmLaiDoudetail increments it before
     * handing it on.
     */
    int flag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudou);

        // Must follow setContentView, because the binding looks the views up under the window's
        // decor view and fails on any missing id.
        ButterKnife.bind(this);
        /**
         * 修改标题样式
         */
        showIvMenu(true, false, "转豆详情");
        setIvLeftMenuIcon();
        setStateBarVisible1();

        /**
         * 初始化监听
         */
        initLister();

        // getExtras returns null when the activity was started without extras.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("industry_code")) {
                showType = bundle.getInt("industry_code", 0);
            }
        }

        // Type 2 carries the numbers under "transferSysNos", either as one number or as a
        // comma-separated list.
        if (showType == 2) {
            transferSysNos = getIntent().getStringExtra("transferSysNos");
            mtransferSysNos = transferSysNos;

            if (!mtransferSysNos.contains(",")) {
                if (!StringUtils.isEmpty(transferSysNos)) {
                    queryLaiDoudetail(transferSysNos);
                }
            } else {

                // For example, "12,34,56" gives ["12","34","56"]; flag 0 selects "12".
                mTransferSysNos = mtransferSysNos.split(",");

                flag = 0;
                transferSysNos = mTransferSysNos[flag];
                if (!StringUtils.isEmpty(transferSysNos)) {
                    queryLaiDoudetail(transferSysNos);
                }
            }
        } else if (showType == 5) {
            // Type 5 carries the list under "mtransferSysNos" and the position under
            // "refunds_detail_ids". With "12,34" and position 1, "34" is loaded, so the position
            // must lie within the split list.
            mtransferSysNos = getIntent().getStringExtra("mtransferSysNos");
            flag = getIntent().getIntExtra("refunds_detail_ids", 0);

            Log.e(TAG, "onSuccess: flag=====" + flag);

            mTransferSysNos = mtransferSysNos.split(",");
            transferSysNos = mTransferSysNos[flag];
            if (!StringUtils.isEmpty(transferSysNos)) {
                queryLaiDoudetail(transferSysNos);
            }
        }
    }

    private void initLister() {
        // The confirm button is the only view that gets a click listener.
        btn_confirm_bean.setOnClickListener(this);
    }

    /**
     * Base-class hooks that this screen leaves empty.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Closes only this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_bean:
                // Confirms whichever number onCreate chose to load.
                confirmLaiDoudetail(transferSysNos);
                break;
            default:
                break;
        }
    }

    /**
     * 获取来豆详情
     */
    private void queryLaiDoudetail(String sysno) {
        Map<String, String> map = new HashMap<>();
        // Common parameters are built from the current timestamp string.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysno);
        // The sign is computed over the map after every other parameter is in it, so any parameter
        // added later would not be covered by it.
        map.put("sign", SingUtils.getSing(map, LaiBeansActivity.this));
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        OkGo.<String>get(UrlUtils.API_GETTRANSFERINFOBYSYSNO).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = bean.getResult();
                // 1001 is the success code; any other code shows the server's message as a warning
                // toast.
                if (result.getCode() == 1001) {
                    JSONObject object = JSONObject.parseObject(bean.getContent());
                    String note = object.getString("Note");
                    String beanAmt = object.getString("BeanAmt");
                    String createTime = object.getString("CreateTime");
                    String transferStatus = object.getString("TransferStatus");
                    object.getString("Type");

                    if (!StringUtils.isEmpty(note)) {
                        tv_shoudou_name.setText(note);
                        tv_shoudou_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_shoudou_name.setVisibility(View.GONE);
                    }
                    // Only status "1" changes the icon and the status text; other statuses keep
                    // the layout's defaults.
                    if (!StringUtils.isEmpty(transferStatus) && transferStatus.equals("1")) {
                        img_shoudou.setBackgroundResource(R.mipmap.dengdai);
                        tv_shoudou_confmit.setText("待确认收豆");
                    }
                    if (!StringUtils.isEmpty(beanAmt)) {
                        // An empty or missing amount shows as 0.
                        tv_shoudou_num.setText("转换豆：" + beanAmt + "粒");
                    } else {
                        tv_shoudou_num.setText("转换豆：0粒");
                    }
                    // With no creation time the row is hidden, just as an empty note hides its
                    // row.
                    if (!StringUtils.isEmpty(createTime)) {
                        tv_create_time_bean.setText("转豆时间：" + createTime);
                    } else {
                        tv_create_time_bean.setVisibility(View.GONE);
                    }
                } else {
                    Toasty.warning(LaiBeansActivity.this, result.getMsg()).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request the dialog closes and no message is shown.
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LaiBeansActivity.this, "加载中");
            }
        });
    }

    /**
     * 确认收豆
     */
    private void confirmLaiDoudetail(String sysno) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        // Added before the sign is computed, so the sign covers it.
        map.put("PlatFrom", "1");
        map.put("SysNo", sysno);
        map.put("sign", SingUtils.getSing(map, LaiBeansActivity.this));
        OkGo.<String>get(UrlUtils.API_CONFIRMRECEIVEBEAN).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean bean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = bean.getResult().getCode();

                // Runs on every successful HTTP response, whatever the result code, so the next
                // screen receives the position after this one; confirming index 0 passes 1.
                flag = flag + 1;

                if (code == 1001) {
                    JSONObject.parseObject(bean.getContent());

                    // The single-number case reloads the details so this screen shows the new
                    // status, then opens the next screen with industry_code 3.
                    if (!mtransferSysNos.contains(",")) {
                        // a single transfer number
                        if (!StringUtils.isEmpty(transferSysNos)) {
                            queryLaiDoudetail(transferSysNos);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("transferSysNos", transferSysNos);
                        bundle.putInt("refunds_detail_ids", flag);
                        bundle.putInt("industry_code", 3);
                        gotoActivity(LaiBeansActivity.this, LaiBeansContineActivity.class, bundle);
                    } else {
                        // several comma-separated transfer numbers
                        Log.e(TAG, "onSuccess: 确认收豆========flag" + flag);

                        // The list case opens the next screen with industry_code 4, the list
                        // string, the split array and the advanced position.
                        mTransferSysNos = transferSysNos.split(",");
                        Bundle bundle2 = new Bundle();
                        if (!StringUtils.isEmpty(transferSysNos)) {
                            bundle2.putString("mtransferSysNos", mtransferSysNos);
                        }

                        bundle2.putStringArray("mTransferSysNos", mTransferSysNos);
                        bundle2.putInt("refunds_detail_ids", flag);
                        bundle2.putInt("industry_code", 4);
                        gotoActivity(LaiBeansActivity.this, LaiBeansContineActivity.class, bundle2);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in queryLaiDoudetail, a failed request only closes the dialog.
                WaitDialog.dismiss();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(LaiBeansActivity.this, "加载中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; this screen handles no results of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }



}
