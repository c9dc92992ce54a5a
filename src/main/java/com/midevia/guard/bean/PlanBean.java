package com.midevia.guard.bean;

/**
 * One training action of the user's plan: video, cover, and training, group and rest timing in
 * seconds.
 */
public class PlanBean {
    private String actionName;
    private String imgUrl;
    private String videoUrl;
    private int trainsTime;
    private int groupCount;
    private int restTime;

    public String getActionName() {
        return actionName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getTrainsTime() {
        return trainsTime;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getRestTime() {
        return restTime;
    }
}
