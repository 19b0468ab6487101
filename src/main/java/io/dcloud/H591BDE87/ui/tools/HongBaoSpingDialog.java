/*
 * Builds a red-packet dialog with three panels from the dialog_qianghongbao_sping1 layout. create
 * inflates the layout and stores references to the packet images, the open image, the panels
 * lin_show1 to lin_show3 and the texts and avatars inside them, then returns the dialog. Callers
 * reach those views through the Builder's getters or public fields to switch panels, fill in texts
 * and attach listeners. Unlike HongBaoNewDialog, this window cannot be cancelled by the back key
 * or by an outside touch; the close button dismisses it.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.view.CircleImageView;

public class HongBaoSpingDialog extends Dialog {
    public HongBaoSpingDialog(Context context) {
        super(context);
    }
    /**
     * The theme argument is ignored and MyDialogStyle is used, so the R.style.dialogs passed from
     * create has no effect.
     */
    public HongBaoSpingDialog(Context context, int theme) {
        super(context, R.style.MyDialogStyle);
    }

    public static class Builder
    {
        private Context context;
        private String title;
        private String cacelButtonText,confirmButtonText;
        private View contentView;
        /**
         * Assigned in create, and the close listener dismisses the dialog held here.
         */
        HongBaoSpingDialog dialog = null;


        /**
         * Every view field is null before create and is replaced by views from a fresh inflation
         * on each create call.
         */
        public ImageButton hongbao_cannle;
        public LinearLayout lin_item;
        public ImageView img_hongbao;
        public ImageView img_hongbao0;
        public ImageView img_hongbao2;
        public ImageView img_open;
        public LinearLayout lin_show1;
        public LinearLayout lin_show2;
        public LinearLayout lin_show3;
        public TextView hongbao_title2;
        public TextView hongbao_lishu2;
        /**
         * hongbao_see_luck2, img_hongbao_name3, both head images and hongbao_see_all_luck3 have no
         * getters and are used directly as public fields.
         */
        public TextView  hongbao_see_luck2;
        public ImageView img_hongbao_name3;
        public CircleImageView iv_me_head2;
        public CircleImageView iv_me_head3;
        public TextView hongbao_content3;
        public TextView hongbao_see_all_luck3;

        /**
         * Returns the ImageButton as its superclass ImageView.
         */
        public ImageView getHongbao_cannle() {
            return hongbao_cannle;
        }


        public ImageView getHongbao0() {
            return img_hongbao0;
        }

        public ImageView getHongbao() {
            return img_hongbao;
        }

        public ImageView getHongbao2() {
            return img_hongbao2;
        }

        public ImageView getHongbao_oppen() {
            return img_open;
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

        public TextView getHongbao_content3() {
            return hongbao_content3;
        }
        public TextView getHongbao_title2() {
            return hongbao_title2;
        }
        public TextView getHongbao_lishu2() {
            return hongbao_lishu2;
        }
        public Builder(Context context)
        {
            this.context = context;
        }

        /**
         * Only stores the view; create ignores it and inflates its own layout.
         */
        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public LinearLayout getLin_item() {
            return lin_item;
        }

        public HongBaoSpingDialog create()
        {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new HongBaoSpingDialog(context, R.style.dialogs);
            View view = mInflater.inflate(R.layout.dialog_qianghongbao_sping1, null);

            hongbao_cannle = view.findViewById(R.id.hongbao_cannle);
            lin_item = view.findViewById(R.id.lin_item);
            img_hongbao = view.findViewById(R.id.img_hongbao);
            img_hongbao0 = view.findViewById(R.id.img_hongbao0);
            img_hongbao2 = view.findViewById(R.id.img_hongbao2);
            img_open = view.findViewById(R.id.img_open);
            lin_show1 = view.findViewById(R.id.lin_show1);
            lin_show2 = view.findViewById(R.id.lin_show2);
            lin_show3 = view.findViewById(R.id.lin_show3);

            hongbao_title2 = view.findViewById(R.id.hongbao_title2);
            hongbao_lishu2 = view.findViewById(R.id.hongbao_lishu2);
            hongbao_see_luck2 = view.findViewById(R.id.hongbao_see_luck2);

            hongbao_content3 = view.findViewById(R.id.hongbao_content3);
            hongbao_see_all_luck3 = view.findViewById(R.id.hongbao_see_all_luck3);
            img_hongbao_name3 = view.findViewById(R.id.img_hongbao_name3);
            iv_me_head2 = view.findViewById(R.id.iv_me_head2);
            iv_me_head3 = view.findViewById(R.id.iv_me_head3);

            hongbao_cannle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.addContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // This replaces the content added on the line above, so the inflated view is the only
            // content view.
            dialog.setContentView(view);//如果用自定义布局的话使用此方法
            dialog.setCanceledOnTouchOutside(false);
            // With cancelling turned off, the back key no longer closes the dialog, but the close
            // button's dismiss call still does.
            dialog.setCancelable(false);
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();
            WindowManager.LayoutParams params = dialog.getWindow()
                    .getAttributes();
            // About four fifths of the screen width, using integer division: 720 px gives 720 -
            // 144 = 576 px.
            params.width = width - width/5;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);

            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Home is reported as handled. Other keys, back included, go to the dialog's
                    // default handling, and setCancelable(false) keeps that from closing the
                    // dialog.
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
