/*
 * Shows two actions for a dot. One button opens DotThrowGuideActivity. The other opens an input
 * dialog whose confirm button copies the dialog's link text to the system clipboard. A new builder
 * and dialog are made on every tap and stored in the two fields, so the copy handler reads the
 * text field of the most recent dialog.
 */
package com.seldenix.space.zh.ui.tools.dot;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import com.seldenix.space.zh.view.ShowInputDialog;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;

public class DotThrowGoodsActivity extends NormalActivity {

    @BindView(R.id.btn_dot_buying)
    Button btnDotBuying;
    @BindView(R.id.btn_dot_dump)
    Button btnDotDump;
    ShowInputDialog showInputDialog = null;
    ShowInputDialog.Builder showInputDialogBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_throw_goods);
        // Binding follows setContentView so both buttons exist before their listeners are
        // attached.
        ButterKnife.bind(this);
        initToolBar();
        btnDotBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(DotThrowGoodsActivity.this, DotThrowGuideActivity.class);
            }
        });
        btnDotDump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出dialog
                showInputDialogBuilder = new ShowInputDialog.Builder(DotThrowGoodsActivity.this, 1);
                showInputDialog = showInputDialogBuilder.create();
                // The confirm listener is attached after create and before show. It copies on
                // every confirm tap and does not itself dismiss the dialog.
                showInputDialogBuilder.getBtConfigDialog().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies whatever the link field holds, including empty text, and always
                        // reports success with a toast.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(showInputDialogBuilder.getEtLink().getText().toString());
                        Toasty.success(DotThrowGoodsActivity.this, "已复制到粘贴板").show();
                    }
                });
                showInputDialog.show();
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    public void initToolBar() {
        showIvMenu(true, false, "立即抛货");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }
}
