/*
 * Holds an express code, company, image address and status name plus a list of ExpressListBean
 * entries, each pairing a context string with a time string.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class LogisticsInfoBean {

    private String expressCode;
    private String expressCompany;
    /**
     * The getter returns the same list object that was passed in; entries keep the order they were
     * given in, since nothing here sorts them.
     */
    private List<ExpressListBean> expressList;
    private String imgUrl;
    private String statusName;

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public List<ExpressListBean> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressListBean> expressList) {
        this.expressList = expressList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Static nested with no outer reference; time is a plain string, so entries are neither parsed
     * nor compared as times.
     */
    public static class ExpressListBean {

        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
