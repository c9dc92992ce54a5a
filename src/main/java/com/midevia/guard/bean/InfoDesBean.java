package com.midevia.guard.bean;

import java.io.Serializable;

/**
 * A saved info description: text, tags as a JSON array string and comma-separated image URLs.
 */
public class InfoDesBean implements Serializable {
    private String id;
    private String questionDesc;
    private String tagInfo;
    private String imgs;

    public String getId() {
        return id;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getTagInfo() {
        return tagInfo;
    }

    public String getImgs() {
        return imgs;
    }
}
