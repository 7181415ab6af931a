// Stand-in for the chat service's message model: who sent it.
package io.rong.imlib.model;

public class Message {

    private String senderUserId;

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
