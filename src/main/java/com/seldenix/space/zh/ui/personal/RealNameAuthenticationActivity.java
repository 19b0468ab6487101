/*
 * Lets a signed-in member submit real-name verification: a name, an ID-card number and one photo
 * of each side of the ID card. On start it asks the server for the member's current verification
 * record and, if that record has a status, hides the pick and submit buttons and shows the stored
 * photos. Each photo picked in the gallery is uploaded at once, and the key the server returns is
 * kept in picKeys under picType (1 front, 2 back). The picType and choosePicPaht fields carry the
 * side and the file path from the button tap, through onActivityResult, to the upload callback.
 * Submitting needs both keys plus non-empty text, and a 1001 reply closes the page, setting result
 * 10016 when the caller passed a positive flag.
 */
package com.seldenix.space.zh.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.NetWorkApiBean;
import io.dcloud.H591BDE87.bean.RealnameAuthenticationBean;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.CommanParameter;
import io.dcloud.H591BDE87.utils.SingUtils;
import io.dcloud.H591BDE87.utils.UrlUtils;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptDialog;

import org.apache.commons.lang3.StringUtils;

//个人中心 的 实名认证 模块
public class RealNameAuthenticationActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreate; these view fields stay null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.et_realname_att_name)
    EditText etRealnameAttName;
    @BindView(R.id.et_realname_att_idcard)
    EditText etRealnameAttIdcard;
    @BindView(R.id.iv_realname_att_pic_front)
    ImageView ivRealnameAttPicFront;
    @BindView(R.id.btn_realname_att_pic_front)
    Button btnRealnameAttPicFront;
    @BindView(R.id.iv_realname_att_pic_revers)
    ImageView ivRealnameAttPicRevers;
    @BindView(R.id.btn_realname_att_pic_revers)
    Button btnRealnameAttPicRevers;
    @BindView(R.id.btn_realname_att_commit)
    Button btnRealnameAttCommit;
    /**
     * Shows the short success and error notices for the status fetch, the uploads and the submit
     * reply; it is created in onCreate, so it is null before that.
     */
    private PromptDialog promptDialog;
    /**
     * Log tag taken from the runtime class name and used by the Log.e calls below.
     */
    String TAG = getClass().getName();

    //picType=1 身份证正面的照片标识符，picType=2 身份证反面的照片标识符
    Map<Integer,String> picKeys = new HashMap<>();
    //1代表 身份证正面，2代表身份证反面
    int picType = -1 ;
    //由启动方传入，realNameIsReturn > 0 时 返回前需要设置结果
    int realNameIsReturn = -1;

    //选择的照片路径
    String choosePicPaht =null ;
    /**
     * Order matters here: the layout is set and the views are bound before listeners are attached,
     * and the status fetch runs last because its callback touches the bound buttons and image
     * views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This static title-layout setting is made before super.onCreate, so it is already in
        // place when the base activity's creation runs.
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_realname_authentication);
        ButterKnife.bind(this);
        showIvMenu(true,false,"实名认证");
        setIvLeftMenuIcon();
        setStateBarVisible();

        // The int extra keyed by this class's simple name sets realNameIsReturn. Without the extra
        // the field stays -1, so neither backFinish nor a successful submit attaches a result
        // intent.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null ){
            if(bundle.containsKey("RealNameAuthenticationActivity")){
                realNameIsReturn = bundle.getInt("RealNameAuthenticationActivity");
            }
        }

        //页面 状态框
        promptDialog = new PromptDialog(this);
        // Sets the default look of promptDialog: touchable, corner radius 3 and loading duration
        // 3000.
        promptDialog.getDefaultBuilder()
                .touchAble(true)
                .round(3)
                .loadingDuration(3000);



        // The two image views are registered too, but onClick has no case for their ids, so
        // tapping a photo does nothing; only the two pick buttons and the commit button act.
        ivRealnameAttPicFront.setOnClickListener(this);
        ivRealnameAttPicRevers.setOnClickListener(this);
        btnRealnameAttPicFront.setOnClickListener(this);
        btnRealnameAttPicRevers.setOnClickListener(this);
        btnRealnameAttCommit.setOnClickListener(this);


        // The member number comes from the application's member bean, and the status request is
        // sent only when this string is non-empty.
        String sysNo =((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo()+"";
        if(!StringUtils.isEmpty(sysNo)){
            getRealnameStartes(sysNo);
        }else{
            Toasty.warning(RealNameAuthenticationActivity.this,"用户编号为空").show();
        }
    }

    /**
     * No right-menu action on this screen.
     */
    @Override
    public void rightMenu() {

    }

    /**
     * When the caller passed a positive flag, it gets result code 10016 with success=false.
     * Otherwise the page finishes with whatever result was set last, such as 10000 after a
     * successful status fetch.
     */
    @Override
    public void backFinish() {
      if(realNameIsReturn>0){
          Intent it = new Intent();
          it.putExtra("success",false);
          setResult(10016,it);
          finish();
      }else{
          finish();
      }
    }

    /**
     * Dispatches on the view id. The two pick cases differ only in the picType they set, and any
     * other id matches no case and has no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_realname_att_pic_front://身份证正面选择照片

                // Storage permission is requested first; the gallery opens only when onNext
                // reports the permission granted.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override

                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {

								// Set before the gallery opens because the upload reply arrives
								// later and files its key under whatever picType holds at that
								// moment, so it must still be 1 when the front upload replies.
								picType = 1;
                                    // 查看所有资源
                                    PictureSelector.create(RealNameAuthenticationActivity.this)
                                            .openGallery(PictureMimeType.ofAll())
                                            .maxSelectNum(1) // 最大图片选择数量 int
                                            .minSelectNum(1)// 最小选择数量 int
                                            .imageSpanCount(4)// 每行显示个数 int
                                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                            .isCamera(true) // 是否显示拍照按钮 true or false
                                            .imageFormat(".JPEG")// 照片保存格式
                                            .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                                            .sizeMultiplier(0.5f)// glide 加载图片大小
                                            .compress(true)// 是否压缩
                                            .isDragFrame(false)// 是否可拖动裁剪框
                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                } else {
                                    // Permission denied: only a toast is shown, and picType keeps
                                    // its earlier value.
                                    Toast.makeText(RealNameAuthenticationActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Errors from the permission stream are ignored, so neither the
                            // gallery nor a toast appears.
                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.btn_realname_att_pic_revers://身份证反面选择照片

                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override

                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {

                                    // Same flow as the front button but tags the back side;
                                    // compress(true) is what gives onActivityResult the compressed
                                    // path it reads.
                                    picType = 2;
                                    // 查看所有资源
                                    PictureSelector.create(RealNameAuthenticationActivity.this)
                                            .openGallery(PictureMimeType.ofAll())
                                            .maxSelectNum(1) // 最大图片选择数量 int
                                            .minSelectNum(1)// 最小选择数量 int
                                            .imageSpanCount(4)// 每行显示个数 int
                                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                            .isCamera(true) // 是否显示拍照按钮 true or false
                                            .imageFormat(".JPEG")// 照片保存格式
                                            .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                                            .sizeMultiplier(0.5f)// glide 加载图片大小
                                            .compress(true)// 是否压缩
                                                    .isDragFrame(false)// 是否可拖动裁剪框
                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                } else {
                                    Toast.makeText(RealNameAuthenticationActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            // Submit checks run in the order name, ID number, photos, and the first one that fails
            // shows its warning and stops.
            case R.id.btn_realname_att_commit://提交信息

                SwapSpaceApplication application = (SwapSpaceApplication)getApplication();
                String realName = etRealnameAttName.getText().toString().trim();
                String realIdcard  = etRealnameAttIdcard.getText().toString().trim();
                // Both texts were trimmed, so input made only of spaces counts as empty.
                if(StringUtils.isEmpty(realName)){
                    Toasty.warning(this,"请输入姓名").show();
                    return;
                }
                if(StringUtils.isEmpty(realIdcard)){
                    Toasty.warning(this,"请输入身份证号").show();
                    return;
                }
                // picKeys only ever receives the keys 1 and 2, so size 2 means both sides were
                // uploaded. For example, after only a front upload the map is {1=url}, its size is
                // 1, and the warning shows.
                if(picKeys == null || picKeys.size()<2){
                    Toasty.warning(this,"请添加身份证正反面照片").show();
                    return;
                }
                // The front key (1) and the back key (2) go as the first and second image; nothing
                // reaches the server until realnameAuthentication sends it.
                realnameAuthentication(application.getMenberInfoBean().getSysNo()+"",picKeys.get(1),picKeys.get(2),realName,realIdcard);

                break ;

        }
    }


    //获取实名 认证状态
    private void getRealnameStartes(String customerSysno) {
        // Common parameters built from the current timestamp, plus the member number, are signed.
        // The sign is added only afterwards, so it is not part of the data it signs.
        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameter.put("customersysno", customerSysno);
        String sign = SingUtils.getSing(parameter, getApplicationContext());
        parameter.put("sign", sign);

        // GET request. WaitDialog shows in onStart and is dismissed in both onError and onSuccess,
        // while onFinish only calls super.
        OkGo.<String>get(UrlUtils.API_REALNAME_AUTOENTICATION)
                .params(parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RealNameAuthenticationActivity.this, "获取中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The body is parsed into NetWorkApiBean, and result.getCode() picks the
                        // branch; 1001 is the only code handled as success.
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                        NetWorkApiBean.ResultBean result = netWorkApiBean.getResult();
                        int code = result.getCode();
                        Log.e(TAG, "onSuccess:   获取实名任庄状态返回的信息 = " + response.body());

                        if (code == 1001) {
                            // On 1001 the content string is itself JSON, and its Result field
                            // holds a JSON array as text. An empty value or the literal [] means
                            // there is no record, and the method returns before setResult.
                            JSONObject jsonObject = JSON.parseObject(netWorkApiBean.getContent());
                            String json = jsonObject.getString("Result");
                            if(StringUtils.isEmpty(json)|| json.equals("[]")){
                                promptDialog.showSuccess("获取失败");
                                return;
                            }
                            // Parsed as a list of RealnameAuthenticationBean, of which only the
                            // first element is read.
                            List<RealnameAuthenticationBean> realnameAuthenticationBeen = JSONObject.parseObject(json, new TypeReference<ArrayList<RealnameAuthenticationBean>>() {
                            });
                            if(realnameAuthenticationBeen!= null) {

                                RealnameAuthenticationBean realnameAuthenticationBean = realnameAuthenticationBeen.get(0);
                                // Any non-null status, whatever its value, locks the page: the
                                // submit button and both pick buttons become invisible while
                                // keeping their space, and the stored photo URLs are loaded into
                                // the image views.
                                if(realnameAuthenticationBean.getRealnameStatus()!= null){
                                    //已有实名认证状态时 隐藏操作按钮并显示已上传的照片

                                    btnRealnameAttCommit.setVisibility(View.INVISIBLE);
                                    btnRealnameAttPicFront.setVisibility(View.INVISIBLE);
                                    btnRealnameAttPicRevers.setVisibility(View.INVISIBLE);
                                String picImg1 = realnameAuthenticationBean.getIDCardImg1();
                                String picImg2 = realnameAuthenticationBean.getIDCardImg2();
                                // Each side is loaded only when its URL is non-empty; fitCenter
                                // scales the whole image to fit inside the view.
                                if(!StringUtils.isEmpty(picImg1)){
                                    RequestOptions options = new RequestOptions()
                                            .fitCenter();
                                    Glide.with(RealNameAuthenticationActivity.this)
                                            .load(picImg1)
                                            .apply(options)
                                            .into(ivRealnameAttPicFront);
                                }
                                if(!StringUtils.isEmpty(picImg2)){
                                    RequestOptions options = new RequestOptions()
                                            .fitCenter();
                                    Glide.with(RealNameAuthenticationActivity.this)
                                            .load(picImg2)
                                            .apply(options)
                                            .into(ivRealnameAttPicRevers);
                                }
                                }
                            }



                            // Reached for any 1001 reply with a non-empty list, whether the page
                            // was locked or not. Result code 10000 is set, so if the page later
                            // finishes without setting another result, the caller receives 10000.
                            promptDialog.showSuccess("获取成功");
                            setResult(10000);
                        } else {
                            // Any other code shows the server's message as an error.
                            promptDialog.showError(result.getMsg());
                        }
                    }
                });
    }

    //上传图片
    private void upPicData(String customerSysno,String path){

        // One photo per call: the file at path is decoded to a bitmap and Base64-encoded by
        // BitmapUtil. It is then prefixed as a JPEG data URI, URL-encoded as UTF-8 and sent as the
        // dfiles1 field.
        Map<String, String> parameter = new HashMap<>();

        String pictureEncoder = null;
        // The extension is the text from the last dot onward. .jpg and .jpeg match in any letter
        // case, .png only in lower case, and any other extension sends a placeholder text instead
        // of image data.
        if(path.substring(path.lastIndexOf("."),path.length()).toLowerCase().equals(".jpg")
                ||path.substring(path.lastIndexOf("."),path.length()).toLowerCase().equals(".jpeg")){
            String base642 = "data:image/jpeg;base64,"+BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(path));
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            try {
                //URLEncoder
                pictureEncoder = URLEncoder.encode(base642,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parameter.put("dfiles1", pictureEncoder);
        }else if(path.substring(path.lastIndexOf("."),path.length()).equals(".png")){

            String base641 = "data:image/jpeg;base64,"+BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(path));
            try {
                //URLEncoder
                pictureEncoder = URLEncoder.encode(base641,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parameter.put("dfiles1", pictureEncoder);
        }else{
            parameter.put("dfiles1", "没有图片数据");
        }

        // Only dfiles1, customerSysno and the isDecode flag added below are sent with this
        // request.
        parameter.put("customerSysno", customerSysno);

        PostRequest<String> stringPostRequest = OkGo.<String>post("https://test.example/Content/StoreRealNameImage")
                .params(parameter);

        // Sent as a multipart form, with isDecode=true next to the encoded image.
        stringPostRequest.isMultipart(true)
                .params("isDecode", true)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RealNameAuthenticationActivity.this, "上传中");
                    }
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is the picture key itself, not JSON. A body that contains
                        // http counts as success, and an empty body or any other text counts as
                        // failure.
                        String picKey = response.body();
                        WaitDialog.dismiss();
                        if(StringUtils.isEmpty(picKey)){
                            promptDialog.showError("上传失败");
                            return;
                        }else if(picKey.contains("http")){
                            // The key is filed under picType as it stands now, and the preview is
                            // decoded from choosePicPaht, the compressed file that was uploaded. A
                            // second upload for the same side replaces the earlier key in the map.
                            if(picType == 1){
                                picKeys.put(picType,picKey);
                                ivRealnameAttPicFront.setImageBitmap(BitmapFactory.decodeFile(choosePicPaht));
                            }else if(picType == 2){
                                picKeys.put(picType,picKey);
                                ivRealnameAttPicRevers.setImageBitmap(BitmapFactory.decodeFile(choosePicPaht));
                            }

                            promptDialog.showSuccess("上传成功");
                        }else{
                            promptDialog.showError("上传失败");
                        }
                    }
                });
    }


    // 实名认证的提交信息
    private void realnameAuthentication(String customerSysno,String first_idcard_img,String second_idcard_im,String name,String idcard) {
        // The common timestamped parameters, the member number, both image keys, the ID number and
        // the name are signed as one map, and the sign is added afterwards.
        Map<String, String> parameter = new HashMap<>();
        parameter.putAll(CommanParameter.getParameterData(getSysTimeyymmddhhmmss()));
        parameter.put("customerSysno", customerSysno);
        parameter.put("first_idcard_img", first_idcard_img);
        parameter.put("second_idcard_img", second_idcard_im);
        parameter.put("idcard", idcard);
        parameter.put("name", name);
        String sign = SingUtils.getSing(parameter, getApplicationContext());
        parameter.put("sign", sign);
        // Logs the name of every parameter, without its value.
        Set<String> keySet = parameter.keySet();
        for(String key : keySet) {
            Log.e(TAG, "realnameAuthentication: 实名认证  key = "+key );
        }

        // POST to the commit endpoint; the wait dialog is handled the same way as in the status
        // call.
        OkGo.<String>post(UrlUtils.API_REALNAME_AUTOENTICATION_COMMIT)
                .params(parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(RealNameAuthenticationActivity.this, "上传中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String   data = response.body();
                        WaitDialog.dismiss();
                        // The raw body is shown in a success notice before its code is checked,
                        // whatever code it carries.
                        promptDialog.showSuccess(response.body());
                        Log.e(TAG, "onSuccess: 实名认证返回的数据  = "+data);

                        NetWorkApiBean netWorkApiBean = null;
                        NetWorkApiBean.ResultBean result = null;
                        int code = -1 ;
                            // Parsed with a TypeReference into NetWorkApiBean. The code starts at
                            // -1 and is then replaced by the reply's code, which picks the branch.
                            netWorkApiBean = JSONObject.parseObject(response.body().toString(), new TypeReference<NetWorkApiBean>() {
                            });
                        result = netWorkApiBean.getResult();
                        code = result.getCode();

                        switch (code){

                            case 1001:// 上传对了

                                // Code 1001 closes the page in both cases; the 10016 result with
                                // success=true is set only when the caller asked for it.
                                if(realNameIsReturn>0){
                                    Intent it = new Intent();
                                    it.putExtra("success",true);
                                    setResult(10016,it);
                                    finish();
                                }else{// 默认直接回退
                                    finish();
                                }
                                break;
                        // Any code other than 1001 leaves the page open and shows a generic
                        // network warning.
                        default:
                            Toasty.warning(RealNameAuthenticationActivity.this,"网络请求失败").show();
                    }


                    }
                });
    }



    //图片 选择结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is dropped before the request code is checked, so picType may
        // still name the side whose pick was cancelled.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
                // The member number is read again here instead of being kept from onCreate.
                String customerSysno =((SwapSpaceApplication) getApplicationContext()).getMenberInfoBean().getSysNo()+"";

                // Selection is single, so only the first item is read. Its compressed path is
                // stored in choosePicPaht so the upload callback can show the same file.
                choosePicPaht = pathList.get(0).getCompressPath();
                // An empty compressed path skips the upload and shows a warning instead.
                if(!StringUtils.isEmpty( choosePicPaht)){
                    upPicData(customerSysno,choosePicPaht);
                }else{
                    Toasty.warning(RealNameAuthenticationActivity.this,"图片路径为空了").show();
                }

                break;
        }
    }


    /**
     * Empty, as is btnCancle below: this screen has no save or cancel action.
     */
    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
