/*
 * Wraps a single list of WithBeanListBean records, each with an int beanNum and five strings; the
 * outer getter hands back the stored list itself, so changes made through it show in the bean.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class LaiDouBean {

    /**
     * Stays null until setWithBeanList runs; iterating it before then throws NullPointerException.
     */
    private List<WithBeanListBean> withBeanList;

    public List<WithBeanListBean> getWithBeanList() {
        return withBeanList;
    }

    public void setWithBeanList(List<WithBeanListBean> withBeanList) {
        this.withBeanList = withBeanList;
    }

    /**
     * Static nested, so an instance is made with new LaiDouBean.WithBeanListBean() and needs no
     * outer LaiDouBean.
     */
    public static class WithBeanListBean {

        private int beanNum;
        /**
         * Both dates are plain strings, not parsed, so their format is whatever was stored.
         */
        private String changedDate;
        private String createDate;
        private String id;
        private String remark;
        private String state;

        public int getBeanNum() {
            return beanNum;
        }

        public void setBeanNum(int beanNum) {
            this.beanNum = beanNum;
        }

        public String getChangedDate() {
            return changedDate;
        }

        public void setChangedDate(String changedDate) {
            this.changedDate = changedDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
