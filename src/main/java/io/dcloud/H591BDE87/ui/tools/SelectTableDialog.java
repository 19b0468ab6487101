/*
 * Builds a full-screen table-search dialog containing a search field, a clear icon and a grid. The
 * caller fills these in through the builder's getters. create inflates the layout, stores the
 * three views, blocks outside-touch and back-key cancelling, and sizes the window to the full
 * display. The Home key is consumed by a key listener. The getters return null until create has
 * run, so the caller must create first and then wire up the views.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.dcloud.H591BDE87.R;

public class SelectTableDialog extends Dialog {
    public SelectTableDialog(Context context) {
        super(context);
    }

    public SelectTableDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private View contentView;
        SelectTableDialog dialog = null;
        EditText et_input_search_table;
        ImageView iv_search_closed;
        GridView swipe_target_none ;




        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;

        public Builder(Context context) {
            this.context = context;

        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Returns the grid found by the latest create call, or null before any call.
         */
        public GridView getGridView(){

            return swipe_target_none;
        }
        public ImageView getImgDelete(){

            return iv_search_closed;

        }


        public EditText getSearchTable(){

            return et_input_search_table;
        }


        /**
         * Only stores the listener; create does not attach it to any view.
         */
        public void setPositiveButton(
                DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }


        /**
         * Each call inflates a fresh layout and replaces the stored views and dialog, so the
         * getters then refer to the newest dialog only.
         */
        public SelectTableDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new SelectTableDialog(context,R.style.dialogs);
            View view = inflater.inflate(R.layout.dialog_select_table, null);

            dialog.addContentView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // Setting the same view as the content makes it the dialog's whole layout.
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            //获取屏幕宽、高用
            WindowManager wm = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int height = display.getHeight();
            int width = display.getWidth();

            // The views are looked up in the inflated layout, which belongs to this dialog, so the
            // getters expose controls inside this dialog.
            et_input_search_table = (EditText)view.findViewById(R.id.et_input_search_table);
            iv_search_closed = (ImageView)view.findViewById(R.id.iv_search_closed);
            swipe_target_none = (GridView)view.findViewById(R.id.swipe_target_none);
            //设置全屏显示
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Width and height come from the default display, so on a 1080×1920 screen the window
            // asks for 1080 by 1920 pixels.
            layoutParams.width = width;
            layoutParams.height = height;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Consumes the Home key while the dialog has focus; every other key returns
                    // false and falls through to the default handling.
                    if (keyCode == KeyEvent.KEYCODE_HOME) {

                        return true;
                    }

                    return false;
                }
            });
            return dialog;
        }

    }
}
