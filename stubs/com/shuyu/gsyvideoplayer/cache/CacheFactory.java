// Stand-in for GSYVideoPlayer's CacheFactory: there is no video engine here, so the chosen cache manager has no effect.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    public static void setCacheManager(Class<?> cacheManager) {
    }
}
