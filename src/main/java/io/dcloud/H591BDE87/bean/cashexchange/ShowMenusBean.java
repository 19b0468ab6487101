/*
 * Holds a single int value in WAITER_MANAGER_REWARD_MENU, exposed through a plain getter and
 * setter; it stays 0 until set.
 */
package io.dcloud.H591BDE87.bean.cashexchange;

public class ShowMenusBean {
    private int WAITER_MANAGER_REWARD_MENU;

    public int getWAITER_MANAGER_REWARD_MENU() {
        return WAITER_MANAGER_REWARD_MENU;
    }

    public void setWAITER_MANAGER_REWARD_MENU(int WAITER_MANAGER_REWARD_MENU) {
        this.WAITER_MANAGER_REWARD_MENU = WAITER_MANAGER_REWARD_MENU;
    }
}
