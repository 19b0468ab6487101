package io.dcloud.H591BDE87.bean.mechanism;

/**
 * Plain holder with no Parcelable support, so it cannot be put into an Intent directly.
 */
public class MechanismNoticeBean {

    private String title;
    /**
     * int, not boolean, so any flag value stays as given.
     */
    private int topMost;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTopMost() {
        return topMost;
    }

    public void setTopMost(int topMost) {
        this.topMost = topMost;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
