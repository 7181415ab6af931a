package com.jy.empty.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.jy.empty.AppEmpty;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.weidget.CustomDialog;

/**
 * Base of the app's screens: the shared request factory, the login gate and the photo path lookup.
 */
public class BaseActivity extends AppCompatActivity {

    public RequestFactory request;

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
                        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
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
}
