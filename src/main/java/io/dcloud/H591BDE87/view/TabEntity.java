/*
 * A value object that gives the tab layout library each tab's title and its selected and
 * unselected icons, returned exactly as passed to the constructor.
 */
package io.dcloud.H591BDE87.view;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab: its title and the icons shown when selected and unselected.
 */
public class TabEntity implements CustomTabEntity {

    /**
     * The fields are public and not final, so a change after construction shows up in the getters.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
