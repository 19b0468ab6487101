/*
 * Builds a full-width dialog with no title from the dialog_shopkeeper_apply layout; the only
 * control wired here is the close button. The advert image is handed to the caller through
 * getImgAdv1, so the caller can load a picture into it and attach its own click handling.
 * getImgAdv1 returns null until create() has run; after each create() it points to that dialog's
 * image.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import io.dcloud.H591BDE87.R;

/**
 * Invitation to apply as a shopkeeper; the caller handles taps on the advert image (getImgAdv1).
 */
public class ShopkeeperApplyDialog extends Dialog {

    public ShopkeeperApplyDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private ShopkeeperApplyDialog dialog;
        /**
         * Set in create() and replaced on every call, so it always belongs to the newest dialog.
         */
        private ImageView imgAdv1;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageView getImgAdv1() {
            return imgAdv1;
        }

        public ShopkeeperApplyDialog create() {
            dialog = new ShopkeeperApplyDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_shopkeeper_apply, null);
            // Captured before the layout is attached, so the caller can fill it as soon as
            // create() returns, whether or not the dialog is showing yet.
            imgAdv1 = (ImageView) layout.findViewById(R.id.img_adv1);
            layout.findViewById(R.id.btn_shopkeeper_apply_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses, so nothing else is reported to the caller when the dialog is
                    // closed this way.
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window spans the full width, and its height is fitted to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
