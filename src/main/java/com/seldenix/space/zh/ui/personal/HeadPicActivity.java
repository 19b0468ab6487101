/*
 * Lets the signed-in member pick a new avatar from a list the server supplies, then saves the
 * choice. queryMenberInfo fetches a string of image addresses separated by '|', keeps the parts
 * that contain "http" in picDataList and shows them in the grid through a HeadPicdapter. Tapping a
 * cell marks it in the adapter and records its index in userSelection. The confirm button looks
 * that index up in picDataList and sends the address, with the member's SysNo, to updataHead. On
 * reply code 1001 the application is flagged and given the new picture, result code 10002 is set,
 * and a dialog closes the screen.
 */
package com.seldenix.space.zh.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.HeadPicdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HeadPicActivity extends NormalActivity {

    String TAG = getClass().getName();
    @BindView(R.id.gv_personal_center_head)
    GridView gvPersonalCenterHead;
    @BindView(R.id.btn_personal_center_confirm)
    Button btnPersonalCenterConfirm;
    /**
     * Grid position of the chosen avatar, or -1 until a cell is tapped; it indexes picDataList,
     * which holds the same items the adapter shows.
     */
    int userSelection = -1;
    /**
     * Filled only by the avatar query's success callback, so it stays empty if that request fails
     * or returns no part containing "http".
     */
    List<String> picDataList = new ArrayList<>();

    /**
     * Stays null until the avatar list arrives; until then the grid has no adapter and so no cells
     * that can be tapped.
     */
    HeadPicdapter mHeadPicdapter = null;

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back from the title bar only closes the screen; no result code is set on this path.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_head_pic);
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的头像");
        setIvLeftMenuIcon();
        setStateBarVisible();
        // The avatar request starts here and the listeners are attached right after, but the grid
        // gets its cells only when the reply arrives.
        queryMenberInfo();
        initListener();

    }

    private void initListener() {
        gvPersonalCenterHead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is given the position and redrawn, so the highlighted cell matches
                // userSelection.
                mHeadPicdapter.setSelection(position);
                mHeadPicdapter.notifyDataSetChanged();
                userSelection = position;
            }
        });

        btnPersonalCenterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a cell has been tapped.
                if (userSelection == -1) {
                    Toasty.info(HeadPicActivity.this, "请选择头像").show();
                } else {
                    // Concatenating with "" turns the member's SysNo into text for the request.
                    String sysNo = ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo() + "";
                    // userSelection comes from the grid, whose adapter shows picDataList itself,
                    // so the index points into this list.
                    String picUrl = picDataList.get(userSelection);
                    if (!StringUtils.isEmpty(sysNo)) {
                        if (!StringUtils.isEmpty(picUrl)) {
                            updataHead(sysNo, picUrl);
                        } else {
                            Toasty.warning(HeadPicActivity.this, "请选择照片~").show();
                        }

                    }
                }
            }
        });
    }

    /**
     * 查询可选头像列表
     */
    private void queryMenberInfo() {
        Map<String, String> parData = new HashMap<>();
        parData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parData.put("htmlName", "绑定头像");
        // The sign is computed from the map after every other parameter has been put in it, so a
        // new parameter must be added before this line to be part of what SingUtils.getSing
        // receives.
        parData.put("sign", SingUtils.getSing(parData, this));

        OkGo.<String>get(UrlUtils.API_GET_HEAD_PIC)
                .params(parData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is closed on both the success path and
                        // the error path.
                        WaitDialog.dismiss();
                        NetWorkApiBean networkapi = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        // 1001 is the only reply code treated as success; any other code shows the
                        // server's message in a dialog.
                        if (networkapi.getResult().getCode() == 1001) {
                            String Img = JSONObject.parseObject(networkapi.getContent()).getString("Img");
                            if (!StringUtils.isEmpty(Img)) {

                                // Example: "x|httpA||httpB" splits into four parts; "x" and the
                                // empty part are dropped, and picDataList gets "httpA" then
                                // "httpB", which is also their order in the grid.
                                String[] splArray = Img.split("\\|");
                                for (int i = 0; i < splArray.length; i++) {
                                    String sp = splArray[i];
                                    if (!StringUtils.isEmpty(sp)) {
                                        boolean contains = sp.contains("http");
                                        if (contains) {
                                            picDataList.add(sp);
                                        }
                                    }
                                }

                                // The adapter is built over the same list, so grid positions equal
                                // picDataList indices.
                                mHeadPicdapter = new HeadPicdapter(HeadPicActivity.this, picDataList);
                                gvPersonalCenterHead.setAdapter(mHeadPicdapter);

                            }


                        } else {
                            MessageDialog.show(HeadPicActivity.this, "温馨提示", networkapi.getResult().getMsg() + "");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(HeadPicActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog appears as soon as the request begins and stays until
                        // onSuccess or onError dismisses it.
                        WaitDialog.show(HeadPicActivity.this, "获取中");
                    }
                });

    }

    /**
     * 修改头像
     */
    private void updataHead(String sysNo, String picUrl) {
        Map<String, String> parData = new HashMap<>();
        parData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parData.put("headimg", picUrl);
        parData.put("dSysNo", sysNo);
        parData.put("sign", SingUtils.getSing(parData, this));

        OkGo.<String>get(UrlUtils.API_UPDATE_HEAD_PIC)
                .params(parData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean networkapi = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        if (networkapi.getResult().getCode() == 1001) {


                            SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
                            // The value 2 is the one PersonalCenterActivity.onResume checks before
                            // it refreshes its phone and pay-password labels; the chosen address
                            // is also stored on the application.
                            application.setMenberUserInfoIsUpdate(2);
                            application.setHeadPic(picUrl);
                            // The result code is set before the dialog opens, so it is already in
                            // place when the dialog's button calls finish.
                            setResult(10002);
                            MessageDialog.show(HeadPicActivity.this, "修改提示", "头像修改成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });

                        } else {

                            MessageDialog.show(HeadPicActivity.this, "温馨提示", networkapi.getResult().getMsg() + "");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(HeadPicActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(HeadPicActivity.this, "修改中");
                    }
                });

    }


}
