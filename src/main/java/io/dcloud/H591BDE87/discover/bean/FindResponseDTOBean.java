/*
 * Plain holder for one discover item: int format, id and sort, and String title, imgUrl and url.
 * Accessors store and return values unchanged; ints read 0 and Strings null until set.
 */
package io.dcloud.H591BDE87.discover.bean;

public class FindResponseDTOBean {

    private int format;
    private int id;
    private String imgUrl;
    /**
     * Stored only; nothing in this class orders items by it.
     */
    private int sort;
    private String title;
    private String url;

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
