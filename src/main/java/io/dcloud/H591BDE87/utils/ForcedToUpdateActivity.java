/*
 * Shows an update screen. onCreate reads the download url, the update note and the close
 * permission from the intent extras. The update button then opens the url in another app, while
 * the back key and the close link work only when closing was allowed.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.base.activity.NormalActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 版本更新: the new version's download link ("url") opens in the browser; "force" is the update
 * note. The screen can be left only when the caller passes "isClosed".
 */
public class ForcedToUpdateActivity extends NormalActivity implements View.OnClickListener {

    private String url = "";
    private boolean isClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forced_to_update);
        setToolbarGone();
        // With no extras the defaults leave url empty and the screen impossible to leave.
        Bundle extras = getIntent().getExtras();
        String force = "";
        if (extras != null) {
            url = extras.getString("url", "");
            force = extras.getString("force", "");
            isClosed = extras.getBoolean("isClosed", false);
        }
        TextView tvContent = findViewById(R.id.tv_update_content);
        // An empty note, or the text "null", leaves the layout's own text in place.
        if (!StringUtils.isEmpty(force) && !force.equals("null")) {
            tvContent.setText(force);
        }
        Button btnUpdate = findViewById(R.id.btn_update_now);
        TextView tvClose = findViewById(R.id.tv_update_close);
        btnUpdate.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        // The close link is visible exactly when onKeyDown lets BACK through.
        tvClose.setVisibility(isClosed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update_now) {
            // An empty url shows a warning and starts no intent.
            if (StringUtils.isEmpty(url)) {
                Toasty.warning(this, "下载地址为空").show();
                return;
            }
            // ACTION_VIEW hands the url to whichever app handles it, and this screen stays open
            // behind it. startActivity throws ActivityNotFoundException when no app can handle the
            // url.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (v.getId() == R.id.tv_update_close) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK while isClosed is false keeps the user here; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isClosed) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The NormalActivity toolbar callbacks have empty bodies here, since onCreate hides the
     * toolbar.
     */
    @Override
    public void backFinish() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void rightMenu() {
    }
}
