package com.seldenix.space.zh.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shares pictures with a text (一键分享): the system's share sheet opens at once, with the
 * copied words as the text and the poster files as the streams.
 */
public class ShareUtils {

    public ShareUtils(Activity activity, String text, Uri[] uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Every uri goes in as a stream, and a null array throws here.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<Uri>(Arrays.asList(uris)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
