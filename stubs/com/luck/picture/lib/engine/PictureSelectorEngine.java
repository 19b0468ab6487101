// Stand-in for PictureSelector 2.x's PictureSelectorEngine: the engine an application may offer the gallery (none is needed by the system picker).
package com.luck.picture.lib.engine;

public interface PictureSelectorEngine {
}
