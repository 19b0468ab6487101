package com.seldenix.space.zh.ui.welcom;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.base.activity.XPermissionActivity;
import com.seldenix.space.zh.ui.main.MainActivity;
import io.dcloud.H591BDE87.utils.PermissionUtils;
import com.seldenix.space.zh.view.AloneDialog;
import com.seldenix.space.zh.view.TiShiDialog;

import io.dcloud.H591BDE87.R;

/**
 * Splash screen that checks storage and phone-state permissions on API 23 and above, then opens
 * MainActivity after a one-second delay.
 */
public class WelcomeActivity extends NormalActivity {

    String TAG = getClass().getName();

    boolean isSd=false;
    boolean isPhone=false;

    boolean isGo=false;
    boolean isShow=false;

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
    public void backFinish() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so the base class can read it while
        // building its layout.
        SkiActivity.setTitleLayoutType(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        showIvMenu(false,false,null);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        // The toolbar stays INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        getToolbar().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Below API 23 both flags stay false, but the else branch below never reads them, so they
        // do not matter there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isSd = PermissionUtils.hasSelfPermissions(this,Manifest.permission.READ_EXTERNAL_STORAGE);
            isPhone = PermissionUtils.hasSelfPermissions(this,Manifest.permission.READ_PHONE_STATE);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if(isSd&&isPhone){
                // Runs on every resume, so returning from the permission prompt with both
                // permissions granted starts the delayed jump to MainActivity.
                mHander.sendEmptyMessage(1008);
            }else{
                showPermissionDialog();
            }
        }else{
            // Before API 23 permissions are granted at install time, so the check is skipped and
            // navigation follows after 1000 ms.
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoActivity(WelcomeActivity.this, MainActivity.class, null);
                    finish();
                }
            }, 1000);
        }
    }
    TiShiDialog.Builder mTiShiDialogBuilder;
    TiShiDialog mTiShiDialog;
    /**
     * The explanation dialog is shown only until its button is pressed once. After that, isShow is
     * true and later resumes only reach the finish branch.
     */
    private void showPermissionDialog() {
        if(!isShow) {
                mTiShiDialogBuilder = new TiShiDialog.Builder(this);
                mTiShiDialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mTiShiDialog != null) {
                            mTiShiDialog.dismiss();
                            mTiShiDialog = null;
                        }
                        // isShow is set before any system prompt opens, so the resume that follows
                        // the prompt does not rebuild this dialog.
                        isShow = true;
                        if (!isSd) {
                            requestSd();
                        } else if (!isPhone) {
                            requestPhone();
                        }
                    }
                });
                mTiShiDialog = mTiShiDialogBuilder.create();
                if (mTiShiDialog != null) {
                    // Not cancelable, so the user has to go through the button, which starts the
                    // permission requests.
                    mTiShiDialog.setCancelable(false);
                }
                // If create() returned null, this call throws even though setCancelable was
                // guarded above.
                mTiShiDialog.show();
        }else {
            // isGo is never set to true in this class, so this finish() is not reached as the code
            // stands.
            if(isShow&&isGo){
             finish();
            }
        }
    }

    private void requestSd(){
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                isSd=true;
                // Storage is granted first, then the phone-state request follows in the same
                // chain, so the user sees one prompt after another.
                requestPhone();
            }

            @Override
            public void onDenied() {
                showTiShiDialog(1,"存储空间权限");
            }

            @Override
            public void onNeverAsk() {
                showTiShiDialog(1,"存储空间权限");
            }
        });
    }

    private void requestPhone(){
        requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
              // Navigation is not started here. It happens on the next onResume, when
              // hasSelfPermissions reports both permissions.
              isPhone=true;
            }

            @Override
            public void onDenied() {
                showTiShiDialog(1,"手机识别码权限");
            }

            @Override
            public void onNeverAsk() {
                showTiShiDialog(1,"手机识别码权限");
            }
        });
    }

    private final static int GOMAIN=1008;
    /**
     * Handler for the looper of the thread that builds the activity. Message 1008 (GOMAIN)
     * schedules MainActivity after one second.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GOMAIN:
                    mHander.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        gotoActivity(WelcomeActivity.this, MainActivity.class, null);
                        finish();
                    }
                    }, 1000);
                    break;
            }
        }
    };

    AloneDialog.Builder mAloneDialogBuilder;
    AloneDialog mAloneDialog;
    /**
     * Any denial, including "never ask again", ends in this dialog, and its button closes the
     * activity. The type argument is not used.
     */
    private void showTiShiDialog(int type,String msg){
        mAloneDialogBuilder = new AloneDialog.Builder(this);
        mAloneDialogBuilder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAloneDialog != null) {
                    mAloneDialog.dismiss();
                    mAloneDialog = null;
                }
                finish();
            }
        });

        String msg_tishi="转换商城APP请求"+msg+"用于保存工作数据。\n请在【设置-应用-转换商城-权限】中开启"+msg+"，以正常使用转换商城APP的功能";
        mAloneDialogBuilder.setMessage(msg_tishi);
        mAloneDialog = mAloneDialogBuilder.create();
        mAloneDialog.show();
    }

    /**
     * 重写名键按下方法 关闭APP打开的activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
