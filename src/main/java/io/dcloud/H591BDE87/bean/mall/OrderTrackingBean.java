/*
 * Wraps one nested record type for a step in a takeaway order's progress, which pairs a time
 * string with a status message. The outer class holds no state of its own.
 */
package io.dcloud.H591BDE87.bean.mall;

public class OrderTrackingBean {

    public static class TakeawayOrderProcessListBean {

        private String createTime;
        private String takeawayStatusMsg;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTakeawayStatusMsg() {
            return takeawayStatusMsg;
        }

        public void setTakeawayStatusMsg(String takeawayStatusMsg) {
            this.takeawayStatusMsg = takeawayStatusMsg;
        }
    }
}
