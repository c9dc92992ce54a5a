// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): result of a call with no value.
 * Answered on the main thread.
 */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
