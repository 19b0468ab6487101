package io.dcloud.H591BDE87.bean.waiter;

import java.util.List;

public class CastPositionListBean {

    private List<String> applyDateList;
    private Integer auditStatus;
    private String cityName;
    private String companyName;
    private String districtName;
    private String educationRequired;
    private String experienceRequired;
    private String industryName;
    private String personSizeName;
    private String position;
    private int positionId;
    private Integer readStatus;
    private String salary;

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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getEducationRequired() {
        return educationRequired;
    }

    public void setEducationRequired(String educationRequired) {
        this.educationRequired = educationRequired;
    }

    public String getExperienceRequired() {
        return experienceRequired;
    }

    public void setExperienceRequired(String experienceRequired) {
        this.experienceRequired = experienceRequired;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getPersonSizeName() {
        return personSizeName;
    }

    public void setPersonSizeName(String personSizeName) {
        this.personSizeName = personSizeName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
