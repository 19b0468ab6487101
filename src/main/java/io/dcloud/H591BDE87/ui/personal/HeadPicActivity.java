/*
 * Lets the user pick a new avatar from a server-supplied list and saves the choice. onCreate
 * starts queryMenberInfo, which fetches a bar-separated image string, keeps the entries containing
 * "http" in picDataList and hands that list to the grid's adapter. Tapping a cell marks it in the
 * adapter and stores its index in userSelection. The confirm button reads picDataList at that
 * index and calls updataHead. On a successful update the application's stored avatar is replaced,
 * result 10002 is set, and the activity closes when the success dialog's button is pressed.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.HeadPicdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 介 绍：选择头像界面
 */

public class HeadPicActivity extends NormalActivity {
    @BindView(R.id.gv_personal_center_head)
    GridView gvPersonalCenterHead;
    @BindView(R.id.btn_personal_center_confirm)
    Button btnPersonalCenterConfirm;
    String TAG = getClass().getName();
    /**
     * Index into picDataList of the tapped cell; -1 means nothing has been chosen yet, which the
     * confirm button checks before reading the list.
     */
    int userSelection = -1;

    /**
     * Filled by the fetch callback, displayed by the adapter and read by position on confirm, so
     * grid positions and list indices always match.
     */
    List<String> picDataList = new ArrayList<>();
    /**
     * Stays null until a fetch returns a non-empty image string; the grid has no items before
     * then, so the item listener never runs against null.
     */
    HeadPicdapter mHeadPicdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout type is already in place while the base class
        // initialises.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center_head_pic);
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的头像");
        setIvLeftMenuIcon();
        setStateBarVisible();
        queryMenberInfo();
        //便利每个条目 处理每个条目的点击事件
        gvPersonalCenterHead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is given the position so it can mark that cell; notifyDataSetChanged
                // redraws the grid so the earlier mark disappears.
                mHeadPicdapter.setSelection(position);
                mHeadPicdapter.notifyDataSetChanged();
                userSelection = position;
            }
        });
        //确定图片
        btnPersonalCenterConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userSelection == -1) {
                    Toasty.info(HeadPicActivity.this, "请选择头像").show();
                } else {
                    String sysNo = "" + ((SwapSpaceApplication) getApplication()).getMenberInfoBean().getSysNo();
                    // userSelection is not -1 here and came from a grid position backed by this
                    // same list, so the index is in range.
                    String headPic = picDataList.get(userSelection);
                    // The update request goes out only when both the member number and the chosen
                    // URL are non-empty; an empty URL gets a warning toast instead.
                    if (!StringUtils.isEmpty(sysNo)) {
                        if (!StringUtils.isEmpty(headPic)) {
                            updataHead(sysNo, headPic);
                        } else {
                            Toasty.warning(HeadPicActivity.this, "请选择照片~").show();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * 获取头像信息
     */
    private void queryMenberInfo() {
        Map<String, Object> map = new HashMap<>();
        // Common request fields are built from the current timestamp and merged in first.
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("htmlName", "绑定头像");
        // getSing is passed the map after every other parameter is in it, so any new parameter
        // must be added above this line to be covered.
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> kind = OkGo.<String>get(UrlUtils.API_GET_HEAD_PIC)
                .params(map);
        kind.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is dismissed on both the success and the error
                // path.
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean
                        = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = netWorkApiBean.getResult().getCode();
                // Only result code 1001 takes the success path; any other code shows the server's
                // message in a dialog.
                if (code == 1001) {
                    String content = netWorkApiBean.getContent();
                    JSONObject jsonObject = JSONObject.parseObject(content);
                    String imgs = jsonObject.getString("Img");
                    if (!StringUtils.isEmpty(imgs)) {
                        String[] split = imgs.split("\\|");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            if (!StringUtils.isEmpty(s)) {
                                if (s.contains("http")) {
                                    picDataList.add(s);
                                }
                            }
                        }
                        // Built only after the loop so the adapter sees the full list; if Img is
                        // empty no adapter is set and the grid stays empty.
                        mHeadPicdapter = new HeadPicdapter(HeadPicActivity.this, picDataList);

                        gvPersonalCenterHead.setAdapter(mHeadPicdapter);
                    }
                } else {
                    MessageDialog.show(HeadPicActivity.this, "", "" + netWorkApiBean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(HeadPicActivity.this, "", "\n网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(HeadPicActivity.this, "获取中");

            }
        });
    }

    /**
     * 修改头像信息
     */
    private void updataHead(String sysNo, String name) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        // The chosen URL goes out as headimg and the member number as dSysNo.
        map.put("headimg", name);
        map.put("dSysNo", sysNo);
        map.put("sign", SingUtils.getSing(map, this));
        GetRequest<String> kind = OkGo.<String>get(UrlUtils.API_UPDATE_HEAD_PIC)
                .params(map);
        kind.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean bean
                        = JSON.parseObject(response.body(), NetWorkApiBean.class);
                int code = bean.getResult().getCode();
                if (code == 1001) {
                    SwapSpaceApplication application
                            = (SwapSpaceApplication) getApplication();
                    // The application is updated only after the server confirms, so later readers
                    // of the stored avatar get the new URL.
                    application.setMenberUserInfoIsUpdate(2);
                    application.setHeadPic(name);
                    // The result is set before the dialog so the caller receives 10002 when finish
                    // runs from the dialog button.
                    setResult(10002);
                    MessageDialog.show(HeadPicActivity.this, "修改提示",
                            "头像修改成功", "确定"
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                } else {
                    MessageDialog.show(HeadPicActivity.this, "", "" + bean.getResult().getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(HeadPicActivity.this, "", "\n网络不佳");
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
