package com.midevia.guard.inter;

/**
 * What the video player reports: ready (with its duration and size), progress, end and error.
 */
public interface PlayVideoListener {
    void onPrepare(long duration, int videoWidth, int videoHeight);

    void onProgress(long current);

    void onComplete();

    void onError();
}
