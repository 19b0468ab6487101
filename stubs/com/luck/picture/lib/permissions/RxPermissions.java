// Stand-in for PictureSelector 2.x's bundled RxPermissions: the same permission request as tbruyelle's RxPermissions.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(Activity activity) {
        super(activity);
    }
}
