// Stand-in for the storage service's string helpers.
package com.alibaba.sdk.android.media.utils;

import java.util.UUID;

public class StringUtils {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
