/*
 * Models a two-level industry choice: a parent with a name, a value and a list of child items,
 * where each child holds its own name and value.
 */
package io.dcloud.H591BDE87.bean.waiter;

import java.io.Serializable;
import java.util.List;

/**
 * The parent and ItemListBean both implement Serializable, so a parent and its items can be
 * serialized as one graph, provided the list instance itself is serializable.
 */
public class IndustryParentBean implements Serializable {

    /**
     * itemList starts null and is stored by reference, so later changes to the passed list show
     * through the getter.
     */
    private List<ItemListBean> itemList;
    private String name;
    private String value;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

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

    public static class ItemListBean implements Serializable {

        private String name;
        private String value;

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
    }
}
