/*
 * Shows one company's profile and its open positions, for the "companyId" string passed in the
 * launching intent. onCreate binds the views, sets up a position list that does not scroll by
 * itself, and then sends a single signed JSON POST through queryCompanyDetail. The callback
 * unwraps the gateway envelope. Only when status is "OK" and data is non-empty does it parse data
 * into a CompanyDetailBean for updateDetailData, which fills the name, scale, logo, address and
 * position list.
 */
package io.dcloud.H591BDE87.ui.waiter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.waiter.CompanyDetailPosListAdapter;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.GatewayReturnBean;
import io.dcloud.H591BDE87.bean.waiter.CompanyDetailBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.utils.ApiSignGateway;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 企业详情
 */
public class CompanyDetailActivity extends NormalActivity {

    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @BindView(R.id.job_position_recycler)
    RecyclerView jobPositionRecycler;
    @BindView(R.id.address_tv)
    TextView addressTv;

    /**
     * Created only when a response carries a non-null position list; until then the recycler has
     * no adapter and shows no rows.
     */
    private CompanyDetailPosListAdapter companyDetailPosListAdapter;
    /**
     * Read once from the intent in onCreate and sent as data.companyId; it is null when the
     * launcher supplied no such extra.
     */
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class runs its
        // own creation steps.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Must follow setContentView: binding looks up each id in the window's decor view and
        // fails on any id the layout lacks.
        ButterKnife.bind(this);
        showIvMenu(true, false, "公司详情", R.color.color_69D57E);
        setIvLeftMenuIcon();
        setStateBarVisible(R.color.color_69D57E);

        companyId = getIntent().getStringExtra("companyId");


        initAdapter();
        initData();
    }

    private void initAdapter() {

        // Vertical scrolling is refused here and nested scrolling is turned off below, so the
        // recycler does not take scroll gestures itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        jobPositionRecycler.setLayoutManager(layoutManager);
        jobPositionRecycler.setNestedScrollingEnabled(false);
        jobPositionRecycler.setHasFixedSize(true);
        jobPositionRecycler.setFocusable(false);
    }

    private void initData() {

        queryCompanyDetail();
    }

    private void queryCompanyDetail() {

        // Envelope: the map holds "data" (a JSON object with companyId), then "sign"; the whole
        // map is serialized as the request body.
        Map<String, Object> paramsObject = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("companyId", companyId);
        paramsObject.put("data", jsonObject);
        // Computed before "sign" is added, so the map passed in carries only "data"; adding sign
        // first would make it part of its own input.
        String getSign = ApiSignGateway.getSignAll(paramsObject, this, 2, OkGo.getAuthorizationAccessToken(), true);
        paramsObject.put("sign", getSign);

        String postContent = JSON.toJSONString(paramsObject);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, postContent);

        String url = UrlUtils.queryCompanyDetail;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url, true, true, this).tag(url);
        stringPostRequest.paramsObject(paramsObject).upRequestBody(requestBody);


        stringPostRequest.execute(new StringCallback() {

                                      @Override
                                      public void onSuccess(Response<String> response) {

                                          WaitDialog.dismiss();

                                          try {
                                              GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                                              String data = gatewayReturnBean.getData();
                                              String message = gatewayReturnBean.getMessage();
                                              // Success needs both a non-empty data string and a
                                              // status of exactly "OK"; otherwise the server
                                              // message is toasted and the views keep their layout
                                              // defaults.
                                              if (StringUtils.isEmpty(data) || StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                                      || !gatewayReturnBean.getStatus().equals("OK")) {
                                                  Toasty.normal(CompanyDetailActivity.this, "" + message).show();
                                              } else {
                                                  // data is itself a JSON string inside the envelope,
                                                  // so it is parsed a second time into the bean.
                                                  CompanyDetailBean companyDetailBean = JSON.parseObject(data, CompanyDetailBean.class);
                                                  updateDetailData(companyDetailBean);
                                              }

                                          } catch (Exception e) {
                                              // Any parse failure is only logged; the screen stays
                                              // unfilled and the user gets no message.
                                              e.printStackTrace();
                                          }
                                      }

                                      @Override
                                      public void onStart(Request<String, ? extends Request> request) {
                                          super.onStart(request);
                                      }

                                      @Override
                                      public void onFinish() {
                                          super.onFinish();
                                      }

                                      @Override
                                      public void onError(Response<String> response) {
                                          super.onError(response);
                                      }
                                  }

        );
    }


    /**
     * Runs on the success path only. Name and address fall back to an empty string when missing;
     * the scale line joins three fields, e.g. size "50-99", industry "Retail", type "Food" give
     * "50-99  Retail/Food".
     */
    private void updateDetailData(CompanyDetailBean companyBean){

        if(!TextUtils.isEmpty(companyBean.getCompanyName())){
            tvCompanyName.setText(companyBean.getCompanyName());
        }else {
            tvCompanyName.setText("");
        }

        tvCompanyScale.setText(companyBean.getPersonSizeName() + "  "
                + companyBean.getIndustryName() + "/" + companyBean.getIndustryTypeName() );

        // The placeholder is shown while loading and also on failure; fitCenter scales the logo to
        // fit inside the view without cropping.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.picture_image_placeholder)
                .error(R.drawable.picture_image_placeholder)
                .priority(Priority.HIGH)
                .fitCenter();

        // With no image URL Glide is not called, so the view keeps whatever the layout set.
        if(!StringUtils.isEmpty(companyBean.getCompanyImg())){
            Glide.with(this)
                    .load(companyBean.getCompanyImg())
                    .apply(requestOptions)
                    .into(ivCompanyLogo);
        }

        if(!TextUtils.isEmpty(companyBean.getCompanyAddress())){
            addressTv.setText(companyBean.getCompanyAddress());
        }else {
            addressTv.setText("");
        }

        // A new adapter is built for each response from the bean's list; a null list leaves the
        // recycler without an adapter.
        if(companyBean.getPositionList() != null){
            companyDetailPosListAdapter = new CompanyDetailPosListAdapter(CompanyDetailActivity.this,
                    companyBean.getPositionList());
            jobPositionRecycler.setAdapter(companyDetailPosListAdapter);
        }

    }

    @Override
    public void backFinish() {

        finish();
    }

    /**
     * This screen takes no action on these base-class callbacks; only backFinish acts, by closing
     * the activity.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }
}
