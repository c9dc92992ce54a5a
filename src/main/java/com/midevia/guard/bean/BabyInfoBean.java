package com.midevia.guard.bean;

import java.io.Serializable;

/**
 * A baby archive: name, sex, height, weight and birthday. Passed between screens as an extra.
 */
public class BabyInfoBean implements Serializable {
    private long id;
    private String name;
    private int sex;
    private String height;
    private String weight;
    private String birthday;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getBirthday() {
        return birthday;
    }
}
