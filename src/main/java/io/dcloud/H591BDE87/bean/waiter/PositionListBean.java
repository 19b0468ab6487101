/*
 * Plain holder for ten values of one listing: nine Strings and one int, positionId. Each setter
 * stores its argument unchanged and each getter returns it, with no checks, trimming or derived
 * values. Until a setter runs, the Strings read null and positionId reads 0.
 */
package io.dcloud.H591BDE87.bean.waiter;

public class PositionListBean {

    private String cityName;
    private String companyName;
    private String districtName;
    private String educationRequired;
    private String experienceRequired;
    private String industryName;
    private String personSizeName;
    private String position;
    /**
     * The only int field, so an unset id reads as 0 rather than null, and callers cannot tell
     * "unset" from a real 0.
     */
    private int positionId;
    /**
     * Kept as a String, so this class does no numeric parsing, sorting or formatting of it; it is
     * returned exactly as stored.
     */
    private String salary;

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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
