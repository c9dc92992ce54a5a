/*
 * Holds one expert of the doctor list. With no setters or constructor, each field stays at its
 * default (null, 0, 0.0 or false) unless filled by reflection when the response is parsed.
 */
package com.midevia.guard.bean;

import java.util.List;

/**
 * An expert in the doctor list, with price, distance, rating, service count and question tags.
 */
public class DoctorBean {
    private String id;
    private String picUrl;
    private boolean platformAuthStatus;
    private String realName;
    private String roleDesc;
    private String introduce;
    /**
     * Null when the answer omits the tags, so readers need a null check before iterating.
     */
    private List<QuestionTagDtoListBean> questionTagDtoList;
    private double price;
    private double distance;
    /**
     * Kept as text rather than a number, so any formatting is displayed as received.
     */
    private String favourableRate;
    private int serviceNum;

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isPlatformAuthStatus() {
        return platformAuthStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<QuestionTagDtoListBean> getQuestionTagDtoList() {
        return questionTagDtoList;
    }

    public double getPrice() {
        return price;
    }

    public double getDistance() {
        return distance;
    }

    public String getFavourableRate() {
        return favourableRate;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    /**
     * One question tag of the expert.
     */
    public static class QuestionTagDtoListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
