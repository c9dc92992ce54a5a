package com.midevia.guard.bean;

/**
 * One entry of the system dictionary: its type (the key) and its label (the value).
 */
public class SystemConfigBean {
    private String dictType;
    private String dictLabel;

    public String getDictType() {
        return dictType;
    }

    public String getDictLabel() {
        return dictLabel;
    }
}
