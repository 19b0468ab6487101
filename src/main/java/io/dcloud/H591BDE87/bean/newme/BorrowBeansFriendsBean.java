/*
 * Response envelope with a status string, a message and a list of rows. Each row gives a nickname,
 * an image URL and a bean amount as a double.
 */
package io.dcloud.H591BDE87.bean.newme;

import java.util.List;

public class BorrowBeansFriendsBean {

    private String message;
    /**
     * Null when never set, which differs from an empty list, so code that iterates the rows should
     * check for both.
     */
    private List<RowsBean> rows;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class RowsBean {

        /**
         * Defaults to 0.0 when unset and is not rounded here.
         */
        private double beans;
        private String imageUrl;
        private String nickName;

        public double getBeans() {
            return beans;
        }

        public void setBeans(double beans) {
            this.beans = beans;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
