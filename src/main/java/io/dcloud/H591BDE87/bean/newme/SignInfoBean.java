/*
 * Holds a sign-in state and a times count, plus seven per-position strings named first through
 * seventh. Fields and accessors are declared out of numeric order, so finding the value for a
 * position means going by name, not by place in the file. All seven values are Strings, so
 * anything numeric in them must be parsed by the caller.
 */
package io.dcloud.H591BDE87.bean.newme;

public class SignInfoBean {

    private String fifthSignBean;
    private String firstSignBean;
    private String secondSignBean;
    /**
     * signState and times default to 0 when unset. No check limits times to any range or ties it
     * to the seven positions.
     */
    private int signState;
    private String fourthSignBean;
    private int times;
    private String sixthSignBean;
    private String thirdSignBean;
    private String seventhSignBean;

    public String getFifthSignBean() {
        return fifthSignBean;
    }

    public void setFifthSignBean(String fifthSignBean) {
        this.fifthSignBean = fifthSignBean;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getSixthSignBean() {
        return sixthSignBean;
    }

    public void setSixthSignBean(String sixthSignBean) {
        this.sixthSignBean = sixthSignBean;
    }

    public String getThirdSignBean() {
        return thirdSignBean;
    }

    public void setThirdSignBean(String thirdSignBean) {
        this.thirdSignBean = thirdSignBean;
    }

    public String getFirstSignBean() {
        return firstSignBean;
    }

    public void setFirstSignBean(String firstSignBean) {
        this.firstSignBean = firstSignBean;
    }

    public String getSeventhSignBean() {
        return seventhSignBean;
    }

    public void setSeventhSignBean(String seventhSignBean) {
        this.seventhSignBean = seventhSignBean;
    }

    public String getSecondSignBean() {
        return secondSignBean;
    }

    public void setSecondSignBean(String secondSignBean) {
        this.secondSignBean = secondSignBean;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getFourthSignBean() {
        return fourthSignBean;
    }

    public void setFourthSignBean(String fourthSignBean) {
        this.fourthSignBean = fourthSignBean;
    }
}
