/*
 * Lets the user post a video comment for a store. On creation it Base64-encodes the local video
 * file named in the intent, wraps it as a data URI and posts it as JSON to the upload endpoint. A
 * successful upload stores the server-returned path in videoPaht, which links the two requests.
 * The right title text validates the store id, the comment text and that path, then hands a
 * one-element JSON list describing the video to addComment. A successful comment post ends in a
 * dialog that closes the screen.
 */
package io.dcloud.H591BDE87.ui.mall;

import Decoder.BASE64Encoder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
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
import io.dcloud.H591BDE87.utils.UrlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ComentAddVideoActivity extends NormalActivity {

    private String TAG = getClass().getName();
    @BindView(R.id.videoView)
    ImageView videoView;
    @BindView(R.id.et_notice_details)
    EditText etNoticeDetails;
    @BindView(R.id.re_video_play)
    RelativeLayout re_video_play;
    @BindView(R.id.close_video)
    ImageButton closeVideo;
    @BindView(R.id.jzvdstd_video)
    JzvdStd jzvdstdVideo;
    @BindView(R.id.view_video)
    LinearLayout viewVideo;

    /**
     * Local path of the chosen video, read from the "filePicPaht" extra; it is the source for the
     * Base64 upload.
     */
    private  String choosePicPaht = "";
    /**
     * mStoreId holds the store id extra as text; storeId is only filled from it when submit is
     * tapped.
     */
    long storeId;
    String mStoreId = "";
    /**
     * Server path of the uploaded video, set only by a successful upload callback; while empty it
     * blocks submit and gives the preview player nothing to play.
     */
    private String videoPaht="";
    /**
     * Path or URL of a preview image for the video, loaded into videoView by Glide.
     */
    private String firstFrame = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coment_add_video);
        ButterKnife.bind(this);
        // Title bar setup: icon buttons are hidden and text is shown on both sides, the left text
        // cancelling and the right text submitting.
        showIvMenu(false, false, "", true, this);
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("发表");
        getRightTv().setTextColor(this.getResources().getColor(R.color.fragment_me_order));
        getLeftTv().setTextColor(this.getResources().getColor(R.color.fragment_me_order));
        getLeftTv().setVisibility(View.VISIBLE);
        getLeftTv().setText("取消");
        getibLeft().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        Intent intents = getIntent();
        Bundle bundle = intents.getExtras();
        // Extras are read only when the intent carries the filePicPaht key; otherwise every field
        // stays empty and submit stops at the store id check.
        if (bundle != null) {
            if (bundle.containsKey("filePicPaht")) {
                choosePicPaht = intents.getStringExtra("filePicPaht");
                firstFrame = intents.getStringExtra("firstFrame");
                // Glide shows the default icon as placeholder while loading and again if the frame
                // fails to load.
                if (!StringUtils.isEmpty(firstFrame)) {
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.default_icon_new)
                            .placeholder(R.mipmap.default_icon_new)
                            .fitCenter();
                    Glide.with(this).load(firstFrame).apply(options).into(videoView);
                }

                if (!StringUtils.isEmpty(choosePicPaht)) {
                    String s = null;
                    try {
                        s = fileToBase64(choosePicPaht);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The MIME prefix turns the raw Base64 into a data URI string; the upload
                    // starts at once, so videoPaht stays empty until its callback arrives and
                    // submit is refused before then.
                    upVideoData("data:video/mp4;base64,"+s);

                    Uri.parse(choosePicPaht);
                }
                // The store id is read only inside this branch, so an intent without filePicPaht
                // leaves it empty.
                mStoreId = intents.getStringExtra("storeId");
            }
        }
        getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        //发表按钮
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order store id, comment text, uploaded video; the first failure
                // shows a warning toast and stops.
                if (StringUtils.isEmpty(mStoreId)) {
                    Toasty.warning(ComentAddVideoActivity.this, "商户编号为空").show();
                    return;
                }
                // Long.parseLong turns "1024" into 1024L and throws NumberFormatException for a
                // non-numeric id such as "12a".
                storeId = Long.parseLong(mStoreId);
                String commentContent = etNoticeDetails.getText().toString();
                if (StringUtils.isEmpty(commentContent)) {
                    Toasty.warning(ComentAddVideoActivity.this, "评论内容不能为空").show();
                    return;
                }

                if (StringUtils.isEmpty(videoPaht)) {
                    Toasty.warning(ComentAddVideoActivity.this, "视频不能为空").show();
                    return;
                }

                // The request body becomes a JSON array with one object holding fileUrl as the
                // uploaded path, sortNo "0" and fileType "2".
                List< FindPhotoBean> findPhotoBeanList = new ArrayList<>();
                FindPhotoBean findPhotoBean = new FindPhotoBean();
                findPhotoBean.setFileUrl(videoPaht);
                findPhotoBean.setSortNo("0");
                findPhotoBean.setFileType("2");

                findPhotoBeanList.add(findPhotoBean);

                String jsonString = JSON.toJSON(findPhotoBeanList).toString();

                addComment(storeId, commentContent, jsonString);

            }
        });


        re_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the player overlay and plays from the server path in videoPaht, not from
                // the local file.
                viewVideo.setVisibility(View.VISIBLE);
                jzvdstdVideo.setUp(videoPaht, "", 0);
                jzvdstdVideo.startVideo();
            }
        });

        closeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the overlay layout.
                viewVideo.setVisibility(View.GONE);
            }
        });



    }

    /**
     * Base class hooks left empty; the title text listeners set in onCreate handle cancel and
     * submit.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void intoMain() {
        // Navigates to MainActivity through the base class helper.
        gotoActivity(this, MainActivity.class);
    }


    /**
     * Reads the whole file into one byte array sized from file.length() and Base64-encodes it, so
     * memory holds the file plus text about 4/3 its size; a 3-byte file gives 4 characters. A
     * missing file is logged and yields the empty string, leaving the caller only the data URI
     * prefix to send.
     */
    public static String fileToBase64(String path) throws Exception {
        String base64 = "";
        FileInputStream in = null;
        File file = new File(path);
        if (file.exists()) {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            in.close();
            base64 = new BASE64Encoder().encode(bytes);
        } else {
            Log.e("==", "fileToBase64: "+file.exists() );
        }
        return base64;
    }

    //上传文件
    private void upVideoData(final String base64File) {
        // The data URI goes out as a JSON object with a single base64File key, e.g.
        // {"base64File":"data:video/mp4;base64,AAAA"}.
        Map<String, String> params = new HashMap<>();
        params.put("base64File", base64File);

        String paramsJsonStr = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJsonStr);
        //上传
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_COMMENT_UPLOADFILE)
                .tag(UrlUtils.API_COMMENT_UPLOADFILE)
                .upRequestBody(requestBody)
                .isMultipart(true);
        // The wait dialog opens in onStart and is dismissed in onSuccess and onError, not in
        // onFinish.
        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ComentAddVideoActivity.this, "上传中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("==", "onSuccess: 视频上传文件上传返回信息 = " + response.body().toString() );
                WaitDialog.dismiss();

                //解析结果
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);

                // With status OK the message field carries the stored file path, which becomes
                // videoPaht; any other status shows the message in a dialog and leaves videoPaht
                // unchanged.
                if (netJavaApi3.getStatus().equals("OK")) {
                    videoPaht = netJavaApi3.getMessage();
                } else {
                    MessageDialog.show(ComentAddVideoActivity.this, "", "\n" + netJavaApi3.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // Retry resends the same data URI through a fresh call to this method.
                MessageDialog.show(ComentAddVideoActivity.this, "", "\n网络不佳", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        upVideoData(base64File);
                    }
                });
            }
        });
    }

    private void addComment(long storeId, String commentContent, String jsonString) {
        // The customer code comes from the app's cached user; with no user it stays empty, and a
        // null code becomes the text "null" through string concatenation.
        UserMessAgeBean sson = ((SwapSpaceApplication) getApplicationContext()).imdata.getUserMessAgeBean();
        String customerID = "";
        //获取用户id
        Map<String, Object> params = new HashMap<>();
        if (sson != null) {
            customerID = sson.getCustomerCode() + "";
            if (StringUtils.isEmpty(customerID)) {
                customerID = "";
            }
        }
        params.put("storeId", storeId);
        // Store id, user code and URL-encoded comment text go in the query string while the body
        // carries only the video list; storeId 7, code "C1" and text "hi there" give
        // ?storeId=7&createUserId=C1&commentContent=hi%20there.
        String url = UrlUtils.API_COMMENT_ADDCOMMENT + "?storeId=" + storeId + "&createUserId=" + customerID + "&commentContent=" + Uri.encode(commentContent);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        //上传
        PostRequest<String> request = OkGo.<String>post(url)
                .upRequestBody(requestBody);


        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ComentAddVideoActivity.this, "加载中");
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // An empty body is reported with its own dialog before any parsing.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(ComentAddVideoActivity.this, "", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // OK shows a success dialog whose button closes the screen, ERROR shows the server
                // message, and any other status shows nothing after the wait dialog is dismissed.
                if (status.equals("OK")) {
                    MessageDialog.show(ComentAddVideoActivity.this, "", "\n\n提交成功！内容正在审核中...", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                } else if (status.equals("ERROR")) {
                    MessageDialog.show(ComentAddVideoActivity.this, "", "\n" + message);
                }

            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                // A network failure here offers only a button that closes the screen, unlike the
                // upload error, which offers a retry.
                MessageDialog.show(ComentAddVideoActivity.this, "", "\n网络不佳", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
    }

}
