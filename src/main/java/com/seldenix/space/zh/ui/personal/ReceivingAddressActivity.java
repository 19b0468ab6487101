/*
 * Lists the current member's receiving addresses and lets the user add, edit or delete one, or
 * pick one in choose mode. A signed GET fills mReceivingAddresBeanList, which the adapter displays
 * and which leftOnClick, onEditItem and onDeleteItem index into, so each reload swaps both the
 * list and the adapter. Add and edit open ReceivingAddrManagerActivity with receiving_address_type
 * 1 or 2 and request codes 801 or 804, and onActivityResult reloads when those same numbers come
 * back as result codes. Deletion goes through a confirm dialog, then deleteAddr, then a reload.
 * Leaving with back returns result 10024 carrying isRefresh.
 */
package com.seldenix.space.zh.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.ReceiverAddressapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.ReceivingAddresBean;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The int each listener callback receives is used directly as an index into
 * mReceivingAddresBeanList, so it must be a position in that list or get throws.
 */
public class ReceivingAddressActivity extends NormalActivity implements  ReceiverAddressapter.IAddressEditListener {
    String TAG = getClass().getName();

    @BindView(R.id.lv_personal_center_receiving_addr_list)
    ListView lvPersonalCenterReceivingAddrList;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;

    /**
     * Rows currently shown. Each non-empty load replaces this with a new parsed list, so code must
     * read the field again rather than keep an old reference.
     */
    private ArrayList<ReceivingAddresBean> mReceivingAddresBeanList = new ArrayList<>();
    /**
     * Stays -1 unless the launching intent supplies chooseType. Only the value 3 changes what a
     * row tap does in leftOnClick.
     */
    int chooseType = -1;//选择收货地址的使用目的  3 添加投保人时选择收货地址
    /**
     * Set after an add (result 801) or a successful delete, and sent back under the key isRefresh
     * when the screen closes through backFinish or the back key.
     */
    boolean isRefresh = false;

    ReceiverAddressapter mReceiverAddressapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_receviing_address);
        // Binding must follow setContentView, because the ButterKnife lookups are required and
        // throw when the list or button is not yet in the window.
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的收货地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        Bundle extras = getIntent().getExtras();
        // Only a present key overrides the default, so a plain launch keeps -1 and takes the
        // non-choose branch of leftOnClick.
        if (extras != null && extras.containsKey("chooseType")) {
            chooseType = extras.getInt("chooseType", -1);
        }
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加收货地址到界面，但是要带个标识过去，类型中需要区分  1 是新增   2 是修改
                Bundle bundle = new Bundle();
                bundle.putInt("receiving_address_type", 1);
                // Request code 801 matches the resultCode check in onActivityResult, which reloads
                // the list and sets isRefresh when 801 comes back.
                gotoActivity(ReceivingAddressActivity.this, ReceivingAddrManagerActivity.class, bundle, true, 801);
            }
        });
        // The member number is read from the application object each time it is needed, here and
        // in every retry and reload path, rather than kept in a field.
        String currentUserNo = ((SwapSpaceApplication) this.getApplication()).getMenberInfoBean().getSysNo() + "";
        if (!StringUtils.isEmpty(currentUserNo)) {
            getAllReceivingAddress(currentUserNo);
        } else {
            Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
        }
    }

    @Override
    public void backFinish() {
        Intent intent = new Intent();
        intent.putExtra("isRefresh", isRefresh);
        setResult(10024, intent);
        finish();
    }

    /**
     * Fetches the member's addresses and redraws the list. Common parameters for the current time
     * go in first, then CustomerSysNo, and sign last, so the signing call receives a map already
     * holding both. Adding sign earlier would pass it a map without them. The wait dialog opens in
     * onStart and is closed in onSuccess and onError.
     */
    private void getAllReceivingAddress(String currentUserNo) {
        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterData.put("CustomerSysNo", currentUserNo);
        parameterData.put("sign", SingUtils.getSing(parameterData, this));
        OkGo.<String>get(UrlUtils.API_GET_RECEIVE_ADDRESS)
                .params(parameterData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // 1001 is the only code treated as success. Any other code shows the server's
                // message and leaves the current list and adapter unchanged.
                if (netWorkApiBean.getResult().getCode() == 1001) {
                    // The content field is itself a JSON string, parsed a second time to pull out
                    // the MyReceiveAdress array as raw text.
                    String contentList = JSONObject.parseObject(netWorkApiBean.getContent()).getString("MyReceiveAdress");
                    if (!StringUtils.isEmpty(contentList)) {
                        // An empty array still installs a fresh adapter over the cleared list, so
                        // rows from an earlier load, such as one just deleted, disappear.
                        if (contentList.equals("[]")) {//没有任何收货地址的情况
                            MessageDialog.show(ReceivingAddressActivity.this, "温馨提示", "没有收货地址");
                            mReceivingAddresBeanList.clear();
                            mReceiverAddressapter = new ReceiverAddressapter(ReceivingAddressActivity.this, mReceivingAddresBeanList);
                            lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter);
                        } else {
                            // Parsing yields a new list object. Building the adapter on that same
                            // object keeps row positions and the indexes used by the item
                            // callbacks in step.
                            mReceivingAddresBeanList = JSONObject.parseObject(contentList, new TypeReference<ArrayList<ReceivingAddresBean>>() {
                            });
                            mReceiverAddressapter = new ReceiverAddressapter(ReceivingAddressActivity.this, mReceivingAddresBeanList);
                            lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter); //设置对应的适配器
                        }
                    } else {
                        // A missing or empty MyReceiveAdress leaves the list as it was; the only
                        // warning given is when the device reports no network.
                        if (!NetworkUtils.isAvailable(ReceivingAddressActivity.this)) {
                            Toasty.warning(ReceivingAddressActivity.this, "网络连接不可用！").show();
                            return;
                        }
                    }
                } else {
                    MessageDialog.show(ReceivingAddressActivity.this, "温馨提示", netWorkApiBean.getResult().getMsg() + "");
                }
            }

            @Override
            public void onError(final Response<String> response) {
                WaitDialog.dismiss();
                Toasty.warning(ReceivingAddressActivity.this, "网络连接超时！").show();
                SelectDialog.show(ReceivingAddressActivity.this, "网络提示", "网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String currentUserNo = ((SwapSpaceApplication) ReceivingAddressActivity.this.getApplication()).getMenberInfoBean().getSysNo() + "";
                        if (!StringUtils.isEmpty(currentUserNo)) {
                            getAllReceivingAddress(currentUserNo);
                        } else {
                            Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReceivingAddressActivity.this.finish();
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
                WaitDialog.show(ReceivingAddressActivity.this, "加载中");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 801) {
            String currentUserNo = ((SwapSpaceApplication) this.getApplication()).getMenberInfoBean().getSysNo() + "";
            if (!StringUtils.isEmpty(currentUserNo)) {
                getAllReceivingAddress(currentUserNo);
                isRefresh = true;
            } else {
                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
            }
        }
        if (resultCode == 804) {
            String currentUserNo = ((SwapSpaceApplication) this.getApplication()).getMenberInfoBean().getSysNo() + "";
            if (!StringUtils.isEmpty(currentUserNo)) {
                getAllReceivingAddress(currentUserNo);
            } else {
                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
            }
        }
    }

    @Override
    public void leftOnClick(int id) {
        // In choose mode (3), the tapped address is handed back as a Parcelable under
        // mReceivingAddresBean with result 10019, and the screen closes. Otherwise the tap opens
        // the address for editing with the same bundle onEditItem builds.
        if (chooseType == 3) {//添加投保人
            ReceivingAddresBean mReceivingAddresBean = mReceivingAddresBeanList.get(id);
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putParcelable("mReceivingAddresBean", mReceivingAddresBean);
            intent.putExtras(b);
            setResult(10019, intent);
            finish();
        } else {
            ReceivingAddresBean receivingAddresBean = mReceivingAddresBeanList.get(id);
            Bundle bundle = new Bundle();
            bundle.putString("receiving_address_address_sys_no", receivingAddresBean.getSysNo() + "");
            // The area text joins the province, city and district names with no separator; for
            // example, X, Y and Z give XYZ.
            bundle.putString("receiving_address_address_area", (receivingAddresBean.getArea_ProvinceName() + receivingAddresBean.getArea_CityName() + receivingAddresBean.getArea_DistrictName()));
            bundle.putString("receiving_address_address_area_code", receivingAddresBean.getReceiveAreaSysNo() + "");
            bundle.putString("receiving_address_address_addr", receivingAddresBean.getReceiveAddress());
            bundle.putString("receiving_address_address_name", receivingAddresBean.getReceiveName());
            bundle.putString("receiving_address_address_phone", receivingAddresBean.getReceiveCellPhone());
            bundle.putString("receiving_address_address_email", receivingAddresBean.getReceiveZip() + "");
            bundle.putInt("receiving_address_address_default", receivingAddresBean.getIsDefault());
            bundle.putInt("receiving_address_type", 2);
            gotoActivity(ReceivingAddressActivity.this, ReceivingAddrManagerActivity.class, bundle, true, 804);
        }
    }

    /**
     * Deletes one address by its SysNo with a signed GET built like the list request, with sign
     * added last. On code 1001 it sets isRefresh and reloads the whole list from the server rather
     * than removing the row locally; any other code shows the server message. On a network error,
     * retry calls this method again with the same sysNo, and cancel closes the screen.
     */
    private void deleteAddr(String sysNo) {
        Map<String, String> parameterData = new HashMap<>();
        parameterData.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameterData.put("SysNo", sysNo);
        parameterData.put("sign", SingUtils.getSing(parameterData, this));
        OkGo.<String>get(UrlUtils.API_DELETE_ADDRESS).params(parameterData).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetWorkApiBean getArea = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        int code = getArea.getResult().getCode();
                        // Logs the raw response body at error level for every reply, before the
                        // code is checked.
                        Log.e(TAG, "onSuccess: 删除收货地址返回 = " + response.body());
                        if (code == 1001) {
                            isRefresh = true;
                            String currentUserNo = ((SwapSpaceApplication) ReceivingAddressActivity.this.getApplication()).getMenberInfoBean().getSysNo() + "";
                            if (!StringUtils.isEmpty(currentUserNo)) {
                                getAllReceivingAddress(currentUserNo);
                            } else {
                                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
                            }
                        } else {
                            MessageDialog.show(ReceivingAddressActivity.this, "温馨提示", getArea.getResult().getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        SelectDialog.show(ReceivingAddressActivity.this, "网络提示", "网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!StringUtils.isEmpty(sysNo)) {
                                    deleteAddr(sysNo);
                                } else {
                                    Toasty.warning(ReceivingAddressActivity.this, "收货地址编号为空").show();
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ReceivingAddressActivity.this.finish();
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
                        WaitDialog.show(ReceivingAddressActivity.this, "数据加载中");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //按返回键退出时带回是否需要刷新数据
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isRefresh", isRefresh);
            setResult(10024, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onDeleteItem(int index) {
        ReceivingAddresBean mReceivingAddresBean = mReceivingAddresBeanList.get(index);
        SelectDialog.show(ReceivingAddressActivity.this, "\t\t", "\n确定删除地址吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String sysNo = mReceivingAddresBean.getSysNo() + "";
                if (!StringUtils.isEmpty(sysNo)) {
                    deleteAddr(sysNo);
                } else {
                    Toasty.warning(ReceivingAddressActivity.this, "收货地址编号为空").show();
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(true);
    }

    @Override
    public void onEditItem(int index) {
        ReceivingAddresBean receivingAddresBean = mReceivingAddresBeanList.get(index);
        Bundle bundle = new Bundle();
        bundle.putString("receiving_address_address_sys_no", receivingAddresBean.getSysNo() + "");
        bundle.putString("receiving_address_address_area", (receivingAddresBean.getArea_ProvinceName() + receivingAddresBean.getArea_CityName() + receivingAddresBean.getArea_DistrictName()));
        bundle.putString("receiving_address_address_area_code", receivingAddresBean.getReceiveAreaSysNo() + "");
        bundle.putString("receiving_address_address_addr", receivingAddresBean.getReceiveAddress());
        bundle.putString("receiving_address_address_name", receivingAddresBean.getReceiveName());
        bundle.putString("receiving_address_address_phone", receivingAddresBean.getReceiveCellPhone());
        bundle.putString("receiving_address_address_email", receivingAddresBean.getReceiveZip() + "");
        bundle.putInt("receiving_address_address_default", receivingAddresBean.getIsDefault());
        bundle.putInt("receiving_address_type", 2);
        gotoActivity(ReceivingAddressActivity.this, ReceivingAddrManagerActivity.class, bundle, true, 804);
    }

}
