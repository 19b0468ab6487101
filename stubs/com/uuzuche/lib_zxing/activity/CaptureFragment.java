// Stand-in for the zxing-library's CaptureFragment: there is no camera device here, so it shows a plain camera-less view and reports that to the init callback.
package com.uuzuche.lib_zxing.activity;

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

    /** Without a camera no frame is ever decoded, so the callback is never called. */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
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
