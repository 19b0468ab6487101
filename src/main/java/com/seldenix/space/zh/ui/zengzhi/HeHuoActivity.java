/*
 * Shows a merchant's progress toward partner status and the partner tools. onCreate reads the
 * partner status from the intent extras, picks either the progress panel or the full panel, wires
 * the click handlers, then starts a chain of two requests. getSysNo fetches the share code and
 * recharged amount into merchantShareBean and, on success, calls getService2Data, which reads the
 * minimum recharge for partners and fills the progress bar and text. setPosWay then moves the
 * slider image along the bar once layout has given the views their widths, and taps open tip
 * dialogs, merchant screens or a QR dialog built from merchantShareBean.
 */
package com.seldenix.space.zh.ui.zengzhi;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.JsonBean;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.merchant.MerchantShareBean;
import com.seldenix.space.zh.ui.main.merchant.MainMerchantActivity;
import com.seldenix.space.zh.ui.merchant.MyBenefitActivity;
import com.seldenix.space.zh.ui.merchant.MyMerchantActivity;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;
import com.seldenix.space.zh.view.DrawableCenterTextView;
import io.dcloud.H591BDE87.view.ShowMerchantInfoHeHuoDialog;
import io.dcloud.H591BDE87.view.ShowQrDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements the click listener itself so that one onClick switch serves every view registered in
 * initListener.
 */
public class HeHuoActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.dct_hehuo_update)
    DrawableCenterTextView dctHehuoUpdate;
    @BindView(R.id.dct_hehuo_my_good)
    DrawableCenterTextView dctHehuoMyGood;
    @BindView(R.id.dct_hehuo_my_merchant)
    DrawableCenterTextView dctHehuoMyMerchant;
    @BindView(R.id.dct_hehuo_my_shared)
    DrawableCenterTextView dctHehuoMyShared;
    @BindView(R.id.tv_hehuo_my_qr)
    TextView tvHehuoMyQr;

    @BindView(R.id.img_pragress_mini)
    ImageView imgPragressMini;
    @BindView(R.id.pb_pragress_mini)
    ProgressBar pbPragressMini;
    @BindView(R.id.tv_partner_money)
    TextView tvPartnerMoney;
    @BindView(R.id.partner_top_progress)
    LinearLayout partnerTopProgress;
    @BindView(R.id.partner_full_progress)
    LinearLayout partnerFullProgress;
    @BindView(R.id.tv_bottom_line)
    TextView tvBottomLine;
    private String TAG = this.getClass().getName();
    ShowMerchantInfoHeHuoDialog.Builder mShowMerchantInfoDialogBuilder;
    ShowMerchantInfoHeHuoDialog showQrDialog2=null;
    PromptDialog promptDialog=null;
    ShowQrDialog showQrDialog=null;
    ShowQrDialog.Builder mShowQrDialogBuilder=null;

    /**
     * Null until getSysNo succeeds; the QR dialog and the progress text both read it, so a QR tap
     * does nothing before then.
     */
    MerchantShareBean merchantShareBean=null;
    /**
     * Taken from the partner_status extra and left at 0 when absent; 0 shows the progress panel,
     * any other value the full panel, and only 1 enables the merchant, shared and QR views.
     */
    int partnerStatus;
    /**
     * Percent given to the mini bar by getService2Data, with a floor of 5.
     */
    int progressValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hehuo);
        ButterKnife.bind(this);
        showIvMenu(true, false, "我的合伙人");
        setIvLeftMenuIcon();
        setStateBarVisible();
        getToolbar().setBackgroundColor(getResources().getColor(R.color.merchant_main_title));
        StatusBarCompat.setStatusBarColor(HeHuoActivity.this, getResources().getColor(R.color.merchant_main_title));
        // The right toolbar button opens the main merchant screen on fragment 0 and closes this
        // one.
        getibRight().setVisibility(View.VISIBLE);
        getibRight().setImageResource(R.mipmap.xiaofangzi);
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("show_fragment_number",0);
                gotoActivity(HeHuoActivity.this, MainMerchantActivity.class, bundle);

                // Finishing here keeps this screen out of the back stack behind the main merchant
                // screen.
                finish();
            }
        });
        // Extras are null when the activity is started without a bundle, hence the check before
        // reading partner_status.
        Bundle bundleExtras=getIntent().getExtras();
        if (bundleExtras!=null){
            if (bundleExtras.containsKey("partner_status")){
                partnerStatus=bundleExtras.getInt("partner_status");
            }

        }
        if (partnerStatus==0){
            partnerTopProgress.setVisibility(View.VISIBLE);
            partnerFullProgress.setVisibility(View.GONE);
        }else {
            partnerTopProgress.setVisibility(View.GONE);
            partnerFullProgress.setVisibility(View.VISIBLE);
        }
        promptDialog=new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(5).loadingDuration(1000).withAnim(true);
        // initListener must run after partnerStatus is read, because it decides which views get
        // listeners; calling it earlier would leave the status-1 views unwired.
        initListener();
        // Starts the bar at 50; getService2Data overwrites it once both requests succeed.
        pbPragressMini.setProgress(50);

        // Concatenating with an empty string turns the store number into text; if that text is
        // empty, a warning is shown and no request is sent.
        String partnerUserno=""+((SwapSpaceApplication)getApplication()).getLoginReturnMerchantBean().getStoreSysno();
        if (StringUtils.isEmpty(partnerUserno)){
            Toasty.warning(HeHuoActivity.this,"用户编号为空!").show();
            return;
        }

        // Starts the request chain that the progress bar, the money text and the QR dialog all
        // depend on.
        getSysNo(partnerUserno);
    }

    /**
     * The upgrade and benefit tips are always clickable; the other three views respond only when
     * partnerStatus is 1.
     */
    private void initListener() {
        dctHehuoUpdate.setOnClickListener(this);
        dctHehuoMyGood.setOnClickListener(this);
        if (partnerStatus==1) {
            dctHehuoMyMerchant.setOnClickListener(this);
            dctHehuoMyShared.setOnClickListener(this);
            tvHehuoMyQr.setOnClickListener(this);
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Dispatches by view id; the last three ids reach this switch only when initListener
     * registered them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dct_hehuo_update://升级条件
                showTiShiDialog("升级条件","您累计充值满3000元现金","即可申请成为合伙人");
                break;
            case R.id.dct_hehuo_my_good://我的好处
                showTiShiDialog("我的好处","获得您所推荐商户","充豆额x5%x10%的佣金");
                break;
            case R.id.dct_hehuo_my_merchant://我的商户
                gotoActivity(HeHuoActivity.this, MyMerchantActivity.class,null);
                break;
            case R.id.dct_hehuo_my_shared://我的分享
                gotoActivity(HeHuoActivity.this, MyBenefitActivity.class,null);
                break;
            case R.id.tv_hehuo_my_qr:  //我的二维码
                showTiShiDialog();
                break;

        }
    }

    /**
     * Each call builds a new builder and dialog and replaces the fields; the text views are filled
     * after create() and before show().
     */
    private void showTiShiDialog(String title,String message1,String message2) {
        mShowMerchantInfoDialogBuilder = new ShowMerchantInfoHeHuoDialog.Builder(this,2);
        mShowMerchantInfoDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        showQrDialog2=mShowMerchantInfoDialogBuilder.create();
        mShowMerchantInfoDialogBuilder.getTitle().setText(title);
        mShowMerchantInfoDialogBuilder.getMsg1().setText(title);
        mShowMerchantInfoDialogBuilder.getMsg2().setText(message1);
        mShowMerchantInfoDialogBuilder.getMsg3().setText(message2);

        showQrDialog2.show();

    }
    /**
     * Shows a one-button alert sheet on the shared promptDialog; the button dismisses it.
     */
    private void showDialogPhone(String typeText) {
        PromptButton promptButton = new PromptButton("知道了", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                promptDialog.dismiss();
            }
        });

        promptDialog.showAlertSheet(typeText, false, promptButton);
    }

    /**
     * Returns at once while merchantShareBean is still null, before getSysNo has succeeded.
     */
    private void showTiShiDialog() {
        if (merchantShareBean == null) {
            return;
        }
        mShowQrDialogBuilder=new ShowQrDialog.Builder(this);
        mShowQrDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        showQrDialog=mShowQrDialogBuilder.create();
        // Glide shows icon_default while the image loads and if loading fails.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default);

        // The image file name is the share code from getSysNo plus .png.
        String img_uri = "http://img.example/UploadFiles/PartnerQCode/"+merchantShareBean.getShareCode() +".png";
        if (!StringUtils.isEmpty(img_uri)) {
            Glide.with(this).load(img_uri).apply(options).into(mShowQrDialogBuilder.getIvPic());
        }
        showQrDialog.show();
    }


    /**
     * The sign is computed from the common timestamped parameters plus StoreSysNo and is put into
     * the map last.
     */
    private void getSysNo(String partnerUserno) {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        map.put("StoreSysNo", partnerUserno);
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.API_HEHUO_GET_SHARECODE_RECHARGEAMT)
                .tag("SS")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean resultBean = netWorkApiBean.getResult();
                        // 1001 is the success code this handler checks; the content is parsed into
                        // merchantShareBean before getService2Data is called, because that method
                        // reads the bean's recharge amount.
                        if (resultBean.getCode() == 1001) {
                            merchantShareBean =JSON.parseObject(netWorkApiBean.getContent(), MerchantShareBean.class);
                            getService2Data();
                        } else {
                            // Any other code shows the server message in an error prompt.
                            promptDialog.showError(resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only dismisses the wait dialog, and merchantShareBean
                        // stays null.
                        WaitDialog.dismiss();
                    }
                });
    }


 /**
  * Turns the recharged amount from merchantShareBean into a percentage of miniRechargeForPartner,
  * so it must run only after getSysNo has set that bean.
  */
 public void getService2Data() {
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        String sing = SingUtils.getSing(map, getApplicationContext());
        map.put("sign", sing);
        OkGo.<String>get(UrlUtils.URL_SERVICE2)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseString = response.body();
                        // An empty body or a null parse result skips every UI update.
                        if (!StringUtils.isEmpty(responseString)) {
                            JsonBean jsonBean = JSONObject.parseObject(responseString,
                                    new TypeReference<JsonBean>() {
                                    });
                            if (jsonBean != null) {
                                int miniRechargeForPartner = jsonBean.getCommon().getMiniRechargeForPartner();

                                // For example, 1200 recharged against 3000 gives 0.4, so
                                // progressValue is 40; 60 against 3000 gives 2 percent, which is
                                // raised to 5.
                                float progress=(float)merchantShareBean.getRechargeAmt()/miniRechargeForPartner;
                                if (progress*100<5f) {
                                    progressValue = 5;
                                }else{
                                    // The int cast truncates, so 0.456 becomes 45.
                                    progressValue = (int)(progress*100);
                                }
                                // setPosWay is called before setProgress, but its Runnable runs
                                // later on the UI thread, so setPos reads the new progress.
                                setPosWay();
                                pbPragressMini.setProgress(progressValue);
                                // The remaining amount is the minimum minus the recharged amount,
                                // for example 3000 - 1200 = 1800.
                                tvPartnerMoney.setText("已充值"+merchantShareBean.getRechargeAmt()+"元，"
                                        +"还差"+(miniRechargeForPartner-merchantShareBean.getRechargeAmt())+"元，即可成为合伙人！");

                            }
                        }
                    }

                    // On error the bar and text keep their earlier values.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /*
     * 设置滑块距离
     * */
    private void setPosWay() {
        // Posting defers setPos until the image has been laid out; before layout getWidth returns
        // 0 and the margin would be wrong.
        imgPragressMini.post(new Runnable() {

            public void run() {
                setPos();
            }
        });
    }
    /*
     * 设置滑块距离
     * */
    public void setPos() {
        //屏幕宽度
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Log.e("w=====", width + "");

        //滑块
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imgPragressMini.getLayoutParams();
        // Reads the bar's current progress, so setProgress has to have run before this Runnable
        // executes.
        int pro=pbPragressMini.getProgress();
        //进度条宽度
        int pbW = pbPragressMini.getWidth();
        //滑块宽度
        int tW = imgPragressMini.getWidth();
        Log.e("tW=====", tW + "");
        Log.e("pro=====", pro + "");
        Log.e("pbW=====", pbW + "");
        //(width - pbW) / 2  进度条居中时的起点
        //pbW * pro / 100  进度比例
        //tW / 2  滑块宽度一半
        params.leftMargin = ((width - pbW) / 2) + pbW * pro / 100 + tW / 2-10;
        // Setting the params again requests a new layout, so the changed margin takes effect.
        imgPragressMini.setLayoutParams(params);
    }
}
