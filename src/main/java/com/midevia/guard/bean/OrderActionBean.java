package com.midevia.guard.bean;

/**
 * One recovery action of a programme: its name, number of groups and repetitions per group.
 */
public class OrderActionBean {
    private String actionName;
    private int groupNum;
    private int num;

    public String getActionName() {
        return actionName;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public int getNum() {
        return num;
    }
}
