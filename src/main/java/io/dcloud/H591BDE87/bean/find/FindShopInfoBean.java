/*
 * Describes one shop for display: business hours, a comment page, pictures, coordinates, phone,
 * address, short name, cuisine type and promotion text. The comment page is a CommentListBean with
 * a total and rows. Each row has text, a date, a picture link, a nickname and attached files, and
 * each file is an int type plus a link. ImgsBeanX holds the shop's own pictures as links. Every
 * member is a plain getter or setter with no checks, so data goes in through setters and comes out
 * through getters unchanged.
 */
package io.dcloud.H591BDE87.bean.find;

import java.util.List;

public class FindShopInfoBean {

    private String businessHours;
    /**
     * A single object rather than a list; it is null until set, so check it before reading rows or
     * total.
     */
    private CommentListBean commentList;
    /**
     * Null until set; getImgs returns the stored list itself, so edits to that list change this
     * bean.
     */
    private List<ImgsBeanX> imgs;
    /**
     * Latitude and longitude are Strings. Parse them, for example with Double.parseDouble, before
     * using them as coordinates, and expect NumberFormatException on text that is not a number.
     */
    private String latitude;
    private String longitude;
    /**
     * Stored as given; nothing here normalises its format.
     */
    private String phone;
    private String storeAddress;
    private String storeBriefName;
    private String storeCuisineType;
    private String storePromotion;

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public CommentListBean getCommentList() {
        return commentList;
    }

    public void setCommentList(CommentListBean commentList) {
        this.commentList = commentList;
    }

    public List<ImgsBeanX> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBeanX> imgs) {
        this.imgs = imgs;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreBriefName() {
        return storeBriefName;
    }

    public void setStoreBriefName(String storeBriefName) {
        this.storeBriefName = storeBriefName;
    }

    public String getStoreCuisineType() {
        return storeCuisineType;
    }

    public void setStoreCuisineType(String storeCuisineType) {
        this.storeCuisineType = storeCuisineType;
    }

    public String getStorePromotion() {
        return storePromotion;
    }

    public void setStorePromotion(String storePromotion) {
        this.storePromotion = storePromotion;
    }

    public static class CommentListBean {

        private List<CommentListBean.RowsBean> rows;
        /**
         * Kept separately from rows and never checked against rows.size().
         */
        private int total;

        public List<CommentListBean.RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<CommentListBean.RowsBean> rows) {
            this.rows = rows;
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
             * Null when unset, so iterate only after a null check.
             */
            private List<CommentListBean.RowsBean.ImgsBean> imgs;
            /**
             * The accessors keep the underscore: getNick_name and setNick_name.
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

            public List<CommentListBean.RowsBean.ImgsBean> getImgs() {
                return imgs;
            }

            public void setImgs(List<CommentListBean.RowsBean.ImgsBean> imgs) {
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
                 * An int with no constants declared here, so this class gives its values no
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

    /**
     * The X suffix sets it apart from CommentListBean.RowsBean.ImgsBean; it holds one link and no
     * file type.
     */
    public static class ImgsBeanX {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
