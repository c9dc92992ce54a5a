/*
 * Holds one search hit for an article or video: id, type, title and cover URL, read-only.
 */
package com.midevia.guard.bean;

/**
 * An article or video found by the search.
 */
public class HomeSearchArticleBean {
    private String id;
    private int type;
    private String title;
    private String picUrl;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
