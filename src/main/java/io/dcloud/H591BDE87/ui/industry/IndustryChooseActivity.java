/*
 * Lets the user pick an industry from a grid filled from the server, and hands the choice back to
 * the calling screen. onCreate hides the lower grid and the second hint, wires the confirm button
 * and starts a signed GET request. On success the StoreProfession list is parsed, and showData
 * turns each entry into a name/code map in mapDataProvinceList, which backs the Areaadapter on the
 * top grid. Tapping a cell marks it selected and shows its name in tvTish. Confirming returns
 * result code 803 with the chosen name and code and closes the screen.
 */
package io.dcloud.H591BDE87.ui.industry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.merchant.Areaadapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.IndustryBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IndustryChooseActivity extends NormalActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }


    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    private String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static title layout setting on SkiActivity, applied before super.onCreate runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantt_choose);
        ButterKnife.bind(this);
        showIvMenu(true, false, "选择行业");//设置信息
        setIvLeftMenuIcon();
        setStateBarVisible();
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);
        // Only the top grid is used here, so the lower grid and the second hint are hidden.
        gvMerchantBottom.setVisibility(View.GONE);
        tvTishi2.setVisibility(View.GONE);
        btnLoginLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelection returns -1 until a grid item is tapped; nothing is preselected even
                // though the hint shows the first name. Before the list has loaded there is no
                // adapter, which also counts as nothing picked.
                int selection = mAreaadapterIndustry == null ? -1 : mAreaadapterIndustry.getSelection();
                if (selection == -1) {
                    Toasty.warning(IndustryChooseActivity.this, "请选择行业").show();
                    return;
                }
                // The selection is a position in mapDataProvinceList, the same list the adapter
                // shows, so grid positions and list indexes match.
                String industryname = mapDataProvinceList.get(selection).get("name");
                String industryCode = mapDataProvinceList.get(selection).get("code");
                Intent mIntent = new Intent();
                mIntent.putExtra("industry_name", industryname);
                mIntent.putExtra("industry_code", industryCode);
                // The caller gets code 803 with the extras "industry_name" and "industry_code",
                // the code being the professionSysNo as text.
                setResult(803, mIntent);
                finish();
            }
        });
        getIndustrynfo();
    }

    /*********************************获取信息********************************/
    List<IndustryBean> mIndustryBeanList = null;

    private void getIndustrynfo() {
        Map<String, String> mMap = new HashMap<String, String>();
        // Common parameters for the current timestamp are copied in first, then signed; "sign" is
        // added only after the signature is computed, so it is not part of its own input.
        mMap.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        String sing = SingUtils.getSing(mMap, getApplicationContext());
        mMap.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_GET_STOREPROFESSION)
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into NetWorkApiBean, whose result code picks the
                        // branch below.
                        NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean mResultBean = mNetWorkApiBean.getResult();
                        int code = mResultBean.getCode();
                        // The wait dialog is dismissed here once a body is parsed, and in onError on
                        // failure.
                        WaitDialog.dismiss();
                        // 1001 is the success code; the content is a JSON string whose
                        // StoreProfession field holds the industry array.
                        if (code == 1001) {
                            String jsonString = mNetWorkApiBean.getContent();
                            JSONObject mObject = JSONObject.parseObject(jsonString);
                            String StoreProfession = mObject.getString("StoreProfession");
                            // An empty StoreProfession leaves mIndustryBeanList null, and showData
                            // then binds an empty grid.
                            if (!StringUtils.isEmpty(StoreProfession)) {
                                mIndustryBeanList = JSONArray.parseObject(StoreProfession, new TypeReference<ArrayList<IndustryBean>>() {
                                });
                            }
                            showData();
                        } else {
                            String msg = mResultBean.getMsg();
                            // Any other code shows the server's message; the "" + concatenation
                            // turns a null message into the text "null".
                            MessageDialog.show(IndustryChooseActivity.this, "数据加载提示", "" + msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        MessageDialog.show(IndustryChooseActivity.this, "数据加载提示", "数据加载失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is dismissed in onSuccess or onError.
                        WaitDialog.show(IndustryChooseActivity.this, "加载中");
                    }
                });

    }

    //显示数据
    ArrayList<Map<String, String>> mapDataProvinceList = new ArrayList<Map<String, String>>();
    Areaadapter mAreaadapterIndustry = null;

    /**
     * Builds the grid rows from mIndustryBeanList, shows the first name as a hint and installs the
     * adapter and the tap handler.
     */
    private void showData() {
        if (mIndustryBeanList != null) {
            for (int i = 0; i < mIndustryBeanList.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", mIndustryBeanList.get(i).getProfessionName());
                map.put("code", "" + mIndustryBeanList.get(i).getProfessionSysNo());
                mapDataProvinceList.add(map);
            }
        }
        // The first name is only shown as a hint; it is not selected, so the confirm button still
        // asks for a choice.
        if (mIndustryBeanList != null && mIndustryBeanList.size() > 0) {
            String firstName = mapDataProvinceList.get(0).get("name");
            if (!StringUtils.isEmpty(firstName)) {
                tvTish.setText(firstName);
            }
        }
        mAreaadapterIndustry = new Areaadapter(this, mapDataProvinceList);
        gvMerchantTop.setAdapter(mAreaadapterIndustry);
        gvMerchantTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored position is what getSelection returns when the confirm button is
                // pressed; the refresh redraws the highlighted cell.
                mAreaadapterIndustry.setSelection(position);
                mAreaadapterIndustry.notifyDataSetChanged();
                String name = mapDataProvinceList.get(position).get("name");
                if (!StringUtils.isEmpty(name)) {
                    tvTish.setText(name);
                }

            }
        });
    }

    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.gv_merchant_bottom)
    GridViewForScrollView gvMerchantBottom;
    @BindView(R.id.tv_tish)
    TextView tvTish;
    @BindView(R.id.tv_tishi2)
    TextView tvTishi2;
    @BindView(R.id.gv_merchant_top)
    GridViewForScrollView gvMerchantTop;

}
