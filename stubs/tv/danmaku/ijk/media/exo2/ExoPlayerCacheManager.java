// Stand-in for GSYVideoPlayer's exo2 ExoPlayerCacheManager (ExoPlayer cache, not here): a name to select.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty in this stub, unlike GSYVideoPlayer's class, which caches ExoPlayer media.
 */
public class ExoPlayerCacheManager {
}
