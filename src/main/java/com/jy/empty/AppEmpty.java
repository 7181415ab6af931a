package com.jy.empty;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.alibaba.sdk.android.AlibabaSDK;
import com.jy.empty.db.RealmWrapper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the session (kept in SharedPreferences) and initialises the libraries.
 */
public class AppEmpty extends Application {

    public static AppEmpty instance;
    private SharedPreferences sp;
    /**
     * Screens of the skill wizard, finished together when it ends.
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("app_empty", MODE_PRIVATE);
        RealmWrapper.init(this, "empty.realm", false);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        AlibabaSDK.asyncInit(this);
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            RongIM.init(this);
            PushAgent pushAgent = PushAgent.getInstance(this);
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    setDrivace_token(deviceToken);
                }
            });
            // MainActivity turns each push into a notification
            pushAgent.setMessageHandler(new UmengMessageHandler() {
                @Override
                public void dealWithCustomMessage(Context context, UMessage msg) {
                    Intent intent = new Intent("TIME_CHANGED_ACTION");
                    intent.putExtra("title", msg.title);
                    intent.putExtra("content", msg.text);
                    intent.putExtra("custom", msg.custom);
                    sendBroadcast(intent);
                }
            });
        }
    }

    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public int getUserId() {
        return sp.getInt("userId", 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt("userId", userId).apply();
    }

    public String getToken() {
        return sp.getString("token", null);
    }

    public void setToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public String getVcode() {
        return sp.getString("vcode", null);
    }

    public void setVcode(String vcode) {
        sp.edit().putString("vcode", vcode).apply();
    }

    public boolean isLogin() {
        return sp.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    public String getUserRongToken() {
        return sp.getString("userRongToken", null);
    }

    public void setUserRongToken(String userRongToken) {
        sp.edit().putString("userRongToken", userRongToken).apply();
    }

    public String getCity() {
        return sp.getString("city", null);
    }

    public void setCity(String city) {
        sp.edit().putString("city", city).apply();
    }

    public void setTargetid(String targetid) {
        sp.edit().putString("targetid", targetid).apply();
    }

    public int getVersion() {
        return sp.getInt("version", -1);
    }

    public void setVersion(int version) {
        sp.edit().putInt("version", version).apply();
    }

    /**
     * The push device token, kept when the push agent registers.
     */
    public String getDrivace_token() {
        return sp.getString("drivace_token", null);
    }

    public void setDrivace_token(String drivace_token) {
        sp.edit().putString("drivace_token", drivace_token).apply();
    }
}
