package com.fennoza.hotbikinigirlshd;

import java.io.Serializable;

/**
 * One photo: a favourite row or a downloaded file. Serializable, as it travels in an ArrayList
 * extra.
 */
public class ImageItem implements Serializable {
    private int id;
    private String url;
    private String urlDetail;
    private int width;
    private int height;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlDetail() {
        return urlDetail;
    }

    public void setUrlDetail(String urlDetail) {
        this.urlDetail = urlDetail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets the title as the database stores it; favourites are found and removed by it.
     */
    public void setTitleDatabase(String title) {
        this.title = title;
    }
}
