// Stand-in for a message of the push service: its title, text and custom field.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String custom;

    public UMessage(String title, String text, String custom) {
        this.title = title;
        this.text = text;
        this.custom = custom;
    }
}
