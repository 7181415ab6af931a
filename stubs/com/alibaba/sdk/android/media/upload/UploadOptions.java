// Stand-in for the storage service's upload options (directory and object name).
package com.alibaba.sdk.android.media.upload;

public class UploadOptions {

    /**
     * Stored but never read, so a directory has no effect on this stub's uploads.
     */
    private String dir;
    private String aliases;

    public String getAliases() {
        return aliases;
    }

    public static class Builder {

        private final UploadOptions options = new UploadOptions();

        public Builder dir(String dir) {
            options.dir = dir;
            return this;
        }

        public Builder aliases(String aliases) {
            options.aliases = aliases;
            return this;
        }

        public UploadOptions build() {
            return options;
        }
    }
}
