/*
 * Data holder with two lists whose entries each carry a select flag beside their data: name/value
 * pairs in dictList, and a price plus virCode in refundItems. Fields are set and read through
 * plain accessors with no checks.
 */
package io.dcloud.H591BDE87.adapter.mall.virtual;

import java.util.List;

public class VirtualOrderReturnInfoBean {

    private List<DictListBean> dictList;
    private List<RefundItemsBean> refundItems;

    /**
     * Returns the stored list itself, null until setDictList is called.
     */
    public List<DictListBean> getDictList() {
        return dictList;
    }

    public void setDictList(List<DictListBean> dictList) {
        this.dictList = dictList;
    }

    /**
     * Like getDictList: the stored list, or null before setRefundItems.
     */
    public List<RefundItemsBean> getRefundItems() {
        return refundItems;
    }

    public void setRefundItems(List<RefundItemsBean> refundItems) {
        this.refundItems = refundItems;
    }

    /**
     * One name/value entry; select starts false and changes only through setSelect.
     */
    public static class DictListBean {

        private String name;
        private String value;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * One entry with a price as a double, its virCode text and a select flag that starts false.
     */
    public static class RefundItemsBean {

        private double productPrice;
        private String virCode;
        private boolean select;

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getVirCode() {
            return virCode;
        }

        public void setVirCode(String virCode) {
            this.virCode = virCode;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
