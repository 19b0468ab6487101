/*
 * Holds the settings of a store pop-up: a list of detail entries, each with a picture link and
 * jump type, plus its own picture link, show flag, jump type, message, product detail and title.
 * Both classes implement Serializable, so a filled instance can be written out whole by Java
 * serialization.
 */
package io.dcloud.H591BDE87.bean;

import java.io.Serializable;
import java.util.List;

public class StoreIsShowPopupBean implements Serializable {

    private List<DetailListBean> detailList;
    private String imgUrl;
    /**
     * Boxed, so it is null when never set; unboxing it, as in a comparison with an int, then
     * throws NullPointerException, so test for null first.
     */
    private Integer isShow;
    private String jumpType;
    private String msg;
    private String productDetail;
    private String title;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must stay Serializable, because serializing the outer bean also writes each entry of
     * detailList.
     */
    public static class DetailListBean implements Serializable {

        private String imgUrl;
        private String jumpType;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }
    }
}
