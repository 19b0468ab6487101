/*
 * Pairs one shop record, the nested ShopBean, with a separate award amount at the outer level. The
 * outer amount is a field of its own: it is not read from or copied into ShopBean.awardAmount, and
 * nothing here keeps the two equal. Both classes are plain holders with getters and setters.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

public class ShopMessageInfoBean {

    /**
     * shop may be null, and getShop returns it unchecked, so callers must test it before reading
     * its fields.
     */
    private ShopBean shop;
    private double shopAewardAmount;//小铺主 赏金收益

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public double getShopAewardAmount() {
        return shopAewardAmount;
    }

    public void setShopAewardAmount(double shopAewardAmount) {
        this.shopAewardAmount = shopAewardAmount;
    }

    /**
     * Carries the same shop fields as SharingLinkinformationsBean, but with different types:
     * changedDate, aliAccount and aliUserName are Strings, and changedUser and shopSellAmount are
     * ints. Values therefore cannot move between the two classes without conversion.
     */
    public static class ShopBean {

        private String changedDate;
        private String aliAccount;
        private String shopImageUrl;
        private double awardAmount;
        private int createUser;
        private int shopId;
        /**
         * changedUser is a primitive int, so an unset value reads as 0 rather than null.
         */
        private int changedUser;
        private int starLevel;
        private String shopWxCode;
        private double withdrawAmount;
        private String aliUserName;
        private String createDate;
        /**
         * shopSellAmount is an int, so a fractional amount loses its decimals when converted into
         * it, for example (int) 12.75 gives 12, while awardAmount and withdrawAmount keep decimals
         * as doubles.
         */
        private int shopSellAmount;
        /**
         * status and starLevel accept any int; the class defines no allowed values.
         */
        private int status;
        private String shopName;

        public int getChangedUser() {
            return changedUser;
        }

        public void setChangedUser(int changedUser) {
            this.changedUser = changedUser;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getChangedDate() {
            return changedDate;
        }

        public void setChangedDate(String changedDate) {
            this.changedDate = changedDate;
        }

        public String getAliAccount() {
            return aliAccount;
        }

        public void setAliAccount(String aliAccount) {
            this.aliAccount = aliAccount;
        }

        public String getShopImageUrl() {
            return shopImageUrl;
        }

        public void setShopImageUrl(String shopImageUrl) {
            this.shopImageUrl = shopImageUrl;
        }

        public double getAwardAmount() {
            return awardAmount;
        }

        public void setAwardAmount(double awardAmount) {
            this.awardAmount = awardAmount;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getShopWxCode() {
            return shopWxCode;
        }

        public void setShopWxCode(String shopWxCode) {
            this.shopWxCode = shopWxCode;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(double withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public String getAliUserName() {
            return aliUserName;
        }

        public void setAliUserName(String aliUserName) {
            this.aliUserName = aliUserName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getShopSellAmount() {
            return shopSellAmount;
        }

        public void setShopSellAmount(int shopSellAmount) {
            this.shopSellAmount = shopSellAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
