/*
 * Extends a position list item with an application's date list and with audit and read states.
 */
package io.dcloud.H591BDE87.bean.waiter;

import java.util.List;

/** A position the user applied to: a position list item with its application state. */
public class CastPositionListBean extends PositionListBean {

    private List<String> applyDateList;
    /**
     * auditStatus and readStatus are Integer, not int, so they can be null when no value was
     * given. Unboxing such a null into an int throws NullPointerException.
     */
    private Integer auditStatus;
    private Integer readStatus;

    public List<String> getApplyDateList() {
        return applyDateList;
    }

    public void setApplyDateList(List<String> applyDateList) {
        this.applyDateList = applyDateList;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

}
