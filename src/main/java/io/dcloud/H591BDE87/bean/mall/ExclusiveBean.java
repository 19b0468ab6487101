/*
 * Holds recharge settings: a recharge count as an int and first, second and third rates as
 * Strings, stored and returned through plain accessors with no checks.
 */
package io.dcloud.H591BDE87.bean.mall;

public class ExclusiveBean {


    /**
     * firRecRate : 60
     * rechargeTimes : 3
     * secRecRate : 50
     */

    private String firRecRate;
    private int rechargeTimes;
    private String secRecRate;
    /**
     * thirRecRate is absent from the sample above; when the source omits it the getter returns
     * null, and like the other rates it must be parsed before use.
     */
    private String thirRecRate;

    public String getThirRecRate() {
        return thirRecRate;
    }

    public void setThirRecRate(String thirRecRate) {
        this.thirRecRate = thirRecRate;
    }

    public int getRechargeTimes() {
        return rechargeTimes;
    }

    public void setRechargeTimes(int rechargeTimes) {
        this.rechargeTimes = rechargeTimes;
    }

    public String getSecRecRate() {
        return secRecRate;
    }

    public void setSecRecRate(String secRecRate) {
        this.secRecRate = secRecRate;
    }

    public String getFirRecRate() {
        return firRecRate;
    }

    public void setFirRecRate(String firRecRate) {
        this.firRecRate = firRecRate;
    }
}
