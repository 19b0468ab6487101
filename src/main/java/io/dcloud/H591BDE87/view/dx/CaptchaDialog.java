package io.dcloud.H591BDE87.view.dx;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.utils.dx.Profile;

/**
 * Dialog holding the DX slider captcha. The profile is applied to the view in init, and the
 * captcha starts loading with the listener when the dialog is created.
 */
public class CaptchaDialog extends Dialog {

    private DXCaptchaView mCaptchaView;
    private DXCaptchaListener mListener;
    /**
     * Full width applies if init is never called.
     */
    private int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public CaptchaDialog(Context context) {
        super(context);
        // Set in the constructor so mCaptchaView exists before init runs.
        setContentView(R.layout.dialog_captcha);
        mCaptchaView = findViewById(R.id.dx_captcha_view);
    }

    public void setListener(DXCaptchaListener listener) {
        mListener = listener;
    }

    /**
     * width is the dialog's window width in pixels, or a ViewGroup.LayoutParams constant
     * (-1 = MATCH_PARENT).
     */
    public void init(Profile profile, int width) {
        profile.initInto(mCaptchaView);
        mWidth = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, so init and setListener must come before
        // show. Later changes are not applied.
        getWindow().setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCaptchaView.startToLoad(mListener);
    }
}
