/*
 * Lets the user search for a bank by name, then for a branch under that bank, and returns the
 * chosen branch record to the activity that started this one. Typing in the bank-name field sends
 * a signed POST for matching bank names and fills the first list; tapping a name copies it back
 * into the field. Typing in the branch field sends the branch keyword together with the current
 * bank-name text, then fills the second list and hides the first. Each list shares its backing
 * ArrayList with its adapter, so a response replaces the contents in place and then notifies the
 * adapter. Picking a branch puts it into the result intent with RESULT_OK and finishes the
 * activity.
 */
package io.dcloud.H591BDE87.ui.collectioninfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.collectioninfo.SearchBankHanghaoAdapter;
import io.dcloud.H591BDE87.adapter.collectioninfo.SearchBankNameAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.collectioninfo.SearchBankHanghaoBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class SearchBankNameActivity extends NormalActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cannot be used before that call.
     */
    @BindView(R.id.bank_name_recycler)
    RecyclerView bankNameRecycler;
    @BindView(R.id.hanghao_name_recycler)
    RecyclerView hangHaoNameRecycler;
    @BindView(R.id.select_bank_name_tv)
    EditText selectBankNameTv;
    @BindView(R.id.select_date_ll)
    LinearLayout selectDateLl;
    @BindView(R.id.et_zhihangName)
    EditText etZhihangName;
    @BindView(R.id.tv_search_hanghao)
    TextView tvSearchHanghao;
    /**
     * Backing list handed to SearchBankNameAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<String> bankNames = new ArrayList<>();
    /**
     * Backing list for the branch adapter, updated the same way as bankNames.
     */
    private List<SearchBankHanghaoBean> hanghaoBeans = new ArrayList<>();
    private SearchBankNameAdapter searchBankNameAdapter;
    private SearchBankHanghaoAdapter searchBankHanghaoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bank_name);
        // Must follow setContentView. Binding searches the window's decor view for each id, and
        // the views exist only once the layout is inflated.
        ButterKnife.bind(this);
        showIvMenu(true, false, "查询行号");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(R.color.color_333333));
        getibLeft().setImageResource(R.mipmap.icon_left_back);
        // Runs after binding because initView uses the bound views.
        initView();
    }

    /**
     * Creates both lists over their shared data lists and wires up the four listeners. Nothing is
     * fetched until the user types.
     */
    private void initView() {
        bankNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchBankNameAdapter = new SearchBankNameAdapter(this, bankNames);
        bankNameRecycler.setAdapter(searchBankNameAdapter);
        // Writes the tapped name into the search field. setText fires the TextWatcher below, so a
        // tap also sends a new bank-name search with the full name as keyword.
        searchBankNameAdapter.setOnItemClickListener(bankName -> {
            selectBankNameTv.setText(bankName);
            // Guards the cursor move: a null name would throw on length(), while setText(null)
            // just leaves the field empty.
            if (!TextUtils.isEmpty(bankName)) {
                selectBankNameTv.setSelection(bankName.length());
            }
        });
        hangHaoNameRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchBankHanghaoAdapter = new SearchBankHanghaoAdapter(this, hanghaoBeans);
        hangHaoNameRecycler.setAdapter(searchBankHanghaoAdapter);
        // Returns the tapped branch record. It goes into the intent as a Serializable under the
        // key bankInfoBean, and finish hands RESULT_OK and this intent to the caller.
        searchBankHanghaoAdapter.setOnItemClickListener(searchBankHanghaoBean -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bankInfoBean", searchBankHanghaoBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });

        //根据输入银行名称进行筛选
        selectBankNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, for example after the field is cleared, sends no request, so the
                // bank list keeps its last results.
                String keyWord = selectBankNameTv.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    payChannelBankBriefName(keyWord);
                }
            }
        });

        etZhihangName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The current bank-name text is sent as bankBriefName and may be empty, since only
                // the branch keyword is checked before the request.
                String keyWord = etZhihangName.getText().toString();
                String bankbriefName = selectBankNameTv.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    payChannelBankInfo(keyWord, bankbriefName);
                }
            }
        });

    }

    /**
     * 执行查询银行名称接口
     *
     * @param keyWord 搜索关键词
     */
    private void payChannelBankBriefName(String keyWord) {
        //创建RequestBody 封装参数
        Map<String, Object> gatewyParamsList = new HashMap<>();
        // The body is a map with a data object holding keyWord, plus a sign string.
        JSONObject data = new JSONObject();
        data.put("keyWord", keyWord);
        gatewyParamsList.put("data", data);

        // Computed before the sign key is put, so the map passed in holds only the data entry.
        // Moving the put above this line would change what is signed.
        String sign = ApiSignGateway.getSignAll(gatewyParamsList, this, 1, "", true);
        gatewyParamsList.put("sign", sign);
        // Serialized after the sign is added, so the JSON body carries both data and sign.
        String gatewayJson = JSON.toJSONString(gatewyParamsList);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gatewayJson);

        // Tagged with its own URL, so all requests to this endpoint share one tag.
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_payChannelBankBriefName, true, true, this)
                .tag(UrlUtils.API_payChannelBankBriefName);
        request.paramsObject(gatewyParamsList);
        // onStart shows the progress dialog, and onSuccess or onError dismisses it, so a finished
        // request ends with the dialog closed.
        request.upRequestBody(requestBody).execute(new StringCallback() {

                                                       @Override
                                                       public void onSuccess(Response<String> response) {
                                                           try {
                                                               dismissProgressDialog();
                                                               // The gateway wraps the payload: data is itself a
                                                               // JSON string, which is parsed a second time below
                                                               // once the status is OK.
                                                               GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                                               String returnData = gatewayReturnBean.getData();
                                                               String erroMsg = gatewayReturnBean.getMessage();
                                                               // The status must be exactly OK. A null or empty
                                                               // status goes to the error branch, where a message
                                                               // is shown if one is present.
                                                               if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) &&
                                                                       gatewayReturnBean.getStatus().equals("OK")) {//正確返回了數據
                                                                   // An empty string or the literal {} means no
                                                                   // results; anything else is parsed as a JSON array
                                                                   // of bank names.
                                                                   if (!TextUtils.isEmpty(returnData) && !returnData.equals("{}")) {
                                                                       // The anonymous subclass keeps the generic
                                                                       // List<String> type, so fastjson builds a list of
                                                                       // strings.
                                                                       TypeReference<List<String>> typeReference = new TypeReference<List<String>>() {
                                                                       };
                                                                       List<String> listBankBriefName = JSONObject.parseObject(returnData, typeReference);
                                                                       // A non-empty result switches the screen to the
                                                                       // bank-name list and replaces its contents. For
                                                                       // example, three names returned gives three rows.
                                                                       if (listBankBriefName != null && listBankBriefName.size() > 0) {
                                                                           bankNameRecycler.setVisibility(View.VISIBLE);
                                                                           hangHaoNameRecycler.setVisibility(View.GONE);
                                                                           bankNames.clear();
                                                                           bankNames.addAll(listBankBriefName);
                                                                           searchBankNameAdapter.notifyDataSetChanged();
                                                                       } else {
                                                                           bankNames.clear();
                                                                           searchBankNameAdapter.notifyDataSetChanged();
                                                                       }
                                                                   } else {//返回数据为空，提示错误信息
                                                                       // If there is no message, nothing happens, so the
                                                                       // old results stay on screen.
                                                                       if (!TextUtils.isEmpty(erroMsg)) {
                                                                           Toasty.error(SearchBankNameActivity.this, erroMsg).show();
                                                                           bankNames.clear();
                                                                           searchBankNameAdapter.notifyDataSetChanged();
                                                                       }
                                                                   }
                                                               } else {
                                                                   if (!TextUtils.isEmpty(erroMsg)) {
                                                                       Toasty.error(SearchBankNameActivity.this, erroMsg).show();
                                                                       bankNames.clear();
                                                                       searchBankNameAdapter.notifyDataSetChanged();
                                                                   }
                                                               }
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }
                                                       }

                                                       @Override
                                                       public void onError(Response<String> response) {
                                                           super.onError(response);
                                                           dismissProgressDialog();
                                                       }

                                                       @Override
                                                       public void onStart(Request<String, ? extends Request> request) {
                                                           super.onStart(request);
                                                           showProgressDialog();
                                                       }
                                                   }
        );
    }

    /**
     * 执行搜索支行接口
     *
     * @param keyWord       支行关键词
     * @param bankBriefName 银行名称
     */
    private void payChannelBankInfo(String keyWord, String bankBriefName) {
        //创建RequestBody 封装参数
        Map<String, Object> gatewyParamsList = new HashMap<>();
        // Uses the same signed envelope as the bank-name search, with bankBriefName added to data
        // so the branch search is limited by the bank-name field's text.
        JSONObject data = new JSONObject();
        data.put("keyWord", keyWord);
        data.put("bankBriefName", bankBriefName);
        gatewyParamsList.put("data", data);

        String sign = ApiSignGateway.getSignAll(gatewyParamsList, this, 1, "", true);
        gatewyParamsList.put("sign", sign);
        String gatewayJson = JSON.toJSONString(gatewyParamsList);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gatewayJson);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_payChannelBankInfo, true, true, this)
                .tag(UrlUtils.API_payChannelBankInfo);
        request.paramsObject(gatewyParamsList);
        request.upRequestBody(requestBody).execute(new StringCallback() {

                                                       @Override
                                                       public void onSuccess(Response<String> response) {
                                                           try {
                                                               dismissProgressDialog();
                                                               GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                                               String returnData = gatewayReturnBean.getData();
                                                               String erroMsg = gatewayReturnBean.getMessage();
                                                               if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) &&
                                                                       gatewayReturnBean.getStatus().equals("OK")) {//正確返回了數據
                                                                   // Here data is parsed as an array of
                                                                   // SearchBankHanghaoBean records, one per branch.
                                                                   if (!TextUtils.isEmpty(returnData) && !returnData.equals("{}")) {
                                                                       TypeReference<List<SearchBankHanghaoBean>> typeReference = new TypeReference<List<SearchBankHanghaoBean>>() {
                                                                       };
                                                                       List<SearchBankHanghaoBean> searchBankHanghaoBeans = JSONObject.parseObject(returnData, typeReference);
                                                                       // Results switch the screen from the bank-name list
                                                                       // to the branch list. The branch list stays visible
                                                                       // until a later bank-name search returns results.
                                                                       if (searchBankHanghaoBeans != null && searchBankHanghaoBeans.size() > 0) {
                                                                           bankNameRecycler.setVisibility(View.GONE);
                                                                           hangHaoNameRecycler.setVisibility(View.VISIBLE);
                                                                           hanghaoBeans.clear();
                                                                           hanghaoBeans.addAll(searchBankHanghaoBeans);
                                                                           searchBankHanghaoAdapter.notifyDataSetChanged();
                                                                       } else {
                                                                           hanghaoBeans.clear();
                                                                           searchBankHanghaoAdapter.notifyDataSetChanged();
                                                                       }
                                                                   } else {//返回数据为空，提示错误信息
                                                                       // Unlike the bank-name search, the list is cleared
                                                                       // before the toast; the end state is the same.
                                                                       if (!TextUtils.isEmpty(erroMsg)) {
                                                                           hanghaoBeans.clear();
                                                                           searchBankHanghaoAdapter.notifyDataSetChanged();
                                                                           Toasty.error(SearchBankNameActivity.this, erroMsg).show();
                                                                       }
                                                                   }
                                                               } else {
                                                                   if (!TextUtils.isEmpty(erroMsg)) {
                                                                       hanghaoBeans.clear();
                                                                       searchBankHanghaoAdapter.notifyDataSetChanged();
                                                                       Toasty.error(SearchBankNameActivity.this, erroMsg).show();
                                                                   }
                                                               }
                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }
                                                       }

                                                       @Override
                                                       public void onError(Response<String> response) {
                                                           super.onError(response);
                                                           dismissProgressDialog();
                                                       }

                                                       @Override
                                                       public void onStart(Request<String, ? extends Request> request) {
                                                           super.onStart(request);
                                                           showProgressDialog();
                                                       }
                                                   }
        );
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Base-class hooks that this screen does not use; each one does nothing.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void btnCancle() {

    }
}
