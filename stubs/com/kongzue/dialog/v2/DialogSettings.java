// Stand-in for Kongzue Dialog v2's DialogSettings: the style settings the app sets (these stand-ins draw the plain
// platform dialogs whatever they hold).
package com.kongzue.dialog.v2;

public class DialogSettings {

    public static boolean use_blur = true;
    public static int type = 0;
    public static int dialog_theme = 0;
    public static int tip_theme = 0;
}
