// Stand-in for the push service's agent (no push server): registration hands back a device token made here, and deliver() passes a message to the handler set, as the service would.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static PushAgent agent;
    private final Context context;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** The agent of the application (a new application, as in a new process, gets a new one). */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (agent == null || agent.context != app) {
            agent = new PushAgent(app);
        }
        return agent;
    }

    /** Registers this device and hands its new token to the callback. */
    public void register(IUmengRegisterCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** The service's side: delivers a message to the registered handler; false when none is set. */
    public static synchronized boolean deliver(String title, String text, String custom) {
        if (agent == null || agent.messageHandler == null) {
            return false;
        }
        agent.messageHandler.dealWithCustomMessage(agent.context, new UMessage(title, text, custom));
        return true;
    }
}
