/*
 * Creates or edits a delivery address and submits it to the server. onCreate reads the launch
 * extras: type 2 fills the form from them and keeps the given record number, and type 1 sets the
 * record number to "-1". Tapping the area field fetches a province/city/district tree through
 * getData. showData then runs a three-step pick across three list views, which ends by storing the
 * district value in receiveAreaSysNo and the joined names in the area field. The confirm button
 * validates the form and sends it through addReceivingAddress, whose callbacks choose their
 * wording and result code by type.
 */
package com.seldenix.space.zh.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.seldenix.space.zh.adapter.ItemCityAdapter;
import com.seldenix.space.zh.adapter.ItemDistickAdapter;
import com.seldenix.space.zh.adapter.ItemProviceadapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.MenberInfoBean;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReceivingAddrManagerActivity extends NormalActivity implements View
        .OnClickListener {

    @BindView(R.id.et_receving_address_choose_phone)
    EditText etRecevingAddressChoosePhone;
    @BindView(R.id.tv_receving_address_choose_area)
    EditText tvRecevingAddressChooseArea;
    @BindView(R.id.et_receving_address_choose_addr)
    EditText etRecevingAddressChooseAddr;
    @BindView(R.id.et_receving_address_choose_name)
    EditText etRecevingAddressChooseName;
    /**
     * Sent as the "IsDefault" request value and kept as the string "1" or "0"; it is set from the
     * launch extras first and afterwards by the check box listener.
     */
    String isDefault = "0";
    @BindView(R.id.et_receving_address_choose_email)
    EditText etRecevingAddressChooseEmail;
    /**
     * Stays null until an area code arrives in the extras (type 2) or a district is picked;
     * onClick passes it to addReceivingAddress as it stands.
     */
    String receiveAreaSysNo = null;
    /**
     * Taken from the "receiving_address_type" extra; the success messages show 1 as adding and 2
     * as editing, and any other value skips every type branch, including the wait dialog text and
     * the success dialog.
     */
    int type = -1;
    /**
     * Sent as "SysNo": "-1" for type 1, the extra's value for type 2, and the initial "0" for any
     * other type.
     */
    String sysNo = "0";
    @BindView(R.id.cb_receving_address_choose_default)
    CheckBox cbRecevingAddressChooseDefault;
    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;
    @BindView(R.id.lv_area_provice)
    ListView lvAreaProvice;
    @BindView(R.id.lv_area_city)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district)
    ListView lvAreaDistrict;
    @BindView(R.id.tv_address_province_show)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show)
    TextView tvAddressCityShow;
    @BindView(R.id.tv_address_district_show)
    TextView tvAddressDistrictShow;
    @BindView(R.id.ll_address_show1)
    LinearLayout llAddressShow1;
    @BindView(R.id.prl_address_show_menu)
    PercentRelativeLayout prlAddressShowMenu;
    /**
     * Null until getData's response is parsed; the two lists below are replaced by the item click
     * handlers with the children of the tapped row, so later handlers index into whatever list was
     * assigned last.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new
            ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_receviing_address_manager);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout and every field use below depends on it.
        ButterKnife.bind(this);
        showIvMenu(true, false, "新增收货地址");
        setIvLeftMenuIcon();
        setStateBarVisible();
        tvRecevingAddressChooseArea.setOnClickListener(this);
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so without this extra neither branch below
        // runs.
        type = bundle.getInt("receiving_address_type");
        if (type == 2) {
            sysNo = bundle.getString("receiving_address_address_sys_no", "");
            String areaCode = bundle.getString("receiving_address_address_area_code", "");
            // Empty extras are skipped, so the field keeps its layout default and receiveAreaSysNo
            // stays null.
            if (!StringUtils.isEmpty(areaCode)) {
                receiveAreaSysNo = areaCode;
            }
            String area = bundle.getString("receiving_address_address_area", "");
            if (!StringUtils.isEmpty(area)) {
                tvRecevingAddressChooseArea.setText(area);
            }
            String addr = bundle.getString("receiving_address_address_addr", "");
            if (!StringUtils.isEmpty(addr)) {
                etRecevingAddressChooseAddr.setText(addr);
            }
            String name = bundle.getString("receiving_address_address_name", "");
            if (!StringUtils.isEmpty(name)) {
                etRecevingAddressChooseName.setText(name);
            }
            String phone = bundle.getString("receiving_address_address_phone", "");
            if (!StringUtils.isEmpty(phone)) {
                etRecevingAddressChoosePhone.setText(phone);
            }
            String email = bundle.getString("receiving_address_address_email", "");
            if (!StringUtils.isEmpty(email)) {
                etRecevingAddressChooseEmail.setText(email);
            }
            // This local shadows the field; a value other than 0 or 1 leaves both the check box
            // and the field unchanged.
            int isDefault = bundle.getInt("receiving_address_address_default", 0);
            if (isDefault == 1) {
                cbRecevingAddressChooseDefault.setChecked(true);
                this.isDefault = "1";
            } else if (isDefault == 0) {
                cbRecevingAddressChooseDefault.setChecked(false);
                this.isDefault = "0";
            }
        } else if (type == 1) {
            sysNo = "-1";
        }

        // The listener is attached after the prefill, so the setChecked calls above do not trigger
        // it; those branches set the field directly instead.
        cbRecevingAddressChooseDefault.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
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
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal_center_receiving_addr_confirm:
                // 调用接口添加
                addReceivingAddress(receiveAreaSysNo);
                break;
            case R.id.tv_receving_address_choose_area:
                // The picker overlay is shown before the request is sent; each tap fetches the
                // whole tree again.
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }

    /**
     * @mark 得到省市县数据
     */
    private void getData() {
        String timestamp = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(timestamp));
        // The shared parameters keyed by the timestamp come first, then the request's own field,
        // and sign is added last so the map passed to SingUtils holds every other parameter sent.
        map.put("SysNo", getDotNumber());
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE).params(map).execute(new
                        StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog opened in onStart is dismissed on both the success and
                        // the error path.
                        WaitDialog.dismiss();

                        // The body is split at the first "=": for example "list=[{...}]" yields
                        // "[{...}]". A body without "=" goes to the error dialog instead.
                        String retrurnData = response.body().toString();
                        // 返回内容形如 "xxx=[...]"，取等号后的 JSON 部分
                        if (!StringUtils.isEmpty(retrurnData) && retrurnData.contains("=")) {
                            String mPxResultBeanStr = retrurnData.substring(retrurnData.indexOf("=") + 1,
                                    retrurnData.length());
                            // The parsed list holds provinces, each with child cities that in turn
                            // hold child districts; showData reads all three levels.
                            mProvinceListBeanList = JSONObject.parseObject
                                    (mPxResultBeanStr, new TypeReference<ArrayList<ProvinceListBean>>() {
                                    });
                            showData();
                        } else {
                            MessageDialog.show(ReceivingAddrManagerActivity.this, "", "\n返回数据异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(ReceivingAddrManagerActivity.this,
                                "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ReceivingAddrManagerActivity.this, "加载中");
                    }
                }

                );
    }

    /**
     * @mark 显示数据
     */
    private void showData() {
        // Each call resets the picker to the province step with only the province label showing.
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);

        tvAddressProvinceShow.setVisibility(View.VISIBLE);

        // Only a non-null empty list stops here with a warning; otherwise the adapter is built
        // from the list as it is.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(ReceivingAddrManagerActivity.this, "没有地址信息，无法选择").show();
            return;
        }

        final ItemProviceadapter proviceadapter = new ItemProviceadapter(this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the province list, and the tapped province's children replace
                // cityDataList for the city handler below.
                cityDataList = mProvinceListBeanList.get(position)
                        .getChildren();

                // An empty city list stops the step before the province label is updated, so the
                // user stays on the province list.
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(ReceivingAddrManagerActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter adapter = new ItemCityAdapter(ReceivingAddrManagerActivity.this,
                        cityDataList);
                lvAreaCity.setAdapter(adapter);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);

                // The province label shows the chosen name and also acts as a back control through
                // the listener set near the end of showData.
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                // Registered again on every province tap, replacing the previous handler, so it
                // always reads the latest cityDataList.
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Unlike the city step, no empty check is made here; an empty district
                        // list simply shows nothing.
                        mDistrictListBeanList = cityDataList.get(position).getChildren();
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);

                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);

                        tvAddressCityShow.setText(cityDataList.get(position).getText());

                        ItemDistickAdapter adapter = new ItemDistickAdapter(ReceivingAddrManagerActivity
                                .this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(adapter);
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long
                                    id) {
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);
                                // The three label texts are joined without a separator, so labels
                                // "A", "B" and "C" give "ABC" in the area field, while the stored
                                // area value comes from the district row alone.
                                tvRecevingAddressChooseArea.setText(tvAddressProvinceShow.getText().toString()
                                        + tvAddressCityShow.getText().toString() + tvAddressDistrictShow
                                        .getText().toString());
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue();
                            }
                        });
                    }
                });
            }
        });

        // Tapping the province label returns to the province step, replaces its text with a prompt
        // and rebuilds the adapter; the province item listener registered earlier stays in place.
        // Nothing happens while the list is null or empty.
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);

                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    tvAddressProvinceShow.setText("请选择");
                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                    final ItemProviceadapter proviceadapter = new ItemProviceadapter
                            (ReceivingAddrManagerActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(proviceadapter);
                }
            }
        });
    }

    /**
     * @param areaSysNo 区域值
     * @mark 新增收货地址
     */
    private void addReceivingAddress(String areaSysNo) {
        String timestamp = getSysTimeyymmddhhmmss();
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(timestamp));
        MenberInfoBean menberInfoBean = ((SwapSpaceApplication) getApplication())
                .getMenberInfoBean();
        // Forces "-1" again for type 1 just before sending, whatever sysNo holds at this point.
        if (type == 1) {
            sysNo = "-1";
        }
        // Concatenating the sysNo with "" turns the member's number into the string value the
        // request map needs.
        String customerSysNo = "" + menberInfoBean.getSysNo();
        String address = etRecevingAddressChooseAddr.getText().toString().trim();
        String receiverName = etRecevingAddressChooseName.getText().toString().trim();
        String phone = etRecevingAddressChoosePhone.getText().toString().trim();
        String zip = etRecevingAddressChooseEmail.getText().toString().trim();
        if (areaSysNo == null) {
            // 仅提示，不阻止提交
            Toasty.info(this, "请选择\"所在地区\"").show();
        }
        // The checks run in order: address, name, phone present, then phone format. The first
        // failure shows a toast and returns before any request is made.
        if (StringUtils.isEmpty(address)) {
            Toasty.info(this, "请输入详细地址").show();
            return;
        }
        if (StringUtils.isEmpty(receiverName)) {
            Toasty.info(this, "请输入收货人姓名").show();
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            Toasty.info(this, "请输入收货人联系电话").show();
            return;
        }
        if (!CommonUtils.validatePhoneNumber(phone)) {
            Toasty.warning(this, "请输入正确的手机号码").show();
            return;
        }
        map.put("SysNo", sysNo);
        map.put("CustomerSysNo", customerSysNo);
        map.put("ReceiveAddress", address);
        map.put("ReceiveName", receiverName);
        map.put("ReceiveCellPhone", phone);
        // The text of the field bound to the email id is sent as "ReceiveZip", and the key is left
        // out entirely when that text is empty.
        if (!StringUtils.isEmpty(zip)) {
            map.put("ReceiveZip", zip);
        }
        // Put even when null, because the area check above only shows a hint.
        map.put("ReceiveAreaSysNo", areaSysNo);
        map.put("IsDefault", isDefault);
        // The signature is added last so it is computed over every other entry in the map.
        map.put("sign", SingUtils.getSing(map, this));
        OkGo.<String>get(UrlUtils.API_ADD_RECEIVE_ADDRESS).params(map).execute(new
                        StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // 返回数据处理
                        String returnData = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(returnData, NetWorkApiBean
                                .class);
                        // Only result code 1001 counts as success; any other code shows the
                        // server's message at the else branch.
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            if (type == 1) {
                                MessageDialog.show(ReceivingAddrManagerActivity.this, "温馨提示", "地址添加成功",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Result code 801 marks an added address and 804 an
                                                // edited one; each is set only when the user
                                                // confirms the dialog, right before the screen
                                                // closes.
                                                setResult(801);
                                                finish();
                                            }
                                        });
                            } else if (type == 2) {
                                MessageDialog.show(ReceivingAddrManagerActivity.this, "温馨提示", "地址修改成功",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                setResult(804);
                                                finish();
                                            }
                                        });
                            }
                        } else {
                            // Prefixing "" turns the server message into a string even when it is
                            // null.
                            MessageDialog.show(ReceivingAddrManagerActivity.this, "温馨提示", "" +
                                    netWorkApiBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error the screen stays open with the form intact, so the
                        // user can submit again.
                        if (type == 1) {
                            Toasty.warning(ReceivingAddrManagerActivity.this, "添加失败").show();
                        } else if (type == 2) {
                            Toasty.warning(ReceivingAddrManagerActivity.this, "修改失败").show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait text depends on type; for any other type no dialog is shown,
                        // though both callbacks still call dismiss.
                        if (type == 1) {
                            WaitDialog.show(ReceivingAddrManagerActivity.this, "地址添加中");
                        } else if (type == 2) {
                            WaitDialog.show(ReceivingAddrManagerActivity.this, "地址修改中");
                        }
                    }
                });
    }
}
