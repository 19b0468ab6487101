/*
 * A transparent, undimmed dialog that shows a firework image loaded with Glide across the screen
 * width, and closes on its close icon, on back or on an outside touch. The constructor builds the
 * whole view, so setPlay can be called any time after construction to load the image into its
 * view.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.dcloud.H591BDE87.R;

public class PlayFireWorkDialog  extends Dialog {

    private Context mContext;
    private ImageView ivFireWork;
    private ImageView ivClose;

    public PlayFireWorkDialog(Context context) {
        super(context, R.style.dialogs);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_play_fire_work, null);
        ivFireWork = (ImageView)view.findViewById(R.id.iv_fireWork);
        ivClose = (ImageView)view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener((View)->{
            dismiss();
        });

        WindowManager wm = getWindow().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        //设置dialog的宽高为屏幕的宽高
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A dim amount of zero keeps the screen behind the dialog at full brightness instead of
        // darkened.
        params.dimAmount = 0;
        getWindow().setAttributes(params);
    }

    public void setPlay() {
        // Glide loads the drawable resource into the image view, tied to the context given at
        // construction.
        Glide.with(mContext).load(R.drawable.play_firework).into(ivFireWork);
    }
}
