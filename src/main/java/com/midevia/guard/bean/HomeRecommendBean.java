/*
 * Holds a recommended expert: id, name, role text and head image URL, with getters only.
 */
package com.midevia.guard.bean;

/**
 * A recommended expert on the home page.
 */
public class HomeRecommendBean {
    private String id;
    private String realName;
    private String roleDesc;
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
