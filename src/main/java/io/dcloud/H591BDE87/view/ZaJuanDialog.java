/*
 * Builds a full-width dialog with no title and a transparent background from dialog_za_juan, with
 * a close button and an image view. The caller loads the picture into the view returned by
 * getIv_show_erweima. That getter is null before create(), and afterwards refers to the newest
 * dialog's view.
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
 * Welfare group QR code dialog; the caller loads the QR image into getIv_show_erweima() once it arrives.
 */
public class ZaJuanDialog extends Dialog {

    public ZaJuanDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * The close handler reads this field when tapped, so it dismisses the dialog from the
         * latest create().
         */
        private ZaJuanDialog dialog;
        private ImageView iv_show_erweima;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageView getIv_show_erweima() {
            return iv_show_erweima;
        }

        public ZaJuanDialog create() {
            dialog = new ZaJuanDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_za_juan, null);
            // Kept so the caller can load the image after create(), including after the dialog is
            // already showing.
            iv_show_erweima = (ImageView) layout.findViewById(R.id.iv_show_erweima);
            layout.findViewById(R.id.btn_za_juan_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Stretches the window to the full width with its height fitted to the content, so
            // only the layout's own drawing shows over the transparent background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
