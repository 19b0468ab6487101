/*
 * Plain holder for a notice: a title, content and pinning value, plus a separate News_Title and
 * News_Content pair, with no serialization support of its own.
 */
package io.dcloud.H591BDE87.bean.mechanism;

public class MechanismNoticeBean {

    private String title;
    private int topMost;
    private String content;
    /**
     * Independent of content: getNews_Content never falls back to it, and getContent never falls
     * back to this field.
     */
    private String News_Content;
    private String News_Title;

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

    public String getNews_Content() {
        return News_Content;
    }

    public void setNews_Content(String news_Content) {
        News_Content = news_Content;
    }

    public String getNews_Title() {
        return News_Title;
    }

    public void setNews_Title(String news_Title) {
        News_Title = news_Title;
    }
}
