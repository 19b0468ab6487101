package com.seldenix.space.zh.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The poster pictures kept on this device, one process-wide map: the key is the picture's address
 * with ':' '/' and '-' turned into '_' ("http://a/b.png" gives "http__a_b.png"), the value the
 * local file that holds it.
 */
public class PosterXQImgCache {

    private static final PosterXQImgCache INSTANCE = new PosterXQImgCache();
    /**
     * Insertion order is kept. The map is not synchronized, so callers on several threads must
     * guard access themselves.
     */
    private final Map<String, String> imgCache = new LinkedHashMap<>();

    public static PosterXQImgCache getInstance() {
        return INSTANCE;
    }

    /**
     * This is the live map, not a copy, so a change by any caller is seen by all.
     */
    public Map<String, String> getImgCache() {
        return imgCache;
    }
}
