/*
 * Builds a red-packet dialog from the dialog_qianghongbao_new layout. Callers make a Builder, call
 * create, and then use the Builder's getters or public fields to reach the inflated views, fill in
 * title, amount and content, or attach listeners to the open image. create sizes the window to
 * about four fifths of the screen width, keeps the dialog open on outside touches and consumes the
 * Home key.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class HongBaoNewDialog extends Dialog {
    public HongBaoNewDialog(Context context) {
        super(context);
    }
    /**
     * The theme argument is ignored, and MyDialogStyle is applied whatever is passed.
     */
    public HongBaoNewDialog(Context context, int theme) {
        super(context, R.style.MyDialogStyle);
    }

    public static class Builder
    {
        private Context context;
        private String title;
        private String cacelButtonText,confirmButtonText;
        private View contentView;
        /**
         * create sets this, and the close listener dismisses whichever dialog create built most
         * recently.
         */
        HongBaoNewDialog dialog = null;

        /**
         * These view references are null until create runs, and each call to create replaces them
         * with views from a fresh inflation.
         */
        public TextView hongbao_see_luck;
        public TextView  hongbao_see_all_luck;
        public TextView  hongbao_title;
        public TextView  hongbao_lishu;
        public TextView  hongbao_content;
        public LinearLayout lin_show1;
        public LinearLayout lin_show2;
        public LinearLayout lin_show3;

        public ImageView  hongbao_cannle;
        public ImageView  hongbao_openredpacket;

        public ImageView getHongbao_cannle() {
            return hongbao_cannle;
        }

        public ImageView getHongbao_openredpacket() {
            return hongbao_openredpacket;
        }

        public Builder(Context context)
        {
            this.context = context;
        }

        /**
         * Only stores the view; create never reads it and always inflates its own layout.
         */
        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }
        public TextView getHongbao_see_luck() {
            return hongbao_see_luck;
        }
        public TextView getHongbao_see_all_luck() {
            return hongbao_see_all_luck;
        }

        public TextView getHongbao_title() {
            return hongbao_title;
        }
        public TextView getHongbao_lishu() {
            return hongbao_lishu;
        }
        public TextView getHongbao_content() {
            return hongbao_content;
        }

        public LinearLayout getLin_show1() {
            return lin_show1;
        }
        public LinearLayout getLin_show2() {
            return lin_show2;
        }
        public LinearLayout getLin_show3() {
            return lin_show3;
        }

        public HongBaoNewDialog create()
        {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new HongBaoNewDialog(context, R.style.dialogs);
            View view = mInflater.inflate(R.layout.dialog_qianghongbao_new, null);

            hongbao_cannle = view.findViewById(R.id.hongbao_cannle);
            hongbao_openredpacket = view.findViewById(R.id.hongbao_openredpacket);
            hongbao_see_luck = view.findViewById(R.id.hongbao_see_luck);
            hongbao_see_all_luck = view.findViewById(R.id.hongbao_see_all_luck);
            lin_show1 = view.findViewById(R.id.lin_show1);
            lin_show2 = view.findViewById(R.id.lin_show2);
            lin_show3 = view.findViewById(R.id.lin_show3);

            hongbao_title = view.findViewById(R.id.hongbao_title);
            hongbao_lishu = view.findViewById(R.id.hongbao_lishu);
            hongbao_content = view.findViewById(R.id.hongbao_content);

            // The close image only dismisses the dialog, and no callback reaches the caller.
            hongbao_cannle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.addContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // This replaces the content added just above, so this inflated view is the dialog's
            // only content.
            dialog.setContentView(view);//如果用自定义布局的话使用此方法
            // Touching outside does not close the dialog, although the back key still can.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();
            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            // Width is the screen width minus a fifth of it, using integer division: 1080 px gives
            // 1080 - 216 = 864 px. Height wraps the content.
            params.width = width - width/5;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true marks Home as handled, and every other key goes on to default
                    // handling.
                    if (KeyEvent.KEYCODE_HOME == keyCode) {
                        return true;
                    }
                    return false;
                }
            });

            return dialog;
        }
    }

}
