/*
 * Adapts Retrofit's Callback into two abstract hooks: success gets the parsed body of any
 * successful response, and error gets the HTTP status and message, or -1 and the exception text
 * when the call itself fails. A 401 also shows a dialog whose button restarts the app at
 * LoginActivity.
 */
package com.jy.empty.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jy.empty.activities.LoginActivity;
import com.jy.empty.weidget.CustomDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallBack<T> implements Callback<T> {
    private Context context;

    public CallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Every requested URL is logged at error level before the status is examined.
        Log.e("url",call.request().url().toString());
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            // 401: session expired, ask the user to log in again
            if (response.code() == 401) {
                error(401, "登录信息失效，请重新登录");
                // error(401) runs before the dialog is shown. NEW_TASK is needed because context
                // is only typed as a Context, and CLEAR_TASK empties the back stack.
                new CustomDialog.Builder(context)
                        .setTitle("警告")
                        .setMessage("登录信息失效，请重新登录")
                        .setPositiveButton("确定", (dialog, which) -> {
                            context.startActivity(new Intent(context, LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        })
                        .create().show();
                call.cancel();
            } else {
                error(response.code(), response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network and conversion failures end here and are reported through error with code -1,
        // so subclasses can reset their state.
        call.cancel();
        t.printStackTrace();
        error(-1, t.toString());
    }

    public abstract void error(int code, String message);

    public abstract void success(T obj);
}
