/*
 * Holds one store listing with text details, a pair of coordinates, ids and a list of ImgsBean
 * image entries, all through plain getters and setters. Values are stored exactly as given, with
 * no parsing or validation.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class DineAndDashBean {

  private String businessHours;
  private String storeBriefName;
  private String consume;
  /**
   * Latitude and Longitude are Strings, so any numeric use needs parsing first. For example,
   * Double.parseDouble throws on a null or non-numeric value.
   */
  private String Latitude;
  /**
   * storeId and id are separate ints, and neither is checked against the other.
   */
  private int storeId;
  private String Longitude;
  private String imgUrl;
  private String promName;
  private String storeAddress;
  private String storeCuisineType;
  private int id;
  private String storePromotion;
  /**
   * Null until setImgs is called. getImgs returns the same list reference that was set, not a
   * copy.
   */
  private List<ImgsBean> imgs;

  public String getStorePromotion() {
    return storePromotion;
  }

  public void setStorePromotion(String storePromotion) {
    this.storePromotion = storePromotion;
  }

  public String getBusinessHours() {
    return businessHours;
  }

  public void setBusinessHours(String businessHours) {
    this.businessHours = businessHours;
  }

  public String getStoreBriefName() {
    return storeBriefName;
  }

  public void setStoreBriefName(String storeBriefName) {
    this.storeBriefName = storeBriefName;
  }

  public String getConsume() {
    return consume;
  }

  public void setConsume(String consume) {
    this.consume = consume;
  }

  public String getLatitude() {
    return Latitude;
  }

  public void setLatitude(String Latitude) {
    this.Latitude = Latitude;
  }

  public int getStoreId() {
    return storeId;
  }

  public void setStoreId(int storeId) {
    this.storeId = storeId;
  }

  public String getLongitude() {
    return Longitude;
  }

  public void setLongitude(String Longitude) {
    this.Longitude = Longitude;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getPromName() {
    return promName;
  }

  public void setPromName(String promName) {
    this.promName = promName;
  }

  public String getStoreAddress() {
    return storeAddress;
  }

  public void setStoreAddress(String storeAddress) {
    this.storeAddress = storeAddress;
  }

  public String getStoreCuisineType() {
    return storeCuisineType;
  }

  public void setStoreCuisineType(String storeCuisineType) {
    this.storeCuisineType = storeCuisineType;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public List<ImgsBean> getImgs() {
    return imgs;
  }

  public void setImgs(List<ImgsBean> imgs) {
    this.imgs = imgs;
  }

  /**
   * Static nested type, so it can be built without an enclosing DineAndDashBean. Each entry
   * carries a file URL along with int sort and reference fields.
   */
  public static class ImgsBean {

    /**
     * sortNo is only stored; the imgs list is never reordered by it, so any sorting is left to
     * callers.
     */
    private int sortNo;
    private int refType;
    private String fileUrl;
    private int refId;
    private int fileType;

    public int getSortNo() {
      return sortNo;
    }

    public void setSortNo(int sortNo) {
      this.sortNo = sortNo;
    }

    public int getRefType() {
      return refType;
    }

    public void setRefType(int refType) {
      this.refType = refType;
    }

    public String getFileUrl() {
      return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
      this.fileUrl = fileUrl;
    }

    public int getRefId() {
      return refId;
    }

    public void setRefId(int refId) {
      this.refId = refId;
    }

    public int getFileType() {
      return fileType;
    }

    public void setFileType(int fileType) {
      this.fileType = fileType;
    }
  }
}
