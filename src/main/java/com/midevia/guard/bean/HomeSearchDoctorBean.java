/*
 * Holds the same expert data as DoctorBean but with differently named members. The id comes from
 * professorId and the tags from a list of TagsBean, so the two types are not interchangeable.
 * Fields have only getters and keep their defaults unless parsing fills them.
 */
package com.midevia.guard.bean;

import java.util.List;

/**
 * An expert found by the search, with price, distance, rating, service count and tags.
 */
public class HomeSearchDoctorBean {
    /**
     * This plays the role of DoctorBean's id for a search hit.
     */
    private String professorId;
    private String picUrl;
    private boolean platformAuthStatus;
    private String realName;
    private String roleDesc;
    private String introduce;
    /**
     * Null when absent; each entry carries only a name.
     */
    private List<TagsBean> tags;
    private double price;
    private double distance;
    private String favourableRate;
    private int serviceNum;

    public String getProfessorId() {
        return professorId;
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

    public List<TagsBean> getTags() {
        return tags;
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
     * One tag of the expert.
     */
    public static class TagsBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
