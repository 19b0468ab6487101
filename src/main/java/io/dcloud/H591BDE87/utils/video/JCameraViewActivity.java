package io.dcloud.H591BDE87.utils.video;

import android.os.Bundle;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;

/**
 * Records a video for the shop ("storeId"). The camera is a device this host does not have, so
 * the screen only says so and goes back.
 */
public class JCameraViewActivity extends NormalActivity {

    private String storeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jcamera_view);
        showIvMenu(true, false, "拍摄视频", true, this);
        Bundle extras = getIntent().getExtras();
        // storeId stays empty unless the starting intent carries it.
        if (extras != null && extras.containsKey("storeId")) {
            storeId = extras.getString("storeId");
        }
        ((TextView) findViewById(R.id.tv_camera_tip)).setText("此设备没有可用的摄像头，无法录制视频");
    }

    @Override
    public void backFinish() {
        // Back only closes this screen; nothing is recorded.
        finish();
    }

    /**
     * The base class's title-bar buttons are left without actions on this screen.
     */
    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }
}
