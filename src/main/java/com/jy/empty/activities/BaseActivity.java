package com.jy.empty.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.media.MediaService;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.StringUtils;
import com.jy.empty.AppEmpty;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.weidget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Base of the app's screens: the shared request factory, the login gate and the photo path lookup.
 */
public class BaseActivity extends AppCompatActivity {

    public RequestFactory request;
    private ImageView[] photoViews;
    private String[] photoUrls;
    private int photoSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = RequestFactory.getInstance(this);
    }

    public boolean checkLoginState() {
        boolean isLogin = AppEmpty.instance.isLogin();
        if (!isLogin) {
            new CustomDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("您还未登录，请先登录后再进行后续操作")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    })
                    .create()
                    .show();
        }
        return isLogin;
    }

    /**
     * File path of a picked or captured photo: the _data column of a content Uri, else the Uri's path.
     */
    public String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /** Receives the URL of an uploaded photo. */
    protected interface OnUploaded {
        void on(String url);
    }

    /**
     * Uploads a photo through the media service (namespace "kongle", as the skill and comment
     * screens do) and hands its URL on.
     */
    protected void upload(String path, final OnUploaded onUploaded) {
        if (TextUtils.isEmpty(path) || !AlibabaSDK.isInitSucceed()) {
            return;
        }
        SpecialToast.init(this, 2, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
        UploadOptions options = new UploadOptions.Builder().dir("Images").aliases(StringUtils.getUUID()).build();
        AlibabaSDK.getService(MediaService.class).upload(new File(path), "kongle", options, new UploadListener() {
            @Override
            public void onUploading(UploadTask uploadTask) {
            }

            @Override
            public void onUploadFailed(UploadTask uploadTask, FailReason failReason) {
                Log.e("upload", "upload failed: " + failReason);
                Toast.makeText(BaseActivity.this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUploadComplete(UploadTask uploadTask) {
                onUploaded.on(uploadTask.getResult().url);
                SpecialToast.init(BaseActivity.this, 0, "照片上传成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUploadCancelled(UploadTask uploadTask) {
            }
        });
    }

    /**
     * Makes each image view a photo slot: a tap picks a photo, which is uploaded and shown there;
     * its URL goes into the same index of the returned array.
     */
    protected String[] photoSlots(int... ids) {
        photoViews = new ImageView[ids.length];
        photoUrls = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            final int slot = i;
            photoViews[i] = findViewById(ids[i]);
            photoViews[i].setOnClickListener(v -> {
                photoSlot = slot;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 100);
            });
        }
        return photoUrls;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoViews != null && requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            final int slot = photoSlot;
            upload(getPath(this, data.getData()), url -> {
                photoUrls[slot] = url;
                ImageLoader.getInstance().displayImage(url, photoViews[slot]);
            });
        }
    }
}
