package com.midevia.guard.bean;

/**
 * An article or video of the home feed, with its cover image and the cover's size in pixels.
 */
public class HomeArticleBean {
    private String id;
    private int type;
    private String title;
    private String publishName;
    private String picUrl;
    private int width;
    private int height;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
