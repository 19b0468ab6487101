/*
 * Shows the consumption codes of one virtual order. The order code comes in through the launch
 * extras, and a signed GET request fetches the code list. The first entry's code text and QR image
 * fill the screen, while the full list goes into a ListView that starts hidden. The toggle button
 * shows or hides that list, and the copy button puts the code currently in the text view onto the
 * clipboard. The view fields must be bound before any of this runs, and a wait dialog covers the
 * screen from the start of the request until success or error.
 */
package io.dcloud.H591BDE87.ui.find;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.virtual.VirtualOrderCopyListAdapter;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.VirtualCodeAndPicBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 虚拟订单：查看消费码
 */
public class VirtualOrderLookconsumeCodeActivity extends NormalActivity implements View.OnClickListener, VirtualOrderCopyListAdapter.OnItemClickOne {

    /**
     * Stays null when the launching intent carries no "orderCode" extra; then no request is made
     * and the code text and image are never filled.
     */
    private String orderCode = null;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_show_erweima)
    ImageView ivShowErweima;
    @BindView(R.id.lv_show)
    ListView lvShow;
    @BindView(R.id.btn_copy_code)
    Button btnCopyCode;
    @BindView(R.id.ib_show_list)
    ImageButton ibShowList;
    /**
     * Shared Glide options for the QR image: the gray frame drawable is shown while loading and on
     * failure, the load runs at high priority, and the image is center-cropped into the square
     * view.
     */
    RequestOptions options = new RequestOptions()
            .error(R.drawable.shap_kuang_gray)
            .placeholder(R.drawable.shap_kuang_gray)
            .priority(Priority.HIGH)
            .centerCrop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_order_look_consumption);

        // Binding must follow setContentView, because each required view is looked up in the
        // window's view tree and a missing one makes the bind fail.
        ButterKnife.bind(this);
        showIvMenu(true, false, "消费码", true, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderCode")) {
                orderCode = bundle.getString("orderCode");
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获得屏幕宽度像素
        int mWidth = dm.widthPixels;
        // Sizes the QR image to a square half the screen width, e.g. a 1080-pixel-wide screen
        // gives a 540×540 view.
        ViewGroup.LayoutParams para = ivShowErweima.getLayoutParams();
        //动态改变imaview的长宽
        para.width = mWidth / 2;
        para.height = mWidth / 2;
        ivShowErweima.setLayoutParams(para);
        ivShowErweima.setMaxWidth(mWidth);
        ivShowErweima.setMaxHeight(mWidth / 2);

        // The code list starts hidden; only the list toggle button brings it up.
        lvShow.setVisibility(View.GONE);

        // isEmpty covers both null and "", so a missing or blank extra skips the network call.
        if (!StringUtils.isEmpty(orderCode)) {
            getVirOrderCode(orderCode);
        }
        ibShowList.setOnClickListener(this);
        ivShowErweima.setOnClickListener(this);
        btnCopyCode.setOnClickListener(this);
    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_show_list:
                //显示或者隐藏list视图
                if (lvShow.getVisibility() == View.VISIBLE) {
                    lvShow.setVisibility(View.GONE);
                } else if (lvShow.getVisibility() == View.GONE) {
                    lvShow.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_copy_code:
                // Copies the code exactly as displayed, trimmed, so it matches whatever
                // showOneInfo last put in the text view.
                String showCode = tvCode.getText().toString().trim();
                if (!StringUtils.isEmpty(showCode)) {
                    requestCopy(showCode);
                } else {
                    Toasty.warning(VirtualOrderLookconsumeCodeActivity.this, "券码为空，无法复制！").show();
                }
                break;
        }
    }

    /**
     * Row clicks from the list adapter change nothing here, so the displayed code stays the first
     * entry's.
     */
    @Override
    public void itemSelectOne(VirtualCodeAndPicBean virtualCodeAndPicBean) {
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Puts the order code in the map, signs that map, then adds the signature under "sign", so the
     * signature covers the order code alone and is sent along with it on the GET request.
     */
    private void getVirOrderCode(String orderCode) {
        final Map<String, Object> params0 = new HashMap<>();
        params0.put("orderCode", orderCode);
        String signOb = ApiSign.getSignObject(params0, "YOUR_SIGN_KEY");
        params0.put("sign", signOb);

        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, JSON.toJSONString(params0));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_getVirOrderCode).tag(UrlUtils.API_getVirOrderCode).paramsObject(params0);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog is dismissed before the status check, so it closes on every
                // response that reaches onSuccess.
                NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                WaitDialog.dismiss();
                // Status "OK" means message carries the data; any other status shows the message
                // text itself in an error dialog.
                if (netJavaApi.getStatus().equals("OK")) {
                    ((SwapSpaceApplication) getApplicationContext()).setMenberUserInfoIsUpdate(2);
                    if (!StringUtils.isEmpty(netJavaApi.getMessage())) {
                        // An empty JSON array "[]" counts as no codes: nothing is shown and no
                        // dialog appears.
                        if (!StringUtils.isEmpty(netJavaApi.getMessage()) && !netJavaApi.getMessage().equals("[]")) {
                            // The message field is itself a JSON array string parsed into beans;
                            // e.g. a two-element array yields two list rows, with the first
                            // element's code and QR image also shown on screen.
                            List<VirtualCodeAndPicBean> dataList = JSONObject.parseObject(netJavaApi
                                    .getMessage(), new TypeReference<List<VirtualCodeAndPicBean>>() {
                            });
                            if (dataList != null && dataList.size() > 0) {
                                //默认情况下：显示第一个的信息，在list显示所有的消费码
                                VirtualCodeAndPicBean showpicCodeBean0 = dataList.get(0);
                                if (showpicCodeBean0 != null) {
                                    showOneInfo(showpicCodeBean0);
                                }

                                // The adapter receives the full list, including the entry already
                                // shown above, and this activity as its click listener.
                                VirtualOrderCopyListAdapter mAdapter = new VirtualOrderCopyListAdapter(VirtualOrderLookconsumeCodeActivity.this, dataList, VirtualOrderLookconsumeCodeActivity.this);
                                lvShow.setAdapter(mAdapter);
                            }
                        }
                    } else {
                        // Reached only when the status is OK but message is null or blank.
                        MessageDialog.show(VirtualOrderLookconsumeCodeActivity.this, "", "\n接口异常，返回空信息，请联系相关人员!");
                    }
                } else {
                    MessageDialog.show(VirtualOrderLookconsumeCodeActivity.this, "", "\n" + netJavaApi.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(VirtualOrderLookconsumeCodeActivity.this, "", "\n网络不佳！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                //加载进度
                WaitDialog.show(VirtualOrderLookconsumeCodeActivity.this, "加载中");

            }
        });
    }

    /**
     * Puts the text on the system clipboard and returns it, or shows an error toast and returns ""
     * when the text is null or empty.
     */
    private String requestCopy(String targetStr) {
        String star = "";
        if (!StringUtils.isEmpty(targetStr)) {
            //把要复制的数据放到剪切板
            if (!StringUtils.isEmpty(targetStr)) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(targetStr);
                Toasty.info(this, "复制成功").show();
                star = targetStr;
            } else {
                Toasty.error(this, "复制失败，内容为空").show();
            }
        } else {
            Toasty.error(this, "复制失败，内容为空").show();
        }
        return star;
    }

    /**
     * 显示默认值：
     */
    private void showOneInfo(VirtualCodeAndPicBean virtualCodeAndPicBean) {
        // A null bean leaves the current text and image unchanged.
        if (virtualCodeAndPicBean != null) {
            //显示二维码信息
            String code = virtualCodeAndPicBean.getVirCode();
            String erweimaUrl = virtualCodeAndPicBean.getVirQrCodeUrl();
            // A missing code clears the text view, which then makes the copy button show its
            // empty-code warning.
            if (!StringUtils.isEmpty(code)) {
                tvCode.setText(code);
            } else {
                tvCode.setText("");
            }
            // Glide is bound to the application context, so the load follows the application
            // lifecycle rather than this activity's; an empty URL shows the gray frame directly
            // without starting a load.
            if (!StringUtils.isEmpty(erweimaUrl)) {
                Glide.with(getApplicationContext()).applyDefaultRequestOptions(options).load(erweimaUrl).into(ivShowErweima);
            } else {
                ivShowErweima.setImageResource(R.drawable.shap_kuang_gray);
            }
        }
    }

}
