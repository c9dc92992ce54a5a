package com.midevia.guard.entity;

import java.io.Serializable;

/**
 * The login answer: the access token, and the WeChat openid and access token of a WeChat login.
 */
public class LoginEntity implements Serializable {
    private TokenObj tokenObj;
    private String openid;
    private String wxAccessToken;

    public TokenObj getTokenObj() {
        return tokenObj;
    }

    public String getOpenid() {
        return openid;
    }

    public String getWxAccessToken() {
        return wxAccessToken;
    }

    /**
     * The token the app sends with every request.
     */
    public static class TokenObj implements Serializable {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
