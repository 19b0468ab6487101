/*
 * Holds an image address, three title strings and a list of ItemsBean, each ItemsBean holding only
 * its own imgUrl; the outer imgUrl and an item's imgUrl are separate fields that never affect each
 * other.
 */
package io.dcloud.H591BDE87.bean.mall;

import java.util.List;

public class OpenShareActModeBean {

    private String imgUrl;
    /**
     * Null until setItems runs; the getter returns the same list object the setter stored.
     */
    private List<ItemsBean> items;
    private String mainTitle;
    private String name;
    private String secondTitle;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    /**
     * Static nested, creatable without an outer instance.
     */
    public static class ItemsBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
