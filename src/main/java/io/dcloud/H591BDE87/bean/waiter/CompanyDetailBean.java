package io.dcloud.H591BDE87.bean.waiter;

import java.util.List;

public class CompanyDetailBean {

    private String companyAddress;
    private String companyImg;
    private String companyName;
    private String industryName;
    private String industryTypeName;
    private String personSizeName;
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

    public static class PositionListDTO {

        private String cityName;
        private String companyName;
        private String districtName;
        private String educationRequired;
        private String experienceRequired;
        private String industryName;
        private String personSizeName;
        private String position;
        private int positionId;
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
}
