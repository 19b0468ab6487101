/*
 * Holds a page of comments: a status, a message and a total, plus rows. Each row gives the comment
 * text, date, a picture link, the nickname and a list of attached files, and each file has an int
 * type and a link. All members are plain getters and setters, and every nested class is static, so
 * rows and files can be built on their own.
 */
package io.dcloud.H591BDE87.bean.find;

import java.util.List;

public class AllComentListBean {

    private String message;
    private List<RowsBean> rows;
    /**
     * A String, so test it with equals rather than ==.
     */
    private String status;
    /**
     * Stored apart from rows and never checked against rows.size().
     */
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {

        private String commentContent;
        private String commentDate;
        private String imgUrl;
        /**
         * Null when unset, and a row without files may hold either null or an empty list; check
         * for both before showing pictures.
         */
        private List<RowsBean.ImgsBean> imgs;
        /**
         * The underscore name stands as is, giving the accessors getNick_name and setNick_name.
         */
        private String nick_name;

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<RowsBean.ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<RowsBean.ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public static class ImgsBean {

            /**
             * An int code with no constants declared here, so this class gives its values no
             * meaning.
             */
            private int fileType;
            private String fileUrl;

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
