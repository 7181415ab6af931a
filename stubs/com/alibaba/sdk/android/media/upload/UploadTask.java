// Stand-in for the storage service's upload task; its result holds the stored file's URL.
package com.alibaba.sdk.android.media.upload;

public class UploadTask {

    private final Result result = new Result();

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String url;
    }
}
