/*
 * Shows a signed, server-fetched list of HongBaoBean records below a header whose text comes from
 * the same response. onCreate binds the views and wires the clicks. It sets up the recycler and
 * its adapter, reads the intent extras and, when showType is 3, switches the header between a
 * normal state and an ended state. It then calls getQiangDouBaoList once. That request's success
 * callback fills the header text views and appends the parsed list to mHongBaoBean and the
 * adapter. Two of the buttons return to MainActivity with an "appointPostion" bundle and finish
 * this screen; the third opens an explanation dialog.
 */
package com.seldenix.space.zh.ui.share;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.HomeAdapter;
import com.seldenix.space.zh.adapter.HongBaoListAdapter;
import com.seldenix.space.zh.adapter.MenuLeftAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.HongBaoBean;
import io.dcloud.H591BDE87.bean.LoginReturnInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.ui.main.MainActivity;
import com.seldenix.space.zh.ui.tools.HongBaoShuoMingDialog;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

public class HongBaoRecoderListActivity extends NormalActivity implements View.OnClickListener {
    String TAG = this.getClass().getName();
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.tv_hongbao_name2)
    TextView tv_hongbao_name2;
    @BindView(R.id.tv_hongbao_name12)
    TextView tv_hongbao_name12;
    @BindView(R.id.tv_hongbao_num2)
    TextView tv_hongbao_num2;
    @BindView(R.id.tv_hongbao_recode2)
    TextView tv_hongbao_recode2;
    @BindView(R.id.into_change_city2)
    TextView into_change_city2;
    @BindView(R.id.lv_hongbao_recode_list)
    SwipeMenuRecyclerView swipeTarget;
    //抢红包空
    @BindView(R.id.img_hongbao_name22)
    ImageView img_hongbao_name22;
    //红包数量
    @BindView(R.id.lin_hongbao_num2)
    LinearLayout lin_hongbao_num2 ;
    private TextView tv_title;
    private HomeAdapter homeAdapter;
    private MenuLeftAdapter menuAdapter;
    private TreeMap<Integer, Integer> indexMap = new TreeMap();


    private PromptDialog promptDialog;


    /**
     * Defaults to 3, so the header-state branch in onCreate also runs when no "industry_code"
     * extra is given; for any other value, activityid and code are never read and stay null when
     * passed to the request.
     */
    int showType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_recode_list);
        // Must follow setContentView: binding looks the views up in the window, and until then the
        // @BindView fields stay null.
        ButterKnife.bind(this);
        setToolbarGone();
        setToolbarColor(R.color.knock_bean_color);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.knock_bean_color));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.knock_bean_color));
        // Attaches click listeners to bound fields, so it has to come after ButterKnife.bind.
        initLinster();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeTarget.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_device_list_lv_2));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);

        // The adapter is created before the request is sent, so the success callback always has a
        // non-null mAdapter to add to.
        mAdapter = new HongBaoListAdapter(this);
        swipeTarget.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("industry_code")) {
            // Only overrides the default when the key exists; getInt falls back to 0 if the stored
            // value is not an int, e.g. an extra industry_code=5 gives showType 5 and skips the
            // header branch below.
            showType = bundle.getInt("industry_code", 0);
        }

        if (showType == 3) {
            activityid=getIntent().getStringExtra("activityid");
            code=getIntent().getStringExtra("code");
            msg=getIntent().getStringExtra("msg");
            // StringUtils.isEmpty treats both null and "" as empty, so a missing "msg" extra takes
            // the normal-layout path below.
            if(!StringUtils.isEmpty(msg)){
                // An exact match with this fixed text switches to the ended state: the image
                // shows, the message goes into the second name line, and the name, count row and
                // record button are hidden; any other non-empty message keeps the normal layout.
                if(msg.equals("活动已结束或者已无效")){
                    img_hongbao_name22.setVisibility(View.VISIBLE);
                    tv_hongbao_name2.setVisibility(View.GONE);
                    tv_hongbao_name12.setText(msg);
                    lin_hongbao_num2.setVisibility(View.GONE);
                    tv_hongbao_recode2.setVisibility(View.GONE);
                }else {
                    img_hongbao_name22.setVisibility(View.GONE);
                    tv_hongbao_name2.setVisibility(View.VISIBLE);
                    lin_hongbao_num2.setVisibility(View.VISIBLE);
                    tv_hongbao_recode2.setVisibility(View.VISIBLE);
                }
            }else {
                img_hongbao_name22.setVisibility(View.GONE);
                tv_hongbao_name2.setVisibility(View.VISIBLE);
                lin_hongbao_num2.setVisibility(View.VISIBLE);
                tv_hongbao_recode2.setVisibility(View.VISIBLE);
            }


        }
        // Runs whatever showType is, with whatever activityid and code hold at this point.
        getQiangDouBaoList(activityid,code);

    }

    /**
     * Filled only from intent extras in the showType 3 branch of onCreate.
     */
    String  activityid;
    String  code;//邀请码
    String  activitytype;
    String  activityinfo;
    String  msg;
    String  bean;

    private void initLinster() {
        tv_shuoming.setOnClickListener(this);//活动明细
        tv_hongbao_recode2.setOnClickListener(this);//我的红包
        into_change_city2.setOnClickListener(this);//找好友助力
    }


    @Override
    public void backFinish() {
        this.finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Both navigation cases follow the same steps and differ only in the appointPostion value
        // (4 or 0); finish() after starting MainActivity removes this screen from the back stack.
        switch (v.getId()) {
            case R.id.tv_shuoming:
                shuomingDialog();
                break;
            case R.id.tv_hongbao_recode2:
                //我的红包
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle bundlePositon = new Bundle();
                bundlePositon.putInt("appointPostion", 4);
                gotoActivity(HongBaoRecoderListActivity.this, MainActivity.class, bundlePositon);
                this.finish();

                break;
            case R.id.into_change_city2:
               // 找好友助力
                ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                Bundle bundle = new Bundle();
                bundle.putInt("appointPostion", 0);
                gotoActivity(HongBaoRecoderListActivity.this, MainActivity.class, bundle);
                this.finish();
                break;

        }
    }


    /**
     * 底部说明 弹出对话框
     */
    private void shuomingDialog() {
        // The listener is attached after show(); its only callback, doCancel, closes the same
        // dialog instance.
        HongBaoShuoMingDialog dialog = new HongBaoShuoMingDialog(this);
        dialog.show();
        dialog.setClicklistener(new HongBaoShuoMingDialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                dialog.dismiss();
            }

        });
    }



    /**
     * Builds the query in a fixed order: common parameters from the current timestamp, then
     * customerid, code and activityid, then the signature. The sign is computed over the map
     * before "sign" is put in, so the signature never covers its own key.
     */
    private void getQiangDouBaoList(String hongbaoid,String code) {
        LoginReturnInfoBean loginReturnInfoBean = ((SwapSpaceApplication) getApplicationContext()).getLoginReturnInfoBean();
        String phone = loginReturnInfoBean.getPhone();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));//公共入参
        //用户id
        String userid = loginReturnInfoBean.getSysNo() + "";
        if (!StringUtils.isEmpty(userid)) {
            map.put("customerid", userid);
        } else {
            Log.e(TAG, "initData:   --------- 用户编号为空 " );
        }
        
        map.put("code", code);
        map.put("activityid",hongbaoid);
        String json = SingUtils.getSing(map, HongBaoRecoderListActivity.this);
        map.put("sign", json);
        // The GET sends every map entry as a query parameter; onStart shows the wait dialog, and
        // onSuccess or onError dismisses it.
        OkGo.<String>get(UrlUtils.API_GET_BEANSENDTOPLIST)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        Log.e(TAG, "onSuccess:  抢豆包记录列表= " + response.body().toString());
                        String s = response.body();//判断返回code为1001
                        // The body is an envelope; only a result code of 1001 goes on, and its
                        // content is itself a JSON string that is parsed a second time.
                        NetWorkApiBean apiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (apiBean.getResult().getCode() == 1001) {
                            JSONObject jsonObject = JSONObject.parseObject(apiBean.getContent());
                            String bean =jsonObject.getString("bean");//红包数量

                            // The whole header and list update depends on a non-empty "bean"
                            // value; if it is missing, activitytype, activityinfo and record are
                            // not read even when present.
                            if(!StringUtils.isEmpty(bean)){
                                 String activitytype =jsonObject.getString("activitytype");
                                 String activityinfo =jsonObject.getString("activityinfo");

                                // Each text view is only overwritten when its value is non-empty,
                                // so an empty field leaves the layout's existing text in place.
                                if(!StringUtils.isEmpty(bean)){
                                    tv_hongbao_num2.setText(bean);
                                }
                                if(!StringUtils.isEmpty(activitytype)){
                                    tv_hongbao_name2.setText(activitytype);
                                }
                                if(!StringUtils.isEmpty(activityinfo)){
                                    tv_hongbao_name12.setText(activityinfo);
                                }


                                // "record" holds another JSON string; its "List" entry is parsed
                                // into HongBaoBean objects, and the TypeReference keeps the
                                // ArrayList element type through fastjson's generic parsing.
                                String record =jsonObject.getString("record");
                                if(!StringUtils.isEmpty(record)){
                                    JSONObject jsonO = JSONObject.parseObject(record);
                                    String BeanBagSendTitle =jsonO.getString("BeanBagSendTitle");//红包title
                                    String BeanBagInfo =jsonO.getString("BeanBagInfo");//红包Info
                                    ArrayList<HongBaoBean> hongBaoBeen = JSON.parseObject(jsonO.getString("List"), new TypeReference<ArrayList<HongBaoBean>>() {
                                    });
                                    // A null or empty list leaves both mHongBaoBean and the
                                    // adapter untouched.
                                    if(hongBaoBeen!=null&&hongBaoBeen.size()>0){
                                        // Items are appended to the activity's list, and then that
                                        // whole accumulated list is handed to the adapter before
                                        // the refresh.
                                        mHongBaoBean.addAll(hongBaoBeen);
                                        mAdapter.addData(mHongBaoBean);
                                        mAdapter.notifyDataSetChanged();
                                    }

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
                        // Shown after super.onStart, before the response arrives; the matching
                        // dismiss is in onSuccess and onError.
                        WaitDialog.show(HongBaoRecoderListActivity.this, "加载中");
                    }
                });
    }

    private int currentItem;

    /**
     * Holds every HongBaoBean received by this activity's requests.
     */
    ArrayList<HongBaoBean>   mHongBaoBean = new ArrayList<>();
    HongBaoListAdapter mAdapter = null ;






}
