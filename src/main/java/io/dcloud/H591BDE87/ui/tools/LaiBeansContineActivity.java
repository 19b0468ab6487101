/*
 * Shows one bean transfer for the logged-in user and lets them confirm receipt of it. onCreate
 * reads the intent's industry_code. Code 3 only loads and shows a transfer, with the confirm
 * button disabled. Code 4 also takes a comma-separated id list and a start index, and picks the
 * current id from that list. queryLaiDoudetail posts a signed request, replaces withBeanListBeans
 * with the response, fills the views from the entry that selectedIndex picks, and stores that
 * entry's id in transferId. A click on btn_confirm_bean3 sends the current list id through
 * confirmLaiDoudetail, which moves flag to the next id on success.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.LaiDouBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.ui.main.proxy.MainProxyServiceActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class LaiBeansContineActivity extends NormalActivity implements View.OnClickListener {
    String TAG = getClass().getName();
    @BindView(R.id.img_shoudou3)
    ImageView img_shoudou3;
    @BindView(R.id.tv_shoudou_name3)
    TextView tv_shoudou_name3;
    @BindView(R.id.tv_shoudou_confmit3)
    TextView tv_shoudou_confmit3;
    @BindView(R.id.tv_shoudou_num3)
    TextView tv_shoudou_num3;
    @BindView(R.id.btn_confirm_bean3)
    Button btn_confirm_bean3;
    @BindView(R.id.btn_confirm_bean33)
    Button btn_confirm_bean33;
    @BindView(R.id.tv_shoudou_name31)
    TextView tv_shoudou_name31;
    @BindView(R.id.tv_shoudou_confmit32)
    TextView tv_shoudou_confmit32;
    @BindView(R.id.tv_create_time_bean31)
    TextView tv_create_time_bean31;
    @BindView(R.id.tv_create_time_bean32)
    TextView tv_create_time_bean32;
    int showType=1;//显示类型

    /**
     * Id of the transfer currently chosen from the list. selectedIndex matches it against entry
     * ids, and when it is null the display falls back to entry 0.
     */
    private String transferSysNos;
    /**
     * Raw comma-separated id list from the intent. onClick re-splits it on every click, and
     * confirmLaiDoudetail checks it for a comma.
     */
    private String mtransferSysNos;
    private String[] mTransferSysNos;
    /**
     * Index into the split id list of the next id to confirm. It starts from the intent's
     * refunds_detail_ids and is incremented after each OK confirm response.
     */
    int flag=0;
    /**
     * Copy of flag taken in onCreate, or flag - 1 when flag is past the end of the list. onClick
     * only requires it to be at most the list length.
     */
    int flag1=1;
    /**
     * Id of the displayed entry, set by each query response. It is null until the first response
     * arrives, and onClick sends nothing while it is empty.
     */
    private String transferId;
    /**
     * Replaced wholesale by each query response. Only the entry matching transferSysNos, or else
     * element 0, is read.
     */
    List<LaiDouBean.WithBeanListBean> withBeanListBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudou_contine);
        // Binding must follow setContentView so the annotated fields find their views, because
        // initLister below dereferences them.
        ButterKnife.bind(this);
        showIvMenu(true,false,"\u8F6C\u8C46\u8BE6\u60C5",true , this);

        initLister();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("industry_code")){
                int index = bundle.getInt("industry_code",0);
                showType=index;
                // Code 3 is view-only. The disabled button replaces the confirm button and
                // transferSysNos is never set, so the query shows the list's first entry.
                if (index==3){
                    btn_confirm_bean33.setVisibility(View.VISIBLE);
                    btn_confirm_bean33.setEnabled(false);
                    btn_confirm_bean3.setVisibility(View.GONE);
                    queryLaiDoudetail();
                }else if (index==4){
                    mtransferSysNos = getIntent().getStringExtra("mtransferSysNos");
                    flag = getIntent().getIntExtra("refunds_detail_ids", 0);
                    // Example: mtransferSysNos "11,12,13" with refunds_detail_ids 1 gives flag 1,
                    // so transferSysNos becomes "12" and the confirm button is shown.
                    mTransferSysNos = mtransferSysNos.split(",");
                    if (flag<mTransferSysNos.length){
                        flag1=flag;
                        transferSysNos = mTransferSysNos[flag1];
                        btn_confirm_bean33.setVisibility(View.GONE);
                        btn_confirm_bean3.setVisibility(View.VISIBLE);
                        queryLaiDoudetail();
                    }else {
                        // Here the index is past the end of the list. transferSysNos stays unset,
                        // the query shows entry 0 and only the disabled button is visible.
                        // Example: "11,12" with index 2 sets flag1 to 1.
                        flag1=flag-1;
                        queryLaiDoudetail();
                        btn_confirm_bean33.setVisibility(View.VISIBLE);
                        btn_confirm_bean33.setEnabled(false);
                        btn_confirm_bean3.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Opens MainActivity and leaves this screen unfinished.
     */
    @Override
    public void intoMain() {
        gotoActivity(LaiBeansContineActivity.this, MainActivity.class);
        
    }

    /**
     * All four registered clicks go to onClick, which switches on the view id.
     */
    private void initLister() {
        btn_confirm_bean3.setOnClickListener(this);
        tv_shoudou_name31.setOnClickListener(this);
        tv_shoudou_confmit32.setOnClickListener(this);
        btn_confirm_bean33.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_bean3:
                // The list is re-split on each click, so flag, which a successful confirm
                // advances, indexes fresh data. Example: with "11,12,13" and flag 2, a click
                // confirms "13". Once flag reaches 3 the check fails and clicks do nothing.
                String[] split1 = mtransferSysNos.split(",");
                mTransferSysNos=split1;
                if (flag1<=split1.length && flag<split1.length){
                    transferSysNos = split1[flag];
                    btn_confirm_bean33.setVisibility(View.GONE);
                    btn_confirm_bean3.setVisibility(View.VISIBLE);

                    // transferId comes from the last query response and only gates the call. The
                    // id actually sent is the list entry in transferSysNos.
                    if (!StringUtils.isEmpty(transferId)){
                        confirmLaiDoudetail(transferSysNos);
                    }
                }
                break;
            case R.id.tv_shoudou_confmit32:
                SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();

                // Goes to the proxy service screen without extras and closes this one.
                gotoActivity(LaiBeansContineActivity.this, MainProxyServiceActivity.class,null);
                finish();
                break;
        }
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

    @Override
    public void rightMenu() {

    }

    /**
     * Loads the user's bean transfer list and shows the entry matching transferSysNos, or else its
     * first entry. It is signed the same way as
     * the confirm request. Without a logged-in user it only warns and sends nothing.
     */
    private void queryLaiDoudetail() {

        Map<String, String> map = new HashMap<>();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();

        UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
        if (userMessAgeBean!=null) {
            String id = userMessAgeBean.getId() + "";
            if (!StringUtils.isEmpty(id)) {
                map.put("userId", id);
            }

            // The signature covers only userId. sign is added after it is computed, so it is not
            // part of its own input.
            String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
            map.put("sign", sign);
            String s = JSON.toJSONString(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

            ((PostRequest) OkGo.post(UrlUtils.API_CUSCONVERBEANITEM_SELECTWITHBEANSLIST).upRequestBody(requestBody))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The wait dialog opened in onStart is closed on both success and
                            // error. onFinish does not close it.
                            WaitDialog.dismiss();
                            String body = response.body();
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String message1 = netJavaApi3.getMessage();
                            // Any status other than OK leaves the list, the views and transferId
                            // as they were.
                            if (status.equals("OK")) {
                                LaiDouBean laiDouBean = JSON.parseObject(message1, LaiDouBean.class);
                                List<LaiDouBean.WithBeanListBean> withBeanList = laiDouBean.getWithBeanList();
                                // The list is replaced, not appended, so selectedIndex searches
                                // only this response. A null or empty list skips the display
                                // update.
                                withBeanListBeans=withBeanList;
                                if (withBeanListBeans!=null&&withBeanListBeans.size() > 0) {
                                    int sel = selectedIndex();
                                    String remark = withBeanListBeans.get(sel).getRemark();
                                    String beanNum = withBeanListBeans.get(sel).getBeanNum() + "";
                                    String createDate = withBeanListBeans.get(sel).getCreateDate();
                                    String changedDate = withBeanListBeans.get(sel).getChangedDate();
                                    String state = withBeanListBeans.get(sel).getState();//状态1，待确认收豆，2，已收豆
                                    // Stored so that onClick can tell that a detail has loaded.
                                    transferId = withBeanListBeans.get(sel).getId() + "";
                                    if (!StringUtils.isEmpty(remark)) {
                                        tv_shoudou_name3.setText(remark);
                                        tv_shoudou_name3.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_shoudou_name3.setVisibility(View.GONE);
                                    }
                                    // States other than "1" and "2" leave the status text and icon
                                    // unchanged.
                                    if (!StringUtils.isEmpty(state)) {
                                        if (state.equals("2")) {
                                            img_shoudou3.setBackgroundResource(R.mipmap.icon_succes);
                                            tv_shoudou_confmit3.setText("已收豆");
                                        } else if (state.equals("1")) {
                                            tv_shoudou_confmit3.setText("待确认收豆");
                                        }
                                    }
                                    if (!StringUtils.isEmpty(beanNum)) {
                                        tv_shoudou_num3.setText("转换豆：" + beanNum + "粒");
                                    } else {
                                        tv_shoudou_num3.setText("转换豆：0粒");
                                    }
                                    if (!StringUtils.isEmpty(createDate)) {
                                        tv_create_time_bean31.setVisibility(View.VISIBLE);
                                        tv_create_time_bean31.setText("转豆时间：" + createDate);
                                    } else {
                                        tv_create_time_bean31.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(changedDate)) {
                                        tv_create_time_bean32.setVisibility(View.VISIBLE);
                                        tv_create_time_bean32.setText("收豆时间：" + changedDate);
                                    } else {
                                        tv_create_time_bean32.setVisibility(View.GONE);
                                    }
                                }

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

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            WaitDialog.show(LaiBeansContineActivity.this, "加载中");


                        }

                    });
        }else {
            // No request is made here, so the wait dialog is never shown.
            Toasty.warning(this, "用户编号不存在").show();
        }

    }

    /**
     * Returns the position of the entry whose id, turned into a string, equals transferSysNos. It
     * returns 0 if none matches or if either field is null. Example: ids 7 and 12 with
     * transferSysNos "12" give 1, while "99" gives 0.
     */
    private int selectedIndex() {
        if (transferSysNos != null && withBeanListBeans != null) {
            for (int i = 0; i < withBeanListBeans.size(); i++) {
                if (transferSysNos.equals(withBeanListBeans.get(i).getId() + "")) {
                    return i;
                }
            }
        }
        return 0;
    }

    //收豆
    private void confirmLaiDoudetail(String transferId) {

        // The transferId parameter shadows the field. The request carries the list id passed in
        // from onClick, signed together with customerId.
        Map<String, String> map = new HashMap<>();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();

        UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
        if (userMessAgeBean!=null) {
            String id = userMessAgeBean.getId() + "";
            if (!StringUtils.isEmpty(id)) {
                map.put("customerId", id);
            }

            map.put("transferId", transferId);

            String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
            map.put("sign", sign);
            String s = JSON.toJSONString(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);

            ((PostRequest) OkGo.post(UrlUtils.API_CUSCONVERBEANITEM_GETTRANSFERBEAN).upRequestBody(requestBody))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WaitDialog.dismiss();
                            String body = response.body();
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                            String status = netJavaApi3.getStatus();
                            String message1 = netJavaApi3.getMessage();
                            if (status.equals("OK")) {
                                // flag moves on only for an OK response, so the next click on
                                // btn_confirm_bean3 confirms the next id in the list. An ERROR
                                // response keeps flag, so the same id is sent again on the next
                                // click.
                                flag++;
                                MessageDialog.show(LaiBeansContineActivity.this, "","\n"+message1);
                                // For a single id with no comma, a new instance of this screen is
                                // opened, with the confirmed id under transferSysNos. onCreate
                                // acts on industry_code only for 3 and 4.
                                if (!mtransferSysNos.contains(",")){
                                    Bundle bundle=new Bundle();
                                    bundle.putString("transferSysNos",transferId);
                                    bundle.putInt("industry_code",5);
                                    gotoActivity(LaiBeansContineActivity.this,LaiBeansContineActivity.class,bundle);
                                }

                            } else if (status.equals("ERROR")) {
                                MessageDialog.show(LaiBeansContineActivity.this, "","\n"+message1);
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A network error only closes the wait dialog, and flag is unchanged.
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
        }else {
            Toasty.warning(this, "用户编号不存在").show();
        }

    }
}
