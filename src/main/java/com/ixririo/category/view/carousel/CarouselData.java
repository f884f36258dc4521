/*
 * Holds one carousel entry as three plain strings: the picture address, a title and a link.
 * CarouselBaseAdapter reads the picture address for each page.
 */
package com.ixririo.category.view.carousel;

/** One picture of a list's carousel: the picture, its title and where a tap leads. */
public class CarouselData {
    private String imageUrl;
    private String title;
    private String linkUrl;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public CarouselData() {
    }

    public CarouselData(String imageUrl, String title, String linkUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.linkUrl = linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
