/*
 * Pairs a string id with a name, set either through the two-argument constructor or through the
 * no-argument constructor followed by the setters.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class PostHandleInfoCommonBean {

    private String id;
    private String name;

    public PostHandleInfoCommonBean() {
    }

    public PostHandleInfoCommonBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
