/*
 * Mutable holder for seventeen private values, reachable only through getter and setter pairs that
 * copy them in and out unchanged. Four fields are ints and the other thirteen are Strings, so
 * descriptive values are kept as free text rather than parsed numbers. No setter validates or
 * trims, so empty strings and nulls are stored as given.
 */
package io.dcloud.H591BDE87.bean.merchant;

public class WaiterAllJobInfoBean {
    /**
     * SysNo : 序号
     * StoreSysNo : 商家ID
     * CompanyName : 公司名称
     * CompanyShortName : 公司简称
     * Industry : 所属行业
     * PeopleCount : 企业人数
     * JobType : 岗位类型
     * JobName : 职位名称
     * SalaryRange : 职位薪资范围
     * Experience : 工作经验
     * Education : 学历要求
     * City : 城市
     * Address : 工作地点
     * JobMemo : 备注
     * Creater : 创建人
     * CreateDate : 创建日期
     * rc : 总共条数
     */

    private int SysNo;
    /**
     * StoreSysNo and SysNo are separate ints with no link enforced between them here, and either
     * one defaults to 0 when unset.
     */
    private int StoreSysNo;
    private String CompanyName;
    private String CompanyShortName;
    private String Industry;
    /**
     * PeopleCount is a String, so comparing counts numerically means parsing them first, and
     * Integer.parseInt throws NumberFormatException on text that isn't a whole number.
     */
    private String PeopleCount;
    private String JobType;
    private String JobName;
    private String SalaryRange;
    private String Experience;
    private String Education;
    private String City;
    private String Address;
    private String JobMemo;
    /**
     * Creater is an int while CreateDate is a String, so an unset Creater reads as 0 while an
     * unset CreateDate reads as null.
     */
    private int Creater;
    private String CreateDate;
    private int rc;

    /**
     * Introspection turns getSysNo into the property sysNo, so a property-based mapper and a
     * field-based one disagree on the case of the name's first letter.
     */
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

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
