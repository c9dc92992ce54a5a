package com.midevia.guard.bean;

/**
 * The logged-in user's profile, cached as JSON under USER_INFO.
 */
public class UserInfoBean {
    private String id;
    private String phone;
    private String nickname;
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
