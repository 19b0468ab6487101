/*
 * Holds a nickname and an int second count, stored and returned as set. The count has no range
 * check and defaults to 0.
 */
package io.dcloud.H591BDE87.bean.mall;

public class ShoppingHistoryBean {

    private String nickName;
    private int second;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
