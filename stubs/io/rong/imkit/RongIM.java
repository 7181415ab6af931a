// Stand-in for the chat service's client kit (no chat server): connects a token, records the chats it opens and the messages delivered to it.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class RongIM {

    private static final String TOKEN_PREFIX = "rong-";
    private static RongIM instance;
    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static String[] lastPrivateChat;
    private static final Map<String, String> conversations = new LinkedHashMap<>();

    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new RongIM();
        }
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : token);
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** The {targetId, title} of the last private chat opened, or null. */
    public static String[] getLastPrivateChat() {
        return lastPrivateChat;
    }

    /** The private conversations of this process, target id to title, oldest first. */
    public static Map<String, String> getConversations() {
        return conversations;
    }

    /** Delivers an incoming private message, as the chat server would: keeps its conversation and tells the listener. */
    public static boolean deliver(Message message) {
        UserInfo sender = userInfoProvider == null ? null : userInfoProvider.getUserInfo(message.getSenderUserId());
        if (!conversations.containsKey(message.getSenderUserId())) {
            conversations.put(message.getSenderUserId(), sender == null ? message.getSenderUserId() : sender.getName());
        }
        return receiveMessageListener != null && receiveMessageListener.onReceived(message, 0);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        lastPrivateChat = new String[]{targetId, title};
        conversations.put(targetId, title);
        System.out.println("RongIM private chat: " + targetId + " " + title);
    }
}
