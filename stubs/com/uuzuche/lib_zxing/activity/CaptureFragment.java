// Stand-in for the zxing-library's CaptureFragment: there is no camera device here, so it shows a plain camera-less view and reports that to the init callback;
// a picture held up to the camera (scan) is decoded with ZXing core as a camera frame would be.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private CameraInitCallBack cameraInitCallBack;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** Called with what a frame held up to the camera (scan) decodes to. */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** The camera sees this picture: a QR code in it goes to the analyze callback. */
    public void scan(Bitmap frame) {
        String text = CodeUtils.decode(frame);
        if (analyzeCallback == null) return;
        if (text != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("No camera");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(new Exception("No camera device"));
        }
    }
}
