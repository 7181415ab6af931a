// Stand-in for the storage service's SDK entry: asyncInit makes the media upload service available.
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.media.MediaService;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void asyncInit(Context context) {
        services.put(MediaService.class, new MediaService());
    }

    public static boolean isInitSucceed() {
        return !services.isEmpty();
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
