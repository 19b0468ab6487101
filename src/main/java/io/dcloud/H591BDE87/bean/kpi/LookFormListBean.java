/*
 * Represents one row of a progress form: an item name, completion and target-mode flags, three
 * text descriptions and an int progress value, filled either field by field or through the
 * all-argument constructor.
 */
package io.dcloud.H591BDE87.bean.kpi;

import java.io.Serializable;

public class LookFormListBean implements Serializable {
    private String itemName;   // 项目名称
    private boolean isExcess;    //是否完成
    private String proDesContxt;  // 进度描述
    private String startProContxt;  //起始进度
    private String endProContxt;  //完成进度
    /**
     * No range is enforced; a value such as 150 or -5 is stored unchanged.
     */
    private int    progess;   //进度
    private boolean isNum;    // true 代表有目标进度，false 代表无目标进度只是做记录
    /**
     * Leaves strings null, both flags false and progress 0.
     */
    public LookFormListBean() {
    }
    /**
     * Each argument is assigned to the field of the same name with no validation.
     */
    public LookFormListBean(String itemName, boolean isExcess, String proDesContxt, String startProContxt, String endProContxt, int progess,boolean isNum) {
        this.itemName = itemName;
        this.isExcess = isExcess;
        this.proDesContxt = proDesContxt;
        this.startProContxt = startProContxt;
        this.endProContxt = endProContxt;
        this.progess = progess;
        this.isNum = isNum;
    }

    /**
     * Flag accessors drop the field's is prefix, so isNum is read by isNum() and written by
     * setNum(), and isExcess by isExcess() and setExcess().
     */
    public boolean isNum() {
        return isNum;
    }

    public void setNum(boolean num) {
        isNum = num;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isExcess() {
        return isExcess;
    }

    public void setExcess(boolean excess) {
        isExcess = excess;
    }

    public String getProDesContxt() {
        return proDesContxt;
    }

    public void setProDesContxt(String proDesContxt) {
        this.proDesContxt = proDesContxt;
    }

    public String getStartProContxt() {
        return startProContxt;
    }

    public void setStartProContxt(String startProContxt) {
        this.startProContxt = startProContxt;
    }

    public String getEndProContxt() {
        return endProContxt;
    }

    public void setEndProContxt(String endProContxt) {
        this.endProContxt = endProContxt;
    }

    public int getProgess() {
        return progess;
    }

    public void setProgess(int progess) {
        this.progess = progess;
    }
}
