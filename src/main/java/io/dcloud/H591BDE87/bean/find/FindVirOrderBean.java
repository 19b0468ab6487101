/*
 * Holds one order record in twenty-four fields, plus a nested ItemListBean type for its item rows,
 * all reached through plain getters and setters. Nothing is computed or validated: each setter
 * stores its argument as given. As a result, productNum, productPrice, productSumPrice and
 * orderAmount are not kept consistent with each other or with the size of itemList. Fields typed
 * Object accept a value of any type, so callers must check the runtime type before using it.
 */
package io.dcloud.H591BDE87.bean.find;

import java.util.List;

public class FindVirOrderBean {

  private int userWeek;
  private int orderType;
  private String useScope;
  private int productId;
  private String userTime;
  /**
   * payTime, returnTime and cellPhone are declared as Object rather than String, so a read returns
   * whatever object was stored, possibly null. Each needs a cast or an instanceof check before
   * use.
   */
  private Object payTime;
  private String userDesc;
  private int productNum;
  private String productName;
  private Object returnTime;
  private int orderState;
  /**
   * The three price fields are stored independently. For example, with productPrice 10.0 and
   * productNum 3, productSumPrice is whatever was set, not 30.0, because no method multiplies
   * them.
   */
  private double productSumPrice;
  private double orderAmount;
  private String validEndTime;
  private String validBeginTime;
  private String imageUrl;
  /**
   * unusedCount is a separate int and is not derived from the itemList entries; it stays 0 until
   * set.
   */
  private int unusedCount;
  private String orderCode;
  private String storeName;
  private int virOrderId;
  private double productPrice;
  private Object cellPhone;
  private String orderStateName;
  /**
   * Null until setItemList is called, so callers iterating it must handle null.
   */
  private List<ItemListBean> itemList;

  public int getUserWeek() {
    return userWeek;
  }

  public void setUserWeek(int userWeek) {
    this.userWeek = userWeek;
  }

  public int getOrderType() {
    return orderType;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }

  public String getUseScope() {
    return useScope;
  }

  public void setUseScope(String useScope) {
    this.useScope = useScope;
  }

  public int getProductId() {
    return productId;
  }

  public void setProductId(int productId) {
    this.productId = productId;
  }

  public String getUserTime() {
    return userTime;
  }

  public void setUserTime(String userTime) {
    this.userTime = userTime;
  }

  public Object getPayTime() {
    return payTime;
  }

  public void setPayTime(Object payTime) {
    this.payTime = payTime;
  }

  public String getUserDesc() {
    return userDesc;
  }

  public void setUserDesc(String userDesc) {
    this.userDesc = userDesc;
  }

  public int getProductNum() {
    return productNum;
  }

  public void setProductNum(int productNum) {
    this.productNum = productNum;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public Object getReturnTime() {
    return returnTime;
  }

  public void setReturnTime(Object returnTime) {
    this.returnTime = returnTime;
  }

  public int getOrderState() {
    return orderState;
  }

  public void setOrderState(int orderState) {
    this.orderState = orderState;
  }

  public double getProductSumPrice() {
    return productSumPrice;
  }

  public void setProductSumPrice(double productSumPrice) {
    this.productSumPrice = productSumPrice;
  }

  public double getOrderAmount() {
    return orderAmount;
  }

  public void setOrderAmount(double orderAmount) {
    this.orderAmount = orderAmount;
  }

  public String getValidEndTime() {
    return validEndTime;
  }

  public void setValidEndTime(String validEndTime) {
    this.validEndTime = validEndTime;
  }

  public String getValidBeginTime() {
    return validBeginTime;
  }

  public void setValidBeginTime(String validBeginTime) {
    this.validBeginTime = validBeginTime;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public int getUnusedCount() {
    return unusedCount;
  }

  public void setUnusedCount(int unusedCount) {
    this.unusedCount = unusedCount;
  }

  public String getOrderCode() {
    return orderCode;
  }

  public void setOrderCode(String orderCode) {
    this.orderCode = orderCode;
  }

  public String getStoreName() {
    return storeName;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public int getVirOrderId() {
    return virOrderId;
  }

  public void setVirOrderId(int virOrderId) {
    this.virOrderId = virOrderId;
  }

  public double getProductPrice() {
    return productPrice;
  }

  public void setProductPrice(double productPrice) {
    this.productPrice = productPrice;
  }

  public Object getCellPhone() {
    return cellPhone;
  }

  public void setCellPhone(Object cellPhone) {
    this.cellPhone = cellPhone;
  }

  public String getOrderStateName() {
    return orderStateName;
  }

  public void setOrderStateName(String orderStateName) {
    this.orderStateName = orderStateName;
  }

  /**
   * Returns the stored list reference itself, so changes made through the returned list are
   * visible in this bean.
   */
  public List<ItemListBean> getItemList() {
    return itemList;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
   * that list show up here.
   */
  public void setItemList(List<ItemListBean> itemList) {
    this.itemList = itemList;
  }

  /**
   * Static nested type, so instances can be created without an enclosing FindVirOrderBean. Each
   * instance holds one item row with a code, a QR code URL string and status fields.
   */
  public static class ItemListBean {

    /**
     * changedDate and changedUser are Object-typed, unlike createDate (String) and createUser
     * (int), so their runtime type depends on what was stored.
     */
    private Object changedDate;
    private String createDate;
    private int orderId;
    private String ticketStatus;
    private Object changedUser;
    private int createUser;
    private int virState;
    private int id;
    private String virQrCodeUrl;
    private String virCode;

    public Object getChangedDate() {
      return changedDate;
    }

    public void setChangedDate(Object changedDate) {
      this.changedDate = changedDate;
    }

    public Object getChangedUser() {
      return changedUser;
    }

    public void setChangedUser(Object changedUser) {
      this.changedUser = changedUser;
    }

    public int getOrderId() {
      return orderId;
    }

    public void setOrderId(int orderId) {
      this.orderId = orderId;
    }

    public String getTicketStatus() {
      return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
      this.ticketStatus = ticketStatus;
    }

    public int getCreateUser() {
      return createUser;
    }

    public void setCreateUser(int createUser) {
      this.createUser = createUser;
    }

    public int getVirState() {
      return virState;
    }

    public void setVirState(int virState) {
      this.virState = virState;
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public String getVirQrCodeUrl() {
      return virQrCodeUrl;
    }

    public void setVirQrCodeUrl(String virQrCodeUrl) {
      this.virQrCodeUrl = virQrCodeUrl;
    }

    public String getVirCode() {
      return virCode;
    }

    public void setVirCode(String virCode) {
      this.virCode = virCode;
    }

    public String getCreateDate() {
      return createDate;
    }

    public void setCreateDate(String createDate) {
      this.createDate = createDate;
    }
  }
}
