/*
 * Adds, edits or deletes one receiving address. The mode is fixed in onCreate from the extras;
 * edit mode pre-fills the form and shows the delete link. The area picker loads the province tree
 * once, then walks province, city and district, setting areaCode and the area text. saveAddress
 * validates the form and builds a signed parameter map. saveAddress and deleteAddress both send
 * through post, which sets the result code and closes the screen only after the user confirms the
 * success dialog.
 */
package io.dcloud.H591BDE87.ui.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.ItemCityAdapter;
import io.dcloud.H591BDE87.adapter.ItemDistickAdapter;
import io.dcloud.H591BDE87.adapter.ItemProviceadapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.ProvinceListBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.CommonUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     text    : 添加/修改/删除收货地址 ("receiving_address_type" 1 adds, 2 edits the address whose
 *               fields come in the extras); the list screen reloads on result 801 (added) and 804
 *               (changed or deleted).
 * </pre>
 */
public class ReceivingAddrManagerNewActivity extends NormalActivity implements View.OnClickListener {

    Button btnPersonalCenterReceivingAddrConfirm;
    EditText tvRecevingAddressChooseArea;
    EditText etRecevingAddressChooseAddr;
    EditText etRecevingAddressChooseName;
    EditText etRecevingAddressChoosePhone;
    EditText etRecevingAddressChooseEmail;
    CheckBox cbRecevingAddressChooseDefault;
    ListView lvAreaProvice;
    ListView lvAreaCity;
    ListView lvAreaDistrict;
    TextView tvAddressProvinceShow;
    TextView tvAddressCityShow;
    TextView tvAddressDistrictShow;
    LinearLayout llAddressShow1;
    PercentRelativeLayout prlAddressShowMenu;
    TextView tvDeleteAddr;

    /**
     * 1 adds and 2 edits. The mode is set once in onCreate and picks the title, the request URL,
     * the success text and the result code.
     */
    int type = -1;
    /**
     * The server id of the address being edited. It is empty when adding and is sent with update
     * and delete requests.
     */
    String id = "";
    /**
     * The code of the picked district, or the code passed in for editing. Null means no area is
     * chosen yet, and saving is blocked.
     */
    String areaCode = null;
    /**
     * The area tree is cached after the first load, so reopening the picker needs no new request.
     */
    List<ProvinceListBean> mProvinceListBeanList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_address_manager_new);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all the screen is in add mode, so the edit keys below are read only
        // when extras exist.
        type = bundle == null ? 1 : bundle.getInt("receiving_address_type", 1);
        showIvMenu(true, false, type == 2 ? "修改收货地址" : "新增收货地址", true, this);
        if (type == 2) {
            id = bundle.getString("receiving_address_address_sys_no", "");
            String code = bundle.getString("receiving_address_address_area_code", "");
            // An empty code leaves areaCode null, so the user must pick the area again before
            // saving.
            if (!StringUtils.isEmpty(code)) {
                areaCode = code;
            }
            tvRecevingAddressChooseArea.setText(bundle.getString("receiving_address_address_area", ""));
            etRecevingAddressChooseAddr.setText(bundle.getString("receiving_address_address_addr", ""));
            etRecevingAddressChooseName.setText(bundle.getString("receiving_address_address_name", ""));
            etRecevingAddressChoosePhone.setText(bundle.getString("receiving_address_address_phone", ""));
            cbRecevingAddressChooseDefault.setChecked(bundle.getInt("receiving_address_address_default", 0) == 1);
            tvDeleteAddr.setVisibility(View.VISIBLE);
        } else {
            tvDeleteAddr.setVisibility(View.GONE);
        }
        prlAddressShowMenu.setVisibility(View.GONE);
        // Not focusable, so a tap opens the picker instead of the keyboard; the text comes only
        // from the picker.
        tvRecevingAddressChooseArea.setFocusable(false);
        tvRecevingAddressChooseArea.setOnClickListener(this);
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);
        tvDeleteAddr.setOnClickListener(this);
        tvAddressProvinceShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_personal_center_receiving_addr_confirm) {
            saveAddress();
        } else if (viewId == R.id.tv_receving_address_choose_area) {
            prlAddressShowMenu.setVisibility(View.VISIBLE);
            // The first tap loads the tree; later taps rebuild the province list from the cache.
            if (mProvinceListBeanList == null) {
                getAreaData();
            } else {
                showProvinces();
            }
        } else if (viewId == R.id.tv_address_province_show) {
            // Tapping the province label goes back to the province list. Before the tree has
            // loaded there is nothing to show, so the tap does nothing.
            if (mProvinceListBeanList != null) {
                showProvinces();
            }
        } else if (viewId == R.id.tv_delete_addr) {
            // Deleting is reachable only in edit mode, the only mode in which this text is
            // visible.
            SelectDialog.show(this, "", "\n确定删除地址吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteAddress();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    }

    /**
     * The province/city/district tree ("name=[...]" script).
     */
    private void getAreaData() {
        // The body is a script assignment, so everything after the first '=' is parsed as a JSON
        // array. For example, "a=[...]" hands "[...]" to the parser. A body with no '=' is treated
        // as bad data.
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is closed on both success and error.
                WaitDialog.dismiss();
                String data = response.body();
                if (!StringUtils.isEmpty(data) && data.contains("=")) {
                    mProvinceListBeanList = JSONObject.parseObject(data.substring(data.indexOf("=") + 1),
                            new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                    showProvinces();
                } else {
                    MessageDialog.show(ReceivingAddrManagerNewActivity.this, "", "\n返回数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ReceivingAddrManagerNewActivity.this, "", "网络不佳");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ReceivingAddrManagerNewActivity.this, "加载中");
            }
        });
    }

    /**
     * Resets the picker to the province level and builds three nested levels. Each level's click
     * handler captures that level's list and installs the handler for the next level. A level
     * whose children are null or empty shows a warning and stays where it is.
     */
    private void showProvinces() {
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setText("请选择");
        tvAddressCityShow.setVisibility(View.INVISIBLE);
        tvAddressDistrictShow.setVisibility(View.INVISIBLE);
        lvAreaProvice.setAdapter(new ItemProviceadapter(this, mProvinceListBeanList));
        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                final List<ProvinceListBean.ChildrenBeanX> cities = mProvinceListBeanList.get(position).getChildren();
                if (cities == null || cities.size() == 0) {
                    Toasty.warning(ReceivingAddrManagerNewActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                // The picked names are stored in the header labels, which later supply the area
                // text.
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaCity.setAdapter(new ItemCityAdapter(ReceivingAddrManagerNewActivity.this, cities));
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        final List<ProvinceListBean.ChildrenBeanX.ChildrenBean> districts = cities.get(position).getChildren();
                        if (districts == null || districts.size() == 0) {
                            Toasty.warning(ReceivingAddrManagerNewActivity.this, "当前地区没有数据，请选择其他地区").show();
                            return;
                        }
                        tvAddressCityShow.setText(cities.get(position).getText());
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);
                        lvAreaDistrict.setAdapter(new ItemDistickAdapter(ReceivingAddrManagerNewActivity.this, districts));
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                                tvAddressDistrictShow.setText(districts.get(position).getText());
                                prlAddressShowMenu.setVisibility(View.GONE);
                                // The area text joins the three labels with no separator: province
                                // A, city B and district C give "ABC". Only the district's value
                                // is kept as the code.
                                tvRecevingAddressChooseArea.setText(tvAddressProvinceShow.getText().toString()
                                        + tvAddressCityShow.getText().toString() + tvAddressDistrictShow.getText().toString());
                                areaCode = districts.get(position).getValue();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Returns the logged-in user's customer code as text. With no stored user it is empty, and the
     * request is still sent.
     */
    private String getCustomerCode() {
        UserMessAgeBean userMessAgeBean = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        return userMessAgeBean == null ? "" : "" + userMessAgeBean.getCustomerCode();
    }

    /**
     * Adds (type 1) or changes (type 2, by id) the address.
     */
    private void saveAddress() {
        // The checks run in order and stop at the first failure: area, detailed address, name,
        // phone present, then phone format.
        String address = etRecevingAddressChooseAddr.getText().toString().trim();
        String name = etRecevingAddressChooseName.getText().toString().trim();
        String phone = etRecevingAddressChoosePhone.getText().toString().trim();
        // Checks areaCode rather than the area text, because edit mode can fill in the text while
        // the code is missing.
        if (areaCode == null) {
            Toasty.info(this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(address)) {
            Toasty.info(this, "请输入详细地址").show();
            return;
        }
        if (StringUtils.isEmpty(name)) {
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
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", getCustomerCode());
        if (type == 2) {
            // Only an update names the address by id; an add leaves the server to assign one.
            map.put("id", id);
        }
        map.put("area", tvRecevingAddressChooseArea.getText().toString().trim());
        map.put("provinceCode", areaCode);
        map.put("addressDetail", address);
        map.put("contactName", name);
        map.put("contactCellPhone", phone);
        map.put("isDefault", cbRecevingAddressChooseDefault.isChecked() ? "1" : "0");
        // Added last, so the signature is computed over a map that already holds every other
        // field.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        // Type 2 sends an update with result 804; otherwise it sends an add with result 801. The
        // list screen reloads on either.
        post(type == 2 ? UrlUtils.API_UPDATE_RECEIVE_ADDRESS_NEW : UrlUtils.API_ADD_RECEIVE_ADDRESS_NEW, map,
                type == 2 ? "地址修改成功" : "地址添加成功", type == 2 ? 804 : 801);
    }

    /**
     * Sends only the customer code and id, signed the same way, with result 804 as for an edit.
     */
    private void deleteAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("customerCode", getCustomerCode());
        map.put("id", id);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        post(UrlUtils.API_DELETE_RECEIVE_ADDRESS_NEW, map, "地址已删除", 804);
    }

    /**
     * Shared by save and delete. It sends the signed map as the request body and tags the request
     * with its URL. It sets the result code and closes the screen only when the user confirms the
     * success dialog.
     */
    private void post(String url, Map<String, String> map, final String success, final int resultCode) {
        OkGo.<String>post(url).tag(url).upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                // Success means the status "OK". Any other status shows the server message and
                // keeps the screen open for another try.
                if ("OK".equals(netJavaApi3.getStatus())) {
                    MessageDialog.show(ReceivingAddrManagerNewActivity.this, "", success, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(resultCode);
                            finish();
                        }
                    });
                } else {
                    MessageDialog.show(ReceivingAddrManagerNewActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure only shows a toast, and the form stays filled so the user can
                // send again.
                Toasty.warning(ReceivingAddrManagerNewActivity.this, "网络不佳，请重试").show();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog shown here is closed in both onSuccess and onError.
                WaitDialog.show(ReceivingAddrManagerNewActivity.this, "提交中");
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {
        // The title bar's main-screen action opens MainActivity without finishing this screen.
        gotoActivity(this, MainActivity.class);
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
}
