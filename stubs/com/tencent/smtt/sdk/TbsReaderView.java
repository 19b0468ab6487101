// Stand-in for Tencent TBS's TbsReaderView: without the X5 document engine it shows plain-text files as text and names the rest.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TbsReaderView extends ScrollView {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView textView;

    /**
     * The callback is never called here, whereas the TBS reader reports its actions through it.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    /** Only plain text can be shown without the engine; for any other format the caller uses its own viewer. */
    public boolean preOpen(String fileExt, boolean download) {
        return "txt".equalsIgnoreCase(fileExt);
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        String text = file.getName();
        try {
            text += "\n\n" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            text += "\n\n" + e.getMessage();
        }
        textView.setText(text);
    }

    public void onStop() {
        textView.setText("");
    }
}
