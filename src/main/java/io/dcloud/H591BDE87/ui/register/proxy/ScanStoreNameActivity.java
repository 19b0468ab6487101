/*
 * Hosts a QR/barcode capture fragment and hands the decoded text back to the screen that opened
 * it. A successful scan puts the text in the extra "result", sets RESULT_OK and closes, so a
 * caller that starts this screen for a result reads the value in onActivityResult. The fragment
 * reports decodes through the shared analyzeCallback field, which is attached before the fragment
 * is committed into the container.
 */
package io.dcloud.H591BDE87.ui.register.proxy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;

public class ScanStoreNameActivity extends NormalActivity {
    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;
    /**
     * The fragment calls this once decoding finishes, passing the captured bitmap and the decoded
     * text.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Log.e("fxg","result:"+result);
            Bundle bundle = new Bundle();
            bundle.putString("result",result);
            resultIntent.putExtras(bundle);
            // setResult must come before finish, or the caller receives no data.
            ScanStoreNameActivity.this.setResult(RESULT_OK, resultIntent);
            ScanStoreNameActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title layout type 1 is set before super.onCreate so the base setup sees it.
        setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_name_scan);
        ButterKnife.bind(this);
        showIvMenu(true, false, "扫码",true, this);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        /**
         * 执行扫面Fragment的初始化操作
         */
        CaptureFragment captureFragment = new CaptureFragment();

        // The callback is attached before the commit, so the fragment can report its first decode.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void intoMain() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }
}
