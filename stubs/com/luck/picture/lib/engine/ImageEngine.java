// Stand-in for PictureSelector 2.x's ImageEngine: the image loader handed to the gallery; the system picker draws its own thumbnails, so nothing is asked of it.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
