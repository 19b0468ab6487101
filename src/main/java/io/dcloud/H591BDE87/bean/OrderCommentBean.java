/*
 * Plain holder for one product entry in a comment listing: product id and name, order date,
 * comment time, scores, keyword counts, points and display flags. All fields are public, and the
 * accessors only store and return them.
 */
package io.dcloud.H591BDE87.bean;

public class OrderCommentBean {

    /**
     * Scores and the keyword counts are Strings. A caller doing arithmetic must parse them and
     * handle null or non-numeric text itself.
     */
    public String AppActiveProImg;
    public String Comment_Time;
    public String DiscribeScore;
    public String IsActivePro;
    /**
     * IsComment is an int, while IsActivePro and IsShowActiveImg are Strings, so test each flag in
     * its own type.
     */
    public int IsComment;
    public String IsShowActiveImg;
    /**
     * The four keyword counts are separate fields, not an array. A fifth count would need a new
     * field and its own accessors.
     */
    public String KeyWord1Num;
    public String KeyWord2Num;
    public String KeyWord3Num;
    public String KeyWord4Num;
    public String OrderDate;
    /**
     * PayType is an int code, and nothing here limits it to a range.
     */
    public int PayType;
    /**
     * Point and PointGet are independent ints, and nothing here derives one from the other.
     */
    public int Point;
    public int PointGet;
    public String Product_Name;
    public int Product_SysNo;
    public String Score;

    public String getAppActiveProImg() {
        return AppActiveProImg;
    }

    public void setAppActiveProImg(String appActiveProImg) {
        AppActiveProImg = appActiveProImg;
    }

    public String getComment_Time() {
        return Comment_Time;
    }

    /**
     * Accessor names keep the field's underscore, so getComment_Time and setComment_Time pair with
     * Comment_Time.
     */
    public void setComment_Time(String comment_Time) {
        Comment_Time = comment_Time;
    }

    public String getDiscribeScore() {
        return DiscribeScore;
    }

    public void setDiscribeScore(String discribeScore) {
        DiscribeScore = discribeScore;
    }

    public String getIsActivePro() {
        return IsActivePro;
    }

    public void setIsActivePro(String isActivePro) {
        IsActivePro = isActivePro;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }

    public String getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(String isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public String getKeyWord1Num() {
        return KeyWord1Num;
    }

    public void setKeyWord1Num(String keyWord1Num) {
        KeyWord1Num = keyWord1Num;
    }

    public String getKeyWord2Num() {
        return KeyWord2Num;
    }

    public void setKeyWord2Num(String keyWord2Num) {
        KeyWord2Num = keyWord2Num;
    }

    public String getKeyWord3Num() {
        return KeyWord3Num;
    }

    public void setKeyWord3Num(String keyWord3Num) {
        KeyWord3Num = keyWord3Num;
    }

    public String getKeyWord4Num() {
        return KeyWord4Num;
    }

    public void setKeyWord4Num(String keyWord4Num) {
        KeyWord4Num = keyWord4Num;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public int getPointGet() {
        return PointGet;
    }

    public void setPointGet(int pointGet) {
        PointGet = pointGet;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(int product_SysNo) {
        Product_SysNo = product_SysNo;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }
}
