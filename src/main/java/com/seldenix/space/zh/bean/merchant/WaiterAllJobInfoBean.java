/*
 * Holds one job posting tied to a store. Every field is private and reachable only through its
 * get/set pair, which assign and return values with no validation. The fields are declared after
 * the accessors, which Java permits, and declaration order affects neither access nor behaviour.
 */
package com.seldenix.space.zh.bean.merchant;

public class WaiterAllJobInfoBean {
    private int SysNo;
    /**
     * A plain int, so the posting carries only the store's number and no store object, and nothing
     * here checks that the number refers to an existing store. Like SysNo it reads as 0 until set.
     */
    private int StoreSysNo;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyShortName() {
        return CompanyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        CompanyShortName = companyShortName;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    /**
     * Head count is held as text, so ranges or labels fit, but any numeric comparison has to parse
     * the value first.
     */
    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        PeopleCount = peopleCount;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    /**
     * The salary range is a single String, so its lower and upper bounds are not stored separately
     * and any numeric use must parse them out.
     */
    public String getSalaryRange() {
        return SalaryRange;
    }

    public void setSalaryRange(String salaryRange) {
        SalaryRange = salaryRange;
    }

    public String getExperience() {
        return Experience;
    }

    public void setExperience(String experience) {
        Experience = experience;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getJobMemo() {
        return JobMemo;
    }

    public void setJobMemo(String jobMemo) {
        JobMemo = jobMemo;
    }

    /**
     * Creater is an int, so it holds a number rather than a name and starts at 0, while CreateDate
     * is free text with no format enforced.
     */
    public int getCreater() {
        return Creater;
    }

    public void setCreater(int creater) {
        Creater = creater;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    /**
     * rc is exposed as a bean property named rc through getRc and setRc, and these accessors add
     * no logic of their own.
     */
    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    private String CompanyName;  //公司名称
    private String CompanyShortName;  //公司简称
    private String Industry;  //所属行业
    private String PeopleCount;   //公司人数
    private String JobType;   //工作类型
    private String JobName;   //职位名称
    private String SalaryRange;   //薪酬范围
    private String Experience;   //经验
    private String Education;   //学历要求
    private String City;   //城市
    private String Address;   //地址
    private String JobMemo;   //工作描述
    private int rc;
    private int Creater;
    private String CreateDate;
}
