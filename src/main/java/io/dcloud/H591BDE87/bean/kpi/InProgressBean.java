/*
 * Holds progress state for a work target: period dates, target id and three int codes. Unlike its
 * sibling beans it does not implement Serializable, and every int field reads 0 until set.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class InProgressBean {
    private String startDate ;
    private String endDate ;
    private int existLowerLevel ;   // 0-没有员工工作目标 ; 1-有员工工作目标但没有独立执行岗则显示 ; 2-有员工工作目标且有执行岗则显示
    /**
     * No codes are spelled out for this flag; as an int it reads 0 until set, which cannot be told
     * apart from an explicit 0.
     */
    private int finishFlag;
    private String targetId ; //工作目标id
    /**
     * Plain int, so the setter accepts any value, including codes outside the listed ones.
     */
    private int workStatus ; //0-已创建提交 ; 1-阅读后职位开始执行 ; 2-存在下级目标没有被执行 ; 3-处理未读区，y有下级职位读了没执行 ; 4-所有下级都已执行

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getExistLowerLevel() {
        return existLowerLevel;
    }

    public void setExistLowerLevel(int existLowerLevel) {
        this.existLowerLevel = existLowerLevel;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }


    public int getWorkStatus() {
        return workStatus;
    }

    public int getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(int finishFlag) {
        this.finishFlag = finishFlag;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
