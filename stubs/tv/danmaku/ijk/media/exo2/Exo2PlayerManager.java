// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager (ExoPlayer engine, not here): a name to select.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty in this stub, unlike GSYVideoPlayer's class, which runs ExoPlayer playback.
 */
public class Exo2PlayerManager {
}
