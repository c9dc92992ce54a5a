package com.midevia.guard.bean;

/**
 * An expert serving the user, with the services done so far out of all booked ones.
 */
public class HomeServiceDoctorBean {
    private String userId;
    private String picUrl;
    private String realName;
    private String roleName;
    private int num;
    private int allNum;

    public String getUserId() {
        return userId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getNum() {
        return num;
    }

    public int getAllNum() {
        return allNum;
    }
}
