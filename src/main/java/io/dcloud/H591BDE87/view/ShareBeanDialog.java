/*
 * Builds a full-width dialog with no title from the dialog_share_bean layout. It has two buttons:
 * the share button first calls the optional OnClickImgListener and then closes the dialog, and the
 * close button only closes it. The click handler reads the Builder's listener field when tapped,
 * so a listener set after create() is still used.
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

import io.dcloud.H591BDE87.R;

/**
 * Share prompt: its share button calls OnClickImgListener.clickImg() (the caller sends the WeChat share) and closes the dialog.
 */
public class ShareBeanDialog extends Dialog {

    public ShareBeanDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * The button handlers read this field when they are tapped, so they dismiss whichever
         * dialog the most recent create() stored here.
         */
        private ShareBeanDialog dialog;
        private OnClickImgListener onClickImgListener;

        public interface OnClickImgListener {
            void clickImg();
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnClickImgListener(OnClickImgListener onClickImgListener) {
            this.onClickImgListener = onClickImgListener;
            return this;
        }

        public ShareBeanDialog create() {
            dialog = new ShareBeanDialog(context);
            // Has to come before setContentView, because Android refuses window features once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with a null parent, so the root's own layout_ size attributes are ignored;
            // the width is set on the window at the end instead.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_share_bean, null);
            layout.findViewById(R.id.btn_share_bean_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickImgListener != null) {
                        onClickImgListener.clickImg();
                    }
                    // Runs whether or not a listener is set, so the share button always closes the
                    // dialog.
                    dialog.dismiss();
                }
            });
            layout.findViewById(R.id.btn_share_bean_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            // The transparent background removes the default dialog frame, so only the layout's
            // own drawing shows. The window is then stretched to the full width, with its height
            // fitted to the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
