// Stand-in for the storage service's media upload: sends the file's bytes to the backend stand-in's image store.
package com.alibaba.sdk.android.media;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class MediaService {

    public static final String IMAGE_STORE = "http://images.example/app/user/client/";

    /**
     * The namespace is never used and onUploading is never called, whereas the real service stores
     * under the namespace and reports progress.
     */
    public void upload(final File file, String namespace, UploadOptions options, final UploadListener listener) {
        final String name = options != null && options.getAliases() != null ? options.getAliases() : file.getName();
        final UploadTask task = new UploadTask();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String failure;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(IMAGE_STORE + name).openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(Files.readAllBytes(file.toPath()));
                    }
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    failure = code / 100 == 2 ? null : "HTTP " + code;
                } catch (Exception e) {
                    failure = e.toString();
                }
                final FailReason reason = failure == null ? null : new FailReason(failure);
                if (reason == null) {
                    task.getResult().url = IMAGE_STORE + name;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (reason == null) {
                            listener.onUploadComplete(task);
                        } else {
                            listener.onUploadFailed(task, reason);
                        }
                    }
                });
            }
        }).start();
    }
}
