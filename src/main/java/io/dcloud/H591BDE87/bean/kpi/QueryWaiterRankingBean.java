/*
 * Holds two strings, name and postName, with only the implicit constructor, so both stay null
 * until their setters run.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class QueryWaiterRankingBean {

    private String name;
    private String postName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
