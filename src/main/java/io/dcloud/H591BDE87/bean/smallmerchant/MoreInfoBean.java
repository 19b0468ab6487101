/*
 * Holds one row of a per-day summary: a row number, the day as text, the day's amount as a double
 * and the day's count as an int, each with a plain getter and setter.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class MoreInfoBean {

    /**
     * RowNum : 1
     * daytime : 2017-09-02
     * dayamount : 8000.0
     * daycount : 8
     */
    private int RowNum;
    /**
     * daytime is plain text with no date parsing; dayamount and daycount are both 0 until set, so
     * a row that was never filled reads as a zero day.
     */
    private String daytime;
    private double dayamount;
    private int daycount;

    public int getRowNum() {
        return RowNum;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the assignment
     * would only overwrite the parameter and the field would stay 0.
     */
    public void setRowNum(int RowNum) {
        this.RowNum = RowNum;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public double getDayamount() {
        return dayamount;
    }

    public void setDayamount(double dayamount) {
        this.dayamount = dayamount;
    }

    public int getDaycount() {
        return daycount;
    }

    public void setDaycount(int daycount) {
        this.daycount = daycount;
    }
}
