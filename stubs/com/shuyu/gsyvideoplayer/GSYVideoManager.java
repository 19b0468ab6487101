// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps which player (tag, position) is current; there is no video engine here.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private String playTag = "";
    private int playPosition = -22;
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** No sound is played without a video engine. */
    public void setNeedMute(boolean needMute) {
    }

    /** Nothing is cached without a video engine. */
    public void clearAllDefaultCache(Context context) {
    }

    public void setCurrent(StandardGSYVideoPlayer player, String tag, int position) {
        current = player;
        playTag = tag;
        playPosition = position;
    }

    /** Leaves full screen if the current player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.current;
        return player != null && player.quitWindowFullscreen();
    }

    /**
     * This is empty here. In GSYVideoPlayer it pauses the current video, and onResume resumes it.
     */
    public static void onPause() {
    }

    public static void onResume(boolean seek) {
    }

    public static void releaseAllVideos() {
        INSTANCE.setCurrent(null, "", -22);
    }
}
