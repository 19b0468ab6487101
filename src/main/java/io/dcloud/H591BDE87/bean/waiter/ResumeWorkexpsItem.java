/*
 * Serializable holder for one work-experience entry with thirteen String fields: company,
 * department, position, two dates, job content and achievement, two id/name type pairs, a position
 * type id and the entry's own id. Accessors store and return values unchanged with no validation,
 * and each field is null until set. Nothing here links an id to its name or checks that the dates
 * are in order; those rules belong to whoever fills the object. Being Serializable lets an
 * instance travel as one extra in an Intent or Bundle.
 */
package io.dcloud.H591BDE87.bean.waiter;

import java.io.Serializable;

public class ResumeWorkexpsItem implements Serializable {

    private String companyName;
    private String department;
    /**
     * firstTypeId/firstTypeName and secondTypeId/secondTypeName are set separately, so a caller
     * changing an id must update its name too.
     */
    private String firstTypeId;
    private String firstTypeName;
    /**
     * Both dates are plain Strings: no parsing is done, and an outWorkDate earlier than inWorkDate
     * is stored as is.
     */
    private String inWorkDate;
    private String jobAchievement;
    private String jobContent;
    private String outWorkDate;
    private String position;
    private String positionTypeId;
    /**
     * The entry's own id, distinct from the type ids and positionTypeId.
     */
    private String resumeWorkexpId;
    private String secondTypeId;
    private String secondTypeName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getFirstTypeId() {
        return firstTypeId;
    }

    public void setFirstTypeId(String firstTypeId) {
        this.firstTypeId = firstTypeId;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public String getInWorkDate() {
        return inWorkDate;
    }

    public void setInWorkDate(String inWorkDate) {
        this.inWorkDate = inWorkDate;
    }

    public String getJobAchievement() {
        return jobAchievement;
    }

    public void setJobAchievement(String jobAchievement) {
        this.jobAchievement = jobAchievement;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public String getOutWorkDate() {
        return outWorkDate;
    }

    public void setOutWorkDate(String outWorkDate) {
        this.outWorkDate = outWorkDate;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(String positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public String getResumeWorkexpId() {
        return resumeWorkexpId;
    }

    public void setResumeWorkexpId(String resumeWorkexpId) {
        this.resumeWorkexpId = resumeWorkexpId;
    }

    public String getSecondTypeId() {
        return secondTypeId;
    }

    public void setSecondTypeId(String secondTypeId) {
        this.secondTypeId = secondTypeId;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }
}
