package com.midevia.guard.config;

import okhttp3.MediaType;

public class Constant {
    /** Content type of every JSON request body. */
    public static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
}
