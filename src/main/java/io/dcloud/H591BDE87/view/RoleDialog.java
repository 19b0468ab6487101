/*
 * A dialog with a title, a body text and a close icon. The close icon is the only way to dismiss
 * it, because back presses and outside touches are disabled. The view is built in the constructor,
 * so setTitle and setContent work right after construction, before or after show.
 */
package io.dcloud.H591BDE87.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.H591BDE87.R;

public class RoleDialog extends Dialog {

    private TextView txtTitle;
    private TextView txtContent;

    public RoleDialog(Context context) {
        super(context, R.style.dialogs);
        init();
    }

    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_common_role, null);

        View imgClose = view.findViewById(R.id.img_dialog_common_role_cloose);
        imgClose.setOnClickListener((View) -> {
            dismiss();
        });
        txtTitle = (TextView) view.findViewById(R.id.txt_dialog_common_role_title);
        txtContent = (TextView) view.findViewById(R.id.txt_dialog_common_role_content);

        WindowManager wm = getWindow().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        //设置dialog的宽高为屏幕的宽高
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument selects this version, which
     * writes into the layout's title view rather than the window title.
     */
    public void setTitle(String title) {
        if(txtTitle != null) {
            txtTitle.setText(title);
        }
    }


    public void setContent(String content) {
        if(txtContent != null) {
            txtContent.setText(content);
        }
    }
}
