/*
 * Menu entry that pairs an int icon id with a title. The id is stored as given and not resolved
 * here.
 */
package io.dcloud.H591BDE87.bean.proxy;

public class ProxyServiceMenuBean {

    private int iconId;
    private String title;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
