/*
 * Carries one content entry for a product as private fields behind getters and setters that copy
 * values in and out without checks. The field names match the keys in the sample listed above the
 * fields; Value1 and Value2 are extra fields outside that sample. Dates stay as unparsed Strings
 * and numbers as ints that default to 0.
 */
package io.dcloud.H591BDE87.bean;

/*
* 功能：商品详情内容介绍
* */
public class GoodContentBean {

    /**
     * GroupType : null
     * TopicContent : adas
     * CreateDate : 2019-08-02T15:11:34.703
     * CustomerName :
     * Rank : 0
     * ProductSysNo : 7641
     * HeadImg : http://timg.sjs.sinajs.cn/t3/image/svg/7bdd1cb948ad.svg
     * Group_SysNo : null
     * Group_Name : null
     */



    private Object GroupType;
    private String TopicContent;
    private String CreateDate;
    private String CustomerName;
    private int Rank;
    private int ProductSysNo;
    private String HeadImg;
    /**
     * GroupType, Group_SysNo and Group_Name are typed Object, so they accept any value, including
     * the null the sample shows, and callers must cast to use them.
     */
    private Object Group_SysNo;
    private Object Group_Name;
    private String Value1;
    private String Value2;


    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public Object getGroupType() {
        return GroupType;
    }

    /**
     * The parameter shadows the field of the same name, so this. is what makes the assignment
     * reach the field; every setter except setValue1 and setValue2 relies on it the same way.
     */
    public void setGroupType(Object GroupType) {
        this.GroupType = GroupType;
    }

    public String getTopicContent() {
        return TopicContent;
    }

    public void setTopicContent(String TopicContent) {
        this.TopicContent = TopicContent;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public Object getGroup_SysNo() {
        return Group_SysNo;
    }

    public void setGroup_SysNo(Object Group_SysNo) {
        this.Group_SysNo = Group_SysNo;
    }

    public Object getGroup_Name() {
        return Group_Name;
    }

    public void setGroup_Name(Object Group_Name) {
        this.Group_Name = Group_Name;
    }

}
