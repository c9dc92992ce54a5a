/*
 * Checks how the interceptor rewrites JSON response bodies. Each test serves one fixed body from a
 * loopback HttpServer and reads it back through an OkHttp client whose only interceptor is the one
 * under test. fetch creates and starts a fresh server on every call and keeps it in the field so
 * the @After method can stop it. Each test therefore calls fetch exactly once. The tests cover a
 * success code, an error code and a body that is not JSON.
 */
package com.midevia.guard.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class HandleErrorInterceptorTest {
    private HttpServer server;

    private JSONObject fetch(String body) throws Exception {
        // Port 0 lets the system choose a free loopback port. A backlog of 0 selects the server's
        // default queue length.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length must be the UTF-8 byte count, not the character count: each
            // Chinese character in the error message takes three bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HandleErrorInterceptor()).build();
        // The chosen port is known only after binding, so it is read back from the running server.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
        return new JSONObject(client.newCall(new Request.Builder().url(url).build()).execute().body().string());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void successBodyPassesUnchanged() throws Exception {
        JSONObject json = fetch("{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":1}}");
        assertEquals(1, json.getJSONObject("data").getInt("a"));
    }

    @Test
    public void errorCodeKeepsMessageAndDropsData() throws Exception {
        JSONObject json = fetch("{\"code\":500,\"msg\":\"验证码错误\",\"data\":{\"a\":1}}");
        assertEquals(500, json.getInt("code"));
        assertEquals("验证码错误", json.getString("msg"));
        // For a non-200 code the code and message survive but the data member is removed.
        assertFalse(json.has("data"));
    }

    @Test
    public void unreadableBodyBecomesNetworkError() throws Exception {
        JSONObject json = fetch("<html>bad gateway</html>");
        // The HTTP status is still 200, so only the unparseable HTML body triggers the replacement
        // with code -100 and the network message.
        assertEquals(-100, json.getInt("code"));
        assertEquals("请检查网络", json.getString("msg"));
    }
}
