/*
 * Shows the signed-in member's receiving addresses in a list and lets the user add, edit or delete
 * them, or, in pick mode, choose one. getAllReceivingAddress fetches the list with a signed GET
 * request and builds a new adapter over the field list each time. The adapter reports row actions
 * back by position to onDeleteItem, onEditItem and leftOnClick, which index
 * mReceivingAddresBeanList directly. Add and edit open ReceivingAddrManagerActivity, and
 * onActivityResult reloads on result codes 801 and 804; a successful delete also reloads. Each
 * such change sets isRefresh, which both back paths return to the caller under result code 10024.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.ReceiverAddressapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.MenberInfoBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ReceivingAddresBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.NetworkUtils;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing the adapter's IAddressEditListener is how row taps reach this activity, each
 * callback carrying the row position.
 */
public class ReceivingAddressActivity extends NormalActivity implements ReceiverAddressapter.IAddressEditListener {

    @BindView(R.id.lv_personal_center_receiving_addr_list)
    ListView lvPersonalCenterReceivingAddrList;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;
    /**
     * Rows shown by the adapter. A non-empty load replaces this reference with the parsed list and
     * an empty load clears it in place, so a position from an adapter callback indexes the same
     * data the user sees.
     */
    private ArrayList<ReceivingAddresBean> mReceivingAddresBeanList = new ArrayList<>();

    /**
     * Read from the "chooseType" extra and left at -1 when the extra is absent; only the value 3
     * matters, switching leftOnClick from editing to returning the tapped address.
     */
    int chooseType         = -1;
    /**
     * Becomes true once an add, edit or delete has gone through. It is sent back as the
     * "isRefresh" extra so the caller can tell whether its own address data is stale.
     */
    boolean isRefresh      = false;
    /**
     * Replaced on every load rather than notified, so it always wraps the current list object.
     */
    ReceiverAddressapter mReceiverAddressapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the static title layout type is already set when the base
        // class's onCreate executes.
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_receviing_address);
        ButterKnife.bind(this);
        showIvMenu(true,false,"我的收货地址",true,this);
        Bundle extras = getIntent().getExtras();
        // Without the containsKey check chooseType simply keeps -1; getInt's default of -1 covers
        // a key that holds no int.
        if ( extras!=null&&extras.containsKey("chooseType")){
            chooseType = extras.getInt("chooseType",-1);
        }
        // The confirm button opens the manager screen in add mode (type 1) under request code 801,
        // which onActivityResult answers with a reload.
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("receiving_address_type",1);
                gotoActivity(ReceivingAddressActivity.this,ReceivingAddrManagerActivity.class,bundle,true,801);
            }
        });
        // The first load needs the member object kept by the application; when it is null the list
        // stays empty and only a warning toast appears.
        MenberInfoBean mMenberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
        if(mMenberInfoBean != null) {
            String userSysNo = mMenberInfoBean.getSysNo() + "";
            if(!StringUtils.isEmpty(userSysNo)) {
                getAllReceivingAddress(userSysNo);
            } else {
                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空!").show();
            }
        } else {
            Toasty.warning(ReceivingAddressActivity.this, "用户信息为空!").show();
        }
    }

    @Override
    public void backFinish() {
            // Gives the same result as the back key in onKeyDown: result code 10024 with the
            // isRefresh extra, then finish.
            Intent in = new Intent();
            in.putExtra("isRefresh",isRefresh);
            setResult(10024,in);
            finish();
    }

    /**
     * 查询所有的收货地址
     */
    private void getAllReceivingAddress(String userSysNo) {
        // The common parameters stamped with the current time go in first, then CustomerCode. The
        // signature is computed over that map before "sign" itself is added, so a parameter put in
        // afterwards would not be part of what getSing saw.
        final Map<String,String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("CustomerCode",userSysNo);
        map.put("sign",SingUtils.getSing(map,this));
        OkGo.<String>get(UrlUtils.API_GET_RECEIVE_ADDRESS)
                .params(map)
                .execute(new StringCallback() {
                    // The wait dialog opened in onStart is closed here and in onError, so both
                    // outcomes of the request dismiss it.
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String strBody = response.body();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(strBody, NetWorkApiBean.class);
                        // 1001 is the success code. Any other code shows the server's message in a
                        // dialog and leaves the current list on screen.
                        int finalCode = mNetWorkApiBean.getResult().getCode();
                        if(finalCode==1001){
                            String strContent = mNetWorkApiBean.getContent();
                            JSONObject mJSONObject = JSONObject.parseObject(strContent);
                            // The addresses arrive as a JSON array string nested inside the
                            // content JSON, so they are parsed in a second step.
                            String strMyReceiveAdress = mJSONObject.getString("MyReceiveAdress");
                            if(!StringUtils.isEmpty(strMyReceiveAdress)){
                                // An empty array string gets its own branch: the list is cleared
                                // and a fresh adapter is set. When the last address has just been
                                // deleted, this makes it disappear instead of lingering from the
                                // previous load.
                                if(strMyReceiveAdress.equals("[]")){
                                    MessageDialog.show(ReceivingAddressActivity.this, "", "没有收货地址");
                                    mReceivingAddresBeanList.clear();
                                    mReceiverAddressapter = new ReceiverAddressapter(ReceivingAddressActivity.this,mReceivingAddresBeanList);
                                    lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter);
                                }else {

                                    // The parsed list replaces the field, and the new adapter
                                    // wraps that same object, so later callback positions line up
                                    // with it.
                                    mReceivingAddresBeanList = JSONObject.parseObject(strMyReceiveAdress, new TypeReference<ArrayList<ReceivingAddresBean>>() {});
                                    mReceiverAddressapter = new ReceiverAddressapter(ReceivingAddressActivity.this,mReceivingAddresBeanList);
                                    lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter);

                                }

                            }else{
                                // When the address field is missing or empty, the only feedback is
                                // a warning if the network is unavailable; otherwise nothing
                                // changes on screen.
                                if ( !NetworkUtils.isAvailable(ReceivingAddressActivity.this)){
                                    Toasty.warning(ReceivingAddressActivity.this,"网络连接不可用！").show();
                                    return;
                                }
                            }
                        }else {
                            String desc = mNetWorkApiBean.getResult().getMsg();
                            MessageDialog.show(ReceivingAddressActivity.this,"",desc+"");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed load shows a toast and a dialog. Retry reads the member again
                        // and repeats this same request; cancel closes the whole screen.
                        WaitDialog.dismiss();
                        Toasty.warning(ReceivingAddressActivity.this,"网络连接超时！").show();
                        SelectDialog.show(ReceivingAddressActivity.this, "", "网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MenberInfoBean mMenberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
                                String userSysNo = mMenberInfoBean.getSysNo() + "";
                                if(!StringUtils.isEmpty(userSysNo)) {
                                    getAllReceivingAddress(userSysNo);
                                } else {
                                    Toasty.warning(ReceivingAddressActivity.this,"用户编号为空");
                                }

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
                        // Shown before the request is sent and dismissed by onSuccess or onError.
                        WaitDialog.show(ReceivingAddressActivity.this,"加载中");
                    }
                });

    }

    /**
     * 添加或修改收货地址反馈
     * 对列表数据进行刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. 801 and 804 both reload from the
        // server and set isRefresh; any other result leaves the screen as it is.
        if(resultCode == 801){
            MenberInfoBean mMenberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
            String userSysNo = mMenberInfoBean.getSysNo()+"";
            if(!StringUtils.isEmpty(userSysNo)){
                getAllReceivingAddress(userSysNo);
                // An add marks the list as changed for the caller, as does a reload after an edit
                // (804).
                isRefresh = true;
            }else {
                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
            }
        }

        // Mirrors the 801 branch for results coming back from edit mode.
        if(resultCode == 804){
            MenberInfoBean mMenberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
            String userSysNo = mMenberInfoBean.getSysNo()+"";
            if(!StringUtils.isEmpty(userSysNo)){
                getAllReceivingAddress(userSysNo);
                isRefresh = true;
            }else {
                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
            }
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onDeleteItem(int position) {
        // The row is read before the dialog opens. The confirm handler therefore deletes the
        // address that was tapped even if a reload replaces the list while the dialog is showing.
        final ReceivingAddresBean mReceivingAddresBean = mReceivingAddresBeanList.get(position);
        // "确定" starts the delete and "取消" only closes the dialog; setCanCancel(true) also lets the
        // user dismiss it without choosing.
        SelectDialog.show(this, "\t\t",
                "\n确定删除地址吗？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String addressSysNo = mReceivingAddresBean.getSysNo()+"";
                        if (!StringUtils.isEmpty(addressSysNo)) {
                            deleteAddr(addressSysNo);
                        }else{
                            Toasty.warning(ReceivingAddressActivity.this,"收货地址编号为空").show();
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);
    }

    @Override
    public void onEditItem(int position) {
        // Opens the manager in edit mode (type 2) under request code 804, with each field sent as
        // a string. The area text joins the province, city and district names with no separator,
        // so "A", "B" and "C" become "ABC"; the area code travels on its own from
        // ReceiveAreaSysNo.
        final ReceivingAddresBean mReceivingAddresBean=mReceivingAddresBeanList.get(position);
        Bundle b = new Bundle();
        b.putString("receiving_address_address_sys_no", mReceivingAddresBean.getSysNo() + "");
        b.putString("receiving_address_address_area", mReceivingAddresBean.getArea_ProvinceName() + mReceivingAddresBean.getArea_CityName() + mReceivingAddresBean.getArea_DistrictName());
        b.putString("receiving_address_address_area_code", mReceivingAddresBean.getReceiveAreaSysNo() + "");
        b.putString("receiving_address_address_addr", mReceivingAddresBean.getReceiveAddress());
        b.putString("receiving_address_address_name", mReceivingAddresBean.getReceiveName());
        b.putString("receiving_address_address_phone", mReceivingAddresBean.getReceiveCellPhone());
        // The zip value is carried under the key "receiving_address_address_email", so the key
        // name and its content differ.
        b.putString("receiving_address_address_email", mReceivingAddresBean.getReceiveZip() + "");
        b.putInt("receiving_address_address_default", mReceivingAddresBean.getIsDefault());
        b.putInt("receiving_address_type",2);
        gotoActivity(this, ReceivingAddrManagerActivity.class, b, true, 804);
    }

    @Override
    public void leftOnClick(int position) {

        // In pick mode (chooseType 3) a tap returns the whole address as a parcelable under result
        // code 10019 and closes the screen. In any other mode it builds the same edit bundle as
        // onEditItem.
        if ( chooseType==3){
            ReceivingAddresBean mReceivingAddresBean=mReceivingAddresBeanList.get(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("mReceivingAddresBean",mReceivingAddresBean);
            intent.putExtras(bundle);
            setResult(10019,intent);
            finish();
        }else {
            final ReceivingAddresBean mReceivingAddresBean=mReceivingAddresBeanList.get(position);
            Bundle b = new Bundle();
            b.putString("receiving_address_address_sys_no", mReceivingAddresBean.getSysNo() + "");
            b.putString("receiving_address_address_area", mReceivingAddresBean.getArea_ProvinceName() + mReceivingAddresBean.getArea_CityName() + mReceivingAddresBean.getArea_DistrictName());
            b.putString("receiving_address_address_area_code", mReceivingAddresBean.getReceiveAreaSysNo() + "");
            b.putString("receiving_address_address_addr", mReceivingAddresBean.getReceiveAddress());
            b.putString("receiving_address_address_name", mReceivingAddresBean.getReceiveName());
            b.putString("receiving_address_address_phone", mReceivingAddresBean.getReceiveCellPhone());
            b.putString("receiving_address_address_email", mReceivingAddresBean.getReceiveZip() + "");
            b.putInt("receiving_address_address_default", mReceivingAddresBean.getIsDefault());
            b.putInt("receiving_address_type",2);
            gotoActivity(this, ReceivingAddrManagerActivity.class, b, true, 804);
        }
    }

    /**
     * Deletes one address by its SysNo using the same signed-parameter scheme as the load. On
     * success it sets isRefresh and reloads the full list rather than removing the row locally.
     */
    private void deleteAddr(final String sysNo) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("SysNo", sysNo);
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_DELETE_ADDRESS)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String strBody = response.body();
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(strBody, NetWorkApiBean.class);
                        int finalCode = mNetWorkApiBean.getResult().getCode();
                        // Only 1001 counts as success; any other code shows the server message and
                        // leaves the list untouched.
                        if (finalCode == 1001) {
                            isRefresh = true;
                            MenberInfoBean mMenberInfoBean = ((SwapSpaceApplication) getApplication()).getMenberInfoBean();
                            String userSysNo = mMenberInfoBean.getSysNo() + "";
                            if(!StringUtils.isEmpty(userSysNo)) {
                                getAllReceivingAddress(userSysNo);
                            } else {
                                Toasty.warning(ReceivingAddressActivity.this, "用户编号为空");
                            }
                        } else {
                            String desc = mNetWorkApiBean.getResult().getMsg();
                            MessageDialog.show(ReceivingAddressActivity.this, "", desc + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Retry repeats the delete with the SysNo captured in the final parameter,
                        // and cancel closes the whole screen.
                        SelectDialog.show(ReceivingAddressActivity.this, "", "网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!StringUtils.isEmpty(sysNo)) {
                                    deleteAddr(sysNo);
                                }else{
                                    Toasty.warning(ReceivingAddressActivity.this,"收货地址编号为空").show();
                                }

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
                        // Opens the wait dialog before the delete request goes out; onSuccess and
                        // onError close it.
                        WaitDialog.show(ReceivingAddressActivity.this, "数据加载中");
                    }
                });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stores result 10024 with isRefresh and calls finish before super.onKeyDown
        // runs, so the result is already set whatever the base handling does. Other keys pass
        // straight through.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent in = new Intent();
                in.putExtra("isRefresh",isRefresh);
                setResult(10024,in);
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void intoMain() {
        // Jumps to MainActivity without setting a result for the caller.
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Overridden with an empty body, so this screen has no save action of its own; btnCancle below
     * is empty in the same way.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }



}
