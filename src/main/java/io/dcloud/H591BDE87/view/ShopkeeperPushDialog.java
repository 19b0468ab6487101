/*
 * Builds a dialog with no title from the dialog_shopkeeper_push layout; it has no controls of its
 * own. The caller fills the image returned by getImgAdv1, which stays null until create() runs.
 * This builder sets neither a background nor a window size, and it keeps no reference to the
 * dialog.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import io.dcloud.H591BDE87.R;

/**
 * The shopkeeper's pushed notice: its picture, which the caller loads into getImgAdv1.
 */
public class ShopkeeperPushDialog extends Dialog {

    public ShopkeeperPushDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private ImageView imgAdv1;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageView getImgAdv1() {
            return imgAdv1;
        }

        public ShopkeeperPushDialog create() {
            ShopkeeperPushDialog dialog = new ShopkeeperPushDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_shopkeeper_push, null);
            // Kept in the Builder so the caller can load a picture into it after create() returns.
            imgAdv1 = (ImageView) layout.findViewById(R.id.img_adv1);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
