package com.midevia.guard.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads local images to the OSS bucket "guard" and gives back their addresses. The endpoint is
 * the setting guard.ossEndpoint (a system property), the access keys are guard.ossAccessKeyId and
 * guard.ossAccessKeySecret. Each file gets a new key "images/" + UUID + its extension.
 */
public class AliOssUtils {
    private static final String DEFAULT_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "guard";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static OSS oss;
    private static String ossEndpoint;

    /**
     * Told on the main thread once every image of a list is uploaded.
     */
    public interface UploadImageListener {
        /**
         * @param urls the images' addresses, in the order of the paths given
         */
        void onSuccess(List<String> urls);
    }

    /**
     * Uploads one file and waits for it. Returns its address, or null when the path is empty or
     * the upload failed (the user is told).
     */
    public static String upload(final String localPath) {
        if (StringUtils.isEmpty(localPath)) {
            return null;
        }
        try {
            // The upload runs on a worker thread: network calls are not allowed on the main thread.
            return EXECUTOR.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return putFile(localPath);
                }
            }).get();
        } catch (ExecutionException e) {
            LogUtils.e(e.getCause());
        } catch (InterruptedException e) {
            LogUtils.e(e);
            Thread.currentThread().interrupt();
        }
        showFailure();
        return null;
    }

    /**
     * Uploads the files one after another on a worker thread, then hands their addresses to the
     * listener on the main thread. A path that is already an address (an image uploaded before,
     * as in an edited description) is kept as it is. If one fails the user is told and the
     * listener is not called.
     */
    public static void upload(final List<String> paths, final UploadImageListener listener) {
        final List<String> files = new ArrayList<>(paths);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<String> urls = new ArrayList<>();
                try {
                    for (String path : files) {
                        urls.add(path.startsWith("http") ? path : putFile(path));
                    }
                } catch (ClientException | ServiceException e) {
                    LogUtils.e(e);
                    showFailure();
                    return;
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(urls);
                    }
                });
            }
        });
    }

    /**
     * Puts one file under a new key and returns the object's public address on the endpoint (for
     * an IP endpoint: endpoint/bucket/key, otherwise bucket.host/key).
     */
    private static String putFile(String localPath) throws ClientException, ServiceException {
        String extension = "";
        int dot = localPath.lastIndexOf('.');
        if (dot > localPath.lastIndexOf('/')) {
            extension = localPath.substring(dot);
        }
        String key = "images/" + UUID.randomUUID().toString().replace("-", "") + extension;
        OSS client = getOss();
        client.putObject(new PutObjectRequest(BUCKET, key, localPath));
        return client.presignPublicObjectURL(BUCKET, key);
    }

    /**
     * The client for the current endpoint setting; a new one is made when the setting changes.
     */
    private static synchronized OSS getOss() {
        String endpoint = System.getProperty("guard.ossEndpoint", DEFAULT_ENDPOINT);
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(
                    System.getProperty("guard.ossAccessKeyId", "YOUR_ACCESS_KEY_ID"),
                    System.getProperty("guard.ossAccessKeySecret", "YOUR_ACCESS_KEY_SECRET"));
            oss = new OSSClient(MyApp.myApplication, endpoint, provider);
            ossEndpoint = endpoint;
        }
        return oss;
    }

    private static void showFailure() {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                MyToastUtils.showToast("图片上传失败");
            }
        });
    }
}
