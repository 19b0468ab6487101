/*
 * Gathers a resume: a customer part with the person's details, plus lists of intention items and
 * work experience items. The customer part is a nested static class that implements Serializable,
 * while the outer bean does not, so only the customer part can pass through Java serialization on
 * its own. Every customer field, including age and birthday, is a String, so nothing here computes
 * age from birthday or keeps the two consistent.
 */
package io.dcloud.H591BDE87.bean.waiter;

import java.io.Serializable;
import java.util.List;

public class MyResumeInfoBean {

    private CustomerBean customer;
    /**
     * Both lists are stored by reference and start null, so check for null before iterating either
     * one.
     */
    private List<ResumeIntentionItem> resumeIntentions;
    private List<ResumeWorkexpsItem> resumeWorkexps;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<ResumeIntentionItem> getResumeIntentions() {
        return resumeIntentions;
    }

    public void setResumeIntentions(List<ResumeIntentionItem> resumeIntentions) {
        this.resumeIntentions = resumeIntentions;
    }

    public List<ResumeWorkexpsItem> getResumeWorkexps() {
        return resumeWorkexps;
    }

    public void setResumeWorkexps(List<ResumeWorkexpsItem> resumeWorkexps) {
        this.resumeWorkexps = resumeWorkexps;
    }

    public static class CustomerBean implements Serializable {

        /**
         * age and birthday are independent text fields; updating one does not change the other.
         */
        private String age;
        private String birthday;
        private String customerImg;
        private String customerName;
        private String customerPhone;
        private String education;
        /**
         * resumeId sits on the customer part, not on the outer bean. Code holding only the outer
         * bean reaches it through getCustomer, which returns null until a customer is set.
         */
        private String resumeId;
        /**
         * sex is kept as text here, not as a numeric code.
         */
        private String sex;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCustomerImg() {
            return customerImg;
        }

        public void setCustomerImg(String customerImg) {
            this.customerImg = customerImg;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
