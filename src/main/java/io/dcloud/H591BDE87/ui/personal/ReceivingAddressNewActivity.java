/*
 * Shows the signed-in customer's receiving addresses in a list and lets the user add one, edit
 * one, or, when opened with chooseType 3, pick one and hand it back. onCreate reads chooseType,
 * wires the two add entry points and starts the first load by customer code.
 * getAllReceivingAddress fetches the rows and rebuilds the adapter each time. onActivityResult
 * reloads when the manager screen returns result code 801 (added) or 804 (edited). The adapter
 * reports row taps through onDeleteItem, onEditItem and leftOnClick. Leaving the screen returns
 * result 10024 with the isRefresh flag; picking an address returns 10019 with that address.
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
import io.dcloud.H591BDE87.adapter.ReceiverAddressNewAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ReceivingAddresNewBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the adapter's listener, so each row action arrives here as a position that indexes
 * mReceivingAddresBeanList.
 */
public class ReceivingAddressNewActivity extends NormalActivity implements ReceiverAddressNewAdapter.IAddressEditListener {


    @BindView(R.id.lv_personal_center_receiving_addr_list)
    ListView lvPersonalCenterReceivingAddrList;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;

    /**
     * Backs the adapter. A non-empty load replaces this reference and an empty load clears it.
     * Both times a new adapter is built over the same instance, so row positions and list indexes
     * stay aligned.
     */
    private ArrayList<ReceivingAddresNewBean> mReceivingAddresBeanList = new ArrayList<>();

    /**
     * Stays -1 unless the caller passes "chooseType". Only the value 3 turns row taps into picking
     * an address.
     */
    int chooseType = -1;

    /**
     * Set only after an add returns (result 801). It is reported to the caller with result 10024
     * so the caller knows the addresses changed.
     */
    boolean isRefresh = false;

    /**
     * Recreated on every load rather than updated in place.
     */
    ReceiverAddressNewAdapter mReceiverAddressapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_receviing_address);
        // Binding looks views up in the window's decor view, so the layout must already be set.
        // Before this call both bound fields are null.
        ButterKnife.bind(this);
        //标题栏
        showIvMenu(true, false, "我的收货地址",true,this);
        // The right title text acts as the "add new address" button. The left text carries the
        // same label but is hidden.
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("添加新地址");
        getLeftTv().setText("添加新地址");
        getLeftTv().setVisibility(View.INVISIBLE);
        setIvTitleShow();
        getibRight().setVisibility(View.GONE);

        // Extras may be missing entirely; chooseType then keeps its default of -1.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("chooseType")) {
                chooseType = data.getInt("chooseType", -1);
            }
        }

        // The confirm button opens ReceivingAddrManagerActivity in add mode (type 1). The title
        // text below opens ReceivingAddrManagerNewActivity instead.
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("receiving_address_type", 1);
                gotoActivity(ReceivingAddressNewActivity.this, ReceivingAddrManagerActivity.class, bundle, true, 801);
            }
        });

        // The first load runs only when the app holds user data with a customer code; otherwise a
        // toast explains why the list stays empty.
        SwapSpaceApplication sp = (SwapSpaceApplication) getApplication();
        UserMessAgeBean b = sp.imdata.getUserMessAgeBean();
        if (b != null) {
            String userCode = b.getCustomerCode() + "";
            if (!StringUtils.isEmpty(userCode)) {
                getAllReceivingAddress(userCode);
            } else {
                Toasty.normal(ReceivingAddressNewActivity.this, "用户编号为空!").show();
            }
        } else {
            Toasty.normal(ReceivingAddressNewActivity.this, "用户信息为空!").show();
        }
        // Add mode is type 1, and the value 801 is passed here as well, matching the 801 result
        // that onActivityResult reloads on.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("receiving_address_type", 1);
                gotoActivity(ReceivingAddressNewActivity.this, ReceivingAddrManagerNewActivity.class, bundle, true, 801);

            }
        });
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    /**
     * Same result as the back key in onKeyDown: code 10024 with the isRefresh flag, then close.
     */
    @Override
    public void backFinish() {
        Intent i = new Intent();
        i.putExtra("isRefresh", isRefresh);
        setResult(10024, i);
        finish();
    }

    /**
     * 获取用户的收货地址
     */
    private void getAllReceivingAddress(String userCode) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerCode", userCode);

        // The request is tagged with its own URL. onStart shows the wait dialog, and both
        // onSuccess and onError dismiss it.
        OkGo.<String>get(UrlUtils.API_GET_RECEIVE_ADDRESS_NEW)
                .tag(UrlUtils.API_GET_RECEIVE_ADDRESS_NEW)
                .params(paramsMap)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();

                        // rows carries the address list as JSON text rather than as parsed
                        // objects, so it is parsed a second time below.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi3.getStatus().equals("OK")) {
                            if (!StringUtils.isEmpty(netJavaApi3.getRows())) {
                                // An exact "[]" means no addresses. The dialog's confirm opens the
                                // manager in add mode, and its cancel closes this screen.
                                if (netJavaApi3.getRows().equals("[]")) {
                                    //当前地址个数为0，提示用户添加地址
                                    SelectDialog.show(ReceivingAddressNewActivity.this, "", "\n您还没有添加收货地址,马上添加！", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //点击确定，进入收货地址管理页面
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("receiving_address_type", 1);
                                            gotoActivity(ReceivingAddressNewActivity.this, ReceivingAddrManagerNewActivity.class, bundle, true, 801);
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //点击取消,关闭
                                            ReceivingAddressNewActivity.this.finish();
                                        }
                                    });
                                    //防止叠加，先进行清理
                                    mReceivingAddresBeanList.clear();
                                    // An empty adapter is set so rows from an earlier load
                                    // disappear, for example after the last address is removed.
                                    mReceiverAddressapter = new ReceiverAddressNewAdapter(ReceivingAddressNewActivity.this, mReceivingAddresBeanList);
                                    lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter);
                                } else {
                                    // The anonymous TypeReference keeps the generic element type,
                                    // so fastjson builds ReceivingAddresNewBean items instead of
                                    // plain maps.
                                    mReceivingAddresBeanList = JSONObject.parseObject(netJavaApi3.getRows(), new TypeReference<ArrayList<ReceivingAddresNewBean>>() {
                                    });
                                    mReceiverAddressapter = new ReceiverAddressNewAdapter(ReceivingAddressNewActivity.this, mReceivingAddresBeanList);
                                    lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter);
                                }
                            } else {
                                //提示接口异常，请联系相关人员
                                MessageDialog.show(ReceivingAddressNewActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                            }
                        } else {
                            //提示不成功信息
                            MessageDialog.show(ReceivingAddressNewActivity.this, "", "\n" + netJavaApi3.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        // On failure a toast appears, then a dialog offers to retry the same
                        // request or close the screen.
                        WaitDialog.dismiss();
                        Toasty.warning(ReceivingAddressNewActivity.this, "网络连接超时！").show();

                        SelectDialog.show(ReceivingAddressNewActivity.this, "", "\n网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The customer code is read again at retry time instead of reusing
                                // the value captured in onCreate.
                                String userCode = ((SwapSpaceApplication) getApplication()).imdata.getUserMessAgeBean().getCustomerCode() + "";
                                if (!StringUtils.isEmpty(userCode)) {
                                    getAllReceivingAddress(userCode);
                                } else {
                                    Toasty.warning(ReceivingAddressNewActivity.this, "用户编号为空").show();
                                }
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ReceivingAddressNewActivity.this.finish();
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
                        // Shown before the request goes out. Each success or error path dismisses
                        // it.
                        WaitDialog.show(ReceivingAddressNewActivity.this, "加载中");
                    }

                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 801 comes back after an add. The list reloads and isRefresh is set so the caller also
        // refreshes.
        if (resultCode == 801) {
            //新添加结果返回
            String userCode = ((SwapSpaceApplication) getApplication()).imdata.getUserMessAgeBean().getCustomerCode() + "";

            if (!StringUtils.isEmpty(userCode)) {
                getAllReceivingAddress(userCode);
                isRefresh = true;
            } else {
                Toasty.warning(ReceivingAddressNewActivity.this, "用户编号为空").show();
            }
        }

        // 804 comes back after an edit. The list reloads, but isRefresh is left unchanged.
        if (resultCode == 804) {
            //编辑结果返回
            String userCode = ((SwapSpaceApplication) getApplication()).imdata.getUserMessAgeBean().getCustomerCode() + "";
            if (!StringUtils.isEmpty(userCode)) {
                getAllReceivingAddress(userCode);
            } else {
                Toasty.warning(ReceivingAddressNewActivity.this, "用户编号为空").show();
            }
        }
    }

    /**
     * Base-class callbacks that have no action on this screen.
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

    /**
     * 删除地址
     *
     * @param position
     */
    @Override
    public void onDeleteItem(int position) {
        //删除
        final ReceivingAddresNewBean mReceivingAddresBean = mReceivingAddresBeanList.get(position);
        // The confirm handler reads the address id and warns when it is empty. The cancel handler
        // does nothing.
        SelectDialog dia = SelectDialog.show(this, "\t\t", "\n确定删除地址吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String sysCode = mReceivingAddresBean.getId() + "";

                if (StringUtils.isEmpty(sysCode)) {
                    Toasty.warning(ReceivingAddressNewActivity.this, "收货地址编号为空").show();
                    return;
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dia.setCanCancel(true);
    }

    @Override
    public void onEditItem(int position) {

        //编辑
        ReceivingAddresNewBean res = mReceivingAddresBeanList.get(position);

        //这里传递的是地址编号
        Bundle mBundle = new Bundle();
        // The edit form is prefilled from the tapped row. The "area_code" key receives the
        // province code, and the default flag is passed as an int.
        mBundle.putString("receiving_address_address_sys_no", res.getId() + "");
        mBundle.putString("receiving_address_address_area", res.getArea());
        mBundle.putString("receiving_address_address_area_code", res.getProvinceCode() + "");
        mBundle.putString("receiving_address_address_addr", res.getAddressDetail());
        mBundle.putString("receiving_address_address_name", res.getContactName());
        mBundle.putString("receiving_address_address_phone", res.getContactCellPhone());
        mBundle.putInt("receiving_address_address_default", res.getIsDefault());

        // Type 2 opens the manager in edit mode. The value 804 matches the edit branch of
        // onActivityResult.
        mBundle.putInt("receiving_address_type", 2);
        gotoActivity(ReceivingAddressNewActivity.this, ReceivingAddrManagerNewActivity.class, mBundle, true, 804);

    }

    @Override
    public void leftOnClick(int position) {
        // In any mode other than 3, a tap on the row's left part is ignored.
        if (chooseType == 3) {
            ReceivingAddresNewBean res = mReceivingAddresBeanList.get(position);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Passing the bean as a Parcelable means ReceivingAddresNewBean must implement
            // Parcelable.
            bundle.putParcelable("mReceivingAddresBean", res);
            intent.putExtras(bundle);
            // The caller reads 10019 as "an address was chosen" and takes the bean from the
            // extras.
            setResult(10019, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same 10024 result as backFinish before the base class handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("isRefresh", isRefresh);
            setResult(10024, i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
