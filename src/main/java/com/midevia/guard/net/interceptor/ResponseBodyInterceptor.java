package com.midevia.guard.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads each response body as text and hands it, with the request's URL, to the subclass, which
 * may answer a rewritten response.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.body() == null) {
            return response;
        }
        String body = response.peekBody(Long.MAX_VALUE).string();
        return intercept(response, request.url().toString(), body);
    }

    abstract Response intercept(Response response, String protocol, String responseData);
}
