/*
 * Describes a company: its address, image, name, industry and industry type names, a person size
 * name, and a list of its positions. Each position is a PositionListDTO, which inherits every
 * field of PositionListBean and adds none.
 */
package io.dcloud.H591BDE87.bean.waiter;

import java.util.List;

public class CompanyDetailBean {

    private String companyAddress;
    private String companyImg;
    private String companyName;
    /**
     * industryName and industryTypeName are separate texts, and nothing here derives one from the
     * other.
     */
    private String industryName;
    private String industryTypeName;
    private String personSizeName;
    /**
     * positionList is held by reference, so a caller that changes the list after setPositionList
     * also changes what this bean returns.
     */
    private List<PositionListDTO> positionList;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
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

    public String getPersonSizeName() {
        return personSizeName;
    }

    public void setPersonSizeName(String personSizeName) {
        this.personSizeName = personSizeName;
    }

    public List<PositionListDTO> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PositionListDTO> positionList) {
        this.positionList = positionList;
    }

    /** A position of the company: the same fields as a position list item. */
    public static class PositionListDTO extends PositionListBean {
    }
}
