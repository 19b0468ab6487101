/*
 * Pairs an int postId, which reads 0 when never set, with a postName string that reads null.
 */
package io.dcloud.H591BDE87.bean.kpi;

public class SetClerkGradeListBean {

    private int postId;
    private String postName;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
