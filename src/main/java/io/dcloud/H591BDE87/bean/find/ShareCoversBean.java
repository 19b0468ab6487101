/*
 * Holds the four text parts of a share: content, image link, share link and title. Each is kept as
 * a String and returned unchanged.
 */
package io.dcloud.H591BDE87.bean.find;

public class ShareCoversBean {

    private String content;
    private String imageUrl;
    /**
     * Not checked as a link; whatever text is set is what getShareUrl returns.
     */
    private String shareUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
