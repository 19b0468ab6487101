/*
 * Holds the detail record of one cash coupon: product, pricing, stock and bargain counters,
 * validity window, usage text, a nested store record with its images, a list of dishes and image
 * URLs. There is no logic here. Each getter returns the field as last set, and each setter stores
 * its argument unchanged with no checks, so the class keeps no invariant of its own. The nested
 * StoreInfoBean and DishesListBean are static, so they can be built on their own and then attached
 * through setStoreInfo and setDishesList. The store's images sit one level further down, in
 * ImgsBean. Until a setter runs, numbers read as 0 and references, including storeInfo and both
 * lists, read as null.
 */
package io.dcloud.H591BDE87.bean.find;

import java.util.List;

public class CashCouponDetailInfoBean {

    private String useScope;
    /**
     * Kept as a raw int with no set of allowed values enforced, so any int passes through,
     * including 0 from an unset field.
     */
    private int virType;
    private String virProductId;
    private int vendorId;
    /**
     * A whole number here, while another detail bean in this package stores denomination as a
     * double and MyFindSelectBean stores it as a String, so values moved between them need
     * conversion.
     */
    private int denomination;
    private String kindlyReminder;
    /**
     * The three prices are independent doubles. Nothing here keeps minSellPrice at or below
     * sellPrice, or sellPrice below productPrice, so callers must not assume any order among them.
     */
    private double productPrice;
    private double sellPrice;
    private double minSellPrice;
    /**
     * Counters are plain ints with no lower bound, so a negative value passed to a setter is
     * stored as is.
     */
    private int surplusNum;
    private int bargainPeopleNum;
    /**
     * canBargain and isBargain are separate int flags with no link enforced between them, and both
     * read 0 until set.
     */
    private int canBargain;
    /**
     * Validity times are kept as text and never parsed, so comparing or ordering them is left to
     * the caller; nothing ties the end to the begin.
     */
    private String validEndTime;
    private String validBeginTime;
    private String useWeek;
    private String virPorductName;
    private int isBargain;
    private String useTime;
    private int sellOutNum;
    private int lookPeopleNum;
    /**
     * Null until setStoreInfo is called, so callers reading store fields must check it first.
     */
    private StoreInfoBean storeInfo;
    private String useDesc;
    /**
     * The list reference is stored and returned as is, with no copy, so changes made through the
     * getter's result are seen both by this bean and by whoever passed the list in.
     */
    private List<DishesListBean> dishesList;
    private List<String> imageUrls;

    public String getVirPorductName() {
        return virPorductName;
    }

    public void setVirPorductName(String virPorductName) {
        this.virPorductName = virPorductName;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public int getVirType() {
        return virType;
    }

    public void setVirType(int virType) {
        this.virType = virType;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getMinSellPrice() {
        return minSellPrice;
    }

    public void setMinSellPrice(double minSellPrice) {
        this.minSellPrice = minSellPrice;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getBargainPeopleNum() {
        return bargainPeopleNum;
    }

    public void setBargainPeopleNum(int bargainPeopleNum) {
        this.bargainPeopleNum = bargainPeopleNum;
    }

    public int getCanBargain() {
        return canBargain;
    }

    public void setCanBargain(int canBargain) {
        this.canBargain = canBargain;
    }

    public int getLookPeopleNum() {
        return lookPeopleNum;
    }

    public void setLookPeopleNum(int lookPeopleNum) {
        this.lookPeopleNum = lookPeopleNum;
    }

    public String getVirProductId() {
        return virProductId;
    }

    public void setVirProductId(String virProductId) {
        this.virProductId = virProductId;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public String getKindlyReminder() {
        return kindlyReminder;
    }

    public void setKindlyReminder(String kindlyReminder) {
        this.kindlyReminder = kindlyReminder;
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

    public String getUseWeek() {
        return useWeek;
    }

    public void setUseWeek(String useWeek) {
        this.useWeek = useWeek;
    }

    public int getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(int isBargain) {
        this.isBargain = isBargain;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getSellOutNum() {
        return sellOutNum;
    }

    public void setSellOutNum(int sellOutNum) {
        this.sellOutNum = sellOutNum;
    }

    /**
     * Returns the same StoreInfoBean instance that was set, so edits to it change this coupon's
     * store data.
     */
    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public List<DishesListBean> getDishesList() {
        return dishesList;
    }

    public void setDishesList(List<DishesListBean> dishesList) {
        this.dishesList = dishesList;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * The store record attached to a coupon. It is static, so it is created without an outer
     * coupon and linked only through setStoreInfo.
     */
    public static class StoreInfoBean {

        private String storeAddress;
        private String phone;
        private String storePromotion;
        private String storeCuisineType;
        private String businessHours;
        private String storeBriefName;
        /**
         * The coordinates are strings whose field names start with a capital letter. getLatitude
         * and getLongitude return them unparsed, and no numeric range is checked.
         */
        private String Latitude;
        private String consume;
        private int id;
        private String Longitude;
        /**
         * Image entries for the store. Like the outer lists, this list is held by reference and is
         * null until set.
         */
        private List<ImgsBean> imgs;

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStorePromotion() {
            return storePromotion;
        }

        public void setStorePromotion(String storePromotion) {
            this.storePromotion = storePromotion;
        }

        public String getStoreCuisineType() {
            return storeCuisineType;
        }

        public void setStoreCuisineType(String storeCuisineType) {
            this.storeCuisineType = storeCuisineType;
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

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * One store image with its sortNo. This code never sorts imgs by sortNo, so the list keeps
         * whatever order it was given in.
         */
        public static class ImgsBean {

            private String imgUrl;
            private int sortNo;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }
        }
    }

    /**
     * One dish entry. dishesPrice is an int whereas the coupon's own prices are doubles, so adding
     * them together widens the result to double.
     */
    public static class DishesListBean {

        private String dishesName;
        private String dishesType;
        private int virProductDishesId;
        private int dishesPrice;

        public String getDishesName() {
            return dishesName;
        }

        public void setDishesName(String dishesName) {
            this.dishesName = dishesName;
        }

        public String getDishesType() {
            return dishesType;
        }

        public void setDishesType(String dishesType) {
            this.dishesType = dishesType;
        }

        public int getVirProductDishesId() {
            return virProductDishesId;
        }

        public void setVirProductDishesId(int virProductDishesId) {
            this.virProductDishesId = virProductDishesId;
        }

        public int getDishesPrice() {
            return dishesPrice;
        }

        public void setDishesPrice(int dishesPrice) {
            this.dishesPrice = dishesPrice;
        }
    }
}
