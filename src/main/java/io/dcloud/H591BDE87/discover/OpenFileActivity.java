/*
 * Shows a document downloaded from the URL passed as the "file_url" extra. onCreate reads the
 * extra, and initView adds a TbsReaderView to the content layout and starts the download through
 * OkDownload into the external cache directory. The listener shows a progress dialog while
 * downloading and, once the file is saved, calls openFile. That method asks the TBS reader to
 * pre-open the file by its extension. If the reader accepts, it displays the file; otherwise the
 * web view is hidden and the file is loaded into PDFView. onDestroy stops the reader.
 */
package io.dcloud.H591BDE87.discover;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.net.OkGo;
import io.dcloud.H591BDE87.net.model.Progress;
import io.dcloud.H591BDE87.net.request.GetRequest;
import io.dcloud.H591BDE87.net.task.DownloadListener;
import io.dcloud.H591BDE87.net.task.OkDownload;

import java.io.File;

/**
 * TBS库测试开发
 */

public class OpenFileActivity extends NormalActivity {

    @BindView(R.id.content_webview)
    WebView contentWebview;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    private TbsReaderView tbsReaderView;

    private String download_pdf_url = "http://files.example/sample.docx";
    private String file_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file);
        ButterKnife.bind(this);
        setIvLeftMenuIcon();
        setStateBarVisible();
        showIvMenu(true, false, "资料");
        // file_url stays null when the extras or the key are absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("file_url")) {
                file_url = bundle.getString("file_url");
            }
        }
        Log.e("aaaaaaaa", file_url + "++");
        initView();
    }

    private void initView() {
        //声明控件
        tbsReaderView = new TbsReaderView(this, readerCallback);
        RelativeLayout.LayoutParams layoutParamsRela = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentRl.addView(tbsReaderView, layoutParamsRela);
        //下载并打开文件
        downloadFile(file_url, this);
    }

    //设置加载监听
    TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
        @Override
        public void onCallBackAction(Integer integer, Object o, Object o1) {

        }
    };

    private void openFile(String name) {
        //加载文件
        File file = new File(name);
        if (!file.exists()) {
            Toasty.normal(OpenFileActivity.this, "文件不存在").show();
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", name);
        // The reader gets the app's external files directory as its temporary path.
        localBundle.putString("tempPath", SwapSpaceApplication.getInstance().getExternalFilesDir(null).getPath());
        // For example, "/cache/report.docx" gives the name "report.docx" and the format "docx".
        // The result decides between the TBS reader and the PDF fallback.
        boolean result = tbsReaderView.preOpen(parseFormat(parseName(name)), false);
        Log.e("aaaaaaa", result + "++" + name + "++" + Environment.getExternalStorageDirectory().getPath());

        if (result) {
            tbsReaderView.openFile(localBundle);
        } else {
            contentWebview.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(file).load(); //载入并显示

        }
    }

    /**
     * The text after the last dot. With no dot, lastIndexOf returns -1, so the whole name is
     * returned.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * The text after the last "/". If that is empty, for example when the path ends in "/", the
     * current time in milliseconds is used as the name.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }


    //文件下载
    private void downloadFile(String url, Context context) {
        GetRequest<File> request = OkGo.get(url);
        //构造下载请求,将下载任务添加到下载队列中
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The task is keyed by the URL, saved, given the listener, then started.
        OkDownload.request(url, request)
                .save()
                .register(new Mp3DownloadListener())
                .start();
    }

    /**
     * The name passed to super identifies this listener. onStart and onFinish open and close the
     * progress dialog around the download.
     */
    class Mp3DownloadListener extends DownloadListener {

        public Mp3DownloadListener() {
            super("Mp3StoreDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
            showProgressDialog();
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            // On failure, the stack trace is printed, the dialog is closed and a failure toast is
            // shown.
            progress.exception.printStackTrace();
            dismissProgressDialog();
            Toasty.normal(OpenFileActivity.this, "文件下载失败").show();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            dismissProgressDialog();
            // The dialog is always dismissed, but a file is opened only when one was returned.
            if (file != null) {
                Log.e("fxg", "文件大小为：" + file.length());
                openFile(file.getPath());
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    @Override
    public void intoMain() {

    }

    /**
     * Only the back action does anything; the other title-bar hooks are empty.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader that initView attached.
        tbsReaderView.onStop();
    }
}
