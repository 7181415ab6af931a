package com.jy.empty.weidget;

import android.graphics.Bitmap;

import com.jy.empty.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shared Universal-Image-Loader display options: the default avatar while loading and on failure,
 * cached in memory and on disk. Photos use RGB_565; the home skill icons keep their transparency.
 */
public class ImageLoadClass {

    public static DisplayImageOptions options = builder().bitmapConfig(Bitmap.Config.RGB_565).build();

    public static DisplayImageOptions options_homeskills = builder().bitmapConfig(Bitmap.Config.ARGB_8888).build();

    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.avatar_default)
                .showImageForEmptyUri(R.drawable.avatar_default)
                .showImageOnFail(R.drawable.avatar_default)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }
}
