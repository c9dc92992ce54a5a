// Stand-in for the AMap search SDK (its server can't be had here): searches a small place file.
package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK (its service can't be reached here): a failed search set-up.
 * CODE_AMAP_SUCCESS is the result code of a successful search.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
