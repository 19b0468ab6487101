// Stand-in for GSYVideoPlayer's PlayerFactory: there is no video engine here, so the chosen player manager has no effect.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    public static void setPlayManager(Class<?> playManager) {
    }
}
