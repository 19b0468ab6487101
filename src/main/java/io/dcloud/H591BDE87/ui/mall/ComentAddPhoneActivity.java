/*
 * Lets a user write a comment on a store, attach photos and submit both. Each picture is shrunk by
 * compressImage, base64-encoded and uploaded on its own by upPicData, and the address the server
 * returns is added by photoPath to the shared datas list that backs the grid adapter. Pictures
 * come from the launching intent or from the gallery picker, whose result returns through
 * onActivityResult with request code 188. The publish button checks the store id, the text and the
 * pictures, turns the uploaded addresses into a JSON array and hands it to addComment, which posts
 * it along with the store, the user and the text.
 */
package io.dcloud.H591BDE87.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.adapter.mall.GridViewAddImgesComentAdpter;
import io.dcloud.H591BDE87.app.GlideEngine;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.bean.mall.FindPhotoBean;
import io.dcloud.H591BDE87.bean.uesr.NetJavaApi3;
import io.dcloud.H591BDE87.bean.uesr.UserMessAgeBean;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.callback.StringCallback;
import io.dcloud.H591BDE87.net.model.Response;
import io.dcloud.H591BDE87.net.request.PostRequest;
import io.dcloud.H591BDE87.net.request.base.Request;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.ApiSign;
import io.dcloud.H591BDE87.utils.BitmapUtil;
import io.dcloud.H591BDE87.utils.UrlUtils;
import io.dcloud.H591BDE87.view.GridViewForScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ComentAddPhoneActivity extends NormalActivity {
    @BindView(R.id.gw)
    GridViewForScrollView gw;
    @BindView(R.id.et_notice_details)
    EditText etNoticeDetails;
    @BindView(R.id.tv_name_adress)
    TextView tvNameAdress;
    private GridViewAddImgesComentAdpter gridViewAddImgesAdpter;
    /**
     * Shared list of picture entries, each a map with "path" (the local file) and "url" (the
     * uploaded address); the adapter is built on this same list, so photoPath adds to it and then
     * calls notifyDataSetChanged to refresh the grid.
     */
    private  List<Map<String, Object>> datas;
    private String TAG = getClass().getName();
    private String choosePicPaht = "";
    /**
     * Store id as text. It is only filled when the intent carries "filePicPaht", so without that
     * key the publish button stops at the empty store warning.
     */
    String mStoreId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coment_add_phone);
        ButterKnife.bind(this);
        showIvMenu(false, false, "", true, this);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("发表");
        getRightTv().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getLeftTv().setTextColor(getResources().getColor(R.color.fragment_me_order));
        getLeftTv().setVisibility(View.VISIBLE);
        getLeftTv().setText("取消");
        getibLeft().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        datas = new ArrayList<Map<String, Object>>();
        gridViewAddImgesAdpter = new GridViewAddImgesComentAdpter(datas, ComentAddPhoneActivity.this);
        // Passes 7 as the adapter's image limit; the picker itself returns one image per pick.
        gridViewAddImgesAdpter.setMaxImages(7);
        gw.setAdapter(gridViewAddImgesAdpter);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A picture handed in by the caller is uploaded at once, before any gallery pick.
        if(bundle != null){
            if(bundle.containsKey("filePicPaht")){
                choosePicPaht = intent.getStringExtra("filePicPaht");
                if(!StringUtils.isEmpty(choosePicPaht)){
                    upPicData(choosePicPaht);
                }
                mStoreId = intent.getStringExtra("storeId");
            }
        }

        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Publish checks run in the order store id, text, pictures; the first failure shows a
        // toast and returns without sending any request.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg ="";
                if(StringUtils.isEmpty(mStoreId)){
                    Toasty.warning(ComentAddPhoneActivity.this, "商户编号为空") .show();
                    return;
                }else{
                    // mStoreId must hold a decimal long, because parseLong throws
                    // NumberFormatException for any other text.
                    storeId =Long.parseLong(mStoreId);
                }

                String content = etNoticeDetails.getText().toString();
                if(StringUtils.isEmpty(content)){
                    Toasty.warning(ComentAddPhoneActivity.this, "评论内容不能为空") .show();
                    return;
                }

                msg = "";
                List<Map<String, Object>> newData = gridViewAddImgesAdpter.getDatas();
                // An empty list blocks publishing, but a null list passes this check and leads to
                // an empty JSON array "[]" being sent.
                if (newData != null && newData.size() == 0) {
                    msg = "请选择照片";
                    Toasty.info(ComentAddPhoneActivity.this, msg).show();
                    return;
                }
               List<FindPhotoBean> uploads = new ArrayList<FindPhotoBean>();
                // sortNo is the entry's index in the grid list, so skipped entries leave gaps:
                // with three entries where the middle one has an empty url, the sort numbers sent
                // are "0" and "2". Entries without an uploaded url, such as those added through
                // the handler, are never sent.
                if(newData != null && newData.size() > 0){
                    int size = newData.size();
                    for(int i=0;i<size;i++){
                        Map<String, Object> dt = newData.get(i);
                        if(dt != null){
                            String url = (String) dt.get("url");
                            if(!StringUtils.isEmpty(url)){
                                FindPhotoBean pb = new FindPhotoBean();
                                pb.setFileUrl(url);
                                pb.setSortNo(""+i);
                                pb.setFileType("1");
                                uploads.add(pb);
                            }
                        }
                    }
                }
                // fastjson turns the beans into a JSON array string, which addComment sends as the
                // raw request body.
                String json = JSON.toJSON(uploads).toString();
                addComment( storeId, content,json);
            }
        });
        /**
         * 点击图片格子，打开相册选择图片
         */
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a single-choice gallery with compression on. The 188 passed to forResult
                // is the request code that onActivityResult checks, so the two must change
                // together.
                PictureSelector.create(ComentAddPhoneActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .theme(R.style.picture_default_style)//主题样式补充
                        .isWeChatStyle(false)// 开启WeChat 风格
                        .isUseCustomCamera(false)// 是否使用自定义相机(拍照)
                        .isWithVideoImage(true) // 图片和视频是否可以同选，只针对Activity模式，下同
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(true)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向 SCREEN_ORIENTATION_LANDSCAPE 横屏，SCREEN_ORIENTATION_PORTRAIT 竖屏
                        .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效

                        .selectionMode(PictureConfig.SINGLE)/*PictureConfig.SINGLE 单选*/// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)//// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(true)// 是否开启点击声音
                        .cutOutQuality(90)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);
            }
        });
    }

    /**
     * Set by the publish handler from mStoreId just before addComment is called with it.
     */
    long storeId;//商户id

    /**
     * 发表评论
     *
     * @param storeId 商户编号
     * @param commentContent 评论内容
     * @param commentImages 评论图片（JSON）
     */
    private void addComment(long storeId,String commentContent,String commentImages) {
        // createUserId stays empty when no user info is held, and the request is still sent with
        // an empty createUserId parameter.
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        UserMessAgeBean userMessAgeBean = application.imdata.getUserMessAgeBean();
        Map<String, Object> params = new HashMap<>();
        String createUserId="";
        if (null != userMessAgeBean) {
            String stringOfUserId = ""+userMessAgeBean.getCustomerCode();
            if (!StringUtils.isEmpty(stringOfUserId)) {
                createUserId = stringOfUserId;
            }
        }
        params.put("storeId", storeId);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, commentImages);
        // Store, user and text go in the query string. The text goes through Uri.encode so that
        // spaces, Chinese characters and symbols such as & do not break the URL. The image JSON is
        // the body.
        PostRequest postRequest = (PostRequest)OkGo.post(UrlUtils.API_COMMENT_ADDCOMMENT +"?storeId="+storeId+"&createUserId="
                + createUserId +"&commentContent="+Uri.encode(commentContent))
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The wait dialog shown in onStart is closed in both onSuccess and onError.
                WaitDialog.dismiss();
                // An empty body shows an error dialog. Otherwise the body is parsed into
                // NetJavaApi3, and only the status "OK" or "ERROR" produces a dialog; any other
                // status shows nothing.
                if(StringUtils.isEmpty(response.body().toString())){
                    MessageDialog.show(ComentAddPhoneActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                }else {
                    NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String status = netJavaApi.getStatus();
                    String message = netJavaApi.getMessage();
                    if (status.equals("OK")) {
                        // Confirming the success dialog finishes the activity and returns to the
                        // previous screen.
                        MessageDialog.show(ComentAddPhoneActivity.this, "", "\n提交成功！内容正在审核中...", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    } else if (status.equals("ERROR")) {
                        MessageDialog.show(ComentAddPhoneActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network error also finishes the activity once the dialog is confirmed, so the
                // typed text and the uploaded pictures are dropped.
                MessageDialog.show(ComentAddPhoneActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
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
                WaitDialog.show(ComentAddPhoneActivity.this, "加载中");
            }
        });

    }

    @Override
    public void intoMain() {
        // Goes to MainActivity through the base class's gotoActivity.
        gotoActivity(ComentAddPhoneActivity.this, MainActivity.class);
    }

    @Override
    public void backFinish() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request 188 is handled, so a cancelled pick leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result != null && result.size() > 0) {
                    // The picker allows one image, so only the first item is read. Its compressed
                    // path is used, which matches compress(true) in the picker. An empty path
                    // shows a warning instead of starting an upload.
                    String ulatPath = result.get(0).getCompressPath();
                    if(!StringUtils.isEmpty(ulatPath)){
                        upPicData(ulatPath);
                    }else {
                        Toasty.warning(ComentAddPhoneActivity.this, "图片路径为空了").show();
                    }
                }
            }
        }
    }

    /**
     * @param picPaht 本地图片路径
     * @param picUrl 上传后的图片地址
     */
    public void photoPath(final String picPaht,String picUrl) {
        // Appends rather than replaces, so each successful upload adds one cell. The publish
        // handler reads the "url" key of each entry.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("path", picPaht);
        map.put("url", picUrl);
        datas.add(map);
        gridViewAddImgesAdpter.notifyDataSetChanged();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Decodes the file into a Bitmap, shrinks it with compressImage, encodes it to base64 and
     * prefixes it as a JPEG data URI before sending it.
     */
    private void upPicData(final String ulatPath) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Bitmap bitmap = BitmapFactory.decodeFile(ulatPath);
        bitmap = compressImage(bitmap);
        String base64 = BitmapUtil.bitmapToBase64(bitmap);
        String upBase64 = "data:image/jpeg;base64," + base64;
        paramsMap.put("base64Imgs", upBase64);
        // The sign is computed before "sign" is put in the map, so it covers base64Imgs only;
        // parameters added after this line would not be signed. The same map is then sent both as
        // the JSON body and as form params.
        paramsMap.put("sign", ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY"));
        String jsonString2 = JSON.toJSONString(paramsMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonString2);
        // Tagged with the upload URL, so that requests can be found or cancelled by that tag.
        PostRequest postRequest = (PostRequest)OkGo.post(UrlUtils.API_order_uploadImg)
                .tag(UrlUtils.API_order_uploadImg);
        ((PostRequest) ((PostRequest) ((PostRequest) postRequest.upRequestBody(requestBody))
                .params(paramsMap))
                .isMultipart(true))//强制表单提交
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("==", "onSuccess: 图片上传返回信息 = " + response.body().toString());
                        WaitDialog.dismiss();
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi.getStatus();
                        // On "OK" the message field carries the uploaded image address, which
                        // photoPath stores with the local path. Any other status shows the message
                        // and adds nothing.
                        if (status.equals("OK")) {
                            String message = netJavaApi.getMessage();
                            photoPath(ulatPath, message);
                        } else {
                            String message = netJavaApi.getMessage();
                            MessageDialog.show(ComentAddPhoneActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed upload only closes the dialog; no entry is added, so the user
                        // must pick the picture again.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(ComentAddPhoneActivity.this, "上传中...");
                    }
                });
    }


    /**
     * Adds an entry for the path in msg.obj with an empty url. Such entries show in the grid, but
     * the publish handler skips them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1431655766:
                    String picPaht = msg.obj.toString();
                    photoPath(picPaht,"");
                    break;
            }

        }
    };

    /**
     * Returns JPEG bytes within maxByteSize where it can. It first tries quality 100, then quality
     * 0, and runs a binary search over quality only when quality 0 fits. When even quality 0 is
     * too large, those quality 0 bytes are returned.
     */
    public static byte[] compressByQuality(Bitmap bitmap, long maxByteSize, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //首次压缩质量100%，得到bitmap的大小，如果大小小于最大值，则无需以下操作
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        long dataSize;
        byte[] data;
        if (baos.size() > maxByteSize) {//如果比最大值大
            baos.reset();//清空
            //第一次回收压缩到最低值，如果最低值已经大于最大值，则得到最低值，回收循环结束
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            if (baos.size() < maxByteSize) {
                int minQuality = 0;
                int maxQuality = 100;
                int currentQuality = 0;
                // 二分查找合适的压缩质量
                while (minQuality < maxQuality) {
                    // Worked bounds: starting from 0..100 the first try is 50. If that is too
                    // large the range becomes 0..49 and the next try is 24; if 24 fits the range
                    // becomes 25..49 and the next try is 37, narrowing until min reaches max.
                    currentQuality = (maxQuality + minQuality) / 2;
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, baos);
                    dataSize = baos.size();
                    if (dataSize == maxByteSize) {
                        break;
                    } else if (dataSize > maxByteSize) {
                        maxQuality = currentQuality - 1;
                    } else {
                        minQuality = currentQuality + 1;
                    }
                }
                // When the last step lowered maxQuality, baos holds an encoding that was too
                // large, so the image is encoded again at minQuality. Otherwise baos already holds
                // the last encoding, which fit.
                if (maxQuality == currentQuality - 1) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, minQuality, baos);
                }
                data = baos.toByteArray();
            } else {
                //甚至最低0%都比最大值还大，就直接取0%
                data = baos.toByteArray();
            }

        } else {
            //原图大小小于最大值直接返回
            data = baos.toByteArray();
        }
        // With recycle set to true the input bitmap is freed, so callers must not use it
        // afterwards.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return data;
    }

    /**
     * 质量压缩
     *
     * @param image
     */
    public static Bitmap compressImage(Bitmap image) {


        // Encodes at quality 100 first, so an image already within the limit goes through after
        // just one encode and one decode.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);   //以100%质量压缩，把压缩后的数据存放到baos中
        int options = 90;
        // Each pass lowers quality by 10 from 90. Integer division means up to 500 KB plus 1023
        // bytes is accepted. If quality reaches 0 while still too large, the loop stops and the
        // quality-0 bytes are kept.
        while (baos.toByteArray().length / 1024 > 500 && options >= 0) { //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();    //重置baos即每次循环重新对baos写入
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);  //这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;    //每次都减少10
        }
        // The result is decoded from the final JPEG bytes, so the caller gets a new Bitmap at the
        // lowered quality. Its pixel size is unchanged because only quality is reduced.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());   //把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);  //把ByteArrayInputStream数据生成图片

        return bitmap;
    }

}
