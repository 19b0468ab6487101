/*
 * Serializable holder for one expectation entry: an expected city, position and salary, each
 * stored as a text value beside a separate id string, plus the entry's own id. All seven fields
 * are Strings that start null and are stored and returned unchanged. Being Serializable lets an
 * instance be put into an Intent or Bundle as a single extra.
 */
package io.dcloud.H591BDE87.bean.waiter;

import java.io.Serializable;

public class ResumeIntentionItem implements Serializable {

    /**
     * Paired with expectCityId; the two setters are independent, so a caller changing one must
     * also set the other to keep them matching.
     */
    private String expectCity;
    private String expectCityId;
    private String expectPosition;
    private String expectPositionId;
    private String expectSalary;
    private String expectSalaryId;
    /**
     * Identifies the entry as a whole, apart from the three ids of the chosen values.
     */
    private String resumeIntentionId;

    public String getExpectCity() {
        return expectCity;
    }

    public void setExpectCity(String expectCity) {
        this.expectCity = expectCity;
    }

    public String getExpectCityId() {
        return expectCityId;
    }

    public void setExpectCityId(String expectCityId) {
        this.expectCityId = expectCityId;
    }

    public String getExpectPosition() {
        return expectPosition;
    }

    public void setExpectPosition(String expectPosition) {
        this.expectPosition = expectPosition;
    }

    public String getExpectPositionId() {
        return expectPositionId;
    }

    public void setExpectPositionId(String expectPositionId) {
        this.expectPositionId = expectPositionId;
    }

    public String getExpectSalary() {
        return expectSalary;
    }

    public void setExpectSalary(String expectSalary) {
        this.expectSalary = expectSalary;
    }

    public String getExpectSalaryId() {
        return expectSalaryId;
    }

    public void setExpectSalaryId(String expectSalaryId) {
        this.expectSalaryId = expectSalaryId;
    }

    public String getResumeIntentionId() {
        return resumeIntentionId;
    }

    public void setResumeIntentionId(String resumeIntentionId) {
        this.resumeIntentionId = resumeIntentionId;
    }
}
