package io.dcloud.H591BDE87.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The discover list's player: the standard player plus a refresh button that the first row shows
 * (RecyclerItemNormalHolder reloads the list through it).
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView video_refresh_iv;

    /**
     * Delegates with null attrs, so both constructors build the refresh button.
     */
    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button is built in code rather than from a layout. It is added after the player's
        // own views.
        video_refresh_iv = new ImageView(context);
        video_refresh_iv.setImageResource(android.R.drawable.ic_popup_sync);
        video_refresh_iv.setContentDescription("刷新");
        addView(video_refresh_iv);
    }

    public ImageView getVideo_refresh_iv() {
        return video_refresh_iv;
    }
}
