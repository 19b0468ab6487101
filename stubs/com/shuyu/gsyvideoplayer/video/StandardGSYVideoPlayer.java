// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain view with title, back and full-screen buttons; there is no video engine here, so nothing plays.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends LinearLayout {

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private boolean ifCurrentIsFullscreen;
    private String url;
    private String playTag = "";
    private int playPosition = -22;
    private GSYSampleCallBack callBack = new GSYSampleCallBack();

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        fullscreenButton = new ImageView(context);
        addView(backButton);
        addView(titleTextView);
        addView(fullscreenButton);
    }

    /** Called by GSYVideoOptionBuilder.build. */
    public void setUp(String url, String title, String playTag, int playPosition, GSYSampleCallBack callBack) {
        this.url = url;
        titleTextView.setText(title);
        this.playTag = playTag;
        this.playPosition = playPosition;
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    /** Makes this the manager's current player; without a video engine playback never gets past preparing. */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this, playTag, playPosition);
        callBack.onStartPrepared(url, titleTextView.getText().toString(), this);
    }

    /**
     * Returns this same view and changes no layout, unlike GSYVideoPlayer, which builds a new
     * player view in the window for full screen and returns that one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ifCurrentIsFullscreen = true;
        GSYVideoManager.instance().setCurrent(this, playTag, playPosition);
        callBack.onEnterFullscreen(url, titleTextView.getText().toString(), this);
        return this;
    }

    /** Leaves full screen; false when it was not in it. */
    public boolean quitWindowFullscreen() {
        if (!ifCurrentIsFullscreen) {
            return false;
        }
        ifCurrentIsFullscreen = false;
        callBack.onQuitFullscreen(url, titleTextView.getText().toString(), this);
        return true;
    }
}
