/*
 * Builds a non-cancellable dialog made of an image, a button, an image button, a further image and
 * two linear panels, sized to nine tenths of the screen width. create() inflates the layout and
 * stores each view in a Builder field. It attaches no click handlers, so the caller fetches the
 * button, the close button and the panels through the getters and wires them itself, including the
 * code that dismisses the dialog. Every getter returns null until create() has run.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class ShowHongBaoDialog extends Dialog {
    public ShowHongBaoDialog(Context context) {
        super(context);
    }

    public ShowHongBaoDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private OnClickListener okListener;
        private OnClickListener cancleListener;
        private View contentView;
        private ImageView ivPic;
        private ImageButton iv_dialog_closed;
        private Button btn_get;
        private ImageView img_sping;
        private LinearLayout lin_showdialog1;
        private LinearLayout lin_showdialog2;

        /**
         * Assigned by create(). Each call to create() builds a new dialog and new views, replacing
         * the ones held in these fields.
         */
        ShowHongBaoDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Button getBtn_get() {
            return btn_get;
        }

        public ImageButton getIv_dialog_closed() {
            return iv_dialog_closed;
        }

        /**
         * Set the positive button listener
         *
         * @param l
         */
        public void setPositiveButton(OnClickListener l) {
            okListener = l;
        }

        public ImageView getIvPic() {
            return ivPic;
        }

        public ImageView getImg_sping() {
            return img_sping;
        }

        public LinearLayout getLin_showdialog1() {
            return lin_showdialog1;
        }

        public LinearLayout getLin_showdialog2() {
            return lin_showdialog2;
        }

        public ShowHongBaoDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new ShowHongBaoDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_hongbao, null);
            // 找view覆盖
            ivPic = (ImageView) layout.findViewById(R.id.id_dialog_pic);
            // The cast requires the view with this id to be an ImageButton or a subclass of it;
            // any other type throws ClassCastException here.
            iv_dialog_closed = (ImageButton) layout.findViewById(R.id.iv_dialog_closed);
            btn_get = (Button) layout.findViewById(R.id.btn_get);
            lin_showdialog1 = (LinearLayout) layout.findViewById(R.id.lin_showdialog1);
            lin_showdialog2 = (LinearLayout) layout.findViewById(R.id.lin_showdialog2);
            img_sping = (ImageView) layout.findViewById(R.id.img_sping);

            // 添加布局
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Setting the same view as content replaces what addContentView attached, so the
            // layout appears once.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps do not close it, and nothing in create() calls
            // dismiss, so the dialog stays open until a handler the caller attaches dismisses it.
            dialog.setCancelable(false);

            // 自定义mydialog的大小
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            int h = d.getHeight();
            int w = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // Integer division: on a 1080-pixel-wide display w / 10 is 108, giving a width of 972
            // pixels and leaving a tenth of the width uncovered.
            p.width = w - w / 10;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // True only for KEYCODE_HOME, which marks that key as consumed; all other keys
                    // return false and get the dialog's default handling.
                    return i == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }


    }


}
