// Stand-in for the storage service's upload callbacks.
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.FailReason;

public interface UploadListener {
    void onUploading(UploadTask uploadTask);

    void onUploadFailed(UploadTask uploadTask, FailReason failReason);

    void onUploadComplete(UploadTask uploadTask);

    /**
     * This stub's MediaService never calls this.
     */
    void onUploadCancelled(UploadTask uploadTask);
}
