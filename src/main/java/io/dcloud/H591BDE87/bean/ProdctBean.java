/*
 * Pairs a name String with an Integer, both settable after construction.
 */
package io.dcloud.H591BDE87.bean;

/*
* 功能：记录浏览历史商品
*
* */
public class ProdctBean {

    String name;
    Integer url;

    /**
     * The int argument is boxed, so only setUrl can make url null.
     */
    public ProdctBean(String name,int url) {
        this.name = name;
        this.url = url;
    }



    public String getName() {
        return name;
    }
    public Integer getUrl() {
        return url;
    }

    public void setUrl(Integer url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
