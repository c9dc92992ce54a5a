/*
 * Holds one home-visit record for the service list. The status fields and end time have setters,
 * so a list item can move to its next step locally without reloading. Each step carries several
 * labels: statusName, a list label, and upper and lower labels. Identity and expert fields stay
 * read-only after parsing.
 */
package com.midevia.guard.bean;

/**
 * A service record (one home visit) with its expert, time and status step labels.
 */
public class ServiceBean {
    private String id;
    private String name;
    private String headUrl;
    private String typeName;
    /**
     * An int here, as in OrderDetailBean's expert extension, not a boolean.
     */
    private int platformAuthStatus;
    private String serviceTime;
    private String endTime;
    private int status;
    private String statusName;
    /**
     * Set together with status and the labels when an item is updated locally; changing only one
     * leaves them out of step.
     */
    private int statusFlag;
    private String statusForListName;
    private String statusNameUp;
    private String statusNameDown;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getPlatformAuthStatus() {
        return platformAuthStatus;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    /**
     * endTime can also be filled locally through setEndTime, while serviceTime cannot.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getStatusForListName() {
        return statusForListName;
    }

    public void setStatusForListName(String statusForListName) {
        this.statusForListName = statusForListName;
    }

    public String getStatusNameUp() {
        return statusNameUp;
    }

    public void setStatusNameUp(String statusNameUp) {
        this.statusNameUp = statusNameUp;
    }

    public String getStatusNameDown() {
        return statusNameDown;
    }

    public void setStatusNameDown(String statusNameDown) {
        this.statusNameDown = statusNameDown;
    }
}
