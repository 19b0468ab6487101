// Stand-in for PictureSelector 2.x's LocalMedia: one picked item, its Uri and a readable file path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
