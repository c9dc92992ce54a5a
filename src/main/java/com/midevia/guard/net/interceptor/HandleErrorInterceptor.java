/*
 * Rewrites every API response body so that downstream code sees a uniform JSON shape. Responses
 * whose code is 200 pass through unchanged. Any other code keeps its fields but loses data, and a
 * body that cannot be parsed is replaced with code -100 and a network message.
 */
package com.midevia.guard.net.interceptor;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleErrorInterceptor extends ResponseBodyInterceptor {

    /**
     * 响应数据无法解析时返回的错误码
     */
    private static final int ERROR_CODE_ERROR_DATA = -100;

    /**
     * 可以处理错误消息，直接从传入参数接管ResponseBody消息流Builder即可修改错误码
     *
     * @param response     原始的 Response
     * @param protocol     对data的协议
     * @param responseData data数据
     * @return Response
     */
    @Override
    Response intercept(Response response, String protocol, String responseData) {
        try {
            // 数据处理后的重组
            JSONObject json = new JSONObject(responseData);
            // optInt yields 0 when code is missing or not numeric, so such a body takes the error
            // path.
            int code = json.optInt("code");
            if (code == 200) {
                return response;
            }

            // 置空data，后续处理交给各自的接口
            json.put("data", null);
            // With org.json, put of a null value removes the key, so
            // {"code":401,"msg":"x","data":{}} becomes {"code":401,"msg":"x"}. The content type of
            // the original body is kept.
            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), json.toString());
            return response.newBuilder().body(responseBody).build();
        } catch (Exception e) {
            // This path is reached when responseData is not a JSON object, such as an HTML error
            // page or an empty string.
            e.printStackTrace();
            // 根据Api协议 处理错误
            JSONObject json = new JSONObject();
            try {
                json.put("code", ERROR_CODE_ERROR_DATA);
                json.put("msg", "请检查网络");
            } catch (JSONException je) {
                je.printStackTrace();
            }

            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), json.toString());
            return response.newBuilder().body(responseBody).build();
        }
    }
}
