/*
 * Screen with two actions. The buying button opens the throw-guide screen. The dump button builds
 * a type-1 input dialog whose confirm button copies the link field's text to the clipboard. The
 * dialog and its builder are kept in fields so the confirm listener can read the text field and
 * onDestroy can dismiss the dialog.
 */
package io.dcloud.H591BDE87.ui.tools.dot;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;
import io.dcloud.H591BDE87.base.activity.SkiActivity;
import io.dcloud.H591BDE87.ui.main.MainActivity;
import io.dcloud.H591BDE87.view.ShowInputDialog;

/*
* 立即抛货页
* */
public class DotThrowGoodsActivity extends NormalActivity {

    @BindView(R.id.btn_dot_buying)
    Button btnDotBuying;
    @BindView(R.id.btn_dot_dump)
    Button btnDotDump;
    /**
     * Hold the dialog from the latest dump press; onDestroy reads the dialog field.
     */
    ShowInputDialog showInputDialog=null;
    ShowInputDialog.Builder showInputDialogBuilder =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SkiActivity.setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dot_throw_goods);
        ButterKnife.bind(this);
        // Called after bind, so the toolbar setup runs with the layout already inflated.
        initToolBar();


        //采购
        btnDotBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(DotThrowGoodsActivity.this, DotThrowGuideActivity.class);
            }
        });
        //弹出链接对话框，确认后复制链接
        btnDotDump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are made on each press, replacing the earlier
                // references.
                showInputDialogBuilder = new ShowInputDialog.Builder(DotThrowGoodsActivity.this, 1);
                showInputDialog = showInputDialogBuilder.create();
                // The confirm listener is attached after create, through the builder, which
                // exposes the button.
                showInputDialogBuilder.getBtConfigDialog().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //获取剪贴板管理服务
                        // Copies whatever text the field holds at click time; this listener
                        // doesn't dismiss the dialog.
                        cm.setText(showInputDialogBuilder.getEtLink().getText().toString());// 复制
                        Toasty.success(DotThrowGoodsActivity.this, "已复制到粘贴板").show();
                    }
                });
                showInputDialog.show();
            }
        });
    }





    public void initToolBar() {

        showIvMenu(true, false, "立即抛货");
        setIvLeftMenuIcon();
        setStateBarVisible();
        setToolbarColor(R.color.merchant_main_color);
        setStatusBarColor(this, R.color.merchant_main_color);
    }
    @Override
    public void backFinish() {
        finish();
    }
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void intoMain() {
        gotoActivity(this, MainActivity.class);
    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing as the activity goes away, so its window isn't left
        // attached to the destroyed activity.
        if(showInputDialog!=null){
            showInputDialog.dismiss();
            showInputDialog =null;
        }
    }
}
