/*
 * Carries two lists: hotSearch, a list of plain strings, and homeRecommend, a list of
 * HomeRecommendBean product entries. Both lists are held by reference and returned as stored, not
 * copied. The nested bean only stores values, with no logic beyond its getters and setters.
 * Several of its fields are typed Object, so their runtime type depends on whatever filled them.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class RecommendedForYouBean {

    /**
     * Null until setHotSearch is called; entries are plain strings with no further structure.
     */
    private List<String> hotSearch;

    /**
     * Same instance as passed to setHomeRecommend, so edits made through the getter change this
     * bean.
     */
    private List<HomeRecommendBean> homeRecommend;

    public List<String> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<String> hotSearch) {
        this.hotSearch = hotSearch;
    }

    public List<HomeRecommendBean> getHomeRecommend() {
        return homeRecommend;
    }

    public void setHomeRecommend(List<HomeRecommendBean> homeRecommend) {
        this.homeRecommend = homeRecommend;
    }

    /**
     * Static nested entry type for homeRecommend. It repeats many product fields found in
     * ProProductVosBean but has no Parcelable support.
     */
    public static class HomeRecommendBean {

        /**
         * allowMaxNumber, endDate, number, onceAllowNumber, seckillBean, soldNumber and startDate
         * are declared as Object. Their getters return whatever was set, so callers must check the
         * runtime type before casting, or a ClassCastException follows.
         */
        private Object allowMaxNumber;
        /**
         * directUrl and endDate share one line. endDate is an Object here, whereas
         * ProductDetailsBean stores its dates as Strings.
         */
        private String directUrl;        private Object endDate;
        private int id;
        private String imgUrl;
        private String name;
        private Object number;
        private Object onceAllowNumber;
        /**
         * The three price fields are separate doubles; none is calculated from another.
         */
        private double priceBasicPrice;
        private double priceCurrentBean;
        private double priceCurrentPrice;
        private int productId;
        private String productName;
        private String productPromotionTitle;
        private String productTitle;
        /**
         * An int with no range check, returned as set.
         */
        private int progress;
        private int requestBuyLimit;
        private Object seckillBean;
        private Object soldNumber;
        /**
         * sourceType is stored as a bare int with no set of allowed values.
         */
        private int sourceType;

        /**
         * The stockNum accessors sit directly under this field instead of with the other
         * accessors.
         */
        private  int stockNum;

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        /**
         * Declared below several accessors but still an ordinary instance field; getStartDate and
         * setStartDate are at the end of the class.
         */
        private Object startDate;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public double getPriceCurrentPrice() {
            return priceCurrentPrice;
        }

        public void setPriceCurrentPrice(double priceCurrentPrice) {
            this.priceCurrentPrice = priceCurrentPrice;
        }

        public double getPriceBasicPrice() {
            return priceBasicPrice;
        }

        public void setPriceBasicPrice(double priceBasicPrice) {
            this.priceBasicPrice = priceBasicPrice;
        }

        public Object getSoldNumber() {
            return soldNumber;
        }

        public void setSoldNumber(Object soldNumber) {
            this.soldNumber = soldNumber;
        }

        public Object getSeckillBean() {
            return seckillBean;
        }

        public void setSeckillBean(Object seckillBean) {
            this.seckillBean = seckillBean;
        }

        public String getProductPromotionTitle() {
            return productPromotionTitle;
        }

        public void setProductPromotionTitle(String productPromotionTitle) {
            this.productPromotionTitle = productPromotionTitle;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public Object getOnceAllowNumber() {
            return onceAllowNumber;
        }

        public void setOnceAllowNumber(Object onceAllowNumber) {
            this.onceAllowNumber = onceAllowNumber;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public double getPriceCurrentBean() {
            return priceCurrentBean;
        }

        public void setPriceCurrentBean(double priceCurrentBean) {
            this.priceCurrentBean = priceCurrentBean;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public void setDirectUrl(String directUrl) {
            this.directUrl = directUrl;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * id and productId are separate fields, and nothing requires them to be equal.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAllowMaxNumber() {
            return allowMaxNumber;
        }

        public void setAllowMaxNumber(Object allowMaxNumber) {
            this.allowMaxNumber = allowMaxNumber;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }
    }
}
