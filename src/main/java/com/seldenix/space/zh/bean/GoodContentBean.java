/*
 * Holds eleven private fields reached only through getters and setters that read or write them
 * unchanged. Three fields are typed Object, so they accept any value and callers must check its
 * runtime type before casting; the int fields default to 0 and the others to null.
 */
package com.seldenix.space.zh.bean;

public class GoodContentBean {

    private String Value1;
    private String Value2;
    /**
     * Being Object, GroupType can hold a String, a number or null; a cast to the wrong type throws
     * ClassCastException at the caller.
     */
    private Object GroupType;
    private String TopicContent;
    /**
     * CreateDate is an unparsed String; no format is checked here.
     */
    private String CreateDate;
    private String CustomerName;
    /**
     * Rank and ProductSysNo are ints, so a missing value and an explicit 0 both read as 0.
     */
    private int Rank;
    private int ProductSysNo;
    private String HeadImg;
    private Object Group_SysNo;
    private Object Group_Name;

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String Value1) {
        this.Value1 = Value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String Value2) {
        this.Value2 = Value2;
    }

    public Object getGroupType() {
        return GroupType;
    }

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
