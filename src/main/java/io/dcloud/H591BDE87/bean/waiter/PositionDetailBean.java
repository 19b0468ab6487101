/*
 * Describes one job position in full: the position title, salary, job content, requirements and
 * special explanation; the working address with city and district names; and the hiring company's
 * id, name, image, industry and industry type names and person size name. All sixteen fields are
 * Strings stored as given, with no parsing, defaults or checks.
 */
package io.dcloud.H591BDE87.bean.waiter;

public class PositionDetailBean {

    private String cityName;
    /**
     * companyId is kept beside the company's name, image, industry and size fields, but the bean
     * does not load or refresh those from the id, so they change only through their own setters.
     */
    private String companyId;
    private String companyImg;
    private String companyName;
    private String districtName;
    /**
     * educationRequired and experienceRequired hold free text, and the bean does not check them
     * against any list of allowed values.
     */
    private String educationRequired;
    private String experienceRequired;
    private String industryName;
    private String industryTypeName;
    private String jobContent;
    private String jobRequired;
    private String jobSpecialExplain;
    private String personSizeName;
    private String position;
    /**
     * salary is text, so a range or unit in it is kept as written, and numeric sorting needs a
     * parse first.
     */
    private String salary;
    /**
     * workingAddress is separate from cityName and districtName, and nothing here joins or
     * cross-checks them.
     */
    private String workingAddress;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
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

    public String getIndustryTypeName() {
        return industryTypeName;
    }

    public void setIndustryTypeName(String industryTypeName) {
        this.industryTypeName = industryTypeName;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public String getJobRequired() {
        return jobRequired;
    }

    public void setJobRequired(String jobRequired) {
        this.jobRequired = jobRequired;
    }

    public String getJobSpecialExplain() {
        return jobSpecialExplain;
    }

    public void setJobSpecialExplain(String jobSpecialExplain) {
        this.jobSpecialExplain = jobSpecialExplain;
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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWorkingAddress() {
        return workingAddress;
    }

    public void setWorkingAddress(String workingAddress) {
        this.workingAddress = workingAddress;
    }
}
